/*
 * Holds one ResourceBundle and its locale in static fields, so all instances share them.
 * set_bundle must run before set_language or get_text, because both use the loaded bundle.
 */
package zenrito.Dialog;

import java.util.Locale;
import java.util.ResourceBundle;

public class Sprache {
  private static String bundle = null;
  private static String language = new String("de");
  private static String country = new String("DE");
  private static Locale currentLocale = new Locale(language, country);
  private static ResourceBundle messages;
      
  public Sprache(String bundle_name) {
    set_bundle(bundle_name);
  }

  public static void set_bundle(String bundle_name) {
    bundle = new String(bundle_name);
    // Loads the bundle for the current locale, which is de_DE unless set_language changed it.
    // getBundle falls back to less specific bundles and throws MissingResourceException if none
    // exists.
    messages = ResourceBundle.getBundle(bundle,
                                        currentLocale);
  }

  public static void set_language(String sprache, String land) {
    language = new String(sprache);
    country = new String(land);
    currentLocale = new Locale(language, country);
    messages = ResourceBundle.getBundle(bundle,
                                      currentLocale);
  }
  
  public static String get_text(String name) {
    // Throws MissingResourceException when the key is absent.
    return messages.getString(name);
  }
  
  public static String get_bundle_name() {
    return bundle;
  }
  
  public static String get_country() {
    return country;
  }

  public static String get_language() {
    return language;
  }
  
  public static Locale get_locale() {
    return currentLocale;
  }
  
}
