package util.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.Device;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.google.android.gms.tapandpay.TapAndPay;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.collect.CardSchemes;

/**
 * Handing a card to the wallet (a phone without the wallet: the client takes the request and starts nothing), and
 * reading from the card's tokens whether it is in this phone's wallet.
 */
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

    /** A token of the card on that device. */
    private static Token tokenOn(String deviceId) {
        Device device = new Device();
        device.setId(deviceId);
        Token token = new Token();
        token.setDevice(device);
        return token;
    }

    /** A card with a token on another phone and one on this phone is digitized here, in one answer. */
    @Test
    public void aCardWithATokenOnThisPhoneIsDigitizedInOneAnswer() {
        PayDeviceManager manager = new PayDeviceManager();
        PayDeviceManager.setStableHardwareId(manager, "phone-1");
        String thisPhone = CardSchemes.deriveId(new byte[][]{"phone-1".getBytes(StandardCharsets.UTF_8)});
        List<CardDigitizationStatus> answers = new ArrayList<>();
        new TokenListWrapper(manager, new TPCSDKListener<CardDigitizationStatus>() {
            @Override
            public void onSuccess(TPCResult<CardDigitizationStatus> result) {
                answers.add(result.getResult());
            }

            @Override
            public void onError(TPCSDKException exception) {
                throw new AssertionError(exception);
            }
        }).onSuccess(() -> new Token[]{tokenOn("another phone"), tokenOn(thisPhone)});
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).getHpayDigitizationStatus());
    }
}
