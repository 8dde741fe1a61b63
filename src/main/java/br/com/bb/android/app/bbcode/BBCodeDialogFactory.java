/*
 * Builds the dialogs of the code-reading flow. A caller passes the ordinal of a DialogMessages
 * constant to getDialog, which creates a new, unshown AlertDialog for that case on every call.
 * Button handlers report back through three optional hooks held in fields and set by the setters:
 * a BBCodeControlerListener (mostly openCamera), a configuration-changed callback and an end
 * callback. The handlers read those fields when clicked, not when the dialog is built, so a hook
 * set after getDialog still takes effect. The two error dialogs whose button comes from their
 * layout close themselves by hand; the others use AlertDialog's own buttons.
 */
package br.com.bb.android.app.bbcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.protocol.ActionCallback;

public class BBCodeDialogFactory {

    /**
     * Declaration order is part of the contract: callers pass ordinals, so reordering or inserting
     * constants changes which dialog a given int selects.
     */
    public static enum DialogMessages {
        ERROR_INTEGRITY, ERROR_DECODE, RE_REGISTER, FIRST_STEP_DONE, ERROR_TO_READ, ERRO_ON_OBTAIN_K1, ERRO_ON_OBTAIN_K2,
        INVALID_TRANSACTION, ERROR_SAME_KEY, REGISTER_DONE;
        /**
         * Maps an ordinal back to its constant by array index: 0 gives ERROR_INTEGRITY and 9 gives
         * REGISTER_DONE. A negative value, or 10 or more, throws ArrayIndexOutOfBoundsException
         * rather than returning null.
         */
        public static DialogMessages fromInteger(int x) {
            return values()[x];
        }
    }

    /**
     * Context used to inflate layouts, read strings and start the call intent; fixed at
     * construction.
     */
    private Activity mActivity;
    /**
     * Optional hook, null until its setter runs; some handlers below check it for null and some
     * call it directly.
     */
    private BBCodeControlerListener mBBCodeControlerListener;
    /**
     * Called with a null argument after the user confirms re-registration; may stay null.
     */
    private ActionCallback<String, Activity> mConfigurationChangedActionCallback;
    /**
     * Called with a null argument when the user closes the read-error dialog; may stay null.
     */
    private ActionCallback<String, Activity> mBBCodeEndActionCallback;

    public BBCodeDialogFactory(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns a fresh dialog for the ordinal, and the caller must show it. An out-of-range index
     * fails inside fromInteger before any view is inflated.
     */
    public Dialog getDialog(final int index) {

        DialogMessages dialogMessages = DialogMessages.fromInteger(index);

        switch (dialogMessages) {
            case ERROR_INTEGRITY:
                // The button here belongs to the inflated layout, not to the AlertDialog, so
                // pressing it does not close the dialog. That is why the dialog is created first
                // and held in a final local: the listener below can then dismiss it explicitly.
                View errorIntegrityDialogView = LayoutInflater.from(mActivity).inflate(R.layout.erros_bbcode, null);

                TextView txtErroIntegrity = (TextView) errorIntegrityDialogView.findViewById(R.id.txtErro);
                txtErroIntegrity.setText(mActivity.getString(R.string.app_bbcode_erro_decode_token));

                Button btnErroTokenButton = (Button) errorIntegrityDialogView.findViewById(R.id.btnErro);

                final AlertDialog errorIntegrityDialog = new AlertDialog.Builder(mActivity).setView(errorIntegrityDialogView).create();

                btnErroTokenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorIntegrityDialog.dismiss();
                        // After the error the flow goes back to the camera, but only if a listener
                        // has been set.
                        if (mBBCodeControlerListener != null) {
                            mBBCodeControlerListener.openCamera();
                        }
                    }
                });
                return errorIntegrityDialog;
            case ERROR_DECODE:
                // Same layout and behaviour as ERROR_INTEGRITY; only the message string differs.
                View errorDecodeDialogView = LayoutInflater.from(mActivity).inflate(R.layout.erros_bbcode, null);
                TextView txtErroDecode = (TextView) errorDecodeDialogView.findViewById(R.id.txtErro);
                txtErroDecode.setText(R.string.app_bbcode_erroHmac);

                Button btnErroDecodeButton = (Button) errorDecodeDialogView.findViewById(R.id.btnErro);

                final AlertDialog errorDecodeDialog = new AlertDialog.Builder(mActivity).setView(errorDecodeDialogView).create();

                btnErroDecodeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDecodeDialog.dismiss();
                        if (mBBCodeControlerListener != null) {
                            mBBCodeControlerListener.openCamera();
                        }
                    }
                });

                return errorDecodeDialog;
            case RE_REGISTER:

                View reSetupKeyDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_re_register, null);
                // Asks for confirmation with yes and no buttons from the AlertDialog itself, and
                // each handler dismisses the dialog.
                return new AlertDialog.Builder(mActivity).setView(reSetupKeyDialogView).setPositiveButton(mActivity.getString(R.string.app_lbl_btn_sim),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A new service is built and its keys loaded (see
                                // getBBCodeService) before limparChaves runs on it. The
                                // configuration-changed callback, if set, is then told with a null
                                // argument.
                                getBBCodeService().limparChaves(mActivity);
                                if (mConfigurationChangedActionCallback != null){
                                    mConfigurationChangedActionCallback.actionDone(null);
                                }
                                                        }
                        }).setNegativeButton(mActivity.getString(R.string.app_lbl_btn_nao),
                        new DialogInterface.OnClickListener() {
                            // No only closes the dialog and leaves the keys untouched.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                                        }}).create();
            case FIRST_STEP_DONE:
                View setupOkDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView firstStepMessage = (TextView) setupOkDialogView.findViewById(R.id.txtErro);
                firstStepMessage.setText(R.string.app_bbcode_apos_cadastro_primeira_chave);
                // Informational only: OK closes the dialog and no hook is called.
                return new AlertDialog.Builder(mActivity).setView(setupOkDialogView).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                                        }}).create();
            case ERROR_TO_READ:
                View errorToReadDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView errorToRead = (TextView) errorToReadDialogView.findViewById(R.id.txtErro);
                // The two strings are joined with one space, so the phone number shown is the same
                // string the call button dials.
                errorToRead.setText(mActivity.getString(R.string.app_bbcode_tres_erros_seguidos) + " " + mActivity.getString(R.string.app_bbcode_error_phone));
                // Not cancelable, so the back key cannot close it and the user must pick close or
                // call. Close runs the end callback with null and relies on AlertDialog closing
                // itself after a button click.
                return   new AlertDialog.Builder(mActivity).setView(errorToReadDialogView).setCancelable(false).setPositiveButton(mActivity.getString(R.string.app_bbcode_fechar),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (mBBCodeEndActionCallback != null){
                                    mBBCodeEndActionCallback.actionDone(null);
                                }

                                             }
                        }).setNegativeButton(mActivity.getString(R.string.app_bbcode_ligar),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL dials immediately rather than opening the dialer,
                                // and it needs the CALL_PHONE permission; without it startActivity
                                // throws SecurityException.
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + mActivity.getString(R.string.app_bbcode_error_phone)));
                                mActivity.startActivity(callIntent);
                                                        }}).create();

            case ERRO_ON_OBTAIN_K1:
                View keyMessageDialogView1 = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView erroObterK1 = (TextView) keyMessageDialogView1.findViewById(R.id.txtErro);
                erroObterK1.setText(R.string.app_bbcode_chave_tamanho_invalido);
                // K1 and K2 show the same message. The dialog is not cancelable, so OK is the only
                // way out, and here it reopens the camera if a listener is set.
                return   new AlertDialog.Builder(mActivity).setView(keyMessageDialogView1).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (mBBCodeControlerListener != null){
                                    mBBCodeControlerListener.openCamera();
                                }
                            }}).setCancelable(false).create();
            case ERRO_ON_OBTAIN_K2:
                View keyMessageDialogView2 = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView erroObterK2 = (TextView) keyMessageDialogView2.findViewById(R.id.txtErro);
                erroObterK2.setText(R.string.app_bbcode_chave_tamanho_invalido);
                return   new AlertDialog.Builder(mActivity).setView(keyMessageDialogView2).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // This handler calls the listener directly, so
                                // setBBCodeControlerListener must have been called before OK is
                                // pressed.
                                mBBCodeControlerListener.openCamera();
                                                        }}).setCancelable(false).create();
            case INVALID_TRANSACTION:
                View invalidDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView txtErroInvalidTransacation = (TextView) invalidDialogView.findViewById(R.id.txtErro);
                txtErroInvalidTransacation.setText(mActivity.getString(R.string.app_bbcode_transacao_invalida));
                return  new AlertDialog.Builder(mActivity).setView(invalidDialogView).setCancelable(false).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same precondition on the listener. The handler does not dismiss,
                                // so closing is left to AlertDialog's own button handling.
                                mBBCodeControlerListener.openCamera();
                                                        }}).create();

            case ERROR_SAME_KEY:
                View sameKeyDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView txtErroSameKey = (TextView) sameKeyDialogView.findViewById(R.id.txtErro);
                txtErroSameKey.setText(R.string.app_bbcode_segundo_passo);

                // Cancelable by default, and OK only closes it; no hook is called and the flow
                // stays where it is.
                AlertDialog.Builder sameKeyDialog = new AlertDialog.Builder(mActivity).setView(sameKeyDialogView).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                                        }});

                return sameKeyDialog.create();
            case REGISTER_DONE:
                View finalMessageDialogView = LayoutInflater.from(mActivity).inflate(R.layout.bbcode_confirmacao, null);
                TextView txtSucessoMessage = (TextView) finalMessageDialogView.findViewById(R.id.txtErro);
                txtSucessoMessage.setText(R.string.app_bbcode_chave_cadastrada_com_sucesso);
                // Not cancelable; OK closes it and reopens the camera, which again requires the
                // listener to be set.
                AlertDialog.Builder finalMessageDialog = new AlertDialog.Builder(mActivity).setView(finalMessageDialogView).setPositiveButton(
                        mActivity.getString(br.com.bb.android.codereader.R.string.coder_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mBBCodeControlerListener.openCamera();
                                                        }}).setCancelable(false);

                return finalMessageDialog.create();
            default:
                // Every constant has its own case above, so this line is reached only if a
                // constant is added without one.
                return null;
        }
    }

    public void setBBCodeControlerListener(BBCodeControlerListener bbCodeControlerListener) {
        this.mBBCodeControlerListener = bbCodeControlerListener;
    }

    public void setConfigurationChangedActionCallback(ActionCallback<String, Activity> configurationChangedActionCallback) {
        this.mConfigurationChangedActionCallback = configurationChangedActionCallback;
    }

    public void setBBCodeEndActionCallback(ActionCallback<String, Activity> bbcodeEndActionCallback) {
        this.mBBCodeEndActionCallback = bbcodeEndActionCallback;
    }

    /**
     * Creates a new service on each call and runs carregaChaves with the activity before returning
     * it; the factory keeps no instance.
     */
    private BBCodeService getBBCodeService() {
        BBCodeService bbCodeService = new BBCodeService();
        bbCodeService.carregaChaves(mActivity);
        return bbCodeService;
    }
}
