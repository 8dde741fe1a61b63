/*
 * Parses a response string straight into an OnboardingRs with the mapper that RootUnwrappedParser
 * provides.
 */
package br.com.bb.android.components.factory.onboarding;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

/**
 * Parser para parsear a objeto
 */
public class OnboardingMasivoParse extends RootUnwrappedParser<OnboardingRs> {

	@Override
	public OnboardingRs parse(String response) throws IOException {
		return OBJECT_MAPPER.readValue(response, OnboardingRs.class);
	}
}
