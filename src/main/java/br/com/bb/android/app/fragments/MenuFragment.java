/*
 * Builds a three-tab transactional menu inside a TabHost, each tab backed by a
 * ViewPagerAdapterMenuCommonTablet bound to its own service path. onCreate resolves a background
 * color from MenuSegmentation. onCreateView inflates the layout, styles the tab strip and
 * registers a tab-change listener. That listener drives a shared edit button owned by the
 * activity, then load() adds the tabs. The favourites and custom tab factories keep the Menu they
 * create in fields, so the edit button and setMenuCustomTransactionalAdapter can reach it.
 * reload() clears and re-adds the tabs, restoring the index held in mCurrentTab.
 */
package br.com.bb.android.app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.gui.Menu;
import br.com.bb.android.menu.gui.ViewPagerAdapter;
import br.com.bb.android.menu.gui.ViewPagerAdapterMenuCommonTablet;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.MenuSegmentation;

import java.util.HashMap;

public class MenuFragment extends BaseFragment implements
		View.OnTouchListener {
	public static final String						TAG						= MenuFragment.class.getSimpleName();

	/**
	 * Stays -1 unless setItemListIsEmptyTextColor runs before onCreateView, which is the only
	 * place the value is handed to Menu.
	 */
	private int										mItemListIsEmptyTextColor = -1;

	
	/**
	 * Read only through isToExpandActionView.
	 */
	private boolean									isToExpand				= false;
	/**
	 * Null until TabHost first shows the favourites tab and its factory runs. The TAB1 and TAB2
	 * branches of the listener check it for that reason.
	 */
	private Menu mMenuBookmarked;
	private Menu mMenuCustomTransactional;

	/**
	 * Index of the tab that loadMenu selects; 0 by default, so the first load opens the suggestion
	 * tab. reloadMenu and onDetach overwrite it with the visible tab.
	 */
	private int mCurrentTab;

	/**
	 * Tags given to the tabs in loadMenu; the tab-change listener compares the incoming tabId
	 * against them to decide how the edit button behaves.
	 */
	public final static String	TAB1 = "tab1";
	public final static String	TAB2 = "tab2";
	public final static String	TAB3 = "tab3";

	/**
	 * Holds the tabId from the most recent tab-change callback, null before any callback.
	 */
	private String														mSelectedTabId;


	private ViewGroup													mViewGroup;
	private TabHost														mTabHost;
	/**
	 * Resolved in onCreate; used by onCreateView and by each new suggestion adapter, so
	 * setBackgroundColor only affects views built afterwards.
	 */
	private int																mBackgroundColor;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// doSegmentation yields a color resource id that getColor turns into a color value. This
		// must happen before onCreateView, which reads mBackgroundColor.
		mBackgroundColor =getResources().getColor(
				new MenuSegmentation().doSegmentation());
	}

	/**
	 * Left empty, so the fragment adds no options-menu items.
	 */
	@Override
	public void onCreateOptionsMenu(android.view.Menu menu,
			MenuInflater inflater) {
	}

	@Override
	public View onCreateView(
							LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		// The colors are pushed to Menu through static setters before load() creates any Menu
		// instance.
		container.setBackgroundColor(mBackgroundColor);
		Menu.setMenuBackgroundColor(mBackgroundColor);

		Menu.setItemListIsEmptyTextColor(mItemListIsEmptyTextColor);
		// Any failure while inflating or configuring the tabs is logged, and the fragment falls
		// back to BaseFragment's own view.
		try {
			mViewGroup = (ViewGroup) inflater.inflate(
												R.layout.transactional_menu_tab, container, false);
			mTabHost = (TabHost) mViewGroup.findViewById(R.id.tabHost);
			mTabHost.setDrawingCacheBackgroundColor(Color.WHITE);
			
			TabWidget tabs = (TabWidget) mTabHost
					.findViewById(android.R.id.tabs);
				
				// A layout without the standard tabs widget skips styling. Otherwise the strip
				// gets 50dp side padding and 1dp bottom padding, converted to pixels for the
				// device density.
				if (tabs != null)
				{
					tabs.setBackgroundResource(new MenuSegmentation().paintTabHostHeader());

					tabs.setPadding(
					(int) GraphicsUtil.convertDpToPixel(50.0F, getActivity()), 
							0,
							(int) GraphicsUtil.convertDpToPixel(50.0F, getActivity()), 
							(int) GraphicsUtil.convertDpToPixel(1.0F, getActivity())
					);
					
				}
			
			// TabHost found through findViewById must have setup() called before any tab is added.
			mTabHost.setup();

			mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

						public void onTabChanged(String tabId) {
							// The edit button lives in the activity and is shared by all tabs;
							// each branch below rewrites its visibility, label or click handler.
							final Button editPencilImageView = (Button) getActivity().findViewById(R.id.btEditPencil);
							mSelectedTabId = tabId;
						
							// Suggestion tab: leaves favourites edit mode, resets the label to
							// edit and hides the button.
							if (TAB1.equals(tabId)) {
								if (mMenuBookmarked != null) {
									mMenuBookmarked.onMenuEditMode(false);
								}
								editPencilImageView.setText(br.com.bb.android.menutransacional.R.string.menut_edit);
								editPencilImageView.setVisibility(View.GONE);

							} else if (TAB2.equals(tabId)) {
									// Custom tab: the button opens the personalization screen
									// instead of toggling edit mode.
									editPencilImageView.setVisibility(View.VISIBLE);

								if (mMenuBookmarked != null) {
									mMenuBookmarked.onMenuEditMode(false);
								}
								editPencilImageView.setText(br.com.bb.android.menutransacional.R.string.menut_edit);
								editPencilImageView.setOnClickListener(new View.OnClickListener() {

											public void onClick(View v) {
												// With no valid session the click does nothing.
												if (ApplicationSession.isValid()) {
													try {
														// Resolves the handler for the personalization path
														// and runs it with an empty parameter map and the
														// logged client account. The cast requires the host
														// activity to be a BaseFragmentContainerActivity.
														new ProtocolAccessor(
																																"tela/Personalizacao/personalizarMenuAPartirDoUltimoNivelDoMenu",
																																getActivity())
																																.getProtocolHandler()
																																.handle(
																																				getActivity(),
																																				new ResetTransactionalAreaActionCallback(
																																											(BaseFragmentContainerActivity) getActivity()),
																																				"tela/Personalizacao/personalizarMenuAPartirDoUltimoNivelDoMenu",
																																				new HashMap(),
																																				ApplicationSession
																																													.getInstance()
																																													.getLoggedClientAccount());

													} catch (ProtocolExecutorConfigException cex) {
														// A protocol configuration error is only logged; no
														// screen opens.
														BBLog.e(
																								TAG,
																								"Error while opening custom menu",
																								cex);
													}
												}
											}
										});

							} else if (TAB3.equals(tabId)) {
							
								// Favourites tab: the label is not reset here, so it keeps the
								// edit text the other branches last set.
								editPencilImageView.setVisibility(View.VISIBLE);

								editPencilImageView.setOnClickListener(new View.OnClickListener() {

											public void onClick(View v) {
												// toggles the favourites menu between edit and normal mode
												if (editPencilImageView.getText().equals(getText(br.com.bb.android.menutransacional.R.string.menut_edit))) {
													// A label equal to edit means normal mode, so the
													// click enters edit mode and relabels to ok; any
													// other label leaves edit mode and restores edit.
													mMenuBookmarked.onMenuEditMode(true);
													editPencilImageView.setText(br.com.bb.android.menutransacional.R.string.menut_ok);
												} else {
													mMenuBookmarked.onMenuEditMode(false);
													editPencilImageView.setText(br.com.bb.android.menutransacional.R.string.menut_edit);
												}
											}
									});

								
							} 
						}
					
					});

			// Tabs are added only after the listener is registered, so tab selection during
			// loading already reaches it.
			load();
			return mViewGroup;
		} catch (Exception e) {
			BBLog.e(TAG, "", e);
			return super.onCreateView(inflater, container, savedInstanceState);
		}
	}
	
	/**
	 * Rebuilds all three tabs with new adapters and factories. The tab restored is mCurrentTab,
	 * which reloadMenu and onDetach update.
	 */
	public void reload() {
		// Each call builds fresh adapters and factories, so no page from the discarded tabs is
		// reused.
		TabHost.TabContentFactory menuSugestao = createMenuSugestao();
		TabHost.TabContentFactory menuPersonal = createMenuPersonal();
		TabHost.TabContentFactory menuFavorite = createMenuFavoritos();

		reloadMenu(menuSugestao, menuPersonal, menuFavorite);
	}

	/**
	 * First build: unlike reload it neither reads the current tab nor clears, so it expects an
	 * empty TabHost.
	 */
	private void load() {
		TabHost.TabContentFactory menuSugestao = createMenuSugestao();
		TabHost.TabContentFactory menuPersonal = createMenuPersonal();
		TabHost.TabContentFactory menuFavorite = createMenuFavoritos();

		loadMenu(menuSugestao, menuPersonal, menuFavorite);
	}

	private void reloadMenu(TabHost.TabContentFactory menuSugestao,
			TabHost.TabContentFactory menuPersonal,
			TabHost.TabContentFactory menuFavorite) {

		// Read before clearAllTabs, so loadMenu restores the tab that was visible before the
		// reload.
		mCurrentTab = mTabHost.getCurrentTab();
		mTabHost.clearAllTabs();
		loadMenu(menuSugestao, menuPersonal, menuFavorite);
	}

	private void loadMenu(TabHost.TabContentFactory menuSugestao,
						TabHost.TabContentFactory menuPersonal,
						TabHost.TabContentFactory menuFavorite) {
			// The order of addTab below fixes the indexes: 0 suggestion, 1 custom, 2 favourites,
			// which is what mCurrentTab refers to.
			TabHost.TabSpec tab1Spec = mTabHost.newTabSpec(TAB1);
			tab1Spec.setContent(menuSugestao);
			tab1Spec.setIndicator(createTabView(getResources().getString(
					R.string.app_menu_transacional_sugestion_tab)));
	
			TabHost.TabSpec tab2Spec = mTabHost.newTabSpec(TAB2);
			tab2Spec.setContent(menuPersonal);
			tab2Spec.setIndicator(createTabView(getResources().getString(
					R.string.app_menu_transacional_custom_tab)));
	
			TabHost.TabSpec tab3Spec = mTabHost.newTabSpec(TAB3);
			tab3Spec.setContent(menuFavorite);
			tab3Spec.setIndicator(createTabView(getResources().getString(
					R.string.app_menu_transacional_favorite_tab)));
		mTabHost.addTab(tab1Spec);
		mTabHost.addTab(tab2Spec);
		mTabHost.addTab(tab3Spec);
		mTabHost.setCurrentTab(mCurrentTab);
}
	
	private TabHost.TabContentFactory createMenuSugestao() {
		// All three adapters use the same title string and differ only in service path; only this
		// one also receives the background color.
		final ViewPagerAdapter viewPagerAdapterCommon = new ViewPagerAdapterMenuCommonTablet(
				getActivity().getSupportFragmentManager(),
																												getActivity()
																																.getResources()
																																.getString(R.string.app_menu_transactional),
																												"servico/ServicoMenuSugestaoBB/menuSugestaoBB",
																												getActivity());
		viewPagerAdapterCommon.setBackgroundColor(mBackgroundColor);
		TabHost.TabContentFactory tabContentFactory = new TabHost.TabContentFactory() {

			// TabHost calls the factory when the tab's content is first needed, not when the tab
			// is added.
			public View createTabContent(final String tag) {		
				return Menu.createMenu(viewPagerAdapterCommon,
																		getActivity());
			}
		};
		return tabContentFactory;
	}

	private TabHost.TabContentFactory createMenuFavoritos() {
		final ViewPagerAdapter viewPagerAdapterFavorite = new ViewPagerAdapterMenuCommonTablet(
				getActivity().getSupportFragmentManager(),
																												getActivity()
																																.getResources()
																																.getString(R.string.app_menu_transactional),
																												"servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas",
																												getActivity());
		TabHost.TabContentFactory tabContentFactory = new TabHost.TabContentFactory() {

			public View createTabContent(final String tag) {		
				
				// Kept so the edit button can switch this menu in and out of edit mode; replaced
				// each time a reload recreates the content.
				mMenuBookmarked = Menu.createMenu(
																								viewPagerAdapterFavorite,
																								getActivity());
			
				return mMenuBookmarked;
			}
		};
		return tabContentFactory;
	}

	private TabHost.TabContentFactory createMenuPersonal() {
		final ViewPagerAdapter viewPagerAdapterPersonal = new ViewPagerAdapterMenuCommonTablet(
				getActivity().getSupportFragmentManager(),
																												getActivity()
																																.getResources()
																																.getString(R.string.app_menu_transactional),
																												"servico/ServicoMenuPersonalizado/menuPersonalizado",
																												getActivity());
		TabHost.TabContentFactory tabContentFactory = new TabHost.TabContentFactory() {

			public View createTabContent(final String tag) {
				// Kept so setMenuCustomTransactionalAdapter can swap this menu's adapter.
				mMenuCustomTransactional = Menu.createMenu(
											viewPagerAdapterPersonal,
											getActivity());
				return mMenuCustomTransactional;
			}
		};
		return tabContentFactory;
	}

	private View createTabView(final String text) {
		// The indicator layout is chosen by MenuSegmentation and inflated without a parent; only
		// its tabsText label is filled.
		View view = LayoutInflater.from(getActivity()).inflate(
				new MenuSegmentation().paintTopBarMenu(), null);
		TextView tv = (TextView) view.findViewById(br.com.bb.android.accountmanager.R.id.tabsText);
		tv.setText(text);
		return view;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Returns false, so any touch passed here is not consumed.
		return false;
	}

	@Override
	public void onDetach() {
		// Records the visible tab so a later load on this instance reopens it.
		mCurrentTab = mTabHost.getCurrentTab();
		super.onDetach();
	}

	public boolean isToExpandActionView() {
		return isToExpand;
	}

	public String getSelectedTabId(){
		return this.mSelectedTabId;
	}
	
	public TabHost getTabHost(){
		return mTabHost;
	}

	/**
	 * Replaces the host that reload, loadMenu and onDetach work on.
	 */
	public void setTabHost(TabHost tabHost){
		mTabHost = tabHost;
	}

	public void setMenuCustomTransactionalAdapter(final ViewPagerAdapter adapter) {
		// Needs the custom tab's content to exist, since mMenuCustomTransactional is set only by
		// that tab's factory.
		mMenuCustomTransactional.setViewPagerAdapter(adapter);
	}

	public int getBackgroundColor() {
		return mBackgroundColor;
	}

	public void setBackgroundColor(final int backgroundColor) {
		this.mBackgroundColor = backgroundColor;
	}

	public void setItemListIsEmptyTextColor(final int mItemListIsEmptyTextColor) {
		// Takes effect only if called before onCreateView.
		this.mItemListIsEmptyTextColor = mItemListIsEmptyTextColor;
	}

}
