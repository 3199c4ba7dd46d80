/*
 * Decides once, when constructed, whether a screen's banner should appear. The limits behind that
 * decision are kept in default SharedPreferences under the config's tag-prefixed keys, and a
 * FacebookAdController then loads and destroys the banner. Four lock modes are handled: none,
 * every Nth load, alternating show and lock time windows, and a lock after a number of clicks.
 * FacebookAdController advances the click counter when a banner is tapped, and this class reads it
 * back on the next construction, so both sides share the same preference keys. Lifecycle calls act
 * only when the decision made at construction was to show.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import noble.computergkinhindi.R;

public class BannerAdController {

    private Activity activity;
    private BannerConfig config;
    /**
     * Holds the result of shouldShowBanner, fixed for the life of this controller.
     */
    private boolean enabled;
    private FirebaseAnalytics analytics;
    private FacebookAdController facebookAds;
    private FrameLayout adsBar;
    private LinearLayout dividerBottom;

    public BannerAdController(Activity activity, BannerConfig bannerConfig) {
        this.activity = activity;
        this.config = bannerConfig;
        analytics = FirebaseAnalytics.getInstance(activity);
        initLockTimes();
        // initLockTimes must run first so the time-lock check finds a show window on the very
        // first run.
        this.enabled = shouldShowBanner();
        setupFacebook();
    }

    /**
     * Converts a duration in minutes to an absolute end time in milliseconds; for example, 5 gives
     * now plus 300000.
     */
    private long computeEndTime(long timeLap) {
        return System.currentTimeMillis() + timeLap * 60 * 1000;
    }

    private long getSavedTime(String whichTime){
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

    private void findViews() {
        adsBar = activity.findViewById(R.id.fl_adsbar);
        dividerBottom = activity.findViewById(R.id.ll_divider_bottom);
    }

    /**
     * Seeds the first show window only when neither timestamp has been stored yet. For showTime 10
     * it stores now plus 10 minutes and a zero lock.
     */
    private void initLockTimes() {
        long showTime = loadLong(activity, config.showTimeKey, 0);
        long lockTime = loadLong(activity, config.lockTimeKey, 0);
        if (showTime == 0 && lockTime == 0) {
            if (config.showTime > 0) {
                saveLong(activity, config.showTimeKey, computeEndTime(config.showTime));
                saveLong(activity, config.lockTimeKey, 0);
            }
        }
    }

    private boolean shouldShowBanner() {
        if (!config.enabled) {
            return false;
        }

        // An unrecognised lockType hides the banner.
        if (config.lockType.equals("non")) {
            return true;
        } else if (config.lockType.equals("load")) {
            return shouldShowOnLoad();
        } else if (config.lockType.equals("time")) {
            return shouldShowOnTime();
        } else if (config.lockType.equals("click")) {
            return shouldShowOnClick();
        } else {
            return false;
        }
    }

    /**
     * A clickLimit of 0 turns the click lock off. Otherwise a stored lock end that has passed,
     * including 0 for none, is cleared, and the banner shows while the click count is below the
     * limit. During an active lock the counter is reset and the banner is hidden. With limit 3 and
     * lockTime 30, the third click stores a lock end 30 minutes ahead, so every controller built
     * in that half hour returns false.
     */
    private boolean shouldShowOnClick() {
        boolean show = false;
        if (config.clickLimit == 0) {
            return true;
        } else {
            long currentTime = System.currentTimeMillis();
            long lockTime = getSavedTime(config.lockTimeKey);
            if (lockTime < currentTime) {
                saveLong(activity, config.lockTimeKey, 0);
                long clickCounter = loadLong(activity, config.clickCounterKey, 0);
                if (clickCounter < config.clickLimit) {
                    show = true;
                }
            } else {
                saveLong(activity, config.clickCounterKey, 0);
                return false;
            }
        }
        return show;
    }


    /**
     * Shows on every loadLimit-th construction, with the counter defaulting to 1. For loadLimit 3
     * the stored counter goes from 1 to 2 (hidden), then 2 to 3 (hidden), then 3 resets to 1 and
     * the banner shows.
     */
    private boolean shouldShowOnLoad() {
        if (config.loadLimit == 0) {
            return true;
        } else {
            long loadCounter = loadLong(activity, config.loadCounterKey, 1);
            if (loadCounter < config.loadLimit) {
                loadCounter = loadCounter + 1;
                saveLong(activity, config.loadCounterKey, loadCounter);
                return false;
            } else {
                saveLong(activity, config.loadCounterKey, 1);
                return true;
            }
        }
    }

    // Alternates between a show period and a lock period, both given in minutes.
    private boolean shouldShowOnTime() {
        // If either duration is 0 the time lock is switched off: both timestamps are cleared and
        // the banner shows.
        if (config.showTime != 0 && config.lockTime != 0) {

            long currentTime = System.currentTimeMillis();


            long timeFromPreferences = getSavedTime(config.showTimeKey);
            long lockTime = getSavedTime(config.lockTimeKey);

            // A zero lock end means the show window is running. Once its end has passed, the lock
            // window starts and the banner is hidden.
            if (lockTime == 0) {
                if (timeFromPreferences < currentTime) {
                    saveLong(activity, config.lockTimeKey, computeEndTime(config.lockTime));
                    saveLong(activity, config.showTimeKey, 0);
                    return false;
                }

            } else {
                // When both a lock end and a show end are stored, the banner shows and the stored
                // times are left as they are.
                if (timeFromPreferences != 0) {
                    return true;
                } else {
                    // Once the lock window has passed, a new show window begins; the code below
                    // then clears the lock end and shows the banner.
                    if (lockTime < currentTime) {
                        saveLong(activity, config.showTimeKey, computeEndTime(config.showTime));
                    } else {
                        saveLong(activity, config.showTimeKey, 0);
                        return false;
                    }
                }
            }


        } else {
            saveLong(activity, config.showTimeKey, 0);
        }
        // Reached while a show window is running or has just started. With showTime 10 and
        // lockTime 20, the banner shows for 10 minutes, is hidden for 20, and the cycle repeats.
        saveLong(activity, config.lockTimeKey, 0);
        return true;
    }

    /**
     * Views are looked up even when the banner is disabled. A FacebookAdController is created only
     * for the "facebook" provider, so other providers leave facebookAds null and every switch
     * below skips them.
     */
    private void setupFacebook() {
        findViews();
        if (this.enabled) {
            switch (config.adsProvider) {
                case "facebook":
                    facebookAds = new FacebookAdController(activity, adsBar, dividerBottom, config);
                    break;
            }
        }
    }

    /**
     * AdManager calls this right after construction; it logs the tag and requests a banner.
     */
    public void onResume() {
        if (this.enabled) {
            AnalyticsLogger.log(analytics, config.tag);

            switch (config.adsProvider) {
                case "facebook":
                    facebookAds.loadBanner();
                    break;
            }
        }
    }

    /**
     * No work is done for the "facebook" provider at start or stop.
     */
    public void onStart() {
        if (this.enabled) {
            switch (config.adsProvider) {
                case "facebook":
                    break;
            }
        }
    }


    public void onStop() {
        if (this.enabled) {
            switch (config.adsProvider) {
                case "facebook":
                    break;
            }
        }
    }

    public void onDestroy() {
        if (this.enabled) {
            switch (config.adsProvider) {
                case "facebook":
                    facebookAds.destroyAds();
                    break;
            }
        }
    }
}
