/*
 * Keeps the home screen's ordered action list as Gson JSON under one key in a private
 * SharedPreferences file. getFavoriteActions returns the first eight entries and, on first use,
 * seeds storage with the nineteen built-in defaults. getAllActions reads the same key but never
 * writes, so before any seeding or save it returns a fresh copy of the defaults.
 * saveFavoriteActions overwrites the stored list, and removeFavoriteActions deletes it, so the
 * next read falls back to the defaults.
 */
package br.com.bb.android.app.nativo.redesign.home.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.ActionRepository;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActionRepositoryImpl implements ActionRepository {

    /**
     * Built-in actions in display order: each position constant (0 to 18) equals the entry's
     * index. The first eight, ending with VER_MAS and its null screen path, form the default
     * favourites slice.
     */
    private static final List<Action> DEFAULT_ALL_ACTIONS =
            Collections.unmodifiableList(Arrays.asList(
                    new Action(Action.PAGAR_CON_QR, "Pagar\ncon QR", true, "tela/ModoPagoQR/entrada"),
                    new Action(Action.INGRESAR_DINERO, "Ingresar\nDinero", false, "tela/TransferenciaPull/cuentas"),
                    new Action(Action.TRANSFERIR_O_ENVIAR, "Transferir\no Enviar", false, "tela/CuentaTransferencia/transferirConAccesoDesdeMenu"),
                    new Action(Action.PAGO_DE_SERVICIOS, "Pago de\nServicios", false, "tela/PagoServicios/entrada"),
                    new Action(Action.BILLETERA_DIGITAL, "MODO", true, "tela/ModoMenu/entrada"),
                    new Action(Action.PRESTAMOS, "Préstamos", false, "tela/Prestamos/entrada"),
                    new Action(Action.INVERSIONES, "Inversiones", false, "tela/Inversiones/entrada"),
                    new Action(Action.VER_MAS, "Mostrar\nmás..", false, null),
                    new Action(Action.ENVIO_DE_DINERO, "Envío de\ndinero", true, "tela/ModoEnvioSeleccionCuenta/entrada"),
                    new Action(Action.PEDIR_DINERO, "Pedir\ndinero", true, "tela/ModoP2PPedidoSeleccionCuenta/entrada"),
                    new Action(Action.EXTRAER_SIN_TARJETA, "Extraer\nsin tarjeta", false, "tela/ExtraccionesSinTarjeta/entrada"),
                    new Action(Action.RECARGA_SUBE, "Recarga\nSUBE", false, "tela/RecargaSube/entrada"),
                    new Action(Action.RECARGA_CELULAR, "Recarga\nCelular", false, "tela/PagoRecarga/entrada"),
                    new Action(Action.SUSCRIBIR_FONDOS, "Suscribir\nfondos", false, "tela/OperacionFondoComunInversion/suscripcionEntrada"),
                    new Action(Action.COMPRA_VENTA_DOLARES, "Compra venta\nde dólares", false, "tela/Inversiones/comprarVenderDivisas"),
                    new Action(Action.PAGAR_TARJETA, "Pagar\ntarjeta", false, "tela/Tarjeta/entrada"),
                    new Action(Action.CLUB_PATAGONIA, "Club\nPatagonia", false, "tela/Puntos/nuevaEntrada"),
                    new Action(Action.SEGUROS, "Seguros", false, "tela/Seguro/entrada"),
                    new Action(Action.PLAZO_FIJO, "Plazo fijo", false,"tela/PlazoFijo/altaTipo")
            ));

    private static final String PREFS_HOME = "home_prefs";
    private static final String KEY_FAVORITE_ACTIONS = "favoriteActions";

    /**
     * Shared by every method; all reads and writes go through the single KEY_FAVORITE_ACTIONS
     * entry.
     */
    SharedPreferences prefs;

    public ActionRepositoryImpl(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_HOME, Context.MODE_PRIVATE);
    }


    @Override
    public List<Action> getFavoriteActions() {
        List<Action> favoritesList;

        // Any stored list, including one saved by saveFavoriteActions, wins over the defaults.
        if (prefs.contains(KEY_FAVORITE_ACTIONS)) {
            String favoriteActionsJson = prefs.getString(KEY_FAVORITE_ACTIONS, null);
            favoritesList = new Gson().fromJson(favoriteActionsJson, new TypeToken<List<Action>>() {
            }.getType());

            // Returns a view of the first eight parsed entries. A stored list with fewer than
            // eight entries makes subList throw IndexOutOfBoundsException.
            return favoritesList.subList(0,8);
        } else {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following getAllActions already sees the seeded JSON.
            prefs.edit().putString(KEY_FAVORITE_ACTIONS, new Gson().toJson(DEFAULT_ALL_ACTIONS)).apply();
            favoritesList = DEFAULT_ALL_ACTIONS;
            // subList of the unmodifiable defaults is itself unmodifiable, unlike the parsed list
            // returned in the other branch.
            return favoritesList.subList(0,8);
        }
    }


    @Override
    public List<Action> getAllActions() {
        if (prefs.contains(KEY_FAVORITE_ACTIONS)) {
            String jsonResponse = prefs.getString(KEY_FAVORITE_ACTIONS, null);
            return new Gson().fromJson(jsonResponse, new TypeToken<List<Action>>() {
            }.getType());
        } else {
            // A modifiable copy of the defaults, as the stored list is, so callers may edit it.
            return new ArrayList<>(DEFAULT_ALL_ACTIONS);
        }
    }


    @Override
    public void saveFavoriteActions(List<Action> favoriteActions) {
        // The whole list is stored, not just eight items, because getAllActions reads the same key
        // and getFavoriteActions takes its first eight.
        prefs.edit().putString(KEY_FAVORITE_ACTIONS, new Gson().toJson(favoriteActions)).apply();
    }


    @Override
    public void removeFavoriteActions() {
        // After removal both getters behave as on first run.
        prefs.edit().remove(KEY_FAVORITE_ACTIONS).apply();
    }

}
