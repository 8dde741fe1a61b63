/*
 * Builds a paged Android menu view: a vertical layout holding a title bar with an edit button, an
 * empty-list message, a progress bar and a pager of menu items, with a page-indicator bar drawn on
 * top that fades out. A createMenu factory wires the parts together and creates a
 * TransactionalMenu, which loads the items from a URL. When loading ends,
 * onFinishLoadTransactionMenu hands the items to the adapter on the main thread, hides the
 * progress bar and replays selection or page requests that were held while the pager was not
 * ready. Edit mode is kept in step between this view and the adapter, onMeasure splits the height
 * between the title bar and the pager, and the pager listener methods store the scroll position
 * that onDraw uses for the indicator. The static colour and margin values are read only in the
 * constructor, so they must be set before a Menu is created.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.TransactionalMenu;
import br.com.bb.android.menu.listener.OnFinishLoadTransactionMenu;
import br.com.bb.android.menu.listener.OnMenuEditListener;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.servicemanager.ErrorMessage;
import br.com.bb.android.servicemanager.ServiceErrorMessageParser;
import br.com.bb.android.util.MenuConstants;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

/**
 * Acts as the load listener for its TransactionalMenu, as the edit listener for its adapter, and
 * as the page listener of its own pager.
 */
public class Menu extends LinearLayout implements OnFinishLoadTransactionMenu, OnMenuEditListener, ViewPager.OnPageChangeListener {

	public static enum MenuAdapterIconLayout {
		VERTICAL,
		HORIZONTAL
	}

	public static final String TAG = Menu.class.getSimpleName();
	/**
	 * Shared by all instances: -1 means not yet computed; the first constructor converts 10 dp to
	 * pixels (20 px at a density of 2.0) and later instances reuse that value.
	 */
	private static int PADDING_LEFT_TITLE_DP = -1;
	private TransactionalMenu mTransactionMenu = null;
	private ViewPagerMenu mViewPager;
	private LinearLayout mContainerTop;
	private Button mButtonEdit;
	private FrameLayout mContainerRight;
	private TextView mTextTitle;
	private Point mSizeContainerMenu = new Point();
	private boolean mIsEditMode = false;
	private ProgressBarMenu mProgressBar;
	/**
	 * Holds a selection requested before the list and pager existed; -1 means none is pending, and
	 * only the latest request is kept.
	 */
	private short mIndexTempItemSelected = -1;
	/**
	 * Holds a page requested while the pager was not shown; -1 means none is pending.
	 */
	private short mIndexTempPageFocus = -1;
	private int mIdViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	/**
	 * mPositionOffset and mCurrentPage come from onPageScrolled and set the indicator's left edge
	 * in drawPageIndicator.
	 */
	private float mPositionOffset = 0;
	private int mCurrentPage = 0;
	/**
	 * Updated by onPageScrollStateChanged, and read to decide whether a fade may start and whether
	 * onPageSelected applies.
	 */
	private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
	private boolean mFades = true;
	private int mFadeDelay = 30;
	/**
	 * Alpha lost per fade step, using integer division: 255 / 30 = 8, so a fully opaque indicator
	 * reaches 0 after 32 steps posted 30 ms apart, about 960 ms. setFadeDelay recomputes this
	 * value.
	 */
	private int mFadeBy = 0xff / mFadeDelay;
	/** Texto exibido se a lista de itens esta vazia **/
	private TextView mTextInfoIfEmpty;

	private Paint mMarkPageIndicator;
	/**
	 * Subtracted from the height available in onMeasure, and used to set the indicator's top in
	 * drawPageIndicator.
	 */
	private static final int HEIGHT_PAGE_INDICATOR = 2;
	/**
	 * Fallback that setFadeDelay uses when it is given 0, which keeps 0xff / millis from dividing
	 * by zero.
	 */
	private static final int FADE_FRAME_DELAY = 30;
	/** Cor de fundo do menu **/
	private static int mMenuBackgroundColor;
	private static int mItemListIsEmptyTextColor = Color.WHITE;
	private static int mItemListIsEmptyTopMargin;

	/**
	 * Each run lowers the indicator alpha by mFadeBy, clamped at 0, redraws, and reposts itself
	 * until the alpha reaches 0. When fading is off it returns at once, which ends the chain.
	 */
	private final Runnable mFadeRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mFades) return;
			final int alpha = Math.max(mMarkPageIndicator.getAlpha() - mFadeBy, 0);
			mMarkPageIndicator.setAlpha(alpha);
			invalidate();
			if (alpha > 0) {
				postDelayed(this, mFadeDelay);
			}
		}
	};

	/**
	 * Fractions applied in onMeasure: the button's height is taken from the title height, its
	 * width and right margin from the full width, and the pager's height from the height left.
	 */
	private static final float HEIGHT_PERCENT_BTN_EDIT = 0.5175f;
	private static final float WIDTH_PERCENT_BTN_EDIT = 0.11f;
	private static final float MARGIN_RIGHT_BTN_EDIT = 0.029f;
	private static final float HEIGHT_PERCENT_MENU = 1.0f;
	public static final String COULD_NOT_FIND_JSON_RESOURCE = "Could not find message_error_download_json resource";
	public static final String COULD_NOT_PARSE_MENU = "Transacational Menu could not be parsed.";

	/**
	 * Adds the top bar first and the empty-list message second; the pager and the progress bar are
	 * appended later by the configure methods, so their order depends on which factory is used.
	 */
	public Menu(Context context) {
		super(context);
		// prepara o paint

		this.mMarkPageIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
		mMarkPageIndicator.setAntiAlias(true);
		mMarkPageIndicator.setColor(MenuConstants.BG_COLOR_PAGE_INDICATOR);
		mMarkPageIndicator.setStyle(Paint.Style.FILL_AND_STROKE);
		// The indicator starts almost transparent and becomes fully opaque only when
		// showPageIndicator or a scroll sets its alpha to 0xFF.
		mMarkPageIndicator.setAlpha(10);

		if (PADDING_LEFT_TITLE_DP == -1) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			PADDING_LEFT_TITLE_DP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
		}

		setOrientation(LinearLayout.VERTICAL);

		// cria o container que mantem o titulo e o botao de edicao
		mContainerTop = new LinearLayout(context);
		mContainerTop.setOrientation(LinearLayout.HORIZONTAL);
		addView(mContainerTop);

		// cria o texto titulo e deixa o tamanho dinamico para que possa acompanhar a rotacao da tela
		mTextTitle = new TextView(context);
		mTextTitle.setTextColor(Color.WHITE);
        mTextTitle.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
		mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		mTextTitle.setGravity(Gravity.CENTER_VERTICAL);
		mContainerTop.addView(mTextTitle);

		// mensagem positiva que sera exibida se a lista de itens esta vazia
		mTextInfoIfEmpty = new TextView(context);
		// The static colours and margin are read here only, so changing them later does not affect
		// menus that already exist.
		mTextInfoIfEmpty.setBackgroundColor(mMenuBackgroundColor);
		mTextInfoIfEmpty.setTextColor(mItemListIsEmptyTextColor);
        mTextInfoIfEmpty.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
		mTextInfoIfEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
		mTextInfoIfEmpty.setGravity(Gravity.CENTER);
		mTextInfoIfEmpty.setText(R.string.menut_message_list_items_is_empty);
		mTextInfoIfEmpty.setVisibility(View.GONE);
		LayoutParams mTextInfoIfEmptyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mTextInfoIfEmptyParams.topMargin = mItemListIsEmptyTopMargin;
		addView(mTextInfoIfEmpty, mTextInfoIfEmptyParams);

		// cria o container do botao de edicao
		mContainerRight = new FrameLayout(context);
		mContainerRight.setBackgroundColor(Color.RED);
		mContainerTop.setBackgroundColor(Color.RED);
		mContainerTop.addView(mContainerRight);

		// The top bar stays hidden until the first onMeasure sizes it and makes it visible.
		mContainerTop.setVisibility(GONE);

		// cria o botao de edicao
		mButtonEdit = new Button(context);
		mButtonEdit.setBackgroundResource(R.drawable.border_radius_button);
		mButtonEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        mButtonEdit.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
		mButtonEdit.setTextColor(Color.WHITE);
		mButtonEdit.setGravity(Gravity.CENTER);
		mContainerRight.addView(mButtonEdit);

		// Sets the button to the edit label; no adapter exists yet, so nothing is forwarded.
		onMenuEditMode(mIsEditMode);

		mButtonEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click toggles the mode, and onMenuEditMode keeps the label, the flag and
				// the adapter in step.
				Menu.this.onMenuEditMode(!mIsEditMode);
			}
		});
	}

	/** Cria o menu
	 * @param jsonMenuUrl - url para obter o json do menu
	 * @param context - contexto necessario para criar os componentes do android
	 * @return - menu totalmente criado
	 */
	public static Menu createMenu(Context context, String jsonMenuUrl) {
		Menu menuResult;

		// Only a progress bar is attached here; with no adapter or pager, the menu shows loading
		// progress and the downloaded list is not paged. configureTransactionMenu must run before
		// loadTransactionMenu, which does nothing while mTransactionMenu is null.
		menuResult = new Menu(context);
		menuResult.configureProgressBar(context);
		menuResult.configureTransactionMenu(context);
		menuResult.loadTransactionMenu(context, jsonMenuUrl);
		// A transparent color is still a background drawable, so this layout draws itself. With no
		// adapter, onDraw paints no page indicator.
		menuResult.setBackgroundColor(Color.TRANSPARENT);

		return menuResult;
	}

	/** Cria o menu
	 * @param menuAdapter - adapter que implementa a view do menu
	 * @param context - contexto necessario para criar os componentes do android
	 * @return - menu totalmente criado
	 */
	public static Menu createMenu(MenuAdapter menuAdapter, Context context) {
		// Returns null when the adapter is null, is not a ViewPagerAdapter, or the context is
		// null.
		Menu menuResult = null;

		if (menuAdapter != null && menuAdapter instanceof ViewPagerAdapter && context != null) {
			ViewPagerAdapter viewPagerAdapter = (ViewPagerAdapter) menuAdapter;
			String titleText = menuAdapter.getTitle();
			titleText = (titleText == null ? "" : titleText);

			menuResult = new Menu(context);
			menuResult.getTextTitle().setText(titleText);
			// Must come before configureViewPager, which reads the field rather than its parameter
			// to register the edit listener and test isEditable.
			menuResult.setViewPagerAdapter(viewPagerAdapter);
			menuResult.configureViewPager(context, viewPagerAdapter);
			menuResult.configureProgressBar(context);
			menuResult.configureTransactionMenu(context);
			// Shows whatever list the TransactionalMenu holds before loading starts; when that
			// list is null, refreshPage only hides the edit button of an editable adapter.
			menuResult.refreshPage(menuResult.mTransactionMenu.getListMenuItems());
			menuResult.loadTransactionMenu(context, menuResult.mViewPagerAdapter.getURLDownload());
			menuResult.setBackgroundColor(Color.TRANSPARENT);
		}

		return menuResult;
	}

	/** Cria e configura do ViewPager */
	public void configureViewPager(Context context, ViewPagerAdapter mMenuAdapter) {

		// Only the parameter is checked for null; the listener registration and the editable check
		// go through mViewPagerAdapter, so setViewPagerAdapter must have been called first.
		if (mMenuAdapter != null) {

			this.mViewPagerAdapter.setListenerEditMode(this);

			// se o menu nao for editavel, esconde o botao editar
			if (mViewPagerAdapter != null ? !mViewPagerAdapter.isEditable() : true) {
				this.mButtonEdit.setVisibility(GONE);
			}

			// The pager is created once; its id is a random integer from 0 to 9999, and it stays
			// GONE until loading finishes so that goToPage defers its scrolling until then.
			if (mViewPager == null) {
				this.mViewPager = new ViewPagerMenu(context);
				this.mIdViewPager = (int) (Math.random() * 10000);
				mViewPager.setId(this.mIdViewPager);
				mViewPager.setBackgroundColor(Color.TRANSPARENT);
				mViewPager.setVisibility(View.GONE);
				mViewPager.setOnPageChangeListener(this);

				LayoutParams layParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				addView(mViewPager, layParams);
			}
		}
	}

	public void configureProgressBar(Context context) {
		// Creates the progress bar only once, so repeated calls add no second bar.
		if (mProgressBar == null) {
			this.mProgressBar = new ProgressBarMenu(context);
			this.mProgressBar.setBackgroundColor(Color.TRANSPARENT);
			this.mProgressBar.getLabelMessage().setText(getContext().getString(R.string.menut_loading));
			addView(mProgressBar);
		}
	}

	/** Cria a classe responsavel por obter o json com os itens do menu */
	public void configureTransactionMenu(Context context) {
		// Replaces any earlier TransactionalMenu, and the new one receives this Menu.
		mTransactionMenu = new TransactionalMenu(this);
	}

	/**
	 * Sets the edit state directly, without going through onMenuEditMode; the page change may be
	 * deferred by goToPage.
	 */
	public void forceEditMode(short pageIndex){
		if(mViewPagerAdapter!=null){
			mViewPagerAdapter.setEditMode(true);
		}

		goToPage(pageIndex);
		mButtonEdit.setText(R.string.menut_done);
		mIsEditMode = true;
	}

	public void goToPage(short pageIndex){
		// Scrolls smoothly only when the pager exists, an adapter is set and the pager is shown;
		// otherwise it stores the index for onFinishLoadTransactionMenu to replay.
		if(mViewPager!=null && mViewPagerAdapter!=null && mViewPager.isShown()){
			mViewPager.setCurrentItem(pageIndex, true);
		} else {
			mIndexTempPageFocus = pageIndex;
		}
	}

	public TextView getTextTitle() {
		return mTextTitle;
	}

	public void setViewPagerAdapter(ViewPagerAdapter adapter) {
		mViewPagerAdapter = adapter;
	}

	public void selectItem(short posItem) {

		boolean isAlreadySelected = false;
		TransactionalMenu menuTrans = mTransactionMenu;

		// Without a transaction menu, a pager or a loaded list, the position is stored in
		// mIndexTempItemSelected and applied after loading.
		if (menuTrans != null && mViewPager != null) {

			MenuCommomRootBean listItems = mTransactionMenu.getListMenuItems();
			if (listItems != null) {
				listItems.selectMenuItemAtPosition(posItem);
				mViewPager.invalidate();
				isAlreadySelected = true;

				if (mViewPagerAdapter != null) {
					mViewPagerAdapter.setIconSelected(posItem);
				}
			}

		}

		if (!isAlreadySelected) {
			mIndexTempItemSelected = posItem;
		}
	}

	/**
	 * Unlike selectItem, stores nothing when the menu is not ready, so the call then has no
	 * effect.
	 */
	public void deselectAllItems(){
		TransactionalMenu menuTrans = mTransactionMenu;
		if (menuTrans != null && mViewPager != null) {
			MenuCommomRootBean listItems = mTransactionMenu.getListMenuItems();
			if (listItems != null) {
				listItems.deselectAllItems();
				mViewPager.invalidate();
			}
		}
	}

	/** Retorna o item selecionado, o primeiro da lista 
	 * @return - primeiro item da lista encontrado como selecionado
	 */
	public MenuItem getItemSelected(){
		TransactionalMenu menuTrans = mTransactionMenu;

		if(menuTrans!=null){
			MenuCommomRootBean listItems = mTransactionMenu.getListMenuItems();
			if(listItems!=null){
				return listItems.getFirstMenuItemSelected();
			}
		}
		return null;
	}

	/** Obtem os texto e icones do JSON e jogar na tela
	 * @param arrayMenuItens - VO com os itens que serao utilizados
	 * */
	private void refreshPage(final MenuCommomRootBean arrayMenuItens){
		try {
			if(arrayMenuItens!=null){
				mViewPagerAdapter.setArrayMenuItem(arrayMenuItens);

				// Both this post and the one in onFinishLoadTransactionMenu go to the main looper
				// in order, so the adapter is attached before the pager becomes visible and before
				// pending selections are replayed.
				Handler handlerSetAdapter = new Handler(Looper.getMainLooper());
				handlerSetAdapter.post(new Runnable() {
					public void run() {
						mViewPager.setAdapter(mViewPagerAdapter);

						final int showEmptyListMessage;
						final int showEditButton;
						// An empty list hides the edit button and shows the empty message;
						// otherwise the button is shown and the message is hidden. The button
						// changes only when the adapter is editable.
						if(arrayMenuItens.size()==0){
							//O botao nao sera exibido pois a lista esta vazia
							showEditButton = View.GONE;
							//A mensagem informando que nao ha itens na lista sera exibida
							showEmptyListMessage = View.VISIBLE;
						} else {
							//O botao editar sera exibido caso o menu seja editavel
							showEditButton = View.VISIBLE;
							//Nao exibir a mensagem de lista vazia pois ha itens na lista
							showEmptyListMessage = View.GONE;
						}

						mTextInfoIfEmpty.setVisibility(showEmptyListMessage);
						if(mViewPagerAdapter.isEditable()) {
							mButtonEdit.setVisibility(showEditButton);
						}
					}
				});
			} else {
				if(mViewPagerAdapter.isEditable()){
					mButtonEdit.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			BBLog.e(TAG,"", e);
		}
	}

	private void loadTransactionMenu(Context context, String jsonMenuUrl){
		TransactionalMenu menuTrans = mTransactionMenu;
		if(menuTrans!=null){
			menuTrans.setUrlDownload(jsonMenuUrl);
			menuTrans.loadFullTransactionMenu(context);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The parent's measure runs first, so the child layout params read below already exist.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		//recupera a dimensao dos pais
		int heightAvailable = MeasureSpec.getSize(heightMeasureSpec);
		int widthAvailable = MeasureSpec.getSize(widthMeasureSpec);

		// Descontar a altura do indicador de pagina
		heightAvailable -= HEIGHT_PAGE_INDICATOR;

		// Without an adapter, mSizeContainerMenu stays at 0,0 and the title receives all of the
		// height.
		if (mViewPagerAdapter != null) {
			// Utilizar a porcentagem para deixar o menu do tamanho correto
			mSizeContainerMenu.set(widthAvailable, (int) (heightAvailable * HEIGHT_PERCENT_MENU));
			// rowDigits holds the column count and divides the width, and columnDigits holds the
			// row count and divides the height; both must be non-zero. For example, 1080 x 400
			// with 4 columns and 2 rows gives items of 270 x 200.
			int rowDigits = mViewPagerAdapter.getNumColumns();
			int columnDigits = mViewPagerAdapter.getNumRows();

			// Dado a altura total calcular as dimensoes que cada item da grade ira exibir
			int widthItem = mSizeContainerMenu.x / rowDigits;
			int heightItem = mSizeContainerMenu.y / columnDigits;
			mViewPager.setSizeIcon(widthItem, heightItem);
			mViewPagerAdapter.setSizeIconContainer(mViewPager.getSizeIcon());
		}

		// The title gets the height the pager leaves: a 402 px spec becomes 400 after the
		// indicator, and with the menu factor at 1.0 the pager takes all 400, leaving 0 for the
		// title.
		int heightLabelTitle = heightAvailable - mSizeContainerMenu.y;
		LayoutParams parms = (LayoutParams) mTextTitle.getLayoutParams();

		if (parms != null) {
			parms.height = heightLabelTitle;
			// adapta o tamanho do titulo, caso o botao de edicao exista
			parms.width = ((mViewPagerAdapter == null || !mViewPagerAdapter.isEditable()) ? widthAvailable - PADDING_LEFT_TITLE_DP
					: (widthAvailable - PADDING_LEFT_TITLE_DP) / 2);
			mTextTitle.setPadding(PADDING_LEFT_TITLE_DP, 0, 0, 0);

			mTextTitle.layout(0, 0, parms.width, heightLabelTitle);
		}

		if (mViewPagerAdapter != null && mViewPagerAdapter.isEditable()) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mButtonEdit.getLayoutParams();

			if (params != null) {
				// For a 100 px title bar on a 1080 px width: height 51, width 118, topMargin
				// (100-51)/2 = 24, and leftMargin 540 - (118 + 31.32) truncates to 390.
				params.height = (int) (heightLabelTitle * HEIGHT_PERCENT_BTN_EDIT);
				params.width = (int) (widthAvailable * WIDTH_PERCENT_BTN_EDIT);
				params.topMargin = (heightLabelTitle - params.height) / 2;
				params.leftMargin = (int) (widthAvailable / 2 - (params.width + widthAvailable * MARGIN_RIGHT_BTN_EDIT));
			}

		}

		// The cast assumes the top bar already has LinearLayout params from addView in the
		// constructor; this is where the bar first becomes visible.
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mContainerTop.getLayoutParams();
		params2.height = heightLabelTitle;
		params2.width = LayoutParams.MATCH_PARENT;
		mContainerTop.setVisibility(View.VISIBLE);

		if (mViewPager != null) {
			LinearLayout.LayoutParams paramsMenu = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
			paramsMenu.height = mSizeContainerMenu.y;
		}

	}

	@Override
	public void onFinishLoadTransactionMenu(boolean isFinishedWithSuccess, Exception e) {

		BBLog.d(TAG,"onFinishLoadTransactionMenu");
		refreshPage(mTransactionMenu.getListMenuItems());

		Handler handlerFinish = new Handler(Looper.getMainLooper());
		// Copied into a final local so that the posted Runnable can read it.
		final boolean success = isFinishedWithSuccess;

		handlerFinish.post(new Runnable() {
			public void run() {
				// The posted task hides the progress bar, shows the pager, and shows the empty
				// message when loading failed.
				mProgressBar.setVisibility(View.GONE);
				if (mViewPager != null) {
					mViewPager.setVisibility(View.VISIBLE);
				}
				if(!success){
					mTextInfoIfEmpty.setVisibility(View.VISIBLE);
				}

				// Replays a selection requested before loading finished, then clears it.
				if (mIndexTempItemSelected != -1) {
					Menu.this.selectItem(mIndexTempItemSelected);
					mIndexTempItemSelected = -1;
				}

				if (mIndexTempPageFocus != -1) {
					Menu.this.goToPage(mIndexTempPageFocus);
					mIndexTempPageFocus = -1;
				}

				// Makes the indicator fully opaque, then starts its fade.
				Menu.this.showPageIndicator();

				// A toast is shown only when no list was loaded. It uses the default
				// download-error text unless the exception carries a non-empty JSON body whose
				// parsed error string is also non-empty.
				if (mTransactionMenu != null && mTransactionMenu.getListMenuItems() == null) {
					try {
						String messageError = Menu.this.getResources().getString(R.string.menut_message_error_download_json);

						Exception responseException = e;
						if (responseException != null && responseException instanceof ResponseWithErrorException) {
							String jsonResponseError = ((ResponseWithErrorException) responseException).getJsonResponseError();

							if (!StringUtil.isEmptyString(jsonResponseError)) {
								ServiceErrorMessageParser jsonParser = new ServiceErrorMessageParser();
								ErrorMessage errorMessage = jsonParser.parse(jsonResponseError);
								if (errorMessage != null && !StringUtil.isEmptyString(errorMessage.getErrorString())) {
									messageError = errorMessage.getErrorString();
								}
							}
						}

						Toast.makeText(Menu.this.getContext(), messageError, Toast.LENGTH_SHORT).show();
					} catch (JsonParseException jpEx) {
						BBLog.e(TAG, COULD_NOT_PARSE_MENU, jpEx);
						ErrorLogController.saveError(Menu.this.getContext(), Menu.this.getContext().getString(R.string.menut_component_name), Menu.this.getContext().getString(br.com.bb.android.R.string.api_json_mapping_error));
						// Logged and saved, then the default error toast is shown.
						Toast.makeText(Menu.this.getContext(), R.string.menut_message_error_download_json, Toast.LENGTH_SHORT).show();
					} catch (JsonMappingException jmEx) {
						BBLog.e(TAG, COULD_NOT_PARSE_MENU, jmEx);
						ErrorLogController.saveError(Menu.this.getContext(), Menu.this.getContext().getString(R.string.menut_component_name), Menu.this.getContext().getString(br.com.bb.android.R.string.api_json_mapping_error));
						Toast.makeText(Menu.this.getContext(), R.string.menut_message_error_download_json, Toast.LENGTH_SHORT).show();
					} catch (IOException ioEx) {
						BBLog.e(TAG, COULD_NOT_PARSE_MENU, ioEx);
						ErrorLogController.saveError(Menu.this.getContext(), Menu.this.getContext().getString(R.string.menut_component_name), Menu.this.getContext().getString(br.com.bb.android.R.string.api_json_mapping_error));
						Toast.makeText(Menu.this.getContext(), R.string.menut_message_error_download_json, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Reached from the button's click listener and from the adapter through OnMenuEditListener; it
	 * sets the label and the flag and forwards the mode when an adapter exists.
	 */
	@Override
	public void onMenuEditMode(boolean isEditMode) {

		if (isEditMode) {
			mButtonEdit.setText(getContext().getString(R.string.menut_done));
			mIsEditMode = true;
		} else {
			mButtonEdit.setText(getContext().getString(R.string.menut_edit));
			mIsEditMode = false;
		}

		if(mViewPagerAdapter!=null){
			mViewPagerAdapter.setEditMode(isEditMode);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A menu made from its address alone has no adapter or pager, so it has no pages to mark.
		if (mViewPagerAdapter != null) {
			drawPageIndicator(canvas);
		}
	}

	/**
	 * Integer division happens before Math.ceil, so ceil has no effect: with x = 1080 and 3 pages,
	 * width = 360, and page 1 at offset 0.5 gives left = 540. When there are no pages, the bar
	 * spans the full width.
	 */
	private void drawPageIndicator(Canvas canvas) {
		final int count = mViewPagerAdapter.getCount();
		final int width = (count > 0) ? ((int) Math.ceil(mSizeContainerMenu.x / count)) : mSizeContainerMenu.x;

		final int left = (int) Math.ceil(width * (this.mCurrentPage + this.mPositionOffset));
		final int margin = 2;
		final int top = mTextTitle.getHeight() + mViewPager.getHeight() - (HEIGHT_PAGE_INDICATOR);

		// The bar is 7 px wider than one page slot and runs from top down to top plus the pager's
		// height.
		canvas.drawRect(left, top, left + width + 5 + (margin), mSizeContainerMenu.y + top, mMarkPageIndicator);
	}

	/**
	 * Stored so that onPageScrolled and onPageSelected can tell dragging and idle states apart.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;
	}

	/**
	 * While the page moves by a positive pixel offset, any fade is cancelled and the bar is kept
	 * opaque; once the offset is 0 and the user is not dragging, a fade is scheduled.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mCurrentPage = position;
		mPositionOffset = positionOffset;
		if (mFades) {
			if (positionOffsetPixels > 0) {
				removeCallbacks(mFadeRunnable);
				mMarkPageIndicator.setAlpha(0xFF);
			} else if (mScrollState != ViewPager.SCROLL_STATE_DRAGGING) {
				postDelayed(mFadeRunnable, mFadeDelay);
			}
		}
		invalidate();
	}

	/**
	 * Applies only while idle; during a scroll, onPageScrolled tracks the position. Running the
	 * runnable directly performs one fade step, which schedules the rest.
	 */
	@Override
	public void onPageSelected(int position) {
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mCurrentPage = position;
			mPositionOffset = 0;
			invalidate();
			mFadeRunnable.run();
		}
	}

	public boolean enableFadePageIndicator(){
		return mFades;
	}
	/**
	 * Turning fading on starts the chain from the current alpha; turning it off cancels the chain
	 * and leaves the bar solid.
	 */
	public void setFadesPageIndicator(boolean fades) {
		if (fades != mFades) {
			mFades = fades;
			if (mFades) {
				post(mFadeRunnable);
			} else {
				removeCallbacks(mFadeRunnable);
				mMarkPageIndicator.setAlpha(0xFF);
				invalidate();
			}
		}
	}

	public void showPageIndicator() {
		if (mFades) {
			mMarkPageIndicator.setAlpha(0xFF);
			postDelayed(mFadeRunnable, mFadeDelay);
		}
	}

	public int getFadeDelay() {
		return mFadeDelay;
	}

	/**
	 * A delay of 100 gives mFadeBy = 2, so a full fade takes 128 steps of 100 ms each.
	 */
	public void setFadeDelay(int millis) {
		if (millis == 0) millis = FADE_FRAME_DELAY;
		mFadeDelay = millis;
		mFadeBy = 0xff / millis;
	}

	@Override
	public void onMenuEditForceRefresh(short positionPageForRefresh) {
		if(mViewPager!=null && mViewPagerAdapter!=null){
			mViewPagerAdapter.refreshCountPages();
			mViewPager.setAdapter(mViewPagerAdapter);
			goToPage(positionPageForRefresh);

			boolean isShowEditButton = true;
			boolean isShowItemListEmptyMessage = false;

			MenuCommomRootBean listItems = mViewPagerAdapter.getArrayMenuItem();
			if (listItems == null || (listItems != null && listItems.size() <= 0)) {
				isShowEditButton = false;
				isShowItemListEmptyMessage = true;
			}

			mButtonEdit.setVisibility(isShowEditButton ? View.VISIBLE : View.GONE);
			mTextInfoIfEmpty.setVisibility(isShowItemListEmptyMessage ? View.VISIBLE : View.GONE);

		}
	}

	@Override
	public void onDisplayLoading(boolean isToShowLoading) {
		mViewPager.setVisibility(((isToShowLoading) ? View.GONE : View.VISIBLE));
		mProgressBar.setVisibility(((isToShowLoading) ? View.VISIBLE : View.GONE));
		//caso esteja carregando, o botao editar ficara escondido
		if(isToShowLoading)
			mButtonEdit.setVisibility(View.GONE);
	}

	/** Retorna a cor utilizada no menu caso esteja exibindo a mensagem de "lista vazia"
	 * @return cor utilizadas na {@link Menu#mTextInfoIfEmpty}
	 */
	public static int getMenuBackgroundColor() {
		return mMenuBackgroundColor;
	}

	/**
	 * Define a cor utilizada no menu caso esteja exibindo a mensagem de "lista vazia".
	 * Essa cor é utilizada na {@link Menu#mTextInfoIfEmpty}.
	 * @param menuBackgroundColor - cor utilizadas
	 */
	public static void setMenuBackgroundColor(int menuBackgroundColor) {
		// Affects only menus created after this call, because the constructor reads the value.
		Menu.mMenuBackgroundColor = menuBackgroundColor;
	}

	public static int getItemListIsEmptyTextColor() {
		return mItemListIsEmptyTextColor;
	}

	public static void setItemListIsEmptyTextColor(int itemListIsEmptyTextColor) {
		// Read only by the constructor, so menus that already exist keep their old text colour.
		Menu.mItemListIsEmptyTextColor = itemListIsEmptyTextColor;
	}

	public static int getItemListIsEmptyTopMargin() {
		return mItemListIsEmptyTopMargin;
	}

	public static void setItemListIsEmptyTopMargin(int itemListIsEmptyTopMargin) {
		// Used as the top margin of the empty message in menus created after this call.
		Menu.mItemListIsEmptyTopMargin = itemListIsEmptyTopMargin;
	}
}
