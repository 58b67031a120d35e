/*
 * A middle-level cell that owns an ordered Vector of ThirdLevelCell children and reports their
 * count as its size.
 */
package com.brirolor.appls.varius.model;

import java.util.Vector;

public class SecondLevelCell extends AbstractLevelCell
{
	public Vector mThirdLevelCells;
	
	public SecondLevelCell(String pName, long pSourceSize, long pCacheSize, long pDate, boolean pIsTerminal, boolean pCanDelete, boolean pIsSelected)
	{
		super(pName, pSourceSize, pCacheSize, pDate,pIsTerminal, pCanDelete, pIsSelected);
		mThirdLevelCells = new Vector();
	}
	
	public void removeCache()
	{
		// The value -1 makes FileSize.toString show "-" for this cell's cache, not "0B".
		mCacheSize.setFileSize(-1);		
	}
	
	public void addThirdLevelCell(ThirdLevelCell pCell)
	{
		mThirdLevelCells.addElement(pCell);
	}
	
	public ThirdLevelCell getThirdLevelCell(int pIndex)
	{
		return (ThirdLevelCell)mThirdLevelCells.elementAt(pIndex);
	}
	
	public int size()
	{
		return mThirdLevelCells.size();
	}
}
