/*
 * Draws one AppsContainerPage as a grid of rows with four cells each, from a page, a click
 * listener and an icon-segmentation helper handed over by newInstance. When the system recreates
 * the fragment, onCreate reads the page back from the saved Bundle, applies the saved account
 * segment again and takes the listener from the host activity. onCreateView inflates one row
 * layout for each PageRow. For each row it registers the icon containers with the segmentation
 * helper, hides empty cells, and fills in icons, names and click handlers. It then splits the
 * activity's height between the account and apps containers by row count. onResume runs after
 * onCreateView and asks the helper to segment the icon containers that were registered.
 */
package br.com.bb.android.app.appscontainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppsContainerPage.PageRow;
import br.com.bb.android.app.appscontainer.AppsContainerPage.RowColumn;
import br.com.bb.android.app.appscontainer.smartphone.ContainerIconsSegmentationHandlerSmartphone;
import br.com.bb.segmentation.ContainerIconSegmentation;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.List;

public class AppsContainerFragment extends BaseFragment {
	/**
	 * Bundle key under which onSaveInstanceState stores the page as a Parcelable and onCreate
	 * looks for it.
	 */
	public static final String TAG = "AppsContainerFragment";
	/**
	 * Plain reference that is not saved; when newInstance did not supply it, or after recreation,
	 * getContainerIconsSegmentation builds a smartphone handler in its place.
	 */
	private ContainerIconSegmentation mContainerIconsSegmentation;
	private OnAppClickedListener mOnAppClickedListener;
	/**
	 * Bundle key for the segment's integer type code, which EAccountSegment.get turns back into a
	 * segment.
	 */
	private String CLIENT_SEGMENT_TAG = "client_segment_tag";
	/**
	 * Must be set before onCreateView reads its rows, either by newInstance or by the restore in
	 * onCreate.
	 */
	private AppsContainerPage mAppsContainerPage = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		//necessário para recuperar dados salvos
		if (savedInstanceState != null && savedInstanceState.containsKey(AppsContainerFragment.TAG)) {
			//recupera o objeto salvo
			this.mAppsContainerPage = (AppsContainerPage) savedInstanceState.getParcelable(AppsContainerFragment.TAG);
			
			// Reached only when the page key was saved; the segment is applied again only if its
			// code was saved as well, and the call goes through the lazy getter, which may build a
			// new handler.
			if (savedInstanceState.containsKey(CLIENT_SEGMENT_TAG)) {
				getContainerIconsSegmentation().onSegmentationChanged(EAccountSegment.get(savedInstanceState.getInt(CLIENT_SEGMENT_TAG)));
			}
			
			//trata o listener
			if (this.getActivity() != null && this.getActivity() instanceof OnAppClickedListener) {
				// The listener given to newInstance does not survive recreation, so it is taken
				// from the host activity; if the activity does not implement OnAppClickedListener,
				// the field stays null and that null is passed to every click handler.
				this.mOnAppClickedListener = (OnAppClickedListener) this.getActivity();
			}
		}
	}  

	/**
	 * The only place that sets the listener and the segmentation helper directly; of the three
	 * values, only the page is later written to the saved state.
	 */
	public static AppsContainerFragment newInstance(AppsContainerPage pAppsContainerPage, OnAppClickedListener pListener, ContainerIconSegmentation pContainerIconsSegmentation) {

		AppsContainerFragment lAppsContainerFragment = new AppsContainerFragment();
		lAppsContainerFragment.mAppsContainerPage = pAppsContainerPage;
		lAppsContainerFragment.mOnAppClickedListener = pListener;
		lAppsContainerFragment.mContainerIconsSegmentation = pContainerIconsSegmentation;
		return lAppsContainerFragment;
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no parent; each row is inflated the same way and added to this page layout
		// with addView.
		LinearLayout lLinearLayoutPage = (LinearLayout) pInflater.inflate(R.layout.fragment_apps_container_page, null);

		List<AppsContainerPage.PageRow> lPageRows = this.mAppsContainerPage.getPageRows(); 

		// Each step below works on the newly inflated row and passes the view ids of its four
		// columns, C1 to C4.
		for (PageRow lPageRow : lPageRows) {

			LinearLayout lLinearLayoutRow = (LinearLayout) pInflater.inflate(R.layout.fragment_apps_container_page_row, null);

			//trata os backgrounds dos icones
			this.handleIconBackground(lLinearLayoutRow);
			//trata as visibilidades dos icones
			this.handleVisibility(lLinearLayoutRow, lPageRow);
			//trata os icones
			this.handleIcons(lLinearLayoutRow, lPageRow);
			//trata os nomes dos icones
			this.handleIconNames(lLinearLayoutRow, lPageRow);
			//trata os click listeners
			this.handleOnClickListeners(lLinearLayoutRow, lPageRow);
			//adiciona a linha a pagina 
			lLinearLayoutPage.addView(lLinearLayoutRow);
		}
		//aplicando o manejo do tamanho do container de aplicativos
		this.handleLoginScreenPercentage(this.mAppsContainerPage.getPageRows().size(), R.id.rlAccountContainer, R.id.rlAppsContainer);
		return lLinearLayoutPage;
	}  

	/**
	 * Segments the icons before the superclass resume; by now onCreateView has registered this
	 * page's icon containers with the helper.
	 */
	@Override
	public void onResume() {
		//segmentacao
		this.getContainerIconsSegmentation().doSegmentIcons();

		super.onResume();
	}

	/**
	 * Creates a smartphone handler from the host activity, cast to BaseActivity, only when no
	 * helper exists yet; later calls reuse that same instance.
	 */
	private ContainerIconSegmentation getContainerIconsSegmentation() {

		if (this.mContainerIconsSegmentation == null) {
			this.mContainerIconsSegmentation = new ContainerIconsSegmentationHandlerSmartphone((BaseActivity) this.getActivity());
		}
		return this.mContainerIconsSegmentation;
	}

	/**
	 * Splits the height between the account and apps containers with LinearLayout weights: one row
	 * gives 2 and 1, so the account container takes 2/3 of the height, and more rows give 0.55 and
	 * 0.45. Nothing changes when either container is missing from the activity.
	 */
	private void handleLoginScreenPercentage(int pQtdeRows, int pIdRelativeLayoutContainerConta, int pIdRelativeLayoutContainerApps) {

		RelativeLayout lRelativeLayoutContainerConta = (RelativeLayout) this.getActivity().findViewById(pIdRelativeLayoutContainerConta);
		RelativeLayout lRelativeLayoutContainerApps = (RelativeLayout) this.getActivity().findViewById(pIdRelativeLayoutContainerApps);

		if (lRelativeLayoutContainerConta != null && lRelativeLayoutContainerApps != null) {

			// These casts need both containers to sit in a LinearLayout, because their params are
			// read as LinearLayout.LayoutParams.
			LayoutParams lLayoutParamsContainerConta = (LayoutParams) lRelativeLayoutContainerConta.getLayoutParams();
			LayoutParams lLayoutParamsContainerApps = (LayoutParams) lRelativeLayoutContainerApps.getLayoutParams();

			//com uma linha o container de conta ocupa 2/3 da altura; caso contrario, 55/45
			if (pQtdeRows == 1) {

				lLayoutParamsContainerConta.weight = 2f;
				lLayoutParamsContainerApps.weight = 1f;
			}
			else {

				//setado fixo 55/45 (de 100)
				lLayoutParamsContainerConta.weight = 0.55f;
				lLayoutParamsContainerApps.weight = 0.45f;
			}

			// A height of zero lets the weights alone decide how the space is shared along a
			// vertical LinearLayout.
			lLayoutParamsContainerConta.height = 0;
			lLayoutParamsContainerApps.height = 0;

			//seta os valores  de altura
			lRelativeLayoutContainerConta.setLayoutParams(lLayoutParamsContainerConta);
			// The params are set again so that the new weights take effect in a new layout pass.
			lRelativeLayoutContainerApps.setLayoutParams(lLayoutParamsContainerApps);
		}
	}

	private void handleIconBackground(LinearLayout pLinearLayoutRow) {

		//referencia icones para receberem o background
		if (this.getContainerIconsSegmentation() != null) {
			this.handleIconBackground(pLinearLayoutRow, 
					R.id.llItemContainerAppIconC1,
					R.id.llItemContainerAppIconC2,
					R.id.llItemContainerAppIconC3, 
					R.id.llItemContainerAppIconC4);
		}
	}

	private void handleVisibility(LinearLayout pLinearLayoutRow, PageRow pPageRow) {

		this.handleVisibility(pLinearLayoutRow, pPageRow, 
				R.id.llItemContainerC1, 
				R.id.llItemContainerC2, 
				R.id.llItemContainerC3, 
				R.id.llItemContainerC4);
	}

	private void handleIconNames(LinearLayout pLinearLayoutRow, PageRow pPageRow) {

		this.handleIconNames(pLinearLayoutRow, pPageRow, 
				R.id.twAppNameC1,
				R.id.twAppNameC2,
				R.id.twAppNameC3, 
				R.id.twAppNameC4);
	}

	private void handleIcons(LinearLayout pLinearLayoutRow, PageRow pPageRow) {

		this.handleIcons(pLinearLayoutRow, pPageRow, 
				R.id.iwAppIconC1,
				R.id.iwAppIconC2, 
				R.id.iwAppIconC3, 
				R.id.iwAppIconC4);
	}

	private void handleOnClickListeners(LinearLayout pLinearLayoutRow, PageRow pPageRow) {

		this.handleOnClickListeners(pLinearLayoutRow, pPageRow, 
				R.id.iwAppIconC1,
				R.id.iwAppIconC2,
				R.id.iwAppIconC3, 
				R.id.iwAppIconC4);
	}

	/**
	 * Registers all four icon containers of the row with the segmentation helper, empty cells
	 * included, because this runs before handleVisibility hides any of them.
	 */
	private void handleIconBackground(LinearLayout pLinearLayoutRow, int pColumn_1_IconContainerViewId, int pColumn_2_IconContainerViewId, int pColumn_3_IconContainerViewId, int pColumn_4_IconContainerViewId) {

		this.getContainerIconsSegmentation().addIconContainer((LinearLayout) pLinearLayoutRow.findViewById(pColumn_1_IconContainerViewId));
		this.getContainerIconsSegmentation().addIconContainer((LinearLayout) pLinearLayoutRow.findViewById(pColumn_2_IconContainerViewId));
		this.getContainerIconsSegmentation().addIconContainer((LinearLayout) pLinearLayoutRow.findViewById(pColumn_3_IconContainerViewId));
		this.getContainerIconsSegmentation().addIconContainer((LinearLayout) pLinearLayoutRow.findViewById(pColumn_4_IconContainerViewId));
	}

	/**
	 * Hides a column's container when its cell is missing or holds AppIdentifier.NONE. INVISIBLE
	 * keeps the slot's space, so a row with two apps still lines up with full four-column rows.
	 */
	private void handleVisibility(LinearLayout pLinearLayoutRow, PageRow pPageRow, int pColumn_1_ContainerViewId, int pColumn_2_ContainerViewId, int pColumn_3_ContainerViewId, int pColumn_4_ContainerViewId) {

		if (pPageRow.getRowColumnFour() == null || pPageRow.getRowColumnFour().getAppIdentifier() == AppIdentifier.NONE) {
			this.handleVisibility(pLinearLayoutRow, pColumn_4_ContainerViewId);
		}

		if (pPageRow.getRowColumnThree() == null || pPageRow.getRowColumnThree().getAppIdentifier() == AppIdentifier.NONE) {
			this.handleVisibility(pLinearLayoutRow, pColumn_3_ContainerViewId);
		}

		if (pPageRow.getRowColumnTwo() == null || pPageRow.getRowColumnTwo().getAppIdentifier() == AppIdentifier.NONE) {
			this.handleVisibility(pLinearLayoutRow, pColumn_2_ContainerViewId);
		}

		if (pPageRow.getRowColumnOne() == null || pPageRow.getRowColumnOne().getAppIdentifier() == AppIdentifier.NONE) {
			this.handleVisibility(pLinearLayoutRow, pColumn_1_ContainerViewId);
		}
	}  

	private void handleVisibility(LinearLayout pLinearLayoutRow, int pViewId) {
		pLinearLayoutRow.findViewById(pViewId).setVisibility(View.INVISIBLE);
	}  

	/**
	 * Sets a name only where the cell exists and has a non-zero string resource id; otherwise the
	 * text view stays as it was inflated.
	 */
	private void handleIconNames(LinearLayout pLinearLayout, PageRow pPageRow, int pColumn_1_ViewId, int pColumn_2_ViewId, int pColumn_3_ViewId, int pColumn_4_ViewId) {

		if (pPageRow != null) {

			if (pPageRow.getRowColumnFour() != null && pPageRow.getRowColumnFour().getAppNameRefId() != 0) {
				this.handleText(pLinearLayout, pColumn_4_ViewId, pPageRow.getRowColumnFour().getAppNameRefId());
			}

			if (pPageRow.getRowColumnThree() != null && pPageRow.getRowColumnThree().getAppNameRefId() != 0) {
				this.handleText(pLinearLayout, pColumn_3_ViewId, pPageRow.getRowColumnThree().getAppNameRefId());
			}

			if (pPageRow.getRowColumnTwo() != null && pPageRow.getRowColumnTwo().getAppNameRefId() != 0) {
				this.handleText(pLinearLayout, pColumn_2_ViewId, pPageRow.getRowColumnTwo().getAppNameRefId());
			}

			if (pPageRow.getRowColumnOne() != null && pPageRow.getRowColumnOne().getAppNameRefId() != 0) {
				this.handleText(pLinearLayout, pColumn_1_ViewId, pPageRow.getRowColumnOne().getAppNameRefId());
			}
		}
	}

	/**
	 * Sets an icon only where the cell exists and has a non-zero drawable id; otherwise the image
	 * view stays as it was inflated.
	 */
	private void handleIcons(LinearLayout pLinearLayout, PageRow pPageRow, int pColumn_1_ViewId, int pColumn_2_ViewId, int pColumn_3_ViewId, int pColumn_4_ViewId) {

		if (pPageRow != null) {

			if (pPageRow.getRowColumnFour() != null && pPageRow.getRowColumnFour().getIconRef() != 0) {
				this.handleIcon(pLinearLayout, pColumn_4_ViewId, pPageRow.getRowColumnFour().getIconRef());
			}

			if (pPageRow.getRowColumnThree() != null && pPageRow.getRowColumnThree().getIconRef() != 0) {
				this.handleIcon(pLinearLayout, pColumn_3_ViewId, pPageRow.getRowColumnThree().getIconRef());
			}

			if (pPageRow.getRowColumnTwo() != null && pPageRow.getRowColumnTwo().getIconRef() != 0) {
				this.handleIcon(pLinearLayout, pColumn_2_ViewId, pPageRow.getRowColumnTwo().getIconRef());
			}

			if (pPageRow.getRowColumnOne() != null && pPageRow.getRowColumnOne().getIconRef() != 0) {
				this.handleIcon(pLinearLayout, pColumn_1_ViewId, pPageRow.getRowColumnOne().getIconRef());
			}
		}
	}

	/**
	 * Attaches a handler to every non-null cell, including NONE cells that handleVisibility made
	 * invisible, using the listener this fragment holds at that moment.
	 */
	private void handleOnClickListeners(LinearLayout pLinearLayout, PageRow pPageRow, int pColumn_1_ViewId, int pColumn_2_ViewId, int pColumn_3_ViewId, int pColumn_4_ViewId) {

		if (pPageRow != null) {

			if (pPageRow.getRowColumnFour() != null) {
				this.handleOnClickListener(pLinearLayout, pColumn_4_ViewId, pPageRow.getRowColumnFour());
			}

			if (pPageRow.getRowColumnThree() != null) {
				this.handleOnClickListener(pLinearLayout, pColumn_3_ViewId, pPageRow.getRowColumnThree());
			}

			if (pPageRow.getRowColumnTwo() != null) {
				this.handleOnClickListener(pLinearLayout, pColumn_2_ViewId, pPageRow.getRowColumnTwo());
			}

			if (pPageRow.getRowColumnOne() != null) {
				this.handleOnClickListener(pLinearLayout, pColumn_1_ViewId, pPageRow.getRowColumnOne());
			}
		}
	}

	private void handleText(View pParentView, int pResViewId, int pResTxtValueId) {
		((TextView) pParentView.findViewById(pResViewId)).setText(pResTxtValueId);
	}

	private void handleIcon(View pParentView, int pResViewId, int pResIconId) {
		((ImageView) pParentView.findViewById(pResViewId)).setImageResource(pResIconId);
	}

	/**
	 * The handler goes on the icon's parent, cast to LinearLayout, so that the whole icon
	 * container takes the click; if the row has no view with that id, nothing is attached.
	 */
	private void handleOnClickListener(View pParentView, int pResViewId, RowColumn pRowColumn) {

		ImageView lIconView = (ImageView) pParentView.findViewById(pResViewId);

		if (lIconView != null) {

			LinearLayout lLinearLayoutParentIcon = (LinearLayout) lIconView.getParent();
			lLinearLayoutParentIcon.setOnClickListener(new OnClickListenerRowColumn(pRowColumn, this.mOnAppClickedListener));
		}
	}
	
	/**
	 * Saves only the two values onCreate reads back: the page as a Parcelable and the segment's
	 * type code; the listener and the helper are not kept.
	 */
	@Override
	public void onSaveInstanceState(Bundle pOutState) {
		//salva os atributos da classe para a pilha de execucao
		super.onSaveInstanceState(pOutState);
		pOutState.putParcelable(AppsContainerFragment.TAG, this.mAppsContainerPage);
		// Reading the segment goes through the lazy getter, so a handler is created here if none
		// existed yet.
		pOutState.putInt(CLIENT_SEGMENT_TAG, getContainerIconsSegmentation().getEAccountSegment().getTypeCode());
	}
}
