package br.com.bb.android.app.facebank;

import br.com.bb.android.app.facebank.tab.content.FacebankTabFragment;

/**
 * This pairs a tab fragment with its icon resource id and tab id. Its position in mTabList is the
 * tab's index in the host.
 */
public class ParamettersFragment {

	private int mTabIcon;
	
	/**
	 * This id is applied to the tab's icon view.
	 */
	private int mTabId;

	private FacebankTabFragment mFragment;

	/**
	 * Cria de forma agil um ParamettersFragment (Usado para guardar o
	 * FacebankTabFragment e seu respectivo icone)
	 * 
	 * @param fragment
	 *            Fragment contendo o conteudo da tab.
	 * @param tabIcon
	 *            Icone a ser colocado na tab.
	 */
	public ParamettersFragment(FacebankTabFragment fragment, int tabIcon, int tabId) {
		this.mFragment = fragment;
		this.mTabIcon = tabIcon;
		this.mTabId = tabId;
	}

	public int getTabIcon() {
		return mTabIcon;
	}

	public void setTabIcon(int tabIcon) {
		this.mTabIcon = tabIcon;
	}

	public FacebankTabFragment getFragment() {
		return mFragment;
	}

	public void setFragment(FacebankTabFragment fragment) {
		this.mFragment = fragment;
	}

	public void setTabId(int tabId) {
		this.mTabId = tabId;
	}

	public int getTabId() {
		return mTabId;
	}

}
