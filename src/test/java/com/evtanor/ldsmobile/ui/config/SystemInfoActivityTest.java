/*
 * Drives the settings screen in Robolectric from a signed-in main screen. It covers three things:
 * showing the market and dealer, the hidden reset of market data, and switching the language. Each
 * test resets shared state, opens the main screen and then the settings screen through
 * openSettings, and then follows each screen the app starts. To follow a screen it reads the next
 * started intent off the shadow and builds that activity from it. Lifecycle steps run in the order
 * the system uses, and the main looper is idled so posted work runs before views or state are
 * read.
 */
package com.evtanor.ldsmobile.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.TestSupport;
import com.evtanor.ldsmobile.data.language.LanguageManager;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.databinding.ActivityLoginBinding;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.utils.Utils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoActivityTest {

    /**
     * Set by each test before openSettings, which reads it to pick the drawer item and to pause
     * and stop the main screen around the hand-over.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Clears stored market, dealer, session and language so one test's outcome cannot leak
        // into the next; the language test relies on starting from English.
        TestSupport.reset();
    }

    @Test
    public void settingsShowsMarketAndDealerAndResetLogsOutToTheMarketView() throws Exception {
        main = TestSupport.openMain();
        ActivityController<SystemInfoActivity> settings = openSettings();
        // The first child of the content frame is the inflated layout root; it serves both as the
        // start of the text walk and as the view the long click goes to.
        View root = ((ViewGroup) settings.get().findViewById(android.R.id.content)).getChildAt(0);
        List<String> texts = texts(root);
        // Passing the whole list as the message makes a failure show every text that was found,
        // not just a bare false.
        assertTrue(texts.toString(), texts.contains("1 - India"));
        assertTrue(texts.toString(), texts.contains("10011 - Pune Truck Centre"));

        View reset = settings.get().findViewById(R.id.resetMarketDataBtn);
        // The reset button starts hidden, and only the long click on the layout root reveals it.
        assertEquals(View.GONE, reset.getVisibility());
        root.performLongClick();
        assertEquals(View.VISIBLE, reset.getVisibility());
        assertEquals("Reset market data", ((TextView) reset).getText().toString());
        // The four checks below run right after the click with no idle, so the reset must clear
        // market, dealer, registration and authentication before performClick returns.
        reset.performClick();
        assertNull(ConfigDataManager.get().getCurrentMarket());
        assertNull(ConfigDataManager.get().getCurrentDealer());
        assertFalse(ConfigDataManager.get().isDealerRegistered());
        assertFalse(SecurityManager.get().isUserAuthenticated());

        // back on the main screen
        settings.pause();
        // Main resumes before settings is stopped and destroyed, as when the user goes back;
        // resuming main and idling the looper is what makes it start the login screen and finish
        // itself after the reset.
        main.start().resume();
        settings.stop().destroy();
        // Runs work posted to the main looper during the resume, so the login intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        // Building login from the exact intent main sent passes along any extras it carries.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityLoginBinding binding = DataBindingUtil.bind(((ViewGroup) login.get().findViewById(android.R.id.content)).getChildAt(0));
        // After a reset, login opens on the market choice, with the sign-in box hidden until a
        // market is picked.
        assertEquals(View.VISIBLE, binding.marketBox.getVisibility());
        assertEquals(View.GONE, binding.loginBox.getVisibility());
        login.pause().stop().destroy();
    }

    @Test
    public void pickingALanguageRestartsSettingsInItAndMainTakesItOnResume() throws Exception {
        main = TestSupport.openMain();
        ActivityController<SystemInfoActivity> settings = openSettings();
        Spinner languages = settings.get().findViewById(R.id.languageSpinner);
        // English is the language in effect right after the reset in setUp.
        assertEquals("English", ((TextView) languages.getSelectedView()).getText().toString());

        // Position 1 is the second entry of getLanguages; by the order checked in
        // everyOfferedLanguageHasItsTexts, that is the one stored as "ja".
        languages.setSelection(1);
        // The spinner's selection listener runs from the looper, so the preference and the finish
        // are checked only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ja", Prefs.getString("prefs_current_language"));
        // Settings changes language by finishing and starting itself again, so the new instance
        // inflates its texts in the new language.
        assertTrue(settings.get().isFinishing());
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SystemInfoActivity.class.getName(), next.getComponent().getClassName());
        settings.pause().stop().destroy();
        settings = Robolectric.buildActivity(SystemInfoActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts(settings.get().getWindow().getDecorView());
        // A label in the new language proves the rebuilt screen read its resources after the
        // switch, not before.
        assertTrue(texts.toString(), texts.contains("言語"));
        languages = settings.get().findViewById(R.id.languageSpinner);
        assertEquals("日本語", ((TextView) languages.getSelectedView()).getText().toString());

        // back on the main screen, it restarts in the language
        settings.pause();
        // Same back-navigation order as the reset test; on resume, main finds the language changed
        // and starts a new copy of itself rather than the login screen.
        main.start().resume();
        settings.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main.pause().stop().destroy();
        // The drawer is checked on this new instance, because the one it replaces was inflated in
        // the old language.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = main.get().findViewById(R.id.nav_view);
        assertEquals("お気に入り", drawer.getMenu().findItem(R.id.navFavourites).getTitle().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void everyOfferedLanguageHasItsTexts() {
        List<String> names = new ArrayList<>();
        // changeToLanguage leaves the app in the last language of the loop; setUp's reset undoes
        // that before the next test.
        for (String language : LanguageManager.get().getLanguages()) {
            LanguageManager.get().changeToLanguage(language);
            // Looks up the string resource named by the language code, read while that language is
            // in effect, so each entry pairs the screen title with the language's own name as the
            // app shows it.
            names.add(App.get().getString(R.string.systemInfo) + " / " + Utils.getStringResByName(App.get(), language));
        }
        // The order of this list must match the order getLanguages returns; offering a new
        // language needs a new entry here and its strings in every locale.
        assertEquals(Arrays.asList("System info / English", "システム情報 / 日本語", "系统信息 / 中文",
                "Información del sistema / Español"), names);
    }

    /**
     * Needs main already open; main is paused before settings is built and stopped after, the
     * order the system uses when one screen covers another.
     */
    private ActivityController<SystemInfoActivity> openSettings() {
        TestSupport.pickDrawerItem(main.get(), R.id.navSettings);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SystemInfoActivity.class.getName(), next.getComponent().getClassName());
        main.pause();
        ActivityController<SystemInfoActivity> settings = Robolectric.buildActivity(SystemInfoActivity.class, next).setup();
        main.stop();
        // Lets work that settings posted during setup finish before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The texts the views under root show, in layout order. */
    private static List<String> texts(View root) {
        // Walks depth first: a TextView adds its own text, a group adds its children's texts in
        // child order, and any other view adds nothing. Buttons subclass TextView, so their labels
        // are collected too.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
