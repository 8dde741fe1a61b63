/*
 * Spreads one flat list of menu items over swipeable grid pages, each holding rows × columns
 * icons, and hands one GridViewFragment per page to the pager. fillGridView builds each page once,
 * caches it by index, gives it a slice of the item list and the current style values, and
 * registers the page's MenuIcon list in a map that the selection and edit-mode methods walk. A
 * selection or edit mode requested before any page list exists is held in temporary fields and
 * applied later, in fillGridView or onAddNewMenuIcon. A click on an icon in edit mode sends its
 * delete request on a worker thread, which posts the bean removal, the loading state and the
 * result message to the main thread through OnMenuEditListener. Any other click resolves a
 * protocol callback and forwards the click to it.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.listener.ClickObserver;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.listener.OnMenuEditListener;
import br.com.bb.android.menutransacional.R;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuItem;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.servicemanager.ErrorMessage;
import br.com.bb.android.servicemanager.ServiceErrorMessageParser;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.android.versionmanager.AbstractJsonVersionManager;
import br.com.bb.android.versionmanager.JsonVersionManager;
import br.com.bb.android.versionmanager.VersionBean;
import br.com.bb.android.versionmanager.screen.ScreenVersionManager;
import br.com.bb.android.versionmanager.screen.ScreenVersionSpecification;
import br.com.bb.android.versionmanager.service.ServiceVersionManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Varia o item do grid a ser exibido, de acordo geral.
 */
public class ViewPagerAdapterTablet extends ViewPagerAdapter {

	public static final String TAG = "ViewPagerAdapterTablet";

	/**
	 * Holds the most recently started delete worker, so a new delete can interrupt it while it is
	 * still alive.
	 */
	private Thread threadDeleteAction;
	private View.OnLongClickListener mLongClickListener = null;

	private MenuCommomRootBean mArrayMenuItem = null;
	private int mCountPages = 0;
	/**
	 * Size handed to every page built after it is set; setSizeIconContainer replaces it.
	 */
	private Point mSizeIconContainer = new Point();//menuIconSize

	/**
	 * The icon shown as selected; a normal click replaces it, and it is cleared before its own
	 * delete.
	 */
	private MenuIcon mIconLastSelected = null;
	
	private OnMenuEditListener mCallbackEditMode = null;
	
	// essa variavel contem o indice do lugar onde se encontra o icone
	private short mIndexTempIconSelected = -1;
	/**
	 * Edit mode requested while no icon lists existed; onAddNewMenuIcon applies it to each new
	 * icon, and a normal click resets it.
	 */
	private boolean mIsEditModeTemp = false;
	
	/**
	 * Static, so it is shared by every instance: a setBackgroundColor call on one adapter changes
	 * the color that any adapter gives to the pages it builds afterwards.
	 */
	private static int mBackgroundColor;
	
	/**
	 * Page index mapped to the icon list given to that page's fragment; setIconSelected and
	 * setEditMode search these lists.
	 */
	private HashMap<Integer, ArrayList<MenuIcon>> mMapArrayMenuIcons = new HashMap<Integer, ArrayList<MenuIcon>>(); 
	/**
	 * Cache of built pages by index; fillGridView returns the cached page instead of building a
	 * new one.
	 */
	private HashMap<Integer, GridViewFragment> mFragments = new HashMap<Integer, GridViewFragment>();
	
	/**
	 * texto cor
	 */
	private int mTextColor = Color.WHITE;
	private String mTypeFamily = "sans-serif-thin";

	/**
	 * Mudar icone percentual size
	 */
	private float mIconPercentualSize = 0.333f;
	/**
	 * tamanho da fonte
	 */
	private int mFontSize = 14;
	/**
	 * tamanho da fonte do favoritos
	 */
	private int mFontSizeFavoritos = 15;

	private boolean mIsAllItemsChecked = false;
	
	private Menu.MenuAdapterIconLayout mAdapterLayoutType;
	private GridViewFragment mGridViewFragment;
	private int mNumRows;
	private int mNumColumns;
	private ClickObserver mClickObserver;
	
	private Context mContext;
	
	private String mPageTitle;
	private String mUrlDownload;

	
	/**
	 * The urlDelete argument is stored as mUrlDownload; executeDeleteAction does nothing while it
	 * is empty.
	 */
	public ViewPagerAdapterTablet (FragmentManager fragmentManager, String pageTitle, String urlDelete, Menu.MenuAdapterIconLayout adapterLayoutType, int numRows, int numColumns, Context context) {
		
		super(fragmentManager);
		
		mPageTitle = pageTitle;
		mUrlDownload = urlDelete;
		mAdapterLayoutType = adapterLayoutType;
		mNumRows = numRows;
		mNumColumns = numColumns;
		mContext = context;		
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);

		// Removing the cached fragment makes fillGridView build a new one the next time this
		// position is requested, while the icon list for this index stays in mMapArrayMenuIcons
		// and is reused.
		mFragments.remove(position);
	}
	
	/**
	 * Retorna o callback
	 */
	public OnMenuEditListener getCallbackEditMode () {
		
		return mCallbackEditMode;
	}
	
	/* Recebe o callback para esse adapter
	 */
	@Override
	public void setListenerEditMode (OnMenuEditListener c) {
	
		mCallbackEditMode = c;
	}
	
	// Seta o tamanho do icone que será exibido em tela.
	@Override
	public void setSizeIconContainer(Point p) {
		
		this.mSizeIconContainer = p;
		// Only the fragment in mGridViewFragment is updated; other cached pages keep the size they
		// were built with.
		if(this.mGridViewFragment != null) {
			
			this.mGridViewFragment.setSizeIconContainer(p);
		}
	}
	
	public HashMap<Integer, GridViewFragment> getFragments() {
		
		return mFragments;
	}
	
	/**
	 * Seta o numero de linhas 
	 * @param n
	 */
	public void setNumRows (int n) {
		
		mNumRows = n;
	}
	
	/**
	 * Seta o numero de colunas
	 * @param n
	 */
	public void setNumColumns (int n) {
		
		mNumColumns = n;
	}
	
	/**
	 * Atualiza a quantidade de paginas, de acordo com
	 * o arraylist de menu itens atual.
	 */
	@Override
	public void refreshCountPages() {

		if(mArrayMenuItem != null) {
			
			// Example with 3 columns and 4 rows: 12 items gives 1 page, 13 items gives ceil(13/12)
			// = 2, and an empty list gives 0, which is raised to 1 so there is always a page to
			// show. A null menu gives 0 pages.
			if(mArrayMenuItem.size() == (mNumColumns*mNumRows)){
				
				mCountPages = 1;
			}
			else {
			
				// Both operands are cast to float; integer division would truncate 13/12 to 1
				// before the ceiling was applied.
				mCountPages = (int)Math.ceil((float)mArrayMenuItem.size() / (float)(mNumColumns*mNumRows) );	
			}
			
			if (mCountPages == 0 )  {
				
				mCountPages = 1;
			}
		}
		else {
			
			mCountPages = 0;
		}
	}
	
	@Override
	public void setArrayMenuItem(MenuCommomRootBean menuArray) {

		mArrayMenuItem = menuArray;
	
		if(mArrayMenuItem != null) {
			
			// The float dividend makes the int product promote, so this is still a ceiling
			// division. Unlike refreshCountPages, a null menu leaves the previous page count as it
			// was.
			mCountPages = (int)Math.ceil((float)mArrayMenuItem.size()/(mNumColumns*mNumRows));
			
			if (mCountPages == 0 )  {
				
				mCountPages = 1;
			}
		}
	}

	public MenuIcon getIconSelected() {

		return mIconLastSelected;
	}

	/**
	 * Seta a posicao do icone que foi clicado.
	 * @param index
	 */
	@Override
	public void setIconSelected(short index) {
		
		// Matches the index against each icon's getPositionInList across all pages. The break
		// leaves only the inner loop, so the remaining pages are still searched. When no page
		// lists exist yet, the index is stored so that fillGridView or onAddNewMenuIcon can retry
		// it.
		Set<Integer> set = mMapArrayMenuIcons.keySet();
		if(set.size() > 0) {
			
			Iterator<Integer> keys = set.iterator();
			while(keys.hasNext()) {
				
				Integer nextKey = keys.next();
			
				ArrayList<MenuIcon> list = mMapArrayMenuIcons.get(nextKey);
				if(list != null && list.size() > 0) {
					
					for(MenuIcon mi : list) {
						
						if(index == mi.getPositionInList()) {
							mIconLastSelected = mi;
							mIndexTempIconSelected = -1;
							break;
						}
					}
				}
			}
		}
		else {

			mIndexTempIconSelected = index;
		}
	}

	@Override
	public Fragment getItem(int path) {

		return fillGridView(path);
	}
	
	/**
	 * Retorna o numero de paginas daquele adapter.
	 */
	@Override
	public int getCount() {
		
		return mCountPages;
	}
	
	/**
	 * Cria uma view grid para cada pagina. 
	 * Setando nela os iconesd daquela pagina.
	 * 
	 * @param pathLevel
	 */
	private GridViewFragment fillGridView (int pathLevel) {

		if(mFragments.get(pathLevel)==null){
			
			// Each page index gets its icon list once; a page rebuilt after destroyItem receives
			// the same list object again.
			ArrayList<MenuIcon> mListIcons = mMapArrayMenuIcons.get(pathLevel);
			if(mListIcons == null) {
				
				mListIcons = new ArrayList<MenuIcon>();
				mMapArrayMenuIcons.put(pathLevel, mListIcons);
				
				// The map is no longer empty at this point, so the pending index is searched for
				// in the icon lists instead of being stored again.
				if(mIndexTempIconSelected != -1) {
					
					setIconSelected(mIndexTempIconSelected);
				}
			}
	
			// The newly built page also becomes the fragment that the style setters forward their
			// changes to.
			mGridViewFragment = new GridViewFragment();
			
			mGridViewFragment.setListenerMenuIcon (this);
			mGridViewFragment.setListIcon(mListIcons);
			mGridViewFragment.setSizeIconContainer(mSizeIconContainer);
			mGridViewFragment.setAdapterType(mAdapterLayoutType);
			mGridViewFragment.setNumberColumns(mNumColumns);
			mGridViewFragment.setAllItemsChecked(mIsAllItemsChecked);
			mGridViewFragment.setBackgroundColor(mBackgroundColor);
			mGridViewFragment.setTextColor(mTextColor);
			mGridViewFragment.setFontSize(mFontSize);
			mGridViewFragment.setFontSizeFavoritos(mFontSizeFavoritos);
			mGridViewFragment.setIconPercentualSize(mIconPercentualSize);
			mGridViewFragment.setTypeFamily(mTypeFamily);
			
			if(mArrayMenuItem != null) {
			
				// Slice example with 3 columns and 4 rows: 12 items per page, so page 2 asks for
				// the range from 24 to 36.
				int numItens = mNumColumns * mNumRows;
				mGridViewFragment.setArrayMenuItem(mArrayMenuItem.getRangeArrayMenuItem(numItens*pathLevel, numItens*(pathLevel+1)));
			}
			else {
				
				mGridViewFragment.setArrayMenuItem(new MenuCommomRootBean());
			}
			
			mFragments.put(pathLevel, mGridViewFragment);
			return mGridViewFragment;
		}else{
			
			return mFragments.get(pathLevel);
		}
	}

	/**
	 * Retorna a lista de todos os itens do menu
	 */
	@Override
	public MenuCommomRootBean getArrayMenuItem() {
		
		return mArrayMenuItem;
	}
	
	/**
	 * Retorna o title de uma determinada pagina
	 */
	public String getPageTitle() {
		
		return mPageTitle;
	}
	
	public void setPageTitle(String title) {

		mPageTitle = title;
	}

	/**
	 * Retorna o numero de colunas de cada pagina
	 */
	@Override
	public Integer getNumColumns() {

		return mNumColumns;
	}
	
	/**
	 * Retorna o numero de linhas de uma pagina
	 */
	@Override
	public Integer getNumRows() {

		return mNumRows;
	}

	/*
	 * Retorna a quantidade total de itens do menu.
	 */
	@Override
	public Integer getItemsCount() {

		return mArrayMenuItem == null ? 0 : mArrayMenuItem.size();
	}

	/* 
	 * Metodo que retorna cada pagina de grid, com seus devidos icones.
	 */
	@Override
	public Fragment getView(Integer position, View convertView, ViewGroup parent) {
		
		return fillGridView(position);
	}

	/*
	 * Metodo chamado quando numero de itens for zero.
	 * retorna uma view a ser exibida quando vazio.
	 */
	@Override
	public Fragment getEmptyView() {
		
		// Builds a page under key -1, which is cached apart from the numbered pages; with a
		// 12-per-page layout it asks for the range from -12 to 0.
		return fillGridView(-1);
	}

	/*
	 * Retorna o title da pagina
	 */
	@Override
	public String getTitle() {

		return getPageTitle();
	}

	/*
	 * Retorna a urldownload que e uma string
	 */
	@Override
	public String getURLDownload() {

		return mUrlDownload;
	}

	/**
	 * Seta o modo de edicao dos icones
	 */
	@Override
	public void setEditMode( boolean editMode ) {
		
		// Same walk as setIconSelected; with no lists yet, the value is kept for the icons that
		// onAddNewMenuIcon receives later.
		Set<Integer> set = mMapArrayMenuIcons.keySet();
		if(set.size() > 0) {
			
			Iterator<Integer> keys = set.iterator();
			while(keys.hasNext()) {
				
				Integer nextKey = keys.next();
			
				ArrayList<MenuIcon> list = mMapArrayMenuIcons.get(nextKey);
				if(list != null && list.size() > 0) {
					
					for(MenuIcon mi : list) {
					
						mi.setEditMode(editMode);
					}
				}
			}
		}
		else {
			
			mIsEditModeTemp = editMode;
		}
	}
	
	/**
	 * Insert a long click listener in the gridview
	 */
	@Override
    public void setOnLongClickListener (View.OnLongClickListener listener) {
    	
    	mLongClickListener = listener;
    }

	/**
	 * Callback do long click
	 */
	@Override
	public boolean onLongClick (View v) {
		
		// The external listener is notified first, whether or not this adapter is editable.
		if(mLongClickListener != null) {
			
			mLongClickListener.onLongClick(v);
		}
		
		// isEditable returns false in this class, so the edit toggle below only runs when a
		// subclass overrides it.
		if(!isEditable()) return false;
		
		if(v != null && v instanceof MenuIcon) {
			
			if(mArrayMenuItem != null && mArrayMenuItem.size() > 0) {
				
				// The first item's edit flag decides the new state for every item: the inverted
				// value is reported to the edit listener and then set on all beans.
				MenuItem temp = mArrayMenuItem.get(0);
				boolean editMode = !temp.isEditMode();
				
				if(mCallbackEditMode != null) {
					
					mCallbackEditMode.onMenuEditMode(editMode);
				}
				
				mArrayMenuItem.setEditModeAll(editMode);			
			}
		}
		
		return true;
	}

	/**
	 * Click do icone geral
	 */
	@Override
    public void onClick (View v) {
		
		if(v != null && v instanceof MenuIcon) {
			
			MenuIcon miContainer = (MenuIcon)v;
			
			if(miContainer.isEditMode()) {
				
				// In edit mode a click means delete; an item without a delete action ignores the
				// click.
				String deleteAction = miContainer.getMenuItem().getDeleteAction();
				
				if(!StringUtil.isEmptyString(deleteAction)) {
				
					if(!StringUtil.isEmptyString(deleteAction)) {
						
						// The selection is cleared before the delete, so that no removed icon
						// remains selected.
						if(miContainer == mIconLastSelected) {
							
							mIconLastSelected.setBgColorUnchecked();
							mIconLastSelected.setSelected(false);
							mIconLastSelected = null;
						}
						executeDeleteAction (miContainer, deleteAction);
					}
				}
			}
			
			else {
				
				// A normal click ends any pending edit mode.
				mIsEditModeTemp = false;
				
				miContainer.getMenuItem().setSelected(true);

				// Only the previous icon's view is unchecked here; its bean's selected flag is not
				// reset.
				if(mIconLastSelected != null && mIconLastSelected != miContainer) {
				
					mIconLastSelected.setBgColorUnchecked();
					mIconLastSelected.setSelected(false);
				}
				
				mIconLastSelected = miContainer;
				
				
				ActionCallback callback;
				
				try {

					// The callback is resolved from the item's action through its protocol. Any
					// failure here is logged, shown as a toast and ends the click.
					callback = ProtocolsConfig.getInstance().getProtocol(miContainer.getMenuItem()
							.getAction()).getActionCallback(mContext,	miContainer.getMenuItem().getAction(), true);
				} catch (Exception e) {

					BBLog.e(TAG,
							"BaseFragmentContainerActivity onactivityresult codereader actioncallback not found for pattern "
									+ miContainer.getMenuItem().getAction(), e);
					displayToast(v.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
					return;
				}
				
				try{

					// The observer is attached before onClick is invoked, so it is in place for
					// this click.
					OnLayoutItemClickListener click = OnLayoutItemClickListener.BUILDER.withAction(miContainer.getMenuItem().getAction())
							.withCallbackRenderer(callback).build();
					
					click.setClickObserver(mClickObserver);
					
					click.onClick(v);
				}
				
				catch(Exception e) {
				
					BBLog.e("Erro:", "OnClickErro: " + e);
					
					displayToast(v.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
				}
			}
		}
    }
	
	@Override
	public void setClickObserver(ClickObserver clickObserver){
		mClickObserver = clickObserver;
	}
	
	public void removeObserver(){
		mClickObserver = null;
	}

	/**
	 * Callback a ser chamado para criar um menuIcon na home
	 */
	@Override
	public void onAddNewMenuIcon(View v) {

		// Icons now exist, so a pending selection index can be matched.
		if(mIndexTempIconSelected != -1) {

			setIconSelected(mIndexTempIconSelected);
		}
		
		if(v instanceof MenuIcon) {

			if(mIsEditModeTemp) {

				((MenuIcon) v).setEditMode(true);
			}
			
			// sincroniza o icone clicado para o click do usuario
			if(mIconLastSelected != null) {
				MenuItem temp = mIconLastSelected.getMenuItem();
				// When the new view shows the same menu item (by equals) as the selected icon, the
				// selection moves to the new view, so later clicks compare against the view that
				// is on screen.
				if(temp.equals(((MenuIcon) v).getMenuItem())) {

					mIconLastSelected.setBgColorUnchecked();
					mIconLastSelected = ((MenuIcon)v);
				}
			}
		}
	}
	
	private void executeDeleteAction (final MenuIcon miClicked, final String urlDelete) {
		
		// Both the item's delete URL and mUrlDownload must be non-empty; otherwise nothing runs
		// and no loading indicator is shown.
		if(miClicked == null || StringUtil.isEmptyString(urlDelete)||
				StringUtil.isEmptyString(mUrlDownload)) return;
		
		if(mCallbackEditMode != null) {

			// Loading is turned on before the worker starts; the finally block posts
			// onDisplayLoading(false) whether the delete succeeds or fails.
			mCallbackEditMode.onDisplayLoading(true);
		}
		
		Runnable runnableDeleteMenu = new Runnable() {

			@Override
			public void run() {

				ServerConnector serverModel = ServerConnector.getInstance();
				String jsonResponse = null;
				String msgResponseError = null;
				int indexDeleteItem = -1;
				
				boolean successDelete = false;
				
				try {
					
					serverModel.sendRequest(ServerRequest.createAServerRequest().requestingOn(urlDelete).withinContext(miClicked.getContext()));
					
					// The index is looked up after the request returns. A result of -1 returns
					// early with successDelete still false, so the finally block reports an error.
					indexDeleteItem = mArrayMenuItem.indexOf(miClicked.getMenuItem());
					if(indexDeleteItem == -1) {

						return;
					}
					else {
					
						// The menu bean is changed on the main thread.
						final MenuCommomRootBean menuBean = mArrayMenuItem;
						// The removal is posted to the main looper, so the bean only changes on
						// the UI thread; the index found above is still used to pick the page to
						// refresh.
						new Handler(Looper.getMainLooper()).post(new Runnable() {

							@Override
							public void run() {

								menuBean.remove(miClicked.getMenuItem());
							}
						});
						// These flags in a private preferences file tell other screens that
						// bookmarks and home changed. commit writes synchronously, which this
						// worker thread can afford.
						SharedPreferences savedBookmarkedValues = mContext.getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE );
						savedBookmarkedValues.edit().putBoolean("bookmarked state changed", true).commit();
		         		savedBookmarkedValues.edit().putBoolean("home state changed", true).commit();
		         		successDelete = true;
					}
					
					if(!StringUtil.isEmptyString(jsonResponse)){
						JsonVersionManager manager = ServiceVersionManager.getInstance(miClicked.getContext());
						VersionBean vesionBean = new VersionBean(mUrlDownload);
						vesionBean.setJson(jsonResponse);
						String accountId = null;

						if(ApplicationSession.isValid()){
							accountId = ApplicationSession.getInstance().getLoggedClientAccount().getStringId();
						}
						try {
							manager.doTransaction(
								new AbstractJsonVersionManager.UpdateJson(vesionBean, new ScreenVersionManager.UpdateVersionMapOnServiceScreen(), 
									accountId, new ScreenVersionSpecification()), mContext);
						} catch (InterruptedException ex) {
						
							BBLog.w(TAG, ex);
						}
					}

				} catch (ResponseWithErrorException e) {

					BBLog.e(TAG, "", e);
					
					try {
						
						// The server's error JSON is parsed for a message to show. If parsing
						// fails, a toast is shown and msgResponseError stays null, so the finally
						// block posts its own default message too.
						String jsonExceptionMsg = e.getJsonResponseError();
						
						if(!StringUtil.isEmptyString(jsonExceptionMsg)) {
							
							ServiceErrorMessageParser serviceErrorMessageParser = new ServiceErrorMessageParser();
							ErrorMessage errorMessage = serviceErrorMessageParser.parse(jsonExceptionMsg);
							
							if(errorMessage != null && !StringUtil.isEmptyString(errorMessage.getErrorString())) {
								
								msgResponseError = errorMessage.getErrorString();
							}
						}
					}  catch (JsonParseException jsonParseException) {
						
						BBLog.d(TAG, "Transacational Menu could not be parsed.", jsonParseException);
						displayToastOnMainThread(miClicked.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					} catch (JsonMappingException jsonMappingException) {
						
						BBLog.d(TAG, "Transacational Menu could not be parsed.", jsonMappingException);
						displayToastOnMainThread(miClicked.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					} catch (IOException iOException) {
						
						BBLog.d(TAG, "Transacational Menu could not be parsed.", iOException);
						displayToastOnMainThread(miClicked.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					}
					
				} catch (Exception e) {

					BBLog.e(TAG, "", e);
				} finally {
					
					// Every failure that has no server message gets the generic unavailable text.
					if(!successDelete && StringUtil.isEmptyString(msgResponseError)) {
						
						msgResponseError = miClicked.getContext().getString(R.string.menut_message_service_unavailable);
					}

					if(mCallbackEditMode != null) {
						
						// Final copies let the posted runnable read values that were set inside
						// the try.
						final int fIndexDeleteItem = indexDeleteItem;
						final boolean fSuccessOnDelete = successDelete;
						final String fMsgResponseError = msgResponseError;
						
						new Handler(Looper.getMainLooper()).post(new Runnable() {

							@Override
							public void run() {

								mCallbackEditMode.onDisplayLoading(false);
								
								if(fIndexDeleteItem != -1 && fSuccessOnDelete) {

									int numIconsPerPage = mNumColumns * mNumRows;
									// Integer division runs before ceil: index 25 with 12 per page
									// gives 25/12 = 2, the page that held the item.
									short pageNumber = (short)(Math.ceil(fIndexDeleteItem / numIconsPerPage));
									
									// essa atualizacao forcada serve para proceder a atualizacao de icones depois de removidos pela acao do usuario
									mCallbackEditMode.onMenuEditForceRefresh(pageNumber);
								}
								else {
									String msg = miClicked.getContext().getString(R.string.menut_message_error_delete_icon_json);
									
									if(StringUtil.isEmptyString(fMsgResponseError)) {
										
										msg = MessageFormat.format(msg, miClicked.getMenuItem().getText());
									}
									else {
									
										msg = fMsgResponseError;
									}
									
									Toast.makeText(miClicked.getContext(), msg, Toast.LENGTH_SHORT).show();
								}

							}
						});
					}
				}
			}
		};
		
		try {
			// mata a thread anterior
			if(threadDeleteAction != null && threadDeleteAction.isAlive() &&
					! threadDeleteAction.isInterrupted()) {
				
				threadDeleteAction.interrupt();
			}
			
			threadDeleteAction = new Thread(runnableDeleteMenu);
			threadDeleteAction.start();
		}
		catch(IllegalThreadStateException e) {
			
			BBLog.e(TAG, "", e);
			displayToast(miClicked.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
		}
	}
	
	private void displayToastOnMainThread(final Context context, final int msg, final int duration) {

		// Worker threads show toasts by posting to the main looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {

				displayToast(context, msg, duration);
			}
		});
	}

	private void displayToast(final Context context, final int msg, final int duration) {
		
		// A toast failure is logged and never reaches the click handler.
		try {
		
			Toast.makeText(context, msg, duration).show();
		
		} catch (Exception e) {
			
			BBLog.e(TAG, "", e);
		}
	}
	
	@Override
	public boolean isEditable () {
		
		// Always false in this class, which turns off the edit-mode toggle in onLongClick.
		return false;
	}
	
	
	public Menu.MenuAdapterIconLayout getAdapterLayoutType() {

		return mAdapterLayoutType;
	}
	/**
	 * Seta o fragmento do grid do menu para esse adapter gerenciar. 
	 *
	 * @param gridViewFragment
	 */
	public void setGridViewFragment (GridViewFragment gridViewFragment) {

		// Replaces the fragment that the style setters forward to; the next page that fillGridView
		// builds takes its place.
		this.mGridViewFragment = gridViewFragment;
	}
	
	/**
	 * Seta o texto cor
	 */
	@Override
	public void setTextColor (int textColor) {

		mTextColor = textColor;
		if(this.mGridViewFragment != null) {
			
			this.mGridViewFragment.setTextColor(textColor);
		}
	}

	@Override
	public void setFontSize (int fontSize) {

		mFontSize = fontSize;
		
		if(this.mGridViewFragment != null) {
			
			this.mGridViewFragment.setFontSize(fontSize);
		}
	}
	
	@Override
	public void setFontSizeFavoritos (int fontSize) {

		mFontSizeFavoritos = fontSize;
		
		if(this.mGridViewFragment != null) {

			this.mGridViewFragment.setFontSizeFavoritos(fontSize);
		}
	}

	@Override
	public void setIconPercentualSize(float iconSize) {

		mIconPercentualSize = iconSize;
		
		if(this.mGridViewFragment != null) {

			this.mGridViewFragment.setIconPercentualSize(iconSize);
		}		
	}
	/**
	 * Muda o tipo de familia da fonte
	 * @param typeFamily
	 */
	@Override
	public void setTypeFamily(String typeFamily){
		mTypeFamily = typeFamily;
		
		if(this.mGridViewFragment != null) {

			this.mGridViewFragment.setTypeFamily(typeFamily);
		}		
	}
	
	@Override
	public void setAllItemsChecked(boolean allItemsChecked) {
		
		// Stored only for pages built later; unlike setTextColor, it is not forwarded to the
		// current fragment.
		mIsAllItemsChecked = allItemsChecked;
	}

	@Override
	public void setBackgroundColor(int color) {

		// Writes the static field, so every adapter instance gives this color to the pages it
		// builds afterwards.
		mBackgroundColor = color;
	}
	
	/**
	 * Returns the map field itself, so callers see and share the adapter's live lists.
	 */
	public HashMap<Integer, ArrayList<MenuIcon>> getMapArrayMenuIcon() {
		
		return mMapArrayMenuIcons;
	}
	
}
