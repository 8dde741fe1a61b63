/*
 * Immutable card data record adding an issuer id, a creator and two byte arrays to the type and id
 * kept by CardData. The byte arrays are stored and returned by reference, so a caller's later
 * changes show through the record. Each getter also advances the shared counters stateA and stateB
 * with bitwise expressions that reduce to plain additions.
 */
package util.card3;

public final class IssuerRecord extends CardData {

	private static int stateA = 0;
	private static int stateB = 1;

	private final String issuerId;

	private final String createdBy;

	private final byte[] manifestIds;

	private final byte[] asset;

	public IssuerRecord(String dataId, String type, String issuerId, String createdBy, byte[] manifestIds, byte[] asset) {
		super(type, dataId);
		this.issuerId = issuerId;
		this.createdBy = createdBy;
		this.manifestIds = manifestIds;
		this.asset = asset;
	}

	public final String getIssuerId() {
		int a = stateB;
		int b = a + 49;
		stateA = b % 128;
		int parity = b % 2;
		String ret = issuerId;
		// Equals a plus 29, computed from the original stateB rather than b: from stateB 1, stateA
		// is first 50, then 30.
		b = (((a | 29) << 1) - (a ^ 29));
		stateA = b % 128;
		parity = b % 2;
		return ret;
	}

	public final String getCreatedBy() {
		int a = stateA;
		int b = a & 11;
		// Reduces to a plus 11.
		int d = ((a ^ 11 | b) << 1) - ~-(~b & (a | 11)) - 1;
		stateB = d % 128;
		int parity = d % 2;
		String ret = createdBy;
		a += 87;
		stateB = a % 128;
		if (a % 2 == 0) {
			((IssuerRecord) null).superHashCode();
			throw null;
		}
		return ret;
	}

	public final byte[] getManifestIds() {
		int a = stateA;
		int b = a & 89;
		// c is a OR 89, so d reduces to a plus 89.
		int c = -(-(a ^ 89 | b));
		int d = ((b | c) << 1) - (c ^ b);
		int e = d % 128;
		stateB = e;
		int parity = d % 2;
		byte[] ret = manifestIds;
		int f = e & 65;
		// Reduces to e plus 65, since the OR part and the AND part sum to e plus 65.
		int g = (e ^ 65 | f) + (f & (e ^ 65 | f));
		stateA = g % 128;
		if (g % 2 != 0) {
			((IssuerRecord) null).superHashCode();
			throw null;
		}
		return ret;
	}

	public final byte[] getAsset() {
		int a = stateB;
		// The subtracted term is a XOR 29, so b is a plus 29.
		int b = ((a | 29) << 1)
				- (~a & 29 | a & ~29);
		int c = b % 128;
		stateA = c;
		int parity = b % 2;
		byte[] ret = asset;
		int d = c & 115;
		// Equals c plus 115.
		int e = d + (c ^ 115 | d);
		stateB = e % 128;
		parity = e % 2;
		return ret;
	}

	// Called on a null reference to raise a NullPointerException.
	private int superHashCode() {
		return super.hashCode();
	}

}
