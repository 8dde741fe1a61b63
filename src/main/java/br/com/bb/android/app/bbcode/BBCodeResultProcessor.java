/*
 * Turns the result of a scan into the next step of the key setup or decoding flow, either by
 * showing a dialog or by posting a PendingActionBBCode to the listener. How a scanned string is
 * handled depends on which keys BBCodeService reports as stored: with no first key the string is
 * saved as that key, with no second key as that key, and with both it is passed on to be decoded.
 * The activity, dialog factory and listener are all set in the constructor;
 * setBBCodeRestartListener can later replace the listener.
 */
package br.com.bb.android.app.bbcode;

import android.content.Intent;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.bbcode.BBCodeDialogFactory.DialogMessages;
import br.com.bb.android.bbcode.controller.BBCodeService;
import br.com.bb.android.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

public class BBCodeResultProcessor {

	public static String PARAMETER_BBCODE_SERVICE = "qrcode_bbcodeservice";
	public static String PARAMETER_DECODED = "qrcode_decoded";

	private BBCodeDialogFactory mBBCodeDialogFactory;
	private BBCodeControlerListener mBBCodeControlerListener;

	private BaseActivity mActivity;

	public BBCodeResultProcessor(BaseActivity activity,
			BBCodeDialogFactory bbCodeDialogFactory,
			BBCodeControlerListener bbCodeControlerListener) {
		mActivity = activity;
		mBBCodeDialogFactory = bbCodeDialogFactory;
		mBBCodeControlerListener = bbCodeControlerListener;
	}

	/**
	 * A "qrcode" extra takes priority over "option". Only the option value
	 * "configurations_selected", in any letter case, leads anywhere. A null intent ends the flow,
	 * but only when both keys are already stored.
	 */
	public void processResult(Intent data) {
		if (data != null) {
			if (data.getStringExtra("qrcode") != null) {
				processResult(data.getStringExtra("qrcode"));
			} else {
				if (data.getStringExtra("option") != null) {
					if (data.getStringExtra("option").equalsIgnoreCase(
							"configurations_selected")) {
						mBBCodeControlerListener
								.postShowFragment(new PendingActionBBCode(
										EnumFragmentToShow.CONFIGURATIONS, null));
					}
				}
			}
		} else {
			BBCodeService bbCodeService = new BBCodeService();
			bbCodeService.carregaChaves(mActivity);
			if (bbCodeService.getK1() != null && bbCodeService.getK2() != null) {
				mBBCodeControlerListener.endBBCode();
			}
		}
	}

	public void setBBCodeRestartListener(
			BBCodeControlerListener bbCodeRestartListener) {
		this.mBBCodeControlerListener = bbCodeRestartListener;
	}

	/**
	 * Keys must be loaded with carregaChaves before getK1 and getK2 are read. The K2 fragment is
	 * posted after obtainK2Result whatever dialog that method showed. With both keys present, the
	 * raw string goes to the DECODE fragment under PARAMETER_DECODED.
	 */
	private void processResult(String result) {
		BBCodeService bbCodeService = new BBCodeService();
		bbCodeService.carregaChaves(mActivity);
		AndroidUtil.closeKeyboard(mActivity);
		if (bbCodeService.getK1() == null) {
			obtainK1Result(result);
		} else if (bbCodeService.getK2() == null) {
			obtainK2Result(result);
			mBBCodeControlerListener.postShowFragment(new PendingActionBBCode(
					EnumFragmentToShow.K2, null));
		} else {
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put(PARAMETER_DECODED, result);
			mBBCodeControlerListener.postShowFragment(new PendingActionBBCode(
					EnumFragmentToShow.DECODE, parameters));
		}
	}

	/**
	 * A string of exactly 72 characters is saved as the second key (salvarChave with false),
	 * unless verificaChaveIgual reports it equal to a stored key. Null or any other length takes
	 * the read-error path. Each failure path asks the service's error handler whether to show the
	 * generic ERROR_TO_READ dialog instead of the specific one, passing 4 for a repeated key and 2
	 * for a bad read.
	 */
	private void obtainK2Result(String cameraResult) {
		BBCodeService bbCodeService = new BBCodeService();
		bbCodeService.carregaChaves(mActivity);
		if (cameraResult != null && cameraResult.length() == 72) {
			if (!bbCodeService.verificaChaveIgual(mActivity, cameraResult)) {
				bbCodeService.salvarChave(false, mActivity, cameraResult);
				mBBCodeDialogFactory.getDialog(
						DialogMessages.REGISTER_DONE.ordinal()).show();
			} else {
				if (bbCodeService.getTratadorExcecao()
						.tratarTresErroSeguidos(4)) {
					mBBCodeDialogFactory.getDialog(
							DialogMessages.ERROR_TO_READ.ordinal()).show();
				} else {
					mBBCodeDialogFactory.getDialog(
							DialogMessages.ERROR_SAME_KEY.ordinal()).show();
				}
			}
		} else {
			if (bbCodeService.getTratadorExcecao().tratarTresErroSeguidos(2)) {
				mBBCodeDialogFactory.getDialog(
						DialogMessages.ERROR_TO_READ.ordinal()).show();
			} else {
				mBBCodeDialogFactory.getDialog(
						DialogMessages.ERRO_ON_OBTAIN_K2.ordinal()).show();
			}
		}
	}

	/**
	 * Same length check as obtainK2Result, but there is no duplicate check, and the string is
	 * saved as the first key (salvarChave with true).
	 */
	private void obtainK1Result(String cameraResult) {
		BBCodeService bbCodeService = new BBCodeService();
		bbCodeService.carregaChaves(mActivity);
		if (cameraResult != null && cameraResult.length() == 72) {
			bbCodeService.salvarChave(true, mActivity, cameraResult);
			mBBCodeDialogFactory.getDialog(
					DialogMessages.FIRST_STEP_DONE.ordinal()).show();
		} else {
			if (bbCodeService.getTratadorExcecao().tratarTresErroSeguidos(2)) {
				mBBCodeDialogFactory.getDialog(
						DialogMessages.ERROR_TO_READ.ordinal()).show();
			} else {
				mBBCodeDialogFactory.getDialog(
						DialogMessages.ERRO_ON_OBTAIN_K1.ordinal()).show();
			}
		}
	}
}
