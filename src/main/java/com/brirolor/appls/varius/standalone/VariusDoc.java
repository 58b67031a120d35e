/*
 * Keeps a Swing tree of connected servers, and the table beside it, in step with the data a
 * LevelCellManager fetches from each server. The tree has the levels root, server, language,
 * first-level cell and second-level cell; third-level cells appear only in the table. Selecting a
 * node starts a worker thread. In that thread, updateNode adds that node's children on demand,
 * then selectActionPerformed fills the table and the frame's counters. Both read the depth and the
 * names from the tokenized text of the selected path. Each server's manager is stored by server
 * key, and mLevelCellManager points to the active one. A refresh reconnects and merges the new
 * names into the existing nodes, and a polling thread drops servers that discovery no longer
 * finds.
 */
package com.brirolor.appls.varius.standalone;

import com.brirolor.appls.varius.model.AbstractLevelCell;
import com.brirolor.appls.varius.model.FileSize;
import com.brirolor.appls.varius.model.FirstLevelCell;
import com.brirolor.appls.varius.model.LevelCellManager;
import com.brirolor.appls.varius.model.SecondLevelCell;
import com.brirolor.appls.varius.model.TempLevelCell;
import com.brirolor.appls.varius.resource.VariusResource;
import com.brirolor.components.frames.discovery.FieryDiscovery;
import com.brirolor.harmony10.HarmonyAUTH;
import com.brirolor.harmony10.HarmonyDISCOV;
import com.brirolor.harmony10.HarmonyINIT;
import com.brirolor.harmony10.HarmonySERVER;
import com.brirolor.harmony_core.HarmonyDiscoveredFieryEx;
import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.HarmonyServerInfo;

import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree callbacks arrive on the Swing event thread, but fetching runs on worker threads. The
 * synchronized methods and the lock taken in the selection thread let only one connect, refresh or
 * selection use the shared manager at a time.
 */
public class VariusDoc implements TreeExpansionListener,
TreeSelectionListener {
    private Vector mTreeCellSelectionListeners;
    private Vector mServerListeners;
    /**
     * The manager of the server being worked on. connect replaces it with a fresh one, and
     * updateNode and selectActionPerformed swap it for the selected server's stored manager, so it
     * can be null after the root is selected.
     */
    LevelCellManager mLevelCellManager;
    private JTable mTable;
    /**
     * Server keys that the polling thread checks for reachability; addServer adds a key only once,
     * and removeServer and the polling thread remove it.
     */
    private Vector mServerList = new Vector();
    /**
     * A copy of the selected path in which the server component holds only the server key, so that
     * token 1 of its text is the key used in mServerLevelCellManagerTable.
     */
    private TreePath mCurrentPath;
    private HarmonyINIT mInit;
    private HarmonyAUTH mAuthClient;
    private HarmonySERVER mHarmonySERVER = new HarmonySERVER();
    /**
     * One connection handle shared by isPasswordRequired, verifyPassword, getServerName and
     * cleanUp; each connectToServer call re-targets it.
     */
    private HarmonyServerHandle mServerHandle;
    /**
     * The single access level used to open every LevelCellManager and to ask for and check
     * passwords.
     */
    private String mUserLevel = "admin";
    VariusResourcesTree mTree;
    /**
     * These levels equal the number of tokens in the path text when split on commas and brackets.
     * For example, "[root, k1, en, envA]" gives 4 tokens, which is kEnvironmentLevel.
     */
    public static final int kEnvironmentObjLevel = 5;
    public static final int kEnvironmentLevel = 4;
    public static final int kTypeLevel = 3;
    public static final int SERVER_LEVEL = 2;
    public static final int SERVERS_LEVEL = 1;
    /**
     * Means "nothing selected yet" in mCurrentLevelSelected, and "append at the end" as an insert
     * position.
     */
    private final int LAST_ELEMENT = -1;
    /**
     * Holds the token count of the last selection, or SERVERS_LEVEL for the root;
     * enableArchiveRestore decides the Restore state from it.
     */
    private int mCurrentLevelSelected = LAST_ELEMENT;
    /**
     * Maps each server key to the LevelCellManager that was connected for it; an entry is replaced
     * on every add or update of that server. When it becomes empty, the frame switches to its
     * no-server state.
     */
    private Hashtable mServerLevelCellManagerTable;
    /**
     * The cell the table currently shows: a first-level cell at level 4, the matching second-level
     * cell at level 5, otherwise null. It drives the Remove button and the remove-cache actions.
     */
    AbstractLevelCell mCurrentVDPCell = null;
    /**
     * Volatile so that stopPolling, called from another thread, is seen by the polling loop.
     */
    private volatile boolean mNeedPolling = true;
    /**
     * Key of the server in use. It is set on connect, re-read from the path by
     * getSelectedServerData and selectActionPerformed, and cleared when the root is selected.
     */
    String mCurrentServer;
    VariusMainFrame mFrame;
    /**
     * Result of the last isPasswordRequired call; verifyPassword returns true without asking the
     * server while this is false.
     */
    private boolean mNeedPassword;
    /**
     * The language whose node is selected, and null at every other level.
     */
    private String mSelectedType;
    public static JDialog statusPanel = null;
    /**
     * True only while a refresh that was asked to restore the tree is running. During that time,
     * nodes added by the merge methods are selected, and the finally block of that refresh sets it
     * back to false.
     */
    boolean restoreValue = false;

    /**
     * Registers this object as the tree's expansion and selection listener, so each selection in
     * the tree drives the loading and table code below.
     */
    public VariusDoc(VariusMainFrame aFrame, VariusResourcesTree aTree,
            JTable aTable) {
        mFrame = aFrame;
        mTree = aTree;
        mTree.addTreeExpansionListener(this);
        mTree.addTreeSelectionListener(this);

        mServerLevelCellManagerTable = new Hashtable();

        mTreeCellSelectionListeners = new Vector();
        mServerListeners = new Vector();
        mTable = aTable;
        mServerHandle = new HarmonyServerHandle();
        mInit = new HarmonyINIT();
        mAuthClient = new HarmonyAUTH();
    }

    /**
     * Builds a new LevelCellManager for the key and loads its first-level cells. Any IOException
     * gives false, and the new manager still stays in mLevelCellManager. Other exceptions are not
     * caught here.
     */
    private synchronized boolean connect(String aServerKey, String password) {
        boolean result = true;
        try {
            mLevelCellManager = new LevelCellManager(aServerKey,mUserLevel,password);
            mLevelCellManager.getFirstLevelCells();
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * Returns true only when both the connect and the tree merge succeed. Every exception from the
     * merge is swallowed and gives false, which refreshView answers by removing the server.
     * mCurrentServer changes only on success.
     */
    public synchronized boolean updateServer(String aServerKey, String password, String serverName) {
        boolean result = false;
        if (connect(aServerKey,password)) {
            try {
                updateTreeServerNode(aServerKey, serverName);
                mCurrentServer=aServerKey;
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Merges the freshly connected manager's languages into the children of an existing server
     * node in three passes: remove, add, then reload. Only language nodes that already have
     * children, or the one chosen for selection, are reloaded, so branches that were never opened
     * stay unloaded.
     */
    private synchronized void updateTreeServerNode(String aServerKey, String serverName) throws IOException {
        if (aServerKey == null) return;
        DefaultMutableTreeNode serverNode = mTree.getServerNode(aServerKey);
        if(serverNode != null)
            serverNode.setUserObject(serverName);

        // Replaces the stored manager for this key, so later selections read the data that was
        // just fetched.
        mServerLevelCellManagerTable.put(aServerKey, mLevelCellManager);
        // The node is collapsed at the end only when it was not expanded before the update.
        boolean expanded = mTree.isExpanded(serverNode);
        DefaultMutableTreeNode childNode = null;
        boolean found;
        
       
            
            //Remove Not found Language first
            for(int i=serverNode.getChildCount()-1;i>=0;i--) {
                // Walks the children from the last one down, so removing a node does not shift the
                // ones still to be visited. A language node is kept only if its text equals an
                // entry of mLanguages.
                childNode = (DefaultMutableTreeNode) serverNode.getChildAt(i);
                String preLang =(String)childNode.getUserObject();
                found=false;
                    for(int k=0;k<mLevelCellManager.mLanguages.size();k++)
                    {
                        String lang=(String)mLevelCellManager.mLanguages.elementAt(k);
                        if(lang.equals(preLang))
                        {
                            found=true;
                            break;
                        }
                    }
                if(!found)
                {
                    mTree.removeNode(childNode);
                }
            }
            
            // Holds the last language added in this merge while restoreValue is set, or an empty
            // string, which matches no language name.
            String toSelect="";
            //Then add new available Language
            for (int i = 0; i < mLevelCellManager.mLanguages.size(); i++) {
                // Each missing language is inserted at its index in mLanguages. For example, with
                // mLanguages [a, b, c] and children [a, c], b is inserted at index 1.
                String currLang = (String) mLevelCellManager.mLanguages.elementAt(i);
                found=false;
                for (int j = 0; j < serverNode.getChildCount(); j++) {
                    childNode = (DefaultMutableTreeNode) serverNode.getChildAt(j);
                    if(currLang.equals(childNode.getUserObject()))
                        found=true;
                }
                if(!found)
                {  
                    mTree.addObject(serverNode, currLang, i);
                    if(restoreValue) toSelect=currLang;
                }                
            } 
            
            // Reloads objects only for languages whose node already holds children or was just
            // added for selection, then merges their first-level cells into that node.
            for (int i = 0; i < mLevelCellManager.mLanguages.size(); i++) {
                String currLang = (String) mLevelCellManager.mLanguages.elementAt(i);
                found=false;
                for (int j = 0; j < serverNode.getChildCount(); j++) {
                    childNode = (DefaultMutableTreeNode) serverNode.getChildAt(j);
                    if(currLang.equals(childNode.getUserObject()))
                    {
                        if((childNode.getChildCount()>0) || toSelect.equals(currLang) )
                        {
                            mLevelCellManager.getObjectsForLanguage(currLang, false);
                            updateFirstLevelCells(currLang, childNode);
                        }
                    }
                }
            }
        // The merge may expand the server node, and this step restores the collapsed state it had
        // before.
        if(!expanded)
            mTree.collapse(serverNode);
      }
   
    
    /**
     * Merges the manager's first-level cells for one language into the children of its language
     * node. Nodes whose name is no longer listed are removed, missing names are added at their
     * list index, and nodes that were already opened are refreshed one level further down.
     */
    private void updateFirstLevelCells(String aCurrentLanguage, DefaultMutableTreeNode langNode) 
    {
        // verify FirstLevelCells
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(aCurrentLanguage);
        DefaultMutableTreeNode childNameNode;
        
        boolean found;
        
      //Remove Not found Cells first
        for(int i=langNode.getChildCount()-1;i>=0;i--) {
            // Iterates backwards so that removals do not skip siblings; a node survives only if
            // some first-level cell has exactly its name.
            childNameNode = (DefaultMutableTreeNode) langNode.getChildAt(i);
            String preCellName =(String)childNameNode.getUserObject();
            found=false;
                for(int k=0;k<firstLevelCells.size();k++)
                {
                    FirstLevelCell cell=(FirstLevelCell)firstLevelCells.elementAt(k);
                    if(cell.getName().equals(preCellName))
                    {
                        found=true;
                        break;
                    }
                }
            if(!found)
            {
                mTree.removeNode(childNameNode);
            }
        } 
        
        //Then add new available Cells
        for (int i = 0; i < firstLevelCells.size(); i++) {  
            // The inner search has no break, so found only records whether any child has this
            // name. A missing name is inserted at index i, its position in firstLevelCells.
            String environName=((FirstLevelCell)firstLevelCells.elementAt(i)).getName();
            found=false;
            for (int j = 0; j < langNode.getChildCount(); j++) {
                childNameNode = (DefaultMutableTreeNode) langNode.getChildAt(j);
                if(environName.equals(childNameNode.getUserObject()))
                    found=true;
            }
            if(!found)
            {
                mTree.addObject(langNode, environName, i);
                // When restoring, the new node is selected through its path, so it becomes the
                // current tree selection.
                if(restoreValue)
                    mTree.selectNode(((DefaultMutableTreeNode)langNode.getChildAt(i)).getPath());
            }
        }
        
      //Update SecondLevelCells of the expanded cells
        for (int i = 0; i < firstLevelCells.size(); i++) {  
            // Second-level data is refetched for every listed cell that has a node. Only
            // non-terminal cells whose node already has children are merged, so nodes that were
            // never expanded stay empty until they are selected.
            FirstLevelCell fcell=(FirstLevelCell)firstLevelCells.elementAt(i);
            String environName=fcell.getName();
            for (int j = 0; j < langNode.getChildCount(); j++) {
                childNameNode = (DefaultMutableTreeNode) langNode.getChildAt(j);
                if(environName.equals(childNameNode.getUserObject()))
                {
                    mLevelCellManager.getDynSecondLevelCells(fcell,false);
                    if(!fcell.isTerminal())
                    {
                        if(childNameNode.getChildCount()>0)
                        {
                            updateSecondLevelCells(fcell,childNameNode);
                        }
                    }                   
                }
            }
         }
        
      }
    
    /**
     * Merges a first-level cell's second-level cells into its node. A node is kept when any cell,
     * terminal or not, has its name, but only non-terminal cells get new nodes. If the cell has no
     * second-level list yet, nothing changes.
     */
    public void updateSecondLevelCells(FirstLevelCell fcell, DefaultMutableTreeNode envNode)
    {
        String objectName="";
        Vector secondLevelCells = fcell.mSecondLevelCells;
        boolean found;
        if(secondLevelCells==null) return;
        AbstractLevelCell fd = null;
        
        //Remove Not found SecondLevelCells first
        DefaultMutableTreeNode childNode;
        // Backwards walk, as in the other merges; children whose name matches no second-level cell
        // are removed.
        for(int i=envNode.getChildCount()-1;i>=0;i--) {
            childNode = (DefaultMutableTreeNode) envNode.getChildAt(i);
            String preCellName =(String)childNode.getUserObject();
            found=false;
                for(int k=0;k<secondLevelCells.size();k++)
                {
                    AbstractLevelCell cell=(SecondLevelCell)secondLevelCells.elementAt(k);
                    if(preCellName.equals(cell.getName()))
                    {
                        found=true;
                        break;
                    }
                }
            if(!found)
            {
                mTree.removeNode(childNode);
            }
        } 
        
       
      //AddNewCells    
        // Index among the non-terminal cells: only they have nodes.
        int nodeIndex = 0;
        // nodeIndex counts only the non-terminal cells seen so far. For example, with cells [A
        // terminal, B, C terminal, D], B is inserted at index 0 and D at index 1.
        for (int s = 0; s < secondLevelCells.size(); s++) {    
            fd =  (SecondLevelCell) secondLevelCells.elementAt(s);   
            objectName= fd.getName(); 
            found=false;
            for (int j = 0; j < envNode.getChildCount(); j++) {
                childNode = (DefaultMutableTreeNode) envNode.getChildAt(j);
                if(objectName.equals(childNode.getUserObject()))
                    found=true;
            }
            if(!found && !fd.isTerminal())
            {
                mTree.addObject(envNode, objectName, nodeIndex);
                if(restoreValue)
                    mTree.selectNode(((DefaultMutableTreeNode)envNode.getChildAt(nodeIndex)).getPath());
            } 
            if (!fd.isTerminal()) nodeIndex++;
        }
        
    }

    /**
     * Connects, then adds or merges the server node and records the key for polling. The key
     * becomes current only when the connect succeeds; on failure nothing in the tree changes and
     * false is returned.
     */
    public synchronized boolean addServer(String aServerKey, String password, String serverName) {
        boolean result = false;
        if (connect(aServerKey,password)) {
            addTreeServerNode(aServerKey, serverName);
            mCurrentServer=aServerKey;
            result = true;
          // The contains check keeps each key at most once, so polling reports a lost server only
          // once.
          if (!mServerList.contains(aServerKey))
                mServerList.add(aServerKey);
        }
        return result;
    }

    /**
     * Merges the new first-level names into the children of a language node while keeping their
     * order. Both lists are assumed to share one order: new names are inserted in front of the
     * next matching node, unmatched nodes are removed, and leftover names are appended. Each
     * inserted non-terminal cell gets its second-level nodes at once.
     */
    public void updateClassLevelNode(DefaultMutableTreeNode aClassNode,String aCurrentLanguage)
    {
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(aCurrentLanguage);
        int cellCount = firstLevelCells.size();
        DefaultMutableTreeNode childLanguageNode = null;
        DefaultMutableTreeNode childNameNode = null;
        // search for language node
        int langNodeChildrenCount = aClassNode.getChildCount();
        // Finds the child of the class node whose text equals the language. Without one, nothing
        // is merged.
        for (int i = 0; i < langNodeChildrenCount; i++) {
            DefaultMutableTreeNode curLanguage;
            curLanguage = (DefaultMutableTreeNode) aClassNode.getChildAt(i);
            if (((String) curLanguage.getUserObject()).equals(aCurrentLanguage)) {
                childLanguageNode = curLanguage;
                break;
            }
        }
        if (childLanguageNode == null)
            return; // no such language node

        // Read before the merge so that a language node that was collapsed is collapsed again at
        // the end.
        boolean expanded = mTree.isExpanded(childLanguageNode);
        String[] newFirstLevelEnvironNames = new String[cellCount];

        FirstLevelCell fd = null;
        for (int s = 0; s < cellCount; s++) {
            fd = (FirstLevelCell) firstLevelCells.elementAt(s);
            newFirstLevelEnvironNames[s] = fd.getName();
        }

        int environCount = newFirstLevelEnvironNames.length;
        int nodeCount = childLanguageNode.getChildCount();
        int inserted = 0;
        int nodeIndex = 0;
        int removed = 0;
        // Example: the nodes are [A, C, E] and the new names are [A, B, C, D]. A matches at k=0. C
        // matches at k=2, so B is inserted before it. E matches nothing, so it is removed. D is
        // appended after the loop, which gives [A, B, C, D].
        for (int i = 0; i < nodeCount; i++) {
            // The child index is shifted by the nodes inserted and removed so far, so it keeps
            // pointing at the i-th node of the original child list.
            // Example: after 2 inserts and 1 removal, original child 3 sits at index 4.
            childNameNode = (DefaultMutableTreeNode) childLanguageNode.getChildAt(i + inserted - removed);

            String nodeName = (String) childNameNode.getUserObject();
            // Once every new name has been matched or inserted, each node still left over is
            // removed.
            if (nodeIndex == cellCount){ // no more environments, remove the rest of the nodes
                mTree.removeNode(childNameNode);
                removed++;
            }else{
                int k;
                // The search starts at nodeIndex, so a name already passed cannot match again, and
                // the node order can only move forward through the list.
                for (k = nodeIndex; k < cellCount; k++) {
                    if (nodeName.equals(newFirstLevelEnvironNames[k])) {
                        // d counts the names inserted in this run, so each new node lands right
                        // after the previous one and ahead of the matched node.
                        int d = 0;
                        for (int j = nodeIndex; j < k; j++) {
                            FirstLevelCell fdd =(FirstLevelCell)firstLevelCells.elementAt(j);
                            String environName=fdd.getName();
                            // Inserted at i + inserted - removed + d, directly ahead of the
                            // matched node, with d counting the cells already inserted in this run.
                            DefaultMutableTreeNode environNode = mTree.addObject(childLanguageNode, environName,i+inserted-removed+d);                          
                            if(!fdd.isTerminal()){                        
                            
                                // Loads the second-level cells for the newly inserted cell, so
                                // that its node is created with its non-terminal children already
                                // in place.
                                mLevelCellManager.getSecondLevelCells(fdd,true);
                                for (int s = 0; s <(fdd.size()); s++) {    
                                    AbstractLevelCell fdds = fdd.getSecondLevelCell(s);
                                    String objectName=fdds.getName();  
                                    if(!fdds.isTerminal())
                                        mTree.addObject(environNode, objectName);
                                }
                            }
                            d++;
                        }
                        // Matching resumes after k, the position of the matched name, so the names
                        // up to k are never inserted twice.
                        inserted += d;
                        nodeIndex = k + 1;
                        break;
                    }
                }
                // Reaching cellCount means no remaining name equals this node's text, so the node
                // is removed.
                if (k == cellCount) { // no such environment
                    mTree.removeNode(childNameNode);
                    removed++;
                }
                // The second-level children of the node just handled are rebuilt here, and this
                // runs both when the node was matched and when it was removed.
                updateFirstLevelNode(childNameNode,aCurrentLanguage);
            }
        }

        // add the remaining new environments
        for (int i = nodeIndex; i < environCount; i++) {
            // Names after the last match, or all of them when the node had no children, are
            // appended with their second-level nodes.
            FirstLevelCell fdd =(FirstLevelCell)firstLevelCells.elementAt(i);
            String environName=fdd.getName();
            DefaultMutableTreeNode environNode = mTree.addObject(childLanguageNode, environName);                          
            if(!fdd.isTerminal()){                        
            
                mLevelCellManager.getSecondLevelCells(fdd,true);
                for (int s = 0; s <(fdd.size()); s++) {    
                    AbstractLevelCell fdds = fdd.getSecondLevelCell(s);
                    String objectName=fdds.getName();  
                    if(!fdds.isTerminal())
                        mTree.addObject(environNode, objectName);
                }
            }
        }

        if (!expanded)
            mTree.collapse(childLanguageNode);

    }

    /**
     * Rebuilds the second-level children of the node whose text equals a first-level cell name.
     * All existing children are removed, the cell's second-level cells are fetched again, and one
     * node is added for each non-terminal cell. Terminal cells and unknown names leave the node
     * untouched.
     */
    private void updateFirstLevelNode(DefaultMutableTreeNode aEnvironNode,String aCurrentLanguage) {
        String nodeNameEnv = (String) aEnvironNode.getUserObject();
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(aCurrentLanguage);
        int cellCount = firstLevelCells.size();

        FirstLevelCell fd = null;
        for (int s = 0; s < cellCount; s++) {
            fd = (FirstLevelCell) firstLevelCells.elementAt(s);
            if (fd.getName().equals(nodeNameEnv)) {
                if(fd.isTerminal()) continue;
                if(!fd.isTerminal()){
                    // Removes the children from the last one down, so each getChildAt index is
                    // still valid.
                    for (int i = aEnvironNode.getChildCount() - 1; i >= 0; i--) {
                        DefaultMutableTreeNode lastchild = (DefaultMutableTreeNode) aEnvironNode.getChildAt(i);
                        mTree.removeNode(lastchild);
                    }
                    mLevelCellManager.getSecondLevelCells(fd,true);
                    for (int s1 = 0; s1 <(fd.size()); s1++) {
                        AbstractLevelCell fdds = fd.getSecondLevelCell(s1);
                        String objectName=fdds.getName();
                        if(!fdds.isTerminal()){
                            mTree.addObject(aEnvironNode, objectName);
                            // Collapses the node after each added child, so the rebuilt node ends
                            // up collapsed.
                            mTree.collapse(aEnvironNode);
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds only an empty, collapsed language node; its cells are loaded later, when updateNode
     * handles a selection at kTypeLevel.
     */
    private void addClassLevelNode(DefaultMutableTreeNode serverNode, String aCurrentLanguage) {
        addLanguages(serverNode, aCurrentLanguage, LAST_ELEMENT);
    }

    /**
     * The index argument is not used, and the node is always appended.
     */
    private void addLanguages(DefaultMutableTreeNode serverNode, String aCurrentLanguage, int index) {
        DefaultMutableTreeNode childLanguageNode = mTree.addObject(serverNode, aCurrentLanguage);
        mTree.collapse(childLanguageNode);
    }

    /**
     * Appends one node per first-level cell under the language node without checking for existing
     * names. updateNode calls it only when getObjectsForLanguage returns true.
     */
    private void addFirstLevelNode(DefaultMutableTreeNode aEnvironNode,String aCurrentLanguage) {
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(aCurrentLanguage);
        if (firstLevelCells.size()>0 )
        {
            int cellCount = firstLevelCells.size();
            FirstLevelCell fd = null;
            for (int s = 0; s < cellCount; s++) {
                fd = (FirstLevelCell) firstLevelCells.elementAt(s);
                // add children nodes
                String environName=fd.getName();
                mTree.addObject(aEnvironNode, environName);
            }
        }
    }

    /**
     * Adds the non-terminal second-level cells of a first-level cell as children, skipping names
     * that already have a node, so selecting the same node again does not duplicate children.
     */
    private void addSecondLevelNode(DefaultMutableTreeNode aEnvironNode, FirstLevelCell fcell) {
        if(!fcell.isTerminal()){
            mLevelCellManager.getSecondLevelCells(fcell,true);
            for (int s = 0; s <(fcell.size()); s++) {
                AbstractLevelCell fd1 = fcell.getSecondLevelCell(s);
                String objectName=fd1.getName();                               
                if(!fd1.isTerminal()){
                    int i=0;
                    // look for an existing child node with the same name
                    if(aEnvironNode.getChildCount()>0){
                        // Stops at the first child whose text equals objectName. If i reaches the
                        // child count, no child matched and a node is added. For example, with
                        // children [x, y] and the name z, i ends at 2 and z is appended.
                        int jj=aEnvironNode.getChildCount();
                        while((i<jj) &&
                           (!(((String)(((DefaultMutableTreeNode)aEnvironNode.getChildAt(i)).getUserObject())).equals(objectName))))i++;
                    }
                    if(aEnvironNode.getChildCount()==i)mTree.addObject(aEnvironNode, objectName);
                }
            }
        }
    }

    /**
     * Builds a whole language branch in one go, with the language node, every first-level cell and
     * their non-terminal second-level cells. A language with no first-level cells gets no node at
     * all.
     */
    private void addClassLevelNode(DefaultMutableTreeNode serverNode, String aCurrentLanguage,
            int index) {
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(aCurrentLanguage);
        if (firstLevelCells.size()>0 ){
            DefaultMutableTreeNode childLanguageNode = null;
            // LAST_ELEMENT appends the language node; any other value is used as the child index.
            if (index == LAST_ELEMENT) {
                childLanguageNode = mTree.addObject(serverNode, aCurrentLanguage);
            } else
                childLanguageNode = mTree.addObject(serverNode, aCurrentLanguage, index);

            int cellCount = firstLevelCells.size();
            FirstLevelCell fd = null;

            for (int s = 0; s < cellCount; s++) {

                fd = (FirstLevelCell) firstLevelCells.elementAt(s);
                // add children nodes
                String environName=fd.getName();
                DefaultMutableTreeNode environNode = mTree.addObject(childLanguageNode, environName);
                if(!fd.isTerminal()){
                    mLevelCellManager.getSecondLevelCells(fd,true);
                    for (int x = 0; x <(fd.size()); x++) {
                        AbstractLevelCell fdd = fd.getSecondLevelCell(x);
                        String objectName=fdd.getName();
                        if(!fdd.isTerminal())
                            mTree.addObject(environNode, objectName);
                    }
                }
                // Each node is collapsed as soon as it is filled, so the new branch appears
                // closed.
                mTree.collapse(environNode);
            }
            mTree.collapse(childLanguageNode);
        }
    }

    /**
     * The tree node lookup alone decides this, so a server counts as added exactly while its node
     * exists.
     */
    public boolean isServerAdded(String aServerKey) {
        return mTree.getServerNode(aServerKey) != null;
    }

    /**
     * Stores the manager under the key. A new key gets a server node labelled with serverName, or
     * with the key when serverName is null, plus one empty language node per language. A known key
     * is merged in place, and if that merge throws IOException the server node is removed.
     */
    private void addTreeServerNode(String aServerKey, String serverName) {
        if (aServerKey == null) return;
        DefaultMutableTreeNode serverNode = mTree.getServerNode(aServerKey);
        // Removing the entry before putting the new one leaves exactly one manager per key.
        mServerLevelCellManagerTable.remove(aServerKey);
        mServerLevelCellManagerTable.put(aServerKey, mLevelCellManager);
        if (serverNode == null) {
            if(serverName!=null)
                serverNode = mTree.addObject(null,serverName);
            else serverNode = mTree.addObject(null, aServerKey);
            for (int i = 0; i < mLevelCellManager.mLanguages.size(); i++) {
                addClassLevelNode(serverNode, (String) mLevelCellManager.mLanguages.elementAt(i));
            }
            mTree.collapse(serverNode);
        } else {
            try{
                updateTreeServerNode(aServerKey, serverName); 
            }catch(IOException e)
            {
                mTree.removeNode(serverNode);
            }

        }

    }

    /**
     * Returns the index of the first child whose language comes later in mLanguages than
     * aLanguage, or LAST_ELEMENT when none does. For example, with mLanguages [a, b, c], children
     * [a, c] and aLanguage b, it returns 1.
     */
    private int getClassNodeInsertPosition(DefaultMutableTreeNode aServerNode,
            String aLanguage) {
        DefaultMutableTreeNode childNode;
        int position = LAST_ELEMENT;
        int currentIndex = mLevelCellManager.mLanguages.indexOf(aLanguage);
        for (int i = 0; i < aServerNode.getChildCount(); i++) {
            childNode = (DefaultMutableTreeNode) aServerNode.getChildAt(i);
            String currName = (String) childNode.getUserObject();
            int index2 = mLevelCellManager.mLanguages.indexOf(currName);
            if (index2 > currentIndex) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Removes whichever server mCurrentServer names, which is the key last set by a connect or a
     * selection.
     */
    public void removeCurrentServer() {
        removeServer(mCurrentServer);
    }

    /**
     * Removes the server's node, moves the selection to the root, and forgets its manager and
     * polling entry. When no managers are left, the frame is switched to its no-server state, even
     * if no node was found for the key.
     */
    final void removeServer(String aServerKey) {
        DefaultMutableTreeNode toRemove = mTree.getServerNode(aServerKey);
        if (toRemove != null) {
            mTree.removeNode(toRemove);
            mTree.selectRootNode();
            mServerLevelCellManagerTable.remove(aServerKey);
            mServerList.remove(aServerKey);
        }
        if (mServerLevelCellManagerTable.size() == 0 ){
            noServerConnected();
        }
    }

    /**
     * Expansion needs no action, because children are loaded when a node is selected rather than
     * when it is expanded.
     */
    public void treeExpanded(TreeExpansionEvent event) {
    }

    public void treeCollapsed(TreeExpansionEvent event) {
    }

    /**
     * Builds a copy of the selected path with the server key in place of the server's label, then
     * hands the loading to a worker thread. A cleared selection, with no current node, is ignored.
     */
    public void valueChanged(TreeSelectionEvent event) {
        DefaultMutableTreeNode node = mTree.getCurrentNode();
        if (node == null) return;
        TreePath eventPath = event.getPath();

        Object[] nodes = new Object[eventPath.getPathCount()];

        // the server node shows "name(key)"; keep only the key in the path
        for (int i = 0; i < eventPath.getPathCount(); i++) {
            // Component 1 is the server node. Its text is cut to the part between the parentheses,
            // so "Box(k1)" becomes "k1" in the copied path.
            if(i==1)
            {
                String pathReplace=(eventPath.getPathComponent(1).toString());
                pathReplace=pathReplace.substring(pathReplace.indexOf("(")+1, pathReplace.indexOf(")"));
                nodes[i]=new DefaultMutableTreeNode(pathReplace);
            }
            else nodes[i]=eventPath.getPathComponent(i);
        }

        // mCurrentPath is set by the thread below, so a later selection does not change it under
        // a running one.
        final TreePath selectedPath = new TreePath(nodes);
        // Captured as a final value, so the thread can compare it with the tree's selection when
        // it gets the lock.
        final DefaultMutableTreeNode selectedNode = node;
        final VariusMainFrame mainFrame = mFrame;

        // The server fetch runs off the event thread; the status message is always cleared and the
        // scroll bar reset in finally, even when the fetch throws. One selection or refresh runs at
        // a time, and a selection that a later one has replaced is skipped.
        new Thread() {
            public void run() { synchronized (VariusDoc.this) {
                // If the user selected another node while this thread waited for the lock, this
                // run stops, and the newer selection's thread does the work.
                if (mTree.getCurrentNode() != selectedNode) return;
                mCurrentPath = selectedPath;
                try {
                    mainFrame.statusPanel.
                    setStatusMessage(VariusResource.getString("Retrieving data for") + (String) selectedNode.getUserObject() + " ... ");
                    // Order matters here. updateNode fetches data and adds children,
                    // selectActionPerformed builds the table from that data and sets
                    // mCurrentLevelSelected, and enableArchiveRestore reads that level.
                    updateNode(selectedNode);
                    selectActionPerformed();
                    enableArchiveRestore();
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    mainFrame.statusPanel.removeStatusMessage();
                    mTree.setScrollBarAt(0);
                }


            } }
        }.start();
    }

    /**
     * Fetches the data the selected level needs and adds tree children. Nothing is loaded for the
     * root or for a server node. At level 3 the language's objects are loaded, at level 4 a cell's
     * second-level cells, and at level 5 a second-level cell's third-level cells, which get no
     * tree nodes.
     */
    final void updateNode(DefaultMutableTreeNode selectednode) {
        String currentPathString = mCurrentPath.toString();
        String env, lng, cellname;
        StringTokenizer st = new StringTokenizer(currentPathString, ",[]");
        // countTokens does not consume tokens, so st can still be used by getToken at level 5.
        // Example: "[root, k1, en]" counts 3 tokens, so the language branch runs.
        int cur = st.countTokens();
        if (cur == SERVERS_LEVEL)
            return; // root level

        // Switches the active manager to the one stored for the selected server key; this also
        // re-reads mCurrentServer from the path.
        mLevelCellManager = getSelectedServerData();

        if (cur == kTypeLevel) {
            try {
                lng = getLanguage(currentPathString);
                // Every exception at this level, from loading or from adding nodes, is reported to
                // the user as a connection error.
                if (mLevelCellManager.getObjectsForLanguage(lng,true))
                    addFirstLevelNode(selectednode, lng);
            } catch (Exception e) {
                showError(VariusResource.getString("Cannot connect to server"));
            }
        } else if (cur == kEnvironmentLevel) { //get 2nd level data
            // getCell(env, true) fetches the cell again from the server, and its second-level
            // cells are refreshed before nodes are added.
            env = getEnvironment(currentPathString);
            FirstLevelCell fcell = mLevelCellManager.getCell(env,true);
            // A cell no longer listed is reported by selectActionPerformed.
            if (fcell == null) return;
            mLevelCellManager.getDynSecondLevelCells(fcell,false);
            addSecondLevelNode(selectednode,fcell);
        } else if (cur == kEnvironmentObjLevel) {
            env = getEnvironment(currentPathString);
            // Token 4 of the path is the second-level cell's name, trimmed because tokens keep the
            // space that follows each comma.
            cellname = getToken(st, 4);
            if (cellname != null)
                cellname = cellname.trim();
            FirstLevelCell fcell = mLevelCellManager.getCell(env,true);
            // Loads the third-level cells of the named second-level cell; selectActionPerformed
            // then reads them into the table.
            mLevelCellManager.getThirdLevelCells(fcell, cellname);
        }
    }

    public void refreshView() {
        refreshView(false);
    }

    /**
     * Reconnects to the current server on a worker thread and merges the result into its node.
     * When refreshTree is true, newly added nodes are selected during the merge. If the connection
     * fails, the server is removed; if anything else throws, an error is shown. Without a current
     * server, nothing happens.
     */
    public void refreshView(boolean refreshTree) {
        
        if(mCurrentServer==null) return;
        // Set before the thread starts, so the merge methods see it, and reset in the thread's
        // finally block.
        restoreValue=refreshTree;
        FieryDiscovery discovery=null;
        StringBuffer name;
        try {
            discovery = VariusMainFrame.getFieryDiscovery();
            // The label is built as "name(key)", for example "Box(k1)". It becomes the server
            // node's text through updateServer, which is the form valueChanged parses. If building
            // it throws, the discovery server name is used on its own.
            name = new StringBuffer(getServerName(mCurrentServer));
            name.append("(").append(mCurrentServer).append(")");
        } catch (Exception ce)
        {   name = new StringBuffer(discovery.getServerInfo(mCurrentServer).getServerName());
        }  
        final String serverName=name.toString();
        final VariusMainFrame mainFrame = mFrame;
        new Thread() {
            public void run() {
                    try {
                        mainFrame.statusPanel.setStatusMessage(new StringBuffer(VariusResource.getString("Refreshing"))
                        .append(serverName).append(" ... ").toString());
                        // The password comes from the manager stored for the selected path's
                        // server, so a refresh reconnects with the credentials used before.
                        boolean connected=updateServer(mCurrentServer, getSelectedServerData().getPassword(),serverName);
                        if(!connected){
                            removeServer(mCurrentServer);
                        }
                      } catch (Exception e) {
                        showError(VariusResource.getString("Cannot connect to server"));
                    } finally {
                        mainFrame.statusPanel.removeStatusMessage();
                        // Cleared whether the refresh succeeded or not, so later selections and
                        // merges do not select new nodes.
                        restoreValue=false;
                    }
            }
        }.start();
    }

    /**
     * Returns the stored manager for the server named in the current path, or null when nothing is
     * selected or the key has no manager. As a side effect, it sets mCurrentServer to the path's
     * trimmed token 1.
     */
    public LevelCellManager getSelectedServerData() {
        if (mCurrentPath == null) return null;

        String currentPathString = mCurrentPath.toString();

        StringTokenizer st = new StringTokenizer(currentPathString, ",[]");
        // Token 1 is the server key. At the root the path has one token, so getToken returns null.
        mCurrentServer = getToken(st, 1);
        if (mCurrentServer != null)
            mCurrentServer = mCurrentServer.trim();
        if (mServerLevelCellManagerTable.get(mCurrentServer) != null)
            return (LevelCellManager) mServerLevelCellManagerTable.get(mCurrentServer);
        else
            return null;
    }

    /**
     * Fills the table and the frame's counters for the selected level, from data that updateNode
     * has already loaded. It also records the level and which cell is current. At levels 4 and 5,
     * if the cell is gone from the server, the user is sent back to the root.
     */
    final synchronized void selectActionPerformed() {
        String lng, env;
        // Cleared first so that cellSelected disables Remove, unless a level below sets a cell
        // again.
        mCurrentVDPCell = null;

        VariusTableDataModel model = (VariusTableDataModel) mTable.getModel();

        String currentPathString = mCurrentPath.toString();

        StringTokenizer st = new StringTokenizer(currentPathString, ",[]");
        // Runs with the cell cleared, so Remove starts disabled at every level; Server actions are
        // enabled here and turned off again only at the root.
        cellSelected();
        serverSelected(true);
        int cur = st.countTokens();
        mFrame.hideTotalSize(false);
        // At the root, the server state is cleared and the table is left empty. The object count
        // is the number of connected servers, and the total size is hidden.
        if (cur <= SERVERS_LEVEL) { // Top level table

            mCurrentServer = null;
            mLevelCellManager = null;
            serverSelected(false);
            // The root table has no rows; getRootLevelTableData always returns an empty vector.
            Vector v= getRootLevelTableData();
            model.setModelData(v);
            mFrame.setNumberOfObjects(mServerLevelCellManagerTable.size());
            mFrame.hideTotalSize(true);

            // Recorded as SERVERS_LEVEL, so Restore is disabled when enableArchiveRestore runs
            // right after.
            mCurrentLevelSelected = SERVERS_LEVEL;
            enableArchiveRestore();
        } else {
            mCurrentServer = getToken(st, 1);
            if (mCurrentServer != null)
                mCurrentServer = mCurrentServer.trim();
            // The token count itself becomes the recorded level for every level from 2 up.
            mCurrentLevelSelected = cur;
            mLevelCellManager = (LevelCellManager) mServerLevelCellManagerTable.get(
                    mCurrentServer);
            if (cur == SERVER_LEVEL) { // Server Level Table
                try{
                    // A failure to update the languages is ignored, and the table is then built
                    // from the languages already known.
                    mLevelCellManager.updateLanguages();                         
                }catch(Exception e){                 
                }
                // One row per language; the count shown is the number of languages, and the total
                // is the manager's overall total.
                Vector v = getServerLevelTableData();
                model.setModelData(v);
                mFrame.setNumberOfObjects(v.size());
                mFrame.setTotalSize(mLevelCellManager.getTotal());
                mSelectedType = null;
            } else { // cur > 2
                // Rows are the language's first-level cells. The count and total come from the
                // manager for that language, and the language is remembered for getSelectedType.
                if (cur == kTypeLevel) { // Type Level Table
                    lng = getLanguage(currentPathString);
                    Vector v = getTypeLevelTableData(lng);
                    model.setModelData(v);
                    mFrame.setNumberOfObjects(mLevelCellManager.size(lng));
                    mFrame.setTotalSize(mLevelCellManager.getTotal(lng));
                    mSelectedType = lng;
                } else if (cur == kEnvironmentLevel) { // Environment Level Table
                    // Counts start at zero, so they stay zero when the cell cannot be found.
                    mFrame.setNumberOfObjects(0);
                    mFrame.setTotalSize(new FileSize(0));
                    lng = getLanguage(currentPathString);
                    env = getEnvironment(currentPathString);
                    Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(lng);
                    FirstLevelCell fd = null;
                    mSelectedType = null;
                    for (int i = 0; i < firstLevelCells.size(); i++) {
                        fd = (FirstLevelCell) firstLevelCells.elementAt(i);
                        // The cached list is searched first, and getCell then fetches the cell
                        // again. A null from getCell means the server no longer has it, so the
                        // node is removed.
                        if (env.equals(fd.getName())) {
                            mCurrentVDPCell = mLevelCellManager.getCell(env,true);
                            if(mCurrentVDPCell!=null)
                            {
                                model.setModelData(getEnvironLevelTableData());
                                cellSelected();
                                mFrame.setNumberOfObjects(mCurrentVDPCell.size());
                                mFrame.setTotalSize(mCurrentVDPCell.getTotalSize());
                            }
                            else
                            {
                                removeCurrentNode();
                                mTree.selectRootNode();
                                showError(VariusResource.getString(
                                "The environment was deleted from the server. The information is no longer available"));
                            }
                            return;
                        }
                    }
                    // When the name is not in the cached list at all, the node is kept and only
                    // the root is selected.
                    mTree.selectRootNode();
                    showError(VariusResource.getString(
                    "The environment was deleted from the server. The information is no longer available"));
                    return;
                } else if (cur == kEnvironmentObjLevel) { // Environment Object Level Table
                    mFrame.setNumberOfObjects(0);
                    mFrame.setTotalSize(new FileSize(0));
                    mSelectedType = null;
                    lng = getLanguage(currentPathString);
                    env = getEnvironment(currentPathString);
                    // A second tokenizer is needed because getToken(st, 1) above already used up
                    // st's first two tokens.
                    StringTokenizer t = new StringTokenizer(
                            currentPathString, ",[]");

                    String cellname = getToken(t, 4);
                    if (cellname != null)
                        cellname = cellname.trim();
                    Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(lng);

                    FirstLevelCell firstLevelCell = null;
                    for (int i = 0; i < firstLevelCells.size(); i++) {
                        firstLevelCell = (FirstLevelCell) firstLevelCells.elementAt(i);
                        if (env.equals(firstLevelCell.getName())) {
                            mCurrentVDPCell = mLevelCellManager.getCell(env,true);
                            if(mCurrentVDPCell!=null)
                            {
                                firstLevelCell = (FirstLevelCell) mCurrentVDPCell;
                                // Searches the first-level cell's second-level cells for the name
                                // in path token 4. If none matches, the table is not updated and
                                // the counts stay at zero.
                                for (int j = 0; j < mCurrentVDPCell.size(); j++) {
                                    AbstractLevelCell fcell = firstLevelCell.getSecondLevelCell(j);
                                    if (fcell.getName().equals(cellname)) {
                                        mCurrentVDPCell = fcell;
                                        model.setModelData(getEnvironObjLevelTableData());
                                        cellSelected();
                                        mFrame.setNumberOfObjects(mCurrentVDPCell.size());
                                        mFrame.setTotalSize(mCurrentVDPCell.getTotalSize());
                                        return;
                                    }
                                }
                                return;  
                            }
                            else
                            {
                                removeCurrentNode();
                                mTree.selectRootNode();
                                showError(VariusResource.getString(
                                "The environment was deleted from the server. The information is no longer available"));
                            }
                            return;                  
                            
                        }
                    }
                    mTree.selectRootNode();
                    showError(VariusResource.getString(
                    "The environment was deleted from the server. The information is no longer available"));
                    return;
                }
            }
         }
    }
    
    /**
     * The parent is read before the current node is removed. If the shown cell is a first-level
     * cell and its language node has no children left, that node is removed too.
     */
    public void removeCurrentNode() {
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) mTree.getCurrentNode().getParent();
        mTree.removeCurrentNode();
        if (mCurrentVDPCell instanceof FirstLevelCell) {
            if(parent.getChildCount()==0){
                mTree.removeNode(parent);
            }
        }
        
    }

    /**
     * Runs the "Remove Cache" action on a worker thread. For a second-level cell whose parent
     * node's text contains "ff", no delete is made here, and removeCacheSource runs afterwards
     * instead. Any other cell is deleted with the flag set to true, and its node stays. An
     * IOException is treated as the cell having been deleted on the server.
     */
    public void removeCache() {
        final VariusMainFrame mainFrame = mFrame;
        new Thread() {
            public void run() {
                boolean ripOnlyException=false;
                try {
                    mainFrame.statusPanel.setStatusMessage(VariusResource.getString(
                            "Performing \"Remove Cache\" on") +
                            mCurrentVDPCell.getName() + " ... ");
                    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) mTree.getCurrentNode().getParent();
                    
                    if(mCurrentVDPCell instanceof SecondLevelCell
                            && ((String)parent.getUserObject()).indexOf("ff")!=-1){
                        ripOnlyException=true;
                    }else{
                        mLevelCellManager.deleteCell(mCurrentVDPCell,true);
                    }
                } catch (IOException e) {
                    // The node is removed only on failure; on success it stays, because only the
                    // cache was asked to go.
                    removeCurrentNode(); 
                    mTree.selectRootNode();
                    showError(VariusResource.getString(
                            "The environment was deleted from the server. The information is no longer available"));
                } finally {
                    mainFrame.statusPanel.removeStatusMessage();
                    // Runs after the status message is cleared, so the follow-up action can show
                    // its own message.
                    if(ripOnlyException) {
                        removeCacheSource();
                    }
                }

            }
        }.start();


    }


    /**
     * Deletes the shown cell with the flag set to false on a worker thread. The node is removed
     * and the root selected both on success and when the server reports an IOException.
     */
    public void removeCacheSource() {
        final VariusMainFrame mainFrame = mFrame;
        new Thread() {
            public void run() {
                try {
                    mainFrame.statusPanel.setStatusMessage(VariusResource.getString(
                            "Performing \"Remove Cache and Source\" on") +
                            mCurrentVDPCell.getName() + " ... ");
                    mLevelCellManager.deleteCell(mCurrentVDPCell, false);
                    removeCurrentNode();
                    mTree.selectRootNode();
                } catch (IOException e) {
                    removeCurrentNode(); 
                    mTree.selectRootNode();
                    showError(VariusResource.getString(
                            "The environment was deleted from the server. The information is no longer available"));
                } finally {
                    mainFrame.statusPanel.removeStatusMessage();
                }

            }
        }.start();


    }
    
    
    
    /**
     * Path token 2, trimmed, is the language name. Example: "[root, k1, en]" gives "en".
     */
    private String getLanguage(String currentPathString) {
        StringTokenizer t1 = new StringTokenizer(currentPathString, ",[]");
        return getToken(t1, 2).trim();
    }

    /**
     * Path token 3, trimmed, is the first-level cell name. It is null when the path is shorter
     * than four tokens.
     */
    private String getEnvironment(String currentPathString) {
        StringTokenizer t1 = new StringTokenizer(currentPathString, ",[]");
        String environ = getToken(t1, 3);
        if (environ != null)
            environ = environ.trim();
        return environ;
    }

    /**
     * The type is matched without regard to case. Any other type, or no selection, returns null.
     */
    public String getCurrentSelected(String currentType) {
        if (currentType.equalsIgnoreCase("language")) {
            if (mCurrentPath != null)
                return getLanguage(mCurrentPath.toString());
        } else if (currentType.equalsIgnoreCase("environment")) {
            if (mCurrentPath != null)
                return getEnvironment(mCurrentPath.toString());
        }
        return null;
    }

    /**
     * Returns the token at index, or null if the index lies outside the tokens still left. It
     * consumes index + 1 tokens, so a tokenizer should not be used for a second lookup. Example:
     * for "[root, k1, en]", index 2 gives " en", with the space that callers trim away.
     */
    private String getToken(StringTokenizer tokenizer, int index) {
        if ((index < 0) || (index > tokenizer.countTokens() - 1))
            return null;
        for (int i = 0; i < index; i++)
            tokenizer.nextToken();
        return tokenizer.nextToken();
    }

    private Vector getRootLevelTableData() {
        return new Vector();

    }

    /**
     * Builds one TempLevelCell per language. A language with no first-level cells loaded takes its
     * row from the manager; otherwise the row is made from the source and cache totals, with 0 for
     * the last value. Without a manager, the table is empty.
     */
    private Vector getServerLevelTableData() {
        Vector result = new Vector();
        if(mLevelCellManager==null) return result;
        for (int i = 0; i < mLevelCellManager.mLanguages.size(); i++) {
            String lng =(String) mLevelCellManager.mLanguages.elementAt(i);
            TempLevelCell tempData=null;
            if(mLevelCellManager.getFirstCellsByLanguage(lng).size()==0)     
                tempData=mLevelCellManager.getTempLevelCell(lng);
            else{
                tempData = new TempLevelCell(lng,
                        mLevelCellManager.getTotalSource(lng).getFileSize(),
                        mLevelCellManager.getTotalCache(lng).getFileSize(), 0L);
            }
            result.addElement(tempData);
        }
        return result;
    }

    /**
     * Copies the language's first-level cells into a new vector, which becomes the table model's
     * data.
     */
    private Vector getTypeLevelTableData(String language) {
        Vector otherLevelCells = new Vector();
        
        Vector firstLevelCells = mLevelCellManager.getFirstCellsByLanguage(language);
        if (firstLevelCells.size()>0){
            FirstLevelCell fd = null;
            for (int i = 0, cellCount = firstLevelCells.size(); i < cellCount; i++) {
                fd = (FirstLevelCell) firstLevelCells.elementAt(i);
                otherLevelCells.addElement(fd);
            }
            return otherLevelCells;
        }
        return otherLevelCells;
    }

    /**
     * Rows are the second-level cells of mCurrentVDPCell. selectActionPerformed calls this only
     * after setting that field to a first-level cell, so the cast holds.
     */
    private Vector getEnvironLevelTableData() {
        Vector envLvlData = new Vector();
        if (mLevelCellManager != null && mCurrentVDPCell != null) {
            for (int i = 0; i < mCurrentVDPCell.size(); i++)
                envLvlData.addElement(((FirstLevelCell) mCurrentVDPCell).getSecondLevelCell(i));

            return envLvlData;
        }
        return envLvlData;
    }

    /**
     * Rows are the third-level cells of the current second-level cell; any other kind of cell
     * gives an empty table.
     */
    private Vector getEnvironObjLevelTableData() {
        Vector envObjLvlData = new Vector();
        if (mLevelCellManager != null && mCurrentVDPCell != null) {
            if (!(mCurrentVDPCell instanceof SecondLevelCell))
                return envObjLvlData;
            for (int i = 0; i < mCurrentVDPCell.size(); i++)
                envObjLvlData.addElement(
                        ((SecondLevelCell) mCurrentVDPCell).getThirdLevelCell(i));

            return envObjLvlData;
        }

        return envObjLvlData;

    }

    /**
     * Restore is disabled only at the root and before any selection, and enabled at every other
     * level. Example: level 3 falls through to the last branch and enables it, while level 1
     * disables it.
     */
    final void enableArchiveRestore() {
        if ((mCurrentLevelSelected == kEnvironmentLevel) ||
                (mCurrentLevelSelected == kEnvironmentObjLevel)) {
            mFrame.enableRestore(true);
        } else if ((mCurrentLevelSelected == SERVERS_LEVEL) ||
                (mCurrentLevelSelected == SERVER_LEVEL) ||
                (mCurrentLevelSelected == LAST_ELEMENT )) {
            if (mCurrentLevelSelected == SERVER_LEVEL)
                mFrame.enableRestore(true);
            else
                mFrame.enableRestore(false);
        } else
            mFrame.enableRestore(true);
    }

    /**
     * Enables Remove only for a cell marked deletable. A second-level cell under a language node
     * named "VIPP" is never removable.
     */
    private void cellSelected() {
        if(mCurrentVDPCell==null)
        {
            mFrame.enableRemove(false);
            return;
        }
        if (mCurrentVDPCell.isDeletable()) {
            mFrame.enableRemove(true);
        } else
            mFrame.enableRemove(false);
        if (mCurrentVDPCell instanceof SecondLevelCell) {
            TreePath parentPath1 = null;
            try {
                // The parent of the parent of a level-5 path ends at the language node. Any
                // exception, such as a path that is too short or a user object that is not a
                // String, leaves the setting made above.
                parentPath1 = mCurrentPath.getParentPath().getParentPath();
                Object parentNode1 = parentPath1.getLastPathComponent();
                if (parentNode1 instanceof DefaultMutableTreeNode) {

                    String name = (String)
                    ((DefaultMutableTreeNode) parentNode1).getUserObject();
                    if (name.equals("VIPP"))
                        mFrame.enableRemove(false);
                }
            } catch (Exception e) {
            }
        }
    }

    private void serverSelected(boolean selected) {
        mFrame.serverSelected(selected);
    }

    private void noServerConnected() {
        mFrame.noServerConnected();
    }

    /**
     * Depends on the handle that isPasswordRequired connected, and on the flag it stored; a server
     * return code of 0 means the password was accepted.
     */
    public boolean verifyPassword(String password) {
        if (!mNeedPassword) return true;

        int result =
            mAuthClient.verifyPassword(mServerHandle, mUserLevel.getBytes(),
                    password.getBytes(), null);

        return result == 0;
    }

    /**
     * Connects the shared handle to the server and asks whether the single access level needs a
     * password. A non-zero connect result becomes an IOException, and the answer is kept for
     * verifyPassword.
     */
    public boolean isPasswordRequired(String serverKey) throws IOException {
        int result = mInit.connectToServer(serverKey.getBytes(), null, null, mServerHandle, null);

        if (result != 0)
            throw new IOException("Error connecting to server");
        // The call takes parallel arrays: one access level, its count, and a one-element output
        // array for the answer.
        byte[][] accessLevels = new byte[1][0];
        int[] numAccessLevels = new int[1];
        numAccessLevels[0] = 1;
        boolean[] needPassword = new boolean [1];
        accessLevels[0] = mUserLevel.getBytes();
        mAuthClient.needPassword(mServerHandle, accessLevels, needPassword , numAccessLevels, null);

        mNeedPassword = needPassword[0];
        return mNeedPassword;


    }

    /**
     * Disconnects the shared handle once and drops mInit, so a second call does nothing. After
     * that, getServerName hits the null mInit, catches the exception and returns null.
     */
    public void cleanUp() {
        if (mInit != null) {
            mInit.disconnectFromServer(mServerHandle, null);
            mInit = null;
        }
    }

    final void showError(String msg) {
        mFrame.showError(msg);
    }

    public String getCurrentServer() {
        return mCurrentServer;
    }

    public int getCurrentSelectedLevel() {
        return mCurrentLevelSelected;
    }

    public String getSelectedType() {
        return mSelectedType;
    }

    public String getCurrentVDPCell() {
        if (mCurrentVDPCell == null) return null;
        return mCurrentVDPCell.getName();
    }

    public String getCurrentServerName() {
        return VariusMainFrame.getFieryDiscovery().getServerInfo(mCurrentServer).getServerName();
    }

    /**
     * Connects the shared handle to aKey, ignoring the connect result, and asks for server info. A
     * non-zero info result gives an empty string, and any exception gives null. The name bytes are
     * decoded with the platform's default charset.
     */
    public String getServerName(String aKey) {
        try {
            HarmonyServerInfo[] arr = new HarmonyServerInfo[1];
            mInit.connectToServer(aKey.getBytes(), null, null, mServerHandle, null);
            int res = mHarmonySERVER.getInfo(mServerHandle, arr, null);
            if (res != 0) return "";
            else {
                return new String(arr[0].name);
            }
        } catch (Exception e) {
           return null;
        }

    }

    /**
     * Reads the name from the main frame's discovery object. Any failure is printed, and an empty
     * string is returned.
     */
    public String getDiscoveryServerName(String aKey) {
        String serverNm = "";
        try {
            serverNm = VariusMainFrame.getFieryDiscovery().getServerInfo(aKey).getServerName();
        } catch (Exception e) {
           e.printStackTrace();
        }
        return serverNm;
    }


    /**
     * Starts a low-priority background thread that checks the servers in mServerList every ten
     * seconds until stopPolling is called.
     */
    public void startPolling() {
        Thread t = new PollingThread(this);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    /**
     * The loop ends only after its current pass and sleep finish, since the flag is checked just
     * once per cycle.
     */
    public void stopPolling() {
        mNeedPolling = false;
    }

    /**
     * A server counts as running only when the discovery call, run with the key as both key
     * arguments, returns 0 and finds exactly one match. Any exception is printed and counts as not
     * running.
     */
    public boolean isServerRunning(String aKey) {

        HarmonyDISCOV hd=null;
        int timeout = 10;
        HarmonyDiscoveredFieryEx[][] infoExArray = new HarmonyDiscoveredFieryEx[1][];
        int[] foundCount = new int[1];

        boolean isRunning = false;
        byte[] bkey = aKey.getBytes();
        byte[] bkey1 = aKey.getBytes();
        try {
            hd = new HarmonyDISCOV();
            if ((hd.getFieryList(timeout, -1, bkey, bkey1, null, null, infoExArray, foundCount, null) == 0) &&
                (foundCount[0] == 1)) {
                isRunning = true;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
        return isRunning;
    }


    /**
     * Kept static and given the document explicitly, so it reads the document's fields and calls
     * its methods from outside the Swing event thread.
     */
    static class PollingThread extends Thread {
        private final VariusDoc doc;

        PollingThread(VariusDoc aDoc) {
            doc = aDoc;
        }

        public void run() {
            // The volatile flag is checked once per cycle, so stopPolling ends the loop after the
            // current pass and sleep.
            while (doc.mNeedPolling) {
               // Walks from the end, so removing a lost key does not shift the keys still to be
               // checked.
               for (int i = doc.mServerList.size() - 1; i >= 0; i--) {
                    String serverID = (String) doc.mServerList.elementAt(i);
                    // An unreachable server is dropped from the polling list, the tree and the
                    // manager table, and then a modal error dialog is shown.
                    if (!doc.isServerRunning(serverID)) {
                        try {
                            doc.mServerList.remove(serverID);
                            DefaultMutableTreeNode toRemove = doc.mTree.getServerNode(serverID);
                            doc.mTree.removeNode(toRemove);
                            doc.mServerLevelCellManagerTable.remove(serverID);
                            JOptionPane.showMessageDialog(doc.mFrame,
                                    VariusResource.getString("Connection to ") +
                                    doc.getDiscoveryServerName(serverID) + "(" + serverID + ")" +
                                    VariusResource.getString(" lost"), VariusResource.
                                    getString("Error"), JOptionPane.ERROR_MESSAGE);

                            // If the lost server was the one shown, the table is emptied, so no
                            // rows from it remain.
                            if (doc.mCurrentServer != null && serverID.equals(doc.mCurrentServer))
                                ((VariusTableDataModel) doc.mTable.getModel()).setModelData (new Vector());
                            // As in removeServer, losing the last server switches to the no-server state.
                            if (doc.mServerLevelCellManagerTable.size() == 0)
                                doc.noServerConnected();



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finally {
                            // Runs after every lost server, whether the cleanup succeeded or not.
                            // It clears the main frame's glass pane and its status message.
                            LEGlassPane.removeLEGlassPane(VariusMainFrame.mVariusMainFrame);
                            VariusMainFrame.mVariusMainFrame.statusPanel.removeStatusMessage();
                        }
                    }
                }

                try {
                    // Waits 10000 ms between passes. An interruption is printed and does not end
                    // the loop.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
