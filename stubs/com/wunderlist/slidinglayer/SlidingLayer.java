/*
 * Stand-in for com.wunderlist.slidinglayer.SlidingLayer (the sliding-layer library is not
 * available to this build). Written from the app's use, with a plain behaviour: open shows the
 * whole layer; closed slides it down so only a strip at its top stays visible, and a tap on that
 * strip opens it again. There is no dragging and no separate preview state. The layer starts
 * closed. It slides within its own bounds, so its parent should clip it (the default).
 */
package com.wunderlist.slidinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    private static final int CLOSED_STRIP_DP = 48;
    private static final long ANIMATION_DURATION_MS = 250;

    private final int closedStripHeight;
    private OnInteractListener onInteractListener;
    private LayerTransformer layerTransformer;
    // The state the layer is in or moving to.
    private boolean opened = false;
    private ValueAnimator animator;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        closedStripHeight = Math.round(CLOSED_STRIP_DP * getResources().getDisplayMetrics().density);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.onInteractListener = listener;
    }

    public void setLayerTransformer(LayerTransformer layerTransformer) {
        this.layerTransformer = layerTransformer;
        applyTransformer();
    }

    public void closeLayer(boolean smoothAnim) {
        setOpened(false, smoothAnim);
    }

    private void setOpened(boolean open, boolean smoothAnim) {
        if (open == opened) {
            return;
        }
        opened = open;
        if (animator != null) {
            // Cleared first, so the stopped animation does not report the old state as reached.
            ValueAnimator stopped = animator;
            animator = null;
            stopped.cancel();
        }

        if (onInteractListener != null) {
            if (open) {
                onInteractListener.onOpen();
            } else {
                onInteractListener.onClose();
            }
        }

        if (smoothAnim && getHeight() > 0) {
            final ValueAnimator slide = ValueAnimator.ofFloat(getTranslationY(), closedOffsetFor(open));
            slide.setDuration(ANIMATION_DURATION_MS);
            slide.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
            slide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animation == animator) {
                        animator = null;
                        moveTo(closedOffsetFor(opened));
                        notifyStateReached();
                    }
                }
            });
            animator = slide;
            slide.start();
        } else {
            moveTo(closedOffsetFor(open));
            notifyStateReached();
        }
    }

    private void notifyStateReached() {
        if (onInteractListener != null) {
            if (opened) {
                onInteractListener.onOpened();
            } else {
                onInteractListener.onClosed();
            }
        }
    }

    private float closedOffsetFor(boolean open) {
        return open ? 0f : Math.max(0, getHeight() - closedStripHeight);
    }

    private void moveTo(float translationY) {
        setTranslationY(translationY);
        applyTransformer();
    }

    private void applyTransformer() {
        if (layerTransformer == null) {
            return;
        }
        float closedOffset = closedOffsetFor(false);
        float openFraction;
        if (closedOffset <= 0f) {
            openFraction = opened ? 1f : 0f;
        } else {
            openFraction = 1f - getTranslationY() / closedOffset;
        }
        layerTransformer.transform(this, Math.max(0f, Math.min(1f, openFraction)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A running animation settles on the new size when it ends.
        if (animator == null) {
            moveTo(closedOffsetFor(opened));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While closed the whole strip acts as one handle, so its children get no touches.
        return !opened || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the layer itself are consumed, so they never fall through to the
        // views underneath.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!opened) {
            setOpened(true, true);
        }
        return true;
    }
}
