package br.com.bb.android.app.easyfind;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * Manipular entre a view e a activity.
 */
public class SearchViewHandler implements SearchView.OnCloseListener, EasyFindService.EasyFindTaskCallbacks {
	/** Builder */
	public static final SearchViewHandlerBuilder BUILDER = new SearchViewHandlerBuilder();
    /**
     * The activity is held weakly so this handler does not keep a finished activity alive.
     */
    private WeakReference<BaseFragmentContainerActivity> mActivityWeakReference;
    private WeakReference<SearchView> mSearchViewWeakReference;
	private WeakReference<MenuItem> mSearchItemWeakReference;
	private EasyFindService mEasyFindService;
	private LinkedHashMap<String, String> mPathMap;
    /**
     * Construtor do SearchHandler.
     *
     */
    private SearchViewHandler() {}

    /**
     * Seta a referencia da activity.
     *
     * @param activityWeakReference
     */
    private void setActivityWeakReference(final WeakReference<BaseFragmentContainerActivity> activityWeakReference) {
        mActivityWeakReference = activityWeakReference;
    }

    /**
     * Seta referencia para a searchview.
     *
     * @param searchView
     */
    private void setSearchView(final SearchView searchView) {
        mSearchViewWeakReference = new WeakReference<SearchView>(searchView);
    }

	/**
	 * Seta referencia para SearchItem
	 * @param searchItemWeakReference
	 */
	private void setSearchItemWeakReference(final WeakReference<MenuItem> searchItemWeakReference) {
		mSearchItemWeakReference = searchItemWeakReference;
	}

    /**
     * Metodo que aciona o inflater para criar a view.
     *
     * @return {@code LayoutInflater}.
     */
    protected LayoutInflater getLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    /**
     * Encontra uma view a partir da activity.
     *
     * @param viewId
     *     - {@code int}.
     * @return {@code View}.
     */
    protected View findViewById(final int viewId) {
        return getActivity().findViewById(viewId);
    }

    /**
     * Retorna a activity container.
     *
     * @return {@linkplain BaseFragmentContainerActivity}.
     */
    public BaseFragmentContainerActivity getActivity() {
        // Returns null once the activity has been collected.
        return mActivityWeakReference.get();
    }

    /**
     * @see br.com.bb.android.app.easyfind.EasyFindService.EasyFindTaskCallbacks#onEasyFindProgressUpdate(int)
     */
    @Override
    public void onEasyFindProgressUpdate(int percent) {}

    /**
     * @see br.com.bb.android.app.easyfind.EasyFindService.EasyFindTaskCallbacks#onEasyFindCancelled()
     */
    @Override
    public void onEasyFindCancelled() {}

	/**
	 * @see br.com.bb.android.app.easyfind.EasyFindService.EasyFindTaskCallbacks#onEasyFindPreExecute()
	 */
	@Override
	public void onEasyFindPreExecute() {
		// Runs before the task finishes, so this normally takes the loading branch of
		// setEasyFindReady.
		setEasyFindReady();
	}

    /**
     * @see br.com.bb.android.app.easyfind.EasyFindService.EasyFindTaskCallbacks#onEasyFindPostExecute(java.util.LinkedHashMap)
     */
    @Override
    public void onEasyFindPostExecute(LinkedHashMap<String, String> pathMap) {
    	// The map must be stored before the refresh so the adapter built there receives it. Until
    	// this callback it is null.
    	mPathMap = pathMap;
	    setEasyFindReady();
    }

	@SuppressWarnings("deprecation")
	public void setEasyFindReady() {

		// If the search view has been collected, this method does nothing.
		SearchView searchView = mSearchViewWeakReference.get();

		if( searchView != null) {
			// Suggestions are attached only after executeEasyFindTask has created the service and
			// it reports done. Until then the view keeps the loading hint and cannot take touch
			// focus.
			if(mEasyFindService != null && mEasyFindService.isDone()) {
				EasyFindCursorAdapter cursorAdapter = EasyFindCursorAdapter.BUILDER.withContext(getActivity())
						.withPathMap(mPathMap)
						.withSearchViewHandler(this)
						.build();

				// Each call replaces the adapter with a new one built from the current path map.
				searchView.setSuggestionsAdapter(cursorAdapter);
				cursorAdapter.notifyDataSetChanged();
				searchView.setQueryHint(getActivity().getResources().getText(R.string.app_easy_find_done));
				searchView.setFocusableInTouchMode(true);
				searchView.requestFocus();
				searchView.setInputType(128);

				if (ApplicationSession.isValid()) {
					// The cast requires the logged account to be a SegmentedClientAccount.
					// Segmentation is applied in both branches, and only with a valid session.
					SegmentedClientAccount client = ((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount());
					EasyFindSegmentationHandler easyFindHandler = new EasyFindSegmentationHandler(getActivity(), searchView);
					easyFindHandler.onSegmentationChanged(client.getClientSegment());
				}
			} else {
				searchView.setQueryHint(getActivity().getResources().getText(R.string.app_loading_easy_find));
				searchView.setFocusableInTouchMode(false);
				if (ApplicationSession.isValid()) {
					SegmentedClientAccount client = ((SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount());
					EasyFindSegmentationHandler easyFindHandler = new EasyFindSegmentationHandler(getActivity(), searchView);
					easyFindHandler.onSegmentationChanged(client.getClientSegment());
				}
			}
			searchView.setMaxWidth(10000);
		}
	}

	/**
	 * Constroi o {@linkplain SearchViewHandler}.
	 */
	public static final class SearchViewHandlerBuilder {
		/**
		 * BUILDER is one shared static instance, so values set for an earlier build stay in place
		 * until they are overwritten. The menu item is cleared after each build.
		 */
		private WeakReference<BaseFragmentContainerActivity> mActivityWeakReference;
		private MenuItem mMenuItemSearchView;
		private boolean mIconifiedByDefault;
	
		/**
		 * Constroi um SearchViewHandler.
		 */
		public SearchViewHandlerBuilder() {}
	
		/**
		 * Exibe apenas o icone da pesquisa.
		 * 
		 * @param iconified
		 * @return
		 */
		public SearchViewHandlerBuilder withIconifiedByDefault(boolean iconified) {
			mIconifiedByDefault = iconified;
			return this;
		}
	
		/**
		 * Adiciona o menu.
		 *
		 * @param menuItemSearchView
		 * @return
		 */
		public SearchViewHandlerBuilder withMenuItemSearchView(final MenuItem menuItemSearchView) {
			mMenuItemSearchView = menuItemSearchView;
			return this;
		}
	
		public SearchViewHandlerBuilder withActivity(final BaseFragmentContainerActivity activity) {
			mActivityWeakReference = new WeakReference<BaseFragmentContainerActivity>(activity);
			return this;
		}
	
		/**
		 * Retorna um SearchViewHandler.
		 *
		 * @return {@code SearchViewHandler}.
		 */
		public SearchViewHandler build() {
			// Any NullPointerException, for example from a null menu item or one without an action
			// view, is logged and build returns null. Callers must handle a null handler.
			try {
				SearchViewHandler searchViewHandler = new SearchViewHandler();
				searchViewHandler.setActivityWeakReference(mActivityWeakReference);
				searchViewHandler.setSearchItemWeakReference(new WeakReference<MenuItem>(mMenuItemSearchView));
	
				SearchView searchView = (SearchView) MenuItemCompat.getActionView(mMenuItemSearchView);
				searchView.setIconifiedByDefault(mIconifiedByDefault);
				searchView.setOnCloseListener(searchViewHandler);
				searchViewHandler.setSearchView(searchView);
	
				return searchViewHandler;
			} catch (NullPointerException nullPointerException) {
				BBLog.e(SearchViewHandler.class.getSimpleName(), "Null pointer exception " + nullPointerException);
				return null;
			} finally {
				mMenuItemSearchView = null;
			}
		}
	}

	/**
	 * @see androidx.appcompat.widget.SearchView.OnCloseListener#onClose()
	 */
	@Override
	public boolean onClose() {
		// Returning false lets SearchView carry out its default close behaviour.
		return false;
	}

	/**
	 * Método que usa as informações de caminhos para criar um listener que analisa a intenção do usuário de abrir um menu ou de buscar por palavra chave
	 *
	 * @param string, activity, progressdialog
	 *
	 */
	public EasyFindListener getEasyFindListener(String string, Activity activity, ProgressDialog progressDialog) {
		return new EasyFindListener(string, activity, progressDialog, this);
	}

	public void collapseEasyFind(){
		// Does nothing when the menu item has been collected.
		if(mSearchItemWeakReference.get() != null) mSearchItemWeakReference.get().collapseActionView();
	}

	public void executeEasyFindTask() {
		try{
			// The service fragment is created and added only once per handler. Later calls do
			// nothing, so the task is never restarted.
			if (mEasyFindService == null) {
				EasyFindService easyFindService = new EasyFindService();
				// commit() throws IllegalStateException once the activity has saved its state. The
				// service field is assigned only after a successful commit, so after a caught failure
				// later calls will try to add it again.
				getActivity().getSupportFragmentManager().beginTransaction()
						.add(easyFindService, "EASY_FIND_FRAGMENT_TASK").commit();
				mEasyFindService = easyFindService;
			}

		}catch (IllegalStateException e){
			BBLog.e(SearchViewHandler.class.getSimpleName(), "", e);
		}
	}
}
