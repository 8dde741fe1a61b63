/*
 * Handles the exchange-ticket protocol action by reading an operation, branch, account, ticket,
 * date, value and follow-up action, either from the query string of the incoming action or from
 * the parameter map. It then retrieves, stores or deletes an encrypted ticket. Each ticket is
 * encrypted with AES-GCM under a fresh random key. The IV-prefixed ciphertext goes through
 * CambioDAO and the Base64 key goes to the default SharedPreferences, both under the same
 * branch+account string, so retrieval needs the two stores to agree. Each recognised operation
 * ends by resolving another ProtocolHandler through ProtocolAccessor for the follow-up action and
 * handing it a success flag.
 */
package br.com.bb.android.app.cambio;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generic over the activity type so the caller's ActionCallback can be passed unchanged to
 * whichever follow-up handler is resolved.
 */
public class CambioProtocolHandler<T extends Activity> implements
        ProtocolHandler<Screen, T> {

    /**
     * 32 bytes gives a 256-bit AES key, generated anew for every inserted ticket.
     */
    private static final int AES_KEY_LENGTH = 32;

    private static final String AES_INSTANCE = "AES/GCM/NoPadding";

    /**
     * Length of the random IV stored in front of each ticket; retrieval slices exactly this many
     * bytes off the front of the decoded data.
     */
    private static final int GCM_IV_LENGTH = 12;

    /**
     * Tag length in bits, so every ciphertext is 16 bytes longer than its plaintext; encryption
     * and decryption must use the same value.
     */
    private static final int GCM_TAG_LENGTH = 128;

    private static final String UTF_8 = "UTF-8";

    /**
     * An operation matching none of RETRIEVE, INSERT or DELETE falls through every branch, so no
     * follow-up handler runs and the callback is not used.
     */
    @Override
    public void handle(final Context context,
            final ActionCallback<Screen, T> callback,
            final String mAction,
            final Map<String, String> parameters,
            final SessionAccounts logonAccount) {
        String operation;
        String action;
        String account;
        String branch;
        String date;
        String success;
        String value;
        String ticket;
        // indexOf gives 0 when the action starts with '?', which the > 0 test treats like no query
        // string; url keeps the '?', e.g. "tela/x?op=1" yields "?op=1".
        int beginQueryString = mAction.indexOf("?");
        String url = "";
        if (beginQueryString > 0) {
            url = mAction.substring(mAction.indexOf("?"));
        }
        CambioDAO cambioDAO = new CambioDAO(context);

        // Copy of the caller's map so SUCCESS can be added without touching the original; this
        // copy is what the follow-up handlers receive.
        Map<String, String> mParameters = new HashMap<String, String>();
        mParameters.putAll(parameters);

        // Query-string values win whenever the action has one; with neither a query string nor
        // parameters, the empty url is still parsed for every field.
        if ((url != null) && (!url.isEmpty() || parameters.isEmpty())) {
            operation = retrieveOperation(url);
            action = retrieveAction(url);
            success = retrieveSuccess(url);
            branch = retrieveBranchNumber(url);
            account = retrieveAccountNumber(url);
            ticket = retrieveTicketNumber(url);
            date = retrieveDate(url);
            value = retrieveValue(url);
        } else {
            operation = parameters
                            .get(Cambio.QueryStringParameters.OPERATION
                                    .toString());
            action = parameters
                            .get(Cambio.QueryStringParameters.ACTION.toString());
            success = parameters
                            .get(Cambio.QueryStringParameters.SUCCESS
                                    .toString());
            branch = parameters
                            .get(Cambio.QueryStringParameters.BRANCH_NUMBER
                                    .toString());
            account = parameters
                            .get(Cambio.QueryStringParameters.ACCOUNT_NUMBER
                                    .toString());
            ticket = parameters
                            .get(Cambio.QueryStringParameters.TICKET_NUMBER
                                    .toString());
            date = parameters
                            .get(Cambio.QueryStringParameters.DATE.toString());
            value = parameters
                            .get(Cambio.QueryStringParameters.VALUE.toString());
        }
        boolean successOperation = false;

        if (Cambio.CambioOperations.RETRIEVE.isOperation(operation)) {
            try {
                String chaveDecriptacao;
                String ticketDecriptacao = "";

                // The AES key is kept in the preferences under branch + account
                String key = branch + account;
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(context);
                // An absent preference leaves the key as an empty string rather than null.
                if (prefs.contains(key)) {
                    chaveDecriptacao = prefs.getString(key, "");
                } else
                    chaveDecriptacao = "";

                ticketDecriptacao = cambioDAO.retrieveTicket(context, key);
                // Success means the DAO returned a non-empty stored ticket; its string form is
                // reused in the forwarded URL below.
                String successValue = Boolean
                        .toString(!ticketDecriptacao.equalsIgnoreCase(""));
                if (Boolean.valueOf(successValue)) {
                    SecretKeySpec chave = new SecretKeySpec(
                            Base64.decode(chaveDecriptacao, Base64.DEFAULT),
                            "AES");

                    Cipher descriptografia = Cipher.getInstance(AES_INSTANCE);
                    // Stored layout is IV then ciphertext with tag, e.g. a 20-byte plaintext is
                    // stored as 12 + 20 + 16 = 48 bytes, so doFinal reads from offset 12 with
                    // length 36.
                    byte[] dados = Base64.decode(ticketDecriptacao, Base64.DEFAULT);
                    descriptografia.init(Cipher.DECRYPT_MODE, chave,
                            new GCMParameterSpec(GCM_TAG_LENGTH, dados, 0, GCM_IV_LENGTH));

                    // doFinal checks the GCM tag; a wrong key or altered data throws
                    // AEADBadTagException, a BadPaddingException subclass that is rethrown below.
                    ticketDecriptacao = new String(descriptografia.doFinal(dados,
                            GCM_IV_LENGTH, dados.length - GCM_IV_LENGTH));

                    // The decrypted ticket text is appended straight after the action, so the
                    // follow-up handler is chosen by, and receives, the combined URL ending in
                    // success=true; its parameter map is empty because every value travels in the
                    // URL.
                    ProtocolAccessor mProtocolAccessor =
                            new ProtocolAccessor(action
                                    + ticketDecriptacao
                                    + "&"
                                    + Cambio.QueryStringParameters.SUCCESS.toString()
                                    + "="
                                    + successValue, context);
                    ProtocolHandler<Screen, T> lProtocolHandler =
                            mProtocolAccessor.getProtocolHandler();

                    lProtocolHandler.handle(context, callback,
                            action
                                    + ticketDecriptacao
                                    + "&"
                                    + Cambio.QueryStringParameters.SUCCESS.toString()
                                    + "=" + successValue,
                            new HashMap<String, String>(), logonAccount);
                } else {
                    // No stored ticket: the follow-up gets the original action and parameters plus
                    // success=false.
                    mParameters.put(
                            Cambio.QueryStringParameters.SUCCESS.toString(), successValue);
                    ProtocolAccessor mProtocolAccessor =
                            new ProtocolAccessor(action, context);
                    ProtocolHandler<Screen, T> lProtocolHandler =
                            mProtocolAccessor.getProtocolHandler();
                    lProtocolHandler.handle(context, callback, action,
                            mParameters, logonAccount);
                }

            } catch (ProtocolExecutorConfigException e) {
                // Every checked failure is rethrown unchecked, so handle itself declares no
                // exceptions.
                throw new RuntimeException("Protocol not in configuration file.", e);
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (NoSuchPaddingException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                throw new RuntimeException(e);
            } catch (IllegalBlockSizeException e) {
                throw new RuntimeException(e);
            } catch (BadPaddingException e) {
                throw new RuntimeException(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            }
        } else if (Cambio.CambioOperations.INSERT.isOperation(operation)) {
            try {

                Cambio cambio = new Cambio();
                cambio.setTicketNumber(ticket);
                cambio.setClientBranch(branch);
                cambio.setClientAccount(account);
                cambio.setDate(date);
                cambio.setValue(value);
                // Nothing is encrypted or stored unless isComplete passes; otherwise
                // successOperation stays false and only the finally block runs.
                successOperation = cambio.isComplete();
                if (successOperation) {
                    // Fresh key per insert; the preference entry for this branch+account is
                    // replaced with it below.
                    byte[] ticketKey = new byte[AES_KEY_LENGTH];
                    new SecureRandom().nextBytes(ticketKey);

                    Cipher criptografia = Cipher
                            .getInstance(AES_INSTANCE);
                    // Fresh random IV for each encryption, since GCM must not reuse an IV under
                    // one key.
                    byte[] iv = new byte[GCM_IV_LENGTH];
                    new SecureRandom().nextBytes(iv);
                    criptografia.init(Cipher.ENCRYPT_MODE,
                            new SecretKeySpec(ticketKey, "AES"),
                            new GCMParameterSpec(GCM_TAG_LENGTH, iv));

                    byte[] cifrado = criptografia.doFinal(cambio.toString()
                            .getBytes(UTF_8));
                    // The IV is prefixed to the ciphertext so retrieval can recover it from the
                    // stored value alone.
                    byte[] ivCifrado = new byte[iv.length + cifrado.length];
                    System.arraycopy(iv, 0, ivCifrado, 0, iv.length);
                    System.arraycopy(cifrado, 0, ivCifrado, iv.length, cifrado.length);
                    String ticketCriped = new String(
                            Base64.encode(ivCifrado, Base64.DEFAULT));
                    String branchAccount = cambio.getClientBranch()
                            + cambio.getClientAccount();
                    // Any earlier ticket for the same branch+account is deleted first, so the new
                    // ticket replaces it.
                    cambioDAO.deleteTicket(context, branchAccount);

                    successOperation = cambioDAO.insertTicket(context,
                            ticketCriped, branchAccount);

                    // The key is written to preferences only after the DAO insert succeeds.
                    if (successOperation) {
                        String digestedTicketBase64 = new String(
                                Base64.encode(ticketKey, Base64.DEFAULT));
                        SharedPreferences prefs = PreferenceManager
                                .getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = prefs.edit();
                        if (prefs.contains(branchAccount)) {
                            editor.remove(branchAccount);
                        }
                        editor.putString(branchAccount, digestedTicketBase64);
                        // commit writes synchronously, but its boolean result is not checked, so
                        // successOperation reflects only the DAO insert.
                        editor.commit();
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (NoSuchPaddingException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                throw new RuntimeException(e);
            } catch (IllegalBlockSizeException e) {
                throw new RuntimeException(e);
            } catch (BadPaddingException e) {
                throw new RuntimeException(e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            } finally {
                // Runs on every path, including after a cryptographic exception, so the follow-up
                // handler is invoked with the success flag before any RuntimeException from the
                // try block propagates.
                try {
                    mParameters.put(
                            Cambio.QueryStringParameters.SUCCESS.toString(),
                            String.valueOf(successOperation));
                    ProtocolAccessor mProtocolAccessor =
                            new ProtocolAccessor(action, context);
                    ProtocolHandler<Screen, T> lProtocolHandler =
                            mProtocolAccessor.getProtocolHandler();
                    lProtocolHandler.handle(context, callback, action,
                            mParameters, logonAccount);
                } catch (ProtocolExecutorConfigException e) {
                    throw new RuntimeException(e);
                }
            }

        } else if (Cambio.CambioOperations.DELETE.isOperation(operation)) {
            try {

                // Success only when the DAO reports a count above zero; a count of 0 forwards
                // success=false.
                int ticketsExcluidos = cambioDAO.deleteTicket(context, branch
                        + account);
                if (ticketsExcluidos > 0) {
                    successOperation = true;
                }

                mParameters.put(Cambio.QueryStringParameters.SUCCESS.toString(),
                        String.valueOf(successOperation));
                ProtocolAccessor mProtocolAccessor =
                        new ProtocolAccessor(action, context);
                ProtocolHandler<Screen, T> lProtocolHandler =
                        mProtocolAccessor.getProtocolHandler();
                lProtocolHandler.handle(context, callback, action, mParameters,
                        logonAccount);
            } catch (ProtocolExecutorConfigException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each retrieve helper looks up one named parameter in the '?'-prefixed query string through
     * Cambio.QueryStringParameters; only retrieveAction transforms the result.
     */
    private String retrieveValue(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.VALUE);
    }

    private String retrieveDate(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.DATE);
    }

    private String retrieveTicketNumber(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.TICKET_NUMBER);
    }

    private String retrieveAccountNumber(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.ACCOUNT_NUMBER);
    }

    private String retrieveBranchNumber(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.BRANCH_NUMBER);
    }

    private String retrieveSuccess(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.SUCCESS);
    }

    /**
     * The nested action arrives URL-encoded; after decoding, '?' is appended so the decrypted
     * ticket can be concatenated to it directly in the RETRIEVE branch.
     */
    private String retrieveAction(final String url) {
        return URLDecoder.decode(Cambio.QueryStringParameters
                .retrieveParamValueFromQueryString(url,
                        Cambio.QueryStringParameters.ACTION))
                + "?";
    }

    private String retrieveOperation(final String url) {
        return Cambio.QueryStringParameters.retrieveParamValueFromQueryString(url,
                Cambio.QueryStringParameters.OPERATION);
    }

}
