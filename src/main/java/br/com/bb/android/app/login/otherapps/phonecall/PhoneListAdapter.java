/*
 * Adapts the phones of one PhoneList into rows. For each position it inflates a phone_list_row,
 * fills in that phone's title and number, and attaches the shared click listener. Data is read
 * from the PhoneList on every call, and observer registration does nothing, so the adapter never
 * notifies the list of changes.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import br.com.bb.android.app.R;

public class PhoneListAdapter implements ListAdapter {
	
	private PhoneList mPhones;
	private Context mContext;
	private View.OnClickListener mPhoneOnClickListener;
	
	
	public PhoneListAdapter(Context context, PhoneList phone, View.OnClickListener phoneOnClickListener) {
		super();
		this.mPhones = phone;
		this.mContext = context;
		this.mPhoneOnClickListener = phoneOnClickListener;
	}
	

	@Override
	public void registerDataSetObserver(DataSetObserver observer) { }
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) { }
	
	@Override
	public Object getItem(int position) {
		
		// Positions index the list directly. A position outside 0 to size minus 1 throws
		// IndexOutOfBoundsException, and this method, getView and getCount all need a non-null
		// list.
		return mPhones.getPhoneList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		SegmentedPhone  phone = mPhones.getPhoneList().get(position);
		
		
		// A new row is inflated on every call, and convertView is not reused.
		view = inflater.inflate(R.layout.phone_list_row, parent, false);
		TextView text = (TextView) view.findViewById(R.id.id_phonelist_title);
		text.setText(phone.getPhoneTitle());

		
		TextView textNumber = (TextView) view.findViewById(R.id.id_phonelist_number);
		textNumber.setText(phone.getPhoneNumber());

		// Every row gets the same listener, so the listener has to tell rows apart from the
		// clicked view.
		view.setOnClickListener( mPhoneOnClickListener );
		
		return view;
	}
	

	@Override
	public int getItemViewType(int position) {

		return 0;
	}
	
	@Override
	public int getCount() {

		return mPhones.getPhoneList().size();
	}
	
	@Override
	public boolean isEmpty() {

		return false;
	}

	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Rows report as disabled, so list item clicks do not fire. Clicks reach only the listener set
	 * on each row view.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	
}
