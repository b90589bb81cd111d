// Stand-in for the support library's ContextCompat (obfuscated name ep): checkSelfPermission.
package unnamed;

import android.content.Context;

public class ep {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
