/*
 * Keeps elements in an array that grows in steps of ten slots, with every public method
 * synchronized on the list so size and array change together. add reserves room through
 * ensureCapacity, which asks computeCapacity for the smallest multiple of ten covering the needed
 * count and copies existing slots into a fresh array. get checks the index against size before
 * elementAt casts the slot, and toArray copies into a caller array whose length must equal size.
 * Error messages are built from strings decoded by decrypt under a shared lock.
 */
package util.collect;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import util.strings.cipher.CipherState;

/**
 * Synchronized, growable list backed by an object array.
 * @param <E> element type
 */
public class ObjectList<E> {

	/**
	 * Slots at index size and above are unused, and clear nulls the occupied ones so no stale
	 * references remain.
	 */
	private Object[] elements;

	private int size;

	public ObjectList() {

		this(10);

	}

	public ObjectList(final int initialCapacity) {

		elements = new Object[computeCapacity(initialCapacity)];

	}

	public synchronized boolean add(final E element) {

		// Example: with capacity 10 and size 10, the minimum of 11 grows the array to 20.
		ensureCapacity(size + 1);

		elements[size++] = element;

		return true;

	}

	public synchronized void clear() {

		for (int i = 0; i < size; ++i) {
			elements[i] = null;
		}

		size = 0;

	}

	public synchronized E get(final int index) {

		checkIndex(index);

		return elementAt(index);

	}

	public synchronized int size() {

		return size;

	}

	public synchronized boolean isEmpty() {

		return size == 0;

	} // isEmpty()

	@SuppressWarnings("unchecked")
	E elementAt(final int index) {

		return (E) elements[index];

	} // elementAt()

	public synchronized E[] toArray(final E[] array) {

		if (array == null) {

			return null;

		} else if (array.length != size) {

			// Any length other than size is rejected, neither truncated nor padded.
			throw new IllegalArgumentException();

		} else {

			copyElements(elements, 0, array, 0, array.length);

			return array;

		} // if..else

	}

	private void copyElements(final Object source, final int sourcePos, final Object dest, final int destPos, final int len) {
		Object[] srcArray = (Object[]) source;
		Object[] destArray = (Object[]) dest;

		for (int i = 0; i < len; ++i) {
			destArray[destPos + i] = srcArray[sourcePos + i];
		}

	}

	private void ensureCapacity(final int minimum) {

		if (minimum - elements.length > 0) {

			final int capacity = computeCapacity(minimum);

			// Copies every slot of the old array into the larger one.
			resize(capacity, elements.length);

		} // if

	}

	private void resize(final int newLength, final int copyLength) {

		final Object[] newElements = new Object[newLength];

		copyElements(elements, 0, newElements, 0, copyLength);

		elements = newElements;

	}

	// Grows from 10 in steps of 10 until the requested minimum fits.
	private int computeCapacity(final int minimum) {

		// Zero is accepted and yields 10, since the loop starts at 10.
		if (minimum < 0) {

			final String i = decrypt("", 45943 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();

			throw new IllegalArgumentException(i + minimum);

		}

		int capacity = 10;

		// Example: a minimum of 25 steps through 10, 20 and 30, returning 30.
		while (capacity < minimum) {

			capacity += 10;

		}

		return capacity;

	}

	private String outOfBoundsMessage(final int index) {

		final String m = decrypt("", AndroidCharacter.getMirror('0') + 25205).intern();
		final String p = decrypt("", 45127 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();

		return m + index + p + size;

	}

	private void checkIndex(final int index) {

		// An index at or beyond size throws even when the backing array has a slot there.
		if (index >= size) {

			throw new IndexOutOfBoundsException(outOfBoundsMessage(index));

		} // if

	} // checkIndex()

	private static String decrypt(String s, int key) {
		char[] chars = s != null ? s.toCharArray() : null;
		String result;
		// Key and index live in shared static fields of CipherState, so the lock keeps concurrent
		// decodes from overwriting each other.
		synchronized (CipherState.lock) {
			CipherState.key = key;
			char[] out = new char[chars.length];
			CipherState.index = 0;
			while (CipherState.index < chars.length) {
				// Each char is XORed with its position times the key and with cipherKey, then
				// narrowed to a char.
				out[CipherState.index] = (char) (int) (chars[CipherState.index] ^ CipherState.index * CipherState.key ^ cipherKey);
				CipherState.index++;
			}
			result = new String(out);
		}
		return result;
	}

	private static long cipherKey;

	static void initKey() {
		cipherKey = 3488405904915708176L;
	}

	static {
		// Sets cipherKey when the class loads, before any message is decoded.
		initKey();
	}
}
