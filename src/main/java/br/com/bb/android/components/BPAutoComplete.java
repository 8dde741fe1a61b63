/*
 * Wraps an AutoCompleteTextView and a legend TextView, inflated from a layout, into one component
 * that reports picks to a single BpOnItemSelectedListener along with the protocol taken from its
 * Component. Item-selected and item-click events from the inner view both go to that listener's
 * onItemSelected, carrying the adapter item at the given position. An inner DataSetObserver is
 * attached to the adapter passed to setAdapter most recently. It shows a no-matches TextView when
 * that adapter's data is invalidated and collapses it when the data changes. setComponent must be
 * called before any selection event, because the protocol is read from the Component.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import br.com.bb.android.R;
import br.com.bb.android.components.factory.BBTextViewSizeFactory;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Component;

public class BPAutoComplete extends LinearLayout implements BBViewComponent, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	private static final String TAG = BPAutoComplete.class.getSimpleName();

	protected AutoCompleteTextView mAutoComplete;

	protected Component mComponent;

	private TextView mLegendTextView;
	/**
	 * Read by the observer at each invalidation, so a change here shows on the next invalidation;
	 * it stays null until setNoMatchesFoundLegend is called.
	 */
	private String mNoMatchesFoundLegends;

	/**
	 * A single observer instance, created in the constructor, is reused across adapters;
	 * mObservedAdapter remembers which adapter it is registered with so setAdapter can detach it
	 * first.
	 */
	private InternalDataSetObserver mObserver;
	private ListAdapter mObservedAdapter;
	private BpOnItemSelectedListener mItemSelectedListener;

	/**
	 * Every constructor delegates to the Context-only one, so attrs and style arguments are not
	 * read and all setup happens in one place.
	 */
	public BPAutoComplete(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		this(context);
	}

	public BPAutoComplete(Context context, AttributeSet attrs, int defStyle) {
		this(context);
	}

	public BPAutoComplete(Context context, AttributeSet attrs) {
		this(context);
	}

	public BPAutoComplete(Context context) {
		super(context);

		// Inflating with attachToRoot true adds the layout's children directly to this
		// LinearLayout, which is why the findViewById calls below find them.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.bp_autocomplete, this, true);

		mAutoComplete = (AutoCompleteTextView) findViewById(R.id.bpAutoCompleteTextView);

		mLegendTextView = (TextView) findViewById(R.id.bpAutoCompleteLabel);
		mLegendTextView.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(context));

		mObserver = new InternalDataSetObserver(this);

		// Registering this for both callbacks means a selection in the dropdown and a tap on a
		// suggestion both reach mItemSelectedListener.
		mAutoComplete.setOnItemSelectedListener(this);
		mAutoComplete.setOnItemClickListener(this);
	}

	/**
	 * Throws NullPointerException when no Component has been set; the event handlers catch it, so
	 * the listener is skipped and only an error is logged.
	 */
	public BBProtocol getOnSelectedProtocol() {
		return mComponent.getOnSelectedProtocol();
	}

	public void setNoMatchesFoundLegend(String legend) {
		mNoMatchesFoundLegends = legend;
	}

	public String getNoMatchesFoundLegend() {
		return mNoMatchesFoundLegends;
	}

	public void setLegend(String legend) {
		mLegendTextView.setText(legend);
	}

	public CharSequence getLegend() {
		return mLegendTextView.getText();
	}

	@Override
	public void setComponent(Component component) {
		mComponent = component;

	}

	@Override
	public Component getComponent() {
		return mComponent;
	}

	public void setThreshold(int threshold) {
		mAutoComplete.setThreshold(threshold);
	}

	public int getThreshold() {
		return mAutoComplete.getThreshold();
	}

	/**
	 * The intersection bound matches what AutoCompleteTextView.setAdapter requires. Unregistering
	 * first stops a replaced adapter from still toggling the no-matches view; passing the same
	 * adapter again unregisters and re-registers it, leaving one registration.
	 */
	public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
		if (mObservedAdapter != null) {
			mObservedAdapter.unregisterDataSetObserver(mObserver);
		}
		mAutoComplete.setAdapter(adapter);
		mObservedAdapter = adapter;
		adapter.registerDataSetObserver(mObserver);
	}

	public Object getAdapter() {
		return mAutoComplete.getAdapter();
	}

	/**
	 * Only one listener is held: a new call replaces the old one, and null turns forwarding off.
	 */
	public void setOnItemSelectedListener(BpOnItemSelectedListener listener) {
		mItemSelectedListener = listener;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		BBLog.d(TAG, "onItemSelected(...) called.");
		// getItem(position) looks the item up in the inner view's current adapter; any exception
		// from that lookup, from a missing Component or from the listener itself is caught and
		// logged, so it never reaches the widget.
		try {
			if (mItemSelectedListener != null) {
				mItemSelectedListener.onItemSelected(parent, view, mAutoComplete.getAdapter().getItem(position), getOnSelectedProtocol());
			}
		} catch (Exception e) {
			BBLog.e(TAG, "onItemSelected(...): " + e.getMessage());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		BBLog.d(TAG, "onNothingSelected(...) called.");
		try {
			if (mItemSelectedListener != null) {
				mItemSelectedListener.onNothingSelected(parent, getOnSelectedProtocol());
			}
		} catch (Exception e) {
			BBLog.e(TAG, "onNothingSelected(...): " + e.getMessage());
		}
	}

	/**
	 * Forwards a click on a suggestion to the listener as a selection.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BBLog.d(TAG, "onItemClick(...) called.");
		try {
			if (mItemSelectedListener != null) {
				// Same path as onItemSelected, so a listener cannot tell a tap from a selection.
				mItemSelectedListener.onItemSelected(parent, view, mAutoComplete.getAdapter().getItem(position), getOnSelectedProtocol());
			}
		} catch (Exception e) {
			BBLog.e(TAG, "onItemClick(...): " + e.getMessage());
		}

	}

	/**
	 * Receives the adapter's item object rather than its position, plus the Component's
	 * on-selected protocol.
	 */
	public interface BpOnItemSelectedListener {
		void onItemSelected(AdapterView<?> parent, View view, Object selectedItem, BBProtocol protocol);

		void onNothingSelected(AdapterView<?> parent, BBProtocol protocol);
	}

	private class InternalDataSetObserver extends DataSetObserver {

		BPAutoComplete mBPAutoComplete;

		public InternalDataSetObserver(BPAutoComplete parent) {
			this.mBPAutoComplete = parent;
		}

		@Override
		public void onChanged() {
			try {
				TextView tv = (TextView) mBPAutoComplete.findViewById(R.id.bpAutoCompleteNotMatchesTextView);
				android.view.ViewGroup.LayoutParams lp = tv.getLayoutParams();
				// The height is written into the existing LayoutParams object and the view is made
				// INVISIBLE, so it still takes part in layout but occupies only 1 px. A missing
				// view id leads to an exception that is logged.
				lp.height = 1;
				tv.setText("");
				tv.setVisibility(View.INVISIBLE);
			} catch (Exception e) {
				BBLog.e(TAG, "InternalDataSetObserver.onChanged():" + e.getMessage());
			}
		}

		@Override
		public void onInvalidated() {
			try {
				TextView tv = (TextView) mBPAutoComplete.findViewById(R.id.bpAutoCompleteNotMatchesTextView);
				tv.setText(mBPAutoComplete.getNoMatchesFoundLegend());
				android.view.ViewGroup.LayoutParams lp = tv.getLayoutParams();
				// WRAP_CONTENT undoes the 1 px height set by onChanged, so the legend text gets
				// its natural height.
				lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				tv.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				BBLog.e(TAG, "InternalDataSetObserver.onInvalidated():" + e.getMessage());
			}
		}
	}

	/**
	 * Validation, naming and segmentation are not supported here: the getters return null or false
	 * and the setters discard their argument.
	 */
	@Override
	public Validation getValidation() {
		return null;
	}

	@Override
	public void setValidation(Validation validation) {

	}

	@Override
	public boolean hasName() {
		return false;
	}

	@Override
	public boolean isSegmented() {
		return false;
	}

	@Override
	public void setSegmented(boolean segmented) {

	}

	/**
	 * Replaces every filter on the inner text view with the given array.
	 */
	public void setFilters(InputFilter[] filters) {
		mAutoComplete.setFilters(filters);

	}

	public InputFilter[] getFilters() {
		return mAutoComplete.getFilters();
	}

}
