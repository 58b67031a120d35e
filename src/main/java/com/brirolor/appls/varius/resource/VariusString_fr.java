package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * getBundle finds and instantiates this class by name, so its name and public no-argument
 * constructor must stay. For example, getString("Remove Cache") under a French locale resolves
 * here and returns "Supprimer cache".
 */
public class VariusString_fr extends ListResourceBundle {
	/**
	 * Returns the static array directly. ListResourceBundle copies the rows into its lookup map
	 * once, on the first lookup, and answers later calls from that map.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a {key, value} pair of non-null Strings. A null throws NullPointerException on
	 * first load, and a non-String value breaks the String cast in getString. Keys compare
	 * exactly, so "Connection to " and "Connection to" are separate rows with different French
	 * text, "Connexion avec " and "Connexion à ". When a key repeats, the later row wins.
	 */
	static final Object[][] contents = {

		// Dashboard Buttons
		{ "Remove Cache", "Supprimer cache" },
		{ "Remove Cache and Source", "Supprimer cache et source" },
		{ "Archive...", "Archiver..." },
		{ "Restore...", "Restaurer..." },

		// Dashboard Menu
		{ "Archive", "Archiver" },
		{ "Restore", "Restaurer" },

		// Dashboard Table Headings
		{ "Source Size", "Taille source" },
		{ "Cache Size", "Taille cache" },
		{ "Total Size", "Taille totale" },
		{ "Date", "Date" },

		// Categories
		{ "PPML", "PPML" },
		{ "Variable Data Resource Management", "Gestion des ressources de donn\u00e9es variables" },
		{ "All", "Tout" },
		{ "Environment Name", "Nom de l'environnement" },
		{ "All Environment", "Tout l'environnement" },
		{ "Environment", "Environnement" },
		{ "Fiery PPML Environment", "Environnement Fiery PPML" },
		{ "All Environments", "Tous les environnements" },
		{ "Back", "Retour" },
		{ "OK", "OK" },

		// Frames...
		{ "PPML Resources", "Ressources PPML" },
		{ "The environment \"XXX\" was deleted from the server. The information is no longer available",  "L'environnement \"XXX\" a été supprimé du serveur. Les informations ne sont plus disponibles" },

		{ "Login and Password for ", "Login et mot de passe pour " },
		{ "Administrator", "Administrateur" },
		{ "Password", "Mot de passe" },
		{ "Login", "Ouvrir" },
		{ "Cancel", "Annuler" },

		{ "Fiery VDP Resource Manager", "Fiery VDP Resource Manager" },
		{ "Fiery Servers", "Serveurs Fiery" },

		{ "File", "Fichier" },
			{ "Exit", "Quitter" },
			{ "Quit", "Quitter" },

		{ "Name", "Nom" },
		{ "Actions", "Actions" },
		{ "Server", "Serveur" },
			{ "Connect...", "Connexion..." },
			{ "Disconnect", "Déconnexion" },
			{ "Refresh", "Rafraîchir" },
		{ "Help", "Aide" },
			{ "About...", "A propos de..." },

		{ "Do you really want to exit?", "Etes-vous s\u00fbr de vouloir quitter ?" },
		{ "Fiery VDP Resource Manager - Exit", "Gestionnaire de ressources Fiery VDP - Sortie" },

		{ "Error", "Erreur" },
		{ "Incorrectlogin", "Mot de passe incorrect" },
		{ "InvalidPassword", "Le mot de passe est invalide. Recommencez." },

		{ "object(s)","objet(s)" },


		{ "The environment was deleted from the server. The information is no longer available", "L'environnement a \u00e9t\u00e9 supprim\u00e9 du serveur. Les informations ne sont plus disponibles" },



		// Splash
		{ "Copyright © 2007\nElectronics for Imaging, Inc.\nAll rights reserved.", "Copyright © 2008\nElectronics for Imaging, Inc.\nTous droits r\u00e9serv\u00e9s." },
		{ "U.S. Patent # {0}", "Brevet U.S. # {0}" },
		{ "Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.",
		"Attention : programme prot\u00e9g\u00e9 par copyright et trait\u00e9s internationaux. La reproduction ou la distribution sans autorisation de tout ou partie de ce programme pourra faire l'objet de peines civiles & p\u00e9nales lourdes, et des poursuites permises par la loi.",
		"Attention : programme prot\u00e9g\u00e9 par copyright et trait\u00e9s internationaux. La reproduction ou la distribution sans autorisation de tout ou partie de ce programme pourra faire l'objet de peines civiles & p\u00e9nales lourdes, et des poursuites permises par la loi."},

		{ "This product may be covered by one or more of the following U.S. Patents",	"Ce produit peut \u00eatre prot\u00e9g\u00e9 par un ou plusieurs des brevets U.S. suivants" },

		// Errors
		{ "Cannot connect to server", "Connexion au serveur impossible" },

		// Help
		{ "Global Object Control", "Global Object Control" },
		{ "HelpItemStr", "Aide de Fiery VDP Resource Manager" },
		{ "ErrorString", "Erreur... Entrez un nom de fichier valide."  },
		// Menu shortcuts...
		{ "FILE_", "F"},
		{ "ACTIONS_", "A"},
		{ "SERVER_", "S"},
		{ "HELP_", "D"},

		{ "FILE_EXIT", "Q"},

		{ "ACTIONS_REMOVE_CACHE", "H"},
		{ "ACTIONS_REMOVE_CACHE_AND_SOURCE", "S"},

		{ "SERVER_CONNECT", "C"},
		{ "SERVER_DISCONNECT", "D"},

		{ "SERVER_REFRESH", "R"},

		{ "HELP_ABOUT", "A"},


		// Status messages
		{ "Connection to ", "Connexion avec " },
		{ " lost", " perdue." },
		{ "Refreshing", "Actualisation " },
		{ "Retrieving data for", "Récupération des données de " },
		{ "Performing \"Remove Cache\" on", "Opération \"Supprimer cache\" en cours sur" },
		{ "Performing \"Remove Cache and Source\" on", "Opération \"Supprimer cache et source\" en cours sur" },
		{ "Connection to", "Connexion à " },
		{ "is in progress", " en cours" },

		{ "Archiving VDP global resources to destination", "Archivage des ressources globales pour l'impression variable sur "  },
		{ "Restoring global resources to location", "Restauration des ressources globales sur " }
	};
}
