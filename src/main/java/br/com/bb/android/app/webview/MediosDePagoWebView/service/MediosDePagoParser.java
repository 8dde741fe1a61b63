/*
 * Turns a JSON response body into a MediosDePagoDto by handing the whole string to the
 * OBJECT_MAPPER inherited from RootUnwrappedParser.
 */
package br.com.bb.android.app.webview.MediosDePagoWebView.service;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class MediosDePagoParser extends RootUnwrappedParser<MediosDePagoDto> {

	@Override
	public MediosDePagoDto parse(String json) throws IOException {
		MediosDePagoDto mediosDePagoDto = new MediosDePagoDto();
		mediosDePagoDto = OBJECT_MAPPER.readValue(json,MediosDePagoDto.class);
		return mediosDePagoDto;
	}

}
