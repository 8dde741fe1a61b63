package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

/**
 * Error part of a native service answer ("errorResponse"); also built locally ("APP" type) when a
 * call fails, and shown as a row by the lists that take BaseAction items.
 */
public class ErrorResponse extends BaseAction implements ServiciosBaseModel {

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    public ErrorResponse() {
        super(0, 0);
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private final ErrorResponse errorResponse = new ErrorResponse();

        public Builder setCode(String code) {
            errorResponse.code = code;
            return this;
        }

        public Builder setType(String type) {
            errorResponse.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            errorResponse.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            errorResponse.message = message;
            return this;
        }

        public ErrorResponse build() {
            return errorResponse;
        }
    }
}
