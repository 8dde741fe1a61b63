/*
 * Shows a promotional image chosen by the client's account segment, which is read from the
 * fragment arguments.
 */
package br.com.bb.android.app.side;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.segmentation.client.EAccountSegment;

public class BBPromoImageFragment extends BaseFragment {
	
	public static final String TAG = BBPromoImageFragment.class.getName();
	
	private EAccountSegment mSegmentedClient;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bb_promo_image_fragment, container, false);
		// The segment code comes from the "segmentedClient" argument and defaults to 0 when the
		// key is absent; getArguments() must be non-null here, or onCreateView throws.
		ImageView idLoginImgMarketImage = (ImageView) view.findViewById(R.id.idLogin_imgMarketImage);
		
		// Seta a imagem segundo o segmento do cliente
		mSegmentedClient = EAccountSegment.get(getArguments().getInt("segmentedClient", 0));
		
		// ESTILO and PRIVATE each get their own drawable; any other segment keeps whatever the
		// inflated layout shows.
		switch (mSegmentedClient) {
		case ESTILO:
			idLoginImgMarketImage.setImageDrawable(getActivity().getResources().getDrawable(br.com.bb.android.accountmanager.R.drawable.bg_promocao_e));
			break;
		case PRIVATE:
			idLoginImgMarketImage.setImageDrawable(getActivity().getResources().getDrawable(br.com.bb.android.accountmanager.R.drawable.bg_promocao_p));
			break;
		default:
			break;
		}
		
		return view;
		
	}
}
