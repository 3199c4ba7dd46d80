/*
 * Decides once, at construction, whether a screen's interstitial may be shown. It applies the same
 * four lock modes as BannerAdController to the interstitial's own tag-prefixed preference keys,
 * and hands loading, showing and destroying to a FacebookAdController. AdManager builds it,
 * immediately calls onResume to preload the ad, and calls showInterstitialThenStart on navigation.
 * When disabled, navigation goes straight to the target activity. FacebookAdController advances
 * the click counts, and this class reads them back on the next construction.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ProgressBar;

public class InterstitialAdController {

    private InterstitialConfig riConfig;
    private Activity activity;
    private boolean enabled;
    private FacebookAdController facebookAds;

    public InterstitialAdController(Activity activity, InterstitialConfig riConfig) {
        this.activity = activity;
        this.riConfig = riConfig;
        initLockTimes();
        this.enabled = shouldShowInterstitial();
        initFacebook();
    }

    /**
     * Converts minutes to an absolute end time in milliseconds and logs the inputs and the result
     * under the config tag; 2 minutes gives now plus 120000.
     */
    private long computeEndTime(long timeLap) {
        long currentTime = System.currentTimeMillis();
        long endTime = currentTime + timeLap * 60 * 1000;

        Log.e(riConfig.tag, "currentTime = " + currentTime);
        Log.e(riConfig.tag, "timeLap = " + timeLap);
        Log.e(riConfig.tag, "endTime = " + endTime);

        return endTime;
    }

    private long getSavedTime(String whichTime) {
        return loadLong(activity, whichTime, 0);
    }

    private static void saveLong(Context ctx, String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private static long loadLong(Context ctx, String key, long defValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getLong(key, defValue);
    }

    /**
     * Creates the FacebookAdController whenever the provider is "facebook", whatever the value of
     * enabled; other providers leave it null.
     */
    private void initFacebook() {

        switch (riConfig.adsProvider) {
            case "facebook":
                facebookAds = new FacebookAdController(activity, riConfig);
                break;
        }
    }

    /**
     * Stores a first show window only when both timestamps are unset and showTime is positive.
     */
    private void initLockTimes() {
        long showTime = loadLong(activity, riConfig.showTimeKey, 0);
        long lockTime = loadLong(activity, riConfig.lockTimeKey, 0);
        if (showTime == 0 && lockTime == 0) {
            if (riConfig.showTime > 0) {
                saveLong(activity, riConfig.showTimeKey, computeEndTime(riConfig.showTime));
                saveLong(activity, riConfig.lockTimeKey, 0);
            }
        }
    }

    private boolean shouldShowInterstitial() {
        if (!riConfig.enabled) {
            return false;
        }

        // Any lockType other than the four handled strings blocks the interstitial.
        if (riConfig.lockType.equals("non")) {
            return true;
        } else if (riConfig.lockType.equals("load")) {
            return shouldShowOnLoad();
        } else if (riConfig.lockType.equals("time")) {
            return shouldShowOnTime();
        } else if (riConfig.lockType.equals("click")) {
            return shouldShowOnClick();
        } else {
            return false;
        }
    }

    /**
     * A clickLimit of 0 means no limit. Otherwise an expired or absent lock end is cleared, and
     * the ad is allowed while the stored count is below the limit. Inside an active lock the count
     * is reset and the ad is blocked.
     */
    private boolean shouldShowOnClick() {
        boolean show = false;
        if (riConfig.clickLimit == 0) {
            return true;
        } else {
            long currentTime = System.currentTimeMillis();
            long lockTime = getSavedTime(riConfig.lockTimeKey);
            if (lockTime < currentTime) {
                saveLong(activity, riConfig.lockTimeKey, 0);
                long clickCounter = loadLong(activity, riConfig.clickCounterKey, 0);
                if (clickCounter < riConfig.clickLimit) {
                    show = true;
                }
            } else {
                saveLong(activity, riConfig.clickCounterKey, 0);
                return false;
            }
        }
        return show;
    }


    /**
     * Allows the ad on every loadLimit-th construction. With loadLimit 2 the counter goes from 1
     * to 2 (blocked), then 2 resets to 1 (allowed).
     */
    private boolean shouldShowOnLoad() {
        if (riConfig.loadLimit == 0) {
            return true;
        } else {
            long loadCounter = loadLong(activity, riConfig.loadCounterKey, 1);
            if (loadCounter < riConfig.loadLimit) {
                loadCounter = loadCounter + 1;
                saveLong(activity, riConfig.loadCounterKey, loadCounter);
                return false;
            } else {
                saveLong(activity, riConfig.loadCounterKey, 1);
                return true;
            }
        }
    }

    // Alternates between a show period and a lock period, both given in minutes.
    private boolean shouldShowOnTime() {
        // With either duration at 0, both timestamps are cleared and the ad is allowed.
        if (riConfig.showTime != 0 && riConfig.lockTime != 0) {

            long currentTime = System.currentTimeMillis();


            long timeFromPreferences = getSavedTime(riConfig.showTimeKey);
            long lockTime = getSavedTime(riConfig.lockTimeKey);

            // A zero lock end means the show window is running. When that window has ended, the
            // lock window begins and this construction is blocked.
            if (lockTime == 0) {
                if (timeFromPreferences < currentTime) {
                    saveLong(activity, riConfig.lockTimeKey, computeEndTime(riConfig.lockTime));
                    saveLong(activity, riConfig.showTimeKey, 0);

                    return false;

                }

            } else {
                // When a show end is stored alongside a lock end, the ad is blocked here, whereas
                // the banner version shows in that state.
                if (timeFromPreferences != 0) {
                    return false;
                } else {
                    // Once the lock window is over, a new show window starts and the code below
                    // clears the lock end.
                    if (lockTime < currentTime) {
                        saveLong(activity, riConfig.showTimeKey, computeEndTime(riConfig.showTime));
                    } else {
                        saveLong(activity, riConfig.showTimeKey, 0);
                        return false;
                    }
                }
            }


        } else {
            saveLong(activity, riConfig.showTimeKey, 0);
        }
        // For showTime 5 and lockTime 60, the ad is allowed for 5 minutes, then blocked for an
        // hour, then allowed again.
        saveLong(activity, riConfig.lockTimeKey, 0);
        return true;
    }

    /**
     * Preloads the ad so it can be ready by the time the user navigates.
     */
    public void onResume() {
        if (this.enabled) {

            switch (riConfig.adsProvider) {
                case "facebook":
                    facebookAds.loadInterstitial();
                    break;
            }
        }
    }


    /**
     * If enabled with a provider other than "facebook", neither branch starts the intent. If
     * disabled, the target activity starts at once and this one finishes.
     */
    public void showInterstitialThenStart(Intent intent, ProgressBar pbInter) {
        if (this.enabled) {
            switch (riConfig.adsProvider) {
                case "facebook":
                    facebookAds.showInterstitial(intent, pbInter);
                    break;
            }
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * No start or stop work is done for the "facebook" provider.
     */
    public void onStart() {
        if (this.enabled) {
            switch (riConfig.adsProvider) {
                case "facebook":
                    break;
            }
        }
    }

    public void onStop() {
        if (this.enabled) {
            switch (riConfig.adsProvider) {
                case "facebook":
                    break;
            }
        }
    }

    public void onDestroy() {
        if (this.enabled) {
            switch (riConfig.adsProvider) {
                case "facebook":
                    facebookAds.destroyAds();
                    break;
            }
        }
    }
}
