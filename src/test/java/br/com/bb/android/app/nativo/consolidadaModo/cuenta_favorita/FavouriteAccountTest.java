package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ConsolidadaModoActivity;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet hub's favourite account (route tela/ModoMenu/entrada, then "cuenta favorita"): the
 * peso accounts and the cards are listed; the account chosen becomes the favourite the wallet
 * pays from, and a card gets linked to the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteAccountTest {

    @Test
    public void choosesTheFavouriteAccountAndLinksACard() throws Exception {
        // what Picasso's own provider does when the app starts on a device
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Customer juan = Bank.get().find("DNI", "20123456");
        Activity a = open(ConsolidadaModoActivity.class, null);
        waitFor(() -> a.findViewById(R.id.cuentaFavorita) != null);
        click(a.findViewById(R.id.cuentaFavorita));

        click(waitForText(a, "45-223456781-0"));
        waitFor(() -> juan.walletFavouriteCbu != null);
        assertEquals("0340045100223456781007", juan.walletFavouriteCbu);

        click(waitForText(a, "VINCULAR"));
        waitFor(() -> juan.cards.stream().anyMatch(k -> k.walletLinked));
        assertTrue(juan.cards.stream().anyMatch(k -> k.walletLinked));
    }
}
