/*
 * Wraps the Audience Network SDK for one screen. It loads a banner into the layout's ad bar, loads
 * and shows an interstitial, and updates the click counters and lock times that BannerAdController
 * and InterstitialAdController read back from default SharedPreferences. Each instance is built
 * for one ad kind: banner methods rely on config and interstitial methods on riConfig, and only
 * the matching constructor sets each. Navigation through an interstitial is deferred.
 * showInterstitial stores the intent, which is started at once when no ad is loaded, or otherwise
 * when the shown ad is dismissed.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;

import noble.computergkinhindi.R;

public class FacebookAdController {

    private Activity activity;
    private AdView bannerView;
    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAd interstitialAd;
    /**
     * Intent to start after an interstitial; showInterstitial sets it and startPendingActivity
     * uses it.
     */
    private Intent pendingIntent = null;


    private FrameLayout bannerContainer;
    private View dividerView;

    /**
     * Only one of config and riConfig is set, depending on which constructor was used.
     */
    BannerConfig config;
    InterstitialConfig riConfig;

    private String testDeviceId;

    /**
     * Builds an interstitial-only instance; config stays null, so banner methods cannot be used on
     * it.
     */
    FacebookAdController(Activity activity, InterstitialConfig riConfig) {
        testDeviceId = "YOUR_TEST_DEVICE_ID";
        this.activity = activity;
        this.riConfig = riConfig;
        AudienceNetworkAds.initialize(activity);
    }

    /**
     * Builds a banner-only instance; riConfig stays null. The divider is resized when the banner
     * container is shown.
     */
    FacebookAdController(Activity activity, FrameLayout bannerLayout, View dividerView, BannerConfig bannerconfig) {
        testDeviceId = "YOUR_TEST_DEVICE_ID";

        this.activity = activity;
        this.bannerContainer = bannerLayout;
        this.dividerView = dividerView;
        this.config = bannerconfig;
        AudienceNetworkAds.initialize(activity);
    }

    /**
     * The divider gets RelativeLayout parameters that place it below the ad bar, so its parent
     * must be a RelativeLayout. Its height is dividerSize converted to pixels.
     */
    private void showBannerContainer() {
        bannerContainer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(activity, config.dividerSize));
        lp.addRule(RelativeLayout.BELOW, R.id.fl_adsbar);
        dividerView.setLayoutParams(lp);
    }

    /**
     * For example, 4 dp on a screen with density 2.0 gives 8 pixels; any fraction in the result is
     * truncated.
     */
    private static int dpToPx(Activity activity, int dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    private long computeEndTime(long timeLap) {
        return System.currentTimeMillis() + timeLap * 60 * 1000;
    }

    private static void saveLong(Context ctx, String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Reports whether an active network is connected; any exception is treated as no network.
     */
    private boolean isNetworkAvailable(Activity activity) {
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static long loadLong(Context ctx, String key, long defValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getLong(key, defValue);
    }

    /**
     * Does nothing when no intent has been stored; otherwise it replaces the current activity with
     * the target.
     */
    private void startPendingActivity() {
        if (pendingIntent != null) {
            activity.startActivity(pendingIntent);
            activity.finish();
        }
    }

    /**
     * Counts banner clicks for the "click" lock. When the count reaches clickLimit, a lock end of
     * lockTime minutes from now is stored and the counter is reset. For clickLimit 2 and lockTime
     * 15, the second click locks the banner for 15 minutes. Counts already at or above the limit
     * are left untouched.
     */
    private void onBannerClicked() {
        Log.e("onFacebookBannerClick", "call");
        if (config.lockType.equals("click")) {
            if (config.clickLimit != 0) {
                long clickCounter = loadLong(activity, config.clickCounterKey, 0);
                if (clickCounter < config.clickLimit) {
                    clickCounter = clickCounter + 1;
                    Log.e("onFacebookBannerClick", " = " + clickCounter);
                    saveLong(activity, config.clickCounterKey, clickCounter);

                    if (clickCounter == config.clickLimit) {
                        saveLong(activity, config.lockTimeKey, computeEndTime(config.lockTime));
                        saveLong(activity, config.clickCounterKey, 0);
                    }
                }
            }
        }
    }

    /**
     * Works like onBannerClicked, but uses riConfig's keys and limits.
     */
    private void onInterstitialClicked() {
        if (riConfig.lockType.equals("click")) {
            if (riConfig.clickLimit != 0) {
                long clickCounter = loadLong(activity, riConfig.clickCounterKey, 0);
                if (clickCounter < riConfig.clickLimit) {
                    clickCounter = clickCounter + 1;
                    saveLong(activity, riConfig.clickCounterKey, clickCounter);

                    if (clickCounter == riConfig.clickLimit) {
                        saveLong(activity, riConfig.lockTimeKey, computeEndTime(riConfig.lockTime));
                        saveLong(activity, riConfig.clickCounterKey, 0);
                    }
                }
            }
        }
    }

    /**
     * Skips everything when offline, which leaves the container hidden. The container is made
     * visible before the ad loads, and the listener reacts only to clicks.
     */
    void loadBanner() {
        if (isNetworkAvailable(activity)) {
            showBannerContainer();
            AdSettings.addTestDevice(testDeviceId);

            // Each call builds a new AdView, and bannerView keeps the latest one for destroyAds.
            bannerView = new AdView(activity, config.adsId, AdSize.BANNER_HEIGHT_50);

            // Add the ad view to the activity layout
            bannerContainer.addView(bannerView);

            bannerView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    onBannerClicked();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });

            // Request an ad
            bannerView.loadAd();
        }
    }

    /**
     * The intent is stored first so that dismissing the ad can start it. A loaded ad is shown
     * after a 2-second delay with the progress bar visible; otherwise navigation happens at once.
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    void showInterstitial(Intent interIntent, final ProgressBar progressBar) {
        pendingIntent = interIntent;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            interstitialAd.show();
                        }
                    });
                }
            }, 2000);
        } else {
            startPendingActivity();
        }
    }

    /**
     * When offline no ad is created, so on a first call showInterstitial finds nothing loaded and
     * navigates directly.
     */
    void loadInterstitial() {
        if (isNetworkAvailable(activity)) {
            AdSettings.addTestDevice(testDeviceId);

            interstitialAd = new InterstitialAd(activity, riConfig.adsId);

            // Request an ad
            interstitialAd.loadAd();

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Dismissal completes the navigation requested in showInterstitial.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    startPendingActivity();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    onInterstitialClicked();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
    }

    /**
     * The null checks let this run whether or not each ad was created.
     */
    void destroyAds() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
    }

}
