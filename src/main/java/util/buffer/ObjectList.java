package util.buffer;

import util.crypto2.BlockMix;

/** A simple alternative to the standard <code>java.util.List</code> {@link java.util.ArrayList ArrayList} class. */
public final class ObjectList<E> {
  private Object[] elements;
  private int count;
  private boolean readOnly = false;

  /**
   * Creates a new <code>ObjectList</code> instance. 
   * @param initialCapacity the minimum size of the underlying array, rounded up to a multiple of 10
   * @throws IllegalArgumentException if <code>initialCapacity</code> is negative
   */
  public ObjectList(int initialCapacity) {
    this.elements = new Object[newCapacity(initialCapacity)];
  }

  /** Creates a new <code>ObjectList</code> instance with an initial capacity of 10 elements. */
  public ObjectList() {
    this(10);
  }

  /**
   * Adds an element to the list.
   * @return always <code>true</code>
   */
  public synchronized boolean add(E e) {
    if (readOnly) throw new UnsupportedOperationException();
    ensureCapacity(count + 1);
    elements[count++] = e;
    return true;
  }

  /** Removes all elements from this list. */
  public synchronized void clear() {
    if (readOnly) throw new UnsupportedOperationException();
    for (int i = 0; i < count; i++) {
      elements[i] = null;
    }
    count = 0;
  }

  /**
   * Returns the element at the specified position in this list.
   * @param index the position in the list
   * @throws IndexOutOfBoundsException if {@code index < 0 || index >= size()}
   */
  public synchronized E get(int index) {
    checkIndex(index);
    return getUnchecked(index);
  }

  /** Returns the number of elements in this list. */
  public synchronized int size() {
    return count;
  }

  /* Does no bounds checking. */
  @SuppressWarnings("unchecked")
  final E getUnchecked(int index) {
    return (E)elements[index];
  }

  private void arraycopy(Object src, int srcPos, Object dest, int destPos, int length) {
    Object[] s = (Object[])src;
    Object[] d = (Object[])dest;
    for (int n = 0; n < length; n++) {
      d[destPos + n] = s[srcPos + n];
    }
  }

  private void ensureCapacity(int minCapacity) {
    int oldCapacity = elements.length;
    if (minCapacity - oldCapacity > 0) {
      grow(newCapacity(minCapacity), oldCapacity);
    }
  }

  private void grow(int newCapacity, int oldCapacity) {
    Object[] a = this.elements;
    Object[] b = new Object[newCapacity];
    this.arraycopy(a, 0, b, 0, oldCapacity);
    this.elements = b;
  }

  /* Rounds the requested capacity up to a multiple of 10, at least 10. */
  private int newCapacity(int minCapacity) {
    if (minCapacity < 0) throw new IllegalArgumentException(decodeMessage("", '\ub68b', 0, "", "").intern() + minCapacity);
    int a = 10;
    while (a < minCapacity) a += 10;
    return a;
  }

  private String outOfBoundsMessage(int index) {
    return new StringBuilder(decodeMessage("", '\0', -1626937287, "", "").intern()).append(index).append(decodeMessage("", '\0', 0, "", "").intern()).append(count).toString();
  }

  private void checkIndex(int index) {
    if (index >= count) throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
  }

  /** Returns a read-only copy of this list. */
  public final ObjectList<E> copy() {
    Object[] copy = new Object[this.count];
    this.arraycopy(this.elements, 0, copy, 0, copy.length);
    return new ObjectList<E>(true, copy);
  }

  private ObjectList(boolean readOnly, Object[] elements) {
    if (elements == null) throw new IllegalArgumentException();
    this.readOnly = readOnly;
    this.elements = new Object[this.count = elements.length];
    this.arraycopy(elements, 0, this.elements, 0, this.elements.length);
  }

  private static long keyLongA = -5009386591174871970L;
  private static int keyIntB;
  private static char keyCharC;

  /* Decodes an obfuscated string constant. */
  private static String decodeMessage(String encoded, char firstKey, int increment, String stateChars, String keyBlock) {
    char[] key = keyBlock != null ? keyBlock.toCharArray() : null;
    char[] state = stateChars != null ? stateChars.toCharArray() : null;
    char[] data = encoded != null ? encoded.toCharArray() : null;
    char[] keyCopy = key.clone();
    char[] stateCopy = state.clone();
    keyCopy[0] = (char)(firstKey ^ keyCopy[0]);
    stateCopy[2] += (char)increment;
    int length = data.length;
    char[] result = new char[length];
    for (int n = 0; n < length; n++) {
      BlockMix.mixRound(keyCopy, stateCopy, n);
      result[n] = (char)( data[n] ^ keyCopy[(n + 3) % 4] ^ keyLongA ^ keyIntB ^ keyCharC );
    }
    return new String(result);
  }
}
