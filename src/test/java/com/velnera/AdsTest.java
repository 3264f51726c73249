/*
 * Robolectric tests of the app's ads: the interstitial shown on leaving a cheat screen, the banner
 * slot, rewarded videos that remove the ads, the ads coming back later, and no rewarded video
 * while offline. Each test calls newProcess first so that the static AppUtils state starts fresh.
 * AppDriver opens every screen through a new start of MainActivity and a menu click.
 * watchInterstitial swaps MainActivity's static interstitial for one that counts its shows.
 * removeAdsOn writes the three preference values that the app is expected to read as "ads
 * removed".
 */
package com.velnera;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velnera.include.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static com.velnera.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Shows of the counting interstitial. JUnit makes a new test instance for each test method, so
     * the count starts at 0 in every test.
     */
    private int interstitialsShown;

    @Before
    public void setUp() {
        newProcess();
    }

    /** Puts a loaded interstitial in the place of the one the started app loaded, and counts its shows. */
    private void watchInterstitial() {
        // Overriding show means neither the stub's show nor its listener runs, so the test sees
        // only the count.
        MainActivity.interstitialAd = new InterstitialAd(app()) {
            @Override
            public void show() {
                interstitialsShown++;
            }
        };
        // Runs after the swap, so it acts on the counting instance and not on the one the app made
        // at start.
        MainActivity.loadInterstitialAd();
    }

    /**
     * Writes the state the test expects after a fifth video: 5 views, the removed flag, and the
     * moment of removal in the day-month-year hour:minute pattern. Moving the Calendar back lets a
     * test make that removal look old.
     */
    private static void removeAdsOn(Calendar day) {
        AppUtils.preferences.putInt("adVideoViews", 5);
        AppUtils.preferences.putBoolean("isAdRemoved", true);
        AppUtils.preferences.putString("pr_ad_LastViews", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(day.getTime()));
    }

    @Test
    public void backAndUpShowTheInterstitialOnlyWhenAdsAreOn() {
        CheatsActivity activity = open("pr_cheats_PS");
        watchInterstitial();
        // Back must finish the screen and show the interstitial exactly once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, interstitialsShown);

        CheatsActivity again = open("pr_cheats_PC");
        // open starts MainActivity again, so the counting interstitial is put back in place before
        // each screen is left.
        watchInterstitial();
        // Up (android.R.id.home) must behave like Back, which raises the count to 2.
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
        assertEquals(2, interstitialsShown);

        removeAdsOn(Calendar.getInstance());
        CheatsActivity adFree = open("pr_cheats_Xbox");
        watchInterstitial();
        adFree.onBackPressed();
        assertTrue(adFree.isFinishing());
        // With the ads removed, leaving the screen shows nothing, so the count stays at 2.
        assertEquals(2, interstitialsShown);
    }

    @Test
    public void bannerSitsInItsSlotOnlyWhenAdsAreOn() {
        LinearLayout slot = open("pr_cheats_PS").findViewById(R.id.llAdBanner);
        // The slot holds exactly one child, the AdView. After removal it must be empty.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);

        removeAdsOn(Calendar.getInstance());
        assertEquals(0, ((LinearLayout) open("pr_cheats_PS").findViewById(R.id.llAdBanner)).getChildCount());
    }

    @Test
    public void fiveRewardedVideosRemoveTheAds() {
        MainActivity activity = startApp();
        assertEquals("Remove ads (0 of 5 videos watched)", menu(activity).findPreference("pr_ad_remove").getTitle().toString());
        // Each click plays a stub video to its end at once (reward, then close), so the stored
        // count must equal the number of clicks, 1 to 4.
        for (int views = 1; views <= 4; views++) {
            click(activity, "pr_ad_remove");
            assertEquals(views, AppUtils.preferences.getInt("adVideoViews", 0));
        }
        assertEquals("Remove ads (4 of 5 videos watched)", menu(activity).findPreference("pr_ad_remove").getTitle().toString());
        // No dialog yet: only the fifth video removes the ads.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(activity, "pr_ad_remove");
        assertTrue(AppUtils.preferences.getBoolean("isAdRemoved", false));
        assertEquals(activity.getString(R.string.dialog_AdRemoved_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After removal the ad category must leave the menu and no interstitial may stay loaded.
        assertNull(menu(activity).findPreference("pr_category_ad"));
        assertFalse(MainActivity.isInterstitialLoaded());
    }

    @Test
    public void removedAdsReturnAfterThirtyDays() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -29);
        removeAdsOn(day);
        MainActivity activity = startApp();
        assertTrue(AppUtils.preferences.getBoolean("isAdRemoved", false));
        assertNull(menu(activity).findPreference("pr_category_ad"));

        day.add(Calendar.DATE, -2);
        removeAdsOn(day);
        activity = startApp();
        // The defaults true and -1 make the asserts pass only if the app wrote false and 0 itself.
        assertFalse(AppUtils.preferences.getBoolean("isAdRemoved", true));
        assertEquals(0, AppUtils.preferences.getInt("adVideoViews", -1));
        assertNotNull(menu(activity).findPreference("pr_category_ad"));
        assertTrue(MainActivity.isInterstitialLoaded());
    }

    @Test
    public void noRewardedVideoWithoutANetwork() {
        MainActivity activity = startApp();
        // With no active network, the click must not count a view and must show the no-connection
        // snackbar instead.
        goOffline();
        click(activity, "pr_ad_remove");
        assertEquals(0, AppUtils.preferences.getInt("adVideoViews", 0));
        assertEquals(activity.getString(R.string.echo_NoConnection), snackbar(activity));
    }
}
