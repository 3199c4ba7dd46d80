// Stand-in for Facebook Audience Network (the ad service): its settings.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
