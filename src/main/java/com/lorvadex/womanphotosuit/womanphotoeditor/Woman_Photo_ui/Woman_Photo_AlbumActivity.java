/*
 * Gallery of images saved under a folder named after the app on external storage. onCreate fills a
 * static path list from that folder, binds it to a grid, and opens a full-screen dialog for a
 * tapped image. The list and the tapped position are static, so they outlive this activity
 * instance. Every scan clears the list before refilling it. A native banner ad is loaded alongside
 * and is inflated into its container only when the load succeeds. Back and the back icon both
 * restart the main screen as a fresh task.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_CreationAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Woman_Photo_AlbumActivity extends Activity {
    /**
     * Static list of file paths shared by the grid adapter and the click handler, which reads it
     * by position.
     */
    public static ArrayList<String> IMAGEALLARY=new ArrayList<>();
    Woman_Photo_CreationAdapter adapter;
    private GridView lv_my_creation;
    private ImageView Iv_back_creation;
    /**
     * Index of the last tapped grid item, kept in a static field.
     */
    public static int pos;
    private NativeBannerAd nativeBannerAd;
    private RelativeLayout nativeBannerAdContainer;
    private LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_creation);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lv_my_creation = findViewById(R.id.lv_my_creation);
        loadfbnativebanner();
        // The adapter receives the static list before it is cleared and rescanned, and the grid is
        // only given the adapter after the scan finishes.
        adapter = new Woman_Photo_CreationAdapter(this, IMAGEALLARY);

        // Without this clear, each return to this screen would append the same paths again and
        // duplicate grid entries.
        IMAGEALLARY.clear();
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getPath();
        String appName = getResources().getString(R.string.app_name);
        // For example, a storage root of /storage/emulated/0 and an app name of X give
        // /storage/emulated/0/X/.
        String targetPath = ExternalStorageDirectoryPath + "/" + appName + "/";


        File targetDirector = new File(targetPath);


        listAllImages(targetDirector);

        lv_my_creation.setAdapter(adapter);
        lv_my_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItemId(position);
                pos = position;


                // The translucent theme combined with the layout call below makes the dialog cover
                // the whole display.
                Dialog dialog1 = new Dialog(Woman_Photo_AlbumActivity.this, android.R.style.Theme_Translucent);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.activity_woman_photo_fullimage);


                // Sizes the dialog to the full display.
                dialog1.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                // Touching outside the image area closes the dialog.
                dialog1.setCanceledOnTouchOutside(true);

                ImageView iv_image = dialog1.findViewById(R.id.iv_image);

                // The stored value is a plain file path, so the parsed Uri has no scheme and
                // carries only that path.
                Uri uri = Uri.parse(IMAGEALLARY.get(pos));

                iv_image.setImageURI(uri);
                dialog1.show();
            }
        });
        Iv_back_creation = findViewById(R.id.Iv_back_creation);
        Iv_back_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), Woman_PhotoMainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, leaving the
                // main screen as the only one.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(getApplicationContext(), Woman_PhotoMainActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    private void listAllImages(File targetDirectory) {
        // listFiles returns null when the folder does not exist or cannot be read, so the grid
        // stays empty in that case.
        File[] images = targetDirectory.listFiles();
        if (images == null) {
            System.out.println("Empty Folder");
            return;
        }
        // The loop walks the array from last to first, so the grid shows files in the reverse of
        // listFiles' order.
        for (int i = images.length - 1; i >= 0; i--) {
            String path = images[i].toString();
            File file = new File(path);
            Log.d("" + file.length(), "" + file.length());
            // Files of 1024 bytes or less are skipped; only an error log is written for them.
            if (file.length() <= 1024) {

                Log.e("Invalid Image", "Delete Image");
            } else {
                // This is a case-sensitive substring test, so "a.jpg" and "a.jpg.tmp" both pass
                // while "A.JPG" does not.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    IMAGEALLARY.add(path);
                }
            }

            System.out.println(path);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void loadfbnativebanner() {
        nativeBannerAd = new NativeBannerAd(this, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Callbacks for any ad other than the one held in the field are ignored.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                } else {
                    inflateAd(nativeBannerAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Any earlier view registration is cleared before new views are bound to this ad.
        nativeBannerAd.unregisterView();


        nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(Woman_Photo_AlbumActivity.this);
        // The banner is inflated without attaching it to the container and then added explicitly,
        // so the container's layout params are used without adding it twice.
        adView = (LinearLayout) inflater.inflate(R.layout.nativebanner_adunit, nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView(adView);


        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(Woman_Photo_AlbumActivity.this, nativeBannerAd, true);
        // Index 0 places the AdChoices view before any other children of its container.
        adChoicesContainer.addView(adChoicesView, 0);


        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the button are registered as clickable, and the icon view is passed
        // separately to the registration call.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
