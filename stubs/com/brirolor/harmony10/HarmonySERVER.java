/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): a connected
 * server's information.
 */
package com.brirolor.harmony10;

import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.HarmonyServerInfo;
import com.brirolor.harmony_core.ServerFolder;

public class HarmonySERVER
{
    public int getInfo(HarmonyServerHandle handle, HarmonyServerInfo[] info, Object reserved)
    {
        if (handle.folder == null)
            return -1;
        info[0] = new HarmonyServerInfo();
        info[0].name = ServerFolder.name(handle.folder).getBytes();
        return 0;
    }
}
