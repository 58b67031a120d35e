/*
 * Builds a new main window under each of eight default locales and checks the text of its File,
 * Actions and Help menus and the File menu's mnemonic, disposing each window before the next. The
 * test then checks settings left behind after the loop: the option pane's Yes text, the preferred
 * font size, and Spanish strings from VariusResource once it is built for Spanish.
 */
package com.brirolor.appls.varius.standalone;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import javax.swing.UIManager;

import org.junit.Test;

import com.brirolor.appls.varius.resource.VariusResource;
import com.brirolor.core.assistants.JarResources;
import com.brirolor.coreui.desktop.Constants;

public class TranslatedMenusTest
{
  @Test
  public void menusFollowTheDefaultLocale() throws Exception
  {
    // Each row holds a locale code, then the File text, the mnemonic letter, the Actions text and
    // the Help text.
    String[][] menus = {
      {"de", "Datei", "D", "Aktionen", "Hilfe"}, {"es", "Archivo", "R", "Acciones", "Ayuda"},
      {"fr", "Fichier", "F", "Actions", "Aide"}, {"it", "File", "R", "Azioni", "?"},
      {"ja", "\u30d5\u30a1\u30a4\u30eb", "R", "\u30a2\u30af\u30b7\u30e7\u30f3", "\u30d8\u30eb\u30d7"},
      {"nl", "Bestand", "B", "Acties", "Help"}, {"pt", "Arquivo", "A", "A\u00e7\u00f5es", "Ajuda"},
      {"zh", "\u6587\u4ef6", "R", "\u64cd\u4f5c", "\u5e2e\u52a9"}};
    Fixture.setUp();
    // The frames take their images, such as the window icon, from this jar, so it is loaded before
    // any frame is built.
    JarResources.loadJarResourcesFromFile("Images.jar");
    for (String[] m : menus)
    {
      // Sets the locale for the whole JVM and is not restored, so each new frame reads its texts
      // in this language.
      Locale.setDefault(new Locale(m[0]));
      VariusMainFrame translated = new VariusMainFrame();
      assertEquals(m[0], m[1], translated.fileMenu.getText());
      // The locale code is the failure message; the letter is compared as a number, so 'D' is 68,
      // the same value as KeyEvent.VK_D.
      assertEquals(m[0], m[2].charAt(0), translated.fileMenu.getMnemonic());
      assertEquals(m[0], m[3], translated.actionsMenu.getText());
      assertEquals(m[0], m[4], translated.helpMenu.getText());
      translated.dispose();
    }
    assertEquals("Ja", UIManager.get("OptionPane.yesButtonText"));
    assertEquals(11, Constants.mPreferredFont.getSize());
    // Building VariusResource for Spanish changes what the static getString returns from here on.
    new VariusResource(new Locale("es"));
    assertEquals("Entorno", VariusResource.getString("Environment"));
    assertEquals("Y", VariusResource.getString("HELP_HELP"));
  }
}
