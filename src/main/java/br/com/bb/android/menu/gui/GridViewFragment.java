/*
 * A fragment that builds a GridView of menu icons in code and fills it through a GridMenuAdapter.
 * Callers configure it with setters, and onCreateView reads the stored fields to build the adapter
 * and the grid. After the view exists, most style setters also push their value into the live
 * adapter or grid, and adapter style changes are followed by notifyDataSetChanged so cells redraw.
 * Columns, icon list, listener, adapter type, checked flag and menu items are only stored, so they
 * take effect on the next onCreateView.
 */
package br.com.bb.android.menu.gui;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.menu.listener.OnMenuIconListener;
import br.com.bb.android.parser.menu.MenuCommomRootBean;

import java.util.ArrayList;

public class GridViewFragment extends BaseFragment {

	/**
	 * Menu data handed to the adapter. If it was never set, onCreateView replaces it with an empty
	 * bean.
	 */
	private MenuCommomRootBean mArrayMenuItem;

	private GridView mGridView;

	private int mNumberColumns;
	private ArrayList<MenuIcon> mListIcon;

	private OnMenuIconListener mCallbackMenuIcon;
	/**
	 * Starts as a zero point, and the same object is given to the adapter at creation.
	 */
	private Point mSizeIconContainer = new Point();
	private Menu.MenuAdapterIconLayout mAdapterType;
	private int mBgColor = 0;
	private int mTextColor = Color.WHITE;

	private String mTypeFamily = "sans-serif-thin";
	private float mIconPercentualSize = 0.333f;
	private int mFontSize = 14;
	private int mFontSizeFavoritos = 15;

	private GridMenuAdapter mGridMenuAdapter;
	private boolean mIsAllItemsChecked = false;

	public int getNumberColumns() {
		return mNumberColumns;
	}

	public void setNumberColumns(int mNumberColumns) {
		this.mNumberColumns = mNumberColumns;
	}

	public ArrayList<MenuIcon> getListIcon() {
		return mListIcon;
	}

	public void setListIcon(ArrayList<MenuIcon> list) {
		this.mListIcon = list;

	}

	public Point getSizeIconContainer() {
		return mSizeIconContainer;
	}

	/**
	 * The adapter receives the new point but notifyDataSetChanged is not called, so visible cells
	 * keep their old size until they are rebound.
	 */
	public void setSizeIconContainer(Point point) {
		this.mSizeIconContainer = point;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setSizeIconContainer(mSizeIconContainer);
		}
	}

	/**
	 * Only stored. The adapter reads it once in onCreateView.
	 */
	public void setAllItemsChecked(boolean isAllItemsChecked) {
		this.mIsAllItemsChecked = isAllItemsChecked;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Keeps the adapter from receiving a null menu bean.
		if (mArrayMenuItem == null) {
			mArrayMenuItem = new MenuCommomRootBean();
		}

		// A new grid and adapter are built on every call. Values survive a rebuild only because
		// each setter also stores them in a field.
		mGridView = new GridView(getActivity());
		mGridMenuAdapter = new GridMenuAdapter(
				getActivity(),
				mArrayMenuItem,
				mSizeIconContainer,
				mCallbackMenuIcon,
				mAdapterType,
				mListIcon
				);

		mGridMenuAdapter.setTextColor(mTextColor);
		mGridMenuAdapter.setIconPercentualSize(mIconPercentualSize);
		mGridMenuAdapter.setTypeFamily(mTypeFamily);
		mGridMenuAdapter.setAllItemsChecked(mIsAllItemsChecked);
		mGridMenuAdapter.setFontSize(mFontSize);
		mGridMenuAdapter.setFontSizeFavoritos(mFontSizeFavoritos);

		mGridView.setAdapter(mGridMenuAdapter);

		// A zero height leaves the grid's real height to the parent layout that holds it.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		mGridView.setLayoutParams(params);
		mGridView.setNumColumns(mNumberColumns);
		mGridView.setGravity(Gravity.NO_GRAVITY);
		mGridView.setBackgroundColor(mBgColor);

		return mGridView;
	}

	public MenuCommomRootBean getArrayMenuItem() {
		return mArrayMenuItem;
	}

	public void setListenerMenuIcon(OnMenuIconListener callbackMenuIcon) {
		this.mCallbackMenuIcon = callbackMenuIcon;
	}

	public void setAdapterType(Menu.MenuAdapterIconLayout iconLayout) {

		this.mAdapterType = iconLayout;
	}

	public void setBackgroundColor(int bgColor) {

		this.mBgColor = bgColor;

		if (mGridView != null) {
			mGridView.setBackgroundColor(bgColor);
		}
	}

	public void setTextColor(int textColor) {
		this.mTextColor = textColor;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setTextColor(textColor);
			mGridMenuAdapter.notifyDataSetChanged();
		}
	}

	public void setIconPercentualSize(float mIconPercentualSize) {

		this.mIconPercentualSize = mIconPercentualSize;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setIconPercentualSize(mIconPercentualSize);
			mGridMenuAdapter.notifyDataSetChanged();
		}
	}

	public void setTypeFamily(String mTypeFamily) {

		this.mTypeFamily = mTypeFamily;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setTypeFamily(mTypeFamily);
			mGridMenuAdapter.notifyDataSetChanged();
		}
	}

	public void setFontSize(int fontSize) {
		this.mFontSize = fontSize;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setFontSize(fontSize);
			mGridMenuAdapter.notifyDataSetChanged();
		}
	}

	public void setFontSizeFavoritos(int fontSize) {
		this.mFontSizeFavoritos = fontSize;

		if (mGridMenuAdapter != null) {
			mGridMenuAdapter.setFontSizeFavoritos(fontSize);
			mGridMenuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The id is not kept in a field, so it is lost if this runs before onCreateView or if the view
	 * is rebuilt.
	 */
	public void setGridViewId(int id) {
		if (mGridView != null) {
			mGridView.setId(id);
		}

	}

	/**
	 * The live adapter is not updated. The new items appear only when onCreateView builds a fresh
	 * adapter.
	 */
	public void setArrayMenuItem(MenuCommomRootBean arrayMenuItemRoot) {
		this.mArrayMenuItem = arrayMenuItemRoot;

	}

	public GridView getGridView() {

		return mGridView;
	}
}
