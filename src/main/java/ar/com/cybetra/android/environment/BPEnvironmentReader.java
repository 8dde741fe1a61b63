/*
 * Reads the first row returned by BPEnvironmentContentProvider into ContentValues keyed by the
 * provider's column names. It falls back to the production environment description when there is
 * no cursor or no row.
 */
package ar.com.cybetra.android.environment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import br.com.bb.android.environment.EnumEnvironment;

/**
 * Classe auxiliar para ler o valor da preferencia do ambiente.
 */
public class BPEnvironmentReader {

    public static ContentValues readPreference(ContentResolver contentResolver){
        String env = EnumEnvironment.PRODUCTION.getDescription();
        String context = null;
        String ip = null;

        Uri uri = BPEnvironmentContentProvider.CONTENT_URI;

        Cursor cursor = contentResolver.query(uri, null, null, null,
                null);

        if ((cursor != null)&&(cursor.moveToFirst())){
            env =   cursor.getString(cursor.getColumnIndex(BPEnvironmentContentProvider.ENVIRONMENT));

            // Context and ip are read only when the context column is present. The ip column is
            // optional on its own, and the table that BPEnvironmentContentProvider creates has no
            // ip column, so with that table ip stays null.
            if((cursor.getColumnIndex(BPEnvironmentContentProvider.ENVIRONMENT_CONTEXT))>0){
                context = cursor.getString(cursor.getColumnIndex(BPEnvironmentContentProvider.ENVIRONMENT_CONTEXT));

                int retorno = cursor.getColumnIndex(BPEnvironmentContentProvider.IP);
                if(retorno != -1)	{
                    ip    = cursor.getString(retorno);
                }

            }
        }
        if (cursor != null) {
            cursor.close();
        }
        ContentValues toReturn = new ContentValues();
        toReturn.put(BPEnvironmentContentProvider.ENVIRONMENT, env);
        // ip is copied only when context was found, so callers get env alone, env plus context, or
        // all three.
        if(context != null){
        	toReturn.put(BPEnvironmentContentProvider.ENVIRONMENT_CONTEXT, context);
        	if(ip != null){
        		toReturn.put(BPEnvironmentContentProvider.IP, ip);
        	}
        }
        return toReturn;
    }


}
