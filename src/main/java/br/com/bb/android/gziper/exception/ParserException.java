/*
 * Declares a type with no fields, methods or supertype beyond Object.
 */
package br.com.bb.android.gziper.exception;

public class ParserException {
}
