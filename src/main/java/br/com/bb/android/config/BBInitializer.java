/*
 * Runs the configuration load once for the whole process. initialize calls
 * BBConfigurationLoader.loadConfigs on the first call and then sets a flag so that later calls do
 * nothing. The flag is set only after loading returns, so an exception from loading leaves it
 * false and the next call tries again.
 */
package br.com.bb.android.config;

import br.com.bb.android.BaseApplication;

public class BBInitializer {
	
	private static final BBInitializer SINGLETON = new BBInitializer();
	
	private boolean mInitialized = false;
	
	private BBInitializer(){}
	
	public static BBInitializer getInstance(){
		return SINGLETON;
	}
	
	public void initialize(BaseApplication baseApplication){
		if (!isInitialized()){
			loadConfiguration(baseApplication);
			setInitialized(true);
		}
	}
	
	private void loadConfiguration(BaseApplication baseApplication){
		BBConfigurationLoader.getInstance().loadConfigs(baseApplication);
	}

	private void setInitialized(boolean initialized) {
		this.mInitialized = initialized;
	}

	public boolean isInitialized() {
		return mInitialized;
	}
}
