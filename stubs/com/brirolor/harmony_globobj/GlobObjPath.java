/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): a path in the
 * resource tree; only the first nLevels sub-paths count.
 */
package com.brirolor.harmony_globobj;

public class GlobObjPath
{
    public byte[][] subPaths;
    public int nLevels;

    public GlobObjPath()
    {
    }
}
