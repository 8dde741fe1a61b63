/*
 * Contract for a component that may own events and hands them out as a list.
 */
package br.com.bb.android.components.event;

import br.com.bb.android.parser.Event;

import java.util.List;

public interface BBEventTrigger {

	boolean hashEvent();
	List<Event> getEvents();

}
