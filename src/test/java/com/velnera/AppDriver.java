/*
 * Static helpers that the Robolectric tests share to drive the app. newProcess resets the AppUtils
 * statics. startApp runs MainActivity through its start-up. menu and click find and click entries
 * of the preference list. open follows the intent the click started into a CheatsActivity.
 * newProcess must run before any other helper, since the app and goOffline read AppUtils.context
 * and AppUtils.preferences. Every helper that sets off work idles the main looper, so posted
 * dialogs, snackbars and started activities exist before a test asserts.
 */
package com.velnera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velnera.fragment.MainSettingsFragment;
import com.velnera.include.AppUtils;
import com.velnera.include.GTA5CheatsApplication;
import com.velnera.include.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: starts it, clicks main-menu entries, opens the screens they start. */
final class AppDriver {

    /**
     * Robolectric keeps static fields between tests, while each test has a new application; this
     * gives AppUtils what it reads at class load in a new process.
     */
    static void newProcess() {
        AppUtils.context = GTA5CheatsApplication.getAppContext();
        AppUtils.preferences = new PreferenceHelper();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity startApp() {
        // setup() takes the activity through create, start, postCreate, resume and visible. Idling
        // then runs whatever start-up posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static MainSettingsFragment menu(MainActivity activity) {
        // The menu fragment is a platform (not support) fragment placed in android.R.id.content.
        // The cast fails if another fragment sits there.
        return (MainSettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the entry with this key in the main menu's list. */
    static void click(MainActivity activity, String key) {
        MainSettingsFragment menu = menu(activity);
        PreferenceScreen screen = menu.getPreferenceScreen();
        ListAdapter adapter = screen.getRootAdapter();
        // onItemClick needs a position in the flat root adapter, where category headers also take
        // positions. So the entry is found by comparing identity with the Preference that
        // findPreference returns.
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) == menu.findPreference(key)) {
                // The clicked view is passed as null and the position doubles as the id. Idling
                // lets the click's intents, dialogs and snackbars appear.
                screen.onItemClick((ListView) menu.getView().findViewById(android.R.id.list), null, position, position);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // An unknown key, or one whose entry the app has removed from the list, fails the test
        // here.
        throw new AssertionError("no entry " + key);
    }

    static Intent nextStarted() {
        // Robolectric removes the intent it returns from its queue, so each call consumes one
        // start. It gives null when nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app, clicks the entry and opens the cheat screen that it starts. */
    static CheatsActivity open(String key) {
        return openController(key).get();
    }

    static ActivityController<CheatsActivity> openController(String key) {
        click(startApp(), key);
        // The activity is built from the very intent the menu started, so extras such as PLATFORM
        // reach it as in the app.
        ActivityController<CheatsActivity> controller = Robolectric.buildActivity(CheatsActivity.class, nextStarted()).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null when this window has no snackbar text view, that is, when no snackbar has been
        // shown.
        return text == null ? null : text.getText().toString();
    }

    static void goOffline() {
        // Clears the active network in the shadow of AppUtils.context's connectivity service, so
        // the app's network checks see no connection from now on.
        shadowOf((ConnectivityManager) AppUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
