package br.com.bb.android.app.facebank;

import br.com.bb.android.app.facebank.tab.content.FacebankTabFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * This is a serializable snapshot of one tab, stored in the instance-state Bundle and used to
 * rebuild the tab's fragment.
 */
public class FragmentState implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, Object> mParameter = new HashMap<String, Object>();

	private int mTabIcon;

	private int mTabId;

	private String mTabTag;

	/**
	 * The class is instantiated again by reflection, so it needs a public no-argument constructor.
	 */
	private Class<? extends FacebankTabFragment> mFragmentClass;

	/**
	 * Cria um estado do fragment.
	 * 
	 * @param fragmentClass
	 *            FacebankTabFragment
	 */
	public FragmentState(Class<? extends FacebankTabFragment> fragmentClass) {
		this.mFragmentClass = fragmentClass;
	}

	/**
	 * Adiciona um Parâmetro (Ex: URL, STRING, Etc...) para o fragment.
	 * 
	 * @param key
	 *            Chave do parâmetro.
	 * @param value
	 *            Valor do parâmetro.
	 * @throws Exception
	 */
	public void addParameter(String key, Serializable value) throws Exception {
		// A null key throws. Null values are accepted, and a repeated key replaces the earlier
		// value.
		if (key != null) {
			mParameter.put(key, value);
		} else {
			throw new Exception("Key can not be null");
		}
	}

	/**
	 * Obtém a classe do FacebankTabFragment salva.
	 * 
	 * @return Retorna a classe do fragment (FacebankTabFragment).
	 */
	public Class<? extends FacebankTabFragment> getFragmentClass() {
		return mFragmentClass;
	}

	/**
	 * Atribui uma classe de FacebankTabFragment ao Fragment State.
	 * 
	 * @param fragmentClass
	 *            Classe.
	 */
	public void setFragmentClass(Class<? extends FacebankTabFragment> fragmentClass) {
		this.mFragmentClass = fragmentClass;
	}

	/**
	 * Obtém o HashMap contendo os parâmetros do fragment.
	 * 
	 * @return
	 */
	public HashMap<String, Object> getParameter() {
		return mParameter;
	}

	/**
	 * Atribui ao FragmentState um HashMap com os parâmetros a serem inseridos
	 * no fragment.
	 * 
	 * @param parameter
	 */
	public void setParameter(HashMap<String, Object> parameter) {
		// Unlike addParameter, values set here are not required by type to be Serializable.
		this.mParameter = parameter;
	}

	/**
	 * Obtém o valor do ícone a ser utilizado na TAB.
	 * 
	 * @return Valor do recurso do ícone 
	 */
	public int getTabIcon() {
		return mTabIcon;
	}

	/**
	 * Atribui o valor do ícone a ser utilizado na TAB.
	 * 
	 * @param tabIcon
	 *            Valor do recurso do ícone 
	 */
	public void setTabIcon(int tabIcon) {
		this.mTabIcon = tabIcon;
	}

	/**
	 * Atribui um ID à TAB (Utilizado para identificar a TAB).
	 * 
	 * @param tabId
	 */
	public void setTabId(int tabId) {
		this.mTabId = tabId;
	}

	/**
	 * Obtém o ID da TAB. 
	 * 
	 * @return ID da TAB.
	 */
	public int getTabId() {
		return mTabId;
	}

	/**
	 * Atribui uma TAG à TAB (Utilizada para identificar o conteúdo da TAB).
	 * 
	 * @param tabTag
	 *            TAG da TAB.
	 */
	public void setTabTag(String tabTag) {
		this.mTabTag = tabTag;
	}

	/**
	 * Obtém o TAG da TAB interna (Utilizada para identificar o conteúdo da TAB).
	 * 
	 * @return TAG da TAB.
	 */
	public String getTabTag() {
		return mTabTag;
	}
}
