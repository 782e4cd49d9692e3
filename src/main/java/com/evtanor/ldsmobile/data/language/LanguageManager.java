/*
 * Stores the chosen UI language in Prefs under "prefs_current_language" and applies it by setting
 * the default Locale and updating the app context's resource configuration. Screens pick a
 * language by its list position, and the given activity is restarted so it loads under the new
 * locale.
 */
package com.evtanor.ldsmobile.data.language;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.data.local.Prefs;

import java.util.ArrayList;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageManager {

  private static final Logger LOG = LoggerFactory.getLogger("LanguageManager");

  /**
   * Volatile so the unlocked read in get() sees a fully built instance, while getSync rechecks
   * under the class lock so only one instance is created.
   */
  private static volatile LanguageManager instance;

  /**
   * The order set in init defines the positions: 0 en, 1 ja, 2 zh, 3 es.
   */
  private ArrayList<String> languages = new ArrayList<>();

  private LanguageManager() {
    init();
  }

  public static LanguageManager get() {
    if (instance == null) {
      instance = getSync();
    }
    return instance;
  }

  private static synchronized LanguageManager getSync() {
    if (instance == null) {
      instance = new LanguageManager();
    }
    return instance;
  }

  private void init() {
    languages.add("en");
    languages.add("ja");
    languages.add("zh");
    languages.add("es");
  }

  private void restartActivity(Activity activity) {
    Intent intent = new Intent(activity, activity.getClass());
    activity.finish();
    activity.startActivity(intent);
  }

  /**
   * The saved code is "" when none is saved; only on a mismatch with the activity's language is
   * the saved one applied and the activity restarted.
   */
  public void changeLanguageAndRestartActivity(Activity activity, String activityLanguage) {
    String currentLanguage = getSavedLanguage();
    if (!activityLanguage.equals(currentLanguage)) {
      get().changeToLanguage(currentLanguage);
      restartActivity(activity);
    }
  }

  /**
   * @param languageCode 'en' for English
   */
  public void changeToLanguage(String languageCode) {
    Locale locale = new Locale(languageCode);
    Locale.setDefault(locale);
    Configuration config = new Configuration();
    config.locale = locale;
    App.get()
        .getBaseContext()
        .getResources()
        .updateConfiguration(config, App.get().getBaseContext().getResources().getDisplayMetrics());
  }

  public ArrayList<String> getLanguages() {
    return languages;
  }

  public String getSavedLanguage() {
    return Prefs.get().getString("prefs_current_language", "");
  }

  /**
   * Uses a null default, unlike the other readers' "", so the locale is untouched until a language
   * has been saved.
   */
  public void initLanguage() {
    String saved = Prefs.get().getString("prefs_current_language", null);
    if (saved != null) {
      changeToLanguage(saved);
    }
  }

  /**
   * For example, position 1 gives "ja", and an index outside 0..3 throws. The code is saved before
   * the locale changes.
   */
  public void saveNewLanguageAndRestartActivity(Activity activity, int position) {
    String language = getLanguages().get(position);
    String savedLanguage = Prefs.get().getString("prefs_current_language", "");
    if (!savedLanguage.equals(language)) {
      Prefs.putString("prefs_current_language", language);
      changeToLanguage(language);
      restartActivity(activity);
    }
  }

  /**
   * Returns -1 when nothing is saved or the code is not in the list; "zh" gives 2.
   */
  public int savedLanguagePosition() {
    String currentLanguage = Prefs.get().getString("prefs_current_language", "");
    return getLanguages().indexOf(currentLanguage);
  }
}
