package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;

/**
 * Eraser for the frame screen's photo. Touch clears a copy of Woman_Photo_FrameActivity.Edit_bit
 * to transparency; Done stores the copy back, Back leaves Edit_bit as it was.
 */
public class Woman_Photo_EraseActivity extends Activity implements View.OnClickListener {

    ImageView erase_image, erase_back, erase_done;
    private Bitmap bit;
    private Canvas canvas;
    private Paint paint;
    private float lastX, lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_erase);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        erase_image = findViewById(R.id.erase_image);
        erase_back = findViewById(R.id.erase_back);
        erase_back.setOnClickListener(this);
        erase_done = findViewById(R.id.erase_done);
        erase_done.setOnClickListener(this);

        // A mutable copy, so nothing reaches Edit_bit until Done.
        bit = Woman_Photo_FrameActivity.Edit_bit.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bit);
        erase_image.setImageBitmap(bit);

        // CLEAR sets every pixel under the stroke to transparent. The 40 px width is in bitmap
        // pixels, so the brush looks smaller on a large photo.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(40);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        erase_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The image matrix maps bitmap to view content, so its inverse takes the touch
                // point back to bitmap pixels.
                float[] point = {event.getX() - erase_image.getPaddingLeft(), event.getY() - erase_image.getPaddingTop()};
                Matrix inverse = new Matrix();
                erase_image.getImageMatrix().invert(inverse);
                inverse.mapPoints(point);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A round cap makes a single point a dot of the brush width.
                        canvas.drawPoint(point[0], point[1], paint);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        canvas.drawLine(lastX, lastY, point[0], point[1], paint);
                        break;
                    default:
                        return true;
                }
                lastX = point[0];
                lastY = point[1];
                erase_image.invalidate();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erase_done:
                // The frame screen shows Edit_bit again in onActivityResult for request 1.
                Woman_Photo_FrameActivity.Edit_bit = bit;
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.erase_back:
                finish();
                break;
        }
    }
}
