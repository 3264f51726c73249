/*
 * Builds a list of PC cheats grouped under category headers and lets the user mark each one as a
 * favorite. onCreateView inflates the container, resets itemCount and calls addCheatItem once per
 * cheat. Each item is tagged cbTagPC plus its index, and the boolean stored under that tag sets
 * its checkbox. onCheckedChanged writes the new state back under the same tag and adjusts the
 * countPC counter that MainSettingsFragment reads before opening favorites. The index comes only
 * from call order, so PcFavoritesFragment must add the same cheats in the same order for each tag
 * to mean the same cheat.
 */
package com.velnera.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.R;
import com.velnera.include.AppUtils;

public class PcCheatsFragment extends Fragment implements OnCheckedChangeListener {
	private View rootView;
	private LinearLayout cheatsLayout, itemLayout, textLayout;
	private TextView hintView;
	private LayoutInflater inflater;
	/**
	 * Index of the next cheat. Category headers don't advance it, so the first of the 32 cheats
	 * here is 0 and the last is 31.
	 */
	private int itemCount = 0;
	
	private void initViews() {
		// The inflater is built from the activity's base context and kept in a field. addCheatItem
		// and the addCategory calls use it rather than the one passed to onCreateView.
		inflater = LayoutInflater.from(getActivity().getBaseContext());
		cheatsLayout = rootView.findViewById(R.id.LL);
		hintView = rootView.findViewById(R.id.tvCheatsHint);
	}
	
	/**
	 *	@param	name	String resource id value
	 * 	@param	description			String resource id value
	 */
	public void addCheatItem(int name, int description) {
		// For example, the fifth cheat added gets cbTagPC4 and ll2TagPC4, and cbTagPC4 is also the
		// key of its stored favorite flag.
		String cbTag = "cbTagPC"+itemCount;
		String ll2Tag = "ll2TagPC"+itemCount;
		
		View layout = inflater.inflate(R.layout.template_cheat, null);
		itemLayout = layout.findViewById(R.id.LL2);
		textLayout = layout.findViewById(R.id.LL3);
		CheckBox checkBox = layout.findViewById(R.id.chb_favorites);
		TextView titleView = layout.findViewById(R.id.tv_cheat_name);
		
		titleView.setText(name);
		checkBox.setTag(cbTag);
		itemLayout.setTag(ll2Tag);
		
		// Restores the saved flag. This happens before the listener is attached below, so
		// restoring a checked box does not count it again in countPC.
		if (AppUtils.SharedPrefs.instance.getBoolean(cbTag, false, getActivity().getBaseContext())) {
			checkBox.setChecked(true);
			checkBox.setText(R.string.cheats_AddedToFavorites);
		}
		else {
			checkBox.setChecked(false);
			checkBox.setText(R.string.cheats_AddToFavorites);
		}
		
		// The description is built in code from an HTML string resource, with sp text size and 7
		// dp of left padding, and placed in the LL3 text container.
		TextView descriptionView = new TextView(getActivity());
		descriptionView.setText(AppUtils.fromHtml(AppUtils.getString(description)));
		descriptionView.setTextColor(Color.parseColor("#a092cb"));
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		descriptionView.setPadding(AppUtils.dpToPx(7), 0, 0, 0);
		textLayout.addView(descriptionView);
		
		cheatsLayout.addView(itemLayout);
		
		// Finds the checkbox again by its unique tag. The listener is set only now, so the
		// setChecked call above never reaches onCheckedChanged.
		CheckBox checkbox = cheatsLayout.findViewWithTag(cbTag);
		checkbox.setOnCheckedChangeListener(this);
		
		// Advanced only after the item is added, so each tag index equals the number of cheats
		// added before it.
		itemCount++;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the favorites checkbox id is handled. The loop finds the index whose tag matches,
		// sets the label and moves countPC by one in the direction of the change. With countPC at
		// 2, checking gives 3 and unchecking gives 1.
		switch (buttonView.getId()) {
			case R.id.chb_favorites:
				String cbTag = "";
				for (int i = 0; i <= itemCount; i++) {
					if (buttonView.getTag().toString().equals("cbTagPC"+i)) {
						cbTag = buttonView.getTag().toString();
						
						int value = 0;
						if (buttonView.isChecked()) {
							buttonView.setText(R.string.cheats_AddedToFavorites);
							value = AppUtils.SharedPrefs.instance.getInt("countPC", 0, getActivity().getBaseContext());
							value = value + 1;
						}
						else {
							buttonView.setText(R.string.cheats_AddToFavorites);
							value = AppUtils.SharedPrefs.instance.getInt("countPC", 0, getActivity().getBaseContext());
							value = value - 1;
						}
						AppUtils.SharedPrefs.instance.saveInt("countPC", value, getActivity().getBaseContext());
						
						break;
					}
				}
				// Saved under the same tag that addCheatItem and PcFavoritesFragment read, which
				// decides whether the cheat appears in the favorites list.
				AppUtils.SharedPrefs.instance.saveBoolean(cbTag, buttonView.isChecked(), getActivity().getBaseContext());
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.template_for_cheats, container, false);
		initViews();
		hintView.setText(R.string.cheat_pc_hint);
		// Reset on every view creation, so a recreated view reuses tags 0 to 31 instead of
		// continuing from the last count.
		itemCount = 0;
		
		// Headers go into the same layout as the cheats but do not advance itemCount.
		AppUtils.addCategory(R.string.cheats_category_player, this.inflater, cheatsLayout);
		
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
		
		
		AppUtils.addCategory(R.string.cheats_category_cars, this.inflater, cheatsLayout);
		
		addCheatItem(R.string.cheat_name_SpawnComet, R.string.cheat_pc_SpawnComet);
		addCheatItem(R.string.cheat_name_SpawnRapidGT, R.string.cheat_pc_SpawnRapidGT);
		addCheatItem(R.string.cheat_name_SpawnLimo, R.string.cheat_pc_SpawnLimo);
		addCheatItem(R.string.cheat_name_SpawnTrashmaster, R.string.cheat_pc_SpawnTrashmaster);
		addCheatItem(R.string.cheat_name_SpawnCaddy, R.string.cheat_pc_SpawnCaddy);
		
		
		AppUtils.addCategory(R.string.cheats_category_moto, this.inflater, cheatsLayout);
		
		addCheatItem(R.string.cheat_name_SpawnBMX, R.string.cheat_pc_SpawnBMX);
		addCheatItem(R.string.cheat_name_SpawnSanchez, R.string.cheat_pc_SpawnSanchez);
		addCheatItem(R.string.cheat_name_SpawnPCJ600, R.string.cheat_pc_SpawnPCJ600);
		
		
		AppUtils.addCategory(R.string.cheats_category_flying, this.inflater, cheatsLayout);
		
		addCheatItem(R.string.cheat_name_SpawnDuster, R.string.cheat_pc_SpawnDuster);
		addCheatItem(R.string.cheat_name_SpawnStuntPlane, R.string.cheat_pc_SpawnStuntPlane);
		addCheatItem(R.string.cheat_name_SpawnBuzzard, R.string.cheat_pc_SpawnBuzzard);
		
		
		AppUtils.addCategory(R.string.cheats_category_environment, this.inflater, cheatsLayout);
		
		addCheatItem(R.string.cheat_name_ChangeWeather, R.string.cheat_pc_ChangeWeather);
		addCheatItem(R.string.cheat_name_SlipperyCars, R.string.cheat_pc_SlipperyCars);
		addCheatItem(R.string.cheat_name_SlowMotion, R.string.cheat_pc_SlowMotion);
		addCheatItem(R.string.cheat_name_MoonGravity, R.string.cheat_pc_MoonGravity);
		
		return rootView;
	}
}
