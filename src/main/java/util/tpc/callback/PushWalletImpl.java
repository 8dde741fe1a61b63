/*
 * Implements the push-wallet interface. Each asynchronous operation checks its arguments and that
 * CardTaskHelper is ready, confirms that a push-provisioning object exists for the requested pay
 * type, and then queues the real work to ProvisionCallbacks or CardTaskHelper on the
 * AsyncCallbacks executor with a main-thread-wrapped callback. The two wallet methods without
 * parameters instead resolve the provisioning object and call it synchronously. Error messages are
 * built at run time by decodeString from the static tables. Most methods also advance the static
 * counters sequence and callCounter.
 */
package util.tpc.callback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardDigitizationState;
import com.galtador.gemalto.d1.card.D1PushWallet;
import com.galtador.gemalto.d1.card.OEMPayType;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.provisioning.PushProvisioning;

import util.sdk.core.task.AsyncCallbacks;
import util.wallet.sdk.card.CardTaskHelper;
import util.crypto.CipherSettings;
import util.text.codec.AsyncHelper;

public final class PushWalletImpl implements D1PushWallet {
	/**
	 * Added to minMaxIndexSaltValue in decodeString to form the first character of each decoded
	 * string.
	 */
	public static int baseSalt = 9725440;
	public static short[] shortData;
	/**
	 * Added to bOffset in decodeString; for example, a bOffset of -69 gives -1, which makes the
	 * length come from the table.
	 */
	public static int baseOffset = 68;
	/**
	 * Encoded table read by decodeString at index dataOffset plus position; when it is null,
	 * shortData is read instead.
	 */
	public static byte[] byteData = {-32, -122, 41, 42, 43, 38, -23, -128, 43, -33, 122, 46, 55, 39, -32, -127, 36,
			-27, -128, 33, 61, 31, 54, 34, 63, 29, 61, -34, 114, 47, 59, 37, 58, 42, 34, 27, -33, 86, -24, -2, -106, 86,
			-30, 90, -33, -28, 89, -100, -115, -26, 90, 78, -80, -108, 82, 80, -30, -77, -128, -9, 78, -81, 44, -25, 81,
			8, -106, 86, 88, 90, -12, -11, 78, -3, 59, 77, -107, -113, 2, -110, 5, -116, -111, 0, 69, 77, -106, -10,
			-112, -117, -16, -44, -111, 79, -111, -107, -113, 2, -110, 5, -116, -111, 0, 69, 86, -5, 4, 5, 70, 96, 7, 3,
			66, 95, -10, -117, 60, 77, -117, -103, -13, -105, 6, 63, 77, -107, 5, -32};
	/**
	 * Added to the large negative sPosition values passed in, bringing them back to small table
	 * indexes; for example, an sPosition of -891969605 plus 891969641 gives index 36.
	 */
	public static int dataOffset = 891969641;
	// Counters driving the opaque branch checks
	private static int sequence = 1;
	private static int callCounter;

	/**
	 * Fetched when the instance is created; getPushProvisioning treats a null manager as an error.
	 */
	private TPCManager tpcManager = TPCManager.getInstance();
	ProvisionCallbacks callbacks;
	/**
	 * Used for the readiness check and for activating a card that has no pay type.
	 */
	CardTaskHelper cardTaskHelper;

	public PushWalletImpl(ProvisionCallbacks callbacks, CardTaskHelper cardTaskHelper) {
		this.callbacks = callbacks;
		this.cardTaskHelper = cardTaskHelper;
	}

	// Decodes an obfuscated string from the encoded tables into internalStringHolder[0]
	private static void decodeString(short bValue, byte lengthCharIndex, int sPosition, int minMaxIndexSaltValue, int bOffset, Object[] internalStringHolder) {
		String decoded;
		// The working state (settingB, currentChar, previousChar, position) lives in static fields
		// of CipherSettings, so decoding holds its lock to stop concurrent decodes from
		// overwriting each other.
		synchronized (CipherSettings.lock) {
			StringBuilder decodedString = new StringBuilder();
			int b0 = PushWalletImpl.baseOffset;
			int baseOffsetLengthIndex = bOffset + b0;
			int lengthFromTable;
			// A combined offset of exactly -1 means the length is stored in the table; any other
			// value is used directly as the length.
			if (baseOffsetLengthIndex == -1) {
				lengthFromTable = 1;
			} else {
				lengthFromTable = 0;
			}
			if (lengthFromTable != 0) {
				byte[] data = PushWalletImpl.byteData;
				if (data != null) {
					// The length is the table entry at dataOffset + sPosition plus baseOffset,
					// narrowed to byte (or short for the short table).
					baseOffsetLengthIndex = (byte) (data[PushWalletImpl.dataOffset + sPosition] + b0);
				} else {
					baseOffsetLengthIndex = (short) (PushWalletImpl.shortData[PushWalletImpl.dataOffset + sPosition] + b0);
				}
			}
			// A length of zero or less leaves the builder empty, so an empty string is returned.
			if (baseOffsetLengthIndex > 0) {
				// Reading starts at the far end and moves backward. When the length comes from the
				// table, one is added so that the last read stops just after the length entry
				// instead of reading it.
				CipherSettings.settingB = sPosition + baseOffsetLengthIndex - 2 + PushWalletImpl.dataOffset + (lengthFromTable != 0 ? 1 : 0);
				// The first character is not read from the table; it is minMaxIndexSaltValue +
				// baseSalt.
				CipherSettings.currentChar = (char) (minMaxIndexSaltValue + PushWalletImpl.baseSalt);
				decodedString.append(CipherSettings.currentChar);
				CipherSettings.previousChar = CipherSettings.currentChar;
				CipherSettings.position = 1;
				while (CipherSettings.position < baseOffsetLengthIndex) {
					byte[] data = PushWalletImpl.byteData;
					if (data != null) {
						byte loopByteData = data[CipherSettings.settingB--];
						// Each later character is the previous character plus the table value
						// added to bValue, narrowed, then XORed with lengthCharIndex, so every
						// character depends on the one before it.
						CipherSettings.currentChar = (char) (CipherSettings.previousChar + ((byte) (loopByteData + bValue) ^ lengthCharIndex));
					} else {
						short loopShortData = PushWalletImpl.shortData[CipherSettings.settingB--];
						CipherSettings.currentChar = (char) (CipherSettings.previousChar + ((short) (loopShortData + bValue) ^ lengthCharIndex));
					}
					decodedString.append(CipherSettings.currentChar);
					CipherSettings.previousChar = CipherSettings.currentChar;
					CipherSettings.position++;
				}
			}
			decoded = decodedString.toString();
		}
		// The result is returned through the one-element array.
		internalStringHolder[0] = decoded;
	}

	@Override
	public final void activateSamsungPay() throws D1Exception {
		int step = callCounter + 35;
		// The modulo keeps sequence in 0 to 127.
		sequence = step % 128;
		int parity = step % 2;
		// Resolution and activation both run synchronously on the caller's thread, and a
		// resolution failure propagates as D1Exception.
		getPushProvisioning(OEMPayType.SAMSUNG_PAY).activateSamsungPay();
		int exitStep = sequence + 71;
		callCounter = exitStep % 128;
		if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
			return;
		}
		int trap = 67 / 0;
	}

	@Override
	public final void updateSamsungPay() throws D1Exception {
		int step = callCounter + 11;
		sequence = step % 128;
		// Both branches make the same synchronous update call on the resolved provisioning object.
		if ((step % 2 == 0 ? 97 : 39) != 97) {
			getPushProvisioning(OEMPayType.SAMSUNG_PAY).updateSamsungPay();
		} else {
			getPushProvisioning(OEMPayType.SAMSUNG_PAY).updateSamsungPay();
			int trap = 32 / 0;
		}
	}

	@Override
	public final void getCardDigitizationState(final String cardId, final OEMPayType payType,
			final D1Task.Callback<CardDigitizationState> callback) {
		int step = sequence + 7;
		callCounter = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			AsyncHelper.requireNonEmpty(cardId, callback);
			// Readiness is checked before resolution and queuing, so a helper that isn't ready
			// fails on the caller's thread.
			assertCoreWrapper();
		} else {
			Object[] arguments = new Object[3];
			arguments[1] = cardId;
			arguments[1] = callback;
			AsyncHelper.requireNonEmpty(arguments);
			assertCoreWrapper();
		}
		try {
			// Called only to confirm a provisioning object exists, and the result is discarded. A
			// D1Exception goes to callback.onError and nothing is queued, but a null payType or
			// manager raises IllegalArgumentException to the caller.
			getPushProvisioning(payType);
		} catch (D1Exception e) {
			callback.onError(e);
			return;
		}
		AsyncCallbacks.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				// The delegate gets the main-thread wrapper, not the caller's callback itself.
				PushWalletImpl.this.callbacks.getCardDigitizationState(cardId, payType,
						AsyncCallbacks.wrapForMainThread(callback));
			}
		});
		int exitStep = callCounter + 103;
		sequence = exitStep % 128;
		if ((exitStep % 2 == 0 ? 0 : 1) != 1) {
			int trap = 55 / 0;
		}
	}

	@Override
	public final void addDigitalCardToOEM(final String cardId, final OEMPayType payType,
			final Activity activity, final D1Task.Callback<Object> callback) {
		int step = callCounter + 49;
		sequence = step % 128;
		if ((step % 2 == 0 ? 1 : 0) != 1) {
			AsyncHelper.requireNonEmpty(cardId, callback);
			assertCoreWrapper();
		} else {
			Object[] arguments = new Object[4];
			arguments[0] = cardId;
			arguments[0] = callback;
			AsyncHelper.requireNonEmpty(arguments);
			assertCoreWrapper();
		}
		try {
			// As in getCardDigitizationState, resolution only checks availability. activity is
			// passed straight to the delegate and is not among the checked values.
			getPushProvisioning(payType);
		} catch (D1Exception e) {
			callback.onError(e);
			return;
		}
		AsyncCallbacks.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				PushWalletImpl.this.callbacks.addDigitalCardToOEM(cardId, payType, activity,
						AsyncCallbacks.wrapForMainThread(callback));
			}
		});
	}

	@Override
	public final void activateDigitalCard(final String cardId, final OEMPayType payType,
			final D1Task.Callback<Void> callback) {
		int step = callCounter + 105;
		sequence = step % 128;
		int parity = step % 2;
		// Unlike the two methods above, payType is among the checked values here.
		AsyncHelper.requireNonEmpty(cardId, callback, payType);
		assertCoreWrapper();
		try {
			getPushProvisioning(payType);
		} catch (D1Exception e) {
			callback.onError(e);
			return;
		}
		AsyncCallbacks.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				PushWalletImpl.this.callbacks.activateDigitalCard(cardId, payType,
						AsyncCallbacks.wrapForMainThread(callback));
			}
		});
		int exitStep = callCounter + 87;
		sequence = exitStep % 128;
		if ((exitStep % 2 == 0 ? 59 : 74) == 59) {
			((PushWalletImpl) null).superHashCode();
			throw null;
		}
	}

	@Override
	public final void activateDigitalCard(final String cardId, final D1Task.Callback<Void> callback) {
		AsyncHelper.requireNonEmpty(cardId, callback);
		assertCoreWrapper();
		// With no pay type there is nothing to resolve, so the work goes to CardTaskHelper instead
		// of ProvisionCallbacks.
		AsyncCallbacks.getExecutor().execute(new Runnable() {
			@Override
			public final void run() {
				PushWalletImpl.this.cardTaskHelper.activateDigitalCard(cardId,
						AsyncCallbacks.wrapForMainThread(callback));
			}
		});
		int exitStep = callCounter + 11;
		sequence = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	private PushProvisioning getPushProvisioning(OEMPayType payType) throws D1Exception {
		int step = sequence + 105;
		callCounter = step % 128;
		int parity = step % 2;
		TPCManager tpcManager = this.tpcManager;
		// A null manager or null payType skips to the end of the method, which throws
		// IllegalArgumentException.
		if ((tpcManager != null ? 1 : 0) == 1 && payType != null) {
			PushProvisioning pushProvisioning;
			try {
				// The D1 pay type is first converted to the provisioning type the manager expects.
				pushProvisioning = tpcManager.getPushProvisioning(ProvisionCallbacks.toProvisioningType(payType));
			} catch (TPCSDKException e) {
				// An SDK exception is rethrown as a D1Exception with ERROR_CARD, wrapping a plain
				// Exception whose message is decoded from the table.
				float complexToFloat = TypedValue.complexToFloat(0);
				short bValue = (short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 100);
				byte lengthCharIndex = (byte) (67 - (ViewConfiguration.getWindowTouchSlop() >> 8));
				int sPosition = ImageFormat.getBitsPerPixel(0) - 891969604;
				int minMaxIndexSaltValue = (ViewConfiguration.getTapTimeout() >> 16) - 9725353;
				int bOffset = TextUtils.indexOf("", '0') - 68;

				Object[] internalStringHolder = new Object[1];
				decodeString(bValue, lengthCharIndex, sPosition, minMaxIndexSaltValue, bOffset, internalStringHolder);
				String description = ((String) internalStringHolder[0]).intern();
				Exception exception = new Exception(description);

				throw new D1Exception(D1Exception.ErrorCode.ERROR_CARD, exception);
			}
			int checkStep = callCounter + 59;
			sequence = checkStep % 128;
			int checkParity = checkStep % 2;
			// A null lookup result is also an error: it is thrown as a D1Exception with
			// ERROR_CARD, with its own decoded message.
			if (pushProvisioning != null) {
				return pushProvisioning;
			}
			short bValue = (short) (100 - TextUtils.getOffsetAfter("", 0));
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			byte lengthCharIndex = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 66);
			int sPosition = -891969605 - View.resolveSizeAndState(0, 0, 0);
			int minMaxIndexSaltValue = -9725353 - View.MeasureSpec.makeMeasureSpec(0, 0);
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int bOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 69;
			Object[] internalStringHolder = new Object[1];
			decodeString(bValue, lengthCharIndex, sPosition, minMaxIndexSaltValue, bOffset, internalStringHolder);
			String description = ((String) internalStringHolder[0]).intern();

			Exception exception = new Exception(description);
			throw new D1Exception(D1Exception.ErrorCode.ERROR_CARD, exception);
		}
		short bValue = (short) (81 - Drawable.resolveOpacity(0, 0));
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		byte lengthCharIndex = (byte) (128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
		int sPosition = -891969642 - TextUtils.indexOf("", '0');
		int minMaxIndexSaltValue = Color.rgb(0, 0, 0) + 7051858;
		int bOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 69;

		Object[] internalStringHolder = new Object[1];
		decodeString(bValue, lengthCharIndex, sPosition, minMaxIndexSaltValue, bOffset, internalStringHolder);
		String description = ((String) internalStringHolder[0]).intern();
		// This exception is unchecked, so the D1Exception catch blocks in the public methods don't
		// stop it, and it reaches their callers.
		throw new IllegalArgumentException(description);
	}

	// Throws IllegalStateException unless the card task helper is ready
	private void assertCoreWrapper() {
		int step = callCounter + 87;
		sequence = step % 128;
		int parity = step % 2;
		// The failure exception is unchecked and caught nowhere in this class, so it reaches the
		// public method's caller before any work is queued.
		if (cardTaskHelper.isReady()) {
			int exitStep = sequence + 71;
			callCounter = exitStep % 128;
			int exitParity = exitStep % 2;
			return;
		}

		short bValue = (short) (53 - (ViewConfiguration.getJumpTapTimeout() >> 16));
		byte lengthCharIndex = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57);
		int sPosition = -891969570 + (KeyEvent.getMaxKeyCode() >> 16);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int minMaxIndexSaltValue = -9725372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		int bOffset = -69 - (ViewConfiguration.getScrollDefaultDelay() >> 16);

		Object[] internalStringHolder = new Object[1];
		decodeString(bValue, lengthCharIndex, sPosition, minMaxIndexSaltValue, bOffset, internalStringHolder);
		String exceptionMessage = ((String) internalStringHolder[0]).intern();
		throw new IllegalStateException(exceptionMessage);
	}

	/**
	 * Returns the hash code inherited from Object.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
