/*
 * Models one menu entry bound to Portuguese JSON keys, with optional nested subitems of the same
 * type and Protocol objects for its action and its delete action. Besides the JSON values it
 * carries state set by callers: selection, edit mode, an item type and the image bytes. Two of its
 * string fields can be read as ints, falling back to 0. Equality uses code, text and action only,
 * which MenuCommomRootBean's indexOf, contains and remove rely on.
 */
package br.com.bb.android.parser.menu;

import br.com.bb.android.log.BBLog;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.ArrayList;

public class MenuItem
{
	/**
	 * The item kind is set through the constructor or setMenuItemType and is not named by any JSON
	 * annotation. It is null when the default constructor is used.
	 */
	public enum MenuItemType {
		MenuItemTransaction ("MenuItemTransaction"),
		MenuItemFavorite ("MenuItemFavorite"), 
		MenuItemCustom ("MenuItemCustom"),
		MenuItemSuggestionBB ("MenuItemSuggestionBB"),
		MenuItemGeneric ("MenuItemGeneric");
		
		private String constantDescription;
		 
		private MenuItemType(String constantDescription) {
			this.constantDescription = constantDescription;
		}

		@Override
		public String toString() {
			return constantDescription;
		}
	};
	
	//Atributos do Json
	@JsonProperty("acao")
	private String mAction;
	@JsonProperty("hashDaImagemEmHexa")
	private String mHashImageHexa;	
	@JsonProperty("protocolo")
	private Protocol mProtocol;
	@JsonProperty("texto")
	private String  mText;
	@JsonProperty("urlDaImagem")
	private String mUrlImage;
	/**
	 * Subitems are MenuItem objects themselves, so a menu tree can nest as deep as the JSON goes.
	 */
	@JsonProperty("subitemDeMenu")
	private ArrayList<MenuItem> mSubitemMenu;
	@JsonProperty("acaoDeExclusao")
	private String mDeleteAction;
	@JsonProperty("protocoloDeExclusao")
	private Protocol mDeleteProtocolo;
	@JsonProperty("apelido")
	private String mNickName;
	@JsonProperty("codigo")
	private String mCode;
	@JsonProperty("url")
	private String mUrl;
	@JsonProperty("icone")
	private String mIcon;
	@JsonProperty("nrSeqlTranPfrd")
	private String mNrSeqlTranPfrd;
	@JsonProperty("codItemMenuPfrd")
	private String mCodItemMenuPfrd;
	
	
	
	//Atributos de controle
	private boolean mIsSelected = false;
	/**
	 * The selection and edit flags start false and change only through their setters, including
	 * the bulk calls from MenuCommomRootBean.
	 */
	private boolean mEditMode = false;
	private MenuItemType mMenuItemType;

	/**
	 * Raw image data held for callers; no method here loads or decodes it.
	 */
	private byte[] mMenuImageBytes;
	
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("acao")
	public String getAction() {
		return mAction;
	}
	
	/**
	 * Setter
	 * @param action
	 */
	@JsonSetter("acao")
	public void setAction(String action) {
		this.mAction = action;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("hashDaImagemEmHexa")
	public String getHashImageHexa() {
		return mHashImageHexa;
	}
	

	/**
	 * Setter
	 * @param hashImageHexa
	 */
	@JsonSetter("hashDaImagemEmHexa")
	public void setHashImageHexa(String hashImageHexa) {
		this.mHashImageHexa = hashImageHexa;
	}
	
	/**
	 * Getter 
	 * @return
	 */
	@JsonGetter("protocolo")
	public Protocol getProtocol() {
		return mProtocol;
	}
	
	/**
	 * Setter
	 * @param protocol
	 */
	@JsonSetter("protocolo")
	public void setProtocol(Protocol protocol) {
		this.mProtocol = protocol;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("texto")
	public String getText() {
		return mText;
	}
	

	/**
	 * Setter
	 * @param text
	 */
	@JsonSetter("texto")
	public void setText(String text) {
		this.mText = text;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("urlDaImagem")
	public String getUrlImage() {
		return mUrlImage;
	}
	
	/**
	 * Setter
	 * @param urlImage
	 */
	@JsonSetter("urlDaImagem")
	public void setUrlImage(String urlImage) {
		this.mUrlImage = urlImage;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("subitemDeMenu")
	public ArrayList<MenuItem> getSubitemMenu() {
		return mSubitemMenu;
	}
	
	/**
	 * Setter
	 * @param subitemMenu
	 */
	@JsonSetter("subitemDeMenu")
	public void setSubitemMenu(ArrayList<MenuItem> subitemMenu) {
		this.mSubitemMenu = subitemMenu;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("acaoDeExclusao")
	public String getDeleteAction() {
		return mDeleteAction;
	}
	
	/**
	 * Setter
	 * @param deleteAction
	 */
	@JsonSetter("acaoDeExclusao")
	public void setDeleteAction(String deleteAction) {
		this.mDeleteAction = deleteAction;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("protocoloDeExclusao")
	public Protocol getDeleteProtocol() {
		return mDeleteProtocolo;
	}
	
	/**
	 * Setter
	 * @param deleteProtocol
	 */
	@JsonSetter("protocoloDeExclusao")
	public void setDeleteProtocol(Protocol deleteProtocol) {
		this.mDeleteProtocolo = deleteProtocol;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("apelido")
	public String getNickName() {
		return mNickName;
	}
	
	/**
	 * Setter
	 * @param nickName
	 */
	@JsonSetter("apelido")
	public void setNickName(String nickName) {
		this.mNickName = nickName;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("codigo")
	public String getCode() {
		return mCode;
	}
	
	/**
	 * Setter
	 * @param code
	 */
	@JsonSetter("codigo")
	public void setCode(String code) {
		this.mCode = code;
	}
	
	/**
	 * Getter
	 * @return the url
	 */
	@JsonGetter("url")
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Setter
	 * @param url the url to set
	 */
	@JsonSetter("url")
	public void setUrl(String url) {
		this.mUrl = url;
	}
	
	/**
	 * @return the icon
	 */
	@JsonSetter("icone")
	public String getIcon() {
		return mIcon;
	}

	/**
	 * @param icon the icon to set
	 */
	@JsonGetter("icone")
	public void setIcon(String icon) {
		this.mIcon = icon;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("nrSeqlTranPfrd")
	public String getNrSeqlTranPfrd() {
		return mNrSeqlTranPfrd;
	}
	
	/**
	 * Setter
	 * @param nrSeqlTranPfrd
	 */
	@JsonSetter("nrSeqlTranPfrd")
	public void setNrSeqlTranPfrd(String nrSeqlTranPfrd) {
		this.mNrSeqlTranPfrd = nrSeqlTranPfrd;
	}
	
	/**
	 * Getter
	 * @return
	 */
	@JsonGetter("codItemMenuPfrd")
	public String getCodItemMenuPfrd() {
		return mCodItemMenuPfrd;
	}
	
	/**
	 * Setter
	 * @param codItemMenuPfrd
	 */
	@JsonSetter("codItemMenuPfrd")
	public void setCodItemMenuPfrd(String codItemMenuPfrd) {
		this.mCodItemMenuPfrd = codItemMenuPfrd;
	}
	
	/**
	 * Return codItemMenuPfrd like a integer value
	 * @return
	 */
	public int getCodItemMenuPfrd_integer(){
		// Parses the string as a decimal int. Null, empty, non-numeric or out-of-range text throws
		// NumberFormatException, which is logged and yields 0. So "42" gives 42, but "4a" or null
		// gives 0, and a real 0 looks the same as a failure to callers.
		int vIntegerValue = 0;
		try{
			vIntegerValue = Integer.parseInt(mCodItemMenuPfrd);	
		}catch (NumberFormatException e) {
			BBLog.e("MenuItem", "", e);
		}
		return vIntegerValue; 
	}
	
	/**
	 * Return nrSeqlTranPfrd like a integer value
	 * @return
	 */
	public int getNrSeqlTranPfrd_integer(){
		// Uses the same parse and 0 fallback as getCodItemMenuPfrd_integer, applied to the
		// sequence string.
		int vIntegerValue = 0;
		try{
			vIntegerValue = Integer.parseInt(mNrSeqlTranPfrd);	
		}catch (NumberFormatException e) {
			BBLog.e("MenuItem", "", e);
		}
		return vIntegerValue; 
	}
	
	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return mIsSelected;
	}

	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.mIsSelected = isSelected;
	}

	/**
	 * @return the editMode
	 */
	public boolean isEditMode() {
		return mEditMode;
	}

	/**
	 * @param editMode the editMode to set
	 */
	public void setEditMode(boolean editMode) {
		this.mEditMode = editMode;
	}

	public MenuItem() {

	}
	
	/**
	 * Sets only the item type; all JSON fields stay null.
	 */
	public MenuItem(MenuItemType vMITY) {
		setMenuItemType(vMITY);
	}
	
	public MenuItemType getMenuItemType() {
		return mMenuItemType;
	}
	
	public void setMenuItemType(MenuItemType vMITY) {
		this.mMenuItemType = vMITY;
	}
	
	public void setIconPath(String vMenuIconPath)
	{//Seta o path do local da imagem
		// Writes the same field that the urlDaImagem key fills, so it replaces any image URL read
		// from JSON.
		mUrlImage = vMenuIconPath;
	}
	
	public String getIconPath()
	{
		// Prefers the image URL. When that is null or empty it falls back to the plain url, which
		// may itself be null.
		if((mUrlImage != null) && (!mUrlImage.isEmpty()))
			return mUrlImage;
		else
			return mUrl; 
	}
	
	//Imagem em si...
	public byte[] getMenuImageBytes() {
		return mMenuImageBytes;
	}

	public void setMenuImageBytes(byte[] vMenuImageBytes) {
		this.mMenuImageBytes = vMenuImageBytes;
	}
	
    @Override
    public boolean equals(Object o) {
        // Identity through Object.equals comes first. Otherwise another MenuItem matches when
        // code, text and action are each either both null or equal. Items with code "7", text "A"
        // and null actions are equal even if their nickname, selection or protocol differ.
        boolean result = super.equals(o);

        if (!result && o instanceof MenuItem) {
            MenuItem oItem = (MenuItem) o;

            result = (this.getCode() == oItem.getCode()
                    || (this.getCode() != null && this.getCode()
                            .equals(oItem.getCode())));

            // Each later field is checked only while the earlier ones still match.
            if (result)
            	result = (this.getText() == oItem.getText()
                    || (this.getText() != null && this.getText()
                            .equals(oItem.getText())));

            if (result)
            	result = (this.getAction() == oItem.getAction()
                    || (this.getAction() != null && this.getAction()
                            .equals(oItem.getAction())));
        }

        return result;
    }
}
