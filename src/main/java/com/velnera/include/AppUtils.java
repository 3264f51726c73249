/*
 * Static helpers shared across the app: they resolve string resources, build dialogs, snackbars
 * and share, link and email intents, check connectivity and ad eligibility, convert units, and
 * supply the cheat table with its button codes. Resource and system lookups go through the static
 * context taken from the application class when this class first loads, so it should be touched
 * only after the application's onCreate has run. openUrl and sendEmail call isNetworkAvailable
 * first, and isAdAvailable may call it too; it shows an offline snackbar itself. getCheatList
 * returns ordered names with code arrays that getPsButtonIcon and getXboxButtonIcon turn into
 * drawable IDs.
 */
package com.velnera.include;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.R;
import com.velnera.fragment.MainSettingsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Captured once at class load. Static initialisers run in source order, so this is set before
     * the PreferenceHelper below reads it. It is null if this class loads before the application's
     * onCreate.
     */
    public static Context context = GTA5CheatsApplication.getAppContext();
    /**
     * Wraps the default shared preferences; isAdAvailable reads its isAdRemoved flag.
     */
    public static PreferenceHelper preferences = new PreferenceHelper();

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // API 24 and up needs an explicit mode; legacy mode keeps the parsing of the one-argument
        // call used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

        /**
         * Stores ints and booleans in the private preferences file SP_SAVE, which is separate from
         * the default file behind PreferenceHelper. Each method fetches the file with the context
         * it is given and overwrites the shared static prefs and editor, so those fields only hold
         * the file from the latest call.
         */
        public static class SharedPrefs {

            public static final SharedPrefs instance = new SharedPrefs();
            static SharedPreferences prefs;
            static SharedPreferences.Editor editor;
            static String prefsName = "SP_SAVE";

            //Save Integer
            public void saveInt(String key, int i, Context context) {
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putInt(key, i);
                // commit writes synchronously before returning, so a read right after sees the
                // value.
                editor.commit();
            }

            //Save Boolean
            public void saveBoolean(String key, boolean b, Context context) {
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                editor = prefs.edit();
                editor.putBoolean(key, b);
                editor.commit();
            }

            //Get Integer from saved data
            public int getInt(String key, int defValue, Context context) {
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // defValue is returned when the key was never saved.
                return prefs.getInt(key, defValue);
            }

            //Get Boolean from saved data
            public boolean getBoolean(String key, boolean defValue, Context context) {
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                return prefs.getBoolean(key, defValue);
            }
        }

    /**
     * The function to open specified link by resource
     * @param url Resource of the link
     */
    public static void openUrl(final int url){
        // When offline nothing is opened; isNetworkAvailable has already shown the no-connection
        // snackbar.
        if (isNetworkAvailable()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(url)));
            // Needed because the activity is started from the static application context, not from
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    public static void showDialog(final int title, final int text, Context context){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        // The message resource is parsed as HTML, so tags in it render as formatting.
        alert.setMessage(fromHtml(getString(text)));
        alert.setPositiveButton(R.string.dialog_btn_close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Back presses and outside taps do not close it; only the Close button dismisses it.
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Appends one header row from template_category to the end of the container; the overload
     * below does the same from a string resource ID.
     */
    public static void addCategory(String name, LayoutInflater inflater, LinearLayout container) {
        // Inflated with no parent, so the template root's layout attributes are not applied and
        // addView gives it the container's default params.
        View category = inflater.inflate(R.layout.template_category, null);
        ((TextView) category.findViewById(R.id.tv_category)).setText(name);
        container.addView(category);
    }

    public static void addCategory(int name, LayoutInflater inflater, LinearLayout container) {
        View category = inflater.inflate(R.layout.template_category, null);
        ((TextView) category.findViewById(R.id.tv_category)).setText(name);
        container.addView(category);
    }

    /**
     * The function to send text via another apps
     * @param text Text to send
     * @param activity Activity to open chooser dialog
     */
    public static void shareText(int text, Activity activity){
        // Any exception thrown while building or starting the chooser is caught and dropped, so
        // the call then returns with nothing shown.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(text));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(sendIntent, getString(R.string.preference_info_share_title)));
        } catch (Exception e){

        }
    }
    /**
     * The function to shot a short message at the bottom of activity
     * @param message To shot
     * @param activity Activity to show
     */
    public static void showSnackbar(String message, final Activity activity){
        // Anchored to the activity's content root, so the activity must already have its content
        // view set.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
                .show();
    }
    /**
     * The function to shot a short message at the bottom of activity
     * @param message To shot
     * @param activity Activity to show
     */
    public static void showSnackbar(int message, Activity activity){
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * The function to send email to the specified address
     * @param body Text of the message to send
     * @param activity Activity to open chooser dialog
     */
    public static void sendEmail(String body, Activity activity){
        if (isNetworkAvailable()) {
            // SENDTO with a mailto URI limits the chooser to mail apps; the address comes from
            // info_support_email.
            Intent email = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", getString(R.string.info_support_email), null));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.info_support_subject));
            email.putExtra(Intent.EXTRA_TEXT, body);
            try {
                activity.startActivity(Intent.createChooser(email, getString(R.string.dialog_sendEmail_title)));
            } catch (ActivityNotFoundException ex) {
                AppUtils.showSnackbar(R.string.echo_NoEmailApps, activity);
            }
        }
    }

    /**
     * The function to check for network connection
     * @return true if there is a connection and vice versa
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as online only when an active network exists and is both available and connected.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected())
            return true;
        else {
            // Shown on the activity held in MainSettingsFragment.activity, whichever screen
            // called, so openUrl and sendEmail show this message when offline, and so does
            // isAdAvailable unless ads are removed.
            AppUtils.showSnackbar(R.string.echo_NoConnection, MainSettingsFragment.activity);
            return false;
        }
    }

    /**
     * The function to check whether a rewarded ad may be asked for now
     * @return true if the ads are not removed and there is a connection
     */
    public static boolean isAdAvailable() {
        // Short-circuits: when isAdRemoved is true the network is not checked and no offline
        // snackbar appears.
        return !preferences.getBoolean("isAdRemoved", false) && isNetworkAvailable();
    }

    /**
     * The function to get version of application
     * @return Version name
     */
    public static String getAppVersion(){
        String verName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to the version string resource if the package lookup fails.
            verName = getString(R.string.preference_info_version_summary);
        }
        return verName;
    }

    /**
     * The function to compute pixels to dp
     * @param dp The dp size
     * @return  The pixels size
     */
    public static int dpToPx(int dp) {
        // Multiplies before dividing so integer division truncates only once: 16 dp at 480 dpi
        // gives 16 * 480 / 160 = 48 px, while 1 dp at 200 dpi gives 1, not 1.25.
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Get the string of resource id
     * @param res_id Id of string
     * @return The string
     */
    public static String getString(int res_id){
        return context.getResources().getString(res_id);
    }

    /**
     * Maps a button code to a drawable ID; codes 1 to 10, 12 and 13 each have one. Any other code,
     * 11 included, falls through and returns 0, which is not a valid resource ID.
     */
    public static int getPsButtonIcon(int type) {
        int button = 0;
        switch (type) {
            case 1:
                button = R.drawable.circle;
                break;
            case 2:
                button = R.drawable.triangle;
                break;
            case 3:
                button = R.drawable.square;
                break;
            case 4:
                button = R.drawable.x;
                break;
            case 5:
                button = R.drawable.l1;
                break;
            case 6:
                button = R.drawable.l2;
                break;
            case 7:
                button = R.drawable.r1;
                break;
            case 8:
                button = R.drawable.r2;
                break;
            case 9:
                button = R.drawable.left;
                break;
            case 10:
                button = R.drawable.right;
                break;
            case 12:
                button = R.drawable.down;
                break;
            case 13:
                button = R.drawable.start;
                break;
        }
        return button;
    }

    /**
     * Uses the same code numbers as getPsButtonIcon with its own drawables, so one cheat sequence
     * can be drawn with either set; unmapped codes likewise return 0.
     */
    public static int getXboxButtonIcon(int type) {
        int button = 0;
        switch (type) {
            case 1:
                button = R.drawable.b;
                break;
            case 2:
                button = R.drawable.y;
                break;
            case 3:
                button = R.drawable.xx;
                break;
            case 4:
                button = R.drawable.a;
                break;
            case 5:
                button = R.drawable.lb;
                break;
            case 6:
                button = R.drawable.lt;
                break;
            case 7:
                button = R.drawable.rb;
                break;
            case 8:
                button = R.drawable.rt;
                break;
            case 9:
                button = R.drawable.xleft;
                break;
            case 10:
                button = R.drawable.xright;
                break;
            case 12:
                button = R.drawable.xdown;
                break;
            case 13:
                button = R.drawable.xstart;
                break;
        }
        return button;
    }

    /**
     * Builds an ordered map from localized cheat name to its button code sequence; LinkedHashMap
     * keeps the insertion order below as display order. If two resources resolve to the same text,
     * the later put replaces the value but keeps the first position.
     */
    public static Map<String, int[]> getCheatList(boolean category) {
        Map<String, int[]> cheatList = new LinkedHashMap<>();

        // Section header names go in with a null value only when category is true, so callers must
        // treat a null value as a header row; with false the map holds cheats only.
        if (category)
            cheatList.put(getString(R.string.cheats_category_player), null);

        // Each code is meant for getPsButtonIcon or getXboxButtonIcon; here the first code 2 maps
        // to triangle or y, and 12 to down or xdown.
        cheatList.put(getString(R.string.cheat_name_Weapons),
                new int[] {2, 8, 9, 5, 4, 10, 2, 12, 3, 5, 5, 5 });

        cheatList.put(getString(R.string.cheat_name_MaxHealthAndArmor),
                new int[] {1, 5, 2, 8, 4, 3, 1, 10, 3, 5, 5, 5 });

        // This sequence starts and ends with code 13, which maps to start or xstart.
        cheatList.put(getString(R.string.cheat_name_MaxHealthAndArmorCar),
                new int[] {13, 4, 1, 5, 2, 8, 4, 3, 1, 10, 3, 5, 5, 5, 13 });

        cheatList.put(getString(R.string.cheat_name_Invincibility),
                new int[] {10, 4, 10, 9, 10, 7, 10, 9, 4, 2 });

        cheatList.put(getString(R.string.cheat_name_LowerWantedLevel),
                new int[] {7, 7, 1, 8, 10, 9, 10, 9, 10, 9 });

        cheatList.put(getString(R.string.cheat_name_RaiseWantedLevel),
                new int[] {7, 7, 1, 8, 9, 10, 9, 10, 9, 10 });

        cheatList.put(getString(R.string.cheat_name_ExplosiveMeleeAttacks),
                new int[] {10, 9, 4, 2, 7, 1, 1, 1, 6 });

        cheatList.put(getString(R.string.cheat_name_ExplosiveAmmoRounds),
                new int[] {10, 3, 4, 9, 7, 8, 9, 10, 10, 5, 5, 5 });

        cheatList.put(getString(R.string.cheat_name_FlamingBullets),
                new int[] {5, 7, 3, 7, 9, 8, 7, 9, 3, 10, 5, 5 });

        cheatList.put(getString(R.string.cheat_name_DrunkMode),
                new int[] {2, 10, 10, 9, 10, 3, 1, 9 });

        cheatList.put(getString(R.string.cheat_name_SuperJump),
                new int[] {9, 9, 2, 2, 10, 10, 9, 10, 3, 7, 8 });

        cheatList.put(getString(R.string.cheat_name_SlowMotionAim),
                new int[] {3, 6, 7, 2, 9, 3, 6, 10, 4 });

        cheatList.put(getString(R.string.cheat_name_FastRun),
                new int[] {2, 9, 10, 10, 6, 5, 3 });

        cheatList.put(getString(R.string.cheat_name_FastSwim),
                new int[] {9, 9, 5, 10, 10, 8, 9, 6, 10 });

        cheatList.put(getString(R.string.cheat_name_Parachute),
                new int[] {9, 10, 5, 6, 7, 8, 8, 9, 9, 10, 5 });

        cheatList.put(getString(R.string.cheat_name_RechargeAbility),
                new int[] {4, 4, 3, 7, 5, 4, 10, 9, 4 });

        cheatList.put(getString(R.string.cheat_name_Skyfall),
                new int[] {5, 6, 7, 8, 9, 10, 9, 10, 5, 6, 7, 8, 9, 10, 9, 10 });

        if (category)
            cheatList.put(getString(R.string.cheats_category_cars), null);

        cheatList.put(getString(R.string.cheat_name_SpawnComet),
                new int[] {7, 1, 8, 10, 5, 6, 4, 4, 3, 7 });

        cheatList.put(getString(R.string.cheat_name_SpawnRapidGT),
                new int[] {8, 5, 1, 10, 5, 7, 10, 9, 1, 8 });

        cheatList.put(getString(R.string.cheat_name_SpawnLimo),
                new int[] {8, 10, 6, 9, 9, 7, 5, 1, 10 });

        cheatList.put(getString(R.string.cheat_name_SpawnTrashmaster),
                new int[] {1, 7, 1, 7, 9, 9, 7, 5, 1, 10 });

        cheatList.put(getString(R.string.cheat_name_SpawnCaddy),
                new int[] {1, 5, 9, 7, 6, 4, 7, 5, 1, 4 });

        if (category)
            cheatList.put(getString(R.string.cheats_category_moto), null);

        cheatList.put(getString(R.string.cheat_name_SpawnBMX),
                new int[] {9, 9, 10, 10, 9, 10, 3, 1, 2, 7, 8 });

        cheatList.put(getString(R.string.cheat_name_SpawnSanchez),
                new int[] {1, 4, 5, 1, 1, 5, 1, 7, 8, 6, 5, 5 });

        cheatList.put(getString(R.string.cheat_name_SpawnPCJ600),
                new int[] {7, 10, 9, 10, 8, 9, 10, 3, 10, 6, 5, 5 });

        if (category)
            cheatList.put(getString(R.string.cheats_category_flying), null);

        cheatList.put(getString(R.string.cheat_name_SpawnDuster),
                new int[] {10, 9, 7, 7, 7, 9, 2, 2, 4, 1, 5, 5 });

        cheatList.put(getString(R.string.cheat_name_SpawnStuntPlane),
                new int[] {1, 10, 5, 6, 9, 7, 5, 5, 9, 9, 4, 2 });

        cheatList.put(getString(R.string.cheat_name_SpawnBuzzard),
                new int[] {1, 1, 5, 1, 1, 1, 5, 6, 7, 2, 1, 2 });

        if (category)
            cheatList.put(getString(R.string.cheats_category_environment), null);

        cheatList.put(getString(R.string.cheat_name_ChangeWeather),
                new int[] {8, 4, 5, 5, 6, 6, 6, 3 });

        cheatList.put(getString(R.string.cheat_name_SlipperyCars),
                new int[] {2, 7, 7, 9, 7, 5, 8, 5 });

        cheatList.put(getString(R.string.cheat_name_SlowMotion),
                new int[] {2, 9, 10, 10, 3, 8, 7 });

        cheatList.put(getString(R.string.cheat_name_MoonGravity),
                new int[] {9, 9, 5, 7, 5, 10, 9, 5, 9 });

        // A new map is built on every call and each name is looked up again, so names follow the
        // current resources.
        return cheatList;
    }
}
