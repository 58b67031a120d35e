/*
 * Stand-in for the print server's client API (see ServerFolder): a resource session, bound to the
 * server's folder while open.
 */
package com.brirolor.harmony_core;

import java.io.File;

public class HarmonySessionHandle
{
    public File folder;
}
