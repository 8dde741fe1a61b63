package br.com.bb.android.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

import br.com.bb.android.utils.HardwareUtil;

/**
 * What the device tells the bank about itself: address, app and OS versions, model, name and
 * whether it is rooted. toString gives the value of the Device-Info header.
 */
public class DeviceInfo {

    private String mIp;
    private Boolean mCompromised;
    private String mAppVersion;
    private String mOsVersionName;
    private String mOsVersion;
    private String mDeviceModel;
    private String mDeviceName;

    private DeviceInfo() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.mIp = getIPAddress(true);
        deviceInfo.mCompromised = HardwareUtil.isRooted(context);
        String appVersion = "0";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pi != null && pi.versionName != null) {
                appVersion = pi.versionName;
            }
        } catch (Exception e) {
            appVersion = "0";
        }
        deviceInfo.mAppVersion = appVersion;
        deviceInfo.mOsVersionName = Build.VERSION.RELEASE;
        deviceInfo.mOsVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceInfo.mDeviceModel = Build.MODEL;
        deviceInfo.mDeviceName = Build.MANUFACTURER + " " + Build.MODEL;
        return deviceInfo;
    }

    /**
     * The first address of an interface that is not a loopback, IPv4 or IPv6 as asked; "" when
     * there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) {
                        return host;
                    } else if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.ROOT);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getmIp() {
        return mIp;
    }

    public Boolean getmCompromised() {
        return mCompromised;
    }

    public String getmAppVersion() {
        return mAppVersion;
    }

    public String getmOsVersionName() {
        return mOsVersionName;
    }

    public String getmOsVersion() {
        return mOsVersion;
    }

    public String getmDeviceModel() {
        return mDeviceModel;
    }

    public String getmDeviceName() {
        return mDeviceName;
    }

    @Override
    public String toString() {
        return mIp + ';' + mCompromised + ';' + mAppVersion + ';' + mOsVersionName + ';'
                + mOsVersion + ';' + mDeviceModel + ';' + mDeviceName;
    }
}
