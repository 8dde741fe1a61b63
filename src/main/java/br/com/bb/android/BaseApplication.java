/*
 * Application subclass that prepares the process before any screen. It installs MultiDex and
 * configures push-notification appearance through MceSdk. On Android 8.0 and later it creates the
 * notification channel. It records whether this is the first app open, then runs init. init sets
 * up the user agent and BBInitializer, then reads environment preferences through the content
 * resolver and hands them to the ServerConfig singleton. The provider keys and URI come from three
 * overridable getters, so a subclass can read a different provider.
 */
package br.com.bb.android;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.multidex.MultiDex;

import ar.com.cybetra.android.environment.BPEnvironmentContentProvider;

import br.com.bb.android.config.BBInitializer;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.environment.EnvironmentContentProvider;
import br.com.bb.android.environment.EnvironmentReader;
import br.com.bb.android.useragent.UserAgent;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

public class BaseApplication extends MceApplication {

	/**
	 * Key of a boolean in SdkPreferences that is rewritten on every launch.
	 */
	private static final String FRESH_INSTALL = "FRESH_INSTALL";
	
	@Override
	protected void attachBaseContext(Context base) {
	    super.attachBaseContext(base);
	    // Installed in attachBaseContext so classes in secondary dex files can load before
	    // onCreate code uses them.
	    MultiDex.install(this);
	}

	@Override
    public void onCreate() {
        super.onCreate();
		NotificationsPreference mPreference = MceSdk.getNotificationsClient().getNotificationsPreference();
		Context context = getApplicationContext();

		// These notification settings are reapplied on every process start.
		mPreference.setSoundEnabled(context, true);
		mPreference.setVibrateEnabled(getApplicationContext(), true);
		mPreference.setVibrationPattern(getApplicationContext(), new long[] { 0, 100, 200, 300 });
		mPreference.setIcon(getApplicationContext(), R.drawable.notification_icon);
		mPreference.setLargeIcon(getApplicationContext(), R.drawable.notification_icon);
		mPreference.setLightsEnabled(getApplicationContext(), true);
		mPreference.setLights(getApplicationContext(), new int[] { 0xa2ff, 300, 1000 });

		/* Creating Channel ID for Android 8.0 and above */
		if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(getApplicationContext());
		}
		/* Creating Channel ID for Android 8.0 and above End */

		if (SdkPreferences.isAppOpenFirstTime(context)) {
			SdkPreferences.setBoolean(context, FRESH_INSTALL, true);
		} else {
			SdkPreferences.setBoolean(context, FRESH_INSTALL, false);
		}
		
		// init runs last, after the notification setup.
		init();
    }

	/**
	 * Creating Channel ID
	 * @param context
	 */
	@SuppressLint("InlinedApi")
	private static void createNotificationChannel(Context context) {

		String id = context.getString(R.string.notif_channel_id); // The id of the channel.
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// An existing channel is left as is, and setNotificationChannelId is called only on the
		// creation path.
		if (mNotificationManager.getNotificationChannel(id) == null) {
			CharSequence name = context.getString(R.string.notif_channel_name); // The user-visible name of the channel.
			String description = context.getString(R.string.notif_channel_description); // The user-visible description of the channel.
			int importance = NotificationManager.IMPORTANCE_HIGH;

			NotificationChannel mChannel = new NotificationChannel(id, name, importance);

			// Configure the notification channel.
			mChannel.setDescription(description);
			mChannel.setShowBadge(true);

			MceSdk.getNotificationsClient().getNotificationsPreference().setNotificationChannelId(context, id);

			mNotificationManager.createNotificationChannel(mChannel);
		}
	}
	
	public void init(){
        UserAgent.getUserAgent(this);
        
        BBInitializer.getInstance().initialize(this);
      
        ContentValues values = EnvironmentReader.readPreference(getContentResolver());
        // The group, context and IP come from the stored preference values, under keys given by
        // the overridable getters.
        ServerConfig
        .getInstance()
        .setEnvironmentGroup(EnumEnvironment.get(values.getAsString(getEnvironmentProvider())), 
                values.getAsString(getEnvironmentContext()), 
                values.getAsString(BPEnvironmentContentProvider.IP));

        // Set unconditionally after the group, whatever environment the preference named.
        ServerConfig.getInstance().setEnvironment(ServerConfig.ENVIRONMENT_PRODUCAO);
	}
	
    public EnumEnvironment readExternalEnvironment(Context context){
        String environment = EnumEnvironment.PRODUCTION.getDescription();
        Cursor cur = null;
        try{
            // If the query throws, returns null or yields no row, the exception is swallowed and
            // the production description set above is kept.
            cur = getContentResolver().query(getEnvironmentContentUri(), null, null, null, null);
            if(cur.moveToFirst()){
                // Reads only the first row, from the column named by getEnvironmentContext.
                environment = cur.getString(cur.getColumnIndex(getEnvironmentContext()));
            }
        }catch(Exception e){
        }finally{
            if(cur != null){
                cur.close();
            }
        }
       
        return EnumEnvironment.get(environment);
    }
    
    /**
     * Overridable key for the environment context column.
     */
    protected  String getEnvironmentContext(){
        return EnvironmentContentProvider.ENVIRONMENT_CONTEXT;
    } 
 
    /**
     * Overridable key for the environment value.
     */
    protected  String getEnvironmentProvider(){
        return EnvironmentContentProvider.ENVIRONMENT;
    } 
    
    /**
     * Overridable URI for readExternalEnvironment's query.
     */
    protected Uri getEnvironmentContentUri(){
        return EnvironmentContentProvider.CONTENT_URI;
    }
}
