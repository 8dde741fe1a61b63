/*
 * Parses JSON into the class chosen at construction and returns it as a GenericBean. It logs the
 * raw content at debug level first.
 */
package br.com.bb.android.app.parser.facebank;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class GenericParser extends RootUnwrappedParser<GenericBean> {

	private Class<?> mParserTo;
	
	public GenericParser(Class<?> pParserTo) {
		mParserTo = pParserTo;
	}
	
	@Override
	public GenericBean parse(String jsonContent)
			throws JsonParseException, JsonMappingException, IOException {
		BBLog.d("ContainerParser", "jsonContent Menu: " + jsonContent);
		// The cast happens after Jackson has read the value; a target class that does not extend
		// GenericBean throws ClassCastException here.
		return (GenericBean) OBJECT_MAPPER.readValue( jsonContent, mParserTo );
	}

}
