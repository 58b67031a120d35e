/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): the objects under a
 * path; objs is null when there are none.
 */
package com.brirolor.harmony_globobj;

public class GlobObjList
{
    public GlobObjPath path;
    public GlobObj[] objs;
    public int nElems;
}
