/*
 * Pairs the banner and interstitial settings that AdManager reads for one screen.
 */
package ads;

public class ScreenConfig {

    BannerConfig bannerConfig;
    InterstitialConfig riConfig;

    ScreenConfig(BannerConfig bConfig, InterstitialConfig iConfig) {
        bannerConfig = bConfig;
        riConfig = iConfig;
    }

}
