package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/***
 
 Classe responsável por "deserializar" (converter para Java) o tipo do documento 
 representado em uma string delimitado por aspas duplas em arquivo/string JSON.
 
 */
public class DocumentTypeDeserializer extends JsonDeserializer<DocumentType> {

	@Override
	public DocumentType deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		
		// Only the exact texts "CHEQUE", "RENAVAM" and "FOTO" are recognised. Anything else,
		// including null, gives PADRAO.
		DocumentType documentType = DocumentType.PADRAO;
		
		if(DocumentType.CHEQUE.toString().equals(jp.getText()))  {
			documentType = DocumentType.CHEQUE;
		}
		else if(DocumentType.RENAVAM.toString().equals(jp.getText()))  {
			documentType = DocumentType.RENAVAM;
		}
		else if(DocumentType.FOTO.toString().equals(jp.getText()))  {
			documentType = DocumentType.FOTO;
		}
		
		return documentType;
	}
}
