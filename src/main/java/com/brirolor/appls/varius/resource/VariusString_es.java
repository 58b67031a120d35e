package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * This class must keep its exact name and a public no-argument constructor, because getBundle
 * locates and instantiates it by name. A locale such as es_MX also lands here, since
 * getMatchingLanguage maps every "es" language to es_ES.
 */
public class VariusString_es extends ListResourceBundle {
	/**
	 * Hands back the static array itself rather than a copy. ListResourceBundle loads it into its
	 * lookup map once, on first use, and does not re-read the array afterwards.
	 */
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {

		// Dashboard Buttons
		{ "Remove Cache", "Eliminar cach\u00e9" },
		{ "Remove Cache and Source", "Eliminar cach\u00e9 y origen" },
		{ "Archive...", "Archivar..." },
		{ "Restore...", "Restaurar..." },

		// Dashboard Menu
		{ "Archive", "Archivar" },
		{ "Restore", "Restaurar" },

		// Dashboard Table Headings
		{ "Source Size", "Tama\u00f1o de origen"},
		{ "Cache Size", "Tama\u00f1o de cach\u00e9"},
		{ "Total Size", "Tama\u00f1o total"},
		{ "Date", "Fecha" },


		// Categories
		{ "PPML", "PPML" },
		{ "Variable Data Resource Management", "Administraci\u00f3n de recursos de datos variables" },
		{ "All", "Todo" },
		{ "Environment Name", "Nombre de entorno" },
		{ "All Environment", "Todo el entorno" },
		{ "Environment", "Entorno" },
		{ "Fiery PPML Environment", "Entorno de PPML del Fiery" },
		{ "All Environments", "Todos los entornos" },
		{ "Back", "Atr\u00e1s" },
		{ "OK", "Aceptar" },

		// Frames...
		{ "PPML Resources", "Recursos de PPML" },
		{ "The environment \"XXX\" was deleted from the server. The information is no longer available", "El entorno \"XXX\" fue eliminado del servidor. La informaci\u00f3n ya no est\u00e1 disponible." },

		{ "Login and Password for ", "ID de inicio y contrase\u00f1a para " },
		{ "Administrator", "Administrador" },
		{ "Password", "Contrase\u00f1a" },
		{ "Login", "ID de inicio" },
		{ "Cancel", "Cancelar" },

		{ "Fiery VDP Resource Manager", "Fiery VDP Resource Manager" },
		{ "Fiery Servers", "Servidores Fiery" },

		{ "File", "Archivo" },
			{ "Exit", "Salir" },
			{ "Quit", "Salir" },

		{ "Name", "Nombre" },
		{ "Actions", "Acciones" },
		{ "Server", "Servidor" },
			{ "Connect...", "Conectar..." },
			{ "Disconnect", "Desconectar" },
			{ "Refresh", "Actualizar" },
		{ "Help", "Ayuda" },
			{ "About...", "Acerca de..." },

		{ "Do you really want to exit?", "\u00bfDesea realmente salir?" },
		{ "Fiery VDP Resource Manager - Exit", "Administrador de recursos de VDP del Fiery - Salir" },

		{ "Error", "Error" },
		{ "Incorrectlogin", "Inicio de sesi\u00f3n incorrecto" },
		{ "InvalidPassword", "La contrase\u00f1a que introdujo no es v\u00e1lida. Intente de nuevo." },

		{ "object(s)", "objeto(s)" },


		{ "The environment was deleted from the server. The information is no longer available", "El entorno fue eliminado del servidor. La informaci\u00f3n ya no est\u00e1 disponible." },



		// Splash
		{ "Copyright © 2007\nElectronics for Imaging, Inc.\nAll rights reserved.", "Copyright © 2008\nElectronics for Imaging, Inc.\nReservados todos los derechos." },
		{ "U.S. Patent # {0}", "Patente EE.UU. N\u00ba {0}" },
		{ "Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.",
		"Advertencia: Este programa de computadora est\u00e1 protegido por las leyes del copyright y tratados internacionales. La reproducci\u00f3n o distribuci\u00f3n no autorizadas de este programa o de cualquier parte del mismo puede dar lugar a graves penalizaciones civiles y criminales y se perseguir\u00e1 hasta el m\u00e1ximo que permita la ley.",
		"Advertencia: Este programa de computadora est\u00e1 protegido por las leyes del copyright y tratados internacionales. La reproducci\u00f3n o distribuci\u00f3n no autorizadas de este programa o de cualquier parte del mismo puede dar lugar a graves penalizaciones civiles y criminales y se perseguir\u00e1 hasta el m\u00e1ximo que permita la ley."},

		{ "This product may be covered by one or more of the following U.S. Patents", "Este producto puede estar cubierto por una o varias de las siguientes patentes de los EE.UU." },

		// Errors
		{ "Cannot connect to server", "Imposible conectarse al servidor" },

		// Help
		{ "Global Object Control", "Global Object Control" },
		{ "HelpItemStr", "Ayuda de Fiery VDP Resource Manager" },
		{ "ErrorString", "Error... Introduzca un nombre v\u00e1lido de archivo." },
		// Menu shortcuts...
		{ "FILE_", "R"},
		{ "ACTIONS_", "A"},
		{ "SERVER_", "S"},
		{ "HELP_", "Y"},

		{ "FILE_EXIT", "S"},

		{ "ACTIONS_REMOVE_CACHE", "H"},
		{ "ACTIONS_REMOVE_CACHE_AND_SOURCE", "O"},

		{ "SERVER_CONNECT", "C"},
		{ "SERVER_DISCONNECT", "D"},

		{ "SERVER_REFRESH", "A"},

		{ "HELP_ABOUT", "A"},
		{ "HELP_HELP", "Y"},


		// Status messages
		{ "Connection to ", "Conexi\u00f3n perdida con " },
		{ " lost", "." },
		{ "Refreshing", "Actualizando " },
		{ "Retrieving data for", "Obteniendo datos de " },
		{ "Performing \"Remove Cache\" on", "Realizando \"Eliminar cach\u00e9\" con " },
		{ "Performing \"Remove Cache and Source\" on", "Realizando \"Eliminar cach\u00e9 y origen\" con " },
		{ "Connection to", "Conexi\u00f3n a " },
		{ "is in progress", " en curso" },

		{ "Archiving VDP global resources to destination", "Archivando recursos globales de impresi\u00f3n de datos variables en el destino " },
		{ "Restoring global resources to location", "Restaurando recursos globales en la ubicaci\u00f3n " },
	};
}
