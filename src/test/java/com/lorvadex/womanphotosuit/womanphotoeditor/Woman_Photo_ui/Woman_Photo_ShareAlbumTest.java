/*
 * Robolectric tests that drive the share screen and the album screen against real JPEG and plain
 * files written into the "Woman Photo Suit" folder of external storage. They check the intents
 * each button starts, the dialogs and toasts that appear, and what the album lists and deletes.
 * Two static values carry state into the activities: Glob.shareuri must be set before the share
 * screen is built, and Woman_Photo_AlbumActivity.IMAGEALLARY is read after the album is set up.
 * The Scan shadow makes media scans complete at once, so code waiting on a scan callback runs
 * inside the test.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.*;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Woman_Photo_ShareAlbumTest.Scan.class)
public class Woman_Photo_ShareAlbumTest {
    /**
     * Records the scan through Robolectric's shadow, then calls the listener synchronously with
     * the first path and its file Uri. It needs a non-null listener and at least one path.
     */
    @Implements(MediaScannerConnection.class)
    public static class Scan extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context c, String[] p, String[] t, MediaScannerConnection.OnScanCompletedListener l) {
            ShadowMediaScannerConnection.scanFile(c, p, t, l);
            l.onScanCompleted(p[0], Uri.fromFile(new File(p[0])));
        }
    }

    static File dir() {
        File d = new File(Environment.getExternalStorageDirectory(), "Woman Photo Suit");
        d.mkdirs();
        return d;
    }

    /**
     * Writes a w×40 JPEG named after its width, so jpeg(60) gives "60.jpeg". Seeding Random with w
     * makes the noise pixels repeat from run to run. ORing with 0xFF000000 makes each pixel
     * opaque, since JPEG stores no alpha.
     */
    static File jpeg(int w) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, 40, Bitmap.Config.ARGB_8888);
        Random r = new Random(w);
        for (int x = 0; x < w; x++) for (int y = 0; y < 40; y++) b.setPixel(x, y, r.nextInt() | 0xFF000000);
        File f = new File(dir(), w + ".jpeg");
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        return f;
    }

    /**
     * Pops the oldest started intent that has not been read yet, or gives null when there is none,
     * so successive calls see launches in order.
     */
    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    static Drawable shown() { return ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_image)).getDrawable(); }

    /**
     * From here on, startActivity throws ActivityNotFoundException when no registered activity
     * matches the intent, as on a device.
     */
    static void check() { shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); }

    static Activity share(File f) {
        // Set before setup(), so the activity created there reads this path.
        Glob.shareuri = f.getPath();
        return Robolectric.buildActivity(Woman_Photo_ShareActivity.class).setup().get();
    }

    /** Share screen shows the image and path, full screen, More, Home, Album, WhatsApp, Back. */
    @Test
    public void shareScreen() throws Exception {
        // A 60×40 image, so the drawable sizes checked below can be traced to the file.
        File f = jpeg(60);
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Share");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(wa);
        IntentFilter fl = new IntentFilter(Intent.ACTION_SEND);
        fl.addCategory(Intent.CATEGORY_DEFAULT);
        fl.addDataType("image/*");
        pm.addIntentFilterForActivity(wa, fl);
        Activity a = share(f);
        ImageView img = a.findViewById(R.id.finalimg);
        assertEquals(60, img.getDrawable().getIntrinsicWidth());
        assertEquals(40, img.getDrawable().getIntrinsicHeight());
        assertEquals(f.getPath(), ((TextView) a.findViewById(R.id.tvFinalImagePath)).getText().toString());
        // Tapping the image opens a dialog showing it full size.
        img.performClick();
        assertEquals(60, shown().getIntrinsicWidth());
        a.findViewById(R.id.iv_more).performClick();
        Intent c = next(a);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("image/*", s.getType());
        assertEquals(Uri.fromFile(f), s.getParcelableExtra(Intent.EXTRA_STREAM));
        // Checking is turned on only after the chooser launch, and Home, Album and WhatsApp must
        // still resolve.
        check();
        for (int id : new int[]{R.id.Iv_home, R.id.iv_clickAlbum}) {
            a.findViewById(id).performClick();
            assertEquals(Woman_Photo_AlbumActivity.class.getName(), next(a).getComponent().getClassName());
        }
        a.findViewById(R.id.iv_whatsapp).performClick();
        s = next(a);
        assertEquals("com.whatsapp", s.getPackage());
        assertEquals(Uri.fromFile(f), s.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNull(ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.Iv_back_save).performClick();
        assertTrue(a.isFinishing());
    }

    /** Sharing to Facebook/Instagram/WhatsApp when not installed shows its toast. */
    @Test
    public void shareToMissingApp() throws Exception {
        // Turned on before setup, so launches to the three uninstalled apps fail and the screen
        // shows its toast instead.
        check();
        Activity a = share(jpeg(20));
        int[] ids = {R.id.iv_facebook, R.id.iv_instragram, R.id.iv_whatsapp};
        String[] apps = {"Facebook", "Instagram", "WhatsApp"};
        for (int k = 0; k < 3; k++) {
            a.findViewById(ids[k]).performClick();
            assertEquals(apps[k] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            assertNull(next(a));
        }
    }

    /** Album lists newest first, full screen, share, delete with a question, back. */
    @Test
    public void album() throws Exception {
        jpeg(50);
        jpeg(70);
        File[] listed = dir().listFiles();
        Activity a = Robolectric.buildActivity(Woman_Photo_AlbumActivity.class).setup().get();
        List<String> list = Woman_Photo_AlbumActivity.IMAGEALLARY;
        // The album is expected to list the files in the reverse of listFiles order.
        assertEquals(Arrays.asList(listed[1].getPath(), listed[0].getPath()), list);
        GridView g = a.findViewById(R.id.lv_my_creation);
        View cell = g.getChildAt(0);
        // Takes the width from the first two characters of the name, e.g. "70.jpeg" gives 70. This
        // works only because both widths have two digits.
        int w = Integer.parseInt(listed[1].getName().substring(0, 2));
        ImageView icon = cell.findViewById(R.id.imgIcon);
        // The thumbnail arrives asynchronously. The loop polls up to 500 times at 10 ms each,
        // idling the main looper so posted callbacks can run.
        for (int t = 0; t < 500 && icon.getDrawable() == null; t++) { Thread.sleep(10); ShadowLooper.idleMainLooper(); }
        // Compares aspect ratio, not size, because the thumbnail may be scaled. For a 70-wide file
        // the ratio is 70/40 = 1.75, with a tolerance of 0.05.
        assertEquals(w / 40f, icon.getDrawable().getIntrinsicWidth() / (float) icon.getDrawable().getIntrinsicHeight(), 0.05f);
        g.performItemClick(cell, 0, 0);
        assertEquals(w, shown().getIntrinsicWidth());
        cell.findViewById(R.id.imgShare).performClick();
        Intent c = next(a);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(listed[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
        // Deletes the first cell twice, n = 2 then 1. The adapter count falls to n-1, and the "No
        // Image Found.." toast appears only after the last file goes.
        for (int n = 2; n > 0; n--) {
            File f = new File(list.get(0));
            g.getChildAt(0).findViewById(R.id.imgDelete).performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            // The file must still exist while the question is showing, since deletion waits for
            // the positive button.
            assertTrue(d.isShowing() && f.exists());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs any work the positive button posted before the file and the count are checked.
            ShadowLooper.idleMainLooper();
            assertFalse(f.exists());
            assertEquals(n - 1, g.getAdapter().getCount());
            assertEquals(n == 1 ? "No Image Found.." : null, ShadowToast.getTextOfLatestToast());
        }
        a.findViewById(R.id.Iv_back_creation).performClick();
        assertEquals(Woman_PhotoMainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The album keeps only .jpg/.png/.jpeg files over 1024 bytes. */
    @Test
    public void albumFilter() throws Exception {
        // Each entry is "name:size" and becomes a zero-filled file. a.jpg at exactly 1024 bytes
        // must be dropped, which shows the size test is strictly greater than 1024. e.txt and
        // f.gif are dropped by extension.
        for (String s : new String[]{"a.jpg:1024", "b.png:1025", "c.jpeg:2000", "d.jpg:2000", "e.txt:2000", "f.gif:2000"}) {
            String[] p = s.split(":");
            try (FileOutputStream o = new FileOutputStream(new File(dir(), p[0]))) { o.write(new byte[Integer.parseInt(p[1])]); }
        }
        Activity a = Robolectric.buildActivity(Woman_Photo_AlbumActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (String p : Woman_Photo_AlbumActivity.IMAGEALLARY) names.add(new File(p).getName());
        // Sorted so the assertion ignores the order the album lists them in.
        Collections.sort(names);
        assertEquals(Arrays.asList("b.png", "c.jpeg", "d.jpg"), names);
        assertEquals(3, ((GridView) a.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }
}
