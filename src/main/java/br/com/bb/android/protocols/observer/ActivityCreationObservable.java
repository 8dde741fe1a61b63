package br.com.bb.android.protocols.observer;

/**
 * Interface to define basic methods to an activity creation observable.
 * 
 *
 */
public interface ActivityCreationObservable {

	/**
	 * Add a listener component to notify about activity creation.
	 *
	 * @param observer listener component
	 */
	void addObserver(ActivityCreationObserver observer);
	
	/**
	 * Remove a registered listener component to disable notifications about activity creation.
	 *
	 * @param observer registered listener component
	 */
	void removeObserver(ActivityCreationObserver observer);
}
