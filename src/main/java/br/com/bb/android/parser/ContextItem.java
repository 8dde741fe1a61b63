/*
 * Adds no fields or methods to Component, only its own serialization id.
 */
package br.com.bb.android.parser;

public class ContextItem extends Component {

	private static final long serialVersionUID = 5636896420068033968L;
}
