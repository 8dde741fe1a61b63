/*
 * Shows one wallet button for a card and walks it through the D1 SDK flow. onCreate builds a
 * GooglePayFactory, which configures the SDK and reports to configCallback. On success the shared
 * GPayViewModel runs its card and JWT requests, the JWT posted to thalesJwt is used to log in, and
 * jwtTokenCallback then asks for the card's digitization state. setStatusCard stores that state
 * and sets the button icon and click handler, and a click runs funcLauncher, sometimes only after
 * a token validation whose result returns through tokenValue. A failure at any step hides the
 * button and shows the error view.
 */
package br.com.bb.android.app.nativo.core.googlepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentGPayButtonBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardDigitizationState;

import java.util.List;

/**
 * Tela que será exibida com o botão do gPay para a função do gPay que estiver sendo utilizada
 */

public class GPayButtonFragment extends BaseDataBindingFragment<FragmentGPayButtonBinding> {
    /**
     * Card id from the arguments; the factory hashes it to name the card in every SDK call made
     * from this fragment.
     */
    private String idTarjeta;
    private GooglePayFactory googlePayFactory;
    private GPayViewModel gPayViewModel;
    /**
     * Only written by setStatusCard; funcLauncher branches on it, so the action a click runs
     * follows the last state received.
     */
    private CardDigitizationState state;
    /**
     * Passed as cardType to both GPayViewModel requests.
     */
    private String type;


    /**
     * The bundle keys set here must match the ones onCreate reads back.
     */
    public static GPayButtonFragment newInstance(String idTarjeta, String type) {
        GPayButtonFragment gPayButtonFragment = new GPayButtonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("idTarjeta", idTarjeta);
        bundle.putString("type", type);
        gPayButtonFragment.setArguments(bundle);
        return gPayButtonFragment;
    }

    /**
     * Handed to the factory in onCreate and called when d1Task.configure finishes. The isAdded
     * check matters because requireContext throws once the fragment is detached.
     */
    private final D1Task.ConfigCallback<Void> configCallback = new D1Task.ConfigCallback<Void>() {
        @Override
        public void onSuccess(Void data) {
            if (GPayButtonFragment.this.isAdded()) {
                gPayViewModel.invokeCardsThalesService(requireContext(), idTarjeta, type, googlePayFactory.getUser());
            }
        }

        @Override
        public void onError(List<D1Exception> list) {
            // Each SDK exception is logged, then the error view is shown once for the whole list.
            list.forEach(d1Exception -> {
                Log.w(getNameTag(), d1Exception.getMessage());
            });
            showError();
        }
    };

    /**
     * Called by the SDK login; the card state is queried only after a successful login, since that
     * query is nested in onSuccess.
     */
    D1Task.Callback<Void> jwtTokenCallback = new D1Task.Callback<Void>() {
                @Override
                public void onSuccess(Void flag) {
                    D1Task.Callback<CardDigitizationState> cardStateCallback = new D1Task.Callback<CardDigitizationState>() {
                        @Override
                        public void onSuccess(CardDigitizationState state) {
                            setStatusCard(state);
                        }

                        @Override
                        public void onError(D1Exception exception) {
                            Log.e(getNameTag(), exception.getMessage());
                            showError();
                        }
                    };
                    // The factory hashes idTarjeta and posts this query to the main looper.
                    googlePayFactory.invokeStatusCardGpay(idTarjeta, cardStateCallback);
                }

                @Override
                public void onError(D1Exception exception) {
                    Log.e(getNameTag(), exception.getMessage());
                    showError();
                }
            };

    /**
     * Result of adding the card to the wallet; pushToWallet set loading to true before starting,
     * so both branches clear it.
     */
    D1Task.Callback<Object> pushCallback = new D1Task.Callback<Object>() {
        @Override
        public void onSuccess(Object data) {
            // Success flips the button straight to the open-wallet icon without asking the SDK for
            // the state again.
            setStatusCard(CardDigitizationState.DIGITIZED);
            gPayViewModel._loading.postValue(false);
        }

        @Override
        public void onError(D1Exception exception) {
            Log.e(getNameTag(), exception.getMessage());
            // ERROR_GPAY failures are only logged and leave the button as it was; other error
            // codes show the error view.
            if(exception.getErrorCode() != D1Exception.ErrorCode.ERROR_GPAY){
                showError();
            }
            gPayViewModel._loading.postValue(false);
        }
    };

    /**
     * Result of activating a card; success moves the local state to PENDING_IDV, which keeps the
     * add icon and the token check.
     */
    D1Task.Callback<Void> activateWalletCallback = new D1Task.Callback<Void>() {

        @Override
        public void onSuccess(Void data) {
            gPayViewModel._loading.postValue(false);
            setStatusCard(CardDigitizationState.PENDING_IDV);
        }

        @Override
        public void onError(D1Exception exception) {
            Log.e(getNameTag(), exception.getMessage());
            gPayViewModel._loading.postValue(false);
            showError();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, which sets both keys.
        this.idTarjeta = getArguments().getString("idTarjeta");
        this.type = getArguments().getString("type");
        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view
        // and are shared with anything else in the activity that requests GPayViewModel.
        this.gPayViewModel = new ViewModelProvider(requireActivity()).get(GPayViewModel.class);
        // Building the factory starts SDK configuration at once; configCallback is a field
        // initializer, so it already exists at this point.
        this.googlePayFactory = new GooglePayFactory(requireContext(), configCallback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each JWT emission triggers a login. LiveData replays its latest value to a new observer,
        // so a recreated view logs in again with the last JWT.
        gPayViewModel.thalesJwt.observe(getViewLifecycleOwner(), newJwtThales -> {
            googlePayFactory.invokeLoginThales(newJwtThales, jwtTokenCallback);
        });

        // The Boolean value is ignored; any emission shows the error.
        gPayViewModel.thalesJwtError.observe(getViewLifecycleOwner(), isError -> {
            showError();
        });

        // tokenValue is shared, so only events tagged with this fragment's name, as requested in
        // setUpOnclickGPay, run the action.
        getTokenViewModel().tokenValue.observe(getViewLifecycleOwner(), event -> {
            if (event.getEventContent().isTagView(getNameTag())) {
                funcLauncher();
            }
        });
    }

    /**
     * NOT_DIGITIZED and PENDING_IDV need a validated token before acting, DIGITIZED does not; any
     * other state leaves the button untouched and only clears the loading flag.
     */
    private void setStatusCard(CardDigitizationState state) {
        this.state = state;
        switch (state) {
            case NOT_DIGITIZED:
                setUpOnclickGPay(R.drawable.ic_add_to_google_wallet_large, true);
                break;
            case PENDING_IDV:
                setUpOnclickGPay(R.drawable.ic_add_to_google_wallet_large, true);
                break;
            case DIGITIZED:
                setUpOnclickGPay(R.drawable.ic_see_to_google_wallet_large, false);
                break;
            default:
                setDNEState();
                break;
        }
    }

    /**
     * States without a case here do nothing on click.
     */
    private void funcLauncher() {
        switch (this.state) {
            case NOT_DIGITIZED:
                googlePayFactory.pushToWallet(getSupportActivity(), idTarjeta, pushCallback, gPayViewModel);
                break;
            case PENDING_IDV:
                googlePayFactory.activateWallet(idTarjeta, activateWalletCallback, gPayViewModel);
                break;
            case DIGITIZED:
                googlePayFactory.openWallet(requireContext(), gPayViewModel);
                break;
        }
    }

    /**
     * Each call replaces the previous listener. When no token value is held yet, the click asks
     * for validation and the action runs later from the tokenValue observer instead of here.
     */
    private void setUpOnclickGPay(int resourceID, boolean validationToken) {
        _binding.gPayButton.setImageResource(resourceID);
        _binding.gPayButton.setVisibility(View.VISIBLE);
        if (validationToken) {
            _binding.gPayButton.setOnClickListener(v -> {
                if (null == getTokenViewModel().tokenValue.getValue()) {
                    getTokenViewModel().validateToken(false, getNameTag());
                } else {
                    funcLauncher();
                }
            });
        } else {
            _binding.gPayButton.setOnClickListener(v -> funcLauncher());
        }
    }

    private boolean isMainThread(){
      return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * View changes must run on the main thread, while SDK and network callbacks may arrive on
     * other threads, so calls made off the main thread are posted to the main looper.
     */
    private void showError() {
        if(isMainThread()){
            _binding.gPayButton.setVisibility(View.INVISIBLE);
            _binding.progressbarWalletButton.setVisibility(View.INVISIBLE);
            _binding.googlepayError.setVisibility(View.VISIBLE);
        }else {
            new Handler(Looper.getMainLooper()).post(()->{
                _binding.gPayButton.setVisibility(View.INVISIBLE);
                _binding.progressbarWalletButton.setVisibility(View.INVISIBLE);
                _binding.googlepayError.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Clears only the shared loading flag; the button itself is not changed.
     */
    private void setDNEState() {
        gPayViewModel._loading.postValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the loading flag each time the fragment returns to the foreground.
        setDNEState();
    }

    @Override
    protected BaseViewModel getViewModel() {
        return this.gPayViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentGPayButtonBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to D1Task without checking the request code.
        googlePayFactory.getD1Task().handleCardResult(requestCode, resultCode, data);
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    protected String getNameTag() {
        // Serves as the log tag and as the tag matched against token events.
        return "GPayButtonFragment";
    }
}
