/*
 * Turns a JSON string into a VUFingerprint with the inherited OBJECT_MAPPER; Jackson's IOException
 * on bad input reaches the caller.
 */
package br.com.bb.android.parser;

import br.com.bb.android.models.VUFingerprint;

import java.io.IOException;

public class VuFringerprintParser extends RootUnwrappedParser<VUFingerprint> {
	@Override
	public VUFingerprint parse(String content) throws IOException {
		final VUFingerprint fingerprintTemplate = OBJECT_MAPPER.readValue(
				content, VUFingerprint.class);
		return fingerprintTemplate;
	}
}
