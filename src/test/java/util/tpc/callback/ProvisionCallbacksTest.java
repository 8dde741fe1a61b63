package util.tpc.callback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardDigitizationState;
import com.galtador.gemalto.d1.card.OEMPayType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import util.provisioning.CardDigitizationInfo;

/** The card part's wallet wrapper: configuring Google Pay on a phone without it, and the wallet's status read as the card's state. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionCallbacksTest {

    @Test
    public void googlePayOnAPhoneWithoutTheWalletIsNotSupported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProvisionCallbacks callbacks = new ProvisionCallbacks(activity, "https://tsh.example/tpc", "ISSUER");
        final CompletableFuture<Object> answer = new CompletableFuture<>();
        callbacks.provisionCard(activity, OEMPayType.GOOGLE_PAY, new D1Task.Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                answer.complete("configured");
            }

            @Override
            public void onError(D1Exception error) {
                answer.complete(error);
            }
        });
        for (int i = 0; i < 100 && !answer.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(D1Exception.ErrorCode.ERROR_GPAY_NOT_SUPPORTED,
                ((D1Exception) answer.get(1, TimeUnit.SECONDS)).getErrorCode());
    }

    @Test
    public void theWalletsStatusIsTheCardsState() {
        CardDigitizationInfo google = new CardDigitizationInfo();
        google.setOemPayType(com.galtador.tpcsdk.model.OEMPayType.GOOGLE_PAY);
        google.setCardStatus(false);
        assertEquals(CardDigitizationState.NOT_DIGITIZED, ProvisionCallbacks.toState(google));
        google.setCardStatus(true);
        google.setGpayDigitizationStatus(3);
        assertEquals(CardDigitizationState.PENDING_IDV, ProvisionCallbacks.toState(google));
        google.setGpayDigitizationStatus(5);
        assertEquals(CardDigitizationState.DIGITIZED, ProvisionCallbacks.toState(google));

        CardDigitizationInfo huawei = new CardDigitizationInfo();
        huawei.setOemPayType(com.galtador.tpcsdk.model.OEMPayType.HUAWEI_PAY);
        huawei.setHpayDigitizationStatus(true);
        assertEquals(CardDigitizationState.DIGITIZED, ProvisionCallbacks.toState(huawei));
    }
}
