/*
 * Immutable card data record that adds gambling and expiry date strings to the type and id kept by
 * CardData. The constructor takes dataId before type but hands them to the superclass as type then
 * dataId.
 */
package util.card3;

public final class CategoryRecord
		extends
			CardData {

	private static int stateA = 0;
	private static int stateB = 1;

	private final String gambling;

	private final String expiryDate;

	public CategoryRecord(String dataId, String type, String gambling,
			String expiryDate) {
		super(type, dataId);
		this.gambling = gambling;
		this.expiryDate = expiryDate;
	}

	public final String getGambling() {
		int a = stateA;
		int b = a | 57;
		// The bitwise form equals a plus 57: from stateA 0, stateB becomes 57, then 57 plus 53
		// gives stateA 110.
		int c = (b << 1)
				- (~(a & 57) & b);
		int d = c % 128;
		stateB = d;
		int parity = c % 2;
		String ret = gambling;
		d += 53;
		stateA = d % 128;
		parity = d % 2;
		return ret;
	}

	public final String getExpiryDate() {
		int a = stateB;
		int b = a + 84 - 1;
		int c = b % 128;
		stateA = c;
		int parity = b % 2;
		String ret = expiryDate;
		b = c & 53;
		// Reduces to c plus 53, stored modulo 128.
		int d = ((c ^ 53 | b) << 1) - ~-((c | 53) & ~b) - 1;
		stateB = d % 128;
		parity = d % 2;
		return ret;
	}
}
