/*
 * Tests the home and exit screens under Robolectric. Home tests check the permission request, the
 * intent behind each button, and that Back starts the exit screen and finishes home. Exit tests
 * point Woman_Photo_Constant.DATA_URL_Exit either at a local HttpServer from AppListServer or at a
 * port with nothing listening. They then poll with await() until the grid's names and icons arrive
 * or a toast appears.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import backend.AppListServer;
import com.android.volley.toolbox.NetworkImageView;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_util.Woman_Photo_Constant;
import com.sun.net.httpserver.HttpServer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Woman_Photo_HomeExitTest {
    /**
     * The expected request in exact order, since assertArrayEquals compares position by position.
     */
    static final String[] PERMS = {READ_EXTERNAL_STORAGE, WRITE_SETTINGS, READ_CONTACTS, WRITE_CONTACTS,
            READ_PHONE_STATE, RECEIVE_BOOT_COMPLETED, WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Each row holds an app name the list server returns and the file stem of its icon under
     * stubs/backend/icons.
     */
    static final String[][] APPS = {{"Photo Frames", "photoframes"}, {"Collage Maker", "collagemaker"},
            {"Sticker Studio", "stickerstudio"}, {"Text On Photo", "textonphoto"}};

    static Woman_Photo_HomeActivity home() {
        return Robolectric.buildActivity(Woman_Photo_HomeActivity.class).setup().get();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Polls up to 200 times. Each round sleeps 50 ms of real time for background threads and
     * advances the main looper by 50 ms, so it gives up after about 10 s. The final assert fails
     * the test if the condition never held.
     */
    static void await(BooleanSupplier c) throws InterruptedException {
        for (int k = 0; k < 200 && !c.getAsBoolean(); k++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(c.getAsBoolean());
    }

    /** Home opens, asks for the eight permissions (code 10) unless all are granted; ad container empty. */
    @Test
    public void homeOpensAndAsksPermissions() {
        Woman_Photo_HomeActivity a = home();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(PERMS, r.requestedPermissions);
        assertEquals(10, r.requestCode);
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.hscrollContainer)).getChildCount());
        // Once all eight permissions are granted, a fresh home screen asks for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    /** Start, Share (chooser with store link), Privacy, More and Rate. */
    @Test
    public void homeButtonsOpenTheirTargets() {
        Woman_Photo_HomeActivity a = home();
        String pkg = a.getPackageName();
        a.findViewById(R.id.start).performClick();
        assertEquals(Woman_PhotoMainActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.share).performClick();
        Intent c = next(a);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("text/plain", s.getType());
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + pkg));
        String[][] links = {{"privacy", "https://policy-host.example/privacy-policy.html"},
                {"more", "https://play.google.com/store/apps/developer?id=Sample+Developer"},
                {"rate", "https://play.google.com/store/apps/details?id=" + pkg}};
        for (String[] l : links) {
            // getIdentifier turns each id name into its R.id value, so one loop checks all three
            // buttons.
            a.findViewById(a.getResources().getIdentifier(l[0], "id", pkg)).performClick();
            Intent v = next(a);
            assertEquals(Intent.ACTION_VIEW, v.getAction());
            assertEquals(l[1], v.getDataString());
        }
    }

    /** Back opens the exit screen listing the server's apps; tap opens store page; Yes and No. */
    @Test
    public void backOpensExitListingApps() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer srv = AppListServer.start(0);
        try {
            Woman_Photo_Constant.DATA_URL_Exit = "http://127.0.0.1:" + srv.getAddress().getPort() + "/Google_Play_API/smart_first.php";
            Woman_Photo_HomeActivity h = home();
            // Clears any activity started during setup, so next() returns the one Back starts.
            shadowOf(h).clearNextStartedActivities();
            h.onBackPressed();
            Intent in = next(h);
            assertEquals(Woman_Photo_ExitActivity.class.getName(), in.getComponent().getClassName());
            assertTrue(h.isFinishing());
            Woman_Photo_ExitActivity a = Robolectric.buildActivity(Woman_Photo_ExitActivity.class, in).setup().get();
            GridView g = a.findViewById(R.id.exit_grid);
            // Waits until all four rows exist and the last one has a bitmap icon.
            await(() -> g.getChildCount() == APPS.length && icon(g, APPS.length - 1) != null);
            for (int i = 0; i < APPS.length; i++) {
                assertEquals(APPS[i][0], ((TextView) g.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
                byte[] png = Files.readAllBytes(Paths.get("stubs/backend/icons/" + APPS[i][1] + ".png"));
                // The reference is the pixel at (24, 24), the centre of a 48-pixel icon. j is a
                // final copy of i for the lambda.
                int want = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(24, 24), j = i;
                await(() -> icon(g, j).getBitmap().getWidth() == 48 && near(icon(g, j).getBitmap().getPixel(24, 24), want));
            }
            g.performItemClick(g.getChildAt(2), 2, 0);
            assertEquals("market://details?id=com.example.stickerstudio", next(a).getDataString());
            a.findViewById(R.id.exit_no).performClick();
            assertEquals(Woman_Photo_HomeActivity.class.getName(), next(a).getComponent().getClassName());
            assertTrue(a.isFinishing());
            // A second exit screen is built to test Yes, because the first is already finishing
            // after No.
            Woman_Photo_ExitActivity b = Robolectric.buildActivity(Woman_Photo_ExitActivity.class, in).setup().get();
            b.findViewById(R.id.exit_yes).performClick();
            assertTrue(b.isFinishing());
            assertNull(next(b));
            // The second screen still gets a grid adapter after it has finished.
            await(() -> ((GridView) b.findViewById(R.id.exit_grid)).getAdapter() != null);
        } finally {
            srv.stop(0);
            // Resets the exit URL so later code does not use this server's port.
            Woman_Photo_Constant.DATA_URL_Exit = Woman_Photo_Constant.DATA_URL_First;
        }
    }

    /**
     * Same channel-by-channel comparison as the editor tests, with a tolerance of 8.
     */
    static boolean near(int a, int b) {
        for (int sh = 0; sh < 32; sh += 8) {
            if (Math.abs((a >> sh & 255) - (b >> sh & 255)) > 8) return false;
        }
        return true;
    }

    /**
     * Gives null until the NetworkImageView holds a BitmapDrawable, so await() can poll on it.
     */
    static BitmapDrawable icon(GridView g, int i) {
        Object d = ((NetworkImageView) g.getChildAt(i).findViewById(R.id.imglogo)).getDrawable();
        return d instanceof BitmapDrawable ? (BitmapDrawable) d : null;
    }

    /** Server down leaves the exit grid empty and shows the toast. */
    @Test
    public void exitListServerDownShowsToast() throws Exception {
        int port;
        // Binding and then closing a socket on port 0 yields a port with nothing listening, so the
        // exit list request fails.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Woman_Photo_Constant.DATA_URL_Exit = "http://127.0.0.1:" + port + "/Google_Play_API/smart_first.php";
        Woman_Photo_ExitActivity a = Robolectric.buildActivity(Woman_Photo_ExitActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load apps", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) a.findViewById(R.id.exit_grid)).getChildCount());
    }
}
