/*
 * Holds a card's provisioning details as string fields tagged with NameAlias labels, and turns
 * some of them into typed values on read. Scheme, state, ongoing operation and state reason go
 * through the fromValue methods of their types, while last4, expiry, creator and card art manifest
 * are returned as stored. At class load, initKeys runs first, then decrypt is called once per
 * string constant, each time with its own seed, length and offset. Getters and isValid also
 * advance two shared static counters, stateA and stateB, and isValid rejects a missing or empty
 * last4.
 */
package util.card3;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.payment.provisioning.model.types.CardScheme;
import util.payment.provisioning.model.types.OperationState;
import util.payment.provisioning.model.types.ReasonCode;
import util.payment.provisioning.model.types.StateCode;
import util.common.model.NameAlias;
import util.sdk.crypto.CharCipher;
import util.codec3.Checks;

public class CardDetails3 implements Validatable {

	/**
	 * Shared counter: each step adds a constant to one counter and stores the sum modulo 128 in
	 * the other, so with these starts both stay in 0 to 127.
	 */
	private static int stateA = 0;
	private static int stateB = 1;
	/**
	 * Set by initKeys; decrypt multiplies it by the character index and XORs the product into each
	 * output character.
	 */
	public static long keyMask;
	/**
	 * Source table that decrypt reads from offset onward; it must be set before any decrypt call,
	 * which is why the static block calls initKeys first.
	 */
	public static char[] keyChars;

	/**
	 * Final constants, so the static block must assign each exactly once.
	 */
	private static final String hoverChangedKey;
	private static final String touchEventKey;
	private static final String touchDelegateKey;
	public static final String trackballKey;
	public static final String hoverEventKey;
	public static final String hoveredKey;
	public static final String genericMotionKey;
	public static final String hoveredStateKey;

	static {
		// Sets up the table and mask the string constants are decoded with.
		initKeys();
		// Each constant is decoded from keyChars with a seed character, a
		// length and an offset computed through Android calls.
		char seed = (char) ExpandableListView.getPackedPositionType(0L);
		long uptime = SystemClock.uptimeMillis();
		// The nested comparison gives the sign of uptime (-1, 0 or 1), which is subtracted from
		// 10.
		int maxLength = 10 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
		float fraction = TypedValue.complexToFloat(0);
		int offset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
		// decrypt returns nothing, so a one-element array carries its result back.
		Object[] decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		// intern returns the pooled instance, so equal strings from elsewhere share this object.
		hoverChangedKey = ((String) decoded[0]).intern();

		seed = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
		maxLength = 16 - Gravity.getAbsoluteGravity(0, 0);
		offset = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		touchEventKey = ((String) decoded[0]).intern();

		seed = (char) (1123 - (android.os.Process.myTid() >> 22));
		maxLength = 11 - TextUtils.getOffsetAfter("", 0);
		offset = 25 - (ViewConfiguration.getTapTimeout() >> 16);
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		touchDelegateKey = ((String) decoded[0]).intern();

		seed = (char) View.resolveSize(0, 0);
		maxLength = 15 - View.getDefaultSize(0, 0);
		offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 36;
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		trackballKey = ((String) decoded[0]).intern();

		uptime = SystemClock.uptimeMillis();
		seed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 34836);
		maxLength = 5 - View.resolveSizeAndState(0, 0, 0);
		offset = 51 - ExpandableListView.getPackedPositionGroup(0L);
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		hoverEventKey = ((String) decoded[0]).intern();

		seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
		fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		maxLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 3;
		offset = 55 - ImageFormat.getBitsPerPixel(0);
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		hoveredKey = ((String) decoded[0]).intern();

		seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		maxLength = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 59;
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		genericMotionKey = ((String) decoded[0]).intern();

		seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		maxLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
		offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64;
		decoded = new Object[1];
		decrypt(seed, maxLength, offset, decoded);
		hoveredStateKey = ((String) decoded[0]).intern();
		// Counter step at class load: stateA 0 plus 9 gives 9, and 9 modulo 128 stores 9 in
		// stateB.
		int a = stateA + 9;
		stateB = a % 128;
		int parity = a % 2;
	}

	/**
	 * Each label matches its field name; the fields keep raw strings, and the typed getters
	 * convert them on every call.
	 */
	@NameAlias(label = "state")
	private String state;

	@NameAlias(label = "last4")
	private String last4;

	@NameAlias(label = "scheme")
	private String scheme;

	/**
	 * getCardArtManifest returns this array itself, so callers share it with the object.
	 */
	@NameAlias(label = "cardArtManifest")
	private String[] cardArtManifest;

	@NameAlias(label = "createdBy")
	private String createdBy;

	@NameAlias(label = "exp")
	private String exp;

	@NameAlias(label = "stateReason")
	private String stateReason;

	@NameAlias(label = "ongoingOperation")
	private String ongoingOperation;


	/**
	 * Returns null when scheme is unset; otherwise the result of CardScheme.fromValue on the
	 * stored string.
	 */
	public final CardScheme getScheme() {
		int a = stateA + 17;
		stateB = a % 128;
		int parity = a % 2;
		if (scheme != null) {
			CardScheme ret = CardScheme.fromValue(scheme);
			a = stateB + 23;
			stateA = a % 128;
			if (a % 2 != 0) {
				((CardDetails3) null).superHashCode();
				throw null;
			}
			return ret;
		}
		a = stateA + 33;
		stateB = a % 128;
		parity = a % 2;
		return null;
	}

	public final String getLast4() {
		int a = stateA + 79;
		stateB = a % 128;
		int parity = a % 2;
		String ret = last4;
		a = stateA + 103;
		stateB = a % 128;
		parity = a % 2;
		return ret;
	}

	/**
	 * Both switch branches read the same field, so the result is exp whatever the counter's
	 * parity.
	 */
	public final String getExp() {
		int a = stateA + 29;
		stateB = a % 128;
		char c = a%2 == 0 ? 'T' : 'U';
		String s;
		switch (c) {
		default:
			s = exp;
			break;
		case 'U':
			s = exp;
			break;
		}
		return s;
	}

	/**
	 * A null state yields null; any other value is converted by StateCode.fromValue.
	 */
	public final StateCode getState() {
		if (state == null) {
			int a = stateA + 117;
			stateB = a % 128;
			if (a%2 == 0);
			return null;
		}
		StateCode ret = StateCode.fromValue(state);
		int a = stateA + 107;
		stateB = a % 128;
		int parity = a % 2;
		return ret;
	}

	/**
	 * The first step's remainder feeds the second: with stateB at 1, a is 104 and stateA becomes
	 * 104, then i is 109 and stateB becomes 109.
	 */
	public final String[] getCardArtManifest() {
		int a = stateB + 103;
		int b = a % 128;
		stateA = b;
		int parity = a % 2;
		String[] ret = cardArtManifest;
		int i = b + 5;
		stateB = i % 128;
		parity = i % 2;
		return ret;
	}

	/**
	 * A null stateReason maps to ReasonCode.DEFAULT rather than null, unlike getScheme and
	 * getState.
	 */
	public final ReasonCode getStateReason() {
		char c = stateReason == null ? 'F' : '`';
		switch (c) {
		default:
			return ReasonCode.fromValue(stateReason);
		case 'F':
			int a = stateB + 89;
			stateA = a % 128;
			int parity = a % 2;
			ReasonCode ret = ReasonCode.DEFAULT;
			a = stateA + 103;
			stateB = a % 128;
			parity = a % 2;
			return ret;
		}
	}

	/**
	 * A null ongoingOperation is reported as OperationState.NONE; other strings go through
	 * OperationState.fromValue.
	 */
	public final OperationState getOngoingOperation() {
		int a = stateA + 63;
		int b = a % 128;
		stateB = b;
		char c = a%2 == 0 ? '\b' : '\027';
		if (c == '\b') {
			((CardDetails3) null).superHashCode();
			throw null;
		}
		String s = ongoingOperation;
		OperationState operationstate;
		if (s == null) {
			b += 37;
			stateA = b % 128;
			char c1 = b % 2 != 0 ? '<' : '/';
			switch (c1) {
			case '<':
				operationstate = OperationState.NONE;
				((CardDetails3) null).superHashCode();
				throw null;

			default:
				return OperationState.NONE;
			}
		} else {
			operationstate = OperationState.fromValue(s);
			return operationstate;
		}
	}

	public final String getCreatedBy() {
		int a = stateB + 79;
		int b = a % 128;
		stateA = b;
		if (a%2 != 0) {
			((CardDetails3) null).superHashCode();
			throw null;
		}
		String ret = createdBy;
		b += 15;
		stateB = b % 128;
		if (b % 2 == 0) {
			((CardDetails3) null).superHashCode();
			throw null;
		}
		return ret;
	}

	/**
	 * A last4 that Checks.isNullOrEmpty rejects makes the card invalid; otherwise the result
	 * follows the parity of stateA plus 93.
	 */
	@Override
	public boolean isValid() {
		int a = stateA + 91;
		stateB = a % 128;
		if (!Checks.isNullOrEmpty(last4)) {
			a = stateA + 93;
			stateB = a % 128;
			return a % 2 != 0;
		}
		return false;
	}

	// Decodes 'length' characters of keyChars starting at 'offset' and
	// stores the resulting string in out[0].
	private static void decrypt(char seed, int length, int offset,
			Object[] out) {
		String s;
		// CharCipher.index is shared static state used as the loop counter, so the lock keeps
		// concurrent callers from interleaving their indices.
		synchronized (CharCipher.lock) {
			char[] decryptedChars = new char[length];
			CharCipher.index = 0;
			while (CharCipher.index < length) {
				// Each output char is the table char at index plus offset XORed with index times
				// keyMask and the seed, narrowed to its low 16 bits; at index 0 only the table
				// char and the seed count. offset plus length must not pass the end of keyChars.
				decryptedChars[CharCipher.index] = (char) (int) (keyChars[CharCipher.index + offset]
						^ CharCipher.index * keyMask ^ seed);
				CharCipher.index++;
			}
			s = new String(decryptedChars);
		}
		out[0] = s;
	}

	/**
	 * Must run before decrypt; the static block calls it before its first decrypt.
	 */
	static void initKeys() {
		keyMask = -3650269195634026645L;
		keyChars = new char[] {};
	}

	// Called on a null reference to raise a NullPointerException.
	private int superHashCode() {
		return super.hashCode();
	}
}
