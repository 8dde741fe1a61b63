/*
 * Fragment that shows one tab's screen. It asks the protocol handler for a Screen, shows a loading
 * overlay meanwhile, and renders the result into its inflated layout through ViewUpdateController.
 * Because the screen and the view can appear in either order, actionDone, onViewCreated and
 * onResume each render only when both exist. They use mIsViewCreated, mIsScreenRendered and
 * mIsDestroyed to avoid adding the content twice. The activity, protocol and tab index must be set
 * before requestScreen runs, and only tab 0 requests its screen again by itself after its view is
 * destroyed.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.android.controller.ViewUpdateController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.layout.ProfileType;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.renderer.RendererException;
import br.com.bb.android.utils.AndroidUtil;

import java.util.Map;

public class TabsSetFragment extends Fragment{
	
	private final static String TAG = TabsSetFragment.class.getName();

	
	/**
	 * Loading overlay inside mParent, hidden as soon as rendering starts.
	 */
	private FrameLayout mLoading;
	/**
	 * Last screen delivered by actionDone; kept across pauses so it can be rendered later.
	 */
	private Screen mScreen;
	private BaseActivity mBaseActivity;
	private int mTabIndex;
	/**
	 * True once content has been added to mParent; requestScreen returns early while it holds.
	 */
	private boolean mIsScreenRendered=false;
	/**
	 * Set when the view is destroyed and cleared by the next onResume.
	 */
	private boolean mIsDestroyed = false;
	/**
	 * Whether a view exists to render into; false between onPause and the next onResume or
	 * onViewCreated.
	 */
	private boolean mIsViewCreated = false;
	private LinearLayout mParent;
	private BBProtocol mProtocol;
	
	
	
	//vars to avoid scroolTop bb list operation overhead
	LinearLayout mLastLlParentScrollViewSearched = null;
	/**
	 * Cache for findBbScrollViewRootView, paired with the layout it was found from.
	 */
	BBScrollView mLastBbScrollViewFinded = null;
	
	public void setmBaseActivity(BaseActivity aBaseActivity){
		mBaseActivity = aBaseActivity;
	}
	
	public void setmProtocol(BBProtocol aProtocol){
		mProtocol = aProtocol;
	}
	
	/**
	 * Receives the protocol result; only actionDone acts, and the other callbacks do nothing.
	 */
	private class TabsSetActionCallback implements ActionCallback<Screen, BaseActivity>{
		
		public TabsSetActionCallback(){};

		@Override
		public void updateContextActivity(BaseActivity aBaseActivity) {
			
		}

		@Override
		public void actionOpenANativeScreen(String aScreenName, boolean aIsActionBack) {
			
		}

		@Override
		public void actionOpenANativeScreen(String fileName) {
			
		}

		@Override
		public void actionDone(AsyncResult<Screen> aResult) {
            Log.d("CICLO VIDA", "actionDone: " + mTabIndex +" (mIsViewCreated: " + mIsViewCreated +")");
			// The screen is stored even without a view, so onViewCreated or onResume can render it
			// later.
			mScreen = aResult.getResult();
			if(mIsViewCreated){
                renderScreen();
            }
		}

		@Override
		public void actionOpenLectorQR(Context context, boolean e2eIsUpLoad, boolean e2eFromMessage) {
			
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		// Each call inflates a fresh layout that holds the overlay and, later, the tab content.
		mParent = (LinearLayout)inflater.inflate(R.layout.tabs_set_fragment, null);
		mLoading = (FrameLayout) mParent.findViewById(R.id.progress_overlay);
		
		Log.d("CICLO VIDA", "onCreateView: " + mTabIndex +" (mIsViewCreated: " + mIsViewCreated +")");

		return mParent;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		try {
			super.onViewCreated(view, savedInstanceState);
			
			mIsViewCreated = true;
			
			// Skipped once rendered, so the content is not added twice, and for the first tab when
			// its view is made again, since onResume fetches and renders its screen then.
			if(mScreen!=null && !mIsScreenRendered && !(mIsDestroyed && mTabIndex == 0))
				renderScreen();
            
			Log.d("CICLO VIDA", "onViewCreated: " + mTabIndex +" (mIsViewCreated: " + mIsViewCreated + " / mScreen != null: " + (mScreen != null)+")");

		} catch (Exception e) {
			// Cleared so actionDone does not render into a view whose setup failed; the exception
			// is logged and rethrown.
			mIsViewCreated = false;
			BBLog.e(TAG, "onViewCreated(...)", e);
			throw e;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Both flags drop on pause. A screen arriving meanwhile is kept but not rendered until
		// onResume finds the view kept, or onViewCreated runs again.
		mIsScreenRendered=false;
		mIsViewCreated = false;
		Log.d("CICLO VIDA", "onPause: " + mTabIndex);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The next onCreateView inflates a new layout without the old content, so onResume must
		// reset the rendered flag.
		mIsDestroyed = true;
		Log.d("CICLO VIDA", "onDestroyView: " + mTabIndex);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d("CICLO VIDA", "onResume: " + mTabIndex +" (mIsDestroyed: " + mIsDestroyed +")");
		// After the view was destroyed, the rendered flag is reset; tab 0 fetches its screen again
		// here, while other tabs rely on onViewCreated to render the stored screen.
		if(mIsDestroyed){
			mIsScreenRendered=false;
			mIsDestroyed = false;
			if(mTabIndex == 0) requestScreen();
		} else if(!mIsViewCreated && getView() != null){
			// The view was kept through the pause: content below the loading overlay is still
			// shown, and a screen that arrived meanwhile is rendered now.
			mIsViewCreated = true;
			// The child count replaces the flag that onPause cleared: more than one child is taken
			// to mean content was already added.
			mIsScreenRendered = mParent.getChildCount() > 1;
			if(mScreen != null && !mIsScreenRendered) renderScreen();
		}
	}

	private void renderScreen(){
		// The overlay is hidden before rendering, so it stays hidden even if rendering fails.
		mLoading.setVisibility(View.GONE);
		
		ViewUpdateController viewController;
		View tabContent = null;
		try {
			// Width of the transactional area for the default profile, passed to the renderer as
			// the layout width.
			int width = (int)AndroidUtil.getTransactionalAreaWidth(getActivity(), ProfileType.DEFAULT);
			viewController = new ViewUpdateController();
			tabContent = viewController.beginViewUpdate(mScreen, mBaseActivity, width, ProfileType.DEFAULT);
		
			// Content is appended to mParent, so a second call would add it again, which is why
			// callers check mIsScreenRendered first.
			mParent.addView(tabContent);
			mParent.invalidate();
			mIsScreenRendered = true;
			
		} catch (RendererException e) {
			// A render failure keeps the flag false, so a later requestScreen or resume can try
			// again.
			mIsScreenRendered = false;
			BBLog.e(TAG, "renderScreen()", e);
		}
		
	}
	
	public void requestScreen(){
		Log.d("CICLO VIDA", "requestScreen: " + mTabIndex +" (mIsScreenRendered: " + mIsScreenRendered +")");
		
		// Returns early once content is in place, so repeated calls do not fetch again.
		if(mIsScreenRendered) return;
		
		ProtocolAccessor<Screen, BaseActivity> protocolAccessor;
		try {
			String action = mProtocol.getAction();
			Map<String,String> parameters = mProtocol.getParameters();
			// The accessor picks a handler for the action, and the result comes back through
			// TabsSetActionCallback.actionDone.
			protocolAccessor = new ProtocolAccessor<Screen, BaseActivity>(action, mBaseActivity);
			protocolAccessor.getProtocolHandler()
					.handle(mBaseActivity, new TabsSetActionCallback(), action, parameters, null);
		} catch (ProtocolExecutorConfigException e) {
			// A configuration error is only logged; the overlay then stays visible and nothing is
			// rendered.
			BBLog.e(TAG, e.getMessage());
		}
	}
	
	public boolean isScreenRendered(){
		return mIsScreenRendered;
	}
	
	public boolean isViewCreated(){
		return mIsViewCreated;
	}
	
	public void setTabIndex(int aTabIndex){
		mTabIndex = aTabIndex;
	}
	
	public void scrollTop(){
		// Does nothing before onCreateView has inflated the layout.
		if(mParent == null)return;
		
		BBScrollView parentScroll = findBbScrollViewRootView(mParent);
		
		if(parentScroll != null)
			parentScroll.setScrollY(0);
	}
	
	
	private BBScrollView findBbScrollViewRootView(LinearLayout pLlParent){
		// The ancestor walk always starts from mParent; the passed layout serves only as the cache
		// key.
		if(mLastLlParentScrollViewSearched == null || pLlParent != mLastLlParentScrollViewSearched){//if it is an equal container the scroll will be the same
			ViewParent root = mParent.getParent();
			while(root != null && !(root instanceof BBScrollView)){
				root = root.getParent();
			}
			// When no BBScrollView ancestor exists, the cache is left unchanged, so the previous
			// result, possibly null, is returned.
			if(root != null){
				mLastBbScrollViewFinded = (BBScrollView)root;
				mLastLlParentScrollViewSearched = pLlParent;
			}
		}
		return mLastBbScrollViewFinded;
		
	}
}
