package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Server folders that a test makes, with the print-server stand-in pointed at them, and the program
 * started on them as its main starts it. The saved server list goes to a folder of the test's own.
 */
class Fixture
{
  /**
   * Both are set by setUp; a new pair of temp folders is made for every test.
   */
  static File servers;
  static File home;

  static void setUp() throws IOException
  {
    servers = Files.createTempDirectory("servers").toFile();
    home = Files.createTempDirectory("home").toFile();
    System.setProperty("harmony.servers", servers.getPath());
    System.setProperty("user.dir", home.getPath());
  }

  /** Stops the program that a test started and closes its windows. */
  static void tearDown() throws Exception
  {
    // Stops polling before the frame is dropped, so that nothing from this test acts during the
    // next one.
    if (VariusMainFrame.mVariusMainFrame != null)
      ((VariusDoc) get(VariusMainFrame.mVariusMainFrame, "mDoc")).stopPolling();
    // Cleared so that the next test's checks for a frame do not find this one.
    VariusMainFrame.mVariusMainFrame = null;
    for (Window w : Window.getWindows())
      w.dispose();
  }

  /** A server folder; password may be null. */
  static File server(String address, String name, String password) throws IOException
  {
    File folder = new File(servers, address);
    folder.mkdirs();
    // For example "name=Locked\npassword=secret\n"; with a null password the password line is left
    // out.
    Files.write(new File(folder, "server.properties").toPath(),
                ("name=" + name + "\n" + (password == null ? "" : "password=" + password + "\n")).getBytes());
    return folder;
  }

  /** A file of size bytes, or a folder when size is negative, at path under the server's folder. */
  static File file(File server, String path, int size) throws IOException
  {
    File file = new File(server, path);
    // A negative size makes a folder, e.g. -1 for an empty language.
    if (size < 0)
      file.mkdirs();
    else
    {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), new byte[size]);
    }
    return file;
  }

  static void delete(File file)
  {
    // listFiles returns null for a plain file, which skips the loop. Children go first, since
    // File.delete only removes an empty folder.
    File[] children = file.listFiles();
    for (int i = 0; (children != null) && (i < children.length); i++)
      delete(children[i]);
    file.delete();
  }

  static void save(String... addresses) throws IOException
  {
    // One address per line. With no addresses the file is written empty.
    Files.write(new File(home, "CWPT.profile").toPath(), Arrays.asList(addresses));
  }

  /** Runs main, which returns once the saved servers are connected. */
  static VariusMainFrame start() throws Exception
  {
    VariusMainFrame.main(new String[0]);
    return VariusMainFrame.mVariusMainFrame;
  }

  /** Runs main on a thread of its own, for a start that opens dialogs. */
  static void startInBackground()
  {
    new Thread()
    {
      public void run()
      {
        VariusMainFrame.main(new String[0]);
      }
    }.start();
  }

  static Object get(Object owner, String name) throws Exception
  {
    // Walks up the superclasses because getDeclaredField sees only the fields of that exact class;
    // the nearest class wins.
    for (Class c = owner.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
      }
      catch (NoSuchFieldException e)
      {
      }
    }
    throw new NoSuchFieldException(name);
  }

  static void waitUntil(String what, Callable<Boolean> condition) throws Exception
  {
    // Polls every 50 ms for up to 15 s, then fails the test with what.
    for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50))
    {
      // A null result counts as false.
      if (Boolean.TRUE.equals(condition.call()))
        return;
    }
    fail("timed out waiting until " + what);
  }

  /**
   * Depth-first in component order, returning the first match, or null when there is none.
   */
  static Component find(Container parent, Class type)
  {
    for (Component c : parent.getComponents())
    {
      if (type.isInstance(c))
        return c;
      Component found = (c instanceof Container) ? find((Container) c, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /** A showing window holding a component of that type, once there is one. */
  static Component showing(final Class type) throws Exception
  {
    final Component[] found = new Component[1];
    waitUntil("a " + type.getSimpleName() + " shows", new Callable<Boolean>()
    {
      public Boolean call()
      {
        for (Window w : Window.getWindows())
        {
          // The assignment inside the condition keeps the match for the caller.
          if (w.isShowing() && (found[0] = find(w, type)) != null)
            return true;
        }
        return false;
      }
    });
    return found[0];
  }

  /** The message dialog that shows text, once it shows. */
  static JOptionPane message(final String text) throws Exception
  {
    final JOptionPane[] found = new JOptionPane[1];
    waitUntil("a message with \"" + text + "\" shows", new Callable<Boolean>()
    {
      public Boolean call()
      {
        for (Window w : Window.getWindows())
        {
          // If several showing windows match, the last one in Window.getWindows order is kept.
          JOptionPane pane = w.isShowing() ? (JOptionPane) find(w, JOptionPane.class) : null;
          // String.valueOf also covers a null message or one that is not a String.
          if ((pane != null) && String.valueOf(pane.getMessage()).contains(text))
            found[0] = pane;
        }
        return found[0] != null;
      }
    });
    return found[0];
  }

  /**
   * Answers a message dialog, which closes it; after a pause, as a user would: a modal dialog
   * shown off the event thread and answered in the instant it shows can leave that thread waiting.
   */
  static void answer(final JOptionPane pane, final int option) throws Exception
  {
    Thread.sleep(300);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        pane.setValue(Integer.valueOf(option));
      }
    });
  }

  /** The tree node at that path of labels below the root, or null. */
  static DefaultMutableTreeNode node(VariusMainFrame frame, String... labels) throws Exception
  {
    // The tree's root is read from private fields.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) get(get(frame, "treePanel"), "mRootNode");
    for (String label : labels)
    {
      DefaultMutableTreeNode child = null;
      for (int i = 0; i < node.getChildCount(); i++)
      {
        // If siblings share a label, the last of them wins.
        if (label.equals(((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()))
          child = (DefaultMutableTreeNode) node.getChildAt(i);
      }
      if (child == null)
        return null;
      node = child;
    }
    return node;
  }

  static void select(final VariusMainFrame frame, String... labels) throws Exception
  {
    final DefaultMutableTreeNode node = node(frame, labels);
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        try
        {
          ((VariusResourcesTree) get(frame, "treePanel")).selectNode(node.getPath());
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }
    });
  }

  /** Waits until the selection has enabled the menu item. */
  static void enabled(final JMenuItem item) throws Exception
  {
    waitUntil(item.getText() + " is enabled", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return item.isEnabled();
      }
    });
  }

  /** Chooses a menu item once the selection has enabled it. */
  static void click(JMenuItem item) throws Exception
  {
    enabled(item);
    item.doClick();
  }

  /** Waits until the file is there, or gone. */
  static void waitFor(final File file, final boolean there) throws Exception
  {
    waitUntil(file + (there ? " is there" : " is gone"), new Callable<Boolean>()
    {
      public Boolean call()
      {
        return file.exists() == there;
      }
    });
  }

  /** The names in the first column of the table. */
  static String rows(VariusMainFrame frame) throws Exception
  {
    VariusTableDataModel model = (VariusTableDataModel) get(frame, "resourceData");
    StringBuilder names = new StringBuilder();
    for (int i = 0; i < model.getRowCount(); i++)
      names.append(i == 0 ? "" : ",").append(model.getValueAt(i, 0));
    return names.toString();
  }

  /** Selects the node and waits until the table shows these rows. */
  static void browse(final VariusMainFrame frame, final String rows, String... labels) throws Exception
  {
    // The table must match rows exactly, order included.
    select(frame, labels);
    waitUntil("the table shows " + rows, new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return rows.equals(rows(frame));
      }
    });
  }
}
