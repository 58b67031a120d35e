/*
 * Supplies German display text as a ListResourceBundle: each row pairs the English text that
 * callers pass as a key with its German rendering. VariusResource maps any "de" language to
 * Locale.GERMAN, ResourceBundle.getBundle then resolves this class, and VariusResource.getString
 * reads values from it through getObject. Keys must match exactly, including case, punctuation and
 * trailing spaces, so "Connection to " and "Connection to" are separate entries. Keys that the
 * English table holds but this one lacks, such as "HELP_HELP" or "The file is not a valid
 * archive.", are looked up in the bundle's parents; if no parent has them, getString returns the
 * key itself.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

public class VariusString_de extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this once, on first use, and copies the rows into its own map. A
	 * bundle that has already loaded does not see later edits to the array.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, value}, and both must be non-null Strings. A null makes the first lookup
	 * throw NullPointerException, and a non-String value makes the cast in
	 * VariusResource.getString throw ClassCastException. If a key appears twice, the later row
	 * wins. Values may carry spaces that their keys lack; for example, "Refreshing" gives "Anzeige
	 * aktualisieren für ".
	 */
	static final Object[][] contents = {

		// Dashboard Buttons
		{ "Remove Cache", "Cache\u0020entfernen" },
		{ "Remove Cache and Source", "Cache & Quelle\u0020entfernen" },
		{ "Archive...", "Archivieren..." },
		{ "Restore...", "Rekonstruieren..." },

		// Dashboard Menu
		{ "Archive", "Archivieren" },
		{ "Restore", "Rekonstruieren" },

		// Dashboard Table Headings
		{ "Source Size", "Quelle - Größe" },
		{ "Cache Size", "Cache - Größe" },
		{ "Total Size", "Gesamtgröße" },
		{ "Date", "Datum" },


		// Categories
		{ "PPML", "PPML" },
		{ "Variable Data Resource Management", "VDP Ressourcenmanagement" },
		{ "All", "Alles" },
		{ "Environment Name", "Umgebungsname" },
		{ "All Environment", "Gesamte Umgebung" },
		{ "Environment", "Umgebung" },
		{ "Fiery PPML Environment", "Fiery PPML-Umgebung" },
		{ "All Environments", "Alle Umgebungen" },
		{ "Back", "Zurück" },
		{ "OK", "OK" },

		// Frames...
		{ "PPML Resources", "PPML-Ressourcen" },
		{ "The environment \"XXX\" was deleted from the server. The information is no longer available", "Die Umgebung \"XXX\" wurde vom Server gelöscht. Die Angaben sind nicht mehr verfügbar." },

		{ "Login and Password for ", "Anmeldung und Kennwort für " },
		{ "Administrator", "Administrator" },
		{ "Password", "Kennwort" },
		{ "Login", "Anmelden" },
		{ "Cancel", "Abbrechen" },

		{ "Fiery VDP Resource Manager", "Fiery VDP Resource Manager" },
		{ "Fiery Servers", "Fiery Server" },

		{ "File", "Datei" },
			{ "Exit", "Beenden" },
			{ "Quit", "Beenden" },

		{ "Name", "Name" },
		{ "Actions", "Aktionen" },
		{ "Server", "Server" },
			{ "Connect...", "Verbinden..." },
			{ "Disconnect", "Verbindung trennen" },
			{ "Refresh", "Aktualisieren" },
		{ "Help", "Hilfe" },
			{ "About...", "Info über..." },

		{ "Do you really want to exit?", "Wollen Sie wirklich beenden?" },
		{ "Fiery VDP Resource Manager - Exit", "Fiery VDP Resource Manager - Beenden" },

		{ "Error", "Fehler" },
		{ "Incorrectlogin", "Anmeldung ungültig" },
		{ "InvalidPassword", "Das Kennwort ist ungültig. Wiederholen Sie den Versuch." },

		{ "Total Size:", "Gesamtgröße:" },
		{ "object(s)","Objekt(e)" },

		{ "The environment was deleted from the server. The information is no longer available", "Die Umgebung wurde vom Server gelöscht. Die Angaben sind nicht mehr verfügbar." },



		// Splash
		{ "Copyright © 2007\nElectronics for Imaging, Inc.\nAll rights reserved.", "Copyright © 2008\nElectronics for Imaging, Inc.\nAlle Rechte vorbehalten." },
		{ "U.S. Patent # {0}", "US-Patent # {0}" },
		{ "Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.", "Warnung: Dieses Computerprogramm ist durch Copyright und internationale Verträge geschützt. Die unbefugte Reproduktion oder Weitergabe des Programms oder Teilen davon wird im weitest möglichen gesetzlichen Rahmen zivil- und strafrechtlich verfolgt." },
		{ "This product may be covered by one or more of the following U.S. Patents", "Für dieses Produkt können eines oder mehrere der folgenden US-Patente gelten" },

		// Errors
		{ "Cannot connect to server", "Keine Verbindung zum Server" },


		// Help
		{ "Global Object Control", "Global Object Control" },
		{ "HelpItemStr", "Hilfe zu Fiery VDP Resource Manager" },
		{ "ErrorString", "Fehler... Geben Sie einen gültigen Dateinamen ein." },
		// Menu shortcuts...
		{ "FILE_", "D"},
		{ "ACTIONS_", "A"},
		{ "SERVER_", "S"},
		{ "HELP_", "F"},

		{ "FILE_EXIT", "B"},

		{ "ACTIONS_REMOVE_CACHE", "H"},
		{ "ACTIONS_REMOVE_CACHE_AND_SOURCE", "U"},

		{ "SERVER_CONNECT", "V"},
		{ "SERVER_DISCONNECT", "T"},

		{ "SERVER_REFRESH", "A"},

		{ "HELP_ABOUT", "I"},


		// Status messages
		{ "Connection to ", "Die Verbindung zu " },
		{ " lost", " ging verloren." },
		{ "Refreshing", "Anzeige aktualisieren für " },
		{ "Retrieving data for", "Daten abrufen für " },
		{ "Performing \"Remove Cache\" on", "\"Cache entfernen\" ausführen für " },
		{ "Performing \"Remove Cache and Source\" on", "\"Cache & Quelle entfernen\" ausführen für " },
		{ "Connection to", "Verbindung herstellen zu " },
		{ "is in progress", "" },

		{ "Archiving VDP global resources to destination", "Globale VDP-Ressourcen speichern im Zielordner " },
		{ "Restoring global resources to location", "Globale Ressourcen wiederherstellen im Ordner " }

	};
}
