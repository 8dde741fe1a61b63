package br.com.bb.android.app.nativo.redesign.login.domain.usecase;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;

public class LogOutUseCase {

    private final LoginRepository loginRepository;

    public LogOutUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    /**
     * Ends the session on the server first (a blocking call, so it runs off the main thread), then
     * sends the activity's logout broadcast on the main thread, whatever the server answered.
     */
    public void execute(BaseActivity context) {
        new Thread(() -> {
            loginRepository.logOut(context);
            context.runOnUiThread(context::sendBroadcastLogout);
        }).start();
    }
}
