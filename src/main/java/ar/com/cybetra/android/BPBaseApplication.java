/*
 * Application subclass that, when attached, stores the base context in ContextSingleton and
 * installs MultiDex, and in init configures the shared ServerConfig from the environment values
 * kept by BPEnvironmentContentProvider. The three overridden getters give the base class that
 * provider's column keys and content URI. It also holds a reference to an Activity, which other
 * code sets and reads through the accessors.
 */
package ar.com.cybetra.android;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDex;

import ar.com.cybetra.android.environment.BPEnvironmentContentProvider;
import ar.com.cybetra.android.environment.BPEnvironmentReader;

import br.com.bb.android.BaseApplication;
import br.com.bb.android.config.BBInitializer;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.useragent.UserAgent;

public class BPBaseApplication extends BaseApplication {

	private Activity mCurrentActivity = null;

	/**
	 * 
	 * @see android.content.ContextWrapper#attachBaseContext(android.content.Context)
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Logger reads this context back from ContextSingleton to reach the content resolver, so
		// it is stored here before any logging can run.
		ContextSingleton.getInstance().setContext(base);
        MultiDex.install(this);
	}
	
	/**
	 * @see br.com.bb.android.BaseApplication#init()
	 */
	@Override
	public void init(){
		UserAgent.getUserAgent(this);
		
		BBInitializer.getInstance().initialize(this);
		
		// readPreference always returns the environment key but adds context and ip only when they
		// were found, so context and ip below may be null.
		ContentValues contentValues = BPEnvironmentReader.readPreference(getContentResolver());
		String ambiente = contentValues.getAsString(getEnvironmentProvider());
		String context = contentValues.getAsString(getEnvironmentContext());
		String ip = contentValues.getAsString(BPEnvironmentContentProvider.IP);
		
		ServerConfig.getInstance().setEnvironmentGroup(EnumEnvironment.get(ambiente), context, ip);
		
		// Runs after setEnvironmentGroup and selects the production environment whatever value was
		// read above.
		ServerConfig.getInstance().setEnvironment(ServerConfig.ENVIRONMENT_PRODUCAO);
	}

	/**
	 * @see br.com.bb.android.BaseApplication#getEnvironmentContext()
	 */
    @Override
    protected String getEnvironmentContext(){
    	return BPEnvironmentContentProvider.ENVIRONMENT_CONTEXT;
    }
    
    /**
     * @see br.com.bb.android.BaseApplication#getEnvironmentProvider()
     */
    @Override
	protected String getEnvironmentProvider(){
		return BPEnvironmentContentProvider.ENVIRONMENT;
	}

    /**
     * @see br.com.bb.android.BaseApplication#getEnvironmentContentUri()
     */
    @Override
    protected Uri getEnvironmentContentUri(){
    	return BPEnvironmentContentProvider.CONTENT_URI;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }
}
