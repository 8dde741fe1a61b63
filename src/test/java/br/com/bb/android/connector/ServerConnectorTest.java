/*
 * Calls ServerConnector's private addPlatformAndVersion through reflection to check the form body
 * it builds: the request's fields, then the platform and version fields.
 */
package br.com.bb.android.connector;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The form body that ServerConnector posts ends with the platform and version fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConnectorTest {

    private static String body(ServerRequest request) throws Exception {
        // The method is private, so it is looked up by name and parameter type and made
        // accessible.
        Method body = ServerConnector.class.getDeclaredMethod("addPlatformAndVersion", ServerRequest.class);
        body.setAccessible(true);
        return (String) body.invoke(ServerConnector.getInstance(), request);
    }

    @Test
    public void aRequestWithOneFieldKeepsItApartFromThePlatform() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ServerRequest request = ServerRequest.createAServerRequest().requestingOn("servico/Menu/menu")
                .addingParameter("conta", "1").mServerRequest;
        request.setContext(context);
        // Fields are joined with "&", and the version comes from getVersionNr for the same
        // context.
        assertEquals("conta=1&vfPlataforma=ANDROID&vfVersion=" + ServerConnector.getVersionNr(context), body(request));
    }

    @Test
    public void anEmptyRequestSendsThePlatformAsItsFirstField() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ServerRequest request = ServerRequest.createAServerRequest().requestingOn("servico/Menu/menu").mServerRequest;
        request.setContext(context);
        // With no fields, the body starts at the platform field, with no leading "&".
        assertEquals("vfPlataforma=ANDROID&vfVersion=" + ServerConnector.getVersionNr(context), body(request));
    }
}
