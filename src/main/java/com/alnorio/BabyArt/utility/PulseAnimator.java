/*
 * Runs an endless pulse animation on a view through the YoYo library and keeps one shared instance
 * that records whether a pulse is running. Each startPulse call attaches a new PulseListener,
 * which sets the shared animating flag on start and clears it on cancel or end. The optional
 * callback is invoked only on end.
 */
package com.alnorio.BabyArt.utility;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class PulseAnimator {
    private static PulseAnimator instance;
    public boolean animating;

    private PulseAnimator() {

    }

    public static PulseAnimator getInstance() {
        if (instance == null) {
            instance = new PulseAnimator();
        }
        return instance;
    }

    public void startPulse(View view, YoYo.AnimatorCallback onfinish) {
        PulseListener listener = new PulseListener(onfinish);
        // Reverse mode with a repeat count of -1 makes the pulse swing back and forth until it is
        // stopped from outside, so the end callback arrives only after such a stop.
        YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeatMode(ValueAnimator.REVERSE)
                .repeat(-1)
                .withListener(listener)
                .playOn(view);
    }

    private class PulseListener implements Animator.AnimatorListener {
        private YoYo.AnimatorCallback callback;

        public PulseListener(YoYo.AnimatorCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            if (callback != null)
                callback.call(null);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
