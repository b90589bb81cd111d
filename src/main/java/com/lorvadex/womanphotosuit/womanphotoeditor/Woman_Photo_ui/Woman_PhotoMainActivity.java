/*
 * Main screen that lets the user pick a photo from the gallery or open the saved-photo album.
 * onCreate goes full screen and asks for runtime permissions on newer Android versions. It then
 * starts loading a strip of native ads and wires the two buttons. A picked image's URI is handed
 * to the crop screen as a string extra. Each navigation away also starts a fresh interstitial ad
 * load, and that ad shows itself whenever its load finishes.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

public class Woman_PhotoMainActivity extends Activity {
    ImageView img_start,img_album;
    /**
     * Created in shownative and read again inside its listener when the ads arrive.
     */
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_woman_photo_main);
    // Full-screen mode is applied after setContentView, so the layout is already inflated when the
    // status bar is hidden.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



    // Runtime permissions exist only from API 23, so older devices skip this block entirely.
    if (Build.VERSION.SDK_INT >= 23)
    {
        // If even one of the eight permissions is missing, all eight are requested together under
        // request code 10.
        if ((getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED))
        {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 10);
        }
    }
    img_album=findViewById(R.id.img_album);
    img_start=findViewById(R.id.img_start);

    // The native ad request starts before the buttons are wired, but its views are only added once
    // onAdsLoaded fires.
    shownative();
    img_start.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openGallery();
        }
    });
    img_album.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent=new Intent(Woman_PhotoMainActivity.this,Woman_Photo_AlbumActivity.class);
            // The interstitial loads asynchronously, so the new activity usually starts first and
            // the ad can appear on top of it once loaded.
            loadInterstitialAd();
            startActivity(intent);
        }
    });
}
    private void openGallery() {
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 100 is the value onActivityResult checks to recognise this pick.
        startActivityForResult(intent,100);
    }

    private Uri uri;

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);

        // Both the OK result and code 100 are needed, so a cancelled pick or any other request is
        // ignored.
        if (res == RESULT_OK && req == 100) {

            uri = data.getData();
            Intent i = new Intent(Woman_PhotoMainActivity.this, Woman_Photo_CropActivity.class);
            // The crop screen receives the URI as a string under the key "uri_img" and must parse
            // it back.
            i.putExtra("uri_img", uri.toString());
            loadInterstitialAd();
            startActivity(i);
        }
    }
    @Override
    public void onBackPressed() {
        // Back always goes to the home screen and finishes this activity, rather than simply
        // popping the stack.
        Intent in = new Intent(Woman_PhotoMainActivity.this,Woman_Photo_HomeActivity.class);

        startActivity(in);
        finish();
    }

    /**
     * Returns true only when there is an active network that is connected or connecting; with no
     * active network it returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    public void shownative(){
        // Asks the manager for up to 8 native ads for this placement.
        manager = new NativeAdsManager(Woman_PhotoMainActivity.this, "YOUR_NATIVE_ADS_PLACEMENT_ID", 8);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // On success, the loaded ads are wrapped in a scroll view of 400-pixel-high ad
                // views and appended to the hscrollContainer layout.
                nativeAdScrollView = new NativeAdScrollView(Woman_PhotoMainActivity.this, manager, NativeAdView.Type.HEIGHT_400);
                LinearLayout adView = findViewById(R.id.hscrollContainer);
                adView.addView(nativeAdScrollView);
            }

            @Override
            public void onAdError(final AdError error) {
            }
        });
        manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }

    private void loadInterstitialAd() {
        // A new InterstitialAd is built on every call, and the listener captures it through this
        // final variable.
        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }
}
