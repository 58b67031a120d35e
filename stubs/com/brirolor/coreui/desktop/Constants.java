/*
 * Stand-in for an outside helper that no registry serves: the desktop's shared fonts.
 */
package com.brirolor.coreui.desktop;

import java.awt.Font;

public class Constants
{
    public static Font mPreferredFont;
    public static Font mPreferredFontForChoices;
}
