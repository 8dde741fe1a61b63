/*
 * Parses a JSON string into a ContactListRs with the OBJECT_MAPPER inherited from
 * RootUnwrappedParser; Jackson parse and mapping errors reach the caller unchanged.
 */
package br.com.bb.android.parser;

import br.com.bb.android.models.ContactListRs;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ContactListParser extends RootUnwrappedParser<ContactListRs> {

	@Override
	public ContactListRs parse(String content) throws JsonParseException,
			JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(content, ContactListRs.class);
	}

}
