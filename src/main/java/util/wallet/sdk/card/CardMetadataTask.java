/*
 * Turns a CardRecord2 produced by the base task into a CardMetadata and delivers it to a second
 * callback, logging each outcome first. Scheme, state, state reason and ongoing operation cross
 * between the two models by name: each is turned into a string and parsed back with the target
 * type's fromString. The raw record is attached to the result. Errors are logged with code,
 * message and encoded text, then wrapped by CardTaskHelper.wrapError. Log labels are rebuilt by
 * decode through BitPermuter under its shared static lock.
 */
package util.wallet.sdk.card;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardMetadata;
import com.galtador.gemalto.d1.card.Scheme;
import com.galtador.gemalto.d1.card.State;
import com.galtador.gemalto.d1.card.cardservice.OngoingOperation;
import com.galtador.gemalto.d1.card.cardservice.StateReason;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import util.crypto.BitPermuter;
import util.sdk.core.logging.SecureLogger;
import util.payment.provisioning.CardRecord2;

final class CardMetadataTask extends CardTaskHelper.BaseCallbackTask {
    private static int branchCounter;
    private static int branchState = 1;
    /**
     * This class's own seed for decode, so equal seeds passed here and in other classes still give
     * different labels.
     */
    public static long decodeKey = -6482078444640432952L;

    /**
     * callback drives the base task, callback2 receives the CardMetadata or wrapped error, and str
     * is the identifier logged in encoded form.
     */
    CardMetadataTask(CardTaskHelper clazz, D1Task.Callback callback, String str, D1Task.Callback callback2) {
        super(callback);
        this.outer = clazz;
        this.text = str;
        this.resultCallback = callback2;
    }

    @Override
    protected final void handleResult(Object obj) {
        int next = branchCounter + 51;
        branchState = next % 128;
        int marker = next % 2 == 0 ? 54 : 76;
        // The cast expects a CardRecord2; any other result type throws ClassCastException before
        // the callback is told anything.
        buildMetadata((CardRecord2) obj);
        if (marker != 76) {
            ((CardMetadataTask) null).superHashCode();
            throw null;
        }
        int next2 = branchState + 33;
        branchCounter = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 1) {
            int unreachable = 18 / 0;
        }
    }

    private void buildMetadata(CardRecord2 cardRecord2) {
        SecureLogLevel level = SecureLogLevel.WARN;
        int zero = 0;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so this
        // seed is 0.
        int tagSeed = Color.rgb(0, 0, 0) + 16777216;
        Object[] tagResult = new Object[1];
        decode("", tagSeed, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int prefixSeed = KeyEvent.getDeadChar(0, 0);
        Object[] prefixResult = new Object[1];
        decode("", prefixSeed, prefixResult);
        SecureLogger.log(level, tag, builder.append(((String) prefixResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        // Each of the four state-like fields goes through toString then fromString, so the
        // conversion holds only while constant names agree between the two models. A null field
        // throws NullPointerException at toString. The last four PAN digits and the expiry date
        // pass through unchanged.
        CardMetadata cardMetadata = new CardMetadata(Scheme.fromString(cardRecord2.getScheme().toString()),
                cardRecord2.getLast4Pan(), cardRecord2.getExpiryDate(), State.fromString(cardRecord2.getState().toString()),
                StateReason.fromString(cardRecord2.getStateReason().toString()),
                OngoingOperation.fromString(cardRecord2.getOngoingOperation().toString()));
        // The original record travels inside the result, so code holding the CardMetadata can
        // still reach fields its constructor does not take.
        cardMetadata.setInternalCardMetaData(cardRecord2);
        this.resultCallback.onSuccess(cardMetadata);
        int next = branchCounter + 99;
        branchState = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
    }

    /**
     * Failure path: code, message and encoded text are logged at ERROR, then the caller gets the
     * exception from CardTaskHelper.wrapError.
     */
    @Override
    public final void onError(D1CException d1CException) {
        SecureLogLevel level = SecureLogLevel.ERROR;
        int tagSeed = TextUtils.indexOf("", "", 0, 0);
        Object[] tagResult = new Object[1];
        decode("", tagSeed, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        int codeSeed = ViewConfiguration.getFadingEdgeLength() >> 16;
        Object[] codeResult = new Object[1];
        decode("", codeSeed, codeResult);
        StringBuilder withCode = builder.append(((String) codeResult[0]).intern()).append(d1CException.getCoreErrorCode().getCode());
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so this seed is 0.
        int messageSeed = TextUtils.indexOf("", '0', 0) + 1;
        Object[] messageResult = new Object[1];
        decode("", messageSeed, messageResult);
        StringBuilder withMessage = withCode.append(((String) messageResult[0]).intern()).append(d1CException.getMessage());
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and the seed is 1 - 1 = 0.
        int textSeed = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] textResult = new Object[1];
        decode("", textSeed, textResult);
        SecureLogger.log(level, tag,
                withMessage.append(((String) textResult[0]).intern()).append(SecureLogger.encodeBytes(this.text)).toString());
        this.resultCallback.onError(CardTaskHelper.wrapError(d1CException));
        int next = branchCounter + 63;
        branchState = next % 128;
        int parity = next % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(String encoded, int seed, Object[] result) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The same BitPermuter lock and static counters serve CardDetailsTask and
        // LogEnrollCallback, so the three classes' decodes run one at a time.
        synchronized (BitPermuter.lock) {
            char[] permuted = BitPermuter.permute(decodeKey, chars, seed);
            BitPermuter.position = 4;
            while (BitPermuter.position < permuted.length) {
                BitPermuter.permuteCountB = BitPermuter.position - 4;
                // Chars from index 4 on are XORed with one of the first four chars, picked by
                // position % 4, and with (position - 4) * decodeKey cut to 16 bits.
                permuted[BitPermuter.position] = (char) (int) (permuted[BitPermuter.position] ^ permuted[BitPermuter.position % 4]
                        ^ BitPermuter.permuteCountB * decodeKey);
                BitPermuter.position++;
            }
            // The four leading key chars are cut off, so the string is four chars shorter than the
            // permuted array.
            decoded = new String(permuted, 4, permuted.length - 4);
        }
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Receives the final CardMetadata or the wrapped error.
     */
    final D1Task.Callback resultCallback;
    final String text;
    final CardTaskHelper outer;
}
