/*
 * Stand-in for the server discovery component, which no registry serves: what it tells the
 * program.
 */
package com.brirolor.components.frames.discovery;

public interface FDBeanEventListener
{
    /** A server was added to (add true) or removed from the saved list. */
    public void serverAddedOrRemoved(String server, boolean add);
}
