package br.com.bb.android.app.bbcode;

import androidx.fragment.app.Fragment;

public interface BBCodeControlerListener {

	/**
	 * Esse método Abre uma nova janela OU finaliza o o BBCode
	 */
	public void showFragment(PendingActionBBCode pendingActionBBCode);

	/**
	 * Agenda um fragment em uma Pending Operation
	 */
	public void postShowFragment(PendingActionBBCode pendingActionBBCode);

	/**
	 * Finaliza o Fluxo do BBCode
	 */
	public void endBBCode();

	/**
	 * Restarta o Fluxo de solicitar uma nova chave do BBCode
	 */
	public void restart();

	/**
	 * Abre uma nova câmera para ser lida a nova chave
	 */
	public void openCamera();

	/**
	 * Adds the fragment under tag, with backStackName as its back stack entry. The configuration
	 * fragment passes br.com.bb.bbcodecontroller.backstack.
	 */
	public void addFragment(Fragment fragment, String tag, String backStackName);
}
