/*
 * Stand-in for the print server's client API (see ServerFolder): one server found by discovery.
 */
package com.brirolor.harmony_core;

public class HarmonyDiscoveredFieryEx
{
    public final String address;
    private final String mName;

    public HarmonyDiscoveredFieryEx(String address, String name)
    {
        this.address = address;
        mName = name;
    }

    public String getServerName()
    {
        return mName;
    }
}
