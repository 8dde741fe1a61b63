package br.com.bb.android.listener;

import br.com.bb.android.protocol.ProtocolHandler;

/**
 * Observador de click para determinados componentes
 * 
 */
public interface ClickObserver {

	/**
	 * Este evento é disparado quando o listener renderiza uma acao
	 * 
	 * @param protocolHandler
	 *            o handler que tratou a acao
	 */
	public void actionClicked(ProtocolHandler protocolHandler);

}
