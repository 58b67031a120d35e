/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): the administrator
 * password of a connected server.
 */
package com.brirolor.harmony10;

import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.ServerFolder;

public class HarmonyAUTH
{
    public int needPassword(HarmonyServerHandle handle, byte[][] accessLevels, boolean[] needPassword,
                            int[] numAccessLevels, Object reserved)
    {
        if (handle.folder == null)
            return -1;
        needPassword[0] = ServerFolder.hasPassword(handle.folder);
        return 0;
    }

    public int verifyPassword(HarmonyServerHandle handle, byte[] user, byte[] password, Object reserved)
    {
        return ((handle.folder != null) && ServerFolder.passwordMatches(handle.folder, password)) ? 0 : -1;
    }
}
