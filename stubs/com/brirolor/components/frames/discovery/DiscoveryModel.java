/*
 * Stand-in for the server discovery component, which no registry serves: its query modes.
 */
package com.brirolor.components.frames.discovery;

public class DiscoveryModel
{
    public static final int kShowAllFierys = 0;
}
