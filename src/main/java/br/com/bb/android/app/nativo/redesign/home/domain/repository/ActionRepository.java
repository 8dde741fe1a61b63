/*
 * Contract for listing all actions and for saving, reading or clearing the user's favorite subset;
 * where favorites are stored is left to implementations.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.repository;

import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;

import java.util.List;

public interface ActionRepository {
    List<Action> getAllActions();
    List<Action> getFavoriteActions();
    void saveFavoriteActions(List<Action> actionList);
    void removeFavoriteActions();

}
