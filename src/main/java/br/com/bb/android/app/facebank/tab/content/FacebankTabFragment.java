package br.com.bb.android.app.facebank.tab.content;

import android.content.Context;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.facebank.FragmentState;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.protocol.ActionCallback;

/**
 * Classe base para os fragmentos que compoe a tela do Facebank  
 */
public abstract class FacebankTabFragment extends BaseFragment {

	/**
	 * Starts false. CompanyContentFragment calls changeStateTab only while this is true.
	 */
	private boolean mIsAddedInTab = false;

	/**
	 * Retorna se o fragmento esta ou nao adicionado a tab 
	 * 
	 * @return boolean
	 */
	public boolean isAddedInTab() {
		return mIsAddedInTab;
	}

	/**
	 * Seta se na o fragmento esta ou nao adicionado na tab
	 * 
	 * @param addedInTab
	 */
	public void setIsAddedInTab(final boolean addedInTab) {
		this.mIsAddedInTab = addedInTab;
	}

	/**
	 * Retorna o titulo do fragment
	 * 
	 * @param context
	 * @return String
	 */
	public abstract String getTitle(final Context context);

	public abstract FragmentState saveState();

	public abstract void restoreState(final FragmentState state);

	/**
	 * Fixed for each subclass, e.g. tabCompany.
	 */
	public abstract String getTabTag();

	public abstract void resetParametters();

	/**
	 * Replaces the callback used by rows and load results. CompanyContentFragment ignores the
	 * second argument.
	 */
	public abstract void updateActionCallback(ActionCallback actionCallback, HandleActionInFacebankTabs onClickAddRelationship);

}
