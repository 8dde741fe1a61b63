/*
 * Wraps the base menu view for tablets in a RelativeLayout so that a header row sits above the
 * menu. Each buildMenu call swaps in a fresh header from buildHeader before the base class fills
 * the menu.
 */
package br.com.bb.android.app.facebank.tab.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.mov.servico.menu.transacional.ItemDeMenuTransacional;

import java.util.List;

public class MenuContentFragmentTablet extends MenuContentFragment {
	private RelativeLayout mContainerItem;
	private LinearLayout mViewHeaderTitle;
	
	public MenuContentFragmentTablet(final ActionCallback actionCallback) {
		super(actionCallback);
	}
	
	public MenuContentFragmentTablet(){
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		mContainerItem = new RelativeLayout(getActivity());
		mViewHeaderTitle = new LinearLayout(getActivity());
		// The header and the BELOW rule on the menu view share this fixed id. Whichever header is
		// current must carry it for the menu to stay below it.
		mViewHeaderTitle.setId(1122334455);
		mContainerItem.addView(mViewHeaderTitle);
		
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rl.addRule(RelativeLayout.BELOW, 1122334455);
		mContainerItem.addView(super.onCreateView(inflater, container, savedInstanceState),rl);
		return mContainerItem;
	}
	
	@Override
	protected void buildMenu(List<ItemDeMenuTransacional> itemsList, ItemDeMenuTransacional currentContainer) {
		// Requires onCreateView to have run first, because mContainerItem is created there.
		mContainerItem.removeView(mViewHeaderTitle);
		mViewHeaderTitle = buildHeader();
		mViewHeaderTitle.setId(1122334455);
		mContainerItem.addView(mViewHeaderTitle);
		super.buildMenu(itemsList, currentContainer);
	}
	
	@Override
	protected View.OnClickListener containerClick() {
		// Uses the base class listener as is, not the phone variant's native-screen and tint
		// handling.
		return super.containerClick();
	}

	@Override
	public void updateActionCallback(final ActionCallback actionCallback,HandleActionInFacebankTabs onClickAddRelationship) {
		setActionCallback(actionCallback);
		
	}
	
}
