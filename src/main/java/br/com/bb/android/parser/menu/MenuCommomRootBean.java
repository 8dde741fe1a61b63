/*
 * Root of a menu read from JSON: a menu hash plus a list of MenuItem, wrapped by list-style
 * helpers that treat a missing list as empty instead of failing. Lookups and removal by item rely
 * on MenuItem.equals, which compares code, text and action. Selection and edit mode live on each
 * item; this class flips them in bulk, reads the first selected item and copies index ranges into
 * a new bean. The static getType guesses the menu kind by searching raw JSON text for substrings.
 */
package br.com.bb.android.parser.menu;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;

public class MenuCommomRootBean {

	/**
	 * The descriptions are the substrings the static getType searches for. MenuRootInvalid is its
	 * result when none is found.
	 */
	public enum MenuRootBeanType {
		MenuRootFavorite ("menuTransacoesFavoritas"),
		MenuRootSuggestion ("menuSugestaoBB"), 
		MenuRootTransaction ("menuTransacional"), 
		MenuRootCustom ("menuPersonalizado"),
		MenuRootInvalid ("MenuRootInvalid");
		private String constantDescription;
		 
		private MenuRootBeanType(String constantDescription) {
			this.constantDescription = constantDescription;
		}

		@Override
		public String toString() {
			return constantDescription;
		}
	};

	@JsonProperty("hashMenu")
	private String mHashMenu;
	
	private String mUrlDownload;
	
	@JsonProperty("listaDeItensDoMenu")
	private ArrayList<MenuItem> mListItemsMenu;
	
	private MenuRootBeanType mType;
	
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("hashMenu")
	public String getHashMenu() {
		return mHashMenu;
	}
	
	/**
	 * Setter
	 * @param hashMenu
	 */
	@JsonSetter("hashMenu")
	public void setHashMenu(String hashMenu) {
		this.mHashMenu = hashMenu;
	}


	
	public String getUrlDownload() {
		return mUrlDownload;
	}


	public void setUrlDownload(String urlDownload) {
		this.mUrlDownload = urlDownload;
	}
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("listaDeItensDoMenu")
	public ArrayList<MenuItem> getListItemsMenu() {
		return mListItemsMenu;
	}
	/**
	 * Setter
	 * @param content
	 */
	@JsonSetter("listaDeItensDoMenu")
	public void setListItemsMenu(ArrayList<MenuItem> content) {
		this.mListItemsMenu = content;
	}
	
	/**
	 * Add value to array of MenuItem
	 * @param vMenu
	 */
	public void add(MenuItem vMenu){
		// Null items are dropped, and the list is created on the first add, so a bean built empty
		// starts with a null list.
		if(vMenu != null ){
			if (this.mListItemsMenu == null) {
				this.mListItemsMenu = new ArrayList<MenuItem>();
			}
			this.mListItemsMenu.add(vMenu);
		}
	}
	
	/**
	 * Return the index of an MenuItem in the array
	 * @param vMenu
	 * @return
	 */
	public int indexOf(MenuItem vMenu){
		// Returns -1 for a null item or a missing or empty list. Otherwise it returns the first
		// index of an item equal by code, text and action.
		int index = -1;
		if(this.mListItemsMenu != null && this.mListItemsMenu.size() > 0 && vMenu != null){
			index = this.mListItemsMenu.indexOf(vMenu);
		}
		
		return index;
	}
	
	/**
	 * Remove the MenuItem in a specific index 
	 * @param vPos
	 * @return
	 */
	public MenuItem remove(int vPos){
		MenuItem itemMenu = null;
		
		// Out-of-range positions, including negatives, return null instead of throwing.
		if (this.mListItemsMenu != null && this.mListItemsMenu.size() > 0 
				&& (vPos >= 0 && vPos < this.mListItemsMenu.size())) 
		{
			itemMenu = this.mListItemsMenu.remove(vPos);
		}	
		return itemMenu;
	}
	
	/**
	 * Return true if MenuItem is in the array
	 * @param vMenuItem
	 * @return
	 */
	public boolean contains(MenuItem vMenuItem)
	{
		return (this.mListItemsMenu != null && this.mListItemsMenu.contains(vMenuItem));
	}

	
	/**
	 * Remove the MenuItem of the array 
	 * @param vMenuItem
	 * @return
	 */
	public MenuItem remove(MenuItem vMenuItem){
		MenuItem itemMenu = null;
		
		if (vMenuItem != null && this.mListItemsMenu != null && this.mListItemsMenu.size() > 0) 
		{
			// Only the first equal item is removed, and null is returned when none matches.
			int index = this.mListItemsMenu.indexOf(vMenuItem);
			if(index != -1){
				itemMenu = this.mListItemsMenu.remove(index);
			}
		}	
		return itemMenu;
	}
	
	/**
	 * Return the Array Size
	 * @return
	 */
	public int size(){
		return (this.mListItemsMenu == null) ? 0 : this.mListItemsMenu.size(); 
	}
	
	/**
	 * Return true if array is empty  
	 * @return
	 */
	public boolean isEmpty(){
		return (this.mListItemsMenu == null || this.mListItemsMenu.isEmpty()); 
	}
	
	/**
	 * Return the item in position
	 * @param vPos
	 * @return
	 */
	public MenuItem get(int vPos){
		MenuItem itemMenu = null;
		
		if (this.mListItemsMenu != null && (vPos >= 0 && vPos < this.mListItemsMenu.size())) 
		{
			itemMenu = this.mListItemsMenu.get(vPos);
		}	
		
		return itemMenu;
	}
	
	public void deselectAllItems(){
		if(this.mListItemsMenu != null){
			for (MenuItem item : mListItemsMenu) {
				item.setSelected(false);
			}
		}
	}
	
	public void setEditModeAll(boolean value){
		if(this.mListItemsMenu != null){
			for (int i=0; i<mListItemsMenu.size(); ++i) {
				mListItemsMenu.get(i).setEditMode(value);
			}
		}
	}
	

	/*
	 * Retorna o 1o item selecionado (acredita que há apenas um item selecionado)
	 * */
	public MenuItem getFirstMenuItemSelected(){
		MenuItem item=null;
		if(this.mListItemsMenu != null){
			// Returns the first selected item in list order, or null when none is selected or the
			// list is missing.
			for (int i=0; i<mListItemsMenu.size(); ++i) {
				item = mListItemsMenu.get(i);
				if(item.isSelected())
					return item;
			}
		}
		return null;
	}
	
	/*
	 * Seta o item para selecionado e o retorna
	 * */
	public MenuItem selectMenuItemAtPosition(int vPos)
	{
		// Marks the item without clearing the others, so deselectAllItems must run first if only
		// one item should stay selected.
		MenuItem item=null;
		if(this.mListItemsMenu != null){
			if (vPos >= 0 && vPos < this.mListItemsMenu.size())
			{
				item = mListItemsMenu.get(vPos);
				item.setSelected(true);
			}
		}
		return item;
	}
	
	public MenuCommomRootBean getRangeArrayMenuItem(int vIniPos, int vEndPos){
		MenuCommomRootBean beanResult = new MenuCommomRootBean();
		
		if (this.mListItemsMenu != null) 
		{
			// Copies the half-open range [vIniPos, vEndPos) into a new bean that shares the same
			// item objects; hash, type and URL are not copied. With five items, (1,3) gives items
			// 1 and 2, and (1,9) clamps to items 1 to 4. (3,2) gives none, and a start of 5 or -1
			// gives an empty bean.
			if (vIniPos >= 0 && vIniPos < this.mListItemsMenu.size()) 
			{
				if(vEndPos <= vIniPos){
					vEndPos = vIniPos;
				}else if(vEndPos >= this.mListItemsMenu.size()){
					vEndPos = this.mListItemsMenu.size(); 
				}
				
				for(int i = vIniPos; i < vEndPos; i++){
					beanResult.add(this.mListItemsMenu.get(i));
				}

			}
		}
		
		return beanResult;
	}
	
	public MenuRootBeanType getType() {
		return mType;
	}


	public void setType(MenuRootBeanType type) {
		this.mType = type;
	}


	@Override
	public String toString() {
		StringBuilder items = new StringBuilder();
		
		if (this.mListItemsMenu != null) 
		{
			for(MenuItem i: this.mListItemsMenu){
				items.append(i.toString());
			}
		}
		return "ArrayMenuItem [hashMenu=" + mHashMenu + "\n MenuItems=" + items.toString() +"]";
	}
	
	public static MenuRootBeanType getType(String json) {
		// Tests substrings in a fixed order, Suggestion, Transaction, Custom, then Favorite, and
		// the first hit wins. Text holding both "menuTransacional" and "menuPersonalizado" is
		// Transaction. Null or empty input is MenuRootInvalid.
		MenuRootBeanType lType = MenuRootBeanType.MenuRootInvalid;
		if(json != null && !json.isEmpty() ){
			if( json.indexOf(MenuRootBeanType.MenuRootSuggestion.toString()) != -1){
				lType = MenuRootBeanType.MenuRootSuggestion;
			}
			else
			if( json.indexOf(MenuRootBeanType.MenuRootTransaction.toString()) != -1){
				lType = MenuRootBeanType.MenuRootTransaction;
			}
			else
			if( json.indexOf(MenuRootBeanType.MenuRootCustom.toString()) != -1){
				lType = MenuRootBeanType.MenuRootCustom;
			}
			else
			if( json.indexOf(MenuRootBeanType.MenuRootFavorite.toString()) != -1){
				lType = MenuRootBeanType.MenuRootFavorite;
			}
		}
		return lType;
	}
}
