/*
 * Exposes the SDK's public entry points: a Builder collects the context, service URLs, issuer ID
 * and RSA key parts, and build() creates a task holding a CardTaskHelper (coreWrapper) and a
 * ProvisionCallbacks (tpcWrapper), which nearly every method delegates to. configure() hands each
 * D1Params to a per-type handler on a background executor and joins them with a CountDownLatch
 * before reporting one result; push-token and notification calls use the same fan-out-and-wait
 * pattern. Card operations check their arguments on the caller's thread, often assert readiness,
 * and pass callbacks rewrapped with AsyncCallbacks.wrapForMainThread. Two static counters are read
 * and rewritten by most methods and their parity picks some branches. Three lock-guarded decoders
 * rebuild string constants at run time.
 */
package com.galtador.gemalto.d1;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.card.CardAction;
import com.galtador.gemalto.d1.card.CardActivationMethod;
import com.galtador.gemalto.d1.card.CardDataChangedListener;
import com.galtador.gemalto.d1.card.CardDetails;
import com.galtador.gemalto.d1.card.CardMetadata;
import com.galtador.gemalto.d1.card.D1PushToECommerce;
import com.galtador.gemalto.d1.card.D1PushWallet;
import com.galtador.gemalto.d1.card.DigitalCard;
import com.galtador.gemalto.d1.card.TokenRequestor;
import com.galtador.gemalto.d1.card.cardservice.CardService;
import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.d1.core.D1Core;
import com.galtador.gemalto.d1.messaging.MessagingService;
import com.galtador.gemalto.securelog.SecureLog;
import com.galtador.gemalto.securelog.SecureLogLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import util.wallet.sdk.card.CardTaskHelper;
import util.internal.sdk.cardservice.CardServiceImpl;
import util.internal.sdk.device.AppInstanceIdProvider;
import util.internal.sdk.messaging.MessagingServiceImpl;
import util.internal.sdk.messaging.NotificationHandler;
import util.sdk.core.logging.SecureLogger;
import util.internal.sdk.strings.DeltaDecoderState;
import util.crypto.MessageQueue;
import util.internal.sdk.strings.XorDecoderState;
import util.sdk.core.task.AsyncCallbacks;
import util.sdk.core.task.CardRequestParams;
import util.text.codec.AsyncHelper;
import util.tpc.callback.ClickToPayAdapter;
import util.tpc.callback.PushWalletImpl;
import util.tpc.callback.ProvisionCallbacks;

/**
 * The main class to access all D1 services and features.
 */
public class D1Task {

    /**
     * Configure callback interface. Notifies when configure() has completed or failed.
     */
    public interface ConfigCallback<T> {
        /**
         * Notifies when the operation succeeded.
         */
        void onSuccess(T result);

        /**
         * Notifies when an error occurred.
         */
        void onError(List<D1Exception> errors);
    }

    /**
     * Callback interface. Notifies when an operation has completed or failed.
     *
     * @param <T> the type of response to return from this operation
     */
    public interface Callback<T> {
        /**
         * Notifies when an operation succeeded.
         *
         * @param result response returned when successfully completed an operation
         */
        void onSuccess(T result);

        /**
         * Notifies an error during an operation.
         *
         * @param error exception describing the error
         */
        void onError(D1Exception error);
    }

    /**
     * Empty generic holder; in this class it appears only as the parameter type of doStartAnalyze,
     * which never reads it.
     */
    static final class AnalyzeTarget<T> {
    }

    // Counters updated by the control-flow guards.
    private static int stateIndex;
    /**
     * stateCounter starts at 1 and stateIndex at 0. Most methods add a constant to one counter,
     * store the sum modulo 128 in the other, and test the sum's parity; some parities end the
     * method in an exception, so the order of earlier calls can change which branch a later call
     * takes.
     */
    private static int stateCounter = 1;

    // Tables and offsets used to decode string constants. cipherBytes is a plain stand-in that
    // decodes nothing: zeros, as many as the highest index that decodeString reads.
    public static short[] cipherShorts;
    /**
     * Added to firstChar in decodeString to give the first decoded character, which is never read
     * from a table.
     */
    public static int cipherCharOffset = 1132285976;
    /**
     * Added to lengthDelta in decodeString to give the decoded length; a sum of exactly -1 makes
     * decodeString read the length from the table instead.
     */
    public static int cipherLengthOffset = 54;
    /**
     * decodeString reads this array whenever it is non-null and falls back to cipherShorts only
     * when it is null.
     */
    public static byte[] cipherBytes = new byte[107];
    /**
     * Added to every caller's start value in decodeString to turn it into an index into
     * cipherBytes or cipherShorts.
     */
    public static int cipherIndexOffset = 43097367;

    /**
     * Core-side helper created in Builder.build() from the service URL and issuer ID; login,
     * logout, push token, notification, card metadata, details, PIN and activation calls go
     * through it, and assertCardTaskHelper asks it whether it is ready.
     */
    private CardTaskHelper coreWrapper;
    /**
     * Provisioning helper created in build() from the context, digital card URL and issuer ID;
     * digital card, token requestor, listener and activity-result calls go through it, and
     * doConfigureCard provisions and initializes it.
     */
    private ProvisionCallbacks tpcWrapper;
    /**
     * Application context copied from the Builder; login and logout pass it on instead of asking
     * the caller for one.
     */
    private Context context;
    /**
     * RSA exponent and modulus set from the Builder; doConfigureCore requires both and passes them
     * to coreWrapper.configure, so they are needed only when a CORE parameter is configured.
     */
    private byte[] d1ServiceRsaExponent;
    private byte[] d1ServiceRsaModulus;

    /**
     * Private so that instances come only from Builder.build(), which fills context, both helpers
     * and both RSA fields before returning.
     */
    private D1Task() {
    }

    /**
     * Returns the versions of the SDK components.
     */
    public static Map<String, String> getSDKVersions() {
        // The map fills itself in an instance initializer: one decoded key and value, then the
        // core version and the card component version under decoded keys, logging each of the two
        // component versions at WARN right after storing it. Every call builds a fresh map and
        // writes both log lines again; build() passes the map to D1Core.setVersionInfo.
        HashMap<String, String> versions = new HashMap<String, String>() {
            // Mixed into every decoded character by decode below, multiplied by that character's
            // position after the four key cells.
            public static long xorKey = -5235046153679288198L;

            {
                // Each offset comes from a platform call with fixed arguments and is passed to
                // decode together with the encoded text; the decoded result is read back from
                // element 0 of a one-slot array.
                int keyOffset = Gravity.getAbsoluteGravity(0, 0);
                Object[] decodedKey = new Object[1];
                decode("", keyOffset, decodedKey);
                String sdkKey = ((String) decodedKey[0]).intern();
                int valueOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                Object[] decodedValue = new Object[1];
                decode("", valueOffset, decodedValue);
                put(sdkKey, ((String) decodedValue[0]).intern());
                float minVolume = AudioTrack.getMinVolume();
                int coreKeyOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                Object[] decodedCoreKey = new Object[1];
                decode("", coreKeyOffset, decodedCoreKey);
                // The key for the core version is decoded separately; the value is whatever
                // D1Core.getVersion() returns at this moment.
                put(((String) decodedCoreKey[0]).intern(), D1Core.getVersion());
                SecureLogLevel coreLogLevel = SecureLogLevel.WARN;
                float length = PointF.length(0.0F, 0.0F);
                int coreTagOffset = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                Object[] decodedCoreTag = new Object[1];
                decode("", coreTagOffset, decodedCoreTag);
                String coreTag = ((String) decodedCoreTag[0]).intern();
                StringBuilder coreMessage = new StringBuilder();
                int coreMessageOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                Object[] decodedCoreMessage = new Object[1];
                decode("", coreMessageOffset, decodedCoreMessage);
                // The log line is a decoded label followed by the same core version stored just
                // above, logged under a decoded tag.
                SecureLogger.log(coreLogLevel, coreTag,
                        coreMessage.append(((String) decodedCoreMessage[0]).intern()).append(D1Core.getVersion()).toString());
                int cardKeyOffset = TextUtils.getCapsMode("", 0, 0);
                Object[] decodedCardKey = new Object[1];
                decode("", cardKeyOffset, decodedCardKey);
                // Same steps for the card component: its version from
                // ProvisionCallbacks.getVersion() is stored under its own decoded key and then
                // logged.
                put(((String) decodedCardKey[0]).intern(), ProvisionCallbacks.getVersion());
                SecureLogLevel cardLogLevel = SecureLogLevel.WARN;
                int cardTagOffset = Gravity.getAbsoluteGravity(0, 0);
                Object[] decodedCardTag = new Object[1];
                decode("", cardTagOffset, decodedCardTag);
                String cardTag = ((String) decodedCardTag[0]).intern();
                StringBuilder cardMessage = new StringBuilder();
                int cardMessageOffset = View.MeasureSpec.getMode(0);
                Object[] decodedCardMessage = new Object[1];
                decode("", cardMessageOffset, decodedCardMessage);
                SecureLogger.log(cardLogLevel, cardTag,
                        cardMessage.append(((String) decodedCardMessage[0]).intern()).append(ProvisionCallbacks.getVersion()).toString());
            }

            // Decodes an obfuscated string constant.
            private static void decode(String encoded, int offset, Object[] result) {
                // A null input leaves chars null and is handed to XorDecoderState.prepare as is.
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                String decoded;
                // XorDecoderState keeps its index and offset in shared static fields, so the whole
                // decode runs under its lock; two threads decoding at once would otherwise
                // overwrite each other's position.
                synchronized (XorDecoderState.lock) {
                    char[] buffer = XorDecoderState.prepare(xorKey, chars, offset);
                    // The first four buffer cells act as a rolling key, so decoding starts at
                    // index 4 and each later cell is combined with cell index % 4.
                    XorDecoderState.index = 4;
                    while (XorDecoderState.index < buffer.length) {
                        XorDecoderState.offset = XorDecoderState.index - 4;
                        // Example: at index 6 the offset is 2, so the cell is XORed with buffer[2]
                        // and with 2 * xorKey, and the long result is narrowed back to a char.
                        buffer[XorDecoderState.index] = (char) (buffer[XorDecoderState.index]
                                ^ buffer[XorDecoderState.index % 4] ^ XorDecoderState.offset * xorKey);
                        XorDecoderState.index++;
                    }
                    // Only the cells after the four key cells form the result; a buffer of exactly
                    // four cells gives an empty string.
                    decoded = new String(buffer, 4, buffer.length - 4);
                }
                result[0] = decoded;
            }
        };
        // Example: with stateCounter still at its initial 1, step is 104, stateIndex becomes 104
        // and the even step skips the branch, so the map is returned.
        int step = stateCounter + 103;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            int trap = 93 / 0;
        }
        return versions;
    }

    /**
     * Sets the push token.
     *
     * @param pushToken the push token
     * @param callback  callback to notify when updatePushToken is complete.
     */
    public void updatePushToken(String pushToken, Callback<Void> callback) {
        // AsyncHelper.requireNonEmpty checks the token and callback here on the caller's thread,
        // before any background work starts; the callback is wrapped once and the internal method
        // calls the wrapped one directly.
        int step = stateCounter + 87;
        stateIndex = step % 128;
        int parity = step % 2;
        AsyncHelper.requireNonEmpty(pushToken, callback);
        updatePushTokenInternal(pushToken, AsyncCallbacks.wrapForMainThread(callback));
        // Example: with stateCounter still 1, step is 88, stateIndex becomes 88, exitStep is 155,
        // and the odd value returns without the throw.
        int exitStep = stateIndex + 67;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * Sends the token through each TokenAction on the AsyncHelper executor, blocks the calling
     * thread on a latch until every action has answered, then reports success or the first
     * collected error.
     */
    private void updatePushTokenInternal(final String pushToken, Callback<Void> callback) {
        // Local base type with a no-op run; the list below holds anonymous subclasses that
        // override it.
        abstract class TokenAction {
            public void run(Callback<Void> cb) {
            }
        }

        // Each entry added below forwards the same token to coreWrapper.updatePushToken with the
        // callback it is given.
        final List<TokenAction> deviceTypes = new ArrayList<>();

        deviceTypes.add(new TokenAction() {
            @Override
            public final void run(Callback<Void> cb) {
                D1Task.this.coreWrapper.updatePushToken(pushToken, cb);
            }
        });
        deviceTypes.add(new TokenAction() {
            @Override
            public final void run(Callback<Void> cb) {
                D1Task.this.coreWrapper.updatePushToken(pushToken, cb);
            }
        });

        // With no actions there is nothing to wait for, so success is reported at once without
        // touching the executor.
        if (deviceTypes.isEmpty()) {
            callback.onSuccess(null);
            return;
        }

        // One count per action; each action's callback must count down exactly once, on success or
        // on error, or the await below never returns.
        final CountDownLatch latch = new CountDownLatch(deviceTypes.size());
        // Errors in the order the actions report them; only the first is passed to the caller.
        final List<D1Exception> errors = new ArrayList<>();

        // All actions run in list order inside one executor task; an action whose coreWrapper call
        // answers later still counts the latch down from its own callback.
        AsyncHelper.getExecutor().execute(
                () -> {
                    int lambdaStep = stateCounter + 67;
                    stateIndex = lambdaStep % 128;
                    if ((lambdaStep % 2 != 0 ? 5 : 63) == 5) {
                        deviceTypes.iterator();
                        throw null;
                    }
                    // Each action gets its own callback that only records the outcome; the
                    // caller's callback is called once, after the latch opens.
                    for (TokenAction action : deviceTypes) {
                        action.run(new Callback<Void>() {
                            @Override
                            public final void onSuccess(Void result) {
                                latch.countDown();
                            }

                            @Override
                            public final void onError(D1Exception e) {
                                errors.add(e);
                                latch.countDown();
                            }
                        });
                        int loopStep = stateIndex + 91;
                        stateCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                }
        );
        // await blocks the thread that called updatePushToken; an interruption is swallowed and
        // the method goes on to judge the errors collected so far.
        try {
            latch.await();
        } catch (Exception e) {
        }

        // Success needs every action to have answered without an error.
        if (errors.isEmpty()) {
            int step = stateCounter + 109;
            stateIndex = step % 128;
            int trapFlag = step % 2 != 0 ? 1 : 0;
            callback.onSuccess(null);
            if (trapFlag != 0) {
                throw null;
            }
            int exitStep = stateCounter + 81;
            stateIndex = exitStep % 128;
            int exitParity = exitStep % 2;
            return;
        }
        // Later errors are dropped; the caller sees only the first one.
        callback.onError(errors.get(0));
    }

    /**
     * Processes a received push notification.
     *
     * @param notificationData received dictionary info as in the push message
     * @param callback         callback to notify when processNotification is complete.
     */
    public void processNotification(Map<String, String> notificationData, Callback<Map<PushResponseKey, String>> callback) {
        // Only the callback is checked on this path; notificationData is passed through to
        // NotificationHandler without a check here.
        int step = stateIndex + 113;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 37 : 32) != 32) {
            Object[] args = new Object[0];
            args[1] = callback;
            AsyncHelper.requireNonEmpty(args);
        } else {
            AsyncHelper.requireNonEmpty(callback);
        }
        processNotificationInternal(notificationData, AsyncCallbacks.wrapForMainThread(callback));
    }

    /**
     * Same fan-out-and-wait pattern as updatePushTokenInternal, with one action that hands the
     * data, its callback and coreWrapper to NotificationHandler.handle, collecting result maps as
     * well as errors.
     */
    private void processNotificationInternal(final Map<String, String> notificationData, Callback<Map<PushResponseKey, String>> callback) {
        abstract class NotificationAction {
            public void run(Callback<Map<PushResponseKey, String>> cb) {
            }
        }

        final List<NotificationAction> deviceTypes = new ArrayList<>();

        deviceTypes.add(new NotificationAction() {
            @Override
            public final void run(Callback<Map<PushResponseKey, String>> cb) {
                NotificationHandler.handle(notificationData, cb, D1Task.this.coreWrapper);
            }
        });

        // With no actions, success carries a map holding only MESSAGE_TYPE mapped to a string
        // rebuilt by decodeString.
        if (deviceTypes.isEmpty()) {
            final Map<PushResponseKey, String> map = new HashMap<>();
            PushResponseKey key = PushResponseKey.MESSAGE_TYPE;
            short delta = (short) (TextUtils.indexOf("", "", 0, 0) - 29);
            byte mask = (byte) (40 - Color.alpha(0));
            int start = ExpandableListView.getPackedPositionChild(0L) - 43097366;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstChar = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1132285929;
            int lengthDelta = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 53;
            Object[] decoded = new Object[1];
            decodeString(delta, mask, start, firstChar, lengthDelta, decoded);
            map.put(key, ((String) decoded[0]).intern());
            callback.onSuccess(map);
            return;
        }

        final CountDownLatch latch = new CountDownLatch(deviceTypes.size());
        final List<D1Exception> errors = new ArrayList<>();
        // Result maps in the order they arrive; only the first is used.
        final List<Map<PushResponseKey, String>> mapList = new ArrayList<>();
        AsyncHelper.getExecutor().execute(() -> {
            int lambdaStep = stateIndex + 29;
            stateCounter = lambdaStep % 128;
            int trapFlag = lambdaStep % 2 == 0 ? 97 : 7;
            // The iterator is taken before the parity test, and the actions then run one after
            // another in this executor task.
            Iterator<NotificationAction> iterator = deviceTypes.iterator();
            if (trapFlag == 97) {
                int trap = 46 / 0;
            }
            while (iterator.hasNext()) {
                iterator.next().run(new Callback<Map<PushResponseKey, String>>() {
                    @Override
                    public final void onSuccess(Map<PushResponseKey, String> result) {
                        mapList.add(result);
                        latch.countDown();
                    }

                    @Override
                    public final void onError(D1Exception e) {
                        errors.add(e);
                        latch.countDown();
                    }
                });
                int loopStep = stateCounter + 109;
                stateIndex = loopStep % 128;
                int loopParity = loopStep % 2;
            }
        });
        // Blocks the calling thread until the single action answers; an interruption is swallowed.
        try {
            latch.await();
        } catch (Exception e) {
        }

        if (errors.isEmpty()) {
            Map<PushResponseKey, String> map = new HashMap<>();
            // If no error was reported but no map arrived either, a fallback map with a decoded
            // MESSAGE_TYPE value is sent instead of an empty one.
            if ((mapList.size() > 0 ? 0 : 1) != 0) {
                PushResponseKey key = PushResponseKey.MESSAGE_TYPE;
                short delta = (short) (-30 - android.os.Process.getGidForName(""));
                byte mask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40);
                int start = View.resolveSizeAndState(0, 0, 0) - 43097367;
                int firstChar = -1132285928 - TextUtils.indexOf("", "", 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int lengthDelta = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 54;
                Object[] decoded = new Object[1];
                decodeString(delta, mask, start, firstChar, lengthDelta, decoded);
                map.put(key, ((String) decoded[0]).intern());
            } else {
                int step = stateCounter + 75;
                stateIndex = step % 128;
                int parity = step % 2;
                // Otherwise the first action's map is passed on as is; any later maps are ignored.
                map = mapList.get(0);
                int exitStep = stateCounter + 57;
                stateIndex = exitStep % 128;
                int exitParity = exitStep % 2;
            }
            callback.onSuccess(map);
            return;
        }
        // Only the first error reaches the caller.
        callback.onError(errors.get(0));
    }

    /**
     * Resets the SDK.
     */
    public static void reset(Context applicationContext) {
        // Static, so it needs no built task; the context is passed straight to
        // CardTaskHelper.reset.
        int step = stateCounter + 81;
        stateIndex = step % 128;
        int trapFlag = step % 2 != 0 ? 12 : 86;
        CardTaskHelper.reset(applicationContext);
        if (trapFlag == 12) {
            throw null;
        }
    }

    /**
     * Configure profile
     *
     * @param callback callback to notify when configure is complete.
     * @param params   parameters
     */
    public void configure(final ConfigCallback<Void> callback, final D1Params... params) {
        // Returns at once; the work and both outcomes of the callback happen later on the
        // AsyncHelper executor inside doConfigure.
        int step = stateIndex + 121;
        stateCounter = step % 128;
        int parity = step % 2;
        doConfigure(callback, params);
        int exitStep = stateCounter + 55;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Login to D1 Service for current user.
     *
     * @param digitalCardPan login data
     * @param callback       callback to notify when login is complete.
     */
    public void login(final byte[] digitalCardPan, final Callback<Void> callback) {
        // doLogin runs on both branches with the context captured by build(), not one from the
        // caller; on an even step a throw follows the call.
        int step = stateIndex + 117;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            doLogin(context, digitalCardPan, callback);
            throw null;
        }
        doLogin(context, digitalCardPan, callback);
    }

    /**
     * Logout to D1 Service for current user.
     *
     * @param callback callback to notify when logout is complete.
     */
    public void logout(Callback<Void> callback) {
        // Uses the context captured by build(); doLogout does the checks and the hand-off.
        int step = stateIndex + 73;
        stateCounter = step % 128;
        int parity = step % 2;
        doLogout(context, callback);
        int exitStep = stateIndex + 33;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 61 : 59) == 61) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Order matters: arguments are checked, then readiness, and only then does coreWrapper.login
     * run, so an unready helper throws IllegalStateException on the caller's thread. The callback
     * is handed over unwrapped, unlike most card calls.
     */
    private void doLogin(Context context, final byte[] digitalCardPan, Callback<Void> callback) {
        int step = stateCounter + 103;
        stateIndex = step % 128;
        int parity = step % 2;
        AsyncHelper.requireNonEmpty(context, digitalCardPan, callback);

        assertCardTaskHelper();
        coreWrapper.login(context, digitalCardPan, callback);
        int exitStep = stateCounter + 105;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Same order as doLogin: check, assert readiness, then coreWrapper.logout with the unwrapped
     * callback.
     */
    private void doLogout(Context context, Callback<Void> callback) {
        int step = stateCounter + 11;
        stateIndex = step % 128;
        int parity = step % 2;
        AsyncHelper.requireNonEmpty(context, callback);

        assertCardTaskHelper();
        coreWrapper.logout(context, callback);
        int exitStep = stateIndex + 45;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Return an app instance ID.
     */
    public static String getAppInstanceID(Context context) throws D1Exception {
        // Static, like reset: it works without a built task and runs synchronously on the caller's
        // thread.
        int step = stateIndex + 37;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            doGetAppInstanceID(context);
            ((D1Task) null).baseHashCode();
            throw null;
        }
        String appInstanceId = doGetAppInstanceID(context);
        int exitStep = stateIndex + 19;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return appInstanceId;
    }

    private static String doGetAppInstanceID(Context context) throws D1Exception {
        int step = stateCounter + 39;
        stateIndex = step % 128;
        int trapFlag = step % 2 != 0 ? 0 : 1;
        String appInstanceId;
        // A D1CException from the provider is rethrown as a D1Exception with ERROR_CORE that keeps
        // the cause, its numeric core error code and its message, so callers need to catch only
        // D1Exception.
        try {
            appInstanceId = AppInstanceIdProvider.getAppInstanceId(context);
        } catch (D1CException e) {
            throw new D1Exception(D1Exception.ErrorCode.ERROR_CORE, e, e.getCoreErrorCode().getCode(), e.getMessage());
        }
        if (trapFlag != 1) {
            int trap = 42 / 0;
        }
        int exitStep = stateCounter + 23;
        stateIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 78 : 20) == 78) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
        return appInstanceId;
    }

    /**
     * Get the card metadata for a card.
     *
     * @param cardId
     * @param callback
     */
    public void getCardMetadata(String cardId, Callback<CardMetadata> callback) {
        // Delegates to doGetCardMetadata; the result arrives later through the callback.
        int step = stateIndex + 63;
        stateCounter = step % 128;
        int parity = step % 2;
        doGetCardMetadata(cardId, callback);
        int exitStep = stateCounter + 51;
        stateIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 91 : 15) != 15) {
            throw null;
        }
    }

    /**
     * Checks run on the caller's thread; the coreWrapper call runs later on the AsyncCallbacks
     * executor with the callback wrapped for the main thread. Readiness is not asserted here,
     * unlike login and the digital card calls.
     */
    private void doGetCardMetadata(final String cardId, final Callback<CardMetadata> callback) {
        AsyncHelper.requireNonEmpty(cardId, callback);
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.getCardMetadata(cardId, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateIndex + 75;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 21 : 46) == 21) {
            throw null;
        }
    }

    /**
     * Get the card details.
     *
     * @param cardId
     * @param callback
     */
    public void getCardDetails(String cardId, Callback<CardDetails> callback) {
        int step = stateCounter + 109;
        stateIndex = step % 128;
        int parity = step % 2;
        doGetCardDetails(cardId, callback);
        int exitStep = stateCounter + 79;
        stateIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
            int trap = 94 / 0;
        }
    }

    /**
     * Same pattern as doGetCardMetadata: synchronous checks, then coreWrapper.getCardDetails on
     * the AsyncCallbacks executor with a wrapped callback.
     */
    private void doGetCardDetails(final String cardId, final Callback<CardDetails> callback) {
        AsyncHelper.requireNonEmpty(cardId, callback);
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.getCardDetails(cardId, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateIndex + 111;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 31 : 25) == 31) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Display the card details in an UI component.
     *
     * @param cardId
     * @param ui
     * @param callback
     */
    public void displayCardDetails(String cardId, CardDetailsUI ui, Callback<Void> callback) {
        int step = stateIndex + 75;
        stateCounter = step % 128;
        int trapFlag = step % 2 == 0 ? 0 : 1;
        doDisplayCardDetailsUI(cardId, ui, callback);
        if (trapFlag == 0) {
            throw null;
        }
        int exitStep = stateIndex + 107;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 54 : 75) != 75) {
            int trap = 32 / 0;
        }
    }

    /**
     * The UI object is checked along with the ID and callback, then handed to coreWrapper on the
     * AsyncCallbacks executor, so coreWrapper receives it from a background thread.
     */
    private void doDisplayCardDetailsUI(final String cardId, final CardDetailsUI ui, final Callback<Void> callback) {
        AsyncHelper.requireNonEmpty(cardId, ui, callback);
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.displayCardDetails(cardId, ui, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateIndex + 51;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Display the PIN of a physical card.
     *
     * @param cardId
     * @param ui
     * @param callback callback to notify when the operation is complete.
     */
    public void displayPhysicalCardPIN(String cardId, CardPINUI ui, final Callback<Void> callback) {
        int step = stateIndex + 21;
        stateCounter = step % 128;
        int parity = step % 2;
        doDisplayPhysicalCardPIN(cardId, ui, callback);
        int exitStep = stateCounter + 87;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Same hand-off as doDisplayCardDetailsUI, with the PIN UI passed to
     * coreWrapper.displayPhysicalCardPIN.
     */
    private void doDisplayPhysicalCardPIN(final String cardId, final CardPINUI ui, final Callback<Void> callback) {
        AsyncHelper.requireNonEmpty(cardId, ui, callback);
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.displayPhysicalCardPIN(cardId, ui, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateCounter + 13;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Change the PIN of the card.
     *
     * @param cardId  card Id
     * @param oldPIN  current PIN
     * @param newPIN  new PIN
     * @param options update option
     * @return the pin entry UI
     */
    public PINEntryUI changePIN(final String cardId, final SecureEditText oldPIN, final SecureEditText newPIN,
                                final ChangePINOptions options, final PINEntryUI.PINEventListener listener) {
        // doChangePIN runs on both branches; only the odd step returns its result.
        int step = stateIndex + 91;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 84 : 98) != 98) {
            doChangePIN(cardId, oldPIN, newPIN, options, listener);
            throw null;
        }
        return doChangePIN(cardId, oldPIN, newPIN, options, listener);
    }

    /**
     * Runs synchronously on the caller's thread with no argument or readiness checks and returns
     * whatever PINEntryUI coreWrapper.changePIN builds; PIN events reach the listener, not a
     * Callback.
     */
    private PINEntryUI doChangePIN(String cardId, SecureEditText oldPIN, SecureEditText newPIN, ChangePINOptions options, PINEntryUI.PINEventListener listener) {
        int step = stateCounter + 21;
        stateIndex = step % 128;
        int parity = step % 2;
        PINEntryUI ui = coreWrapper.changePIN(cardId, oldPIN, newPIN, options, listener);
        int exitStep = stateCounter + 71;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return ui;
    }

    /**
     * Get the card activation method(s).
     *
     * @param cardId   card Id
     * @param callback returned card activation method(s)
     */
    public void getCardActivationMethod(String cardId, Callback<CardActivationMethod> callback) {
        int step = stateIndex + 73;
        stateCounter = step % 128;
        int trapFlag = step % 2 == 0 ? 44 : 15;
        doGetCardActivationMethod(cardId, callback);
        if (trapFlag == 44) {
            throw null;
        }
        int exitStep = stateIndex + 49;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 65 : 59) != 59) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Checks on the caller's thread, then coreWrapper.getCardActivationMethod on the
     * AsyncCallbacks executor with a wrapped callback.
     */
    private void doGetCardActivationMethod(final String cardId, final Callback<CardActivationMethod> callback) {
        AsyncHelper.requireNonEmpty(cardId, callback);
        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.getCardActivationMethod(cardId, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateCounter + 43;
        stateIndex = step % 128;
        int parity = step % 2;
    }

    /**
     * Activate a physical card.
     *
     * @param cardId   card Id
     * @param ui       The entry UI to input the card PIN code
     * @param callback to return the activation status.
     */
    public void activatePhysicalCard(String cardId, EntryUI ui, Callback<Void> callback) {
        int step = stateCounter + 73;
        stateIndex = step % 128;
        int trapFlag = step % 2 != 0 ? 35 : 85;
        doActivatePhysicalCard(cardId, ui, callback);
        if (trapFlag == 35) {
            throw null;
        }
    }

    /**
     * The entry UI is checked with the ID and callback and then passed to
     * coreWrapper.activatePhysicalCard from the AsyncCallbacks executor.
     */
    private void doActivatePhysicalCard(final String cardId, final EntryUI ui, final Callback<Void> callback) {
        AsyncHelper.requireNonEmpty(cardId, ui, callback);

        AsyncCallbacks.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                coreWrapper.activatePhysicalCard(cardId, ui, AsyncCallbacks.wrapForMainThread(callback));
            }
        });
        int step = stateIndex + 101;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 23 : 50) == 23) {
            throw null;
        }
    }

    /**
     * Return the SDK secure logger instance.
     *
     * @return secure logger instance.
     */
    public SecureLog getSecureLog() {
        // Delegates to doGetSecureLog and returns its result on either parity of exitStep.
        int step = stateIndex + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        SecureLog secureLog = doGetSecureLog();
        int exitStep = stateIndex + 41;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 1) {
            return secureLog;
        }
        int trap = 85 / 0;
        return secureLog;
    }

    /**
     * Return the push wallet instance.
     */
    public D1PushWallet getD1PushWallet() {
        // Each call builds a new PushWalletImpl over this task's tpcWrapper and coreWrapper.
        PushWalletImpl wallet = new PushWalletImpl(tpcWrapper, coreWrapper);
        int step = stateCounter + 65;
        stateIndex = step % 128;
        int parity = step % 2;
        return wallet;
    }

    /**
     * Return the push to e-commerce instance.
     */
    public D1PushToECommerce getD1PushToECommerce() {
        // Each call builds a new ClickToPayAdapter over tpcWrapper only.
        ClickToPayAdapter pushToECommerce = new ClickToPayAdapter(tpcWrapper);
        int step = stateIndex + 45;
        stateCounter = step % 128;
        int parity = step % 2;
        return pushToECommerce;
    }

    /**
     * Return the card service instance.
     */
    public CardService getCardService() {
        // Each call builds a new CardServiceImpl over coreWrapper.
        CardServiceImpl cardService = new CardServiceImpl(coreWrapper);
        int step = stateIndex + 71;
        stateCounter = step % 128;
        int parity = step % 2;
        return cardService;
    }

    /**
     * Return the messaging service instance.
     */
    public MessagingService getMessagingService() {
        // Each call builds a new MessagingServiceImpl over coreWrapper.
        MessagingServiceImpl messagingService = new MessagingServiceImpl(coreWrapper);
        int step = stateIndex + 13;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 2 : 91) == 2) {
            throw null;
        }
        return messagingService;
    }

    /**
     * Get the DigitalCard list.
     *
     * @param cardId
     * @param callback
     */
    public void getDigitalCardList(final String cardId, Callback<List<DigitalCard>> callback) {
        // The user callback is wrapped once here and the inner callback forwards to that wrapped
        // instance, so results go through wrapForMainThread on every path.
        AsyncHelper.requireNonEmpty(cardId, callback);
        final Callback<List<DigitalCard>> wrappedCallback = AsyncCallbacks.wrapForMainThread(callback);
        // doGetDigitalCardList runs on the caller's thread, so a failed readiness check throws
        // IllegalStateException to the caller instead of reaching the callback.
        doGetDigitalCardList(cardId, new Callback<List<DigitalCard>>() {
            @Override
            public final void onSuccess(List<DigitalCard> digitalCards) {
                // A non-null list goes through doCheckLocalD1PayCard, which passes it on
                // unchanged; a null list skips that step and is delivered as null.
                if (digitalCards != null) {
                    doCheckLocalD1PayCard(cardId, digitalCards, wrappedCallback);
                    return;
                }
                wrappedCallback.onSuccess(digitalCards);
            }

            @Override
            public final void onError(D1Exception error) {
                wrappedCallback.onError(error);
            }
        });
        int step = stateIndex + 51;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Update a DigitalCard.
     *
     * @param cardId   the DigitalCard's unique ID in D1
     * @param card
     * @param action
     * @param callback
     */
    public void updateDigitalCard(String cardId, DigitalCard card, CardAction action, Callback<Boolean> callback) {
        // Delegates to doUpdateDigitalCard, which checks all four arguments and asserts readiness
        // before tpcWrapper.updateCard runs.
        int step = stateIndex + 87;
        stateCounter = step % 128;
        int trapFlag = step % 2 == 0 ? 29 : 23;
        doUpdateDigitalCard(cardId, card, action, callback);
        if (trapFlag == 29) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
        int exitStep = stateIndex + 115;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Process card activity result.
     *
     * @param requestCode the request code.
     * @param resultCode  activity result
     * @param data        card activity result
     */
    public void handleCardResult(int requestCode, int resultCode, Intent data) {
        // Passes request code, result code and intent unchanged to tpcWrapper.handleCardResult,
        // with no checks.
        int step = stateCounter + 67;
        stateIndex = step % 128;
        int parity = step % 2;
        doHandleCardResult(requestCode, resultCode, data);
        int exitStep = stateIndex + 93;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Register to be notified when a card data changed via CardDataChangedListener.
     *
     * @param listener card data changed listener
     */
    public void registerCardDataChangedListener(final CardDataChangedListener listener) {
        // Delegates to doRegisterCardDataChangedListener, which does nothing when tpcWrapper is
        // null.
        int step = stateIndex + 41;
        stateCounter = step % 128;
        int parity = step % 2;
        doRegisterCardDataChangedListener(listener);
        int exitStep = stateCounter + 117;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Unregister the card data changed listener.
     */
    public void unRegisterCardDataChangedListener() {
        // Delegates to doUnRegisterCardDataChangedListener, which registers a null listener on
        // tpcWrapper.
        int step = stateIndex + 31;
        stateCounter = step % 128;
        int trapFlag = step % 2 == 0 ? 0 : 1;
        doUnRegisterCardDataChangedListener();
        if (trapFlag != 1) {
            int trap = 75 / 0;
        }
    }

    /**
     * Get The TokenRequestor List for the card
     *
     * @param cardId
     * @param callback
     */
    public void getTokenRequestorList(String cardId, Callback<List<TokenRequestor>> callback) {
        // Delegates to doGetTokenRequestorList, which checks the arguments and readiness before
        // asking tpcWrapper.
        int step = stateIndex + 101;
        stateCounter = step % 128;
        int parity = step % 2;
        doGetTokenRequestorList(cardId, callback);
        int exitStep = stateIndex + 19;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
    }

    /**
     * Add digital card to scheme.
     *
     * @param cardId          The D1 card Id
     * @param requestor       The TokenRequestor instance to provision to
     * @param verificationId  Card verification ID
     * @param requestWalletId whether to request a wallet Id
     * @param callback
     */
    public void addDigitalCardToScheme(String cardId, TokenRequestor requestor, String verificationId, boolean requestWalletId, final Callback<String> callback) {
        // Delegates to doAddDigitalCardToScheme; requestWalletId is passed through and is the one
        // argument not checked.
        int step = stateCounter + 25;
        stateIndex = step % 128;
        int trapFlag = step % 2 != 0 ? 54 : 25;
        doAddDigitalCardToScheme(cardId, requestor, verificationId, requestWalletId, callback);
        if (trapFlag == 54) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Reports success with null at once on the calling thread; the target is never read.
     */
    private <T extends ComponentCallbacks> void doStartAnalyze(AnalyzeTarget<T> analyzeComponent,
                                                               final Callback<Void> callback) {
        int step = stateCounter + 31;
        stateIndex = step % 128;
        int parity = step % 2;
        callback.onSuccess(null);
        int exitStep = stateIndex + 99;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 69 : 75) == 69) {
            throw null;
        }
    }

    /**
     * Reports success with a null byte array at once on the calling thread.
     */
    private void doStopAnalyze(final Callback<byte[]> callback) {
        int step = stateIndex + 123;
        stateCounter = step % 128;
        int trapFlag = step % 2 == 0 ? 53 : 92;
        callback.onSuccess(null);
        if (trapFlag != 92) {
            throw null;
        }
    }

    /**
     * Only updates the counters.
     */
    private void doPauseAnalyze() {
        int step = stateIndex + 125;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Checks the callback and the parameter array on the caller's thread, then queues one task
     * that configures every parameter and reports once to globalCallback.
     */
    private void doConfigure(final ConfigCallback<Void> globalCallback, final D1Params... params) {
        int step = stateCounter + 47;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            Object[] args = new Object[2];
            args[0] = globalCallback;
            args[0] = params;
            AsyncHelper.requireNonEmpty(args);
        } else {
            AsyncHelper.requireNonEmpty(globalCallback, params);
        }
        // Passing params as the varargs array makes each element a separate argument to the check,
        // rather than the array as one value.
        AsyncHelper.requireNonEmpty((Object[]) params);
        D1Core.getApplicationContext();
        ExecutorService service = AsyncHelper.getExecutor();
        // The whole configure sequence runs as one task on the AsyncHelper executor;
        // globalCallback is called on that executor thread and is not wrapped for the main thread.
        Runnable configureTask = () -> {
            List<D1Exception> errors = new ArrayList<>();
            // One count per parameter; the latch opens only when every parameter's callback has
            // been called.
            CountDownLatch latch = new CountDownLatch(params.length);
            for (D1Params param : params) {
                // A fresh callback per parameter that counts down once and records any error; it
                // is shared with nothing else.
                Callback<Void> callback = new Callback<Void>() {
                    @Override
                    public final void onSuccess(Void result) {
                        latch.countDown();
                    }

                    @Override
                    public final void onError(D1Exception error) {
                        errors.add(error);
                        latch.countDown();
                    }
                };
                // Handlers run one after another in parameter order; a handler that answers later
                // still counts down through its callback. Each branch must lead to exactly one
                // call of the callback, since the latch waits for one count per parameter.
                switch (param.getType()) {
                    case CORE:
                        doConfigureCore(param, callback);
                        break;
                    case CARD:
                        doConfigureCard(param, callback);
                        break;
                    case D1PAY:
                        doConfigureD1Pay(param, callback);
                        break;
                    default:
                        break;
                }
            }
            // Blocks this executor thread until every parameter has answered; an interruption is
            // swallowed and the outcome is judged on the errors seen so far.
            try {
                latch.await();
                int awaitStep = stateIndex + 5;
                stateCounter = awaitStep % 128;
                int awaitParity = awaitStep % 2;
            } catch (Exception e) {
            }

            // On any error, a FATAL log line is built from a decoded tag, a decoded label, the
            // first error's code, a second decoded label and the first error's message.
            if (!errors.isEmpty()) {
                SecureLogLevel level = SecureLogLevel.FATAL;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                short tagDelta = (short) (-10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte tagMask = (byte) (120 - TextUtils.getTrimmedLength(""));
                int tagStart = -43097280 - TextUtils.lastIndexOf("", '0', 0, 0);
                int tagFirstChar = android.os.Process.getGidForName("") - 1132285875;
                int tagLength = -48 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decodedTag = new Object[1];
                decodeString(tagDelta, tagMask, tagStart, tagFirstChar, tagLength, decodedTag);
                String tag = ((String) decodedTag[0]).intern();
                StringBuilder message = new StringBuilder();
                short codeDelta = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 48);
                byte codeMask = (byte) (TextUtils.getOffsetBefore("", 0) + 62);
                int codeStart = -43097267 - TextUtils.lastIndexOf("", '0');
                int codeFirstChar = Color.alpha(0) - 1132285894;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int codeLength = -47 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] decodedCodeLabel = new Object[1];
                decodeString(codeDelta, codeMask, codeStart, codeFirstChar, codeLength, decodedCodeLabel);
                StringBuilder messageWithCode = message.append(((String) decodedCodeLabel[0]).intern())
                        .append(errors.get(0).getErrorCode().getCode());
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                short labelDelta = (short) (-65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                byte labelMask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 12);
                int labelStart = -43097260 - Gravity.getAbsoluteGravity(0, 0);
                int labelFirstChar = TextUtils.indexOf("", "") - 1132285929;
                int labelLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 53;
                Object[] decodedMessageLabel = new Object[1];
                decodeString(labelDelta, labelMask, labelStart, labelFirstChar, labelLength, decodedMessageLabel);
                SecureLogger.log(level, tag,
                        messageWithCode.append(((String) decodedMessageLabel[0]).intern())
                                .append(errors.get(0).getMessage()).toString());
                // All collected errors are passed, not just the first, unlike the single-error
                // Callback methods.
                globalCallback.onError(errors);
                return;
            }
            int successStep = stateCounter + 71;
            stateIndex = successStep % 128;
            int successParity = successStep % 2;
            // Success path: a WARN line with a decoded tag and message is logged before
            // globalCallback.onSuccess.
            SecureLogLevel level = SecureLogLevel.WARN;
            short tagDelta = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 11);
            float length = PointF.length(0.0F, 0.0F);
            byte tagMask = (byte) (120 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int tagStart = -43097280 - TextUtils.lastIndexOf("", '0', 0);
            int tagFirstChar = TextUtils.getTrimmedLength("") - 1132285876;
            int tagLength = KeyEvent.normalizeMetaState(0) - 47;
            Object[] decodedTag = new Object[1];
            decodeString(tagDelta, tagMask, tagStart, tagFirstChar, tagLength, decodedTag);
            String tag = ((String) decodedTag[0]).intern();
            short messageDelta = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 63);
            byte messageMask = (byte) (android.os.Process.getGidForName("") + 55);
            int messageStart = -43097273 - (android.os.Process.myTid() >> 22);
            int messageFirstChar = Color.green(0) - 1132285894;
            int messageLength = -46 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] decodedMessage = new Object[1];
            decodeString(messageDelta, messageMask, messageStart, messageFirstChar, messageLength, decodedMessage);
            SecureLogger.log(level, tag, ((String) decodedMessage[0]).intern());
            globalCallback.onSuccess(null);
        };
        // Only queues the task; configure returns before any handler has run.
        service.execute(configureTask);
        int exitStep = stateIndex + 79;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 9 : 47) != 47) {
            ((D1Task) null).baseHashCode();
            throw null;
        }
    }

    /**
     * Precondition: CORE parameters must be CardRequestParams, since the cast is inside the try
     * but neither catch handles ClassCastException.
     */
    private void doConfigureCore(D1Params param, Callback<Void> callback) {
        int step = stateCounter + 79;
        stateIndex = step % 128;
        int parity = step % 2;
        try {
            final CardRequestParams params = (CardRequestParams) param;
            // Requires the helper's service URL and issuer ID from the Builder, the core params
            // and both RSA parts; an IllegalArgumentException here or from configure becomes an
            // ERROR_CORE D1Exception wrapping the cause.
            AsyncHelper.requireNonEmpty(coreWrapper.serviceUrl, coreWrapper.issuerId, params.getCoreParams(),
                    d1ServiceRsaExponent, d1ServiceRsaModulus);
            coreWrapper.configure(params.getCoreParams(), d1ServiceRsaExponent, d1ServiceRsaModulus);
            // Success is reported only after coreWrapper.configure returns without throwing.
            callback.onSuccess(null);
        } catch (IllegalArgumentException e) {
            callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CORE, e));
            return;
        } catch (D1Exception e) {
            // A D1Exception from configure is forwarded unchanged, keeping its own error code.
            callback.onError(e);
            return;
        }
        int exitStep = stateCounter + 53;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Precondition: CARD parameters must be CardRequestParams; the cast is outside any try, so
     * another type throws out of the configure task.
     */
    private void doConfigureCard(D1Params param, Callback<Void> callback) {
        int step = stateCounter + 75;
        stateIndex = step % 128;
        int parity = step % 2;
        final CardRequestParams params = (CardRequestParams) param;

        try {
            // Without tpcWrapper.userInfoCallback the card step fails with ERROR_CARD before any
            // provisioning call.
            AsyncHelper.requireNonEmpty(tpcWrapper.userInfoCallback);
        } catch (IllegalArgumentException e) {
            callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, e));
            return;
        }

        // Missing card params end the step with an error whose code comes from
        // ProvisionCallbacks.getErrorCode and whose cause is an IllegalArgumentException with a
        // decoded message.
        if (params.getCardParams() == null) {
            final D1Exception.ErrorCode errorCode = ProvisionCallbacks.getErrorCode(params.getCardParams());
            short delta = (short) (TextUtils.indexOf("", "", 0, 0) + 102);
            byte mask = (byte) (View.combineMeasuredStates(0, 0) + 126);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = -43097311 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int firstChar = -1132285894 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int lengthDelta = TextUtils.indexOf("", "", 0) - 21;
            Object[] decoded = new Object[1];
            decodeString(delta, mask, start, firstChar, lengthDelta, decoded);
            String message = ((String) decoded[0]).intern();
            IllegalArgumentException cause = new IllegalArgumentException(message);
            callback.onError(new D1Exception(errorCode, cause));
            int errorStep = stateIndex + 63;
            stateCounter = errorStep % 128;
            int errorParity = errorStep % 2;
            return;
        }

        // Order: protocol, client app ID, then provisionCard with this parameter's callback, then
        // init with coreWrapper. This method never calls the callback itself on this path, so the
        // latch counts down only through provisionCard.
        tpcWrapper.tokenize(params.getProtocol());
        tpcWrapper.setVisaClientAppId(params.getVisaClientAppId());
        tpcWrapper.provisionCard(params.getActivity(), params.getCardParams(), callback);
        tpcWrapper.init(coreWrapper);
        int exitStep = stateIndex + 59;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 45 : 97) != 97) {
            throw null;
        }
    }

    private void doConfigureD1Pay(D1Params param, Callback<Void> callback) {
        // Every D1PAY parameter ends in an ERROR_D1PAY error, so configure reports failure
        // whenever one is passed.
        callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_D1PAY));
        int step = stateIndex + 79;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 32) == 0) {
            throw null;
        }
    }

    /**
     * Called before coreWrapper or tpcWrapper work: it returns when coreWrapper.isReady() is true
     * and otherwise throws IllegalStateException with a decoded message, synchronously on the
     * caller's thread.
     */
    private void assertCardTaskHelper() {
        int step = stateIndex + 5;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            if (coreWrapper.isReady()) {
                int readyStep = stateCounter + 61;
                stateIndex = readyStep % 128;
                int readyParity = readyStep % 2;
                return;
            }
        } else {
            boolean ready = coreWrapper.isReady();
            int trap = 33 / 0;
            if (ready) {
                int readyStep = stateCounter + 61;
                stateIndex = readyStep % 128;
                int readyParity = readyStep % 2;
                return;
            }
        }
        // Builds the exception message with decodeString; these arguments are used only for it.
        short delta = (short) (73 - TextUtils.indexOf("", '0', 0, 0));
        byte mask = (byte) (View.MeasureSpec.getMode(0) - 107);
        float maxVolume = AudioTrack.getMaxVolume();
        int start = -43097368 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int firstChar = -1132285909 + (ViewConfiguration.getEdgeSlop() >> 16);
        int lengthDelta = TextUtils.lastIndexOf("", '0', 0) + 4;
        Object[] decoded = new Object[1];
        decodeString(delta, mask, start, firstChar, lengthDelta, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalStateException(message);
    }

    private SecureLog doGetSecureLog() {
        int step = stateCounter + 119;
        stateIndex = step % 128;
        int parity = step % 2;
        // The SecureLogger from getInstance is returned as the SecureLog interface type on both
        // parities of exitStep.
        SecureLogger secureLog = SecureLogger.getInstance();
        int exitStep = stateCounter + 47;
        stateIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return secureLog;
        }
        int trap = 12 / 0;
        return secureLog;
    }

    /**
     * Asserts readiness, then asks tpcWrapper for the digital cards of cardId with the callback as
     * given; getDigitalCardList has already wrapped it, so it is not wrapped again here.
     */
    private void doGetDigitalCardList(String cardId, Callback<List<DigitalCard>> callback) {
        int step = stateCounter + 111;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            assertCardTaskHelper();
            tpcWrapper.getDigitalCards(cardId, callback);
        } else {
            assertCardTaskHelper();
            tpcWrapper.getDigitalCards(cardId, callback);
            int trap = 57 / 0;
        }
    }

    /**
     * Checks all four arguments, asserts readiness, then hands the update to tpcWrapper with the
     * callback wrapped here.
     */
    private void doUpdateDigitalCard(String cardId, DigitalCard card, CardAction action, Callback<Boolean> callback) {
        int step = stateCounter + 99;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            AsyncHelper.requireNonEmpty(cardId, card, action, callback);
        } else {
            Object[] args = new Object[2];
            args[0] = cardId;
            args[0] = card;
            args[3] = action;
            args[2] = callback;
            AsyncHelper.requireNonEmpty(args);
        }
        assertCardTaskHelper();
        tpcWrapper.updateCard(cardId, card, action, AsyncCallbacks.wrapForMainThread(callback));
        int exitStep = stateCounter + 1;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Both branches forward the same three values to tpcWrapper; the even-parity branch then
     * throws.
     */
    private void doHandleCardResult(int requestCode, int resultCode, Intent data) {
        int step = stateIndex + 29;
        stateCounter = step % 128;
        int parity = step % 2;
        if ((parity == 0 ? 1 : 0) != 0) {
            tpcWrapper.handleCardResult(requestCode, resultCode, data);
            ((D1Task) null).baseHashCode();
            throw null;
        }
        tpcWrapper.handleCardResult(requestCode, resultCode, data);
        int exitStep = stateIndex + 31;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
            throw null;
        }
    }

    /**
     * Does nothing when tpcWrapper is null; otherwise the listener is registered with a flag that
     * is true when step is odd and false when it is even.
     */
    private void doRegisterCardDataChangedListener(CardDataChangedListener listener) {
        if (tpcWrapper != null) {
            int step = stateIndex + 13;
            stateCounter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                AsyncHelper.requireNonEmpty(listener);
                tpcWrapper.registerListener(listener, true);
            } else {
                Object[] args = new Object[0];
                args[1] = listener;
                AsyncHelper.requireNonEmpty(args);
                tpcWrapper.registerListener(listener, false);
            }
        }
        int exitStep = stateCounter + 103;
        stateIndex = exitStep % 128;
        if ((exitStep % 2 != 0 ? 11 : 69) == 11) {
            throw null;
        }
    }

    /**
     * Clears the listener by registering null with tpcWrapper; the flag is true when nextStep is
     * odd.
     */
    private void doUnRegisterCardDataChangedListener() {
        int step = stateIndex + 91;
        int counter = stateCounter = step % 128;
        if ((step % 2 == 0 ? 87 : 84) != 84) {
            throw null;
        }
        ProvisionCallbacks wrapper = this.tpcWrapper;
        if (wrapper != null) {
            int nextStep = counter + 29;
            stateIndex = nextStep % 128;
            wrapper.registerListener(null, (nextStep % 2 != 0 ? 26 : 29) == 26);
            int exitStep = stateIndex + 83;
            stateCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    /**
     * Checks the ID and callback, asserts readiness, then asks tpcWrapper for the token requestors
     * with a wrapped callback.
     */
    private void doGetTokenRequestorList(String cardId, Callback<List<TokenRequestor>> callback) {
        int step = stateIndex + 13;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            Object[] args = new Object[4];
            args[0] = cardId;
            args[1] = callback;
            AsyncHelper.requireNonEmpty(args);
        } else {
            AsyncHelper.requireNonEmpty(cardId, callback);
        }
        assertCardTaskHelper();
        tpcWrapper.getTokenRequestors(cardId, AsyncCallbacks.wrapForMainThread(callback));
        int exitStep = stateCounter + 115;
        stateIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Checks ID, requestor, verification ID and callback, asserts readiness, then asks tpcWrapper
     * to add the card with a wrapped callback that receives a string.
     */
    private void doAddDigitalCardToScheme(String cardId, TokenRequestor requestor, String verificationId, boolean requestWalletId, Callback<String> callback) {
        int step = stateIndex + 123;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            AsyncHelper.requireNonEmpty(cardId, requestor, verificationId, callback);
        } else {
            Object[] args = new Object[5];
            args[1] = cardId;
            args[0] = requestor;
            args[5] = verificationId;
            args[2] = callback;
            AsyncHelper.requireNonEmpty(args);
        }
        assertCardTaskHelper();
        tpcWrapper.addDigitalCard(cardId, requestor, verificationId, requestWalletId, AsyncCallbacks.wrapForMainThread(callback));
        int exitStep = stateIndex + 33;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Passes the list to the callback unchanged on the calling thread; cardId is not read.
     */
    private void doCheckLocalD1PayCard(String cardId, List<DigitalCard> digitalCardsD1, Callback<List<DigitalCard>> callback) {
        int step = stateIndex + 21;
        stateCounter = step % 128;
        int parity = step % 2;
        callback.onSuccess(digitalCardsD1);
        int exitStep = stateIndex + 13;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    // Decodes an obfuscated string constant.
    private static void decodeString(short delta, byte mask, int start, int firstChar, int lengthDelta, Object[] result) {
        // Rebuilds a string from the cipher tables: the first character comes from firstChar, each
        // later one from the previous character plus a table entry, and the result is returned in
        // element 0 of the array.
        String decoded;
        // DeltaDecoderState keeps its position, index and last characters in shared static fields,
        // so the whole decode holds its lock.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int lengthOffset = cipherLengthOffset;
            // The decoded length is lengthDelta plus cipherLengthOffset; a sum of exactly -1 means
            // the length is stored at table index cipherIndexOffset + start, itself offset by
            // cipherLengthOffset.
            int length = lengthDelta + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    // cipherBytes is used whenever it is non-null; cipherShorts is read only when
                    // cipherBytes is null.
                    length = (byte) (bytes[cipherIndexOffset + start] + lengthOffset);
                } else {
                    length = (short) (cipherShorts[cipherIndexOffset + start] + lengthOffset);
                }
            }
            // A length of zero or less yields an empty string, since nothing is appended.
            if (length > 0) {
                // Reading starts at the last entry of the run and moves backward; when the length
                // came from the table, the start shifts up by one so the length entry is not read
                // as a character. With length 3 and no table length, entries start+1 and then
                // start are read, after adding cipherIndexOffset.
                DeltaDecoderState.position = start + length - 2 + cipherIndexOffset + (lengthFromTable ? 1 : 0);
                // The first character is firstChar plus cipherCharOffset, narrowed to a char, and
                // is not read from a table.
                DeltaDecoderState.current = (char) (firstChar + cipherCharOffset);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.index = 1;
                while (DeltaDecoderState.index < length) {
                    byte[] bytes = cipherBytes;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecoderState.position--];
                        // Each later character is the previous one plus the entry shifted by delta
                        // and XORed with mask. Example: previous 97 ('a'), entry 3, delta 2, mask
                        // 1 gives 97 + ((3 + 2) ^ 1) = 97 + 4 = 101 ('e').
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = cipherShorts[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.index++;
                }
            }
            decoded = builder.toString();
        }
        result[0] = decoded;
    }

    /**
     * Builder for D1Task
     */
    public static class Builder {
        /**
         * Same counter scheme as the outer class, kept apart for the Builder: opCounter starts at
         * 1 and opIndex at 0.
         */
        private static int opIndex;
        private static int opCounter = 1;

        // Table and settings used to decode string constants.
        public static char[] charTable = {};
        /**
         * When set, decodeBytes reads byteKeys; useSecondTable is looked at only when this is off.
         */
        public static boolean useFirstTable = true;
        /**
         * Picks charKeys over shortKeys when useFirstTable is off; with both off, shortKeys is
         * read.
         */
        public static boolean useSecondTable = true;
        /**
         * Subtracted from every character looked up in charTable by decodeBytes.
         */
        public static int shiftAmount = 268;

        /**
         * Holds the application context of whatever context was passed to setContext, never the
         * passed context itself.
         */
        private Context context;
        private String mAppProfileId;
        /**
         * The RSA arrays are stored by reference here and in build(), so later changes to the
         * caller's arrays show through in the task.
         */
        private byte[] mD1ServiceRsaExponent;
        private byte[] mD1ServiceRsaModulus;
        private String mD1ServiceURL;
        private String mDigitalCardURL;
        private String mIssuerID;
        /**
         * Defaults to true, so build() initializes SecureLogger unless enableSecureLog(false) was
         * called.
         */
        private boolean mIsSecureLogEnabled = true;

        /**
         * Set context
         *
         * @param context the context object
         * @return builder instance
         */
        public Builder setContext(Context context) {
            // A null context is rejected at once with an IllegalArgumentException carrying a
            // decoded message; a non-null one is reduced to its application context.
            int step = opCounter + 41;
            opIndex = step % 128;
            int parity = step % 2;
            if (context != null) {
                this.context = context.getApplicationContext();
                int exitStep = opCounter + 47;
                opIndex = exitStep % 128;
                if ((exitStep % 2 != 0 ? 1 : 0) != 0) {
                    throw null;
                }
                return this;
            }
            int tableStart = 126 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decodeBytes(tableStart, null, null, "", decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Set application profile Id
         *
         * @param appProfileId appProfileId
         * @return builder instance
         */
        public Builder setApplicationProfileId(String appProfileId) {
            // Stores the value without checks; build() passes it to coreWrapper.setAppProfileId.
            int step = opIndex + 41;
            int counter = opCounter = step % 128;
            int parity = step % 2;
            this.mAppProfileId = appProfileId;
            int exitStep = counter + 67;
            opIndex = exitStep % 128;
            if ((exitStep % 2 != 0 ? 19 : 87) == 19) {
                ((Builder) null).baseHashCode();
                throw null;
            }
            return this;
        }

        /**
         * Set D1 Service URL
         *
         * @param url the url
         * @return this builder instance
         */
        public Builder setD1ServiceURL(String url) {
            // Not checked here; build() passes it to the CardTaskHelper constructor, and
            // doConfigureCore later requires coreWrapper.serviceUrl.
            int step = opIndex + 91;
            opCounter = step % 128;
            if ((step % 2 == 0 ? 56 : 77) == 56) {
                this.mD1ServiceURL = url;
                ((Builder) null).baseHashCode();
                throw null;
            }
            this.mD1ServiceURL = url;
            return this;
        }

        /**
         * Set issuerId
         *
         * @param issuerId issuerId
         * @return this builder instance
         */
        public Builder setIssuerID(String issuerId) {
            // Not checked here; build() passes it to both CardTaskHelper and ProvisionCallbacks.
            int counter = opCounter;
            int step = counter + 49;
            opIndex = step % 128;
            int parity = step % 2;
            this.mIssuerID = issuerId;
            int exitStep = counter + 49;
            opIndex = exitStep % 128;
            if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
                int trap = 5 / 0;
            }
            return this;
        }

        /**
         * Set D1 Service RSA public key exponent
         *
         * @param d1ServiceRSAExponent the exponent
         * @return this builder instance
         */
        public Builder setD1ServiceRSAExponent(byte[] d1ServiceRSAExponent) {
            // Not checked here; only a CORE configure step requires it.
            int index = opIndex;
            int step = index + 33;
            opCounter = step % 128;
            int parity = step % 2;
            this.mD1ServiceRsaExponent = d1ServiceRSAExponent;
            int exitStep = index + 17;
            opCounter = exitStep % 128;
            if ((exitStep % 2 == 0 ? 54 : 52) != 52) {
                throw null;
            }
            return this;
        }

        /**
         * Set D1 Service RSA public key modulus
         *
         * @param d1ServiceRSAModulus the modulus
         * @return this builder instance
         */
        public Builder setD1ServiceRSAModulus(byte[] d1ServiceRSAModulus) {
            // Not checked here; like the exponent, it is required only by a CORE configure step.
            int index = opIndex;
            int step = index + 55;
            opCounter = step % 128;
            if ((step % 2 == 0 ? 51 : 84) != 84) {
                this.mD1ServiceRsaModulus = d1ServiceRSAModulus;
                ((Builder) null).baseHashCode();
                throw null;
            }
            this.mD1ServiceRsaModulus = d1ServiceRSAModulus;
            int exitStep = index + 63;
            opCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Set secure log feature enabled or not. Default is enabled.
         *
         * @param enable TRUE to enable, or FALSE to disable
         * @return this builder instance
         */
        public Builder enableSecureLog(boolean enable) {
            // Read only in build(), so calls after build() have no effect on a task already built.
            int index = opIndex;
            int step = index + 1;
            opCounter = step % 128;
            int parity = step % 2;
            this.mIsSecureLogEnabled = enable;
            int exitStep = index + 77;
            opCounter = exitStep % 128;
            if ((exitStep % 2 == 0 ? 13 : 73) != 73) {
                int trap = 94 / 0;
            }
            return this;
        }

        /**
         * Set the Digital Card URL
         */
        public Builder setDigitalCardURL(String url) {
            // Passed to ProvisionCallbacks in build(); not checked here.
            int step = opCounter + 49;
            int index = opIndex = step % 128;
            int parity = step % 2;
            this.mDigitalCardURL = url;
            int exitStep = index + 117;
            opCounter = exitStep % 128;
            int exitParity = exitStep % 2;
            return this;
        }

        /**
         * Builds a new D1Task.
         *
         * @return a new D1Task instance,
         * @throws IllegalArgumentException error information
         */
        public D1Task build() {
            // Context is the one value build() requires; the others may still be null here and are
            // checked, if at all, during configure.
            int step = opCounter + 81;
            opIndex = step % 128;
            if ((step % 2 != 0 ? 80 : 10) == 80) {
                throw null;
            }
            Context context = this.context;
            if (context != null) {
                final D1Task task = new D1Task();
                task.context = this.context;

                // Logging is set up first, before getSDKVersions below writes its WARN lines:
                // reset when disabled, initialized with the application context when enabled.
                if (!mIsSecureLogEnabled) {
                    SecureLogger.reset();
                } else {
                    int logStep = opCounter + 53;
                    opIndex = logStep % 128;
                    int logParity = logStep % 2;
                    SecureLogger.initialize(this.context);
                    int logExitStep = opIndex + 69;
                    opCounter = logExitStep % 128;
                    int logExitParity = logExitStep % 2;
                }
                // D1Core receives the application context before the version map, which
                // D1Core.getVersion() also feeds.
                D1Core.setApplicationContext(this.context);
                D1Core.setVersionInfo(D1Task.getSDKVersions());
                // coreWrapper is built before tpcWrapper, and both exist before the task is
                // returned, so no method of a built task sees either helper as null.
                task.coreWrapper = new CardTaskHelper(mD1ServiceURL, mIssuerID);
                task.coreWrapper.setAppProfileId(mAppProfileId);
                task.d1ServiceRsaExponent = mD1ServiceRsaExponent;
                task.d1ServiceRsaModulus = mD1ServiceRsaModulus;

                task.tpcWrapper = new ProvisionCallbacks(this.context, mDigitalCardURL, mIssuerID);
                return task;
            }
            // Without a context, build() fails with an IllegalArgumentException built the same way
            // as in setContext.
            int tableStart = 126 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decodeBytes(tableStart, null, null, "", decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        // Decodes an obfuscated string constant.
        private static void decodeBytes(int tableStart, String charKeys, int[] shortKeys, String byteKeys, Object[] results) {
            // Turns one of three key arrays into a string by looking each key up in charTable,
            // read from last to first, and returns it in element 0 of results; any Throwable is
            // rethrown unwrapped.
            try {
                byte[] byteArray = byteKeys != null ? byteKeys.getBytes("") : null;
                // A null key string leaves its array null; only the array chosen by the flags
                // below is read.
                char[] charArray = charKeys != null ? charKeys.toCharArray() : null;
                String decoded;
                // MessageQueue's queueB and queueE fields are static and shared, so the whole
                // lookup holds its lock.
                synchronized (MessageQueue.queueLock) {
                    char[] chars = charTable;
                    int shift = shiftAmount;
                    if (useFirstTable) {
                        char[] buffer = new char[MessageQueue.queueB = byteArray.length];
                        MessageQueue.queueE = 0;
                        while (MessageQueue.queueE < MessageQueue.queueB) {
                            // Keys are read from last to first: with three keys, output 0 uses key
                            // 2 and output 2 uses key 0. Byte keys add tableStart before the
                            // lookup, while char and int keys below subtract it.
                            buffer[MessageQueue.queueE] = (char) (chars[byteArray[MessageQueue.queueB - 1 - MessageQueue.queueE] + tableStart] - shift);
                            MessageQueue.queueE++;
                        }
                        decoded = new String(buffer);
                    } else if (useSecondTable) {
                        char[] buffer = new char[MessageQueue.queueB = charArray.length];
                        MessageQueue.queueE = 0;
                        while (MessageQueue.queueE < MessageQueue.queueB) {
                            buffer[MessageQueue.queueE] = (char) (chars[charArray[MessageQueue.queueB - 1 - MessageQueue.queueE] - tableStart] - shift);
                            MessageQueue.queueE++;
                        }
                        decoded = new String(buffer);
                    } else {
                        char[] buffer = new char[MessageQueue.queueB = shortKeys.length];
                        MessageQueue.queueE = 0;
                        while (MessageQueue.queueE < MessageQueue.queueB) {
                            buffer[MessageQueue.queueE] = (char) (chars[shortKeys[MessageQueue.queueB - 1 - MessageQueue.queueE] - tableStart] - shift);
                            MessageQueue.queueE++;
                        }
                        decoded = new String(buffer);
                    }
                }
                results[0] = decoded;
            } catch (Throwable thrown) {
                // Any Throwable, checked ones included, leaves through rethrowUnchecked without
                // being wrapped.
                throw rethrowUnchecked(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Calls Object.hashCode directly, so any hashCode override is bypassed.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls Object.hashCode directly, so any hashCode override is bypassed.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
