package com.galtador.tpcsdk.model;

/**
 * PushMethods object
 */
public class PushMethods {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	/**
	 * lastIndex stays odd and cursor even. Each write sets one counter from the other plus an odd
	 * constant, and both stay within 0 to 127.
	 */
	private static int cursor;

	static {
		lastIndex = 1;
		cursor = 0;
	}

	private String pushHandler;
	private String platformType;

	/**
	 * Get the push method's push handler
	 *
	 * @return the push method's push handler
	 */
	public String getPushHandler() {
		int step = cursor + 86 - 1;
		int next = step % 128;
		lastIndex = next;
		int parity = step % 2;
		String result = this.pushHandler;
		int nextStep = (next & 0x1d) + (next | 0x1d);
		cursor = nextStep % 128;
		// nextStep is (cursor + 85) % 128 + 29, which is even whenever cursor is even, so this
		// never throws.
		if ((nextStep % 2 != 0 ? 46 : 11) != 11) {
			((PushMethods) null).superHashCode();
			throw null;
		}
		return result;
	}

	/**
	 * Set the push method's push handler
	 *
	 * @param pushHandler push handler to set
	 */
	public void setPushHandler(String pushHandler) {
		int current = cursor;
		int sum = (current ^ 0xc) + ((current & 0xc) << 1);
		int step = (sum & ~0) + (sum | 0xffffffff);
		lastIndex = step % 128;
		if (step % 2 == 0) {}
		this.pushHandler = pushHandler;
		int masked = current & 0x1d;
		int combined = -(-(current | 0x1d));
		int nextStep = ((masked | combined) << 1) - (masked ^ combined);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the push method's platform type
	 *
	 * @return the push method's platform type
	 */
	public String getPlatformType() {
		int index = lastIndex;
		int step = (index & ~0x27 | ~index & 0x27) + ((index & 0x27) << 1);
		cursor = step % 128;
		// Both branches return platformType. Only cursor changes, to (lastIndex + 39) % 128.
		if ((step % 2 != 0 ? 52 : 77) != 77) {
			return platformType;
		}
		return platformType;
	}

	/**
	 * Set the push method's platform type
	 *
	 * @param platformType platform type to set
	 */
	public void setPlatformType(String platformType) {
		int index = lastIndex;
		int masked = index & 0x43;
		int xored = (index | 0x43) & ~masked;
		int carry = masked << 1;
		int step = (xored ^ carry) + ((xored & carry) << 1);
		int next = step % 128;
		cursor = next;
		int parity = step % 2;
		this.platformType = platformType;
		int nextXored = next ^ 0x5b;
		int doubled = (next & 0x5b | nextXored) << 1;
		int negated = -nextXored;
		int nextStep = (doubled ^ negated) + ((negated & doubled) << 1);
		lastIndex = nextStep % 128;
		// nextStep is the new cursor + 91, which is even only for an odd cursor. So platformType
		// is stored and nothing is thrown.
		if ((nextStep % 2 == 0 ? 44 : 97) == 44) {
			((PushMethods) null).superHashCode();
			throw null;
		}
	}

	// Called on a null receiver to raise a NullPointerException
	private int superHashCode() {
		return super.hashCode();
	}

}
