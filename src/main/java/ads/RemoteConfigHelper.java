/*
 * Reads ad settings from Firebase Remote Config, with defaults taken from an XML resource, and
 * turns each screen's JSON string parameter into a ScreenConfig holding a BannerConfig and an
 * InterstitialConfig. No fetch or activation happens here, so the getters return whatever values
 * are currently active, or the defaults. Every screen getter shares parseScreenConfig, which
 * yields null when the JSON is malformed or lacks a key.
 */
package ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import noble.computergkinhindi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigHelper {

    private FirebaseRemoteConfig remoteConfig;

    public RemoteConfigHelper() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);
        remoteConfig.setDefaults(R.xml.remote_config_default);
    }

    /**
     * All twenty keys are required and typed. A missing key, a wrong type or unparsable text
     * throws JSONException, and the method returns null. The *_click_counter and *_load_counter
     * values become clickLimit and loadLimit, not stored counters.
     */
    private ScreenConfig parseScreenConfig(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            BannerConfig bannerConfig = new BannerConfig(jsonObject.getString("banner_tag"), jsonObject.getBoolean("is_banner_show"), jsonObject.getString("which_banner_ads"), jsonObject.getString("banner_ads_id"), jsonObject.getInt("divider_size"), jsonObject.getString("banner_which_lock"), jsonObject.getInt("banner_show_time"), jsonObject.getInt("banner_lock_time"), jsonObject.getInt("banner_click_counter"), jsonObject.getInt("banner_load_counter"));
            InterstitialConfig interstitialConfig = new InterstitialConfig(jsonObject.getString("ri_tag"), jsonObject.getBoolean("is_ri_show"), jsonObject.getString("which_ri_ads"), jsonObject.getString("ri_ads_id"), jsonObject.getString("when_ri_show"), jsonObject.getString("ri_which_lock"), jsonObject.getInt("ri_show_time"), jsonObject.getInt("ri_lock_time"), jsonObject.getInt("ri_click_counter"), jsonObject.getInt("ri_load_counter"));
            return new ScreenConfig(bannerConfig, interstitialConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isInitAdsEnabled() {
        return remoteConfig.getBoolean("init_ads_class");
    }

    /**
     * Each screen getter reads one string parameter and parses it; the eight getters differ only
     * in the parameter name.
     */
    public ScreenConfig getGkIndexConfig() {
        String value = remoteConfig.getString("gk_index_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getGkDescConfig() {
        String value = remoteConfig.getString("gk_desc_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getBankIndexConfig() {
        String value = remoteConfig.getString("bank_index_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getBankDescConfig() {
        String value = remoteConfig.getString("bank_desc_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getPracticeIndexConfig() {
        String value = remoteConfig.getString("practice_index_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getPracticeDescConfig() {
        String value = remoteConfig.getString("practice_desc_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getParixaIndexConfig() {
        String value = remoteConfig.getString("parixa_index_screen");
        return parseScreenConfig(value);
    }

    public ScreenConfig getParixaDescConfig() {
        String value = remoteConfig.getString("parixa_desc_screen");
        return parseScreenConfig(value);
    }
}
