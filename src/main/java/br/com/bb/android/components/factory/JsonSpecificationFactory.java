/*
 * Chooses a JsonSpecification from a path pattern by case-insensitive prefix: tela/ gives a screen
 * specification, servico/ or login gives a service one, and anything else throws an IOException.
 */
package br.com.bb.android.components.factory;

import br.com.bb.android.versionmanager.JsonSpecification;
import br.com.bb.android.versionmanager.screen.ScreenJsonSpecification;
import br.com.bb.android.versionmanager.service.ServiceJsonSpecification;

import java.io.IOException;

public class JsonSpecificationFactory {

    private final String SCREEN_PATTERN = "tela/";
    private final String SERVICE_PATTERN = "servico/";
    private final String LOGIN_SPRING_PATTERN = "login";

    private String mPattern = null;
    
    public JsonSpecificationFactory(String pattern) {
        mPattern = pattern;
    }

    /**
     * Cria instância do json com a especificação a ser utilizada
     * @return JsonSpecification structure
     * @throws java.io.IOException
     */
    public JsonSpecification getJsonSpecification() throws IOException {
        // The checks run in order on the lower-cased pattern; for example, 'Tela/home' matches the
        // first and 'LoginX' the third. A null pattern throws NullPointerException.
        if (mPattern.toLowerCase().startsWith( SCREEN_PATTERN ) ) {
            return new ScreenJsonSpecification();
        }
        else if(mPattern.toLowerCase().startsWith( SERVICE_PATTERN )){
        	return new ServiceJsonSpecification();
        }
        else if(mPattern.toLowerCase().startsWith( LOGIN_SPRING_PATTERN )){
            return new ServiceJsonSpecification();
        }
        else
        	throw new IOException("Json Specification Factory Exception.");
    }
}
