package com.brirolor.appls.varius.resource;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides the localized strings for the Varius program.
 */
public class VariusResource {
	/**
	 * Shared by every caller of the static getString. Each new VariusResource replaces it, so the
	 * most recently built instance decides the language for the whole program.
	 */
	protected static ResourceBundle mStringResource;
	public static java.util.Locale mCurrent = java.util.Locale.getDefault();

public VariusResource() {
	this(Locale.getDefault());
}

public VariusResource(Locale pLocale) {
// identify the display language...
	// The locale is normalised before lookup, so only the languages listed in getMatchingLanguage
	// can select a bundle. Any other language resolves to English.
	mCurrent = getMatchingLanguage(pLocale);
	try {
		// get localized string resource file for the current locale.
		mStringResource = ResourceBundle.getBundle("com.brirolor.appls.varius.resource.VariusString", mCurrent);
	} catch (MissingResourceException e) {
		// Locale not found, report it; getString then falls back to the keys
		System.out.println("Locale Strings not found for: " + mCurrent.getLanguage() + "\nError:" + e.toString());
        // The failure is only logged. mStringResource stays as it was (null on first use), and
        // getString then returns each key unchanged.
        System.out.println("MissingResourceException: class "+e.getClassName() + "\nKey:" + e.getKey());
	}
}
/**
 * Only the language code is read; the country of pLocale is ignored. es, nl and pt are given a
 * fixed country, so a request for pt_PT also becomes pt_BR. An empty language, or one not listed,
 * maps to English.
 */
public Locale getMatchingLanguage(Locale pLocale) {
	String language = pLocale.getLanguage();
// if no language found, use English
	if ((language == null) || language.length() == 0)
		return Locale.ENGLISH;
	else if (language.equalsIgnoreCase("fr"))
		return Locale.FRENCH;
	else if (language.equalsIgnoreCase("it"))
		return Locale.ITALIAN;
	else if (language.equalsIgnoreCase("de"))
		return Locale.GERMAN;
	else if (language.equalsIgnoreCase("es"))
		return new Locale("es","ES");
	else if (language.equalsIgnoreCase("nl"))
		return new Locale("nl","NL");
	else if (language.equalsIgnoreCase("pt"))
		return new Locale("pt","BR");
	else if (language.equalsIgnoreCase("ja"))
		return Locale.JAPANESE;
	else if (language.equalsIgnoreCase("zh"))
		return Locale.CHINESE;
	else
		// default to ENGLISH
		return Locale.ENGLISH;
}
/**
 * On a null bundle or an unknown key this returns the key itself rather than null. Callers can
 * therefore always display the result, which reads as English because the keys are English text.
 */
public static String getString(String key) {
	if (mStringResource == null) {
		System.out.println("Resource Bundle is NULL: " + key);
		return key;
	}
	try {
		// The cast assumes every value in the bundle is a String. A non-String value would throw
		// ClassCastException here, which the MissingResourceException handler does not catch.
		return (String) mStringResource.getObject(key);
	} catch (MissingResourceException e) {
		System.out.println("Strings not found for: " + key);
		return key;
	}
}
public static Locale getCurrentLocale() {
	// Normally set by the field initialiser, but it is reassigned whenever a VariusResource is
	// built. This restores the JVM default if the field was ever set to null.
	if (mCurrent == null)
		mCurrent = Locale.getDefault();
	return mCurrent;
}
}
