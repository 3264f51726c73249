/*
 * Shows the app's main preference screen, loaded from R.xml.main, and routes each tap on it.
 * onCreate loads the XML and calls initPreferences, which looks up the preferences into fields.
 * Several of those fields are static, so updateAdRemovePreference can run without an instance.
 * onCreate then binds every clickable preference to onPreferenceClick. Taps on the six cheats
 * entries start CheatsActivity with a PLATFORM extra, after a stored count check for the favorites
 * entries. Other keys map to an action number that shows a rewarded ad, sends mail, shares text or
 * opens a link.
 */
package com.velnera.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.velnera.CheatsActivity;
import com.velnera.MainActivity;
import com.velnera.R;
import com.velnera.include.AppUtils;
import com.velnera.include.PreferenceHelper;

public class MainSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener{
	/**
	 * Static fields are reachable from other classes, stay null until initPreferences runs, and
	 * then hold the preferences of the most recently created fragment.
	 */
	public static Preference personLocationPref, supportPref, authorPref, versionPref, adRemovePref, sharePref, ratePref;
	public static Activity activity;
	
	private static PreferenceScreen preferenceScreen;
	private static PreferenceCategory adCategory, promotionCategory;
	private Preference psCheatsPref, psFavoritesPref, xboxCheatsPref, xboxFavoritesPref, pcCheatsPref, pcFavoritesPref;
	
	/**
	 * Shows progress toward ad removal. With adVideoViews at 3, the title gets "3" for $COUNT and
	 * "5" for $MAX_AD_VIEWS. Once the stored count reaches 5, the whole ad category is removed
	 * from the screen. Relies on adRemovePref, adCategory and preferenceScreen having been set by
	 * initPreferences.
	 */
	public static void updateAdRemovePreference() {
		int count = AppUtils.preferences.getInt("adVideoViews", 0);
		adRemovePref.setTitle(
			AppUtils.getString(R.string.preference_ad_remove_title)
				.replace("$COUNT", ""+count)
				.replace("$MAX_AD_VIEWS", "5")
		);
		adRemovePref.setSummary(
			AppUtils.getString(R.string.preference_ad_remove_summary)
				.replace("$MAX_AD_VIEWS", "5")
		);
		
		if (count >= 5) {
			preferenceScreen.removePreference(adCategory);
		}
	}
	
	/**
	 * The argument is a stored counter key such as countPC, which PcCheatsFragment raises and
	 * lowers as favorites are toggled. A count of zero or less shows a snackbar and returns false,
	 * so an empty favorites list is not opened.
	 */
	public boolean canOpenFavorites(String platform) {
		int countFavorites = AppUtils.SharedPrefs.instance.getInt(platform, 0, getActivity().getBaseContext());
		if (countFavorites <= 0) {
			AppUtils.showSnackbar(R.string.echo_CheatsFavoritesEmpty, activity);
			return false;
		}
		else return true;
	}
	
	/**
	 * Looks preferences up by key in the hierarchy loaded by onCreate, then refreshes the
	 * ad-removal entry from the stored view count.
	 */
	public void initPreferences() {
		activity = getActivity();
		preferenceScreen = getPreferenceScreen();
		
		personLocationPref = findPreference("pr_personlocation");
		psCheatsPref = findPreference("pr_cheats_PS");
		psFavoritesPref = findPreference("pr_cheats_PSFavorites");
		xboxCheatsPref = findPreference("pr_cheats_Xbox");
		xboxFavoritesPref = findPreference("pr_cheats_XboxFavorites");
		pcCheatsPref = findPreference("pr_cheats_PC");
		pcFavoritesPref = findPreference("pr_cheats_PCFavorites");
		
		adCategory = (PreferenceCategory) findPreference("pr_category_ad");
		promotionCategory = (PreferenceCategory) findPreference("pr_category_promotion");
		
		supportPref = findPreference("pr_info_support");
		authorPref = findPreference("pr_info_author");
		versionPref = findPreference("pr_info_version");
		adRemovePref = findPreference("pr_ad_remove");
		sharePref = findPreference("pr_info_share");
		ratePref = findPreference("pr_info_rate");
		
		updateAdRemovePreference();
	}
	
	/**
	 * First tries the address with the intent limited to one app package. If no activity can
	 * handle it, the catch retries a plain web address without a package, so any browser can open
	 * it.
	 */
	public void openInstagram(String name) {
		Uri uri = Uri.parse("https://instagram.com/_u/"+name);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setPackage("com.instagram.android");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"+name)));
		}
	}
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// Must come before initPreferences, which finds preferences by key in the hierarchy this
		// call loads.
		addPreferencesFromResource(R.xml.main);
		initPreferences();
		
		versionPref.setSummary(AppUtils.getAppVersion());
		
		personLocationPref.setOnPreferenceClickListener(this);
		psCheatsPref.setOnPreferenceClickListener(this);
		psFavoritesPref.setOnPreferenceClickListener(this);
		xboxCheatsPref.setOnPreferenceClickListener(this);
		xboxFavoritesPref.setOnPreferenceClickListener(this);
		pcCheatsPref.setOnPreferenceClickListener(this);
		pcFavoritesPref.setOnPreferenceClickListener(this);
		
		supportPref.setOnPreferenceClickListener(this);
		authorPref.setOnPreferenceClickListener(this);
		adRemovePref.setOnPreferenceClickListener(this);
		sharePref.setOnPreferenceClickListener(this);
		ratePref.setOnPreferenceClickListener(this);
		findPreference("pr_info_BarskodMagazine").setOnPreferenceClickListener(this);
		
		// ---AUTO RUN----
		String autoRun = new PreferenceHelper().getString("pr_settings_AutoRun", "0");
		// The stored AutoRun value picks one cheats entry to open right away, as if it were
		// tapped. "1" is PS cheats, "2" PS favorites, and so on up to "6" for PC favorites. "0",
		// the default, or any other value returns without opening anything.
		Preference preference = null;
		switch(autoRun) {
			case "1": preference = psCheatsPref; break;
			case "2": preference = psFavoritesPref; break;
			case "3": preference = xboxCheatsPref; break;
			case "4": preference = xboxFavoritesPref; break;
			case "5": preference = pcCheatsPref; break;
			case "6": preference = pcFavoritesPref; break;
			default: return;
		}
		// Goes through the normal click path, so an auto-run favorites entry still checks its
		// stored count and shows the snackbar when it is empty.
		onPreferenceClick(preference);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// platform stays empty for non-cheats keys and for a favorites key whose count is zero.
		// Such a favorites key matches no action below, so it ends in the default case.
		String platform = "";
		String key = preference.getKey();
		switch (key) {
			case "pr_cheats_PS":
				platform = "PS";
				break;
			case "pr_cheats_PSFavorites":
				if (canOpenFavorites("countPS")) platform = "PS_FAVORITES";
				break;
			case "pr_cheats_Xbox":
				platform = "XBOX";
				break;
			case "pr_cheats_XboxFavorites":
				if (canOpenFavorites("countXbox")) platform = "XBOX_FAVORITES";
				break;
			case "pr_cheats_PC":
				platform = "PC";
				break;
			case "pr_cheats_PCFavorites":
				if (canOpenFavorites("countPC")) platform = "PC_FAVORITES";
				break;
		}
		
		if (!platform.isEmpty()) {
			Intent intent = new Intent(activity, CheatsActivity.class);
			intent.putExtra("PLATFORM", platform);
			startActivity(intent);
			// Returning false reports the click as not consumed; every path in this method does
			// the same.
			return false;
		}
		
		int action = -1;
		switch (key) {
			case "pr_ad_remove":
				action = 0;
				break;
			case "pr_info_support":
				action = 1;
				break;
			case "pr_info_rate":
				action = 2;
				break;
			case "pr_info_share":
				action = 3;
				break;
			case "pr_info_author":
				action = 4;
				break;
			case "pr_personlocation":
				action = 5;
				break;
			case "pr_info_BarskodMagazine":
				action = 6;
				break;
		}
		
		// Only actions 2, 4 and 5 break out to openUrl with a string resource id. Every other
		// action returns inside the switch.
		int link = 0;
		switch (action) {
			case 0:
				// Nothing happens when no ad is available.
				if (AppUtils.isAdAvailable()) MainActivity.showRewardedAd();
				return false;
			case 1:
				AppUtils.sendEmail("", getActivity());
				return false;
			case 2:
				link = R.string.preference_info_rate_link;
				break;
			case 3:
				AppUtils.shareText(R.string.preference_info_share_link, activity);
				return false;
			case 4:
				link = R.string.preference_info_author_link;
				break;
			case 5:
				link = R.string.preference_personlocation_link;
				break;
			case 6:
				openInstagram("sample_magazine");
				return false;
			default:
				return false;
		}
		
		AppUtils.openUrl(link);
		return false;
	}
}
