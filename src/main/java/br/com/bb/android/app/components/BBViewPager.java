package br.com.bb.android.app.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.navigationhandler.NavigationHandlerAdapter;
import br.com.bb.android.app.observer.OnTouchBBViewPagerObserver;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;

/* Customiza um ViewPager. */
/**
 * Customizes a ViewPager.
 */
public class BBViewPager extends ViewPager {
	public static final String TAG = "BBViewPager";

	private boolean mSwipeable = true;
	private OnTouchBBViewPagerObserver mOnTouchBBViewPagerObserver;
	

	public BBViewPager(Context context) {
		super(context);
	}

	public BBViewPager(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	/**
	 * When swiping is disabled, touches are refused, so the pager neither pages nor consumes them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.mSwipeable) {
			return super.onTouchEvent(event);
		}

		// Bloqueia contato:
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.mSwipeable) {
			return super.onInterceptTouchEvent(event);
		}

		return false;
	}
	/**
	 * Every touch goes to the pager and then to the observer, which hides the floating button
	 * container. Exceptions from either are logged and swallowed. Returning true marks the event
	 * handled whatever the children returned.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			super.dispatchTouchEvent(ev);
			if(mOnTouchBBViewPagerObserver != null){
				mOnTouchBBViewPagerObserver.turnAndHideFloatingButtonContainer();
			}
		} catch (Exception e) {
			BBLog.e(TAG, "dispatchTouchEvent(...)", e);
		}
		return true;
	}

	/* Obtem a tela exibida no ViewPager. */
	/**
	 * Obtain the screen displayed in ViewPager.
	 */
	public Screen getCurrentScreen() {

		/* Obtem o adaptador: */
		/**
		 * Obtain adapter.
		 */
		NavigationHandlerAdapter adapter = (NavigationHandlerAdapter) this
				.getAdapter();

		/* Obtem a ultima tela: */
		/**
		 * Obtain the last screen.
		 */
		Screen screen = adapter.getScreenAt(adapter.getCount() - 1);
		// The last adapter page is taken as the displayed one, not getCurrentItem(). The adapter
		// must be a NavigationHandlerAdapter or the cast throws. With no screens the index passed
		// is -1.
		return screen;
	}

	/* Obtem a tela anterior a exibida no ViewPager. */
	/**
	 * Obtain the screen before the displayed one in ViewPager.
	 */
	public Screen getPreviousScreen() {

		/* Obtem o adaptador: */
		/**
		 * Obtain adapter
		 */
		NavigationHandlerAdapter adapter = (NavigationHandlerAdapter) this
				.getAdapter();

		/* Obtem a penultima tela: */
		/**
		 * Obtain the second to last screen.
		 */
		Screen screen = adapter.getScreenAt(adapter.getCount() - 2);
		// Needs at least two screens; with one, the index passed is -1.
		return screen;
	}

	/* Obtem a tela inicial do ViewPager. */
	/**
	 * Obtain the home screen of ViewPager.
	 */
	public Screen getHomeScreen() {

		/* Obtem o adaptador: */
		/**
		 * Obtain adapter
		 */
		NavigationHandlerAdapter adapter = (NavigationHandlerAdapter) this
				.getAdapter();

		/* Obtem a primeira tela: */
		/**
		 * Obtain the first screen.
		 */
		Screen screen = adapter.getScreenAt(0);
		return screen;
	}

	/* configura se podemos swipar ou nao */
	/**
	 * Configures if the pager can swipe or not
	 */
	public void setSwipeable(boolean swipeable) {
		// Read on every onTouchEvent, so the change applies from the next touch.
		mSwipeable = swipeable;
	}
	
	/**
	 * Seta um observado o qual recebera o touch pressionado sobre a tela do aplicativo
	 * @param onTouchBBViewPagerObserver
	 */
	public void setOnTouchBBViewPagerObserver(OnTouchBBViewPagerObserver onTouchBBViewPagerObserver) {
		this.mOnTouchBBViewPagerObserver = onTouchBBViewPagerObserver;
	}

}
