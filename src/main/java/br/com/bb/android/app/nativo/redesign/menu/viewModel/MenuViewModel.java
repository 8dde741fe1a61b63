/*
 * Loads the main menu and turns it into a flat list of display items published through LiveData.
 * loadMenu asks a repository for the menu and hands the response to evaluateResponseMenu, which
 * converts a non-null menu with createItemsFromMenu and posts the result, and observers read it
 * from _ListItems. A list built here starts with a header, then has one entry per section, then a
 * footer. Log-out goes to a use case built from the same login repository, and the nested Factory
 * supplies that repository when the view model is created.
 */
package br.com.bb.android.app.nativo.redesign.menu.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.domain.repository.LoginRepository;
import br.com.bb.android.app.nativo.redesign.login.domain.usecase.LogOutUseCase;
import br.com.bb.android.app.nativo.redesign.menu.data.repository.MenuRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenu;
import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenuOption;
import br.com.bb.android.app.nativo.redesign.menu.domain.model.MainMenuSection;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.FooterMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.HeaderMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MainMenuItem;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MenuElement;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.OptionSectionItemMenu;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.SectionItemMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuViewModel extends BaseViewModel {

    /**
     * Written only by this class; outside code observes it through _ListItems, a read-only view of
     * the same object.
     */
    private final MutableLiveData<List<MainMenuItem<MenuElement>>> listItems = new MutableLiveData<>();
    public final LiveData<List<MainMenuItem<MenuElement>>> _ListItems = this.listItems;

    private final LoginRepository loginRepository;
    private final LogOutUseCase logOutUseCase;

    public MenuViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
        // Built here so that log-out uses the same repository instance this view model was given.
        this.logOutUseCase = new LogOutUseCase(this.loginRepository);
    }

    public void loadMenu(Context context) {
        // A new repository is created on every call, and the menu arrives later through the method
        // reference, not as a return value.
        MenuRepositoryImpl menuRepository = new MenuRepositoryImpl();
        menuRepository.getMenu(context, this::evaluateResponseMenu);
    }

    public void executeLogOut(HomeActivity homeActivity) {
        this.logOutUseCase.execute(homeActivity);
    }

    private void evaluateResponseMenu(final MainMenu menu) {
        Log.i(getNameTag(), "evaluateResponseMenu:" + menu);
        if (menu != null) {
            Log.i(getNameTag(), "The response menu is not null");
            // postValue may be called off the main thread; if several posts land before the main
            // thread runs, observers see only the last one.
            listItems.postValue(createItemsFromMenu(menu));
        } else {
            // A null response leaves the previous list in place, so observers get no update.
            Log.i(getNameTag(), "The response menu is null");
        }
    }

    /**
     * Example: a menu with two sections yields four items in this order: header, first section,
     * second section, footer.
     */
    private List<MainMenuItem<MenuElement>> createItemsFromMenu(MainMenu mainMenu) {
        final List<MainMenuItem<MenuElement>> listSectionsMenuItem = new ArrayList<>();
        final MainMenuItem<MenuElement> headerMenuItem = new MainMenuItem<>();
        final MainMenuItem<MenuElement> footerMenuItem = new MainMenuItem<>();

        headerMenuItem.setValue(new HeaderMenu(mainMenu.getUsername()));
        listSectionsMenuItem.add(headerMenuItem);

        for (MainMenuSection mainMenuSectionToConvert : mainMenu.getSections()) {

            final SectionItemMenu sectionItemMenu = new SectionItemMenu();
            sectionItemMenu.setTitle(mainMenuSectionToConvert.getText());

            final List<OptionSectionItemMenu> listOptionsConverted = new ArrayList<>();

            for (MainMenuOption mainMenuOption : mainMenuSectionToConvert.getOptions()) {
                // Options with empty text are dropped; a section whose options all have empty text
                // still appears, with an empty option list.
                if (!mainMenuOption.getText().isEmpty()) {
                    final OptionSectionItemMenu optionConverted = new OptionSectionItemMenu(mainMenuOption.getText(), mainMenuOption.getProtocol());
                    listOptionsConverted.add(optionConverted);
                }
            }

            sectionItemMenu.setOptionSectionItemMenuList(listOptionsConverted);

            final MainMenuItem<MenuElement> sectionMenuItem = new MainMenuItem<>();
            sectionMenuItem.setValue(sectionItemMenu);

            listSectionsMenuItem.add(sectionMenuItem);
        }

        // The footer item is created up front but added only after every section, so it is the
        // last item.
        footerMenuItem.setValue(new FooterMenu(mainMenu.getLastSignIn()));
        listSectionsMenuItem.add(footerMenuItem);

        return listSectionsMenuItem;

    }

    @NonNull
    @Override
    protected String getNameTag() {
        return "MenuViewModel";
    }

    /**
     * Builds a MenuViewModel whatever class is requested; the cast to T is unchecked.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final LoginRepository loginRepository;

        public Factory(LoginRepository loginRepository) {
            this.loginRepository = loginRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MenuViewModel(loginRepository);
        }
    }

}
