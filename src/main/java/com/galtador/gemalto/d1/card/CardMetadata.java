/*
 * Describes an existing card by its scheme, the last four PAN digits, expiry date, state, state
 * reason and ongoing operation, and can fetch the card's visual assets. The descriptive fields are
 * set only by the constructors and read through getters. The CardDetailsSource is attached later
 * through setInternalCardMetaData. getAssetList needs that setter to have run first: it asks the
 * source to fetch setting groups, then converts each group and its items into CardAsset and
 * AssetContent objects for the caller's callback. On failure it logs the error with the card id
 * and passes a wrapped error on.
 */
package com.galtador.gemalto.d1.card;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.cardservice.OngoingOperation;
import com.galtador.gemalto.d1.card.cardservice.StateReason;
import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.securelog.SecureLogLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.sdk.secure.decode.CardStringDecoder;
import util.wallet.sdk.card.CardTaskHelper;
import util.sdk.core.logging.SecureLogger;
import util.payment.provisioning.CardDetailsSource;
import util.sdk.secure.model.SettingGroup;
import util.sdk.secure.validation.CallbackChecker;

/**
 * A data object used to describe an existing card.
 */
public final class CardMetadata {

    /**
     * scheme and last4Pan are final and set by every constructor. The remaining fields stay null
     * when a shorter constructor is used.
     */
    private final Scheme scheme;
    private final String last4Pan;
    private String expiryDate;
    private State state;
    private OngoingOperation ongoingOperation;
    private StateReason stateReason;
    /**
     * No constructor sets this field. getAssetList dereferences it, so it stays null until
     * setInternalCardMetaData runs.
     */
    private CardDetailsSource internalCardMetaData;

    /**
     * Creates a new {@link CardMetadata} data object.
     *
     * @param scheme           the scheme of the card.
     * @param last4Pan         the last 4 digits of the card number.
     * @param expiryDate       the expiry date of the card.
     * @param state            the state of the card.
     * @param stateReason      a reason explaining the {@link State} of the card.
     * @param ongoingOperation the ongoing operation on the card.
     */
    public CardMetadata(Scheme scheme, String last4Pan, String expiryDate, State state,
                        StateReason stateReason, OngoingOperation ongoingOperation) {
        this.scheme = scheme;
        this.last4Pan = last4Pan;
        this.expiryDate = expiryDate;
        this.state = state;
        this.stateReason = stateReason;
        this.ongoingOperation = ongoingOperation;
    }

    /**
     * Creates a new {@link CardMetadata} data object.
     *
     * @param scheme     the scheme of the card.
     * @param last4Pan   the last 4 digits of the card number.
     * @param expiryDate the expiry date of the card.
     * @param state      the state of the card.
     */
    public CardMetadata(Scheme scheme, String last4Pan, String expiryDate, State state) {
        // State reason and ongoing operation are left null here, so their getters return null for
        // cards built this way.
        this.scheme = scheme;
        this.last4Pan = last4Pan;
        this.expiryDate = expiryDate;
        this.state = state;
    }

    /**
     * Creates a new {@link CardMetadata} data object.
     *
     * @param scheme   the scheme of the card.
     * @param last4Pan the last 4 digits of the card number.
     */
    public CardMetadata(Scheme scheme, String last4Pan) {
        // Only the two final fields are assigned, so expiry date, state, reason and ongoing
        // operation all read back as null.
        this.scheme = scheme;
        this.last4Pan = last4Pan;
    }

    /**
     * Returns the scheme of the card.
     */
    public final Scheme getScheme() {
        return scheme;
    }

    /**
     * Returns the last 4 digits of the card number.
     */
    public final String getLast4Pan() {
        return last4Pan;
    }



    /**
     * Returns the expiry date of the card.
     */
    public final String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the state of the card.
     */
    public final State getState() {
        return state;
    }

    /**
     * Returns the ongoing operation on the card.
     */
    public final OngoingOperation getOngoingOperation() {
        return ongoingOperation;
    }

    /**
     * Returns the reason of the card {@link State}.
     */
    public final StateReason getStateReason() {
        return stateReason;
    }

    /**
     * Replaces any earlier source. The callbacks in getAssetList read this field when they run,
     * not when getAssetList is called, so a later call here changes which card id they log.
     */
    public final void setInternalCardMetaData(CardDetailsSource metaData) {
        internalCardMetaData = metaData;
    }


    /**
     * Returns as soon as fetchAssetList returns. Results reach the caller only through the
     * callback, via the anonymous D1CCallback below.
     */
    public final void getAssetList(final D1Task.Callback<List<CardAsset>> callback) {
        // Whatever CallbackChecker enforces is applied before the fetch starts, so a rejected
        // callback never triggers a fetch.
        CallbackChecker.check(callback);

        D1CCallback<List<SettingGroup>> D1CCallback =
                new D1CCallback<List<SettingGroup>>() {
                    // These counters are static to the anonymous class, so every callback created
                    // by any CardMetadata shares them and keeps them in the range 0 to 127.
                    private static int stepCounter;
                    public static long decodeKey = -4349055817077177473L;
                    private static int clientCounter = 1;
                    // Source table for decode. It holds 24 characters that are sliced by offset
                    // and length, so every offset plus length passed to decode must stay within
                    // 24.
                    public static char[] encodedChars = {'d', '\uc34e', '\u86aa', '\u4a1c', '\u0d8f', '\ud110', 'R',
                            '\uc33b', '\u86a9', '\u4a50', '\u0dce', '\ud149', '\u94d5', '\u5849', '\u1bc2', 'R',
                            '\uc33b', '\u86a9', '\u4a50', '\u0dce', '\ud149', '\u94d5', '\u5aa2', '\u9390'};

                    @Override
                    public void onSuccess(List<SettingGroup> tokenIconResponse) {
                        int next = stepCounter + 33;
                        clientCounter = next % 128;

                        Object[] tagHolder = new Object[1];
                        decode(TextUtils.getOffsetAfter("", 0), 6 - (android.os.Process.myTid() >> 22),
                                (char) ExpandableListView.getPackedPositionType(0L), tagHolder);
                        // Each decoded piece is interned, so identical decoded text always yields
                        // the same shared String instance.
                        String tag = ((String) tagHolder[0]).intern();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] firstHolder = new Object[1];
                        decode(6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                9 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                (char) Drawable.resolveOpacity(0, 0), firstHolder);
                        // The warning is written before any conversion, and it reads the card id
                        // from internalCardMetaData at callback time.
                        SecureLogger.log(SecureLogLevel.WARN, tag, ((String) firstHolder[0]).intern() +
                                SecureLogger.encodeBytes(internalCardMetaData.getCardId()));

                        // An empty response produces an empty list, which is still delivered
                        // through callback.onSuccess.
                        List<CardAsset> assetList = new ArrayList<>();
                        for (SettingGroup tokenIcon : tokenIconResponse) {
                            // Types are matched through their string form. A group whose type
                            // makes fromString yield null is skipped below, but its items are
                            // still converted first.
                            CardAsset.AssetType assetType = CardAsset.AssetType.fromString(
                                    tokenIcon.getType().toString());
                            List<AssetContent> contentList = new ArrayList<>();
                            int loopStep = clientCounter + 117;
                            stepCounter = loopStep % 128;

                            for (SettingGroup.SettingItem assetContent : tokenIcon.getContents()) {


                                // Objects.requireNonNull throws NullPointerException if fromString
                                // yields null for a MIME type. That ends the whole conversion, and
                                // callback.onSuccess is never reached.
                                AssetContent.MimeType mimeType =
                                        AssetContent.MimeType.fromString(
                                                assetContent.getMimeType().toString());
                                AssetContent content =
                                        new AssetContent(
                                                Objects.requireNonNull(mimeType), assetContent.getData(),

                                                assetContent.getWidth(), assetContent.getHeight()
                                        );
                                contentList.add(content);

                            }

                            // Groups with no type are dropped, so the delivered list can be
                            // shorter than tokenIconResponse.
                            if (assetType != null) {
                                CardAsset cardAsset = new CardAsset(assetType, contentList);
                                assetList.add(cardAsset);
                                int addStep = stepCounter + 103;
                                clientCounter = addStep % 128;

                            }
                        }
                        // Called only after every group is converted. The caller receives a newly
                        // built ArrayList.
                        callback.onSuccess(assetList);

                        int after = clientCounter + 37;
                        stepCounter = after % 128;
                    }

                    @Override
                    public void onError(D1CException error) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Object[] tagHolder = new Object[1];
                        decode(ViewConfiguration.getTouchSlop() >> 8, 5 - ExpandableListView.getPackedPositionChild(0L),
                                (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1), tagHolder);
                        String tag = ((String) tagHolder[0]).intern();
                        // The error log message is built from three decoded prefixes, placed
                        // before the core error code, the exception message and the encoded card
                        // id, under a decoded tag.
                        StringBuilder message = new StringBuilder();

                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Object[] firstHolder = new Object[1];
                        decode((android.os.Process.myPid() >> 22) + 15, 7 - View.resolveSizeAndState(0, 0, 0),
                                (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), firstHolder);
                        message.append(((String) firstHolder[0]).intern())
                                .append(error.getCoreErrorCode().getCode());

                        Object[] secondHolder = new Object[1];
                        decode(22 - KeyEvent.getDeadChar(0, 0), 1 - View.getDefaultSize(0, 0),
                                (char) (TextUtils.getCapsMode("", 0, 0) + 23181), secondHolder);
                        message.append(((String) secondHolder[0]).intern()).append(error.getMessage());

                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] thirdHolder = new Object[1];
                        decode(24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), Color.blue(0) + 1,
                                (char) (View.getDefaultSize(0, 0) + 37802), thirdHolder);
                        message.append(((String) thirdHolder[0]).intern())
                                .append(SecureLogger.encodeBytes(internalCardMetaData.getCardId()));

                        SecureLogger.log(SecureLogLevel.ERROR, tag, message.toString());

                        // The caller never receives the D1CException itself, only what
                        // CardTaskHelper.wrapError returns for it.
                        callback.onError(CardTaskHelper.wrapError(error));

                        int after = clientCounter + 109;
                        stepCounter = after % 128;
                        if (after % 2 != 0) {
                            int failure = 0 / 0;
                        }
                    }

                    /**
                     * Decodes {@code length} obfuscated characters starting at {@code offset}
                     * and stores the result in {@code result[0]}.
                     */
                    private static void decode(int offset, int length, char mask, Object[] result) {
                        // Works like the decoder in PaymentResultCallback, but it reads a slice of
                        // encodedChars and XORs with a mask char instead of a per-call key. For
                        // example, offset 6 and length 3 read encodedChars[6], [7] and [8]. The
                        // lock guards the static index shared through CardStringDecoder.
                        String decoded;
                        synchronized (CardStringDecoder.lock) {
                            char[] output = new char[length];
                            CardStringDecoder.index = 0;
                            while (CardStringDecoder.index < length) {
                                // index times decodeKey is a long, and the char cast keeps only
                                // the low 16 bits of the XOR result.
                                output[CardStringDecoder.index] = (char) (int) (encodedChars[CardStringDecoder.index + offset]
                                        ^ CardStringDecoder.index * decodeKey ^ mask);
                                CardStringDecoder.index++;
                            }
                            decoded = new String(output);
                        }
                        result[0] = decoded;
                    }
                };

        // Throws NullPointerException if setInternalCardMetaData has not been called, because no
        // constructor assigns this field.
        internalCardMetaData.fetchAssetList(D1CCallback);


    }

}
