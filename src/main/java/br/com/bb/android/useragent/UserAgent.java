/*
 * Builds one cached description of the device and the app, and turns it into a semicolon-separated
 * string. The first getUserAgent call fills the shared instance from Build constants, the package
 * version and hardware probes. Later calls return the same object and re-read nothing, even when
 * given another Context. toString joins eight identity fields with ';' and then appends the
 * key=value list from montaStringHardware, whose entries are separated by '|'. The public setters
 * and setsUserAgentSingleton change the shared instance, so their edits appear in every later
 * toString.
 */
package br.com.bb.android.useragent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import br.com.bb.android.R;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.HardwareUtil;

import java.util.Locale;

public class UserAgent {

	/**
	 * Fixed text written in the operating-system slot of the string.
	 */
	private static final String API_USERAGENT_ANDROID_NAME = "Android";
	/**
	 * Fixed application code written in the application slot.
	 */
	private static final String API_USERAGENT_APP_NAME_CODE = "mov-android-app";
	private String TAG = "UserAgent";
	/**
	 * The shared instance. It is null until the first getUserAgent call. It is also null after
	 * setsUserAgentSingleton(null), which makes the next call rebuild it.
	 */
	private static UserAgent sUserAgentSingleton = null;
	private String mDensidade;
	/**
	 * This stays false unless initHardwareConfigurations or setNfc sets it. montaStringHardware
	 * always writes the boolean fields, so an unset one appears as false.
	 */
	private boolean mNfc = false;

	/**
	 * Keys written before '=' in the hardware list. Renaming one changes the text of the produced
	 * string.
	 */
	private final String CPU = "cpu";
	private final String CLOCK = "clock";
	private final String RAM = "ram";
	private final String SDINTERNO = "espacoSDInterno";
	private final String SDEXTERNO = "espacoSDExterno";
	private final String NFC = "nfc";
	private final String CAMERA_TRASEIRA = "camera";
	private final String SMARTPHONE = "isSmartphone";
	private final String CAMERA_FRONTAL = "cameraFrontal";
	private final String ROOT = "root";
	private final String RECONHECIMENTO_VOZ = "reconhecimentoVoz";
	private final String RESOLUCAO = "resolucao";
	private final String DENSIDADE = "densidade";
	
	
	private String mBrand; // Marca
	private String mModel; // Modelo
	private String mOperationalSystem;
	private String mOperationalSystemVersion;
	private String mOperationalSystemBuild;
	private String mApplication;
	private String mApplicationVersion;
	private Locale mLocale;

	/**
	 * String hardware fields. montaStringHardware writes each one only when it is non-null.
	 */
	private String mCpu;
	private String mClock;
	private String mRam;
	/**
	 * The two storage-space fields are filled only through their public setters, and getUserAgent
	 * never sets them. By default, their keys are therefore missing from the output.
	 */
	private String mEspacoSDInterno;
	private String mEspacoSDExterno;
	
	
	private boolean mCameraTraseira;
	private boolean mCameraFrontal;
	private boolean mRoot;
	
	private boolean mReconhecimentoVoz;
	
	private String mResolucao;
	
	private boolean mSmartphone;

	
	/**
	 * Private, so new instances are created only inside this class, by getUserAgent.
	 */
	private UserAgent() {
	}

	/**
	 * Creates and fills the shared instance on the first call only. Later calls ignore context and
	 * return the cached object, whose values were captured at that first call.
	 */
	public static UserAgent getUserAgent(Context context) {
		if (UserAgent.sUserAgentSingleton == null) {
			UserAgent.sUserAgentSingleton = new UserAgent();

			String versionApp;
			// The app version falls back to "0" when there is no package manager or no package
			// info. It falls back to the api_error string resource when the lookup throws, for
			// example with NameNotFoundException.
			try {
				PackageManager pm = context.getPackageManager();
				if (pm != null) {
					PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
					versionApp = (pi != null) ? pi.versionName : "0";
				} else {
					versionApp = "0";
				}
			} catch (Exception e) {
				versionApp = context.getString(R.string.api_error);
			}

			// MANUFACTURER, MODEL, VERSION.RELEASE and DISPLAY are read once here. The cached
			// copies change afterwards only through the public setters.
			UserAgent.sUserAgentSingleton.setBrand(android.os.Build.MANUFACTURER);
			UserAgent.sUserAgentSingleton.setModel(android.os.Build.MODEL);
			UserAgent.sUserAgentSingleton.setOperationalSystem(API_USERAGENT_ANDROID_NAME);
			UserAgent.sUserAgentSingleton.setOperationalSystemVersion(android.os.Build.VERSION.RELEASE);
			UserAgent.sUserAgentSingleton.setOperationalSystemBuild(android.os.Build.DISPLAY);
			UserAgent.sUserAgentSingleton.setApplication(API_USERAGENT_APP_NAME_CODE);
			UserAgent.sUserAgentSingleton.setApplicationVersion(versionApp);
			UserAgent.sUserAgentSingleton.setLocale(Locale.getDefault());
			UserAgent.sUserAgentSingleton.setSmartphone(AndroidUtil.isSmartphone(context));
			
			
			// This must run after the instance is assigned to sUserAgentSingleton, because
			// initHardwareConfigurations writes through that static field rather than through
			// this.
			UserAgent.sUserAgentSingleton.initHardwareConfigurations(context);

		}
		return UserAgent.sUserAgentSingleton;
	}

	private void setSmartphone(boolean isSmartphone) {
		mSmartphone = isSmartphone;
	}

	private boolean isSmartphone() {
		return mSmartphone;
	}

	/**
	 * Fills the hardware fields from the HardwareUtil and AndroidUtil probes, writing through the
	 * static instance. Density is stored as the text form of whatever getScreenScale returns, made
	 * by concatenating it with an empty string.
	 */
	private void initHardwareConfigurations(Context context) {
		UserAgent.sUserAgentSingleton.setCpu(HardwareUtil.getCPUInfo());
		UserAgent.sUserAgentSingleton.setClock(HardwareUtil.getCPUCurrentClock());
		UserAgent.sUserAgentSingleton.setRam(HardwareUtil.getRam(context));
		UserAgent.sUserAgentSingleton.setNfc(HardwareUtil.hasNFC(context));
		UserAgent.sUserAgentSingleton.setCameraFrontal(HardwareUtil.hasFrontCamera(context));
		UserAgent.sUserAgentSingleton.setCameraTraseira(HardwareUtil.hasCamera(context));
		UserAgent.sUserAgentSingleton.setReconhecimentoVoz(HardwareUtil.hasSpeechReconizer(context));
		UserAgent.sUserAgentSingleton.setResolucao(HardwareUtil.getResolution(context));
		UserAgent.sUserAgentSingleton.setRoot(HardwareUtil.isRooted(context));
		UserAgent.sUserAgentSingleton.setSmartphone(AndroidUtil.isSmartphone(context));
		UserAgent.sUserAgentSingleton.setDensidade(AndroidUtil.getScreenScale(context) + "");
	}

	/**
	 * Writes the eight identity fields, each followed by ';', and then the hardware list. A null
	 * field prints as "null", which is how StringBuilder.append handles null. Locale prints in its
	 * toString form, such as pt_BR. The shape is
	 * Brand;Model;Android;10;BUILD;mov-android-app;1.0;pt_BR;cpu=...|isSmartphone=true|nfc=false|...
	 */
	@Override
	public String toString() {
		StringBuilder userAgentBuilder = new StringBuilder();

		userAgentBuilder.append(getBrand()).append(';');
		userAgentBuilder.append(getModel()).append(';');
		userAgentBuilder.append(getOperationalSystem()).append(';');
		userAgentBuilder.append(getOperationalSystemVersion()).append(';');
		userAgentBuilder.append(getOperationalSystemBuild()).append(';');
		userAgentBuilder.append(getApplication()).append(';');
		userAgentBuilder.append(getApplicationVersion()).append(';');
		userAgentBuilder.append(getLocale()).append(';');

		userAgentBuilder.append(montaStringHardware());

		return userAgentBuilder.toString();

	}

	/**
	 * Returns key=value pairs, each ending in '|', so the output always has a trailing '|'. String
	 * fields are skipped when null. The six booleans are always present, in the order
	 * isSmartphone, nfc, camera, cameraFrontal, root, reconhecimentoVoz. resolucao and densidade
	 * come last when they are set.
	 */
	public String montaStringHardware() {
		StringBuilder userAgentBuilderhardware = new StringBuilder();
		if (getCpu() != null) {
			userAgentBuilderhardware.append(CPU + "=" + getCpu()).append('|');
		}
		if (getClock() != null) {
			userAgentBuilderhardware.append(CLOCK + "=" + getClock()).append('|');
		}
		if (getRam() != null) {
			userAgentBuilderhardware.append(RAM + "=" + getRam()).append('|');
		}
		if (getEspacoSDInterno() != null) {
			userAgentBuilderhardware.append(SDINTERNO + "=" + getEspacoSDInterno()).append('|');
		}
		if (getEspacoSDExterno() != null) {
			userAgentBuilderhardware.append(SDEXTERNO + "=" + getEspacoSDExterno()).append('|');
		}
		userAgentBuilderhardware.append(SMARTPHONE+ "=" + isSmartphone()).append('|');
		userAgentBuilderhardware.append(NFC+ "=" + isNfc()).append('|');
		userAgentBuilderhardware.append(CAMERA_TRASEIRA+ "=" + isCameraTraseira()).append('|');
		userAgentBuilderhardware.append(CAMERA_FRONTAL+ "=" + isCameraFrontal()).append('|');
		userAgentBuilderhardware.append(ROOT+ "=" + isRoot()).append('|');
		userAgentBuilderhardware.append(RECONHECIMENTO_VOZ+ "=" + isReconhecimentoVoz()).append('|');		
		if (getResolucao() != null) {
			userAgentBuilderhardware.append(RESOLUCAO  + "=" + getResolucao()).append('|');
		}
		if (getDensidade() != null) {
			userAgentBuilderhardware.append(DENSIDADE  + "=" + getDensidade()).append('|');
		}
		return userAgentBuilderhardware.toString();
	}

	/**
	 * These getters, and the getm and setm pairs further down, all read and write the same fields.
	 * The private setters are called only while getUserAgent builds the instance.
	 */
	public String getBrand() {
		return mBrand;
	}

	private void setBrand(final String pBrand) {
		mBrand = pBrand;
	}

	public String getModel() {
		return mModel;
	}

	private void setModel(final String pModel) {
		mModel = pModel;
	}

	public String getOperationalSystem() {
		return mOperationalSystem;
	}

	private void setOperationalSystem(final String pOperationalSystem) {
		mOperationalSystem = pOperationalSystem;
	}

	public String getOperationalSystemVersion() {
		return mOperationalSystemVersion;
	}

	private void setOperationalSystemVersion(final String pOperationalSystemVersion) {
		mOperationalSystemVersion = pOperationalSystemVersion;
	}

	public String getOperationalSystemBuild() {
		return mOperationalSystemBuild;
	}

	private void setOperationalSystemBuild(final String pOperationalSystemBuild) {
		mOperationalSystemBuild = pOperationalSystemBuild;
	}

	public String getApplication() {
		return mApplication;
	}

	private void setApplication(final String pApplication) {
		mApplication = pApplication;
	}

	public String getApplicationVersion() {
		return mApplicationVersion;
	}

	private void setApplicationVersion(final String pApplicationVersion) {
		mApplicationVersion = pApplicationVersion;
	}

	public Locale getLocale() {
		return mLocale;
	}

	private void setLocale(final Locale pLocale) {
		mLocale = pLocale;
	}

	/**
	 * Returns the cached instance directly. This is null before the first getUserAgent call.
	 */
	public static UserAgent getsUserAgentSingleton() {
		return sUserAgentSingleton;
	}

	/**
	 * Replaces the cached instance for every caller. Passing null makes the next getUserAgent
	 * rebuild it from the device.
	 */
	public static void setsUserAgentSingleton(UserAgent sUserAgentSingleton) {
		UserAgent.sUserAgentSingleton = sUserAgentSingleton;
	}

	/**
	 * Same field as getBrand. Calling setmBrand changes what toString prints for every holder of
	 * the shared instance.
	 */
	public String getmBrand() {
		return mBrand;
	}

	public void setmBrand(String mBrand) {
		this.mBrand = mBrand;
	}

	public String getmModel() {
		return mModel;
	}

	public void setmModel(String mModel) {
		this.mModel = mModel;
	}

	public String getmOperationalSystem() {
		return mOperationalSystem;
	}

	public void setmOperationalSystem(String mOperationalSystem) {
		this.mOperationalSystem = mOperationalSystem;
	}

	public String getmOperationalSystemVersion() {
		return mOperationalSystemVersion;
	}

	public void setmOperationalSystemVersion(String mOperationalSystemVersion) {
		this.mOperationalSystemVersion = mOperationalSystemVersion;
	}

	public String getmOperationalSystemBuild() {
		return mOperationalSystemBuild;
	}

	public void setmOperationalSystemBuild(String mOperationalSystemBuild) {
		this.mOperationalSystemBuild = mOperationalSystemBuild;
	}

	public String getmApplication() {
		return mApplication;
	}

	public void setmApplication(String mApplication) {
		this.mApplication = mApplication;
	}

	public String getmApplicationVersion() {
		return mApplicationVersion;
	}

	public void setmApplicationVersion(String mApplicationVersion) {
		this.mApplicationVersion = mApplicationVersion;
	}

	public Locale getmLocale() {
		return mLocale;
	}

	public void setmLocale(Locale mLocale) {
		this.mLocale = mLocale;
	}

	/**
	 * These public hardware setters are the ones initHardwareConfigurations calls. Callers can
	 * overwrite the probed values afterwards, and the new values show in the next toString.
	 */
	public String getCpu() {
		return mCpu;
	}

	public void setCpu(String mCpu) {
		this.mCpu = mCpu;
	}

	public String getClock() {
		return mClock;
	}

	public void setClock(String mClock) {
		this.mClock = mClock;
	}

	public String getRam() {
		return mRam;
	}

	public void setRam(String mRam) {
		this.mRam = mRam;
	}

	public String getEspacoSDInterno() {
		return mEspacoSDInterno;
	}

	public void setEspacoSDInterno(String mEspacoSDInterno) {
		this.mEspacoSDInterno = mEspacoSDInterno;
	}

	public String getEspacoSDExterno() {
		return mEspacoSDExterno;
	}

	public void setEspacoSDExterno(String mEspacoSDExterno) {
		this.mEspacoSDExterno = mEspacoSDExterno;
	}

	public boolean isNfc() {
		return mNfc;
	}

	public void setNfc(boolean mNfc) {
		this.mNfc = mNfc;
	}

	public boolean isCameraTraseira() {
		return mCameraTraseira;
	}

	public void setCameraTraseira(boolean mCameraTraseira) {
		this.mCameraTraseira = mCameraTraseira;
	}

	public boolean isCameraFrontal() {
		return mCameraFrontal;
	}

	public void setCameraFrontal(boolean mCameraFrontal) {
		this.mCameraFrontal = mCameraFrontal;
	}

	public boolean isRoot() {
		return mRoot;
	}

	public void setRoot(boolean mRoot) {
		this.mRoot = mRoot;
	}

	public boolean isReconhecimentoVoz() {
		return mReconhecimentoVoz;
	}

	public void setReconhecimentoVoz(boolean mReconhecimentoVoz) {
		this.mReconhecimentoVoz = mReconhecimentoVoz;
	}
	

	public String getResolucao() {
		return mResolucao;
	}

	public void setResolucao(String mResolucao) {
		this.mResolucao = mResolucao;
	}

	/**
	 * This holds text rather than a number, because initHardwareConfigurations concatenates the
	 * scale with an empty string.
	 */
	public String getDensidade() {
		return mDensidade;
	}

	public void setDensidade(String mDensidade) {
		this.mDensidade = mDensidade;
	}

}
