/*
 * Reads the wrapped phone JSON into BBFacebankPhoneSection and returns its inner list. Any
 * exception while reading gives null instead of propagating.
 */
package br.com.bb.android.app.login.otherapps.phonecall;

import br.com.bb.android.parser.RootWrappedParser;

public class PhoneSectionListParser<E> extends RootWrappedParser<PhoneSectionList> {

	@Override
	public PhoneSectionList parse(String json){
		
		PhoneSectionList result = null;
		try {
			BBFacebankPhoneSection BBFacebankPhoneSection = OBJECT_MAPPER.readValue(json, BBFacebankPhoneSection.class);
			result = BBFacebankPhoneSection.getPhoneSectionList();
			
		} catch (Exception e) {}
		
		return result;
	}
}
