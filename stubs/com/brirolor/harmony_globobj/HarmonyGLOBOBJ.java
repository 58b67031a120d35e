/*
 * Stand-in for the print server's client API (see harmony_core.ServerFolder): the resources of a
 * server. Its folder holds two trees of the same shape, source/ and cache/, as
 * <language>/<environment>/<object>/...; a folder is an object with children, a file a terminal
 * object. archives/ holds the server's archive files.
 */
package com.brirolor.harmony_globobj;

import com.brirolor.harmony_core.HarmonyServerHandle;
import com.brirolor.harmony_core.HarmonySessionHandle;
import com.brirolor.harmony_core.ServerFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class HarmonyGLOBOBJ
{
    private static final String[] kTrees = { "source", "cache" };
    private static final int kInvalidZip = -52;

    public int openSession(HarmonyServerHandle server, HarmonySessionHandle session, Object reserved)
    {
        session.folder = server.folder;
        return (session.folder != null) ? 0 : -1;
    }

    public int closeSession(HarmonySessionHandle session, Object reserved)
    {
        session.folder = null;
        return 0;
    }

    /** The path's levels joined by "/": "" for the whole server. */
    private static String relative(GlobObjPath path)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < path.nLevels; i++)
        {
            if (i > 0)
                sb.append('/');
            sb.append(new String(path.subPaths[i]));
        }
        return sb.toString();
    }

    private static File node(HarmonySessionHandle session, String tree, String relative)
    {
        return new File(new File(session.folder, tree), relative);
    }

    private static File archive(HarmonySessionHandle session, String name)
    {
        return new File(new File(session.folder, "archives"), name);
    }

    private static long size(File file)
    {
        File[] children = file.listFiles();
        if (children == null)
            return file.isFile() ? file.length() : 0;
        long size = 0;
        for (int i = 0; i < children.length; i++)
            size += size(children[i]);
        return size;
    }

    private static void delete(File file)
    {
        File[] children = file.listFiles();
        for (int i = 0; (children != null) && (i < children.length); i++)
            delete(children[i]);
        file.delete();
    }

    /** Lists the children of the path's node in either tree; non-zero when the node is in neither. */
    public int GetObjList(HarmonySessionHandle session, GlobObjPath path, GlobObjList[] out, Object reserved)
    {
        out[0] = new GlobObjList();
        out[0].path = path;
        if (session.folder == null)
            return -1;
        String relative = relative(path);
        File sourceNode = node(session, "source", relative);
        File cacheNode = node(session, "cache", relative);
        if (!sourceNode.exists() && !cacheNode.exists())
            return -1;
        TreeSet<String> names = new TreeSet<String>();
        File[] nodes = { sourceNode, cacheNode };
        for (int t = 0; t < nodes.length; t++)
        {
            String[] children = nodes[t].list();
            for (int i = 0; (children != null) && (i < children.length); i++)
                names.add(children[i]);
        }
        if (names.isEmpty())
            return 0;
        GlobObj[] objs = new GlobObj[names.size()];
        int n = 0;
        for (String name : names)
        {
            File source = new File(sourceNode, name);
            File cache = new File(cacheNode, name);
            GlobObj obj = new GlobObj();
            obj.name = name.getBytes();
            obj.srcSize = size(source);
            obj.cacheSize = size(cache);
            obj.mtime = Math.max(source.lastModified(), cache.lastModified()) / 1000;
            obj.terminal = source.isFile() || cache.isFile();
            obj.canDelete = true;
            objs[n++] = obj;
        }
        out[0].objs = objs;
        out[0].nElems = n;
        return 0;
    }

    /**
     * Deletes each listed object under the list's path: from cache/ only when cacheOnlySelected is
     * set, else from both trees. Non-zero when one of them was not there.
     */
    public int DelSelectedElements(HarmonySessionHandle session, GlobObjList list, Object reserved)
    {
        if (session.folder == null)
            return -1;
        String relative = relative(list.path);
        File sourceNode = node(session, "source", relative);
        File cacheNode = node(session, "cache", relative);
        int result = 0;
        for (int i = 0; i < list.nElems; i++)
        {
            File source = new File(sourceNode, new String(list.objs[i].name));
            File cache = new File(cacheNode, new String(list.objs[i].name));
            if (!source.exists() && !cache.exists())
                result = -1;
            delete(cache);
            if (!list.objs[i].cacheOnlySelected)
                delete(source);
        }
        return result;
    }

    private static void zip(ZipOutputStream zip, File file, String entry) throws IOException
    {
        File[] children = file.listFiles();
        if (children != null)
        {
            zip.putNextEntry(new ZipEntry(entry + "/"));
            for (int i = 0; i < children.length; i++)
                zip(zip, children[i], entry + "/" + children[i].getName());
        }
        else if (file.isFile())
        {
            zip.putNextEntry(new ZipEntry(entry));
            Files.copy(file.toPath(), zip);
        }
    }

    /**
     * Writes archives/<last level>.zip (the server's name for the whole server) with everything
     * under the path in both trees, and the path as the zip's comment; name[0] is its file name.
     */
    public int ZipElement(HarmonySessionHandle session, GlobObjPath path, byte[][] name, Object reserved)
    {
        if (session.folder == null)
            return -1;
        String relative = relative(path);
        String fileName = ((path.nLevels == 0) ? ServerFolder.name(session.folder)
                           : new String(path.subPaths[path.nLevels - 1])) + ".zip";
        File archive = archive(session, fileName);
        archive.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive)))
        {
            zip.setComment(relative);
            for (int t = 0; t < kTrees.length; t++)
                zip(zip, node(session, kTrees[t], relative), kTrees[t] + (relative.isEmpty() ? "" : "/" + relative));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return -1;
        }
        name[0] = fileName.getBytes();
        return 0;
    }

    private static int copy(File from, File to)
    {
        try
        {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return -1;
        }
    }

    /** Copies archives/<name> to <localDir>/<name>. */
    public int GetFile(HarmonySessionHandle session, byte[] localDir, byte[] name, Object reserved)
    {
        return copy(archive(session, new String(name)), new File(new String(localDir), new String(name)));
    }

    /** Copies <localDir>/<name> into archives/. */
    public int PutFile(HarmonySessionHandle session, byte[] localDir, byte[] name, Object reserved)
    {
        return copy(new File(new String(localDir), new String(name)), archive(session, new String(name)));
    }

    /**
     * Extracts archives/<name> into the server's folder: -52 when it is not a zip, -1 when one of
     * its files is already on the server.
     */
    public int UnzipElement(HarmonySessionHandle session, byte[] name, Object reserved)
    {
        try (ZipFile zip = new ZipFile(archive(session, new String(name))))
        {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
            {
                ZipEntry entry = e.nextElement();
                if (!entry.isDirectory() && new File(session.folder, entry.getName()).exists())
                    return -1;
            }
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();)
            {
                ZipEntry entry = e.nextElement();
                File file = new File(session.folder, entry.getName());
                if (entry.isDirectory())
                    file.mkdirs();
                else
                {
                    file.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry))
                    {
                        Files.copy(in, file.toPath());
                    }
                }
            }
            return 0;
        }
        catch (IOException e)
        {
            return kInvalidZip;
        }
    }

    /** The path an archive was made of, kept in its comment. */
    public int GetArchiveObjPath(HarmonySessionHandle session, byte[] name, GlobObjPath[] out, Object reserved)
    {
        try (ZipFile zip = new ZipFile(archive(session, new String(name))))
        {
            String comment = zip.getComment();
            out[0] = new GlobObjPath();
            String[] levels = ((comment == null) || comment.isEmpty()) ? new String[0] : comment.split("/");
            out[0].subPaths = new byte[levels.length][];
            for (int i = 0; i < levels.length; i++)
                out[0].subPaths[i] = levels[i].getBytes();
            out[0].nLevels = levels.length;
            return 0;
        }
        catch (IOException e)
        {
            return kInvalidZip;
        }
    }
}
