/*
 * Starts the program on one server that holds PDF environments Env1 and Env2 plus empty FreeForm
 * and Empty folders. It works through the tree, the menu items and the frame's VariusDoc to check
 * listed sizes, removals on disk, refresh, dropped cells, the connection check and passwords.
 * Steps wait for a node's table rows before acting on it.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.brirolor.appls.varius.model.CellSortAlgorithm;
import com.brirolor.appls.varius.model.FileSize;
import com.brirolor.appls.varius.model.LevelCellManager;

/**
 * Browse, Remove Cache, Remove Cache and Source, Refresh and the connection watch, through the
 * frame's own document on a server folder.
 */
public class ServerJobsTest
{
  static final String SERVER = "Printer One(127.0.0.1)";
  File server;
  VariusMainFrame frame;
  VariusDoc doc;

  @Before
  public void start() throws Exception
  {
    Fixture.setUp();
    server = Fixture.server("127.0.0.1", "Printer One", null);
    // Sizes in bytes: Env1 source is 5000 under Obj1 plus 2000 in file.txt, with 3000 in cache;
    // Env2 source is 7000. A size of -1 makes an empty folder.
    Fixture.file(server, "source/PDF/Env1/Obj1/a.bin", 5000);
    Fixture.file(server, "cache/PDF/Env1/Obj1/c.bin", 3000);
    Fixture.file(server, "source/PDF/Env1/file.txt", 2000);
    Fixture.file(server, "source/PDF/Env2/x.pdf", 7000);
    Fixture.file(server, "source/FreeForm", -1);
    Fixture.file(server, "source/Empty", -1);
    Fixture.save("127.0.0.1");
    frame = Fixture.start();
    doc = (VariusDoc) Fixture.get(frame, "mDoc");
  }

  @After
  public void stop() throws Exception
  {
    Fixture.tearDown();
  }

  private boolean exists(final String path)
  {
    return new File(server, path).exists();
  }

  @Test
  public void browseShowsLanguagesEnvironmentsAndObjectsWithTheirSizes() throws Exception
  {
    // The server level lists FreeForm and PDF; the Empty folder is not among the rows.
    Fixture.browse(frame, "FreeForm,PDF", SERVER);
    VariusTableDataModel table = (VariusTableDataModel) Fixture.get(frame, "resourceData");
    // Row 1 is PDF: column 1 is its source total, 5000 + 2000 + 7000 = 14000, and column 2 is its
    // cache, 3000.
    assertEquals(14000L, ((FileSize) table.getValueAt(1, 1)).getFileSize());
    assertEquals(3000L, ((FileSize) table.getValueAt(1, 2)).getFileSize());

    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    // Row 0 is Env1: column 3 is 5000 + 2000 source plus 3000 cache = 10000.
    assertEquals(10000L, ((FileSize) table.getValueAt(0, 3)).getFileSize());
    assertNotNull(table.getValueAt(0, 4));
    Fixture.waitUntil("the status bar counts them", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return "2 object(s)".equals(((JLabel) Fixture.get(frame.statusPanel, "mNumberLabel")).getText());
      }
    });

    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    DefaultMutableTreeNode env1 = Fixture.node(frame, SERVER, "PDF", "Env1");
    // Obj1 is a folder and file.txt a plain file, so Env1 gets just one tree child.
    assertEquals("only objects with children are tree nodes", 1, env1.getChildCount());
    Fixture.enabled(frame.removeCacheItem);

    // Obj1's rows join its source file a.bin and its cache file c.bin.
    Fixture.browse(frame, "a.bin,c.bin", SERVER, "PDF", "Env1", "Obj1");
  }

  @Test
  public void removeCacheKeepsTheSource() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    // Remove Cache on Env1 deletes cache/PDF/Env1, while its source stays.
    Fixture.click(frame.removeCacheItem);
    Fixture.waitFor(new File(server, "cache/PDF/Env1"), false);
    assertTrue(exists("source/PDF/Env1/Obj1/a.bin"));
  }

  @Test
  public void removeCacheAndSourceDeletesItThereAndFromTheTree() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    Fixture.browse(frame, "a.bin,c.bin", SERVER, "PDF", "Env1", "Obj1");
    // On Obj1, this removes both its source and cache folders but leaves Env1's file.txt.
    Fixture.click(frame.removeCacheAndSourceItem);
    Fixture.waitFor(new File(server, "source/PDF/Env1/Obj1"), false);
    assertFalse(exists("cache/PDF/Env1/Obj1"));
    assertTrue(exists("source/PDF/Env1/file.txt"));

    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    Fixture.browse(frame, "x.pdf", SERVER, "PDF", "Env2");
    // Removing all of Env2 also takes its node out of the tree.
    Fixture.click(frame.removeCacheAndSourceItem);
    Fixture.waitFor(new File(server, "source/PDF/Env2"), false);
    Fixture.waitUntil("Env2 leaves the tree", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return Fixture.node(frame, SERVER, "PDF", "Env2") == null;
      }
    });
  }

  @Test
  public void quickSuccessiveSelectionsFillOnlyTheLastNode() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    final DefaultMutableTreeNode env1 = Fixture.node(frame, SERVER, "PDF", "Env1");
    final DefaultMutableTreeNode env2 = Fixture.node(frame, SERVER, "PDF", "Env2");
    final VariusResourcesTree tree = (VariusResourcesTree) Fixture.get(frame, "treePanel");
    // Env2 and then Env1 are selected in one event-thread task. Only Env1 may end up with
    // children, so nothing is filled into Env2.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        tree.selectNode(env2.getPath());
        tree.selectNode(env1.getPath());
      }
    });
    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    assertEquals(1, env1.getChildCount());
    assertEquals(0, env2.getChildCount());
  }

  @Test
  public void refreshShowsWhatChangedOnTheServer() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    // Changes made behind the program: a folder nested in Env1, a new Env3, a new PPML language,
    // and Env2 deleted.
    Fixture.file(server, "source/PDF/Env1/new/n.bin", 10);
    Fixture.file(server, "source/PDF/Env3/y.pdf", 100);
    Fixture.file(server, "source/PPML/Job/z.ppml", 100);
    Fixture.delete(new File(server, "source/PDF/Env2"));
    // The server level already lists PPML when reselected; Refresh must then update the deeper
    // nodes too.
    Fixture.browse(frame, "FreeForm,PDF,PPML", SERVER);
    Fixture.click(frame.refreshItem);
    Fixture.waitUntil("the tree shows the changes", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return (Fixture.node(frame, SERVER, "PDF", "Env3") != null)
            && (Fixture.node(frame, SERVER, "PDF", "Env1", "new") != null)
            && (Fixture.node(frame, SERVER, "PDF", "Env2") == null)
            && (Fixture.node(frame, SERVER, "PPML") != null);
      }
    });
  }

  @Test
  public void connectionWatchSeesTheServerGo() throws Exception
  {
    // The document keeps one LevelCellManager per server address.
    LevelCellManager cells = (LevelCellManager) ((Hashtable) Fixture.get(doc, "mServerLevelCellManagerTable")).get("127.0.0.1");
    assertTrue(doc.isServerRunning("127.0.0.1"));
    assertFalse(doc.isServerRunning("127.0.0.9"));
    File away = new File(Fixture.servers, "away");
    // Moving the server folder away makes the server count as not running, and a browse then
    // throws IOException.
    assertTrue(server.renameTo(away));
    assertFalse(doc.isServerRunning("127.0.0.1"));
    try
    {
      cells.updateLanguages();
      fail("the server is away");
    }
    catch (IOException e)
    {
    }
    // The frame drops the server's node before the lost message is answered.
    JOptionPane lost = Fixture.message("(127.0.0.1) lost");
    assertNull(Fixture.node(frame, SERVER));
    Fixture.answer(lost, JOptionPane.OK_OPTION);
    // With the folder back, the same manager reads two languages, as many as the FreeForm and PDF
    // rows listed earlier.
    assertTrue(away.renameTo(server));
    cells.updateLanguages();
    assertEquals("a server back is reached again", 2, cells.mLanguages.size());
  }

  @Test
  public void aWrongPasswordIsRefused() throws Exception
  {
    Fixture.file(Fixture.server("127.0.0.2", "Locked", "secret"), "source/PDF/E/a", 10);
    assertTrue(doc.isPasswordRequired("127.0.0.2"));
    assertFalse(doc.verifyPassword("wrong"));
    assertTrue(doc.verifyPassword("secret"));
    // addServer returns false for a wrong password and true for the right one.
    assertFalse(doc.addServer("127.0.0.2", "wrong", "Locked(127.0.0.2)"));
    assertTrue(doc.addServer("127.0.0.2", "secret", "Locked(127.0.0.2)"));
    assertFalse(doc.isPasswordRequired("127.0.0.1"));
  }

  @Test
  public void aServerWithNoResourcesConnects() throws Exception
  {
    // The server has only an empty source folder, yet it connects. Sorting an empty array gives an
    // empty index array.
    Fixture.file(Fixture.server("127.0.0.3", "Blank", null), "source", -1);
    assertTrue(doc.addServer("127.0.0.3", null, "Blank(127.0.0.3)"));
    assertEquals(0, CellSortAlgorithm.getSortedIndice(CellSortAlgorithm.SORT_ASCENDING, new String[0]).length);
  }

  @Test
  public void aCellGoneFromTheServerIsDropped() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    LevelCellManager cells = doc.getSelectedServerData();
    Fixture.delete(new File(server, "source/PDF/Env2"));
    // Once Env2 is gone from disk, the manager no longer returns it, and the PDF count falls from
    // 2 to 1.
    assertNull(cells.getCell("Env2", false));
    assertEquals(1, cells.size("PDF"));
    // The Env2 node is still in the tree; selecting it shows the deleted message.
    Fixture.select(frame, SERVER, "PDF", "Env2");
    Fixture.answer(Fixture.message("The environment was deleted from the server"), JOptionPane.OK_OPTION);

    Fixture.browse(frame, "Obj1,file.txt", SERVER, "PDF", "Env1");
    Fixture.delete(new File(server, "source/PDF/Env1"));
    Fixture.delete(new File(server, "cache/PDF/Env1"));
    // Remove Cache on an Env1 already gone from disk shows the same message. The node is dropped
    // before OK, and the PDF count then reaches 0.
    Fixture.click(frame.removeCacheItem);
    JOptionPane error = Fixture.message("The environment was deleted from the server");
    assertNull(Fixture.node(frame, SERVER, "PDF", "Env1"));
    Fixture.answer(error, JOptionPane.OK_OPTION);
    assertEquals(0, cells.size("PDF"));
  }
}
