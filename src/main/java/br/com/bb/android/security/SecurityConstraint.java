package br.com.bb.android.security;

import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;

import java.util.Map;

/**
 * Interface que se refere a restricao de seguranca.<br>
 * <i>Security constraints</i>são limites definidos por você ou pelo servidor para executarmos codigos de forma
 * segura. Porem, ao ser executado codigos que dependem do servidor, este
 * retorno pode demorar ou nunca ocorrer. Para eliminar esses
 * problemas, restringimos o alcance destes códigos com a aplicação destes
 * limites. Dentre eles, podemos evitar erros de travamento da tela, além de
 * implementar lógicas que podem ajudar a notificar usuário de conexões que não
 * acontecem da forma desejada.
 *
 */
public interface SecurityConstraint {
	
	/**
	 * Metodo que implementa a técnica de <i>Security Constraint</i> que, de fato,
	 * impede a execução do método definido pelo método "resistTo" e redireciona
	 * para o método protetor definido no método "from".
	 * @param providedContext Contexto pelo qual a requisição foi originada.
	 * @param providedCallback Callback existente no escopo desejado.
	 * @param providedAction Método que deseja ser protegido.
	 * @param providedParameters Se houver parâmetros a ser sensibilizados
	 * @return TRUE quando estiver na versão restrita ou FALSE quando o método não for afetado
	 */
	boolean resistToOrProtecFrom(final Context providedContext, final ActionCallback providedCallback, final String providedAction, final Map<String, String> providedParameters);
	
}
