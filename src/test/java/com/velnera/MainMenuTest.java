/*
 * Robolectric tests of the main menu in MainActivity. They cover the title and version, the
 * platform each cheat entry opens, favourites that open only when their count is above zero, and
 * links and support mail that need a network. They also cover the share chooser, the
 * Instagram-or-browser magazine link and the auto-run setting. Every effect is read as the next
 * started intent from nextStarted, or as snackbar text, after newProcess has reset the statics.
 */
package com.velnera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.velnera.include.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnera.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        newProcess();
    }

    @Test
    public void startShowsTheMenuWithTheVersion() {
        MainActivity activity = startApp();
        assertEquals("Menu", activity.getSupportActionBar().getTitle());
        assertEquals("1.0", menu(activity).findPreference("pr_info_version").getSummary());
    }

    @Test
    public void cheatEntriesOpenTheirPlatform() {
        MainActivity activity = startApp();
        // The PLATFORM extra is upper case ("XBOX") even where the key says "Xbox". nextStarted
        // consumes each click's intent, so the loop checks them in turn.
        String[][] entries = {{"pr_cheats_PS", "PS"}, {"pr_cheats_Xbox", "XBOX"}, {"pr_cheats_PC", "PC"}};
        for (String[] entry : entries) {
            click(activity, entry[0]);
            Intent intent = nextStarted();
            assertEquals(CheatsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(entry[1], intent.getStringExtra("PLATFORM"));
        }
    }

    @Test
    public void favouritesOpenOnlyWhenTheCountIsAboveZero() {
        // The count is saved before start with no cheat marked, which shows the entry is gated on
        // the count alone.
        AppUtils.SharedPrefs.instance.saveInt("countXbox", 1, app());
        MainActivity activity = startApp();
        click(activity, "pr_cheats_XboxFavorites");
        assertEquals("XBOX_FAVORITES", nextStarted().getStringExtra("PLATFORM"));

        // countPC was never written, so the PC entry must start nothing and show the
        // empty-favourites snackbar.
        click(activity, "pr_cheats_PCFavorites");
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.echo_CheatsFavoritesEmpty), snackbar(activity));
    }

    @Test
    public void linksOpenOnlyWithANetwork() {
        MainActivity activity = startApp();
        click(activity, "pr_info_rate");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.preference_info_rate_link), intent.getDataString());

        goOffline();
        click(activity, "pr_personlocation");
        // Offline, the location link must start nothing and show the no-connection snackbar.
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.echo_NoConnection), snackbar(activity));
    }

    @Test
    public void supportOpensAMailChooserOnlyWithANetwork() {
        MainActivity activity = startApp();
        click(activity, "pr_info_support");
        // Support starts a chooser. The mail intent is its EXTRA_INTENT, and the address is the
        // scheme-specific part of its data.
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(activity.getString(R.string.info_support_email), email.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.info_support_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        goOffline();
        click(activity, "pr_info_support");
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.echo_NoConnection), snackbar(activity));
    }

    @Test
    public void shareOpensAChooserWithTheText() {
        MainActivity activity = startApp();
        click(activity, "pr_info_share");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.preference_info_share_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void magazineOpensInstagramOrElseTheWebPage() {
        MainActivity activity = startApp();
        click(activity, "pr_info_BarskodMagazine");
        // Robolectric records started intents without checking that any app handles them, so the
        // Instagram intent passes here.
        Intent app = nextStarted();
        assertEquals("com.instagram.android", app.getPackage());
        assertEquals("https://instagram.com/_u/sample_magazine", app.getDataString());

        // Without the Instagram app only a browser takes the web address.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample_magazine"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser as the only handler of the plain web address.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // From now on Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves. The Instagram-package intent fails, and the test expects the app to fall back
        // to the web address with no package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, "pr_info_BarskodMagazine");
        Intent opened = nextStarted();
        assertNull(opened.getPackage());
        assertEquals("https://instagram.com/sample_magazine", opened.getDataString());
    }

    @Test
    public void autoRunOpensTheChosenListAtStart() {
        // commit writes synchronously, so the setting is in place before start. "5" must open the
        // PC list at once.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("pr_settings_AutoRun", "5").commit();
        startApp();
        assertEquals("PC", nextStarted().getStringExtra("PLATFORM"));

        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("pr_settings_AutoRun", "2").commit();
        // "2" leads to a favourites list that is empty here, so nothing starts and the
        // empty-favourites snackbar shows.
        MainActivity activity = startApp();
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.echo_CheatsFavoritesEmpty), snackbar(activity));

        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("pr_settings_AutoRun", "0").commit();
        // "0" must start nothing.
        startApp();
        assertNull(nextStarted());
    }
}
