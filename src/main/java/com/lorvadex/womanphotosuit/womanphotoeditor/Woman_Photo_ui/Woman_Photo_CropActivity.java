package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_mytouch.Woman_Photo_MultiTouchListener;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view.Glob;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked image inside the crop frame, where the user moves and scales it. Done captures
 * the frame into Glob.bitmap and opens the frame screen.
 */
public class Woman_Photo_CropActivity extends Activity implements View.OnClickListener {

    FrameLayout crop_frame;
    ImageView crop_image, crop_back, crop_done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        crop_frame = findViewById(R.id.crop_frame);
        crop_image = findViewById(R.id.crop_image);
        crop_back = findViewById(R.id.crop_back);
        crop_back.setOnClickListener(this);
        crop_done = findViewById(R.id.crop_done);
        crop_done.setOnClickListener(this);

        // "uri_img" is the key the main screen puts the picked image under, as a string.
        Bitmap bitmap = null;
        try {
            bitmap = decode(Uri.parse(getIntent().getStringExtra("uri_img")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        crop_image.setImageBitmap(bitmap);
        // Lets the user drag and scale the photo inside the frame.
        crop_image.setOnTouchListener(new Woman_Photo_MultiTouchListener());
    }

    /**
     * Reads the size first, then decodes with the smallest power-of-two step that keeps the
     * longer side at most 1024 px. A 3000x2000 image comes out 750x500.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crop_done:
                // The frame must be laid out; its bounds clip the moved photo. The frame screen
                // reads the result through Glob.bitmap.
                Bitmap cropped = Bitmap.createBitmap(crop_frame.getWidth(), crop_frame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cropped);
                crop_frame.draw(canvas);
                Glob.bitmap = cropped;
                startActivity(new Intent(this, Woman_Photo_FrameActivity.class));
                break;
            case R.id.crop_back:
                finish();
                break;
        }
    }
}
