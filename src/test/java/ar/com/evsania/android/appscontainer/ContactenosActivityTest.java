/*
 * Opens the apps container and simulates a tap on the phones app by passing onAppClicked a
 * RowColumn whose identifier is TELEFONES. It then follows the started intent into
 * ContactenosActivity, checks the first line's label and number through NativoTestSupport.text,
 * and clicks that line.
 */
package ar.com.evsania.android.appscontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ar.com.evsania.android.R;

import br.com.bb.android.app.appscontainer.AppIdentifier;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Contact screen: the apps container's phones app opens it, each line named, and a tap dials it. */
@RunWith(RobolectricTestRunner.class)
public class ContactenosActivityTest {

    @Test
    public void phonesAppOpensTheContactScreenThatDials() {
        AppsContainerActivitySmartphone apps = Robolectric.buildActivity(AppsContainerActivitySmartphone.class).setup().get();
        // Idles the main looper so work the container posts during setup runs before the click.
        ShadowLooper.idleMainLooper();
        AppsContainerPage.RowColumn phones = new AppsContainerPage.RowColumn();
        phones.setAppIdentifier(AppIdentifier.TELEFONES);
        apps.onAppClicked(phones);
        Intent open = shadowOf(apps).getNextStartedActivity();
        assertEquals(ContactenosActivity.class.getName(), open.getComponent().getClassName());

        ContactenosActivity contact = Robolectric.buildActivity(ContactenosActivity.class, open).setup().get();
        assertNotNull(NativoTestSupport.text(contact.findViewById(R.id.contacto_visa1), "Visa"));
        assertNotNull(NativoTestSupport.text(contact.findViewById(R.id.contacto_visa1), "011-5555-0109"));
        contact.findViewById(R.id.contacto_visa1).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the displayed number with the tel: scheme, dashes kept.
        assertEquals("tel:011-5555-0109", dial.getData().toString());
    }
}
