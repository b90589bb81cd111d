// Stand-in for the support library's activity base class (obfuscated name n): the framework Activity is enough.
package unnamed;

import android.app.Activity;

public class n extends Activity {
}
