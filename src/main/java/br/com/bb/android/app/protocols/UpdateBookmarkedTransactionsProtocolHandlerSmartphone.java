/*
 * Marks the bookmarked and home states as changed by setting two true flags in the private
 * preferences file "bookmarked preference name". It touches no fragment and always returns true.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;

public class UpdateBookmarkedTransactionsProtocolHandlerSmartphone<A extends Activity> extends UpdateBookmarkedTransactionsProtocolHandler<A>{

	@Override
	public boolean updateViewPager(BaseFragmentContainerActivity ctx) {
		SharedPreferences preferences = ctx.getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("bookmarked state changed", true);
		editor.commit();
		// Each flag is committed through its own editor. Because commit writes synchronously, both
		// flags are stored before true is returned.
		preferences = ctx.getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.putBoolean("home state changed", true);
		editor.commit();
		return true;
		
	}

	
}
