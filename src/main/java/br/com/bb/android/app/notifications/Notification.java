/*
 * A notification record with three sources. Jackson fills it from a "notificacao" JSON object
 * through the @JsonSetter methods. NotificationDAO.buildNotificacao fills it from a database row
 * through the same setters. The Parcel constructor rebuilds it when it is passed between Android
 * components. Because the setters also run for database rows, account and branch are normalized on
 * every path. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and both encode a null date as 0.
 */
package br.com.bb.android.app.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bb.android.parser.DateDeserializer;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.CalendarUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@JsonRootName("notificacao")
public class Notification implements Parcelable {

    /**
     * The Android framework uses this to rebuild instances through the Parcel constructor, which
     * reads fields in the order writeToParcel wrote them.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
    /**
     * Database row id. NotificationDAO.insert sets it from the insertOrThrow result, and
     * buildNotificacao reads it from "_id". updateViewedAction and delete use it as the "_id = ?"
     * argument.
     */
    private long mId;
    private int mIdNotificationManager;
    private boolean mViewed = false;
    private Date mReceptionDate;
    /**
     * The "0" default remains when the JSON has no codigoDoPush.
     */
    @JsonProperty("codigoDoPush")
    private String mNotificationCode = "0";
    @JsonProperty("mensagem")
    private String mNotificationMessage;
    @JsonProperty("urlCentralizador")
    private String mActionUrl;
    @JsonProperty("conta")
    private String mAccount;
    @JsonProperty("agencia")
    private String mBranch;
    @JsonProperty("titularidade")
    private String mHolder;
    @JsonProperty("dataLimiteVisualizacao")
    private Date mMaxVisualizationDate;
    private long mClientAccountId;
    @JsonProperty("codigoTipoNotificacao")
    private int mNotificationTypeCode;
    /**
     * Not mapped from JSON and not stored by NotificationDAO, so only a Parcel carries this value.
     */
    @JsonIgnore
    private int mMessageIdentifier;
    /**
     * Neither writeToParcel nor NotificationDAO stores this field, so it is null in copies rebuilt
     * from a Parcel or from a database row.
     */
    @JsonProperty("chaveJ")
    private String mJKey;
    @JsonProperty("timestampCriacaoNotificacao")
    private Date mCreationTimestamp;

    public Notification() {
    }

    /**
     * Reads must follow writeToParcel exactly: manager id, id, viewed flag, reception date, six
     * strings, max date, account id, type code, message identifier, creation time. Any change on
     * one side must be mirrored on the other.
     */
    public Notification(Parcel in){
        mIdNotificationManager = in.readInt();
        mId = in.readLong();
        long timestamp;
        // Only 1 means viewed. writeToParcel always writes 1 or 0.
        if(in.readInt() == 1){
            mViewed = true;
        }
        timestamp = in.readLong();
        // A value of 0 encodes a null date, so a time at or before the epoch also comes back as
        // null.
        if(timestamp > 0){
            mReceptionDate = new Date(timestamp);
        }
        mNotificationCode = in.readString();
        mNotificationMessage = in.readString();
        mActionUrl = in.readString();
        mAccount = in.readString();
        mBranch = in.readString();
        mHolder = in.readString();
        timestamp = in.readLong();
        if(timestamp > 0){
            mMaxVisualizationDate = new Date(timestamp);
        }
        mClientAccountId = in.readLong();
        mNotificationTypeCode = in.readInt();
        mMessageIdentifier = in.readInt();
        timestamp = in.readLong();
        if(timestamp > 0){
            mCreationTimestamp = new Date(timestamp);
        }
    }

    /**
     * Carries just enough state for NotificationDAO.updateViewedAction, which reads only the id
     * and the viewed flag.
     */
    public Notification(long id, boolean viewed) {
        mId = id;
        mViewed = viewed;
    }

    public long getClientAccountId() {
        return mClientAccountId;
    }

    public void setClientAccountId(long clientAccountId) {
        this.mClientAccountId = clientAccountId;
    }

    public int getIdNotificationManager() {
        return mIdNotificationManager;
    }

    /**
     * Seta o identificador usado no gerenciador de notificações.
     * @param idNotificationManager
     */
    public void setIdNotificationManager(int idNotificationManager) {
        this.mIdNotificationManager = idNotificationManager;
    }

    /**
     * Retorna o identificador do banco. Não se confunde com identificadorDaMensagem ou identificadorDoPush.
     */
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public boolean isViewed() {
        return mViewed;
    }

    public void setViewed(boolean viewed) {
        this.mViewed = viewed;
    }

    public Date getReceptionDate() {
        return mReceptionDate;
    }

    public void setReceptionDate(Date receptionDate) {
        this.mReceptionDate = receptionDate;
    }

    public String getNotificationCode() {
        return mNotificationCode;
    }

    @JsonSetter("codigoDoPush")
    public void setNotificationCode(String notificationCode) {
        this.mNotificationCode = notificationCode;
    }

    public String getNotificationMessage() {
        return mNotificationMessage;
    }

    @JsonSetter("mensagem")
    public void setNotificationMessage(String notificationMessage) {
        this.mNotificationMessage = notificationMessage;
    }

    public String getActionUrl() {
        // Null becomes "", so NotificationDAO.insert stores an empty string instead of null.
        return mActionUrl == null ? "" : mActionUrl;
    }

    @JsonSetter("urlCentralizador")
    public void setActionUrl(String actionUrl) {
        this.mActionUrl = actionUrl;
    }

    public String getAccount() {
        return mAccount;
    }

    @JsonSetter("conta")
    public void setAccount(String account) {
        // Strips leading zeros. For example, "000123" becomes "123", "000" becomes "", and null
        // becomes "".
        this.mAccount = account != null ? account.replaceFirst("^0+", "") : "";
    }

    public String getBranch() {
        return mBranch;
    }

    @JsonSetter("agencia")
    public void setBranch(String branch) {
        // Same normalization as setAccount. For example, "0042" becomes "42".
        this.mBranch = branch != null ? branch.replaceFirst("^0+", "") : "";
    }

    public String getHolder() {
        return mHolder;
    }

    @JsonSetter("titularidade")
    public void setHolder(String holder) {
        this.mHolder = holder;
    }

    public Date getMaxVisualizationDate() {
        return mMaxVisualizationDate;
    }

    @JsonSetter("dataLimiteVisualizacao")
    @JsonDeserialize(using = DateDeserializer.class)
    public void setMaxVisualizationDate(Date maxVisualizationDate) {
        // Null leaves the current value as it is, so a missing date never clears one already set.
        // Otherwise the value stored is the one CalendarUtils.endOfDay returns.
        if (maxVisualizationDate != null) {
            this.mMaxVisualizationDate = CalendarUtils.endOfDay(maxVisualizationDate);
        }
    }

    public Date getCreationTimestamp() {
        return mCreationTimestamp;
    }

    /**
     * Jackson reads the server string with CreationTimestampDeserializer: six fraction-of-second
     * digits, e.g. "2000-01-31-13.45.10.123456".
     */
    @JsonDeserialize(using = CreationTimestampDeserializer.class)
    @JsonSetter("timestampCriacaoNotificacao")
    public void setCreationTimestamp(Date creationTimestamp) {
        mCreationTimestamp = creationTimestamp;
    }

    /**
     * Reads "yyyy-MM-dd-HH.mm.ss" and six fraction digits, in the mapper's time zone. The fraction is
     * microseconds, which SimpleDateFormat would read as milliseconds, so only its first three digits
     * are read. Empty text gives null.
     */
    public static class CreationTimestampDeserializer extends JsonDeserializer<Date> {

        private static final String PATTERN = "yyyy-MM-dd-HH.mm.ss.SSS";

        @Override
        public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // Jackson may hand over surrounding spaces, and whitespace-only text counts as empty,
            // giving null.
            String text = parser.getText().trim();
            if (text.isEmpty()) {
                return null;
            }
            // A new formatter is created on each call because SimpleDateFormat keeps mutable
            // state.
            SimpleDateFormat format = new SimpleDateFormat(PATTERN);
            format.setTimeZone(context.getTimeZone());
            try {
                // The text up to the milliseconds is as long as the pattern.
                return format.parse(text.length() > PATTERN.length() ? text.substring(0, PATTERN.length()) : text);
            } catch (ParseException e) {
                // Jackson's problem handlers can supply a Date here. If none does, Jackson raises
                // its invalid-format error with the pattern in the message.
                return (Date) context.handleWeirdStringValue(Date.class, text, "expected format \"%s\"", PATTERN);
            }
        }
    }

    public int getNotificationTypeCode() {
        return mNotificationTypeCode;
    }

    @JsonSetter("codigoTipoNotificacao")
    public void setNotificationTypeCode(final int notificationTypeCode) {
        this.mNotificationTypeCode = notificationTypeCode;
    }

    /**
     * Retorna a chave J da notificação.
     * @return uma String que representa a chave.
     */
    public String getJKey() {
        return mJKey;
    }

    @JsonSetter("chaveJ")
    public void setJKey(final String JKey) {
        this.mJKey = JKey;
    }

    /**
     * The string's content is neither parsed nor kept. Jackson calls this when the key is present,
     * and the call only marks the notification as viewed.
     */
    @JsonProperty("timestampVisualizacaoNotificacao")
    public void setViewedTime(String timestampViewed){
        this.setViewed(true);
    }

    /**
     * Identificador da mensagem. Não tem relação com o _id do banco.
     * @return o identificador da mensagem
     */
    @JsonIgnore
    public int getMessageIdentifier() {
        return mMessageIdentifier;
    }

    /**
     * Seta o identificador da mensagem. Não tem relação com o _id do banco.
     * @param identifier
     */
    @JsonIgnore
    public void setMessageIdentifier(int identifier) {
        mMessageIdentifier = identifier;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the Parcel constructor reads back field by
        // field.
        dest.writeInt(mIdNotificationManager);
        dest.writeLong(mId);
        if(mViewed){
            dest.writeInt(1);
        }else{
            dest.writeInt(0);
        }
        // Null is written as 0, and the reader turns any value of 0 or less back into null.
        if(mReceptionDate != null){
            dest.writeLong(mReceptionDate.getTime());
        }else{
            dest.writeLong(0);
        }
        // The six strings go in the fixed order code, message, URL, account, branch, holder.
        AndroidUtil.writeStringUtf8(dest, mNotificationCode);
        AndroidUtil.writeStringUtf8(dest, mNotificationMessage);
        AndroidUtil.writeStringUtf8(dest, mActionUrl);
        AndroidUtil.writeStringUtf8(dest, mAccount);
        AndroidUtil.writeStringUtf8(dest, mBranch);
        AndroidUtil.writeStringUtf8(dest, mHolder);
        if(mMaxVisualizationDate != null){
            dest.writeLong(mMaxVisualizationDate.getTime());
        }else{
            dest.writeLong(0);
        }
        dest.writeLong(mClientAccountId);
        dest.writeInt(mNotificationTypeCode);
        dest.writeInt(mMessageIdentifier);
        // Written last, after the message identifier, matching the final read in the Parcel
        // constructor.
        if(mCreationTimestamp != null){
            dest.writeLong(mCreationTimestamp.getTime());
        }else{
            dest.writeLong(0);
        }
    }

}
