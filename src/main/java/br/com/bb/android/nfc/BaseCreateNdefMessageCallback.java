package br.com.bb.android.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

import br.com.bb.android.utils.StringUtil;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Base implementation for building NDEF messages.
 * For usage, only make subclasses and instantiate:
 * <pre>{@code public class SampleNFCMessage extends BaseCreateNdefMessageCallback {
 *     public SampleNFCMessage() {}
 *     @Override public NdefMessage createNdefMessage(NfcEvent event) { ... }
 * }
 * }</pre>
 */
public abstract class BaseCreateNdefMessageCallback implements NfcAdapter.CreateNdefMessageCallback {

    /**
     * Charset for the MIME type bytes, since NDEF record types are ASCII.
     */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    /**
     * Builds a simple NDEF message holding the given data as a single MIME record.
     *
     * @param event Event from NFC Adapter
     * @param data Data to be written to the basic NDEF message
     * @param applicationType MIME type used for the record
     * @return NdefMessage Simple NDEF message containing the given data
     */
    protected NdefMessage newNdefMessage(NfcEvent event, String data, String applicationType) {
        // Rejects data or a type that StringUtil treats as empty before any record is built.
        if (StringUtil.isEmptyString(data) || StringUtil.isEmptyString(applicationType)) {
            throw new IllegalStateException("Neither 'data' String " +
                    " nor 'applicationType' String should be null or empty!");
        }

        // data.getBytes() uses the platform default charset, so the payload bytes follow that
        // encoding.
        return new NdefMessage(
                createMime(applicationType, data.getBytes())
        );
    }

    /**
     * Gera um registro NDEF do tipo MIME com o tipo normalizado e o payload informado.
     * O tipo pode ser qualquer string no formato "major/minor".
     */
    protected NdefRecord createMime(String mimeType, byte[] payload) {
        if (mimeType == null) {
            throw new NullPointerException("mimeType is null");
        }

        // Normalize before the checks, so " Text/Plain; charset=x " is checked as "text/plain".
        mimeType = normalizeMimeType(mimeType);

        // Whitespace alone or a leading ';' leaves an empty type here.
        if (mimeType.length() == 0) {
            throw new IllegalArgumentException("mimeType is empty");
        }
        // A type without '/' passes both checks because indexOf returns -1.
        int slashIndex = mimeType.indexOf('/');
        if (slashIndex == 0) {
            throw new IllegalArgumentException("mimeType must have major type");
        }
        if (slashIndex == mimeType.length() - 1) {
            throw new IllegalArgumentException("mimeType must have minor type");
        }
        // missing '/' is allowed

        byte[] typeBytes = mimeType.getBytes(US_ASCII);
        // The null id gives the record no ID.
        return new NdefRecord(NdefRecord.TNF_MIME_MEDIA, typeBytes, null, payload);
    }

    /**
     * Trims and lower-cases the MIME type, dropping any parameters after ';'.
     */
    protected String normalizeMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }

        // Locale.ROOT keeps lower-casing independent of the device locale, e.g. the Turkish
        // dotless i.
        mimeType = mimeType.trim().toLowerCase(Locale.ROOT);

        // The text before ';' is not trimmed again, so "text/plain ; q=1" becomes "text/plain ".
        final int semicolonIndex = mimeType.indexOf(';');
        if (semicolonIndex != -1) {
            mimeType = mimeType.substring(0, semicolonIndex);
        }
        return mimeType;
    }

}
