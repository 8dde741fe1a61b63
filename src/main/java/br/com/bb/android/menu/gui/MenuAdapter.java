package br.com.bb.android.menu.gui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Source of grid shape, title and download address. Menu.createMenu only accepts implementations
 * that are also ViewPagerAdapter.
 */
public interface MenuAdapter {

	/**
	 * @param position - posicao do item selecionado
	 * @param viewParamActivity - referencia da activity que esta sendo utilizada
	 * @param containerIcon - referencia do layout que deve ser utilizado atualmente pela view
	 * @return - retorna o layout do item do menu correspondente a posicao informada
	 */
	Fragment getView(Integer position, View viewParamActivity, ViewGroup containerIcon);

	/**
	 * @return - retorna quantidade de colunas do menu
	 */
	public abstract Integer getNumColumns();

	/**
	 * @return - retorna quantidade de linhas do menu
	 */
	public abstract Integer getNumRows();

	/**
	 * @return - retorna a quantidade de itens exibidos no menu
	 */
	public abstract Integer getItemsCount();

	/**
	 * Metodo definido para configurar uma implementacao caso a lista esteja vazia
	 * @return retorna o layout caso o menu esteja vazio
	 */
	public abstract Fragment getEmptyView();

	/**
	 * @return - retorna o titulo do menu
	 */
	public abstract String getTitle();

	/**
	 * @return - retorna a url para download do menu
	 */
	public abstract String getURLDownload();

}
