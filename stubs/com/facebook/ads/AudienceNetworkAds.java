// Stand-in for Facebook Audience Network (the ad service): its start, which has nothing to start here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
