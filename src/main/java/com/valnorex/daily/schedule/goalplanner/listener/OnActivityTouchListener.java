package com.valnorex.daily.schedule.goalplanner.listener;

import android.view.MotionEvent;

/**
 * Allows notification of all touch events that occur while the Activity is in the foreground.
 */
public interface OnActivityTouchListener {

    /**
     * touch event will notify to all view.
     *
     * @param event you can get x,y position of touch
     */
    void getTouchCoordinates(MotionEvent event);
}
