/*
 * Shows the finished image whose location is held in Glob.shareuri, with its path as text, a
 * blinking home button and a banner ad. Tapping the image opens a full-screen preview dialog. One
 * click handler covers the remaining buttons: it builds a shared image intent and then either
 * sends it to one fixed app package, offers a generic chooser, opens the album screen, or closes
 * this screen.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

import java.io.File;

public class Woman_Photo_ShareActivity extends Activity implements View.OnClickListener {
    private ImageView finalimg, Iv_back_save;
    private ImageView iv_more, iv_whatsapp, iv_facebook, iv_instragram;
    ImageView Iv_home;
    TextView tvFinalImagePath;
    Intent shareIntent;
    TextView iv_clickAlbum;

    Context context;
    LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context=this;

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // A 50-high banner is added to adViewContainer and loaded; its listener only falls through
        // to the default handling.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }
        });

        bindview();
    }

    private void bindview() {
        Iv_back_save = findViewById(R.id.Iv_back_save);
        Iv_back_save.setOnClickListener(this);
        Iv_home = findViewById(R.id.Iv_home);
        Iv_home.setOnClickListener(this);
        finalimg = findViewById(R.id.finalimg);
        // The same Glob.shareuri string is parsed as a URI here but wrapped as a file path for the
        // share stream in onClick, so one value serves both uses.
        finalimg.setImageURI(Uri.parse(Glob.shareuri));
        finalimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Each tap builds a new untitled translucent dialog, sized to the display's pixel
                // width and height, that shows the same image. A touch outside it dismisses it.
                Dialog dialog = new Dialog(Woman_Photo_ShareActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_woman_photo_fullscreenview);
                dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
                dialog.setCanceledOnTouchOutside(true);
                ImageView image = dialog.findViewById(R.id.iv_image);
                image.setImageURI(Uri.parse(Glob.shareuri));
                dialog.show();
            }
        });
        tvFinalImagePath = findViewById(R.id.tvFinalImagePath);
        tvFinalImagePath.setText(Glob.shareuri);

        iv_whatsapp = findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(this);
        iv_facebook = findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(this);
        iv_instragram = findViewById(R.id.iv_instragram);
        iv_instragram.setOnClickListener(this);
        iv_more = findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);


        Animation blink;
        blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // The blink animation starts once here on the home button, drawing attention to it.
        Iv_home.startAnimation(blink);

        iv_clickAlbum = findViewById(R.id.iv_clickAlbum);
        iv_clickAlbum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The image share intent is rebuilt on every click, even for buttons that only navigate.
        // It carries the image as a file Uri plus a text line with the app name and a market link.
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        String appName = getResources().getString(R.string.app_name);
        String appUrl = "market://details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + " Created By : " + appUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
        switch (v.getId()) {
            case R.id.Iv_back_save:
                finish();

                break;
            case R.id.Iv_home:

                // The home button and the album text both open the album activity, and this screen
                // stays on the back stack.
                startActivity(new Intent(this, Woman_Photo_AlbumActivity.class));


                break;
            case R.id.iv_more:
                // The more button builds its own intent with matching content and goes through a
                // chooser, so no target package is fixed.
                Intent moreintent = new Intent(Intent.ACTION_SEND);
                moreintent.setType("image/*");
                String mshareTxt = getResources().getString(R.string.app_name);
                mshareTxt = mshareTxt + " Create By : " + ("market://details?id=" + getPackageName());
                moreintent.putExtra(Intent.EXTRA_TEXT, mshareTxt);
                moreintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
                startActivity(Intent.createChooser(moreintent, "Share Image using"));
                break;
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits delivery to that single app. If it is not installed,
                    // startActivity throws and the catch shows a toast instead; the same pattern
                    // repeats for the next two buttons.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Woman_Photo_ShareActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Woman_Photo_ShareActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instragram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(Woman_Photo_ShareActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_clickAlbum:
                startActivity(new Intent(this, Woman_Photo_AlbumActivity.class));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
