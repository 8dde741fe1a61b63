package br.com.bb.android.components;

/**
 * 
 * Enumeracao de tipos de componentes.
 *
 */
public enum ComponentType {
	/**
	 * Each constant's string is the type value matched against parsed components and used as a map
	 * key in ComponentRendererFactory. Matching is exact and case-sensitive, so "GooglePay"
	 * differs from "googlepay", and changing a value breaks lookups for data using the old string.
	 */
	DEFAULT("default"),
	BUTTON("botao"),
	BUTTON_TAG("botaoTag"),
	DATE_PICKER("seletorDeData"),
	FCI_DATE_PICKER("fciDatePicker"),
	ER_DATE_PICKER("erDatePicker"),
	EDIT_TEXT("campoDeTexto"),
	SPINNER("listaDeSelecao"),
	BUTTON_MODO("botaoModo"),
	BUTTON_GOOGLE_PAY("GooglePay"),
	TEXT_VIEW("texto"),
	TEXT_VIEW_ORIGINAL("textoGenerico"),
	TABLE("tabela"),
	DIVISION("divisao"),
	SWITCH("caixaDeSelecao"),
	CELL("celula"),
	IMAGE("imagem"),
	IMAGE_LOCAL_RESOURCE("imageLocalResource"),
	IMAGE_ORIGINAL("imagemNoEscalada"),
	PHOTO("foto"),
	ICON("icone"),
	IMAGE_SELECTOR("seletorDeArquivo"),
	WEBVIEW("painelWeb"),
	PROGRESS_INDICATOR("indicadorDeProgresso"),
	LIMIT_TRANSFER_BAR("barraDeTransferenciaDeValores"),
	TABS_SET("conjuntoDeAbas"),
	AUTO_COMPLETE("campoAutoCompletar"),
	/**
	 * CARD and DEFAULT have no factory in ComponentRendererFactory, so rendering them returns
	 * null.
	 */
	CARD("cartao"),
	CARRUSEL("carrusel"),
	IMAGE_WEB("imagenWeb");


	private String mType;

	public void setmType(String mType) {
		this.mType = mType;
	}

	private ComponentType(String type) {
		mType = type;
	}

	/**
	 * Retorna o tipo de componente
	 * 
	 * @return
	 */
	public String getType() {
		return mType;
	}

	/*
	 * Retorna o nome da constante.
	 */
	@Override
	public String toString() {
		// Returns the constant name, e.g. "BUTTON", not the type value "botao"; lookups must use
		// getType().
		return super.toString();
	}
	
	/**
	 * Verifica se o componente possui tipo Botao.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isButton(String typeValue) {
		// BUTTON_MODO and BUTTON_GOOGLE_PAY are not included. As in every check here, the constant
		// is on the left, so a null typeValue yields false.
		return BUTTON.getType().equals(typeValue) || BUTTON_TAG.getType().equals(typeValue);
	}

	public static boolean isButtonGooglePay(String typeValue) {
		return BUTTON_GOOGLE_PAY.getType().equals(typeValue);
	}

	public static boolean isButtonText(String title){

		String tituloAcelerometro = "Pagar la tarjeta";
		// This is an exact, case-sensitive comparison of the title with a fixed text.
		if (title.equals(tituloAcelerometro)){
			return true;

		}
		return false;
	}
	/**
	 * Verifica se o componente possui tipo Botao.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isButtonModo(String typeValue) {
		return BUTTON_MODO.getType().equals(typeValue) ;
	}	
	
	/**
	 * Verifica se o componente possui tipo DatePicker.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isDatePicker(String typeValue) {
		// Matches only "seletorDeData"; FCI and ER pickers are matched by isFciDatePicker instead.
		return DATE_PICKER.getType().equals(typeValue) ;
	}
	
	/**
	 * Verifica se o componente possui tipo ImageSelector.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isImageSelector(String typeValue) {
		return IMAGE_SELECTOR.getType().equals(typeValue) ;
	}
	
	/**
	 * Verifica se o componente possui tipo EditText.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isEditText(String typeValue) {
		return EDIT_TEXT.getType().equals(typeValue);
	}
	
	/**
	 * Verifica se o componente possui tipo Spinner.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isSpinner(String typeValue) {
		return SPINNER.getType().equals(typeValue);
	}
	
	/**
	 * Verifica se o componente possui tipo Switch.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isSwitch(String typeValue) {
		return SWITCH.getType().equals(typeValue);
	}
	
	/**
	 * Verifica se o componente possui tipo WebView.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isWebView(String typeValue) {
		return WEBVIEW.getType().equals(typeValue);
	}
	
	/**
	 * Verifica se o componente possui tipo TextView.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isTextView(String typeValue) {
		return TEXT_VIEW.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo TextView original.
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isTextViewOriginal(String typeValue) {
		return TEXT_VIEW_ORIGINAL.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "imagem".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isImage(String typeValue) {
		return IMAGE.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "imageLocalResource".
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isImageLocalResource(String typeValue) {
		return IMAGE_LOCAL_RESOURCE.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "ImagePhoto".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isImagePhoto(String typeValue) {
		return PHOTO.getType().equals(typeValue);
	}
	
	/**
	 * Verifica se o componente possui tipo "ImageIcon".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isImageIcon(String typeValue) {
		return ICON.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "table".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isTable(String typeValue) {
		return TABLE.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "division".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isDivision(String typeValue) {
		return DIVISION.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente possui tipo "cell".
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isCell(String typeValue) {
		return CELL.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente é do tipo ${@link ComponentType#PROGRESS_INDICATOR}.
	 * 
	 * @param typeValue
	 * @return
	 */
	public static boolean isProgressIndicator(String typeValue) {
		return PROGRESS_INDICATOR.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente é do tipo ${@link ComponentType#LIMIT_TRANSFER_BAR}.
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isLimitTransferBar(String typeValue) { return LIMIT_TRANSFER_BAR.getType().equals(typeValue); }

	/**
	 * Verifica se o componente é do tipo ${@link ComponentType#TABS_SET}.
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isTabsSet(String typeValue) {
		return TABS_SET.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente é do tipo ${@link ComponentType#CARD}.
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isCard(String typeValue) {
		return CARD.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente é do tipo ${@link ComponentType#IMAGE_ORIGINAL}.
	 *
	 * @param typeValue
	 * @return
	 */
	public static boolean isImageOriginal(String typeValue){
		return IMAGE_ORIGINAL.getType().equals(typeValue);
	}

	/**
	 * Verifica se o componente é do tipo FciDatePicker ou ErDatePicker
	 *
	 * @param typeValue Tipo del componente.
	 * @return true si es FCIDatePicker false en caso contrario
	 */
	public static boolean isFciDatePicker(String typeValue){
		// Covers both "fciDatePicker" and "erDatePicker", which share one factory and one handler.
		return FCI_DATE_PICKER.getType().equals(typeValue) || ER_DATE_PICKER.getType().equals(typeValue);
	}
	public static boolean isImageWeb(String typeValue) {return  IMAGE_WEB.getType().equals(typeValue);

	}



			}
