/*
 * Checks that ActivateTokenErrorViewModel clears its loading flag once the unblock use case
 * reports a result. The use case is a synchronous fake, so no looper pumping is needed.
 */
package ar.com.evsania.android.token.general.ui.viewModel;

import static org.junit.Assert.assertEquals;

import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.domain.UnblockUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivateTokenErrorViewModelTest {

    @Test
    public void theLoadingEndsWhenTheUnblockAnswers() {
        // The null constructor argument is not touched by the overridden invoke. That invoke calls
        // onFinish with an empty success before returning, so the callback has already run when
        // unblock() returns.
        UnblockUseCase unblock = new UnblockUseCase(null) {
            @Override
            public Disposable invoke(String numberDocument, ServiceCallback callback) {
                callback.onFinish(new SuccessResponse<Void>(null));
                return Disposables.empty();
            }
        };
        ActivateTokenErrorViewModel viewModel = new ActivateTokenErrorViewModel(
                new UserDataTokenSharePreference(RuntimeEnvironment.getApplication()), unblock);

        viewModel.unblock();

        assertEquals(Boolean.FALSE, viewModel.showLoading.getValue());
    }
}
