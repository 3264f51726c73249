/*
 * Hosts the main settings fragment and keeps the app's ad state in static fields and preferences.
 * Each rewarded view raises "adVideoViews". From the fifth view on, the reward sets "isAdRemoved"
 * and stores the time in "pr_ad_LastViews". onCreate clears the flag and the count once that time
 * is missing or 30 days old. While ads are not removed, onCreate initializes MobileAds and creates
 * the rewarded and interstitial ads. Other screens then call the static show methods, which need
 * those fields set first.
 */
package com.velnera;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velnera.fragment.MainSettingsFragment;
import com.velnera.include.AppUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity
  extends AppCompatActivity
{
  /**
   * This flag is read and cleared in the interstitial listener's onAdClosed(). While it is false,
   * onAdClosed() reloads the interstitial instead of finishing.
   */
  private static boolean finishAfterAd;
  /**
   * This is null until initInterstitialAd runs while ads are not removed, which is why
   * isInterstitialLoaded tests it before use.
   */
  public static InterstitialAd interstitialAd;
  /**
   * Assigned only in initRewardedAd, so call loadRewardedAd and showRewardedAd only after that has
   * run.
   */
  private static RewardedVideoAd rewardedAd;
  
  public static void loadRewardedAd()
  {
    Bundle bundle = new Bundle();
    // Rewarded and interstitial requests both carry this under-age consent extra, passed as
    // AdMobAdapter network extras.
    bundle.putBoolean("tag_for_under_age_of_consent", true);
    rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
  }
  
  public static void showRewardedAd()
  {
    if (rewardedAd.isLoaded()) {
      rewardedAd.show();
    }
  }
  
  public static void loadInterstitialAd()
  {
    Bundle bundle = new Bundle();
    bundle.putBoolean("tag_for_under_age_of_consent", true);
    interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build());
  }
  
  public static void showInterstitialAd()
  {
    // Shows only when ads are not removed and an interstitial is loaded. Otherwise the call does
    // nothing, so callers need no checks of their own.
    if (!AppUtils.preferences.getBoolean("isAdRemoved", false) && isInterstitialLoaded()) {
      interstitialAd.show();
    }
  }
  
  public static boolean isInterstitialLoaded()
  {
    // The order matters: interstitialAd stays null when initInterstitialAd was skipped, so the
    // null test must come before isLoaded().
    return !AppUtils.preferences.getBoolean("isAdRemoved", false) && interstitialAd != null && interstitialAd.isLoaded();
  }
  
  // Ads stay removed for 30 days after the last rewarded view was saved.
  private boolean isWithinAdFreePeriod()
  {
    String lastViews = AppUtils.preferences.getString("pr_ad_LastViews", "");
    if (lastViews.isEmpty()) {
      return false;
    }
    try
    {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(dateFormat.parse(lastViews));
      // Adds 30 calendar days. For example, day D at 10:00 expires at day D+30 at 10:00.
      calendar.add(Calendar.DATE, 30);
      // Formatting and reparsing both times cuts them to the minute. The period therefore ends on
      // the expiry minute itself, where compareTo returns 0, rather than some seconds later.
      if (dateFormat.parse(dateFormat.format(calendar.getTime())).compareTo(dateFormat.parse(dateFormat.format(new Date()))) <= 0) {
        return false;
      }
    }
    catch (ParseException e)
    {
      // A stored time that fails to parse falls through to return true, so the period counts as
      // still active.
      e.printStackTrace();
    }
    return true;
  }
  
  private void saveLastViewTime()
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    // Uses the same pattern that isWithinAdFreePeriod parses; changing only one of the two
    // patterns could make stored times fail to parse.
    AppUtils.preferences.putString("pr_ad_LastViews", dateFormat.format(new Date()));
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A stored time that is missing or at least 30 days old resets both the count and the flag, so
    // five more views are needed.
    if (!isWithinAdFreePeriod() && AppUtils.preferences.getBoolean("isAdRemoved", false))
    {
      AppUtils.preferences.putInt("adVideoViews", 0);
      AppUtils.preferences.putBoolean("isAdRemoved", false);
    }
    // Five watched rewarded videos remove the ads.
    if (AppUtils.preferences.getInt("adVideoViews", 0) >= 5)
    {
      // On this branch MobileAds is not initialized and neither ad object is assigned, so
      // interstitialAd may stay null.
      AppUtils.preferences.putBoolean("isAdRemoved", true);
    }
    else
    {
      MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
      initRewardedAd();
      initInterstitialAd();
    }
    getFragmentManager().beginTransaction().replace(android.R.id.content, new MainSettingsFragment()).commit();
    getSupportActionBar().setTitle(R.string.title_menu);
  }
  
  public void initRewardedAd()
  {
    rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
    rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
    {
      @Override
      public void a() {}
      
      @Override
      public void onRewardedVideoAdFailedToLoad(int errorCode) {}
      
      @Override
      public void onRewarded(RewardItem rewardItem)
      {
        // The count is stored after every reward, so views add up across sessions until onCreate
        // resets them.
        int adVideoViews = AppUtils.preferences.getInt("adVideoViews", 0) + 1;
        AppUtils.preferences.putInt("adVideoViews", adVideoViews);
        // The refresh is skipped while MainSettingsFragment.adRemovePref is null.
        if (MainSettingsFragment.adRemovePref != null) {
          MainSettingsFragment.updateAdRemovePreference();
        }
        // The test is >= rather than ==, so every reward after the fifth stores a new time and
        // shows the dialog again, which restarts the 30 days.
        if (adVideoViews >= 5)
        {
          MainActivity.this.saveLastViewTime();
          AppUtils.preferences.putBoolean("isAdRemoved", true);
          AppUtils.showDialog(R.string.dialog_AdRemoved_title, R.string.dialog_AdRemoved_html, MainActivity.this);
        }
      }
      
      @Override
      public void b() {}
      
      @Override
      public void c() {}
      
      @Override
      public void onRewardedVideoAdClosed()
      {
        // The next rewarded ad is requested each time a video is closed.
        MainActivity.loadRewardedAd();
      }
      
      @Override
      public void e() {}
      
      @Override
      public void f() {}
    });
    loadRewardedAd();
  }
  
  public void initInterstitialAd()
  {
    if (!AppUtils.preferences.getBoolean("isAdRemoved", false))
    {
      interstitialAd = new InterstitialAd(getBaseContext());
      interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
      interstitialAd.setAdListener(new AdListener()
      {
        @Override
        public void a() {}
        
        @Override
        public void onAdFailedToLoad(int errorCode) {}
        
        @Override
        public void b() {}
        
        @Override
        public void c() {}
        
        @Override
        public void onAdClosed()
        {
          if (MainActivity.finishAfterAd)
          {
            MainActivity.finishAfterAd = false;
            MainActivity.this.finish();
          }
          else
          {
            // Reloading after each close keeps an interstitial ready for the next
            // showInterstitialAd call.
            MainActivity.loadInterstitialAd();
          }
        }
      });
      loadInterstitialAd();
    }
  }
}
