/*
 * Reads and writes int values in the default shared preferences, and compares two names to decide
 * whether the database may open.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

import adapter.ResultAdapter;
import noble.computergkinhindi.HomeScreen;

public class Prefs {

    public static int get(Context ctx, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key, defValue);
    }

    public static void put(Context ctx, String key, int value) {
        // commit writes synchronously, so the value is stored by the time put returns.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(key, value).commit();
    }

    // the app's own package check: the database opens only for noble.computergkinhindi
    public static boolean canOpenDatabase() {
        return ResultAdapter.getFolderName().equals(HomeScreen.getAppPackage());
    }
}
