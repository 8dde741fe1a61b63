/*
 * Shows the contact screen and turns each listed entry into a button that opens the phone dialer
 * with that entry's number filled in. onCreate inflates the layout before configurePhones runs, so
 * the views already exist when findViewById looks them up. Every key in the map built there must
 * be an id in activity_contacto, or the lookup returns null and setting the listener fails.
 */
package ar.com.evsania.android.appscontainer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

import java.util.HashMap;
import java.util.Map;

public class ContactenosActivity extends BaseExternalActivity {
	
	private static final String TAG = ContactenosActivity.class
			.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_contacto);
		
		configurePhones();
	}

	private void configurePhones() {
		// Keys are view ids and values hold the number to dial. Adding a row here is enough to
		// make a new entry clickable, as long as its id exists in the layout.
		Map<Integer, DataContactEvent> map = new HashMap<Integer, DataContactEvent>();
		map.put(R.id.contacto_patagonia_linea, new DataContactEvent(
				"0810-555-0100",null,null));
		map.put(R.id.contacto_sura, new DataContactEvent(
				"011-5555-0101", null,null));
		map.put(R.id.contacto_clientesYsiniestros, new DataContactEvent(
				"0800-555-0102", null,null));
		map.put(R.id.contacto_hogarYautos, new DataContactEvent(
				"0800-555-0103", null,null));
		map.put(R.id.contacto_accidenteYremolque, new DataContactEvent(
				"0800-555-0104", null,null));
		map.put(R.id.contacto_mascotas, new DataContactEvent(
				"0810-555-0105", null,null));
		map.put(R.id.contacto_accidentesPersonales, new DataContactEvent(
				"0800-555-0106", null,null));
		map.put(R.id.contacto_patagonia24, new DataContactEvent(
				"+54-11-5555-0107", null,null));
		map.put(R.id.contacto_mastercard, new DataContactEvent(
				"011-5555-0108", null,null));
		map.put(R.id.contacto_visa1, new DataContactEvent(
				"011-5555-0109", null,null));
		map.put(R.id.contacto_visa2, new DataContactEvent(
				"0810-555-0110", null,null));
		map.put(R.id.contacto_amex, new DataContactEvent(
				"011-5555-0111", null,null));

		for (final Integer viewId : map.keySet()) {
			// The listener reads the number from the map at click time through the captured loop
			// variable, so each view dials its own entry.
			findViewById(viewId).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(
						View v) {
					String uri = "tel:" + map.get(viewId).getPhoneNumber();
					// ACTION_DIAL only opens the dialer with the number filled in and does not
					// place the call. For example, the amex entry builds the URI
					// tel:011-5555-0111.
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
					// NO_USER_ACTION keeps this activity from receiving onUserLeaveHint when the
					// dialer comes to the front.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
					startActivity(i);
				}});
		}
	}

	private class DataContactEvent {
		
		private String phoneNumber;
		public DataContactEvent(String phoneNumber,String fbCallbackEvent,String gaCallbackEvent) {
			this.phoneNumber = phoneNumber;
		}
		
		public String getPhoneNumber() {
			return phoneNumber;
		}
	}
}
