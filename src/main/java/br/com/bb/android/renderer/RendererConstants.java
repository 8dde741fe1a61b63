package br.com.bb.android.renderer;

/**
 * Classe que contem todas as constavntes responsaveis pelo layout de uma tela no momento da renderizacao ( Tamanho de celula, margem, etc )
 */
public class RendererConstants {

	/**
	 * Quanto de margem sera definida entre session que tenham uma borda
	 */
	public static int MARGIN_SESSION = 5;
	/**
	 * Quanto de margem sera definida em celulas dentro de um session
	 */
	public static int MARGIN_CELL = 5;
	/**
	 * Quanto de margem sera definida entre divisions, assim quanto mais divisions, menor sera cada margem
	 */
	public static int MARGIN_DIVISION = 1;
	/**
	 * A margem que ira no topo do layout principal do wizard
	 */
	public static int MARGIN_SCREEN_TOP = 20;
	/**
	 * A margem que ira abaixo do layout principal do wizard
	 */
	public static int MARGIN_SCREEN_BOTTOM = 20;
	/**
	 * A margem que ira desde o lado esquerdo do layout principal ate a lista de sessions
	 */
	public static int MARGIN_SCREEN_LEFT = 20;
	/**
	 * A margem que ira desde o ato direito ate onde comeca a lista de sessions
	 */
	public static int MARGIN_SCREEN_RIGHT = 20;
	
}
