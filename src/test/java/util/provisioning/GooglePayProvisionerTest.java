package util.provisioning;

import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.galtador.tpcsdk.model.CardInfo;
import com.google.android.gms.tapandpay.TapAndPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Handing a card to the wallet (a phone without the wallet: the client takes the request and starts nothing). */
@RunWith(RobolectricTestRunner.class)
public class GooglePayProvisionerTest {

    private static GooglePayProvisioner provisioner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GooglePayProvisioner provisioner = new GooglePayProvisioner(activity);
        provisioner.setClient(TapAndPay.getClient(activity));
        return provisioner;
    }

    /** A Visa card ending in 1234 whose holder's details the token service didn't send. */
    private static CardInfo cardWithoutUserDetails() {
        CardInfo card = new CardInfo();
        card.setScheme("VISA");
        card.setLast4PanDigits("1234");
        return card;
    }

    @Test
    public void aCardWithoutUserDetailsIsPushedWithoutAnAddress() {
        provisioner().pushTokenize(cardWithoutUserDetails(), new byte[]{1, 2, 3}, null);
    }

    @Test
    public void aManualTokenizationWithoutUserDetailsIsRefusedAsMissingAParameter() {
        GooglePayProvisioner provisioner = provisioner();
        assertThrows(IllegalArgumentException.class,
                () -> provisioner.tokenize(cardWithoutUserDetails(), "opc", null));
    }
}
