/*
 * Keeps two records of a gesture test session in static state: a comma-separated text log in logSb
 * and a SaveGestureLogBody holding one GestureDetail per gesture. The first add or getLog call
 * with no open session runs InitializeLog, which writes the header rows and builds a new body with
 * ids from AnalyticsTracker. getLog closes the text log and sets logSb to null, so the next call
 * starts a new session and replaces the body. Separately, the log overloads all funnel into two
 * Retrofit calls that post single events or the gesture body asynchronously. Each post calls
 * VUOnboardingSDK.disableLogger on a failure or an empty response body.
 */
package com.drareza.vuonboardingsdk;

import android.util.Log;

import com.drareza.vision.AnalyticsTracker;
import com.drareza.vision.BaseGesture;
import com.drareza.vision.MoveFaceGesture;
import com.drareza.vuonboardingsdk.service.VUOnboardingSDK;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.GestureDetail;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoBody;
import com.drareza.vuonboardingsdk.service.api.models.SaveGestureLogBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogUtils {
    /**
     * Null means no session is open; every writer checks this and opens one lazily.
     */
    private static StringBuilder logSb;

    /**
     * Stays null until the first session opens; getLog leaves it in place, so the finished
     * session's gestures can still be read and sent until the next session replaces it.
     */
    private static SaveGestureLogBody logBody;

    private static void InitializeLog() {
        logSb = new StringBuilder();
        logSb.append(String.format("Inicio de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append("Gesto,Momento,Validacion,Razon,Frames Correctos,Frames Incorrectos,Cantidad de angulos unicos,Angulo maximo Alcanzado,Salto maximo de angulos");
        logSb.append(System.getProperty("line.separator"));

        logBody = new SaveGestureLogBody();
        getLogBody().setBeginDate(new Date());
        getLogBody().setGestures(new ArrayList<>());
        // The ids are copied at session start, so later changes in AnalyticsTracker do not reach
        // this body.
        getLogBody().setOnboardingId(AnalyticsTracker.getInstance().getOnboardingId());
        getLogBody().setTransactionId(AnalyticsTracker.getInstance().getTransactionId());
    }

    public static void addSecurityEventMessage(String msg) {
        if (logSb == null)
            InitializeLog();

        // getOnboardingId must be numeric for this to compile, since only the overload taking a
        // long matches; the onboarding id is therefore sent as the operation id, and only if it is
        // above 0.
        log(AnalyticsTracker.getInstance().getTransactionId(), AnalyticsTracker.getInstance().getOnboardingId(), "CaptureSelfie", "Reinicio de captura: " + msg);

        // Writes a marker row but leaves logSb open, so the session still ends only through
        // getLog.
        logSb.append(String.format("Fin de prueba por alerta de seguridad,%s,,,,,,", msg));
        logSb.append(System.getProperty("line.separator"));
    }

    public static void addGestureToLog(BaseGesture gesture) {
        if (logSb == null)
            InitializeLog();

        // Compares exact classes, so a subclass of MoveFaceGesture takes the generic branch and
        // loses its angle columns.
        if (gesture.getClass().equals(MoveFaceGesture.class)) {
            addMoveFaceGestureToLog(gesture);
        } else {
            String gestureString = "Correcta";
            // Only the exact reason "n/a" counts as a pass; any other reason marks the row and the
            // detail as failed.
            if (!gesture.getReason().equals("n/a")) {
                gestureString = "Incorrecta";
            }

            // Generic gestures have no angle data, so the last three columns are written as n/a.
            logSb.append(String.format("%s,%s,%s,%s,%s,%s,n/a,n/a,n/a", gesture.getName(), new Date(), gestureString, gesture.getReason(), gesture.getCorrectFrames(), gesture.getIncorrectFrames()));

            GestureDetail g = new GestureDetail();
            g.setCorrectFrames(gesture.getCorrectFrames());
            g.setIncorrectFrames(gesture.getIncorrectFrames());
            g.setReason(gesture.getReason());
            g.setName(gesture.getName());
            g.setTimeStamp(new Date());
            g.setValidationSucceeded(gestureString.equals("Correcta"));

            getLogBody().getGestures().add(g);
        }


        // Ends the row for both branches; addMoveFaceGestureToLog appends no separator of its own.
        logSb.append(System.getProperty("line.separator"));
    }

    /**
     * With no open session this first opens one, so it returns just the header and footer and also
     * replaces logBody. exito picks Correcta or Incorrecta for the final row.
     */
    public static String getLog(boolean exito) {
        if (logSb == null)
            InitializeLog();

        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Fin de prueba,%s,,,,,,", new Date()));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");
        logSb.append(System.getProperty("line.separator"));
        logSb.append(String.format("Validacion total,%s,,,,,,", (exito ? "Correcta" : "Incorrecta")));
        logSb.append(System.getProperty("line.separator"));
        logSb.append(",,,,,,,");

        String log = logSb.toString();
        // Closes the session; logBody is not cleared here.
        logSb = null;
        return log;
    }

    public static SaveGestureLogBody getLogBody() {
        return logBody;
    }

    /**
     * Relies on addGestureToLog having opened the session and on the gesture being a
     * MoveFaceGesture, since the cast fails otherwise.
     */
    private static void addMoveFaceGestureToLog(BaseGesture gesture) {
        MoveFaceGesture moveFace = (MoveFaceGesture) gesture;
        String gestureString = "Correcta";
        if (!gesture.getReason().equals("n/a")) {
            gestureString = "Incorrecta";
        }

        logSb.append(String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s", moveFace.getName(), new Date(), gestureString, moveFace.getReason(), moveFace.getCorrectFrames(), moveFace.getIncorrectFrames(), moveFace.getUniqueAngles(), moveFace.getMaxAngleReached(), moveFace.getMaxAngleJump()));

        GestureDetail g = new GestureDetail();
        g.setCorrectFrames(gesture.getCorrectFrames());
        g.setIncorrectFrames(gesture.getIncorrectFrames());
        g.setReason(gesture.getReason());
        g.setName(gesture.getName());
        g.setTimeStamp(new Date());
        g.setValidationSucceeded(gestureString.equals("Correcta"));
        g.setMaxAngleJump(moveFace.getMaxAngleJump());
        g.setUniqueAngles(moveFace.getUniqueAngles());
        g.setMaxAngleReached(moveFace.getMaxAngleReached());

        getLogBody().getGestures().add(g);
    }

    /**
     * An operation id of 0 means none, because the final overload sets it only when it is above 0.
     */
    public static void log(String transactionId, String category, GenericResponse genericResponse, ResponseBody errorBody) {
        log(transactionId, 0, category, genericResponse, errorBody);
    }

    public static void logInit(String transactionId, String category) {
        log(transactionId, 0, category, "Inicio de llamada");
    }

    public static void log(String transactionId, long idLong, String category, GenericResponse genericResponse, ResponseBody errorBody) {
        // errorBody takes precedence; when it is null, genericResponse must be non-null or this
        // throws.
        log(transactionId, idLong, category, errorBody != null ? ("Error: " + getErrorMessage(errorBody)) : ("Fin - Codigo :" + genericResponse.getCode() + " Mensajee : " + genericResponse.getMessage()));
    }

    public static void logInit(String transactionId, long idLong, String category) {
        log(transactionId, idLong, category, "Inicio de llamada");
    }

    /**
     * request(Long.MAX_VALUE) buffers the whole body, and reading a clone leaves that buffer
     * unconsumed. On IOException the result stays the empty string.
     */
    private static String getErrorMessage(ResponseBody errorBody) {
        String rtn = "";
        try {

            BufferedSource source = errorBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            rtn = buffer.clone().readString(Charset.forName("UTF-8"));


        } catch (IOException e) {
            e.printStackTrace();
        }

        return rtn;
    }

    public static void log(String transactionId, String category, Throwable e) {
        log(transactionId, 0, category, e);
    }

    public static void log(String transactionId, long idLong, String category, Throwable e) {
        // String concatenation turns a null localized message into the text "Error: null".
        log(transactionId, idLong, category, "Error: " + e.getLocalizedMessage());
    }

    /**
     * Returns at once without sending when the logger is not initialized. Otherwise it builds a
     * new loader from the tracker's base URL and API key and enqueues the post, so the response
     * arrives later in the callback.
     */
    public static void log(String transactionId, long idLong, String category, String detalle) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        OnboardingLogInfoBody body = new OnboardingLogInfoBody();
        body.setEventDescription(detalle);
        body.setEvent(category);
        if (idLong > 0)
            body.setOperationId(idLong);
        body.setTransactionId(transactionId);
        body.setStartDateTime(new Date());

        OnboardingLogLoader api = new OnboardingLogLoader(AnalyticsTracker.getInstance().getBaseUrl(), AnalyticsTracker.getInstance().getApiKey());
        api.saveLog(body).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                // Retrofit leaves body() null for unsuccessful HTTP responses, so any non-success
                // status also disables the logger.
                if (response != null && response.body() != null) {
                    Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: " + response.body().getMessage() + " " + AnalyticsTracker.getInstance().getTransactionId());
                } else {
                    VUOnboardingSDK.disableLogger();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }

    /**
     * Stamps the end date on the caller's object itself before sending, then treats the response
     * the same way as the single-event overload.
     */
    public static void log(SaveGestureLogBody bodyArg) {
        if (!VUOnboardingSDK.loggerInitialized())
            return;

        bodyArg.setEndDate(new Date());

        OnboardingLogLoader api = new OnboardingLogLoader(AnalyticsTracker.getInstance().getBaseUrl(), AnalyticsTracker.getInstance().getApiKey());
        api.saveGestureLog(bodyArg).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response != null && response.body() != null) {
                    Log.d("ONBOARDING_LOG", "ONBOARDING_LOG: " + response.body().getMessage() + " " + AnalyticsTracker.getInstance().getTransactionId());
                } else {
                    VUOnboardingSDK.disableLogger();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                VUOnboardingSDK.disableLogger();
            }
        });
    }
}
