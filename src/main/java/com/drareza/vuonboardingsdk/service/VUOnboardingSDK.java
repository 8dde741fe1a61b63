/*
 * Keeps the SDK's configuration in static fields and offers a lazily created singleton whose
 * methods build request bodies and send them asynchronously through a fresh OnboardingLoader or
 * OnboardingLogTraceLoader, log the start and outcome through LogUtils, and pass the raw Retrofit
 * response or error to the caller's callback. Static methods also turn the AnalyticsTracker logger
 * on or off, drive screen recording through one shared MediaRecordComponent, and list capture
 * videos from the public Downloads folder. initialize must run before getInstance, and
 * initializeTraceLogger before initTraceTransaction. The AnalyticsTracker singleton is shared
 * state: initializeLogger sets its session id, initTraceTransaction its trace id, and
 * newOperationOnboardingService its operation id, and later requests read these. The face and
 * register calls clear the selfies held in Storage after every outcome.
 */
package com.drareza.vuonboardingsdk.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.drareza.vision.AnalyticsTracker;
import com.drareza.vuonboardingsdk.LogUtils;
import com.drareza.vuonboardingsdk.Storage;
import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.document.utils.MediaRecordComponent;
import com.drareza.vuonboardingsdk.flexibleIDCapture.activities.FlexibleIDDocumentActivity;
import com.drareza.vuonboardingsdk.flexibleIDCapture.parameters.FlexIDParameters;
import com.drareza.vuonboardingsdk.service.api.OnboardingLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogLoader;
import com.drareza.vuonboardingsdk.service.api.OnboardingLogTraceLoader;
import com.drareza.vuonboardingsdk.service.api.OperationScoreCallback;
import com.drareza.vuonboardingsdk.service.api.models.AttachmentBody;
import com.drareza.vuonboardingsdk.service.api.models.GenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.LoginFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.MediaRecordModel;
import com.drareza.vuonboardingsdk.service.api.models.OnboardingLogInfoResponse;
import com.drareza.vuonboardingsdk.service.api.models.OperationAttachmentsBody;
import com.drareza.vuonboardingsdk.service.api.models.RegisterFaceGenericResponse;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.service.api.models.UserBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.AddFrontResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DataBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.DocumentBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.InitTraceTransactionResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.LocationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationEndResponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewBody;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationNewReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationScoreReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.OperationStatusReponse;
import com.drareza.vuonboardingsdk.service.api.models.onboarding.ServerInformationResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VUOnboardingSDK {

    /**
     * Created only by getInstance. Every other field is static, so the instance holds no state of
     * its own. Its methods read the static settings each time they are called.
     */
    private static VUOnboardingSDK instance = null;

    /**
     * With the API key, this is the pair that hasBeenInitialized and getInstance check. Only null
     * counts as unset, so an empty string passes both checks.
     */
    private static String instanceServiceURL;
    private static String instanceServiceAPIKEY;
    /**
     * Stored by reference, not copied, so later changes the caller makes to this map show up in
     * the next OnboardingLoader built from it.
     */
    private static HashMap<String, String> instanceServiceArgs;
    /**
     * The "&key=value" suffix built by getQuery. Every operation request passes it to the loader.
     * It is null when initialize received no additional arguments or an empty map.
     */
    private static String instanceServiceUrlArgs;
    /**
     * Only the five-argument initialize sets this. The shorter overloads forward null, so calling
     * one of them clears a PIN that was set earlier.
     */
    private static String instanceOnboardingPin;

    /**
     * Trace settings, written by initializeTraceLogger and read only through the getters in
     * initTraceTransaction. They stay null until initializeTraceLogger runs.
     */
    private static String instanceLogTraceServiceURL;
    private static String instanceLogTraceServiceAPIKEY;
    private static HashMap<String, String> instanceLogTraceServiceArgs;
    private static String instanceLogTraceServiceUrlArgs;

    /**
     * Starts false. It becomes true as soon as initializeLogger receives a non-empty URL and key,
     * and goes back to false through disableLogger, including when the asynchronous info probe
     * fails.
     */
    private static boolean loggerInitialized;

    /**
     * Created by requestPermission. prepare and startRecording dereference it directly, so
     * requestPermission must be called first. Only stopRecording copes with it being null.
     */
    private static MediaRecordComponent mediaRecordComponent;

    /**
     * Private, so the only way to get an instance is getInstance, which enforces initialization.
     */
    private VUOnboardingSDK() {
    }

    /**
     * Uses the same test as getInstance, so a true result means getInstance will not throw.
     */
    public static boolean hasBeenInitialized() {
        return instanceServiceURL != null && instanceServiceAPIKEY != null;
    }

    /**
     * Passes no additional arguments, so the stored trace URL suffix becomes null, just as
     * getQuery returns for a null map.
     */
    public static void initializeTraceLogger(String logTraceUrl, String logTraceKey, HashMap<String, String> args) {
        initializeTraceLogger(logTraceUrl, logTraceKey, args, null);
    }

    /*
     * Builds the "&key=value" query suffix; null when there are no arguments
     */
    private static String getQuery(HashMap<String, String> args) {
        // Starting from null lets a null or empty map return null rather than an empty string.
        // Example: a map holding a=1 and b=2 gives "&a=1&b=2", in HashMap iteration order, which
        // need not match insertion order.
        String query = null;
        if(args != null) {
            for (Map.Entry<String, String> entry : args.entrySet()) {
                // Keys and values are joined as given, with no URL encoding, so a value that
                // contains "&" or "=" ends up inside the query unchanged.
                query = (query == null ? "" : query) + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        return query;
    }

    /**
     * synchronized so that two threads calling this for the first time still create a single
     * instance. It throws IllegalArgumentException until initialize has set a non-null URL and
     * key. Once created, the same instance is returned even after the SDK is initialized again,
     * and it picks up the new settings because its methods read the static fields.
     */
    public static synchronized VUOnboardingSDK getInstance() {
        if(instanceServiceURL == null || instanceServiceAPIKEY == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
        } else if(instance == null) {
            instance = new VUOnboardingSDK();
        }
        return instance;
    }

    /*
     * This method is used when there are no optional params
     */
    public static void initialize(String serviceURL, String key, HashMap<String, String> args) {
        // Forwards null for both the PIN and the additional arguments, so instanceServiceUrlArgs
        // ends up null.
        initialize(serviceURL, key, args, null, null);
    }

    /**
     * Like the short initialize, but the extra map becomes the URL suffix. The PIN is still reset
     * to null.
     */
    public static void initializeUrl(String serviceURL, String key, HashMap<String, String> args, HashMap<String, String> aditionalArgs) {
        initialize(serviceURL, key, args, null, aditionalArgs);
    }

    /**
     * Does nothing when the URL or key is null or empty, and leaves the current flag as it is.
     * Otherwise it turns logging on immediately, configures AnalyticsTracker, and then checks the
     * log service in the background. The check can turn logging back off once it answers.
     */
    public static void initializeLogger(String loggerUrl, String loggerApiKey) {
        if(loggerUrl != null && !loggerUrl.isEmpty() && loggerApiKey != null && !loggerApiKey.isEmpty()) {
            // Set before the probe answers, so anything that checks loggerInitialized in the
            // meantime sees true.
            loggerInitialized = true;
            AnalyticsTracker.getInstance().setLogUrl(loggerUrl);
            AnalyticsTracker.getInstance().setApiKey(loggerApiKey);
            // Each call makes a new random session id. LogUtils calls and initTraceTransaction
            // read it later, so calling initializeLogger again starts a new session in the logs.
            AnalyticsTracker.getInstance().setSessionId(UUID.randomUUID().toString());
            // The info probe goes to the logger URL with every "vu-onboarding-log-rest/" segment
            // removed (String.replace removes all occurrences). The full URL is still what
            // AnalyticsTracker was given above.
            OnboardingLogLoader onboardingLogService = new OnboardingLogLoader(loggerUrl.replace("vu-onboarding-log-rest/", ""), loggerApiKey);
            onboardingLogService.getInfo().enqueue(new Callback<OnboardingLogInfoResponse>() {
                @Override
                public void onResponse(Call<OnboardingLogInfoResponse> call, Response<OnboardingLogInfoResponse> response) {
                    // Treats a missing response, body or data block, or an empty version string,
                    // as a service that cannot be used, and switches logging off.
                    if(response == null || response.body() == null || response.body().getData() == null || response.body().getData().getVersion().isEmpty()) {
                        disableLogger();
                    } else {
                        // A valid answer only writes a debug line with the server message and the
                        // session id. The flag stays true.
                        Log.d("ONBOARDING_LOG","ONBOARDING_LOG: " + response.body().getMessage() + " " +  AnalyticsTracker.getInstance().getSessionId());
                    }
                }

                @Override
                public void onFailure(Call<OnboardingLogInfoResponse> call, Throwable t) {
                    // A network or parse failure also switches logging off, so an unreachable log
                    // service never leaves the flag set.
                    disableLogger();
                }
            });
        }
    }

    /**
     * Reports the current flag. Right after initializeLogger it can read true and then flip to
     * false once the probe completes.
     */
    public static boolean loggerInitialized() {
        return loggerInitialized;
    }

    /**
     * Only clears the flag. AnalyticsTracker keeps the URL, key and session id it was given, and
     * initializeLogger has to be called again to turn logging back on.
     */
    public static void disableLogger() {
        Log.d("ONBOARDING_LOG","ONBOARDING_LOG: Disabling logger");
        loggerInitialized = false;
    }

    /*
     * This is the only method that it's gonna be always used for initialize the SDK
     */
    public static void initialize(String serviceURL, String key, HashMap<String, String> args, String onboardingPin, HashMap<String, String> aditionalArgs) {
        // Every setting is overwritten on each call, and optional ones become null when not
        // supplied. Nothing from an earlier call is merged in.
        instanceServiceURL = serviceURL;
        instanceServiceAPIKEY = key;
        instanceServiceArgs = args;
        instanceOnboardingPin = onboardingPin;
        // The extra arguments are turned into the suffix once, here. Later changes to that map
        // have no effect, unlike the args map stored by reference above.
        instanceServiceUrlArgs = getQuery(aditionalArgs);
    }

    public static void initializeTraceLogger(String logTraceUrl, String logTraceKey, HashMap<String, String> args, HashMap<String, String> aditionalArgs) {
        // Same overwrite rules as initialize. This only stores settings; the trace id is fetched
        // later by initTraceTransaction.
        instanceLogTraceServiceURL = logTraceUrl;
        instanceLogTraceServiceAPIKEY = logTraceKey;
        instanceLogTraceServiceArgs = args;
        instanceLogTraceServiceUrlArgs = getQuery(aditionalArgs);
    }

    /**
     * Read by initTraceTransaction to build its loader. It returns null until
     * initializeTraceLogger has run.
     */
    public static String getInstanceLogTraceServiceURL() {
        return instanceLogTraceServiceURL;
    }

    public static String getInstanceLogTraceServiceAPIKEY() {
        return instanceLogTraceServiceAPIKEY;
    }

    /**
     * Returns the caller's own map as stored, not a copy.
     */
    public static HashMap<String, String> getInstanceLogTraceServiceArgs() {
        return instanceLogTraceServiceArgs;
    }

    public static String getInstanceLogTraceServiceUrlArgs() {
        return instanceLogTraceServiceUrlArgs;
    }

    /**
     * These getters expose the live static settings that every operation call below passes to
     * OnboardingLoader.
     */
    public static String getInstanceServiceURL() {
        return instanceServiceURL;
    }

    public static String getInstanceServiceAPIKEY() {
        return instanceServiceAPIKEY;
    }

    public static HashMap<String, String> getInstanceServiceArgs() {
        return instanceServiceArgs;
    }

    public static String getInstanceServiceUrlArgs() {
        return instanceServiceUrlArgs;
    }

    public static String getInstanceOnboardingPin() {
        return instanceOnboardingPin;
    }

    public static String getVersionName() {
        return "2.5.0";
    }

    public static String getVersionVariant() {
        return "gms".toUpperCase();
    }

    /**
     * Replaces any earlier component with a new one bound to this activity, then asks it for the
     * given permissions. Call this before prepare, startRecording or stopRecording.
     */
    public static void requestPermission(Activity activity, String permisos){
        mediaRecordComponent = new MediaRecordComponent(activity);
        mediaRecordComponent.requestPermission(activity, permisos);
    }

    /**
     * Throws NullPointerException if requestPermission has never run, because the component is
     * created only there.
     */
    public static void prepare(Activity activity, Integer idRequestCode){
        mediaRecordComponent.prepare(activity,idRequestCode);
    }

    /**
     * Passes the code and Intent straight to the component. Like prepare, it needs
     * requestPermission to have run first.
     */
    public static void startRecording(Integer requestCode, Intent data){
        mediaRecordComponent.start(requestCode,data);
    }

    /**
     * Returns an empty string when recording was never set up, instead of throwing. Otherwise it
     * returns whatever the component's stop returns.
     */
    public static String stopRecording(){
            if (mediaRecordComponent != null) {
                return mediaRecordComponent.stop();
            }
            return "";
    }

    /**
     * Scans only the top level of the public Downloads folder and tags files by substrings in
     * their names. The checks are independent ifs, so a name containing two markers adds two
     * entries; "CaptureFront_CaptureBack" yields both Front and Back. Files with no marker are
     * skipped. Names are not checked for extension.
     */
    public static ArrayList<MediaRecordModel> getVideoPaths() throws NullPointerException{
        File myDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ArrayList<MediaRecordModel> filepaths = new ArrayList<>();
        File[] videoList = myDirectory.listFiles();
        // listFiles returns null when the folder is missing, is not a directory or cannot be read.
        // That case is turned into the NullPointerException this method declares.
        if (videoList == null){
            throw new NullPointerException("Error al leer el almacenamiento interno , revisar permisos");
        }
        // The list follows listFiles order, which is not guaranteed, so callers should match
        // entries by type, not by position.
        for (File video : videoList) {
            if (video.getName().contains("CaptureFront")) {
                filepaths.add(new MediaRecordModel(video.getAbsolutePath() , "Front"));
            }
            if (video.getName().contains("CaptureBack")) {
                filepaths.add(new MediaRecordModel(video.getAbsolutePath() , "Back"));
            }
            if (video.getName().contains("CaptureSelfie")) {
                filepaths.add(new MediaRecordModel(video.getAbsolutePath() , "Selfie"));
            }
            if (video.getName().contains("CaptureQR")) {
                // The "CaptureQR" marker is reported with type "Barcode", not "QR".
                filepaths.add(new MediaRecordModel(video.getAbsolutePath() , "Barcode"));
            }
        }
        return  filepaths;
    }

    //Flexible ID
    public void captureFlexibleID(Activity activity, int requestCode, FlexIDParameters flexIDParams){
        // Copies each FlexIDParameters value into an extra under a fixed string key that the
        // receiving activity reads. Renaming a key here without changing the reader quietly drops
        // that setting. flexIDParams must not be null.
        Intent intent = new Intent(activity, FlexibleIDDocumentActivity.class);
        intent.putExtra("showTutorial", flexIDParams.isShowTutorial());
        intent.putExtra("disableResultsScreen", flexIDParams.isDisableResultsScreen());
        intent.putExtra("isFaceMandatory", flexIDParams.isFaceMandatory());
        intent.putExtra("preventFrontFaceDetection", flexIDParams.isPreventFrontFaceDetection());
        intent.putExtra("preventBackFaceDetection", flexIDParams.isPreventBackFaceDetection());
        intent.putExtra("isDebugMode", flexIDParams.isDebugMode());
        intent.putExtra("detectionMinimumScore", flexIDParams.getDetectionMinimumScore());
        intent.putExtra("documentType", flexIDParams.getDocumentType());
        intent.putExtra("frontAutocaptureTimeout", flexIDParams.getFrontAutocaptureTimeOut());
        intent.putExtra("frontBarcodeScanner", flexIDParams.getFrontBarcodeScanner());
        intent.putExtra("frontBarcodeFormats", flexIDParams.getFrontBarcodeFormats());
        intent.putExtra("backAutocaptureTimeout", flexIDParams.getBackAutocaptureTimeOut());
        intent.putExtra("backBarcodeScanner", flexIDParams.getBackBarcodeScanner());
        intent.putExtra("backBarcodeFormats", flexIDParams.getBackBarcodeFormats());
        intent.putExtra("blurThreshold", flexIDParams.getBlurThreshold());
        intent.putExtra("preventCaptureWhenBlurDetected", flexIDParams.isPreventCaptureWhenBlurDetected());
        intent.putExtra("primaryColor", flexIDParams.getPrimaryColor());
        // Returns at once. The capture result comes back later through the calling activity's
        // onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }


    // Onboarding Service API

    public void getServerInformation(final ServerInformationCallback callback) {
        // Uses the onboarding settings but sends no URL suffix, unlike the operation calls below.
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers both
        // callbacks on the main thread. HTTP error statuses still reach onResponse; onFailure
        // means the request could not be sent or the response could not be read.
        onboardingLoader.getServerInformation().enqueue(new Callback<ServerInformationResponse>() {
            @Override
            public void onResponse(Call<ServerInformationResponse> call, Response<ServerInformationResponse> response) {
                // The response is passed on unchecked, so the caller has to check isSuccessful and
                // a null body.
                callback.onResult(response);
            }
            @Override
            public void onFailure(Call<ServerInformationResponse> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Run after initializeTraceLogger and before newOperationOnboardingService or the face calls,
     * because they copy the trace id this call stores in AnalyticsTracker into their bodies.
     */
    public void initTraceTransaction(String id, final InitTraceTransactionCallback callback) {
        // Logs the start with the session id and call name. Each result path below logs again
        // under the same name, with the body and error body or the Throwable.
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(), "initTraceTransaction");
        InitTraceTransactionBody body = new InitTraceTransactionBody();
        body.setPlatform("Android");
        body.setClientId(id);
        // Built from the trace settings, not the onboarding settings, and it sends the trace URL
        // suffix with the request.
        OnboardingLogTraceLoader onboardingLogService = new OnboardingLogTraceLoader(getInstanceLogTraceServiceURL(), getInstanceLogTraceServiceAPIKEY(), getInstanceLogTraceServiceArgs());
        onboardingLogService.initTraceTransaction(body, getInstanceLogTraceServiceUrlArgs()).enqueue(new Callback<InitTraceTransactionResponse>() {
            @Override
            public void onResponse(Call<InitTraceTransactionResponse> call, Response<InitTraceTransactionResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"initTraceTransaction", response.body(),response.errorBody());
                // An error status usually has no body, so the trace id already in AnalyticsTracker
                // stays in place.
                if(response.body() != null) {
                    AnalyticsTracker.getInstance().setTraceId(response.body().getTraceId());
                }
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<InitTraceTransactionResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"initTraceTransaction",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Opens an operation. It sends device details and the current trace id. On success the
     * server's operation id is stored in AnalyticsTracker. The caller passes that id to every
     * later call that takes an operationId.
     */
    public void newOperationOnboardingService(String userName, String ipAddress, String deviceHash, Boolean rooted, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, Boolean dataAgreement, final OperationNewCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),"newOperationOnboardingService");
        OperationNewBody body = new OperationNewBody();
        body.setUserName(userName);
        body.setIpAddress(ipAddress);
        body.setDeviceHash(deviceHash);
        body.setRooted(rooted);
        body.setApplicationVersion(applicationVersion);
        body.setOperativeSystem(operativeSystem);
        body.setOperativeSystemVersion(operativeSystemVersion);
        body.setDeviceName(deviceName);
        body.setDeviceManufacture(deviceManufacture);
        body.setDataAgreement(dataAgreement);
        // Reads the trace id at call time. If initTraceTransaction has not completed yet, this is
        // whatever AnalyticsTracker held before.
        body.setCaptureLogTraceId(AnalyticsTracker.getInstance().getTraceId());
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingNewOperation(body, instanceServiceUrlArgs).enqueue(new Callback<OperationNewReponse>() {
            @Override
            public void onResponse(Call<OperationNewReponse> call, Response<OperationNewReponse> response) {
                // Stays 0 in the log entry when the body or its id is missing. AnalyticsTracker
                // then keeps its previous operation id.
                long operationId = 0L;
                if(response.body() != null && response.body().getOperationId() != null) {
                    operationId = Long.valueOf(response.body().getOperationId());
                    // Stored before the log call below, so that log entry and later ones carry the
                    // new id.
                    AnalyticsTracker.getInstance().setOperationId(operationId);
                }
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"newOperationOnboardingService", response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<OperationNewReponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"newOperationOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null operation GUID.
     */
    public void registerOnboardingService(final List<SelfieBody> selfieList, final List<SelfieBody> analysisSelfieList, String userName, final Long operationId, final GenericCallback callback) {
        registerOnboardingService(selfieList, analysisSelfieList, userName, operationId, null, callback);
    }

    /**
     * Registers a face without an operation id. It sends both selfie lists, device details and the
     * current trace id. It logs under the name "registerOnboardingService", the same name the
     * operation-bound registration uses.
     */
    public void registerFaceService(final List<SelfieBody> selfieList, final List<SelfieBody> analysisSelfieList, String userName, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, final RegisterFaceCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),"registerOnboardingService");
        UserBody body = new UserBody();
        body.setSelfieList(selfieList);
        body.setAnalysisSelfieList(analysisSelfieList);
        body.setUserName(userName);
        body.setApplicationVersion(applicationVersion);
        body.setOperativeSystem(operativeSystem);
        body.setOperativeSystemVersion(operativeSystemVersion);
        body.setDeviceName(deviceName);
        body.setDeviceManufacture(deviceManufacture);
        body.setTraceId(AnalyticsTracker.getInstance().getTraceId());
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.registerUser(body, instanceServiceUrlArgs).enqueue(new Callback<RegisterFaceGenericResponse>() {
            @Override
            public void onResponse(Call<RegisterFaceGenericResponse> call, Response<RegisterFaceGenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"registerOnboardingService", response.body(), response.errorBody());
                // Storage selfies are cleared before the callback on both paths, so a retry has to
                // supply selfies again.
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<RegisterFaceGenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"registerOnboardingService",t);
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }
        });
    }

    public void loginFaceService(final List<SelfieBody> selfieList, final List<SelfieBody> analysisSelfieList,  String userName, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, String countryCode, final LoginFaceCallback callback) {
        // Same as the full login overload with null number and gender.
        loginFaceService(selfieList, analysisSelfieList, userName, applicationVersion, operativeSystem, operativeSystemVersion, deviceManufacture, deviceName,countryCode, null, null, callback);
    }

    /**
     * Builds the same body as registerFaceService plus number, gender and country code. The
     * response body goes to LogUtils only when the call succeeds; on an error status only logcat
     * gets the error text.
     */
    public void loginFaceService(final List<SelfieBody> selfieList, final List<SelfieBody> analysisSelfieList, String userName, String applicationVersion, String operativeSystem, String operativeSystemVersion, String deviceManufacture, String deviceName, String countryCode, String number, String gender, final LoginFaceCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),"loginFaceService");
        UserBody body = new UserBody();
        body.setSelfieList(selfieList);
        body.setAnalysisSelfieList(analysisSelfieList);
        body.setUserName(userName);
        body.setApplicationVersion(applicationVersion);
        body.setOperativeSystem(operativeSystem);
        body.setOperativeSystemVersion(operativeSystemVersion);
        body.setDeviceName(deviceName);
        body.setDeviceManufacture(deviceManufacture);
        body.setNumber(number);
        body.setGender(gender);
        body.setCountryCode(countryCode);
        Log.i("DrareZa","Call LoginFaceService");
        Log.i("DrareZa",body.toString());
        // Attached after the logcat dump above, so that logged body does not show the trace id.
        body.setTraceId(AnalyticsTracker.getInstance().getTraceId());
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.loginUser(body, instanceServiceUrlArgs).enqueue(new Callback<LoginFaceGenericResponse>() {
            @Override
            public void onResponse(Call<LoginFaceGenericResponse> call, Response<LoginFaceGenericResponse> response) {
                // Counts as a success only with a 2xx status and a parsed body. A 2xx with an
                // empty body falls into the else branch, where there is normally no error body to
                // print.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i("DrareZa","Request Successful: " + response.body());
                    LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"loginFaceService", response.body(), response.errorBody());
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // Read through peek(), so the Response passed to the callback below
                            // still has the whole error body to read.
                            Log.i("DrareZa","Request Error: " + response.errorBody().source().peek().readUtf8());
                        } catch (IOException e) {
                            // A read failure only prints the stack trace. Selfies are still
                            // cleared and the callback still runs.
                            e.printStackTrace();
                        }
                    }
                }
                // As in the register calls, the selfies are cleared before the callback on every
                // outcome.
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<LoginFaceGenericResponse> call, Throwable t) {
                Log.i("DrareZa","Request Error: " + t);
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),"loginFaceService",t);
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }
        });
    }

    /**
     * Registers selfies against an existing operation. operationId must not be null, because
     * toString is called on it. Unlike registerFaceService, it sends no device details and no
     * trace id.
     */
    public void registerOnboardingService(final List<SelfieBody> selfieList, final List<SelfieBody> analysisSelfieList, String userName, final Long operationId, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"registerOnboardingService");
        UserBody body = new UserBody();
        // The operation id goes into UserBody as a string, while the document and operation bodies
        // below take the Long.
        body.setOperationId(operationId.toString());
        body.setSelfieList(selfieList);
        body.setAnalysisSelfieList(analysisSelfieList);
        body.setUserName(userName);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardinghRegisterUser(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"registerOnboardingService", response.body(),response.errorBody());
                Storage.getInstance().clearSelfies();
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"registerOnboardingService",t);
                Storage.getInstance().clearSelfies();
                callback.onError(t);
            }
        });
    }

    /**
     * Shortest form: extra images and GUID are both null.
     */
    public void addFrontOnboardingService(String userName, final Long operationId, String file,  final AddFrontCallback callback) {
        addFrontOnboardingService(userName, operationId, file, null, null, callback);
    }

    /**
     * This overload and the GUID one differ only in the type of the fourth argument, so a literal
     * null there will not compile unless it is cast to List or String.
     */
    public void addFrontOnboardingService(String userName, final Long operationId, String file, List<String> extraImages,  final AddFrontCallback callback) {
        addFrontOnboardingService(userName, operationId, file, extraImages, null, callback);
    }

    public void addFrontOnboardingService(String userName, final Long operationId, String file, String operationGuid, final AddFrontCallback callback) {
        addFrontOnboardingService(userName, operationId, file, null, operationGuid, callback);
    }

    /**
     * Uploads the front image with fixed document settings. Only user, operation, file, extra
     * images and GUID come from the caller. operationId is final so the anonymous callback can use
     * it in its log calls.
     */
    public void addFrontOnboardingService(String userName, final Long operationId, String file, List<String> extraImages, String operationGuid, final AddFrontCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addFrontOnboardingService");
        DocumentBody body = new DocumentBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setFile(file);
        // Country, document type, version, barcode and analysis flags are constants, the same
        // values that addBackOnboardingService sends for the back image.
        body.setCountry("AR");
        body.setDocumentType(0L);
        body.setDocumentVersion("1");
        body.setHasBarcode(false);
        body.setBarcodeType("");
        body.setAnalyzeAnomalies(true);
        body.setAnalyzeOcr(true);
        body.setOperationGuid(operationGuid);
        body.setExtraImages(extraImages);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        // Unlike the back upload, the response is parsed as AddFrontResponse.
        onboardingLoader.onboardingAddFront(body, instanceServiceUrlArgs).enqueue(new Callback<AddFrontResponse>() {
            @Override
            public void onResponse(Call<AddFrontResponse> call, Response<AddFrontResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addFrontOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<AddFrontResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addFrontOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * As with the front overloads, a null fourth argument is ambiguous between this overload and
     * the List one unless it is cast.
     */
    public void addBackOnboardingService(String userName, final Long operationId, String file, String operationGuid, final GenericCallback callback) {
        addBackOnboardingService(userName, operationId, file, null, operationGuid, callback);
    }

    public void addBackOnboardingService(String userName, final Long operationId, String file,  final GenericCallback callback) {
        addBackOnboardingService(userName, operationId, file, null, null, callback);
    }

    public void addBackOnboardingService(String userName, final Long operationId, String file, List<String> extraImages, final GenericCallback callback) {
        addBackOnboardingService(userName, operationId, file, extraImages, null, callback);
    }

    /**
     * Same body as the front upload but sent to the back endpoint. The answer is a
     * GenericResponse.
     */
    public void addBackOnboardingService(String userName, final Long operationId, String file, List<String> extraImages, String operationGuid,  final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBackOnboardingService");
        DocumentBody body = new DocumentBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationId(operationId);
        body.setFile(file);
        body.setCountry("AR");
        body.setDocumentType(0L);
        body.setDocumentVersion("1");
        body.setHasBarcode(false);
        body.setBarcodeType("");
        body.setAnalyzeAnomalies(true);
        body.setAnalyzeOcr(true);
        body.setOperationGuid(operationGuid);
        body.setExtraImages(extraImages);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingAddBack(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBackOnboardingService",response.body(), response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBackOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    public void addBarcodeOnboardingService(String userName, final Long operationId, Document document,  final GenericCallback callback) {
        addBarcodeOnboardingService(userName, operationId, document, null, callback);
    }

    /**
     * Sends both the Document object and its getData value in one body. document must not be null,
     * because getData is called before anything is sent.
     */
    public void addBarcodeOnboardingService(String userName, final Long operationId, Document document, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBarcodeOnboardingService");
        DataBody body = new DataBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setDocument(document);
        body.setData(document.getData());
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingAddBarcode(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBarcodeOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addBarcodeOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    public void addDocumentImageOnboardingService(String userName, Long operationId, String file,  final GenericCallback callback) {
        // Passes a null GUID. operationId is not final here, which does not matter since this
        // overload only delegates.
        addDocumentImageOnboardingService(userName, operationId, file, null, callback);
    }

    /**
     * A plain image upload. Unlike the front and back uploads, it leaves country, document type
     * and analysis flags unset.
     */
    public void addDocumentImageOnboardingService(String userName, final Long operationId, String file, String operationGuid,  final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addDocumentImageOnboardingService");
        DocumentBody body = new DocumentBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setFile(file);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingAddDocumentImage(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addDocumentImageOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addDocumentImageOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null operation GUID.
     */
    public void addAttachmentOnboardingService(List<AttachmentBody> attachment, String userName, final Long operationId,  final GenericCallback callback) {
        addAttachmentOnboardingService(attachment, userName, operationId, null, callback);
    }


    /**
     * The attachment list is placed in the body as given; nothing here checks it for null or
     * empty.
     */
    public void addAttachmentOnboardingService(List<AttachmentBody> attachment, String userName, final Long operationId, String operationGuid,  final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addAttachmentOnboardingService");
        OperationAttachmentsBody body = new OperationAttachmentsBody();
        body.setOperationId(operationId);
        body.setUserName(userName);
        body.setAttachmentBodyList(attachment);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingAddAttachment(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addAttachmentOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addAttachmentOnboardingService",t);
                callback.onError(t);
            }
        });
    }


    /**
     * There is no overload with a GUID. Latitude and longitude are sent as the strings they arrive
     * as, with no parsing or range check.
     */
    public void addLocationOnboardingService(String userName, final Long operationId, String latitude, String longitude, final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"addLocationOnboardingService");
        LocationBody body = new LocationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingAddLocation(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addLocationOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"addLocationOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null GUID.
     */
    public void scoreOnboardingService(String userName, Long operationId,  final OperationScoreCallback callback) {
        scoreOnboardingService(userName, operationId, null, callback);
    }

    /**
     * Asks for the operation's score. Reading the result, including an error status, is left to
     * the OperationScoreCallback.
     */
    public void scoreOnboardingService(String userName, final Long operationId, String operationGuid, final OperationScoreCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"scoreOnboardingService");
        OperationBody body = new OperationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingGetScore(body, instanceServiceUrlArgs).enqueue(new Callback<OperationScoreReponse>() {
            @Override
            public void onResponse(Call<OperationScoreReponse> call, Response<OperationScoreReponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"scoreOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<OperationScoreReponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"scoreOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null GUID.
     */
    public void endOperationBarcodeOnboardingService(String userName, final Long operationId,  final OperationEndCallback callback) {
        endOperationBarcodeOnboardingService(userName, operationId, null, callback);
    }

    /**
     * Logs under "endOperationOnboardingService", not the method name, so searches in the logs
     * must use that name.
     */
    public void endOperationBarcodeOnboardingService(String userName, final Long operationId, String operationGuid,  final OperationEndCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"endOperationOnboardingService");
        OperationBody body = new OperationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingEndOperation(body, instanceServiceUrlArgs).enqueue(new Callback<OperationEndResponse>() {
            @Override
            public void onResponse(Call<OperationEndResponse> call, Response<OperationEndResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"endOperationOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<OperationEndResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"endOperationOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null GUID.
     */
    public void cancelOperationOnboardingService(String userName, final Long operationId,  final GenericCallback callback) {
        cancelOperationOnboardingService(userName, operationId, null, callback);
    }

    /**
     * Cancels the operation on the server. Nothing local such as the AnalyticsTracker operation id
     * or Storage is reset here.
     */
    public void cancelOperationOnboardingService(String userName, final Long operationId, String operationGuid, final GenericCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"cancelOperationOnboardingService");
        OperationBody body = new OperationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingCancelOperation(body, instanceServiceUrlArgs).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"cancelOperationOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"cancelOperationOnboardingService",t);
                callback.onError(t);
            }
        });
    }

    /**
     * Same as the full overload with a null GUID.
     */
    public void statusOperationOnboardingService(String userName, Long operationId, final OperationStatusCallback callback) {
        statusOperationOnboardingService(userName, operationId, null, callback);
    }

    /**
     * Sends the same OperationBody shape as score, end and cancel; only the endpoint and the
     * response type differ.
     */
    public void statusOperationOnboardingService(String userName, final Long operationId, String operationGuid, final OperationStatusCallback callback) {
        LogUtils.logInit(AnalyticsTracker.getInstance().getSessionId(),operationId,"statusOperationOnboardingService");
        OperationBody body = new OperationBody();
        body.setUserName(userName);
        body.setOperationId(operationId);
        body.setOperationGuid(operationGuid);
        OnboardingLoader onboardingLoader = new OnboardingLoader(instanceServiceURL, instanceServiceAPIKEY, instanceServiceArgs, instanceOnboardingPin);
        onboardingLoader.onboardingStatusOperation(body, instanceServiceUrlArgs).enqueue(new Callback<OperationStatusReponse>() {
            @Override
            public void onResponse(Call<OperationStatusReponse> call, Response<OperationStatusReponse> response) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"statusOperationOnboardingService",response.body(),response.errorBody());
                callback.onResult(response);
            }

            @Override
            public void onFailure(Call<OperationStatusReponse> call, Throwable t) {
                LogUtils.log(AnalyticsTracker.getInstance().getSessionId(),operationId,"statusOperationOnboardingService",t);
                callback.onError(t);
            }
        });
    }
}
