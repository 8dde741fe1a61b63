/*
 * Smartphone relationship screen built on the FacebankFragment tab host. On attach it installs a
 * callback that resets the transactional area. Before the view is built it copies colours from
 * FacebankSegmentation into static fields of the tab content fragments and of the base class, and
 * on resume it adds four tabs once. As the tabs' action handler it receives the add-relationship
 * click and opens the request screen through a protocol handler. It can also remove itself from
 * the activity's fragment manager.
 */
package br.com.bb.android.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.facebank.FacebankFragment;
import br.com.bb.android.app.facebank.HandleActionInFacebankTabs;
import br.com.bb.android.app.facebank.tab.content.CompanyContentFragment;
import br.com.bb.android.app.facebank.tab.content.MenuContentFragment;
import br.com.bb.android.app.facebank.tab.content.MessageContentFragment;
import br.com.bb.android.app.facebank.tab.content.PhoneContentFragment;
import br.com.bb.android.app.facebank.tab.content.RelationshipContentFragment;
import br.com.bb.android.app.facebank.util.FacebankUIIds;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.FacebankSegmentation;

import java.util.HashMap;

public class FragmentRelationshipSmartphone extends FacebankFragment implements HandleActionInFacebankTabs {
	
	public static final String TAG = FragmentRelationshipSmartphone.class.getSimpleName();
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// The cast requires a BaseFragmentContainerActivity host, otherwise it throws
		// ClassCastException.
		updateActionCallback(new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) activity), this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// Segmenting first puts the static colours in place before super builds the view and
		// before the tab fragments are constructed in onResume.
		segmentFacebank();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		// mTabList keeps its tabs across resumes, so this guard stops the four tabs from being
		// added again each time the fragment returns; tabs are added before super.onResume runs.
		if ( mTabList.size() == 0 ) {
			
			// The relationship tab gets this fragment as its handler so its add click reaches
			// handleAddRelationshipClick; the phone tab gets no callback.
			addTabWithContent("relationship", new RelationshipContentFragment(mActionCallback, this), FacebankUIIds.ID_TAB_RELATIONSHIP.toId());
			addTabWithContent("msgs", new MessageContentFragment(mActionCallback), FacebankUIIds.ID_TAB_MESSAGE.toId());
			addTabWithContent("company", new CompanyContentFragment(mActionCallback), FacebankUIIds.ID_TAB_COMPANY.toId());
			addTabWithContent("phone", new PhoneContentFragment(), FacebankUIIds.ID_TAB_TEL.toId());
		}
		
		super.onResume();
	}
	
	public boolean removeItselfFromBackStack() {
		// Returns false without acting when detached; true only means the removal transaction was
		// committed, which runs asynchronously.
		if ( getActivity() == null || getActivity().getSupportFragmentManager() == null )
			return false;
		
		getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
		return true;
	}
	
	/**
	 * Responsible for segmenting relationship application
	 */
	private void segmentFacebank() {
		FacebankSegmentation facebankSegmentation = new FacebankSegmentation();
		
		// One text colour is shared by all five content fragment classes; being static, it applies
		// to every instance created afterwards.
		int textColor = facebankSegmentation.paintTextColor();
		MenuContentFragment.sSegmentedColor = textColor;
		MenuContentFragment.sSegmentedArrow = facebankSegmentation.paintArrowFacebank();
		RelationshipContentFragment.sSegmentedColor = textColor;
		MessageContentFragment.sSegmentedColor = textColor;
		CompanyContentFragment.sSegmentedColor = textColor;
		PhoneContentFragment.sSegmentedColor = textColor;
		
		sTopColorMenu = facebankSegmentation.paintTopColorMenu();

		sHomeIconColor = facebankSegmentation.segmentHomeIcon();
		sTextColor = facebankSegmentation.segmentText();
	}
	
	@Override
	public void handleAddRelationshipClick() {
		try {
			
			ProtocolAccessor shownCustomMenuAccessor = new ProtocolAccessor("tela/Relacionamento/fazerSolicitacaoDeRelacionamentoEntrada", getActivity());
			
			// Without a valid session nothing is opened, but the accessor has still been created.
			if ( ApplicationSession.isValid() ) {
				
				shownCustomMenuAccessor.getProtocolHandler().handle(getActivity(), new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity) getActivity()), "tela/Relacionamento/fazerSolicitacaoDeRelacionamentoEntrada", new HashMap<String, Object>(), ApplicationSession.getInstance().getLoggedClientAccount());
			}
			
			// This runs after handle and also when the session is invalid; it keeps the loading
			// dialog open when the handler finishes.
			if ( shownCustomMenuAccessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler ) {
				( (LoadingDialogProtocolHandler) shownCustomMenuAccessor.getProtocolHandler() ).setDismissLoadingDialogOnFinish(false);
			}
			
		} catch ( ProtocolExecutorConfigException pece ) {
			// A configuration failure is only logged and the click has no visible effect.
			BBLog.e(TAG, "Error while opening custom menu", pece);
		}
	}
	
}
