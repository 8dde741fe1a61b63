package br.com.bb.android.mypage.listeners;

/**
 * Told when a statement row with an action is clicked (BankStatementController).
 */
public interface MyPageListener {

	void onClickTransaction(String action);
}
