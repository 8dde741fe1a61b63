/*
 * Checks how ProvisionCallbacks.toState turns a wallet's status into the card's digitization
 * state. For Google Pay, a false card status gives NOT_DIGITIZED, while a true status with Google
 * Pay code 3 gives PENDING_IDV and code 5 gives DIGITIZED. For Huawei Pay, a true Huawei flag
 * gives DIGITIZED.
 */
package util.tpc.callback;

import static org.junit.Assert.assertEquals;

import com.galtador.gemalto.d1.card.CardDigitizationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.provisioning.CardDigitizationInfo;

/** The card part's wallet wrapper: the wallet's status read as the card's state. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionCallbacksTest {

    @Test
    public void theWalletsStatusIsTheCardsState() {
        CardDigitizationInfo google = new CardDigitizationInfo();
        google.setOemPayType(com.galtador.tpcsdk.model.OEMPayType.GOOGLE_PAY);
        // No Google Pay code has been set yet, so the false card status alone must yield
        // NOT_DIGITIZED.
        google.setCardStatus(false);
        assertEquals(CardDigitizationState.NOT_DIGITIZED, ProvisionCallbacks.toState(google));
        google.setCardStatus(true);
        google.setGpayDigitizationStatus(3);
        assertEquals(CardDigitizationState.PENDING_IDV, ProvisionCallbacks.toState(google));
        google.setGpayDigitizationStatus(5);
        assertEquals(CardDigitizationState.DIGITIZED, ProvisionCallbacks.toState(google));

        // This card gets no card status at all; only the Huawei flag is set.
        CardDigitizationInfo huawei = new CardDigitizationInfo();
        huawei.setOemPayType(com.galtador.tpcsdk.model.OEMPayType.HUAWEI_PAY);
        huawei.setHpayDigitizationStatus(true);
        assertEquals(CardDigitizationState.DIGITIZED, ProvisionCallbacks.toState(huawei));
    }
}
