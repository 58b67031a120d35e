/*
 * Stand-in for an outside helper that no registry serves: the images of a jar file, by entry name.
 */
package com.brirolor.core.assistants;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;

public class JarResources
{
    public static JarResources mCoreJarResources;

    private final Hashtable<String, byte[]> mEntries = new Hashtable<String, byte[]>();

    public static void loadJarResourcesFromFile(String fileName) throws IOException
    {
        JarResources resources = new JarResources();
        try (JarFile jar = new JarFile(fileName))
        {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
            {
                JarEntry entry = e.nextElement();
                try (InputStream in = jar.getInputStream(entry))
                {
                    resources.mEntries.put(entry.getName(), in.readAllBytes());
                }
            }
        }
        mCoreJarResources = resources;
    }

    /** The image of that entry, or null when the jar has no such entry. */
    public Image getImage(String name)
    {
        byte[] data = mEntries.get(name);
        return (data == null) ? null : Toolkit.getDefaultToolkit().createImage(data);
    }

    public ImageIcon getImageIcon(String name, String description)
    {
        return new ImageIcon(getImage(name), description);
    }
}
