package br.com.bb.android.app.nativo.redesign.home.data.repository;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;

/**
 * The favourite actions on a fresh install: the full list can be edited the way the actions sheet
 * does (it drops "Mostrar más" at index 7), and an edited order is kept for the next read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the repository needs no more than a context
public class ActionRepositoryImplTest {

    @Test
    public void freshInstallListIsEditableAndEditedOrderIsKept() {
        ActionRepositoryImpl repository = new ActionRepositoryImpl(RuntimeEnvironment.getApplication());

        List<Action> all = repository.getAllActions();
        Action showMore = all.remove(7);
        assertEquals(Action.VER_MAS, showMore.getPosition());

        List<Action> edited = repository.getAllActions();
        Action last = edited.remove(edited.size() - 1);
        edited.add(0, last);
        repository.saveFavoriteActions(edited);

        List<Action> favourites = new ActionRepositoryImpl(RuntimeEnvironment.getApplication()).getFavoriteActions();
        assertEquals(8, favourites.size());
        assertEquals(last.getTitle(), favourites.get(0).getTitle());
    }
}
