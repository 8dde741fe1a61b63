package br.com.bb.android.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Option implements Parcelable, Serializable {

	/**
	 * Fixed so Java serialization compatibility depends on this value rather than on the computed
	 * default.
	 */
	private static final long serialVersionUID = -5524195395303264165L;

	@JsonProperty("valor")
	private String mValue;

	@JsonProperty("texto")
	private String mText;

	@JsonProperty("cor")
	private String mColor;

	@JsonProperty("nome")
	private String mName;

	@JsonProperty("listaDeEventos")
	private List<Event> mEvents;

	@JsonProperty("listaDeGrupos")
	private List<String> mGroups;

	@JsonProperty("mascara")
	private String mMask;

	/**
	 * Integer rather than int, so an absent "valorIncremental" stays null instead of becoming 0.
	 */
	@JsonProperty("valorIncremental")
	private Integer mIncrementalValue;

	@JsonProperty("dicaAcessibilidade")
	private String mAccessibilityTip;

	@JsonProperty("urlDoIcone")
	private String mIconURL;

	@JsonProperty("hashDoIconeEmHexa")
	private String mIconHexaHash;

	@JsonProperty("textoInformativo")
	private String mInformationText;

	@JsonProperty("tamanhoDoTexto")
	private String mTextSize;

	public Option() {
	}

	/**
	 * Only value and text travel through a Parcel, read in the order writeToParcel writes them.
	 * Every other field of the rebuilt option stays null.
	 */
	public Option(Parcel in) {
		mValue = in.readString();
		mText = in.readString();
	}

	/**
	 * Obtém o valor de dado atual de uma opção
	 * 
	 * @return String com valor da opção
	 */
	public String getValue() {
		return mValue;
	}

	/**
	 * Define o valor de dado atual de uma opção
	 * 
	 * @param value
	 *            String com valor da opção
	 */
	@JsonSetter("valor")
	public void setValue(String value) {
		mValue = value;
	}

	/**
	 * Obtém o texto da opção de um campo
	 * 
	 * @return String do texto da opção
	 */
	public String getText() {
		return mText;
	}

	/**
	 * Define o texto da opção de um campo
	 * 
	 * @param text
	 *            String do texto da opção
	 */
	@JsonSetter("texto")
	public void setText(String text) {
		mText = text;
	}

	/**
	 * Obtém o identificador da cor da opção de um campo
	 * 
	 * @return String do identificador de cor da opção
	 */
	public String getColor() {
		return mColor;
	}

	/**
	 * Define o identificador da cor da opção de um campo
	 * 
	 * @param color
	 *            String do identificador de cor da opção
	 */
	@JsonSetter("cor")
	public void setColor(String color) {
		mColor = color;
	}

	/**
	 * Obtém o nome da opção de um campo
	 * 
	 * @return String do nome da opção
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Define o nome da opção de um campo
	 * 
	 * @param name
	 *            String do nome da opção
	 */
	@JsonSetter("nome")
	public void setName(String name) {
		mName = name;
	}

	/**
	 * Obtém a lista de eventos da opção de um campo
	 * 
	 * @return List<Event> da lista de eventos da opção
	 */
	public List<Event> getEvents() {
		return mEvents;
	}

	/**
	 * Define a lista de eventos da opção de um campo
	 * 
	 * @param events
	 *            List<Event> da lista de eventos da opção
	 */
	@JsonSetter("listaDeEventos")
	public void setEvents(List<Event> events) {
		mEvents = events;
	}

	/**
	 * Obtém a lista de grupos relacionados a opção de um campo
	 * 
	 * @return List<String> da lista de grupos, vazia se não houver
	 */
	public List<String> getGroups() {
		// When unset, a new empty list is returned on every call. Adding to it stores nothing, so
		// setGroups must be used to keep groups.
		return mGroups == null ? new ArrayList<String>() : mGroups;
	}

	/**
	 * Define a lista de grupos relacionados a opção de um campo
	 * 
	 * @param groups
	 *            List<String> da lista de grupos relacionados a opção
	 */
	@JsonSetter("listaDeGrupos")
	public void setGroups(List<String> groups) {
		mGroups = groups;
	}

	/**
	 * Obtém o valor incremental da opção
	 * 
	 * @return Integer com o valor incremental
	 */
	public Integer getIncrementalValue() {
		return mIncrementalValue;
	}

	/**
	 * Define o valor incremental da opção
	 * 
	 * @param incrementalValue
	 *            Integer com o valor incremental
	 */
	@JsonSetter("valorIncremental")
	public void setIncrementalValue(Integer incrementalValue) {
		mIncrementalValue = incrementalValue;
	}

	/**
	 * Obtém o texto de acessibilidade da opção
	 * 
	 * @return String com o texto de acessibilidade para a opção
	 */
	public String getAccessibilityTip() {
		return mAccessibilityTip;
	}

	/**
	 * Define o texto de acessibilidade da opção
	 * 
	 * @param accessibilityTip
	 *            String com o texto de acessibilidade para a opção
	 */
	@JsonSetter("dicaAcessibilidade")
	public void setAccessibilityTip(String accessibilityTip) {
		mAccessibilityTip = accessibilityTip;
	}

	/**
	 * Obtém a URL do ícone da opção
	 * 
	 * @return String com URL do ícone da opção
	 */
	public String getIconURL() {
		return mIconURL;
	}

	/**
	 * Define a URL do ícone da opção
	 * 
	 * @param iconURL
	 *            String com URL do ícone da opção
	 */
	@JsonSetter("urlDoIcone")
	public void setIconURL(String iconURL) {
		mIconURL = iconURL;
	}

	/**
	 * Obtém o hash hexadecimal do ícone da opção de um campo
	 * 
	 * @return String do hash hexadecimal do ícone da opção
	 */
	public String getIconHexaHash() {
		return mIconHexaHash;
	}

	/**
	 * Define o hash hexadecimal do ícone da opção de um campo
	 * 
	 * @param iconHexaHash
	 *            String do hash hexadecimal do ícone da opção
	 */
	@JsonSetter("hashDoIconeEmHexa")
	public void setIconHexaHash(String iconHexaHash) {
		mIconHexaHash = iconHexaHash;
	}

	/**
	 * Obtém o texto informativo da opção
	 * 
	 * @return String do texto informativo
	 */
	public String getInformationText() {
		return mInformationText;
	}

	/**
	 * Define o texto informativo da opção
	 * 
	 * @param informationText
	 *            String do texto informativo
	 */
	@JsonSetter("textoInformativo")
	public void setInformationText(String informationText) {
		mInformationText = informationText;
	}

	/**
	 * Obtém o tamanho do texto de uma opção de um campo
	 * 
	 * @return String com tamanho do texto da opção
	 */
	public String getTextSize() {
		return mTextSize;
	}

	/**
	 * Define o tamanho do texto de uma opção de um campo
	 * 
	 * @param textSize
	 *            String com tamanho do texto da opção
	 */
	@JsonSetter("tamanhoDoTexto")
	public void setTextSize(String textSize) {
		mTextSize = textSize;
	}

	/**
	 * Obtém a máscara de exibição do texto da opção de um campo
	 * 
	 * @return String com máscara de exibição do texto, vazia se não houver
	 */
	public String getMask() {
		// A null mask reads as "", so callers cannot tell an absent mask from an empty one.
		return mMask == null ? "" : mMask;
	}

	/**
	 * Define a máscara de exibição do texto da opção de um campo
	 * 
	 * @param mask
	 *            String com máscara de exibição do texto
	 */
	@JsonSetter("mascara")
	public void setMask(String mask) {
		mMask = mask;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only value and text, in the order the Parcel constructor reads them.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mValue);
		parcel.writeString(mText);
	}

	public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {

		@Override
		public Option createFromParcel(Parcel source) {
			return new Option(source);
		}

		@Override
		public Option[] newArray(int size) {
			return new Option[size];
		}

	};

	/**
	 * Hash and equality cover only events, groups, text and value. Two options that differ only in
	 * color, name, mask or the other fields are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mEvents == null) ? 0 : mEvents.hashCode());
		result = prime * result
				+ ((mGroups == null) ? 0 : mGroups.hashCode());
		result = prime * result + ((mText == null) ? 0 : mText.hashCode());
		result = prime * result + ((mValue == null) ? 0 : mValue.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Option other = (Option) obj;
		if (mEvents == null) {
			if (other.mEvents != null)
				return false;
		} else if (!mEvents.equals(other.mEvents))
			return false;
		// Compares the raw field, so a null group list differs from an empty one even though
		// getGroups returns an empty list for both.
		if (mGroups == null) {
			if (other.mGroups != null)
				return false;
		} else if (!mGroups.equals(other.mGroups))
			return false;
		if (mText == null) {
			if (other.mText != null)
				return false;
		} else if (!mText.equals(other.mText))
			return false;
		if (mValue == null) {
			if (other.mValue != null)
				return false;
		} else if (!mValue.equals(other.mValue))
			return false;
		return true;
	}

}
