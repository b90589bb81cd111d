// Stand-in for an image-loading library's entry point (obfuscated name nu): nu.a(context) gives a request manager.
package unnamed;

import android.content.Context;

public class nu {
    public static nx a(Context context) {
        return new nx();
    }
}
