/*
 * Holds one screen's interstitial settings from remote config. Durations are in minutes, a limit
 * of 0 means no limit, and showWhen names the navigation ("back" or "click") that AdManager sends
 * through the ad. Keys are tag-prefixed with an "ri_" part, so they never clash with the banner's
 * keys for the same tag.
 */
package ads;

class InterstitialConfig {
    boolean enabled;
    String adsProvider;
    String adsId;
    String showWhen;
    String lockType;
    int showTime;
    int lockTime;
    int clickLimit;
    int loadLimit;
    String showTimeKey;
    String lockTimeKey;
    String clickCounterKey;
    String loadCounterKey;

    String tag;

    InterstitialConfig(String tag, boolean enabled, String adsProvider, String adsId,
                       String showWhen, String lockType, int showTime, int lockTime,
                       int clickLimit, int loadLimit) {
        this.tag=tag;
        this.enabled = enabled;
        this.adsProvider = adsProvider;
        this.adsId = adsId;
        this.showWhen = showWhen;
        this.lockType = lockType;
        this.showTime = showTime;
        this.lockTime = lockTime;
        this.clickLimit = clickLimit;
        this.loadLimit = loadLimit;
        this.showTimeKey = tag + "ri_show_time";
        this.lockTimeKey = tag + "ri_lock_time";
        this.clickCounterKey = tag + "ri_click_counter";
        this.loadCounterKey = tag + "ri_load_counter";
    }
}
