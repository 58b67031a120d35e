/*
 * Stand-in for the print server's client API, which no registry serves: the print server is a
 * device. Each server is a folder of this machine, under the folder named by the system property
 * harmony.servers (default: "servers" in the working directory); the folder's name is the
 * server's address. server.properties holds its name and administrator password.
 */
package com.brirolor.harmony_core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

public class ServerFolder
{
    public static File root()
    {
        return new File(System.getProperty("harmony.servers", "servers"));
    }

    /** The server folders, sorted by address. */
    public static File[] all()
    {
        File[] folders = root().listFiles(File::isDirectory);
        if (folders == null)
            return new File[0];
        Arrays.sort(folders);
        return folders;
    }

    /** The folder of the server at this address, or null when there is none. */
    public static File find(byte[] address)
    {
        File folder = new File(root(), new String(address));
        return folder.isDirectory() ? folder : null;
    }

    private static Properties properties(File folder)
    {
        Properties properties = new Properties();
        File file = new File(folder, "server.properties");
        if (file.isFile())
        {
            try (InputStream in = new FileInputStream(file))
            {
                properties.load(in);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return properties;
    }

    public static String name(File folder)
    {
        return properties(folder).getProperty("name", folder.getName());
    }

    public static boolean hasPassword(File folder)
    {
        return properties(folder).getProperty("password", "").length() > 0;
    }

    public static boolean passwordMatches(File folder, byte[] password)
    {
        String expected = properties(folder).getProperty("password", "");
        return (expected.length() == 0) || ((password != null) && expected.equals(new String(password)));
    }
}
