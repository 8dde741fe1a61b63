/*
 * Renders each PhoneList as one section row: a phone icon, the section title, and a nested
 * vertical run of phone rows built from that section's phones. The whole section, phones included,
 * is inflated again on every getView call. Observers are ignored, so changes to mPhones appear
 * only when the list asks for views again.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.utils.GraphicsUtil;

import java.util.ArrayList;

public class PhoneSectionAdapter implements ListAdapter {
	
	public ArrayList<PhoneList> mPhones;
	public Context mContext;
	public View.OnClickListener mPhoneOnClickListener;
	
	
	public PhoneSectionAdapter(Context context, ArrayList<PhoneList> phone, View.OnClickListener phoneOnClickListener) {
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
		
		// No item object or stable id is exposed, so data reaches the user only through the
		// rendered rows.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view;
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		view = inflater.inflate(R.layout.phone_section_row, parent, false);
		
		ImageView imageView =  (ImageView) view.findViewById(R.id.phone_img);
		// Hands the icon's drawable to GraphicsUtil together with a color resource id.
		GraphicsUtil.changeImageColor( imageView.getDrawable(), R.color.bb_blue_color);
		
		TextView sectionTitle = (TextView) view.findViewById(R.id.id_phonesection_title);
		sectionTitle.setText(mPhones.get(position).getTitle());
	
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.id_phonelist_content);
		// Each phone in the section adds one phone_list_row to the content layout. For a section
		// of 3 phones, the section row holds 3 child rows in list order.
		for (SegmentedPhone phone  : mPhones.get(position).getPhoneList()) {
			View viewPhoneList =  inflater.inflate(R.layout.phone_list_row, parent, false);
		
			TextView text = (TextView) viewPhoneList.findViewById(R.id.id_phonelist_title);
			text.setText(phone.getPhoneTitle());
			
			TextView textNumber = (TextView) viewPhoneList.findViewById(R.id.id_phonelist_number);
			textNumber.setText(phone.getPhoneNumber());
			
			// With a null listener, the phone rows get no click handler.
			if( mPhoneOnClickListener != null ){
				viewPhoneList.setOnClickListener( mPhoneOnClickListener );
			}
			
			linearLayout.addView(viewPhoneList);
		}
		

		
		return view;
	}
	

	@Override
	public int getItemViewType(int position) {

		return 0;
	}
	
	@Override
	public int getCount() {

		// One row per section. A null mPhones throws here.
		return mPhones.size();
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

	@Override
	public boolean isEnabled(int position) {
		// Section rows report as disabled, so clicks come only from the listeners on the nested
		// phone rows.
		return false;
	}
	
	
}
