/*
 * Callback invoked by MyPageService with the loaded page, or with null when the session was
 * invalid.
 */
package br.com.bb.android.app.mypage;

public interface OnFinishLoadMyPageService {
	
	public void onFinishLoadMyPageService(final MyPage myPage);
	
}
