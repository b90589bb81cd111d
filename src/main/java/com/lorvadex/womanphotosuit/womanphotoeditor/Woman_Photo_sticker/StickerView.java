/*
 * Draws one bitmap through a Matrix that maps bitmap pixels to view pixels, so every drag, scale
 * and turn is posted onto that matrix. place() centres and fits the bitmap and is called from both
 * setBitmap and onSizeChanged, because either may come first. points() maps the corners and centre
 * through the matrix; drawing, handle hit tests and the resize gesture all read it. ACTION_DOWN
 * picks delete, resize or drag; ACTION_MOVE applies the chosen mode; up or cancel ends it.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One movable picture on a full-size layer. While in edit it shows a border, a delete handle at
 * the top-left corner and a resize/turn handle at the bottom-right corner. Touches that miss the
 * picture and its handles are left to the views below.
 */
public class StickerView extends View {

    /**
     * The view does not remove itself on a delete tap; the owner does that in onDeleteClick.
     * onEdit and onTop are both called, in that order, when a drag starts on the picture.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * Set on ACTION_DOWN; it decides what each ACTION_MOVE does to the matrix.
     */
    private static final int NONE = 0, DRAG = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Once true, place() no longer recentres, so a later size change keeps the user's moves;
     * setBitmap clears it for a new picture.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener operationListener;
    /**
     * Handle radius in pixels, 14 dp: 42 px at density 3. It is also the touch radius and the
     * margin kept free in place().
     */
    private final float radius;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its colour is changed before each handle is drawn.
     */
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = NONE;
    /**
     * Values from the previous event: finger position for a drag, or distance and angle from the
     * centre to the finger for a resize.
     */
    private float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
        radius = 14 * getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Centres the bitmap once the view has a size, shrunk if needed so it and its handles fit.
     */
    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The scale never goes above 1, so a small picture is not enlarged. Example: view
        // 1080x1920, radius 42, bitmap 2000x1000 gives min(996/2000, 1836/1000) = 0.498.
        float scale = Math.min(1f, Math.min((getWidth() - 2 * radius) / bitmap.getWidth(),
                (getHeight() - 2 * radius) / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        // The translate is posted after the scale, so it is in view pixels. In the example the
        // scaled width is 996, so the left edge lands at (1080 - 996) / 2 = 42, exactly one handle
        // radius from the side.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * The bitmap's corners on screen: top-left, top-right, bottom-right, bottom-left, then the
     * centre.
     */
    private float[] points() {
        // Needs a bitmap. In the result, p[0],p[1] is the delete handle's corner, p[4],p[5] the
        // resize handle's corner and p[8],p[9] the centre.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        float[] p = points();
        // i takes the values 0, 2, 4 and 6; the % 8 makes the last side run from the bottom-left
        // corner back to p[0],p[1].
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], linePaint);
        }
        // The icon strokes reach half the handle radius from its centre.
        float r = radius / 2;
        // Delete: a red circle with a cross.
        handlePaint.setColor(0xFFE53935);
        canvas.drawCircle(p[0], p[1], radius, handlePaint);
        canvas.drawLine(p[0] - r, p[1] - r, p[0] + r, p[1] + r, linePaint);
        canvas.drawLine(p[0] - r, p[1] + r, p[0] + r, p[1] - r, linePaint);
        // Resize: a blue circle with a two-headed diagonal arrow.
        handlePaint.setColor(0xFF1E88E5);
        canvas.drawCircle(p[4], p[5], radius, handlePaint);
        canvas.drawLine(p[4] - r, p[5] - r, p[4] + r, p[5] + r, linePaint);
        // These four short lines are the arrowheads, two at each end of the diagonal.
        canvas.drawLine(p[4] - r, p[5] - r, p[4], p[5] - r, linePaint);
        canvas.drawLine(p[4] - r, p[5] - r, p[4] - r, p[5], linePaint);
        canvas.drawLine(p[4] + r, p[5] + r, p[4], p[5] + r, linePaint);
        canvas.drawLine(p[4] + r, p[5] + r, p[4] + r, p[5], linePaint);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= radius;
    }

    private boolean onBitmap(float x, float y) {
        // Mapping the touch back into bitmap pixels tests a turned or scaled picture against its
        // true shape, not its bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    return false;
                }
                float[] p = points();
                // The delete handle is tested before the resize handle and before the picture
                // itself, so it wins where they overlap. The tap sets no mode, so the moves that
                // follow do nothing.
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = RESIZE;
                    // The first distance and angle from the centre, which the moves compare
                    // against.
                    lastDistance = (float) Math.hypot(x - p[8], y - p[9]);
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
                    return true;
                }
                if (!onBitmap(x, y)) {
                    // Returning false on ACTION_DOWN means this view gets no more events of this
                    // gesture, so they go to the views below.
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                // Moves this view last among its siblings, so it draws over the other stickers and
                // is hit-tested before them.
                bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                } else if (mode == RESIZE) {
                    // The centre is read again on each move. Scaling and turning about it keep it
                    // fixed, so the handle follows the finger. Example: 100 px to 150 px from the
                    // centre scales by 1.5; 10° to 25° turns by 15°.
                    float[] c = points();
                    float distance = (float) Math.hypot(x - c[8], y - c[9]);
                    float angle = (float) Math.toDegrees(Math.atan2(y - c[9], x - c[8]));
                    // Guards against dividing by zero when the resize began with the finger
                    // exactly on the centre.
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, c[8], c[9]);
                    }
                    matrix.postRotate(angle - lastAngle, c[8], c[9]);
                    lastDistance = distance;
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode makes stray moves without a new down do nothing.
                mode = NONE;
                return true;
        }
        // Other actions, such as a second finger going down, are consumed without effect.
        return true;
    }
}
