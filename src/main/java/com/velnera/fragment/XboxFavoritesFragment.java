/*
 * Lists only the Xbox cheats whose favorite flag is set and offers a menu action that clears all
 * flags. showCheats adds a fixed Xbox heading and then walks the cheat map. It adds each map
 * heading, but adds a combo row only if "cbTagXbox" plus that combo's position is stored as true.
 * Rows hide their checkbox, so nothing is written while browsing. clearFavorites resets the flags
 * and "countXbox", and the menu handler finishes the activity after that.
 */
package com.velnera.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.R;
import com.velnera.include.AppUtils;
import com.velnera.include.AppUtils.SharedPrefs;

import java.util.Map;

public class XboxFavoritesFragment extends Fragment {

    private LayoutInflater inflater;
    private View rootView;

    /**
     * Counts combo entries seen so far. showCheats starts it at 0, so each view it builds reads
     * the same keys.
     */
    private int cheatIndex;

    private LinearLayout ll;
    private LinearLayout ll2;
    private LinearLayout ll3;

    private TextView tvCheatsHint;

    public XboxFavoritesFragment()
    {
        //dummy constructor
    }

    public void initViews()
    {
        final Context context = getActivity().getBaseContext();

        inflater = LayoutInflater.from(context);
        ll = rootView.findViewById(R.id.LL);
        tvCheatsHint = rootView.findViewById(R.id.tvCheatsHint);
    }

    public void showCheats(Map<String, int[]> cheatList)
    {
        cheatIndex = 0;
        final Context context = getActivity().getBaseContext();
        // Shown unconditionally, even when no Xbox cheat is saved.
        AppUtils.addCategory(R.string.cheats_category_name_Xbox, inflater, ll);

        for (final Map.Entry<String, int[]> entry : cheatList.entrySet()) {
            final String cheat = entry.getKey();
            final int[] cheatCombo = entry.getValue();

            // Map headings appear even when none of the cheats under them are favorites, and they
            // do not advance cheatIndex.
            if (cheatCombo == null) {AppUtils.addCategory(cheat, inflater, ll);}
            else {
                final String cbIndex = "cbTagXbox" + cheatIndex;
                final String llIndex = "ll2TagXbox" + cheatIndex;

                // Flags default to false when never saved. cheatIndex increments for skipped
                // entries too, so each key matches the position the cheats screen gave it.
                if (SharedPrefs.instance.getBoolean(cbIndex, false, context)) {

                    final View view = inflater.inflate(R.layout.template_cheat, null);

                    //LL2
                    ll2 = view.findViewById(R.id.LL2);
                    //LL3
                    ll3 = view.findViewById(R.id.LL3);
                    final CheckBox cbFavorite = view.findViewById(R.id.chb_favorites);
                    final TextView tvCheat = view.findViewById(R.id.tv_cheat_name);
                    tvCheat.setText(cheat);
                    // The checkbox is removed from layout, leaving only the name and icons.
                    cbFavorite.setVisibility(View.GONE);
                    ll2.setTag(llIndex);

                    // With a scaled density of 2.5, 30 sp gives 75 px after the cast drops
                    // nothing.
                    final int dps_30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dps_30, dps_30);

                    for (int i = 0; i < cheatCombo.length; i++) {
                        final ImageView iv = new ImageView(getActivity());
                        iv.setImageResource(AppUtils.getXboxButtonIcon(cheatCombo[i]));
                        iv.setLayoutParams(params);
                        ll3.addView(iv);
                    }
                    ll.addView(ll2);
                }
                cheatIndex++;
            }
        }
    }

    /**
     * Clears stored flags but does not rebuild the rows already on screen.
     */
    public void clearFavorites()
    {
        Context context = getActivity().getBaseContext();

        // Writes false for positions 0 to 32 inclusive, 33 keys. Keys past 32 are left as stored.
        for (int a = 0; a <= 32; a++) {
            SharedPrefs.instance.saveBoolean("cbTagXbox" + a, false, context);
        }

        // Zeroed directly instead of being decremented per cleared key.
        SharedPrefs.instance.saveInt("countXbox", 0, context);
        // Substitutes the Xbox title for "$PLATFORM" in the shared message.
        String snackBarInfo = AppUtils.getString(R.string.cheats_FavoritesCleared).replace("$PLATFORM", AppUtils.getString(R.string.title_Xbox));
        AppUtils.showSnackbar(snackBarInfo, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Reached only because onCreate enabled the options menu, and it adds the clear action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_favorites, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_clearFavorites:
            {
                clearFavorites();
                // Finishing the activity right after clearing keeps the stale list from staying
                // visible.
                getActivity().finish();
                break;
            }
            default:
                break;
        }

        // Always returns false, whether or not the clear item was handled.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.template_for_cheats, container, false);
        initViews();
        tvCheatsHint.setText(R.string.cheat_xbox_hint);
        showCheats(AppUtils.getCheatList(false));
        return rootView;
    }
}
