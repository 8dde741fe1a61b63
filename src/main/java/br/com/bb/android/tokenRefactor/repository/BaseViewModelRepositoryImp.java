/*
 * Implements the token repository over a Retrofit TokenApi and a device repository that stores the
 * user's token credentials and the session's token-valid flag. validateToken builds query
 * parameters from the credential, the stored user's document number and type and a generated
 * device id, then returns an unexecuted Call that the caller must execute or enqueue. The session
 * flag methods only delegate to the device repository, so a value written through one is what the
 * other reads back.
 */
package br.com.bb.android.tokenRefactor.repository;

import android.content.Context;

import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepository;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.tokenRefactor.api.TokenApi;
import br.com.bb.android.tokenRefactor.entities.TokenValido;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BaseViewModelRepositoryImp implements BaseViewModelRepository {

    private static final String TOKEN = "token";
    private static final String DOC_BANELCO = "documentoBanelco";
    private static final String TIPO_DOC_BANELCO = "tipoDocumentoBanelco";
    private static final String DEVICE_ID = "vfUniqueID";
    private final Context mContext;
    private final DeviceRepository deviceRepository;
    TokenApi tokenApi;

    public BaseViewModelRepositoryImp(Context context) {
        mContext = context;
        deviceRepository = new DeviceRepositoryImpl(mContext);
        // Built once per repository from the shared Retrofit instance for this context.
        tokenApi = RetrofitSingleton.getInstance(mContext).create(TokenApi.class);
    }

    @Override
    public Call<TokenValido> validateToken(String credential) {
        // The map is filled at call time, so each validation uses the stored user and device id as
        // they are at that moment; the stored user is read once per document field.
        Map<String, String> params = new HashMap<String, String>() {
            {
                // A credential that StringUtil.isEmptyString flags is sent as an empty token value
                // instead.
                put(TOKEN, StringUtil.isEmptyString(credential) ? "" : credential);
                put(DOC_BANELCO, deviceRepository.loadUserTokenCred().getBanelcoDocumentNumber());
                put(TIPO_DOC_BANELCO, deviceRepository.loadUserTokenCred().getBanelcoDocumentType());
                // The device id is generated from the context on each validation rather than
                // cached.
                put(DEVICE_ID, IDHManager.generateDeviceId(mContext));

            }
        };

        return tokenApi.tokenValidation(params);
    }

    @Override
    public boolean isSessionTokenValid() {
        return deviceRepository.loadTokenValid();
    }

    @Override
    public void setSessionTokenValid(boolean isTokenValid) {
        deviceRepository.saveTokenValid(isTokenValid);
    }

    @Override
    public User getUser() {
        return deviceRepository.loadUserTokenCred();
    }

}
