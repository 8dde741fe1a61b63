package com.galtador.tpcsdk.model;

/**
 * MediaData object
 */
public class MediaData {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	/**
	 * Shared by all instances and threads. Every write keeps lastIndex even and cursor odd,
	 * starting from 0 and 1, and both within 0 to 127.
	 */
	private static int cursor;

	static {
		lastIndex = 0;
		cursor = 1;
	}

	private int height;
	private int width;
	private String data;
	private String type;

	/**
	 * Get the media's type
	 *
	 * @return the media's type
	 */
	public String getType() {
		int current = cursor;
		int xored = current ^ 0x2f;
		// Reduces to cursor + 47. This is odd only when cursor is even, so the throw below is
		// never reached.
		int step = ((current & 0x2f | xored) << 1) - xored;
		lastIndex = step % 128;
		if ((step % 2 != 0 ? 29 : 58) != 58) {
			((MediaData) null).superHashCode();
			throw null;
		}
		String result = this.type;
		int nextXored = current ^ 0x59;
		int doubled = (current & 0x59 | nextXored) << 1;
		int negated = -nextXored;
		int nextStep = ((doubled | negated) << 1) - (doubled ^ negated);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the media's type
	 *
	 * @param type media's type to be set
	 */
	public void setType(String type) {
		int current = cursor;
		int masked = current & 0x1f;
		int step = (~masked & (current | 0x1f)) + (masked << 1);
		lastIndex = step % 128;
		int parity = step % 2;
		this.type = type;
		int nextMasked = current & 0x29;
		// Reduces to cursor + 41, so cursor 1 leaves lastIndex at 42.
		int nextStep = ((current ^ 0x29 | nextMasked) << 1) - ~-((current | 0x29) & ~nextMasked) - 1;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the media data
	 *
	 * @return the media's data
	 */
	public String getData() {
		int index = lastIndex;
		int masked = index & 0x11;
		int combined = -(-(index | 0x11));
		int step = ((masked | combined) << 1) - (masked ^ combined);
		cursor = step % 128;
		if (step % 2 == 0) {}
		String result = this.data;
		int doubled = (index | 0x73) << 1;
		int negated = -(index ^ 0x73);
		int nextStep = (doubled ^ negated) + ((negated & doubled) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the media's data
	 *
	 * @param data media's data to set
	 */
	public void setData(String data) {
		int current = cursor;
		int step = (current ^ 0x31) + ((current & 0x31) << 1);
		lastIndex = step % 128;
		if (step % 2 != 0) {}
		this.data = data;
	}

	/**
	 * Get the media's height
	 *
	 * @return the media's height
	 */
	public int getHeight() {
		int index = lastIndex;
		// Reduces to lastIndex + 27. Both branches return height.
		int step = ((index ^ 0x1b | index & 0x1b) << 1) - (~index & 0x1b | index & ~0x1b);
		cursor = step % 128;
		if ((step % 2 == 0 ? 63 : 21) != 21) {
			return height;
		}
		return height;
	}

	/**
	 * Set the media's height
	 *
	 * @param height media's height to set
	 */
	public void setHeight(int height) {
		int index = lastIndex;
		int xored = index & ~0x69 | ~index & 0x69;
		int carry = -(-((index & 0x69) << 1));
		int step = (xored ^ carry) + ((carry & xored) << 1);
		cursor = step % 128;
		// step is lastIndex + 105, which is even only for an odd lastIndex. So branch is always 28
		// and no exception follows the store.
		int branch = step % 2 == 0 ? 97 : 28;
		this.height = height;
		if (branch == 97) {
			((MediaData) null).superHashCode();
			throw null;
		}
	}

	/**
	 * Get the media's width
	 *
	 * @return the media's width
	 */
	public int getWidth() {
		int index = lastIndex;
		int masked = index & 0x73;
		// Reduces to lastIndex + 115. lastIndex then becomes (cursor + 121) % 128, so 0 gives
		// cursor 115 and lastIndex 108.
		int step = masked - ~-(-(index ^ 0x73 | masked)) - 1;
		int next = cursor = step % 128;
		int parity = step % 2;
		int result = this.width;
		int nextStep = next + 122 - 1;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the media's width
	 *
	 * @param width width to set
	 */
	public void setWidth(int width) {
		int current = cursor;
		int masked = current & 0x11;
		int combined = -(-(current ^ 0x11 | masked));
		int step = ((masked | combined) << 1) - (combined ^ masked);
		int next = step % 128;
		lastIndex = next;
		int parity = step % 2;
		this.width = width;
		int nextMasked = next & 0x1b;
		int nextCombined = next ^ 0x1b | nextMasked;
		int nextStep = (nextMasked ^ nextCombined) + ((nextMasked & nextCombined) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	// Called on a null receiver to raise a NullPointerException
	private int superHashCode() {
		return super.hashCode();
	}

}
