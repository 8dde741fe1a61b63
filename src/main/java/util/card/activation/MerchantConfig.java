/*
 * Holds four merchant strings beside the base passed to TextConstants: a first value, a country
 * code, a name-and-address and a name. Its getters step the shared counters opCursor and opCounter
 * modulo 128 as they read.
 */
package util.card.activation;

public final class MerchantConfig extends TextConstants {

	private static int opCursor;
	private static int opCounter = 1;
	private final String first;
	private final String second;
	private final String third;
	private final String fourth;

	/**
	 * code, nameAddr and name land in second, third and fourth, which are read by getCountryCode,
	 * getMerchantNameAddress and getName.
	 */
	public MerchantConfig(String base, String first, String code, String nameAddr, String name) {
		super(base);

		this.first = first;
		this.second = code;
		this.third = nameAddr;
		this.fourth = name;
	}

	public final String getCountryCode() {
		int counter = opCounter + 87;
		opCursor = counter % 128;
		if ((counter % 2 != 0 ? 1 : 0) == 1) {
			((MerchantConfig) null).superHashCode();
			throw null;
		}
		return second;
	}

	public final String getMerchantNameAddress() {
		int counterValue = opCounter;
		int sum = (counterValue & 0x1c) + (counterValue | 0x1c);
		// sum&~0 is sum and sum|0xffffffff is -1, so the counter is opCounter+27; opCounter then
		// becomes the cursor plus 53.
		int counter = (sum & ~0) + (sum | 0xffffffff);
		int cursor = counter % 128;
		opCursor = cursor;
		if ((counter % 2 != 0 ? 79 : 73) != 73) {
			((MerchantConfig) null).superHashCode();
			throw null;
		}
		String value = this.third;
		cursor += 55;
		int next = cursor - 1 + 0 - 1;
		opCounter = next % 128;
		int parity = next % 2;
		return value;
	}

	public final String getName() {
		int cursorValue = opCursor;
		// 2(c|0x61)-(c^0x61) is opCursor+97, but opCounter is overwritten below with
		// (opCursor&7)+(opCursor|7), which is opCursor+7.
		int counter = ((cursorValue | 0x61) << 1) - (cursorValue ^ 0x61);
		opCounter = counter % 128;
		int parity = counter % 2;
		String value = this.fourth;
		int masked = cursorValue & 7;
		int next = masked + (cursorValue ^ 7 | masked);
		opCounter = next % 128;
		int nextParity = next % 2;
		return value;
	}

	@Override
	public final String getFirst() {
		int counterValue = opCounter;
		int masked = counterValue & 0x3d;
		// (a^b)+2(a&b) is a+b, so opCursor first gets opCounter+61; the lines below then overwrite
		// it with opCounter+7.
		int counter = (~masked & (counterValue | 0x3d)) + (masked << 1);
		opCursor = counter % 128;
		int parity = counter % 2;
		String value = this.first;
		int combined = counterValue | 7;
		int doubled = combined << 1;
		int negated = -(~(counterValue & 7) & combined);
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		opCursor = next % 128;
		int nextParity = next % 2;
		return value;
	}

	/**
	 * Returns the inherited hashCode.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
