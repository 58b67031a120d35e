/*
 * Supplies Japanese text for the user interface as a ListResourceBundle, mapping English keys to
 * Japanese values. ResourceBundle.getBundle picks this class for a Japanese locale under the
 * VariusString base name, and the superclass reads getContents once to build its key map. Keys
 * missing here resolve through the parent bundle chain, or make getString throw
 * MissingResourceException if no bundle in the chain has them.
 */
package com.brirolor.appls.varius.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix ties the class to the Japanese locale. getBundle instantiates it by name, so it
 * must stay public with a public no-argument constructor.
 */
public class VariusString_ja extends ListResourceBundle 
{
  /**
   * Returns the shared static table, not a copy, and the superclass builds its lookup map from it
   * on the first key request.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Both "Connection to " and "Connection to" map to an empty string. Because the keys are
   * present, a lookup returns empty text instead of falling back to a parent bundle. The
   * connection-lost and connecting phrases sit entirely in the values for " lost" and "is in
   * progress", so joining prefix, name and suffix for srv1 gives srv1 followed by the Japanese
   * phrase.
   */
  static final Object[][] contents = {
		  {"Remove Cache","キャッシュを除去"},
		  {"Remove Cache and Source","キャッシュとソースを除去"},
	  	  {"Archive...","アーカイブ..."},
		  {"Restore...","復帰..."},
		  {"Archive","アーカイブ"},
		  {"Restore","復帰"},

		  {"Source Size","ソースサイズ"},
		  {"Cache Size","キャッシュサイズ"},
		  {"Total Size","合計サイズ"},
		  {"Date","日時"},
		  {"PPML","PPML"},
		  {"Variable Data Resource Management","バリアブルデータリソース管理"},
		  
	  	  {"All","すべて"},
	  	  {"Environment Name","環境名"},
	  	  
	   	  {"All Environment","全環境"},
		  {"Environment","環境"},		  
		  {"Fiery PPML Environment","Fiery PPML環境"},	  		    
	  	  {"All Environments","全環境"},	  	  
		  {"Back","戻る"},
		  {"OK","OK"},
		  {"PPML Resources","PPMLリソース"},
		  
		  {"The environment \"XXX\" was deleted from the server. The information is no longer available","「XXX」環境は既にサーバから削除されているため、その情報を表示できません。"},		  		  
		  {"Login and Password for ","ログインとパスワード:"},
		  {"Administrator","システム管理者"},
          {"Password","パスワード"},
		  {"Login","ログイン"},
		  {"Cancel","キャンセル"},
		  {"Fiery VDP Resource Manager","Fiery VDP Resource Manager"},
		  {"Fiery Servers","Fieryサーバ"},		  
		  {"File","ファイル"},
		  {"Exit","終了"},
		  {"Quit","終了"},
		  {"Name","名前"},
		  {"Actions","アクション"},
		  {"Server","サーバ"},
		  {"Connect...","接続..."},
		  {"Disconnect","接続解除"},
		  {"Refresh","リフレッシュ"},
		  {"Help","ヘルプ"},
		  {"About...","情報..."},	
		  {"Do you really want to exit?","終了します。よろしいですか?"},
		  {"Fiery VDP Resource Manager - Exit","Fiery VDP Resource Manager - 終了"},
		  {"Error","エラー"},
		  {"object(s)","オブジェクト"},
		  {"The environment was deleted from the server. The information is no longer available","この環境は既にサーバから削除されているため、情報を表示できません。"},
		  		  
		  {"Copyright \u00a9 2007\nElectronics for Imaging, Inc.\nAll rights reserved.","Copyright \u00a9 2008\nElectronics for Imaging, Inc.\nAll rights reserved."},
		  {"U.S. Patent # {0}","U.S. Patent # {0}"},
		  {"Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.","警告：本コンピュータプログラムは著作権および国際条約により保護されています。本プログラムの全体または一部を無許可で複製または配布することは禁じられており、違反者は民法および刑法上の厳罰が課せられるおそれがあり、法の容認する最高刑が起訴求刑されます。"},
		  {"This product may be covered by one or more of the following U.S. Patents","この製品は該当する米国特許によって保護されています："},
		
		  
		  {"Cannot connect to server","サーバに接続できません"},
		  {"Global Object Control","Global Object Control"},
		  {"Incorrectlogin","不正ログイン"},
		  {"InvalidPassword","入力されたパスワードは無効です。再入力してください。"},
		  {"HelpItemStr","Fiery VDP Resource Managerヘルプ"},
		  {"ErrorString","エラー：有効なファイル名を入力してください。"},
		  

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
		  
		  {"Connection to ",""},
		  {" lost","への接続が解除されました｡"},
		  {"Refreshing","リフレッシュ中 "},
		  {"Retrieving data for","データ取得中 "},        
		  {"Performing \"Remove Cache\" on","\"キャッシュを除去\"実行中 "},         
		  {"Performing \"Remove Cache and Source\" on","\"キャッシュとソースを除去\"実行中 "},     
		  {"Connection to",""},        
		  {"is in progress"," へ接続中"},     

		  {"Archiving VDP global resources to destination","バリアブル印刷グローバルリソースをアーカイブ中 "},               
		  {"Restoring global resources to location","グローバルリソースを復帰中"}   
          
  };
}
