/*
 * Turns JSON text in dd/MM/yyyy form into a Date; empty text, or text that fails to parse, yields
 * null, and the parse error is only logged.
 */
package br.com.bb.android.parser;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer extends JsonDeserializer<Date> {

	private static final String TAG = "DateDeserializer";

	/**
	 * No locale or time zone is given, so the device defaults apply when parsing.
	 */
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");

	@Override
	public Date deserialize(JsonParser jsonparser, DeserializationContext deserializationcontext)
			throws IOException, JsonProcessingException {
		Date date = null;
		if (!StringUtil.isEmptyString(jsonparser.getText())) {
			try {
				// SimpleDateFormat is not thread-safe, so the one shared instance is locked for
				// each parse.
				synchronized (SIMPLE_DATE_FORMAT) {
					date = SIMPLE_DATE_FORMAT.parse(jsonparser.getText());
				}
			} catch (ParseException e) {
				BBLog.d(TAG, "deserialize", e);
			}
		}
		return date;
	}
}
