/*
 * Shared string constants: intent actions, result keys of the image selector, button tags, image
 * identifiers and the CUIT/CUIL formatting patterns.
 */
package br.com.bb.android.utils;

/**
 * Class that stores the most commonly used constants in the project, 
 * it is easier to maintain 
 */
public abstract class Constants {

	public static final String CHECKBOX_FUERA_DE_HORA = "realizarAgendamientoAgendaFCI";
	
	public static final String BOTAO_TAG_FECHA_SELECCIONADA_CALENDARIO = "33";
	public static final String BOTAO_TAG_FUERA_DE_HORA = "661";
	public static final String SELECTOR_IMAGE_CALLBACK_KEY = "imageselector_callbackkey"; 
    public static final String BR_COM_BB_ANDROID_ACTION_LOGOUT = "br.com.bb.android.ACTION_LOGOUT";
	public static final String SELECTOR_IMAGE_RESULT = "data";
	/**
	 * Has the same value as SELECTOR_IMAGE_RESULT_PATH, so both name the same extra.
	 */
	public static final String SELECTOR_IMAGE_PATH = "imagePath";
	public static final String SELECTOR_IMAGE_TYPE = "imageType";
	public static final String SELECTOR_IMAGE_BITMAP = "imageBitmap";
	public static final String SELECTOR_IMAGE_RESULT_PATH = "imagePath";
	public static final String SELECTOR_IMAGE_DOCUMENT_TYPE = "imageDocumentType";
	public static final String CUSTOM_TABS_ACTION = "br.com.bb.android.app.webview.CUSTOMTABS";

	public static final String INVOICE_HEADER_IMG_ID = "IMAGEN_COMPROBANTE_PRUEBA1";
	public static final String INVOICE_FOOTER_IMG_ID = "IMAGEN_COMPROBANTE_PRUEBA2";

	/**
	 * Used with REPLACEMENT_CUIT_CUIL on an 11-digit string: "20123456789" is grouped as 2, 8 and
	 * 1 digits and becomes "20-12345678-9".
	 */
	public static final String FORMAT_CUIT_CUIL = "(\\d{2})(\\d{8})(\\d)";
	public static final String REPLACEMENT_CUIT_CUIL = "$1-$2-$3";
	/**
	 * Checks the dashed form and accepts only the listed two-digit prefixes.
	 */
	public static final String REGEX_CUIT_CUIL = "^(20|23|27|30|33)-[0-9]{8}-[0-9]$";
}
