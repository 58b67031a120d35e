package com.brirolor.appls.varius.standalone;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Blocks input to the main frame while it is busy, with the frame's MyGlassPane, which eats the
 * mouse events.
 */
public class LEGlassPane
{
  /**
   * Shows the glass pane over the frame, with the wait cursor when busy. A null frame is ignored.
   */
  public static void showLEGlassPane(VariusMainFrame frame, boolean busy)
  {
    // A null frame returns before any glass pane is made or shown.
    if (frame == null)
      return;
    // Any other glass pane is replaced with a MyGlassPane, and an existing MyGlassPane is reused.
    if (!(frame.getGlassPane() instanceof VariusMainFrame.MyGlassPane))
      frame.setGlassPane(new VariusMainFrame.MyGlassPane(frame));
    Component glassPane = frame.getGlassPane();
    // The cursor goes on the glass pane, since it covers the frame while it is visible.
    glassPane.setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)
                        : Cursor.getDefaultCursor());
    glassPane.setVisible(true);
  }

  /**
   * Hides the glass pane and puts the cursor back. A null frame is ignored.
   */
  public static void removeLEGlassPane(VariusMainFrame frame)
  {
    if (frame == null)
      return;
    Component glassPane = frame.getGlassPane();
    glassPane.setVisible(false);
    glassPane.setCursor(Cursor.getDefaultCursor());
  }
}
