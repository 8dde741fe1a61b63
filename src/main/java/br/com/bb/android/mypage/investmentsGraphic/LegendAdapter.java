/*
 * Builds the legend rows for the investments graphic, one per item, each with a color swatch
 * tinted with the item's color and a label showing its name. The adapter keeps the same list it
 * hands to its parent class, and both the item count and the row contents are read from that list.
 */
package br.com.bb.android.mypage.investmentsGraphic;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.mypage.R;
import br.com.bb.android.mypage.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Adapter dos items da legenda do {@link InvestmentsGraphicController}
 *
 */
public class LegendAdapter extends ArrayAdapter<InvestmentsGraphicItem> {
	
	private List<InvestmentsGraphicItem> mInvestmentsGraphicItems = new ArrayList<InvestmentsGraphicItem>();

	public LegendAdapter(Context context, int resource, List<InvestmentsGraphicItem> pItems) {
		super(context, resource, pItems);
		this.mInvestmentsGraphicItems = pItems;
	}

    /**
     * Abstração no resource para view do item da legenda
     */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		if (rowView != null) {
		    // The tag is the Integer set when the row was inflated, so a recycled row made for
		    // another position is thrown away. A row already tagged with this position is returned
		    // as it is, with no rebinding.
		    if (!((LinearLayout)rowView).getTag().equals(position)) {
		        rowView = null;
		    }
		}
		
	    if (rowView == null) {
	    	InvestmentsGraphicItem item = mInvestmentsGraphicItems.get(position);
	    	
			LayoutInflater inflater = LayoutInflater.from(getContext());
			rowView = (LinearLayout) inflater.inflate(R.layout.legend, parent, false);

			rowView.setTag(Integer.valueOf(position));

			// COR
			View legendColorView = rowView.findViewById(R.id.legendColorView);
			// The tint is applied only when the swatch has a background. SRC_IN keeps the
			// drawable's shape but paints it in the item's color.
			if (legendColorView.getBackground() != null) {
				Drawable background = legendColorView.getBackground();
				background.setColorFilter(new PorterDuffColorFilter(Utils.parseColorFromString(getContext(), item.getColor()), PorterDuff.Mode.SRC_IN));
			}

			// NOME DO PRODUTO
			TextView description = (TextView) rowView.findViewById(R.id.legendDescription);
			description.setTypeface(Utils.getTypeFace(getContext()));
			description.setTextSize(TypedValue.COMPLEX_UNIT_SP, Utils.pixelsToSp(getContext(), 12));

			description.setText(item.getName());
	    }
		
		return rowView;
	}

	
	@Override
	public int getCount() {
		return mInvestmentsGraphicItems.size();
	}
}
