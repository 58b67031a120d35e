package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
  /**
   * Built once in start and shared by every test, so any change a test makes, such as the tree
   * width, stays for the tests after it in whatever order JUnit runs them.
   */
  static VariusMainFrame frame;

  @BeforeClass
  public static void start() throws Exception
  {
    Fixture.setUp();
    Fixture.file(Fixture.server("127.0.0.1", "Printer One", null), "source/PDF/Env1/a.pdf", 2000);
    // Saving the address before the frame starts is what lets the second check in the first test
    // find the server reconnected.
    Fixture.save("127.0.0.1");
    frame = Fixture.start();
  }

  @Test
  public void startOpensTheMainWindowOnTheSavedServer() throws Exception
  {
    assertEquals("Fiery VDP Resource Manager", frame.getTitle());
    JMenuBar bar = frame.getJMenuBar();
    assertEquals(4, bar.getMenuCount());
    String[] menus = {"File", "Actions", "Server", "Help"};
    for (int i = 0; i < menus.length; i++)
      assertEquals(menus[i], bar.getMenu(i).getText());
    assertEquals("Fiery Servers", Fixture.node(frame).getUserObject());
    // The node's label is the server name followed by its address in brackets.
    assertNotNull("reconnected to the saved server", Fixture.node(frame, "Printer One(127.0.0.1)"));
    TableModel table = ((VariusResourcesTable) Fixture.get(frame, "resourceTable")).getModel();
    assertEquals(5, table.getColumnCount());
    String[] columns = {"Name", "Source Size", "Cache Size", "Total Size", "Date"};
    for (int i = 0; i < columns.length; i++)
      assertEquals(columns[i], table.getColumnName(i));
    assertFalse(frame.removeCacheItem.isEnabled());
    assertFalse(frame.removeCacheAndSourceItem.isEnabled());
    assertFalse(frame.archiveMenuItem.isEnabled());
    assertFalse(frame.restoreMenuItem.isEnabled());
    assertNotNull("window icon from Images.jar", frame.getIconImage());
    assertFalse("input is no longer blocked", frame.getGlassPane().isVisible());
  }

  @Test
  public void helpOpensThePageInAWindow() throws Exception
  {
    assertEquals(KeyStroke.getKeyStroke("F1"), frame.helpItem.getAccelerator());
    frame.helpItem.doClick();
    // The help window appears after doClick returns, so the check polls every open window for a
    // showing Frame with the page's title.
    Fixture.waitUntil("the help page shows", new Callable<Boolean>()
    {
      public Boolean call()
      {
        for (Window w : Window.getWindows())
        {
          if (w.isShowing() && (w instanceof Frame) && "ResourceManager.htm".equals(((Frame) w).getTitle()))
            return true;
        }
        return false;
      }
    });
  }

  /**
   * Sends one MOUSE_DRAGGED event with no modifiers and no clicks straight to the content pane,
   * with no press before it.
   */
  private void drag(int x, int y) throws Exception
  {
    frame.getContentPane().dispatchEvent(new MouseEvent(frame.getContentPane(), MouseEvent.MOUSE_DRAGGED,
        System.currentTimeMillis(), 0, x, y, 0, false));
  }

  @Test
  public void dividerDragResizesTheTreeWithinItsLimits() throws Exception
  {
    VariusResourcesTree tree = (VariusResourcesTree) Fixture.get(frame, "treePanel");
    drag(300, 100);
    // A drag at x 300 gives a tree 295 wide, 5 less than x; the three drags after it fall outside
    // the allowed area and leave the width at 295.
    assertEquals(295, tree.getWidth());
    drag(100, 100);
    assertEquals("too near the left edge", 295, tree.getWidth());
    drag(frame.getWidth() - 50, 100);
    assertEquals("too near the right edge", 295, tree.getWidth());
    drag(250, frame.statusPanel.getY() + 5);
    assertEquals("below the tree", 295, tree.getWidth());
  }
}
