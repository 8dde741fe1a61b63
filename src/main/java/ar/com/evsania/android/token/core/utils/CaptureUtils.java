/*
 * Loads fixed test capture data from the app's assets: a document front, a document back, and one
 * selfie wrapped in a SelfieBody. Every loader goes through getTextFile, which reads an asset line
 * by line. It joins the lines with no separator and returns an empty string if the file is missing
 * or can't be read. The asset paths are fixed.
 */
package ar.com.evsania.android.token.core.utils;

import android.content.Context;
import android.util.Log;

import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CaptureUtils {
    public static String getTestFront(Context context) {
        // The asset path is relative to the assets folder. If the file is renamed there, this
        // method silently returns an empty string.
        return getTextFile(context, "vu/user_12345678_front.txt");
    }

    public static String getTestBack(Context context) {
        return getTextFile(context, "vu/user_12345678_back.txt");
    }

    /**
     * The list always holds exactly one entry, built by getTestSn.
     */
    public static List<SelfieBody> getTestSelfies(Context context) {
        List<SelfieBody> selfieBodyList = new ArrayList<>();

        selfieBodyList.add(getTestSn(context));

        return selfieBodyList;
    }

    private static SelfieBody getTestSn(Context context) {
        // The second argument "SN" is passed to the SDK model unchanged.
        SelfieBody selfieBody = new SelfieBody(getTextFile(context, "vu/user_12345678_sn.txt"), "SN");
        return selfieBody;
    }

    /**
     * Line breaks are dropped: lines "ab" and "cd" come back as "abcd". The method never throws
     * for a missing file; the error is logged and "" is returned.
     */
    private static String getTextFile(Context context, String fileName) {
        String output = "";
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String receiveString;
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                output = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            // A missing asset is logged, and output is returned still empty.
            Log.e("CaptureUtils", "File not found: " + e);
        }
        catch (IOException e) {
            Log.e("CaptureUtils", "Can not read file: " + e);
        }

        return output;
    }
}
