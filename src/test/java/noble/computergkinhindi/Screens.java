/*
 * A user step clicks a view or a list item and then calls next, which advances the main looper and
 * builds the activity the previous screen started, so screens chain one at a time. row, text and
 * color read a list row or a TextView's state for assertions.
 */
package noble.computergkinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

// Test helper: moves through the app as a user does, starting at HomeScreen.
public class Screens {

    public static HomeScreen home() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    // waits out the interstitial's two seconds, then builds the activity that the screen started
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // If nothing was started the intent is null, and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The cast to T is unchecked, so a caller expecting the wrong screen gets a
            // ClassCastException at its assignment.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static IndexScreen section(int iconId) {
        HomeScreen home = home();
        home.findViewById(iconId).performClick();
        return next(home);
    }

    public static <T extends Activity> T openRow(IndexScreen index, int position) {
        // The click goes through the list's item click listener, as a tap would.
        shadowOf(index.listView).performItemClick(position);
        return next(index);
    }

    public static View row(ListView list, int position) {
        // Passing null as the recycled view builds a fresh row each time, independent of what is
        // on screen.
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int color(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getCurrentTextColor();
    }
}
