/*
 * Stores, reads back and deletes one encrypted withdrawal ticket per client account, then hands
 * control to a follow-up action along with a success flag. handle takes its parameters from the
 * query string after "?" in tela, or else from mapaParams, and chooses a branch by the operation
 * value. Insert encrypts the ticket text under a fresh random AES-GCM key, stores the Base64 IV
 * plus ciphertext through SaqueMovelDAO, and stores the Base64 key in the default
 * SharedPreferences under the same branch-plus-account key. Retrieve reverses that pairing, and it
 * only works if both stores were written together. An operation that matches none of the three
 * branches does nothing.
 */
package br.com.bb.android.app.saquemovel;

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

public class SaqueMovelProtocolHandler<T extends Activity> implements ProtocolHandler<Screen, T> {

	/**
	 * AES in GCM mode. GCM needs no padding and authenticates the ciphertext as well as encrypting
	 * it.
	 */
	private static final String AES_INSTANCE = "AES/GCM/NoPadding";

	/**
	 * Length of the GCM nonce in bytes. Insert puts the nonce at the front of each stored ticket,
	 * and retrieve reads it back from those first 12 bytes.
	 */
	private static final int GCM_IV_LENGTH = 12;

	/**
	 * Length of the GCM authentication tag, in bits as GCMParameterSpec expects, so 16 bytes.
	 * doFinal appends the tag to the ciphertext.
	 */
	private static final int GCM_TAG_LENGTH = 128;

	private static final String SHA256 = "SHA256";

	/**
	 * Charset used to turn the ticket text into bytes before it is encrypted.
	 */
	private static final String UTF_8 = "UTF-8";

	private static final String FORMATO_DATA_SAQUE_MOVEL = "yyyy/MM/dd_hh:mm:ss";

	@Override
    public void handle(final Context activity, final ActionCallback<Screen, T> callback,
                       final String tela, final Map<String, String> mapaParams, final SessionAccounts contaCliente) {
        boolean success = false;
        String operation = "";
        String action = "";
        String branchNumber = "";
        String accountNumber = "";
        String ticketNumber = "";
        String date = "";
        String value = "";
        String queryString = "";

        // The test is "> 0", so a "?" at index 0 does not count as a query string. The substring
        // keeps the "?" itself, for example "x?a=1" gives "?a=1".
        if(tela.indexOf("?") > 0){
            queryString = tela.substring(tela.indexOf("?"));
        }

        final SaqueMovelDAO saqueMovelDAO = new SaqueMovelDAO(activity);
        // Copy of the caller's map, so that adding the success flag below leaves mapaParams
        // unchanged.
        final Map<String, String> novosParams = new HashMap<String, String>();
        novosParams.putAll(mapaParams);

        // queryString is never null at this point. The query string is used when it is present,
        // and also when mapaParams is empty, in which case every value is looked up in "".
        // Otherwise the map is read, and any missing key gives null.
        if(queryString != null && (queryString.isEmpty() == false || mapaParams.isEmpty())) {
            operation = retrieveOperation(queryString);
            action = retrieveAction(queryString);
            retrieveSuccess(queryString);
            branchNumber = retrieveBranchNumber(queryString);
            accountNumber = retrieveAccountNumber(queryString);
            ticketNumber = retrieveTicketNumber(queryString);
            date = retrieveDate(queryString);
            value = retrieveValue(queryString);
        } else {
            operation = mapaParams.get(SaqueMovel.QueryStringParameters.OPERATION.toString());
            action = mapaParams.get(SaqueMovel.QueryStringParameters.ACTION.toString());
            String sSuccess = mapaParams.get(SaqueMovel.QueryStringParameters.SUCCESS.toString());
            branchNumber = mapaParams.get(SaqueMovel.QueryStringParameters.BRANCH_NUMBER.toString());
            accountNumber = mapaParams.get(SaqueMovel.QueryStringParameters.ACCOUNT_NUMBER.toString());
            ticketNumber = mapaParams.get(SaqueMovel.QueryStringParameters.TICKET_NUMBER.toString());
            date = mapaParams.get(SaqueMovel.QueryStringParameters.DATE.toString());
            value = mapaParams.get(SaqueMovel.QueryStringParameters.VALUE.toString());
        }

        if(SaqueMovel.MobileDrawOperations.RETRIEVE.isOperation(operation)){
            try {
                // The account key is the branch string followed by the account string, for example
                // "1234" + "56789" gives "123456789". Insert and delete build it the same way, so
                // all three branches address the same ticket and key.
                String clientBankAccount = branchNumber + accountNumber;

                String hashEncode = "";
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

                // If no key has been saved for this account, hashEncode stays "".
                if (preferences.contains(clientBankAccount)) {
                    hashEncode = preferences.getString(clientBankAccount, "");
                }

                String ticketEncrypted = saqueMovelDAO.retrieveTicket(activity, clientBankAccount);
                // The success flag is "true" exactly when the DAO returned a non-empty ticket. The
                // same string is both forwarded and used to pick the branch below.
                String successValue = Boolean.toString(!ticketEncrypted.equalsIgnoreCase(""));
                Boolean ticketStored = Boolean.valueOf(successValue);

                if (ticketStored) {
                    // Decodes the key saved by the insert branch, which holds 32 raw bytes for
                    // AES-256.
                    byte[] ticketEn = Base64.decode(hashEncode, Base64.DEFAULT);

                    SecretKeySpec keySpec = new SecretKeySpec(ticketEn, "AES");
                    Cipher cipher = Cipher.getInstance(AES_INSTANCE);
                    byte[] dataEnc = Base64.decode(ticketEncrypted, Base64.DEFAULT);
                    // The IV is taken from the first GCM_IV_LENGTH bytes of the decoded blob,
                    // which matches the layout written by insert.
                    cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(GCM_TAG_LENGTH, dataEnc, 0, GCM_IV_LENGTH));


                    // Decrypts everything after the IV. doFinal checks the GCM tag, and a wrong
                    // key or altered data throws a BadPaddingException subtype, which is rethrown
                    // below as a RuntimeException.
                    String stringDecrypted = new String(cipher.doFinal(dataEnc, GCM_IV_LENGTH, dataEnc.length - GCM_IV_LENGTH));

                    // The decrypted text is appended to action, which ends in "?" when it came
                    // from the query string, and then the SUCCESS parameter is added. The handler
                    // for that combined string is resolved and given an empty map, so all the data
                    // travels in the string.
                    new ProtocolAccessor(action + stringDecrypted + "&" + SaqueMovel.QueryStringParameters.SUCCESS.toString() + "=" + successValue, activity)
                    .getProtocolHandler().handle(
                                    activity,
                                    callback,
                                    action + stringDecrypted + "&" + SaqueMovel.QueryStringParameters.SUCCESS.toString() + "=" + successValue,
                                    new HashMap<String, String>(),
                                    contaCliente
                    );
                } else {
                    // When no ticket is stored, the action is forwarded unchanged with SUCCESS set
                    // to "false" in the copied parameters.
                    novosParams.put(SaqueMovel.QueryStringParameters.SUCCESS.toString(), successValue);
                    new ProtocolAccessor(action, activity).getProtocolHandler().handle(
                                    activity,
                                    callback,
                                    action,
                                    novosParams,
                                    contaCliente
                    );
                }
            } catch (ProtocolExecutorConfigException ex) {
                // Every checked exception, from protocol lookup or from the crypto calls, is
                // wrapped as unchecked.
                throw new RuntimeException("Protocol not in configuration file.", ex);
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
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
            }
        } else if(SaqueMovel.MobileDrawOperations.INSERT.isOperation(operation)){
            try {

                SaqueMovel saqueMovel = new SaqueMovel();
                saqueMovel.setTicketNumber(ticketNumber);
                saqueMovel.setClientBranch(branchNumber);
                saqueMovel.setClientAccount(accountNumber);
                saqueMovel.setDate(date);
                saqueMovel.setValue(value);

                // Encryption and storage happen only when the record reports itself complete.
                // Otherwise success stays false and only the finally block runs.
                success = saqueMovel.isComplete();

                if (success) {
                    // A new 256-bit key is made on each insert, so every stored ticket has its own
                    // key.
                    byte[] keyBytes = new byte[32];
                    new SecureRandom().nextBytes(keyBytes);

                    Cipher cipher = Cipher.getInstance(AES_INSTANCE);
                    SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

                    // A fresh random IV is made per encryption. GCM must never reuse an IV with
                    // the same key.
                    byte[] iv = new byte[GCM_IV_LENGTH];
                    new SecureRandom().nextBytes(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH, iv));

                    byte[] dataEncrypted = cipher.doFinal(saqueMovel.toString().getBytes(UTF_8));

                    // Layout is [12-byte IV | ciphertext | 16-byte tag]. For example, 40 bytes of
                    // text give 12 + 40 + 16 = 68 bytes before Base64 encoding.
                    byte[] ivAndData = new byte[iv.length + dataEncrypted.length];
                    System.arraycopy(iv, 0, ivAndData, 0, iv.length);
                    System.arraycopy(dataEncrypted, 0, ivAndData, iv.length, dataEncrypted.length);

                    String ticket = new String(Base64.encode(ivAndData, Base64.DEFAULT));

                    String clientBankAccount = saqueMovel.getClientBranch() + saqueMovel.getClientAccount();

                    // Deleting first keeps at most one ticket per account key before the new one
                    // is inserted.
                    saqueMovelDAO.deleteTicket(activity, clientBankAccount);
                    success = saqueMovelDAO.insertTicket(activity, ticket, clientBankAccount);

                    // The key is saved only when the database insert succeeded, so retrieve finds
                    // a key to match every stored ticket written here.
                    if(success) {
                        String hashEncode = new String(Base64.encode(keyBytes, Base64.DEFAULT));
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        SharedPreferences.Editor editor = preferences.edit();

                        if (preferences.contains(clientBankAccount)) {
                            editor.remove(clientBankAccount);
                        }

                        editor.putString(clientBankAccount, hashEncode);
                        // commit writes synchronously, so the key is in place before the forward
                        // in the finally block runs.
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
            } catch (InvalidAlgorithmParameterException e) {
                throw new RuntimeException(e);
            } catch (UnsupportedEncodingException e){
                throw new RuntimeException(e);
            } finally {
                // The forward runs whether or not the insert happened. If a crypto exception was
                // thrown, the forward runs with success false and the wrapped exception is
                // rethrown afterwards.
                try {
                    novosParams.put(SaqueMovel.QueryStringParameters.SUCCESS.toString(), String.valueOf(success));
                    new ProtocolAccessor(action, activity)
                            .getProtocolHandler().handle(activity,
                            callback,
                            action,
                            novosParams,
                            contaCliente);
                } catch (ProtocolExecutorConfigException ex) {
                    throw new RuntimeException(ex);
                }
            }
        } else if(SaqueMovel.MobileDrawOperations.DELETE.isOperation(operation)) {
            try {
                String clientBankAccount = branchNumber + accountNumber;
                // deleteTicket returns a count. Success means at least one row was removed for
                // this account key.
                int response = saqueMovelDAO.deleteTicket(activity, clientBankAccount);

                success = (response > 0);

                novosParams.put(SaqueMovel.QueryStringParameters.SUCCESS.toString(), String.valueOf(success));

                new ProtocolAccessor(action, activity)
                        .getProtocolHandler().handle(activity,
                        callback,
                        action,
                        novosParams,
                        contaCliente);

            } catch (ProtocolExecutorConfigException ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    private String retrieveValue(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.VALUE);
    }

    private String retrieveDate(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.DATE);
    }

    private String retrieveTicketNumber(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.TICKET_NUMBER);
    }

    private String retrieveAccountNumber(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.ACCOUNT_NUMBER);
    }

    private String retrieveBranchNumber(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.BRANCH_NUMBER);
    }

    private String retrieveSuccess(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.SUCCESS);
    }

    private String retrieveAction(final String queryString) {
        // URL-decodes the action and appends "?", so the retrieve branch can add decrypted
        // parameters directly. For example, "tela%2FX" becomes "tela/X?".
        return URLDecoder.decode(SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.ACTION)) + "?";
    }

    private String retrieveOperation(final String queryString) {
        return SaqueMovel.QueryStringParameters.retrieveParamValueFromQueryString(queryString, SaqueMovel.QueryStringParameters.OPERATION);
    }

}
