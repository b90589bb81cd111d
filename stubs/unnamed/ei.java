// Stand-in for the support library's ActivityCompat (obfuscated name ei): requestPermissions.
package unnamed;

import android.app.Activity;

public class ei {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
