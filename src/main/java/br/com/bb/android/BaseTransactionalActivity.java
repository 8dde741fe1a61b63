/*
 * BaseActivity that obliges subclasses to implement addAdicionalFragment, taking a Screen.
 */
package br.com.bb.android;

import br.com.bb.android.parser.Screen;

public abstract class BaseTransactionalActivity extends BaseActivity {
    
	
    public abstract void addAdicionalFragment(Screen screen);
}
