/*
 * Sends a Firebase Analytics event named by the tag, with an empty parameter Bundle.
 */
package ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    public static void log(FirebaseAnalytics analytics, String tag) {
        analytics.logEvent(tag, new Bundle());
    }
}
