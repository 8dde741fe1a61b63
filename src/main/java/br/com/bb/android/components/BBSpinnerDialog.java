/*
 * A LinearLayout that acts as a spinner: it shows the chosen option's text in a single-line label
 * and opens a full-screen Dialog with a search field above a SectionListView. Calls must come in
 * order. setComponent comes before buildDialog, which reads the Component's value and information
 * text, and buildDialog comes before setAdapter, which uses the list view and search field it
 * creates. Picking a row runs changeValue, which updates the label and Component and notifies
 * ON_ITEM_SELECTED observers with the option's position. Closing the dialog clears the filter and
 * reports focus loss to the validator, and the label text is kept across state save and restore.
 */
package br.com.bb.android.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.R;
import br.com.bb.android.components.adapter.SectionListAdapter;
import br.com.bb.android.components.adapter.SectionListItem;
import br.com.bb.android.components.adapter.SectionListView;
import br.com.bb.android.components.event.BBEventDataSourceChangeListener;
import br.com.bb.android.components.handler.BBFocusChangeValidator;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.Option;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extended from {@link android.widget.LinearLayout} and implemented by {@link BBBaseSpinner}.<br>
 * This simulates the Spinner behavior with a {@link Dialog} and a {@link SectionListView}
 */
public class BBSpinnerDialog
		extends LinearLayout
		implements BBBaseSpinner {
	
	private static final String TAG = BBSpinnerDialog.class.getSimpleName();
	
	private Context mContext;
	private SectionListAdapter mSectionAdapter;
	private Validation mValidation;
	private Component mComponent;
	/**
	 * Event-type registry filled by addObserver; changeValue is what sends ON_ITEM_SELECTED events
	 * to it.
	 */
	private Map<BBEventType, List<BBObserver>> mObservers = new HashMap<>();
	private boolean mHasOnItemSelectedListener = false;
	private boolean mSegmented = false;
	/**
	 * Null until buildDialog creates it, as are the search field, dialog and label below.
	 */
	private SectionListView listView;
	private EditText etSearchFilter;
	private Dialog mDialog;
	private TextView tvList;
	private String mDataSource;
	private BBEventDataSourceChangeListener mDataSourceChangeListener;
	private BBErrorView mErrorView;
	private BBFocusChangeValidator mBBFocusChangeListener;
	
	public BBSpinnerDialog(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Needs mComponent to be set, since it reads the Component's value here and its information
	 * text in prepareDialog.
	 */
	public void buildDialog() {
		listView = new SectionListView(mContext);

		LayoutParams mlp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// END gravity places the label at the right edge of the full-width row, vertically
		// centred.
		this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		this.setLayoutParams(mlp);

		tvList = new TextView(mContext);
		LayoutParams mlp2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tvList.setLayoutParams(mlp2);

		// Long option texts are cut with an ellipsis at the end and kept on one line.
		tvList.setEllipsize(TextUtils.TruncateAt.END);
		tvList.setSingleLine();
		// With no value the label stays empty until changeValue, updateValue or a restore sets it.
		if (mComponent.getValue() != null) {
			tvList.setText(mComponent.getValue());
		}
		this.addView(tvList);

		// Must run after listView is created above, because prepareDialog places the list inside
		// the dialog's container.
		prepareDialog();

		// Enables state saving so the onSaveInstanceState and onRestoreInstanceState overrides can
		// carry the label text.
		setSaveEnabled(true);
		setSaveFromParentEnabled(true);

		super.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Before setAdapter, or while the adapter has no items, a tap shows a short toast
				// and the dialog stays closed.
				if (mSectionAdapter != null && mSectionAdapter.getCount() > 0) {
					mDialog.show();
				}
				else {
					Toast.makeText(mContext, R.string.api_bbspinner_dialog_empty_list, Toast.LENGTH_SHORT).show();

				}
				
			}
		});
	}

	private void prepareDialog() {

		// Within the frame, the list fills the width and wraps its height, while the frame itself
		// fills the dialog.
		FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		FrameLayout flContainer = new FrameLayout(mContext);
		FrameLayout.LayoutParams mlp1 = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		listView.setLayoutParams(mlp);
		flContainer.addView(listView);
		flContainer.setLayoutParams(mlp1);

		LayoutParams flp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		LinearLayout main = new LinearLayout(mContext);
		main.setLayoutParams(flp);
		main.setOrientation(LinearLayout.VERTICAL);

		etSearchFilter = new EditText(mContext);
		etSearchFilter.setHint(R.string.api_bbspinner_dialog_filter);
		LayoutParams flp1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		etSearchFilter.setLayoutParams(flp1);
		// The margins go onto the same params object already given to the field, so they still
		// apply: 10dp on the left, top and right and 15dp below, each converted to pixels and
		// rounded.
		flp1.setMargins(
				Math.round(AndroidUtil.convertDipToPixel(10, mContext))
				,Math.round(AndroidUtil.convertDipToPixel(10, mContext))
				,Math.round(AndroidUtil.convertDipToPixel(10, mContext))
				,Math.round(AndroidUtil.convertDipToPixel(15, mContext))
				);

		// The vertical order puts the search field above the list.
		main.addView(etSearchFilter);
		main.addView(flContainer);

		mDialog = new Dialog(mContext);
		mDialog.setContentView(main);
		// The title is set only when the Component has information text; otherwise the dialog's
		// default title is left alone.
		if (mComponent.getInformationText() != null) {
			mDialog.setTitle(mComponent.getInformationText());
		}
		// Called after setContentView so the dialog window fills the screen in both directions.
		mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Only rows whose adapter item is a SectionListItem are selectable; a tap on any
				// other row is ignored and the dialog stays open.
				if (mSectionAdapter != null
						&& mSectionAdapter.getItem(position) instanceof SectionListItem) {
					SectionListItem item = (SectionListItem) mSectionAdapter.getItem(position);
					changeValue(item.option);
					mDialog.dismiss();
				}
			}
		});

		// Runs whether the dialog closes after a selection or is dismissed another way. Clearing
		// the text also fires the filter watcher with an empty string, so the full list shows the
		// next time the dialog opens.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				etSearchFilter.setText("");
				if (mBBFocusChangeListener != null) {
					mBBFocusChangeListener.onFocusChange(BBSpinnerDialog.this, false);
				}
			}
		});
	}

	/**
	 * Sends the option's index in the Component's option list as "position". indexOf matches with
	 * equals, so an option not in the list gives -1. Example: picking the third option sends
	 * position 2 to every ON_ITEM_SELECTED observer.
	 */
	public void changeValue(Option option) {
		tvList.setText(option.getText());
		mComponent.setValue(option.getValue());
		Bundle extra = new Bundle();
		extra.putInt("position", mComponent.getOptions().indexOf(option));

		this.notifyAll(BBSpinnerDialog.this, BBEventType.ON_ITEM_SELECTED, extra);
	}
	
	/**
	 * Changes only the Component's value: the label is not updated and no observer is notified.
	 */
	public void setValue(String value) {
		mComponent.setValue(value);
	}
	
	/**
	 * Updates the label and value and marks the Component selected, but unlike changeValue it
	 * notifies no observers and sends no position.
	 */
	public void updateValue(Option option){
		tvList.setText(option.getText());
		mComponent.setValue(option.getValue());
		mComponent.setSelected(true);
	}

	/**
	 * Change the value of spinner with the entered option.<br>
	 * If the option informed is not present in current spinner, the first option of spinner is used
	 * when it has a non-empty text.<br>
	 * If the spinner has no options, the label is cleared.
	 * @param replacedOption the option to be selected.
	 */
	public void reset(Option replacedOption) {
		// Every branch that selects an option goes through changeValue, so a reset also fires
		// ON_ITEM_SELECTED. If the option is missing and the first option's text is empty, nothing
		// changes and the label keeps its old text.
		if(mComponent.getOptions() == null || mComponent.getOptions().isEmpty()){
			tvList.setText("");
		}
		else if(replacedOption != null && mComponent.getOptions().contains(replacedOption)){
			changeValue(replacedOption);
		}else if(mComponent.getOptions().get(0) != null
				&& mComponent.getOptions().get(0).getText() != null
				&& !mComponent.getOptions().get(0).getText().isEmpty()){
			changeValue(mComponent.getOptions().get(0));
		}
	}

	/**
	 * Wraps the parent's state in a Bundle under "instanceState" and stores the label beside it
	 * under "label".
	 */
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putParcelable("instanceState", parcelable);
		bundle.putCharSequence("label", tvList.getText());
		return bundle;
	}

	/**
	 * A Bundle is unwrapped so the parent gets back exactly the state it saved; any other
	 * Parcelable goes to the parent unchanged. tvList must already exist, so buildDialog has to
	 * run before a restore.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		Parcelable parcelable = state;
		if(state instanceof Bundle){
			Bundle bundle = (Bundle)state;
			parcelable = bundle.getParcelable("instanceState");
			CharSequence labelText = bundle.getCharSequence("label");
			tvList.setText(labelText);
		}
		super.onRestoreInstanceState(parcelable);
	}
	
	public Validation getValidation() {
		return mValidation;
	}
	public void setValidation(Validation mandatory) {
		this.mValidation = mandatory;
	}
	public Component getComponent() {
		return mComponent;
	}
	public void setComponent(Component component) {
		this.mComponent = component;
	}
	public boolean hasName() {
		return getComponent() != null && !StringUtil.isEmptyString(getComponent().getName()) ? true : false;
	}
	public boolean hashEvent() {
		return mComponent.getEvents() != null && mComponent.getEvents().size() > 0 ? true : false;
	}
	public List<Event> getEvents() {
		return mComponent.getEvents();
	}
	/**
	 * Same registry rules as BBSpinner, except that no platform listener is installed, because
	 * selections reach observers through changeValue.
	 */
	public void addObserver(BBObserver observer) {
		try {
			if(!mObservers.containsKey(observer.registerTo())){
				mObservers.put(observer.registerTo(), new ArrayList<>());
			}
			if (!mHasOnItemSelectedListener && observer.registerTo().equals(BBEventType.ON_ITEM_SELECTED)) {
				mHasOnItemSelectedListener = true;
			}
			mObservers.get(observer.registerTo()).add(observer);
		} catch (Exception e) {
			BBLog.d(TAG, ""+e.getMessage());
		}
	}
	/**
	 * Drops only the first matching entry; exceptions are caught and logged.
	 */
	public void removeObserver(BBObserver observer) {
		try {
			if(mObservers.containsKey(observer.registerTo())){
				mObservers.get(observer.registerTo()).remove(observer);
			}
		} catch (Exception e) {
			BBLog.d(TAG, ""+e.getMessage());
		}
	}
	/**
	 * Iterates the live list, so observers must not register or remove same-type observers during
	 * update.
	 */
	public void notifyAll(View component, BBEventType eventType, Bundle bundle) {
		List<BBObserver> observers = mObservers.get(eventType);
		if(observers != null){
			for (BBObserver observer : observers) {
				observer.update(component, bundle);
			}
		}
	}
	public String getName() {
		return hasName() ? getComponent().getName() : null;
	}
	public String getValue() {
		return hasName() ? getComponent().getValue() : null;
	}
    public void setSegmented(boolean segmented) {
        mSegmented = segmented;
    }

    public boolean isSegmented () {
        return mSegmented;
    }
	
	/**
	 * Requires buildDialog to have run, since it uses listView and etSearchFilter. A filter
	 * watcher is added only when the linked adapter is Filterable. Each call adds another watcher,
	 * and each watcher reads mSectionAdapter when the text changes, so they all filter the adapter
	 * set most recently.
	 */
	public void setAdapter(SectionListAdapter adapter){
		listView.setAdapter(adapter);
		mSectionAdapter = adapter;
		if(mSectionAdapter.getLinkedAdapter() instanceof Filterable){
			etSearchFilter.addTextChangedListener(new TextWatcher() {
				// Filters on every keystroke using the whole current text, so deleting characters
				// widens the results again.
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					((Filterable) mSectionAdapter.getLinkedAdapter()).getFilter().filter(s.toString());
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}
	}

	/**
	 * The field is stored before the listener is called, so the callback can read the new value
	 * through getDataSource.
	 */
	public void setDataSource(String dataSource) {
		mDataSource = dataSource;
		if (mDataSourceChangeListener != null) {
			mDataSourceChangeListener.onDataSourceChange(dataSource);
		}
		
	}

	public String getDataSource() {
		return mDataSource;
	}

	public void setDataSourceChangeListener(BBEventDataSourceChangeListener eventDataSourceChangeListener) {
		mDataSourceChangeListener = eventDataSourceChangeListener;
	}

	@Override
	public void setErrorView(BBErrorView errorView) {
		mErrorView = errorView;
	}

	@Override
	public BBErrorView getErrorView() {
		return mErrorView;
	}

	/**
	 * The validator is only stored here; the dismiss listener in prepareDialog calls it with
	 * hasFocus false when the dialog closes.
	 */
	@Override
	public void setBBOnFocusChangeListener(BBFocusChangeValidator validator) {
		mBBFocusChangeListener = validator;
	}
}
