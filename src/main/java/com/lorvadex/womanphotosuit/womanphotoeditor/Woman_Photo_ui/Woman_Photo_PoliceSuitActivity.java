/*
 * Runs a photo-suit editor screen: it shows the bitmap from Glob.bitmap, lets the user change the
 * background (a drawable or a picked color), fade an overlay image in, and add image stickers and
 * rendered-text stickers on top. Every tool button goes through onClick, which toggles one bottom
 * panel, rebuilds that panel's resource list and adapter, and rebinds its item clicks. Stickers
 * are StickerView children of main_frame, tracked in mViews, and mCurrentView is the one in edit
 * mode. Saving clears the edit border, waits behind a progress dialog, draws main_frame into a
 * cropped bitmap, writes it as a JPEG, records it in Glob and opens the share screen. A banner ad
 * loads on create, and interstitials load along several tool paths.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_FontAdapter;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_OverlayAdpter;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_StickerAdapter;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model.Woman_Photo_Overlay;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_mytouch.Woman_Photo_MultiTouchListener;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker.StickerView;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker.Woman_Photo_FontFace;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker.Woman_Photo_GradientManager;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker.Woman_Photo_OnTouch;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.HorizontalListView;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.ColorPickerBuilder;
import unnamed.ColorPickerTheme;
import unnamed.OnColorPickListener;
import unnamed.OnColorSelectedListener;

/**
 * Each tool button registered in bindview uses this activity as its listener, so all tool actions
 * go through the single onClick switch on view id. The inner TextDailog2 writes back into this
 * activity's fields (finalBitmapText, textSize, fontList, adapterFont, shader, mGradientManager)
 * and calls its private helpers, so those fields are shared between the dialog and the activity.
 */
public class Woman_Photo_PoliceSuitActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Set only by getDataText, from ET_text's contents.
     */
    public String str;
    TextView TV_Text;
    EditText ET_text;
    LinearLayout color, bg, sticker, text, overlay;
    ImageView back, image, overlayimage, save, iv_background;
    ArrayList<Typeface> fontList;
    private Woman_Photo_FontAdapter adapterFont;
    Context context;
    /**
     * Text size in sp for the text dialog's preview. 30 matches the size seekbar's starting
     * progress, and every seekbar move overwrites it.
     */
    int textSize = 30;
    SeekBar overlay_seekbar;
    FrameLayout main_frame;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added.
     * setCurrentEdit and the onEdit callbacks clear the old one before replacing it, so at most
     * one sticker shows its edit border.
     */
    private StickerView mCurrentView;
    /**
     * Every sticker added to main_frame, in insertion order. Delete removes an entry, and onTop
     * moves an entry to the end of this list.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Drawable id of the sticker most recently picked from either sticker list.
     */
    private Integer stickerId;
    ImageView img_sticker1;
    ImageView img_sticker2;
    HorizontalListView suitlist,fmoverlay;
    LinearLayout listsuit, listframe, liststicker, overlay_list;
    /**
     * Drawable ids for whichever sticker set was opened last. setArraylistForSticker2 fills 15 ids
     * (st1 to st15), setArraylistForSticker fills 26 ids (st16 to st41), and each replaces the
     * list outright.
     */
    ArrayList<Integer> stikerlist2;
    /**
     * Rebuilt with 21 entries on each overlay tap, and fmoverlay's item positions index into it.
     */
    ArrayList<Woman_Photo_Overlay> overlaylist;
    /**
     * Rebuilt with 14 entries each time the background tool is tapped, and framelist's item
     * positions index into it.
     */
    ArrayList<Woman_Photo_Overlay> backgrlist;
    private Woman_Photo_StickerAdapter stickerAdaptr;
    HorizontalListView framelist;
    HorizontalListView fmsticker;
    LinearLayout liststicker1,lin_sticker;
    HorizontalListView fmsticker1;
    private Random mRandom = new Random();
    private int mWidth;
    private int mHeight;
    private Shader shader;
    LinearLayout adContainer;
    Animation scale_up;
    /**
     * Cropped bitmap of the text dialog's edit layer, set when the user taps done and read by
     * addStickerView1 to make a text sticker.
     */
    public Bitmap finalBitmapText;
    private Woman_Photo_GradientManager mGradientManager;
    /**
     * Starting color for both color pickers; 0xffffffff is opaque white in ARGB. It is never
     * reassigned in this class, so every picker opens on white.
     */
    private int currentBackgroundColor = 0xffffffff;
    SharedPreferences.Editor editor;
    int defaultValue;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before the ad container lookup and bindview, because both
        // find views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_policesuit);



        // This local RelativeLayout shadows the field of the same name. A banner view is built in
        // code, added to the layout's container and asked to load, and its listener only forwards
        // onAdLoaded to the superclass.
        RelativeLayout adContainer = findViewById(R.id.adViewContainer);
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AbstractAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

            }
        });

        // Holds this activity; saveImage and colordailog read resources through it.
        context = this;
        // The full-screen flag hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // bindview runs last, after the layout and the context field are in place.
        bindview();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks up every view the tools use and registers this activity as the click listener for the
     * tool buttons. The photo view gets a Woman_Photo_MultiTouchListener for touch handling, and
     * scale_up is loaded once here and reused each time a panel opens.
     */
    private void bindview() {
        image = findViewById(R.id.image);
        // Shows whatever bitmap Glob.bitmap holds when this screen is created.
        image.setImageBitmap(Glob.bitmap);
        image.setOnTouchListener(new Woman_Photo_MultiTouchListener());

        iv_background = findViewById(R.id.iv_background);

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        main_frame = findViewById(R.id.main_frame);
        overlay_seekbar = findViewById(R.id.overlay_seekbar);
        overlayimage = findViewById(R.id.overlayimage);
        listsuit = findViewById(R.id.listsuit);
        suitlist = findViewById(R.id.suitlist);
        listframe = findViewById(R.id.listframe);
        framelist = findViewById(R.id.framelist);
        fmoverlay = findViewById(R.id.fmoverlay);
        overlay_list = findViewById(R.id.overlay_list);

        liststicker = findViewById(R.id.liststicker);
        liststicker1 = findViewById(R.id.liststicker1);
        fmsticker = findViewById(R.id.fmsticker);
        fmsticker1 = findViewById(R.id.fmsticker1);
        img_sticker1 = findViewById(R.id.img_sticker1);
        img_sticker1.setOnClickListener(this);
        img_sticker2 = findViewById(R.id.img_sticker2);
        img_sticker2.setOnClickListener(this);
        lin_sticker = findViewById(R.id.lin_sticker);
        text = findViewById(R.id.text);
        text.setOnClickListener(this);
        sticker = findViewById(R.id.sticker);
        sticker.setOnClickListener(this);
        overlay = findViewById(R.id.overlay);
        overlay.setOnClickListener(this);
        bg = findViewById(R.id.bg);
        bg.setOnClickListener(this);
        color = findViewById(R.id.color);
        color.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        scale_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up);
    }

    @Override
    public void onClick(View view) {

        // Each case opens or toggles one tool. Most also call onTouch.removeBorder, so no sticker
        // stays in edit mode while another tool is in use.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.bg:
                {

                    // Tapping the background tool while its panel is open hides every panel.
                    // Otherwise VisibilityGone clears the other panels, listframe appears with the
                    // scale-up animation, and both sticker rows stay hidden.
                    if (listframe.getVisibility() == View.VISIBLE) {
                        listframe.setVisibility(View.GONE);
                        liststicker.setVisibility(View.GONE);
                        overlay_list.setVisibility(View.GONE);
                        liststicker.setVisibility(View.GONE);
                        lin_sticker.setVisibility(View.GONE);
                        liststicker1.setVisibility(View.GONE);
                    } else {
                        VisibilityGone();
                        listframe.setVisibility(View.VISIBLE);
                        liststicker.setVisibility(View.GONE);
                        overlay_list.setVisibility(View.GONE);
                        lin_sticker.setVisibility(View.GONE);
                        liststicker1.setVisibility(View.GONE);

                        listframe.startAnimation(scale_up);
                    }

                    // Runs in both branches, so the background list and its adapter are rebuilt
                    // even when the panel is being closed.
                    ShowDialogBackground();
                    // Runs after the panel change, so a sticker selected earlier loses its edit
                    // border.
                    onTouch.removeBorder();

                }
                break;

            case R.id.color: {
                // The color tool hides the panels and opens a light-themed picker that starts at
                // currentBackgroundColor. The live-selection callback and the cancel button do
                // nothing; only ok changes the background.
                VisibilityGone();
                ColorPickerBuilder colorDialog = ColorPickerBuilder.create(this);
                colorDialog.titleHolder.setTitle("Choose color");
                colorDialog.initialColor(currentBackgroundColor).theme(ColorPickerTheme.Style.LIGHT).withPreview()
                        .onColorSelected(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int color) {

                            }
                        }).setPositiveButton("ok", new OnColorPickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                // Clearing the background resource first leaves the view with no
                                // drawable background, so setBackgroundColor then installs the
                                // picked color in place of any drawable chosen from the background
                                // list.
                                iv_background.setBackgroundResource(0);
                                iv_background.setBackgroundColor(selectedColor);

                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).build().show();

            }
                break;

            // First sticker-set button: shows the fmsticker row, hides the second set's row and
            // binds st1 to st15 to fmsticker. It also starts an interstitial load, which shows
            // itself once it has loaded.
            case R.id.img_sticker1:
                liststicker.setVisibility(View.VISIBLE);
                liststicker1.setVisibility(View.GONE);
                addStickerView();
                Toast.makeText(this, "Sticker", Toast.LENGTH_SHORT).show();
                onTouch.removeBorder();
                loadInterstitialAd();
                break;

            // Second sticker-set button: shows the fmsticker1 row, hides the first, and binds st16
            // to st41 to fmsticker1, replacing stikerlist2.
            case R.id.img_sticker2:
                liststicker1.setVisibility(View.VISIBLE);
                liststicker.setVisibility(View.GONE);
                addStickerView2();
                onTouch.removeBorder();
                break;
            // Overlay tool: toggles overlay_list the same way the background tool toggles
            // listframe. It then always rebuilds the overlay adapter, resets the strength seekbar
            // to 50 and attaches new seekbar and item listeners.
            case R.id.overlay:
                onTouch.removeBorder();

                if (overlay_list.getVisibility() == View.VISIBLE) {

                    overlay_list.setVisibility(View.GONE);
                    listframe.setVisibility(View.GONE);
                    liststicker.setVisibility(View.GONE);
                    lin_sticker.setVisibility(View.GONE);
                    liststicker1.setVisibility(View.GONE);
                } else
                {
                    VisibilityGone();
                    overlay_list.setVisibility(View.VISIBLE);
                    listframe.setVisibility(View.GONE);
                    liststicker.setVisibility(View.GONE);
                    lin_sticker.setVisibility(View.GONE);
                    liststicker1.setVisibility(View.GONE);
                    overlay_list.startAnimation(scale_up);
                }
                showoverlaylist();
                // On the first tap no listener is attached yet, so this reset leaves
                // overlayimage's alpha unchanged. On later taps the previous listener is still
                // attached, and a change to 50 sets the alpha to 50/650.
                overlay_seekbar.setProgress(50);
                overlay_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                        // Divides progress by 650 to get the alpha, so the mapping is linear:
                        // progress 50 gives about 0.077, 325 gives 0.5, and only 650 reaches full
                        // opacity. The highest value actually reachable depends on the seekbar's
                        // max, which the layout sets.
                        overlayimage.setAlpha((float) i / 650);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                fmoverlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Shows the frame drawable of the tapped entry. overlaylist was rebuilt
                        // together with the adapter just above, so positions line up.
                        overlayimage.setImageResource(overlaylist.get(position).getFrame());
                    }
                });


                break;

            // The edit border is cleared before the capture so it isn't drawn into the saved
            // image. The capture itself waits for the progress dialog's delay.
            case R.id.save:
                onTouch.removeBorder();
                VisibilityGone();
                progressDialog();
                break;

            // Sticker tool: toggles lin_sticker and binds the first sticker set to fmsticker,
            // whether the row is being opened or closed.
            case R.id.sticker:
                VisibilityGone();
                editor = getPreferences(Context.MODE_PRIVATE).edit();
                defaultValue = 0;
                if (lin_sticker.getVisibility() == View.VISIBLE) {
                    liststicker.setVisibility(View.GONE);
                    lin_sticker.setVisibility(View.GONE);
                    liststicker1.setVisibility(View.GONE);
                    listframe.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                } else {
                    lin_sticker.setVisibility(View.VISIBLE);
                    listframe.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                    liststicker.startAnimation(scale_up);
                }
                addStickerView();
                onTouch.removeBorder();
                break;

            // Text tool: opens TextDailog2 full screen with a transparent window background. The
            // text built there comes back as a sticker through addStickerView1, and an
            // interstitial load starts at the same time.
            case R.id.text: {

                onTouch.removeBorder();
                loadInterstitialAd();

                VisibilityGone();
                TextDailog2 fontdailog = new TextDailog2(this);
                fontdailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fontdailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fontdailog.setCanceledOnTouchOutside(true);
                fontdailog.show();
            }
            break;
        }
    }


    /**
     * Shows a non-cancelable dialog; after a fixed 5000 ms it captures and saves main_frame, then
     * dismisses the dialog. The dialog is its own window, so it is not drawn into main_frame's
     * capture, and back can't close it before the save runs.
     */
    private void progressDialog() {

        final Dialog dialog = new Dialog(Woman_Photo_PoliceSuitActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.woman_photo_processdialog);
        // Handler() binds to the current thread's looper. onClick runs on the main thread, so the
        // delayed capture also runs there, where view drawing must happen.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

               // create_Save_Image may start the share activity before the next line dismisses the
               // dialog.
               create_Save_Image();
                dialog.dismiss();

            }
        }, 5000);
        // show runs after the post is queued, but the posted work only fires 5000 ms later, so the
        // dialog is on screen first.
        dialog.show();
    }


    /**
     * Hides four panels: listsuit, liststicker, overlay_list and listframe. lin_sticker and
     * liststicker1 are left as they are, so callers hide those themselves where needed.
     */
    public void VisibilityGone()
    {
        listsuit.setVisibility(View.GONE);
        liststicker.setVisibility(View.GONE);
        overlay_list.setVisibility(View.GONE);
        listframe.setVisibility(View.GONE);

    }

    /**
     * Rebuilds backgrlist and a fresh adapter for framelist, then sets the item click. The new
     * listener replaces the previous one, so only one is ever attached.
     */
    private void ShowDialogBackground() {
        BackgroundArrayList();
        Woman_Photo_OverlayAdpter framelistadapter = new Woman_Photo_OverlayAdpter(this, backgrlist);
        framelist.setAdapter(framelistadapter);
        framelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getFrame of the tapped entry gives the drawable id. Setting the background to
                // null first and then loading the resource also replaces a color chosen with the
                // color tool.
                int nbgId = backgrlist.get(position).getFrame();
                iv_background.setBackground(null);
                iv_background.setBackgroundResource(nbgId);

            }
        });

    }

    /**
     * Each of the 14 entries passes the same drawable twice (bg1 to bg14), so whichever id the
     * adapter shows and getFrame returns, they are the same.
     */
    private void BackgroundArrayList() {
        backgrlist = new ArrayList<>();

        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg1, R.drawable.bg1));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg2, R.drawable.bg2));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg3, R.drawable.bg3));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg4, R.drawable.bg4));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg5, R.drawable.bg5));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg6, R.drawable.bg6));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg7, R.drawable.bg7));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg8, R.drawable.bg8));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg9, R.drawable.bg9));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg10, R.drawable.bg10));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg11, R.drawable.bg11));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg12, R.drawable.bg12));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg13, R.drawable.bg13));
        backgrlist.add(new Woman_Photo_Overlay(R.drawable.bg14, R.drawable.bg14));

    }


    /**
     * Builds 21 entries, none/trans first and then oh_n/ob_n for n from 1 to 20, and binds them to
     * fmoverlay through a new adapter. The item click set in onClick reads getFrame from these
     * entries by position.
     */
    private void showoverlaylist() {
        overlaylist = new ArrayList<>();
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.none, R.drawable.trans));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_1, R.drawable.ob_1));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_2, R.drawable.ob_2));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_3, R.drawable.ob_3));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_4, R.drawable.ob_4));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_5, R.drawable.ob_5));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_6, R.drawable.ob_6));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_7, R.drawable.ob_7));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_8, R.drawable.ob_8));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_9, R.drawable.ob_9));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_10, R.drawable.ob_10));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_11, R.drawable.ob_11));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_12, R.drawable.ob_12));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_13, R.drawable.ob_13));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_14, R.drawable.ob_14));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_15, R.drawable.ob_15));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_16, R.drawable.ob_16));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_17, R.drawable.ob_17));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_18, R.drawable.ob_18));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_19, R.drawable.ob_19));
        overlaylist.add(new Woman_Photo_Overlay(R.drawable.oh_20, R.drawable.ob_20));
        Woman_Photo_OverlayAdpter overlayAdpter = new Woman_Photo_OverlayAdpter(this, overlaylist);
        fmoverlay.setAdapter(overlayAdpter);


    }

    /**
     * Copies ET_text's contents into str and TV_Text, then clears ET_text. The clear comes last so
     * both copies see the typed text.
     */
    private void getDataText() {

        str = ET_text.getText().toString();
        TV_Text.setText(ET_text.getText().toString());
        ET_text.getText().clear();
    }

    /**
     * The one shared way to drop the edit border: it takes the current sticker out of edit mode.
     * The null check lets tools call it before any sticker exists.
     */
    Woman_Photo_OnTouch onTouch = new Woman_Photo_OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    };


    /**
     * Opens a dark-themed picker for the given text view; only ok has an effect. Before building
     * the dialog it enables hex entry and passes the colorPrimary resource to
     * setColorEditTextColor.
     */
    private void colordailog(final TextView editText) {
        ColorPickerBuilder colorDialog = ColorPickerBuilder.create(this);
        colorDialog.initialColor(currentBackgroundColor) // Color picker dialog initial color
                .theme(ColorPickerTheme.Style.DARK) // Theme
                .withPreview() // Show color preview
                .onColorSelected(new OnColorSelectedListener() { // Listener for selected color
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new OnColorPickListener() { // Callback for positive button
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // A shader on the paint takes precedence over the text color, and an
                        // emboss filter would keep shaping the glyphs. Clearing both first leaves
                        // the text drawn in the plain picked color, which discards any gradient or
                        // emboss set earlier.
                        editText.getPaint().setMaskFilter(null);
                        editText.getPaint().setShader(null);
                        editText.setTextColor(selectedColor);
                        String hexColor = null;

                        // Collects the picker's non-null colors into text, one uppercase hex line
                        // each with a leading #. Integer.toHexString keeps the alpha byte, so
                        // opaque green 0xFF00FF00 becomes #FF00FF00. If allColors is null or holds
                        // no non-null entry, hexColor stays null.
                        if (allColors != null) {
                            for (Integer color : allColors) {

                                if (color != null) {
                                    if (hexColor == null) {
                                        hexColor = "Color List:";
                                    }
                                    hexColor += "\r\n#" + Integer.toHexString(color).toUpperCase();
                                }
                            }
                        }

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() { // Callback for negative button
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        colorDialog.hexEnabled = true;


        int selectedColor =
                context.getResources().getColor(R.color.colorPrimary);

        colorDialog.colorPicker.setColorEditTextColor(selectedColor);


        colorDialog.build().show();
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, then crops away fully
     * transparent margins. The view must already be laid out, because a width or height of 0 makes
     * Bitmap.createBitmap throw. The result is null when every pixel is transparent.
     */
    private Bitmap getbitmap(View main_frame) {
        Bitmap returnedBitmap = Bitmap.createBitmap(main_frame.getWidth(), main_frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        main_frame.draw(canvas);
        return CropBitmapTransparency(returnedBitmap);
    }


    /**
     * Finds the bounding box of pixels with alpha above 0 by checking every pixel, then returns
     * that region as a new bitmap. Example: in a 100 by 50 bitmap whose only visible pixels lie at
     * x 10 to 19 and y 5 to 9, the bounds come out as minX 10, maxX 19, minY 5, maxY 9, giving a
     * 10 by 5 crop at (10, 5).
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // The min bounds start past the far edge and the max bounds at -1, so the first visible
        // pixel sets all four. If no pixel is visible, each max stays below its min.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel returns packed ARGB, so shifting right by 24 leaves the alpha byte on
                // top. The mask with 255 removes the sign bits that the arithmetic shift copies in
                // for alpha values of 128 and above.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // The +1 on the returned size turns inclusive max indexes into widths, so a single visible
        // pixel gives a 1 by 1 bitmap. On the save path, a null result makes saveImage fail inside
        // its try and return false, so the "Image not saved" toast shows.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }


    /**
     * Wraps finalBitmapText in a new StickerView that fills main_frame, records it in mViews and
     * makes it the sticker in edit mode. Its listener handles delete, moving edit focus to another
     * sticker, and moving this one to the end of mViews.
     */
    private void addStickerView1() {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(finalBitmapText);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both mViews and main_frame, so the list keeps matching
                // the frame's stickers.
                mViews.remove(stickerView);
                main_frame.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is non-null here: setCurrentEdit set it when a sticker was added,
                // and nothing in this class sets it back to null.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Only the order of mViews changes here; this code does not change main_frame's
                // child order. The last entry returns early. Otherwise the entry is removed and
                // appended, so [A, B, C] with A tapped becomes [B, C, A].
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
            }
        });
        main_frame.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Keeps a single sticker in edit mode: the previous one leaves edit mode before the new one
     * becomes current.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Loads the first set into stikerlist2, binds a new adapter to fmsticker and sets the click
     * that creates a sticker. Each tap hides both sticker rows, adds a full-frame StickerView with
     * the chosen drawable to main_frame and mViews, and puts it in edit mode.
     */
    private void addStickerView() {

        setArraylistForSticker2();
        stickerAdaptr = new Woman_Photo_StickerAdapter(this, stikerlist2);
        fmsticker.setAdapter(stickerAdaptr);
        fmsticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final StickerView stickerView = new StickerView(Woman_Photo_PoliceSuitActivity.this);

                liststicker1.setVisibility(View.GONE);
                liststicker.setVisibility(View.GONE);
                // Each set's button rebuilds stikerlist2 for the set it opens, so this position
                // indexes into the list that fmsticker shows.
                stickerId = stikerlist2.get(position);
                stickerView.setImageResource(stickerId);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(stickerView);
                        main_frame.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView stickerTemp = (StickerView) mViews.remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });
                main_frame.addView(stickerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            }

            // This private helper inside the listener shadows the activity's setCurrentEdit with
            // the same steps, so the call above resolves to this copy.
            private void setCurrentEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }
        });

    }

    /**
     * Same flow as addStickerView, but for the second set on fmsticker1. Both methods reassign
     * stickerAdaptr and stikerlist2, so whichever ran last owns those fields.
     */
    private void addStickerView2() {
        setArraylistForSticker();
        stickerAdaptr = new Woman_Photo_StickerAdapter(this, stikerlist2);
        fmsticker1.setAdapter(stickerAdaptr);
        fmsticker1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final StickerView stickerView2 = new StickerView(Woman_Photo_PoliceSuitActivity.this);

                liststicker1.setVisibility(View.GONE);
                liststicker.setVisibility(View.GONE);
                // This indexes the same shared stikerlist2, which img_sticker2 rebuilt with
                // fmsticker1's items when it opened.
                stickerId = stikerlist2.get(position);
                stickerView2.setImageResource(stickerId);
                stickerView2.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        mViews.remove(stickerView2);
                        main_frame.removeView(stickerView2);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                        int position = mViews.indexOf(stickerView);
                        if (position == mViews.size() - 1) {
                            return;
                        }
                        StickerView stickerTemp = (StickerView) mViews.remove(position);
                        mViews.add(mViews.size(), stickerTemp);
                    }
                });
                main_frame.addView(stickerView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mViews.add(stickerView2);
                setCurrentEdit(stickerView2);
            }

            // Shadows the activity's setCurrentEdit inside this listener, with the same steps.
            private void setCurrentEdit(StickerView stickerView) {
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mCurrentView = stickerView;
                stickerView.setInEdit(true);
            }
        });
    }



    /**
     * Replaces stikerlist2 with a new list of 15 ids, st1 to st15, for fmsticker.
     */
    private void setArraylistForSticker2() {

        stikerlist2 = new ArrayList<>();

        stikerlist2.add(R.drawable.st1);
        stikerlist2.add(R.drawable.st2);
        stikerlist2.add(R.drawable.st3);
        stikerlist2.add(R.drawable.st4);
        stikerlist2.add(R.drawable.st5);
        stikerlist2.add(R.drawable.st6);
        stikerlist2.add(R.drawable.st7);
        stikerlist2.add(R.drawable.st8);
        stikerlist2.add(R.drawable.st9);
        stikerlist2.add(R.drawable.st10);
        stikerlist2.add(R.drawable.st11);
        stikerlist2.add(R.drawable.st12);
        stikerlist2.add(R.drawable.st13);
        stikerlist2.add(R.drawable.st14);
        stikerlist2.add(R.drawable.st15);

    }

    /**
     * Replaces stikerlist2 with a new list of 26 ids, st16 to st41, for fmsticker1.
     */
    private void setArraylistForSticker() {

        stikerlist2 = new ArrayList<>();
        stikerlist2.add(R.drawable.st16);
        stikerlist2.add(R.drawable.st17);
        stikerlist2.add(R.drawable.st18);
        stikerlist2.add(R.drawable.st19);
        stikerlist2.add(R.drawable.st20);
        stikerlist2.add(R.drawable.st21);
        stikerlist2.add(R.drawable.st22);
        stikerlist2.add(R.drawable.st23);
        stikerlist2.add(R.drawable.st24);
        stikerlist2.add(R.drawable.st25);
        stikerlist2.add(R.drawable.st26);
        stikerlist2.add(R.drawable.st27);
        stikerlist2.add(R.drawable.st28);
        stikerlist2.add(R.drawable.st29);
        stikerlist2.add(R.drawable.st30);
        stikerlist2.add(R.drawable.st31);
        stikerlist2.add(R.drawable.st32);
        stikerlist2.add(R.drawable.st33);
        stikerlist2.add(R.drawable.st34);
        stikerlist2.add(R.drawable.st35);
        stikerlist2.add(R.drawable.st36);
        stikerlist2.add(R.drawable.st37);
        stikerlist2.add(R.drawable.st38);
        stikerlist2.add(R.drawable.st39);
        stikerlist2.add(R.drawable.st40);
        stikerlist2.add(R.drawable.st41);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder named after app_name at the
     * external storage root, and records the plain path in Glob.shareuri. It then broadcasts a
     * media scan so the gallery can index the file. Returns false if any exception is thrown while
     * writing or broadcasting, and true otherwise.
     */
    private boolean saveImage(Bitmap backgroundImage) {
        Log.v("TAG", "saveImageInCache is called");
        File root1 = Environment.getExternalStorageDirectory();
        String dir = root1.getAbsolutePath();
        String app_name = context.getResources().getString(R.string.app_name);
        File cacheFile = new File(dir + "/" + app_name);
        // The result of mkdirs is ignored. If the folder can't be made, opening the stream below
        // throws and the method returns false.
        cacheFile.mkdirs();
        // Names each file by local time to the second (year, month, day, an underscore, then
        // hours, minutes, seconds) plus .jpeg. Two saves within the same second get the same name,
        // and the second one overwrites the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String filename = timeStamp + ".jpeg";
        File file = new File(cacheFile, filename);
        File to = new File(cacheFile, filename);
        file.renameTo(to);
        String shareurl = "file://" + root1.getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/" + filename;
        Glob.shareuri = root1.getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/" + filename;
        Log.d("cache uri=", shareurl);
        try {
            // Write the bitmap to the file
            FileOutputStream fos = new FileOutputStream(file);
            backgroundImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media scanner to index the
            // new image.
            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(Glob.shareuri);
            Uri contentUri = Uri.fromFile(f);
            intent1.setData(contentUri);
            this.sendBroadcast(intent1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Glob.finalBitmap is set before saveImage, so the share screen can read the same bitmap.
     * If the file can't be written, the share screen is not opened.
     */
    private void create_Save_Image() {
        Glob.finalBitmap = getbitmap(main_frame);
        if (!saveImage(Glob.finalBitmap)) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        // The interstitial starts loading before the share screen opens, and it calls show from
        // its own onAdLoaded whenever loading finishes.
        Intent in = new Intent(this, Woman_Photo_ShareActivity.class);
       loadInterstitialAd();
        startActivity(in);

    }

    /**
     * Builds a new interstitial on each call and starts loading it. It is shown from onAdLoaded
     * once ready. Every other callback, including onError, does nothing, so a failed load produces
     * no message.
     */
    private void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(Woman_Photo_PoliceSuitActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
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
                // isAdLoaded is checked again inside the callback, so show is only called on an ad
                // that reports itself loaded.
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

    /**
     * A full-screen dialog for composing text. What the user types is mirrored into tv_final, the
     * tool rows change its font, size, color, gradient and emboss, and done renders ll_Editlayer
     * to a bitmap that the activity adds as a sticker.
     */
    public class TextDailog2 extends Dialog {
        public BaseActivity activity;


        public TextDailog2(BaseActivity activity) {
            super(activity);
            // The field is set to the enclosing activity, not to the argument; in the one use
            // shown, both are the same activity.
            this.activity = Woman_Photo_PoliceSuitActivity.this;


        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.woman_photo_dialog_text);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final ImageView iv_back = findViewById(R.id.iv_back);
            final ImageView iv_done = findViewById(R.id.iv_done);
            final LinearLayout ll_Editlayer = findViewById(R.id.ll_Editlayer);
            final EditText ET_text = findViewById(R.id.ET_text);
            ET_text.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            final TextView tv_final = findViewById(R.id.tv_final);
            SeekBar size = findViewById(R.id.size);
            // The size range is 0 to 70 and starts at 30, the same as textSize's initial value.
            size.setMax(70);
            size.setProgress(30);

            RadioGroup rg = findViewById(R.id.rg);
            HorizontalListView hlistFont = findViewById(R.id.hlistFont);
            LinearLayout ll_textstyle = findViewById(R.id.ll_textStyle);
            LinearLayout ll_textSize = findViewById(R.id.ll_textSize);
            LinearLayout ll_textColor = findViewById(R.id.ll_textColor);
            LinearLayout ll_textFormat = findViewById(R.id.ll_textFormat);
            LinearLayout ll_textGradient = findViewById(R.id.ll_textGradient);
            // The font list is built before the adapter, so the adapter's 11 typefaces match the
            // position checks in the font click handler.
            setFontListForGrid();
            adapterFont = new Woman_Photo_FontAdapter(activity, fontList, "Font");
            hlistFont.setAdapter(adapterFont);

            ET_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Mirrors every edit into tv_final, the view that all the other tools style.
                    tv_final.setText(charSequence);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            iv_done.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The bitmap is captured while the dialog is still showing and laid out, then
                    // added as a sticker, and only then is the dialog dismissed. The capture is
                    // cropped to visible pixels, so if ll_Editlayer draws nothing visible,
                    // finalBitmapText becomes null.
                    finalBitmapText = getbitmap(ll_Editlayer);
                  addStickerView1();
                    dismiss();
                }
            });

            // The font, size and format controls take turns: opening one hides the other two, and
            // tapping the control that is open hides it.
            ll_textstyle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hlistFont.getVisibility() == View.VISIBLE) {

                        hlistFont.setVisibility(View.GONE);
                    } else {
                        hlistFont.setVisibility(View.VISIBLE);
                        size.setVisibility(View.GONE);
                        rg.setVisibility(View.GONE);
                    }
                }
            });
            ll_textSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (size.getVisibility() == View.VISIBLE) {
                        size.setVisibility(View.GONE);
                    } else {
                        size.setVisibility(View.VISIBLE);
                        hlistFont.setVisibility(View.GONE);
                        rg.setVisibility(View.GONE);
                    }
                }
            });

            ll_textColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens only when tv_final has text; otherwise a long toast asks
                    // for text first.
                    if (tv_final.getText().toString().isEmpty())
                    {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    }
                    else{
                        colordailog(tv_final);
                    }



                }
            });

            ll_textFormat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rg.getVisibility() == View.VISIBLE) {
                        rg.setVisibility(View.GONE);
                    } else {
                        rg.setVisibility(View.VISIBLE);
                        hlistFont.setVisibility(View.GONE);
                        size.setVisibility(View.GONE);
                    }
                }
            });

            ll_textGradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads tv_final's size at the moment of the tap, so the gradient spans the
                    // current text box. A new manager is built on every tap.
                    mWidth = tv_final.getWidth();
                    mHeight = tv_final.getHeight();
                    mGradientManager = new Woman_Photo_GradientManager(activity, new Point(mWidth, mHeight));
                    // nextInt(3) returns 0, 1 or 2 with equal odds, choosing a linear, radial or
                    // sweep gradient.
                    int num = mRandom.nextInt(3);
                    if (num == 0) {
                        shader = mGradientManager.getRandomLinearGradient();
                    } else if (num == 1) {
                        shader = mGradientManager.getRandomRadialGradient();
                    } else {
                        shader = mGradientManager.getRandomSweepGradient();
                    }
                    // tv_final draws through a software layer from then on.
                    tv_final.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    tv_final.getPaint().setShader(shader);
                }
            });
            hlistFont.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // Positions 0 to 10 map to the typefaces in the order setFontListForGrid adds
                    // them, so the chosen item matches its preview. Any other position changes
                    // nothing.
                    if (position == 0) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f3(activity));
                    } else if (position == 1) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f4(activity));
                    } else if (position == 2) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f5(activity));
                    } else if (position == 3) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f6(activity));
                    } else if (position == 4) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f16(activity));
                    } else if (position == 5) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f18(activity));
                    } else if (position == 6) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f19(activity));
                    } else if (position == 7) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f20(activity));
                    } else if (position == 8) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f24(activity));
                    } else if (position == 9) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f26(activity));
                    } else if (position == 10) {
                        tv_final.setTypeface(Woman_Photo_FontFace.f28(activity));
                    }

                }
            });


            size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // TextView.setTextSize(float) takes sp units, so progress 30 gives 30sp text
                    // and progress 0 gives size 0.
                    textSize = i;
                    tv_final.setTextSize(textSize);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Normal removes any mask filter. Emboss and deboss each install an
                    // EmbossMaskFilter whose arguments are, in order, the light direction, the
                    // ambient level, the specular level and the blur radius.
                    if (checkedId == R.id.rb_normal) {
                        tv_final.getPaint().setMaskFilter(null);

                    } else if (checkedId == R.id.rb_emboss) {
                        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7);
                        tv_final.getPaint().setMaskFilter(embossMaskFilter);

                    } else if (checkedId == R.id.rb_deboss) {
                        // This direction has a negative y where the emboss option's is positive,
                        // so light falls from the opposite side; the specular level is also higher
                        // (13 against 8).
                        EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7);
                        tv_final.getPaint().setMaskFilter(embossMaskFilter);

                    }

                }
            });


        }

        /**
         * Rebuilds fontList with 11 typefaces from Woman_Photo_FontFace, using the application
         * context. Its order must stay in step with the position checks in the font click handler.
         */
        private void setFontListForGrid() {
            fontList = new ArrayList<>();
            fontList.add(Woman_Photo_FontFace.f3(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f4(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f5(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f6(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f16(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f18(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f19(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f20(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f24(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f26(getApplicationContext()));
            fontList.add(Woman_Photo_FontFace.f28(getApplicationContext()));

        }
    }
}
