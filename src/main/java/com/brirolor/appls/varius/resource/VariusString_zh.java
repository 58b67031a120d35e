/*
 * Supplies Chinese texts for the same English keys, so that a user interface running under a zh
 * locale shows them. ResourceBundle.getBundle selects this class for zh. It also selects it for
 * zh_CN or zh_TW when no bundle exists for that country. On the first lookup, ListResourceBundle
 * calls getContents once and caches the rows as a map that getString reads.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * The _zh suffix of the class name binds this bundle to the Chinese locale. A key absent here is
 * looked up in the parent bundle of the chain before getString fails with
 * MissingResourceException.
 */
public class VariusString_zh extends ListResourceBundle
{
	/**
	 * Each row pairs an English key with its Chinese text. Several texts, such as the environment
	 * labels and the deletion messages, are still the English key itself, so those screens appear
	 * in English under this locale. Chinese word order is handled inside the fragments rather than
	 * by reordering the caller's concatenation. For example, "Connection to " + name + " lost"
	 * reads here as a request to make sure the server at that name is running.
	 */
	static final Object[][] contents = {
	  	{"Remove Cache", ("移除高速缓存"),	},
		{"Remove Cache and Source", ("移除高速缓存和源"),	},
		{"Archive...", ("档案..."),	},
		{"Restore...", ("恢复..."),	},
		{"Archive", ("档案"),	},
		{"Restore", ("恢复"),	},
		{"Source Size", ("来源大小"),	},
		{"Cache Size", ("高速缓存大小"),	},
		{"Total Size", ("总计大小"),	},
		{"Date", ("日期"),	},
		{"PPML", ("PPML"),	},
		{"Variable Data Resource Management", ("可变数据资源管理"),	},
		{"All", ("全部"),	},
		{"Environment Name", ("Environment Name"),	},
		{"All Environment", ("All Environment"),	},
		{"Enivironment", ("Enivironment"),	},
		{"Fiery PPML Environment", ("Fiery PPML Environment"),	},
		{"All Environments", ("All Environments"),	},
		{"Back", ("Back"),	},
		{"OK", ("确定"),	},
		{"PPML Resources", ("PPML资源"),	},
		{"The environment \"XXX\" was deleted from the server. The information is no longer available", ("The environment \"XXX\" was deleted from the server. The information is no longer available"),	},
	    {"Login and Password for ", ("登录和密码"),	}, 
	    {"Administrator", ("管理员"),	},
		{"Password", ("密码"),	},
		{"Login", ("登录"),	},
		{"Cancel", ("取消"),	},
		{"Fiery VDP Resource Manager", ("Fiery VDP Resource Manager"),	},
		{"Fiery Servers", ("Fiery服务器"),	}, 
		{"File", ("文件"),	}, 
		{"Exit", ("退出"),	}, 
		{"Quit", ("退出"),	}, 
		{"Name", ("名称"),	}, 
		{"Actions", ("操作"),	}, 
		{"Server", ("服务器"),	}, 
		{"Connect...", ("连接..."),	}, 
		{"Disconnect", ("断开"),	}, 
		{"Refresh", ("刷新"),	}, 
		{"Help", ("帮助"),	}, 
		{"About...", ("关于..."),	}, 
		{"Do you really want to exit?", ("是否真要退出?"),	}, 
		{"Fiery VDP Resource Manager - Exit", ("Fiery VDP Resource Manager - 退出"),	}, 
		{"Error", ("错误"),	}, 
		{"Incorrectlogin", ("不正确的登录"),	}, 
		{"InvalidPassword", ("您输入的密码无效。请重试。"),	}, 
		{"object(s)", ("对象"),	}, 
		{"The environment was deleted from the server. The information is no longer available", ("The environment was deleted from the server. The information is no longer available"),	}, 
		{"Copyright © 2007\nSample Print Corporation\nAll rights reserved.", ("版权所有 © 2008\nSample Print Corporation \n保留全部权利。"),	}, 
		{"U.S. Patent # {0}", ("美国专利：{0}"),	}, 
		{"Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.", ("警告此电脑程序受到版权法及国际条例的保护。未经授权下复制或分发此程序的全部或部分，可能严重违反民事及刑事法规，受到最严厉的惩罚。"),	}, 
		{"This product may be covered by one or more of the following U.S. Patents", ("此产品可能包含以下一个或多个美国专利"),	}, 
		{"Cannot connect to server", ("无法连接至服务器"),	}, 
		{"Global Object Control", ("全局对象控制"),	},
		{"HelpItemStr", ("Fiery VDP Resource Manager帮助"),	},
		{"ErrorString", ("錯誤... 輸入有效檔名。"),	},
  		{"FILE_", ("R"),	},
		{"ACTIONS_", ("A"),	}, 
		{"SERVER_", ("S"),	}, 
		{"HELP_", ("?"),	}, 
		{"FILE_EXIT", ("E"),	}, 
		{"ACTIONS_REMOVE_CACHE", ("H"),	}, 
		{"ACTIONS_REMOVE_CACHE_AND_SOURCE", ("G"),	}, 
		{"SERVER_CONNECT", ("C"),	}, 
		{"SERVER_DISCONNECT", ("S"),	}, 
		{"SERVER_REFRESH", ("A"),	}, 
		{"HELP_ABOUT", ("I"),	}, 
		{"Connection to ", ("请确保位于"),	},
		{" lost", (" 的服务器正在运行"),	},
		{"Refreshing", ("正在刷新 "),	},
		{"Retrieving data for", ("正在检索以下的数据 "),	},
		{"Performing \"Remove Cache\" on", ("正对以下执行\"移除高速缓存”\" "),	},
		{"Performing \"Remove Cache and Source\" on", ("正对以下执行\"移除高速缓存和源”\" "),	},
		{"Connection to", ("正连接至 "),	},
		{"is in progress", ("" ),	},
		{"Archiving VDP global resources to destination", ("正将可变数据印刷全局资源存档至目的地 "),	},
		{"Restoring global resources to location", ("正将全局资源恢复至位置 "),	}
	  
		 
	};
	
	
	/**
	 * ListResourceBundle calls this once to build its lookup map. It returns the shared static
	 * array rather than a copy, so changes made to the array after the first lookup are not seen
	 * by getString.
	 */
	public Object[][] getContents() {
        return contents;
	
	}
	
	
}
