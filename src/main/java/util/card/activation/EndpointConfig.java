/*
 * Holds three strings beside the base that TextConstants receives, and returns them through
 * getters that also step two per-class counters, opCursor and opCounter, modulo 128; the counter
 * updates never change which string is returned.
 */
package util.card.activation;

public final class EndpointConfig extends TextConstants {

	private static int opCursor;
	private static int opCounter = 1;
	private final String first;
	private final String second;
	private final String third;

	/**
	 * url1, url2 and path are stored as first, second and third, in that order.
	 */
	public EndpointConfig(final String base, final String url1, final String url2, final String path) {
		super(base);
		this.first = url1;
		this.second = url2;
		this.third = path;
	}

	public final String getSecond() {
		int counterValue = opCounter;
		// (a&b)+(a|b) equals a+b, so this is opCounter+79, and the later lines add 37 to the
		// cursor; from opCounter 1, the cursor becomes 80 and opCounter becomes 117.
		int counter = (counterValue & 0x4f) + (counterValue | 0x4f);
		int cursor = counter % 128;
		opCursor = cursor;
		int parity = counter % 2;
		String value = this.second;
		int doubled = (cursor ^ 0x25 | cursor & 0x25) << 1;
		int negated = -(~cursor & 0x25 | cursor & ~0x25);
		int next = (doubled & negated) + (negated | doubled);
		opCounter = next % 128;
		int nextParity = next % 2;
		return value;
	}

	public final String getThird() {
		int cursorValue = opCursor;
		int masked = cursorValue & 0x29;
		// 2(a|b)-(a^b) equals a+b, so this is opCursor+41; opCursor then becomes that value plus
		// 13, mod 128.
		int counter = ((cursorValue ^ 0x29 | masked) << 1) - ((cursorValue | 0x29) & ~masked);
		int next = counter % 128;
		opCounter = next;
		if (counter % 2 == 0) {}
		String value = this.third;
		next += 14;
		int adjusted = next - 1;
		opCursor = adjusted % 128;
		int parity = adjusted % 2;
		return value;
	}

	@Override
	public final String getFirst() {
		int counterValue = opCounter;
		// The same identity gives opCounter+59 here, and opCounter is then set to the cursor plus
		// 31.
		int doubled = (counterValue ^ 0x3b | counterValue & 0x3b) << 1;
		int negated = -(~counterValue & 0x3b | counterValue & ~0x3b);
		int counter = (doubled & negated) + (negated | doubled);
		int cursor = opCursor = counter % 128;
		int parity = counter % 2;
		String value = this.first;
		int next = cursor + 32 + 0 - 1;
		opCounter = next % 128;
		int nextParity = next % 2;
		return value;
	}
}
