/*
 * Stand-in for the server discovery component, which no registry serves: keeps the saved list of
 * servers in a profile file (one address a line), asks the print-server API which servers are
 * online, and lets the user pick a server from those that discovery finds.
 */
package com.brirolor.components.frames.discovery;

import com.brirolor.harmony10.HarmonyDISCOV;
import com.brirolor.harmony_core.HarmonyDiscoveredFieryEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class FieryDiscovery
{
    private File mProfile;
    private final Vector<String> mServers = new Vector<String>();
    private final Vector<FDBeanEventListener> mListeners = new Vector<FDBeanEventListener>();
    /** The last that discovery said of each server, kept for when it no longer finds it. */
    private final Hashtable<String, HarmonyDiscoveredFieryEx> mKnown = new Hashtable<String, HarmonyDiscoveredFieryEx>();
    private JDialog mServerList;

    /** The servers that discovery finds, or only the one at that address when one is given. */
    static HarmonyDiscoveredFieryEx[] discover(String address)
    {
        HarmonyDiscoveredFieryEx[][] found = new HarmonyDiscoveredFieryEx[1][];
        int[] count = new int[1];
        new HarmonyDISCOV().getFieryList(10, -1, (address == null) ? null : address.getBytes(),
                                         (address == null) ? null : address.getBytes(),
                                         null, null, found, count, null);
        return found[0];
    }

    /** Reads the saved list from the profile in that folder, where there is one. */
    public void initializeFDBean(String folder, String appName, int width, int height, boolean flag)
    {
        mProfile = new File(folder, appName + ".profile");
        mServers.clear();
        if (mProfile.isFile())
        {
            try
            {
                List<String> lines = Files.readAllLines(mProfile.toPath());
                for (String line : lines)
                {
                    if ((line.trim().length() > 0) && !mServers.contains(line.trim()))
                        mServers.add(line.trim());
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void addFDBeanEventListener(FDBeanEventListener listener)
    {
        mListeners.add(listener);
    }

    public String[] getConfigedServerIPs()
    {
        return mServers.toArray(new String[0]);
    }

    public static boolean isServerOnline(String ip)
    {
        return discover(ip).length == 1;
    }

    /** The saved servers that are online. */
    public String[] getOnlineServerIPs()
    {
        Vector<String> online = new Vector<String>();
        String[] servers = getConfigedServerIPs();
        for (int i = 0; i < servers.length; i++)
        {
            if (isServerOnline(servers[i]))
                online.add(servers[i]);
        }
        return online.toArray(new String[0]);
    }

    public void removeFiery(String ip)
    {
        mServers.remove(ip);
    }

    public void saveProfile()
    {
        try
        {
            Files.write(mProfile.toPath(), mServers);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /** Closes the server list where it is still open. */
    public void closeApp()
    {
        JDialog serverList = mServerList;
        if (serverList != null)
            serverList.dispose();
    }

    /** What discovery says of the server at ip, or last said of it; null when it never found it. */
    public HarmonyDiscoveredFieryEx getServerInfo(String ip)
    {
        HarmonyDiscoveredFieryEx[] found = discover(ip);
        if (found.length == 1)
            mKnown.put(ip, found[0]);
        return mKnown.get(ip);
    }

    /**
     * A modal list of the servers that discovery finds. OK on a chosen server adds it to the saved
     * list, saves the profile and tells the listeners; Cancel changes nothing.
     */
    public void openServerList(Frame owner)
    {
        final HarmonyDiscoveredFieryEx[] found = discover(null);
        String[] labels = new String[found.length];
        for (int i = 0; i < found.length; i++)
        {
            mKnown.put(found[i].address, found[i]);
            labels[i] = found[i].getServerName() + "(" + found[i].address + ")";
        }
        final JDialog dialog = new JDialog(owner, "Servers", true);
        final JList<String> list = new JList<String>(labels);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        final String[] chosen = new String[1];
        ActionListener buttons = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if ((e.getSource() == ok) && (list.getSelectedIndex() >= 0))
                    chosen[0] = found[list.getSelectedIndex()].address;
                dialog.dispose();
            }
        };
        ok.addActionListener(buttons);
        cancel.addActionListener(buttons);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(ok);
        buttonPanel.add(cancel);
        dialog.getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        dialog.setSize(320, 240);
        dialog.setLocationRelativeTo(owner);
        mServerList = dialog;
        dialog.setVisible(true);
        mServerList = null;
        if (chosen[0] != null)
        {
            if (!mServers.contains(chosen[0]))
                mServers.add(chosen[0]);
            saveProfile();
            for (int i = 0; i < mListeners.size(); i++)
                mListeners.elementAt(i).serverAddedOrRemoved(chosen[0], true);
        }
    }
}
