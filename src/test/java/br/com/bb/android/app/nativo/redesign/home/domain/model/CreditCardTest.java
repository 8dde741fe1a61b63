package br.com.bb.android.app.nativo.redesign.home.domain.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A credit card of the home's data, written to a Parcel and read back as HomeData does it, comes
 * back as a credit card with its own fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a Parcel needs no more than the runtime
public class CreditCardTest {

    @Test
    public void homeDataParcelKeepsTheCreditCard() {
        HomeData homeData = new HomeData();
        homeData.getCreditCards().add(new CreditCard("VISA", "CREDITO", "4509000011119876", "VISA GOLD", "0012345",
                "0012345", "45210.75", "120.00", new Date(1767225600000L), new Date(1830297600000L), "4521.08", 1,
                "Pago en efectivo", 1, 0, "TITULAR", "VISA"));

        Parcel parcel = Parcel.obtain();
        homeData.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CreditCard back = HomeData.CREATOR.createFromParcel(parcel).getCreditCards().get(0);
        parcel.recycle();

        assertEquals("4509000011119876", back.getNumeroTarjeta());
        assertEquals("VISA GOLD", back.getNombre());
        assertEquals(new Date(1767225600000L), back.getFechaVencimiento());
        assertEquals("TITULAR", back.getTipoTitularidad());
    }
}
