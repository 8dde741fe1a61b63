/*
 * Reveals or hides a view by animating its layout height. Each Animation's applyTransformation
 * rewrites the layout params and requests a layout on every frame. expand first measures the view
 * at its parent's width to learn its full height, so the parent must already be laid out. collapse
 * starts from the view's last measured height. Both run for one millisecond per
 * density-independent pixel of that height.
 */
package br.com.bb.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Height animations for the expandable sections (help answers): expand grows a hidden view from 0
 * to its measured height and shows it; collapse shrinks it to 0 and hides it.
 */
public final class BPAnimationUtils {

    private BPAnimationUtils() {
    }

    public static void expand(final View view) {
        // Measuring at the exact parent width with an unbounded height gives the height the
        // content takes when wrapped, for example text wrapping onto three lines.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();

        // Height 1 keeps the view almost flat when the next line makes it visible, until the first
        // frame grows it.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view can still follow later
                // content changes. Before that, the height is a share of the target, e.g. 100 px
                // at 0.5 of 200 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Declares that the animation changes the view's bounds on each frame.
                return true;
            }
        };
        animation.setDuration(durationFor(view, targetHeight));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        // Relies on the view having been measured before. The last frame hides the view instead of
        // writing height 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Subtracts the truncated share, so the height falls from initialHeight: 200
                    // px at 0.25 gives 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(durationFor(view, initialHeight));
        view.startAnimation(animation);
    }

    /** One millisecond per density-independent pixel, as the section's size suggests. */
    private static long durationFor(View view, int heightPx) {
        // For 300 px at density 2 this is 150 ms. The cast drops any fraction.
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }
}
