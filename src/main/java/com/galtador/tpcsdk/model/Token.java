package com.galtador.tpcsdk.model;

/**
 * Token information
 */
public class Token {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	/**
	 * Shared by all Token instances and threads without locking. Each write sets one counter from
	 * the other plus an odd constant. So lastIndex stays even and cursor odd from the 0 and 1 set
	 * here, whatever the call order, and both stay within 0 to 127.
	 */
	private static int cursor;

	static {
		lastIndex = 0;
		cursor = 1;
	}

	private String id;
	private String state;
	private String suffix;
	private String expiryDate;
	private Device device;
	private TokenRequestor tokenRequestor;
	/**
	 * Defaults to false until setIsOnCurrentDevice is called.
	 */
	private boolean onCurrentDevice;

	/**
	 * Get the id of the token
	 *
	 * @return the id of the token
	 */
	public String getId() {
		int step = lastIndex + 20 - 1;
		int next = step % 128;
		cursor = next;
		if (step % 2 == 0) {}
		String result = this.id;
		int nextStep = ((next | 0x6a) << 1) - (next ^ 0x6a) - 1;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the id of the token
	 *
	 * @param id the id that needs to be set
	 */
	public void setId(String id) {
		int sum = lastIndex + 126;
		int step = (sum & ~0) + (sum | 0xffffffff);
		int next = cursor = step % 128;
		int parity = step % 2;
		this.id = id;
		// Adds 81 to the new cursor, so lastIndex 0 gives cursor 125 and then lastIndex 78. The
		// odd cursor keeps nextStep even, so nothing is thrown.
		int nextStep = next + 83 - 1 + 0 - 1;
		lastIndex = nextStep % 128;
		if ((nextStep % 2 != 0 ? 20 : 34) != 34) {
			((Token) null).superHashCode();
			throw null;
		}
	}

	/**
	 * Get the state of the token
	 *
	 * @return the state of the token
	 */
	public String getState() {
		int current = cursor;
		int step = current + 108 - 1;
		lastIndex = step % 128;
		if (step % 2 != 0) {}
		String result = this.state;
		int nextStep = (current & 0x3f) + (current | 0x3f);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the state of the token
	 *
	 * @param state the state that needs to be set
	 */
	public void setState(String state) {
		int index = lastIndex;
		int masked = index & 0x45;
		int doubled = (index ^ 0x45 | masked) << 1;
		int negated = -(~masked & (index | 0x45));
		int step = (doubled ^ negated) + ((doubled & negated) << 1);
		cursor = step % 128;
		if (step % 2 == 0) {}
		this.state = state;
		int nextStep = (index ^ 0x6f) + ((index & 0x6f) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the last four digits of the account number of the token
	 *
	 * @return the last four digits of the account number of the token
	 */
	public String getSuffix() {
		int current = cursor;
		int sum = ((current | 0x52) << 1) - (current ^ 0x52);
		// step is cursor + 81. Both branches return suffix.
		int step = ((sum | 0xffffffff) << 1) - ~sum;
		lastIndex = step % 128;
		if ((step % 2 != 0 ? 48 : 67) != 67) {
			return suffix;
		}
		return suffix;
	}

	/**
	 * Set the last four digits of the account number of the token
	 *
	 * @param suffix last four digits of the account number of the token
	 */
	public void setSuffix(String suffix) {
		int index = lastIndex;
		int xored = index & ~0x65 | ~index & 0x65;
		int carry = (index & 0x65) << 1;
		int step = ((xored | carry) << 1) - (carry ^ xored);
		int next = step % 128;
		cursor = next;
		// step is lastIndex + 101, which is odd for the even lastIndex. So branch is 0 and the
		// lastIndex update below always runs.
		int branch = step % 2 == 0 ? 74 : 0;
		this.suffix = suffix;
		if (branch == 74) {
			((Token) null).superHashCode();
			throw null;
		}
		// Adds 87 to the new cursor, so lastIndex 0 gives cursor 101 and then lastIndex 60.
		int nextStep = (next ^ 0x58) + ((next & 0x58) << 1) - 1;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the expiry date of the token
	 *
	 * @return the expiry date of the token
	 */
	public String getExpiryDate() {
		int index = lastIndex;
		int step = (index & ~0x25 | ~index & 0x25) + ((index & 0x25) << 1);
		cursor = step % 128;
		int parity = step % 2;
		String result = this.expiryDate;
		int xored = index & ~0x67 | ~index & 0x67;
		int carry = (index & 0x67) << 1;
		// (a & b) + (a | b) equals a + b, so cursor ends as (lastIndex + 103) % 128.
		int nextStep = (xored & carry) + (carry | xored);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the expiry date of the token
	 *
	 * @param expiryDate expiry date of the token
	 */
	public void setExpiryDate(String expiryDate) {
		int current = cursor;
		int masked = current & 0x25;
		int doubled = (current ^ 0x25 | masked) << 1;
		int negated = -(~masked & (current | 0x25));
		int step = (doubled & negated) + (doubled | negated);
		lastIndex = step % 128;
		int parity = step % 2;
		this.expiryDate = expiryDate;
		int sum = (current & 0x4c) + (current | 0x4c);
		int nextStep = ((sum | 0xffffffff) << 1) - ~sum;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the device of the token
	 *
	 * @return the device of the token
	 */
	public Device getDevice() {
		int index = lastIndex;
		int masked = index & 0xb;
		int doubled = (index ^ 0xb | masked) << 1;
		int negated = -((index | 0xb) & ~masked);
		int step = ((doubled | negated) << 1) - (negated ^ doubled);
		int next = step % 128;
		cursor = next;
		int parity = step % 2;
		Device result = this.device;
		int nextMasked = next & 0x79;
		// Reduces to cursor + 121, so lastIndex 0 gives cursor 11 and then lastIndex 4.
		int nextStep = ((next | 0x79) & ~nextMasked) + (nextMasked << 1);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the device of the token
	 *
	 * @param device the device of the token
	 */
	public void setDevice(Device device) {
		int current = cursor;
		int masked = current & 0x61;
		int step = masked - ~(current ^ 0x61 | masked) - 1;
		lastIndex = step % 128;
		int parity = step % 2;
		this.device = device;
		int nextMasked = current & 0x1d;
		int combined = -(-(current ^ 0x1d | nextMasked));
		int nextStep = ((nextMasked | combined) << 1) - (nextMasked ^ combined);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the token requestor
	 *
	 * @return the token requestor
	 */
	public TokenRequestor getTokenRequestor() {
		int current = cursor;
		int masked = current & 0x61;
		int step = masked - ~(current ^ 0x61 | masked) - 1;
		lastIndex = step % 128;
		// step is cursor + 97. Both branches return tokenRequestor.
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			return tokenRequestor;
		}
		return tokenRequestor;
	}

	/**
	 * Set the token requestor
	 *
	 * @param tokenRequestor the token requestor
	 */
	public void setTokenRequestor(TokenRequestor tokenRequestor) {
		int index = lastIndex;
		int step = (index & ~0x3f | ~index & 0x3f) - ~-(-((index & 0x3f) << 1)) - 1;
		int next = step % 128;
		cursor = next;
		int parity = step % 2;
		this.tokenRequestor = tokenRequestor;
		int nextStep = (next & 0x43) + (next | 0x43);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Show if the token is on the current device
	 *
	 * @return true if the token is on the current device, otherwise false
	 */
	public boolean isOnCurrentDevice() {
		int step = lastIndex + 97;
		cursor = step % 128;
		// Both branches return onCurrentDevice. Only cursor changes.
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			return onCurrentDevice;
		}
		return onCurrentDevice;
	}

	/**
	 * Set if the token is on the current device
	 *
	 * @param onCurrentDevice if the token is on the current device
	 */
	public void setIsOnCurrentDevice(boolean onCurrentDevice) {
		int index = lastIndex;
		int xored = index & ~7 | ~index & 7;
		int carry = -(-((index & 7) << 1));
		int step = (xored ^ carry) + ((carry & xored) << 1);
		int next = step % 128;
		cursor = next;
		int parity = step % 2;
		this.onCurrentDevice = onCurrentDevice;
		// Adds 125 to the new cursor, so lastIndex 0 gives cursor 7 and then lastIndex 4.
		int nextStep = (next ^ 0x7d) + ((next & 0x7d) << 1);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	// Called on a null receiver to raise a NullPointerException
	private int superHashCode() {
		return super.hashCode();
	}

}
