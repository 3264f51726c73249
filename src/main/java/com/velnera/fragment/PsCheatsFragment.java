/*
 * Builds the PlayStation cheat list and lets each cheat be marked as a favorite. onCreateView
 * inflates the layout, initViews caches the inflater and container, and showCheats walks the cheat
 * map in iteration order. An entry with a null combo becomes a heading; any other entry becomes a
 * row of button icons with a checkbox. Each checkbox is tagged "cbTagPS" plus its position among
 * combo entries, and onCheckedChanged stores the checked state under that tag and keeps a running
 * "countPS" total.
 */
package com.velnera.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnera.R;
import com.velnera.include.AppUtils;
import com.velnera.include.AppUtils.SharedPrefs;

import java.util.Map;

public class PsCheatsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener
{
    private LayoutInflater inflater;
    private View rootView;

    /**
     * Position of the next combo entry. After showCheats it equals the number of combo entries,
     * and onCheckedChanged searches positions up to this value.
     */
    private int cheatIndex;

    private LinearLayout ll;
    private LinearLayout ll2;
    private LinearLayout ll3;

    private TextView tvCheatsHint;

    public PsCheatsFragment()
    {
        //dummy constructor
    }

    /**
     * Needs rootView to be assigned and the fragment attached to an activity, so it only works
     * once onCreateView has inflated the layout.
     */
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
        for (final Map.Entry<String, int[]> entry : cheatList.entrySet()) {
                final String cheat = entry.getKey();
                final int[] cheatCombo = entry.getValue();

                // Headings take no position, so they never shift the keys of the cheats that
                // follow them.
                if (cheatCombo == null) {AppUtils.addCategory(cheat, inflater, ll);}
                else {
                    final String cbIndex = "cbTagPS" + cheatIndex;
                    final String llIndex = "ll2TagPS" + cheatIndex;

                    final View view = inflater.inflate(R.layout.template_cheat, null);

                    //LL2
                    ll2 = view.findViewById(R.id.LL2);
                    //LL3
                    ll3 = view.findViewById(R.id.LL3);
                    final CheckBox cbFavorite = view.findViewById(R.id.chb_favorites);
                    final TextView tvCheat = view.findViewById(R.id.tv_cheat_name);
                    tvCheat.setText(cheat);
                    cbFavorite.setTag(cbIndex);
                    ll2.setTag(llIndex);

                    final Context context = getActivity().getBaseContext();
                    // The saved state is set before the listener is attached below, so restoring
                    // it neither fires onCheckedChanged nor changes countPS.
                    if (SharedPrefs.instance.getBoolean(cbIndex, false, context)) {cbFavorite.setChecked(true); cbFavorite.setText(R.string.cheats_AddedToFavorites);}
                    else {cbFavorite.setChecked(false); cbFavorite.setText(R.string.cheats_AddToFavorites);}

                    // Converts 30 sp to whole pixels using the display's scaled density: at a
                    // scale of 2.0 this is 60 px, and the cast drops any fraction.
                    final int dps_30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());

                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dps_30, dps_30);

                    for (int i = 0; i < cheatCombo.length; i++) {
                        final ImageView iv = new ImageView(getActivity());
                        iv.setImageResource(AppUtils.getPsButtonIcon(cheatCombo[i]));
                        iv.setLayoutParams(params);
                        ll3.addView(iv);
                    }
                    // The checkbox is found through ll by its tag after the row is added, because
                    // findViewWithTag only searches ll's own tree.
                    ll.addView(ll2);
                    ((CheckBox) ll.findViewWithTag(cbIndex)).setOnCheckedChangeListener(this);
                    cheatIndex++;
                }
        }
    }

    /**
     * Acts only on favorite checkboxes. It matches the tag against positions 0 to cheatIndex,
     * updates the label, moves countPS by one and saves the checked state under the tag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean boolChecked)
    {
        if (buttonView.getId() == R.id.chb_favorites)
        {
            String index = "";
            for (int a = 0; a <= cheatIndex; a++)
            {
                    if (buttonView.getTag().toString().equals("cbTagPS" + a)) {
                        index = buttonView.getTag().toString();
                        // countPS is read, changed and written back: checking a box with a stored
                        // count of 2 saves 3, and unchecking it saves 2 again.
                        if (buttonView.isChecked()) {buttonView.setText(R.string.cheats_AddedToFavorites); SharedPrefs.instance.saveInt("countPS", SharedPrefs.instance.getInt("countPS", 0, getActivity().getBaseContext()) + 1, getActivity().getBaseContext());}
                        else {buttonView.setText(R.string.cheats_AddToFavorites); SharedPrefs.instance.saveInt("countPS", SharedPrefs.instance.getInt("countPS", 0, getActivity().getBaseContext()) - 1, getActivity().getBaseContext());}
                    break;
                    }
            }
            SharedPrefs.instance.saveBoolean(index, buttonView.isChecked(), getActivity().getBaseContext()); return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.template_for_cheats, container, false);
        initViews();
        tvCheatsHint.setText(R.string.cheat_ps_hint);
        // The favorites screen reads these keys while walking getCheatList(false), so a checked
        // box shows there as whichever cheat holds the same combo position in that list.
        showCheats(AppUtils.getCheatList(true));
        return rootView;
    }
}
