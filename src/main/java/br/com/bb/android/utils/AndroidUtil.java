/*
 * Static helpers for an Android app. They cover screen metrics and conversion between pixels, dp
 * and sp, plus a size-class bucket that combines with LayoutConfig padding and width settings to
 * give the transaction area's pixel width. Other helpers query the device and installed packages,
 * encode bitmaps to Base64, parse URL queries, show centered toasts and handle small strings. The
 * shared state is the pt-BR formatter used by isNumeric and two private SharedPreferences files:
 * one holds a set of comprobante names and a share flag, the other a verification code.
 */
package br.com.bb.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.R;
import br.com.bb.android.config.LayoutConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.OrientationDisplay;
import br.com.bb.android.parser.layout.Form;
import br.com.bb.android.parser.layout.ProfileType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class AndroidUtil {

    public static final Locale BRASIL = new Locale("pt", "BR");
    /**
     * Because of the pt-BR locale, isNumeric accepts a comma as the decimal separator and a dot as
     * the grouping separator.
     */
    public static final NumberFormat FORMATTER = NumberFormat.getInstance(BRASIL);
    /**
     * Preference file name; the next two constants are keys inside it, for the name set and the
     * share flag.
     */
    private static final String PREF_USERDATA_COMP = "pref_userdata_comp";
    private static final String PREF_USERDATA_COMP_SHARE = "pref_userdata_comp_share";
    private static final String PREF_USERDATA_COMP_NAME = "pref_userdata_comp_name";
    /**
     * A separate preference file; the following constant is the key of the stored verification
     * code.
     */
    private static final String PREF_ENROLAMIENTO = "pref_enrolamiento";
    private static final String PREF_ENROLAMIENTO_CODE_VERIFY = "pref_enrolamiento_code_verify";
    /**
     * These are the only unit suffixes getSizeAsInt and getSizeAsFloat recognize.
     */
    private static final String SP_FORMAT = "sp";
    private static final String DP_FORMAT = "dp";

    public static String getPhoneNumber( Context context ) {
        String phoneNumber = "";
        TelephonyManager tMgr = (TelephonyManager) context.getApplicationContext().getSystemService( Context.TELEPHONY_SERVICE );
        // The service may report no number, so null is turned into an empty string below.
        phoneNumber = tMgr.getLine1Number();

        if (phoneNumber == null)
            phoneNumber = "";
        return phoneNumber;
    }

    public static float get48dp(Context context) {
        // scaleDip multiplies by scaledDensity, so the result follows font scale: density 3.0 with
        // font scale 1.0 gives 144.
        float dpi = scaleDip(48, context);
        return dpi;
    }

    public static float getScreenScale( Context context ) {
        // scaledDensity is density times the user's font scale; every scaleDip overload multiplies
        // by it.
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static ScreenType getScreenType( Context context ) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthPixels = metrics.widthPixels;
        float heightPixels = metrics.heightPixels;
        // Measured in density units, which exclude the user's font scale. For example,
        // 1080x1920 at 3.0 gives 360, which is NORMAL.
        float shorterSide = Math.min( widthPixels / metrics.density, heightPixels / metrics.density );

        ScreenType screenType;

        // Buckets are tested from largest down and the first match wins: a 600 dp short side is
        // XLARGE, 599.9 is LARGE.
        if ( shorterSide >= 720 ) {
            screenType = ScreenType.XXLARGE;
        } else if ( shorterSide >= 600 ) {
            screenType = ScreenType.XLARGE;
        } else if ( shorterSide >= 480 ) {
            screenType = ScreenType.LARGE;
        } else if ( shorterSide >= 320 ) {
            screenType = ScreenType.NORMAL;
        } else {
            screenType = ScreenType.SMALL;
        }

        return screenType;
    }

    /**
     * Obtiene la altura en dps.
     *
     * @param context Contexto.
     * @return Altura en dps.
     */
    public static float getScreenHeightInDP( Context context ) {
        // Divides by density, not scaledDensity, so font scale has no effect: 1920 px at 3.0 gives
        // 640.
        return context.getResources().getDisplayMetrics().heightPixels / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Obtiene la altura en pixels.
     *
     * @param context Contexto.
     * @return Altura en pixels.
     */
    public static float getScreenHeightInPixels( Context context ) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Obtiene el ancho en pixels.
     *
     * @param context Contexto.
     * @return Ancho en pixels.
     */
    public static float getScreenWidthInPixels( Context context ) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Obtiene el ancho en dps.
     *
     * @param context Contexto.
     * @return Ancho en dps.
     */
    public static float getScreenWidthInDP( Context context ) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }

    public static boolean isSmartphone( Context context ) {
        // Ignores the context and returns true, so isTablet returns false for every caller.
        return true;
    }

    public static boolean isTablet( Context context ) {
        return !isSmartphone( context );
    }

    public static float scaleDip( float dip, Context context ) {
        // Uses scaledDensity, unlike convertDipToPixel, which TypedValue computes from plain
        // density, so the two differ when font scale is not 1.0.
        return dip *  getScreenScale( context );
    }

    public static float scaleDip(String dip, Context context) {
        // A string without an sp or dp suffix parses as 0, so the result is 0.
        return getSizeAsFloat(dip) * getScreenScale(context);
    }

    public static float convertPixelToDip( float pixels, Context context ) {
        // densityDpi over 160 is the dp factor: 480 dpi gives 3.0, so 300 px becomes 100 dp.
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return pixels / scale;
    }

    public static float convertDipToPixel( float dip, Context context ) {
        return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics() );
    }

    public static float convertPixelToSp( Context context, float pixels ) {
        // Inverse of scaleDip: divides by scaledDensity.
        return  pixels / context.getResources().getDisplayMetrics().scaledDensity;
    }


    public static OrientationDisplay getOrientationDisplay( Context cont ) {
        int orientation = cont.getResources().getConfiguration().orientation;
        OrientationDisplay oSuported;
        switch ( orientation ) {
        case Configuration.ORIENTATION_PORTRAIT:
            oSuported = OrientationDisplay.PORTRAIT;
            break;
        case Configuration.ORIENTATION_LANDSCAPE:
            oSuported = OrientationDisplay.LANDSCAPE;
            break;
        // Any orientation value other than portrait or landscape, such as undefined, maps to ALL.
        default:
            oSuported = OrientationDisplay.ALL;
        }
        return oSuported;
    }

    @SuppressWarnings( "deprecation" )
    public static Point getDisplayDimensions( Context cnt ) {
        // Fills a new Point with the default display's size in pixels: x is width, y is height.
        WindowManager wm = (WindowManager) cnt.getSystemService( Context.WINDOW_SERVICE );
        Display display = wm.getDefaultDisplay();
        Point jaJaTem = new Point();
        display.getSize( jaJaTem );
        return jaJaTem;
    }
    /**
     * Obtiene el ancho disponible para el layout transaccional, a partir de su configuracion.
     * @param ct Contexto.
     * @param profile Perfil x para conocer la configuracion.
     * @return Ancho real en pixels. TODO Meterse con el config de rotacions
     */
    public static float getTransactionalAreaWidth( Context ct, ProfileType profile ) {
        // Looks up the "transaction" area for the profile's description and delegates with that
        // area's body form.
        return getTransactionalAreaWidth( ct, LayoutConfig.getInstance().getArea( profile.getDescription(), "transaction", ct )
                .getBody().getForm() );
    }

    /**
     * Obtiene el ancho disponible para el layout transaccional, a partir de su configuracion.
     * @param ct Contexto.
     * @param form Configuracion de tipo 'body'.
     * @return Ancho real en pixels. TODO Meterse con el config de rotacions
     */
    public static float getTransactionalAreaWidth( Context ct, Form form ) {
        int orientation = ct.getResources().getConfiguration().orientation;
        int iScreenWidth = ct.getResources().getDisplayMetrics().widthPixels;
        return getTransactionalAreaWidth( ct, orientation, form, (float) iScreenWidth );
    }

    /**
     * Obtiene el ancho disponible para el layout transaccional, a partir de su configuracion.
     * @param ct Contexto.
     * @param orientation Orientacion.
     * @param form Configuracion de tipo 'body'.
     * @param iScreenWidth Ancho de la ventana.
     * @return Ancho real en pixels.
     */
    public static float getTransactionalAreaWidth( Context ct, int orientation, Form form, float iScreenWidth ) {
        // Landscape treats the configured width as a percentage of the screen: 1920 px with width
        // 70 gives 19.2 * 70 = 1344, minus padding. With 16 + 16 at scaledDensity 3.0, that is
        // 1344 - 96 = 1248. Portrait subtracts only padding, and any other orientation returns the
        // screen width unchanged.
        float iWidth = iScreenWidth;
        switch ( orientation ) {
        case Configuration.ORIENTATION_LANDSCAPE:
            iWidth /= 100;
            // Obtengo el tipo de pantalla
            ScreenType screenType = getScreenType( ct );
            iWidth = LayoutConfig.getInstance().getScreenConfig().getDimensions( screenType ).getLandscape()
                    .getWidth() * iWidth;
            iWidth -= getConfigurationSpaces( ct, form );
            break;
        case Configuration.ORIENTATION_PORTRAIT:
            iWidth -= getConfigurationSpaces( ct, form );
            break;
        default:
            break;
        }
        return iWidth;
    }

    /**
     * Obtiene el espacio usado en el area transaccional por padding.
     * @param ct Contexto
     * @param form Configuracion.
     * @return Tope en pixels.
     */
    private static float getConfigurationSpaces( Context ct, Form form ) {
        // Both paddings go through scaleDip, so they are read as dp and multiplied by
        // scaledDensity.
        float iSpace = scaleDip(form.getPaddingLeft(), ct)
                + scaleDip(form.getPaddingRight(), ct);
        return iSpace;
    }

    /**
     * A un ancho total le aplica la configuracion default en cuanto a padding.
     * @param ct Contexto.
     * @param iWidth Ancho total en pixels.
     * @return Ancho adaptado.
     */
    public static float adaptTransactionalAreaWidth( Context ct, float iWidth ) {
        // Always uses the "default" profile's transaction body, whatever profile is active.
        Form form = LayoutConfig.getInstance().getArea( "default", "transaction", ct ).getBody()
                .getForm();
        return iWidth - getConfigurationSpaces( ct, form );
    }


    public static float getSizeAsFloatSP(String sizeAsStr, Context ctx)
    {
        // The context is ignored; this returns the bare number with no sp-to-pixel scaling.
        return getSizeAsFloat( sizeAsStr );
    }

    public static int getSizeAsInt( String sizeAsStr) {
        String value;
        // The test is endsWith, but replace strips every occurrence. "14sp" gives 14, "14px" gives
        // 0, and "1.5dp" makes Integer.valueOf throw NumberFormatException.
        if (sizeAsStr.endsWith(SP_FORMAT)) {
            value = sizeAsStr.replace(SP_FORMAT, "");
            return Integer.valueOf(value);
        } else if (sizeAsStr.endsWith(DP_FORMAT)) {
            value = sizeAsStr.replace(DP_FORMAT, "");
            return Integer.valueOf(value);
        }
        return 0;
    }

    public static float getSizeAsFloat( String sizeAsStr) {
        String value;
        // "1.5dp" gives 1.5; any other suffix gives 0. Non-numeric text before the suffix makes
        // Float.valueOf throw NumberFormatException.
        if (sizeAsStr.endsWith(SP_FORMAT)) {
            value = sizeAsStr.replace(SP_FORMAT, "");
            return Float.valueOf(value);
        } else if (sizeAsStr.endsWith(DP_FORMAT)) {
            value = sizeAsStr.replace(DP_FORMAT, "");
            return Float.valueOf(value);
        }
        return 0f;
    }

    public static boolean isKindleFire() {
        // Requires an exact manufacturer match, and either an exact model name or any model
        // starting with "KF".
        return (Build.MANUFACTURER.equals( "Amazon" ) && (Build.MODEL.equals( "Kindle Fire" ) || Build.MODEL
                .startsWith( "KF" )));

    }

    /**
     * Obtiene el identificador de device.
     *
     * @param ctx Contexto.
     * @return Identificador de Device. Si se obtiene null o vacio, se retorna "0".
     */
    public static String getDeviceId(Context ctx) {
        String deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            return "0";
        } else {
            return deviceId;
        }
    }

    public static int getAppVersion( Context context ) {
        PackageInfo pInfo;
        // -1 marks a failed package lookup, which is only logged.
        int versionCode = -1;
        try {
            pInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            versionCode = pInfo.versionCode;
        } catch ( PackageManager.NameNotFoundException e ) {
            BBLog.i( "AndroidUtil", e.getMessage() + "" );
        }

        return versionCode;
    }

    public static String getAppVersionName( Context context ) {
        PackageInfo pInfo;
        // Stays null when the lookup fails.
        String versionName = null;

        try {
            pInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            versionName = pInfo.versionName;

        } catch ( PackageManager.NameNotFoundException e ) {
            BBLog.i( "AndroidUtil", e.getMessage() + "" );
        }

        return versionName;
    }

    @SuppressWarnings( "deprecation" )
    public static Point getWindowSizes( Activity ctx ) {
        // Unlike getDisplayDimensions, any exception is logged and returned as null, so callers
        // must check for null.
        Point jaJaTem = null;
        try {
            Display display = ctx.getWindowManager().getDefaultDisplay();
            jaJaTem = new Point();
            display.getSize( jaJaTem );
        } catch ( Exception e ) {
            BBLog.i( "AndroidUtil", e.getMessage() + "" );
            jaJaTem = null;
        }

        return jaJaTem;
    }

    public static void writeStringUtf8( Parcel parcel, String data ) {
        try {
            // Exactly one string is written in every path. An empty string is written when
            // StringUtil.isEmptyString accepts the data or when any exception occurs, so readers
            // get "" rather than a missing entry.
            if ( !StringUtil.isEmptyString( data ) ) {
                String timestring = new String(data.getBytes(), "UTF-8");
                parcel.writeString( timestring );
            } else {
                parcel.writeString( "" );
            }
        } catch ( Exception e ) {
            parcel.writeString( "" );
        }
    }


    public static boolean isPhoneAvailable(Context context) {
        boolean isAvailable = true;
        TelephonyManager tm = (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE );
        // PHONE_TYPE_NONE means no telephony radio; any other type counts as available.
        if ( tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ) {
            isAvailable = false;
        }
        return isAvailable;
    }

    public static boolean isPackageInstalled(String uri, Context c){
        PackageManager pm = c.getPackageManager();
        boolean installed = true;


        try {
            // The string is passed as a package name; NameNotFoundException is the only signal
            // that the package is absent.
            pm.getPackageInfo( uri, PackageManager.GET_ACTIVITIES );
        } catch ( PackageManager.NameNotFoundException e ) {
            installed = false;
        }

        return installed;

    }
    public static void launchInstalledPackage( String uri, Context c ) throws ActivityNotFoundException {
        PackageManager pm = c.getPackageManager();
        // Uses the package's launcher intent; ActivityNotFoundException from startActivity
        // propagates to the caller.
        Intent appStartIntent = pm.getLaunchIntentForPackage( uri );
        c.startActivity( appStartIntent);
    }

    public static void lauchGooglePlayToInstallApp( String app, Context c ) throws ActivityNotFoundException {
        // The string is parsed as a URI and opened with ACTION_VIEW, so any app that handles the
        // URI may answer.
        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app)));
    }


    public static String convertImageToBase64(Bitmap bm) throws Exception{
        String base64result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try{
            // Full-quality JPEG; any failure here, including a null bitmap, is rethrown as a plain
            // Exception.
            bm.compress( Bitmap.CompressFormat.JPEG, 100, baos );
        }catch(Exception e){
            throw new Exception("Null pointer Exception");
        }
        byte [] b=baos.toByteArray();
        // Base64.DEFAULT inserts line breaks in the output.
        base64result = Base64.encodeToString(b, Base64.DEFAULT);

        return base64result;
    }

    public static String compressAndConvertImageToBase64(Bitmap bm) {
        String base64result = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try{
            // This first pass at quality 50 is repeated inside the loop, because quality drops
            // only after each compress.
            bm.compress( Bitmap.CompressFormat.JPEG, 50, baos );
            int quality = 50;

            // The loop ends once the JPEG is at most 3000 bytes or quality 5 has been tried.
            // Quality steps 50, 45, ..., 5.
            while (baos.size() > 3000)
            {
                // A fresh stream is needed on every pass because compress appends to the stream it
                // is given.
                baos = new ByteArrayOutputStream();
                bm.compress( Bitmap.CompressFormat.JPEG, quality, baos );
                quality -= 5;
                if (quality <= 0)
                {
                    // Se detiene en la calidad minima
                    break;
                }
            }

            // If even quality 5 exceeds 3000 bytes, that larger image is encoded anyway. The
            // 3000-byte limit applies to raw JPEG, so the Base64 text is about 4000 characters
            // plus line breaks.
            byte[] b = baos.toByteArray();
            base64result = Base64.encodeToString( b, Base64.DEFAULT );
            baos.close();

        }catch(Exception e){
            // On any failure the initial empty string is returned.
            BBLog.e("AndroidUtil","",e);
        }

        return base64result;
    }

    public static boolean isNumeric(String str)
    {
        ParsePosition pos = new ParsePosition(0);
        // Parsing stops at the first character the pt-BR format cannot consume; the string counts
        // as numeric only if the whole string was consumed. "1.234,5" is numeric; "12a" stops at
        // index 2 and is not. An empty string leaves the index at 0, equal to its length, so it
        // returns true.
        FORMATTER.parse(str, pos);
        return str.length() == pos.getIndex();
    }

    public static boolean doesDatabaseExist(Context context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        // Only checks that the file exists at the path the context assigns to this name; nothing
        // is opened or created.
        return dbFile.exists();
    }

    public static File getFileFromUri(ParcelFileDescriptor data){
        int fd = data.getFd();
        File pdfFile = null;

        // Se resuelve la ruta real del descriptor
        String nameLink = "/proc/self/fd/" + fd;
        try {
            String realPath = Os.readlink(nameLink);

            StructStat stf = Os.stat(realPath);
            if (OsConstants.S_ISREG(stf.st_mode)) {
                pdfFile = new File(realPath);
            }
        } catch (ErrnoException e) {
        }

        return pdfFile;
    }

    /**Este método nos permite ocultar el teclado virtual
     * @param activity
     */
    public static void closeKeyboard(Activity activity){
        InputMethodManager inputManager;
        try{
            // The window token comes from the focused view, so nothing happens when no view has
            // focus; any exception is swallowed.
            if(activity.getCurrentFocus() != null){
                inputManager = (InputMethodManager) activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception e){}
    }

    public static Cursor createCursor(Collection<String> itens, String coluna){
        // Adapters such as CursorAdapter need an "_id" column. Ids are 0-based positions in
        // iteration order: ["a","b"] gives rows (0, a) and (1, b).
        String colunas[] = new String[]{"_id", coluna};
        MatrixCursor cursor = new MatrixCursor(colunas );
        int cont = 0;

        for(String item : itens){
            //insert row
            cursor.addRow(new String[]{ Integer.toString( cont++ ), item});
        }

        return cursor;
    }

    public static String getIPByUrl(String hostname) throws UnknownHostException {
        // InetAddress may block on a DNS lookup; an IP literal is returned without a lookup.
        InetAddress addr = InetAddress.getByName(hostname);
        return addr.getHostAddress();
    }

    public static int getCurrentAndroidVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     *Puedes cambiar el idioma en la app
     *
     * @param context
     * @param locale
     */
    @SuppressWarnings("deprecation")
    public static void changeLocale(Context context, Locale locale)
    {
        // Sets the JVM default locale and the resources' configuration for later lookups through
        // this context. FORMATTER stays pt-BR because it was built with an explicit locale.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer + " " + model;
    }

    public static boolean hasCameraHardware(Context context) {
        // Asks the package manager whether the device declares the camera feature.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static String getDNS1(Context context){
        WifiManager wm = (WifiManager) context.getSystemService( Context.WIFI_SERVICE);
        // DhcpInfo stores addresses as ints; formatIpAddress renders them as dotted IPv4 text, so
        // an unset 0 prints as 0.0.0.0.
        String ip = Formatter.formatIpAddress(wm.getDhcpInfo().dns1);
        return ip;
    }

    public static String getDNS2(Context context){
        WifiManager wm = (WifiManager) context.getSystemService( Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getDhcpInfo().dns2);
        return ip;
    }

    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        // The flag is set at the start and after whitespace, and cleared at the next letter. "(ana
        // bo" becomes "(Ana Bo", and other letters are never lowercased: "hELLO" becomes "HELLO".
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    public static int safeStringCmp(String s1, String s2) {
        // null is compared as "": (null, "a") gives a negative result, and two nulls give 0.
        if (s1 == null && s2 == null) {
            return 0;
        } else if (s1 == null) {
            s1 = "";
        } else if (s2 == null) {
            s2 = "";
        }

        return s1.compareTo(s2);
    }


    public static HashMap<String, String> getParametersFromUrl(URI url) throws UnsupportedEncodingException {
        String query = url.getQuery();
        String[] pairs = query.split("&");
        HashMap<String, String> params = new HashMap<>();
        // Each pair splits at its first '='. Without '=', or with '=' at index 0, the raw pair
        // becomes the key with a null value: "=v" gives key "=v". "x=" gives x mapped to null. For
        // repeated keys the last one wins: "a=1&a=2" gives a mapped to 2.
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            if (!params.containsKey(key)) {
                params.remove(key);
            }

            params.put(key, value);
        }
        return params;
    }

    public static String getAcaoParameter(String url, String param){
        String acao = "";
        try{
            // Uri.getQueryParameter returns null when the parameter is absent; "" comes back only
            // when parsing throws, as it does for non-hierarchical URIs.
            acao = Uri.parse(url).getQueryParameter(param);
        } catch (Exception e){
            Log.e("ERROR_GET_PARAMETER", e.getMessage());
            acao = "";
        }

        return acao;
    }

    public static String getUrlFull(String url) {
        String acao = "";
        String path = "";
        String acaoValue = "";

        try {
            // Decoding happens before splitting, so encoded '?' and '&' also act as separators.
            String[] urlSplited = URLDecoder.decode(url, "UTF-8").split("\\?");
            if (urlSplited.length > 1) {
                String[] params = urlSplited[1].split("&");

                for (String param : params) {
                    String[] value_param = param.split("=");
                    // Only a parameter holding at least two '=' is considered: "AcaoVolver=x=y"
                    // yields "x", while "AcaoVolver=x" is skipped.
                    if (value_param.length > 2) {
                        if (value_param[0].startsWith("AcaoVolver")) {
                            acaoValue = value_param[1];
                            break;
                        }
                    }
                }

                // A third '?' segment is appended with no separator. "a?AcaoVolver=x=y&b=1?z=2"
                // returns "xz=2"; a URL without '?' returns "".
                if (urlSplited.length > 2) {
                    path = urlSplited[2];
                }

                acao = acaoValue;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return acao + path;
    }

    public static int getColorFromDrawable(Drawable drawable) {
        // Only a ColorDrawable exposes one color; any other drawable, and null, gives 0.
        if(drawable instanceof ColorDrawable) {
            return ((ColorDrawable)drawable).getColor();
        } else {
            return 0;
        }
    }

    public static boolean stringIsNullOrEmpty(String texto) {
        // A whitespace-only string counts as non-empty.
        if (texto == null) {
            return true;
        } else if ("".equals(texto)) {
            return true;
        }
        return false;
    }

    public static int parseColor(String colorHex) {
        // Seven characters go straight to Color.parseColor, which throws IllegalArgumentException
        // for something like "ABCDEFG". Six characters without '#' get a '#' prefix, and every
        // other length, such as "#AARRGGBB", is rejected.
        if(colorHex.length() == 7) {
            return Color.parseColor(colorHex);
        } else if(colorHex.length() == 6 && !colorHex.startsWith("#")) {
            return Color.parseColor("#"+colorHex);
        }

        throw new InvalidParameterException("El color debe tener el formato #RRGGBB. Valor actual '"+colorHex+"'.");
    }

    public static Toast showToastScreenCenterLong(Context context, int idStringError) {
        Toast toast = null;
        try {
            // Returns the shown, centered toast so callers can cancel it; a NullPointerException
            // during creation or show yields null.
            toast = Toast.makeText(context, idStringError, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
            toast = null;
        }
        return toast;
    }

    public static Toast showToastScreenCenterLong(Context context, String texto) {
        Toast toast = null;
        try {
            toast = Toast.makeText(context, texto, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
            toast = null;
        }
        return toast;
    }

    public static int getColorCompat(Context ctx, int colorId) {
        // Calls Context.getColor directly, which was added in API level 23.
        return ctx.getColor(colorId);
    }

    public static String getSpecialSizeType(String str) {
        // Splits on uppercase X: "14spX2" gives "14sp" here and "2" from getSpecialSizeMultipler.
        // Without an X, the whole string is the type and the multiplier is "".
        String[] splitString = str.split("X");
        String tipoTamanho = "";
        if (splitString != null && splitString.length > 0) {
            tipoTamanho = splitString[0];
        }

        return tipoTamanho;
    }

    public static String getSpecialSizeMultipler(String str) {
        String[] splitString = str.split("X");
        String multiplicador = "";
        if (splitString != null && splitString.length > 1) {
            multiplicador = splitString[1];
        }
        return multiplicador;
    }

    public static String getSizeValueMultipler(String tamanho, String multiplicador) {
        Integer result = 15;
        if (tamanho != null && multiplicador != null) {
            // Both values must be integer text once "sp" is removed: "14sp" and "2" give "28sp". A
            // null in either leaves the default 15, giving "15sp".
            result = Integer.valueOf(tamanho.replace("sp", "")) * Integer.valueOf(multiplicador);
        }

        return result.toString() + "sp";
    }


    public static Uri getTemporaryDirectoryUri(Context ctx, String tipoArchivo) {
        Uri uri;

        // PNG and JPG, in any case, go to the external images collection, and every other type to
        // the files collection; the context is unused.
        if(tipoArchivo.equalsIgnoreCase("PNG") || tipoArchivo.equalsIgnoreCase("JPG")){
            uri = MediaStore.Images.Media.getContentUri("external");
        }else{
            uri = MediaStore.Files.getContentUri("external");
        }

        return uri;
    }

    public static File getTemporaryDirectory(Context ctx, String tipoArchivo) {
        File path;
        if(tipoArchivo.equalsIgnoreCase("PNG") || tipoArchivo.equalsIgnoreCase("JPG")) {
            // App-specific external directories; getExternalFilesDir returns null when shared
            // storage is not available.
            path = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            path = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }

        return path;
    }

    public static boolean saveComprobanteRegistry(Context context, String nameComprobante) {
        boolean result = true;
        if(StringUtil.isEmptyString(nameComprobante)){
            result = false;
        } else {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_USERDATA_COMP, Context.MODE_PRIVATE);
            // The stored set is copied because the set returned by getStringSet must not be
            // modified in place.
            Set<String> listComprobantes = new HashSet<>(sharedPrefs.getStringSet(PREF_USERDATA_COMP_NAME, new HashSet<String>()));
            String name = nameComprobante;
            listComprobantes.add(name);
            // commit is synchronous, so its result can decide the return value. Re-adding an
            // existing name still writes and returns true.
            boolean resultCommit = sharedPrefs.edit().putStringSet(PREF_USERDATA_COMP_NAME, listComprobantes).commit();
            if(!resultCommit) {
                result = false;
                Logger.logCentralizador("DEBUG", "El nombre del comprobante "+name+" no pudo grabarse en el dispositivo",context);
            }
        }

        return result;
    }

    public static boolean existComprobanteRegistry(Context context, String nameComprobante) {
        boolean result = false;
        // An empty name is never reported as present.
        if(StringUtil.isEmptyString(nameComprobante)){
            result = false;
        } else {
            SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_USERDATA_COMP, Context.MODE_PRIVATE);
            Set<String> listComprobantes = new HashSet<>(sharedPrefs.getStringSet(PREF_USERDATA_COMP_NAME, new HashSet<String>()));
            String name = nameComprobante;
            if(listComprobantes.contains(name)) {
                result = true;
            }
        }

        return result;
    }

    public static void shareComprobanteRegistry(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_USERDATA_COMP, Context.MODE_PRIVATE);
        // apply writes asynchronously, so unlike the commits here no failure is reported.
        sharedPrefs.edit().putBoolean(PREF_USERDATA_COMP_SHARE, true).apply();
    }

    public static boolean isShareComprobanteRegistry(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_USERDATA_COMP, Context.MODE_PRIVATE);
        return sharedPrefs.getBoolean(PREF_USERDATA_COMP_SHARE, false);
    }

    public static void resetShareComprobanteRegistry(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_USERDATA_COMP, Context.MODE_PRIVATE);
        // Removing the key makes isShareComprobanteRegistry fall back to false.
        sharedPrefs.edit().remove(PREF_USERDATA_COMP_SHARE).apply();
    }

    public static void saveVerifyCodeEnrolamiento(Context context, String codeVerify) {
        // An empty code is ignored and any earlier code stays stored; a failed commit is only
        // logged.
        if(StringUtil.isEmptyString(codeVerify)){
            return;
        }

        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_ENROLAMIENTO, Context.MODE_PRIVATE);
        boolean resultCommit = sharedPrefs.edit().putString(PREF_ENROLAMIENTO_CODE_VERIFY, codeVerify).commit();
        if(!resultCommit) {
            Logger.logCentralizador("DEBUG", "El codigo no pudo grabarse en el dispositivo",context);
        }
    }

    public static String getCodeVerifyEnrolamiento(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_ENROLAMIENTO, Context.MODE_PRIVATE);
        // Returns "" when no code was saved.
        return sharedPrefs.getString(PREF_ENROLAMIENTO_CODE_VERIFY, "");
    }

    public static String getMimeFromFileName(String fileName) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName);
        // Returns null when MimeTypeMap knows no type for the extension.
        return mime.getMimeTypeFromExtension(ext);
    }

    public static int getDrawableId(String drawableName) {
        try {
            // Looks up the static field of R.drawable by its lowercased name: "Icon_Home" reads
            // "icon_home". A missing field is logged and gives -1.
            Field field = R.drawable.class.getField(drawableName.toLowerCase());

            return field.getInt(null);
        } catch (Exception exc) {
            Log.e("getDrawableId", exc.getMessage() + " drawableId: " + drawableName);
        }

        return -1;
    }
}
