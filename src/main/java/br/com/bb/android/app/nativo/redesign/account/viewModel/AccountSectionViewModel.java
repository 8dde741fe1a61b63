/*
 * Exposes the account section's stored balance-visibility flag and favorite account, and picks
 * which account in a list should start selected. Every read and write passes straight to the two
 * use cases this class creates for itself. getAccount first looks for the saved CBU in the list,
 * then for the first CA account in pesos, and otherwise returns 0.
 */
package br.com.bb.android.app.nativo.redesign.account.viewModel;

import br.com.bb.android.app.nativo.redesign.account.domain.usecase.FavoriteAccountUseCase;
import br.com.bb.android.app.nativo.redesign.account.domain.usecase.VisibilityAccountUseCase;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Account;

import java.util.List;
import java.util.Objects;

public class AccountSectionViewModel extends BaseViewModel{
    private final VisibilityAccountUseCase visibilityAccountUseCase = new VisibilityAccountUseCase();
    private final FavoriteAccountUseCase favoriteAccountUseCase = new FavoriteAccountUseCase();

    public boolean IsAccountBalanceVisible(){
        return visibilityAccountUseCase.isAccountVisible();
    }

    public void setVisibilityAccountBalance(boolean visibilityBalance){
        visibilityAccountUseCase.saveVisibilityAccount(visibilityBalance);
    }

    public boolean hasAccountSaved(){
        return favoriteAccountUseCase.hasSavedAccount();
    }

    /**
     * The account must not be null; only its CBU is stored as the favorite.
     */
    public void saveAccountSelected(Account account){
        favoriteAccountUseCase.saveAccountPreference(account.getCbu());
    }

    /**
     * Returns a list index, never -1. For example, if the saved CBU matches the third account, the
     * result is 2. If a saved CBU matches nothing, if no CA account in pesos exists, or if the
     * list is empty, the result is 0, so callers must check the list size before using it.
     */
    public int getAccount(List<Account> accountList){
        if (this.hasAccountSaved()){
            int indexAccount = 0;
            for (Account account :
                    accountList) {
                // The saved CBU is read again on every pass of the loop rather than once before
                // it.
                String cbuAccount = favoriteAccountUseCase.getSavedAccount();

                // Objects.equals lets either CBU be null without throwing.
                if (Objects.equals(account.getCbu(), cbuAccount)) {
                    return indexAccount;
                }
                indexAccount++;
            }
        }else {
            int indexAccount = 0;

            for (Account account :
                    accountList) {
                // verifica si el tipo de cuenta es CA y si la moneda es peso
                String accountType = account.getTipoCuentaShort(account.getTipoCuenta());
                // Both the short type and the currency id must be non-null here, since
                // equalsIgnoreCase is called on them.
                if (accountType.equalsIgnoreCase("CA") && account.getIdMoneda().equalsIgnoreCase(Account.TipoMoneda.PESOS.toString())){
                    return indexAccount;
                }
                indexAccount++;
            }
        }
        return 0;
    }

    public String getSavedAccount(){
        return favoriteAccountUseCase.getSavedAccount();
    }

    @Override
    protected String getNameTag() {
        return "AccountSectionViewModel";
    }
}
