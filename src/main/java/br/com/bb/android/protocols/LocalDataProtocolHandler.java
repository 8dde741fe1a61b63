/*
 * Runs a local-storage operation named by the BBProtocol passed at construction, then forwards
 * control to that protocol's return action. RETRIEVE reads a register group into JSON under
 * "registros". INSERT stores the parameters as a new record, capped by the protocol's max
 * registers. DELETE removes one record or a whole group. Each branch builds the return action's
 * handler through ProtocolAccessor and calls its handle with the same callback. The handler passes
 * on the incoming parameters, plus the retrieved JSON for RETRIEVE. An operation matching none of
 * the three does nothing and never calls the callback.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.data.LocalData;
import br.com.bb.android.data.LocalDataDAO;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataProtocolHandler<T extends Activity> implements ProtocolHandler<Screen,T> {

    /**
     * Supplies the operation, register group and identifier, max registers, result parameter name
     * and return action; handle reads it on every call.
     */
    private final BBProtocol mProtocol;

    public LocalDataProtocolHandler(BBProtocol protocol) {
        super();
        this.mProtocol = protocol;
    }

    /**
     * Takes the first BBProtocol among its arguments; with none, mProtocol stays null, while handle
     * dereferences mProtocol on its first line.
     */
    public LocalDataProtocolHandler(Object... args) {
        this(findProtocol(args));
    }

    /**
     * Returns the first BBProtocol among the arguments, or null when the array is null or holds
     * none.
     */
    private static BBProtocol findProtocol(Object[] args) {
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof BBProtocol) {
                    return (BBProtocol) arg;
                }
            }
        }
        return null;
    }

    public void handle(Context context, ActionCallback<Screen, T> actionCallback, String actionName, final Map<String, String> parameters,
                       SessionAccounts sessionAccounts) {
        String operation = mProtocol.getOperation();
        mProtocol.getAction();
        String registerIdentifier = mProtocol.getRegisterIdentifier();
        String registerGroup = mProtocol.getRegisterGroup();
        // The DAO is built on the application context, not on the caller's context.
        LocalDataDAO localDataDAO = new LocalDataDAO(context.getApplicationContext());
        Map<String, String> returnParameters = new HashMap<String, String>();
        // HashMap.putAll throws NullPointerException on a null map, so parameters must be
        // non-null.
        returnParameters.putAll(parameters);

        if (LocalData.LocalDataOperations.RETRIEVE.isOperation(operation)) {
            ArrayList<LocalData> recoveredRegisters = localDataDAO.retrieveDataFromRegisterGroup(context, registerGroup);
            JSONObject registers = new JSONObject();
            try {
                JSONArray registersArray = new JSONArray();
                // Each stored record adds one element via toJSon; two records give
                // {"registros":[r1,r2]}.
                for (LocalData data : recoveredRegisters) {
                    registersArray.put(data.toJSon());
                }
                registers.put("registros", registersArray);

            } catch (JSONException e) {
                // On a JSON error the trace is printed, and the result may be missing "registros"
                // while the flow still continues.
                e.printStackTrace();
            }
            // The JSON is passed as a string under the protocol's register parameter name, so the
            // return action reads it like any other parameter.
            returnParameters.put(mProtocol.getRegisterParameterName(), registers.toString());
            try {
                new ProtocolAccessor<Screen, T>(this.mProtocol.getProtocolReturnAction().getAction(), this.mProtocol.getProtocolReturnAction(), context)
                        .getProtocolHandler().handle(context, actionCallback, mProtocol.getProtocolReturnAction().getAction(), returnParameters, sessionAccounts);
            } catch (ProtocolExecutorConfigException e) {
                e.printStackTrace();
            }
        } else if (LocalData.LocalDataOperations.INSERT.isOperation(operation)) {
            try {
                // An empty map stores nothing, but the return action still runs through the
                // finally block.
                if (parameters.size() > 0) {
                    LocalData localData = new LocalData();
                    int maxRegisters = mProtocol.getMaxRegisters();
                    localData.setRegisterGroup(registerGroup);
                    JSONArray registers = new JSONArray();

                    try {
                        // Each entry becomes its own single-key object: {a=1, b=2} is stored as
                        // [{"a":"1"},{"b":"2"}], in map iteration order.
                        for (Map.Entry<String, String> entry : parameters.entrySet())
                            registers.put(new JSONObject().put(entry.getKey(), entry.getValue()));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    localData.setScreenParameter(registers.toString());
                    // maxRegisters is handed to the DAO, which applies it when inserting.
                    localDataDAO.insertData(context, localData, maxRegisters);
                }
            } finally {
                try {
                    new ProtocolAccessor<Screen, T>(this.mProtocol.getProtocolReturnAction().getAction(), this.mProtocol.getProtocolReturnAction(), context)
                            .getProtocolHandler().handle(context, actionCallback, mProtocol.getProtocolReturnAction().getAction(), returnParameters, sessionAccounts);
                } catch (ProtocolExecutorConfigException e) {
                    e.printStackTrace();
                }
            }
        } else if (LocalData.LocalDataOperations.DELETE.isOperation(operation)) {
            // A non-empty identifier deletes a single record; a null or empty one deletes every
            // record in the group.
            if (registerIdentifier != null && !registerIdentifier.isEmpty()) {
                localDataDAO.deleteLocalData(registerIdentifier);
            } else {
                localDataDAO.deleteLocalDataGroup(registerGroup);
            }
            // The DAO is closed before the return action runs.
            localDataDAO.close();
            try {
                new ProtocolAccessor<Screen, T>(this.mProtocol.getProtocolReturnAction().getAction(), this.mProtocol.getProtocolReturnAction(), context)
                        .getProtocolHandler().handle(context, actionCallback, mProtocol.getProtocolReturnAction().getAction(), returnParameters, sessionAccounts);
            } catch (ProtocolExecutorConfigException e) {
                e.printStackTrace();
            }
        }
    }

}
