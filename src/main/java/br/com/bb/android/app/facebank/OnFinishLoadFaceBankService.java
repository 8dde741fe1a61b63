package br.com.bb.android.app.facebank;

import android.graphics.Bitmap;
import android.view.View;

import br.com.bb.android.app.parser.facebank.GenericBean;
import br.com.bb.android.protocol.ActionCallback;

/**
 * 
 * Esta interface deve ser implementada pela classe que está sendo utilizada,
 * para que ela seja notificada quando a resposta do evento for retornada.
 * 
 */
public interface OnFinishLoadFaceBankService {

	/**
	 * Metodo chamado pelo motor do faceBank após a finalização
	 * de uma chamada evento.
	 * 
	 * @param genericBean
	 *            Modelo de dados da resposta do servidor. Este modelo pode ser
	 *            formatado em outros modelos utilizando os parsers
	 *            corespondentes.
	 * @param actionCallback
	 *            Uma implementação básica do ActionCallback.
	 * @param profilePictView
	 *            Objeto contendo a imagem do perfil.
	 * @param newsAmount
	 *            Quantidade de novidades.
	 */
	public void onFinishLoadFaceBankService(GenericBean genericBean, ActionCallback actionCallback,
			final View profilePictView, final Bitmap bitmap, final String txt, int newsAmount);
}
