/*
 * Parses JSON array text into a list of VersionBean objects, using the Jackson mapper inherited
 * from its parent parser.
 */
package br.com.bb.android.versionmanager;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.util.List;

public class VersionBeanListParser extends RootUnwrappedParser<List<VersionBean>> {

	@Override
	public List<VersionBean> parse(String value) throws JsonParseException, JsonMappingException, IOException {
		// The element type must be given, since reading with plain List.class would give maps
		// instead of VersionBean objects.
		CollectionType listType = OBJECT_MAPPER
                .getTypeFactory()
                .constructCollectionType(List.class, VersionBean.class);

        return OBJECT_MAPPER.readValue(value, listType);
    }

}
