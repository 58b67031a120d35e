/*
 * Supplies Portuguese text as a ListResourceBundle that getBundle selects for a Portuguese locale
 * under the VariusString base name. It lists fewer keys than the other language bundles, so
 * lookups for keys such as Login or Cancel pass to the parent bundle chain. getString throws
 * MissingResourceException if no bundle in that chain has the key.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

public class VariusString_pt extends ListResourceBundle 
{
  public Object[][] getContents() 
  {
    return contents;
  }

  /**
   * The rows include "Source" and "Cache" keys not found in the other tables. Several keys, such
   * as "Refreshing" and "Connection to", map to an empty string. A present key with an empty value
   * returns empty text and does not fall back to a parent bundle. For a name srv1, the values for
   * "Connection to " and " lost" join to text ending in " foi perdida.".
   */
  static final Object[][] contents = {
	  {"Variable Data Resource Management","Gestão de recursos de dados variáveis"},
	  {"All","Tudo"},
	  {"Environment Name","Nome do ambiente"},
	  {"Source","Origem"},
	  {"Cache","Cache"},
	  {"Total Size","Dimensão total"},
	  {"Date","Data"},
	  
          {"All Environment","Todo o ambiente"},
	  {"Source Size","Dimensão de origem"},
	  {"Cache Size","Dimensão do cache"},	  

	  {"Name","Nome"},
	  {"Fiery PPML Environment","Ambiente PPML do Fiery"},
	  {"Remove Cache","Remover cache"},
	  {"Remove Cache and Source","Remover cache e origem"},
          {"All Environments","Todos os ambientes"},
          {"Back","Retroceder"},
	  {"OK","OK"},
	  {"PPML Resources","Recursos PPML"},
          {"The environment \"XXX\" was deleted from the server. The information is no longer available","O ambiente \"XXX\" foi eliminado do servidor. As informações já não estão disponíveis"},
          {"HelpItemStr","Ajuda do Fiery VDP Resource Manager"},
          {"ErrorString","Erro... Digite um nome de arquivo válido."},

          { "FILE_", "F" },
          { "ACTIONS_", "A"},
          { "SERVER_", "S"},
          { "HELP_", "H"}, 
          { "FILE_EXIT", "X"}, 
          { "ACTIONS_REMOVE_CACHE", "C"}, 
          { "ACTIONS_REMOVE_CACHE_AND_SOURCE", "S"}, 
          { "SERVER_CONNECT", "C"}, 
          { "SERVER_DISCONNECT", "D"}, 
          { "SERVER_REFRESH", "R"}, 
          { "HELP_ABOUT", "A"}, 

          {"Connection to ","A conexã o com o "},
          {" lost"," foi perdida."},
	  {"Refreshing",""},
	  {"Retrieving data for",""},        
          {"Performing \"Remove Cache\" on",""},         
	  {"Performing \"Remove Cache and Source\" on",""},     
	  {"Connection to",""},        
	  {"is in progress",""},     

	  {"Archiving VDP global resources to destination",""},     
          {"Restoring global resources to location",""}      
          
  };
}
