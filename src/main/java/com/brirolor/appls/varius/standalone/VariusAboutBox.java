package com.brirolor.appls.varius.standalone;

import com.brirolor.awt.EFWaitCursor;
import com.brirolor.core.assistants.JarResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * The main window class for displaying an about box.
 *
 * @see	     PatentBox
 *
 */

public class VariusAboutBox extends Window
{
	/**
	 * Background for every paint and also handed to the PatentBox; its pixel size becomes the
	 * window size.
	 */
	private Image 					mBackImg;
	private Rectangle				mSubtitleRect;
	private String					mSubtitle;
	private Font					mSubtitleFont;
	private Rectangle				mCopyrightRect;
	private String					mCopyright;
	private Font					mCopyrightFont;
	/**
	 * mPatentHeaderRect holds the patent string itself, while this region belongs to the
	 * PatentBox.
	 */
	private Rectangle				mPatentRect;
	private Rectangle				mPatentHeaderRect;
	private String					mPatent;
	private Font					mPatentFont;
	private PatentBox				mPatentBox;
	private Rectangle				mVersionRect;
	private Font					mVersionFont;
	private Rectangle				mLegalRect;
	private String					mLegalInfo;
	private Font					mLegalFont;
	private String					mVersion; 	// the version string
	private String []               locString = null;
	private static final String		FONTNAME_SANSSERIF = "SansSerif";
	
	/**
	 * Window size taken from the loaded image and applied again after deiconifying.
	 */
	private int		W_SIZE_H;
	private int		W_SIZE_V;
	
	/**
	 * Ctor with parent frame, string resources ...
	 *
	 * @param frame 		parent frame etc...
	 * @param version		version string
	 * @param subtitle		subtitle string
	 * @param copyright		copyright string
	 * @param legal			legal statement string
	 * @param patent		patent string
	 *
	 */

	    public VariusAboutBox(Frame frame, String version, String subtitle,
	                          String copyright, String legal, String patent)
	    {
	        // Modeless
	        super(frame);

		//---------- load image and media tracker ----------//
	        String splashName;
	        // Relative path, so it is checked against the process working directory; if the entry
	        // exists, the alternate splash is used.
	        if ((new File("BrandingA")).exists())
	            splashName= "legacy_splash.jpg";
	        else splashName= "splash.jpg";

	        mBackImg=JarResources.mCoreJarResources.getImage("com/brirolor/appls/varius/standalone/images/" + splashName);
	        // Toolkit images load asynchronously, and until loading ends getWidth/getHeight return
	        // -1, so the constructor blocks here before reading the size.
	        MediaTracker tracker = new MediaTracker(this);
	        tracker.addImage(mBackImg, 0);
	        try  
	        {
			tracker.waitForAll();
	        } catch(InterruptedException ex)
	        {
			// Construction goes on after an interrupt, so the size read below may still be
			// unknown.
			ex.printStackTrace();
	        }

		W_SIZE_H = mBackImg.getWidth(this);
		W_SIZE_V = mBackImg.getHeight(this);

		// There are no child components; everything is painted directly, so the null layout
		// positions nothing.
		setLayout(null);
		// Goes through the overridden setVisible, so false only hides the window and does not
		// center it.
		setVisible(false);
		setSize(W_SIZE_H,W_SIZE_V);
  	
		mSubtitle = subtitle;
		mCopyright = copyright;
		mLegalInfo = legal;
		mPatent = patent;
		mVersion = version;

		mSubtitleFont = new Font(FONTNAME_SANSSERIF, Font.BOLD | Font.ITALIC, 14);
		mCopyrightFont = new Font(FONTNAME_SANSSERIF, Font.PLAIN, 10);
		mPatentFont = new Font(FONTNAME_SANSSERIF, Font.PLAIN, 9);
		mVersionFont = new Font(FONTNAME_SANSSERIF, Font.BOLD, 12);
		mLegalFont = new Font(FONTNAME_SANSSERIF, Font.PLAIN, 9);
	
		// Window coordinates; for example, the version is right-aligned to x = 310 + 190 = 500.
		mSubtitleRect = new Rectangle(220,20,280,10);
		mVersionRect = new Rectangle(310,40,190,20);
		mCopyrightRect = new Rectangle(310,60,190,50);
		mPatentHeaderRect = new Rectangle(310,110,190,40);
		mPatentRect = new Rectangle(310,155,190,40);
		mLegalRect = new Rectangle(310,200,190,100);
	
		// Shares the background image and the patent region so it can repaint that area; paint
		// calls paintNext on every repaint.
		mPatentBox = new PatentBox(this,mPatentRect,mBackImg,null,new String[] {"",""},true);

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymMouse aSymMouse = new SymMouse(this);
		this.addMouseListener(aSymMouse);
	}

	/**
	 * Sets the visibility of this window.
	 *
	 * @param show 		true to show the window, false to hide it.
	 */
	 public void setVisible(boolean show) 
	     {
		 Dimension     screenSize;
		 Dimension     size;
        
		 // Centers the window on screen; for example, a 500x300 window on a 1920x1080 screen goes
		 // to (710, 390).
		 if (show) 
		     {
 			 screenSize  = Toolkit.getDefaultToolkit().getScreenSize();
			 size        = this.getSize();
			 setLocation((screenSize.width  - size.width)  / 2,
				     (screenSize.height - size.height) / 2);
		     }
        
        super.setVisible(show);
    }
	 
	 /**
	  * AWT's default update clears the background before painting; paint already covers the window
	  * with the image, so it is called directly.
	  */
	 public void update(Graphics g) 
	     {
		 paint(g);
	     }
    
	 /**
	    * Paint the window using retained data.
	    */
	  public void paint(Graphics g) 
	      {
		// Drawn first so the text and the PatentBox frame land on top of it.
		g.drawImage(mBackImg,this.getInsets().left,this.getInsets().top,this);
		drawRightAlignText( g, mSubtitle, mSubtitleRect, Color.yellow, mSubtitleFont);
		drawRightAlignTextBlock( g, mCopyright, mCopyrightRect, Color.white, mCopyrightFont);
		drawLeftAlignedTextBlock( g, mPatent, mPatentHeaderRect, mPatentFont, Color.white);
		mPatentBox.paintNext(g);
		drawRightAlignText( g, mVersion, mVersionRect, Color.white, mVersionFont);
		drawLeftAlignedTextBlock( g, mLegalInfo, mLegalRect, mLegalFont, Color.white);
	      }

	/**
	 * Restores the window size after the window is deiconified.
	 */
	public void Frame1_WindowDeiconified(WindowEvent event)
	{
                this.setSize(W_SIZE_H,W_SIZE_V);
                this.doLayout();
	}
 
	/**
	 * Restores the cursor when the window is closing.
	 */
	public void Frame1_WindowClosing(WindowEvent event)
	{
		// Restores the cursor through a fresh EFWaitCursor bound to this window.
		new EFWaitCursor(this).restore();
	}
    
	/**
	 * Loads by file name through the window's toolkit rather than from the jar; nothing in this
	 * class calls it.
	 */
	public Image getImage(String name)
	{
		Toolkit toolkit   = this.getToolkit();
		return (toolkit.getImage(name));
	}

	/**
	* Draws text left alignend in a rectangle. Performs word wrap.
	*/
	private void drawLeftAlignedTextBlock( Graphics    g,
						String   str, 
						Rectangle   r, 
						Font  f, 
						Color c)
	{
		// When the default language is Japanese or Chinese, text wraps per character; otherwise it
		// wraps per space-separated word. The first baseline is r.y plus the ascent, and r.height
		// is never checked, so long text runs below the rectangle.
		g.setFont(f);
		g.setColor(c);

		FontMetrics fontmetrics = g.getFontMetrics();

		int x=r.x;
		int y=r.y+fontmetrics.getAscent();

		if( Locale.getDefault().getLanguage().equals( Locale.JAPANESE.getLanguage()) ||
		    Locale.getDefault().getLanguage().equals( "zh" ) )
		{
			for( int i=0; i<str.length(); i++ )
			{
				char ch = str.charAt(i);
				int w = fontmetrics.charWidth( ch );

				// Wrapping resets x to the left edge and moves the baseline down by one font
				// height.
				if( x+w > r.x+r.width )
				{
					x=r.x;
					y+=fontmetrics.getHeight();
				}

				g.drawString( String.valueOf(ch), x, y);

				x+=w;
			}
		}
		else
		{
			// StringTokenizer skips empty tokens, so runs of spaces collapse. Each word is drawn
			// with one trailing space, which counts toward its width: with r spanning 310 to 500,
			// a word at x=450 whose width plus space is 55 reaches 505 and moves to the next line.
			StringTokenizer st = new StringTokenizer( str, " " );

			while( st.hasMoreTokens() )
			{
				 String word = st.nextToken();
				 String word2 = word + " ";

				 int w = fontmetrics.stringWidth( word2 );

				 if( x+w > r.x+r.width )
				 {
					 x=r.x;
					 y+=fontmetrics.getHeight();
				 }

				 g.drawString( word2, x, y);

				 x+=w;
			}
		}
	}
	
	private void drawLegalInfo(Graphics g)
	{
	}
		
	private void drawRightAlignText(Graphics g, String str, Rectangle r, Color c, Font f)
	{
		g.setColor(c);
		g.setFont(f);
		
		FontMetrics fontmetrics = g.getFontMetrics();
		
		// Right alignment subtracts the string width from the right edge; a 20-pixel version
		// string in mVersionRect starts at 500 - 20 = 480.
		g.drawString(str,r.x+r.width-fontmetrics.stringWidth(str),r.y+fontmetrics.getAscent());
	}
	
	private void drawRightAlignTextBlock(Graphics g, String str, Rectangle r, Color c, Font f)
	{
		g.setColor(c);
		g.setFont(f);
		
		FontMetrics fontmetrics = g.getFontMetrics();
		
		int x=r.x+r.width;
		int y=r.y;
		
		int yInc=fontmetrics.getHeight();

		// Splits on newlines and right-aligns each line to r.x + r.width, advancing one font
		// height per line; consecutive newlines yield no blank line, because empty tokens are
		// skipped.
		StringTokenizer st = new StringTokenizer(str,"\n");
		while(st.hasMoreTokens())
		{
			String line = st.nextToken();
			if (line.length() > 0)
				g.drawString(line,x-fontmetrics.stringWidth(line),y+fontmetrics.getAscent());
			y+=yInc;
		}
	}
	
    /**
     * Forwards closing and deiconifying to the owner, but only for events whose source is the
     * owner.
     */
    static class SymWindow extends WindowAdapter
    {
	private final VariusAboutBox owner;
	
	public void windowClosing(WindowEvent event)
	{
	    Object object = event.getSource();

	    if (object == owner)
		owner.Frame1_WindowClosing(event);
	}
	public void windowDeiconified(WindowEvent event)
	{
	    Object object = event.getSource();
	    if (object == owner)
		owner.Frame1_WindowDeiconified(event);
	}
	
	SymWindow(VariusAboutBox owner)
	{ this.owner = owner; }
    }
    
    /**
     * A click anywhere on the window hides it; it is not disposed.
     */
    static class SymMouse extends MouseAdapter
    {
	private final VariusAboutBox owner;

	public void mouseClicked(MouseEvent event)
	{
	    owner.setVisible(false);
	}
	
	SymMouse(VariusAboutBox owner)
	{ this.owner = owner; }
    }
   
}
