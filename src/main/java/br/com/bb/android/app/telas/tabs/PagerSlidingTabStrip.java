/*
 * Builds a row of TextView tabs inside a horizontal scroll view from a ViewPager whose adapter
 * supplies the icons, and keeps that row in step with the pager. setViewPager must come first: it
 * checks the adapter, registers a page listener and builds the tabs through notifyDataSetChanged.
 * select then swaps the icons, marks the selected tab, scrolls to it and asks for a redraw. onDraw
 * paints a full-width underline plus an indicator under the tab at mCurrentPosition. A tab click
 * only moves the pager and the page listener does the rest, so clicks and swipes take the same
 * path.
 */
package br.com.bb.android.app.telas.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.R;

/**
 * Icon tab strip over the smartphone pager: one tab per page (the adapter is an
 * {@link IconTabProvider}) with its label under its icon (the layout's android:entries, one per
 * page), the selected page's tab shows its "on" icon and an indicator line,
 * a click selects the page, and a page change closes the action mode of the page that asked for it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/** Icons of each page's tab, and the id the tab view gets. */
	public interface IconTabProvider {
		/**
		 * Drawable resource for the tab's top icon while its page is not selected; select puts it
		 * on every tab but the selected one.
		 */
		int getPageIconOffResId(int position);

		/**
		 * Drawable resource for the top icon while the page is selected.
		 */
		int getPageIconOnResId(int position);

		/**
		 * notifyDataSetChanged gives this value to the tab at this position as its view id.
		 */
		int getPageIconDefaultId(int position);
	}

	/**
	 * Holds one TextView per page in page order, so a child's index equals its page position;
	 * select and onDraw rely on that.
	 */
	private final LinearLayout mTabsContainer;
	private final Paint mRectPaint = new Paint();
	private ViewPager mPager;
	private FinishActionModeCallback mFinishActionModeCallback;
	/**
	 * Page whose tab gets the indicator; only select sets it.
	 */
	private int mCurrentPosition;

	/**
	 * Defaults that the pstsIndicatorColor and pstsUnderlineColor attributes replace when the
	 * layout sets them.
	 */
	private int mIndicatorColor = 0xFF666666;
	private int mUnderlineColor = 0x1A000000;
	private int mIndicatorHeight;
	private int mUnderlineHeight;
	private int mTabPadding;
	private int mTabBackgroundResId;
	/**
	 * True gives each tab zero width and weight 1, so the tabs share the strip's width equally;
	 * false lets each tab take its own text width, and the row can scroll.
	 */
	private boolean mShouldExpand = true;
	/**
	 * Labels from android:entries, indexed by page; this is null when the layout has none.
	 */
	private CharSequence[] mLabels;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Fill viewport stretches the container to the scroll view's width, which weighted tabs
		// need in order to spread out. willNotDraw(false) is needed, or onDraw is skipped and with
		// it the underline and the indicator.
		setFillViewport(true);
		setWillNotDraw(false);
		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// The pixel defaults are set before the attributes are read, so a missing attribute keeps
		// them.
		mIndicatorHeight = dp(4);
		mUnderlineHeight = dp(2);
		mTabPadding = dp(12);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		mIndicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, mIndicatorColor);
		mUnderlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, mUnderlineColor);
		mIndicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, mIndicatorHeight);
		mUnderlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, mUnderlineHeight);
		mTabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, mTabPadding);
		mTabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		mShouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, mShouldExpand);
		a.recycle();
		// entries is a platform attribute outside the PagerSlidingTabStrip styleable, so it is
		// read with its own one-element array.
		TypedArray entries = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
		mLabels = entries.getTextArray(0);
		entries.recycle();
		mRectPaint.setAntiAlias(true);
		mRectPaint.setStyle(Paint.Style.FILL);
	}

	public void setFinishActionModeCallback(FinishActionModeCallback callback) {
		mFinishActionModeCallback = callback;
	}

	/**
	 * Must run before notifyDataSetChanged or select, which read mPager; this check is what makes
	 * their casts to IconTabProvider hold.
	 */
	public void setViewPager(ViewPager pager) {
		if (!(pager.getAdapter() instanceof IconTabProvider)) {
			throw new IllegalStateException("ViewPager adapter must implement IconTabProvider.");
		}
		mPager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Closes the action mode before the tab changes, on swipes and on tab clicks
				// alike.
				if (mFinishActionModeCallback != null) {
					mFinishActionModeCallback.finishActionMode();
				}
				select(position);
			}
		});
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds every tab from scratch; call it again when the adapter's page count changes. Page i
	 * takes mLabels[i], so the layout needs a label for each page.
	 */
	public void notifyDataSetChanged() {
		mTabsContainer.removeAllViews();
		IconTabProvider provider = (IconTabProvider) mPager.getAdapter();
		int count = mPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			// Final copy of i for the click listener to capture.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setId(provider.getPageIconDefaultId(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tab.setTextColor(0xFFFFFFFF);
			tab.setText(mLabels[i]);
			tab.setPadding(mTabPadding, 0, mTabPadding, 0);
			if (mTabBackgroundResId != 0) {
				tab.setBackgroundResource(mTabBackgroundResId);
			} else {
				// Without a background resource the tab stays transparent.
				tab.setBackgroundColor(0);
			}
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only moves the pager; the page listener then runs select.
					mPager.setCurrentItem(position);
				}
			});
			mTabsContainer.addView(tab, mShouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Tabs are created without icons, and this select gives them their on and off icons.
		select(mPager.getCurrentItem());
	}

	/**
	 * Puts the on icon and the selected state on the tab at position, and the off icon on the
	 * rest. A position with no tab leaves every tab with its off icon and skips the scroll.
	 */
	private void select(int position) {
		mCurrentPosition = position;
		IconTabProvider provider = (IconTabProvider) mPager.getAdapter();
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) mTabsContainer.getChildAt(i);
			tab.setCompoundDrawablesWithIntrinsicBounds(0, i == position ? provider.getPageIconOnResId(i) : provider.getPageIconOffResId(i), 0, 0);
			tab.setSelected(i == position);
		}
		View selected = mTabsContainer.getChildAt(position);
		if (selected != null) {
			// Scrolls so that the selected tab's left edge sits at the strip's left edge, where
			// the row is wider than the view.
			smoothScrollTo(selected.getLeft(), 0);
		}
		// Redraws so that onDraw moves the indicator.
		invalidate();
	}

	public int getCurrentPosition() {
		return mCurrentPosition;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both bars sit on the bottom edge, and the indicator is drawn after the underline so it
		// covers it. With a height of 120 px and an 8 px indicator, the indicator spans y 112 to
		// 120 between the current tab's left and right edges.
		int height = getHeight();
		mRectPaint.setColor(mUnderlineColor);
		canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);
		View current = mTabsContainer.getChildAt(mCurrentPosition);
		if (current != null) {
			mRectPaint.setColor(mIndicatorColor);
			canvas.drawRect(current.getLeft(), height - mIndicatorHeight, current.getRight(), height, mRectPaint);
		}
	}

	/**
	 * Converts dp to pixels and truncates the result; at density 1.5, dp(12) gives 18 and dp(4)
	 * gives 6.
	 */
	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
