/*
 * Base class for the app's screens. It gives subclasses a shared progressBar field and
 * getActivity(), which returns the activity itself for use inside anonymous listeners.
 */
package noble.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

@SuppressLint("Registered")
public class BaseActivity extends Activity {
    ProgressBar progressBar;

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
