/*
 * Decides, for one activity screen, whether banner and interstitial ads run, and passes lifecycle
 * and navigation calls to BannerAdController and InterstitialAdController. The global switch
 * adsEnabled and the per-screen ScreenConfig fields are static and must be filled before an
 * AdManager is built, because the helpers are created only in the constructor. Each lifecycle
 * method repeats the adsEnabled and enabled checks used at construction, so the helper it calls
 * exists as long as those flags keep their construction-time values. Navigation either goes
 * through an interstitial or starts the next activity and finishes the current one.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AdManager {

    private Activity activity;

    private BannerConfig bannerConfig;
    private InterstitialConfig riConfig;

    private BannerAdController bannerHelper;
    private InterstitialAdController interstitialHelper;

    /**
     * Per-screen configurations are kept in static fields so any activity can pass its own to the
     * constructor. Each may be null when RemoteConfigHelper cannot parse that screen's JSON.
     */
    public static ScreenConfig gkIndexConfig;

    public static ScreenConfig gkDescConfig;

    public static ScreenConfig bankIndexConfig;

    public static ScreenConfig bankDescConfig;

    public static ScreenConfig practiceIndexConfig;

    public static ScreenConfig practiceDescConfig;

    public static ScreenConfig parixaIndexConfig;

    public static ScreenConfig parixaDescConfig;

    /**
     * When false, no helper is created and every navigation method starts the intent directly.
     */
    public static boolean adsEnabled;

    private FirebaseAnalytics analytics;

    /**
     * screenConfig must be non-null, because both of its configs are read at once.
     */
    public AdManager(Activity activity, ScreenConfig screenConfig) {
        this.activity = activity;
        bannerConfig = screenConfig.bannerConfig;
        riConfig = screenConfig.riConfig;
        analytics = FirebaseAnalytics.getInstance(activity);
        // Helpers are created and started here, so ads begin loading as soon as the manager
        // exists.
        initHelpers();
    }

    private void initHelpers() {
        if (adsEnabled) {
            if (bannerConfig.enabled) {
                bannerHelper = new BannerAdController(activity, bannerConfig);
                startBanner();
            }

            if (riConfig.enabled) {
                interstitialHelper = new InterstitialAdController(activity, riConfig);
                startInterstitial();
            }
        }
    }

    private void startBanner() {
        if (bannerConfig.enabled) {
            // Records the banner tag through AnalyticsLogger before the banner controller requests
            // its ad.
            AnalyticsLogger.log(analytics, bannerConfig.tag);
            bannerHelper.onResume();
        }
    }

    private void startInterstitial() {
        if (riConfig.enabled) {
            interstitialHelper.onResume();
        }
    }

    public void onStart() {
        if (adsEnabled) {
            if (bannerConfig.enabled) {
                bannerHelper.onStart();
            }

            if (riConfig.enabled) {
                interstitialHelper.onStart();
            }
        }
    }

    public void navigateOnBack(Intent intent, ProgressBar progressBar) {
        if (adsEnabled) {
            // Only the "back" setting sends a back navigation through the interstitial. Any other
            // showWhen value, or a disabled interstitial, navigates straight away.
            if (riConfig.enabled && riConfig.showWhen.equals("back")) {
                // The interstitial controller starts the intent itself, either after the ad is
                // dismissed or at once when no ad is ready.
                interstitialHelper.showInterstitialThenStart(intent, progressBar);
            } else {
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            activity.startActivity(intent);
            activity.finish();
        }

    }

    public void onStop() {
        if (adsEnabled) {
            if (bannerConfig.enabled) {
                bannerHelper.onStop();
            }

            if (riConfig.enabled) {
                interstitialHelper.onStop();
            }
        }
    }

    public void navigateOnClick(Intent intent, ProgressBar progressBar) {
        if (adsEnabled) {
            // Works like navigateOnBack but for the "click" trigger, so a screen configured for
            // "back" navigates directly here.
            if (riConfig.enabled && riConfig.showWhen.equals("click")) {
                interstitialHelper.showInterstitialThenStart(intent, progressBar);
            } else {
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            activity.startActivity(intent);
            activity.finish();
        }

    }

    public void onDestroy() {
        if (adsEnabled) {
            if (bannerConfig.enabled) {
                bannerHelper.onDestroy();
            }

            if (riConfig.enabled) {
                interstitialHelper.onDestroy();
            }
        }
    }
}
