/*
 * Keeps a local copy of a server's global object tree (languages, then first-, second- and
 * third-level cells) and reads it through a Harmony session that connect opens and disconnect
 * closes. The browse methods build a GlobObjPath whose subPaths and nLevels pick a depth, call
 * GetObjList, and turn the returned GlobObj entries into cell objects held in mLanguages,
 * mLanguagesData and mFirstLevelCells. Size totals are summed from those cached cells without
 * calling the server. Deletes, archive and restore work on the server through DelSelectedElements,
 * ZipElement with GetFile, and PutFile with UnzipElement. Server work runs while holding the
 * manager's lock, and nested calls reuse an open session because connect only opens one when
 * mSession is null.
 */
package com.brirolor.appls.varius.model;

import com.brirolor.appls.varius.resource.VariusResource;
import com.brirolor.appls.varius.standalone.VDPDataStorageHandler;
import com.brirolor.appls.varius.standalone.VariusDoc;
import com.brirolor.appls.varius.standalone.VariusMainFrame;
import com.brirolor.harmony10.HarmonyINIT;
import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.HarmonySessionHandle;
import com.brirolor.harmony_globobj.GlobObj;
import com.brirolor.harmony_globobj.GlobObjList;
import com.brirolor.harmony_globobj.GlobObjPath;
import com.brirolor.harmony_globobj.HarmonyGLOBOBJ;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

public class LevelCellManager {
	/**
	 * Selector codes passed to getSizes to choose which size of a cell is summed: 3 for the
	 * combined total, 2 for source and 1 for cache.
	 */
	private static final int kCombinedTotal = 3;

	private static final int kSourceTotal = 2;

	private static final int kCacheTotal = 1;

	/**
	 * Server address and credentials that connect passes as bytes to connectToServer; the
	 * no-argument constructor keeps these defaults.
	 */
	private String mServerAddress = "10.10.70.191";

	private String mUserName = "";

	private String mPassword = "";

	/**
	 * Names of the languages found on the server, in ascending order, filled by updateLanguages or
	 * getData.
	 */
	public Vector mLanguages = new Vector();

	/**
	 * First-level cells from getObjectsForLanguage, appended one language at a time in name order;
	 * cells of different languages share this one list.
	 */
	public Vector mFirstLevelCells = new Vector();

	/**
	 * A non-null session is the marker connect and disconnect use to tell whether a server session
	 * is currently open.
	 */
	HarmonySessionHandle mSession;

	HarmonyGLOBOBJ mGlob;

	private static boolean restoreState = false;

	HarmonyServerHandle serverHandle = null;

	HarmonyINIT ini = new HarmonyINIT();

	/**
	 * Maps a language name to a TempLevelCell holding that language's source and cache size as
	 * reported at the root level.
	 */
	Hashtable mLanguagesData = new Hashtable();

	public LevelCellManager() {
		super();
	}

	public LevelCellManager(String serverAddress, String userName, String password) {
		super();
		this.mServerAddress = serverAddress;
		// A null password keeps the default, so the getBytes call in connect does not fail on it.
		if (password != null)
			this.mPassword = password;
		this.mUserName = userName;
	}

	/**
	 * Both lists are cleared before the reload. getData refills only the languages, so
	 * mFirstLevelCells stays empty until getObjectsForLanguage is called; mLanguagesData is not
	 * cleared, but put replaces the entry for each language found again.
	 */
	public synchronized void getFirstLevelCells() throws IOException {
		mLanguages.removeAllElements();
		mFirstLevelCells.removeAllElements();
		getData();
	}

	public int size() {
		return mFirstLevelCells.size();
	}

	public int size(String language) {
		// Counts only cells already loaded into mFirstLevelCells, not what the server holds.
		Vector cells = getFirstCellsByLanguage(language);
		return cells.size();
	}

	public FileSize getTotal() {
		return getSizes(kCombinedTotal);
	}

	public FileSize getTotal(String language) {
		return getSizes(kCombinedTotal, language);
	}

	public FileSize getTotalSource() {
		return getSizes(kSourceTotal);
	}

	public FileSize getTotalSource(String language) {
		return getSizes(kSourceTotal, language);
	}

	public FileSize getTotalCache() {
		System.out.println("kCacheTotal =" + kCacheTotal);
		return getSizes(kCacheTotal);
	}

	public FileSize getTotalCache(String language) {
		System.out.println("kCacheTotal =" + kCacheTotal);
		return getSizes(kCacheTotal, language);
	}

	/**
	 * Adds the per-language totals for every name in mLanguages. For languages summing to 10 and
	 * 5, the first pass takes 10 and the second builds a FileSize of 15. With no languages the
	 * loop never runs and the result is null.
	 */
	private FileSize getSizes(int total) {
		FileSize totalSize = null;
		for (int i = 0; i < mLanguages.size(); i++) {
			String language = (String) mLanguages.elementAt(i);
			FileSize size = getSizes(total, language);
			if (i == 0) {
				totalSize = size;
			} else {
				totalSize = new FileSize(totalSize.getFileSize() + size.getFileSize());
			}
		}
		return totalSize;
	}

	/**
	 * Only cells of the given language count. A selector other than the three codes adds nothing,
	 * so the result is a FileSize of 0.
	 */
	private FileSize getSizes(int total, String language) {
		long totalSize = 0;
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			FirstLevelCell cell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
			if (cell.getLanguage().equals(language)) {
				if (total == kCombinedTotal) {
					totalSize += cell.getTotalSize().getFileSize();
				} else if (total == kSourceTotal) {
					totalSize += cell.getSourceSize().getFileSize();
				} else if (total == kCacheTotal) {
					totalSize += cell.getCacheSize().getFileSize();
				}
			}
		}
		return new FileSize(totalSize);
	}

	/**
	 * This method is used to get Cell Name based on index
	 * 
	 * @param index
	 * @return String
	 */
	public String getCellName(int index) {
		// An index outside the list gives null instead of an exception.
		String name = null;
		if ((index >= 0) && (index < mFirstLevelCells.size())) {
			name = ((FirstLevelCell) mFirstLevelCells.elementAt(index)).getName();
		}
		return name;
	}

	public FirstLevelCell getCell(int index) {
		if ((index >= 0) && (index < mFirstLevelCells.size())) {
			return (FirstLevelCell) mFirstLevelCells.elementAt(index);
		} else {
			return null;
		}
	}

	/**
	 * With incremental true the cached cell is returned as it is. With false its children are
	 * reloaded from the server first, and the cell is looked up again because getSecondLevelCells
	 * drops it from the list when it is no longer on the server, in which case this returns null.
	 */
	public FirstLevelCell getCell(String name, boolean incremental) {
		FirstLevelCell cell = getCell(name);
		if (!incremental) {
			if (cell == null) {
				return null;
			}
			getSecondLevelCells(cell, incremental);
			cell = getCell(name);
		}
		return cell;
	}

	/**
	 * Matches on name only, so the first cell with that name is returned whatever its language.
	 */
	private FirstLevelCell getCell(String name) {
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			FirstLevelCell cell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
			if (cell.getName().equals(name)) {
				return cell;
			}
		}
		return null;
	}

	private String getOutputAt(int index) {
		String output = null;
		// An index at or past the end of the list gives null.
		if ((index) < mFirstLevelCells.size()) {
			output = ((FirstLevelCell) mFirstLevelCells.elementAt(index)).getOutput();
		}
		return output;
	}

	public TempLevelCell getTempLevelCell(String language) {
		return (TempLevelCell) mLanguagesData.get(language);
	}

	/**
	 * A default GlobObjPath lists the root level, whose entries are the languages with their
	 * source and cache sizes.
	 */
	public synchronized void updateLanguages() throws IOException {
		long sourceSize;
		long cacheSize;
		connect();
		GlobObjPath globPath = new GlobObjPath();
		GlobObjList[] globList = new GlobObjList[1];
		int ret;
		ret = mGlob.GetObjList(mSession, globPath, globList, null);
		if (ret == 0) {
			GlobObjList globObjList = globList[0];
			String[] sortedStrings = getSortedLanguages(globObjList);
			// The old language data is cleared only after a successful query, so a failed
			// GetObjList leaves the previous languages in place.
			mLanguages.clear();
			mLanguagesData.clear();
			// The outer loop walks the names in sorted order and the inner loop finds the entry
			// with that name to read its sizes, so mLanguages ends up sorted; n entries take n
			// times n comparisons.
			for (int i = 0; i < globObjList.nElems; i++) {
				for (int j = 0; j < globObjList.nElems; j++) {
					String current = sortedStrings[i];
					if (current.equals(new String(globObjList.objs[j].name))) {
						sourceSize = globList[0].objs[j].srcSize;
						cacheSize = globList[0].objs[j].cacheSize;
						// Languages with neither source nor cache data are skipped, except
						// "FreeForm", which is always listed.
						if ((sourceSize > 0) || (cacheSize > 0) || (current.equals("FreeForm"))) {
							mLanguages.addElement(current);
							TempLevelCell dataSizes = new TempLevelCell(current, sourceSize, cacheSize, 0);
							mLanguagesData.put(current, dataSizes);
						}
					}
				}
			}
		}
		// If connect throws, nothing was opened, so no disconnect is needed on that path.
		disconnect();
	}

	/**
	 * Same root-level query as updateLanguages, but without clearing; getFirstLevelCells clears
	 * mLanguages before calling it.
	 */
	private synchronized void getData() throws IOException {
		long sourceSize;
		long cacheSize;
		connect();
		GlobObjPath globPath = new GlobObjPath();
		GlobObjList[] globList = new GlobObjList[1];
		int ret;
		ret = mGlob.GetObjList(mSession, globPath, globList, null);
		if (ret == 0) {
			GlobObjList globObjList = globList[0];
			String[] sortedStrings = getSortedLanguages(globObjList);
			for (int i = 0; i < globObjList.nElems; i++) {
				for (int j = 0; j < globObjList.nElems; j++) {
					String current = sortedStrings[i];
					if (current.equals(new String(globObjList.objs[j].name))) {
						sourceSize = globList[0].objs[j].srcSize;
						cacheSize = globList[0].objs[j].cacheSize;
						if ((sourceSize > 0) || (cacheSize > 0) || (current.equals("FreeForm"))) {
							mLanguages.addElement(current);
							TempLevelCell dataSizes = new TempLevelCell(current, sourceSize, cacheSize, 0);
							mLanguagesData.put(current, dataSizes);
						}
					}
				}
			}
		}
		disconnect();
	}

	/**
	 * With loadAlways true and a cell of this language already loaded, returns false without
	 * calling the server. Otherwise it fetches the language's cells and returns true; cells
	 * already present are not removed first, so the server's list is appended again.
	 */
	public synchronized boolean getObjectsForLanguage(String language, boolean loadAlways) throws IOException {
		if ((loadAlways) && (mFirstLevelCells.size() != 0)) {
			// cells of this language are already loaded
			for (int i = 0; i < mFirstLevelCells.size(); i++) {
				FirstLevelCell cell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
				if (cell.getLanguage().equals(language)) {
					return false;
				}
			}
		}
		connect();
		GlobObjPath globPath = new GlobObjPath();
		// A one-level path naming only the language selects the cells directly under it.
		globPath.subPaths = new byte[1][];
		globPath.subPaths[0] = language.getBytes();
		globPath.nLevels = 1;
		GlobObjList[] globList = new GlobObjList[1];
		if (mGlob.GetObjList(mSession, globPath, globList, null) == 0) {
			if (globList[0].objs != null) {
				getFirstLevelCell(globList[0], language);
			}
		}
		disconnect();
		return true;
	}

	/**
	 * Builds, without calling the server, a two-element vector: a path object bound to this
	 * manager and a one-byte buffer.
	 */
	public synchronized Vector archiveData() throws IOException {
		Vector objs = new Vector();
		GlobObjPathSub pathSub = new GlobObjPathSub(this);
		byte[] buffer = new byte[1];
		objs.add(pathSub);
		objs.add(buffer);
		return objs;
	}

	/**
	 * Expects element 0 to be a GlobObjPath and element 1 a byte array, the layout archiveData()
	 * returns; GlobObjPathSub is a GlobObjPath, so its cast holds.
	 */
	public synchronized boolean restoreData(Vector parameters) throws IOException {
		connect();

		GlobObjPath path = (GlobObjPath) parameters.elementAt(0);

		byte[] data = (byte[]) parameters.elementAt(1);

		disconnect();
		return true;
	}

	/**
	 * Names are taken in list order and then sorted ascending by CellSortAlgorithm.
	 */
	private String[] getSortedLanguages(GlobObjList globObjList) {
		String[] strings = new String[globObjList.nElems];
		for (int i = 0; i < globObjList.nElems; i++) {
			strings[i] = new String(globObjList.objs[i].name);
		}
		return CellSortAlgorithm.getSortedStrings(CellSortAlgorithm.SORT_ASCENDING, strings);
	}

	/**
	 * Creates a FirstLevelCell of the given language for each object in the list and adds them in sorted order
	 * 
	 * @param globObjList
	 * @param language
	 * @throws IOException
	 */
	public synchronized void getFirstLevelCell(GlobObjList globObjList, String language) throws IOException {
		String[] strings = new String[globObjList.objs.length];
		for (int i = 0; i < globObjList.objs.length; i++) {
			GlobObj globObj = globObjList.objs[i];
			strings[i] = new String(globObj.name);
		}
		// The sorted index array lets each cell be built from the GlobObj at the matching
		// position, so names and sizes stay paired while cells are added in name order.
		int[] index = CellSortAlgorithm.getSortedIndice(CellSortAlgorithm.SORT_ASCENDING, strings);
		for (int i = 0; i < index.length; i++) {
			int j = index[i];
			GlobObj globObj = globObjList.objs[j];
			String cellName = strings[j];
			FirstLevelCell cell = new FirstLevelCell(language, cellName, globObj.srcSize, globObj.cacheSize, globObj.mtime,
					globObj.terminal, globObj.canDelete, globObj.selected);
			mFirstLevelCells.addElement(cell);
		}
	}

	/**
	 * Returns a Vector with the FirstLevelCell objects of a particular language
	 * 
	 * @param aLanguage
	 * @return Vector
	 */
	public Vector getFirstCellsByLanguage(String aLanguage) {
		// A new Vector is returned on each call, but the cells in it are the same objects held in
		// mFirstLevelCells.
		Vector firstLevelCells = new Vector();
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			FirstLevelCell cell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
			if (cell.getLanguage().equals(aLanguage)) {
				firstLevelCells.addElement(cell);
			}
		}
		return firstLevelCells;
	}

	/**
	 * Gets the index of the first cell of a specific language
	 * 
	 * @param aLanguage
	 * @return int
	 */
	public int getLanguageIndex(String aLanguage) {
		// Returns -1 when no loaded cell has this language.
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			FirstLevelCell cell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
			if (cell.getLanguage().equals(aLanguage)) {
				return i;
			}
		}
		return -1;

	}

	/**
	 * With loadAlways true and children already loaded, nothing is fetched. Otherwise the old
	 * children are dropped and rebuilt from the server, so the cell briefly holds an empty list
	 * during the reload.
	 */
	public synchronized void getSecondLevelCells(FirstLevelCell aCell, boolean loadAlways) {
		if ((loadAlways) && ((aCell.mSecondLevelCells != null))) {
			return;
		}

		if (aCell.mSecondLevelCells != null) {
			aCell.mSecondLevelCells.removeAllElements();
			aCell.mSecondLevelCells = null;
		}
		aCell.mSecondLevelCells = new Vector();

		GlobObjList[] globList;

		boolean weConnected = false;
		try {
			// Connects only when no session is open, and weConnected makes the finally block close
			// only a session opened here, so a caller that already holds a session, such as
			// deleteSecondLevelCell, keeps it.
			if (mSession == null) {
				connect();
				weConnected = true;
			}

			GlobObjPath globPath = new GlobObjPath();
			// The path names both language and cell but nLevels is 1 at first, so this query lists
			// the language level to check that the cell still exists and to refresh its deletable
			// flag.
			globPath.subPaths = new byte[2][];
			globPath.subPaths[0] = aCell.getLanguage().getBytes();
			globPath.subPaths[1] = aCell.getName().getBytes();
			globList = new GlobObjList[1];
			globPath.nLevels = 1;

			boolean exists = false;
			GlobObjList globLongList[] = new GlobObjList[1];
			mGlob.GetObjList(mSession, globPath, globLongList, null);
			GlobObjList globLongObjList = globLongList[0];
			if (globLongObjList.objs != null) {
				for (int i = 0; i < globLongObjList.objs.length; i++) {
					GlobObj tObj = globLongObjList.objs[i];
					String tObjName = new String(tObj.name);
					if (tObjName.equals(aCell.getName())) {
						aCell.setDeletable(tObj.canDelete);
						exists = true;
						break;
					}
				}
			}

			// A cell missing on the server raises IOException, which the catch below turns into
			// removing the cell from mFirstLevelCells.
			if (!exists) {
				throw new IOException("LevelCellManager.getSecondLevelCell(), FirstLevelCell not there");
			}

			// The same path with nLevels 2 now lists the cell's own children.
			globPath.nLevels = 2;
			if (mGlob.GetObjList(mSession, globPath, globList, null) == 0) {
				if (globList[0].objs != null) {
					GlobObjList globObjList = globList[0];
					for (int i = 0; i < globObjList.objs.length; i++) {
						GlobObj globObj = globObjList.objs[i];
						SecondLevelCell secondLevelCell = new SecondLevelCell(new String(globObj.name),
								globObj.srcSize, globObj.cacheSize, globObj.mtime, globObj.terminal,
								globObj.canDelete, globObj.selected);
						aCell.addSecondLevelCell(secondLevelCell);
						// Each non-terminal second-level cell gets its own three-level query for
						// its third-level children, so the server calls grow with the number of
						// such children.
						if (!secondLevelCell.isTerminal()) {
							GlobObjPath globPath1 = new GlobObjPath();
							globPath1.subPaths = new byte[3][];
							globPath1.subPaths[0] = aCell.getLanguage().getBytes();
							globPath1.subPaths[1] = aCell.getName().getBytes();
							globPath1.subPaths[2] = secondLevelCell.getName().getBytes();
							globPath1.nLevels = 3;
							GlobObjList globList1[] = new GlobObjList[1];
							if (mGlob.GetObjList(mSession, globPath1, globList1, null) == 0) {
								GlobObjList globObjList1 = globList1[0];
								if (globObjList1.objs != null) {
									for (int j = 0; j < globObjList1.objs.length; j++) {
										GlobObj globObj1 = globObjList1.objs[j];
										ThirdLevelCell thirdLevelCell = new ThirdLevelCell(new String(globObj1.name),
												globObj1.srcSize, globObj1.cacheSize, globObj1.mtime,
												globObj1.terminal, globObj1.canDelete, globObj1.selected);
										secondLevelCell.addThirdLevelCell(thirdLevelCell);
									}
								}
							}
						}
					}
				}
			}
		} catch (IOException e) {
			// An IOException from connect or from the existence check drops the cell from the list
			// and is not rethrown; the cell keeps the empty child list created above.
			mFirstLevelCells.removeElement(aCell);
		} finally {
			if (weConnected) {
				disconnect();
			}
		}
	}

	/**
	 * Like getSecondLevelCells but loads only the second level, with no existence check and no
	 * third-level queries.
	 */
	public synchronized void getDynSecondLevelCells(FirstLevelCell aCell, boolean loadAlways) {
		if ((loadAlways) && ((aCell.mSecondLevelCells != null))) {
			return;
		}

		if (aCell.mSecondLevelCells != null) {
			aCell.mSecondLevelCells.removeAllElements();
			aCell.mSecondLevelCells = null;
		}
		aCell.mSecondLevelCells = new Vector();

		GlobObjList[] globList;

		boolean weConnected = false;
		try {
			if (mSession == null) {
				connect();
				weConnected = true;
			}

			GlobObjPath globPath = new GlobObjPath();
			globPath.subPaths = new byte[2][];
			globPath.subPaths[0] = aCell.getLanguage().getBytes();
			globPath.subPaths[1] = aCell.getName().getBytes();
			globList = new GlobObjList[1];
			// Two levels with language and cell name select the cell's direct children.
			globPath.nLevels = 2;
			if (mGlob.GetObjList(mSession, globPath, globList, null) == 0) {
				if (globList[0].objs != null) {
					GlobObjList globObjList = globList[0];
					for (int i = 0; i < globObjList.objs.length; i++) {
						GlobObj globObj = globObjList.objs[i];
						SecondLevelCell secondLevelCell = new SecondLevelCell(new String(globObj.name),
								globObj.srcSize, globObj.cacheSize, globObj.mtime, globObj.terminal,
								globObj.canDelete, globObj.selected);
						aCell.addSecondLevelCell(secondLevelCell);
					}
				}
			}
		} catch (IOException e) {
			mFirstLevelCells.removeElement(aCell);
		} finally {
			if (weConnected) {
				disconnect();
			}
		}
	}

	/**
	 * Rebuilds the third-level children of the named second-level cell. Any exception is
	 * swallowed, and the session is closed in finally.
	 */
	public synchronized void getThirdLevelCells(FirstLevelCell firstLevelCell, String name) {
		try {
			connect();
			GlobObjPath globPath = new GlobObjPath();
			SecondLevelCell secondLevelCell = firstLevelCell.getSecondLevelCell(name);

			globPath.subPaths = new byte[3][];
			globPath.subPaths[0] = firstLevelCell.getLanguage().getBytes();
			globPath.subPaths[1] = firstLevelCell.getName().getBytes();
			globPath.subPaths[2] = name.getBytes();
			globPath.nLevels = 3;
			GlobObjList globList[] = new GlobObjList[1];
			if (mGlob.GetObjList(mSession, globPath, globList, null) == 0) {
				GlobObjList globObjList = globList[0];
				// The old children are cleared only after a successful query, so a failed
				// GetObjList keeps them.
				secondLevelCell.mThirdLevelCells.clear();

				if (globObjList.objs != null) {
					for (int i = 0; i < globObjList.objs.length; i++) {
						GlobObj globObj = globObjList.objs[i];
						ThirdLevelCell thirdLevelCell = new ThirdLevelCell(new String(globObj.name), globObj.srcSize,
								globObj.cacheSize, globObj.mtime, globObj.terminal, globObj.canDelete,
								globObj.selected);
						secondLevelCell.addThirdLevelCell(thirdLevelCell);
					}
				}
			}
		} catch (Exception ex) {
		} finally {
			disconnect();
		}
	}

	/**
	 * Opens a session only when none is held, so nested callers that find mSession already set
	 * reuse it. A failed connectToServer or openSession clears the handles it set before throwing,
	 * so the next call connects again.
	 */
	final synchronized void connect() throws IOException {
		if (mSession == null) {
			mSession = new HarmonySessionHandle();
			serverHandle = new HarmonyServerHandle();
			if (ini.connectToServer(mServerAddress.getBytes(), mUserName.getBytes(), mPassword.getBytes(), serverHandle,
					null) != 0) {
				mSession = null;
				serverHandle = null;
				throw new IOException("LevelCellManager.getData(), connectToServer");
			}
			serverHandle.setTimeout(30000);

			mGlob = new HarmonyGLOBOBJ();
			if (mGlob.openSession(serverHandle, mSession, null) != 0) {
				mGlob = null;
				mSession = null;
				throw new IOException("LevelCellManager.openSession(), connectToServer");
			}
		}
	}

	final synchronized void disconnect() {
		// Closes only when all three handles are set, then clears them all so the next connect
		// opens a fresh session; otherwise it only prints a message.
		if ((mSession != null) && (mGlob != null) && (serverHandle != null)) {
			mGlob.closeSession(mSession, null);
			ini.disconnectFromServer(serverHandle, null);
			mGlob = null;
			mSession = null;
			serverHandle = null;
		} else {
			System.out.println("*** Error ***, unmatched connect/disconnect");
		}
	}

	/**
	 * Serializable GlobObjPath that keeps a reference to its manager, which is not serialized
	 */
	static class GlobObjPathSub extends GlobObjPath implements Serializable {
		private final transient LevelCellManager owner;

		GlobObjPathSub(LevelCellManager owner) {
			this.owner = owner;
		}
	}

	/**
	 * Dispatches on the cell's type; a cell that is neither first- nor second-level is ignored.
	 */
	public synchronized void deleteCell(AbstractLevelCell cell, boolean doNotDeleteTheCell) throws IOException {
		if (cell instanceof FirstLevelCell) {
			deleteFirstLevelCell((FirstLevelCell) cell, doNotDeleteTheCell);
		} else if (cell instanceof SecondLevelCell) {
			deleteSecondLevelCell((SecondLevelCell) cell, doNotDeleteTheCell);
		}
	}

	private synchronized void deleteFirstLevelCell(FirstLevelCell cell, boolean doNotDeleteTheCell) throws IOException {
		boolean deleted = false;

		// Equality is checked first. If that misses, a cell with the same name is accepted, so a
		// copy of a listed cell can still be deleted on the server; the listed cell of the same
		// language is then the one updated or removed here.
		if (!mFirstLevelCells.contains(cell)) {
			boolean found = false;
			for (int i = 0; i < mFirstLevelCells.size(); i++) {
				Object obj = mFirstLevelCells.elementAt(i);
				if (obj instanceof FirstLevelCell) {
					if (((FirstLevelCell) obj).getName().equals(cell.getName())) {
						found = true;
						// When the name matches but the language differs, found is still set and
						// the caller's own object remains the one used below.
						if (((FirstLevelCell) obj).getLanguage().equals(cell.getLanguage()))
							cell = (FirstLevelCell) obj;
					}
				}
			}

			if (!found) {
				throw new IOException("LevelCellManager.deleteFirstLevelCell()");
			}
		}
		connect();
		GlobObjPath globPath = new GlobObjPath();
		globPath.subPaths = new byte[2][];
		globPath.subPaths[0] = cell.getLanguage().getBytes();
		globPath.subPaths[1] = cell.getName().getBytes();
		// Two sub-paths with nLevels 1 list the language level, used to confirm the cell exists
		// before deleting.
		globPath.nLevels = 1;
		boolean exists = false;
		GlobObjList[] globList = new GlobObjList[1];
		int ret = mGlob.GetObjList(mSession, globPath, globList, null);
		// A failed listing closes the session before throwing, since no finally block does it
		// here.
		if (ret != 0) {
			disconnect();
			throw new IOException("LevelCellManager.deleteFirstLevelCell(), GetObjList");
		}
		GlobObjList listObjList = globList[0];
		if (listObjList.objs != null) {
			for (int i = 0; i < listObjList.objs.length; i++) {
				GlobObj tObj = listObjList.objs[i];
				String tObjName = new String(tObj.name);
				if (tObjName.equals(cell.getName())) {
					exists = true;
					break;
				}
			}
		}
		// A cell already gone on the server is dropped locally, but deleted stays false, so the
		// method still throws at the end.
		if (!exists) {
			mFirstLevelCells.removeElement(cell);
		} else {
			GlobObj globObj = new GlobObj();
			globObj.name = cell.getName().getBytes();
			globObj.selected = true;
			// With doNotDeleteTheCell true the server is asked to delete only the selection's
			// cache, and locally the cell stays but its cache is cleared; with false the cell is
			// removed from the list.
			globObj.cacheOnlySelected = doNotDeleteTheCell;
			GlobObjList globObjList[] = new GlobObjList[1];
			globObjList[0] = new GlobObjList();
			globObjList[0].path = globPath;
			globObjList[0].objs = new GlobObj[1];
			globObjList[0].objs[0] = globObj;
			globObjList[0].nElems = 1;
			if (mGlob.DelSelectedElements(mSession, globObjList[0], null) == 0) {
				deleted = true;
				if (doNotDeleteTheCell) {
					cell.removeCache();
				} else {
					mFirstLevelCells.removeElement(cell);
				}
			} else {
				System.out.println("DEL SELCTED failed");
			}
		}
		disconnect();
		if (!deleted) {
			throw new IOException("LevelCellManager.deleteFirstLevelCell()");
		}
	}

	/**
	 * Searches the loaded second-level cells with equals and hands the first match to the
	 * three-argument overload; if no loaded cell matches, nothing happens and no error is raised.
	 */
	private void deleteSecondLevelCell(SecondLevelCell cell, boolean doNotDeleteTheCell) throws IOException {
		FirstLevelCell firstCell = null;
		SecondLevelCell toDelete = null;
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			firstCell = (FirstLevelCell) mFirstLevelCells.elementAt(i);
			for (int j = 0; j < firstCell.size(); j++) {
				SecondLevelCell secCell = firstCell.getSecondLevelCell(j);
				if (secCell.equals(cell)) {
					toDelete = secCell;
					deleteSecondLevelCell(firstCell, toDelete, doNotDeleteTheCell);
					return;
				}
			}
		}
	}

	/**
	 * Returns false when the server delete succeeded and throws IOException when it failed. On
	 * success the parent cell's children are reloaded while the session is still open, so that
	 * reload reuses it.
	 */
	private boolean deleteSecondLevelCell(FirstLevelCell firstCell, SecondLevelCell secondCell,
			boolean doNotDeleteTheCell) throws IOException {
		try {
			connect();
			GlobObjPath globPath = new GlobObjPath();
			globPath.subPaths = new byte[2][];
			globPath.subPaths[0] = firstCell.getLanguage().getBytes();
			globPath.subPaths[1] = firstCell.getName().getBytes();
			globPath.nLevels = 2;
			GlobObj globObj = new GlobObj();
			globObj.name = secondCell.getName().getBytes();
			globObj.selected = true;
			globObj.cacheOnlySelected = doNotDeleteTheCell;
			GlobObjList globObjList = new GlobObjList();
			globObjList.path = globPath;
			globObjList.objs = new GlobObj[1];
			globObjList.objs[0] = globObj;
			globObjList.nElems = 1;
			System.out.println("deleteSecondLevelCell, " + new String(globPath.subPaths[0]) + "/"
					+ new String(globPath.subPaths[1]) + "/" + new String(globObj.name));
			int ret = mGlob.DelSelectedElements(mSession, globObjList, null);
			if (ret == 0) {
				// The session is still open here, so getSecondLevelCells reuses it and does not
				// close it; with loadAlways false it always reloads the parent's children.
				getSecondLevelCells(firstCell, false);
			}
			disconnect();
			if (ret != 0)
				throw new IOException("LevelCellManager.deleteSecondLevelCell(), DelSelectedElements");
		} catch (IOException e) {
			// Any IOException, from connect or from the failed delete, is rethrown as a new
			// IOException with a fixed message.
			throw new IOException("LevelCellManager.deleteFirstLevelCell()");
		}
		return false;
	}

	/**
	 * Prints, for one language, each loaded cell with its second- and third-level children, one
	 * tab of indent per level.
	 */
	public void dumpLevels(String aLanguage) {
		for (int i = 0; i < mFirstLevelCells.size(); i++) {
			FirstLevelCell cell = getCell(i);
			if (cell.getLanguage().equals(aLanguage)) {
				System.out.println("TopLevel: " + cell.getName());
				System.out.println(cell.getOutput());
				for (int k = 0; k < cell.size(); k++) {
					SecondLevelCell scell = cell.getSecondLevelCell(k);
					System.out.println("\t" + scell.getOutput());
					if (!scell.mThirdLevelCells.isEmpty()) {
						for (int m = 0; m < scell.mThirdLevelCells.size(); m++) {
							AbstractLevelCell tcell = scell.getThirdLevelCell(m);
							System.out.println("\t\t" + tcell.getOutput());
						}
					}
				}
			}
		}
	}

	/**
	 * Zips the selected global resources on the server and fetches the archive into the given location in a
	 * background thread
	 */
	public void archiveData(final String saveToDir, final String language, final int level, final String cell,
			final String cmr, final String freeformPath) {
		// Nothing happens when saveToDir is null; otherwise all work runs on a new thread and this
		// method returns at once.
		if (saveToDir != null) {
			Thread t = new Thread() {
				// The manager is held for the whole archive, so no browse or delete shares or closes its session.
				public void run() { synchronized (LevelCellManager.this) {
					try {
						File saveToFile;
						String saveToLocation;
						int ret;

						String archiveName = "";
						boolean renamed = false;

						VariusMainFrame.mVariusMainFrame.statusPanel
								.setStatusMessage(VariusResource.getString("Archiving VDP global resources to destination")
										+ saveToDir.toUpperCase() + " ...");

						// connect first
						connect();
						GlobObjPath globPath = new GlobObjPath();
						byte[][] aZippedData = new byte[1][];

						// saveToDir may be a directory or a full file path; for a file path the
						// part before the last separator is used as the download directory, so
						// "/tmp/out/a.zip" gives "/tmp/out".
						if (new File(saveToDir).isDirectory())
							saveToLocation = saveToDir;
						else
							saveToLocation = saveToDir.substring(0, saveToDir.lastIndexOf(File.separator));
						byte[] saveToDirByteArray = saveToLocation.getBytes();

						globPath.subPaths = new byte[1][];
						System.out.println("saveToDir::" + new String(saveToDirByteArray));

						// With no language, the environment level archives cmr/cell and the
						// environment object level cmr/freeformPath/cell. Any other level uses
						// nLevels 0. With a language, only that language is archived.
						if (language == null) {
							if ((level == VariusDoc.kEnvironmentLevel) || (level == VariusDoc.kEnvironmentObjLevel)) {
								if (level == VariusDoc.kEnvironmentLevel) {
									globPath.subPaths = new byte[2][];
									// If cell is null at the environment level, nLevels is not set
									// and both sub-paths stay empty.
									if (cell != null) {
										globPath.nLevels = 2;
										globPath.subPaths[0] = cmr.getBytes();
										globPath.subPaths[1] = cell.getBytes();
										System.out.println("Paremeters passed::{" + new String(globPath.subPaths[0])
												+ "," + new String(globPath.subPaths[1]) + "}");
									}
								} else if (level == VariusDoc.kEnvironmentObjLevel) {
									globPath.subPaths = new byte[3][];
									globPath.nLevels = 3;
									globPath.subPaths[0] = cmr.getBytes();
									globPath.subPaths[1] = freeformPath.getBytes();
									globPath.subPaths[2] = cell.getBytes();
								}
							} else {
								globPath.nLevels = 0;
							}
						} else {
							globPath.nLevels = 1;
							// The language must be in mLanguages; if it is not, indexOf gives -1
							// and elementAt throws, which the IOException handler does not catch,
							// though finally still disconnects.
							globPath.subPaths[0] = ((String) mLanguages.elementAt(mLanguages.indexOf(language)))
									.getBytes();
						}
						// ZipElement creates the archive on the server and puts its name in
						// aZippedData[0], which GetFile and the renames below use.
						ret = mGlob.ZipElement(mSession, globPath, aZippedData, null);
						archiveName = new String(aZippedData[0]);

						saveToFile = new File(saveToDir);

						// When saving to a file path, an existing file with the archive's name is
						// moved aside under a suffixed name so the download does not overwrite it;
						// renamed makes the end of the run move it back.
						if (!saveToFile.isDirectory()) {
							File fa = new File(new String(saveToDirByteArray) + File.separator + archiveName);
							File ff = new File(archiveName);
							System.out.println("fa:" + fa + "ff.exists()" + ff.exists());
							if (fa.exists() || ff.exists()) {
								// move an existing file of the same name aside while fetching the archive
								System.out.println("The rename continues");
								fa.renameTo(
										new File(new String(saveToDirByteArray) + File.separator + archiveName + "_"
												+ "C##$y"));
								archiveName = archiveName + "_C##$y";
								renamed = true;
								System.out.println("the new name F" + fa);
							}
						}

						System.out.println("result " + ret);

						// The archive is downloaded into the target directory only when zipping
						// succeeded.
						if (ret == 0)
							ret = mGlob.GetFile(mSession, saveToDirByteArray, aZippedData[0], null);

						// rename the fetched archive to the chosen file name, adding ".zip" if missing
						if (ret == 0) {
							if (!saveToFile.isDirectory()) { // if saveToDir is a complete file path
								String fileName = saveToFile.getName();
								if (fileName == null || fileName.trim().length() == 0) {
									JOptionPane.showMessageDialog(null, VariusResource.getString("ErrorString"));
									// Returning here still runs finally, which disconnects and
									// clears the status message.
									return;
								} else {
									String zipFileName = "";
									// A name already containing ".zip" is kept, otherwise ".zip"
									// is appended, so "backup" becomes "backup.zip"; getName holds
									// no separator, so the substring keeps the whole name.
									if (fileName.indexOf(".zip") != -1) { // file name contains .zip
										zipFileName = fileName.substring(fileName.lastIndexOf(File.separatorChar) + 1,
												fileName.length());
									} else {
										zipFileName = fileName + ".zip";
										zipFileName = zipFileName.substring(
												zipFileName.lastIndexOf(File.separatorChar) + 1,
												zipFileName.length());
									}
									File fetchedFile = new File(
											new String(saveToDirByteArray) + File.separator + new String(aZippedData[0]));
									fetchedFile.renameTo(new File(
											new String(saveToDirByteArray) + File.separator + zipFileName));
								}

							}
						}

						// The archive location is stored only after a successful download.
						if (ret == 0 && saveToDir != null)
							VDPDataStorageHandler.mVDPDataStorageHandler
									.saveArchivedPath(new String(saveToDirByteArray));
						if (renamed) {
							// restore the file that was moved aside
							File movedAside = new File(new String(saveToDirByteArray) + File.separator + archiveName);
							if (movedAside.exists()) {
								movedAside.renameTo(
										new File(new String(saveToDirByteArray) + File.separator + new String(aZippedData[0])));

							}
						}
					} catch (IOException ete) {
						ete.printStackTrace();
						VariusMainFrame.mVariusMainFrame.showError(VariusResource.getString("Cannot connect to server"));
					} finally {
						disconnect();
						VariusMainFrame.mVariusMainFrame.statusPanel.removeStatusMessage();
					}
				} }
			};
			t.start();
		}
	}

	/**
	 * Uploads a zip file and unpacks it on the server on a new thread; nothing happens when
	 * restoreToDir is null.
	 */
	public void restoreData(final VDPDataStorageHandler vdpDataStorageHandler, final String restoreToDir,
			final String zippedFile, final String cmrPath) {
		if (restoreToDir != null) {
			Thread thread = new Thread() {
				// The manager is held for the whole restore, so no browse or delete shares or closes its session.
				public void run() { synchronized (LevelCellManager.this) {
					try {
						VariusMainFrame.mVariusMainFrame.statusPanel.setStatusMessage(VariusResource
								.getString("Restoring global resources to location") + cmrPath + " ...");

						connect();
						// The uploaded file is then referenced by the same zippedFile name in
						// UnzipElement.
						int res = mGlob.PutFile(mSession, restoreToDir.getBytes(), zippedFile.getBytes(), null);
						if (res == 0) {
							GlobObjPath pathOfZippedFile[] = new GlobObjPath[1];
							res = mGlob.UnzipElement(mSession, zippedFile.getBytes(), null);
							if (res == 0) { // unzipped successfully
								System.out.println("RESTORED::");
							} else {
								if (res == -52) { // Invalid zip file format.
									vdpDataStorageHandler.displayInvalidFormatError();
								} else { // duplicate environment on the server
									String tempMessage = "Duplicate environment is found.Do you want to replace it?";
									int ans = JOptionPane.showConfirmDialog(VariusMainFrame.mVariusMainFrame,
											tempMessage, "Replace?", JOptionPane.OK_CANCEL_OPTION);
									// 0 is JOptionPane.OK_OPTION; cancelling leaves the server
									// unchanged.
									if (ans == 0) {
										// delete the existing objects, then unzip again
										int deleteRes = mGlob.GetArchiveObjPath(mSession, zippedFile.getBytes(),
												pathOfZippedFile, null);

										GlobObjList[] globList = new GlobObjList[1];
										GlobObjPath globPath = pathOfZippedFile[0];
										if (deleteRes == 0)
											deleteRes = mGlob.GetObjList(mSession, globPath, globList, null);

										if (deleteRes == 0)
											deleteRes = mGlob.DelSelectedElements(mSession, globList[0], null);

										res = mGlob.UnzipElement(mSession, zippedFile.getBytes(), null);
										if (res != 0)
											VariusMainFrame.mVariusMainFrame.showError(VariusResource.getString("The archive could not be restored."));
									}
								} // End of Duplicate env.
							} // End of Unzip
						}
					} catch (IOException ioe) {
						ioe.printStackTrace();
						VariusMainFrame.mVariusMainFrame.showError(VariusResource.getString("Cannot connect to server"));
					} finally {
						// The status message is cleared, the view refreshed and the session closed
						// on every path, including errors.
						VariusMainFrame.mVariusMainFrame.statusPanel.removeStatusMessage();
						vdpDataStorageHandler.refreshView();
						disconnect();
					}
				} }
			};
			thread.start();
		}

	}

	/**
	 * Returns the stored password, which is the default when the constructor received null.
	 */
	public String getPassword() {
		return mPassword;
	}
}
