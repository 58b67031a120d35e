/*
 * Builds one server with PDF environments Env1 and Env2 and archives only Env1. It calls
 * archiveData and restoreData directly on the selected server's LevelCellManager, with the
 * arguments the handler passes once its dialogs return. It checks the zip's entries, the folder
 * remembered for the next dialog, a restore onto a server that lost the environment, a restore
 * that meets a duplicate, and a file that is not a zip.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.zip.ZipFile;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.brirolor.appls.varius.model.LevelCellManager;

/**
 * Archive... and Restore..., past their file dialogs: what the frame's VDPDataStorageHandler asks
 * of the selected server once a file is chosen.
 */
public class ArchiveRestoreTest
{
  /**
   * The tree label for a server: its name followed by its address in brackets.
   */
  static final String SERVER = "Printer One(127.0.0.1)";
  File server;
  File out;
  VariusMainFrame frame;
  VariusDoc doc;
  VDPDataStorageHandler handler;

  @Before
  public void start() throws Exception
  {
    Fixture.setUp();
    server = Fixture.server("127.0.0.1", "Printer One", null);
    // Env1 has files in source, one nested under Obj1, and one in cache. Env2 has only a source
    // file, which must stay out of an Env1 archive.
    Fixture.file(server, "source/PDF/Env1/a.pdf", 2000);
    Fixture.file(server, "source/PDF/Env1/Obj1/b.bin", 3000);
    Fixture.file(server, "cache/PDF/Env1/c.bin", 1000);
    Fixture.file(server, "source/PDF/Env2/x.pdf", 10);
    Fixture.save("127.0.0.1");
    out = Files.createTempDirectory("archives").toFile();
    frame = Fixture.start();
    doc = (VariusDoc) Fixture.get(frame, "mDoc");
    // Read from the static field the handler's constructor sets, so this only works after the
    // frame has been started.
    handler = VDPDataStorageHandler.mVDPDataStorageHandler;
  }

  @After
  public void stop() throws Exception
  {
    Fixture.tearDown();
  }

  private void restore(String file) throws Exception
  {
    // Selects the language node and waits for Restore... to be enabled. restoreData then gets the
    // handler as its callback, the folder, and the bare file name.
    Fixture.browse(frame, "PDF", SERVER);
    Fixture.enabled(frame.restoreMenuItem);
    doc.getSelectedServerData().restoreData(handler, out.getPath(), file, SERVER);
  }

  @Test
  public void anArchivedEnvironmentIsRestoredOntoAServerThatLostIt() throws Exception
  {
    Fixture.browse(frame, "Env1,Env2", SERVER, "PDF");
    Fixture.browse(frame, "Obj1,a.pdf,c.bin", SERVER, "PDF", "Env1");
    Fixture.enabled(frame.archiveMenuItem);
    // The path is given without an extension, and the archive appears as saved.zip. The wait
    // allows for the file being written after the call returns.
    doc.getSelectedServerData().archiveData(new File(out, "saved").getPath(), doc.getSelectedType(),
        doc.getCurrentSelectedLevel(), doc.getCurrentVDPCell(), doc.getCurrentSelected("language"),
        doc.getCurrentSelected("environment"));
    File saved = new File(out, "saved.zip");
    Fixture.waitFor(saved, true);
    try (ZipFile zip = new ZipFile(saved))
    {
      assertNotNull(zip.getEntry("source/PDF/Env1/a.pdf"));
      assertNotNull(zip.getEntry("source/PDF/Env1/Obj1/b.bin"));
      assertNotNull(zip.getEntry("cache/PDF/Env1/c.bin"));
      assertEquals(null, zip.getEntry("source/PDF/Env2/x.pdf"));
    }
    // writeObject throws if the object archiveData() returns, or anything it holds, is not
    // serializable.
    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(doc.getSelectedServerData().archiveData());
    assertFalse("the server's name for it is not left beside it", new File(out, "Env1.zip").exists());
    // The folder reaches mArchivedPath through saveArchivedPath; it is read here by reflection.
    Fixture.waitUntil("the next dialog opens in that folder", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return out.getPath().equals(Fixture.get(handler, "mArchivedPath"));
      }
    });

    // Remove Cache and Source on Env1 deletes its source folder, so the restore must bring it
    // back.
    Fixture.click(frame.removeCacheAndSourceItem);
    Fixture.waitFor(new File(server, "source/PDF/Env1"), false);
    restore("saved.zip");
    Fixture.waitFor(new File(server, "source/PDF/Env1/Obj1/b.bin"), true);
    Fixture.waitFor(new File(server, "cache/PDF/Env1/c.bin"), true);
    Fixture.waitUntil("Env1 is back in the tree", new Callable<Boolean>()
    {
      public Boolean call() throws Exception
      {
        return Fixture.node(frame, SERVER, "PDF", "Env1") != null;
      }
    });

    // The added file makes Env1 on the server differ from the archive, so the second restore finds
    // a duplicate and asks. OK replaces the environment: added.pdf goes and a.pdf comes back.
    Fixture.file(server, "source/PDF/Env1/added.pdf", 10);
    restore("saved.zip");
    final LevelCellManager cells = doc.getSelectedServerData();
    // A browse while the restore asks waits for it, and does not close the restore's session.
    JOptionPane replace = Fixture.message("Duplicate environment is found");
    // A browse on the same manager runs while the question is open. join waits at most one second
    // before the answer is given anyway. An IOException from the browse is ignored.
    Thread browse = new Thread()
    {
      public void run()
      {
        try
        {
          cells.updateLanguages();
        }
        catch (IOException e)
        {
        }
      }
    };
    browse.start();
    browse.join(1000);
    Fixture.answer(replace, JOptionPane.OK_OPTION);
    Fixture.waitFor(new File(server, "source/PDF/Env1/added.pdf"), false);
    Fixture.waitFor(new File(server, "source/PDF/Env1/a.pdf"), true);
  }

  @Test
  public void aFileThatIsNoZipIsReportedAsInvalid() throws Exception
  {
    // A file with a .zip name but plain text content. The restore must report it through the
    // invalid-archive message.
    Files.write(new File(out, "notes.zip").toPath(), "not an archive".getBytes());
    restore("notes.zip");
    Fixture.answer(Fixture.message("The file is not a valid archive."), JOptionPane.OK_OPTION);
  }
}
