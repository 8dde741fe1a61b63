package br.com.bb.android.app.nativo.redesign.login.domain.usecase;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;

public class LogOutUseCase {

    private final LoginRepository loginRepository;

    public LogOutUseCase(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    /**
     * Logout here is only the activity's broadcast. The repository is not called.
     */
    public void execute(BaseActivity context) {
        context.sendBroadcastLogout();
    }
}
