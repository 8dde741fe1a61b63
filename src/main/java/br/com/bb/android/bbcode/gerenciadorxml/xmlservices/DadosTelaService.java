/*
 * Holds, as one shared instance, the transaction table parsed from dadosTela.xml, and turns
 * ';'-separated QR code messages into display text. realizaParser fills the table that
 * isCodigoTransacaoValido searches. getMensagemFormata looks transactions up through BBCodeDAO
 * instead, and it records the transaction title that getTituloTransacao returns afterwards. The
 * two static checks tell message formats apart by their separator and touch no state.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlservices;

import android.content.Context;
import android.util.Xml;

import br.com.bb.android.bbcode.dao.BBCodeDAO;
import br.com.bb.android.bbcode.gerenciadorxml.util.FormataMensagem;
import br.com.bb.android.bbcode.gerenciadorxml.versionamento.Versionador;
import br.com.bb.android.bbcode.gerenciadorxml.xml.DadosTela;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.ItemTransacao;
import br.com.bb.android.bbcode.gerenciadorxml.xml.item.Transacao;
import br.com.bb.android.bbcode.gerenciadorxml.xmlparser.XMLParser;
import br.com.bb.android.bbcode.gerenciadorxml.xmlparser.XMLParserFactory;
import br.com.bb.android.log.BBLog;

import org.xml.sax.SAXException;

public class DadosTelaService extends Service
{

	private static final String TAG = DadosTelaService.class.getSimpleName();

	/**
	 * Created lazily by getInstance, so every caller shares its parsed table and last title.
	 */
	private static DadosTelaService instance;

	/**
	 * Stays null until realizaParser succeeds, so every code lookup fails before then.
	 */
	private DadosTela dadosTela;

	/**
	 * Set only as a side effect of getMensagemFormata, and empty until a message has been
	 * formatted.
	 */
	private String tituloTransacao = "";

	public static DadosTelaService getInstance()
	{
		if (instance == null)
		{
			instance = new DadosTelaService();
		}
		return instance;
	}

	@Override
	public void realizaParser()
	{
		try
		{
			String conteudoXml = Versionador.getInstance().obtemArquivoXml("dadosTela.xml");
			// Null or empty content leaves any previously parsed table in place.
			if (conteudoXml != null && !conteudoXml.equals(""))
			{
				XMLParser parser = XMLParserFactory.getInstance().getParser("dadosTela");
				Xml.parse(conteudoXml, parser);
				this.dadosTela = (DadosTela) parser.getXMLObject();
			}
		} catch (SAXException e)
		{
			// A parse error is only logged, so dadosTela keeps its earlier value.
			BBLog.e(TAG, "dadosTela.xml", e);
		}
	}

	/**
	 * Returns the first transaction whose code matches exactly, or null when the table is unparsed
	 * or the code is null or empty.
	 */
	private Transacao getTransacaoPorCodigo(final String codigo)
	{
		Transacao transacaoRetorno = null;
		if (this.dadosTela != null && codigo != null && !codigo.equals(""))
		{
			for (Transacao transacao : this.dadosTela.getTransacoes())
			{
				if (codigo.equals(transacao.getCodigo()))
				{
					transacaoRetorno = transacao;
					break;
				}
			}
		}

		return transacaoRetorno;
	}

	// Only fields of channel 20 are displayed
	private boolean exibeCampo(final String canal)
	{
		return canal != null && canal.equals(String.valueOf(20));
	}

	public boolean isCodigoTransacaoValido(final String codigo)
	{
		return getTransacaoPorCodigo(codigo) != null;
	}

	/**
	 * True when the text before the first ';' has exactly two characters: "01;123" gives true and
	 * "123;01" gives false. A string with no ';' is tested as a whole.
	 */
	public static boolean isNovaVersaoBBCode(final String mensagemQrCode)
	{
		boolean isNovaVersao = false;
		if (mensagemQrCode != null && !mensagemQrCode.equals(""))
		{
			String[] campos = mensagemQrCode.split(";");
			if (campos != null && campos.length > 0 && campos[0].length() == 2)
			{
				isNovaVersao = true;
			}
		}
		return isNovaVersao;
	}

	/**
	 * True when splitting on '|' yields at least two fields: "A|B" counts as new and "AB" does
	 * not. "A|" does not count either, because split drops trailing empty strings.
	 */
	public static boolean isNewVersion(final String mensagemQrCode)
	{
		boolean isNovaVersao = false;
		if (mensagemQrCode != null && !mensagemQrCode.equals(""))
		{
			String[] campos = mensagemQrCode.split("\\|");
			if (campos != null && campos.length > 1)
			{
				isNovaVersao = true;
			}
		}

		return isNovaVersao;
	}

	/**
	 * Expects ';'-separated input whose second field is the transaction code. Values start after
	 * that second field plus one separator, e.g. "01;123;a;b" gives code "123" and
	 * values ["a","b"]. Any failure, including an unknown code, is rethrown as "Layout inválido".
	 */
	public String getMensagemFormata(final String mensagemQrCode, final Context context) throws Exception
	{
		String[] campos = null;
		String mensagemFormatada = "";
		try
		{
			String codigoTransacao = mensagemQrCode.split(";")[1];
			campos = mensagemQrCode.substring(mensagemQrCode.indexOf(";") + 1 + codigoTransacao.length() + 1, mensagemQrCode.length()).split(
							";");
			if (campos != null && campos.length > 0 && BBCodeDAO.isCodigoValido(context, codigoTransacao))
			{
				FormataMensagem formata = new FormataMensagem(context);
				Transacao transacao = BBCodeDAO.getTransacaoPorCodigo(codigoTransacao, context);
				this.tituloTransacao = transacao.getTitulo();
				int contador = 0;
				for (ItemTransacao itemTransacao : transacao.getCampos())
				{
					if (this.exibeCampo(itemTransacao.getCanal()))
					{
						boolean canExibir = false;
						boolean valorLido = false;
						String valorFormatado = "";
						String label = itemTransacao.getLabel();
						// Each valued field takes the next message value only while values remain,
						// so contador counts values consumed, not fields.
						if (itemTransacao.temValor() && contador < campos.length)
						{
							String valor = campos[contador];
							if (valor == null)
							{
								valor = "";
							}

							// A blank or "0" value is still consumed but hidden when the field
							// hides null values; for example, value "0" skips the field yet moves
							// contador on.
							if (!itemTransacao.naoMostrarValorNulo() || (!valor.equals("") && !valor.equals(String.valueOf(0))))
							{
								valorFormatado = formata.formata(campos[contador], itemTransacao);
								canExibir = true;
								valorLido = true;
							}
							contador++;
						} else if (itemTransacao.temValor() || !itemTransacao.naoMostrarValorNulo())
						{
							canExibir = true;
						}
						if (!canExibir)
						{
							continue;
						}

						// A field that hides nulls and read no value is emitted only while unread
						// values remain.
						if (!itemTransacao.naoMostrarValorNulo() || valorLido || contador < campos.length)
						{
							mensagemFormatada += label + formata.trataExibicacaoDaLinha(valorFormatado, itemTransacao.getQuebraLinha());
						}
					}
				}
			} else
			{
				throw new Exception("QRCOde Invalido");
			}
		} catch (Exception e)
		{
			throw new Exception("Layout inv\u00c3\u00a1lido");

		}
		return mensagemFormatada;
	}

	public String getTituloTransacao()
	{
		return this.tituloTransacao;
	}
}
