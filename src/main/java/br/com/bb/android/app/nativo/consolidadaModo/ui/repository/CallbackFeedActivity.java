/*
 * Delivers the asynchronous result of a feed request: an activity list on success, or a short
 * failure message.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.repository;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;

import java.util.List;

public interface CallbackFeedActivity {

    void onSuccess(List<Activity> list);

    void onFailure(String fail);


}
