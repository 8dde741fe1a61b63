/*
 * Builds the plain-text body of an error report from device model, Android version, connection
 * type, carrier, the latest recorded error, the latest active instance, the screen path and the
 * stack trace. Path and stack trace are fixed when the builder is created. The device and
 * connection data, and the latest error read through AppUtil, are collected fresh on each getError
 * call. isErrorReady reports ErrorLogController's finished state.
 */
package br.com.bb.android.app.reporterror;

import android.content.Context;

import br.com.bb.android.app.R;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.error.ReportErrorBuilder;
import br.com.bb.android.latesterror.LatestError;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.ConnectivityUtil;

/**
 *The class {@link ResponsiveReportErrorBuilder} build the string
 * of the error with specific information os this aplication.
 */
public class ResponsiveReportErrorBuilder implements
        ReportErrorBuilder {

    /**
     * A static, non-final field shared by every instance; it ends each report line.
     */
    private static String NEW_LINE = "\n";

    /**
     * Separates a label from its value, giving lines such as "<model label>; <model>".
     */
    private String DIVISION_SEPARATOR = "; ";

    private String mPath;

    private String mStacktrace;

    /**
     * Both values go into the report as they are; a null path or stack trace appears as the text
     * "null" through string concatenation.
     */
    public ResponsiveReportErrorBuilder(String path, String stacktrace) {
        this.mPath = path;
        this.mStacktrace = stacktrace;
    }

    @Override
    public String getError(Context context) {
        return getMessage(context, mStacktrace, AppUtil.getLatestError(context));
    }

    private String getMessage(Context context, String stacktrace, LatestError latestError) {
        // Each block is a "label; value" line. A blank line follows the latest-error block and
        // another follows the path line, and the stack trace ends the text with one newline.
        return context.getString(R.string.app_device_model) + DIVISION_SEPARATOR + AndroidUtil.getDeviceModel() + NEW_LINE
                + context.getString(R.string.app_android_version) + DIVISION_SEPARATOR + AndroidUtil.getCurrentAndroidVersion() + NEW_LINE
                + context.getString(R.string.app_connection_type) + DIVISION_SEPARATOR + ConnectivityUtil.getNetworkType(context) + NEW_LINE
                + context.getString(R.string.app_carrier) + DIVISION_SEPARATOR + ConnectivityUtil.getCarrier(context)
                + NEW_LINE
                + AppUtil.buildLatestError(context, DIVISION_SEPARATOR, latestError)
                + NEW_LINE + NEW_LINE
                + AppUtil.buildLatestActiveInstance(context, DIVISION_SEPARATOR)
                + NEW_LINE
                + context.getString(R.string.app_realtive_path) + DIVISION_SEPARATOR + mPath
                + NEW_LINE + NEW_LINE
                + stacktrace + NEW_LINE;
    }

    @Override
    public boolean isErrorReady() {
        // Reflects ErrorLogController's global state rather than anything held by this builder.
        return ErrorLogController.isFinished();
    }

}
