/*
 * Walks the started screen's content view depth first and prints one indented line for each shown
 * view that has an id or some text: the resource entry name, then its text or content description
 * after a colon if there is any.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as a phone's launcher does, in Robolectric: asks the package manager for the
// manifest's launcher intent, builds that activity and prints what its window shows.
// Run with: mvn -q test -Dtest=AppLauncher
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes its window visible,
        // so isShown can be true.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // isShown also needs every ancestor to be visible, so a hidden view is skipped along with
        // all its children.
        if (!view.isShown()) {
            return;
        }
        String shown = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : view.getContentDescription() == null ? "" : view.getContentDescription().toString();
        // The content root itself prints only text, never its id.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + (shown.isEmpty() ? "" : ": " + shown));
        } else if (!shown.isEmpty()) {
            System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
