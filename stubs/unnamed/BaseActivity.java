// Stand-in for the support library's BaseActivity: the framework Activity is enough.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}
