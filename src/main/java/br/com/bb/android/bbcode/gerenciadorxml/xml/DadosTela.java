/*
 * Collects the transaction screens in the order they are added and attaches each field to one of
 * them by its code.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml;

import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransacao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.Transacao;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction screens read by XMLParserDadosTela: each campo goes to the transacao whose code it carries.
 */
public class DadosTela extends XML {

	/**
	 * getTransacoes returns this list itself, so changes a caller makes show up here.
	 */
	private final List<Transacao> transacoes = new ArrayList<Transacao>();

	public List<Transacao> getTransacoes() {
		return transacoes;
	}

	public void addTransacao(Transacao transacao) {
		transacoes.add(transacao);
	}

	/**
	 * Searches from the most recent transacao backwards, so with duplicate codes the field goes to
	 * the last one added. Null codes match each other, and a field whose code matches none is
	 * dropped.
	 */
	public void addCampo(ItemTransacao campo) {
		for (int i = transacoes.size() - 1; i >= 0; i--) {
			Transacao transacao = transacoes.get(i);
			String codigo = transacao.getCodigo();
			if (codigo == null ? campo.getCodigoTransacao() == null : codigo.equals(campo.getCodigoTransacao())) {
				transacao.getCampos().add(campo);
				return;
			}
		}
	}
}
