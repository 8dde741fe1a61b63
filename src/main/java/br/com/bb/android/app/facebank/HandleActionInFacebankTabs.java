package br.com.bb.android.app.facebank;

/**
 * Interface contendo ações genéricas para ser utilizada em tabs, como por exemplo, o botão de inserir novo relacionamento Profissional
 * 
 *
 */
public interface HandleActionInFacebankTabs {

	/**
	 * Clique no botão de adicionar um novo relacionamento.
	 */
	void handleAddRelationshipClick();

}
