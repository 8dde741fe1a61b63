/*
 * Gson TypeAdapter that converts OperationNewReponse to and from JSON by hand. read walks a single
 * JSON object and matches keys without regard to case against operationId, operationGuid, code and
 * message, skipping any other key. write always emits code, message and operationId, and emits
 * operationGuid only when it is non-null.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class OperationNewReponseAdapter extends TypeAdapter<OperationNewReponse> {

    // A method to tell Gson how to parse a JSON object to an instance of OperationNewReponse.
    @Override
    public OperationNewReponse read(JsonReader reader) throws IOException {
        reader.beginObject();
        OperationNewReponse reponse = new OperationNewReponse();
        // Get the token for the current position within the stream.
        JsonToken token = reader.peek();
        // Each branch consumes exactly one value, so the next peek lands on either the next name
        // or the closing brace that ends the loop.
        for(; !token.name().equals("END_OBJECT"); token = reader.peek()) {
            // Upper-casing the key makes the match ignore case, so "operationid" and "OperationId"
            // both reach the OPERATIONID branch.
            String fieldname = reader.nextName().toUpperCase();
            switch (fieldname) {
                case "OPERATIONID":
                    reponse.setOperationId(nextStringOrNull(reader));
                    break;
                case "OPERATIONGUID":
                    reponse.setOperationGuid(nextStringOrNull(reader));
                    break;
                case "CODE":
                    // code is read with nextInt, so a JSON null here throws, unlike the string
                    // fields, which go through nextStringOrNull.
                    reponse.setCode(reader.nextInt());
                    break;
                case "MESSAGE":
                    reponse.setMessage(nextStringOrNull(reader));
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return reponse;
    }

    /**
     * Consumes a JSON null and returns null; otherwise it calls nextString, which also accepts
     * numbers, so an operationId of 42 becomes "42".
     */
    private static String nextStringOrNull(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter out, OperationNewReponse value) throws IOException {
        out.beginObject();
        out.name("code").value(value.getCode());
        out.name("message").value(value.getMessage());
        // A null message or operationId goes through JsonWriter's null handling, while a null
        // operationGuid is left out entirely by the check below.
        out.name("operationId").value(value.getOperationId());

        if(value.getOperationGuid()!=null){
            out.name("operationGuid").value(value.getOperationGuid());
        }

        out.endObject();
    }
}
