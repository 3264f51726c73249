/*
 * Shows a read-only list of the PC cheats that were marked as favorites. onCreateView walks the
 * same 32 cheats in the same order as PcCheatsFragment. addCheatItem adds an item only when the
 * flag stored under cbTagPC plus its index is true, and it hides the item's checkbox. The options
 * menu offers a clear action that resets those flags and the countPC counter, then closes the
 * activity.
 */
package com.velnera.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.R;
import com.velnera.include.AppUtils;

public class PcFavoritesFragment extends Fragment {
	private View rootView;
	private LinearLayout cheatsLayout, itemLayout, textLayout;
	private TextView hintView;
	private LayoutInflater inflater;
	/**
	 * As in PcCheatsFragment, this is advanced for every cheat, whether or not it is shown.
	 */
	private int itemCount = 0;
	
	public void initViews() {
		inflater = LayoutInflater.from(getActivity().getBaseContext());
		cheatsLayout = rootView.findViewById(R.id.LL);
		hintView = rootView.findViewById(R.id.tvCheatsHint);
	}
	
	/**
	 *	@param	name	String resource id value
	 * 	@param	description			String resource id value
	 */
	public void addCheatItem(int name, int description) {
		String cbTag = "cbTagPC" + itemCount;
		String ll2Tag = "ll2TagPC" + itemCount;
		
		// A cheat that is not flagged adds no view but still uses up an index below. That keeps
		// later cheats on the same tags they had in the list where they were marked.
		if (AppUtils.SharedPrefs.instance.getBoolean(cbTag, false, getActivity().getBaseContext())) {
			View layout = inflater.inflate(R.layout.template_cheat, null);
			itemLayout = layout.findViewById(R.id.LL2);
			textLayout = layout.findViewById(R.id.LL3);
			CheckBox checkBox = layout.findViewById(R.id.chb_favorites);
			TextView titleView = layout.findViewById(R.id.tv_cheat_name);

			titleView.setText(name);
			// The checkbox is hidden, so this list has no per-item toggle; the menu's clear action
			// is its only way to change favorites.
			checkBox.setVisibility(View.GONE);
			itemLayout.setTag(ll2Tag);

			TextView descriptionView = new TextView(getActivity());
			descriptionView.setText(AppUtils.fromHtml(AppUtils.getString(description)));
			descriptionView.setTextColor(Color.parseColor("#a092cb"));
			descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			descriptionView.setPadding(AppUtils.dpToPx(7), 0, 0, 0);
			textLayout.addView(descriptionView);

			cheatsLayout.addView(itemLayout);
		}
		
		itemCount++;
	}
	
	public void clearFavorites() {
		// Writes false for cbTagPC0 through cbTagPC32, 33 keys in all, covering indices 0 to 31
		// used by the 32 cheats. It then zeroes countPC, so MainSettingsFragment refuses to open
		// an empty favorites list.
		for (int i = 0; i <= 32; i++) {
			AppUtils.SharedPrefs.instance.saveBoolean("cbTagPC"+i, false, getActivity().getBaseContext());
		}
		AppUtils.SharedPrefs.instance.saveInt("countPC", 0, getActivity().getBaseContext());
		// $PLATFORM in the message is replaced by the PC title string.
		String message = AppUtils.getString(R.string.cheats_FavoritesCleared).replace("$PLATFORM", AppUtils.getString(R.string.title_PC));
		AppUtils.showSnackbar(message, getActivity());
	}
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// Without this call the framework does not call onCreateOptionsMenu, and the clear item
		// would not appear.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.menu_favorites, menu);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.template_for_cheats, container, false);
		initViews();
		hintView.setText(R.string.cheat_pc_hint);
		// Reset so that a recreated view starts again at index 0.
		itemCount = 0;
		
		// Uses one platform header instead of the category headers of the full list; headers do
		// not advance itemCount.
		AppUtils.addCategory(R.string.cheats_category_name_PC, this.inflater, cheatsLayout);
		
		addCheatItem(R.string.cheat_name_Weapons, R.string.cheat_pc_Weapons);
		addCheatItem(R.string.cheat_name_MaxHealthAndArmor, R.string.cheat_pc_MaxHealthAndArmor);
		addCheatItem(R.string.cheat_name_MaxHealthAndArmorCar, R.string.cheat_pc_MaxHealthAndArmorCar);
		addCheatItem(R.string.cheat_name_Invincibility, R.string.cheat_pc_Invincibility);
		addCheatItem(R.string.cheat_name_LowerWantedLevel, R.string.cheat_pc_LowerWantedLevel);
		addCheatItem(R.string.cheat_name_RaiseWantedLevel, R.string.cheat_pc_RaiseWantedLevel);
		
		addCheatItem(R.string.cheat_name_ExplosiveMeleeAttacks, R.string.cheat_pc_ExplosiveMeleeAttacks);
		addCheatItem(R.string.cheat_name_ExplosiveAmmoRounds, R.string.cheat_pc_ExplosiveAmmoRounds);
		addCheatItem(R.string.cheat_name_FlamingBullets, R.string.cheat_pc_FlamingBullets);
		addCheatItem(R.string.cheat_name_DrunkMode, R.string.cheat_pc_DrunkMode);
		
		addCheatItem(R.string.cheat_name_SuperJump, R.string.cheat_pc_SuperJump);
		addCheatItem(R.string.cheat_name_SlowMotionAim, R.string.cheat_pc_SlowMotionAim);
		addCheatItem(R.string.cheat_name_FastRun, R.string.cheat_pc_FastRun);
		addCheatItem(R.string.cheat_name_FastSwim, R.string.cheat_pc_FastSwim);
		addCheatItem(R.string.cheat_name_Parachute, R.string.cheat_pc_Parachute);
		addCheatItem(R.string.cheat_name_RechargeAbility, R.string.cheat_pc_RechargeAbility);
		addCheatItem(R.string.cheat_name_Skyfall, R.string.cheat_pc_Skyfall);
		addCheatItem(R.string.cheat_name_SpawnComet, R.string.cheat_pc_SpawnComet);
		addCheatItem(R.string.cheat_name_SpawnRapidGT, R.string.cheat_pc_SpawnRapidGT);
		addCheatItem(R.string.cheat_name_SpawnLimo, R.string.cheat_pc_SpawnLimo);
		addCheatItem(R.string.cheat_name_SpawnTrashmaster, R.string.cheat_pc_SpawnTrashmaster);
		addCheatItem(R.string.cheat_name_SpawnCaddy, R.string.cheat_pc_SpawnCaddy);
		addCheatItem(R.string.cheat_name_SpawnBMX, R.string.cheat_pc_SpawnBMX);
		addCheatItem(R.string.cheat_name_SpawnSanchez, R.string.cheat_pc_SpawnSanchez);
		addCheatItem(R.string.cheat_name_SpawnPCJ600, R.string.cheat_pc_SpawnPCJ600);
		addCheatItem(R.string.cheat_name_SpawnDuster, R.string.cheat_pc_SpawnDuster);
		addCheatItem(R.string.cheat_name_SpawnStuntPlane, R.string.cheat_pc_SpawnStuntPlane);
		addCheatItem(R.string.cheat_name_SpawnBuzzard, R.string.cheat_pc_SpawnBuzzard);
		
		addCheatItem(R.string.cheat_name_ChangeWeather, R.string.cheat_pc_ChangeWeather);
		addCheatItem(R.string.cheat_name_SlipperyCars, R.string.cheat_pc_SlipperyCars);
		addCheatItem(R.string.cheat_name_SlowMotion, R.string.cheat_pc_SlowMotion);
		addCheatItem(R.string.cheat_name_MoonGravity, R.string.cheat_pc_MoonGravity);
		
		return rootView;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.menu_clearFavorites:
				clearFavorites();
				// Closes the activity after clearing, so the list of now-cleared items does not
				// stay on screen.
				getActivity().finish();
				break;
		}
		// Returns false for every item, including the handled clear action.
		return false;
	}
}
