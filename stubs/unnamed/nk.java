// Stand-in for Volley's ImageLoader under its obfuscated name nk: a(url, listener) is get, static a(view, res) is getImageListener.
package unnamed;

import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

public class nk extends ImageLoader {

    public nk(RequestQueue queue, ImageLoader.ImageCache cache) {
        super(queue, cache);
    }

    public ImageLoader.ImageContainer a(String url, ImageLoader.ImageListener listener) {
        return get(url, listener);
    }

    public static ImageLoader.ImageListener a(ImageView view, int defaultRes) {
        return getImageListener(view, defaultRes, defaultRes);
    }
}
