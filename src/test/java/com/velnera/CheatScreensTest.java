/*
 * Robolectric tests of the cheat screens that the main menu opens. They check the PS and Xbox
 * lists with button icons and the PC list with typed codes. They check favourite checkboxes saved
 * in AppUtils.SharedPrefs with a count per platform, and that these survive recreation and a
 * fragment rebuild. They also check the favourites lists, clearing them, and the information
 * dialog that shows only once. Every open is a new start of MainActivity plus a click, so only the
 * saved preferences carry state from one screen to the next, which is what lets the tests check
 * that favourites persist. Rows are found by the tags "cbTag", "ll2Tag" and "count" joined to the
 * platform name and cheat index, for example cbTagPS3.
 */
package com.velnera;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.include.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.velnera.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheatScreensTest {

    /**
     * Maps a button code from getCheatList to a drawable resource id, so one checker serves
     * AppUtils::getPsButtonIcon and AppUtils::getXboxButtonIcon.
     */
    private interface Icons { int of(int code); }

    @Before
    public void setUp() {
        newProcess();
    }

    private static LinearLayout list(CheatsActivity activity) {
        // R.id.LL is the container that every heading and cheat row is added to, in order.
        return activity.findViewById(R.id.LL);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list shows the hint, then each heading and each cheat with its button icons, in getCheatList's order. */
    private static void assertButtonList(String key, int title, int hint, Icons icons) {
        CheatsActivity activity = open(key);
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(activity.getString(title), actionBar.getTitle());
        // The DISPLAY_HOME_AS_UP bit must be set, so that the Up arrow shows.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(activity.getString(hint), text(activity.getWindow().getDecorView(), R.id.tvCheatsHint));

        LinearLayout list = list(activity);
        Map<String, int[]> cheats = AppUtils.getCheatList(true);
        // 37 entries, headings included. Children are compared by position, so the check depends
        // on the map iterating in the same order the screen adds rows.
        assertEquals(37, cheats.size());
        assertEquals(cheats.size(), list.getChildCount());
        int position = 0;
        for (Map.Entry<String, int[]> cheat : cheats.entrySet()) {
            View item = list.getChildAt(position++);
            // A null button array marks a heading, shown as a plain TextView whose text is the
            // key.
            if (cheat.getValue() == null) {
                assertEquals(cheat.getKey(), ((TextView) item).getText().toString());
                continue;
            }
            assertEquals(cheat.getKey(), text(item, R.id.tv_cheat_name));
            LinearLayout buttons = item.findViewById(R.id.LL3);
            // One image per button code, in the array's order.
            assertEquals(cheat.getValue().length, buttons.getChildCount());
            for (int i = 0; i < cheat.getValue().length; i++) {
                int icon = icons.of(cheat.getValue()[i]);
                // 0 means the icon function has no drawable for that code, so an unmapped code
                // fails here before the images are compared.
                assertNotEquals(0, icon);
                // The shadow records which resource the image's drawable was created from.
                assertEquals(icon, shadowOf(((ImageView) buttons.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void psListShowsEveryCheatWithItsButtons() {
        assertButtonList("pr_cheats_PS", R.string.title_PS, R.string.cheat_ps_hint, AppUtils::getPsButtonIcon);
    }

    @Test
    public void xboxListShowsEveryCheatWithItsButtons() {
        assertButtonList("pr_cheats_Xbox", R.string.title_Xbox, R.string.cheat_xbox_hint, AppUtils::getXboxButtonIcon);
    }

    @Test
    public void pcListShowsEveryCheatWithItsCode() {
        CheatsActivity activity = open("pr_cheats_PC");
        assertEquals(activity.getString(R.string.title_PC), activity.getSupportActionBar().getTitle());
        LinearLayout list = list(activity);
        // The PC screen also has 37 rows, but each cheat shows its code as text in LL3 instead of
        // images. Index 0 is the player heading, 1 is Weapons, 18 is the cars heading and 36, the
        // last, is MoonGravity.
        assertEquals(37, list.getChildCount());
        assertEquals(activity.getString(R.string.cheats_category_player), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.cheat_name_Weapons), text(list.getChildAt(1), R.id.tv_cheat_name));
        assertEquals(activity.getString(R.string.cheat_pc_Weapons), ((TextView) ((LinearLayout) list.getChildAt(1).findViewById(R.id.LL3)).getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.cheats_category_cars), ((TextView) list.getChildAt(18)).getText().toString());
        assertEquals(activity.getString(R.string.cheat_name_MoonGravity), text(list.getChildAt(36), R.id.tv_cheat_name));
    }

    @Test
    public void favouriteToggleIsSavedAndCountedOnEachPlatform() {
        // Each pair is the menu key and the name used in the tag and count keys.
        String[][] platforms = {{"pr_cheats_PS", "PS"}, {"pr_cheats_Xbox", "Xbox"}, {"pr_cheats_PC", "PC"}};
        for (String[] platform : platforms) {
            // The checkbox of the cheat with index 3 on that platform.
            CheckBox box = (CheckBox) list(open(platform[0])).findViewWithTag("cbTag" + platform[1] + "3");
            box.setChecked(true);
            // Checking must relabel the box, save cbTag<platform>3 as true and raise
            // count<platform> from 0 to 1.
            assertEquals(app().getString(R.string.cheats_AddedToFavorites), box.getText().toString());
            assertTrue(AppUtils.SharedPrefs.instance.getBoolean("cbTag" + platform[1] + "3", false, app()));
            assertEquals(1, AppUtils.SharedPrefs.instance.getInt("count" + platform[1], 0, app()));

            // A fresh start and open, so the checked box and its label must come back from the
            // saved preferences alone.
            CheckBox reopened = (CheckBox) list(open(platform[0])).findViewWithTag("cbTag" + platform[1] + "3");
            assertTrue(reopened.isChecked());
            assertEquals(app().getString(R.string.cheats_AddedToFavorites), reopened.getText().toString());
            reopened.setChecked(false);
            assertEquals(app().getString(R.string.cheats_AddToFavorites), reopened.getText().toString());
            // The defaults true and -1 mean a removed key fails the test: unchecking must store
            // false and 0 explicitly. Otherwise getBoolean with default true would give true.
            assertFalse(AppUtils.SharedPrefs.instance.getBoolean("cbTag" + platform[1] + "3", true, app()));
            assertEquals(0, AppUtils.SharedPrefs.instance.getInt("count" + platform[1], -1, app()));
        }
    }

    @Test
    public void rotationKeepsEachFavouriteAndItsCount() {
        for (String platform : new String[] {"PS", "Xbox", "PC"}) {
            // openController keeps the controller so the same screen can be recreated.
            ActivityController<CheatsActivity> controller = openController("pr_cheats_" + platform);
            ((CheckBox) list(controller.get()).findViewWithTag("cbTag" + platform + "3")).setChecked(true);
            // Destroys and rebuilds the activity as a rotation does. Idling lets the new list
            // finish building.
            controller.recreate();
            shadowOf(getMainLooper()).idle();
            assertTrue(((CheckBox) list(controller.get()).findViewWithTag("cbTag" + platform + "3")).isChecked());
            assertTrue(AppUtils.SharedPrefs.instance.getBoolean("cbTag" + platform + "3", false, app()));
            // Recreation must not have written a key with an extra "1" after the index.
            assertFalse(AppUtils.SharedPrefs.instance.getBoolean("cbTag" + platform + "31", false, app()));
            // Still 1, so restoring the checked state did not count the favourite a second time.
            assertEquals(1, AppUtils.SharedPrefs.instance.getInt("count" + platform, 0, app()));
        }
    }

    /** Detaching and attaching a fragment builds its view again on the same instance. */
    private static void rebuild(CheatsActivity activity) {
        FragmentManager fragments = activity.getFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.flCheats);
        // commitNow runs each transaction at once, so the detach is complete before the attach
        // builds the view again.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void aRebuiltListReadsTheSameFavouriteKeys() {
        for (String platform : new String[] {"PS", "Xbox", "PC"}) {
            CheatsActivity cheats = open("pr_cheats_" + platform);
            ((CheckBox) list(cheats).findViewWithTag("cbTag" + platform + "3")).setChecked(true);
            // The preferences persist through the test, so the favourite marked here also feeds
            // the favourites lists in the second loop.
            rebuild(cheats);
            assertTrue(((CheckBox) list(cheats).findViewWithTag("cbTag" + platform + "3")).isChecked());
        }
        for (String platform : new String[] {"PS", "Xbox"}) {
            CheatsActivity favourites = open("pr_cheats_" + platform + "Favorites");
            String name = text(list(favourites).getChildAt(1), R.id.tv_cheat_name);
            rebuild(favourites);
            // Heading plus the one cheat marked in the first loop gives 2 rows, before and after
            // the rebuild.
            assertEquals(2, list(favourites).getChildCount());
            assertEquals(name, text(list(favourites).getChildAt(1), R.id.tv_cheat_name));
        }
    }

    @Test
    public void favouritesListsShowOnlyThatPlatformsMarkedCheats() {
        String[][] platforms = {{"pr_cheats_PS", "PS", "pr_cheats_PSFavorites"}, {"pr_cheats_Xbox", "Xbox", "pr_cheats_XboxFavorites"},
                {"pr_cheats_PC", "PC", "pr_cheats_PCFavorites"}};
        for (String[] platform : platforms) {
            LinearLayout all = list(open(platform[0]));
            ((CheckBox) all.findViewWithTag("cbTag" + platform[1] + "20")).setChecked(true);
            ((CheckBox) all.findViewWithTag("cbTag" + platform[1] + "2")).setChecked(true);
            List<String> expected = new ArrayList<>();
            expected.add(text(all.findViewWithTag("ll2Tag" + platform[1] + "2"), R.id.tv_cheat_name));
            expected.add(text(all.findViewWithTag("ll2Tag" + platform[1] + "20"), R.id.tv_cheat_name));

            LinearLayout favourites = list(open(platform[2]));
            // One heading plus the two marked cheats.
            assertEquals(3, favourites.getChildCount());
            for (int i = 1; i < 3; i++) {
                assertEquals(expected.get(i - 1), text(favourites.getChildAt(i), R.id.tv_cheat_name));
                // Favourites rows hide their checkbox, so a cheat cannot be unmarked from this
                // list.
                assertEquals(View.GONE, favourites.getChildAt(i).findViewById(R.id.chb_favorites).getVisibility());
            }
        }
        // findViewById on the whole list finds the first tv_category, the PC heading, which must
        // use the PC category name.
        assertEquals(app().getString(R.string.cheats_category_name_PC), text(list(open("pr_cheats_PCFavorites")), R.id.tv_category));
    }

    @Test
    public void clearFavouritesEmptiesThePlatformAndClosesTheScreen() {
        ((CheckBox) list(open("pr_cheats_Xbox")).findViewWithTag("cbTagXbox5")).setChecked(true);
        ((CheckBox) list(open("pr_cheats_PS")).findViewWithTag("cbTagPS5")).setChecked(true);
        CheatsActivity favourites = open("pr_cheats_XboxFavorites");
        shadowOf(favourites).clickMenuItem(R.id.menu_clearFavorites);
        shadowOf(getMainLooper()).idle();
        assertTrue(favourites.isFinishing());
        // The snackbar is read from the finishing favourites screen itself.
        assertEquals(favourites.getString(R.string.title_Xbox) + ": favourites cleared", snackbar(favourites));
        assertFalse(AppUtils.SharedPrefs.instance.getBoolean("cbTagXbox5", false, app()));
        // Default -1, so the count must be stored as 0, not removed.
        assertEquals(0, AppUtils.SharedPrefs.instance.getInt("countXbox", -1, app()));
        assertTrue(AppUtils.SharedPrefs.instance.getBoolean("cbTagPS5", false, app()));

        MainActivity menu = startApp();
        click(menu, "pr_cheats_XboxFavorites");
        // With the count at 0, a new start's Xbox favourites entry must start nothing and show the
        // empty-favourites snackbar.
        assertNull(nextStarted());
        assertEquals(menu.getString(R.string.echo_CheatsFavoritesEmpty), snackbar(menu));
    }

    @Test
    public void importantInfoShowsOnceAndThenFromTheMenu() {
        CheatsActivity first = open("pr_cheats_PC");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(first.getString(R.string.dialog_info_title), shadowOf(dialog).getTitle().toString());
        // Confirming the dialog is what the app must remember, so later opens do not show it
        // again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clears Robolectric's record of the latest dialog, so the null check after the next open
        // proves that no new dialog appeared.
        ShadowAlertDialog.reset();

        CheatsActivity second = open("pr_cheats_PS");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The info menu item must show the same dialog on demand.
        shadowOf(second).clickMenuItem(R.id.menu_cheats_info);
        assertEquals(second.getString(R.string.dialog_info_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
