/*
 * Shows a tutorial of eight pages in a ViewFlipper, moved through by horizontal fling gestures.
 * paginas tracks the page shown and drives the "Página n/8" label. The touch listener set in
 * onCreate feeds every event on the flipper to the detector, whose SwipeGestureDetector moves the
 * flipper and updates the label together.
 */
package br.com.bb.android.app.bbcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import br.com.bb.android.app.R;

public class BBCodeSaibaComoActivity extends Activity {
	private ViewFlipper mViewFlipper;
	// mContext is still null here, so the detector uses the default configuration
	private final GestureDetector detector = new GestureDetector(this.mContext, new SwipeGestureDetector());
	private Animation.AnimationListener mAnimationListener;
	TextView textView;
	/**
	 * Current page, from 1 to 8, set to 1 in onCreate. It must stay in step with the child the
	 * ViewFlipper shows.
	 */
	private int paginas;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Context mContext;

	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

		/**
		 * A right-to-left fling (e1 x minus e2 x above 120 px, speed above 200) goes forward only
		 * while paginas is below 8. For example, from page 3 the label becomes 4/8, then showNext
		 * runs. The mirror case goes back only while paginas is above 1. Any exception is printed
		 * and the fling is reported as not handled.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			try {
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY 
						&&	paginas < 8 ) {

					// The in and out animations are reloaded on every fling because the direction
					// of the slide differs between forward and back.
					mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.left_in));
					mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.left_out));
					mViewFlipper.getInAnimation().setAnimationListener(
							mAnimationListener);
					textView.setText("Página " + (++paginas) + "/8");
					mViewFlipper.showNext();
					return true;
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
						&&	paginas > 1) {

					mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.right_in));
					mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
							mContext, R.anim.right_out));
					mViewFlipper.getInAnimation().setAnimationListener(
							mAnimationListener);
					textView.setText("Página " + (--paginas) + "/8");
					mViewFlipper.showPrevious();
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbcode_saiba_como);
		this.paginas = 1;
		mContext = this;
		mViewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);
		mViewFlipper.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View view, final MotionEvent event) {
				// Returning true consumes every touch, including the down event, so the detector
				// goes on to receive the moves that make up a fling.
				detector.onTouchEvent(event);
				return true;
				
			}
		});
		textView = (TextView) this.findViewById(R.id.textViewPaginas);
		// Every callback is empty, so attaching this listener in onFling has no visible effect.
		mAnimationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		};

	}
}
