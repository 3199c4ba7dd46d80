/*
 * Checks the ad layer end to end through IndexScreen and DescGyan, and directly on
 * BannerAdController and InterstitialAdController hosted by a bare activity with the desc_bank
 * layout. The helpers build configs that differ only in lock mode and four numbers. They reset the
 * layout before each controller and read the outcome from the ad bar's children or the progress
 * bar's visibility. Lock state lives in default SharedPreferences across calls, so each test
 * drives a sequence on one activity and writes keys directly to end show and lock periods. The
 * last test reads RemoteConfigHelper and its private JSON parser.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;

import noble.computergkinhindi.DescGyan;
import noble.computergkinhindi.IndexScreen;
import noble.computergkinhindi.R;
import noble.computergkinhindi.Screens;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void indexShowsItsBannerAndRunsTheInterstitialBeforeTheRowAndOnBack() {
        IndexScreen index = Screens.section(R.id.home_comp);
        FrameLayout adsBar = index.findViewById(R.id.fl_adsbar);
        assertEquals(View.VISIBLE, adsBar.getVisibility());
        assertTrue(adsBar.getChildAt(0) instanceof AdView);
        // Showing the banner also logs under the FirebaseAnalytics tag with the screen's banner
        // tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("gk_index_banner")));

        shadowOf((android.widget.ListView) index.findViewById(R.id.index_lv)).performItemClick(0);
        View progress = index.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A row click shows the progress bar and starts nothing until the main looper is advanced
        // two seconds, after which the bar is gone and DescGyan is started.
        assertNull(shadowOf(index).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, progress.getVisibility());
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(DescGyan.class.getName(), opened.getComponent().getClassName());

        DescGyan gyan = Robolectric.buildActivity(DescGyan.class, opened).setup().get();
        // Back on the description screen takes the same delayed route, this time to IndexScreen.
        gyan.onBackPressed();
        assertEquals(View.VISIBLE, gyan.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(gyan).getNextStartedActivity());
        assertTrue(Screens.next(gyan) instanceof IndexScreen);
    }

    private static Activity host() {
        // A plain Activity as host keeps the app's own screens and their ad managers out of these
        // checks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.desc_bank);
        return activity;
    }

    private static BannerConfig banner(String lock, int showTime, int lockTime, int clicks, int loads) {
        // Only the lock mode and the last four numbers vary between tests; the other arguments are
        // fixed.
        return new BannerConfig("test_", true, "facebook", "id", 2, lock, showTime, lockTime, clicks, loads);
    }

    private static InterstitialConfig interstitial(String lock, int showTime, int lockTime, int clicks, int loads) {
        return new InterstitialConfig("test_", true, "facebook", "id", "click", lock, showTime, lockTime, clicks, loads);
    }

    private static boolean bannerShown(Activity activity, BannerConfig config) {
        // Setting the layout again gives an empty fl_adsbar, so a child there can only come from
        // this controller.
        activity.setContentView(R.layout.desc_bank);
        new BannerAdController(activity, config).onResume();
        return ((FrameLayout) activity.findViewById(R.id.fl_adsbar)).getChildCount() > 0;
    }

    private static boolean interstitialShown(Activity activity, InterstitialConfig config) {
        activity.setContentView(R.layout.desc_bank);
        InterstitialAdController controller = new InterstitialAdController(activity, config);
        controller.onResume();
        // A visible progress bar means the interstitial route was taken; otherwise the empty
        // intent is started at once.
        controller.showInterstitialThenStart(new Intent(), activity.findViewById(R.id.progress_bar));
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE;
    }

    private static void save(Activity activity, String key, long value) {
        // commit writes synchronously, so the next controller built reads the new value.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong(key, value).commit();
    }

    @Test
    public void loadLockShowsOnEveryNthLoad() {
        Activity activity = host();
        // Load lock: the banner shows on every 2nd load and the interstitial on every 3rd, so over
        // four loads the banner shows on loads 2 and 4 and the interstitial only on load 3.
        BannerConfig bannerConfig = banner("load", 0, 0, 0, 2);
        InterstitialConfig riConfig = interstitial("load", 0, 0, 0, 3);
        boolean[] banners = new boolean[4], interstitials = new boolean[4];
        for (int i = 0; i < 4; i++) {
            banners[i] = bannerShown(activity, bannerConfig);
            interstitials[i] = interstitialShown(activity, riConfig);
        }
        assertArrayEquals(new boolean[] {false, true, false, true}, banners);
        assertArrayEquals(new boolean[] {false, false, true, false}, interstitials);
        assertNotNull(shadowOf(activity).getNextStartedActivity());     // no interstitial: it goes straight on
        // With a load count of 0 the banner shows even on a fresh controller's load.
        assertTrue(bannerShown(activity, banner("load", 0, 0, 0, 0)));
    }

    @Test
    public void timeLockAlternatesAShowPeriodAndALockPeriod() {
        Activity activity = host();
        BannerConfig bannerConfig = banner("time", 30, 10, 0, 0);
        InterstitialConfig riConfig = interstitial("time", 30, 10, 0, 0);
        // A first call falls inside the show period, so both ads show.
        assertTrue(bannerShown(activity, bannerConfig));
        assertTrue(interstitialShown(activity, riConfig));

        save(activity, bannerConfig.showTimeKey, 1);                  // the show period is over
        save(activity, riConfig.showTimeKey, 1);
        // Two refusals in a row show that the lock period, once begun, holds across calls.
        assertFalse(bannerShown(activity, bannerConfig));
        assertFalse(interstitialShown(activity, riConfig));
        assertFalse(bannerShown(activity, bannerConfig));             // still locked
        assertFalse(interstitialShown(activity, riConfig));

        save(activity, bannerConfig.lockTimeKey, 1);                  // the lock period is over
        save(activity, riConfig.lockTimeKey, 1);
        assertTrue(bannerShown(activity, bannerConfig));
        assertTrue(interstitialShown(activity, riConfig));
        // After the lock ends, showing continues on repeated calls.
        assertTrue(bannerShown(activity, bannerConfig));
    }

    @Test
    public void clickLockStopsAtTheClickLimitUntilTheLockEnds() {
        Activity activity = host();
        // Click lock with a limit of 2: after one click the banner still shows, after the second
        // it is refused, and ending the lock brings it back.
        BannerConfig bannerConfig = banner("click", 0, 60, 2, 0);
        assertTrue(bannerShown(activity, bannerConfig));
        View ad = ((FrameLayout) activity.findViewById(R.id.fl_adsbar)).getChildAt(0);
        // A click on the ad view inside the bar counts toward the limit.
        ad.performClick();
        assertTrue(bannerShown(activity, bannerConfig));
        ((FrameLayout) activity.findViewById(R.id.fl_adsbar)).getChildAt(0).performClick();
        assertFalse(bannerShown(activity, bannerConfig));
        save(activity, bannerConfig.lockTimeKey, 1);
        assertTrue(bannerShown(activity, bannerConfig));

        InterstitialConfig riConfig = interstitial("click", 0, 60, 2, 0);
        // While the lock time is in force the interstitial is refused. Once it has ended, a stored
        // count of 2 still meets the limit of 2 and is refused, while a count of 1 shows.
        save(activity, riConfig.lockTimeKey, Long.MAX_VALUE);
        assertFalse(interstitialShown(activity, riConfig));
        save(activity, riConfig.lockTimeKey, 1);
        save(activity, riConfig.clickCounterKey, 2);
        assertFalse(interstitialShown(activity, riConfig));
        save(activity, riConfig.clickCounterKey, 1);
        assertTrue(interstitialShown(activity, riConfig));
    }

    @Test
    public void remoteConfigTurnsAdsOnPerScreenAndRejectsAMalformedValue() throws Exception {
        RemoteConfigHelper helper = new RemoteConfigHelper();
        // A fresh helper, with nothing else set up, turns init ads on.
        assertTrue(helper.isInitAdsEnabled());
        ScreenConfig[] index = {helper.getGkIndexConfig(), helper.getBankIndexConfig(), helper.getPracticeIndexConfig(), helper.getParixaIndexConfig()};
        ScreenConfig[] desc = {helper.getGkDescConfig(), helper.getBankDescConfig(), helper.getPracticeDescConfig(), helper.getParixaDescConfig()};
        // The four sections each have an index and a description config, with every banner and
        // interstitial enabled. Index interstitials run on click and description interstitials on
        // back, which matches the first test.
        for (int i = 0; i < 4; i++) {
            assertTrue(index[i].bannerConfig.enabled && index[i].riConfig.enabled && desc[i].bannerConfig.enabled && desc[i].riConfig.enabled);
            assertEquals("click", index[i].riConfig.showWhen);
            assertEquals("back", desc[i].riConfig.showWhen);
        }

        // parseScreenConfig is private and reached by reflection, so renaming it fails here with
        // NoSuchMethodException.
        Method parse = RemoteConfigHelper.class.getDeclaredMethod("parseScreenConfig", String.class);
        parse.setAccessible(true);
        // JSON holding only some of the fields is rejected with null, just like text that is not
        // JSON.
        assertNull(parse.invoke(helper, "{\"banner_tag\":\"gk_index_banner\",\"is_banner_show\":true}"));
        assertNull(parse.invoke(helper, "not json"));
    }
}
