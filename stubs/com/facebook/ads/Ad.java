// Stand-in for Facebook Audience Network (the ad service): an ad.
package com.facebook.ads;

public interface Ad {
}
