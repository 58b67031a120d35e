/*
 * Asks for an administrator password in a modal dialog whose title uses the server name looked up
 * from the printer name. The Login button and Enter in the password field both check the password
 * through VariusDoc.verifyPassword. On success the dialog keeps the typed text, sets LOGON_SUCCEED
 * and disposes itself; on failure it shows an error box and stays open. Cancel, Escape and closing
 * the window all record USER_CANCEL. Because the dialog is modal, the caller reads getResult and
 * getPassword after setVisible(true) returns.
 */
package com.brirolor.appls.varius.standalone;

import com.brirolor.appls.varius.resource.VariusResource;
import com.brirolor.awt.EFWaitCursor;
import com.brirolor.components.frames.discovery.DiscoveryModel;
import com.brirolor.components.frames.discovery.HarmonyQuerys;
import com.brirolor.core.assistants.JarResources;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

/**
 * Modal dialog asking for the administrator password of a server.
 *
 */

public class VariusLogonDialog extends JDialog
{

	private VariusDoc mDoc;

	/**
	 * mResult starts as INVALID_PASSWORD, and a failed check leaves it unchanged.
	 */
	public static final int LOGON_SUCCEED = 1;
	public static final int USER_CANCEL	= 2;
	public static final int INVALID_PASSWORD=3;

	//----------- local data member -------------//
	private int 	mResult = INVALID_PASSWORD;

	//------------ swings control -------------//
	private JPasswordField  mPassword;
	private JButton		mOK;
	private JButton		mCancel;
	private JLabel 			mPasswordLabel;
	private JLabel			mIconLabel;

	private JFrame			mParent;

	/**
	 * Content size before the frame insets are added in addNotify.
	 */
	private final int 		kWindowWidth = 480;
	private final int 		kWindowHeight = 113;

	/**
	 * Set only after a successful check, so getPassword returns null in every other outcome.
	 */
	private String			mPasswordText;

	/**
	 * Makes the inset adjustment in addNotify run once, even if addNotify is called again.
	 */
	boolean					fComponentsAdjusted = false;

	/**
	 * Creates the logon dialog for the given printer.
	 * @param parent Frame
	 * @param doc VaiusDoc
	 * @param printer String
	 */
	public VariusLogonDialog(JFrame parent, VariusDoc doc, String printer)
	{
		super(parent, "", true);

		mDoc = doc;
		mParent = parent;

		// Resolves the server name shown in the title from the printer argument.
		HarmonyQuerys hqry = new HarmonyQuerys(printer, DiscoveryModel.kShowAllFierys);
		String hostname = hqry.getServerName();

		this.setTitle(VariusResource.getString("Login and Password for ")+hostname);

		this.getContentPane().setLayout(null);
		this.setSize(kWindowWidth, kWindowHeight);
		this.setResizable(false);

		ImageIcon icon=JarResources.mCoreJarResources.getImageIcon("com/brirolor/appls/varius/standalone/images/admin_a.jpg", "admin password icon");
		mIconLabel = new JLabel(VariusResource.getString("Administrator"), icon, SwingConstants.CENTER);
		mIconLabel.setVerticalTextPosition(SwingConstants.CENTER);
		mIconLabel.setHorizontalTextPosition(SwingConstants.LEFT);

		getContentPane().add(mIconLabel);

		mPasswordLabel = new JLabel(VariusResource.getString("Password"), SwingConstants.LEFT);
		this.getContentPane().add(mPasswordLabel);

		mPassword = new JPasswordField(13);
		this.getContentPane().add(mPassword);

		mOK = new JButton(VariusResource.getString("Login"));
		this.getContentPane().add(mOK);

		mCancel = new JButton(VariusResource.getString("Cancel"));
		this.getContentPane().add(mCancel);

		SymAction lSymAction = new SymAction();
		mOK.addActionListener(lSymAction);
		mCancel.addActionListener(lSymAction);

		mPassword.setEchoChar('*');

		// The field's action event fires on Enter, so Enter behaves like Login.
		mPassword.addActionListener(lSymAction);
		mPassword.addKeyListener(new KeyAction(this));

		// Called here so the peer and its insets exist before the first layout; it runs the
		// one-time inset adjustment while the size is still 480x113.
		this.addNotify();

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);

	}
    /**
     * Lays out this window and its components.
     */
	public void doLayout()
	{
		int 	iconWidth = 254;
		int		iconHeight = 62;
		int		textHeight = 20;

		int		borderSize = 18;

		// get this window size
		Dimension dimension = this.getSize();

		// The icon's x is derived from the window width; for a width of 480 it is (480 - 129) / 2
		// - 125 = 175 - 125 = 50.
		mIconLabel.setBounds((dimension.width - 129) / 2 -125, 10, iconWidth, iconHeight);
		mPasswordLabel.setBounds(borderSize, 102 - textHeight, 100, 15);
		int		innerSpace = 105;
		mPassword.setBounds(borderSize + innerSpace, 98 - textHeight, 118, 22);
		// With y = 98 - 20 = 78, Login starts at x = 18 + 105 + 123 = 246 and is at least 105
		// wide, wider if its preferred size needs it. Cancel goes 5 pixels right of Login's actual
		// right edge.
		mOK.setBounds(borderSize + innerSpace + 123, 98 - textHeight, Math.max(105, mOK.getPreferredSize().width), 23);

		innerSpace = 5;
		int x = mOK.getLocation().x + mOK.getBounds().width + innerSpace;
		mCancel.setBounds(x, 98 - textHeight, Math.max(105, mCancel.getPreferredSize().width), 23);

		super.doLayout();
	}
	void mOK_ActionPerformed(ActionEvent e)
	{
		// The cursor is restored before any message box, so the error dialog never shows the wait
		// cursor.
		EFWaitCursor  cursor = new EFWaitCursor(this);
		boolean valid=mDoc.verifyPassword(mPassword.getText());
		cursor.restore();
		if( valid )
		{
			mPasswordText = mPassword.getText();
			mResult = LOGON_SUCCEED;
			this.setVisible(false);
			this.dispose();
		} else {
			// A null parent centers the message on screen; afterwards focus returns to the field
			// so the user can try again.
			JOptionPane.showMessageDialog(null, VariusResource.getString("InvalidPassword"), VariusResource.getString("Incorrectlogin"), JOptionPane.ERROR_MESSAGE);
			if(mPassword.isVisible())
				mPassword.requestFocus();
		}

	}
	void mCancel_ActionPerformed(ActionEvent e)
	{
		mResult = USER_CANCEL;
		this.setVisible(false);
		this.dispose();
	}
    /**
     * Layout containers components.
     */
    public void addNotify()
    {
        Point  location;

        // The size is read before the peer exists, then grown by the insets so the content area
        // keeps its size; for example, insets 4/30/4/4 turn 480x113 into 488x147. Each direct
        // child is then shifted by the left and top insets.
        Dimension sz = this.getSize();
        super.addNotify();

        if (fComponentsAdjusted)
			return;

        // Adjust components according to the insets
        setSize(getInsets().left + getInsets().right  + sz.width,
                getInsets().top  + getInsets().bottom + sz.height);

        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) 
	    {
            location = components[i].getLocation();
            location.translate(getInsets().left, getInsets().top);
            components[i].setLocation(location);
        }
        fComponentsAdjusted = true;

    }
	 public void setVisible(boolean show)
	 {
		 Dimension     screenSize;
		 Dimension     size;


		if (show)
		{
			screenSize  = Toolkit.getDefaultToolkit().getScreenSize();
			size        = this.getSize();
			// Centers the dialog on screen, the same way VariusAboutBox does.
			this.setLocation((screenSize.width  - size.width)  / 2,
						 (screenSize.height - size.height) / 2);
		}
		super.setVisible(show);
	 }
	  public int getResult()
	  {
		  return (mResult);
	  }

	public String getPassword()
	{
        return mPasswordText;
	}

    class SymAction implements ActionListener
    {
	public void actionPerformed(ActionEvent event)
	{
	    Object object = event.getSource();

	    // Enter in the field and the Login button share one handler.
	    if (object == mOK ||  object == mPassword)
		mOK_ActionPerformed(event);
	    else if (object == mCancel)
		mCancel_ActionPerformed(event);
	}
    }
    static class KeyAction extends KeyAdapter
    {
    	private final VariusLogonDialog owner;

    	public void keyReleased(KeyEvent event) 
    	{
            // Escape, acted on at key release, cancels just like the Cancel button.
            if (event.getKeyCode()==KeyEvent.VK_ESCAPE)
            	owner.mCancel_ActionPerformed(null);
        }

    	KeyAction(VariusLogonDialog owner)
    	{ this.owner = owner; }
    }
    
static class SymWindow extends WindowAdapter 
    {
	private final VariusLogonDialog owner;

	public void windowClosing(WindowEvent event) 
	    {
		Object object = event.getSource();

		// Closing the window counts as a cancel, so the result is USER_CANCEL.
		if (object == owner)
		    owner.mCancel_ActionPerformed(null);
	    }

	SymWindow(VariusLogonDialog owner)
	{ this.owner = owner; }
    }
    
}
