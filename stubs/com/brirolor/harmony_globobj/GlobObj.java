/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): one object of the
 * resource tree. Sizes are in bytes, mtime in seconds.
 */
package com.brirolor.harmony_globobj;

public class GlobObj
{
    public byte[] name;
    public long srcSize;
    public long cacheSize;
    public long mtime;
    public boolean terminal;
    public boolean canDelete;
    public boolean selected;
    public boolean cacheOnlySelected;
}
