/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): connects a handle
 * to a server's folder.
 */
package com.brirolor.harmony10;

import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.ServerFolder;

import java.io.File;

public class HarmonyINIT
{
    /**
     * 0 when the server's folder exists and, with a user, the password is the server's; the handle
     * is then bound to the folder. Non-zero otherwise, with the handle unbound.
     */
    public int connectToServer(byte[] address, byte[] user, byte[] password,
                               HarmonyServerHandle handle, Object reserved)
    {
        File folder = ServerFolder.find(address);
        if ((folder != null) && (user != null) && !ServerFolder.passwordMatches(folder, password))
            folder = null;
        handle.folder = folder;
        return (folder != null) ? 0 : -1;
    }

    public int disconnectFromServer(HarmonyServerHandle handle, Object reserved)
    {
        handle.folder = null;
        return 0;
    }
}
