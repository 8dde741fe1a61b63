/*
 * Handles taps on transactional menu rows for the phone layout of the menu fragment. The click
 * listener built by containerClick reads the ItemDeMenuTransacional stored in the tapped view's
 * tag and takes one of three paths. It opens a native screen registered for the item's action,
 * runs the action through an OnLayoutItemClickListener for a leaf item, or rebuilds the menu from
 * the item's sub-items. On the last two paths the row is tinted with the pressed colors and reset
 * 200 ms later. The click observer and the lazily cached default text color are state shared
 * across taps.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.listener.ClickObserver;
import br.com.bb.android.listener.OnLayoutItemClickListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;
import br.com.bb.mov.servico.menu.transacional.ItemDeMenuTransacional;

import java.util.List;

public class MenuContentFragmentSmartphone extends MenuContentFragment {
	
	/**
	 * Handed to each leaf click listener; if setClickObserver has not been called before a tap,
	 * null is passed on.
	 */
	private ClickObserver mClickObserver;
	
	/**
	 * Cache for the default text color, filled on the first getItemTextColor call; null means it
	 * has not been read yet.
	 */
	Integer mItemTextColor = null;
	
	public MenuContentFragmentSmartphone(final ActionCallback actionCallback) {
		super(actionCallback);
	}
	
	public MenuContentFragmentSmartphone(){
		super();
	}
	
	@Override
	protected View.OnClickListener containerClick() {
		return new View.OnClickListener() {
			
			private boolean isLogOutItemMenu(ItemDeMenuTransacional item){
				return item.getTexto() != null && item.getTexto().toUpperCase().contains("SALIR");
			}

			@Override
			public void onClick(final View v) {
				
				// Each row view must carry its menu item as its tag, since the cast relies on
				// that.
				final ItemDeMenuTransacional selectedItem = (ItemDeMenuTransacional)v.getTag();
				// A native screen takes priority over the menu action. When PantallasNativas knows
				// the item's action, its activity is started and no highlight runs, because the
				// highlight code sits in the else branch.
				if(selectedItem.getProtocol()!= null && PantallasNativas.containsActivity(getContext(), selectedItem.getProtocol().getBBProtocol().getAction())){
					Intent intent = new Intent(getContext(), PantallasNativas.getActivityClass(selectedItem.getProtocol().getBBProtocol().getAction()));
					startActivity(intent);
				} else {
					if(selectedItem.isLeaf()){
						try {
							// Leaf items run their action through a listener whose callback resets
							// home for that action. Any exception from building or running it is
							// logged and swallowed, and the debug log below runs either way.
							final OnLayoutItemClickListener clkListener = OnLayoutItemClickListener.BUILDER
							.withAction(selectedItem.getProtocol().getBBProtocol().getAction())
							.withCallbackRenderer(getItemClickActionCallbackResetHome(selectedItem.getProtocol().getBBProtocol().getAction()))
							.build();
							clkListener.setmProtocol(selectedItem.getProtocol().getBBProtocol());
							clkListener.setClickObserver(mClickObserver);
							
							clkListener.setmProtocol(selectedItem.getProtocol().getBBProtocol());
							clkListener.onClick(v);
						} catch (Exception e) {
							BBLog.e("MENU", "ERROR", e);
						}
						BBLog.d("Menu", "Selected option " + selectedItem.getTexto() + " must navigate to action " + selectedItem.getAcao() + " or protocol " +  selectedItem.getProtocol());
					}
					else {
						final List<ItemDeMenuTransacional> subitemDeMenu = selectedItem.getSubitemDeMenu();
						// A non-leaf item with a null or empty sub-item list does nothing except
						// get the highlight.
						if(subitemDeMenu != null && subitemDeMenu.size() > 0) {
							buildMenu(subitemDeMenu, selectedItem);
						}
					}
					
					// The tapped view is treated as a ViewGroup row, and its children get the same
					// tint.
					final ViewGroup ll = (ViewGroup) v;
					final Context curCtx = v.getContext();
					
					int itemPressedBgColor = getItemPressedBgColor(curCtx);
					ll.setBackgroundColor(itemPressedBgColor);
					for(int i = 0; i < ll.getChildCount(); i++){
						View childAt = ll.getChildAt(i);
						// Children of exactly the View class keep their background; only
						// subclasses of View are tinted.
						if (childAt.getClass() != View.class) {
							childAt.setBackgroundColor(itemPressedBgColor);
						}
						if(childAt instanceof TextView) {
							((TextView)childAt).setTextColor(getItemPressedTextColor(curCtx));
						}
					}
					
						
					// Return the item normal color after 200 milisecounds
					v.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							ll.setBackgroundColor(Color.TRANSPARENT);
							for(int i = 0; i < ll.getChildCount(); i++){
								View childAt = ll.getChildAt(i);
								if (childAt.getClass() != View.class) {
									childAt.setBackgroundColor(Color.TRANSPARENT);
								}
								if(childAt instanceof TextView) {
									setItemNormalTextColor(curCtx, childAt, selectedItem);
								}
							}
						}
						
						// Restores one text child. It uses the item's own color string when that
						// string is non-empty, otherwise the default; a string AndroidUtil cannot
						// parse is logged and falls back to the default.
						public void setItemNormalTextColor(final Context curCtx, View vChild, ItemDeMenuTransacional item) {
							try {
								if(StringUtil.isEmptyString(item.getTextColor())){
									((TextView)vChild).setTextColor(getItemTextColor(curCtx));
								} else {
									((TextView)vChild).setTextColor(AndroidUtil.parseColor(item.getTextColor()));	
								}
							}
							catch(Exception e){
								BBLog.e(MenuContentFragment.TAG, "Error al restablecer el color del texto del item de menu", e);
								((TextView)vChild).setTextColor(getItemTextColor(curCtx));
							}
							
						}
					}, 200);
				}
			}
		};
		
	}
	
	public void setClickObserver(ClickObserver clickObserver){
		mClickObserver = clickObserver;
	}
	
	@Override
	public void updateActionCallback(final ActionCallback actionCallback,HandleActionInFacebankTabs onClickAddRelationship) {
		setActionCallback(actionCallback);
		
	}
	
	
	/**
	 * Reads the resource once per fragment instance and returns the cached value on later calls,
	 * so later resource changes are not seen.
	 */
	private int getItemTextColor(Context ctx) {
		if (mItemTextColor == null) {
			mItemTextColor = ctx.getResources().getColor(R.color.menu_item_text_color);
		}
		return mItemTextColor;
	}
	
}
