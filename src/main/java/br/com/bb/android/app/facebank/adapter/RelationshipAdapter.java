/*
 * Builds each friend row in code as a RelativeLayout holding a circular photo, a nickname line, an
 * agency/contract line and a right-hand arrow icon. Sizes come from dp conversions and from the
 * parent's current width. A row is tagged with its position and reused only for that same
 * position. Its click handler reads the tag back to find the friend and passes the friend's
 * action, with the stored ActionCallback, to an OnLayoutItemClickListener. The circle's color is
 * picked from a fixed palette by position.
 */
package br.com.bb.android.app.facebank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.parser.facebank.Friend;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.GraphicsUtil;

import java.util.ArrayList;
import java.util.List;

public class RelationshipAdapter extends ArrayAdapter<Friend> {
	private List<Friend>								mFriends;
	/**
	 * Palette keyed 0 to 10, so getView can pick a color with position modulo its size.
	 */
	private SparseIntArray								mColors;
	protected ActionCallback							mActionCallback;

	public RelationshipAdapter(final Context context, final int textViewResourceId,
			final List<Friend> objects,
			final ActionCallback actionCallback) {
		super(context, textViewResourceId, objects);
		new ArrayList<View>();
		mFriends = objects;
		mColors = new SparseIntArray();
		mColors.put(0, Color.BLACK);
		mColors.put(1, Color.BLUE);
		mColors.put(2, Color.CYAN);
		mColors.put(3, Color.DKGRAY);
		mColors.put(4, Color.GRAY);
		mColors.put(5, Color.GREEN);
		mColors.put(6, Color.LTGRAY);
		mColors.put(7, Color.MAGENTA);
		mColors.put(8, Color.RED);
		mColors.put(9, Color.WHITE);
		mColors.put(10, Color.YELLOW);
		mActionCallback = actionCallback;
	}

	@Override
	public int getCount() {
		return mFriends.size();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
	    // Stays 0 on the reuse path. It is set to 23 dp in pixels only while a new row is built,
	    // where it serves as both the vertical padding and the text column's left margin.
	    int margemApelido = 0;
		RelativeLayout linearView = (RelativeLayout) convertView;
		try {
			Friend friendBean = mFriends.get(position);
			// Any recycled view from this adapter carries an Integer position tag; a mismatch
			// drops it so a fresh row is built for the current friend.
			if (linearView != null)
				if (!linearView.getTag().equals(position))
					linearView = null;
			if (linearView == null) {
				linearView = new RelativeLayout(getContext());
				linearView.setTag(Integer.valueOf(position));
				linearView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) UtilMetrics.convertDpToPixel(100, getContext())));

				// convertendo 23 dp para pixels, para fixar um padding fixo em todas as telas
				margemApelido = (int) UtilMetrics.convertDpToPixel(23, getContext());
				linearView.setPadding(0, margemApelido, 0, margemApelido);

				// With 11 colors, position 13 gives 13 % 11 = 2, the third entry, so colors repeat
				// every 11 rows.
				int colorNumber = position % mColors.size();
				BBCircleImageView bbImageView = new BBCircleImageView(getContext(), null, 0, mColors.get(colorNumber));
		
				// convertendo 54 dp para pixels, para fixar um tamanho fixo para todas as telas
				int size = (int) UtilMetrics.convertDpToPixel(54, getContext());
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				bbImageView.setImageDrawable(new BitmapDrawable(GraphicsUtil.convertBase64ToBitmapOrGetAvatar(getContext(), friendBean.getFotoEmBase64())));
				bbImageView.setLayoutParams(params);
				// Views get ids from their hash codes so the text views' RIGHT_OF and BELOW rules
				// can refer to them.
				bbImageView.setId(bbImageView.hashCode());

				ImageView imageView = new ImageView(getContext());
				// convertendo 12 dp para pixels, para fixar um tamanho fixo para todas as telas
				size = (int) UtilMetrics.convertDpToPixel(12, getContext());
				RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(size, size);
				layoutParamsIcon.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsIcon.addRule(RelativeLayout.CENTER_VERTICAL);
				// Horizontal margins are 4% of the parent's width on each side; if the parent has
				// not been laid out yet, its width reads as 0 and so do these margins.
				layoutParamsIcon.setMargins((int) (parent.getWidth() * 0.04), 0, (int) (parent.getWidth() * 0.04), 0);
				imageView.setLayoutParams(layoutParamsIcon);
				imageView.setBackgroundColor(Color.parseColor(getContext().getString(R.color.gray_color)));
				imageView.setImageDrawable(getContext().getResources().getDrawable(br.com.bb.android.R.drawable.ic_arrow));

				// calculando quantos espacos sobraram de contrato e ag col acima
				// para setar corretamente a largura em todos os devices
				int marginApelidoText = (int) (parent.getWidth() - (layoutParamsIcon.leftMargin + layoutParamsIcon.rightMargin + layoutParamsIcon.width + params.leftMargin + params.rightMargin + params.width + parent.getWidth() * 0.1f));

				TextView textViewLabel = new TextView(getContext());
				textViewLabel.setText(friendBean.getApelido());
				textViewLabel.setId(textViewLabel.hashCode());

				// convertendo 3 dp para pixels, para fixar um padding fixo em todas as telas
				int margin = (int) UtilMetrics.convertDpToPixel(3, getContext());
				RelativeLayout.LayoutParams layoutParamsLabel = new RelativeLayout.LayoutParams(marginApelidoText, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsLabel.addRule(RelativeLayout.RIGHT_OF, bbImageView.getId());
				layoutParamsLabel.leftMargin = margemApelido;
				layoutParamsLabel.topMargin = margin;
				layoutParamsLabel.bottomMargin = margin;
				textViewLabel.setLayoutParams(layoutParamsLabel);
		
				textViewLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				textViewLabel.setTypeface(FacebankFragment.sRobotoThin);		
				textViewLabel.setTextColor(Color.parseColor(getContext().getResources().getString(R.color.text_dark_gray_color)));
				textViewLabel.setId(textViewLabel.hashCode());

				RelativeLayout.LayoutParams layoutParamsDescription = new RelativeLayout.LayoutParams(marginApelidoText, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The description sits below the nickname and, like it, to the right of the
				// circle, with the same computed width and left margin.
				layoutParamsDescription.addRule(RelativeLayout.BELOW, textViewLabel.getId());
				layoutParamsDescription.addRule(RelativeLayout.RIGHT_OF, bbImageView.getId());
				layoutParamsDescription.leftMargin = margemApelido;
				layoutParamsDescription.topMargin = margin;
				TextView textViewDescription = new TextView(getContext());
				// Reads as the agency label, the origin agency, three spaces, the account label
				// and the origin contract number.
				textViewDescription.setText(getContext().getResources().getString(R.string.fb_ag) + " " + friendBean.getDependenciaOrigem() + "   " + getContext().getResources().getString(R.string.fb_cc) + " "  + friendBean.getNumeroContratoOrigem());
				textViewDescription.setLayoutParams(layoutParamsDescription);
				textViewDescription.setTypeface(FacebankFragment.sRobotoThin);
		
				
				textViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				textViewDescription.setTextColor(Color.parseColor(getContext().getResources().getString(R.color.text_gray_color)));
				textViewDescription.setId(textViewDescription.hashCode());

				linearView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(final View v) {
						Friend friend = mFriends.get((Integer) v.getTag());
						OnLayoutItemClickListener.BUILDER.withAction(friend.getAcao()).withCallbackRenderer(mActionCallback).build().onClick(v);			
					}
				});

				linearView.addView(bbImageView);
				linearView.addView(textViewLabel);
				linearView.addView(textViewDescription);
				linearView.addView(imageView);
			}

		} catch (Exception e) {
			// Any exception while building is logged and a garbage collection is requested. The
			// method then returns linearView as it stands, which may be a partly built row, the
			// recycled view or null.
			BBLog.e("RelationshipAdapter", "", e);
			System.gc();
		} 
		return linearView;
	}
}
