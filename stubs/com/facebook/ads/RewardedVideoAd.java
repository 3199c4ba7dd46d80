// Stand-in for Facebook Audience Network (the ad service): a rewarded video.
package com.facebook.ads;

public class RewardedVideoAd implements Ad {
    public void destroy() {
    }
}
