/*
 * A lazily created singleton that maps request paths to canned response strings read from the
 * dummy_requests raw resource. The constructor reads the resource once and splits it into blocks
 * on <~~>, then splits each block into key and value on <~>. Lookups by a ServerRequest's relative
 * path or by a URL without host return the stored value, or null when there is none.
 */
package br.com.bb.android.components.factory;

import android.content.Context;

import br.com.bb.android.R;
import br.com.bb.android.connector.ServerRequest;

import java.io.InputStream;
import java.util.HashMap;

public class DummyData {

    private HashMap<String, String> data = new HashMap<String, String>();

    private static DummyData instance = null;
    public static DummyData getInstance(Context context) {
        if ( instance == null ) {
            instance = new DummyData(context);
        }
        return instance;
    }


    private DummyData(Context context) {

    	InputStream inputStream = null;
    	try {
	    	inputStream = context.getResources().openRawResource( R.raw.dummy_requests );
	    	
	        // The buffer size comes from available(), a single read fills it, and the bytes are
	        // decoded with the platform default charset.
	        int    size   = inputStream.available();
	        byte[] buffer = new byte[size];
	        inputStream.read(buffer);
	        
	    	String   conteudoResource = new String(buffer);
	    	String[] splits = conteudoResource.split("<~~>");
	    	
	    	for ( String bloco : splits ) {
	    		String[] linhas = bloco.split("<~>");
	    		// Blocks with fewer than two parts are skipped, parts after the second are
	    		// ignored, and a repeated key keeps the last value; for example, ' a <~> b '
	    		// stores 'a' -> 'b'.
	    		if ( linhas.length >= 2 ) {
	    			data.put(linhas[0].trim(), linhas[1].trim());
	    		}
	    	}

    	} catch (Exception e) {
    		// Any failure is only printed, and the map keeps whatever was parsed before it.
    		e.printStackTrace();
    	} finally {
    		if ( inputStream != null ) {
    			try {
    				inputStream.close();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}
    	
    }

    public String get ( ServerRequest input ) {
    	// A null relative path returns null without a lookup.
    	if ( input.relativePath() != null ) {
    		return data.get( input.relativePath() );
    	}
    	return null;
    }
    
    public String get ( String urlNoHost ) {
    	if ( urlNoHost != null ) {
    		return data.get( urlNoHost );
    	}
    	return null;
    }
}
