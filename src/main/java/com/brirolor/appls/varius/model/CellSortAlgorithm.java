/*
 * Sorts an array of strings and returns either the sorted strings or, for each sorted position,
 * the index that value had in the input. If every string parses as an int, values are compared as
 * numbers; otherwise they are compared as strings with compareTo. Both paths use an exchange sort
 * on a copy of the input, then look up each sorted value in a list of the original order to
 * recover its index. A null or empty input gives an empty array from the public methods.
 */
package com.brirolor.appls.varius.model;

import java.util.Vector;

public class CellSortAlgorithm
{
    public static final int SORT_NONE = 0;
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;
    public static final String REPLACE = "%*%%%^*&$(*";

    /**
     * Example: {"10","9","100"} are all integers, so the result is [1, 0, 2]. Compared as text,
     * "9" would sort last.
     */
    public static int[] getSortedIndice(int sort, String[] pStrings)
    {
        Vector v = sortStrings(sort, pStrings,false);
        int[] indices = new int[(v == null) ? 0 : v.size()];

        for (int i = 0; i < indices.length; i++)
        {
            indices[i] = ((Integer)v.elementAt(i)).intValue();
        }

        return indices;
    }
    
    /**
     * Same ordering as getSortedIndice, but returns the values themselves; {"10","9","100"} gives
     * {"9","10","100"}.
     */
    public static String[] getSortedStrings(int sort, String[] pStrings)
	{
	    Vector v = sortStrings(sort, pStrings,true);
	    String[] strings = new String[(v == null) ? 0 : v.size()];
	
	    for (int i = 0; i < strings.length; i++)
	    {
	        strings[i] = (String)v.elementAt(i);
	    }
	
	    return strings;
	}

    /**
     * Returns a Vector of Integer indices when isSortCells is false, or of Strings when it is
     * true; returns null for a null or empty array.
     */
    private static Vector sortStrings(int pSort, String[] pStringsOrig,boolean isSortCells)
    {
        if (pStringsOrig != null && pStringsOrig.length != 0)
        {
            int numElements = pStringsOrig.length;

            // The numeric path first builds the index order, then maps each index back to its
            // original string, so the strings keep their exact original text.
            if (isAllIntegers(pStringsOrig))
            {
                Vector indices = sortIntegers(pSort, toIntegers(pStringsOrig));
                if (!isSortCells)
                {
                    return indices;
                }
                Vector sortedStrings = new Vector();
                for (int i = 0; i < numElements; i++)
                {
                    sortedStrings.addElement(pStringsOrig[((Integer)indices.elementAt(i)).intValue()]);
                }
                return sortedStrings;
            }

            // The sort works on a copy so that the caller's array and the original-order list are
            // left unchanged.
            String[] workArray = pStringsOrig.clone();
            Vector returnVector = new Vector();
            Vector originalOrder = new Vector();
            for (int i = 0; i < numElements; i++)
            {
                originalOrder.addElement(workArray[i]);
            }

            String temp = "";

            // Any sort value other than SORT_ASCENDING, including SORT_NONE, takes the descending
            // branch.
            if (pSort == SORT_ASCENDING)
            {
                for (int i = 0; i < numElements; i++)
                {
                    for (int j = i + 1; j < numElements;
                        j++)
                    {
                        if (workArray[i].compareTo( workArray[j]) > 0)
                        {
                            temp = workArray[j];
                            workArray[j] = workArray[i];
                            workArray[i] = temp;
                        }
                    }
                }
            }
            else
            {
                for (int i = 0; i < numElements; i++)
                {
                    for (int j = i + 1; j < numElements;
                        j++)
                    {
                        if (workArray[i].compareTo(workArray[j]) < 0)
                        {
                            temp = workArray[j];
                            workArray[j] = workArray[i];
                            workArray[i] = temp;
                        }
                    }
                }
            }

            for (int i = 0; i < numElements; i++)
            {
            	if(isSortCells)
            		returnVector.addElement(workArray[i]);
            	else
            	{
            	// indexOf returns the first slot that still holds an equal value. Replacing that
            	// slot gives each duplicate its own index, with ties kept in input order.
            	int originalLoc = originalOrder.indexOf(workArray[i]);
                returnVector.addElement(new Integer(originalLoc));
                // mark the slot as used so equal values map to distinct indices
                originalOrder.setElementAt(REPLACE, originalLoc);
            	}
            }

            return returnVector;
        }

        return null;
    }

    /**
     * Compares values with intValue. Returns a Vector of original indices, or null for a null or
     * empty array.
     */
    public static Vector sortIntegers(int pSort, Integer[] pStringsOrig)
    {
        if (pStringsOrig == null || pStringsOrig.length == 0)
        {
            return null;
        }

        int numElements = pStringsOrig.length;
        Integer[] workArray = pStringsOrig.clone();
        Vector returnVector = new Vector();
        Vector originalOrder = new Vector();
        for (int i = 0; i < numElements; i++)
        {
            originalOrder.addElement(workArray[i]);
        }

        Integer temp = null;

        if (pSort == SORT_ASCENDING)
        {
            for (int i = 0; i < numElements; i++)
            {
                for (int j = i + 1; j < numElements; j++)
                {
                    if (workArray[i].intValue() > workArray[j]
                        .intValue())
                    {
                        temp = workArray[j];
                        workArray[j] = workArray[i];
                        workArray[i] = temp;
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < numElements; i++)
            {
                for (int j = i + 1; j < numElements; j++)
                {
                    if (workArray[i].intValue() < workArray[j]
                        .intValue())
                    {
                        temp = workArray[j];
                        workArray[j] = workArray[i];
                        workArray[i] = temp;
                    }
                }
            }
        }

        // Example: descending over [3, 5, 3] sorts to [5, 3, 3]. The 5 maps to 1, the first 3 maps
        // to 0 and that slot is replaced, and the second 3 maps to 2, giving [1, 0, 2].
        for (int i = 0; i < numElements; i++)
        {
            int originalLoc = originalOrder.indexOf(workArray[i]);
            returnVector.addElement(new Integer(originalLoc));
            // mark the slot as used so equal values map to distinct indices
            originalOrder.setElementAt(REPLACE, originalLoc);
        }

        return returnVector;
    }

    /**
     * The first string that parseInt rejects ends the check, so a single non-numeric value sends
     * the whole array down the string path.
     */
    private static boolean isAllIntegers(String[] pStringsOrig)
    {
        try
        {
            for (int i = 0; i < pStringsOrig.length; i++)
            {
                Integer.parseInt(pStringsOrig[i]);
            }

            return true;
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * Called only after isAllIntegers has passed, so the null result on a parse failure is not
     * reached from sortStrings.
     */
    private static Integer[] toIntegers(String[] pStringsOrig)
    {
        if (pStringsOrig == null || pStringsOrig.length == 0)
        {
            return null;
        }
        Integer newIntArray[] = new Integer[pStringsOrig.length];
        try
        {
            for (int i = 0; i < newIntArray.length; i++)
            {
                newIntArray[i] = new Integer(pStringsOrig[i]);
            }
        }
        catch (NumberFormatException e)
        {
            return null;
        }

        return newIntArray;
    }
}
