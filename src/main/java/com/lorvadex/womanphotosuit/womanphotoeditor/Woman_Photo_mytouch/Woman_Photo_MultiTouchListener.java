package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_mytouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale it by the change in their distance and turn it by
 * the change in their angle. Screen (raw) positions are used, so moving the view does not feed
 * back into the next step.
 */
public class Woman_Photo_MultiTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private float lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view goes on dragging from where it is now.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX(stay);
                lastY = event.getRawY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    if (lastDistance > 0) {
                        float scale = distance / lastDistance;
                        view.setScaleX(view.getScaleX() * scale);
                        view.setScaleY(view.getScaleY() * scale);
                    }
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(0) - event.getRawX(1), event.getRawY(0) - event.getRawY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0), event.getRawX(1) - event.getRawX(0)));
    }
}
