package com.galtador.tpcsdk.model;

/**
 * TokenRequestor object
 */
public class TokenRequestor {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	/**
	 * Shared by every instance and thread. Each write sets one counter from the other plus an odd
	 * constant. So lastIndex stays even and cursor odd, both within 0 to 127.
	 */
	private static int cursor;

	static {
		lastIndex = 0;
		cursor = 1;
	}

	private String id;
	private String name;
	private String logoId;
	private String logoUrl;
	private PushMethods[] pushMethods;

	/**
	 * Get the token requestor's id
	 *
	 * @return the token requestor's id
	 */
	public String getId() {
		int step = cursor + 64 + 0 - 1;
		int next = lastIndex = step % 128;
		int parity = step % 2;
		String result = this.id;
		int sum = next + 34;
		// ~sum + 2 * sum equals sum - 1, so cursor becomes the new lastIndex + 33.
		int nextStep = ~sum + ((sum & ~0) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the token requestor's id
	 *
	 * @param id token requestor's id to set
	 */
	public void setId(String id) {
		int index = lastIndex;
		int masked = index & 0x75;
		int step = ((index ^ 0x75 | masked) << 1) - ((index | 0x75) & ~masked);
		int next = step % 128;
		cursor = next;
		if (step % 2 == 0) {}
		this.id = id;
		int nextStep = (next ^ 0x7b) + ((next & 0x7b) << 1);
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the token requestor's name
	 *
	 * @return the token requestor's name
	 */
	public String getName() {
		int index = lastIndex;
		int combined = index | 0x2b;
		int doubled = combined << 1;
		int negated = -(combined & ~(index & 0x2b));
		int step = ((doubled | negated) << 1) - (negated ^ doubled);
		cursor = step % 128;
		// step is lastIndex + 43, which is odd for the even lastIndex, so the throw is never
		// reached.
		if ((step % 2 == 0 ? 76 : 49) != 49) {
			((TokenRequestor) null).superHashCode();
			throw null;
		}
		String result = this.name;
		index += 69;
		cursor = index % 128;
		int nextParity = index % 2;
		return result;
	}

	/**
	 * Set the token requestor's name
	 *
	 * @param name token requestor's name to set
	 */
	public void setName(String name) {
		int index = lastIndex;
		int xored = index ^ 0x77;
		int step = ((index & 0x77 | xored) << 1) - ~-xored - 1;
		cursor = step % 128;
		int parity = step % 2;
		this.name = name;
		int sum = index + 88;
		int nextStep = ~sum + ((sum & ~0) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the token requestor's logo URL
	 *
	 * @return the token requestor's logo URL
	 */
	public String getLogoURL() {
		int index = lastIndex;
		int step = (index ^ 0x11) + ((index & 0x11) << 1);
		cursor = step % 128;
		// step is lastIndex + 17, which is never even, so logoUrl is always returned.
		if ((step % 2 == 0 ? 1 : 0) == 1) {
			((TokenRequestor) null).superHashCode();
			throw null;
		}
		return logoUrl;
	}

	/**
	 * Set the token requestor's logo URL
	 *
	 * @param logoUrl token requestor's logo URL to set
	 */
	public void setLogoURL(String logoUrl) {
		int index = lastIndex;
		int masked = index & 0x6f;
		int xored = (index | 0x6f) & ~masked;
		int carry = masked << 1;
		int step = (xored ^ carry) + ((xored & carry) << 1);
		int next = step % 128;
		cursor = next;
		if (step % 2 == 0) {}
		this.logoUrl = logoUrl;
		int nextMasked = next & 0x5d;
		int nextStep = ((next | 0x5d) & ~nextMasked) - ~(nextMasked << 1) - 1;
		lastIndex = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Get the token requestor's logo id
	 *
	 * @return the token requestor's logo id
	 */
	public String getLogoId() {
		int index = lastIndex;
		int step = index + 102 - 1;
		cursor = step % 128;
		int parity = step % 2;
		String result = this.logoId;
		int combined = index | 0x69;
		int doubled = combined << 1;
		int negated = -(~(index & 0x69) & combined);
		int nextStep = ((doubled | negated) << 1) - (negated ^ doubled);
		cursor = nextStep % 128;
		// nextStep is lastIndex + 105, which is odd for an even lastIndex, so the value read above
		// is returned.
		if ((nextStep % 2 == 0 ? 91 : 3) == 91) {
			((TokenRequestor) null).superHashCode();
			throw null;
		}
		return result;
	}

	/**
	 * Set the token requestor's logo id to set
	 *
	 * @param logoId token requestor's logo id to set
	 */
	public void setLogoId(String logoId) {
		int index = lastIndex;
		int sum = ((index | 2) << 1) - (index ^ 2);
		int step = ((sum | 0xffffffff) << 1) - ~sum;
		// Reduces to lastIndex + 1, so 0 gives cursor 1. lastIndex is left as it is.
		cursor = step % 128;
		if (step % 2 == 0) {}
		this.logoId = logoId;
	}

	/**
	 * Get the token requestor's push methods
	 *
	 * @return the token requestor's push methods
	 */
	public PushMethods[] getPushMethods() {
		int step = cursor + 125;
		int next = step % 128;
		lastIndex = next;
		if (step % 2 != 0) {}
		// The array is returned by reference, so changes to its elements show in this object.
		PushMethods[] result = this.pushMethods;
		int doubled = (next ^ 0x59 | next & 0x59) << 1;
		int negated = -(~next & 0x59 | next & ~0x59);
		int nextStep = (doubled & negated) + (negated | doubled);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set the token requestor's push methods
	 *
	 * @param pushMethods pushMethods to set
	 */
	public void setPushMethods(PushMethods[] pushMethods) {
		int index = lastIndex;
		int step = index + 29;
		cursor = step % 128;
		int parity = step % 2;
		// Keeps the caller's array itself, so later changes by the caller are seen here. cursor
		// ends as (lastIndex + 37) % 128.
		this.pushMethods = pushMethods;
		int nextStep = ((index | 0x26) << 1) - (index ^ 0x26) - 1;
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	// Called on a null receiver to raise a NullPointerException
	private int superHashCode() {
		return super.hashCode();
	}

}
