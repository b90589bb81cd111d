/*
 * Follows a photo from picking to the editor. The main screen starts a pick and hands the chosen
 * Uri to the crop screen, which writes its result to Glob.bitmap. The frame screen then dresses
 * that bitmap in a suit and passes the trimmed result on. Test photos are solid blue PNGs written
 * to the cache folder, and started intents are read back from the shadow activity with next().
 * Bitmaps are compared by single pixels or by scanning regions with any().
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.IntPredicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Woman_Photo_PhotoFlowTest {

    /** Start picks an image and opens the crop screen with it; Album opens the album; Back opens Home. */
    @Test
    public void mainScreenPicksAlbumAndBack() throws Exception {
        Uri u = png(40, 30);
        Woman_PhotoMainActivity a = Robolectric.buildActivity(Woman_PhotoMainActivity.class).setup().get();
        a.findViewById(R.id.img_start).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(100, pick.requestCode);
        // Replying RESULT_OK with the Uri of the 40×30 blue file to request 100 makes the screen
        // open the crop screen, with the Uri string as uri_img.
        shadowOf(a).receiveResult(pick.intent, RESULT_OK, new Intent().setData(u));
        assertEquals(u.toString(), next(a, Woman_Photo_CropActivity.class).getStringExtra("uri_img"));
        a.findViewById(R.id.img_album).performClick();
        next(a, Woman_Photo_AlbumActivity.class);
        a.onBackPressed();
        next(a, Woman_Photo_HomeActivity.class);
        assertTrue(a.isFinishing());
    }

    /** The picked photo is moved and cropped, dressed in a chosen suit and captured trimmed for the editor. */
    @Test
    public void cropThenFrameToEditor() throws Exception {
        Woman_Photo_CropActivity c = Robolectric.buildActivity(Woman_Photo_CropActivity.class,
                new Intent().putExtra("uri_img", png(400, 300).toString())).setup().get();
        ImageView ci = c.findViewById(R.id.crop_image);
        Bitmap shown = bmp(ci);
        assertEquals(400, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(200, 150));
        // A drag from (100, 100) to (130, 120) shifts the image by (30, 20).
        drag(ci, 100, 100, 130, 120);
        assertEquals(30, ci.getTranslationX(), 0);
        assertEquals(20, ci.getTranslationY(), 0);
        // Cleared so the check below sees only what Done writes.
        Glob.bitmap = null;
        c.findViewById(R.id.crop_done).performClick();
        Bitmap g = Glob.bitmap;
        View cf = c.findViewById(R.id.crop_frame);
        assertEquals(cf.getWidth(), g.getWidth());
        // The 30-pixel shift leaves column 15 of the capture empty and puts photo at column 45.
        assertEquals(0, g.getPixel(15, g.getHeight() / 2));
        assertEquals(Color.BLUE, g.getPixel(45, g.getHeight() / 2));
        Woman_Photo_FrameActivity f = Robolectric.buildActivity(Woman_Photo_FrameActivity.class,
                next(c, Woman_Photo_FrameActivity.class)).setup().get();
        // The frame screen shows the very bitmap object the crop screen stored.
        assertSame(g, bmp(f.findViewById(R.id.frame3)));
        assertEquals(suit(f, R.drawable.saree_1), shownSuit(f));
        AdapterView<?> list = f.findViewById(R.id.select_list);
        // Dragging the suit list 100 pixels left scrolls its first item to x = -100.
        drag(list, 200, 20, 100, 20);
        assertEquals(-100, list.getChildAt(0).getLeft());
        View item = list.getChildAt(4);
        // A tap with no movement on the fifth visible item selects saree_5.
        drag(list, item.getLeft() + 5, 20, item.getLeft() + 5, 20);
        assertEquals(suit(f, R.drawable.saree_5), shownSuit(f));
        f.findViewById(R.id.iv_don).performClick();
        Bitmap out = Glob.bitmap;
        int w = out.getWidth(), h = out.getHeight();
        IntPredicate seen = p -> p >>> 24 != 0;
        // A pixel with non-zero alpha in the top and bottom rows and in the left and right columns
        // shows that the output was trimmed to its visible box.
        assertTrue(any(out, 0, 0, w, 1, seen) && any(out, 0, h - 1, w, h, seen));
        assertTrue(any(out, 0, 0, 1, h, seen) && any(out, w - 1, 0, w, h, seen));
        // Both the photo's blue and the chosen suit's pixel must appear in the result.
        assertTrue(any(out, 0, 0, w, h, p -> p == Color.BLUE));
        int suit5 = suit(f, R.drawable.saree_5);
        assertTrue(any(out, 0, 0, w, h, p -> p == suit5));
        next(f, Woman_Photo_PoliceSuitActivity.class);
    }

    /** The eraser clears the stroked path on a copy; Done hands it back to the frame screen, Back keeps Edit_bit. */
    @Test
    public void eraserDoneAndBack() {
        // A 200×100 red photo. The eraser drag runs along row 50 from x = 50 to x = 150.
        Glob.bitmap = solid(Color.RED, 200, 100);
        Woman_Photo_FrameActivity f = Robolectric.buildActivity(Woman_Photo_FrameActivity.class).setup().get();
        f.findViewById(R.id.eraser).performClick();
        IntentForResult r = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        assertEquals(Woman_Photo_EraseActivity.class.getName(), r.intent.getComponent().getClassName());
        // Kept to prove the eraser worked on a copy: this bitmap is still red at (100, 50)
        // afterwards.
        Bitmap before = Woman_Photo_FrameActivity.Edit_bit;
        Woman_Photo_EraseActivity e = erase(r.intent);
        e.findViewById(R.id.erase_done).performClick();
        assertEquals(RESULT_OK, shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());
        Bitmap out = Woman_Photo_FrameActivity.Edit_bit;
        // The stroke cleared (100, 50), while (100, 5) above it and (10, 50) left of the stroke's
        // start stay red.
        assertEquals(0, out.getPixel(100, 50));
        assertEquals(Color.RED, out.getPixel(100, 5));
        assertEquals(Color.RED, out.getPixel(10, 50));
        assertEquals(Color.RED, before.getPixel(100, 50));
        shadowOf(f).receiveResult(r.intent, RESULT_OK, null);
        assertSame(out, bmp(f.findViewById(R.id.frame3)));
        // A second erase screen, closed with Back, leaves Edit_bit as the first screen's output.
        Woman_Photo_EraseActivity back = erase(r.intent);
        back.findViewById(R.id.erase_back).performClick();
        assertTrue(back.isFinishing());
        assertSame(out, Woman_Photo_FrameActivity.Edit_bit);
    }

    /** CropBitmapTransparency trims to the visible box or gives null; the suit arrows start on formal_position's suit and stop with toasts at both ends. */
    @Test
    public void frameTrimAndArrowEnds() {
        Glob.bitmap = solid(Color.RED, 200, 100);
        Woman_Photo_FrameActivity f = Robolectric.buildActivity(Woman_Photo_FrameActivity.class).setup().get();
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has no visible box, so trimming gives null.
        assertNull(f.CropBitmapTransparency(b));
        Bitmap box = solid(Color.GREEN, 4, 3);
        // A 4×3 green box drawn at (2, 5) in the 10×8 bitmap fills columns 2 to 5 and rows 5 to 7.
        // Trimming must return exactly that box.
        new Canvas(b).drawBitmap(box, 2, 5, null);
        assertTrue(box.sameAs(f.CropBitmapTransparency(b)));
        assertEquals(suit(f, R.drawable.saree_1), shownSuit(f));
        // At the first suit, the back arrow only toasts and keeps saree_1.
        f.findViewById(R.id.Keybord).performClick();
        assertEquals("Please Select Next suit", ShadowToast.getTextOfLatestToast());
        assertEquals(suit(f, R.drawable.saree_1), shownSuit(f));
        f.findViewById(R.id.iv_keyboard1).performClick();
        assertEquals(suit(f, R.drawable.saree_2), shownSuit(f));
        // Eighteen more steps from saree_2 reach saree_20, the last. One more step only toasts.
        for (int i = 0; i < 18; i++) f.findViewById(R.id.iv_keyboard1).performClick();
        assertEquals(suit(f, R.drawable.saree_20), shownSuit(f));
        // Clears earlier toasts so an old message cannot satisfy the next check.
        ShadowToast.reset();
        f.findViewById(R.id.iv_keyboard1).performClick();
        assertEquals("Please Select Previous suit", ShadowToast.getTextOfLatestToast());
        f.findViewById(R.id.Keybord).performClick();
        assertEquals(suit(f, R.drawable.saree_19), shownSuit(f));
    }

    /** An unreadable image Uri at the crop screen toasts and closes it. */
    @Test
    public void cropUnreadableUriToastsAndFinishes() {
        Woman_Photo_CropActivity c = Robolectric.buildActivity(Woman_Photo_CropActivity.class,
                new Intent().putExtra("uri_img", "file:///no/such.png")).setup().get();
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
    }

    /**
     * The stroke is given in bitmap coordinates and mapped through the image matrix to view
     * coordinates. That way it hits bitmap row 50 whatever scaling the view applies.
     */
    private static Woman_Photo_EraseActivity erase(Intent i) {
        Woman_Photo_EraseActivity e = Robolectric.buildActivity(Woman_Photo_EraseActivity.class, i).setup().get();
        ImageView iv = e.findViewById(R.id.erase_image);
        float[] p = {50, 50, 150, 50};
        iv.getImageMatrix().mapPoints(p);
        drag(iv, p[0], p[1], p[2], p[3]);
        return e;
    }

    /**
     * Sends down, one move straight to the end point, then up, with event times 0, 5 and 9 ms. No
     * looper idle follows.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static Intent next(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Scans the half-open box from (l, t) up to but not including (r, bt), row by row, and stops
     * at the first match.
     */
    private static boolean any(Bitmap b, int l, int t, int r, int bt, IntPredicate p) {
        for (int y = t; y < bt; y++) for (int x = l; x < r; x++) if (p.test(b.getPixel(x, y))) return true;
        return false;
    }

    private static Bitmap bmp(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    /**
     * Reads frame2's pixel at (180, 300). suit() reads the same point of a drawable, so the two
     * match when that suit is shown.
     */
    private static int shownSuit(Activity f) {
        return bmp(f.findViewById(R.id.frame2)).getPixel(180, 300);
    }

    private static int suit(Activity f, int res) {
        return BitmapFactory.decodeResource(f.getResources(), res).getPixel(180, 300);
    }

    private static Bitmap solid(int color, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Every call overwrites the same pick.png in the cache folder with a blue image of the given
     * size.
     */
    private static Uri png(int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            solid(Color.BLUE, w, h).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }
}
