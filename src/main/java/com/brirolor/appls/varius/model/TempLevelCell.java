/*
 * A cell with no children whose terminal, deletable and selected flags are all fixed to false.
 */
package com.brirolor.appls.varius.model;

public class TempLevelCell extends AbstractLevelCell 
{
	public TempLevelCell(String pName, long pSourceSize, long pCacheSize, long pDate) 
	{
		super(pName, pSourceSize, pCacheSize, pDate, false, false, false);
		
	}

}
