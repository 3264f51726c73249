/*
 * Shows only the PlayStation cheats saved as favorites and offers a menu action that clears them.
 * showCheats adds a fixed platform heading and then walks the cheat map. It adds every heading,
 * but adds a combo row only when the preference "cbTagPS" plus that combo's position is true. Rows
 * hide their checkbox, so this screen never sets a favorite. clearFavorites resets the flags and
 * "countPS", and the menu handler then closes the activity.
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

public class PsFavoritesFragment extends Fragment {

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

    public PsFavoritesFragment()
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
        // Added before the loop, so this heading appears even when no cheat is saved.
        AppUtils.addCategory(R.string.cheats_category_name_PS, inflater, ll);

        for (final Map.Entry<String, int[]> entry : cheatList.entrySet()) {
            final String cheat = entry.getKey();
            final int[] cheatCombo = entry.getValue();

            // Map headings are added whether or not any favorite follows them, and they take no
            // position.
            if (cheatCombo == null) {AppUtils.addCategory(cheat, inflater, ll);}
            else {
                final String cbIndex = "cbTagPS" + cheatIndex;
                final String llIndex = "ll2TagPS" + cheatIndex;

                // A key that was never saved reads as false, so that cheat is skipped. cheatIndex
                // still advances below, which keeps positions equal to those on the cheats screen.
                if (SharedPrefs.instance.getBoolean(cbIndex, false, context)) {

                    final View view = inflater.inflate(R.layout.template_cheat, null);

                    //LL2
                    ll2 = view.findViewById(R.id.LL2);
                    //LL3
                    ll3 = view.findViewById(R.id.LL3);
                    final CheckBox cbFavorite = view.findViewById(R.id.chb_favorites);
                    final TextView tvCheat = view.findViewById(R.id.tv_cheat_name);
                    tvCheat.setText(cheat);
                    // GONE removes the checkbox from layout, so this row takes no space for it and
                    // cannot change a favorite.
                    cbFavorite.setVisibility(View.GONE);
                    ll2.setTag(llIndex);

                    // 30 sp becomes whole pixels through the display's scaled density: with a
                    // scale of 1.5 that is 45 px.
                    final int dps_30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dps_30, dps_30);

                    for (int i = 0; i < cheatCombo.length; i++) {
                        final ImageView iv = new ImageView(getActivity());
                        iv.setImageResource(AppUtils.getPsButtonIcon(cheatCombo[i]));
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
     * Resets stored favorites only. Rows already built on this screen stay until it is rebuilt.
     */
    public void clearFavorites()
    {
        Context context = getActivity().getBaseContext();

        // Covers positions 0 through 32 inclusive, 33 keys in all. A key beyond that range keeps
        // its stored value.
        for (int a = 0; a <= 32; a++) {
            SharedPrefs.instance.saveBoolean("cbTagPS" + a, false, context);
        }

        // The count is set straight to 0 instead of being lowered once per cleared key.
        SharedPrefs.instance.saveInt("countPS", 0, context);
        // Fills the "$PLATFORM" token of the shared message with the PlayStation title, so one
        // string serves both platforms.
        String snackBarInfo = AppUtils.getString(R.string.cheats_FavoritesCleared).replace("$PLATFORM", AppUtils.getString(R.string.title_PS));
        AppUtils.showSnackbar(snackBarInfo, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Called only because onCreate passed true to setHasOptionsMenu, and it adds the menu that
     * holds the clear action.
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
                // Closing the activity right after clearing means the list built from the old
                // flags is not left on screen.
                getActivity().finish();
                break;
            }
            default:
                break;
        }

        // Returns false in every case, including after the clear item has been handled.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.template_for_cheats, container, false);
        initViews();
        tvCheatsHint.setText(R.string.cheat_ps_hint);
        showCheats(AppUtils.getCheatList(false));
        return rootView;
    }
}
