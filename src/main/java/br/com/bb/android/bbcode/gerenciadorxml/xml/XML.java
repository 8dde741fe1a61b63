/*
 * Empty base type that every parsed result extends, so that any parser can return its result as
 * this type.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xml;

public abstract class XML {	
	
}
