/*
 * Holds what each cell in a tree of cells shares: a name, source and cache sizes as FileSize
 * objects, a timestamp in seconds, and flags. Subclasses add child lists and override size and
 * removeCache; this base acts as a leaf with no children.
 */
package com.brirolor.appls.varius.model;

import java.text.DateFormat;
import java.util.Date;

abstract public class AbstractLevelCell
{
	private String mName;
	private FileSize mSourceSize;
	protected FileSize mCacheSize;
	private long mDate;
	private boolean mIsTerminal;
	private boolean mCanDelete;
	private boolean mIsSelected;
	
	/**
	 * One formatter is shared by every cell and shows a short date with a long time.
	 */
	private static DateFormat mDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);

	/**
	 * pDate is in seconds, and 0 means no date.
	 */
	public AbstractLevelCell(String pName, long pSourceSize, long pCacheSize, long pDate, boolean pIsTerminal, boolean pCanDelete, boolean pIsSelected)
	{
		mName = pName;
		mSourceSize = new FileSize(pSourceSize);
		mCacheSize = new FileSize(pCacheSize);
		mDate = pDate;
		mIsTerminal = pIsTerminal;
		mCanDelete = pCanDelete;
		mIsSelected = pIsSelected;
	}
	
	public String getOutput()
	{
		// Name and deletable flag joined by a space, for example "docs true".
		return mName + " " + mCanDelete;
	}

	public String getName()
	{
		return mName;
	}

	public FileSize getCacheSize()
	{
		return mCacheSize;
	}
	
	public FileSize getSourceSize()
	{
		return mSourceSize;
	}
	
	public FileSize getTotalSize()
	{
		// A new FileSize is built on each call, so a later removeCache on this cell does not
		// change a total that was already returned.
		return new FileSize(mCacheSize.getFileSize() + mSourceSize.getFileSize());
	}
	
	public String getDateString()
	{
		Date aDate = getDate();
		if (aDate != null)
		{
			return mDateFormat.format(aDate);
		}		
		// Reached only when no date was stored (zero seconds).
		return "";
	}
	
	public Date getDate()
	{
		if (mDate == 0)
		{
			return null;
		}
		// Converts seconds to the milliseconds that Date expects, so a stored 60 becomes 60000 ms.
		return new Date(mDate * 1000);
	}

	public boolean isTerminal()
	{
		return mIsTerminal;
	}
	
	public void removeCache()
	{
		mCacheSize.setFileSize(0);
	}
	
	public int size()
	{
		// Leaf default; subclasses return their child count.
		return 0;
	}
	
	public boolean isDeletable()
	{
		return mCanDelete;
	}
	
	public void setDeletable(boolean pIsDeletable)
	{
		mCanDelete = pIsDeletable;
	}
}
