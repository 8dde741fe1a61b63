/*
 * Runs My Page end to end: a backend login and an application session, MyPageService loading the
 * page into a plain Activity, and BankStatementController rendering the statement as a fragment in
 * android.R.id.content. The first test compares the rendered first row with the last movement of
 * the customer's first account, read straight from Bank, and checks the action a row tap hands to
 * the listener. The second checks that the controller shows its title again after the activity is
 * recreated.
 */
package br.com.bb.android.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import bankbackend.Account;
import bankbackend.Bank;
import bankbackend.Customer;
import bankbackend.Movement;
import br.com.bb.android.CoreBackendSession;
import br.com.bb.android.app.mypage.MyPage;
import br.com.bb.android.app.mypage.MyPageService;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.mypage.bankStatement.BankStatement;
import br.com.bb.android.mypage.bankStatement.BankStatementController;
import br.com.bb.android.session.ApplicationSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * My Page's statement service (servico/ServicoMinhaPagina/obter) gives the logged-in customer's last
 * movements; BankStatementController shows them, debits and credits as the indicator's text, and a tap
 * on a row hands its action (the movement's screen) to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Test
    public void statementShowsTheLastMovementsAndARowTapGivesItsAction() throws Exception {
        // Both a backend login and an application session for this user are set up before the page
        // is loaded.
        CoreBackendSession.logIn("20123456", "clave123");
        ApplicationSession.createASession(new User("Juan Perez", "CLASICO"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MyPage[] loaded = new MyPage[1];
        // loadMyPage answers through its callback, so the loop drains the main looper and sleeps
        // 10 ms, at most 500 times (about five seconds), until the page arrives.
        new MyPageService(activity).loadMyPage(page -> loaded[0] = page);
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(loaded[0]);
        BankStatement statement = MyPageService.getBankStatement(loaded[0]);

        String[] tapped = new String[1];
        BankStatementController controller = new BankStatementController(statement, action -> tapped[0] = action);
        // The container view is given before the fragment is added; executePendingTransactions
        // then creates the fragment's views at once so they can be found below.
        controller.setContainerView(activity.findViewById(android.R.id.content));
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, controller).commit();
        activity.getFragmentManager().executePendingTransactions();

        assertEquals("Últimos movimientos", ((TextView) activity.findViewById(R.id.titleTextView)).getText().toString());
        Customer juan = Bank.get().find("DNI", "20123456");
        Account account = juan.accounts.get(0);
        // The newest movement is the last in the account's list, and the statement's first row is
        // expected to show it.
        Movement last = account.movements.get(account.movements.size() - 1);
        LinearLayout content = activity.findViewById(R.id.linearLayoutTableContent);
        LinearLayout firstRow = (LinearLayout) content.getChildAt(0);
        LinearLayout columns = firstRow.findViewById(R.id.rowContentView);
        // Each row has four columns, the second holding the movement's description.
        assertEquals(4, columns.getChildCount());
        assertEquals(last.description, ((TextView) columns.getChildAt(1).findViewById(R.id.textViewColumn)).getText().toString());

        firstRow.performClick();
        // The action names the account by idUnico() and the movement by its index in the account's
        // list, here the last one (size - 1).
        assertEquals("tela/MinhaPagina/movimiento?conta=" + account.idUnico() + "&indice=" + (account.movements.size() - 1), tapped[0]);
    }

    @Test
    public void theStatementIsShownAgainWhenTheScreenIsMadeAgain() {
        BankStatement statement = new BankStatement();
        statement.setTitle("Últimos movimientos");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Null is passed as the listener, since nothing is tapped here.
        BankStatementController controller = new BankStatementController(statement, null);
        controller.setContainerView(screen.get().findViewById(android.R.id.content));
        screen.get().getFragmentManager().beginTransaction().add(android.R.id.content, controller).commit();
        screen.get().getFragmentManager().executePendingTransactions();

        // recreate destroys and rebuilds the activity; the restored controller must show the
        // statement's title again in the new activity's views.
        screen.recreate();
        assertEquals("Últimos movimientos", ((TextView) screen.get().findViewById(R.id.titleTextView)).getText().toString());
    }
}
