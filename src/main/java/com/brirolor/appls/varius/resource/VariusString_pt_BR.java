/*
 * Supplies Brazilian Portuguese texts for the application's user interface through the standard
 * ResourceBundle mechanism. ResourceBundle.getBundle, given this family's base name and a pt_BR
 * locale, creates this class by its name. ListResourceBundle then calls getContents once and
 * builds a key-to-text map, which later getString calls read. A key that is missing here is looked
 * up in the parent bundles of the locale chain before getString throws MissingResourceException.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix of the class name is what ties this bundle to the pt_BR locale, so renaming
 * the class or moving its package breaks the lookup. ResourceBundle creates it through the
 * implicit public no-argument constructor, so the class must keep one.
 */
public class VariusString_pt_BR extends ListResourceBundle
{
	/**
	 * Each row is {key, text}, and the key is the English source string itself. Lookup needs an
	 * exact match, so keys keep their spelling, case, punctuation and trailing spaces as they
	 * stand. The texts keep their own leading and trailing spaces because
	 * callers join fragments such as "Connection to " and " lost" around a server name. "{0}" is a
	 * MessageFormat placeholder and must stay in the text. Keys ending in "_" or naming a menu
	 * item hold a single letter used as that menu's mnemonic.
	 */
	static final Object[][] contents = {
	  	{"Remove Cache", ("Remover cache"),	},
		{"Remove Cache and Source", ("Remover cache e origem"),	},
		{"Archive...", ("Arquivar..."),	},
		{"Restore...", ("Restaurar..."),	},
		{"Archive", ("Arquivar"),	},
		{"Restore", ("Restaurar"),	},
		{"Source Size", ("Tamanho da origem"),	},
		{"Cache Size", ("Tamanho da cache"),	},
		{"Total Size", ("Tamanho total"),	},
		{"Date", ("Data"),	},
		{"PPML", ("PPML"),	},
		{"Variable Data Resource Management", ("Gerenciamento de recursos de dados variáveis"),	},
		{"All", ("Tudo"),	},
		{"Environment Name", ("Nome do ambiente"),	},
		{"All Environment", ("Todo o ambiente"),	},
		{"Environment", ("Ambiente"),	},
		{"Fiery PPML Environment", ("Ambiente PPML do Fiery"),	},
		{"All Environments", ("Todos os ambientes"),	},
		{"Back", ("Atrás"),	},
		{"OK", ("OK"),	},
		{"PPML Resources", ("Recursos PPML"),	},
		{"The environment \"XXX\" was deleted from the server. The information is no longer available", ("O ambiente \"XXX\" foi excluído do servidor. As informações não estão mais disponíveis"),	},
	    {"Login and Password for ", ("Login e senha para "),	}, 
	    {"Administrator", ("Administrador"),	},
		{"Password", ("Senha"),	},
		{"Login", ("Login"),	},
		{"Cancel", ("Cancelar"),	},
		{"Fiery VDP Resource Manager", ("Fiery VDP Resource Manager"),	},
		{"Fiery Servers", ("Servidores do Fiery"),	}, 
		{"File", ("Arquivo"),	}, 
		{"Exit", ("Sair"),	}, 
		{"Quit", ("Encerrar"),	}, 
		{"Name", ("Nome"),	}, 
		{"Actions", ("Ações"),	}, 
		{"Server", ("Servidor"),	}, 
		{"Connect...", ("Conectar..."),	}, 
		{"Disconnect", ("Desconectar"),	}, 
		{"Refresh", ("Atualizar"),	}, 
		{"Help", ("Ajuda"),	}, 
		{"About...", ("Sobre..."),	}, 
		{"Do you really want to exit?", ("Deseja realmente sair?"),	}, 
		{"Fiery VDP Resource Manager - Exit", ("Gerenciador de recursos VDP do Fiery - Sair"),	}, 
		{"Error", ("Erro"),	}, 
		{"Incorrectlogin", ("Logon incorreto"),	}, 
		{"InvalidPassword", ("O login falhou."),	}, 
		{"object(s)", ("objeto(s)"),	}, 
		{"The environment was deleted from the server. The information is no longer available", ("O ambiente foi excluído do servidor. As informações não estão mais disponíveis"),	}, 
		{"Copyright © 2007\nSample Print Corporation\nAll rights reserved.", ("Copyright © 2008\nSample Print Corporation\nTodos os direitos reservados."),	}, 
		{"U.S. Patent # {0}", ("Patente # {0} dos EUA"),	}, 
		{"Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.", ("Aviso: Este programa está protegido por leis de copyright e tratados internacionais. A reprodução ou distribuição não autorizada deste programa, ou de qualquer parte dele, pode resultar em severas penalidades civis e criminais, e será executada no máximo permitido na lei."),	("Aviso: Este programa está protegido por leis de copyright e tratados internacionais. A reprodução ou distribuição não autorizada deste programa, ou de qualquer parte dele, pode resultar em severas penalidades civis e criminais, e será executada no máximo permitido na lei."),	}, 
		{"This product may be covered by one or more of the following U.S. Patents", ("Este produto pode estar coberto por uma ou mais das seguintes patentes norte-americanas"),	}, 
		{"Cannot connect to server", ("Não foi possível conectar ao servidor"),	}, 
		{"Global Object Control", ("Global Object Control"),	},
		{"HelpItemStr", ("Ajuda do Fiery VDP Resource Manager"),	},
		{"ErrorString", ("Erro... Digite um nome de arquivo válido."),	},
  		{"FILE_", ("A"),	},
		{"ACTIONS_", ("U"),	}, 
		{"SERVER_", ("S"),	}, 
		{"HELP_", ("D"),	}, 
		{"FILE_EXIT", ("S"),	}, 
		{"ACTIONS_REMOVE_CACHE", ("H"),	}, 
		{"ACTIONS_REMOVE_CACHE_AND_SOURCE", ("G"),	}, 
		{"SERVER_CONNECT", ("C"),	}, 
		{"SERVER_DISCONNECT", ("D"),	}, 
		{"SERVER_REFRESH", ("A"),	}, 
		{"HELP_ABOUT", ("S"),	}, 
		{"Connection to ", ("A conexã o com o "),	},
		{" lost", (" foi perdida."),	},
		{"Refreshing", ("Atualizando "),	},
		{"Retrieving data for", ("Recuperando dados para o "),	},
		{"Performing \"Remove Cache\" on", ("Executando \"Remover cache\" em "),	},
		{"Performing \"Remove Cache and Source\" on", ("Executando \"Remover cache e origem\" em "),	},
		{"Connection to", ("Conexão ao "),	},
		{"is in progress", (" em andamento"),	},
		{"Archiving VDP global resources to destination", ("Arquivando recursos de VDP globais no destino "),	},
		{"Restoring global resources to location", ("Restaurando recursos globais no local "),	}
	  
	};
	
	
	/**
	 * ListResourceBundle calls this lazily on the first key lookup and copies every row into a
	 * HashMap. It reads only element 0 of each row, cast to String, as the key and element 1 as
	 * the value. A null key or value at that point throws NullPointerException, and if a key
	 * appears twice the later row wins.
	 */
	public Object[][] getContents() {
        // The static array itself is returned, not a copy, so every instance of this class shares
        // it. Because the map is built only once, changing the array after the first lookup would
        // not change what getString returns.
        return contents;
	
	}
	
	
}
