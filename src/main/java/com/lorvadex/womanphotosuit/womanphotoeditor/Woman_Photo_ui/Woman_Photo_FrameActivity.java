/*
 * Shows the shared photo from Glob.bitmap under one of twenty suit images, lets the user pick a
 * suit from a horizontal list or step through the suits with two arrow buttons, and then hands the
 * composed result on. formal_position holds the shown suit's index, and the list taps and both
 * arrows share it. The done button draws main_frame into a bitmap, trims its transparent margins
 * and stores the result back in Glob.bitmap before starting the next screen. The eraser button
 * opens the erase screen with request code 1, and its return rebuilds the derived bitmaps.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_BackgroundAdapter;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model.Woman_Photo_Background;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_mytouch.Woman_Photo_MultiTouchListener;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.HorizontalListView;

import java.util.ArrayList;

public class Woman_Photo_FrameActivity extends Activity implements View.OnClickListener {

    /**
     * Set from Glob.bitmap in onCreate. width, hight and both calls to bitmap() read it, and
     * setBitmap shows it in frame3.
     */
    public static Bitmap Edit_bit;
    /**
     * Index into Police_BGS of the suit shown in frame2. List taps set it directly and the arrow
     * buttons step it, keeping it within 0 to size()-1, which is 0 to 19 for the twenty entries.
     */
    public int formal_position = 0;
    ImageView back;
    ImageView Keybord, iv_keyboard1, iv_don;
    ImageView eraser;
    FrameLayout main_frame;
    ArrayList<Woman_Photo_Background> Police_BGS;
    ImageView frame3;
    ImageView frame2;
    HorizontalListView list1;
    LinearLayout backgrounds;
    Context context;
    LinearLayout adContainer;
    private Bitmap bit;
    private Bitmap bit1;
    private int width, hight;
    private Woman_Photo_BackgroundAdapter policeBgAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_frame);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context=this;

        // binddview runs first so that frame3, frame2 and list1 exist. setupbglist must run before
        // the adapter and the first frame2 image read Police_BGS.
        binddview();
        setupbglist();

        // Edit_bit is assigned before width and hight are read, and bitmap() depends on both.
        Edit_bit = Glob.bitmap;

        width = Edit_bit.getWidth();
        hight = Edit_bit.getHeight();

        bit = bitmap();
        bit1 = prescale(bit);
        setBitmap();
        policeBgAdapter = new Woman_Photo_BackgroundAdapter(this,
                Police_BGS);
        list1.setAdapter(policeBgAdapter);
        // Starts on the suit that formal_position names.
        frame2.setImageResource(Police_BGS.get(formal_position).getBig_frame());


        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Keeps formal_position in step with the list, so the arrow buttons move on from
                // the suit just tapped.
                formal_position=position;

                frame2.setImageResource(Police_BGS.get(position).getBig_frame());
            }
        });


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

    private void setBitmap() {
        frame3.setImageBitmap(Edit_bit);
    }

    /**
     * Makes a canvas 0.8 as wide and 0.7 as high as the photo and draws the whole photo into it,
     * scaled to 0.9 of both sides from the top-left, so the canvas clips the right and bottom. For
     * example, a 1000x1000 photo gives an 800x700 bitmap holding part of a 900x900 copy, losing
     * 100 px on the right and 200 px at the bottom.
     */
    private Bitmap bitmap() {
        System.out.println();
        double finalwidth = 0.8 * width;
        double finalheight = 0.7 * hight;

        Bitmap mutableBitmap = Bitmap.createBitmap((int) finalwidth, (int) finalheight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mutableBitmap);

        double dime1 = 0.9 * width;
        double dime2 = 0.9 * hight;

        canvas.drawBitmap(Edit_bit, null, new Rect(0, 0, (int) dime1, (int) dime2), new Paint());

        return mutableBitmap;
    }

    private Bitmap prescale(Bitmap bitmap) {

        Matrix matrix = new Matrix();

        // A scale of -1 on x and 1 on y mirrors left to right. createBitmap with this matrix keeps
        // the same size, and false turns off filtering.
        matrix.preScale(-1.0f, 1.0f);

        Bitmap mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // At the baseline density one pixel maps to one dp when drawn.
        mirroredBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return mirroredBitmap;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent i) {
        super.onActivityResult(reqCode, resultCode, i);

        // Only request code 1, the one the eraser button passes, rebuilds bit and bit1 and shows
        // Edit_bit again; any other code is ignored.
        switch (reqCode) {
            case 1:
                bit = bitmap();
                bit1 = prescale(bit);
                setBitmap();
                break;
        }
    }

    private void binddview() {

        frame3 = findViewById(R.id.frame3);
        frame3.setImageBitmap(Glob.bitmap);
        // frame3 gets the photo and the touch listener at once, before onCreate shows Edit_bit in
        // it through setBitmap.
        frame3.setOnTouchListener(new Woman_Photo_MultiTouchListener());
        frame2 = findViewById(R.id.frame2);
        eraser = findViewById(R.id.eraser);
        eraser.setOnClickListener(this);
        list1 = findViewById(R.id.select_list);
        backgrounds = findViewById(R.id.lv);
        Keybord = findViewById(R.id.Keybord);
        Keybord.setOnClickListener(this);
        iv_keyboard1 = findViewById(R.id.iv_keyboard1);
        iv_keyboard1.setOnClickListener(this);
        iv_don = findViewById(R.id.iv_don);
        iv_don.setOnClickListener(this);
        main_frame = findViewById(R.id.main_frame);
        main_frame.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

    }

    /**
     * Each entry pairs a thumbnail drawable for the list with the large suit drawable that frame2
     * shows. The arrow buttons step through the entries in this order.
     */
    private void setupbglist() {
        Police_BGS = new ArrayList<>();
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_1, R.drawable.saree_1));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_2, R.drawable.saree_2));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_3, R.drawable.saree_3));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_4, R.drawable.saree_4));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_5, R.drawable.saree_5));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_6, R.drawable.saree_6));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_7, R.drawable.saree_7));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_8, R.drawable.saree_8));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_9, R.drawable.saree_9));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_10, R.drawable.saree_10));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_11, R.drawable.saree_11));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_12, R.drawable.saree_12));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_13, R.drawable.saree_13));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_14, R.drawable.saree_14));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_15, R.drawable.saree_15));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_16, R.drawable.saree_16));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_17, R.drawable.saree_17));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_18, R.drawable.saree_18));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_19, R.drawable.saree_19));
        Police_BGS.add(new Woman_Photo_Background(R.drawable.thum_20, R.drawable.saree_20));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.Keybord:
                // At index 0 there is no earlier suit, so only a toast appears and formal_position
                // stays as it is.
                if (formal_position != 0) {
                    formal_position--;
                    frame2.setImageResource(Police_BGS.get(formal_position).getBig_frame());
                } else {
                    Toast.makeText(this, "Please Select Next suit", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_keyboard1:
                // The bound is the last index, size()-1, so stepping forward never reads past the
                // end of the list.
                if (formal_position != Police_BGS.size() - 1) {
                    formal_position++;
                    frame2.setImageResource(Police_BGS.get(formal_position).getBig_frame());
                } else {
                    Toast.makeText(this, "Please Select Previous suit", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_don:
                // The capture replaces the shared Glob.bitmap before the next activity starts, so
                // that activity reads the composed, cropped image. It is null if the frame held no
                // visible pixel.
                Glob.bitmap = getbitmap(main_frame);
                startActivity(new Intent(this, Woman_Photo_PoliceSuitActivity.class));
                break;
            case R.id.eraser:
                // Request code 1 ties this launch to the matching case in onActivityResult.
                startActivityForResult(new Intent(this, Woman_Photo_EraseActivity.class), 1);

                break;
            case R.id.back:
                finish();


                break;
        }
    }

    /**
     * Draws the view as it is now into a new ARGB_8888 bitmap of its current size, then trims the
     * transparent margins. The view must already be laid out, because a zero width or height makes
     * createBitmap throw.
     */
    private Bitmap getbitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.draw(canvas);
        return CropBitmapTransparency(returnedBitmap);
    }

    /**
     * Scans every pixel and grows a bounding box around those with non-zero alpha, starting from
     * an inverted box with min at the size and max at -1. For example, in a 4x3 bitmap where only
     * (1,1) and (2,1) are visible, minX is 1, maxX 2, and minY and maxY both 1, giving a 2x1 crop.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // Pixel ints are ARGB, so shifting right by 24 brings alpha to the low byte. The
                // mask clears the sign bits that the shift copies in when alpha is above 127.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)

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
        // If no pixel was visible the box stays inverted, with maxX at -1 below minX, and null is
        // returned instead of a bitmap.
        if ((maxX < minX) || (maxY < minY))
            return null;
        // The +1 makes the bounds inclusive, so minX 1 to maxX 2 covers two columns.
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX)
                + 1, (maxY - minY) + 1);
    }

}
