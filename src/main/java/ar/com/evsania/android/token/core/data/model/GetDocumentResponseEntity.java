/*
 * Parsed document reply with top-level personal fields and a nested ocr.extra object whose
 * additional member holds a second JSON document as text. Extra.getAdditionalObj turns that text
 * into a GetDniResponseEntity on demand with Gson and keeps the result. Callers reach it through
 * getOcr().getExtra().getAdditionalObj() and must check each step for null, because any of these
 * keys may be absent.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;

public class GetDocumentResponseEntity extends GenericResponse {

    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("lastNames")
    private String lastNames;
    @SerializedName("names")
    private String names;
    @SerializedName("number")
    private String number;
    @SerializedName("ocr")
    private OCR ocr;

    public String getNames() {
        return names;
    }

    public String getLastNames() {
        return lastNames;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public OCR getOcr() {
        return ocr;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setLastNames(String lastNames) {
        this.lastNames = lastNames;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOcr(OCR ocr) {
        this.ocr = ocr;
    }

    /**
     * Wraps only the extra key of the ocr object.
     */
    public class OCR {
        @SerializedName("extra")
        private Extra extra;

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }
    }

    public class Extra {

        @SerializedName("additional")
        private String additional;
        @SerializedName("mrz")
        private String mrz;

        /**
         * Cache for the parsed form of additional. It has no SerializedName and stays null until
         * getAdditionalObj fills it.
         */
        private GetDniResponseEntity additionalObj = null;

        public String getAdditional() {
            return additional;
        }

        public String getMrz() {
            return mrz;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public void setMrz(String mrz) {
            this.mrz = mrz;
        }

        /**
         * Parses additional with a new Gson on the first call and returns the cached object on
         * later calls, so a later setAdditional does not change what this returns. When additional
         * is null, Gson returns null, the cache stays empty, and the next call tries again; text
         * that is not valid JSON makes Gson throw JsonSyntaxException.
         */
        public GetDniResponseEntity getAdditionalObj() {

            if (additionalObj == null) {
                additionalObj = new Gson().fromJson(additional, GetDniResponseEntity.class);
            }
            return additionalObj;
        }
    }

}
