/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): discovery finds the
 * server folders.
 */
package com.brirolor.harmony10;

import com.brirolor.harmony_core.HarmonyDiscoveredFieryEx;
import com.brirolor.harmony_core.ServerFolder;

import java.io.File;
import java.util.Vector;

public class HarmonyDISCOV
{
    /** Finds every server, or only the one at address key when a key is given. */
    public int getFieryList(int timeout, int mode, byte[] key, byte[] key2, Object filter, Object callback,
                            HarmonyDiscoveredFieryEx[][] found, int[] foundCount, Object reserved)
    {
        Vector<HarmonyDiscoveredFieryEx> servers = new Vector<HarmonyDiscoveredFieryEx>();
        File[] folders = ServerFolder.all();
        for (int i = 0; i < folders.length; i++)
        {
            if ((key == null) || folders[i].getName().equals(new String(key)))
                servers.add(new HarmonyDiscoveredFieryEx(folders[i].getName(), ServerFolder.name(folders[i])));
        }
        found[0] = servers.toArray(new HarmonyDiscoveredFieryEx[0]);
        foundCount[0] = found[0].length;
        return 0;
    }
}
