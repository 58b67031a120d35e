package com.brirolor.appls.varius.standalone;

import com.brirolor.appls.varius.model.LevelCellManager;
import com.brirolor.appls.varius.resource.VariusResource;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JTable;

/**
 * Archive... and Restore...: asks for the file and hands the work to the selected server's
 * LevelCellManager, which calls back here.
 */
public class VDPDataStorageHandler
{
  /**
   * Set by the latest constructor call, and the tests reach the frame's handler through it.
   */
  public static VDPDataStorageHandler mVDPDataStorageHandler;
  private VariusDoc mDoc;
  private VariusResourcesTree mTree;
  private VariusMainFrame mFrame;
  private String mArchivedPath;

  public VDPDataStorageHandler(VariusDoc doc, VariusResourcesTree tree, JTable table,
                               VariusTableDataModel data, VariusMainFrame frame)
  {
    mDoc = doc;
    mTree = tree;
    mFrame = frame;
    mVDPDataStorageHandler = this;
  }

  /**
   * Archives the selected item to the file chosen in the frame's save dialog; Cancel does
   * nothing.
   */
  public void archiveData()
  {
    // The frame's save dialog is shared, so its title and mode are set again on every call.
    FileDialog dialog = mFrame.saveFileDialog;
    dialog.setTitle(VariusResource.getString("Archive"));
    dialog.setMode(FileDialog.SAVE);
    // Until saveArchivedPath is called this is null, and the dialog opens in an
    // implementation-defined default folder.
    dialog.setDirectory(mArchivedPath);
    dialog.setVisible(true);
    // getFile returns null when the dialog is cancelled.
    if (dialog.getFile() == null)
      return;
    mDoc.getSelectedServerData().archiveData(
        new File(dialog.getDirectory(), dialog.getFile()).getPath(), mDoc.getSelectedType(),
        mDoc.getCurrentSelectedLevel(), mDoc.getCurrentVDPCell(),
        mDoc.getCurrentSelected("language"), mDoc.getCurrentSelected("environment"));
  }

  /**
   * Restores the archive chosen in an open dialog onto the selected server; Cancel does nothing.
   */
  public void restoreData()
  {
    // Restore makes a fresh LOAD dialog each time rather than using the frame's save dialog.
    FileDialog dialog = new FileDialog(mFrame, VariusResource.getString("Restore"),
                                       FileDialog.LOAD);
    dialog.setDirectory(mArchivedPath);
    dialog.setVisible(true);
    if (dialog.getFile() == null)
      return;
    // getSelectedServerData also makes the selected server the current one.
    LevelCellManager server = mDoc.getSelectedServerData();
    String serverName = (String) mTree.getServerNode(mDoc.getCurrentServer()).getUserObject();
    // The folder and the file name are passed separately.
    server.restoreData(this, new File(dialog.getDirectory()).getPath(), dialog.getFile(),
                       serverName);
  }

  /** The folder that the next dialog opens in. */
  public void saveArchivedPath(String folder)
  {
    // The server calls this back after an archive, and the next Archive… or Restore… dialog starts
    // there.
    mArchivedPath = folder;
  }

  public void displayInvalidFormatError()
  {
    // The server calls this back when the chosen file cannot be read as an archive.
    mFrame.showError(VariusResource.getString("The file is not a valid archive."));
  }

  /** Shows what a restore brought back. */
  public void refreshView()
  {
    mDoc.refreshView(true);
  }
}
