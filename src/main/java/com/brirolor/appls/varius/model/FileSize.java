package com.brirolor.appls.varius.model;

import java.util.Locale;

public class FileSize {
	protected long mFileSize;
	
	// File size definition
	public static final long kAnyBytes  = 0;
	/**
	 * Units are powers of 1024.
	 */
	public static final long kBytes     = 1;
	public static final long kKBytes    = 1024;
	public static final long kMBytes    = 1024*kKBytes;
	public static final long kGBytes    = 1024*kMBytes;
	private static final String kBytesString   = "B";
    private static final String kKBytesString = "KB";
    private static final String kMBytesString = "MB";
    private static final String kGBytesString  = "GB";
    private static final String kOneKBytesString = "~1"+ kKBytesString;
    private static final String kNotAvailableString = "-";

	public FileSize(long pFileSize)
	{
		// Sizes from 1 to 999 are raised to 1000, so tiny files never show as 0. A size of 0 or
		// below is kept as given.
		if (pFileSize < 1000 && pFileSize >= 1)
		{
			mFileSize = 1000;
		}
		else
		{
			mFileSize = pFileSize;
		}
	}
	
	public long getFileSize()
	{
		return mFileSize;
	}
	
	public void setFileSize(long pFileSize)
	{
		mFileSize = pFileSize;
	}
	
	public String toString()
	{
		return this.toString(kAnyBytes);
	}
	
	/*
	 * Convert the file size into a String with the unit "B", "KB", "MB" or "GB" appended.
	 * @param	fileSizeType kAnyBytes to choose the unit from the size, or KBytes, MBytes or GBytes
	 * @return	the converted string, or "-" for a negative size
	 */
	public String toString(long fileSizeType)
	{
		String kbstr;
		String mbstr;
		// In a French locale the units are "Ko" and "Mo". "B" and "GB" stay the same.
		if (Locale.getDefault().getLanguage().equals("fr"))
		{
			kbstr = "Ko";
			mbstr = "Mo";
		}		
		else
		{
			kbstr = kKBytesString;
			mbstr = kMBytesString;
		}

		// With kAnyBytes the larger unit is used only when the size is strictly above it, so
		// exactly 1024 shows "1024B".
		if ((mFileSize > kGBytes && fileSizeType==kAnyBytes) || ((mFileSize >= 0) && (fileSizeType==kGBytes)))
		{
			double fileSize = ((double)mFileSize)/((double)kGBytes);
			return getPrecisionString(fileSize, 1) + kGBytesString;
		}		
		else if ((mFileSize > kMBytes && fileSizeType==kAnyBytes) || ((mFileSize >= 0) && (fileSizeType==kMBytes)))
		{
			double fileSize = ((double)mFileSize)/((double)kMBytes);
			return getPrecisionString(fileSize, 1) + mbstr;
		}
		else if ((mFileSize > kKBytes && fileSizeType==kAnyBytes) || ((mFileSize >= 0) && (fileSizeType==kKBytes)))
		{
			double fileSize = ((double)mFileSize)/((double)kKBytes);
			return getPrecisionString(fileSize, 0) + kbstr;
		}
		else if (mFileSize >= 0)
		{
			if (fileSizeType==kAnyBytes)
			{
				return String.valueOf(mFileSize) + kBytesString;
			}
			else
			{
				// Reached for a size type that is neither kAnyBytes nor a known unit, such as
				// kBytes. It shows "~1KB".
				return kOneKBytesString;
			}
		}
		else
		{
			// A negative size, such as -1 after SecondLevelCell.removeCache, shows "-".
			return kNotAvailableString;
		}		
	}
	
	/*
	 * Format a double as a String with the given number of fraction digits, rounded half up
	 * @param		value, the double value to be formatted
	 * @param		preci, the number of digits of fraction
	 * @return		the formatted value.
	 */
	public static String getPrecisionString(double value, int preci)
	{
		for (int i = 0; i < preci; i++)
		{
			value *= 10;
		}		
		// Rounds half up after scaling, e.g. 1.25 at precision 1 becomes 13, then "1.3".
		String newStr = String.valueOf((int)(value + 0.5));
		StringBuffer sb = new StringBuffer();
		int len = newStr.length();
		//the length of newStr is not greater than the precision
		if (len <= preci)
		{
			// Adds a leading zero, e.g. 0.05 at precision 1 becomes 1, then "0.1".
			sb.append("0.");
			for (int i = 0; i < preci - len; i++)
			{
				sb.append("0");
			}
			sb.append(newStr);
		}
		else
		{
			sb.append(newStr.substring(0, newStr.length() - preci));
			if (preci > 0)
			{
				sb.append(".").append(newStr.substring(newStr.length() - preci));
			}
		}
		
		return new String(sb);
	}	
}
