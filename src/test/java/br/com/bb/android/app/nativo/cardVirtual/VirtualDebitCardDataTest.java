package br.com.bb.android.app.nativo.cardVirtual;

import static br.com.bb.android.app.nativo.NativoTestSupport.activateSoftToken;
import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The virtual debit card: tapped on the home, its screen shows the customer's card masked, and
 * with the soft token its number, expiry, holder and CVV (which the backend sends AES/CBC encrypted
 * with the key the app sends and the local environment's IV, and the screen decrypts).
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualDebitCardDataTest {

    @Test
    public void homeDebitCardShowsTheCustomersCard() throws Exception {
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        activateSoftToken();
        Intent toHome = LoginRedesignFragmentTest.logIn(LoginRedesignFragmentTest.openLogin(), "juanperez1", "clave123");
        Activity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        waitFor(() -> home.findViewById(R.id.rvMyCards) != null);
        RecyclerView cards = home.findViewById(R.id.rvMyCards);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        waitFor(() -> text(cards, "Tarjeta de débito") != null);
        click(text(cards, "Tarjeta de débito"));

        Activity screen = Robolectric.buildActivity(CardVirtualActivity.class, awaitStarted(home)).setup().get();
        TextView number = waitForText(screen, "5678");
        assertEquals("**** **** **** 5678 ", number.getText().toString());
        assertEquals("***", ((TextView) screen.findViewById(R.id.number_cvv_td)).getText().toString());

        click(waitForText(screen, "Mostrar datos"));
        assertNotNull("the data shown after the soft token", waitForText(screen, "Ocultar datos"));
        assertEquals("5046 2000 1234 5678 ", number.getText().toString());
        assertEquals(LocalDate.now().plusYears(3).format(DateTimeFormatter.ofPattern("MM/yy")),
                ((TextView) screen.findViewById(R.id.vencCard)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.nameClient)).getText().toString().contains("PEREZ"));
        assertTrue(((TextView) screen.findViewById(R.id.number_cvv_td)).getText().toString().matches("\\d{3}"));
        // The wallet button's hosts (the issuer's card cloud, the phone's wallet) are not here.
        assertNotNull(waitForText(screen, "Google Pay no está disponible"));
    }
}
