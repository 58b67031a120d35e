/*
 * Starts the program against two server folders, one open and one whose password is secret, and
 * drives the dialogs it opens: the server list, the administrator login and messages. Tests that
 * meet dialogs at start run main on a thread of its own. They find windows by polling
 * Window.getWindows and reach the frame through the static VariusMainFrame.mVariusMainFrame once
 * it exists.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.brirolor.components.frames.discovery.FieryDiscovery;

/**
 * The saved list of servers, connecting to a server from the server list, the login, and
 * Disconnect.
 */
public class DiscoveryTest
{
  @Before
  public void servers() throws Exception
  {
    Fixture.setUp();
    Fixture.file(Fixture.server("127.0.0.1", "Printer One", null), "source/PDF/Env1/a.pdf", 100);
    Fixture.file(Fixture.server("127.0.0.2", "Locked", "secret"), "source/PDF/Env9/b.pdf", 100);
  }

  @After
  public void stop() throws Exception
  {
    Fixture.tearDown();
  }

  /** Picks the server in the server list, once it shows, and confirms it. */
  private void pick(final String label) throws Exception
  {
    // Waits for any showing window holding a JList and takes the dialog around it.
    final JList list = (JList) Fixture.showing(JList.class);
    final JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(list);
    // Selection and default-button click run as one event-thread task, so the click always sees
    // the new selection.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        list.setSelectedValue(label, false);
        dialog.getRootPane().getDefaultButton().doClick();
      }
    });
  }

  private void logIn(final String password, final int button) throws Exception
  {
    final JPasswordField field = (JPasswordField) Fixture.showing(JPasswordField.class);
    final VariusLogonDialog dialog = (VariusLogonDialog) SwingUtilities.getWindowAncestor(field);
    // invokeLater rather than invokeAndWait: the click can open a modal message, and invokeAndWait
    // would then block the test thread that has to answer it.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // button is an index into the login dialog's content pane: the tests use 3 to log in and 4
        // to cancel.
        field.setText(password);
        ((JButton) dialog.getContentPane().getComponent(button)).doClick();
      }
    });
  }

  private void waitForServerNode(final String label) throws Exception
  {
    Fixture.waitUntil(label + " is in the tree", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        // The static frame is null until main has built it, so it is checked before the tree is
        // searched.
        return (VariusMainFrame.mVariusMainFrame != null)
            && (Fixture.node(VariusMainFrame.mVariusMainFrame, label) != null);
      }
    });
  }

  @Test
  public void connectPicksAServerFromTheListAndSavesIt() throws Exception
  {
    Fixture.startInBackground();
    pick("Printer One(127.0.0.1)");
    waitForServerNode("Printer One(127.0.0.1)");
    // A second FieryDiscovery set up on the home folder reads the saved list back, showing the
    // connected address was stored there.
    FieryDiscovery saved = new FieryDiscovery();
    saved.initializeFDBean(Fixture.home.getPath(), "CWPT", 390, 1, false);
    assertArrayEquals(new String[] {"127.0.0.1"}, saved.getConfigedServerIPs());

    // Connect... opens the modal server list, so it is clicked through invokeLater.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        VariusMainFrame.mVariusMainFrame.connectItem.doClick();
      }
    });
    pick("Printer One(127.0.0.1)");
    // Picking a server that is already connected brings a message instead of a second node.
    Fixture.answer(Fixture.message("Printer One is already connected."), JOptionPane.OK_OPTION);
  }

  @Test
  public void aServerWithAPasswordAsksForTheAdministratorLogin() throws Exception
  {
    Fixture.startInBackground();
    pick("Locked(127.0.0.2)");
    // A wrong password shows the "Incorrect login" message. After OK, the login dialog is still
    // open for the second try.
    logIn("wrong", 3);
    JOptionPane incorrect = Fixture.message("The password you entered is invalid");
    assertEquals("Incorrect login", ((JDialog) SwingUtilities.getWindowAncestor(incorrect)).getTitle());
    Fixture.answer(incorrect, JOptionPane.OK_OPTION);
    logIn("secret", 3);
    waitForServerNode("Locked(127.0.0.2)");
  }

  @Test
  public void cancellingTheLoginDropsTheServer() throws Exception
  {
    // Only the locked server is saved, so the start opens its login first. Cancelling drops it;
    // the server list then opens, and Printer One is picked from it.
    Fixture.save("127.0.0.2");
    Fixture.startInBackground();
    logIn("", 4);
    pick("Printer One(127.0.0.1)");
    waitForServerNode("Printer One(127.0.0.1)");
    assertNull(Fixture.node(VariusMainFrame.mVariusMainFrame, "Locked(127.0.0.2)"));
    assertArrayEquals(new String[] {"127.0.0.1"}, VariusMainFrame.getFieryDiscovery().getConfigedServerIPs());
  }

  @Test
  public void aSavedServerThatIsGoneCannotBeConnected() throws Exception
  {
    Fixture.save("127.0.0.7", "127.0.0.1");
    Fixture.startInBackground();
    Fixture.answer(Fixture.message("Cannot connect to server (127.0.0.7)"), JOptionPane.OK_OPTION);
    waitForServerNode("Printer One(127.0.0.1)");
  }

  @Test
  public void disconnectRemovesTheServerAndOpensTheListAfterTheLast() throws Exception
  {
    Fixture.save("127.0.0.1");
    // Here main runs on the test thread, since no dialog opens before the frame.
    final VariusMainFrame frame = Fixture.start();
    Fixture.browse(frame, "PDF", "Printer One(127.0.0.1)");
    // Disconnecting the last server opens the modal server list, which invokeAndWait would wait
    // on, so invokeLater is used.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        frame.disconnectItem.doClick();
      }
    });
    final JList list = (JList) Fixture.showing(JList.class);
    // By the time the list shows, the server's node is already gone from the tree.
    assertNull(Fixture.node(frame, "Printer One(127.0.0.1)"));
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // The list is closed without a pick. The server must then also leave the saved list.
        SwingUtilities.getWindowAncestor(list).dispose();
      }
    });
    Fixture.waitUntil("the server leaves the saved list", new Callable<Boolean>()
    {
      public Boolean call()
      {
        return VariusMainFrame.getFieryDiscovery().getConfigedServerIPs().length == 0;
      }
    });
  }
}
