/*
 * Turns a transactional-menu JSON string into an InfoMenuTransacional, using the mapper inherited
 * from RootUnwrappedParser and logging the raw input first.
 */
package br.com.bb.mov.servico.menu.transacional;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class TransactionalMenuParser extends RootUnwrappedParser<InfoMenuTransacional> {

	@Override
	public InfoMenuTransacional parse(String conteudoJson) throws JsonParseException, JsonMappingException, IOException {
		// The "" + concatenation makes a null argument log as the text null.
		BBLog.d("ContainerParserMenu", "" + conteudoJson);
		return OBJECT_MAPPER.readValue(conteudoJson, InfoMenuTransacional.class);
	}

}
