/*
 * Starts a barcode scan and keeps its inputs in static fields that the scanner screens read later.
 * readCode stores the callback in sCallBack, then uses the first requested type to pick the ITF or
 * QR scanner. With no container it starts ItfFrameActivity or QrCodeFrameActivity for result under
 * request code RESULT; otherwise it adds ItfFragment or QrCodeFragment to the container and stores
 * that container in sContainer. With more than one type, the full list travels as an intent extra
 * or through sTypes. The fragments read sContainer, sTypes and sCallBack, so these are set before
 * a fragment is added.
 */
package br.com.bb.android.codereader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import br.com.bb.android.codereader.barcode.ItfFragment;
import br.com.bb.android.codereader.barcode.ItfFrameActivity;
import br.com.bb.android.codereader.barcode.QrCodeFragment;
import br.com.bb.android.codereader.barcode.QrCodeFrameActivity;
import br.com.bb.android.protocol.ActionCallback;

/**
 * This is the main class of the Code Reader component (CODER).
 * It starts and manages the barcode scanner between its multiple options.
 * It handles by itself the camera calls, so there is no need to
 * do camera call manually.
 * 
 * Stages:
 * 1) Create an instance of CodeReader.
 * 2) Call readCode method, passing the barcode types desired.
 */
public class CodeReader {

    /**
     * Request code passed to startActivityForResult for both scanner activities, so the calling
     * activity receives 155 as the request code in onActivityResult.
     */
    public static final int RESULT = 155;
    public static final int RESULT_OK = 156;
    public static final int RESULT_ERROR = 157;
    public static String RESULT_BARCODE = "result_barcode";
    public static final int RESULT_CHANGE_TO_QRCODE = 158;
    public static final int RESULT_CHANGE_TO_BARCODE = 159;
    public static String RESULT_ACTION = "result_action";
    public static String RESULT_NOME_PARAMETRO = "result_nome_parametro";
    /**
     * Allowed types for the fragment path, set only when several types are shown in a container
     * and reset to null for a single type; ItfFragment shows its QR switch button only if this
     * holds QRCODE.
     */
    public static ECodeType[] sTypes;
    /**
     * Container that the fragments measure to size their views, and into which ItfFragment adds
     * the QR fragment when switching.
     */
    public static ViewGroup sContainer;
    /**
     * Shared callback through which ItfFragment reports the decoded text or a camera error;
     * replaced on each call that passes the null checks.
     */
    public static ActionCallback sCallBack;
    
    public static final int NO_RESULT = -1;
    
    /**
     * This method makes the camera call with the barcode selected by the user.
     * The barcode type are ITF and/or QR Code.
     * @param pTypes Barcode types allowed for scan.
     * @param pCallBack ActionCallback with AsyncResult.
     * @param pContext Current Android context
     * @param pContainer Container for the FrameLayout.
     */
    public void readCode(ECodeType[] pTypes, ActionCallback<?, ?> pCallBack, Context pContext, ViewGroup pContainer) {
        
        // A null type array or a null callback makes the call do nothing; an empty array still
        // replaces sCallBack but starts no scanner.
        if (pTypes != null && pCallBack != null) {
            
            sCallBack = pCallBack;
            if (pTypes != null && pTypes.length > 0) {
                // A single type clears sTypes, so a fragment cannot pick up the list left by an
                // earlier multi-type call.
                if (pTypes.length == 1) {
                    CodeReader.sTypes = null;
                    ECodeType lType = pTypes[0];
                    if (lType.equals(ECodeType.BARCODE_ITF)) {
                        if (pContainer == null) {
                            // With no container, pContext must be an Activity; otherwise the cast
                            // throws ClassCastException.
                            Intent intent = new Intent(pContext, ItfFrameActivity.class);
                            ((Activity) pContext).startActivityForResult(intent, RESULT); 
                        } else {
                            ItfFragment itfFragment = new ItfFragment();
                            Activity c = (Activity) pContainer.getContext();
                            c.getFragmentManager().beginTransaction()
                            .add(pContainer.getId(), itfFragment).commit();
                            sContainer = pContainer;
                        }
                    } else if (lType.equals(ECodeType.QRCODE)) {
                        if (pContainer == null) {
                            Intent intent = new Intent(pContext, QrCodeFrameActivity.class);
                            ((Activity) pContext).startActivityForResult(intent, RESULT);                        
                        } else {
                            QrCodeFragment qrFragment = new QrCodeFragment();
                            Activity c = (Activity) pContainer.getContext();
                            c.getFragmentManager().beginTransaction()
                            .add(pContainer.getId(), qrFragment).commit();
                            sContainer = pContainer;
                        }
                    }
                } else {
                    // Only the first entry chooses the starting scanner: for example {QRCODE,
                    // BARCODE_ITF} opens the QR screen, and the whole array goes along as the
                    // allowed types.
                    ECodeType lBarrasType = pTypes[0];
                    
                    if (lBarrasType.equals(ECodeType.BARCODE_ITF)) {
                        if (pContainer == null) {
                            Intent intent = new Intent(pContext, ItfFrameActivity.class);
                            intent.putExtra("itsAllowedCodeTypes", pTypes);
                            ((Activity) pContext).startActivityForResult(intent, RESULT);                        
                        } else {
                            sTypes = pTypes;
                            ItfFragment itfFragment = new ItfFragment();
                            Activity c = (Activity) pContainer.getContext();
                            c.getFragmentManager().beginTransaction()
                            .add(pContainer.getId(), itfFragment).commit();
                            sContainer = pContainer;
                        }
                    } else if (lBarrasType.equals(ECodeType.QRCODE)) {
                        if (pContainer == null) {
                            Intent intent = new Intent(pContext, QrCodeFrameActivity.class);
                            intent.putExtra("itsAllowedCodeTypes", pTypes);
                            ((Activity) pContext).startActivityForResult(intent, RESULT);
                        } else {
                            // Only this branch checks the container's context; if it is not an
                            // Activity, nothing is added and sTypes and sContainer keep their
                            // previous values.
                            if (pContainer.getContext() instanceof Activity) {
                                QrCodeFragment qrFragment = new QrCodeFragment();
                                sTypes = pTypes;
                                Activity c = (Activity) pContainer.getContext();
                                c.getFragmentManager().beginTransaction()
                                .add(pContainer.getId(), qrFragment).commit();
                                sContainer = pContainer;
                            }
                        }
                    }
                }
            }
        }
    }
}
