/*
 * Builds and runs the desktop window for managing variable-data resources on networked servers,
 * with a server tree on the left, a resource table on the right and a status strip below. main
 * sets the look and feel, loads image resources, builds the frame, shows it and calls init, which
 * reconnects to configured servers and then starts document polling. Menu items, window, mouse and
 * platform about/quit events are routed through small inner listener classes to the frame's
 * private handlers. These in turn call the shared VariusDoc, the static discovery bean and the
 * data storage handler. Input is blocked by a glass pane while connections are in progress, and
 * the status panel reaches the frame through the static mVariusMainFrame.
 */
package com.brirolor.appls.varius.standalone;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;
import com.brirolor.appls.varius.model.FileSize;
import com.brirolor.appls.varius.resource.VariusResource;
import com.brirolor.awt.EFWaitCursor;
import com.brirolor.components.frames.discovery.FDBeanEventListener;
import com.brirolor.components.frames.discovery.FieryDiscovery;
import com.brirolor.core.assistants.JarResources;
import com.brirolor.core.jobs.DataSource;
import com.brirolor.coreui.desktop.Constants;
import com.brirolor.utils.help.DocViewerFactory;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;

public class VariusMainFrame
    extends JFrame
    implements FDBeanEventListener
{

  private static String splashScreen =
      "com/brirolor/appls/varius/standalone/images/splash.jpg";
  /**
   * Document object shared with the tree, table and storage handler; it performs the cache
   * removal, refresh, polling and server bookkeeping that the menu handlers request.
   */
  private VariusDoc mDoc;
  private VariusResourcesTree treePanel;
  public StatusPanel statusPanel;
  private static FieryDiscovery mFieryDiscovery;
  private VariusResourcesTable resourceTable;
  private JScrollPane mTableScrollPane;
  private VariusTableDataModel resourceData;
  private VariusResource mVariusResource;
  /**
   * Current width of the server tree in pixels; doLayout reads it and dragging the divider
   * rewrites it, so the table's x position always follows it.
   */
  private int mTreeWidth = 210;
  private int mTreeLeftMargin = 5;
  private int mSpace = 5;
  private boolean mDragged;
  private final String kVersion = "1.3.012";
  private final String kImage = "com/brirolor/appls/varius/standalone/images/FieryVDPSplash.jpg";
  private VariusAboutBox mAboutBox;
  /**
   * Result codes returned by openConnection; CANCELLED is also its starting value, so a declined
   * login yields 0 and no error dialog.
   */
  public static int SUCCESS = 1;
  public static int FAILURE = -1;
  public static int CANCELLED = 0;
  /**
   * Set at the end of the constructor; toFront and StatusPanel read it, so neither works before a
   * frame has been built.
   */
  public static VariusMainFrame mVariusMainFrame;
  /**
   * Path is relative to the working directory; isHelpEnabled and the help viewer both use it as
   * is.
   */
  private static String sHelpFileEntry = "Help/ResourceManager.htm";
  private VDPDataStorageHandler m_VDPDataHandler;
  public static JarResources mJarResources;

  FileDialog saveFileDialog = new FileDialog(this);
  JMenuBar JMenuBar1 = new JMenuBar();
  JMenu fileMenu = new JMenu();
  JSeparator JSeparator1 = new JSeparator();
  JMenuItem exitItem = new JMenuItem();
  JMenu actionsMenu = new JMenu();
  JMenuItem removeCacheItem = new JMenuItem();
  JMenuItem archiveMenuItem = new JMenuItem();
  JMenuItem restoreMenuItem = new JMenuItem();
  JMenuItem removeCacheAndSourceItem = new JMenuItem();
  JMenu helpMenu = new JMenu();
  JMenuItem aboutItem = new JMenuItem();
  JMenu serverMenu = new JMenu();
  JMenuItem connectItem = new JMenuItem();
  JMenuItem disconnectItem = new JMenuItem();
  JMenuItem refreshItem = new JMenuItem();

  JMenuItem helpItem = new JMenuItem();

  /**
   * Builds every component and menu, wires listeners and registers with discovery, but leaves the
   * frame hidden; main shows it and calls init afterwards.
   */
  public VariusMainFrame()
  {
    super();
    // Input stays blocked from here until main's finally block removes the glass pane after init.
    LEGlassPane.showLEGlassPane(this,true);
    mVariusResource = new VariusResource();
    setJMenuBar(JMenuBar1);
    setTitle("Fiery VDP Resource Manager");
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    // A null layout means nothing is positioned until the overridden doLayout runs.
    getContentPane().setLayout(null);
    setSize(700, 456);
    setVisible(false);
    treePanel = new VariusResourcesTree(VariusResource.getString(
		  "Fiery Servers"));
    getContentPane().add(treePanel);
    statusPanel = new StatusPanel(this);
    getContentPane().add(statusPanel);
    this.setIconImage(JarResources.mCoreJarResources.getImage(
		  "com/brirolor/appls/varius/standalone/images/FieryVDP.jpg"));
    resourceTable = new VariusResourcesTable();

    // For Dutch locales the shared option pane button texts are replaced, which affects every
    // later JOptionPane in the process.
    if (Locale.getDefault().getLanguage().equals("nl"))
    {
      UIManager.put("OptionPane.yesButtonText", "Ja");
      UIManager.put("OptionPane.cancelButtonText", "Annuleren");
      UIManager.put("OptionPane.noButtonText", "Nee");
    }
    resourceTable.setPreferredScrollableViewportSize(new Dimension(200, 200));
    mTableScrollPane =   JTable.createScrollPaneForTable(resourceTable);
    mTableScrollPane.setMinimumSize(new Dimension(200, 200));
    getContentPane().add(mTableScrollPane);
    // The table starts with an empty row vector; column models can only be initialised once the
    // model is attached.
    resourceData = new VariusTableDataModel(new Vector());
    resourceTable.setModel(resourceData);
    resourceTable.initializeColumnModels();
    this.mFieryDiscovery = new FieryDiscovery();
    // The document must be created after the tree and table because it is handed both of them.
    mDoc = new VariusDoc(this, treePanel,resourceTable);
    // Discovery is initialised with the working directory before the frame subscribes to its
    // events, so no listener call arrives before setup.
    mFieryDiscovery.initializeFDBean(System.getProperty("user.dir"),
                                     "CWPT", 390, 1, false);
    mFieryDiscovery.addFDBeanEventListener(this);
    String OSstr = System.getProperty("os.name");
    boolean bOnMac = false;
    // Any os.name containing "Mac" selects Command accelerators, Quit wording and the MRJ
    // about/quit hooks below.
    if ( OSstr.indexOf("Mac") != -1 )
      bOnMac = true;

    // Use Command-key() for accelerator on Macintosh; use Ctrl-key() on Windows
    int keyModifier;
    if (bOnMac)
        keyModifier = KeyEvent.META_MASK;
    else
        keyModifier = KeyEvent.CTRL_MASK;


    //fileMenu
    fileMenu.setText(VariusResource.getString("File"));
    fileMenu.setActionCommand("File");
    // Mnemonics are only set off Mac; each comes from the first character of a localized string.
    if (! bOnMac)
	fileMenu.setMnemonic(getMnemonics("FILE_"));
    JMenuBar1.add(fileMenu);
	fileMenu.add(JSeparator1);
    // On Mac the item reads Quit with Command-Q; elsewhere it reads Exit with a mnemonic and no
    // accelerator.
    if ( bOnMac)
	{
	    exitItem.setText(VariusResource.getString("Quit"));
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q,keyModifier));
	}
	else
	{
	    exitItem.setText(VariusResource.getString("Exit"));
        exitItem.setMnemonic(getMnemonics("FILE_EXIT"));
	}
    exitItem.setActionCommand("Exit");
    fileMenu.add(exitItem);

    //actionsMenu
    actionsMenu.setText(VariusResource.getString("Actions"));
    actionsMenu.setActionCommand("Actions");
    if (! bOnMac)
	actionsMenu.setMnemonic(getMnemonics("ACTIONS_"));
    JMenuBar1.add(actionsMenu);

    //removeCacheItem
    removeCacheItem.setHorizontalTextPosition(javax.swing.SwingConstants.
        RIGHT);
    removeCacheItem.setText(VariusResource.getString("Remove Cache"));
    removeCacheItem.setActionCommand("Remove Cache");
    removeCacheItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H,keyModifier));
    if (! bOnMac)
	removeCacheItem.setMnemonic(getMnemonics("ACTIONS_REMOVE_CACHE"));
    actionsMenu.add(removeCacheItem);

    //removeCacheAndSourceItem
    removeCacheAndSourceItem.setHorizontalTextPosition(javax.swing.SwingConstants.
        RIGHT);
    removeCacheAndSourceItem.setText(VariusResource.getString(
        "Remove Cache and Source"));
    removeCacheAndSourceItem.setActionCommand("Remove Cache and Source");
    removeCacheAndSourceItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,keyModifier));
    if (! bOnMac)
	removeCacheAndSourceItem.setMnemonic(getMnemonics("ACTIONS_REMOVE_CACHE_AND_SOURCE"));
    actionsMenu.add(removeCacheAndSourceItem);

    //archiveMenuItem
    archiveMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.
        RIGHT);
    archiveMenuItem.setText(VariusResource.getString("Archive..."));
    archiveMenuItem.setActionCommand("archive");
    // Archive and restore start disabled; enableRemove, enableArchive and enableRestore switch
    // them on later.
    archiveMenuItem.setEnabled(false);
    actionsMenu.add(archiveMenuItem);

    //restoreMenuItem
    restoreMenuItem.setHorizontalTextPosition(javax.swing.SwingConstants.
        RIGHT);
    restoreMenuItem.setText(VariusResource.getString("Restore..."));
    restoreMenuItem.setActionCommand("Restore");
    restoreMenuItem.setEnabled(false);
    actionsMenu.add(restoreMenuItem);

    //serverMenu
    serverMenu.setText(VariusResource.getString("Server"));
    serverMenu.setActionCommand("Server");
    if (! bOnMac)
	serverMenu.setMnemonic(getMnemonics("SERVER_"));
    JMenuBar1.add(serverMenu);

    //connectItem
    connectItem.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    connectItem.setText(VariusResource.getString("Connect..."));
    connectItem.setActionCommand("Connect...");
    connectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K,keyModifier));
    if (! bOnMac)
	connectItem.setMnemonic(getMnemonics("SERVER_CONNECT"));
    serverMenu.add(connectItem);

    //disconnectItem
    disconnectItem.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    disconnectItem.setText(VariusResource.getString("Disconnect"));
    disconnectItem.setActionCommand("Disconnect");
    disconnectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,keyModifier));
    if (! bOnMac)
	disconnectItem.setMnemonic(getMnemonics("SERVER_DISCONNECT"));
    serverMenu.add(disconnectItem);


    //refreshItem
    refreshItem.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    refreshItem.setText(VariusResource.getString("Refresh"));
    refreshItem.setActionCommand("Refresh");
    refreshItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,keyModifier));
    if (! bOnMac)
	refreshItem.setMnemonic(getMnemonics("SERVER_REFRESH"));
    serverMenu.add(refreshItem);

    //helpMenu
    helpMenu.setText(VariusResource.getString("Help"));
    helpMenu.setActionCommand("Help");
    helpMenu.setMnemonic(getMnemonics("HELP_"));

    // The help item is added only when the help file exists in the working directory at startup.
    if (isHelpEnabled()) {
      helpItem.setText(VariusResource.getString("HelpItemStr"));
      helpItem.setAccelerator(
        KeyStroke.getKeyStroke("F1"));
      helpMenu.add(helpItem);
    }

    // On Mac the about box comes from the application menu handler instead, so no menu item is
    // added.
    if (! bOnMac)
	{
	    //aboutItem
	    aboutItem.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	    aboutItem.setText(VariusResource.getString("About..."));
	    aboutItem.setActionCommand("About...");
	    aboutItem.setMnemonic(getMnemonics("HELP_ABOUT"));
	    helpMenu.add(aboutItem);
	}

    // The Help menu is left off the bar entirely when it ended up with no items, for example on
    // Mac without a help file.
    if (helpMenu.getItemCount() > 0) {
      JMenuBar1.add(helpMenu);
    }

    // Because the default close operation does nothing, closing the window only exits through
    // SymWindow.
    SymWindow aSymWindow = new SymWindow(this);
    this.addWindowListener(aSymWindow);
    SymAction lSymAction = new SymAction();

    exitItem.addActionListener(lSymAction);
    connectItem.addActionListener(lSymAction);
    disconnectItem.addActionListener(lSymAction);
    refreshItem.addActionListener(lSymAction);
    removeCacheItem.addActionListener(lSymAction);
    removeCacheAndSourceItem.addActionListener(lSymAction);
    archiveMenuItem.addActionListener(lSymAction);
    restoreMenuItem.addActionListener(lSymAction);
    aboutItem.addActionListener(lSymAction);
    helpItem.addActionListener(lSymAction);
    // Divider tracking listens on the content pane, the only surface visible in the gap between
    // tree and table.
    SymMouseMotion aSymMouseMotion = new SymMouseMotion(this);
    this.getContentPane().addMouseMotionListener(aSymMouseMotion);
    // Entering the table or tree resets the resize cursor, since those components do not pass
    // mouse moves to the content pane.
    SymMouse aSymMouse = new SymMouse(this);
    mTableScrollPane.addMouseListener(aSymMouse);
    treePanel.addMouseListener(aSymMouse);

    // For Chinese locales the shared preferred fonts are set to an 11-point Dialog font.
    if (Locale.getDefault().getLanguage().equals("zh")) {
      Constants.mPreferredFont = new Font("Dialog",
                                          Font.PLAIN,
                                          11);
      Constants.mPreferredFontForChoices = new Font("Dialog",
                                                     Font.PLAIN,
                                                     11);

    }
    VariusAboutHandler eventhandlerin = new VariusAboutHandler();
    if ( bOnMac) {
	// Create an instance of our about handler, and hand it
	// to the Mac's about handler.
	EFMacAboutHandler handlerin = new EFMacAboutHandler(null);
	MRJApplicationUtils.registerAboutHandler(handlerin);
	// The real handler is attached after registration; EFMacAboutHandler ignores about events
	// while its handler is null.
	handlerin.setHandler(eventhandlerin);

	// Also, create an instance of our quit handler, and hand it
	// to the Mac's Quit handler
	VariusQuitHandler quithand = new VariusQuitHandler();
	MRJApplicationUtils.registerQuitHandler(quithand);
    }
    mVariusMainFrame = this;
    // The storage handler receives the document, tree, table, model and frame; archive and restore
    // delegate to it.
    m_VDPDataHandler = new VDPDataStorageHandler(mDoc, treePanel, resourceTable,
						resourceData, this);
  }

  /**
   * Runs the full setup first, then replaces the default title.
   */
  public VariusMainFrame(String title)
  {
    this();
    setTitle(title);
  }

  /**
   * Checked once during construction, so a help file added later is not picked up until restart.
   */
  private boolean isHelpEnabled() {
    return new File(sHelpFileEntry).exists();
  }

  /**
   * Startup order matters: look and feel before any component exists, resources before the frame
   * loads images, and init only after the frame is visible.
   */
  public static void main(String[] args)
  {
    VariusMainFrame mainFrame = null;
    try
	{
	    try    {
            // Failure to apply the system look and feel is ignored and the default one stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } catch (Exception e)   {
	    }

	    JarResources.loadJarResourcesFromFile("Images.jar");

	    mainFrame = new VariusMainFrame();
	    mainFrame.setVisible(true);
	    mainFrame.init();
	}
    catch (Throwable t)
	{
            // Any error or exception during startup prints its trace and ends the process with
            // status 1.
            t.printStackTrace();
            System.exit(1);
	}
    finally
    {
        // Removes the glass pane shown by the constructor, so the frame accepts input once startup
        // has finished or failed.
        LEGlassPane.removeLEGlassPane(mainFrame);
    }

  }

  /**
   * Reconnects first, then disables removal and server-specific items until a selection enables
   * them, and only then starts polling.
   */
  private void init() {
    establishOldConnections();
    enableRemove(false);
    serverSelected(false);
    mDoc.startPolling();
  }



  /**
   * Returns the first character of the localized value as a key code; the value must be non-empty
   * or charAt throws.
   */
  private int getMnemonics(String mnemonicName) {

    return VariusResource.getString(mnemonicName).charAt(0);

  }

  /**
   * Reconnects to the configured servers; opens the server list if none is online.
   */
  private void establishOldConnections() {
    try {
      String[] ips = mFieryDiscovery.getConfigedServerIPs();
      if ((ips!=null)&&(ips.length>0)) {
        for (int i=0;i<ips.length;i++) {
          // A server that is offline or returns FAILURE produces an error naming it; a cancelled
          // login (CANCELLED) is silent.
          if (!FieryDiscovery.isServerOnline(ips[i])||
              (openConnection(ips[i],true)==FAILURE)) {
            showError(VariusResource.getString("Cannot connect to server")+" "+
                      mDoc.getDiscoveryServerName(ips[i])+"("+ips[i]+")");
          }
        }
        // Even when configured servers exist, the server list opens if none of them ended up
        // online.
        String[] onlineIps = mFieryDiscovery.getOnlineServerIPs();
        if ((onlineIps==null)||(onlineIps.length==0))
        {
            noServerConnected();
        }
      }
      else {
        noServerConnected();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      showError(VariusResource.getString("Cannot connect to server"));
    }
  }

  /**
   * Positions the three children by hand from the frame size. Example with a 700x456 frame, insets
   * top 22 and bottom 0, and a 20-pixel menu bar: nonTableSpace is 22+0+20+10=52, the tree is 384
   * high at x 5, the table starts at 5+210+5=220 and is 700-5-220=475 wide, and the status strip
   * sits at y 456-52-20+10=394.
   */
  public void doLayout()
  {
    Dimension myDim = this.getSize();
    Insets frameInsets = this.getInsets();
    JComponent c = this.getRootPane().getJMenuBar();
    int menuHeight = 0;
    if (c != null)  {
      menuHeight = c.getPreferredSize().height;
    }
    int statusWindowHeight = 20;
    int space = 10;
    // Vertical space not available to the tree and table: frame insets, the 20-pixel status strip
    // and the 10-pixel top gap.
    int nonTableSpace = frameInsets.top + frameInsets.bottom +
	statusWindowHeight + space;

    //Set bound for mTreePanel.
    treePanel.setBounds(mTreeLeftMargin, space, mTreeWidth,
                        myDim.height - nonTableSpace - menuHeight );
    treePanel.revalidate();

    // The table fills from the right edge of the tree plus mSpace to the frame width minus the
    // left margin.
    mTableScrollPane.setBounds(mTreeLeftMargin + mTreeWidth +
                                mSpace, space,
                                myDim.width - mTreeLeftMargin -
                                (mTreeLeftMargin + mTreeWidth
                                 +
                                 mSpace), myDim.height -
                                nonTableSpace-menuHeight);

    // The status strip starts just below the tree and table, which end at space plus their height.
    statusPanel.setBounds(mTreeLeftMargin,
                           myDim.height-nonTableSpace-menuHeight+space,
                           myDim.width-mTreeLeftMargin,
                           statusWindowHeight);

    // The superclass layout still runs so the root pane lays out its own parts.
    super.doLayout();
  }

  /**
   * Ensures the inset adjustment in addNotify happens once; without it each new peer would enlarge
   * the frame again.
   */
  boolean frameSizeAdjusted = false;

  /**
   * Grows the frame so its content area keeps the size set before the peer existed, then centres
   * it. Example: a 700x456 size with insets left 4, right 4, top 30, bottom 4 and a 22-pixel menu
   * becomes 708x512, placed at (286,144) on a 1280x800 screen.
   */
  public void addNotify()
  {
    // The size is read before super.addNotify because only afterwards are real insets known.
    Dimension size = getSize();

    super.addNotify();

    if (frameSizeAdjusted)
      return;
    frameSizeAdjusted = true;

    // Adjust size of frame according to the insets
    JComponent c = this.getRootPane().getJMenuBar();
    int menuHeight = 0;
    if (c != null)  {
      menuHeight = c.getPreferredSize().height;
    }
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,  insets.top + insets.bottom + size.height + menuHeight);

    size = getSize();
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension screenSize = toolkit.getScreenSize();
    setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
  }

  /**
   * Document cleanup errors are ignored so the frame is always disposed and the process exits with
   * status 0.
   */
  private void exitApplication()
  {
    try
	{
	    mDoc.cleanUp();
	}
    catch (Exception e)
    {}
    setVisible(false);
    dispose();
    System.exit(0);
  }
  /**
   * Delegates to the storage handler, which does its own work for archiving.
   */
  private void archive_actionPerformed(ActionEvent event)
  {
    m_VDPDataHandler.archiveData();
      }
      /**
       * Delegates to the storage handler, which does its own work for restoring.
       */
      private void restore_actionPerformed(ActionEvent event)
      {
          m_VDPDataHandler.restoreData();
  }

  /**
   * Removes the cached data for the current selection through the document.
   */
  private void removeCacheItem_actionPerformed(ActionEvent event)
  {
    mDoc.removeCache();
  }

  /**
   * Removes both cached and source data through the document.
   */
  private void removeCacheAndSourceItem_actionPerformed(ActionEvent event)
  {
    mDoc.removeCacheSource();
  }

  /**
   * Opens the discovery server list; additions made there come back through serverAddedOrRemoved.
   */
  private void connectItem_actionPerformed(ActionEvent event)
  {
    mFieryDiscovery.openServerList(this);
  }

  private void disconnectItem_actionPerformed(ActionEvent event)
  {
    // The current server is read before the document drops it; discovery is only updated when
    // there was one.
    String ip = mDoc.getCurrentServer();
    mDoc.removeCurrentServer();
    if(ip!=null)
    {
      mFieryDiscovery.removeFiery(ip);
      mFieryDiscovery.closeApp();
    }
  }

  private void refreshItem_actionPerformed(ActionEvent event)
  {
    // A wait cursor is shown for the duration of the refresh and restored when refreshView
    // returns.
    EFWaitCursor cursor = new EFWaitCursor(this);
    mDoc.refreshView();
    cursor.restore();
  }

  /**
   * Menu exit skips stopPolling, unlike the window-close path.
   */
  private void exitItem_actionPerformed(ActionEvent event)
  {
    try
	{
	    exitApplication();
	}
    catch (Exception exc)
    {
    }
  }

  private void aboutItem_actionPerformed(ActionEvent event)
  {
    loadAboutBox(true);
  }

  private void helpItem_actionPerformed(ActionEvent event)
  {
    // Opening is deferred to the event queue; an IOException only prints a trace and a console
    // message.
    SwingUtilities.invokeLater(new Runnable()
    {
          public void run()
          {
		      try
		      {
		          DocViewerFactory.createViewer().open(sHelpFileEntry);
		      }
		      catch (IOException io)
		      {
		          io.printStackTrace();
		          System.out.println("Error opening help book...");
		      }
          }
    });
  }

  /**
   * Restores the main frame to its normal state and shows it.
   * @return 0 on success, -1 on failure
   */
  public static int toFront(String args[])
  {
    // Defaults to -1 so any failure, including a frame that was never built, reports failure.
    int result = -1;
    try
	{
	    Window win = mVariusMainFrame;
	    Class cls = win.getClass();
	    // setState(int) is looked up by reflection and invoked with Frame.NORMAL to de-iconify the
	    // window before it is shown.
	    Method met = cls.getMethod("setState",new Class[] {Integer.TYPE});
	    met.invoke(win,
	               new Object[] {new Integer(Frame.NORMAL)});
	    win.show();
	    result = 0;
	}
    catch (Throwable th)    {
	th.printStackTrace();
    }
    return result;
  }

  /**
   * Builds the about box once from localized texts and the version constant, then reuses it.
   */
  private void loadAboutBox(boolean fromVDP) {
      if (mAboutBox == null) {
          String infoKey = VariusResource.getString("Copyright \u00a9 2007\nElectronics for Imaging, Inc.\nAll rights reserved.");
          String warningKey = VariusResource.getString("Warning: This computer program is protected by copyright law and international treaties. Unauthorized reproduction or distribution of this program, or any portion of it, may result in severe civil and criminal penalties, and will be prosecuted to the maximum extent permissible by law.");
          String patentsKey = VariusResource.getString("This product may be covered by one or more of the following U.S. Patents");
          String titleKey = VariusResource.getString("Global Object Control");
          mAboutBox = new VariusAboutBox(this, kVersion, titleKey, infoKey,
                                         warningKey, patentsKey);
          mAboutBox.setVisible(true);
      }
      else if (!mAboutBox.isVisible()) {
          mAboutBox.setVisible(true);
          mAboutBox.requestFocus();
      }
  }

  /**
   * Discovery listener callbacks that this frame does not act on have empty bodies; only
   * serverAddedOrRemoved does work.
   */
  public void notifyEditMyFieryListClosed()   {
  }

  public void notifyEditMyFieryListOpened()   {
  }

  /**
   * Only additions are handled, using discovery's name for the server; removals are ignored here.
   */
  public void serverAddedOrRemoved(String server, boolean add)   {
    if (add)  {
      if (openConnection(server,false)==FAILURE)  {
        showError(VariusResource.getString("Cannot connect to server")+" "+
                  mDoc.getServerName(server)+"("+server+")");
      }
    }
  }

  public void serverStatusChanged(String server, boolean online)   {
  }

  public void serverMonitorONOrOFF(String server, String[] allServers, boolean online)
  {
  }

  public void notifyAddClicked()  {
  }

  public void notifyLoginClicked(String ip, String[] serverIps, int dev)  {
  }

  public void notifyLoginClicked(DataSource data, int dev) {
  }

  public void notifyServerSelected(String ip, String[] ips) {
  }

  public void notifyClickOnADevice(String ip, String deviceId)  {
  }

  public void notifyRightClickOnADevice(String ip, String deviceId) {
  }

  public void notifyNoServerSelected()  {
  }

  /**
   * Resizes the tree panel while the divider is dragged.
   */
  public void VariusMainFrame_mouseDragged(MouseEvent event)  {
    int x =event.getX();
    // Dragging only counts while the pointer is above the status strip's top edge.
    if (statusPanel.getLocation().y-event.getPoint().y>0) {
      // The tree width follows the pointer within bounds. Example: dragging to x 300 sets
      // mTreeWidth to 295, and the table then starts at 305; x at or below 120, or within 100
      // pixels of the right edge, is ignored.
      if ((x>120)&&(x<this.getWidth()-100))  {
        mTreeWidth = x-mTreeLeftMargin;
        doLayout();
      }
    }
  }

  /**
   * Shows the resize cursor while the mouse is over the divider.
   */
  public void VariusMainFrame_mouseMoved(MouseEvent event)  {
    Point p = event.getPoint();
    // The event's point is relative to the content pane, as the tree's location is.
    int treeTop =
        treePanel.getLocation().y;
    // The hot zone begins one pixel inside the tree's right edge and is mSpace+5 wide; with
    // defaults it covers x 214 to 223, spanning the gap to the table at 220.
    Rectangle lRect =
        new Rectangle(mTreeLeftMargin + mTreeWidth - 1, treeTop,
                      mSpace + 5,
                      treePanel.getSize().height);
    if (lRect.contains(p) &&  (statusPanel.getLocation().y-event.getPoint().y>0) ) {
      this.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
    }
    else {
      this.setCursor(Cursor.getDefaultCursor());
    }
  }

  /**
   * Also toggles archive, so enabling removal enables archiving; restore has its own switch.
   */
  public void enableRemove(boolean b)
  {
    removeCacheItem.setEnabled(b);
    removeCacheAndSourceItem.setEnabled(b);
    archiveMenuItem.setEnabled(b);
  }

  /**
   * Refresh and disconnect only make sense with a server selected.
   */
  public void serverSelected(boolean b)
  {
    refreshItem.setEnabled(b);
    disconnectItem.setEnabled(b);
  }

  /**
   * Opens the server list by calling the connect handler with a null event, which it does not
   * read.
   */
  public void noServerConnected()
  {
    connectItem_actionPerformed(null);
   }

  public void enableArchive ( boolean b)
   {
       archiveMenuItem.setEnabled (b);
   }

   public void enableRestore ( boolean b)
   {
       restoreMenuItem.setEnabled ( b);
  }

   /**
    * Enables or disables all four top-level menus together.
    */
   public void enableMenus( boolean b)
   {
       fileMenu.setEnabled( b);
       helpMenu.setEnabled( b);
       serverMenu.setEnabled( b);
       actionsMenu.setEnabled( b) ;
    }

  /**
   * The only path from the window close box to exit, since the frame's default close operation
   * does nothing.
   */
  static class SymWindow extends WindowAdapter   {
    private final VariusMainFrame mainFrame;

    SymWindow(VariusMainFrame mainFrame) {
      this.mainFrame = mainFrame;
    }

    public void windowClosing(WindowEvent event)   {
      try {
        // Polling is stopped before cleanup and exit; any exception here is swallowed.
        mainFrame.mDoc.stopPolling();
        mainFrame.exitApplication();
      }
      catch (Exception e)
      {}
    }
  }

  /**
   * One listener for all menu items, dispatching by source identity; unknown sources are ignored.
   */
  class SymAction implements ActionListener   {
        public void actionPerformed(ActionEvent e)     {
        Object object = e.getSource();
        if (object == exitItem)
            exitItem_actionPerformed(e);
        else if (object == removeCacheItem)
            removeCacheItem_actionPerformed(e);
        else if (object == archiveMenuItem )
            archive_actionPerformed(e);
        else if (object == restoreMenuItem)
            restore_actionPerformed(e);
        else if (object == removeCacheAndSourceItem)
            removeCacheAndSourceItem_actionPerformed(e);
        else if (object == connectItem)
            connectItem_actionPerformed(e);
        else if (object == disconnectItem)
            disconnectItem_actionPerformed(e);
        else if (object == refreshItem)
            refreshItem_actionPerformed(e);
        else if (object == aboutItem)
            aboutItem_actionPerformed(e);
        else if (object == helpItem)
            helpItem_actionPerformed(e);
      }
    }

  static class SymMouseMotion extends MouseMotionAdapter   {
    private final VariusMainFrame mainFrame;

    SymMouseMotion(VariusMainFrame mainFrame) {
      this.mainFrame = mainFrame;
    }

    /**
     * Only events from the content pane are forwarded, matching where the listener was added.
     */
    public void mouseMoved(MouseEvent event)   {
      Object object = event.getSource();
      if (object == mainFrame.getContentPane())
        mainFrame.VariusMainFrame_mouseMoved(event);
    }
    public void mouseDragged(MouseEvent event)   {
      Object object = event.getSource();
      if (object == mainFrame.getContentPane())
        mainFrame.VariusMainFrame_mouseDragged(event);
    }
  }



  /**
   * Connects to one server and returns SUCCESS, FAILURE or CANCELLED. fromStartup decides how the
   * display name is chosen, and the glass pane and status message are shown for the call's
   * duration.
   */
  private int openConnection(String ip, boolean fromStartup) {

    int result=CANCELLED;
    LEGlassPane.showLEGlassPane(this,true);
    String pass = null;
    try  {
      // A server the document already holds counts as success and only shows an information
      // dialog.
      if (!mDoc.isServerAdded(ip))  {
        boolean password = true;
        if (mDoc.isPasswordRequired(ip))  {
          VariusLogonDialog loginDlg = new VariusLogonDialog(this, mDoc,
                                                              ip);
          boolean firstTime = true;
          // Loops until the dialog reports LOGON_SUCCEED or USER_CANCEL; any other result shows
          // the dialog again.
          while (firstTime ) {
            loginDlg.setVisible(true);
            int dlgResult = loginDlg.getResult();
            if (dlgResult == VariusLogonDialog.USER_CANCEL) {
              loginDlg = null;
              password = false;
              firstTime = false;
            } else if (dlgResult == VariusLogonDialog.LOGON_SUCCEED) {
              if (loginDlg.getPassword() != null) {
                pass = loginDlg.getPassword();
              }
              loginDlg = null;
              firstTime = false;
            }
          }
        }
        // password is false only when the login dialog was cancelled; that path removes the server
        // from discovery and keeps CANCELLED.
        if (password)  {
          StringBuffer sb = null;
          // At startup the document's stored name is preferred; a missing or blank name, or any
          // exception while reading it, falls back to the name from discovery.
          if(fromStartup)
          {
            boolean name = false;
            try
            {
              String servName = mDoc.getServerName(ip);
              if(servName != null & !servName.trim().equals(""))
              {
                sb = new StringBuffer(servName);
              }
              else
              {
                name = true;
              }
            }
            catch(Exception e)
            {
              name = true;
            }
            if(name)
            {
              sb = new StringBuffer(mFieryDiscovery.getServerInfo(ip).getServerName());
            }
          }
          else
          {
            sb = new StringBuffer(mFieryDiscovery.getServerInfo(ip).getServerName());
          }
          // The label has the form name(ip), used for the progress message and passed to the
          // document as the display name.
          sb.append("(").append(ip).append(")");
          statusPanel.setStatusMessage(VariusResource.getString(
                "Connection to") + sb.toString() +
                                       VariusResource.getString(
              "is in progress") + " ... ");

          // The supplied password stays null when none was required or the dialog returned none.
          boolean success = mDoc.addServer(ip,pass,sb.toString());
          if (success) {
            result = SUCCESS;
          } else {
            result = FAILURE;
          }
          // A failed add removes the server from discovery and saves the profile, so it is not
          // retried on the next start.
          if (!success) {
            mFieryDiscovery.removeFiery(ip);
            mFieryDiscovery.saveProfile();
          }


          mFieryDiscovery.closeApp();
        }
        else  {
          mFieryDiscovery.removeFiery(ip);
          mFieryDiscovery.saveProfile();
          mFieryDiscovery.closeApp();
        }
      }
      else  {
        // The already-connected case reports success so startup shows no error for it.
        result = SUCCESS;
        JOptionPane.showMessageDialog(this,mFieryDiscovery.getServerInfo(ip).getServerName()+
                                      " is already connected.",
                                      VariusResource.getString(
              "Information"),
                                      JOptionPane.INFORMATION_MESSAGE);
      }
    }
    catch (Exception e)  {
      // An exception during connect yields FAILURE and drops the server from discovery without
      // saving the profile.
      result = FAILURE;
      mFieryDiscovery.removeFiery(ip);
      mFieryDiscovery.closeApp();
    }
    finally {
        // Always clears the message, which also removes the glass pane shown by setStatusMessage.
        statusPanel.removeStatusMessage();
    }
    return result;
  }

  /**
   * Shows a modal error dialog owned by this frame with the localized Error title.
   */
  public void showError(String message)    {
    JOptionPane.showMessageDialog(this,
                                  message,
                                  VariusResource.getString("Error"),
                                  JOptionPane.ERROR_MESSAGE);
  }
  /**
   * Forwarding methods so callers update the status strip through the frame.
   */
  public void setNumberOfObjects(int numbers) {
    statusPanel.setNumberOfObjects(numbers);
  }
  public void setTotalSize(FileSize size) {
    statusPanel.setTotalSize(size);
  }
  public void hideTotalSize(boolean hide) {
    statusPanel.hideTotalSize(hide);
  }
  /**
   * Static access to the single discovery bean, which is assigned when the frame is constructed.
   */
  public static FieryDiscovery getFieryDiscovery() {
    return mFieryDiscovery;
  }


  /**
   * Status strip showing an object count and total size, or a temporary progress message in their
   * place; children are placed manually.
   */
  public static class StatusPanel extends JPanel
  {
    private final VariusMainFrame mainFrame;

    private JLabel mNumberLabel;
    private JLabel mSizeLabel;
    private JLabel mStatusLabel;

    public StatusPanel(VariusMainFrame mainFrame)
    {
      this.mainFrame = mainFrame;
      mNumberLabel = new JLabel();
      mSizeLabel = new JLabel();
      mStatusLabel = new JLabel();
      this.setLayout(null);
      this.add(mNumberLabel);
      this.add(mSizeLabel);
      this.add(mStatusLabel);
      this.setVisible(true);
    }

    private String getNumberOfObjectsString(int number)  {
      return (String.valueOf(number))+" "+VariusResource.getString("object(s)");
    }

    /**
     * A null size yields the label with nothing after the colon.
     */
    private String getTotalSizeString(FileSize size)
    {
      if (size != null)
      {
        return (VariusResource.getString("Total Size")+": " +
                size.toString());
      }
      else
      {
        return (VariusResource.getString("Total Size")+": ");
      }
    }


    /**
     * Minimum equals preferred, a fixed 400x20.
     */
    public Dimension getMinimumSize()  {
      return getPreferredSize();
    }

    public Dimension getPreferredSize()  {
      return (new Dimension(400, 20));
    }

    public void setNumberOfObjects(int numbers)  {
      // Setting a counter clears any progress message so the two never show together.
      mStatusLabel.setText("");
      mNumberLabel.setText(getNumberOfObjectsString(numbers));
      this.repaint();
    }

    public void setTotalSize(FileSize size)  {
      mStatusLabel.setText("");
      mSizeLabel.setText(getTotalSizeString(size));
      this.repaint();
    }

    /**
     * Hides or shows only the size label; the object count stays.
     */
    public void hideTotalSize(boolean hide)
    {
      mSizeLabel.setVisible(!hide);
    }

    public void doLayout()  {
      // The count occupies the first 150 pixels and the size label takes the rest of the width.
      mNumberLabel.setBounds(0,0,150,20);
      Dimension d = this.getSize();
      mSizeLabel.setBounds(150, 0, d.width-150, 20);
      super.doLayout();
    }

    /**
     * Shows the message in place of the counters and blocks input to the main frame.
     */
    public void setStatusMessage(String message)
    {
      mSizeLabel.setText("");
      mNumberLabel.setText("");
      mStatusLabel.setText(message);
      // The message label is widened to 500 pixels over the counter area; doLayout does not
      // reposition it.
      mStatusLabel.setBounds(0,0,500,20);
      // Uses the static frame reference, so it must be set before any status message is shown.
      LEGlassPane.showLEGlassPane(mVariusMainFrame,true);
      this.repaint();
    }

    /**
     * Clears the message and unblocks input to the main frame.
     */
    public void removeStatusMessage()  {
      mStatusLabel.setText("");
      LEGlassPane.removeLEGlassPane(mVariusMainFrame);
      this.repaint();
    }
  }


  /**
   * Resets the resize cursor when the pointer enters the tree or table, where the content pane no
   * longer reports moves.
   */
  static class SymMouse  extends MouseAdapter {
    private final VariusMainFrame mainFrame;

    SymMouse(VariusMainFrame mainFrame) {
      this.mainFrame = mainFrame;
    }

    public void mouseEntered(MouseEvent event) {
      if (mainFrame.getCursor().getType()==Cursor.E_RESIZE_CURSOR)
        mainFrame.setCursor(Cursor.getDefaultCursor());
    }
  }

  class VariusQuitHandler implements MRJQuitHandler {

    /**
     * Send an event to the Swing event queue to exit the application cleanly
     **/
    public void handleQuit() {

	// Exit is queued on the event dispatch thread rather than run on the thread delivering the
	// quit request.
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		exitApplication();
	    }
	});
    }
  }
  class TimeLimitedSystemEventHandler
  {
    private final long MAX_TIME_LAG = 250; // 250ms that event handler will wait for
    /**
     * A function we can use to cancel an "Event" if the system was too slow,
     *  or was delayed in getting to the vital event
     * @param nEvent starting time of the event
     * @return true if the event started in less than our allotted wait time
     **/
    public boolean checkTimeLimit(long nEvent)
    {
    // True when at most 250 ms have passed since the event time. Example: stamped at 1000 ms and
    // checked at 1200 ms, the lag of 200 is within the limit.
    return ( ( new Date().getTime() - nEvent) <= MAX_TIME_LAG);
    }
  }
  /**
   * Shows the about box only when the request passes the time check.
   */
  class VariusAboutHandler extends TimeLimitedSystemEventHandler implements
      EFAboutHandlerIntf
  {
    public void doAbout(long nEvent)
    {
      if ( checkTimeLimit(nEvent))
        loadAboutBox(false);
    }
  }

  /**
   * Adapts the MRJ about callback to EFAboutHandlerIntf; the target can be swapped with
   * setHandler.
   */
  class EFMacAboutHandler implements MRJAboutHandler
  {
    EFAboutHandlerIntf m_tHandler;
    public EFMacAboutHandler ( EFAboutHandlerIntf tHandler)
    {
      setHandler(tHandler);
    }

    public void setHandler( EFAboutHandlerIntf tHandler)
    {
      m_tHandler = tHandler;
    }
    /**
     * run is called directly, not start, so doAbout executes on the thread that delivered the
     * about event.
     */
    public void handleAbout()      {
      if ( m_tHandler != null)        {
        (new EFMacAboutNotifier(VariusMainFrame.this, m_tHandler)).run();
      }
    }
  }
  public static class EFMacAboutNotifier extends Thread  {
    private final VariusMainFrame mainFrame;

    EFAboutHandlerIntf m_tHandler;
    public EFMacAboutNotifier(VariusMainFrame mainFrame, EFAboutHandlerIntf tHandler) {
      this.mainFrame = mainFrame;
      m_tHandler = tHandler;
    }
    /**
     * The event is stamped with the current time immediately before doAbout, so the lag checked is
     * only the time between these two calls.
     */
    public void run() {
      m_tHandler.doAbout ( (new Date() ).getTime());
    }
  }

  /**
   * Receives an about request with the time in milliseconds at which it was issued.
   */
  interface EFAboutHandlerIntf {
    public void  doAbout ( long nEvent);
  }
  /**
   * A component with do-nothing mouse listeners; while installed as a visible glass pane it
   * receives the mouse events so they do not reach the components below.
   */
  public static class MyGlassPane extends JComponent {
    private final VariusMainFrame mainFrame;

    public MyGlassPane(VariusMainFrame mainFrame) {
      this.mainFrame = mainFrame;
      ListenEvents listener = new ListenEvents(mainFrame);
      this.addMouseListener(listener);
      this.addMouseMotionListener(listener);
    }
  }

  /**
   * Every mouse and motion callback is deliberately empty; registering it is enough to consume the
   * events.
   */
  public static class ListenEvents extends MouseInputAdapter {
    private final VariusMainFrame mainFrame;

    public void mouseMoved(MouseEvent e) {
    }

    public ListenEvents(VariusMainFrame mainFrame) {
      this.mainFrame = mainFrame;
    }
    public void mouseDragged(MouseEvent e) {
    }
    public void mouseClicked(MouseEvent e) {
    }
    public void mouseEntered(MouseEvent e) {
    }
    public void mouseExited(MouseEvent e) {
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseReleased(MouseEvent e) {
    }
  }
}
