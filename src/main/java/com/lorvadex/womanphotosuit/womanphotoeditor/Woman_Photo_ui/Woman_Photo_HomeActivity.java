/*
 * Serves as the entry screen: five image buttons start the editor, share a recommendation text, or
 * open web and store pages. On creation it starts loading an interstitial ad, which shows itself
 * as soon as it loads, and a strip of native ads added to a container once loaded. On API 23 and
 * above it requests a fixed set of runtime permissions whenever any one of them is not yet
 * granted. Back opens the exit screen and closes this one.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

public class Woman_Photo_HomeActivity extends Activity {

    ImageView start, share, privacy, more, rate;
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        start = findViewById(R.id.start);
        share = findViewById(R.id.share);
        privacy = findViewById(R.id.privacy);
        more = findViewById(R.id.more);
        rate = findViewById(R.id.rate);

        // Both ad loads are asynchronous, so the rest of onCreate carries on without waiting for
        // them.
        loadInterstitialAd();
        shownative();

        // Runtime permission checks exist only from API 23. If even one of the eight checks fails,
        // the whole list of eight is requested again with request code 10.
        if (Build.VERSION.SDK_INT >= 23) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || getApplicationContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_SETTINGS
                        , Manifest.permission.READ_CONTACTS
                        , Manifest.permission.WRITE_CONTACTS
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.RECEIVE_BOOT_COMPLETED
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA}, 10);
            }
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Woman_Photo_HomeActivity.this, Woman_PhotoMainActivity.class);
                startActivity(in);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text whose subject is the app name and whose body is a store link
                // built from this package name, offered through a chooser.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String sub = getString(R.string.app_name);
                i.putExtra(Intent.EXTRA_SUBJECT, sub);
                String text = "\nLet me recommend you this application\n\n";
                text = text + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(i, "choose one"));
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-host.example/privacy-policy.html")));
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                startActivity(intent);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating link is built from getPackageName, so it follows whatever package
                // this app is installed under.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The exit screen starts before this activity finishes. super.onBackPressed then runs its
        // default handling as well.
        startActivity(new Intent(Woman_Photo_HomeActivity.this, Woman_Photo_ExitActivity.class));
        finish();
        super.onBackPressed();
    }

    public void shownative() {
        // Asks for up to 8 native ads. The strip is created only in onAdsLoaded, so on an error
        // nothing is added and the container stays as laid out.
        manager = new NativeAdsManager(this, "YOUR_NATIVE_PLACEMENT_ID", 8);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // Each ad in the strip uses the 400-high template. The strip is appended to
                // hscrollContainer, so a second successful load would add a second strip.
                nativeAdScrollView = new NativeAdScrollView(Woman_Photo_HomeActivity.this, manager, NativeAdView.Type.HEIGHT_400);
                LinearLayout nativeAdContainer = findViewById(R.id.hscrollContainer);
                nativeAdContainer.addView(nativeAdScrollView);
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });

        manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
    }

    private void loadInterstitialAd() {
        // Kept final so that the anonymous listener can reach it. onAdLoaded shows it at once
        // behind the isAdLoaded check, and every other callback does nothing.
        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }
}
