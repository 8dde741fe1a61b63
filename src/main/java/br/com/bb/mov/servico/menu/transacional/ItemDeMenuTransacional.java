/*
 * One node of a transactional menu tree as read from JSON: display text, action, protocol, image
 * URL and hex hash, styling flags, and nested subitems of the same type. isLeaf decides from the
 * subitems, action and protocol whether a node ends a branch. The parent link is filled by no JSON
 * key declared here, and it lets code walk back up the tree.
 */
package br.com.bb.mov.servico.menu.transacional;

import br.com.bb.android.parser.BBProtocol;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

public class ItemDeMenuTransacional{

	@JsonProperty("texto")
	private String mTexto;

	@JsonProperty("acao")
	private String mAcao;
	
	@JsonProperty("urlDaImagem")
	private String mUrlDaImagem;
	
	@JsonProperty("hashDaImagemEmHexa")
	private String mHashDaImagemEmHexa;
	
	@JsonProperty("subitemDeMenu")
	private List<ItemDeMenuTransacional> mSubitemDeMenu;
	
	@JsonProperty("linhaInferior")
	private boolean mBottomLine;

	@JsonProperty("protocolo")
	private BBProtocol mProtocolo;
	
	@JsonProperty("tamanhoDoTexto")
	private String mTextSize;
	
	@JsonProperty("corDoTexto")
	private String mTextColor;
	
	@JsonProperty("ImagenBanner")
	private String mImagenBanner;
	
	@JsonProperty("encabezado")
	private boolean mTextStyle;
	
	@JsonProperty("acessibilidade")
	private String mContentDescription;

	/**
	 * Back-reference to the enclosing item; it stays null until setParent is called.
	 */
	private ItemDeMenuTransacional mParent;

	/**
	 * Leaves the bottom-line and text-style flags false and the styling strings and parent null.
	 */
	public ItemDeMenuTransacional(String texto, String acao, BBProtocol protocol, String urlDaImagem, String hashDaImagem, List<ItemDeMenuTransacional> subItems) {
		super();
		setTexto(texto);
		setAcao(acao);
		setProtocol(protocol);
		setUrlDaImagem(urlDaImagem);
		setHashDaImagemEmHexa(hashDaImagem);
		setSubitemDeMenu(subItems);
	}

	public ItemDeMenuTransacional() {
		super();
	}

	public String getTexto() {
		return mTexto;
	}

	public void setTexto(String texto) {
		this.mTexto = texto;
	}

	public String getAcao() {
		return mAcao;
	}

	public void setAcao(String acao) {
		this.mAcao = acao;
	}
	
	public BBProtocol getProtocol() {
		return mProtocolo;
	}

	/**
	 * Jackson routes the protocolo key through this setter.
	 */
	@JsonSetter("protocolo")
	public void setProtocol(BBProtocol protocolo) {
		this.mProtocolo = protocolo;
	}

	public String getUrlDaImagem() {
		return mUrlDaImagem;
	}

	public void setUrlDaImagem(String urlDaImagem) {
		this.mUrlDaImagem = urlDaImagem;
	}

	public String getHashDaImagemEmHexa() {
		return mHashDaImagemEmHexa;
	}

	public void setHashDaImagemEmHexa(String hashDaImagemEmHexa) {
		this.mHashDaImagemEmHexa = hashDaImagemEmHexa;
	}

	public List<ItemDeMenuTransacional> getSubitemDeMenu() {
		return mSubitemDeMenu;
	}

	public void setSubitemDeMenu(List<ItemDeMenuTransacional> subitemDeMenu) {
		this.mSubitemDeMenu = subitemDeMenu;
	}
	
	/**
	 * A leaf has no subitems (a null or empty list) and carries an action or a protocol. For
	 * example, acao "x" with an empty list gives true. No subitems with both acao and protocol
	 * null gives false, and so does any item with even one subitem.
	 */
	public boolean isLeaf() {
		return (this.mSubitemDeMenu == null 
					|| this.mSubitemDeMenu.size() == 0) 
				&& (this.mAcao != null 
						|| this.mProtocolo != null);
	}

	public ItemDeMenuTransacional getParent() {
		return this.mParent;
	}

	public void setParent(ItemDeMenuTransacional parent) {
		this.mParent = parent;
	}

	public boolean hasBottomLine() {
		return mBottomLine;
	}

	public void setBottomLine(boolean has_bottom_line) {
		this.mBottomLine = has_bottom_line;
	}

	public String getTextSize() {
		return mTextSize;
	}

	public void setTextSize(String mTextSize) {
		this.mTextSize = mTextSize;
	}
	
	public String getTextColor() {
		return mTextColor;
	}

	public void setTextColor(String mTextColor) {
		this.mTextColor = mTextColor;
	}

	public String getmImagenBanner() {
		return mImagenBanner;
	}

	public void setmImagenBanner(String mImagenBanner) {
		this.mImagenBanner = mImagenBanner;
	}

	public Boolean getmTextStyle() {
		return mTextStyle;
	}

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setmTextStyle(Boolean mTextStyle) {
		this.mTextStyle = mTextStyle;
	}

	public String getmContentDescription() {
		return mContentDescription;
	}

	public void setmContentDescription(String mContentDescription) {
		this.mContentDescription = mContentDescription;
	}
	
}
