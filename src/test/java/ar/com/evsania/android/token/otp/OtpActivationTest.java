/*
 * Exercises the OTP view models with a real OtpServiceImpl against the test backend, chaining them
 * the way activation does. The e-mail returned by the client check feeds the send step. The code
 * start returned by sending, plus the digits read from the backend's mailbox, feed the verify
 * step. A second test replaces the service's client check with a timeout to reach the landing view
 * model's error path. Every result arrives on LiveData, which await polls.
 */
package ar.com.evsania.android.token.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;

import ar.com.evsania.android.AccessTestSetup;
import ar.com.evsania.android.softToken.ui.TokenLanding.TokenLandingViewModel;
import ar.com.evsania.android.token.core.data.ErrorResponse;
import ar.com.evsania.android.token.core.data.SuccessResponse;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.core.data.service.ServiceCallback;
import ar.com.evsania.android.token.core.data.service.otp.OtpServiceImpl;
import ar.com.evsania.android.token.core.domain.VerifyClientUseCase;
import ar.com.evsania.android.token.core.utils.ApiUtils;
import ar.com.evsania.android.token.otp.domain.SendOtpEmailUseCase;
import ar.com.evsania.android.token.otp.domain.SendOtpNumberUserUseCase;
import ar.com.evsania.android.token.otp.domain.VerifyOtpUseCase;
import ar.com.evsania.android.token.otp.ui.viewModel.DniViewModel;
import ar.com.evsania.android.token.otp.ui.viewModel.SendOtpViewModel;
import ar.com.evsania.android.token.otp.ui.viewModel.VerifyOtpViewModel;

import bankbackend.AccessEndpoints;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.net.SocketTimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Token activation by OTP: the document is checked with the bank, a code is mailed to the
 * customer's address, a wrong code is refused and the mailed one accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpActivationTest {

    private UserDataTokenSharePreference userData;

    @Before
    public void setUp() throws Exception {
        AccessTestSetup.backend();
        Context context = RuntimeEnvironment.getApplication();
        userData = new UserDataTokenSharePreference(context);
    }

    /**
     * Polls until the value is non-null or the SystemClock deadline passes, sleeping 20 ms and
     * idling the main looper each round so values posted from background threads land. It returns
     * the first non-null value it sees, and fails the test if the value is still null.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (long end = SystemClock.uptimeMillis() + 15000; data.getValue() == null && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(data.getValue());
        return data.getValue();
    }

    @Test
    public void verifiesTheCustomerAndTheMailedCode() throws Exception {
        OtpServiceImpl service = new OtpServiceImpl();

        DniViewModel dni = new DniViewModel(userData, new VerifyClientUseCase(service));
        // Besides posting the e-mail as a SuccessResponse, the check stores the document in user
        // data, which is asserted below.
        dni.verifyClient("DNI", "20123456");
        Object customer = await(dni.getUser);
        assertTrue(customer instanceof SuccessResponse);
        String email = (String) ((SuccessResponse<?>) customer).getData();
        assertEquals("juan.perez@correo.example", email);
        assertEquals("20123456", userData.getUserDocument());

        SendOtpViewModel send = new SendOtpViewModel(userData, new SendOtpEmailUseCase(service), new SendOtpNumberUserUseCase(service));
        send.sendOtpEmail(email);
        Object sent = await(send.sendOtp);
        assertTrue(sent instanceof SuccessResponse);
        String start = (String) ((SuccessResponse<?>) sent).getData();
        // MAILBOX maps the address to the text mailed to it. Group 1 captures the two-digit start
        // and group 2 the four-digit rest of the code.
        Matcher mail = Pattern.compile("código de verificación es (\\d{2})-(\\d{4})").matcher(AccessEndpoints.MAILBOX.get(email));
        assertTrue(mail.find());
        assertEquals(mail.group(1), start);
        String code = mail.group(2);

        VerifyOtpViewModel wrong = new VerifyOtpViewModel(userData, new VerifyOtpUseCase(service));
        wrong.init(email, start);
        // Picks a four-digit rest sure to be wrong: 0000, or 1111 when 0000 is the real rest.
        wrong.verifyOtp(code.equals("0000") ? "1111" : "0000");
        Object refused = await(wrong.verifyOtp);
        assertTrue(refused instanceof ErrorResponse);
        // A refused code comes back as an ErrorResponse with error code 0, not as a
        // SuccessResponse.
        assertEquals(0, ((ErrorResponse<?>) refused).getErrorCode());

        // A new view model is used because await returns on any non-null value, and the first
        // one's LiveData already holds the refusal.
        VerifyOtpViewModel right = new VerifyOtpViewModel(userData, new VerifyOtpUseCase(service));
        right.init(email, start);
        right.verifyOtp(code);
        assertTrue(await(right.verifyOtp) instanceof SuccessResponse);
    }

    /** A landing check that times out reports an error, not a customer without email or phone. */
    @Test
    public void aFailedLandingCheckIsAnError() throws Exception {
        // The overridden verifyClient reports a SocketTimeoutException through onThrowable at
        // once, with no network call.
        TokenLandingViewModel landing = new TokenLandingViewModel(userData, new VerifyClientUseCase(new OtpServiceImpl() {
            @Override
            public Disposable verifyClient(String documentType, String document, ServiceCallback callback) {
                callback.onThrowable(new SocketTimeoutException());
                return Disposables.empty();
            }
        }));
        landing.verifyClient();
        // A single idle suffices because the fake callback runs synchronously. The idle runs
        // anything the view model posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // haveEmailOrPhone stays unset, so the failure is not read as a customer lacking both
        // contacts. The error LiveData carries ApiUtils.GENERAL_ERROR instead.
        assertNull(landing.haveEmailOrPhone.getValue());
        assertEquals(Integer.valueOf(ApiUtils.GENERAL_ERROR), landing.error.getValue());
    }
}
