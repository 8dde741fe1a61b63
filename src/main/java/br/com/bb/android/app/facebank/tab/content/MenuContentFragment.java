/*
 * Builds a transactional menu screen in code inside a ScrollView, from a list of items that
 * FaceBankService fetches when the view is created. The result arrives in
 * onFinishLoadFaceBankService, which rebuilds the rows on the UI thread, or clears them and shows
 * a toast on a null bean or a server error; until then a progress bar sits in the loading
 * container. Clicking a row either runs the item's action through the protocol configuration or
 * rebuilds the screen with its subitems, and a back row walks up through each item's parent.
 * mOption holds the open submenu's text so it can be saved in a Bundle or FragmentState and
 * reopened after the next load. Several colors and the typeface are cached in static fields shared
 * by every instance.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.FaceBankService;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.FragmentState;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.facebank.util.UtilMetrics;
import br.com.bb.android.app.parser.facebank.BBServerError;
import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.components.BBTextView;
import br.com.bb.android.components.factory.BBTextViewSizeFactory;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.imageloader.ImageDownload;
import br.com.bb.android.imageloader.ImageLoadTask;
import br.com.bb.android.imageloader.ImageLoader;
import br.com.bb.android.imageloader.ImageLoaderCallback;
import br.com.bb.android.imageversionmanager.ImageVersionManagerImpl;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.mov.servico.menu.transacional.InfoMenuTransacional;
import br.com.bb.mov.servico.menu.transacional.ItemDeMenuTransacional;

import java.util.List;

/**
 * Abstract base for the menu tab; subclasses inherit the whole build and click flow and can
 * override the protected builders, the click listener factories and the callback lookups.
 */
public abstract class MenuContentFragment extends FacebankTabFragment implements OnFinishLoadFaceBankService{

	/**
	 * Used when the framework recreates the fragment; mActionCallback then stays null until
	 * setActionCallback is called.
	 */
	public MenuContentFragment() {}
	
	/**
	 * Keeps the callback that is handed to the menu service load in onCreateView, so it must be
	 * set before the view is created.
	 */
	public MenuContentFragment(final ActionCallback actionCallback) {
		this.mActionCallback = actionCallback;
	}

	
	public static final String TAG = "MenuContentFragment";
	
	/**
	 * Width listener registered on the parent container; kept so onDestroyView can unregister it.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener mContainerLayoutListener;
	/**
	 * Container that owns mContainerLayoutListener; cleared together with it in onDestroyView.
	 */
	private ViewGroup mLayoutContainer;
	
	//Inicializar estas dimens de un resource dimen
	private int 	bottomLineHeight;
	private int 	separatorHeight;
	private int 	oneDpHeight;
	private int 	twoDpHeight;
	/**
	 * Last measured width of the parent container in pixels, the base for every percentage margin
	 * and computed text width below.
	 */
	protected int 	mWidthContainer;
	/**
	 * Pixel value read from a dimen resource in initialize; used as the text left margin, the
	 * separator inset and the header padding.
	 */
	private int 	MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR;
	
	/**
	 * Service path passed to FaceBankService in onCreateView; setUrlMenu only takes effect if
	 * called before that.
	 */
	private String urlMenu = "servico/ServicoMenuTransacional/menuTransacional";
	
	/**
	 * Holds a string resource id whose text is parsed with Color.parseColor for the back row and
	 * header text; it must hold a valid id before those are built.
	 */
	public static int sSegmentedColor;
	/**
	 * Drawable resource id for the back arrow in buildBackTitle.
	 */
	public static int sSegmentedArrow;
	
	protected final int mIdTitle = 1122334455;
	
	/**
	 * Top-level item list from the last successful load; the back row returns to it when the
	 * current parent has no parent of its own.
	 */
	protected List<ItemDeMenuTransacional> mData;
	
	
	/**
	 * Static color caches are filled on first use and shared by all instances for the life of the
	 * process; a later resource change is not reread.
	 */
	private static Integer 	mMenuHeaderBgColor;
	private static Integer 	mMenuItemBgColor;
	/**
	 * Per-instance pixel heights, computed once from dp on first access.
	 */
	private Integer 		mMenuItemHeight;
	private Integer 		mMenuHeaderHeight;
	/**
	 * Static default text color, filled on first use by getItemTextColor.
	 */
	static Integer 	 		mItemTextColor;

	
	/**
	 * Static typeface loaded once from assets by getFont and reused by every instance.
	 */
	static Typeface	mMenuItemTypeFace;
	
	/**
	 * Holds the progress bar; it is the first child of mRoot until buildMenu clears mRoot.
	 */
	protected LinearLayout 	mContainerLoading;
	
	protected LinearLayout mViewHeaderTitle;
	
	protected ScrollView 	mExternalContainerScroll;
	
	protected LinearLayout 	mRoot;
	
	protected ActionCallback 	mActionCallback;
	
	/**
	 * True while the progress bar is shown; showWaitIndicator adds a new bar only when this is
	 * false.
	 */
	protected boolean 			mIsWaiting;
	
	/**
	 * Text of the item whose submenu is open, or null at the top level; stored under the key
	 * "mOptionMenu" in both the Bundle and FragmentState.
	 */
	protected String 			mOption;
	
	/**
	 * Set when a bold row is built. It is cleared on the branch that skips the short
	 * separator and on the bottom-line branch, so it never carries over to the next row.
	 */
	private Boolean validateLineTitle = false;
	
	/**
	 * Per-instance pressed-state colors, filled lazily by their getters for the exit label
	 * feedback.
	 */
	Integer mItemPressedBgColor = null;
	Integer mItemPressedTextColor = null;
	
	/**
	 * Reads the dimen resources into pixel fields; needs an attached activity, so it runs at the
	 * start of onCreateView before any row is built.
	 */
	private void initialize() {
		Resources r = getActivity().getResources();
		bottomLineHeight=(int)r.getDimension(R.dimen.bottomLineHeight);;
		separatorHeight=(int)r.getDimension(R.dimen.separatorHeight);;
		oneDpHeight=(int)r.getDimension(R.dimen.oneDpHeight);;
		twoDpHeight=(int)r.getDimension(R.dimen.twoDpHeight);;
		MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR=(int) r.getDimension(R.dimen.MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR);
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Same key that onCreateView reads back, so the open submenu survives recreation.
		outState.putString("mOptionMenu", mOption);
		super.onSaveInstanceState(outState);
	};
	
	@Override
	public void onDestroyView() {
		// Unregisters the width listener so it no longer writes mWidthContainer from a container
		// that outlives this view.
		if (mLayoutContainer != null && mContainerLayoutListener != null) {
			mLayoutContainer.getViewTreeObserver().removeGlobalOnLayoutListener(mContainerLayoutListener);
		}
		mContainerLayoutListener = null;
		mLayoutContainer = null;
		super.onDestroyView();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// Must run before buildMenu, which uses the dimension fields for heights and margins.
		initialize();
		
		// A restored mOption is matched against the top-level items when the load finishes, which
		// reopens that submenu.
		if (savedInstanceState != null) {
			mOption = savedInstanceState.getString("mOptionMenu");
		}
		
		if (container != null) {
			// This listener stays until onDestroyView, so mWidthContainer follows every layout pass. Before
			// the first pass it is 0, and every margin derived from it is 0 too.
			ViewTreeObserver vto = container.getViewTreeObserver(); 
			mContainerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() { 
	
				@Override
				public void onGlobalLayout() {
					mWidthContainer = container.getWidth(); 
				} 
			};
			vto.addOnGlobalLayoutListener(mContainerLayoutListener);
			mLayoutContainer = container;
		}
	
		
		// Tab state is set to false while loading; every path that ends the wait in buildMenu or
		// onFinishLoadFaceBankService sets it back to true.
		if(isAddedInTab()){
			FacebankFragment.changeStateTab(false);
		}
		
		
		
		//Dispatch menu service load
		new FaceBankService(urlMenu, getActivity(), InfoMenuTransacional.class).loadBean(this, null, mActionCallback, null, 0);
		
		mExternalContainerScroll = new ScrollView(getActivity());
		mExternalContainerScroll.setLayoutParams(new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
		
		
		mRoot = new LinearLayout(getActivity());
		mRoot.setOrientation(LinearLayout.VERTICAL);
		mRoot.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Empty placeholder that showWaitIndicator sizes and fills once the scroll view has real
		// dimensions.
		mContainerLoading = new LinearLayout(getActivity());
		mRoot.addView(mContainerLoading);
		
		//Aguarda a montagem da view para ter os valores corretos dos componentes e mostrar o indicador de aguarde.
		mExternalContainerScroll.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
	
	            		@Override
		            	public void onGlobalLayout() {
		            		showWaitIndicator(mExternalContainerScroll.getWidth(),mExternalContainerScroll.getHeight());
		            		
		            		// Removed after the first call so the indicator is sized only once per
		            		// layout wait; onConfigurationChanged registers a new one.
		            		mExternalContainerScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			            }
	        		}
		);
		
		// The scroll view is returned before the service replies, so the user sees the progress
		// bar until onFinishLoadFaceBankService rebuilds mRoot.
		mExternalContainerScroll.addView(mRoot);
		
		return mExternalContainerScroll;					
	}
	
	/**
	 * Replaces the whole screen with items: optional back row, logo, header from items[0], then
	 * one row per remaining item. items must hold at least one element, as get(0) on an empty list
	 * throws. With dad null the top level is shown and mOption is cleared.
	 */
	protected void buildMenu(final List<ItemDeMenuTransacional> items, final ItemDeMenuTransacional dad) {
		// A non-null parent means this is a submenu, which adds the back row and makes
		// buildMenuItem hide row icons and banners.
		final boolean createBack = dad != null;
		
		this.mIsWaiting = false;
		
		// Also removes the loading container, so the progress bar disappears once the first menu
		// is built.
		mRoot.removeAllViews();
		
		// se nao existe texto no primeiro elemento eh um logout
		if (items.get(0).getTexto() == null) {
			// LOGGED OUT
			Intent bcIntent = new Intent();
			// The broadcast is scoped to this app's package; the menu is still built after it is
			// sent.
			bcIntent.setAction("br.com.bb.android.ACTION_LOGOUT");
			bcIntent.setPackage(this.requireActivity().getPackageName());
			this.getActivity().getApplicationContext().sendBroadcast(bcIntent);
		}
		
		
		// mOption follows the level on screen, so saving state at this point reopens the same
		// submenu.
		if (createBack) {
			this.mOption = dad.getTexto();
			
			buildBackTitle(dad);
		} else {
			this.mOption = null;
		}

		buildMenuItemLogo();
		
		// The first item is always the header row with the exit label, never a clickable menu row.
		buildMenuHeaderItem(items.get(0));
		
		
		// Starts at 1 because index 0 became the header; for [header, A, B] rows A and B are
		// built.
		for (int i = 1; i< items.size(); i++) {
			ItemDeMenuTransacional item = items.get(i);
			
			// Links each child to dad so the back row can climb one level per click.
			item.setParent(dad);
			
			buildMenuItem(item, createBack, i == items.size() - 2);
		}
		
		
		// Resets scroll to the top so a new level does not open at the previous scroll offset.
		mExternalContainerScroll.scrollTo(0, 0);
		mExternalContainerScroll.setBackgroundColor(getMenuItemBgColor());
		

		if(isAddedInTab()){
			FacebankFragment.changeStateTab(true);
		}
	}
	
	
	/**
	 * Adds the logo row; a missing resource only prints the stack trace and leaves the logo out,
	 * while the rest of the menu is still built.
	 */
	protected void buildMenuItemLogo(){
		try{
			LinearLayout layoutMenuItemLogo = new LinearLayout(getActivity());
			LayoutParams layoutParmsMenuItemLogo = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			// These margins are raw pixel values, not dp.
			layoutParmsMenuItemLogo.setMargins(8, 0, 8, 16);
			layoutMenuItemLogo.setLayoutParams(layoutParmsMenuItemLogo);
			int altura = (int)(getActivity().getResources().getDimension(R.dimen.it_heigth));
			
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_logo_home_patagonia_movil));
			imageView.setScaleType(ImageView.ScaleType.FIT_START);
			
			LayoutParams p2 = new LayoutParams(
					LayoutParams.MATCH_PARENT, altura);
			
			
			int l = (int)getActivity().getResources().getDimension(R.dimen.logo_menu_left);
			int t = (int)getActivity().getResources().getDimension(R.dimen.logo_menu_top);
			int r = (int)getActivity().getResources().getDimension(R.dimen.logo_menu_right);
			int b = (int)getActivity().getResources().getDimension(R.dimen.logo_menu_bottom);
			
			p2.setMargins(l, t, r, b);
			imageView.setLayoutParams(p2);
			
			layoutMenuItemLogo.setOrientation(LinearLayout.HORIZONTAL);
			layoutMenuItemLogo.addView(imageView);
			mRoot.addView(layoutMenuItemLogo);
		}catch(Resources.NotFoundException e){
			e.printStackTrace();
		}		
	}
	
	/**
	 * Builds the back row for submenu dad: arrow, dad's icon, and dad's text. Clicking reads dad
	 * from the tag and rebuilds its parent's level, or the top level from mData when dad has no
	 * parent.
	 */
	protected void buildBackTitle(final ItemDeMenuTransacional dad) {
		int backItemMargins = (int) UtilMetrics.convertDpToPixel(10, getActivity());
		int backItemSquareSize = (int) UtilMetrics.convertDpToPixel(12, getActivity());
		
		LinearLayout itemLayout = new LinearLayout(getActivity());
		
		LayoutParams layoutParms = 
				new LayoutParams(LayoutParams.MATCH_PARENT, getMenuItemHeight());

		
		
		itemLayout.setBackgroundColor(this.getResources().getColor(R.color.light_gray_color));
		itemLayout.setLayoutParams(layoutParms);
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		itemLayout.setOnClickListener(
			new View.OnClickListener() {
				
				public void onClick(View v) {
					// The tag is the submenu's own parent item set in setTag below, not the item
					// clicked earlier.
					ItemDeMenuTransacional g = (ItemDeMenuTransacional) v.getTag();
					
					BBLog.d("Menu", "back option selected " + g.getTexto());

					// One step up: from a second-level submenu this is its first-level parent,
					// whose subitems are rebuilt.
					g = g.getParent();
					
					// A first-level item has no parent because buildMenu sets null as parent on
					// top-level items.
					if (g == null) {
						buildMenu(mData, null);
					} else {
						buildMenu(g.getSubitemDeMenu(), g);
					}
				}
			}
		);
		
		itemLayout.setTag(dad);
		
		mRoot.addView(itemLayout);
		
		
		ImageView backArrowImg = new ImageView(getActivity());
		
		LayoutParams lparam = 
				new LayoutParams(backItemSquareSize, backItemSquareSize);
		
		lparam.gravity = Gravity.CENTER_VERTICAL;
		// Margins scale with container width; at 1080 px the left margin is 48 (1080 × 0.045 =
		// 48.6 truncated) and the right is 27.
		lparam.setMargins((int) (mWidthContainer * 0.045f), backItemMargins, (int) (mWidthContainer * 0.025f), backItemMargins);
		
		backArrowImg.setLayoutParams(lparam);
		backArrowImg.setBackgroundColor(this.getResources().getColor(R.color.transparent));
		backArrowImg.setImageDrawable(this.getResources().getDrawable(sSegmentedArrow));
		
		itemLayout.addView(backArrowImg);	
		
		// The variables are reused for the icon image, which is 40 dp square.
		backItemSquareSize = (int) UtilMetrics.convertDpToPixel(40, getActivity());
		backItemMargins = (int) UtilMetrics.convertDpToPixel(10, getActivity());
		
		backArrowImg = new ImageView(getActivity());
		LayoutParams iconParam = new LayoutParams(backItemSquareSize, backItemSquareSize);
		iconParam.gravity = Gravity.CENTER_VERTICAL;
		
		int leftMargin = (int) UtilMetrics.convertDpToPixel(5, getActivity());
		// Icon sits 5 dp further right than the arrow; with 1080 px width the left margin is that
		// 5 dp in pixels plus 48.
		iconParam.setMargins(leftMargin + (int) (mWidthContainer * 0.045f), backItemMargins, (int) (mWidthContainer * 0.025f), backItemMargins);
		
		backArrowImg.setLayoutParams(iconParam);
		
		backArrowImg.setBackgroundColor(this.getResources().getColor(R.color.transparent));
		// The resource string is parsed as a color, so it must be in a format Color.parseColor
		// accepts or the parse throws.
		String font = getResources().getString(sSegmentedColor);
		backArrowImg.setColorFilter(Color.parseColor(font));
		
	
		itemLayout.addView(backArrowImg);
		
		// The icon comes from dad's banner URL when present, otherwise from its image URL.
		downloadImage(backArrowImg, dad);
		
		final TextView backTxt = new TextView(getActivity());
		
		// Text width is the container width minus both images and their margins, so the text fills
		// the rest of the row.
		final LayoutParams lparamtext = 
				new LayoutParams(mWidthContainer -
						(lparam.width + lparam.leftMargin + lparam.rightMargin +
								iconParam.width + iconParam.leftMargin + iconParam.rightMargin), LayoutParams.MATCH_PARENT);
		
		backTxt.setText(dad.getTexto());
		backTxt.setLayoutParams(lparamtext);
		backTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		backTxt.setPadding(5, 1, 1, 1);
		backTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		backTxt.setTextColor(Color.parseColor(font));
		backTxt.setTypeface(FacebankFragment.sRobotoThin);
		
		itemLayout.addView(backTxt);	
	}
	
	
	/**
	 * Builds a header view holding the screen title, colored by sSegmentedColor, with a left
	 * margin of 4.5 percent of the container width.
	 */
	protected LinearLayout buildHeader() {
		final TextView text = new TextView(getActivity());
		text.setText(this.getTitle(getActivity()));
		text.setTextColor(Color.parseColor(getActivity().getResources().getString(sSegmentedColor)));
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
		text.setTypeface(FacebankFragment.sRobotoLight);
		
		final LayoutParams layoutParmsHeader = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Top and bottom margins are converted from 14 and 6 dp.
		layoutParmsHeader.setMargins((int) (mWidthContainer * 0.045f), (int)UtilMetrics.convertDpToPixel(14, getActivity()), 0, (int)UtilMetrics.convertDpToPixel(6, getActivity()));
		layoutParmsHeader.gravity = Gravity.CENTER_VERTICAL;
		
		text.setLayoutParams(layoutParmsHeader);
		
		//Layout header
		LinearLayout viewHeader = new LinearLayout(getActivity());
		final LayoutParams layoutViewHeaderParms = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		viewHeader.setLayoutParams(layoutViewHeaderParms);
		viewHeader.setOrientation(LinearLayout.VERTICAL);
		
		viewHeader.addView(text);
		
		return viewHeader;
	}
	
	
	/**
	 * Supplies the title text that buildHeader shows.
	 */
	@Override
	public String getTitle(Context context){
		return context.getString(R.string.fb_menu);
	}
	
	/**
	 * Adds one row for item, then a separator, a gradient line, or nothing. navChild hides icons
	 * and banners in submenus. The row's tag is item, which the containerClick listener reads.
	 */
	protected void buildMenuItem (final ItemDeMenuTransacional item, final boolean navChild, boolean itLast) {
		final LinearLayout ll = new LinearLayout(getActivity());
		final int menuItemHeight = getMenuItemHeight();
		
		ll.setBackgroundColor(getMenuItemBgColor());
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, menuItemHeight));
		ll.setOrientation(LinearLayout.HORIZONTAL);
		
		ll.setOnClickListener(this.containerClick());		
		
		ll.setTag(item);
		
		// Banner rows show only a 150 dp wide image and have no text view; they still get the
		// separator logic below.
		if (!navChild && item.getmImagenBanner() != null) {
			int bannerWidth = (int) UtilMetrics.convertDpToPixel(150, this.getActivity());
			
			final LayoutParams layParamImage = new LayoutParams(bannerWidth, LayoutParams.MATCH_PARENT);
			layParamImage.setMargins((int) (mWidthContainer * 0.045f), 0, 0, 0);
			
			ImageView img = new ImageView(getActivity());
			layParamImage.gravity = Gravity.CENTER_HORIZONTAL;
			img.setLayoutParams(layParamImage);
			ll.addView(img);
			
			downloadImage(img, item);
			
			if(item.getmContentDescription() != null) {
				img.setContentDescription(item.getmContentDescription());
			}
			
		} else {
		
			// Icon width of 20 dp; its layout params are also used for text width math even when
			// no icon is added.
			int largura 			= (int) UtilMetrics.convertDpToPixel(20,getActivity());
			Resources r = getActivity().getResources();
			
			r.getDimension(R.dimen.menu_square);
			int padTBImageView 		= (int) r.getDimension(R.dimen.pad_tb);
			
			
			// Top and bottom margins come from the pad_tb dimension; left is 4.5 percent of the
			// width.
			final LayoutParams imViewParms = new LayoutParams(largura, LayoutParams.WRAP_CONTENT);
			imViewParms.setMargins((int) (mWidthContainer * 0.045f), padTBImageView , 0, padTBImageView);
	
			// Only top-level items with an image URL get an icon; without one the row starts
			// directly with its text.
			if (!navChild && item.getUrlDaImagem() != null) {
				ImageView img = new ImageView(getActivity());
				imViewParms.gravity = Gravity.CENTER_VERTICAL;
				img.setLayoutParams(imViewParms);
				
				img.setBackgroundColor(Color.parseColor(getResources().getString(R.color.gray_color)));
				
				ll.addView(img);
				
				downloadImage(img, item);
				
				if(item.getmContentDescription() != null) {
					img.setContentDescription(item.getmContentDescription());
				}
			}
			
			TextView txt = new TextView(getActivity());
			
			// Subtracts the icon block twice plus the separator margin. With 1080 px width, icon
			// width W and separator margin S, the width is 1080 − 2 × (W + 48) − S.
			final LayoutParams lparamtext = 
					new LayoutParams(mWidthContainer -
							(imViewParms.width + imViewParms.leftMargin + imViewParms.rightMargin +
							imViewParms.width + imViewParms.leftMargin + imViewParms.rightMargin +
							MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR), menuItemHeight - bottomLineHeight);
						
			// Right margin of 4 percent; at 1080 px that is 43 (43.2 truncated).
			lparamtext.setMargins(MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0, (int) (mWidthContainer * 0.04), 0);
			
			txt.setText(item.getTexto());
			try{
				// Item-specific color wins over the default; if parsing throws, the error is
				// logged and the text keeps its default TextView color.
				if(StringUtil.isEmptyString(item.getTextColor())){
					txt.setTextColor(this.getItemTextColor(getActivity()));
				}
				else {
					txt.setTextColor(AndroidUtil.parseColor(item.getTextColor()));
				}
			}catch (Exception e) {
				BBLog.e(TAG, "Error al parsear el color de un item de menu.", e);
			}
			// An empty size falls back to the standard size; a size that fails to parse also falls
			// back instead of breaking the row.
			if(StringUtil.isEmptyString(item.getTextSize())){
				txt.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(getActivity()));
			}
			else{
				try{
					txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, AndroidUtil.getSizeAsFloat((BBTextViewSizeFactory.getSize(item.getTextSize(), getActivity()))));
				}catch (Exception e) {
					txt.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(getActivity()));
				}
			}
			txt.setTypeface(getFont());
			
			// In submenus the left margin equals the icon block, so text lines up where it would
			// start after an icon.
			if (navChild) {
				lparamtext.leftMargin = imViewParms.width + imViewParms.leftMargin + imViewParms.rightMargin;
			}
			
			txt.setLayoutParams(lparamtext);
			txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			txt.setPadding(3, 1, 10, 1);
			txt.setBackgroundColor(getMenuItemBgColor());
			
			// Bold rows set the flag that suppresses the short separator under this row.
			if(item.getmTextStyle()){
				txt.setTextAppearance(getContext(), R.style.textBold);
				validateLineTitle = true;
			}
			
			ll.addView(txt);
		}
		
		mRoot.addView(ll);
		// Order matters: the bottom line wins over the bold flag, and both clear the flag so the
		// next row starts fresh.
		if(item.hasBottomLine()){
			validateLineTitle = false;
			View viewThick = new View(getActivity());
			RelativeLayout.LayoutParams viewThickParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  getActivity().getResources().getDimensionPixelSize(br.com.bb.android.R.dimen.view_gradient_actionbar_height));
			viewThickParms.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			viewThick.setLayoutParams(viewThickParms);
			viewThick.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.menu_line_bg_gradient));			
			mRoot.addView(viewThick);
		}
		else if(validateLineTitle){
			// A bold row gets no separator at all.
			validateLineTitle = false;
		}
		else {
			// Default separator: a line of oneDpHeight inset by the separator margin on both
			// sides.
			View separator = new View(this.getActivity());
			LayoutParams lparamSeparator = 
					new LayoutParams(LayoutParams.MATCH_PARENT, oneDpHeight);
			lparamSeparator.setMargins(MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0, MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0);
			separator.setLayoutParams(lparamSeparator);
			separator.setBackgroundColor(getActivity().getResources().getColor(R.color.menu_color_barra_corta));
			
			mRoot.addView(separator);
		}
		
	}
	
	/**
	 * Builds the header row from items[0]: its text on the left, an exit label on the right, then
	 * a gradient line. The exit label's listener reads the item from this row's tag.
	 */
	protected void buildMenuHeaderItem(final ItemDeMenuTransacional item) {
		final RelativeLayout itemLayout = new RelativeLayout (getActivity());
		
		final int menuItemHeight = getMenuHeaderItemHeight();
		

		itemLayout.setBackgroundColor(this.getMenuHeaderBgColor());
		// Header height is 80 dp, against 52 dp for normal rows.
		itemLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, menuItemHeight));
		itemLayout.setPadding(MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0, 0, 0);
		itemLayout.setTag(item);
		
		mRoot.addView(itemLayout);
		
		Resources r = getActivity().getResources();
		int menuSquare = (int) r.getDimension(R.dimen.menu_indicator_height);
		int iconWidth = (int) r.getDimension(R.dimen.menu_square);
		int pad_tb 	= (int) r.getDimension(R.dimen.pad_tb);
		
		// layParamImage and imagIconParams below are not attached to any view; they exist to size
		// the text, leaving room for the exit label.
		TextView itemTxt = new BBTextView(getActivity());
		
		LayoutParams imagIconParams= new LayoutParams(iconWidth, iconWidth);
		// At 1080 px: icon margins 48 left and 27 right; image margins below 21 (21.6) left and 43
		// (43.2) right.
		imagIconParams.setMargins((int) (mWidthContainer * 0.045f), pad_tb, (int) (mWidthContainer * 0.025f), pad_tb);
		
		LayoutParams layParamImage = new LayoutParams(menuSquare, menuSquare);
		layParamImage.gravity = Gravity.CENTER_VERTICAL;
		layParamImage.setMargins((int) (mWidthContainer * 0.02), 0, (int) (mWidthContainer * 0.04), 0);
		
		// Text width = 1080 − (menuSquare + 21 + 43 + iconWidth + 48 + 27) in that example.
		LayoutParams lparamtext = new LayoutParams(
					mWidthContainer -
							(layParamImage.width   		+ layParamImage.leftMargin    + layParamImage.rightMargin +
							 imagIconParams.width  		+ imagIconParams.leftMargin + imagIconParams.rightMargin),
					
					menuItemHeight - bottomLineHeight);
		
		lparamtext.setMargins(MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0, (int) (mWidthContainer * 0.04), 0);
		
		// Single line with an ellipsis at the end, so long header text cannot grow the
		// fixed-height row.
		itemTxt.setEllipsize(TextUtils.TruncateAt.END);
		itemTxt.setSingleLine();
		itemTxt.setText(item.getTexto());
		try{
			if(StringUtil.isEmptyString(item.getTextColor())){
				itemTxt.setTextColor(this.getItemTextColor(getActivity()));
			}
			else {
				itemTxt.setTextColor(AndroidUtil.parseColor(item.getTextColor()));
			}
		}catch (Exception e) {
			BBLog.e(TAG, "Error al parsear el color de un item de menu.", e);
		}
		if(StringUtil.isEmptyString(item.getTextSize())){
			itemTxt.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(getActivity()));
		}
		else{
			try{
				itemTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, AndroidUtil.getSizeAsFloat((BBTextViewSizeFactory.getSize(item.getTextSize(), getActivity()))));
			}catch (Exception e) {
				itemTxt.setTextSize(BBTextViewSizeFactory.getTextSizeStandar(getActivity()));
			}
		}
		itemTxt.setTypeface(getFont());
		
		itemTxt.setLayoutParams(lparamtext);
		itemTxt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		itemTxt.setPadding(5, 1, 1, 1);
		itemTxt.setBackgroundColor(getMenuHeaderBgColor());
		
		itemLayout.addView(itemTxt);
		
		//Textview sair
		TextView txtLogOut = new TextView(getActivity());
		// 70 dp wide, pinned to the right edge and vertically centered inside the relative layout.
		RelativeLayout.LayoutParams lparamTxtLogOut = new RelativeLayout.LayoutParams((int)UtilMetrics.convertDpToPixel(70, getActivity()), RelativeLayout.LayoutParams.WRAP_CONTENT); 
		lparamTxtLogOut.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
		lparamTxtLogOut.addRule(RelativeLayout.CENTER_VERTICAL);
		txtLogOut.setPadding(0, MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR, 0, MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR);
		txtLogOut.setLayoutParams(lparamTxtLogOut);
		txtLogOut.setBackgroundResource(R.color.transparent);
		txtLogOut.setTextColor(getItemTextColor(getActivity()));
		// The listener gets the whole header layout so it can recolor every child for press
		// feedback.
		txtLogOut.setOnClickListener(this.createLogOutOnClickListener(itemLayout));
		txtLogOut.setText(R.string.fb_exit);
		itemLayout.addView(txtLogOut);
		
	
		// Gradient line added to mRoot after the header row, separating it from the menu items.
		View viewThick = new View(getActivity());
		RelativeLayout.LayoutParams viewThickParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,  getActivity().getResources().getDimensionPixelSize(br.com.bb.android.R.dimen.view_gradient_actionbar_height));
		viewThickParms.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		viewThick.setLayoutParams(viewThickParms);
		viewThick.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.menu_line_bg_gradient));			
		mRoot.addView(viewThick);
	}
	
	
 
	/**
	 * Computed once per instance from 52 dp; later calls reuse the cached pixel value.
	 */
	private int getMenuItemHeight() {
		if (this.mMenuItemHeight == null) {
			mMenuItemHeight = (int) UtilMetrics.convertDpToPixel(52, getActivity());
		}
		
		return this.mMenuItemHeight;
	}
	
	private int getMenuHeaderItemHeight() {
		if (this.mMenuHeaderHeight == null) {
			mMenuHeaderHeight = (int) UtilMetrics.convertDpToPixel(80, getActivity());
		}
		
		return this.mMenuHeaderHeight;
	}
	
	
	/**
	 * Cached statically; the first instance to call it fixes the value for all instances.
	 */
	private int getMenuItemBgColor() {
		if (mMenuItemBgColor == null) {
			mMenuItemBgColor = this.getActivity().getResources().getColor(R.color.background);
		}
		
		return mMenuItemBgColor;
	}
	
	/**
	 * Uses the same color resource as the item background, cached in its own static field.
	 */
	private int getMenuHeaderBgColor() {
		if (mMenuHeaderBgColor == null) {
			mMenuHeaderBgColor = this.getActivity().getResources().getColor(R.color.background);
		}
		
		return mMenuHeaderBgColor;
	}
	
	/**
	 * Loaded once from the assets file and shared; later instances reuse the same Typeface object.
	 */
	private Typeface getFont() {
		if (mMenuItemTypeFace == null) {
			mMenuItemTypeFace = 
					Typeface.createFromAsset(this.getActivity().getAssets(), "roboto/Roboto-Light.ttf");
		}
		
		return mMenuItemTypeFace;
	}
	 
	/**
	 * Creates the row click handler. Leaf items dispatch their action through
	 * OnLayoutItemClickListener with a callback resolved from the action string; other items
	 * rebuild the screen with their subitems.
	 */
	protected View.OnClickListener containerClick() {
		return new View.OnClickListener() {
			
			public void onClick(View v) {
				ItemDeMenuTransacional g = (ItemDeMenuTransacional) v.getTag();
				
				// A leaf's callback lookup throws RuntimeException when its protocol is not
				// configured, so the exception escapes this click.
				if (g.isLeaf()) {
					OnLayoutItemClickListener.BUILDER.withAction(g.getAcao()).withCallbackRenderer(getItemClickActionCallback(g.getAcao()))
							.build().onClick(v);
					
					BBLog.d("Menu", "Selected option " + g.getTexto() + " must navigate to action " + g.getAcao() + " or protocol " + g.getProtocol());
				} else {
					List<ItemDeMenuTransacional> subitems = g.getSubitemDeMenu();
					
					// A non-leaf with null or empty subitems does nothing on click.
					if (subitems != null && subitems.size() > 0) {
						buildMenu(subitems, g);
					}	
				}
			}
		};
	}
	
	/**
	 * Loads the row image asynchronously and sets it on img when the loader reports OK. The hash
	 * lets the version manager reuse or refresh a stored copy.
	 */
	private void downloadImage(final ImageView img, ItemDeMenuTransacional item) {

		// Banner URL takes precedence; the plain image URL is used only when there is no banner.
		String url = (item.getmImagenBanner() == null) ? item.getUrlDaImagem() : item.getmImagenBanner();
		String hash = item.getHashDaImagemEmHexa();
		//Iniciar tarefa de carregar imagens e carregá-las
		ImageLoadTask imgloadTask = ImageLoadTask
											.creatAnAsynchronousImageLoadTask()
											.requestingImageOn(url)
											.withVersionHash(hash)
											.withinContext(getActivity())
											.notifyingOnFinish(new ImageLoaderCallback() {
																										
												@Override
												public void notify(ImageDownload.ImageLoadStatusEnum status,  byte[] imageBytes) {													
													try{														
														// Any status other than OK leaves the image view as
														// it was.
														if (status == ImageDownload.ImageLoadStatusEnum.OK) {															
															Bitmap imgBitmap  = BitmapFactory.decodeByteArray(imageBytes, 0,imageBytes.length);															
															img.setImageBitmap(imgBitmap);
														}
													}catch(Exception e){
														// Decode or display failures are logged and recorded
														// through ErrorLogController, not rethrown.
														BBLog.w(TAG + ".downloadImage", e.getMessage());
														ErrorLogController.saveError(getActivity(), getString(R.string.fb_component_name), getString(R.string.fb_could_not_download_image));
													}
												
											}
										})
										;					
		
		ImageLoader imgLoader = ImageLoader.getImageLoaderInstance();
		imgLoader.load(imgloadTask, ImageVersionManagerImpl.getInstance(getActivity()));		
	}
	 
	/**
	 * First call while not waiting adds a large progress bar and sizes the loading container to
	 * widht × heigth; later calls only resize it. After buildMenu has cleared mRoot, the container
	 * is no longer on screen, so calls change nothing visible.
	 */
	protected void showWaitIndicator(int widht, int heigth) {
	 	
	 	// The flag stops a second progress bar being added on the next layout pass.
	 	if(!this.mIsWaiting){
			if(getActivity() != null){
				ProgressBar pb = new ProgressBar(getActivity(), null, 
						android.R.attr.progressBarStyleLarge);
		 		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		 		params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		 		LayoutParams layMainContainer = new LayoutParams(widht,heigth);
		 		
		 		mContainerLoading.addView(pb, params);
		 		mContainerLoading.setLayoutParams(layMainContainer);
		 		mContainerLoading.setGravity(Gravity.CENTER);		 		
		 		this.mIsWaiting = true;
			}
	 	}
	 	else{
			// Already waiting: only follows the new scroll size, for example after rotation.
			LayoutParams layMainContainer = new LayoutParams(widht,heigth);
			mContainerLoading.setLayoutParams(layMainContainer);
		}
	}
	
	
	
	/**
	 * Waits for the next layout after a configuration change, then sizes the wait indicator to the
	 * scroll view's new size once.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//Aguarda a montagem da view para ter os valores corretos dos componentes e mostrar o indicador de aguarde.
		mExternalContainerScroll.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
	
	            		@Override
		            	public void onGlobalLayout() {
		            		showWaitIndicator(mExternalContainerScroll.getWidth(),mExternalContainerScroll.getHeight());
		            		
		            		mExternalContainerScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			            }
	        		}
		);
	 		 		
	 	super.onConfigurationChanged(newConfig);
	}

	
	@Override
	public void onFinishLoadFaceBankService(final GenericBean genericBean, final ActionCallback actionCallback, final View view, final Bitmap clientImage, final String clientName, final int resource) {
		
		// The service can reply after the fragment has detached; without an activity nothing can
		// be shown.
		if (getActivity() == null) return;
		
		if (!(genericBean instanceof BBServerError)) {
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Checked again because the runnable may run after detachment that happened
					// after it was posted.
					if(getActivity() == null)
						return;
					
					// A null bean is treated as a communication failure: the waiting state ends,
					// mRoot is emptied and a toast is shown.
					if (genericBean == null) {
						mIsWaiting = false;						
						
						if(isAddedInTab()){
							FacebankFragment.changeStateTab(true);
						}
											
						mRoot.removeAllViews();
						Toast.makeText(getActivity(), getString(R.string.fb_erro_na_comunicacao), Toast.LENGTH_LONG).show();
					}
					else if (genericBean instanceof InfoMenuTransacional) {
						// Any bean type other than InfoMenuTransacional, BBServerError or null is
						// ignored, leaving the wait indicator up.
						mData = ((InfoMenuTransacional) genericBean).getListaDeItensDoMenuTransacional();
						
						ItemDeMenuTransacional dad = null;
						
						// Only top-level items are searched, so a saved deeper submenu falls back
						// to the top level.
						if (mOption != null) {	
							//Localiza o item de menu q abre uma lista se ele existir fazendo try restore
							for (ItemDeMenuTransacional menu : mData) {					
								// Case-insensitive text match; the first match wins if texts
								// repeat.
								if (mOption.equalsIgnoreCase(menu.getTexto())) {
									dad = menu;
									break;
								}
							}	
							
							// Cleared after one restore attempt; buildMenu sets it again when a
							// submenu is opened.
							mOption = null;
						}
	
						// No match or no saved option shows the top level; a match opens that
						// item's subitems with the item as parent.
						if (dad == null) {
							buildMenu(mData, dad);
						}else{
						
							//Wrap em filhos caso possua	
							buildMenu(dad.getSubitemDeMenu(), dad);
						}
					}
				}
			});
		}else{
			// Server errors show their own message; mRoot is emptied before the activity check,
			// and only the toast needs the activity.
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					// Ends the waiting state so a later showWaitIndicator call can add a bar
					// again.
					mIsWaiting = false;
					
					if(isAddedInTab()){
						FacebankFragment.changeStateTab(true);
					}
					
					mRoot.removeAllViews();
					if (getActivity() != null) {
						Toast.makeText(getActivity(), ((BBServerError)genericBean).getMensagemDeErro(), Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}
	
	/**
	 * Clears the saved submenu so the next load opens at the top level.
	 */
	@Override
	public void resetParametters() {
		mOption = null;
	}


	/**
	 * Stores mOption under "mOptionMenu"; a failure to add the parameter is logged and the state
	 * is returned without it.
	 */
	@Override
	public FragmentState saveState() {
		FragmentState fragmentState = new FragmentState(getClass());
		
		try {
			fragmentState.addParameter("mOptionMenu", this.mOption);
		} catch (Exception e) {
			BBLog.w(TAG + ".saveState", e.getMessage());
		}
		
		return fragmentState;
	}
	
	/**
	 * Resolves the protocol for the action string and asks it for a callback; any failure,
	 * including a missing protocol, becomes a RuntimeException carrying the pattern.
	 */
	protected ActionCallback getItemClickActionCallback(final String actionCallback) {		
		try {					
			return ProtocolsConfig.getInstance().getProtocol(actionCallback).getActionCallback(getActivity(),actionCallback);
			
		}catch (Exception e) {
			throw new RuntimeException("Action callback not found for protocol pattern. Protocol pattern: " + actionCallback);
		}
	}
	

	/**
	 * Same lookup as above but through getActionCallbackResetHome.
	 */
	protected ActionCallback getItemClickActionCallbackResetHome(final String actionCallback) {		
		try {					
			return ProtocolsConfig.getInstance().getProtocol(actionCallback).getActionCallbackResetHome(getActivity(),actionCallback);
			
		}catch (Exception e) {
			throw new RuntimeException("Action callback not found for protocol pattern. Protocol pattern: " + actionCallback);
		}
	}	
	
	@Override
	public void restoreState(FragmentState state) {		
		// Must run before the service reply arrives for the restored option to be matched there;
		// the value must be a String or the cast throws.
		this.mOption = (String) state.getParameter().get("mOptionMenu");
	}

	/**
	 * Permite definir a URL do menu a ser carregada.
	 * 
	 * @param urlMenu A nova URL do menu.
	 */
	public void setUrlMenu(String urlMenu) {
		this.urlMenu = urlMenu;
	}
	
	/**
	 * Permite definir o ActionCallback a ser utilizado.
	 * 
	 * @param actionCallback O novo ActionCallback.
	 */
	public void setActionCallback(final ActionCallback actionCallback){
		this.mActionCallback = actionCallback;
	}
	
	/**
	 * Static default text color used when an item has no color of its own, and as the fallback
	 * after a parse failure.
	 */
	private int getItemTextColor(final Context ctx) {
		if (MenuContentFragment.mItemTextColor == null) {
			MenuContentFragment.mItemTextColor = ctx.getResources().getColor(R.color.menu_item_text_color);
		}
		
		return MenuContentFragment.mItemTextColor;
	}
	
	/**
	 * Pressed colors are cached per instance, unlike the static colors above.
	 */
	protected int getItemPressedBgColor(final Context ctx) {
		if (mItemPressedBgColor == null) {
			mItemPressedBgColor = ctx.getResources().getColor(R.color.cell_pressed_bg_color);
		}
		
		return mItemPressedBgColor;
	}
	
	protected int getItemPressedTextColor(final Context ctx) {
		if (mItemPressedTextColor == null) {
			mItemPressedTextColor = ctx.getResources().getColor(R.color.cell_pressed_text_color);
		}
		
		return mItemPressedTextColor;
	}
	
	/**
	 * Returns the exit label handler: it sends the logout broadcast, paints containerItem and its
	 * children with pressed colors, and restores them after 200 ms.
	 */
	protected View.OnClickListener createLogOutOnClickListener(final View containerItem) {		
		return new View.OnClickListener() {
			
			final View v = containerItem;
			
			@Override
			public void onClick(final View view) {				
				// The item is read from the header layout's tag so its text color can be restored
				// after the press.
				ItemDeMenuTransacional g = (ItemDeMenuTransacional) v.getTag();			
				
				//Envia broadcast solicitando logout
				Intent bcIntent = new Intent();
				// The broadcast is limited to this app's package.
				bcIntent.setAction("br.com.bb.android.ACTION_LOGOUT");					
				bcIntent.setPackage(MenuContentFragment.this.requireActivity().getPackageName());
				v.getContext().sendBroadcast(bcIntent);
				
				View vLayout = v;
				
				final ViewGroup ll = (ViewGroup) vLayout;
					
				final Context curCtx = vLayout.getContext();
				final int itemPressedBgColor = getItemPressedBgColor(curCtx);
				
				ll.setBackgroundColor(itemPressedBgColor);
	
				// Every child that is not a plain View gets the pressed background; every TextView
				// also gets the pressed text color.
				for (int i=0; i<ll.getChildCount(); i++) {
					View vChild = ll.getChildAt(i);	
							
					// Exact class check: only instances of View itself are skipped, while
					// subclasses are repainted.
					if (vChild.getClass() != View.class)
							vChild.setBackgroundColor(itemPressedBgColor);					
					
					if (vChild instanceof TextView) {
						((TextView) vChild).setTextColor(getItemPressedTextColor(curCtx));
					}
				}

				// Restore the normal colors after a short pressed feedback
				v.postDelayed(new Runnable() {
						
					@Override
					public void run() {
						// Background goes to 0, which is fully transparent, rather than the header
						// color set in buildMenuHeaderItem.
						ll.setBackgroundColor(0);							
						
						for (int i=0; i<ll.getChildCount(); i++) {
							View vChild = ll.getChildAt(i);	
									
							// Same filter as the press loop, so the same children are reset.
							if (vChild.getClass() != View.class)
									vChild.setBackgroundColor(0);								
							
							if (vChild instanceof TextView) {
								setItemNormalTextColor(curCtx,vChild,g);									
							}
								
						}							
					}
					
					// Restores a text view to the item's own color, or the default; a parse
					// failure is logged and falls back to the default.
					public void setItemNormalTextColor(final Context curCtx,View vChild,ItemDeMenuTransacional item){
						try{
							if(StringUtil.isEmptyString(item.getTextColor())){
								((TextView) vChild).setTextColor(getItemTextColor(curCtx));
							}
							else {
								((TextView) vChild).setTextColor(AndroidUtil.parseColor(item.getTextColor()));
							}
						}catch (Exception e) {
							BBLog.e(TAG, "Error al restablecer el color del texto del item de menu", e);
							((TextView) vChild).setTextColor(getItemTextColor(curCtx));
						}
						
					}
					
				}, 200);
			}
		};
	}

	/**
	 * Fixed tag that identifies this fragment as the menu tab.
	 */
	@Override
	public String getTabTag() {
		return "tabMenu";
	}
}
