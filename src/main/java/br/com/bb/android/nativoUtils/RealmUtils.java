/*
 * Reports when the Realm database file was last modified, formatted as yyyyMMddHHmmss in the
 * device's default time zone.
 */
package br.com.bb.android.nativoUtils;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RealmUtils {
    public static String getLastModifiedTime(Context context) {
        // The default instance is opened and closed only to read its configuration. Without a
        // default configuration, getDefaultInstance throws before reaching the fallback below.
        Realm realm = Realm.getDefaultInstance();
        RealmConfiguration config = realm.getConfiguration();
        realm.close();
        if (config == null) {
            config = new RealmConfiguration.Builder()
                    .name(context.getPackageName().concat(".realm"))
                    .build();
        }
        String realmPath = config.getPath();
        File file = new File(realmPath);
        // lastModified returns 0 when the file does not exist, which formats as the epoch, for
        // example 19700101000000 in UTC.
        long time = file.lastModified();

        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

        return dateFormat.format(date);
    }
}
