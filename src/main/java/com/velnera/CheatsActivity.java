/*
 * Shows one fragment and matching action-bar title, chosen by the "PLATFORM" intent extra, and
 * adds a banner ad unless the isAdRemoved preference is set. onCreate binds the views and closes
 * at once when the intent has no extras. Otherwise it sets up the fragment, shows the info dialog
 * on the first visit and loads the banner. Leaving by back or by the up button calls
 * MainActivity.showInterstitialAd, which relies on static ad state that MainActivity sets up.
 */
package com.velnera;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.velnera.fragment.PcCheatsFragment;
import com.velnera.fragment.PcFavoritesFragment;
import com.velnera.fragment.PsCheatsFragment;
import com.velnera.fragment.PsFavoritesFragment;
import com.velnera.fragment.XboxCheatsFragment;
import com.velnera.fragment.XboxFavoritesFragment;
import com.velnera.include.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CheatsActivity
  extends AppCompatActivity
{
  private ActionBar actionBar;
  private LinearLayout adBannerLayout;
  private AdView adView;
  private LinearLayout cheatsLayout;
  private String platform;
  
  private void loadBannerAd()
  {
    // A new AdView is built on each call and added to adBannerLayout, so this must run only after
    // onCreate has looked up that layout.
    this.adView = new AdView(this);
    this.adView.setAdSize(AdSize.BANNER);
    this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    this.adBannerLayout.addView(this.adView);
    this.adView.loadAd(new AdRequest.Builder().build());
  }
  
  private void showPlatformFragment()
  {
    Fragment fragment;
    switch (this.platform)
    {
    // Each case sets the title and the fragment together. A code with no case leaves the title
    // unchanged, so a new platform needs its own case here.
    case "PS": 
      this.actionBar.setTitle(R.string.title_PS);
      fragment = new PsCheatsFragment();
      break;
    case "PS_FAVORITES": 
      this.actionBar.setTitle(R.string.title_PSFavorites);
      fragment = new PsFavoritesFragment();
      break;
    case "XBOX": 
      this.actionBar.setTitle(R.string.title_Xbox);
      fragment = new XboxCheatsFragment();
      break;
    case "XBOX_FAVORITES": 
      this.actionBar.setTitle(R.string.title_XboxFavorites);
      fragment = new XboxFavoritesFragment();
      break;
    case "PC": 
      this.actionBar.setTitle(R.string.title_PC);
      fragment = new PcCheatsFragment();
      break;
    case "PC_FAVORITES": 
      this.actionBar.setTitle(R.string.title_PCFavorites);
      fragment = new PcFavoritesFragment();
      break;
    default: 
      fragment = null;
      break;
    }
    getFragmentManager().beginTransaction().replace(R.id.flCheats, fragment).commit();
  }
  
  // Shows the important info dialog only the first time.
  private void showImportantInfoDialog()
  {
    // The flag defaults to false, so when no value is stored yet the dialog is shown and the flag
    // is then saved.
    if (!AppUtils.preferences.getBoolean("isDialogImportantInfo", false))
    {
      AppUtils.showDialog(R.string.dialog_info_title, R.string.dialog_info_html, this);
      AppUtils.preferences.putBoolean("isDialogImportantInfo", true);
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // The interstitial check runs after the default back handling. It shows nothing while ads are
    // removed or no interstitial is loaded.
    super.onBackPressed();
    MainActivity.showInterstitialAd();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cheats);
    this.actionBar = getSupportActionBar();
    this.cheatsLayout = findViewById(R.id.llCheats);
    this.adBannerLayout = findViewById(R.id.llAdBanner);
    // Without extras there is no platform to show, so the activity closes before any fragment,
    // dialog or ad is set up.
    Bundle extras = getIntent().getExtras();
    if (extras == null)
    {
      finish();
      return;
    }
    this.platform = extras.getString("PLATFORM");
    this.actionBar.setDisplayHomeAsUpEnabled(true);
    showPlatformFragment();
    showImportantInfoDialog();
    // The banner is skipped only while isAdRemoved is true, which is the same flag that
    // MainActivity sets and clears.
    if (!AppUtils.preferences.getBoolean("isAdRemoved", false)) {
      loadBannerAd();
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_cheats, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    // Up closes this screen and then offers the interstitial, matching onBackPressed; every item
    // still falls through to super below.
    if (itemId == android.R.id.home)
    {
      finish();
      MainActivity.showInterstitialAd();
    }
    else if (itemId == R.id.menu_cheats_info)
    {
      // The info item shows the dialog every time, unlike the first-visit check in
      // showImportantInfoDialog.
      AppUtils.showDialog(R.string.dialog_info_title, R.string.dialog_info_html, this);
    }
    return super.onOptionsItemSelected(item);
  }
}
