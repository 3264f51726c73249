/*
 * Builds MainActivity through its start-up, prints the action bar title and the preference tree,
 * and saves the drawn window as a PNG. It asserts nothing. NATIVE graphics mode makes Robolectric
 * draw real pixels into the bitmap. The output path target/screen.png is relative, so the run must
 * start in a directory that has a target folder, or FileOutputStream throws.
 */
package com.velnera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.view.View;

import com.velnera.fragment.MainSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user does, prints its main menu and saves a picture of it to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + activity.getSupportActionBar().getTitle());
        print(((MainSettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).getPreferenceScreen(), "");

        View decor = activity.getWindow().getDecorView();
        // The decor view has its size after setup's layout pass. createBitmap throws if the width
        // or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    /**
     * Prints each preference as its title, plus " - " and the summary when there is one. It
     * recurses into categories and screens, which are PreferenceGroups, indenting two more spaces
     * per level, so an entry inside a category prints two spaces in.
     */
    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            CharSequence summary = preference.getSummary();
            System.out.println(indent + preference.getTitle() + (summary == null ? "" : " - " + summary));
            if (preference instanceof PreferenceGroup) print((PreferenceGroup) preference, indent + "  ");
        }
    }
}
