/*
 * Lists the contacts passed in through the intent, lets the user filter them by text, and marks
 * those confirmed by a remote lookup. onCreate styles the action bar, reads the "parametros" and
 * "bbprotocol" extras, parses the JSON array at parametros index 1 into Contact objects and binds
 * them through setContactsAdapter. setContactsAdapter builds a new ContactsAdapter for each list
 * it gets and calls actualizarLista, which starts the lookup with parametros index 0 only once
 * because of the actualizado flag. Leaving by back or by the home button returns RESULT_OK with
 * TelaActivity.KILL_ACTIVITY set to true.
 */
package br.com.bb.android.app.components.nativecomponents.contactList.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.nativecomponents.contactList.adapter.ContactsAdapter;
import br.com.bb.android.app.components.nativecomponents.contactList.model.Contact;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.interfaces.Callback;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.models.ContactListRs;
import br.com.bb.android.models.Telefonos;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.serviceConnector.AsyncContactListConnector;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactListActivity extends AppCompatActivity {

    /**
     * Full parsed list. The remote lookup changes flags on these objects, and filter holds
     * references to the same objects, so a filtered view shows those flags too.
     */
    private List<Contact> contacts = new ArrayList<>();
    private List<Contact> filter = new ArrayList<>();
    ContactsAdapter myAdapter;
    private RecyclerView myrv;
    /**
     * Needs at least two entries: index 0 is given to AsyncContactListConnector and index 1 is a
     * JSON array of objects with nombre and telefono.
     */
    List<String> parametros;
    BBProtocol mBBprotocol;
    /**
     * Guards actualizarLista, so the adapter rebuild caused by every text change starts the remote
     * lookup only the first time.
     */
    boolean actualizado = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any failure in this block, such as a missing extra, fewer than two parameters or
        // malformed JSON, is only logged, leaving the screen partly set up.
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_contact_list);

            ActionBar ab = getSupportActionBar();
            Drawable homeIndicator = ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null);
            ab.setHomeAsUpIndicator(homeIndicator);
            ab.setHomeActionContentDescription(R.string.app_menu_back);
            ab.setCustomView(R.layout.custom_transactional_actionbar);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            View customNav = ab.getCustomView();
            // When present, the custom view hides its logo and home image and shows its own title
            // text.
            if (customNav != null) {
                customNav.setPadding(0, 0, 0, 0);
                ImageView logoActionbar = (ImageView) customNav.findViewById(R.id.logo_actionbar);
                logoActionbar.setVisibility(View.INVISIBLE);
                TextView title = (TextView) ab.getCustomView().findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                customNav.findViewById(R.id.im_ab_home).setVisibility(View.INVISIBLE);
                title.setText("Envío de dinero");
                title.requestFocus();
                ab.invalidateOptionsMenu();
            }

            Intent i = getIntent();
            parametros = (List<String>) i.getSerializableExtra("parametros");
            mBBprotocol = (BBProtocol)i.getSerializableExtra("bbprotocol");

            setTitle("Envío de dinero");

            myrv = (RecyclerView) findViewById(R.id.rv);
            EditText editText = (EditText) findViewById(R.id.searc_text);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_contacts);
            relativeLayout.setBackgroundColor(Color.WHITE);

            // Limpiar contactos y volver a cargar
            contacts.clear();
            actualizado = false;

            // For example, [{"nombre":"Ana","telefono":"1155551234"}] yields one Contact named Ana
            // with that phone. A missing key makes getString throw, which the outer catch logs.
            // Every contact starts with tieneModo false until the lookup marks it.
            String dato = parametros.get(1);
            JSONArray jsonArray = new JSONArray(dato);
            JSONObject json;
            for (int j = 0; j < jsonArray.length(); j++) {
                json = jsonArray.getJSONObject(j);
                Contact contact = new Contact();

                contact.setNombre(json.getString("nombre"));
                contact.setTelefono(json.getString("telefono"));
                contact.setTieneModo(false);

                contacts.add(contact);
            }

            setContactsAdapter(contacts);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = editable.toString();
                    onTextChange(text);
                }
            });

        } catch (Exception e) {
            BBLog.e("ContactListActivity", "Error onCreate", e);
        }

    }

    /**
     * Builds a fresh adapter for each list instead of updating the old one, then asks for the
     * lookup; after the first call actualizarLista does nothing.
     */
    private void setContactsAdapter(List<Contact> data) {
        myAdapter = new ContactsAdapter(ContactListActivity.this, data, mBBprotocol);
        myrv.setLayoutManager(new LinearLayoutManager(ContactListActivity.this));
        myrv.setAdapter(myAdapter);
        actualizarLista();
    }

    /**
     * Keeps contacts whose name contains the text ignoring case, or whose phone contains the text
     * as typed. Typing "an" keeps "Ana" and "Juan"; an empty text keeps every contact, since every
     * string contains the empty string.
     */
    private void onTextChange(String text) {
        filter.clear();
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getNombre().toLowerCase().contains(text.toLowerCase()) || contacts.get(i).getTelefono().contains(text)) {
                filter.add(contacts.get(i));
            }
        }
        setContactsAdapter(filter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home in the action bar ends the screen the same way as back, returning RESULT_OK
                // with KILL_ACTIVITY true.
                Intent intent = new Intent();
                intent.putExtra(	TelaActivity.KILL_ACTIVITY, true);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fetches the list from the service named by parametros index 0. For each returned phone, it
     * marks every contact whose phone contains that phone as a substring: a returned 1155551234
     * marks a contact stored as +541155551234. The current adapter is notified on each match; a
     * null result or an error leaves all flags false.
     */
    public void actualizarLista() {
        if(!actualizado){
            actualizado = true;
            AsyncContactListConnector connector = new AsyncContactListConnector(parametros.get(0), ContactListActivity.this, new Callback() {
                @Override
                public void completed(Object res) {
                    if (res != null) {
                        ContactListRs results = (ContactListRs) res;
                        Telefonos[] telefonos = results.getTelefonos();
                        for (int i = 0; i < telefonos.length; i++) {
                            for (int j = 0; j < contacts.size(); j++) {
                                Contact contact = contacts.get(j);
                                if(contact.getTelefono().contains(telefonos[i].getTelefono())){
                                    contact.setTieneModo(true);
                                    contacts.set(j,contact);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

                @Override
                public void completedWithErrors(Exception e) {

                }
            });
            connector.execute();
        }

    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with KILL_ACTIVITY true before finishing, matching the
        // home button.
        Intent intent = new Intent();
        intent.putExtra(	TelaActivity.KILL_ACTIVITY, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
