/*
 * Loads the layout for a transaction code from the raw resource named "t" plus the code, for
 * example t123 for code 123. It parses that resource with a DataHandler and copies the resulting
 * fields and title into the given LayoutTransacao.
 */
package br.com.bb.android.bbcode.utils;

import android.content.Context;

import br.com.bb.android.bbcode.R;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class LayoutTransacaoDAO
{

	public void carregaLayoutTransacao(Context ctx, LayoutTransacao transacao) throws Exception
	{
		SAXParserFactory spf = SAXParserFactory.newInstance();
		InputStream transacaoRaw = null;

		try
		{
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			DataHandler dataHandler = new DataHandler(transacao.getCodigoTransacao());
			xr.setContentHandler(dataHandler);

			int resources = ctx.getResources().getIdentifier("t" + transacao.getCodigoTransacao(), "raw", ctx.getPackageName());

			transacaoRaw = ctx.getResources().openRawResource(resources);
			xr.parse(new InputSource(transacaoRaw));

			transacao.setCampos(dataHandler.getCampos());
			transacao.setTitulo(dataHandler.getTitulo());

		} catch (Exception e)
		{
			// Any setup, lookup or parse failure surfaces as one exception carrying the localized
			// invalid-layout text.
			throw new Exception(ctx.getString(R.string.bbcode_layout_invalido));
		} finally
		{
			try
			{
				transacaoRaw.close();
			} catch (Exception e)
			{
			}
		}

	}
}
