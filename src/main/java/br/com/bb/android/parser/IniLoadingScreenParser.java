/*
 * Builds an IniLoadingScreenRs from the value under the key "boolean", read with org.json rather
 * than the Jackson mapper.
 */
package br.com.bb.android.parser;

import br.com.bb.android.models.IniLoadingScreenRs;

import java.io.IOException;

import org.json.JSONObject;

public class IniLoadingScreenParser extends RootUnwrappedParser<IniLoadingScreenRs> {

	@Override
	public IniLoadingScreenRs parse(String json) throws IOException {
		IniLoadingScreenRs rs = new IniLoadingScreenRs();

		try {
			JSONObject obj = new JSONObject(json);
			
			rs.setError(obj.getBoolean("boolean"));
		} catch ( Exception e ) {
			rs.setError(false);
		}

		return rs;
	}

}
