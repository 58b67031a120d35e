package com.brirolor.appls.varius.standalone;

import com.brirolor.appls.varius.resource.VariusResource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.text.MessageFormat;

/**
 * Shows patent numbers one at a time in a rectangle of the about box, over its background image.
 */
public class PatentBox
{
  private Component mOwner;
  private Rectangle mRect;
  private Image mBackImg;
  private Font mFont;
  private String[] mPatents;
  private boolean mLoop;
  private int mNext = 0;

  /**
   * @param font the font of the numbers; the owner's when null
   * @param loop true to go round to the first number after the last
   */
  public PatentBox(Component owner, Rectangle rect, Image backImg, Font font, String[] patents,
                   boolean loop)
  {
    mOwner = owner;
    mRect = rect;
    mBackImg = backImg;
    mFont = font;
    mPatents = patents;
    mLoop = loop;
  }

  /**
   * Repaints the rectangle's part of the background and draws the next number in it; an empty
   * number draws nothing.
   */
  public void paintNext(Graphics g)
  {
    // Copies the rectangle's part of the background onto the same place, wiping the last number
    // before the next is drawn.
    g.drawImage(mBackImg, mRect.x, mRect.y, mRect.x + mRect.width, mRect.y + mRect.height,
                mRect.x, mRect.y, mRect.x + mRect.width, mRect.y + mRect.height, mOwner);
    // There must be at least one number: an empty array throws here.
    String patent = mPatents[mNext];
    // Without loop, mNext stays on the last index. For 3 numbers the calls show 0,1,2,2,2…; with
    // loop they show 0,1,2,0,1.
    if (mNext < mPatents.length - 1)
      mNext++;
    else if (mLoop)
      mNext = 0;
    if (patent.length() == 0)
      return;
    g.setFont((mFont != null) ? mFont : mOwner.getFont());
    g.setColor(Color.white);
    // The baseline sits one ascent below the rectangle's top, so the text starts at mRect.y.
    g.drawString(MessageFormat.format(VariusResource.getString("U.S. Patent # {0}"),
                                      new Object[] {patent}),
                 mRect.x, mRect.y + g.getFontMetrics().getAscent());
  }
}
