/*
 * Inherits the child list, size and the -1 cache removal from SecondLevelCell. Its own child list
 * starts empty.
 */
package com.brirolor.appls.varius.model;

public class ThirdLevelCell extends SecondLevelCell
{
	public ThirdLevelCell(String pName, long pSourceSize, long pCacheSize,long pDate, boolean pIsTerminal, boolean pCanDelete,boolean pIsSelected)
	{
		super(pName, pSourceSize, pCacheSize, pDate, pIsTerminal, 	pCanDelete, pIsSelected);		
	}
}
