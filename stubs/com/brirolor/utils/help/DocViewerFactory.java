/*
 * Stand-in for an outside helper that no registry serves: shows an HTML help file in a window.
 */
package com.brirolor.utils.help;

import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class DocViewerFactory
{
    public static DocViewerFactory createViewer()
    {
        return new DocViewerFactory();
    }

    public void open(String path) throws IOException
    {
        File file = new File(path);
        JEditorPane page = new JEditorPane(file.toURI().toURL());
        page.setEditable(false);
        JFrame window = new JFrame(file.getName());
        window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        window.getContentPane().add(new JScrollPane(page));
        window.setSize(640, 480);
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }
}
