/*
 * Shows the user's company receipts as a tab. onCreateView builds a loading spinner, starts a
 * FaceBankService request and returns at once; the service later calls onFinishLoadFaceBankService
 * with the result. That callback posts its work to the UI thread. There, a company bean is
 * flattened into one receipt list and buildCompanyFragment swaps the spinner for a ListView backed
 * by CompanyAdapter, while a null result or a BBServerError removes the spinner and shows a toast.
 * While loading, the tab state is switched off through FacebankFragment.changeStateTab and
 * switched back on when one of these three outcomes runs.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FaceBankService;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.FragmentState;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.adapter.CompanyAdapter;
import br.com.bb.android.app.parser.facebank.BBFacebankCompany;
import br.com.bb.android.app.parser.facebank.BBFacebankReceipt;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.protocol.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public class CompanyContentFragment extends FacebankTabFragment implements
		OnFinishLoadFaceBankService {

	private ActionCallback		mActionCallback;
	private List<BBFacebankReceipt>	mListCompany;
	private LinearLayout		mContainerLayout;
	private LinearLayout		mContainerLoading;
	private FrameLayout			mExternalContainer;
	public static int			sSegmentedColor;
	/**
	 * Last measured width of the container passed to onCreateView, refreshed on every global
	 * layout and used for the list's left padding.
	 */
	private int					mWidthContainer;
	private ViewGroup			mObservedContainer;
	private ViewTreeObserver.OnGlobalLayoutListener	mLayoutListener;

	/**
	 * The no-argument constructor leaves mActionCallback null until onFinishLoadFaceBankService or
	 * updateActionCallback sets it.
	 */
	public CompanyContentFragment(final ActionCallback actionCallback) {
		super();
		mActionCallback = actionCallback;
	}

	public CompanyContentFragment() {
		super();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		if (isAddedInTab())
			FacebankFragment.changeStateTab(false);

		// The listener is kept together with the container so onDestroyView can unregister it.
		if (container != null) {
			ViewTreeObserver treeObserver = container.getViewTreeObserver();
			mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					mWidthContainer = container.getWidth();
				}
			};
			mObservedContainer = container;
			treeObserver.addOnGlobalLayoutListener(mLayoutListener);
		}

		FaceBankService service = new FaceBankService(
				"servico/ServicoComprovantesEmpresas/comprovantesEmpresas",
				getActivity(), BBFacebankCompany.class);
		// Results come back through onFinishLoadFaceBankService on this fragment.
		service.loadBean(this, null, mActionCallback, null, 0);

		// View tree: a full-size FrameLayout holding a vertical LinearLayout, which at first holds
		// only the spinner's LinearLayout.
		mExternalContainer = new FrameLayout(getActivity());
		FrameLayout.LayoutParams paramsExternal = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		mExternalContainer.setLayoutParams(paramsExternal);

		mContainerLoading = new LinearLayout(getActivity());
		ProgressBar pb = new ProgressBar(getActivity(), null,
				android.R.attr.progressBarStyleLarge);
		RelativeLayout.LayoutParams paramsLoading = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		paramsLoading.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		mContainerLayout = new LinearLayout(getActivity());
		mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		mContainerLayout.setBackgroundColor(Color.parseColor(getActivity()
				.getResources().getString(R.color.gray_color)));

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mContainerLayout.setGravity(Gravity.LEFT);
		mContainerLayout.setLayoutParams(params);
		mContainerLoading.addView(pb, paramsLoading);
		mContainerLoading.setLayoutParams(params);
		mContainerLoading.setGravity(Gravity.CENTER);
		mContainerLayout.addView(mContainerLoading);

		mExternalContainer.addView(mContainerLayout);

		return mExternalContainer;
	}

	private void buildCompanyFragment() {

		CompanyAdapter adapter = new CompanyAdapter(getActivity(), 0,
				mListCompany, mActionCallback);
		ListView listView = new ListView(getActivity());
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		listView.setLayoutParams(params);
		listView.setAdapter(adapter);
		// Left padding is 4.5% of the last measured container width, for example 45 px for 1000
		// px, and 0 if no layout pass has run yet.
		listView.setPadding((int) (mWidthContainer * 0.045f), 0, 0, 0);

		// Removing the spinner before adding the list leaves the list as the container's only
		// child.
		mContainerLayout.removeView(mContainerLoading);
		mContainerLayout.addView(listView);
		if (isAddedInTab())
			FacebankFragment.changeStateTab(true);
	}

	@Override
	public String getTitle(final Context context) {
		return context.getString(R.string.fb_label_company);
	}

	@Override
	public void onDestroyView() {
		// The observer is checked with isAlive because a dead ViewTreeObserver throws on removal;
		// the references are cleared either way.
		if (mObservedContainer != null && mLayoutListener != null) {
			ViewTreeObserver observer = mObservedContainer.getViewTreeObserver();
			if (observer.isAlive())
				observer.removeGlobalOnLayoutListener(mLayoutListener);
		}
		mObservedContainer = null;
		mLayoutListener = null;
		super.onDestroyView();
	}

	@Override
	public void onFinishLoadFaceBankService(final GenericBean item,
			final ActionCallback actionCallback, final View view,
			final Bitmap clientImage, final String clientName,
			final int agCol) {
		mActionCallback = actionCallback;

		// With no activity attached, the result is dropped and nothing is shown.
		if (getActivity() != null)

			if (!(item instanceof BBServerError)) {
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// A null item removes the spinner and shows a generic communication-error
						// toast instead of a list.
						if (item == null) {
							if (isAddedInTab())
								FacebankFragment.changeStateTab(true);
							mContainerLayout.removeView(mContainerLoading);
							Toast.makeText(getActivity(),
									getString(R.string.fb_erro_na_comunicacao),
									Toast.LENGTH_LONG).show();
						} else if (item instanceof BBFacebankCompany) {
							((BBFacebankCompany) item).buildCompanyName();
							// Receipts of every company are appended in order into one list,
							// skipping null or empty lists; companies with 2, no and 3 receipts
							// give 5 rows. A non-null bean of any other type leaves the spinner
							// showing.
							mListCompany = new ArrayList<BBFacebankReceipt>();
							for (BBFacebankCompany baseJsonBean : ((BBFacebankCompany) item)
									.getListCompanys()) {
								if (baseJsonBean.getListReceipts() != null)
									if (!baseJsonBean.getListReceipts()
											.isEmpty())
										mListCompany.addAll(baseJsonBean
												.getListReceipts());
							}

							buildCompanyFragment();
						}
					}
				});
			} else {
				// A BBServerError removes the spinner and shows the server's own error message
				// instead of the list.
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (isAddedInTab())
							FacebankFragment.changeStateTab(true);
						mContainerLayout.removeView(mContainerLoading);
						Toast.makeText(
								getActivity(),
								((BBServerError) item).getMensagemDeErro(),
								Toast.LENGTH_LONG).show();
					}
				});
			}
	}

	@Override
	public FragmentState saveState() {
		// Saved state records only this class, and restoreState ignores it.
		return new FragmentState(this.getClass());
	}

	@Override
	public String getTabTag() {
		return "tabCompany";
	}

	@Override
	public void resetParametters() {
	}

	@Override
	public void restoreState(final FragmentState state) {

	}

	@Override
	public void updateActionCallback(final ActionCallback actionCallback, final HandleActionInFacebankTabs onClickAddRelationship) {
		// Only the callback is kept; the handler argument is ignored.
		mActionCallback = actionCallback;
	}
}
