/*
 * Opens the about box through the frame's About... item, on a program started with one saved
 * server, and checks its size and horizontal centring. It then paints the box into an offscreen
 * image and looks for text colours in fixed regions. Last, it checks that a click hides the box
 * and that the menu item shows it again.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import org.junit.Test;

public class AboutTest
{
  /** Whether the image has a pixel of that colour in the rectangle. */
  private boolean drawn(BufferedImage image, int x, int y, int w, int h, int rgb)
  {
    // Scans every pixel of the w by h rectangle whose corner is (x, y). The first match returns
    // true.
    for (int i = x; i < x + w; i++)
    {
      for (int j = y; j < y + h; j++)
      {
        // The mask drops the alpha byte, so only RGB is compared: white text matches 0xffffff,
        // yellow matches 0xffff00.
        if ((image.getRGB(i, j) & 0xffffff) == rgb)
          return true;
      }
    }
    return false;
  }

  @Test
  public void aboutShowsTheBoxOverThePlaceholderAndAClickHidesIt() throws Exception
  {
    Fixture.setUp();
    Fixture.server("127.0.0.1", "Printer One", null);
    Fixture.save("127.0.0.1");
    VariusMainFrame frame = Fixture.start();
    frame.aboutItem.doClick();
    final VariusAboutBox box = (VariusAboutBox) Fixture.get(frame, "mAboutBox");
    assertTrue(box.isVisible());
    assertEquals(new Dimension(510, 320), box.getSize());
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Centred across the screen: on a screen 1920 wide, the box's x is (1920 - 510) / 2 = 705.
    assertEquals((screen.width - 510) / 2, box.getX());

    BufferedImage image = new BufferedImage(510, 320, BufferedImage.TYPE_INT_RGB);
    // All three paints go into the same image, so the check on the patent region covers whatever
    // any of them drew there.
    for (int i = 0; i < 3; i++)
    {
      Graphics g = image.getGraphics();
      box.paint(g);
      g.dispose();
    }
    assertTrue("the title", drawn(image, 220, 20, 280, 15, 0xffff00));
    assertTrue("the version", drawn(image, 310, 40, 190, 20, 0xffffff));
    assertTrue("the warning", drawn(image, 310, 200, 190, 100, 0xffffff));
    // No white may appear in the patent region after all three paints.
    assertFalse("no patent number to show", drawn(image, 310, 155, 190, 40, 0xffffff));

    // A single click at (5, 5) is dispatched straight to the box. The hide is checked by polling,
    // every 50 ms for up to 15 seconds.
    box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
    Fixture.waitUntil("a click hides it", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return !box.isVisible();
      }
    });
    // The same box object, read from the frame's mAboutBox field, must become visible again.
    frame.aboutItem.doClick();
    assertTrue("About... shows it again", box.isVisible());
  }
}
