/*
 * Models a nested JSON payload and converts it to and from Gson streams by hand: PaymentProfile
 * holds a PushConfig and a CardRecord, PushConfig holds two CardGroup objects and a string, each
 * CardGroup holds four CardDetails2, and CardDetails2 holds boxed scalars and a string. On output,
 * writeTo opens an object, has FieldWriter write each field name from a number, and writes the
 * value, handing nested objects to the adapter ConverterFactory picks. On input, readFields maps
 * each name to a number through StatusCodeSource and assigns the matching field, parsing nested
 * objects with Gson's adapter for the child class, so both directions recurse down the tree.
 */
package util.payment.provisioning;

import java.io.IOException;
import util.crypto.ConverterFactory;
import util.crypto.FieldWriter;
import util.crypto.StatusCodeSource;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.Gson;

public class PaymentProfile {
    /**
     * Set by readFields when StatusCodeSource yields 24 and written by writeTo under number 12;
     * stays null until read, or when the input holds null.
     */
    private CardRecord cardRecord;
    // Counters advanced by the accessors; no returned value depends on them.
    private static int inputTypeState = 0;
    /**
     * Set by readFields on code 28 and written under number 8.
     */
    private PushConfig pushConfig;
    private static int textSelectableState = 1;

    /**
     * Leaf record of five boxed or string values; a new instance has all of them null, and
     * readFields overwrites only those present in the input.
     */
    public static class CardDetails2 {
        private Double doubleValue;
        /**
         * Static, so this counter pair is shared by every CardDetails2 and every thread, and the
         * getters update it without locking.
         */
        private static int inputTypeState = 0;
        private String stringValue;
        private Long firstLongValue;
        private Long secondLongValue;
        private static int textSelectableState = 1;
        private Integer intValue;

        public Long getSecondLongValue() {
            int i = textSelectableState;
            int i2 = i & 49;
            int i3 = i | 49;
            // These steps add 49 to i, and the ones below add 41 to that: from textSelectableState
            // 1, the call sets inputTypeState to 50 and textSelectableState to 91.
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            int i5 = i4 % 128;
            inputTypeState = i5;
            int i6 = i4 % 2;
            Long l = this.secondLongValue;
            int i7 = ((i5 ^ 41) | (i5 & 41)) << 1;
            int i8 = -(((~i5) & 41) | (i5 & (-42)));
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            textSelectableState = i9 % 128;
            if ((i9 % 2 == 0 ? 52 : 82) != 82) {
                ((CardDetails2) null).superHashCode();
                throw null;
            }
            return l;
        }

        public String getStringValue() {
            int i = inputTypeState;
            int i2 = i & 85;
            int i3 = (i ^ 85) | i2;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            textSelectableState = i4 % 128;
            int i5 = i4 % 2;
            String str = this.stringValue;
            int i6 = i & 113;
            int i7 = i6 - (~(-(-((i ^ 113) | i6)))) - 1;
            textSelectableState = i7 % 128;
            if ((i7 % 2 != 0 ? 0 : 1) != 0) {
                ((CardDetails2) null).superHashCode();
                throw null;
            }
            return str;
        }

        public Long getFirstLongValue() {
            int i = textSelectableState;
            // (i ^ 69) plus twice the shared bits equals i + 69, so from 1 inputTypeState becomes
            // 70.
            int i2 = (i ^ 69) + ((i & 69) << 1);
            inputTypeState = i2 % 128;
            if ((i2 % 2 != 0 ? 74 : 37) != 74) {
                // Both branches return firstLongValue, so the parity test changes nothing in the
                // result.
                return this.firstLongValue;
            }
            return this.firstLongValue;
        }

        public Integer getIntValue() {
            int i = textSelectableState;
            int i2 = ((i & (-116)) | ((~i) & 115)) + ((i & 115) << 1);
            int i3 = i2 % 128;
            inputTypeState = i3;
            if ((i2 % 2 != 0 ? 0 : 1) == 0) {
                ((CardDetails2) null).superHashCode();
                throw null;
            }
            Integer num = this.intValue;
            int i4 = i3 ^ 61;
            int i5 = -(-((i3 & 61) << 1));
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            textSelectableState = i6 % 128;
            int i7 = i6 % 2;
            return num;
        }

        /**
         * Returns Object's identity-based hashCode, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }

        public void writeTo(Gson jsonParser, JsonWriter jsonWriter, FieldWriter tagHandler) throws IOException {
            // Emits the fields in a fixed order (doubleValue, secondLongValue, firstLongValue,
            // intValue, stringValue) under the numbers 30, 3, 26, 16 and 2 given to writeName;
            // readFields uses its own codes, for example 29 rather than 30 for doubleValue.
            jsonWriter.beginObject();
            // This test compares this CardDetails2 with a Double, which can never be the same
            // object, so it always passes and every field is written, null ones included; the same
            // holds for each test below.
            if ((Object) this != this.doubleValue) {
                tagHandler.writeName(jsonWriter, 30);
                ConverterFactory.adapterFor(jsonParser, Double.class, this.doubleValue).write(jsonWriter, this.doubleValue);
            }
            if ((Object) this != this.secondLongValue) {
                tagHandler.writeName(jsonWriter, 3);
                ConverterFactory.adapterFor(jsonParser, Long.class, this.secondLongValue).write(jsonWriter, this.secondLongValue);
            }
            if ((Object) this != this.firstLongValue) {
                tagHandler.writeName(jsonWriter, 26);
                ConverterFactory.adapterFor(jsonParser, Long.class, this.firstLongValue).write(jsonWriter, this.firstLongValue);
            }
            if ((Object) this != this.intValue) {
                tagHandler.writeName(jsonWriter, 16);
                ConverterFactory.adapterFor(jsonParser, Integer.class, this.intValue).write(jsonWriter, this.intValue);
            }
            if ((Object) this != this.stringValue) {
                tagHandler.writeName(jsonWriter, 2);
                // JsonWriter.value(String) writes a JSON null when stringValue is null.
                jsonWriter.value(this.stringValue);
            }
            jsonWriter.endObject();
        }

        public void readFields(Gson jsonParser, JsonReader jsonReader, StatusCodeSource tagHandler) throws IOException {
            // Codes 0, 8, 26, 27 and 29 fill intValue, stringValue, secondLongValue,
            // firstLongValue and doubleValue; any other code skips its value. A key seen twice
            // keeps its last value, and an absent key leaves its field as it was.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int resolveStatus = tagHandler.resolveStatus(jsonReader);
                // Peeking leaves the token in place; the flag picks between parsing a value and
                // storing null.
                boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                if (resolveStatus != 0) {
                    if (resolveStatus != 8) {
                        if (resolveStatus != 29) {
                            if (resolveStatus != 26) {
                                if (resolveStatus != 27) {
                                    // skipValue drops the whole value, nested objects and arrays
                                    // included, so the loop resumes at the next name.
                                    jsonReader.skipValue();
                                    continue;
                                } else if (hasValue) {
                                    this.firstLongValue = jsonParser.getAdapter(Long.class).read(jsonReader);
                                    continue;
                                } else {
                                    this.firstLongValue = null;
                                }
                            } else if (hasValue) {
                                this.secondLongValue = jsonParser.getAdapter(Long.class).read(jsonReader);
                                continue;
                            } else {
                                this.secondLongValue = null;
                            }
                        } else if (hasValue) {
                            this.doubleValue = jsonParser.getAdapter(Double.class).read(jsonReader);
                            continue;
                        } else {
                            this.doubleValue = null;
                        }
                    } else if (hasValue) {
                        // Takes a string or a boolean, so true becomes "true"; nextString also
                        // returns a number token as its text, turning 42 into "42", and throws on
                        // any other token.
                        this.stringValue = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    } else {
                        this.stringValue = null;
                    }
                } else if (hasValue) {
                    this.intValue = jsonParser.getAdapter(Integer.class).read(jsonReader);
                    continue;
                } else {
                    this.intValue = null;
                }
                // Only the null branches reach here: they store null without reading the token,
                // and nextNull consumes it so that hasNext then looks at the next name.
                jsonReader.nextNull();
            }
            jsonReader.endObject();
        }

        public Double getDoubleValue() {
            int i = textSelectableState;
            // Reduces to i + 23: from textSelectableState 1, inputTypeState becomes 24.
            int i2 = (i & 24) + (i | 24) - 1;
            inputTypeState = i2 % 128;
            if ((i2 % 2 != 0 ? 59 : 67) == 59) {
                ((CardDetails2) null).superHashCode();
                throw null;
            }
            return this.doubleValue;
        }
    }

    /**
     * Container of four CardDetails2 records; its reads and writes recurse into each record
     * through Gson adapters.
     */
    public static class CardGroup {
        private CardDetails2 tokenInput;
        private static int textSelectableState = 1;
        private CardDetails2 osVersion;
        private static int inputTypeState = 0;
        private CardDetails2 modelDetails;
        private CardDetails2 osVersionDetails;

        public CardDetails2 getOsVersion() {
            int i = textSelectableState;
            // Adds 67 here and 15 to the same starting value below: from textSelectableState 1,
            // inputTypeState is 68 and then 16.
            int i2 = (i & 67) + (i | 67);
            inputTypeState = i2 % 128;
            int i3 = i2 % 2;
            CardDetails2 osVersion = this.osVersion;
            int i4 = i & 15;
            int i5 = i | 15;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            inputTypeState = i6 % 128;
            int i7 = i6 % 2;
            return osVersion;
        }

        public CardDetails2 getModelDetails() {
            int i = inputTypeState;
            int i2 = ((i | 104) << 1) - (i ^ 104);
            int i3 = (i2 & (-1)) + (i2 | (-1));
            textSelectableState = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                ((CardGroup) null).superHashCode();
                throw null;
            }
            return this.modelDetails;
        }

        public CardDetails2 getTokenInput() {
            int i = inputTypeState;
            int i2 = (i ^ 12) + ((i & 12) << 1);
            // The first step adds 12 and this one subtracts 1, since ~x + 2x equals x - 1; the
            // next step adds 95. From inputTypeState 0, textSelectableState becomes 11 and
            // inputTypeState 106.
            int i3 = (~i2) + ((i2 & (-1)) << 1);
            int i4 = i3 % 128;
            textSelectableState = i4;
            if (i3 % 2 == 0) {}
            CardDetails2 tokenInput = this.tokenInput;
            int i5 = (((i4 ^ 95) | (i4 & 95)) << 1) - (((~i4) & 95) | (i4 & (-96)));
            inputTypeState = i5 % 128;
            int i6 = i5 % 2;
            return tokenInput;
        }

        public CardDetails2 getOsVersionDetails() {
            int i = textSelectableState;
            int i2 = i & 41;
            int i3 = ((i ^ 41) | i2) << 1;
            int i4 = -((i | 41) & (~i2));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            inputTypeState = i5 % 128;
            if ((i5 % 2 != 0 ? 90 : 6) != 6) {
                ((CardGroup) null).superHashCode();
                throw null;
            }
            return this.osVersionDetails;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        public void writeTo(Gson jsonParser, JsonWriter jsonWriter, FieldWriter tagHandler) throws IOException {
            // Writes osVersion, modelDetails, tokenInput and osVersionDetails under numbers 13, 9,
            // 4 and 7; as in CardDetails2, the guards always pass, so each field is written even
            // when null.
            jsonWriter.beginObject();
            if ((Object) this != this.osVersion) {
                tagHandler.writeName(jsonWriter, 13);
                ConverterFactory.adapterFor(jsonParser, CardDetails2.class, this.osVersion).write(jsonWriter, this.osVersion);
            }
            if ((Object) this != this.modelDetails) {
                tagHandler.writeName(jsonWriter, 9);
                ConverterFactory.adapterFor(jsonParser, CardDetails2.class, this.modelDetails).write(jsonWriter, this.modelDetails);
            }
            if ((Object) this != this.tokenInput) {
                tagHandler.writeName(jsonWriter, 4);
                ConverterFactory.adapterFor(jsonParser, CardDetails2.class, this.tokenInput).write(jsonWriter, this.tokenInput);
            }
            if ((Object) this != this.osVersionDetails) {
                tagHandler.writeName(jsonWriter, 7);
                ConverterFactory.adapterFor(jsonParser, CardDetails2.class, this.osVersionDetails).write(jsonWriter, this.osVersionDetails);
            }
            jsonWriter.endObject();
        }

        public void readFields(Gson jsonParser, JsonReader jsonReader, StatusCodeSource tagHandler) throws IOException {
            // Code 3 fills tokenInput, 4 osVersion, 19 osVersionDetails and 30 modelDetails, each
            // parsed by Gson's adapter for CardDetails2; other codes skip their value.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int resolveStatus = tagHandler.resolveStatus(jsonReader);
                boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                if (resolveStatus != 3) {
                    if (resolveStatus != 4) {
                        if (resolveStatus != 19) {
                            if (resolveStatus != 30) {
                                jsonReader.skipValue();
                                continue;
                            } else if (!hasValue) {
                                this.modelDetails = null;
                            } else {
                                this.modelDetails = jsonParser.getAdapter(CardDetails2.class).read(jsonReader);
                                continue;
                            }
                        } else if (hasValue) {
                            this.osVersionDetails = jsonParser.getAdapter(CardDetails2.class).read(jsonReader);
                            continue;
                        } else {
                            this.osVersionDetails = null;
                        }
                    } else if (hasValue) {
                        this.osVersion = jsonParser.getAdapter(CardDetails2.class).read(jsonReader);
                        continue;
                    } else {
                        this.osVersion = null;
                    }
                } else if (hasValue) {
                    this.tokenInput = jsonParser.getAdapter(CardDetails2.class).read(jsonReader);
                    continue;
                } else {
                    this.tokenInput = null;
                }
                // Consumes the null token that the null branches leave unread.
                jsonReader.nextNull();
            }
            jsonReader.endObject();
        }
    }

    /**
     * Holds the pushMethods string and two CardGroup subtrees.
     */
    public static class PushConfig {
        private static int inputTypeState = 0;
        private String pushMethods;
        private static int textSelectableState = 1;
        private CardGroup pushHandler;
        private CardGroup cardGroup;

        private int superHashCode() {
            return super.hashCode();
        }

        public CardGroup getCardGroup() {
            // Adding 14 + 0 - 1 is adding 13, and the later step adds 27: from textSelectableState
            // 1, the counters become 14 and then 41.
            int i = textSelectableState + 14 + 0 - 1;
            int i2 = i % 128;
            inputTypeState = i2;
            int i3 = i % 2;
            CardGroup cardGroup = this.cardGroup;
            int i4 = i2 + 29 - 1 - 1;
            textSelectableState = i4 % 128;
            int i5 = i4 % 2;
            return cardGroup;
        }

        public CardGroup getPushHandler() {
            int i = inputTypeState;
            // Reduces to i + 83, since subtracting ~x and then 1 adds x; the later step adds 53.
            // From inputTypeState 0, textSelectableState becomes 83 and inputTypeState 136 % 128 =
            // 8.
            int i2 = (i ^ 83) - (~(-(-((i & 83) << 1)))) - 1;
            int i3 = i2 % 128;
            textSelectableState = i3;
            int i4 = i2 % 2;
            CardGroup pushHandler = this.pushHandler;
            int i5 = i3 + 53;
            inputTypeState = i5 % 128;
            int i6 = i5 % 2;
            return pushHandler;
        }

        public String getPushMethods() {
            int i = textSelectableState;
            int i2 = ((i | 96) << 1) - (i ^ 96);
            int i3 = (i2 & (-1)) + (i2 | (-1));
            inputTypeState = i3 % 128;
            int i4 = i3 % 2;
            String str = this.pushMethods;
            int i5 = (i & 49) + (i | 49);
            inputTypeState = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : 1) != 0) {
                ((PushConfig) null).superHashCode();
                throw null;
            }
            return str;
        }

        public void writeTo(Gson jsonParser, JsonWriter jsonWriter, FieldWriter tagHandler) throws IOException {
            // Writes pushHandler, cardGroup and pushMethods under numbers 1, 25 and 20, with every
            // guard passing; pushMethods goes out as a plain string, or as a JSON null when it is
            // null.
            jsonWriter.beginObject();
            if ((Object) this != this.pushHandler) {
                tagHandler.writeName(jsonWriter, 1);
                ConverterFactory.adapterFor(jsonParser, CardGroup.class, this.pushHandler).write(jsonWriter, this.pushHandler);
            }
            if ((Object) this != this.cardGroup) {
                tagHandler.writeName(jsonWriter, 25);
                ConverterFactory.adapterFor(jsonParser, CardGroup.class, this.cardGroup).write(jsonWriter, this.cardGroup);
            }
            if ((Object) this != this.pushMethods) {
                tagHandler.writeName(jsonWriter, 20);
                jsonWriter.value(this.pushMethods);
            }
            jsonWriter.endObject();
        }

        public void readFields(Gson jsonParser, JsonReader jsonReader, StatusCodeSource tagHandler) throws IOException {
            // Code 1 fills cardGroup, 7 pushMethods and 10 pushHandler, with the CardGroup values
            // parsed by Gson's adapter for that class; other codes skip their value.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                int resolveStatus = tagHandler.resolveStatus(jsonReader);
                boolean hasValue = jsonReader.peek() != JsonToken.NULL;
                if (resolveStatus != 1) {
                    if (resolveStatus != 7) {
                        if (resolveStatus != 10) {
                            jsonReader.skipValue();
                            continue;
                        } else if (hasValue) {
                            this.pushHandler = jsonParser.getAdapter(CardGroup.class).read(jsonReader);
                            continue;
                        } else {
                            this.pushHandler = null;
                        }
                    } else if (hasValue) {
                        // Converted as in CardDetails2: a boolean becomes "true" or "false", and a
                        // number becomes its text.
                        this.pushMethods = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        continue;
                    } else {
                        this.pushMethods = null;
                    }
                } else if (hasValue) {
                    this.cardGroup = jsonParser.getAdapter(CardGroup.class).read(jsonReader);
                    continue;
                } else {
                    this.cardGroup = null;
                }
                // Consumes the null token the null branches leave behind.
                jsonReader.nextNull();
            }
            jsonReader.endObject();
        }

        /**
         * Leaves all three fields null; a later readFields sets only those present in the input.
         */
        public PushConfig() {
        }
    }

    /**
     * Object's identity hash, unaffected by any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    public PushConfig getPushConfig() {
        int i = inputTypeState;
        int i2 = i & 95;
        // The expression equals i + 95, and the steps below add 47 more: from inputTypeState 0,
        // the call leaves textSelectableState at 95 and inputTypeState at 142 % 128 = 14.
        int i3 = (((i ^ 95) | i2) << 1) - (~(-((i | 95) & (~i2)))) - 1;
        int i4 = i3 % 128;
        textSelectableState = i4;
        int i5 = i3 % 2;
        PushConfig pushConfig = this.pushConfig;
        int i6 = i4 & 47;
        int i7 = ((i4 ^ 47) | i6) << 1;
        int i8 = -((i4 | 47) & (~i6));
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        inputTypeState = i9 % 128;
        int i10 = i9 % 2;
        return pushConfig;
    }

    public CardRecord getCardRecord() {
        int i = inputTypeState + 72;
        // ~i plus twice i equals i - 1, so with the 72 above the counter rises by 71: from
        // inputTypeState 0, textSelectableState becomes 71.
        int i2 = (~i) + ((i & (-1)) << 1);
        textSelectableState = i2 % 128;
        if ((i2 % 2 == 0 ? 94 : 93) != 93) {
            ((PaymentProfile) null).superHashCode();
            throw null;
        }
        return this.cardRecord;
    }

    /**
     * Starts with both fields null; readFields fills them from the input.
     */
    public PaymentProfile() {
    }

    public void writeTo(Gson jsonParser, JsonWriter jsonWriter, FieldWriter tagHandler) throws IOException {
        // Writes pushConfig under number 8 and then cardRecord under 12; both guards always pass,
        // and each subtree is emitted by the adapter ConverterFactory returns for its class, so
        // one call writes the whole tree.
        jsonWriter.beginObject();
        if ((Object) this != this.pushConfig) {
            tagHandler.writeName(jsonWriter, 8);
            ConverterFactory.adapterFor(jsonParser, PushConfig.class, this.pushConfig).write(jsonWriter, this.pushConfig);
        }
        if ((Object) this != this.cardRecord) {
            tagHandler.writeName(jsonWriter, 12);
            ConverterFactory.adapterFor(jsonParser, CardRecord.class, this.cardRecord).write(jsonWriter, this.cardRecord);
        }
        jsonWriter.endObject();
    }

    public void readFields(Gson jsonParser, JsonReader jsonReader, StatusCodeSource tagHandler) throws IOException {
        // Code 24 fills cardRecord and 28 pushConfig, each parsed by Gson's adapter for its class;
        // other codes skip their value, and a null value is consumed by nextNull below.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int resolveStatus = tagHandler.resolveStatus(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (resolveStatus != 24) {
                if (resolveStatus != 28) {
                    jsonReader.skipValue();
                    continue;
                } else if (hasValue) {
                    this.pushConfig = jsonParser.getAdapter(PushConfig.class).read(jsonReader);
                    continue;
                } else {
                    this.pushConfig = null;
                }
            } else if (hasValue) {
                this.cardRecord = jsonParser.getAdapter(CardRecord.class).read(jsonReader);
                continue;
            } else {
                this.cardRecord = null;
            }
            jsonReader.nextNull();
        }
        jsonReader.endObject();
    }
}
