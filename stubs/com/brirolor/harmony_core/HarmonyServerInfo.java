/*
 * Stand-in for the print server's client API (see ServerFolder): what a server says of itself.
 */
package com.brirolor.harmony_core;

public class HarmonyServerInfo
{
    public byte[] name;
}
