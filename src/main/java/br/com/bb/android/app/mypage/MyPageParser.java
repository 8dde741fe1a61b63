/*
 * Turns a JSON response string into a MyPage with the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. Jackson parse, mapping and IO errors propagate to the caller.
 */
package br.com.bb.android.app.mypage;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class MyPageParser extends RootUnwrappedParser<MyPage>{

	@Override
	public MyPage parse(String response) throws JsonParseException,
			JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(response, MyPage.class);
	}
	
	
}
