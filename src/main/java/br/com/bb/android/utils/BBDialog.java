package br.com.bb.android.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import br.com.bb.android.log.BBLog;

/**
 * Static helpers that build AlertDialogs. The dialogs are returned unshown, so callers must call
 * show().
 */
public class BBDialog {
	private static final String TAG = BBDialog.class.getName();


	/**
	 * Cria dialog com Titulo, Mensagem e um botao.
	 * 
	 * @param title Titulo para o dialog
	 * @param message Mensagem para o dialog
	 * @param textButtonPositive Texto do botao
	 * @param mContext Contexto da aplicacao
	 * @return Dialog
	 */
	public static Dialog createAlertDialog(String title, String message, String textButtonPositive, Context mContext){
		// The default button only dismisses the dialog. No title is set when the title is null or
		// empty.
		return createAlertDialog(title, message, textButtonPositive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, mContext);
	}

	/**
	 * Cria dialog com Titulo, Mensagem, um botao positivo, um botao negativo, um listener para o
	 * positivo e um para o listener negativo
	 * 
	 * @param title Titulo para o dialog
	 * @param message Mensagem para o dialog
	 * @param textButtonPositive Texto do botao positivo
	 * @param textButtonNegative Texto do botao negativo
	 * @param onClickListenerPositive OnClickListener para o botao positivo
	 * @param onClickListenerNegative OnClickListener para o botao negativo
	 * @param mContext Contexto da aplicacao
	 * @return Dialog
	 */
	public static Dialog createAlertDialog(String title, String message, String textButtonPositive, String textButtonNegative, 
			DialogInterface.OnClickListener onClickListenerPositive, DialogInterface.OnClickListener onClickListenerNegative, Context mContext){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message)
		.setPositiveButton(textButtonPositive, onClickListenerPositive)
		.setNegativeButton(textButtonNegative, onClickListenerNegative);

		if(!StringUtil.isEmptyString(title))
			builder.setTitle(title);

		// With cancelable false, the back key and taps outside do not close the dialog. Only a
		// button does.
		builder.setCancelable(false);

		return builder.create();
	}

	/**
	 * Cria dialog com Titulo e View criada manualmente.
	 * 
	 * @param title Titulo para o dialog
	 * @param inflaterView View para o dialog
	 * @param mContext Contexto da aplicacao
	 * @return Dialog
	 */
	public static Dialog createAlertDialog(String title, View inflaterView, Context mContext){

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		// An empty title is skipped so that the dialog shows no title bar.
		if(!StringUtil.isEmptyString(title))
			builder.setTitle(title);

		builder.setTitle(title);
		builder.setView(inflaterView);

		return builder.create();
	}


	/**
	 * Cria dialog com Titulo, Mensagem e um botao.
	 * 
	 * @param idTitle Titulo para o dialog
	 * @param idMessage Mensagem para o dialog
	 * @param idButtonPositive Texto do botao
	 * @param mContext Contexto da aplicacao
	 * @return Dialog
	 */
	public static Dialog createAlertDialog(int idTitle, int idMessage, int idButtonPositive, Context mContext){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(idMessage)
		.setPositiveButton(idButtonPositive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// A resource id of 0 is never a valid resource, so 0 means the dialog has no title.
		if(idTitle != 0){
			builder.setTitle(idTitle);
		}

		// Only the positive button can close this dialog.
		builder.setCancelable(false);

		return builder.create();
	}

	/**
	 * Cria dialog com Titulo, Mensagem, um botao positivo e um listener para o positivo
	 * 
	 * @param title Titulo para o dialog
	 * @param message Mensagem para o dialog
	 * @param textButtonPositive Texto do botao positivo
	 * @param onClickListenerPositive OnClickListener para o botao positivo
	 * @param mContext Contexto da aplicacao
	 * @return Dialog
	 */
	public static Dialog createAlertDialog(String title, String message, String textButtonPositive,
			DialogInterface.OnClickListener onClickListenerPositive, Context mContext){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(message)
		.setPositiveButton(textButtonPositive, onClickListenerPositive);

		if(!StringUtil.isEmptyString(title))
			builder.setTitle(title);

		// Like the other overloads, the dialog can only be closed through its button.
		builder.setCancelable(false);

		return builder.create();
	}


	/**
	 * Aguarda um tempo para dispensar o Dialog.
	 */
	public static void controlVisibleElapseOfTime(final Dialog mDialog, final long tempoTotal, final long tempoSleep) {
		// Polls in steps of tempoSleep until tempoTotal ms have passed, so the wait rounds up to
		// whole steps. With total 2500 and sleep 1000, the dialog closes after about 3000 ms.
		Thread thread = new Thread(
				new Runnable() {
					@Override
					public void run() {
						long tempoInicial = System.currentTimeMillis();
						try {

							while(System.currentTimeMillis() - tempoInicial < tempoTotal) {
								Thread.sleep(tempoSleep);
							}
							// This runs on the background thread, not the UI thread.
							mDialog.dismiss();
						} catch (Exception e) {

							// Any failure, including an interrupted sleep, is only logged, and the
							// dialog stays open.
							BBLog.e(TAG, "mListenerBtnConfirmar.onClick.Thread.Runnable.run", e);
						}
					}
				}
				);
		thread.start();

	}


}
