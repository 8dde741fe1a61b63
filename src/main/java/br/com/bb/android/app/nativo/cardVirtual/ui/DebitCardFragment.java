/*
 * Shows a debit card screen whose data starts masked and can be revealed after token validation.
 * onCreate reads the card id from the activity intent, picks the IV for the server environment and
 * builds a random key that carries the soft token; onResume requests the card data. The show
 * button asks for token validation when no token is stored. When the token LiveData emits for this
 * fragment's tag, the virtual card data is requested with that key, and its encrypted CVV is
 * decrypted with the same key and IV before the content is toggled visible. Other buttons navigate
 * through the activity ViewModel with action strings built from the card id and alias.
 */
package br.com.bb.android.app.nativo.cardVirtual.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentDebitCardBinding;
import br.com.bb.android.app.nativo.cardVirtual.TdVirtualViewModel.TdVirtualViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.googlepay.GPayButtonFragment;
import br.com.bb.android.app.nativo.core.googlepay.GooglePayFactory;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.deviceinfo.DeviceInfo;
import br.com.bb.android.models.nativo.TdVirtual.model.DatosTarjetaDebitoDto;
import br.com.bb.android.models.nativo.TdVirtual.model.DatosTarjetaDebitoVirtualDto;
import br.com.bb.android.utils.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DebitCardFragment extends BaseDataBindingFragment<FragmentDebitCardBinding> {

    /**
     * True means the next toggle reveals the data; mostrarDatosTarjetaVirtual and
     * ocultarDatosTarjetaVirtual flip it.
     */
    private Boolean showCard = true;
    /**
     * Decrypted CVV; stays empty until virtual card data arrives and decrypts without error.
     */
    private String cvv = "";
    private DatosTarjetaDebitoVirtualDto datosTarjetaVirtual;
    private DatosTarjetaDebitoDto datosTarjeta;
    public static final String DEBIT_NUMBER = "debitNumber";
    private String idTarjeta = "";
    private PatagoniaActivityViewModel patagoniaActivityViewModel;
    /**
     * Each action prefix ends in "?" so query parameters can be appended to it directly.
     */
    public static String idTelaConsultaLimites = "acao=tela/CambioDeClase/consultaLimites?";
    public static String idTelaDenunciaExtravio = "acao=tela/TarjetaDenunciaExtravio/entrada?";
    public static String idTelaConfirmacionBlanqueoDebito = "acao=tela/BlanqueoClaveTarjetaDebito/confirmacionBlanqueoTarjetaDebito?";
    public static String idTelaExtraccion = "acao=tela/ExtraccionesSinTarjeta/entrada?";
    public static String idTelaDetalleDebito = "acao=tela/Tarjeta/detalleTarjetaDebitoVirtual?";
    /**
     * Both are set in onCreate before any request. The same key is sent to the service and later
     * used to decrypt the CVV, so the two must not change in between.
     */
    private String iv = "";
    private String key = "";
    private TdVirtualViewModel tdVirtualViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            // Without extras idTarjeta keeps its empty default, which also keeps the wallet button
            // from being embedded.
            idTarjeta = bundle.getString(DEBIT_NUMBER);
        }
        getEnviroment();
        // Both ViewModels are scoped to the activity, so they are shared with other fragments of
        // that activity and outlive this fragment's view.
        tdVirtualViewModel = new ViewModelProvider(requireActivity()).get(TdVirtualViewModel.class);
        patagoniaActivityViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // Generated once per fragment creation. Each later virtual-card request and decryption
        // reuses this value.
        key = generateKey();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen starts masked, using at most the first 16 characters of the id.
        hideContent(getNumber(idTarjeta));
        listeners();
        initGPayView(getNumber(idTarjeta));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Card data is fetched again on every resume, so it reflects changes made on screens
        // opened from here.
        tdVirtualViewModel.getDebitCardInfo(idTarjeta);
    }

    protected void listeners() {
        setUpOnClickButtons();
        // A non-null value is kept for the buttons and the displayed number; null raises the error
        // dialog.
        tdVirtualViewModel.datosTarjetaDebito.observe(getViewLifecycleOwner(), datosTarjeta -> {
            if (datosTarjeta != null) {
                this.datosTarjeta = datosTarjeta;
            } else {
                showErrorServices();
            }
        });
        tdVirtualViewModel.datosTarjetaDebitoVirtual.observe(getViewLifecycleOwner(), datosTarjeta -> {
            if (datosTarjeta != null) {
                datosTarjetaVirtual = datosTarjeta;
                try {
                    // Decryption uses the key sent with the request and the environment IV. Any
                    // exception shows the error dialog instead of revealing the data.
                    cvv = decryptValue(this.datosTarjetaVirtual.getCvv(), key, iv);
                    // On first receipt showCard is still true, so this reveals the data.
                    showHideContent();
                } catch (Exception e) {
                    Log.e("decryptValue TD", e.getMessage());
                    showErrorServices();
                }

            } else {
                showErrorServices();
            }

        });

        // Only token events tagged with this fragment's name trigger the fetch; validations
        // started under other tags are ignored.
        getTokenViewModel().tokenValue.observe(getViewLifecycleOwner(), event -> {
            if (event.getEventContent().isTagView(getNameTag()))
                tdVirtualViewModel.getVirtualDebitCardInfo(getContext(), idTarjeta, key, DeviceInfo.getIPAddress(true));
        });

    }


    private void setUpOnClickButtons() {
        // Limits, PIN reset and lost-card actions do nothing until card data has loaded, because
        // they need its alias.
        _binding.LLLimits.setOnClickListener(view -> { if (datosTarjeta != null) patagoniaActivityViewModel.loadTela(idTelaConsultaLimites + "idTarjeta=" + idTarjeta + "&apelido=" + datosTarjeta.getApelido()); });
        _binding.LLBleaching.setOnClickListener(view -> { if (datosTarjeta != null) patagoniaActivityViewModel.loadTela(idTelaConfirmacionBlanqueoDebito + "apelido=" + datosTarjeta.getApelido() + "&idTarjetaDebito=" + datosTarjeta.getIdTarjetaDebito()); });
        _binding.LLLost.setOnClickListener(view -> { if (datosTarjeta != null) patagoniaActivityViewModel.loadTela(idTelaDenunciaExtravio + "idTarjeta=" + idTarjeta + "&apelido=" + datosTarjeta.getApelido()); });
        // Withdrawal and consumption detail need only the id, so they work before card data loads.
        _binding.LLExtract.setOnClickListener(view -> patagoniaActivityViewModel.loadTela(idTelaExtraccion));
        _binding.LLConsumer.setOnClickListener(view -> patagoniaActivityViewModel.loadTela(idTelaDetalleDebito + "tarjeta=DEBITO&idTarjeta=" + idTarjeta));
        // Copies getIdTarjetaDebito, the same number shown when the data is revealed.
        _binding.copyTd.setOnClickListener(view -> {
            if (datosTarjeta == null) return;
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("TextoCopiado", datosTarjeta.getIdTarjetaDebito());
            clipboard.setPrimaryClip(clip);
        });
        _binding.LLBtnShowContent.setOnClickListener(view -> {
            // No stored token starts validation, and the token observer then fetches. A token with
            // cached virtual data just toggles. A token without data fetches again.
            if (getTokenViewModel().tokenValue.getValue() == null) {
                getTokenViewModel().validateToken(false, getNameTag());
            } else {
                if (datosTarjetaVirtual != null) {
                    showHideContent();
                } else {
                    tdVirtualViewModel.getVirtualDebitCardInfo(getContext(), idTarjeta, key, DeviceInfo.getIPAddress(true));
                }

            }
        });
    }


    @Override
    protected BaseViewModel getViewModel() {
        return tdVirtualViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentDebitCardBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected void setupActionBar(Object... additionalParams) {
        super.setupActionBar(getString(R.string.visa_debito));
    }

    private void showHideContent() {
        // Example: with showCard true the data is revealed and showCard becomes false, so the next
        // press masks it again.
        if (showCard) {
            mostrarDatosTarjetaVirtual();
        } else {
            ocultarDatosTarjetaVirtual();
        }
    }


    private void initGPayView(String idTarjeta) {
        // Embeds the payment button fragment only when the id is non-empty.
        if (!StringUtil.isEmptyString(idTarjeta)) {
            GPayButtonFragment gPayFragment = GPayButtonFragment.newInstance(idTarjeta, GooglePayFactory.CARD_TYPE_TD);
            // replace keeps a single button fragment in the container even when the view is
            // recreated.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(_binding.fragmentContainerGpay.getId(), gPayFragment)
                    .commit();
        }
    }


    private void mostrarDatosTarjetaVirtual() {
        // The revealed number prefers the full number from card data over the truncated intent id.
        showContent(numeroTarjeta(), datosTarjetaVirtual.getFechaVencimiento(), datosTarjetaVirtual.getNombre(), cvv);
        _binding.btnVisibilityCode.setImageResource(R.drawable.ic_td_ocultar);
        showCard = false;
        _binding.copyTd.setVisibility(View.VISIBLE);
        _binding.txtVisibilityCode.setText(R.string.ocultar_datos);
    }


    private void ocultarDatosTarjetaVirtual() {
        hideContent(numeroTarjeta());
        _binding.btnVisibilityCode.setImageResource(R.drawable.ic_td_mostrar);
        showCard = true;
        _binding.copyTd.setVisibility(View.INVISIBLE);
        _binding.txtVisibilityCode.setText(R.string.mostrar_datos);
    }

    private String numeroTarjeta() {
        // Falls back to the first 16 characters of the intent id while card data has not loaded.
        return datosTarjeta != null ? datosTarjeta.getIdTarjetaDebito() : getNumber(idTarjeta);
    }

    private void showContent(String tarjetaDebitoNum, String vencimiento, String titular, String securityCode) {
        _binding.numberClient.setText(separarNumeros(tarjetaDebitoNum));
        _binding.vencCard.setText(vencimiento);
        _binding.nameClient.setText(titular);
        _binding.numberCvvTd.setText(securityCode);
    }

    // Masks every digit except the last four
    private void hideContent(String tarjetaDebitoNum) {
        // Example: "1234567890123456" gives "3456" and a masked prefix of "************",
        // displayed as "**** **** **** 3456 ". A string of four characters or fewer is shown
        // unmasked.
        String numbersShow = lastNumbers(tarjetaDebitoNum);
        String formatedFull = tarjetaDebitoNum.replaceAll("\\d", "*");
        _binding.numberClient.setText(separarNumeros(removeLastNumbers(formatedFull) + numbersShow));
        _binding.vencCard.setText("**/**");
        _binding.nameClient.setText("*******, *******");
        _binding.numberCvvTd.setText("***");
    }

    private void showErrorServices() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.alerta);
        builder.setMessage(R.string.error_servicio);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private String lastNumbers(String tarjetaDebitoNum) {
        // Strings of four or fewer characters are returned whole, matching removeLastNumbers,
        // which then returns "".
        if (tarjetaDebitoNum.length() <= 4) {
            return tarjetaDebitoNum;
        }
        return tarjetaDebitoNum.substring(tarjetaDebitoNum.length() - 4);
    }

    private String removeLastNumbers(String tarjetaDebitoNum) {
        if (tarjetaDebitoNum.length() <= 4) {
            return "";
        }
        return tarjetaDebitoNum.substring(0, tarjetaDebitoNum.length() - 4);
    }


    public static String decryptValue(String cvvEncriptado, String key, String iv) throws Exception {
        // Base64 decoding throws on malformed input, and the caller catches that like any
        // decryption error.
        byte[] encryptedDataBytes = Base64.decode(cvvEncriptado, Base64.DEFAULT);

        // The key and IV use the platform default charset. AES accepts only 16, 24 or 32 byte keys
        // and CBC needs a 16 byte IV; otherwise init throws.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        // doFinal strips PKCS5 padding and throws when the key, IV or data do not match.
        byte[] decryptedBytes = cipher.doFinal(encryptedDataBytes);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }


    // Key sent to the service: 26 random alphanumeric characters followed by the soft token
    private String generateKey() {
        TokenConnector tokenConnectorAPI = TokenConnector.getInstance();
        // The token is computed from the stored seed and delta. With no token the key is "", and
        // no random part is built.
        String token = TokenConnector.getInstance().getToken(getContext(), tokenConnectorAPI.loadSeed(getContext()), tokenConnectorAPI.loadDelta(getContext()));

        if (token == null || token.isEmpty()) {
            return "";
        }

        SecureRandom secureRandom = new SecureRandom();
        String jwe_secim_key = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // Example: with a 6-character token, the key is 26 + 6 = 32 ASCII characters, which is 32
        // bytes, a valid AES key length.
        int keyLength = 26;
        StringBuilder randomKey = new StringBuilder(keyLength);

        for (int i = 0; i < keyLength; i++) {
            // Draws a uniform index from 0 to 61 over the 62-character alphabet.
            int randomIndex = secureRandom.nextInt(jwe_secim_key.length());
            randomKey.append(jwe_secim_key.charAt(randomIndex));
        }

        return randomKey + token;
    }


    private String getNumber(String idTarjetaDebito) {
        // Keeps the first 16 characters; shorter ids are returned unchanged.
        return idTarjetaDebito.length() > 16 ? idTarjetaDebito.substring(0, 16) : idTarjetaDebito;
    }


    private String separarNumeros(String numero) {
        StringBuilder stringNumeros = new StringBuilder();
        for (int i = 0; i < numero.length(); i++) {
            stringNumeros.append(numero.charAt(i));
            // Adds a space after every group of four, including the last full group: "12345678"
            // becomes "1234 5678 ".
            if ((i + 1) % 4 == 0) {
                stringNumeros.append(" ");
            }
        }
        return stringNumeros.toString();

    }


    // The IV used to decrypt the CVV depends on the server environment
    private void getEnviroment() {
        // Local, development and testing share one IV; every other environment uses the other.
        switch (ServerConfig.getInstance().getEnvironmentByDomin()) {
            case LOCAL:
            case DEVELOPMENT:
            case TESTING:
                iv = "10d82ur738eer91r";
                return;
            default:
                iv = "Tv2FN3jvGEJ1il9g";
        }
    }

    @Override
    protected String getNameTag() {
        // The token observer in listeners matches events against this tag, so validations
        // requested with it reach this fragment.
        return "DebitCardFragment";
    }
}
