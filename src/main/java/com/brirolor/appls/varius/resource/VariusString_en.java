/*
 * Supplies the English display text as a ListResourceBundle. Most rows map a key to the same
 * English phrase, and a few short keys expand into sentences, for example "InvalidPassword" to
 * "The password you entered is invalid. Try again." VariusResource picks Locale.ENGLISH for an
 * empty language or for any language it does not list, and ResourceBundle.getBundle then resolves
 * this class. VariusResource.getString casts what getObject returns to String. It returns the key
 * unchanged when no bundle in the chain holds that key.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by its name, the base name plus "_en", and creates it reflectively.
 * Renaming the class or removing its public no-argument constructor makes English lookups fall
 * through to other candidate bundles or raise MissingResourceException, which the VariusResource
 * constructor catches and reports.
 */
public class VariusString_en extends ListResourceBundle {
	/**
	 * Returns the shared static array itself. ListResourceBundle reads it once, on the first
	 * lookup, into an internal map. Row order therefore matters only when a key repeats, and then
	 * the later row wins.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Rows are {key, value} pairs of Strings, and a null key or value throws NullPointerException
	 * when the table is first loaded. Keys match exactly and case-sensitively. That is why
	 * "Connection to" with a trailing space and "Connection to" without one are two entries, both
	 * mapping to "Connection to ". Java allows the trailing comma after the last row in an array
	 * initializer.
	 */
	static final Object[][] contents = {

		// Dashboard Buttons
		{ "Remove Cache",	"Remove Cache" },
		{ "Remove Cache and Source", "Remove Cache and Source" },
		{ "Archive...", "Archive..." },
		{ "Restore...", "Restore..." },

		// Dashboard Menu
		{ "Archive", "Archive" },
		{ "Restore", "Restore" },

		// Dashboard Table Headings
		{ "Source Size", "Source Size" },
		{ "Cache Size", "Cache Size" },
		{ "Total Size", "Total Size" },
		{ "Date", "Date" },


		// Categories
		{ "PPML", "PPML" },
		{ "Variable Data Resource Management", "Variable Data Resource Management" },
		{ "All", "All" },
		{ "Environment Name", "Environment Name" },
		{ "All Environment", "All Environment" },
		{ "Environment", "Environment" },
		{ "Fiery PPML Environment", "Fiery PPML Environment" },
		{ "All Environments", "All Environments" },
		{ "Back", "Back" },
		{ "OK", "OK" },

		// Frames...
		{ "PPML Resources", "PPML Resources" },
		{ "The environment \"XXX\" was deleted from the server. The information is no longer available", "The environment \"XXX\" was deleted from the server. The information is no longer available" },

		{ "Login and Password for ", "Login and Password for " },
		{ "Administrator", "Administrator" },
		{ "Password", "Password" },
		{ "Login", "Login" },
		{ "Cancel", "Cancel" },

		{ "Fiery VDP Resource Manager", "Fiery VDP Resource Manager" },
		{ "Fiery Servers", "Fiery Servers" },

		{ "File", "File" },
			{ "Exit", "Exit" },
			{ "Quit", "Quit" },

		{ "Name", "Name" },
		{ "Actions", "Actions" },
		{ "Server", "Server" },
			{ "Connect...", "Connect..." },
			{ "Disconnect", "Disconnect" },
			{ "Refresh", "Refresh" },
		{ "Help", "Help" },
			{ "About...", "About..." },

		{ "Do you really want to exit?", "Do you really want to exit?" },
		{ "Fiery VDP Resource Manager - Exit", "Fiery VDP Resource Manager - Exit" },

		{ "Error", "Error" },
		{ "Incorrectlogin", "Incorrect login" },
		{ "InvalidPassword", "The password you entered is invalid. Try again." },
		{ "object(s)","object(s)" },


		{ "The environment was deleted from the server. The information is no longer available", "The environment was deleted from the server. The information is no longer available" },



		// Splash
		{ "Copyright © 2007\nElectronics for Imaging, Inc.\nAll rights reserved.", "Copyright © 2008\nElectronics for Imaging, Inc.\nAll rights reserved." },
		{ "U.S. Patent # {0}", "U.S. Patent # {0}" },
		{ "Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.", "Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law." },
		{ "This product may be covered by one or more of the following U.S. Patents", "This product may be covered by one or more of the following U.S. Patents" },

		// Errors
		{ "Cannot connect to server",		"Cannot connect to server" },

		// Help
		{ "Global Object Control", "Global Object Control" },
		{ "HelpItemStr", "Fiery VDP Resource Manager Help" },
		{ "ErrorString", "Error... Enter a valid filename." },
		{ "The file is not a valid archive.", "The file is not a valid archive." },
		{ "The archive could not be restored.", "The archive could not be restored." },
		// Menu shortcuts...
		{ "FILE_", "F"},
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
		{ "HELP_HELP", "W"},


		// Status messages
		{ "Connection to ", "Connection to " },
		{ " lost", " lost" },
		{ "Refreshing", "Refreshing " },
		{ "Retrieving data for", "Retrieving data for " },
		{ "Performing \"Remove Cache\" on", "Performing \"Remove Cache\" on " },
		{ "Performing \"Remove Cache and Source\" on", "Performing \"Remove Cache and Source\" on " },
		{ "Connection to", "Connection to " },
		{ "is in progress", " is in progress" },

		{ "Archiving VDP global resources to destination", "Archiving VDP global resources to destination " },
		{ "Restoring global resources to location", "Restoring global resources to location " },
	};
}
