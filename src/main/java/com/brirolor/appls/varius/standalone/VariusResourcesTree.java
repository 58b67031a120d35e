package com.brirolor.appls.varius.standalone;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A JPanel containing a tree and a scroll pane.
 */

public class VariusResourcesTree extends JPanel 
{

	private DefaultMutableTreeNode mRootNode;
	private DefaultTreeModel mTreeModel;
	private JTree mTree;
	private JScrollPane mScrollPane;
	private final int INVALID = -1;

	public VariusResourcesTree(String rootName)
	{
		mScrollPane = new JScrollPane();
		setLayout(new GridLayout(1, 1));
		add( mScrollPane );

		mRootNode = new DefaultMutableTreeNode(rootName);
		mTreeModel = new DefaultTreeModel(mRootNode);

		mTree = new JTree(mTreeModel);
		mTree.setEditable( false );
		mTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		mTree.setShowsRootHandles( true );
		//
		DefaultTreeCellRenderer r = new DefaultTreeCellRenderer();
		// An icon with no image, so leaf nodes show no icon.
		r.setLeafIcon( new ImageIcon("") ); // dummy icon for JTree leaf-level children
		mTree.setCellRenderer(r);

		mScrollPane.setViewportView( mTree );
		mScrollPane.getHorizontalScrollBar().setVisibleAmount(0);
		// The listener is on the scroll pane, not on the tree, and resets the cursor to the
		// default when the pointer enters it.
		SymMouse ml = new SymMouse(this);
		mScrollPane.addMouseListener( ml );

	}
	/**
	 * Set the horizontal scroll bar position.
	 * @param value the new scroll bar value
	 */
	public void setScrollBarAt( int value )
	{
		mScrollPane.getHorizontalScrollBar().setValue( value );
		this.mScrollPane.repaint();
	}
	public int getScrollBarValue()
	{
		return( mScrollPane.getHorizontalScrollBar().getValue() );
	}
	/**
	 * Clear the tree to contain only the root node with no lower order child nodes.
	 */
	
	public void clear()
	{
		mRootNode.removeAllChildren();
		mTreeModel.reload();
	}
	public void removeCurrentNode()
	{
		TreePath currentSelection = mTree.getSelectionPath();
		if (currentSelection != null)
		{
			DefaultMutableTreeNode currentNode= (DefaultMutableTreeNode)(currentSelection.getLastPathComponent());
			removeNode(currentNode);
		}
	}

	/**
		Select the last path component of the argument list of nodes
		@param list a list of nodes from the tree's root to the node being selected
	**/

	public void selectNode( TreeNode[] list )
	{
		TreePath path = new TreePath( list );
		mTree.setSelectionPath( path );
	}
	/**
	Returns the current tree node.
	@return a node, or null if no node is selected
	**/

	public DefaultMutableTreeNode getCurrentNode()
	{
		DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) mTree.getLastSelectedPathComponent();
		return currentNode;
	}

	/**
		Adds a new node and inserts it into the tree.
		 @param pUserObject the object that the node wraps
	**/

	public DefaultMutableTreeNode addObject(Object pUserObject)
	{
		DefaultMutableTreeNode parent = null;

		TreePath  parentPath = mTree.getSelectionPath();

		if (parentPath == null)
		{
			parent = mRootNode;
		}
		else
		{
			parent = (DefaultMutableTreeNode) (parentPath .getLastPathComponent());
		}
		return addObject(parent, pUserObject,true);
	}
	/**
		Adds a new node and inserts it into the tree.
		 @param pUserObject the object that the node wraps
		 @param position index at the node is added
	**/
	public DefaultMutableTreeNode addObject(Object pUserObject, int position)
	{
		DefaultMutableTreeNode parent = null;

		TreePath  parentPath = mTree.getSelectionPath();

		if (parentPath == null)
		{
			parent = mRootNode;
		}
		else
		{
			parent = (DefaultMutableTreeNode) (parentPath .getLastPathComponent());
		}
		return addObject(parent, pUserObject, position);
	}
	/**
		Adds a new node and inserts it into the tree.
		@param parent the parent of the node to add
		@param pUserObject the object that the node wraps
	**/

	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent,Object pUserObject)
	{
		if (parent == null)
		{
			parent = mRootNode;
		}
		// Appends as the last child, so the index equals the current child count.
		return(addObject(parent, pUserObject, parent.getChildCount(),true));
	}
	/**
		Adds a new node and inserts it into the tree.
		@param parent the parent of the node to add
		@param pUserObject the object that the node wraps
		@param bexpand requests the new node to be visible right away
	**/
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent,Object pUserObject, boolean bexpand)
	{
		if (parent == null)
		{
			parent = mRootNode;
		}
		return(addObject(parent, pUserObject, parent.getChildCount(),bexpand));
	}

	/**
		Adds a new node and inserts it into the tree.
		@param parent the parent of the node to add
		@param pUserObject the object that the node wraps
		@param position the argment list for insertion position in the parent node
	**/

	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object pUserObject, int position)
	{
      // Unlike the other overloads, a null parent here returns null instead of falling back to the
      // root.
      if( parent == null )
         return null;
		return addObject(parent, pUserObject, position, true);
	}

	/**
		Adds a new node and inserts it into the tree.
		@param parent the parent of the node to add
		@param pUserObject the object that the node wraps
		@param position the argment list for insertion position in the parent node
		@param bexpand requests the new node to be visible right away
	**/
	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object pUserObject, int position, boolean bexpand)
	{
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(pUserObject);

		if (parent == null)
		{
			parent = mRootNode;
		}

		// Inserting through the model fires the events the JTree needs; adding directly to the
		// node would not refresh the view.
		mTreeModel.insertNodeInto(childNode, parent, position);
		/* Make sure the user can see the lovely new node. */
		if (bexpand)
			mTree.scrollPathToVisible(new TreePath(childNode.getPath()));

		return childNode;
	}

	public void collapse(DefaultMutableTreeNode parent)
	{
		TreePath tp = new TreePath(parent.getPath());
		mTree.collapsePath(tp);
	}
	
	public boolean isExpanded(DefaultMutableTreeNode node)
	{
		TreePath tp = new TreePath(node.getPath());
		return mTree.isExpanded(tp);
	}

	 /**
	   * Remove a node
	   * @param node the tree node to remove
	   */
	  public void removeNode( DefaultMutableTreeNode node )
	  {
		  MutableTreeNode parent = (MutableTreeNode)node.getParent();
		  // The root and detached nodes have no parent and are left unchanged.
		  if( parent == null )
			  return;
		  mTreeModel.removeNodeFromParent(node);
	  }
	   public void addTreeExpansionListener(TreeExpansionListener tel)
	 {
	   mTree.addTreeExpansionListener(tel);
	 }

	 public void addTreeSelectionListener(TreeSelectionListener tel)
	 {
	   mTree.addTreeSelectionListener(tel);
	 }

	/**
	 * Only the last path in the vector is ever expanded, and only if it is collapsed; the earlier
	 * entries are cast but otherwise ignored.
	 */
	public void expandPath( Vector stickyVector )
	{
		TreePath tp;


		for( int ii=0; ii< stickyVector.size(); ii++ )
		{
			tp = (TreePath)stickyVector.elementAt(ii);
			if ( mTree.isCollapsed(tp) && ii == stickyVector.size() - 1)
			{
				mTree.expandPath(tp);
			}
		}
	}
    /**
     * Each root child's user object must be a String holding the host name in parentheses, for
     * example "Printer (host1)" gives "host1". A child without "(" and ")" throws
     * StringIndexOutOfBoundsException.
     */
    public DefaultMutableTreeNode getServerNode(String hname)
    {
        DefaultMutableTreeNode node;
        for(int i=0; i<mRootNode.getChildCount(); i++) {
            node=(DefaultMutableTreeNode)mRootNode.getChildAt(i);
            String str=(String)node.getUserObject();
            str=str.substring(str.indexOf("(")+1, str.indexOf(")"));
            if(str.equals(hname))
                return node;
        }
        return null;
    }
    public void selectRootNode()
    {
        TreePath path=new TreePath(mRootNode.getPath());
        mTree.setSelectionPath(path);
    }
	static class SymMouse extends MouseAdapter
	    {
		private final VariusResourcesTree owner;

		public void mouseEntered(MouseEvent event)
		    {
			owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    }

		SymMouse(VariusResourcesTree owner)
		    { this.owner = owner; }
	    }

}
