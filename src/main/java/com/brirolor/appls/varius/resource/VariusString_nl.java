/*
 * Supplies Dutch text for the user interface as a ListResourceBundle whose rows pair an English
 * key with a Dutch value. ResourceBundle.getBundle chooses this class for a Dutch locale under the
 * VariusString base name. The superclass turns the rows returned by getContents into a lookup map
 * on the first request. Any key not listed here resolves through the parent bundle chain, and
 * getString throws MissingResourceException when no bundle in the chain has it.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * getBundle creates this bundle reflectively from its name, including the _nl suffix that selects
 * it for Dutch, so the class must remain public with its implicit public no-argument constructor.
 */
public class VariusString_nl extends ListResourceBundle
{
  /**
   * Gives the superclass the single static table shared by all instances. Lookups use the map
   * built from it, not this method directly.
   */
  public Object[][] getContents()
  {
    // No copy is made, but the superclass reads the rows only once when it first builds its map,
    // so later changes to the array are not seen by lookups.
    return contents;
  }

  /**
   * Index 0 of each row is the key and index 1 the value, matched exactly, so "Connection to " and
   * "Connection to" are distinct keys. Dutch keeps the connecting phrase in the prefix: the value
   * for "Connection to" is "Bezig verbinding te maken met " and the value for "is in progress" is
   * empty, so for srv1 the joined text reads "Bezig verbinding te maken met srv1". Likewise, the
   * values for "Connection to " and " lost" around srv1 give "De verbinding met srv1 is
   * verbroken.". The single-letter values can coincide: FILE_, ACTIONS_REMOVE_CACHE_AND_SOURCE and
   * SERVER_DISCONNECT all give B.
   */
  static final Object[][] contents = {
		  {"Remove Cache","Cache verwijderen"},
		  {"Remove Cache and Source","Cache en bron verwijderen"},
	  	  {"Archive...","Archiveren..."},
		  {"Restore...","Terugzetten..."},
		  {"Archive","Archiveren"},
		  {"Restore","Terugzetten"},

		  {"Source Size","Brongrootte"},
		  {"Cache Size","Cache-grootte"},
		  {"Total Size","Totale grootte"},
		  {"Date","Datum"},
		  {"PPML","PPML"},
		  {"Variable Data Resource Management","Bronbeheer variabele gegevens"},
		  
	  	  {"All","Alles"},
	  	  {"Environment Name","Omgevingsnaam"},
	  	  
	   	  {"All Environment","Alle omgevingen"},
		  {"Environment","Omgeving"},		  
		  {"Fiery PPML Environment","Fiery PPML-omgeving"},
		  {"All Environments","Alle omgevingen"},  	  
		  {"Back","Terug"},
		  {"OK","OK"},
		  {"PPML Resources","PPML-bronnen"},	  
		  
		  {"The environment \"XXX\" was deleted from the server. The information is no longer available","De omgeving \"XXX\" is van de server verwijderd. De informatie is niet meer beschikbaar."},		  		  
		  {"Login and Password for ","Aanmelding en wachtwoord voor "},
		  {"Administrator","Beheerder"},
          {"Password","Wachtwoord"},
		  {"Login","Aanmelden"},
		  {"Cancel","Annuleren"},
		  {"Fiery VDP Resource Manager","Fiery VDP Resource Manager"},
		  {"Fiery Servers","Fiery-servers"},		  
		  {"File","Bestand"},
		  {"Exit","Afsluiten"},
		  {"Quit","Stop"},
		  {"Name","Naam"},
		  {"Actions","Acties"},
		  {"Server","Server"},
		  {"Connect...","Verbinden..."},
		  {"Disconnect","Verbinding verbreken"},
		  {"Refresh","Vernieuwen"},
		  {"Help","Help"},
		  {"About...","Info..."},	
		  {"Do you really want to exit?","Weet u zeker dat u wilt afsluiten?"},
		  {"Fiery VDP Resource Manager - Exit","Fiery VDP-bronbeheer - Afsluiten"},
		  {"Error","Fout"},
		  {"Incorrectlogin","Onjuiste aanmelding"},
		  {"InvalidPassword","Het door u opgegeven wachtwoord is ongeldig. Probeer het opnieuw."},
		  {"object(s)","object(en)"},
		  {"The environment was deleted from the server. The information is no longer available","De omgeving is van de server verwijderd. De informatie is niet meer beschikbaar."},
		  		  
		  {"Copyright \u00a9 2007\nElectronics for Imaging, Inc.\nAll rights reserved.","Copyright \u00a9 2008\nElectronics For Imaging, Inc.\nAlle rechten voorbehouden."},
		  {"U.S. Patent # {0}","U.S. Patent # {0}"},
		  {"Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.","Waarschuwing: Dit computerprogramma is beschermd door het auteursrecht en door internationale verdragen. Onrechtmatige verveelvoudiging of distributie van dit programma, of een gedeelte ervan, zal met alle beschikbare juridische middelen worden bestreden en kan leiden tot zeer zware straffen.","Waarschuwing: Dit computerprogramma is beschermd door het auteursrecht en door internationale verdragen. Onrechtmatige verveelvoudiging of distributie van dit programma, of een gedeelte ervan, zal met alle beschikbare juridische middelen worden bestreden en kan leiden tot zeer zware straffen."},
		  {"This product may be covered by one or more of the following U.S. Patents","Dit product is mogelijk beschermd door een of meerdere van de volgende Amerikaanse patenten"},
		
		  {"Cannot connect to server","Kan geen verbinding maken met server"},
		  {"Global Object Control","Global Object Control"},
		  {"HelpItemStr","Fiery VDP Resource Manager Help"},
		  {"ErrorString","Fout... Voer een geldige bestandsnaam in."},
  		  		  
		  { "FILE_", "B" },
		  { "ACTIONS_", "A"},
		  { "SERVER_", "S"},
		  { "HELP_", "H"}, 
		  { "FILE_EXIT", "A"}, 
		  { "ACTIONS_REMOVE_CACHE", "H"}, 
		  { "ACTIONS_REMOVE_CACHE_AND_SOURCE", "B"}, 
		  { "SERVER_CONNECT", "V"}, 
		  { "SERVER_DISCONNECT", "B"}, 
		  { "SERVER_REFRESH", "W"}, 
		  { "HELP_ABOUT", "I"}, 

		  {"Connection to ","De verbinding met "},
		  {" lost"," is verbroken."},
		  {"Refreshing","Bezig met vernieuwen "},
		  {"Retrieving data for","Bezig met ophalen van gegevens voor "},        
		  {"Performing \"Remove Cache\" on","Bezig met \"Cache verwijderen\" op "},         
		  {"Performing \"Remove Cache and Source\" on","Bezig met \"Cache en bron verwijderen\" op "},     
		  {"Connection to","Bezig verbinding te maken met "},        
		  {"is in progress",""},     

		  {"Archiving VDP global resources to destination","Bezig met archiveren globale VDP-hulpbronnen op doel "},     
		  {"Restoring global resources to location","Bezig met herstellen van globale hulpbronnen op locatie "}      
          
  };
}
