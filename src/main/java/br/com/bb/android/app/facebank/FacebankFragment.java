package br.com.bb.android.app.facebank;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.tab.TabContentFactoryFacebank;
import br.com.bb.android.app.facebank.tab.content.FacebankTabFragment;
import br.com.bb.android.app.facebank.util.HorizontalLockableScrollView;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.FacebankSegmentation;

import java.util.ArrayList;

/**
 * 
 * 
 * Esta classe é responsável pelo fragment FacebankFragment.
 * 
 */
public class FacebankFragment extends BaseFragment implements TabHost.OnTabChangeListener {


	public static final String TAG = "FacebankFragment";

	
	public static final String PROFILE_PREFERENCE_NAME = "profile preference name";
	
	public static final String PROFILE_STATE_CHANGED = "profile state changed";

	/**
	 * Atributos de configuração visual BEGIN *
	 */
	/**
	 * Cor de fundo do item no menu (Ícone da página).
	 */
	public static int sHomeIconColor;

	/**
	 * Espaçamento entre as abas.
	 */

	private static int sPaddingTab = 1;
	/**
	 * Cor do topo do menu (aba).
	 */
	public static int sTopColorMenu;
	/**
	 * Cor do texto do topo.
	 */
	public static int sTextColor;

	/**
	 * Atributos de configuração visual END *
	 */

	/**
	 * Container para o menu
	 */
	private ViewGroup mContainer;

	private TextView mTitle;

	private float mWidthMinTabIconPx;

	private float mWidthMinTabIconDp = 52;

	public static Typeface sRobotoLight;
	public static Typeface sRobotoThin;

	private HorizontalLockableScrollView mScrollView;

	/* conteudo da fragment */
	private LinearLayout mBoxFacebank;

	/* guarda os itens do menu de acesso do facebank */
	private LinearLayout mContentTabs;

	/* Objeto status do menu de acesso */
	private static TabHost sTabHost;

	private FrameLayout mTabContent;

	private FragmentManager mFragmentManager;

	private int mTabIndex = 0;

	protected ArrayList<ParamettersFragment> mTabList = new ArrayList<ParamettersFragment>();

	/**
	 * Listener para tomar as atitudes relativas ao clique no botão para
	 * adicionar um relacionamento.
	 */
	protected HandleActionInFacebankTabs mOnClickAddRelationship;

	/**
	 * Objeto mostrado no topo, com a foto e dados do usuário
	 */
	protected UserInfoView mUsrInfoView;

	/**
	 * A implementação ActionCallback precisa estar disponível para trocar a tab
	 * de visualização.
	 */

	protected ActionCallback mActionCallback;

	/* usado no método onGlobalLayout */
	private ViewTreeObserver mObserver;

	/**
	 * Guarda a última largura conhecida ao ser redimensionado!
	 */
	private int mWidthSelfTemp = 0;

	/**
	 * Construtor padrão.
	 */
	public FacebankFragment() {
	}

	

	/**
	 * Cria um FacebankFragment com chamadas de ação e implementação de botão
	 * para adicionar relacionamento.
	 * 
	 * @param actionCallback
	 *            Delegados que serão chamados em determinada ação.
	 * 
	 * @param onClickAddRelationship
	 *            Ação realizada ao clicar em um botão de adição de
	 *            relacionamento.
	 */
	public FacebankFragment(final ActionCallback actionCallback, HandleActionInFacebankTabs onClickAddRelationship) {
		// construtor nao vazio

		this.mActionCallback = actionCallback;
		this.mOnClickAddRelationship = onClickAddRelationship;

	}

	/**
	 * Cria um FacebankFragment com chamadas de ação e informações para o
	 * usuário.
	 * 
	 * @param actionCallback
	 *            Delegados que serão chamados em determinada ação.
	 * 
	 * @param usrInfoView
	 *            Objeto mostrado no topo, com a foto e dados do usuário.
	 */
	public FacebankFragment(final ActionCallback actionCallback, UserInfoView usrInfoView) {
		// construtor nao vazio

		this.mActionCallback = actionCallback;
		this.mUsrInfoView = usrInfoView;

	}

	/**
	 * Atualiza a implementação do ActionCallback e do acesso facebank.
	 * 
	 * @param actionCallback
	 *            Implementação básica da interface ActionCallback.
	 * @param onClickAddRelationship
	 *            Ação realizada ao clicar em um botão de adição de
	 *            relacionamento.
	 */
	public void updateActionCallback(final ActionCallback actionCallback,
			HandleActionInFacebankTabs onClickAddRelationship) {

		this.mActionCallback = actionCallback;

		this.mOnClickAddRelationship = onClickAddRelationship;

		// atualiza os atributos de todos os fragments dentro do acesso
		// facebank. (Assim, podemos chamar uma possível implementação de
		// ClickAddRelationship, por qualquer faceStream)
		if (mTabList != null) {

			// Each tab fragment gets the new callbacks, so tabs that already exist use them too.
			for (ParamettersFragment tabList : mTabList) {

				tabList.getFragment().updateActionCallback(mActionCallback, mOnClickAddRelationship);

			}

		}

	}

	/**
	 * Atualiza a implementação de UserInfoView.
	 */
	public void updateUserInfoView(final UserInfoView userInfoView) {

		this.mUsrInfoView = userInfoView;

	}

	/**
	 * Salva valores que precisam ser lembrados. (Como o último fragment aberto e as tabs configuradas)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The selected tab is saved by its position in the saved list.
		int savedTabIndex = mTabIndex;
		int position = 0;
		
		ArrayList<FragmentState> list = new ArrayList<FragmentState>();
		for (ParamettersFragment tab : mTabList) {
			FragmentState fragmentState = tab.getFragment().saveState();
			// Tabs whose saveState returns null are left out of the saved list.
			if (fragmentState != null) {
				fragmentState.setTabIcon(tab.getTabIcon());
				fragmentState.setTabId(tab.getTabId());
				fragmentState.setTabTag(tab.getFragment().getTabTag());
				list.add(fragmentState);
			} else if (position < mTabIndex) {
				savedTabIndex--;
			}
			position++;
		}
		outState.putInt("mTabIndex", Math.max(0, Math.min(savedTabIndex, list.size() - 1)));
		
		outState.putSerializable("fragmentState", list);
		
		
		super.onSaveInstanceState(outState);
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateProfile();
	}

	/**
	 * Lets go of the tab host made by this view, so it does not keep the activity once the view is
	 * gone. A host made since by another Facebank view is kept.
	 */
	@Override
	public void onDestroyView() {
		if (sTabHost != null && sTabHost.getParent() == mBoxFacebank) {
			sTabHost = null;
		}
		super.onDestroyView();
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflate, final ViewGroup container, Bundle bundle) {

		// With no container, only a placeholder view is returned. None of the tab views are built
		// and the listeners are not registered.
		if (container == null) {
			return inflate.inflate(R.layout.null_layout, container, false);
		}
		mTitle = new TextView(getActivity());
		int mHeight = (int) AndroidUtil.convertDipToPixel(50, getActivity());
		int mPadding = (int) AndroidUtil.convertDipToPixel(16, getActivity());
		ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mHeight);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

		// sTextColor, sTopColorMenu and the other static colours hold resource ids. They must be
		// set before the view is created, because the resource lookups need valid ids.
		mTitle.setTextColor(getActivity().getResources().getColor(sTextColor));
		mTitle.setPadding(mPadding, 0, mPadding, 0);
		mTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		mTitle.setLayoutParams(layout);
		
		if (bundle != null) {
			try {
				if (bundle.containsKey("fragmentState")) {
					
					// Saved states are recreated in their saved order and appended to mTabList. An
					// exception logs a warning and skips the remaining states.
					for (FragmentState tab : ((ArrayList<FragmentState>) bundle.get("fragmentState"))) {
						recreateFragment(tab);
					}
					
				}
			} catch (Exception e) {
				BBLog.w(this.getClass().getSimpleName() + ".onCreateView", e.getMessage());
			}
		}
		

		mWidthMinTabIconPx = UtilMetrics.convertDpToPixel(mWidthMinTabIconDp, getActivity());

		// Fonts are loaded once and shared by all instances.
		if (sRobotoLight == null) {
			sRobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "roboto/Roboto-Regular.ttf");
		}
		if (sRobotoThin == null) {
			sRobotoThin = Typeface.createFromAsset(getActivity().getAssets(), "roboto/Roboto-Regular.ttf");
		}
		mTitle.setTypeface(sRobotoLight);

		mBoxFacebank = new LinearLayout(getActivity()) {
			
			
			private Paint mPaintBack = new Paint();
			@Override
			protected void onDraw(Canvas canvas) {
				
				mPaintBack.setColor(Color.rgb(209, 209, 211));
				mPaintBack.setStrokeWidth(1);
				canvas.drawLine(getWidth()-1, 0, getWidth()-1, getHeight(), mPaintBack);
				super.onDraw(canvas);
			}
		};
		mContainer = container;

		mBoxFacebank.setOrientation(LinearLayout.VERTICAL);
		android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		mBoxFacebank.setPadding(0, 0, 2, 0);

		mBoxFacebank.setLayoutParams(layoutParams);
		// Setting a background makes the layout call onDraw, which draws the right-hand separator
		// line. The 2 px right padding keeps children off that line.
		mBoxFacebank.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
		mBoxFacebank.addView(mTitle);

		/*
		 * Define qual parte superior da fragment irá aparecer (Smartphone ou
		 * Tablet)
		 */
		selectUpperPartByDevice();

		if (mUsrInfoView != null) {

			ViewGroup.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			mUsrInfoView.setLayoutParams(layoutParams3);

			mBoxFacebank.addView(mUsrInfoView);
		}

		mContentTabs = new LinearLayout(getActivity());
		mContentTabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// replace() targets a container by view id, so this container is given one.
		mContentTabs.setId(mContentTabs.hashCode());

		// resize dos elementos
		mObserver = container.getViewTreeObserver();
		// The listener removes itself after its first call, so it sizes the tabs once.
		// onConfigurationChanged registers a new one for later size changes.
		mObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
					resizeTabs(container.getWidth(), container.getHeight());
				
				container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}

		});

		TabWidget tabWiget = new TabWidget(getActivity());
		tabWiget.setId(android.R.id.tabs);

		// HorizontalScrollView que não permite rolagem (size do conteúdo =
		// size do container)
		mScrollView = new HorizontalLockableScrollView(getActivity());

		// tab widget adicionado no scroolview.
		mScrollView.addView(tabWiget, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// criação do content (onde o fragment será mostrado) - tabContent
		// sendo inserido no form onde o menu estará
		mTabContent = new FrameLayout(getActivity());
		mTabContent.setId(android.R.id.tabcontent);

		sTabHost = new TabHost(getActivity(), null);
		ViewGroup.LayoutParams layoutTabParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) UtilMetrics.convertDpToPixel(50, getActivity()));
		sTabHost.setLayoutParams(layoutTabParams);
		sTabHost.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));

		// adiciona o scrollview (menu de abas) no tabmenu!
		sTabHost.addView(mScrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		sTabHost.setId(android.R.id.tabhost);
		sTabHost.addView(mTabContent);
		sTabHost.setOnTabChangedListener(this);
		// setup() looks up the children with ids android.R.id.tabs and android.R.id.tabcontent, so
		// those ids must be set before this call. No tab may be added before setup().
		sTabHost.setup();
		mBoxFacebank.addView(sTabHost);

		mBoxFacebank.addView(mContentTabs);

		sTabHost.getTabWidget().setDividerPadding(sPaddingTab);
		sTabHost.getTabWidget().setBackgroundColor(
				Color.parseColor(getResources().getString(R.color.border_separator_color)));

		// Tabs listed before the view existed are attached to the host only here, after setup().
		// Tabs added later through addTabWithContent go to the list and the host together.
		if(mTabList.size() > 0){
			
			for (ParamettersFragment paramettersFragment : mTabList) {
			
				FacebankTabFragment fragment = paramettersFragment.getFragment();
				
				this.addTabWithContentInTabHost(paramettersFragment.getTabIcon(), fragment, paramettersFragment.getTabId());

			}
			
			// On restore, the saved tab is selected. After the next layout the strip scrolls to
			// that tab's position so it is visible.
			if(bundle != null){
				mTabIndex = bundle.getInt("mTabIndex");
				sTabHost.setCurrentTab(mTabIndex);
				
				final View view = sTabHost.getTabWidget().getChildAt(mTabIndex); 
				if (view != null) {
					view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		
						@SuppressWarnings("deprecation")
						@Override
						public void onGlobalLayout() {
		
							int cx = (int) view.getX();
							int cy = (int) view.getY();
							
							mScrollView.scrollTo(cx, cy);
							
		
							view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
		
					});
				}
			} else {
				// On a fresh start the first tab is reset and selected. The size check above
				// guarantees it exists.
				mTabIndex = 0;
				mTabList.get(mTabIndex).getFragment().resetParametters();
				sTabHost.setCurrentTab(mTabIndex);
			}
		}	
		return mBoxFacebank;
	}
	
	@SuppressWarnings("unchecked")
	private void recreateFragment(FragmentState fragmentState) throws java.lang.InstantiationException, IllegalAccessException, ClassNotFoundException {

		// A fragment that the FragmentManager kept under the same tag is removed, so it does not
		// stay alongside the new instance.
		Fragment fragmentFinded = getActivity().getSupportFragmentManager().findFragmentByTag(fragmentState.getTabTag());
		if (fragmentFinded != null) {
			getActivity().getSupportFragmentManager().beginTransaction().remove(fragmentFinded).commit();
		}
		
		// The saved class must have a public no-argument constructor, because newInstance()
		// requires one.
		FacebankTabFragment fragment = ((Class<FacebankTabFragment>) Class.forName(fragmentState.getFragmentClass().getName())).newInstance();

		fragment.updateActionCallback(mActionCallback, mOnClickAddRelationship);

		if (fragment != null) {
			fragment.restoreState(fragmentState);
			mTabList.add(new ParamettersFragment(fragment, fragmentState.getTabIcon(), fragmentState.getTabId()));
		}
	}

	/**
	 * Seleciona a parte superior (smartphone ou tablet) em UserInfoView.
	 */
	private void selectUpperPartByDevice() {
		if (mUsrInfoView != null) {

			if (AndroidUtil.isSmartphone(getActivity())) {

				// smartphone
				mUsrInfoView.buildUpperPartSmartphone(mUsrInfoView, getActivity(), true);

			} else {
				// tablet
				mUsrInfoView.buildUpperPartTablet(mUsrInfoView, getActivity());
				mUsrInfoView.buildBottomPart(mUsrInfoView, getActivity());
			}
		}
	}

	/**
	 * Adiciona uma TAB gerada por uma string (é feito o Segmentation) ou um drawable.
	 * 
	 * @param tabIconSegmentation
	 *            Ícone da Tab (Gerado pela API da BB).
	 * 
	 * @param tabFragment
	 *            Conteúdo da tab (Requer um FacebankTabFragment (Web view ou
	 *            Facebank).
	 */
	public void addTabWithContent(String tabIconSegmentation, FacebankTabFragment tabFragment, final int tabId) {
		FacebankSegmentation seg = new FacebankSegmentation();
		// The icon name is turned into a drawable resource id, which is then stored with the tab.
		int tabIcon = seg.segmentIcon(tabIconSegmentation);
		
		if (tabFragment != null) {
			mTabList.add(new ParamettersFragment(tabFragment, tabIcon, tabId));
			addTabWithContentInTabHost(tabIcon, tabFragment, tabId);

		}
	}

	/**
	 * Adiciona uma TAB no conteúdo do acesso facebank.
	 * 
	 * @param tabIcon
	 *            Ícone.
	 * @param tabFragment
	 *            Conteúdo da tab (Requer um FacebankTabFragment (Web view ou
	 *            Facebank).
	 */
	private void addTabWithContentInTabHost(int tabIcon, FacebankTabFragment tabFragment, final int tabId) {
		// The tab can only be attached when the host exists and this fragment is attached to an
		// activity. Otherwise it is only kept in mTabList.
		if (sTabHost != null && tabFragment != null && isAdded()) {

			tabFragment.setIsAddedInTab(true);
			
			// The tab spec tag is the fragment's tag, and onTabChanged relies on it to find the
			// fragment.
			TabHost.TabSpec tabSpec = sTabHost.newTabSpec(tabFragment.getTabTag()).setIndicator(createCustomTab(getResources().getDrawable(tabIcon), tabId))
					.setContent(new TabContentFactoryFacebank(getActivity()));
			sTabHost.addTab(tabSpec);

			// This uses the last width stored by resizeTabs, which is 0 before the first global
			// layout. In that case every tab is clamped to the minimum width and scrolling is
			// enabled until the layout listener runs with the real width. The height argument is
			// not used.
			resizeTabs(mWidthSelfTemp, 0);
		}

	}

	/**
	 * Cria a tab customizada para colocar um ícone como
	 * background e possibilitar a criação da barra superior (do menu horizontal
	 * da fragment).
	 * 
	 * @param tabDrawable
	 *            Ícone da tab.
	 */
	private RelativeLayout createCustomTab(Drawable tabDrawable, final int tabId) {
		
		final Paint mPaintBack = new Paint();
		final int mWidthSeparator = (int) UtilMetrics.convertDpToPixel(1, getActivity());
		
		RelativeLayout mRetView = new RelativeLayout(getActivity()) {	
			
			@Override
			protected void onDraw(Canvas canvas) {
				
				mPaintBack.setColor(Color.rgb(209, 209, 211));
				mPaintBack.setStrokeWidth(mWidthSeparator);
				canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), mPaintBack);
				super.onDraw(canvas);
			}
		};
		
		mRetView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));

		// The strip at the top is 5dp tall. The bar at the bottom is twice the 1dp separator, so
		// 2dp.
		int mHeightTop = (int) UtilMetrics.convertDpToPixel(5, getActivity());
		View mTopMenu = new View(getActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				mHeightTop);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mTopMenu.setBackgroundDrawable(getActivity().getResources().getDrawable(sTopColorMenu));
		mTopMenu.setLayoutParams(layoutParams);

		View mBottomMenu = new View(getActivity());
		RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				mWidthSeparator * 2);
		layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mBottomMenu.setBackgroundResource(R.drawable.tab_bg_selector_bottom);
		mBottomMenu.setLayoutParams(layoutParamsBottom);

		View mIcon = new View(getActivity());
		mIcon.setBackgroundDrawable(tabDrawable);

		int heightImage = 0;
		int widthImage = 0;
		
		// The icon is a square of 52 - 30 = 22dp, centred in the tab.
		heightImage = (int) UtilMetrics.convertDpToPixel(mWidthMinTabIconDp-30, getActivity());
		widthImage = heightImage;

		RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(widthImage, heightImage);
		layoutParamsImage.addRule(RelativeLayout.CENTER_IN_PARENT);
		mIcon.setLayoutParams(layoutParamsImage);
		mIcon.setId(tabId);

		mRetView.addView(mTopMenu);
		mRetView.addView(mIcon);
		mRetView.addView(mBottomMenu);		
		// As with the box, the background lets onDraw run and draw the separator.
		mRetView.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
		
		return mRetView;
	}

	/**
	 * Redimensiona todas as tabs.
	 * 
	 * @param widthValue
	 *            Largura do melhor pai.
	 */
	private void resizeTabs(int widthValue, int heightValue) {

		mWidthSelfTemp = widthValue;
		if (sTabHost == null) {
			return;
		}

		int count = sTabHost.getTabWidget().getChildCount();

		if (count > 0) {

			// Each tab gets an even share of the width, less a small allowance for dividers (count
			// / 2 uses integer division). For example, width 720 px with 4 tabs and sPaddingTab 1
			// gives (720 - 1 * 2) / 4 = 179 px. Shares below the 52dp minimum are raised to the
			// minimum.
			int widthFinal = (widthValue - (sPaddingTab * (count / 2))) / count;
			
			if (widthFinal < mWidthMinTabIconPx) {
				widthFinal = (int) mWidthMinTabIconPx;
			}

			int height = (int) (UtilMetrics.convertDpToPixel(52, getActivity()));

			for (int h = 0; h < count; h++) {

				View v = sTabHost.getTabWidget().getChildAt(h);

				v.setLayoutParams(new LinearLayout.LayoutParams(widthFinal, height));

			}

			// Scrolling turns on only when an even share, ignoring the divider allowance, is below
			// the minimum tab width. Otherwise the tab strip stays locked to the container width.
			if (widthValue / count < mWidthMinTabIconPx) {
				mScrollView.setScrollingEnabled(true);
			} else {
				mScrollView.setScrollingEnabled(false);
			}
		}
	}

	/**
	 * Configura o conteúdo a ser mostrado com base no fragment selecionado.
	 */
	@Override
	public void onTabChanged(String tabId) {

		// All tabs are disabled before the content swap. In this class they stay disabled until
		// changeStateTab(true) is called.
		changeStateTab(false);

		FacebankTabFragment mTabFragment = null;
		mFragmentManager = this.getFragmentManager();

		if (mTabList.size() > 0) {
			int i = 0;
			for (ParamettersFragment c : mTabList) {
				mTabFragment = c.getFragment();
				// Tabs are matched by fragment tag, ignoring case, and the first match wins. With
				// no match, mTabIndex is unchanged and no transaction is made.
				if (mTabFragment != null && tabId.equalsIgnoreCase(mTabFragment.getTabTag())) {
					mTabIndex = i;
					break;
				} else {
					mTabFragment = null;
				}
				i++;
			}
			if (mTabFragment != null) {
				try {
					FragmentTransaction trans = mFragmentManager.beginTransaction();
					trans.replace(mContentTabs.getId(), mTabFragment, mTabFragment.getTabTag());
					// Every tab change is pushed onto the back stack.
					trans.addToBackStack(null);
					trans.commit();
					mTitle.setText((mTabFragment.getTitle(getActivity())));
				} catch (Exception e) {
					BBLog.e(TAG, "", e);
				}

			}

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// A rotation changes the container width, so the tabs are measured again after the next
		// layout pass. This needs the container stored by onCreateView.
		if (mContainer != null) {
		mObserver = mContainer.getViewTreeObserver();
		mObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				resizeTabs(mContainer.getWidth(), mContainer.getHeight());
				mContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Hablita tabs de acesso facebank.
	 * 
	 * @param state
	 *            Estado das tabs (Habilitar = true ou desabilitar = false).
	 */
	public static void changeStateTab(boolean state) {

		if (sTabHost == null) {
			return;
		}
		int count = sTabHost.getTabWidget().getChildCount();

		for (int h = 0; h < count; h++) {
			sTabHost.getTabWidget().getChildAt(h).setEnabled(state);
		}
	}

	/**
	 * Obtém o perfil do usuário.
	 * @return
	 */
	public UserInfoView getUsrInfoView() {
		return mUsrInfoView;
	}

	public void updateProfile() {
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences(PROFILE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		// The flag is removed before reloading, so one change causes exactly one reload.
		if (sharedPreferences.contains(PROFILE_STATE_CHANGED) && sharedPreferences.getBoolean(PROFILE_STATE_CHANGED, false)) {
			
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.remove(PROFILE_STATE_CHANGED);
			editor.commit();
			reloadProfile();
			
		}
	}
	
	private void reloadProfile() {
		if (mUsrInfoView != null) {
			mUsrInfoView.reloadUserProfile();
		}
	}

	public LinearLayout getFacebankBox() {
		return mBoxFacebank;
	}

}
