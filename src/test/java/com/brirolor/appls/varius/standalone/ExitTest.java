/*
 * Runs the program in a child JVM with the same class path and the servers folder as a system
 * property. The child is ended once through File > Exit and once by closing the window, and the
 * exit code must be 0 each time.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Exit ends the process, so the program runs in a process of its own: this class's main.
 */
public class ExitTest
{
  /** Starts the program with its saved list in args[1], then exits it as args[0] says. */
  public static void main(final String[] args) throws Exception
  {
    // Set before main, so the program reads its saved server list from the test's home folder.
    System.setProperty("user.dir", args[1]);
    VariusMainFrame.main(new String[0]);
    final VariusMainFrame frame = VariusMainFrame.mVariusMainFrame;
    // Queued on the event thread once main has returned with the frame.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (args[0].equals("exit"))
          frame.exitItem.doClick();
        else
          frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      }
    });
    // If neither way ends the process within 30 seconds, it exits with 3, which fails the
    // comparison with 0 instead of hanging.
    Thread.sleep(30000);
    System.exit(3);
  }

  private int run(String how) throws Exception
  {
    Process program = new ProcessBuilder(
        System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-cp", System.getProperty("java.class.path"), "-Dharmony.servers=" + Fixture.servers,
        ExitTest.class.getName(), how, Fixture.home.getPath()).inheritIO().start();
    // waitFor returns false if the child is still running after 60 seconds, which fails here
    // before exitValue is read.
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    return program.exitValue();
  }

  @Test
  public void exitAndClosingTheWindowEndTheProcess() throws Exception
  {
    Fixture.setUp();
    Fixture.server("127.0.0.1", "Printer One", null);
    Fixture.save("127.0.0.1");
    assertEquals("File > Exit", 0, run("exit"));
    assertEquals("closing the window", 0, run("close"));
  }
}
