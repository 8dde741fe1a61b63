/*
 * Shows the relationships tab: an invite button above a list of the client's friends loaded from
 * the server. onCreateView starts an asynchronous FaceBankService request and builds the view
 * tree: a vertical root, the button row, then a frame holding a gray container whose first child
 * is an empty loading holder. After the frame's first layout, showWaitIndicator puts a progress
 * bar in that holder, sized to the frame. When the service calls onFinishLoadFaceBankService, work
 * moves to the UI thread: a Friend bean makes buildFragment swap the holder for a list, while null
 * or a BBServerError removes the holder and shows a toast. mIsWaiting records whether the progress
 * bar has been added, so later calls only resize the holder.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import br.com.bb.android.app.facebank.adapter.RelationshipAdapter;
import br.com.bb.android.app.facebank.util.Constant;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.Friend;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.FacebankSegmentation;

import java.util.ArrayList;
import java.util.List;

public class RelationshipContentFragment extends FacebankTabFragment implements OnFinishLoadFaceBankService {
	
	public static final String TAG = RelationshipContentFragment.class.getSimpleName();
	public static int sSegmentedColor;
	
	private LinearLayout mContainerLayout;
	private LinearLayout mContainerLoading;
	
	/**
	 * Starts empty and is replaced by the server's list when a Friend bean arrives. The adapter
	 * built in buildFragment receives this list.
	 */
	private List<Friend> mFriends = new ArrayList<Friend>();

	/**
	 * Frame size captured on the first layout pass; buildFragment derives the list's left padding
	 * from the width.
	 */
	private int mWidthContainer;
	private int mHeightContainer;
	private FrameLayout mFriendsRoot;
	private ActionCallback mActionCallback;
	/**
	 * True once the progress bar has been added and until a load result arrives. While true,
	 * showWaitIndicator only resizes the holder instead of adding another bar.
	 */
	private boolean mIsWaiting;
	private HandleActionInFacebankTabs mHandleActionInFacebankTabs;
	
	/**
	 * Android recreates fragments through a public no-argument constructor; here both callbacks
	 * stay unset until updateActionCallback supplies them.
	 */
	public RelationshipContentFragment(){}
	
	public RelationshipContentFragment(final ActionCallback actionCallback,final HandleActionInFacebankTabs handleActionInFacebankTabs ) {
		mActionCallback = actionCallback;
		mHandleActionInFacebankTabs = handleActionInFacebankTabs;
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The tab state goes to false while loading; the null, error and Friend result paths set
		// it back to true, each only when the fragment is added in a tab.
		if (isAddedInTab())
			FacebankFragment.changeStateTab(false);

		// Passing this fragment as the listener makes the result arrive in
		// onFinishLoadFaceBankService, which may run on another thread.
		new FaceBankService(Constant.URL_RELATIONSHIP, getSupportActivity(), Friend.class).loadBean(this, null, mActionCallback, null, 0);

		LinearLayout rootLayout = new LinearLayout(getSupportActivity());
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		LinearLayout layoutButtonInvite = new LinearLayout(getSupportActivity());		
		LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsButton.gravity = Gravity.CENTER;
		layoutButtonInvite.setLayoutParams(paramsButton);
		
		Drawable drawable = getResources().getDrawable(R.drawable.ic_invite_friend);
		// Tints the invite icon with the segmentation text color so it matches the button text.
		drawable = GraphicsUtil.changeImageColor(drawable, new FacebankSegmentation().getTextColor(getSupportActivity()));
		
		BBButton inviteFriendsButton = new BBButton(getSupportActivity());
		inviteFriendsButton.setText(R.string.fb_invite_friend);
		inviteFriendsButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		// Dip values are converted to pixels so spacing scales with screen density; the same is
		// done for the 10dp top margin below.
		inviteFriendsButton.setCompoundDrawablePadding((int) AndroidUtil.convertDipToPixel(5, getSupportActivity()));
		inviteFriendsButton.setBackgroundResource(R.drawable.border_button);
		LayoutParams btParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btParams.topMargin = (int) AndroidUtil.convertDipToPixel(10, getSupportActivity());
		layoutButtonInvite.addView(inviteFriendsButton,btParams); 
		
		inviteFriendsButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tab only reports the click; the handler supplied by the constructor or
				// updateActionCallback decides what adding a relationship does.
				mHandleActionInFacebankTabs.handleAddRelationshipClick();
			}
		});
		
		rootLayout.addView(layoutButtonInvite);
		mFriendsRoot = new FrameLayout(getSupportActivity());
		mFriendsRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		mContainerLayout = new LinearLayout(getSupportActivity());
		mContainerLoading = new LinearLayout(getSupportActivity());
		// The loading holder is the container's only child until a result arrives; the success,
		// null and error paths all remove it by reference.
		mContainerLayout.addView(mContainerLoading);
		mContainerLayout.setOrientation(LinearLayout.VERTICAL);
		// Reading a color resource with getString yields its hex text, which Color.parseColor
		// turns back into a color int.
		final String strGrayColor = getSupportActivity().getResources().getString(R.color.gray_color);
		mContainerLayout.setBackgroundColor(Color.parseColor(strGrayColor));
		mContainerLayout.setGravity(Gravity.LEFT);
		LayoutParams screenParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mContainerLayout.setLayoutParams(screenParams);
		
		// The loading indicator needs the container's real size, known only after layout
		mFriendsRoot.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				mWidthContainer = mFriendsRoot.getWidth();
				mHeightContainer = mFriendsRoot.getHeight();
				
				showWaitIndicator(mWidthContainer, mHeightContainer);
				// Removing the listener makes it one-shot; without this, every later layout pass
				// would call showWaitIndicator again.
				mFriendsRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		mFriendsRoot.addView(mContainerLayout);
		rootLayout.addView(mFriendsRoot);
		return rootLayout;
	}

	private void buildFragment() {
		RelationshipAdapter adapter = new RelationshipAdapter(getSupportActivity(), 0, mFriends,mActionCallback);
		// The list's left padding is 4.5% of the frame width, truncated: a width of 800 px gives
		// 36 px. If no layout has run yet, the width is still 0 and the padding is 0.
		final int weight = (int) (mWidthContainer * 0.045f);

		ListView listView = new ListView(getSupportActivity());
		listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setAdapter(adapter);
		listView.setPadding(weight, 0, 0, 0);

		// The list replaces the loading holder in the same container, so it inherits the gray
		// background and full-size layout.
		mContainerLayout.removeView(mContainerLoading);
		mContainerLayout.addView(listView);
		adapter.notifyDataSetChanged();
		
		if (isAddedInTab())
			FacebankFragment.changeStateTab(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onFinishLoadFaceBankService(final GenericBean bean,final ActionCallback actionCallback, final View view, final Bitmap clientImage, final String clientName, final int resource) {
		// Replaces the callback given at construction with the one the service hands back, so the
		// adapter built afterwards uses it.
		mActionCallback = actionCallback;
		
		// If the fragment is no longer attached to an activity, the result is dropped without
		// touching any views.
		if (getSupportActivity() != null) {
			if (!(bean instanceof BBServerError)) {
				getSupportActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (bean == null) {
							mIsWaiting = false;
							if (isAddedInTab())
								FacebankFragment.changeStateTab(true);
							
							mContainerLayout.removeView(mContainerLoading);
							Toast.makeText(getSupportActivity(), getString(R.string.fb_erro_na_comunicacao), Toast.LENGTH_LONG).show();
						} else {
							// A non-null bean that is neither a BBServerError nor a Friend changes
							// nothing: the progress bar stays and the tab state is not restored.
							if (bean instanceof Friend) {
								mIsWaiting = false;
								mFriends = ((Friend) bean).getListFriends();
								buildFragment();
							}
						}
					}
				});
			} else {
				getSupportActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mIsWaiting = false;
						if (isAddedInTab())
							FacebankFragment.changeStateTab(true);
						
						mContainerLayout.removeView(mContainerLoading);
						Toast.makeText(getSupportActivity(), ((BBServerError) bean).getMensagemDeErro(), Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}
	

	/**
	 * On the first call it adds a large progress bar and sizes the holder to the given width and
	 * height; centering comes from the holder's gravity. On later calls mIsWaiting is true and
	 * only the size is updated.
	 */
	private void showWaitIndicator(int widht, int heigth) {
		if (!mIsWaiting) {
			// Without an attached activity, nothing is added and mIsWaiting stays false, so the
			// next call tries again.
			if (getSupportActivity() != null) {
				ProgressBar progressBar = new ProgressBar(getSupportActivity(), null, android.R.attr.progressBarStyleLarge);

				RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				childParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
				LayoutParams screenParams = new LinearLayout.LayoutParams(widht, heigth);

				mContainerLoading.addView(progressBar, childParams);
				mContainerLoading.setLayoutParams(screenParams);
				mContainerLoading.setGravity(Gravity.CENTER);

				mIsWaiting = true;
			}
		} else {
			LayoutParams screenParams = new LinearLayout.LayoutParams(widht, heigth);
			mContainerLoading.setLayoutParams(screenParams);
		}
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {

		// After a rotation the frame's size changes; this one-shot listener passes the new size to
		// showWaitIndicator on the next layout pass, before the superclass handles the change.
		mFriendsRoot.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				showWaitIndicator(mFriendsRoot.getWidth(), mFriendsRoot.getHeight());
				mFriendsRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void restoreState(FragmentState fragmentState) {
		
	}
	@Override
	public FragmentState saveState() {
		// The saved state holds only the fragment class; restoreState reads nothing back, so a
		// restored tab loads its list again in onCreateView.
		return new FragmentState(this.getClass());
	}

	@Override
	public void updateActionCallback(ActionCallback actionCallback,HandleActionInFacebankTabs onClickAddRelationship) {
		this.mActionCallback = actionCallback;
		this.mHandleActionInFacebankTabs  = onClickAddRelationship;
	}

	@Override
	public String getTabTag() {
		// The tag the tab host uses to identify this tab.
		return Constant.TAB_RELATIONSHIP;
	}

	@Override
	public void resetParametters() {
		
	}

	@Override
	public String getTitle(Context context) {
		return context.getResources().getString(R.string.fb_label_relationship);
	}
}
