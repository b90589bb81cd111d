// Stand-in for an image-loading library's request (obfuscated name nr): decodes a file, sampled down to the view's size.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;

public class nr {
    private String path;

    public nr a(String path) {
        this.path = path;
        return this;
    }

    public nr a() {
        return this;
    }

    public void a(ImageView view) {
        // The target size is the view's, or, before layout, the first fixed size found in the
        // layout params of the view or its parents.
        int width = view.getWidth();
        int height = view.getHeight();
        View v = view;
        while (v != null && (width <= 0 || height <= 0)) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (params != null) {
                width = params.width;
                height = params.height;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inSampleSize = 1;
        if (width > 0 && height > 0) {
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        view.setImageBitmap(decode(options));
    }

    // Reads through a plain FileInputStream: BitmapFactory.decodeFile closes its stream through
    // libcore, which under Robolectric needs java.io opened to reflection.
    private Bitmap decode(BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
