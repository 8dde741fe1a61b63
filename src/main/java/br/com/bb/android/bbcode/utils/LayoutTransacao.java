/*
 * Builds the HTML text for a ';'-separated transaction message from a layout.
 * LayoutTransacaoDAO.carregaLayoutTransacao must first fill campos and titulo from the layout
 * resource named by codigoTransacao. montaTextoTransacao then walks the fields in order, pairs
 * labels with message pieces, and resolves bank codes through a raw properties resource.
 */
package br.com.bb.android.bbcode.utils;

import android.content.Context;
import android.text.TextUtils;

import br.com.bb.android.bbcode.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class LayoutTransacao
{

	private String titulo;

	private List<LayoutDados> campos;

	private String codigoTransacao;

	private String mensagemDaTransacao;

	public LayoutTransacao(String codigoTransacao, String mensagemDaTransacao)
	{
		this.codigoTransacao = codigoTransacao;
		this.mensagemDaTransacao = mensagemDaTransacao;
	}

	public List<LayoutDados> getCampos()
	{
		return campos;
	}

	public void setCampos(List<LayoutDados> campos)
	{
		this.campos = campos;

	}

	public String getTitulo()
	{
		return titulo;
	}

	public void setTitulo(String titulo)
	{
		this.titulo = titulo;
	}

	public String montaTextoTransacao(Context context)
	{

		StringBuffer transacaoFormatada = new StringBuffer("<p style=\"text-align: center; text-size: 50px;\">");

		String pedacosDaMsg[] = mensagemDaTransacao.split(";");

		transacaoFormatada.append(this.titulo);
		transacaoFormatada.append("</p><br/>");
		int contador = 0;
		boolean quebraDeLinha = false;

		// contador indexes the message pieces and advances only when a valued field consumes a
		// non-empty piece; for "a;b", two valued fields print "label: a" and "label: b".
		for (int i = 0; i < campos.size(); i++)
		{

			// A label of "!" is never printed, though its value still is.
			if (contador < pedacosDaMsg.length && !"!".equals(campos.get(i).getNome()) && !"".equals(pedacosDaMsg[contador]))
			{
				transacaoFormatada.append(campos.get(i).getNome());
				transacaoFormatada.append(": ");
				quebraDeLinha = true;
			}
			// Fields left over once every piece is used are dropped.
			if (contador >= pedacosDaMsg.length)
			{
				break;
			}

			if (campos.get(i).isTemDado() && !"".equals(pedacosDaMsg[contador]))
			{
				if (campos.get(i).isHeBanco())
				{
					transacaoFormatada.append(buscaNomeBancoPorCodigo(pedacosDaMsg[contador++], context));
				} else
				{
					transacaoFormatada.append(TextUtils.htmlEncode(pedacosDaMsg[contador++]));
				}
				quebraDeLinha = true;
			}

			if (quebraDeLinha)
			{
				transacaoFormatada.append("<br/>");
				quebraDeLinha = false;
			}

			// The layout's own break is added on top of the one that closes the line.
			if (campos.get(i).isTemQuebraDeLinha())
			{
				transacaoFormatada.append("<br/>");
			}
		}

		return transacaoFormatada.toString();
	}

	/**
	 * Reloads the bancos properties on each call. It falls back to the not-identified string when
	 * the code is absent or reading fails, and it ignores close errors.
	 */
	private String buscaNomeBancoPorCodigo(String codigo, Context context)
	{
		int resources = context.getResources().getIdentifier("bancos", "raw", context.getPackageName());

		InputStream bancos = context.getResources().openRawResource(resources);
		Properties propBancos = new Properties();
		String nomeBanco;
		try
		{
			propBancos.load(bancos);
			nomeBanco = propBancos.getProperty(codigo);
			if (nomeBanco == null)
			{
				nomeBanco = context.getString(R.string.bbcode_banco_nao_identificado);
			}

		} catch (IOException e)
		{
			nomeBanco = context.getString(R.string.bbcode_banco_nao_identificado);
		} finally
		{
			try
			{
				bancos.close();
			} catch (IOException e)
			{
			}
		}
		return nomeBanco;
	}

	public String getCodigoTransacao()
	{
		return codigoTransacao;
	}

	public void setCodigoTransacao(String codigoTransacao)
	{
		this.codigoTransacao = codigoTransacao;
	}

}
