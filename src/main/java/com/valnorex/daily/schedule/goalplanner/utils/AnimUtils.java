/*
 * Provides small view animations: flipping an arrow icon by 180 degrees, and fading views in or
 * out. The fade-out hides the view only after its fade finishes, so it keeps taking layout space
 * until then.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class AnimUtils {

    /**
     * isOpen true turns the arrow from 0 to 180 degrees and false turns it back. Both set absolute
     * start angles, so a second call with the same flag snaps the arrow to its start before
     * turning again.
     */
    public static void rotateArrow(ImageView arrow, boolean isOpen) {
        float fromDegrees = 0;
        float toDegrees = 180;

        if (!isOpen) {
            fromDegrees = 180;
            toDegrees = 0;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", fromDegrees, toDegrees);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public static void ViewVisible(final View view) {
        // A view still fading out is VISIBLE too: its fade is replaced by this fade-in.
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        // Each view has one shared ViewPropertyAnimator, and its listener stays set between runs.
        // Clearing it stops a listener left by ViewGone from setting GONE again when this fade-in
        // ends.
        view.animate().alpha(1f).setDuration(200).setListener(null);
    }

    public static void ViewGone(final View view) {
        if (view.getVisibility() == View.GONE) return;
        // Visibility stays unchanged during the 200 ms fade and alpha is left at 0, which is why
        // ViewVisible fades alpha back to 1.
        view.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }
}
