/*
 * A dialog that lists receipt actions built from two parallel resource arrays, one of texts and
 * one of drawables. Tapping row 0 hands a ShareFileStrategy and the file key to the listener,
 * tapping row 1 hands over a SaveFileStrategy, and any other row does nothing. On start the
 * window's dim is zeroed, the instance is retained and the fragment registers with the listener
 * for later dismissal; on pause it dismisses itself. The no-argument constructor leaves the
 * listener null, so in that case clicks are ignored.
 */
package br.com.bb.android.app.protocol.receipt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;

import br.com.bb.android.protocols.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptShareDialogFragment extends AbstractReceiptShareDialogFragment{
	public static final String TAG = "ReceiptShareDialogFragment";
	public static final String CHANNEL_ID = "channel.recipet.id";
	private OnShareItemSelectedListener mListener;
	private String mFileKey;
	private Context mContext;

	/**
	 * The listener receives both the selected strategy and the fileKey stored here.
	 */
	public ReceiptShareDialogFragment(OnShareItemSelectedListener mListener, String fileKey, Context mContext) {
		this.mListener = mListener;
		this.mFileKey = fileKey;
		this.mContext = mContext;
		new NotificationCompat.Builder(getContext());
	}

	public ReceiptShareDialogFragment() {
		
	}


	@Override
	public void onStart() {
		Window mWindow = getDialog().getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		// A dim amount of 0 with FLAG_DIM_BEHIND set leaves the activity behind the dialog
		// undarkened.
		mParams.dimAmount = 0.0f;
		mParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		mWindow.setAttributes(mParams);
		setRetainInstance(true);

		if(mListener != null) {
			// The listener collects this fragment so that it can dismiss it later.
			mListener.addFragmentToDismiss(this);
		}
		
		super.onStart();
	}
	
	@Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
	
	@Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the host pauses, so it never outlives the visible
        // screen.
        this.dismiss();
    }
	
	  /**
	   * Implemented by the host: it gets the fragment to dismiss and the strategy chosen for the
	   * given file key.
	   */
	  public interface OnShareItemSelectedListener {
	        public void addFragmentToDismiss(DialogFragment mFragment);
	        
		public void onStrategySelected(
			final FileActionStrategy targetFileActionStrategy,
			String fileKey);
	  }


	@Override
    public void onSaveInstanceState(Bundle outState) {
    }

	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity() );
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		View view = getActivity().getLayoutInflater().inflate(br.com.bb.android.protocols.R.layout.receipt_share_list, null);
		ListView listview = (ListView) view.findViewById(R.id.receipt_list);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(mListener == null) {
					return;
				}
				/**
				 * Strategy pattern!!
				 * Sweet right ???
				 */
				executeShareStrategy(new ShareFileStrategy(), position, 0);
				
				/**
				 * Caso seja o Save File Strategy
				 */
				executeShareStrategy(new SaveFileStrategy(), position, 1);
			}

			private void executeShareStrategy(
					FileActionStrategy targetFileActionStrategy,
					int position,
					int targetPosition) {
				// Position 0 maps to sharing and position 1 to saving, so reordering the resource
				// arrays changes which action each row runs.
				if(position != targetPosition) {
							return;
					}
					
					mListener.onStrategySelected(targetFileActionStrategy,  mFileKey);
			}
		});

        builder.setTitle(br.com.bb.android.app.R.string.protocols_select);
        
        TypedArray modeOptionListTextArray =
                    getResources().obtainTypedArray(br.com.bb.android.app.R.array.receipt_text_values);
        
        TypedArray modeOptionListDrawableArray =
                getResources().obtainTypedArray(br.com.bb.android.app.R.array.receipt_drawable_values);
        
        List<String> modeOptionListStringArrayList = new ArrayList<String>();
        List<Drawable> modeOptionListDrawableArrayList = new ArrayList<Drawable>();
        
        // The two arrays are read separately, and getView indexes the drawable list by the text
        // row's position, so the drawable array needs at least as many entries as the text array.
        for (int i=0 ; i<modeOptionListTextArray.length(); i++) {
        	modeOptionListStringArrayList.add(modeOptionListTextArray.getString(i));
        }
        
        for (int i=0 ; i<modeOptionListDrawableArray.length(); i++) {
        	modeOptionListDrawableArrayList.add(modeOptionListDrawableArray.getDrawable(i));
        }
        
        // The values are copied into lists first, because a recycled TypedArray must no longer be
        // read.
        modeOptionListTextArray.recycle();
        modeOptionListDrawableArray.recycle();
        
        ShareReceiptOptionsAdapter optionsAdapter = new ShareReceiptOptionsAdapter(
        		getActivity(), modeOptionListStringArrayList, modeOptionListDrawableArrayList);
        
        listview.setAdapter(optionsAdapter);

        builder.setView(view);
		return builder.create();
	}
	
	private class ShareReceiptOptionsAdapter extends ArrayAdapter<String> {
		
		private final List<String> mOptionStringsArrayList;
		private final List<Drawable> mOptionsDrawablesArrayList;
		
		public ShareReceiptOptionsAdapter(Context context, 
				List<String> optionsStringsArrayList, List<Drawable> optionsDrawablesArrayList) {
			super(context, R.layout.share_receipt_option, optionsStringsArrayList);
			
			if(optionsDrawablesArrayList == null || optionsDrawablesArrayList == null) {
				throw new IllegalArgumentException("Neither OptionsStringsArrayList nor optionsDrawablesArrayList can be null.");
			}
			
			mOptionStringsArrayList = optionsStringsArrayList;
			mOptionsDrawablesArrayList = optionsDrawablesArrayList;
		}
		
		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each row is inflated fresh and convertView is ignored; the layout's root has to be a
			// TextView for this cast to work.
			TextView rowView = (TextView) inflater.inflate(R.layout.share_receipt_option, parent, false);
		
		    // The option's drawable is placed to the left of its text.
		    rowView.setCompoundDrawablesWithIntrinsicBounds(
		    		mOptionsDrawablesArrayList.get(position), null, null, null);
		    rowView.setText(mOptionStringsArrayList.get(position));
		 
		    return rowView;
		 }
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	

}
