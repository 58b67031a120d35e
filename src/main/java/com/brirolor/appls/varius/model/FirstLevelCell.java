/*
 * A top-level cell that adds a language and owns an ordered Vector of SecondLevelCell children.
 * Children are added, looked up by position or by name, and removed here. Output and cache removal
 * both walk this list in order. The field is public, so code that adds to it directly must still
 * store only SecondLevelCell objects, because every read casts to that type.
 */
package com.brirolor.appls.varius.model;

import java.util.Vector;

public class FirstLevelCell extends AbstractLevelCell
{
	private String mLanguage;
	
	public Vector mSecondLevelCells;
	
	public FirstLevelCell(String pLanguage, String pName, long pSourceSize, long pCacheSize, long pDate, boolean pIsTerminal, boolean pCanDelete, boolean pIsSelected)
	{
		super(pName, pSourceSize, pCacheSize, pDate, pIsTerminal, pCanDelete, pIsSelected);
		mLanguage = pLanguage;
		mSecondLevelCells = new Vector();
	}

	public String getLanguage()
	{
		return mLanguage;
	}
	
	public String getOutput(boolean pWithChildren)
	{
		// Overloads the base getOutput rather than overriding it, so a call with no argument still
		// gives only this cell's line.
		String output = super.getOutput();
		
		if (pWithChildren)
		{
			// Puts each child on its own line after the parent. Every line ends with a newline,
			// including the last one.
			output = output.concat("\n");
			for (int i = 0; i < mSecondLevelCells.size(); i++)
			{
				SecondLevelCell aSecondCell = (SecondLevelCell)mSecondLevelCells.elementAt(i);
				
				output = output.concat(aSecondCell.getOutput()).concat("\n");
			}
		}
		
		return output;
	}
	
	public void addSecondLevelCell(SecondLevelCell newCell)
	{
		mSecondLevelCells.addElement(newCell);
	}
	
	public SecondLevelCell getSecondLevelCell(int index)
	{
		return (SecondLevelCell)mSecondLevelCells.elementAt(index);
	}
	
	/**
	 * Linear search that returns the first child whose name matches, or null if none does.
	 */
	public SecondLevelCell getSecondLevelCell(String pName)
	{
		for (int i = 0; i < mSecondLevelCells.size(); i++)
		{
			SecondLevelCell aSecondCell = (SecondLevelCell)mSecondLevelCells.elementAt(i);
			
			String aName = aSecondCell.getName(); 
			
			if (aName.equals(pName))
			{
				return aSecondCell;
			}
		}

		return null;
	}	
	
	public int size()
	{
		return mSecondLevelCells.size();
	}
	
	public void removeSecondLevelCell(SecondLevelCell pCell)
	{
		if (mSecondLevelCells.contains(pCell))
		{
			mSecondLevelCells.removeElement(pCell);
		}		
	}
	
	/**
	 * Clears this cell's cache size to 0. Each child's cache is then set to -1 by
	 * SecondLevelCell.removeCache, which does not go down to third-level cells.
	 */
	public void removeCache()
	{
		super.removeCache();
		
		for (int i = 0; i < mSecondLevelCells.size(); i++)
		{
			SecondLevelCell aSecCell = (SecondLevelCell)mSecondLevelCells.elementAt(i);
			
			aSecCell.removeCache();
		}
	}
}
