/*
 * Builds and sends a merchant activation request after checking a block signed by CipherProvider.
 * The static block sets the key tables first, then decodes two string templates with
 * decryptString. formatPath fills one template with the merchant's country code and name/address,
 * and getMethod reports MERCHANT. activate draws two random values and 16 random bytes, has them
 * signed, then reads a checksum byte and a status byte from the 16-byte response at indices
 * derived from the two values. Only status 21 leads to a JSON body built from the merchant name
 * and an executed request. The static counters opCounter and opCursor are stepped in several
 * methods and wrap at 128.
 */
package util.card.activation;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.core.D1Core;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import util.card.cipher.CipherState;
import util.http.RequestException;
import util.http.HttpRequest.ActivationMethod;
import util.modes.ActivationException;
import util.modes.ActivationException.ErrorCode;
import util.collect.CipherProvider;

public class ActivationRequest extends CardActivationErrorBase {

	/**
	 * Twenty-nine-byte table filled by initKeyBytes; decryptBytes walks it to build the class name
	 * used for the random generators, so it must be set before activate runs.
	 */
	public static byte[] keyBytes = null;

	/**
	 * Eighteen keys: decryptString clones them per call, XORs keys 0 to 15 into the sixteen rounds
	 * and keys 16 and 17 into the two output halves.
	 */
	public static int[] keyWords;

	public static int keyOffset = 0;

	/**
	 * opCounter and opCursor are shared counters that methods step by a constant and reduce modulo
	 * 128; in activate the parity of one step picks the branch taken when the two indices collide.
	 */
	private static int opCounter = 1;

	private static final String jsonTemplate;

	private static final String errorTemplate;

	private static int opCursor;

	private final MerchantConfig merchantConfig;

	static {
		// keyWords must exist before the first decryptString call clones it, and keyBytes before
		// decryptBytes reads it, so these calls come first.
		initKeyWords();
		initKeyBytes();

		int[] jsonWords = {
				-548892697,
				856181406,
				-887016125,
				-366143504,
				-1037874603,
				-1153507162,
				523622733,
				-1680368573,
				1464625564,
				1806429011,
				-560702449,
				-1555020297};
		// argb of four zeros is 0, so the length is 23 of the 24 decoded chars.
		int jsonLength = Color.argb(0, 0, 0, 0) + 23;
		Object[] jsonResult = new Object[1];
		decryptString(jsonWords, jsonLength, jsonResult);
		jsonTemplate = ((String) jsonResult[0]).intern();

		int[] errorWords = {
				-681391673,
				-142394856,
				-1318046792,
				808306810,
				978236614,
				-563339190,
				1444194282,
				1057154171,
				-1386097174,
				2016786322,
				1506942239,
				563864705,
				978236614,
				-563339190};
		// For any pid below 2^22 the shift yields 0, which gives all 28 decoded chars.
		int errorLength = (android.os.Process.myPid() >> 22) + 28;
		Object[] errorResult = new Object[1];
		decryptString(errorWords, errorLength, errorResult);
		errorTemplate = ((String) errorResult[0]).intern();

		int counter = opCounter + 37;
		opCursor = counter % 128;
		int parity = counter % 2;
	}

	/**
	 * The merchant config is kept here as well as passed up, because activate needs its name for
	 * the request body.
	 */
	public ActivationRequest(String endpoint, MerchantConfig merchantConfig) {
		super(endpoint, merchantConfig);
		this.merchantConfig = merchantConfig;
	}

	/**
	 * Decodes the same fourteen words as errorTemplate and fills the two format slots with the
	 * merchant's country code and name/address, in that order.
	 */
	@Override
	protected final String formatPath(TextConstants config) {
		int counter = opCounter + 83;
		opCursor = counter % 128;
		int parity = counter % 2;
		Object[] args = new Object[2];
		// The cast throws ClassCastException if a different TextConstants subtype is passed.
		MerchantConfig merchant = (MerchantConfig) config;
		int[] words = {
				-681391673,
				-142394856,
				-1318046792,
				808306810,
				978236614,
				-563339190,
				1444194282,
				1057154171,
				-1386097174,
				2016786322,
				1506942239,
				563864705,
				978236614,
				-563339190};
		// Long-press timeouts are in milliseconds, so the shift is 0 unless the timeout reaches
		// 65536 ms, and the length stays 28.
		int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 28;
		Object[] result = new Object[1];
		decryptString(words, length, result);
		String format = ((String) result[0]).intern();
		args[0] = merchant.getCountryCode();
		args[1] = merchant.getMerchantNameAddress();
		String message = String.format(format, args);
		int nextCounter = opCursor + 11;
		opCounter = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return message;
	}

	/**
	 * Always reports the MERCHANT method; the counter updates do not change the result.
	 */
	@Override
	protected final ActivationMethod getMethod() {
		int counter = opCounter + 91;
		opCursor = counter % 128;
		int parity = counter % 2;
		ActivationMethod method = ActivationMethod.MERCHANT;
		int nextCounter = opCounter + 57;
		opCursor = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return method;
	}

	/**
	 * Returns the HTTP status code only when the signed block's status byte is 21; every other
	 * status, and a bad checksum, ends in an ActivationException.
	 */
	public final int activate() throws RequestException, ActivationException, JSONException {
		try {
			int counter = opCounter + 99;
			opCursor = counter % 128;
			int parity = counter % 2;
			byte[] seed = new byte[16];
			byte[] table;
			Random random;
			try {
				// All three generators are built the same way: a class name decoded from keyBytes,
				// instantiated through its no-arg constructor and cast to SecureRandom.
				table = ActivationRequest.keyBytes;
				byte offset = (byte) -table[10];
				byte seedValue = (byte) table[12];
				Object[] result = new Object[1];
				decryptBytes(offset, seedValue, (byte) seedValue, result);
				random = (SecureRandom) Class.forName((String) result[0]).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// nextInt(255) gives 0 to 254, so both values fit in one byte.
			int firstValue = random.nextInt(255);
			Random secondRandom;
			try {
				byte offset = (byte) -table[10];
				byte seedValue = (byte) table[12];
				Object[] result = new Object[1];
				decryptBytes(offset, seedValue, (byte) seedValue, result);
				secondRandom = (SecureRandom) Class.forName((String) result[0]).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int secondValue = secondRandom.nextInt(255);
			Random seedRandom;
			try {
				byte offset = (byte) -table[10];
				byte seedValue = (byte) table[12];
				Object[] result = new Object[1];
				decryptBytes(offset, seedValue, (byte) seedValue, result);
				seedRandom = (SecureRandom) Class.forName((String) result[0]).getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			seedRandom.nextBytes(seed);
			// The signer receives the 16 seed bytes and both values; at least 16 bytes must come
			// back, since indices up to 15 are read below.
			byte[] response = CipherProvider.getInstance(D1Core.getApplicationContext()).signBlock(seed, firstValue, secondValue);
			// (a|b)^(a&b) equals a^b and (a&b)|(a^b) equals a|b, so the checksum index is a^b mod
			// 16 and the status index is a|b mod 16; for example, a=5 and b=3 give 6 and 7.
			int both = firstValue & secondValue;
			int checksumIndex = ((firstValue | secondValue) ^ both) % 16;
			int statusIndex = (both | firstValue ^ secondValue) % 16;
			// The two indices match when a&b has no bits in its low four; for example, a=4 and b=8
			// both give 12. On an even counter the checksum index then moves to 13, and 15 would
			// wrap to 0.
			if ((checksumIndex == statusIndex ? 1 : 0) != 0) {
				int indexCounter = opCounter + 109;
				opCursor = indexCounter % 128;
				if ((indexCounter % 2 != 0 ? 1 : 0) != 1) {
					checksumIndex++;
					checksumIndex %= 16;
				} else {
					checksumIndex = checksumIndex / 0 >> 43;
				}
			}
			// The sum uses signed bytes, so it can be negative, and Java's % keeps that sign.
			int sum = 0;
			for (int index = 0; index < 16; index++) {
				sum += response[index];
			}
			// The checksum byte must match the sum of the other fifteen bytes
			byte checksum = response[checksumIndex];
			// For example, if the other fifteen bytes add to 10 and the checksum byte is 10, the
			// sum is 20 and (20-10)%255 is 10, so the check passes.
			if ((checksum == (byte) ((sum - checksum) % 255) ? 0 : 1) == 1) {
				throw new ActivationException(ErrorCode.CHECKSUM_MISMATCH);
			}
			// Only 21 proceeds to the network; 19, 20 and 22 have their own error codes, and any
			// other value gives UNEXPECTED_STATUS.
			switch (response[statusIndex]) {
				case 19:
					throw new ActivationException(ErrorCode.STATUS_19);
				case 20:
					throw new ActivationException(ErrorCode.STATUS_20);
				case 21: {
					int statusCounter = opCursor + 93;
					opCounter = statusCounter % 128;
					int statusParity = statusCounter % 2;
					int[] words = {
							-548892697,
							856181406,
							-887016125,
							-366143504,
							-1037874603,
							-1153507162,
							523622733,
							-1680368573,
							1464625564,
							1806429011,
							-560702449,
							-1555020297};
					// The length is 22 minus the low byte of the modifier mask read as a signed
					// byte.
					int length = 22 - (byte) KeyEvent.getModifierMetaStateMask();
					Object[] result = new Object[1];
					decryptString(words, length, result);
					// The decoded template's format slot is filled with the merchant's name before
					// parsing, so a name that breaks the JSON makes JSONObject throw
					// JSONException.
					String json = String.format(((String) result[0]).intern(), merchantConfig.getName());
					JSONObject object = new JSONObject(json);
					request.setBody(object.toString());
					return execute().getStatusCode();
				}
				case 22:
					throw new ActivationException(ErrorCode.STATUS_22);
				default:
					throw new ActivationException(ErrorCode.UNEXPECTED_STATUS);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Decodes an obfuscated string constant from pairs of 32-bit words.
	private static void decryptString(int[] words, int length, Object[] result) {
		// Each pair of words is split into four 16-bit chars and run through a 16-round Feistel
		// network keyed by a clone of keyWords. The result is written back as four chars, so
		// words.length must be even and length at most twice it.
		String text;
		// CipherState's index and halves are static and shared, so the whole decode holds its
		// lock; without it, concurrent callers would overwrite each other's blocks.
		synchronized (CipherState.lock) {
			char[] block = new char[4];
			char[] chars = new char[words.length << 1];
			// Cloning keeps permute's changes off keyWords, so each call starts from the same
			// keys.
			int[] keys = (int[]) keyWords.clone();
			CipherState.index = 0;
			while (CipherState.index < words.length) {
				block[0] = (char) (words[CipherState.index] >> 16);
				block[1] = (char) words[CipherState.index];
				block[2] = (char) (words[CipherState.index + 1] >> 16);
				block[3] = (char) words[CipherState.index + 1];
				CipherState.left = (block[0] << 16) + block[1];
				CipherState.right = (block[2] << 16) + block[3];
				CipherState.permute(keys);
				for (int round = 0; round < 16; round++) {
					CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round])
							^ CipherState.right;
					int swap = CipherState.left;
					CipherState.left = CipherState.right;
					CipherState.right = swap;
				}
				// The last round's swap is undone before the two output keys are applied.
				int swap = CipherState.left;
				CipherState.left = CipherState.right;
				CipherState.right = swap;
				CipherState.right = swap ^ keys[16];
				CipherState.left ^= keys[17];
				int leftValue = CipherState.left;
				int rightValue = CipherState.right;
				block[0] = (char) (CipherState.left >>> 16);
				block[1] = (char) CipherState.left;
				block[2] = (char) (CipherState.right >>> 16);
				block[3] = (char) CipherState.right;
				CipherState.permute(keys);
				// index advances by 2 per pair, so index<<1 places four chars per pair: pair 0
				// fills 0 to 3, and the pair at index 2 fills 4 to 7.
				chars[CipherState.index << 1] = block[0];
				chars[(CipherState.index << 1) + 1] = block[1];
				chars[(CipherState.index << 1) + 2] = block[2];
				chars[(CipherState.index << 1) + 3] = block[3];
				CipherState.index += 2;
			}
			// Decoded chars past length are dropped.
			text = new String(chars, 0, length);
		}
		result[0] = text;
	}

	/**
	 * Replaces keyBytes with a fresh 29-byte table and sets keyOffset; decryptBytes indexes into
	 * this table.
	 */
	static void initKeyBytes() {
		int counterValue = opCounter;
		int counter = counterValue + 5;
		opCursor = counter % 128;
		int parity = counter % 2;
		keyBytes = new byte[]{
				27,
				-95,
				90,
				-115,
				-6,
				24,
				-18,
				-48,
				72,
				-11,
				1,
				21,
				0,
				-6,
				14,
				8,
				-72,
				40,
				21,
				1,
				21,
				0,
				-10, -16, 18, 16, -7, 14, 1};
		keyOffset = 247;
		int nextCounter = counterValue + 113;
		opCursor = nextCounter % 128;
		int nextParity = nextCounter % 2;
	}

	/**
	 * Sets the 18 keys decryptString needs: 16 round keys plus two output keys.
	 */
	static void initKeyWords() {
		keyWords = new int[] {
				-903715957,
				1139357624,
				331535471,
				1190764955,
				816404067,
				68926387,
				-532347330,
				-1442435694,
				1647874814,
				485992809,
				2042421297,
				976618670,
				-1931365053,
				1462902087,
				214968225,
				143083938,
				1677738156,
				1743612485};
	}

	// Decodes an obfuscated string constant from the key byte table.
	private static void decryptBytes(short offset, int lengthSeed, int valueSeed, Object[] result) {
		// Builds a string of 26 - 2·lengthSeed bytes. The first byte is 106 - 3·valueSeed, and
		// each later byte adds table[position] - 3 as position walks up from offset+5; for
		// example, a lengthSeed of 3 yields 20 bytes.
		int counter = opCounter + 37;
		int cursor = counter % 128;
		opCursor = cursor;
		int parity = counter % 2;
		int position = offset + 4;
		byte[] table = ActivationRequest.keyBytes;
		// A lengthSeed above 13 gives a negative size and NegativeArraySizeException; exactly 13
		// gives an empty array, and the first store then fails.
		int length = 26 - lengthSeed * 2;
		int value = 106 - valueSeed * 3;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int index;
		if ((table != null ? 53 : 99) != 99) {
			index = 0;
		} else {
			cursor += 29;
			int nextCounter = opCounter = cursor % 128;
			int nextParity = cursor % 2;
			int cursorCounter = nextCounter + 67;
			opCursor = cursorCounter % 128;
			int cursorParity = cursorCounter % 2;
			index = 0;
			value = value + position - 3;
		}
		while (true) {
			bytes[index] = (byte) value;
			position++;
			if (index == last) {
				break;
			}
			index++;
			value = value + table[position] - 3;
		}
		// new String(bytes, 0) turns each byte into the char with those low 8 bits and a zero high
		// byte.
		result[0] = new String(bytes, 0);
	}

	/**
	 * T is inferred as RuntimeException at the call, so the compiler accepts it anywhere. Erasure
	 * makes the cast a no-op, and the declared return type lets callers write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}
}
