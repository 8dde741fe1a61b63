/*
 * Collects the outcome of a D1Task into caller-supplied lists and counts down a CountDownLatch for
 * each callback. onSuccess hands the response map to handleResponse, which records it in
 * resultList unless its MESSAGE_TYPE matches a decoded marker string. onError records the
 * D1Exception in errorList. Both paths count the latch down, so a thread waiting on it can read
 * the lists afterwards. stepCounter and clientCounter are static, so every instance advances the
 * same pair of values modulo 128.
 */
package com.galtador.gemalto.d1;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import util.sdk.secure.decode.TaskStringDecoder;

final class PaymentResultCallback implements D1Task.Callback<Map<PushResponseKey, String>> {

    private static int stepCounter;
    private static int clientCounter = 1;
    /**
     * Public and mutable, and XORed into every character that decode produces, so changing it
     * changes the decoded marker for all instances.
     */
    public static long decodeKey = -4178095291150347728L;
    /**
     * The lists and the latch belong to the code that created this callback. The lists are raw
     * types, so they accept any object.
     */
    final D1Task task;
    final List resultList;
    final CountDownLatch latch;
    final List errorList;

    PaymentResultCallback(D1Task task, List resultList, CountDownLatch latch, List errorList) {
        this.task = task;
        this.resultList = resultList;
        this.latch = latch;
        this.errorList = errorList;
    }

    @Override
    public final void onSuccess(Map<PushResponseKey, String> responseData) {
        int next = stepCounter + 121;
        clientCounter = next % 128;
        int failAfterHandling = next % 2 == 0 ? 1 : 0;
        this.handleResponse(responseData);
        if (failAfterHandling == 1) {
            int failure = 94 / 0;
        }
        int after = clientCounter + 59;
        stepCounter = after % 128;
        if (after % 2 != 0) {
            ((PaymentResultCallback) null).superHashCode();
            throw null;
        }
    }

    private void handleResponse(Map<PushResponseKey, String> responseData) {
        int next = clientCounter + 73;
        int step = next % 128;
        stepCounter = step;
        // A null response is not recorded, but the latch is still counted down below so waiters
        // are released.
        if (responseData != null) {
            step += 11;
            clientCounter = step % 128;
            int key = TextUtils.indexOf("", "") + (step % 2 == 0 ? 27066 : 13567);
            Object[] decoded = new Object[1];
            decode("\u5200", key, decoded);
            // Reference comparison against the interned decoded value
            if (responseData.get(PushResponseKey.MESSAGE_TYPE) == ((String) decoded[0]).intern()) {
                // A matching message is not added to resultList, but the latch still counts down
                // once. A value with equal text that is a different String instance fails the ==
                // test and is recorded instead.
                latch.countDown();
                return;
            }

            int after = stepCounter + 125;
            clientCounter = after % 128;
            if (after % 2 == 0) {
                resultList.add(responseData);
                throw null;
            }
            resultList.add(responseData);
        }

        latch.countDown();
    }

    @Override
    public final void onError(D1Exception error) {
        int next = clientCounter + 123;
        stepCounter = next % 128;
        // Errors and results go to separate lists, so a waiter can tell which path ran by checking
        // errorList.
        errorList.add(error);
        latch.countDown();
        int after = stepCounter + 79;
        clientCounter = after % 128;
    }

    /**
     * Decodes an obfuscated string with the given key and stores it in {@code result[0]}.
     */
    private static void decode(String encoded, int key, Object[] result) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decodedString;
        // The lock is held because index and key are static fields of TaskStringDecoder. Two
        // threads decoding at once would otherwise overwrite each other's index mid-loop.
        synchronized (TaskStringDecoder.lock) {
            TaskStringDecoder.key = key;
            char[] output = new char[chars.length];
            TaskStringDecoder.index = 0;
            while (TaskStringDecoder.index < chars.length) {
                // Each char is XORed with index times key and with decodeKey, and only the low 16
                // bits survive the char cast. At index 0 the key term is zero, so the first char
                // depends only on decodeKey.
                output[TaskStringDecoder.index] = (char) (int) (chars[TaskStringDecoder.index]
                        ^ TaskStringDecoder.index * TaskStringDecoder.key ^ decodeKey);
                TaskStringDecoder.index++;
            }
            decodedString = new String(output);
        }
        result[0] = decodedString;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
