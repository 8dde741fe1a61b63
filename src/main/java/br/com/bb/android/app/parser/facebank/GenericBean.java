/*
 * Empty base type that lets GenericParser return any of these beans.
 */
package br.com.bb.android.app.parser.facebank;

public abstract class GenericBean {

}
