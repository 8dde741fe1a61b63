package com.galtador.tpcsdk.model;

/**
 *  Payment Token Cloud SDK Get Token data
 */
final public class GetTokenInput {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	/**
	 * cursor is never written after this, so getLast4 always sets lastIndex to 61 and then 77.
	 */
	private static int cursor;

	static {
		lastIndex = 1;
		cursor = 0;
	}

	private final String last4;

	public GetTokenInput(String last4){
		// Stored without a check, null included.
		this.last4 = last4;
	}

	/**
	 * Get last 4 digits of the choose pan
	 *
	 * @return the last 4 digits
	 */
	final public String getLast4(){
		int current = cursor;
		int step = ((current | 0x3e) << 1) - (current ^ 0x3e) - 1;
		lastIndex = step % 128;
		int parity = step % 2;
		String result = this.last4;
		int sum = (current & 0x4e) + (current | 0x4e);
		int nextStep = (sum & ~0) + (sum | 0xffffffff);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

}
