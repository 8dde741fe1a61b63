/*
 * Converts between JSON and PlayIntegrityDto with the inherited shared OBJECT_MAPPER: parse reads
 * the whole content into the DTO and serialize writes one back.
 */
package br.com.bb.android.app.playintegrity;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class PayIntegrityParser extends RootUnwrappedParser<PlayIntegrityDto> {

	@Override
	public PlayIntegrityDto parse(String jsonContent) throws IOException {
		return OBJECT_MAPPER.readValue(jsonContent, PlayIntegrityDto.class);
	}
	
	public String serialize(final PlayIntegrityDto payIntegrityDto) throws IOException {
		return OBJECT_MAPPER.writeValueAsString(payIntegrityDto);
	}

}
