/*
 * Base for the message formatters: turns a label and value into one line, resolving the label from
 * a string resource when given an id; label "Date", delimiter ": " and value "x" give "\nDate: x",
 * and a null value prints as null.
 */
package br.com.bb.android.app.util.formatter;

import android.content.Context;

public abstract class MessageFormatter {
	
	protected String format(final Context context, final int idLabel, final String delimiter, final String desc) {
		return format(context.getString(idLabel), delimiter, desc);
	}
	
	protected String format(final String label, final String delimiter, final String desc) {
		return "\n" + label + delimiter + desc;
	}
}
