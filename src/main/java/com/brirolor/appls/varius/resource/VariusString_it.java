/*
 * Supplies Italian text for the user interface as a ListResourceBundle, where each row of the
 * contents table pairs an English key with its Italian value. ResourceBundle.getBundle selects
 * this class for an Italian locale under the base name
 * com.brirolor.appls.varius.resource.VariusString. The superclass then calls getContents to build
 * its lookup map the first time a key is requested. A key absent here passes to the parent bundle
 * in the chain getBundle sets up, and getString throws MissingResourceException when no bundle in
 * that chain has the key.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because getBundle creates
 * the bundle reflectively from its class name. The _it suffix is what matches it to the Italian
 * locale, so renaming the class detaches these translations.
 */
public class VariusString_it extends ListResourceBundle
{
  /**
   * Hands the superclass the shared static table itself, not a copy, so every instance of this
   * bundle reads the same rows. getString and getObject answer from the map built out of these
   * rows, not from this method.
   */
  public Object[][] getContents()
  {
    // The superclass builds its map from this array only once, so changing array elements after
    // the first lookup has no effect on returned text.
    return contents;
  }

  /**
   * ListResourceBundle reads index 0 of each row as the key and index 1 as the value, and a null
   * in either throws NullPointerException when the map is built. Keys are matched exactly, so
   * "Connection to " with its trailing space and "Connection to" are separate entries, here "Perso
   * collegamento con " and "Collegamento a ". If a name such as srv1 is placed between the values
   * for "Connection to " and " lost", the result is "Perso collegamento con srv1.". The value for
   * "U.S. Patent # {0}" keeps {0}, so MessageFormat.format on it inserts the argument. The
   * single-letter values may repeat: SERVER_ and SERVER_DISCONNECT both give S.
   */
  static final Object[][] contents = {
		  {"Remove Cache","Rimuovi cache"},			//Fiery Cache commands
		  {"Remove Cache and Source","Rimuovi cache e origine"},		  			  
	  	  {"Archive...","Archivia..."},			//Fiery Global Archive commands	  	  
		  {"Restore...","Ripristina..."},
	  	  {"Archive","Archivia"},
	  	  {"Restore","Ripristina"},			

		  {"Source Size","Dimensione origine"},
		  {"Cache Size","Dimensione cache"},
		  {"Total Size","Dimensione totale"},
		  {"Date","Data"},
		  {"PPML","PPML"},
		  {"Variable Data Resource Management","Gestione risorse dati variabili"},
		  
		  
	  	  {"All","Tutto"},
	  	  {"Environment Name","Nome ambiente"},
	  	  
	  	  {"All Environment","Tutto l'ambiente"},
		  {"Environment","Ambiente"},
		  {"Fiery PPML Environment","Ambiente Fiery PPML"},
		  
		  {"All Environments","Tutti gli ambienti"},
		  {"Back","Indietro"},
		  {"OK","OK"},
		  {"PPML Resources","Risorse PPML"},
		  
		  {"The environment \"XXX\" was deleted from the server. The information is no longer available","L'ambiente \"XXX\" è stato cancellato dal server. Le informazioni non sono più disponibili"},
		  
		  {"Login and Password for ","Login e password per "},
		  {"Administrator","Amministratore"},
          {"Password","Password"},
		  {"Login","Login"},
		  {"Cancel","Annulla"},
		  
		  {"Fiery VDP Resource Manager","Fiery VDP Resource Manager"},
		  {"Fiery Servers","Server Fiery"},
		  
		  {"File","File"},
		  {"Exit","Esci"},
		  {"Quit","Esci"},
		  {"Name","Nome"},
		  {"Actions","Azioni"},
		  {"Server","Server"},
		  {"Connect...","Collega..."},
		  {"Disconnect","Scollega"},
		  {"Refresh","Aggiorna"},
		  {"Help","?"},
		  {"About...","Informazioni su..."},
		  {"Do you really want to exit?","Si desidera davvero uscire?"},
		  {"Fiery VDP Resource Manager - Exit","Gestione risorse stampa dati variabili Fiery - Esci"},
		  {"Error","Errore"},
		  {"Incorrectlogin","Login non valido"},
		  {"InvalidPassword","La password immessa non è valida. Riprovare."},
		  {"object(s)","oggetti"},
		  {"The environment was deleted from the server. The information is no longer available","L'ambiente è stato cancellato dal server. Le informazioni non sono più disponibili"},

          		  
		  {"Copyright \u00a9 2007\nElectronics for Imaging, Inc.\nAll rights reserved.","Copyright \u00a9 2008\nElectronics For Imaging, Inc.\nTutti i diritti riservati."},
		  {"U.S. Patent # {0}","Brevetto USA n. {0}"},
		  {"Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.","Avvertenza: Questo programma è tutelato dalle leggi sul copyright e dalle disposizioni dei trattati internazionali. La riproduzione o distribuzione non autorizzata di questo programma, o parte di esso, sarà perseguibile civilmente e penalmente. ","Avvertenza: Questo programma è tutelato dalle leggi sul copyright e dalle disposizioni dei trattati internazionali. La riproduzione o distribuzione non autorizzata di questo programma, o parte di esso, sarà perseguibile civilmente e penalmente. "},

		  {"This product may be covered by one or more of the following U.S. Patents","Questo prodotto può essere protetto da uno o più dei seguenti brevetti USA"},

		  {"Cannot connect to server","Impossibile collegarsi al server"},
		  {"Global Object Control","Global Object Control"},
		  {"HelpItemStr","Guida di Fiery VDP Resource Manager"},
		  {"ErrorString","Errore... Immettere un nomefile valido."},
		  		  
		  { "FILE_", "R" },
		  { "ACTIONS_", "A"},
		  { "SERVER_", "S"},
		  { "HELP_", "?"}, 
		  { "FILE_EXIT", "E"}, 
		  { "ACTIONS_REMOVE_CACHE", "H"}, 
		  { "ACTIONS_REMOVE_CACHE_AND_SOURCE", "G"}, 
		  { "SERVER_CONNECT", "C"}, 
		  { "SERVER_DISCONNECT", "S"}, 
		  { "SERVER_REFRESH", "A"}, 
		  { "HELP_ABOUT", "I"}, 

		  {"Connection to ","Perso collegamento con "},
		  {" lost","."},
		  {"Refreshing","In fase di aggiornamento "},
		  {"Retrieving data for","Caricamento dati per "},        
		  {"Performing \"Remove Cache\" on","Esecuzione di \"Rimuovi cache\" su"},         
		  {"Performing \"Remove Cache and Source\" on","Esecuzione di \"Rimuovi cache e origine\" su"},     
		  {"Connection to","Collegamento a "},        
		  {"is in progress"," in corso"},     

		  {"Archiving VDP global resources to destination","Archiviazione risorse globali VDP nella destinazione "},     
		  {"Restoring global resources to location","Ripristino risorse globali nella destinazione "}      
 };
}
