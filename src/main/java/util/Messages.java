/*
 * Android helpers that show a short toast, check for a connected network, and open a link or a
 * plain-text share chooser as new activities.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class Messages {

    public static void show(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network, since getActiveNetworkInfo then returns
        // null.
        return netInfo != null && netInfo.isConnected();
    }

    public static void openLink(Context ctx, String url) {
        // The url is parsed as given; if no app handles it, startActivity throws
        // ActivityNotFoundException.
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Context ctx, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        ctx.startActivity(Intent.createChooser(intent, null));
    }
}
