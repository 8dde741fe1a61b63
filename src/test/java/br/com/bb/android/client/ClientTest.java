/*
 * Checks two ways a Client crosses a Parcel: directly through writeToParcel and the Parcel
 * constructor, and as a Parcelable that Parcel writes and rereads by class. Both tests check that
 * id and name come back; the second also checks the holder and the concrete class.
 */
package br.com.bb.android.client;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A client goes through a parcel (as an intent's extra does) and comes back with its id and name.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    @Test
    public void aClientWithoutHolderIsParcelled() {
        Client client = new Client();
        client.setClientId("ab12");
        client.setClientName("Ana");
        Parcel parcel = Parcel.obtain();
        client.writeToParcel(parcel, 0);
        // Rewinds the parcel, as reading starts at the current position, which after writing is at
        // the end.
        parcel.setDataPosition(0);
        Client back = new Client(parcel);
        assertEquals("ab12", back.getClientId());
        assertEquals("Ana", back.getClientName());
    }

    @Test
    public void aParcelledClientIsReadBackAsAClient() {
        Client client = new Client();
        client.setClientId("ab12");
        client.setClientName("Ana");
        client.setHolder(1);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(client, 0);
        parcel.setDataPosition(0);
        // readParcelable reads the class name written by writeParcelable and uses this class
        // loader to find the CREATOR.
        Client back = parcel.readParcelable(Client.class.getClassLoader());
        assertEquals(Client.class, back.getClass());
        assertEquals("ab12", back.getClientId());
        assertEquals("Ana", back.getClientName());
        // The holder set to 1 comes back as an Integer equal to 1.
        assertEquals(Integer.valueOf(1), back.getHolder());
    }
}
