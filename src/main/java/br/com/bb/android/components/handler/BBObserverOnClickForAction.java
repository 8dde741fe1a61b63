/*
 * Defines a click observer that registers for ON_CLICK events and carries an action name,
 * protocol, action callback, screen tree and an optional component name. Instances come only from
 * the static builder. Handlers chain its with-methods and then call build, which copies the
 * builder's current fields into a new observer.
 */
package br.com.bb.android.components.handler;

import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BaseObserver;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.Builder;
import br.com.bb.android.utils.StringUtil;

public class BBObserverOnClickForAction extends BaseObserver {

	/**
	 * One builder is shared by all callers, and build does not clear its fields, so a field left
	 * unset in a chain keeps the value from the previous chain.
	 */
	public static BBObserverOnClickForActionBuilder BUILDER = new BBObserverOnClickForActionBuilder();

	/**
	 * Private so that observers are created only through the builder.
	 */
	private BBObserverOnClickForAction() {

	}

	@Override
	public BBEventType registerTo() {
		// Ties this observer to click events only.
		return BBEventType.ON_CLICK;
	}

	public static class BBObserverOnClickForActionBuilder implements Builder<BBObserverOnClickForAction> {

		private ActionCallback mActionCallback;

		private String mAction;

		private BBProtocol mProtocol;

		private ScreenTree mScreenTree;

		private String mCompName;

		/**
		 * @param actionCallback
		 *            the actionCallback to set
		 */
		public BBObserverOnClickForActionBuilder withCallbackRenderer(ActionCallback actionCallback) {
			mActionCallback = actionCallback;
			return this;
		}

		/**
		 * @param action
		 *            the action to set
		 */
		public BBObserverOnClickForActionBuilder withAction(String action) {
			mAction = action;
			return this;
		}

		/**
		 * @param protocol
		 *            the protocol to set
		 */
		public BBObserverOnClickForActionBuilder withProtocol(BBProtocol protocol) {
			mProtocol = protocol;
			return this;
		}

		/**
		 * @param screenTree
		 *            the screenTree to set
		 */
		public BBObserverOnClickForActionBuilder withScreenTree(ScreenTree screenTree) {
			mScreenTree = screenTree;
			return this;
		}

		/**
		 * @param compName
		 *            the component name to set
		 */
		public BBObserverOnClickForActionBuilder withCompName(String compName) {
			this.mCompName = compName;
			return this;
		}

		@Override
		public BBObserverOnClickForAction build() {
			// Each call makes a new observer, so observers built one after another do not share an
			// instance.
			BBObserverOnClickForAction bbObserverOnClickForAction = new BBObserverOnClickForAction();
			bbObserverOnClickForAction.setAction(mAction);
			bbObserverOnClickForAction.setProtocol(mProtocol);
			bbObserverOnClickForAction.setActionCallback(mActionCallback);
			bbObserverOnClickForAction.setScreenForm(mScreenTree);
			// A null or empty name is skipped, which leaves the observer's component name at
			// whatever BaseObserver holds by default.
			if (!StringUtil.isEmptyString(mCompName)) {
				bbObserverOnClickForAction.setmComName(mCompName);
			}
			return bbObserverOnClickForAction;
		}

	}

}
