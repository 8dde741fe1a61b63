/*
 * Fetches the activity feed from the server on worker threads and caches activities in a private
 * SharedPreferences file. Each cached activity is one JSON string under a numeric key counting up
 * from 0, and LAST_POSITION holds the highest key used. getInstance builds the shared instance
 * once and wipes the file when its stored version is below the code's version.
 * getInstanceAndUpgradeDNI drops the instance and wipes the file when the user id changes, so the
 * next getInstance rebuilds both. Requests go through ServiceConnectorFeedActividad, optionally
 * filtered to PAYMENT entries, and results reach callers through CallbackFeedActivity on the
 * worker thread.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.LastActivity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.serviceConnectors.ServiceConnectorFeedActividad;
import br.com.bb.android.app.nativo.consolidadaModo.ui.services.RetrofitInterface;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedActivityDataSource {

    private static final String LIST_ACTIVITY_PREFERENCE = "LSIT_PREFERENCE";
    private static final String LAST_POSITION = "Last_position";
    private static final String USER_ID = "user_id";
    /**
     * Shared instance, created lazily by getInstance and set to null by getInstanceAndUpgradeDNI.
     */
    private static FeedActivityDataSource instance;
    /**
     * Backing preferences file, assigned in setSharedPreference during getInstance; every instance
     * method reads it.
     */
    private SharedPreferences sp;
    private static final boolean CACHEAR_FEED = false;
    /**
     * Cache schema version; a stored version lower than this makes setSharedPreference wipe cached
     * entries while keeping the user id.
     */
    private int sharedPreferencesVersion = 9;
    private static final String PREFERENCES_VERSION = "PREFERENCES_VERSION";
    /**
     * Maximum number of activities asked for by getActivities, sent as the limit parameter.
     */
    String limit = "200";
    /**
     * When true, removeCashback keeps only PAYMENT activities; when false the server list passes
     * through unchanged.
     */
    boolean filter = false;
    private FeedActivityDataSource() {
    }

    /**
     * Creates the instance and loads the preferences only on the first call, but initialises
     * RetrofitSingleton with the context on every call.
     */
    public static FeedActivityDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new FeedActivityDataSource();
            instance.setSharedPreference(context);
        }
        RetrofitSingleton.getInstance(context);
        return instance;
    }
    /*
     * metodo que retorna falso si el dni no cambió y true si cambió, además actualiza el
     * dni guardado en el storage
     * */
    public static boolean getInstanceAndUpgradeDNI(Context context, String dni) {
        // Dropping the instance forces the next getInstance to reopen and version-check the file.
        if (instance != null)
            instance = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(LIST_ACTIVITY_PREFERENCE, Context.MODE_PRIVATE);
        // The comparison ignores case, so ids that differ only in letter case count as unchanged
        // and keep the cache.
        if (!sharedPreferences.getString(USER_ID, "").equalsIgnoreCase(dni)) {
            // Clearing also removes LAST_POSITION and the version key, so the next
            // setSharedPreference reads -1, clears once more and rewrites the version while
            // keeping the new id.
            sharedPreferences.edit().clear().commit();
            sharedPreferences.edit().putString(USER_ID, dni).commit();
            return true;
        } else
            return false;
    }

    private void setSharedPreference(Context context) {
        sp = context.getSharedPreferences(LIST_ACTIVITY_PREFERENCE, Context.MODE_PRIVATE);
        // A new file reads as -1 and a file written under version 8 reads as 8; both are below 9
        // and get wiped.
        if (sharedPreferencesVersion > sp.getInt(PREFERENCES_VERSION, -1)) {
            // The user id is saved before clearing and written back with the new version, so a
            // version bump is not seen as a user change by getInstanceAndUpgradeDNI.
            String storedUserId = sp.getString(USER_ID, null);
            sp.edit().clear().commit();
            sp = context.getSharedPreferences(LIST_ACTIVITY_PREFERENCE, Context.MODE_PRIVATE);
            sp.edit().putInt(PREFERENCES_VERSION, sharedPreferencesVersion).putString(USER_ID, storedUserId).commit();
        }
    }

    /**
     * Downloads up to limit activities, appends those newer than the cached tail to the cache,
     * then hands the whole downloaded list to the caller on the worker thread.
     */
    public void getAllActivity(final CallbackFeedActivity callback, final Context context) {
        int storedLastPosition = sp.getInt(LAST_POSITION, -1);
        getActivities(limit, new CallbackFeedActivity() {
            @Override
            public void onSuccess(List<Activity> list) {
                // A NullPointerException from saveList or from the caller's own onSuccess is
                // reported as onFailure with "npe", so a caller can receive onSuccess followed by
                // onFailure.
                try {
                    saveList(list);
                    callback.onSuccess(list);
                } catch (NullPointerException exception) {
                    callback.onFailure("npe");
                }
            }

            @Override
            public void onFailure(String fail) {
                callback.onFailure(fail);
            }
        }, context);
    }

    /**
     * Sends a getAllPaymentsz request with limit 100 through RetrofitSingleton; both outcomes only
     * write a debug log.
     */
    public void getpruebaActivities() {
        RetrofitInterface retrofitService = RetrofitSingleton.getInstance().create(RetrofitInterface.class);

        Call<JsonObject> call = retrofitService.getAllPaymentsz("100");

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("zzz", "aaa");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("zzz", "aaa");
            }
        });
    }

    /**
     * Makes the same request as getAllActivity but leaves the cache untouched and passes the list
     * straight to the caller.
     */
    public void getLastActivities(final CallbackFeedActivity callback, final Context context) {
        int storedLastPosition = sp.getInt(LAST_POSITION, -1);
        getActivities(limit, new CallbackFeedActivity() {
            @Override
            public void onSuccess(List<Activity> list) {
                try {
                    callback.onSuccess(list);
                } catch (NullPointerException exception) {
                    callback.onFailure("npe");
                }
            }

            @Override
            public void onFailure(String fail) {
                callback.onFailure(fail);
            }
        }, context);
    }

    /**
     * Uses the date of the first item in lastSavedList as the lower bound for getListFromToToday;
     * with an empty list get(0) throws, and the catch returns without calling back.
     */
    private void upgradeListActivity(final CallbackFeedActivity callback, final List<Activity> lastSavedList, final Context context) {
        try {
            DateFormat df = new DateFormat();
            getListFromToToday(df.format("yyyy-MM-dd", lastSavedList.get(0).getDateDate()).toString(), callback, lastSavedList, context);
        } catch (Exception e) {
        }
    }
/*
     *  metodo utilizado para obtener la lista de actividades desde una fecha hasta mañana,
     *  guardando las nuevas en sharedPreferences y agregándolas al inicio de la lista recibida
     *
     *  @params dateFrom fecha desde, formato "yyyy-MM-dd"
     *  @params callback la respuesta asincronica del servidor, en onSuccess trae la lista de actividades
     * */

    public void getListFromToToday(String dateFrom, final CallbackFeedActivity callback, final List<Activity> list, final Context context) {
        // Runs only when the cache holds entries; with LAST_POSITION at -1 the method returns
        // without any callback.
        if (sp.getInt(LAST_POSITION, -1) != -1) {
            DateFormat dateFormat = new DateFormat();
            Calendar now = Calendar.getInstance();
            // The upper bound is tomorrow's date in yyyy-MM-dd form.
            now.add(Calendar.DAY_OF_YEAR, 1);
            String dateTo = dateFormat.format("yyyy-MM-dd", now.getTime()).toString();
            getListFromToTodaySetted(dateFrom, dateTo, new CallbackFeedActivity() {
                @Override
                public void onSuccess(List<Activity> newList) {
                    try {
                        // New activities are cached before the merge; saveList itself skips those
                        // that are not newer than the cached tail.
                        saveList(newList);
                        if (list.isEmpty()) {
                            callback.onSuccess(newList);
                        } else {
                            // Each entry is compared with the old head, not with the entries
                            // already inserted.
                            Activity latest = list.get(0);
                            // Walking from the end inserts at index 0 and keeps newList's order:
                            // for newList [n0, n1, n2] where only n0 and n1 are newer than latest,
                            // n1 goes in first and n0 second, so list becomes [n0, n1, old...].
                            // The caller's list is changed in place and returned.
                            for (int j = newList.size() - 1; j >= 0; j--)
                                if ((latest == null) || latest.getDateDate().before(newList.get(j).getDateDate()))
                                    list.add(0, newList.get(j));
                            callback.onSuccess(list);
                        }
                    } catch (NullPointerException exception) {
                        callback.onFailure("npe");
                    }
                }

                @Override
                public void onFailure(String fail) {
                    callback.onFailure(fail);
                }
            }, context);
        }
    }

    /**
     * Appends every activity in newList dated after the entry stored at LAST_POSITION, or all of
     * them when the cache is empty, under the keys that follow LAST_POSITION.
     */
    private void saveList(List<Activity> newList) {
        Activity lastListItem = null;
        int storedLastPosition = sp.getInt(LAST_POSITION, -1);
        if (storedLastPosition != -1) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            lastListItem = gson.fromJson(sp.getString(String.valueOf(storedLastPosition), ""), Activity.class);
        }
        // Iterating from the end gives newList's last element the lowest new key. With
        // LAST_POSITION 4 and two newer items [x, y], y goes to key 5, x goes to key 6, and
        // LAST_POSITION becomes 6.
        for (int j = newList.size() - 1; j >= 0; j--)
            if ((lastListItem == null) || lastListItem.getDateDate().before(newList.get(j).getDateDate()))
                sp.edit().putString(String.valueOf(++storedLastPosition), newList.get(j).toJSON()).commit();
        // LAST_POSITION is rewritten even when nothing was added; with an empty cache and an empty
        // newList it stays -1.
        sp.edit().putInt(LAST_POSITION, storedLastPosition).commit();
    }

    /**
     * Rebuilds the cache by reading keys 0 to LAST_POSITION and inserting each at index 0, so the
     * highest key comes first. After the saveList example this gives x (key 6), then y (key 5),
     * and so on down to key 0, restoring the order the server sent.
     */
    private List<Activity> getSavedList() {
        List<Activity> list = new ArrayList<>();
        int storedLastPosition = sp.getInt(LAST_POSITION, -1);
        if (storedLastPosition != -1) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            for (int j = 0; j <= storedLastPosition; j++) {
                list.add(0, gson.fromJson(sp.getString(String.valueOf(j), ""), Activity.class));
            }
        }
        return list;
    }
    /*
     *  metodo utilizado para servir la peticion de get lista de pagos
     *
     *  @params limit valor limite retornado de la lista de pagos
     *  @params callback la respuesta asincronica del servidor, en onSuccess trae la lista de actividades
     * */

    private void getActivities(String limit, final CallbackFeedActivity callback, final Context context) {
        // Runs the blocking request on a new thread, so both callbacks fire on that thread and not
        // on the caller's. Any exception, including one from a null response, gives the same
        // failure message as an unsuccessful response.
        new Thread(() -> {
            try {
                LastActivity response = ServiceConnectorFeedActividad.getAllPaymentsWithLimit(context, limit);
                if (response.getResponse().getSuccess()) {
                    callback.onSuccess(removeCashback(response.getResponse().getPayload().getActivities()));
                } else {
                    callback.onFailure("error al obtener la lista");
                }
            } catch (Exception e) {
                callback.onFailure("error al obtener la lista");
            }
        }).start();
    }
    /*
     *  metodo utilizado para servir la peticion de get lista de pagos entre dos fechas
     *
     *  @params dateFrom fecha desde, formato "yyyy-MM-dd"
     *  @params dateTo fecha hasta, formato "yyyy-MM-dd"
     *  @params callback la respuesta asincronica del servidor, en onSuccess trae la lista de actividades
     * */

    private void getListFromToTodaySetted(String dateFrom, String dateTo, final CallbackFeedActivity callback, final Context context) {
        // Uses the same threading and error handling as getActivities, but bounds the request by
        // dateFrom and dateTo instead of by a count.
        new Thread(() -> {
            try {
                LastActivity response = ServiceConnectorFeedActividad.ServiceConnectorGetPaymentsFromTo(context, dateFrom, dateTo);
                if (response.getResponse().getSuccess()) {
                    callback.onSuccess(removeCashback(response.getResponse().getPayload().getActivities()));
                } else {
                    callback.onFailure("error al obtener la lista");
                }
            } catch (Exception e) {
                callback.onFailure("error al obtener la lista");
            }
        }).start();
    }

    /**
     * Returns the same list object when filter is false. Otherwise it builds a new list of the
     * entries whose type equals PAYMENT, ignoring case; for example, types [PAYMENT, X, payment]
     * give two entries.
     */
    private List<Activity> removeCashback(List<Activity> lastactivity) {
        if (!filter)
            return lastactivity;
        else {
            List<Activity> resultList = new ArrayList<>();
            for (Activity activity : lastactivity) {
                if (activity.getType().equalsIgnoreCase("PAYMENT")) {
                    resultList.add(activity);
                }
            }
            return resultList;
        }

    }
}
