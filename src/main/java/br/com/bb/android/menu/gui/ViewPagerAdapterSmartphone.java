/*
 * Supplies a view pager with a single page of menu icons, backed by one cached GridViewFragment
 * that fillGridView creates lazily from the stored layout, style and menu-bean fields. Style
 * setters store their value and also push it to the fragment once it exists, so values set before
 * and after creation both take effect. The adapter is also the icons' click listener. In normal
 * mode a click resolves the action's protocol callback and dispatches it through an
 * OnLayoutItemClickListener. In edit mode a click sends the icon's delete request on a worker
 * thread, removes the item from the bean on the main thread, and reports the outcome through the
 * OnMenuEditListener.
 */
package br.com.bb.android.menu.gui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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

/**
 * fillGridView registers this adapter as the fragment's icon listener, which is how onClick,
 * onLongClick and onAddNewMenuIcon receive events from the grid.
 */
public class ViewPagerAdapterSmartphone extends ViewPagerAdapter {

	public static final String TAG = "ViewPagerAdapterSmartphone";
	/**
	 * Worker that runs the current delete request; starting a new delete interrupts this one if it
	 * is still alive before replacing it.
	 */
	private Thread threadDeleteAction;
	/**
	 * Pager that is notified on the main thread after a deleted item has been removed from the
	 * menu bean.
	 */
	private FragmentStatePagerAdapter mAdapter;
	/*
	 * Usados para criar o item com gridview
	 */
	private Menu.MenuAdapterIconLayout mAdapterLayoutType;
	private int mNumRows;
	private int mNumColumns;
	/**
	 * One fragment serves every position; once created it is reused, so later style changes reach
	 * it only through the setters below.
	 */
	private GridViewFragment mGridViewFragment;
	private View.OnLongClickListener mLongClickListener = null;
	private String mPageTitle;
	/**
	 * Menu bean shown by the grid; null means no page. Delete removes items from it on the main
	 * thread.
	 */
	private MenuCommomRootBean mArrayMenuItem = null;
	/**
	 * Only ever 0 or 1 in this class: one page when a bean is present.
	 */
	private int mCountPages = 0;
	private String mUrlDownload;
	private Point mSizeIconContainer = new Point();
	/**
	 * Currently highlighted icon; it is swapped when another icon is clicked and cleared when it
	 * is deleted.
	 */
	private MenuIcon mIconLastSelected = null;
	private OnMenuEditListener mCallbackEditMode = null;
	/**
	 * -1 means no pending selection; fillGridView and onAddNewMenuIcon skip setIconSelected in
	 * that case.
	 */
	private short mIndexTempIconSelected = -1;
	/**
	 * When true, icons added to the grid start in edit mode; a normal click resets it to false.
	 */
	private boolean mIsEditModeTemp = false;
	private ClickObserver mClickObserver;
	private Context mContext;
	
	private int mTextColor = -1;
	private String mTypeFamily = "sans-serif-thin";
	/**
	 * Icon size as a fraction, one third by default, handed to the fragment.
	 */
	private float mIconPercentualSize = 0.333f;
	private int mFontSize = 14;
	private int mFontSizeFavoritos = 15;
	private boolean mIsAllItemsChecked = false;
	/**
	 * Static, so one value is shared by every instance; it reaches a fragment only when
	 * fillGridView creates one.
	 */
	private static int mBackgroundColor;
	
	/**
	 * Only stores the arguments; no fragment exists until getItem, getView or getEmptyView first
	 * calls fillGridView.
	 */
	public ViewPagerAdapterSmartphone(FragmentManager fm, String pageTitle, String urlDownload, Menu.MenuAdapterIconLayout adapterLayoutType, int numRows, int numColumns,
            Context context,  FragmentStatePagerAdapter pagerAdapter	) {
        super(fm);
        mPageTitle = pageTitle;
        mUrlDownload = urlDownload;
        mAdapterLayoutType = adapterLayoutType;
        mNumRows = numRows;
        mNumColumns = numColumns;
        mContext = context;
        mAdapter = pagerAdapter;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	public OnMenuEditListener getCallbackEditMode() {
		return mCallbackEditMode;
	}

	@Override
	public void setListenerEditMode(OnMenuEditListener callbackEditMode) {
		mCallbackEditMode = callbackEditMode;
	}

	@Override
	public void setSizeIconContainer(Point sizeIconContainer) {
		mSizeIconContainer = sizeIconContainer;
		if (mGridViewFragment != null) {
			mGridViewFragment.setSizeIconContainer(sizeIconContainer);
		}
	}

	public void setNumRows(int numRows) {
		this.mNumRows = numRows;
	}

	public void setNumColumns(int numColumns) {
		this.mNumColumns = numColumns;
	}

	@Override
	public void refreshCountPages() {
		if (mArrayMenuItem != null) {
			mCountPages = 1;
		} else {
			mCountPages = 0;
		}
	}

	@Override
	public void setArrayMenuItem(MenuCommomRootBean arrayMenuItem) {
		mArrayMenuItem = arrayMenuItem;
		if (arrayMenuItem != null) {
			mCountPages = 1;
		}
	}

	public MenuIcon getIconSelected() {
		return mIconLastSelected;
	}

	@Override
	public Fragment getItem(int position) {
		return fillGridView(position);
	}

	@Override
	public int getCount() {
		return mCountPages;
	}

	/**
	 * The index is ignored: every position, including -1 from getEmptyView, gets the same
	 * fragment. Styling, the bean and the empty icon list are applied only on first creation.
	 */
	private GridViewFragment fillGridView(int index) {
		ArrayList<MenuIcon> listIcons = new ArrayList<MenuIcon>();
		if (mIndexTempIconSelected != -1) {
			setIconSelected(mIndexTempIconSelected);
		}
		// Cria a instancia do fragment e envia a lista de icones
		if (mGridViewFragment == null) {
			mGridViewFragment = new GridViewFragment();
			mGridViewFragment.setListenerMenuIcon(this);
			mGridViewFragment.setListIcon(listIcons);
			mGridViewFragment.setSizeIconContainer(mSizeIconContainer);
			mGridViewFragment.setAdapterType(mAdapterLayoutType);
			mGridViewFragment.setNumberColumns(mNumColumns);
			mGridViewFragment.setAllItemsChecked(mIsAllItemsChecked);
			mGridViewFragment.setBackgroundColor(mBackgroundColor );
			
			mGridViewFragment.setTextColor(mTextColor);
			mGridViewFragment.setFontSize(mFontSize);
			mGridViewFragment.setFontSizeFavoritos(mFontSizeFavoritos);
			mGridViewFragment.setIconPercentualSize(mIconPercentualSize);
			mGridViewFragment.setTypeFamily(mTypeFamily);
			if (mArrayMenuItem != null) {
				mGridViewFragment.setArrayMenuItem(mArrayMenuItem);
			} else {
				// An empty bean keeps the fragment's data non-null; a bean set later with
				// setArrayMenuItem is not forwarded to an existing fragment.
				mGridViewFragment.setArrayMenuItem(new MenuCommomRootBean());
			}
		}
		return mGridViewFragment;
	}

	@Override
	public MenuCommomRootBean getArrayMenuItem() {
		return mArrayMenuItem;
	}

	public String getPageTitle() {
		return mPageTitle;
	}

	public void setPageTitle(String pageTitle) {
		mPageTitle = pageTitle;
	}

	@Override
	public Integer getNumColumns() {
		return mNumColumns;
	}

	@Override
	public Integer getNumRows() {
		return mNumRows;
	}

	@Override
	public Integer getItemsCount() {
		return (mArrayMenuItem == null ? 0 : mArrayMenuItem.size());
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public Fragment getView(Integer index, View convertView, ViewGroup parent) {
		return fillGridView(index);
	}

	@Override
	public Fragment getEmptyView() {
		// create empty gridview
		return fillGridView(-1);
	}

	@Override
	public String getTitle() {
		return getPageTitle();
	}

	@Override
	public String getURLDownload() {
		// Obtem a url de downlad
		return mUrlDownload;
	}

	@Override
	public void setEditMode(boolean isEditMode) {
		// set editMode
		ArrayList<MenuIcon> listIcons = mGridViewFragment.getListIcon();
		for (MenuIcon menuIcon : listIcons) {
			menuIcon.setEditMode(isEditMode);
		}
	}

	@Override
	public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
		mLongClickListener = longClickListener;
	}

	@Override
	public boolean onLongClick(View v) {
		if (mLongClickListener != null) {
			mLongClickListener.onLongClick(v);
		}
		// Always consumes the long click, whether or not a listener is set.
		return true;
	}

	@Override
	public void onClick(View v) {
		// Recebe o evento de click do botao
		if (v != null && v instanceof MenuIcon) {
			MenuIcon menuIcon = (MenuIcon) v;
			// Edit mode only deletes: icons without a delete action do nothing, and the normal
			// action is never run in this mode.
			if (menuIcon.isEditMode()) {
				String deleteAction = menuIcon.getMenuItem().getDeleteAction();
				if (!StringUtil.isEmptyString(deleteAction) && !StringUtil.isEmptyString(deleteAction)) {
					// Deselect first so a deleted icon is not left as the tracked selection.
					if (menuIcon == mIconLastSelected) {
						mIconLastSelected.setBgColorUnchecked();
						mIconLastSelected.setSelected(false);
						mIconLastSelected = null;
					}
					// Realiza o delete item json
					executeDeleteAction(menuIcon, deleteAction, mAdapter);
				}
				return;
			}

			mIsEditModeTemp = false;
			// Obtem o item selecionado
			menuIcon.getMenuItem().setSelected(true);

			// Troca o ultimo item selecionado se diferente do atual
			if (mIconLastSelected != null && mIconLastSelected != menuIcon) {
				mIconLastSelected.setBgColorUnchecked();
				mIconLastSelected.setSelected(false);
			}
			// atualiza o item selecionado
			mIconLastSelected = menuIcon;
			
			ActionCallback actionCallback;
			// Any failure to find the protocol or callback for the action is logged and shown as
			// a toast.
			try {
			    // The action string picks the protocol and then its callback; a lookup failure of
			    // any kind, including a missing protocol, lands in the catch and ends the click
			    // with an error toast.
			    actionCallback = ProtocolsConfig.getInstance().getProtocol(menuIcon.getMenuItem().getAction()).getActionCallback(mContext, menuIcon.getMenuItem().getAction(),true);
			} catch (Exception e) {
			    BBLog.e(TAG, "BaseFragmentContainerActivity onactivityresult codereader actioncallback not found for pattern "+ menuIcon.getMenuItem().getAction(), e);
			    displayToast(v.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
			    return;
            }
			
			
			try {
				// Cria o listener de click
				OnLayoutItemClickListener clickItemListener = OnLayoutItemClickListener.BUILDER
						.withAction(menuIcon.getMenuItem().getAction())
						.withCallbackRenderer(actionCallback)
						.build();
	            // The observer may be null after removeObserver.
	            clickItemListener.setClickObserver(mClickObserver);
				clickItemListener.onClick(v);
			} catch (Exception exor) {
				BBLog.e("Erro:", "OnClickErro: " + exor);
				displayToast(v.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
			}
		}
	}

    @Override
    public void setClickObserver(ClickObserver clickObserver) {
        mClickObserver = clickObserver;
    }
    
    public void removeObserver() {
    	mClickObserver = null;
    }
    
	@Override
	public void onAddNewMenuIcon(View view) {
		// emite o evento do menuIcon configurado
		if (mIndexTempIconSelected != -1) {
			setIconSelected(mIndexTempIconSelected);
		}
		if (view instanceof MenuIcon) {
			// seta o estado se esta em modo edicao se for verdadeiro
			if (mIsEditModeTemp) {
				((MenuIcon) view).setEditMode(true);
			}
			// verifica qual item esta selecionado, caso for igual ao que foi
			// chamado, terah que refazer
			if (mIconLastSelected != null) {
				MenuItem item1 = mIconLastSelected.getMenuItem();
				MenuItem item2 = ((MenuIcon) view).getMenuItem();
				if (item1.equals(item2)) {
					mIconLastSelected.setBgColorUnchecked();
					// Atualiza em bloco o ultimo item carregado, para o proximo
					// trbalhar corretamente com a selecao do item
					mIconLastSelected = (MenuIcon) view;
				}
			}
		}
	}

	/**
	 * Returns silently, without showing the loading indicator, when the icon is null or either the
	 * delete URL or the download URL is empty.
	 */
	private void executeDeleteAction(final MenuIcon menuIcon, final String urlDelete, final FragmentStatePagerAdapter adapter) {
		if (menuIcon == null || StringUtil.isEmptyString(urlDelete) || StringUtil.isEmptyString(mUrlDownload)) {
			return;
		}

		if (mCallbackEditMode != null) {
			// Shown before the worker starts; it is hidden only by the runnable posted from the
			// finally block, and only when a listener is set.
			mCallbackEditMode.onDisplayLoading(true);
		}

		final Runnable taskDeleteActionRunnable = new Runnable(){
			@Override
			public void run() {
				boolean success = false;
				int indexDeleteItem = -1;
				String txtError = null;
				try {
					// Realiza o delete do item
					ServerRequest serverRequest = ServerRequest.createAServerRequest()
							.requestingOn(urlDelete)
							.withinContext(menuIcon.getContext());

					// A ResponseWithErrorException goes to the error-text parsing below; any other
					// failure, including a null bean at the next line, leaves success false.
					ServerConnector.getInstance().sendRequest(serverRequest);

					// When the item is not in the bean, success stays false and the finally block
					// falls back to the service-unavailable text as the message.
					indexDeleteItem = mArrayMenuItem.indexOf(menuIcon.getMenuItem());
					if (indexDeleteItem != -1) { //se existe o item, remove do array de itens
						// Both flags are set to true in the same private preference file, each
						// with its own synchronous commit.
						SharedPreferences sharedPreferences = mContext.getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
						sharedPreferences.edit().putBoolean("bookmarked state changed", true).commit();
						sharedPreferences.edit().putBoolean("home state changed", true).commit();
						// The menu bean is changed and the pager notified on the main thread.
						final MenuCommomRootBean menuBean = mArrayMenuItem;
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								int index = menuBean.indexOf(menuIcon.getMenuItem());
								if (index != -1) {
									menuBean.remove(index);
								}
								mAdapter.notifyDataSetChanged();
							}
						});
						// Set before the posted removal runs, since the post is asynchronous.
						success = true;

						String json = null;
						if (!StringUtil.isEmptyString(json)) {
							VersionBean vbean = new VersionBean(mUrlDownload);
							vbean.setJson(json);
							JsonVersionManager jsonVersionManager = ServiceVersionManager.getInstance(menuIcon.getContext());
							String clientId = (ApplicationSession.isValid() ? ApplicationSession.getInstance().getLoggedClientAccount().getStringId() : null);
							try {
								jsonVersionManager.doTransaction(new AbstractJsonVersionManager.UpdateJson(vbean, new ScreenVersionManager.UpdateVersionMapOnServiceScreen(), clientId, new ScreenVersionSpecification()), mContext);
							} catch (InterruptedException e) {
								BBLog.w(TAG, e);
							}
						}
					}

				} catch (ResponseWithErrorException e) {
					BBLog.e(TAG, "", e);
					success = false;
					// The server's error body is parsed, and its error text becomes the toast when
					// non-empty.
					try {//parse do json e txt do error
						String idError = e.getJsonResponseError();
						if (!StringUtil.isEmptyString(idError)) {
							ErrorMessage error = new ServiceErrorMessageParser().parse(idError);
							if (error != null && !StringUtil.isEmptyString(error.getErrorString())) {
								txtError = error.getErrorString();
							}
						}
					} catch (JsonParseException e1) {
						BBLog.d(TAG, "Transacational Menu could not be parsed.", e1);
						displayToast(menuIcon.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					} catch (JsonMappingException e1) {
						BBLog.d(TAG, "Transacational Menu could not be parsed.", e1);
						displayToast(menuIcon.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					} catch (IOException e1) {
						BBLog.d(TAG, "Transacational Menu could not be parsed.", e1);
						displayToast(menuIcon.getContext(), R.string.menut_message_service_unavailable, Toast.LENGTH_SHORT);
					}
				} catch(Exception e){
					BBLog.e("ViewPagerAdapterSmartphone", "", e);
				} finally {
					// Any failure without parsed text gets the generic service-unavailable
					// message.
					if (!success && StringUtil.isEmptyString(txtError)) {
						txtError = menuIcon.getContext().getString(R.string.menut_message_service_unavailable);
					}

					// Without an edit listener, the loading indicator is not hidden and no outcome
					// is shown.
					if (mCallbackEditMode != null) {
						final String msgResponseError = txtError;
						final int fIndexDeleteItem = indexDeleteItem;
						final boolean fSuccessOnDelete = success;
						Handler mainHandler = new Handler(Looper.getMainLooper());

						Runnable post = new Runnable() {
							@Override
							public void run() {
								mCallbackEditMode.onDisplayLoading(false);

								if (fIndexDeleteItem != -1 && fSuccessOnDelete) {
									// Integer division gives the page: index 13 with 3 columns and
									// 4 rows is 13 / 12 = 1, and ceil leaves 1; index 11 gives
									// page 0.
									int pageCurrentItem = (int) Math.ceil(fIndexDeleteItem / (mNumColumns * mNumRows));
									mCallbackEditMode.onMenuEditForceRefresh( (short) pageCurrentItem);
								} else {
									String msg;
									if (StringUtil.isEmptyString(msgResponseError)) {
										// Reached only when no error text was set, and it names
										// the icon's text in the formatted message.
										msg = MessageFormat.format(menuIcon.getContext().getString(R.string.menut_message_error_delete_icon_json), menuIcon.getMenuItem().getText());
									} else {
										msg = msgResponseError;
									}
									Toast.makeText(menuIcon.getContext(), msg, Toast.LENGTH_SHORT).show();
								}
							}
						};

						mainHandler.post(post);
					}
				}

			}
		};

		try {
			// Any still-running earlier delete is interrupted before the new worker replaces it in
			// the field.
			if (threadDeleteAction != null && threadDeleteAction.isAlive() && !threadDeleteAction.isInterrupted()) {
				threadDeleteAction.interrupt();
			}

			threadDeleteAction = new Thread(taskDeleteActionRunnable);
			threadDeleteAction.start();
		} catch (IllegalThreadStateException ise){

			// Thread.start failed, so the loading indicator shown above is not hidden here.
			BBLog.e("ViewPagerAdapterSmartphone", "", ise);
			displayToast(menuIcon.getContext(), R.string.menut_message_error_on_process, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Shows a toast from a string resource; any exception raised while showing it is logged and
	 * swallowed.
	 */
	private void displayToast(final Context context, final int resourceId, final int duration) {
        try {
            Toast.makeText(context, resourceId, duration).show();
        } catch (Exception ex) {
            BBLog.e("ViewPagerAdapterSmartphone", "", ex);
        }
    }

	public Menu.MenuAdapterIconLayout getAdapterLayoutType() {
		return mAdapterLayoutType;
	}

	/**
	 * The given fragment is returned as-is by later fillGridView calls, without the stored styling
	 * or bean being applied to it.
	 */
	public void setGridViewFragment(GridViewFragment mGridViewFragment) {
		this.mGridViewFragment = mGridViewFragment;
	}

	@Override
	public void setIconSelected(short position) {
	}

	@Override
	public void setTextColor(int textColor) {
		mTextColor = textColor;
		if (mGridViewFragment != null) {
			mGridViewFragment.setTextColor(textColor);
		}
	}

	@Override
	public void setFontSize(int fontSize) {
		mFontSize = fontSize;
		if (mGridViewFragment != null) {
			mGridViewFragment.setFontSize(fontSize);
		}
	}
	
	@Override
	public void setFontSizeFavoritos(int fontSizeFavoritos) {
		mFontSizeFavoritos = fontSizeFavoritos;
		if (mGridViewFragment != null) {
			mGridViewFragment.setFontSizeFavoritos(fontSizeFavoritos);
		}
	}

	@Override
	public void setIconPercentualSize(float iconPercentualSize) {
		mIconPercentualSize = iconPercentualSize;
		if (mGridViewFragment != null) {
			mGridViewFragment.setIconPercentualSize(iconPercentualSize);
		}
	}

	@Override
	public void setTypeFamily(String type) {
		mTypeFamily = type;
		if (mGridViewFragment != null) {
			mGridViewFragment.setTypeFamily(type);
		}
	}

	@Override
	public void setAllItemsChecked(boolean isAllItemsChecked) {
		// Only stored; it reaches the fragment only when fillGridView creates it.
		mIsAllItemsChecked = isAllItemsChecked;
	}

	@Override
	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}
}
