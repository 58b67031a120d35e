/*
 * Stand-in for the print server's client API (see ServerFolder): a connection, bound to the
 * server's folder while connected.
 */
package com.brirolor.harmony_core;

import java.io.File;

public class HarmonyServerHandle
{
    public File folder;

    /** A folder answers at once, so there is nothing to wait for. */
    public void setTimeout(int milliseconds)
    {
    }
}
