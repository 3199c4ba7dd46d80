// Stand-in for Facebook Audience Network (the ad service): an ad's error.
package com.facebook.ads;

public class AdError {
}
