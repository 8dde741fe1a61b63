package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/***
 
 Classe responsável por "deserializar" (converter para Java) o tipo da borda 
 representado em uma string delimitado por aspas duplas em arquivo/string JSON.
 */
public class BorderTypeDeserializer extends JsonDeserializer<BorderType> {

	@Override
	public BorderType deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		// Anything other than exactly "ARREDONDADA", including "ROUNDED", other casing or an empty
		// value, becomes SQUARE; no input is rejected.
		BorderType borderType = BorderType.SQUARE;
		if(BorderType.isRounded(jsonParser.getText()))
			borderType = BorderType.ROUNDED;	
		return borderType;
	}
}
