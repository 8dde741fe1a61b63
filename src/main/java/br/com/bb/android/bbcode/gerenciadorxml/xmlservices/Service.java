/*
 * Base for services that parse their XML data through realizaParser.
 */
package br.com.bb.android.bbcode.gerenciadorxml.xmlservices;

public abstract class Service
{
	abstract void realizaParser();
}
