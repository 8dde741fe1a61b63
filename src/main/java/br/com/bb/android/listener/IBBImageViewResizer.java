package br.com.bb.android.listener;

/**
 * Ajusta a imagem dentro do seu componente mantendo o aspecto e respeitando o
 * espaco do parent
 * 
 * @see br.com.bb.android.components.BBImageView
 * 
 */
public interface IBBImageViewResizer {

	/**
	 * Inicializa o redimensionamento da imagem.
	 */
	public void resize();

}
