/*
 * Runs the editor screen under Robolectric with a known solid photo and drives its buttons, lists,
 * dialogs and touch frame as a user would. Each test then checks the views, drawn pixels, files
 * and intents that result. Clicks and item taps are followed by an idle of the main looper, so
 * posted work has run before the asserts. Colours are read by drawing a view into a bitmap and
 * compared with near().
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker.StickerView;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Woman_Photo_EditorTest {
    /**
     * Opaque colour of the test photo. The save test looks for it again in the decoded JPEG.
     */
    static final int PHOTO = 0xFF2050C0;
    Woman_Photo_PoliceSuitActivity a;

    /**
     * Fills the shared Glob.bitmap before building the activity, so the editor starts with a known
     * 100×100 photo.
     */
    void start() {
        Glob.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Glob.bitmap.eraseColor(PHOTO);
        a = Robolectric.buildActivity(Woman_Photo_PoliceSuitActivity.class).setup().get();
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    /**
     * Idling the main looper runs anything the click posted, so the visibility and child-count
     * checks that follow see the result.
     */
    void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Passes the child view at pos with id equal to pos, as a real tap would. getChildAt counts
     * only children already laid out.
     */
    void tap(int list, int pos) {
        AdapterView<?> l = v(list);
        l.performItemClick(l.getChildAt(pos), pos, pos);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Draws the view at its current size into a new ARGB bitmap. Undrawn areas read back as 0.
     */
    static Bitmap shot(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    static int px(View view, int x, int y) {
        return shot(view).getPixel(x, y);
    }

    int res(int id) {
        Bitmap b = BitmapFactory.decodeResource(a.getResources(), id);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Compares the four 8-bit channels one at a time and allows up to 6 in each. For example,
     * 0xFF2050C0 against 0xFF2352C0 differs by 3 in red and 2 in green, so it counts as near.
     */
    static boolean near(int c, int d) {
        for (int s = 0; s < 32; s += 8) if (Math.abs((c >> s & 255) - (d >> s & 255)) > 6) return false;
        return true;
    }

    /**
     * The latest dialog must be the AlertDialog colour picker. A String goes into the EditText
     * with that tag and an Integer sets the SeekBar with that tag; any other type fails the cast.
     */
    void pickColour(String tag, Object value) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        View p = d.getWindow().getDecorView();
        if (value instanceof String) ((EditText) p.findViewWithTag(tag)).setText((String) value);
        else ((SeekBar) p.findViewWithTag(tag)).setProgress((Integer) value);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    void touch(View frame, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        frame.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Sends one move at the midpoint and one at the end before lifting, so (cx, cy) to (cx - 70,
     * cy) passes through (cx - 35, cy). Equal start and end points make a plain tap.
     */
    void drag(View frame, float x, float y, float x2, float y2) {
        touch(frame, MotionEvent.ACTION_DOWN, x, y);
        touch(frame, MotionEvent.ACTION_MOVE, (x + x2) / 2, (y + y2) / 2);
        touch(frame, MotionEvent.ACTION_MOVE, x2, y2);
        touch(frame, MotionEvent.ACTION_UP, x2, y2);
        ShadowLooper.idleMainLooper();
    }

    /** The background list and the Color picker set iv_background. */
    @Test
    public void backgroundListAndColour() {
        start();
        click(v(R.id.bg));
        assertEquals(View.VISIBLE, v(R.id.listframe).getVisibility());
        assertEquals(14, ((ViewGroup) v(R.id.framelist)).getChildCount());
        tap(R.id.framelist, 2);
        ImageView bg = v(R.id.iv_background);
        assertTrue(near(res(R.drawable.bg3), px(bg, bg.getWidth() / 2, bg.getHeight() / 2)));
        click(v(R.id.color));
        // Setting R to 0 must leave green and blue at 255. That gives opaque cyan 0xFF00FFFF, both
        // as the background colour and at the drawn corner pixel.
        pickColour("R", 0);
        assertEquals(0xFF00FFFF, ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(0xFF00FFFF, px(bg, 5, 5));
    }

    /** An overlay item fills overlayimage and the seek bar sets its alpha. */
    @Test
    public void overlayAndAlpha() {
        start();
        click(v(R.id.overlay));
        assertEquals(View.VISIBLE, v(R.id.overlay_list).getVisibility());
        tap(R.id.fmoverlay, 3);
        ImageView o = v(R.id.overlayimage);
        assertTrue(((BitmapDrawable) o.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.ob_3)));
        ((SeekBar) v(R.id.overlay_seekbar)).setProgress(80);
        // Alpha is progress divided by 650, so 80 gives about 0.123.
        assertEquals(80 / 650f, o.getAlpha(), 1e-6);
    }

    /** A second press of Background or Overlay closes the list the first press opened. */
    @Test
    public void secondPressClosesLists() {
        start();
        for (int id : new int[] {R.id.listframe, R.id.overlay_list}) {
            View button = v(id == R.id.listframe ? R.id.bg : R.id.overlay);
            click(button);
            assertEquals(View.VISIBLE, v(id).getVisibility());
            click(button);
            assertEquals(View.GONE, v(id).getVisibility());
        }
    }

    /** Stickers are added, moved, scaled, brought on top and deleted by touch. */
    @Test
    public void stickerTouch() {
        start();
        click(v(R.id.sticker));
        click(v(R.id.img_sticker1));
        assertEquals(View.VISIBLE, v(R.id.liststicker).getVisibility());
        ViewGroup f = v(R.id.main_frame);
        int n = f.getChildCount();
        tap(R.id.fmsticker, 0);
        assertEquals(n + 1, f.getChildCount());
        // The new sticker is appended to main_frame, so it sits at index n.
        StickerView s1 = (StickerView) f.getChildAt(n);
        int red = res(R.drawable.st1), cx = s1.getWidth() / 2, cy = s1.getHeight() / 2;
        assertTrue(near(red, px(s1, cx, cy)));
        assertEquals(0, px(s1, cx - 70, cy));
        // Dragging from the sticker's centre moves it 70 pixels left. Its colour is then found at
        // cx - 70, and the old centre is clear.
        drag(f, cx, cy, cx - 70, cy);
        assertTrue(near(red, px(s1, cx - 70, cy)));
        assertEquals(0, px(s1, cx, cy));
        // This drag starts 60 pixels right of and below the moved centre, at (cx - 70 + 60, cy +
        // 60), and pulls 30 further out in each direction. Afterwards the sticker covers the old
        // centre again, so it has grown.
        drag(f, cx - 10, cy + 60, cx + 20, cy + 90);
        assertTrue(near(red, px(s1, cx, cy)));
        click(v(R.id.img_sticker1));
        tap(R.id.fmsticker, 1);
        StickerView s2 = (StickerView) f.getChildAt(f.getChildCount() - 1);
        assertNotSame(s1, s2);
        // A tap at (cx - 120, cy) on the first sticker makes it main_frame's last, topmost child
        // again.
        drag(f, cx - 120, cy, cx - 120, cy);
        assertSame(s1, f.getChildAt(f.getChildCount() - 1));
        // A tap at (cx - 160, cy - 90) on the first sticker removes it from main_frame, leaving
        // the second sticker on top.
        drag(f, cx - 160, cy - 90, cx - 160, cy - 90);
        assertEquals(-1, f.indexOfChild(s1));
        assertSame(s2, f.getChildAt(f.getChildCount() - 1));
    }

    /** After opening set 2, set 1's first item adds st1, not st16. */
    @Test
    public void firstSetAfterSecondAddsTappedSticker() {
        start();
        click(v(R.id.sticker));
        // Opening set 2 and then set 1 must reload set 1's items, so item 0 adds st1 and not st16.
        click(v(R.id.img_sticker2));
        click(v(R.id.img_sticker1));
        tap(R.id.fmsticker, 0);
        ViewGroup f = v(R.id.main_frame);
        View s = f.getChildAt(f.getChildCount() - 1);
        int c = px(s, s.getWidth() / 2, s.getHeight() / 2);
        assertTrue(near(res(R.drawable.st1), c));
        assertFalse(near(res(R.drawable.st16), c));
    }

    /** Text dialog styles tv_final and Done adds it as a sticker; Colour without text only toasts. */
    @Test
    public void textDialog() {
        start();
        click(v(R.id.text));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d.findViewById(R.id.tv_final);
        // With the text still empty, Colour only shows a toast and opens no picker, so the latest
        // dialog is still the text dialog.
        click(d.findViewById(R.id.ll_textColor));
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        assertSame(d, ShadowDialog.getLatestDialog());
        ((EditText) d.findViewById(R.id.ET_text)).setText("Hello");
        assertEquals("Hello", t.getText().toString());
        Typeface tf = t.getTypeface();
        click(d.findViewById(R.id.ll_textStyle));
        AdapterView<?> fonts = d.findViewById(R.id.hlistFont);
        fonts.performItemClick(fonts.getChildAt(2), 2, 2);
        assertNotEquals(tf, t.getTypeface());
        click(d.findViewById(R.id.ll_textSize));
        ((SeekBar) d.findViewById(R.id.size)).setProgress(50);
        assertEquals(50f, t.getTextSize(), 0.01);
        click(d.findViewById(R.id.ll_textFormat));
        click(d.findViewById(R.id.rb_emboss));
        assertTrue(t.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        click(d.findViewById(R.id.rb_normal));
        assertNull(t.getPaint().getMaskFilter());
        click(d.findViewById(R.id.ll_textGradient));
        assertNotNull(t.getPaint().getShader());
        // Picking a plain colour after the gradient must drop the shader as well as set the
        // colour.
        click(d.findViewById(R.id.ll_textColor));
        pickColour("hex", "#FF00A000");
        assertEquals(0xFF00A000, t.getCurrentTextColor());
        assertNull(t.getPaint().getShader());
        ViewGroup f = v(R.id.main_frame);
        int n = f.getChildCount();
        click(d.findViewById(R.id.iv_done));
        assertEquals(n + 1, f.getChildCount());
        assertTrue(f.getChildAt(n) instanceof StickerView);
        Bitmap b = shot(f.getChildAt(n));
        boolean green = false;
        // Every pixel is scanned for the exact chosen green, because the text may sit anywhere in
        // the new sticker.
        for (int x = 0; x < b.getWidth(); x++) for (int y = 0; y < b.getHeight(); y++) green |= b.getPixel(x, y) == 0xFF00A000;
        assertTrue(green);
        assertFalse(d.isShowing());
    }

    /** Save waits 5 s, writes the JPEG of main_frame, sets Glob.shareuri, has the file scanned and opens the share screen. */
    @Test
    public void saveWritesJpegAndShares() throws Exception {
        // Cleared so the later check cannot pass on a path left by another test.
        Glob.shareuri = null;
        start();
        click(v(R.id.save));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Before any looper time passes, the progress dialog is up and no activity has started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(d.isShowing());
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(files[0].getAbsolutePath(), Glob.shareuri);
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        Bitmap b = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // JPEG is lossy, so the centre pixel of the saved image is only compared as near the photo
        // colour.
        assertTrue(near(PHOTO, b.getPixel(b.getWidth() / 2, b.getHeight() / 2)));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Woman_Photo_ShareActivity.class.getName(), i.getComponent().getClassName());
    }

    /** A file where the folder should be stops the save; no share screen opens. */
    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        start();
        // createNewFile returns true only if nothing was at that path, so this also proves the
        // folder was absent. The plain file then blocks the save.
        assertTrue(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name)).createNewFile());
        click(v(R.id.save));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }
}
