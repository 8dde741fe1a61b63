package br.com.bb.android.app.nativo.cardVirtual;

import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import br.com.bb.android.app.nativo.cardVirtual.TdVirtualViewModel.TdVirtualViewModel;
import br.com.bb.android.models.nativo.TdVirtual.model.DatosTarjetaDebitoVirtualDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The virtual debit card's data (job 4 up to its screen, which stays out with the card SDK): the
 * card that the home passes on, and its CVV, AES/CBC encrypted with the key the app sends and the
 * local environment's IV.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualDebitCardDataTest {

    @Test
    public void cardDataAndEncryptedCvv() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        TdVirtualViewModel model = new TdVirtualViewModel();
        model.getDebitCardInfo("5046200012345678Patagonia24");
        waitFor(() -> model.datosTarjetaDebito.getValue() != null);
        assertNotNull("the card's data", model.datosTarjetaDebito.getValue());

        String key = "abcdefghijklmnopqrstuvwxyz123456";
        model.getVirtualDebitCardInfo(RuntimeEnvironment.getApplication(), "5046200012345678Patagonia24", key, "127.0.0.1");
        waitFor(() -> model.datosTarjetaDebitoVirtual.getValue() != null);
        DatosTarjetaDebitoVirtualDto card = model.datosTarjetaDebitoVirtual.getValue();
        assertNotNull("the virtual card", card);
        assertTrue(card.isDataOk());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("10d82ur738eer91r".getBytes(StandardCharsets.UTF_8)));
        String cvv = new String(cipher.doFinal(Base64.getDecoder().decode(card.getCvv())), StandardCharsets.UTF_8);
        assertEquals(3, cvv.length());
    }
}
