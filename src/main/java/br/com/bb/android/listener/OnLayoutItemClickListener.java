package br.com.bb.android.listener;

import android.view.View;

import br.com.bb.android.components.FormValidationAsyncResult;
import br.com.bb.android.components.FormView;
import br.com.bb.android.components.ScreenFormValidatorHandler;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Component;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.Builder;

import java.util.HashMap;

/**
 * Listener de item de lista. Gera o parâmetro de entrada para chamada contida
 * no XML que irá gerar a tela de detalhamento.
 * 
 */
@Deprecated
public class OnLayoutItemClickListener implements View.OnClickListener, FormView {

	private static final String TAG = "OnLayoutItemClickListener";

	/**
	 * Ação a ser tomada ao ser clicado no botão.
	 */
	private String mAction;

	/**
	 * Renderizador de tela.
	 */
	private ActionCallback mActionCallback;

	private ClickObserver mClickObserver;

	/**
	 * Boolean para informar se o dialog de progresso deve fechar quando o botao
	 * for clicado.
	 */
	private boolean mDismissDialogOnClick = true;

	/**
	 * Tela do formulário da tela corrente, desde que esta possua um.
	 */
	private ScreenTree mScreenForm;
	
	/**
	 * Protocol para o caso de um botao acessar um protocol
	 */
	private BBProtocol mProtocol;

	/**
	 * Construtor privado, para evitar instanciação direta.
	 */
	private OnLayoutItemClickListener() {
	};

	/**
	 * Shared static builder. Its fields persist between builds, so a value that is not set again
	 * carries over into the next listener.
	 */
	public static OnLayoutItemClickListenerBuilder BUILDER = new OnLayoutItemClickListenerBuilder();

	@Override
	public void onClick(View view) {

		// Any exception, including a failed handler lookup, is only logged at info level with its
		// message.
		try {
			// If the view's validator rejects the form, the callback receives the validation
			// result instead of the action running.
			if (handlesFormValidation(view)) {
				HashMap<String, String> params = new HashMap<String, String>();
				// Later puts override earlier keys: session parameters first, then input values by
				// component name, then protocol-processed parameters, then tracking_event.
				if (this.mScreenForm != null) {

					params.putAll(mScreenForm.getSessionParameters());

					if (mScreenForm.getInputScreenComponents() != null) {
						for (Component component : mScreenForm
								.getInputScreenComponents()) {
							params.put(component.getName(),
									component.getValue());
						}
					}
				}
				
				if (mProtocol != null) {
					params.putAll(mProtocol.processRequestedParameters(view.getContext(), params));
				}
				
				// tracking_event is added only for a non-empty tracking destination.
				if (mProtocol != null && mProtocol.getTrackingDestination() != null
						&& !mProtocol.getTrackingDestination().isEmpty()) {
					params.put("tracking_event", mProtocol.getTrackingDestination());
				}
				
				ProtocolHandler protocolHandler = null;
				// With a valid session, the handler is resolved from the action alone and receives
				// the logged client account. Without one, the protocol also takes part in the
				// lookup and the account is null.
				if (ApplicationSession.isValid()) {
					@SuppressWarnings({ "rawtypes" })
					ProtocolAccessor protocolAccessor = new ProtocolAccessor(
							mAction, view.getContext());
					protocolHandler = protocolAccessor.getProtocolHandler();
					protocolHandler.handle(view.getContext(), mActionCallback,
							this.mAction, params, ApplicationSession
									.getInstance().getLoggedClientAccount());
				} else {
					@SuppressWarnings({ "rawtypes" })
					ProtocolAccessor protocolAccessor = new ProtocolAccessor(
							mAction, mProtocol, view.getContext());
					protocolHandler = protocolAccessor.getProtocolHandler();
					protocolHandler.handle(view.getContext(), mActionCallback,
							this.mAction, params, null);
				}
				

				// The dismiss flag is applied after handle() has been called.
				if (protocolHandler instanceof LoadingDialogProtocolHandler) {
					((LoadingDialogProtocolHandler) protocolHandler)
							.setDismissLoadingDialogOnFinish(mDismissDialogOnClick);
				}

				// The observer is told after the action has been started, and receives the handler
				// that took it.
				if (mClickObserver != null) {
					mClickObserver.actionClicked(protocolHandler);
				}
			} else {

				// Reached only when the view is a ScreenFormValidatorHandler whose validator
				// returned false, so the cast holds.
				mActionCallback
						.actionDone(new FormValidationAsyncResult(
								((ScreenFormValidatorHandler) view)
										.getScreenFormValidator()));

			}

		} catch (Exception e) {
			BBLog.i(TAG + ".onClick(View)", "" + e.getMessage());
		}
	}

	public void setClickObserver(ClickObserver clickObserver) {
		this.mClickObserver = clickObserver;
	}

	public void removeObserver() {
		mClickObserver = null;

	}

	/**
	 * True when the view has no validator. Otherwise execute() runs on every click and its result
	 * decides.
	 */
	private boolean handlesFormValidation(View view) {

		boolean result = true;

		if (view instanceof ScreenFormValidatorHandler) {

			ScreenFormValidatorHandler screenFormValidatorHandler = (ScreenFormValidatorHandler) view;

			if (screenFormValidatorHandler.getScreenFormValidator() != null) {
				result = screenFormValidatorHandler.getScreenFormValidator()
						.execute();
			}

		}

		return result;
	}

	/**
	 * Define o Renderer a ser utilizado, de acordo com a forma a qual a tela
	 * resultante será renderizada, sendo na mesma tela, numa nova tela ou numa
	 * nova Activity.
	 * 
	 * @param actionCallback
	 *            uma instância de ActionCallback.
	 */
	protected void setActionCallback(final ActionCallback actionCallback) {
		this.mActionCallback = actionCallback;
	}

	/**
	 * Define a ação a ser tomada ao ser clicado no itemView.
	 * 
	 * @param action
	 *            a ação desejada.
	 */
	protected void setAction(final String action) {
		this.mAction = action;
	}

	/**
	 * Indica que a o dialog de progresso deve fechar quando o botao for
	 * clicado. Util para mostrar a mensagem de conclusao do acesso com o
	 * servidor. Se precisar mostrar o progresso ate que uma nova tela serja
	 * renderizada como resultado, usar <b>false</b> como parametro.
	 * 
	 * Default: <b>true</b>.
	 * 
	 * @param dismissDialogOnClick
	 *            <b>true</b> para fechar o dialog quando o botao for
	 *            clicado,<b>false</b> para dimissar o dialog quando
	 *            processamento da acao for finalizada.
	 */
	public void setDismissDialogOnClick(boolean dismissDialogOnClick) {
		this.mDismissDialogOnClick = dismissDialogOnClick;
	}

	@Override
	public ScreenTree getScreenForm() {
		return mScreenForm;
	}

	@Override
	public void setScreenForm(ScreenTree screenForm) {
		this.mScreenForm = screenForm;
	}

	@Override
	public boolean hasScreenForm() {
		return mScreenForm != null;
	}
	
	public BBProtocol getmProtocol() {
		return mProtocol;
	}

	public void setmProtocol(BBProtocol mProtocol) {
		this.mProtocol = mProtocol;
	}

	/**
	 * Builder padrão para este elemento.
	 * 
	 */
	public static class OnLayoutItemClickListenerBuilder implements
			Builder<OnLayoutItemClickListener> {

		private String mAction;

		private ActionCallback mActionCallback;

		private ScreenTree mScreenTree;

		public OnLayoutItemClickListenerBuilder withCallbackRenderer(
				ActionCallback actionCallback) {
			mActionCallback = actionCallback;
			return this;
		}

		public OnLayoutItemClickListenerBuilder withAction(String action) {
			mAction = action;
			return this;
		}

		public OnLayoutItemClickListenerBuilder withScreenTree(
				ScreenTree screenTree) {
			mScreenTree = screenTree;
			return this;
		}

		@Override
		public OnLayoutItemClickListener build() {

			// The builder does not set the protocol, the click observer or the dismiss flag; set
			// them on the built listener.
			OnLayoutItemClickListener listener = new OnLayoutItemClickListener();
			listener.setAction(mAction);
			listener.setActionCallback(mActionCallback);
			listener.setScreenForm(mScreenTree);
			return listener;
		}
	}

}
