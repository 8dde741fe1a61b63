/*
 * Turns a Retrofit response into the app's ApiModelResponse and holds the numeric codes that
 * callers compare results against. A 200 response becomes a SuccessResponse that wraps the body.
 * Any other response with an error body is parsed as JSON into a GeneralError, which becomes an
 * ErrorResponse. Every other case, and any read or parse failure, yields an ErrorResponse with
 * GENERAL_ERROR.
 */
package ar.com.evsania.android.token.core.utils;

import ar.com.evsania.android.token.core.data.ApiModelResponse;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.model.GeneralError;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.Response;

public class ApiUtils {
    //Api back responses
    public static final String USER_BLOCKED = "USER_BLOQUED";

    //vu responses
    public static final int GENERAL_ERROR = 0;
    /**
     * Small local codes from 0 to 6 sit apart from the larger server codes below, such as 901 or
     * 2010, so the two sets don't collide.
     */
    public static final int ATM_ERROR = 1;
    public static final int ONBOARDING_ERROR = 2;
    public static final int FACE_ERROR = 3;
    public static final int ACTIVATION_ERROR = 4;
    public static final int OTP_EMAIL_ERROR = 5;
    public static final int ERROR_RESPONSE = 6;


    public static final int BLOCKED_USER_ON_ONBOARDING_ERROR = 1101;
    public static final int BLOCKED_USER_ON_FACE_ERROR = 2010;


    public static final int NEW_OPERATION_OK = 901;
    public static final int END_OPERATION_OK = 903;
    public static final int LOGIN_OPERATION_OK = 1002;
    public static final int VERIFY_PERSON_OK = 2003;

    public static final int ADD_FRONT_OK = 909;
    public static final int ADD_BACK_OK = 912;

    public static final int REGISTER_OPERATION_OK = 932;

    public static<T> ApiModelResponse<T> parse(Response<T> response) {
        // Default result, kept when there is no error body, when the JSON has no usable fields, or
        // when reading or parsing fails.
        ApiModelResponse<T> output = new ErrorResponse<>(GENERAL_ERROR);

        // Only exactly 200 counts as success, so a 201 or 204 goes down the error path. The body
        // is wrapped as is, even when it is null.
        if (response.code() == 200) {
            output = new SuccessResponse<>(response.body());
        } else if (response.errorBody() != null) {
            try {
                GeneralError error = new Gson().fromJson(response.errorBody().string(), GeneralError.class);
                // Gson returns null for an empty error body, which leaves the general error in
                // place.
                if (error == null) return output;

                // A nested error object takes priority. If it is present but has no id, the
                // top-level code is ignored and the result stays GENERAL_ERROR.
                if (error.getError() != null) {
                    if (error.getError().getId() != null) {
                        output = new ErrorResponse(GENERAL_ERROR, error.getError().getId());
                    }
                } else {
                    if (error.getCode() != null) {
                        // The top-level code becomes the error code. For example, a body with code
                        // 1101 gives ErrorResponse(1101, message), which equals
                        // BLOCKED_USER_ON_ONBOARDING_ERROR.
                        output = new ErrorResponse(error.getCode().intValue(), error.getMessage());
                    }
                }
            } catch (IOException | JsonParseException e) {
                // A failure is only printed, and the method still returns the default general
                // error.
                e.printStackTrace();
            }
        }

        return output;
    }
}
