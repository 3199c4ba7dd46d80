/*
 * Holds one screen's banner settings as parsed from remote config. Durations are in minutes, a
 * clickLimit or loadLimit of 0 turns that limit off, and dividerSize is in dp. The preference keys
 * are prefixed with the tag, so a tag of "home" gives "homebanner_show_time", and each screen
 * keeps separate counters and timestamps.
 */
package ads;

class BannerConfig {
    boolean enabled;
    String adsProvider;
    String adsId;
    int dividerSize;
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

    BannerConfig(String tag, boolean enabled, String adsProvider, String adsId,
                 int dividerSize, String lockType, int showTime, int lockTime,
                 int clickLimit, int loadLimit) {
        this.tag=tag;
        this.enabled = enabled;
        this.adsProvider = adsProvider;
        this.adsId = adsId;
        this.dividerSize = dividerSize;
        this.lockType = lockType;
        this.showTime = showTime;
        this.lockTime = lockTime;
        this.clickLimit = clickLimit;
        this.loadLimit = loadLimit;
        this.showTimeKey = tag + "banner_show_time";
        this.lockTimeKey = tag + "banner_lock_time";
        this.clickCounterKey = tag + "banner_click_counter";
        this.loadCounterKey = tag + "banner_load_counter";
    }
}
