/*
 * Stand-in for the server discovery component, which no registry serves: asks discovery about one
 * server.
 */
package com.brirolor.components.frames.discovery;

import com.brirolor.harmony_core.HarmonyDiscoveredFieryEx;

public class HarmonyQuerys
{
    private final String mAddress;

    public HarmonyQuerys(String address, int mode)
    {
        mAddress = address;
    }

    /** The server's name, or its address when discovery does not find it. */
    public String getServerName()
    {
        HarmonyDiscoveredFieryEx[] found = FieryDiscovery.discover(mAddress);
        return (found.length == 1) ? found[0].getServerName() : mAddress;
    }
}
