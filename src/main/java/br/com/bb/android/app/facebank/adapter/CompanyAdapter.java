/*
 * Adapts a list of receipts to list rows. Each row is a CompanyItem built from the receipt at its
 * position and tagged with that position. A tap looks the receipt up again by that tag and hands
 * its action, with the stored ActionCallback, to an OnLayoutItemClickListener.
 */
package br.com.bb.android.app.facebank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import br.com.bb.android.app.facebank.tab.content.CompanyItem;
import br.com.bb.android.app.parser.facebank.BBFacebankReceipt;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.protocol.ActionCallback;

import java.util.List;

public class CompanyAdapter extends ArrayAdapter<BBFacebankReceipt> {
	private List<BBFacebankReceipt>						mListReceipt;
	protected ActionCallback							mActionCallback;

	public CompanyAdapter(final Context context, final int textViewResourceId,
			final List<BBFacebankReceipt> objects,
			final ActionCallback actionCallback) {
		super(context, textViewResourceId, objects);
		mListReceipt = objects;
		mActionCallback = actionCallback;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		CompanyItem item = (CompanyItem) convertView;
		BBFacebankReceipt receipt = mListReceipt.get(position);
		
		// A recycled row is reused only when its tag equals this position (the int is boxed before
		// equals). A row built for any other position is discarded and rebuilt, since its content
		// is fixed when it is constructed.
		if (item != null)
			if (!item.getTag().equals(position))
				item = null;
		if (item == null) {
			item = new CompanyItem(getContext(), receipt, parent);
			item.setOrientation(LinearLayout.VERTICAL);
			item.setTag(Integer.valueOf(position));
			item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					BBFacebankReceipt receipt = mListReceipt.get((Integer) v.getTag());
					OnLayoutItemClickListener.BUILDER.withAction(receipt.getAction()).withCallbackRenderer(mActionCallback).build().onClick(v);			
				}
			});
			
		}

		return item;
	}

	@Override
	public int getCount() {
		return mListReceipt.size();
	}
	


}
