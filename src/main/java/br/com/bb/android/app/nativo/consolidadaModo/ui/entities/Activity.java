/*
 * Holds one account activity (a payment, transfer, cashback, coupon or cancellation) as mapped by
 * Gson from the keys in the SerializedName annotations, and turns it into display strings for the
 * UI. Nearly every method branches on mType against the TYPE_ constants, and mCategory, mStatus,
 * loan and the account fields pick the variant. Most comparisons need those fields to be non-null
 * once a branch reaches them. Amounts are formatted with a US-locale Formatter and then have their
 * separators swapped, and every date helper parses mOperationDate with one shared pattern. toJSON
 * writes the fields back under the same keys, using Loan, BankDetail and OperationInfoList for the
 * nested objects.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import br.com.bb.android.app.R;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity {
    @SerializedName("amount")
    private Double mAmount;
    @SerializedName("bankDescription")
    private String mBankDescription;
    @SerializedName("cardIssuerName")
    private String mCardIssuerName;
    @SerializedName("cardType")
    private String mCardType;
    @SerializedName("imageUrl")
    private String mImageUrl;
    /**
     * Card installment count; zero means getInstallmentesFormatted shows no installment line.
     */
    @SerializedName("installments")
    private Long mInstallments;
    @SerializedName("merchantName")
    private String mMerchantName;
    /**
     * Every date helper parses this value with the pattern yyyy-MM-dd HH:mm:ss.SS.
     */
    @SerializedName("operationDate")
    private String mOperationDate;
    @SerializedName("paymentRefId")
    private String mPaymenetRefId;
    @SerializedName("paymentId")
    private String mPaymentId;
    /**
     * Compared with CATEGORY_EGRESS to tell sent transfers from received ones and to pick the
     * negative amount template.
     */
    @SerializedName("category")
    private String mCategory;
    @SerializedName("caption")
    private String mCaption;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("lastDigits")
    private String mLastDigits;
    @SerializedName("cashbackType")
    private String mCashbackType;
    @SerializedName("createdAt")
    private String mCreatedAt;
    @SerializedName("promotionTitle")
    private String mPromotionTitle;
    @SerializedName("bankName")
    private String mBankName;
    /**
     * Activity kind, matched against the TYPE_ constants by nearly every getter. The switch
     * statements match it exactly while the if checks ignore case, so its casing matters.
     */
    @SerializedName("type")
    private String mType;
    /**
     * Set for installment-financed payments. When it is present it changes the caption, the
     * installment line, the operation label and the destination name.
     */
    @SerializedName("loan")
    private Loan loan;
    @SerializedName("note")
    private String note;

    /**
     * Read together with lastDigitAccount only for PAYMENT_WITH_TRANSFER, where SAVINGS selects
     * the savings-account wording.
     */
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("lastDigitAccount")
    private String lastDigitAccount;
    @SerializedName("fromAccount")
    private BankDetail fromAccount;
    @SerializedName("toAccount")
    private BankDetail toAccount;
    @SerializedName("toUser")
    private String toUser;
    @SerializedName("fromUser")
    private String fromUser;
    @SerializedName("bankPaymentId")
    private String bankPaymentId;

    /**
     * Only the first element is read here, by getOperationInfo and getoperationInfoListJsonArray.
     */
    @SerializedName("operationInfoList")
    private ArrayList<OperationInfoList> operationInfoLists;

    /**
     * Value that account type fields are compared against. Any other value is shown as a checking
     * account (CC).
     */
    public final static String ACCOUNT_TYPE_SAVINGS = "SAVINGS";

    /**
     * Wire values of the type field. The switches below match them exactly, while the if checks
     * ignore case.
     */
    public final static String TYPE_TRANSFER = "TRANSFER";
    public final static String TYPE_CASHBACK = "CASHBACK";
    public final static String TYPE_PAYMENT_WITH_TRANSFER = "PAYMENT_WITH_TRANSFER";
    public final static String TYPE_PAYMENT = "PAYMENT";
    public final static String TYPE_COUPON = "COUPON";
    public final static String TYPE_CANCELLATION = "CANCELLATION";
    /**
     * Status values. getCouponStatus matches START, FINISHED and ERROR exactly, while the
     * cancellation and payment checks ignore case.
     */
    public final static String STATUS_ERROR = "ERROR";
    public final static String STATUS_START = "START";
    public final static String STATUS_FINISHED = "FINISHED";
    public final static String STATUS_APPROVED = "APPROVED";
    public final static String STATUS_ANNULLED = "ANNULED";
    public final static String STATUS_REJECTED = "REJECTED";
    public final static String STATUS_REFUNDED = "REFUNDED";
    public final static String STATUS_SUCCESS = "SUCCESS";
    /**
     * Category values. EGRESS marks money leaving the account, and any other category is treated
     * as incoming.
     */
    public final static String CATEGORY_INCOME = "INCOME";
    public final static String CATEGORY_EGRESS = "EGRESS";

    public String getmStatus() {
        return mStatus;
    }

    public Activity() {
    }


    private String getmBankName() {
        return mBankName;
    }

    private String getmPromotionTitle() {
        return mPromotionTitle;
    }

    private String getmCreatedAt() {
        return mCreatedAt;
    }

    public String getmLastDigits() {
        return mLastDigits;
    }

    /**
     * Replaces the server description only for a loan-backed PAYMENT_WITH_TRANSFER from a SAVINGS
     * account, giving the savings label plus lastDigitAccount. accountType is evaluated last, so
     * it is read only when the earlier conditions hold.
     */
    public String getBankDescription() {

        if (isFromPayment() && (this.loan != null) && TYPE_PAYMENT_WITH_TRANSFER.equalsIgnoreCase(this.mType)&& accountType.equalsIgnoreCase(ACCOUNT_TYPE_SAVINGS)) {

            return "Caja de ahorro " + lastDigitAccount;
        } else {
            return mBankDescription;
        }
    }

    public String getCardType() {
            return mCardType;
    }

    public Long getInstallments() {
        return mInstallments;
    }

    public String getOperationDate() {
        return mOperationDate;
    }

    private String getPaymenetRefId() {
        return mPaymenetRefId;
    }

    private String getPaymentId() {
        return mPaymentId;
    }

    public String getType() { return mType; }

    /**
     * Both type checks call equalsIgnoreCase on mType, so they need a non-null type.
     */
    public Boolean isCashBack(){ return mType.equalsIgnoreCase(TYPE_CASHBACK);}

    public Boolean isCancellation(){ return mType.equalsIgnoreCase(TYPE_CANCELLATION);}

    /**
     * Returns the first operation info entry. A null or empty list gives null, because the
     * exception from get is caught.
     */
    public OperationInfoList getOperationInfo(){
        try{
            return operationInfoLists.get(0);
        }catch (Exception e){
            return null;
        }
    }

    public String getBankPaymentId() {
        return bankPaymentId;
    }

    public void setBankPaymentId(String bankPaymentId) {
        this.bankPaymentId = bankPaymentId;
    }

    /**
     * Refunds are offered only for PAYMENT activities that carry a non-empty bankPaymentId. For
     * example, a PAYMENT with a null id gives false.
     */
    public Boolean canRefund(){
        if( !(bankPaymentId == null ||  bankPaymentId.isEmpty()) && getType().equalsIgnoreCase(TYPE_PAYMENT)){
            return true;
        }
        return false;
    }

    /**
     * Short account code for the cashback destination line: CA for savings and CC for any other
     * cashback type. mCashbackType must be non-null.
     */
    private String getCashbackType() {

        if( mCashbackType.equalsIgnoreCase(ACCOUNT_TYPE_SAVINGS) ){
            return "CA";
        } else {
            return "CC";
        }
    }

    /**
     * Picks the destination image in priority order: a fixed category image for
     * PAYMENT_WITH_TRANSFER, then the activity's own non-empty image URL, then the destination
     * bank's image, else an empty string. mImageUrl is dereferenced before toAccount is checked,
     * so it must be non-null.
     */
    public String getImageUrlTo(){
        if(this.getType().equalsIgnoreCase(TYPE_PAYMENT_WITH_TRANSFER)) {
            return "https://assets.example/images/merchants/categories/Ctg-OtrosyTodos.png";

        }else if (!mImageUrl.isEmpty()){
            return mImageUrl;
        }
        else if (toAccount != null){
            return toAccount.getBankImageUrl();
        }
        else{
            return "";
        }

    }

    /**
     * Picks the counterpart name. Payments and cancellations use the merchant, outgoing (EGRESS)
     * transfers the recipient, other transfers the sender, and cashback and coupons use fixed
     * labels. The switch matches the type exactly, so a lowercase type yields an empty string.
     */
    public String getMerchantName(){

        switch(getType()) {

            case TYPE_PAYMENT_WITH_TRANSFER: return mMerchantName;
            case TYPE_PAYMENT: return mMerchantName;
            case TYPE_CANCELLATION: return mMerchantName;
            case TYPE_TRANSFER:
                if( CATEGORY_EGRESS.equalsIgnoreCase(mCategory) ) {
                    return toUser;
                }
                else return fromUser;
            case TYPE_CASHBACK: return "Reintegro al toque";
            case TYPE_COUPON: return "Pedido de dinero";
            default:
                return "";
        }
    }

    /**
     * Builds the destination line for each type. A transfer to a SAVINGS account with last digits
     * 1234 at bank B gives "A B - CA 1234", and without digits the space and digits are left out.
     * Card payments and cancellations reuse getCreditCardFormatted, cashback names the credited
     * bank, and coupons get an empty string.
     */
    public String getToBankName(Context context) throws Exception {
        String accountToShow = "";

        switch(getType()) {
            case TYPE_TRANSFER:

                if (toAccount.getLastDigits() != null && !toAccount.getLastDigits().isEmpty() )
                    accountToShow =" "+ toAccount.getLastDigits();

                else accountToShow = "";

                return "A " + toAccount.getBankName() + " - "  + ( (toAccount.getType().equalsIgnoreCase(ACCOUNT_TYPE_SAVINGS)) ? "CA" : "CC") + accountToShow;

            case TYPE_PAYMENT_WITH_TRANSFER:

                // Savings accounts with a loan show a fixed institution name instead of the
                // account digits. Non-savings accounts are shown as checking accounts.
                if ( (accountType.equalsIgnoreCase(ACCOUNT_TYPE_SAVINGS)) ) {

                    if (this.loan != null){
                        return "Patagonia" ;

                    }
                    else return "Caja de ahorro " + lastDigitAccount ;

                } else {

                    return "Cuenta corriente " + lastDigitAccount ;
                }


            case TYPE_PAYMENT:
            case TYPE_CANCELLATION:

                return getCreditCardFormatted(context);

            case TYPE_CASHBACK:

                // For example, bank B with a savings cashback and digits 1234 gives "En B CA -
                // 1234".
                return "En " + mBankName + " " + getCashbackType()+ " - " + mLastDigits;

            case TYPE_COUPON:
                default:
                    return "";
        }


    }

    /**
     * Only transfers and payments with transfer have a destination image, and toAccount must be
     * set for them. TRANSFER is compared exactly and PAYMENT_WITH_TRANSFER case-insensitively.
     */
    public String getToBankImage() throws Exception{

            if (TYPE_TRANSFER.equals(getType()) || getType().equalsIgnoreCase(TYPE_PAYMENT_WITH_TRANSFER) ){
                return toAccount.getBankImageUrl();
            }else{
                return "";
            }

    }

    /**
     * Source-side counterpart of getToBankName. Transfers show the bank, CA or CC and the last
     * digits, coupons show only the bank, and every other type gets an empty string.
     */
    public String getFromBankName(Context context) throws Exception {

        String accountToShow = "";

        switch(getType()){
            case TYPE_TRANSFER:

                if (fromAccount.getLastDigits() != null && !fromAccount.getLastDigits().isEmpty() )
                    accountToShow =" "+ fromAccount.getLastDigits();

                else accountToShow = "";

                return "De " + fromAccount.getBankName() + " - " +( (fromAccount.getType().equalsIgnoreCase(ACCOUNT_TYPE_SAVINGS)) ? "CA" : "CC") + accountToShow;
            case TYPE_COUPON:

                return "De " + fromAccount.getBankName();

            default:
                return "";
        }


    }

    /**
     * Source bank image for transfers and coupons; fromAccount must be non-null for those types.
     */
    public String getFromBankImage() throws Exception{
        switch(getType()){
            case TYPE_TRANSFER:

                return fromAccount.getBankImageUrl();

            case TYPE_COUPON:
                return fromAccount.getBankImageUrl();

            default:
                return "";
        }

    }

    /**
     * Loan message for the detail view, or an empty string when there is no loan.
     */
    public String getLoanDescription(){
        if ( loan != null){
            return loan.getMessage();
        }
        else
            return "";
    }

    /**
     * True for both PAYMENT and PAYMENT_WITH_TRANSFER, ignoring case. A null type gives false,
     * because the constant is the receiver of equalsIgnoreCase.
     */
    public boolean isFromPayment(){
        return ( (TYPE_PAYMENT.equalsIgnoreCase(mType) || TYPE_PAYMENT_WITH_TRANSFER.equalsIgnoreCase(mType)) );
    }

    /**
     * Returns styled caption text, checked in this order. Loan-backed payments get the loan rates
     * (CFTEA in bold green, then TEA and TNA as percentages). Coupons get the caption, cashback
     * the promotion title, and transfers the note if they have one. Anything else gets an empty
     * Spanned.
     */
    public Spanned getCaptionText(){

        if ( isFromPayment() && (this.loan != null)) {

            return Html.fromHtml("<b><font color='#008859'>CFTEA: " + this.loan.getCftea() + "%</font></b> TEA: " + this.loan.getTea() + "% TNA: " + this.loan.getTna()+"%");

        }else if (TYPE_COUPON.equalsIgnoreCase(mType)){

            return  Html.fromHtml(mCaption);

        }else if (TYPE_CASHBACK.equalsIgnoreCase(mType)){

            return Html.fromHtml(mPromotionTitle);

        }
        else if(TYPE_TRANSFER.equalsIgnoreCase(mType) && (this.note != null)){

            return Html.fromHtml(this.note);

        }
        else{
            return Html.fromHtml("");
        }
    }

    /**
     * Maps a coupon's status to its label. Unknown statuses give an empty string, and the switch
     * needs a non-null status.
     */
    public String getCouponStatus() {

        switch(getmStatus()){
            case STATUS_ERROR:
                return "Error";
            case STATUS_START:
                return "Pedido enviado";
            case STATUS_FINISHED:
                return "Pedido concretado";
            default:
                return "";
        }
    }

    /**
     * Headline label for the activity. Cancellations map ANNULED and REFUNDED to the success label
     * and APPROVED to the rejected label, and other statuses fall to the not-found string.
     * Loan-backed payments of either payment type get the installments label, rejected payments
     * their own label, transfers the sent or received label by category, and coupons their status
     * label.
     */
    public String getOperationTypeFormatted(Context  context) {

        switch(getType()){
            case TYPE_CANCELLATION:
                if(mStatus.equalsIgnoreCase(STATUS_ANNULLED) || mStatus.equalsIgnoreCase(STATUS_REFUNDED)){
                    return "Cancelacion exitosa";
                }
                else if (mStatus.equalsIgnoreCase(STATUS_APPROVED)) {
                    return "Cancelación rechazada";
                }
                return context.getString(R.string.payment_type_not_found);
            case TYPE_CASHBACK:
                return "Recibiste dinero";

            case TYPE_TRANSFER:

                if(mCategory.equalsIgnoreCase(CATEGORY_EGRESS)) {
                    return context.getString(R.string.transfer_type_enviaste);

                }else {
                    return context.getString(R.string.transfer_type_recibiste);
                }

            case TYPE_PAYMENT_WITH_TRANSFER:

                if (this.loan != null) {
                    return "Patagonia Cuotas";
                } else {
                    return context.getString(R.string.payment_type);
                }
            case TYPE_PAYMENT:

                if(this.loan != null){

                    return "Patagonia Cuotas";

                }else if(mStatus.equalsIgnoreCase(STATUS_REJECTED)){

                    return "Pago rechazado";
                }
                else{
                    return context.getString(R.string.payment_type);
                }

            case TYPE_COUPON:

                return getCouponStatus();
            default:
                return context.getString(R.string.payment_type_not_found);
        }

    }

    /**
     * Formats mAmount with two decimals and thousands grouping, with negatives in parentheses,
     * then swaps the separators: 1234.5 becomes "1,234.50" and then "1.234,50". The swap goes
     * through a placeholder character so that commas and dots don't overwrite each other.
     */
    public String getAmmountFormatted(Context context){
         try{
             StringBuilder builder = new StringBuilder();

             Formatter formatter = new Formatter(builder, Locale.US);
             Object[] values = {mAmount};
             String format = "%(,.2f";
             formatter.format(format, values);
             String final_string = builder.toString().replace(",", "!").replace(".", ",").replace("!", ".");

             // Coupons use the unsigned template, EGRESS activities (matched case-sensitively) the
             // negative one, approved cancellations the bare number, and everything else the
             // positive template. Any exception yields an empty string.
             if (TYPE_COUPON.equalsIgnoreCase(mType)) {
                 return context.getString(R.string.ammount_formatted_sin_signo, final_string);
             }
             else if (CATEGORY_EGRESS.equals(mCategory)) {
                 return context.getString(R.string.ammount_formatted_negativo, final_string);
             }
             else {
                 if ( isCancellation() && mStatus.equalsIgnoreCase(STATUS_APPROVED)) {
                     return final_string;
                 }
                 else {
                     return context.getString(R.string.ammount_formatted_positivo, final_string);
                 }
             }
         }catch (Exception e){
             return "";
         }

    }

    /**
     * Same two-decimal, separator-swapped formatting as getAmmountFormatted but with no sign
     * template; for example, 1500.5 gives "1.500,50". Exceptions yield an empty string.
     */
    public String getFormattedNumber(Double value, Context context){
        try{

            StringBuilder builder = new StringBuilder();
            Formatter formatter = new Formatter(builder, Locale.US);
            String format = "%(,.2f";
            formatter.format(format, value);
            return builder.toString().replace(",", "!").replace(".", ",").replace("!", ".");

        }catch(Exception e){
            return "";
        }
    }

    /**
     * Card label made from the issuer name and a credit or debit string. Any card type other than
     * "credit" (ignoring case) counts as debit, and a null or empty type gives an empty string.
     */
    public String getCreditCardFormatted(Context context){

        String tipo="";
        if( this.mCardType != null && !this.mCardType.isEmpty()){
            if ( this.mCardType.equalsIgnoreCase("credit")){
                tipo = context.getString(R.string.credito);
            }else {
                tipo = context.getString(R.string.debito);
            }

            return context.getString(R.string.credit_card_formatted, this.mCardIssuerName, tipo, "");
        }
        else{
            return "";
        }
    }

    /**
     * Installment line, checked in this order. A loan-backed payment gives count x $ installment
     * amount, so 6 and 1500.5 give "6 x $1.500,50". PAYMENT_WITH_TRANSFER without a loan gets a
     * fixed string, and zero installments give an empty string. Otherwise the plural resource
     * picks its form from the count, and mInstallments must be non-null for that branch.
     */
    public String getInstallmentesFormatted(Context context) throws Exception{

        if ( isFromPayment() && (loan != null)){
            return  this.loan.getNumberOfInstallments()+ " x $" +getFormattedNumber(this.loan.getInstallmentAmount(), context);
        }else if (getType().equalsIgnoreCase(TYPE_PAYMENT_WITH_TRANSFER)){
            return context.getString(R.string.payment_with_transfer);
        }
        else if (mInstallments.intValue() == 0) {
            return "";

        }else{

            return context.getResources().getQuantityString(R.plurals.total_installments, mInstallments.intValue(), mInstallments.intValue());

        }

    }

    /**
     * Formatted payment id, or an empty string when no id is set. getRefPaymentFormatted below
     * follows the same rule.
     */
    public String getIDPaymentFormatted(Context context){
        if(getPaymentId() == null || getPaymentId().isEmpty()){

            return "";

        }else{
            return context.getString(R.string.payment_id, getPaymentId());
        }
    }

    public String getRefPaymentFormatted(Context context){
        if(getPaymenetRefId() == null || getPaymenetRefId().isEmpty()){

            return "";

        }else{
            return context.getString(R.string.ref, getPaymenetRefId());
        }
    }

    /**
     * Parses mOperationDate with the shared pattern (date, space, time, two-digit fraction) in the
     * default time zone. Any failure, including a null date, gives null.
     */
    public Date getDateDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;
        try {

            date = sdf.parse(getDate());
            System.out.println(date);
            return date;

        }catch (Exception e){
            return null;
        }

    }

    /**
     * Expresses the time elapsed since the operation in the largest fitting unit, each with its
     * own plural resource. The cutoffs are under 60 seconds, under 60 minutes, under 24 hours and
     * under 30 days, and beyond that it counts months of 30 days. A date that does not parse gives
     * an empty string.
     */
    public String getDateFormatted(Context context){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;

        try {
            date = sdf.parse(getDate());
            System.out.println(date);

        }catch (Exception e){

            return "";
        }
        long different = System.currentTimeMillis() - date.getTime();

        Long segundos = (different / 1000);
        // A future or same-moment date gives a difference of zero or less, which is clamped to 1
        // second.
        if (segundos <= 0){
            segundos = (long) 1;
        }

        if (segundos < 60  ){

            //segundos 
            return context.getResources().getQuantityString(R.plurals.total_segundos, segundos.intValue(), segundos.intValue());
        }

        Long minutos = (segundos / 60);

        if (minutos == 0 ){
            minutos++;
        }

        if (minutos < 60  ){

            //minutos
            return context.getResources().getQuantityString(R.plurals.total_minutos, minutos.intValue(), minutos.intValue());

        }

        // Integer division truncates at each step: 7500 seconds give 125 minutes, then 2 hours,
        // shown in the hours form.
        Long horas = (minutos / 60);

        if (horas == 0 ){
            horas++;
        }

        if (horas < 24  ){

            //horas
            return context.getResources().getQuantityString(R.plurals.total_horas, horas.intValue(), horas.intValue());

        }

        Long dias = horas / 24;
        if (dias == 0){
            dias++;
        }

        // Beyond 29 days the count is in 30-day months; for example, 95 days gives 3 months.
        if (dias < 30  ){

            //dias
            return context.getResources().getQuantityString(R.plurals.total_dias, dias.intValue(), dias.intValue());

        }else{

            Long meses = dias / 30;
            if (meses == 0){
                meses++;
            }

            return context.getResources().getQuantityString(R.plurals.total_meses, meses.intValue(), meses.intValue());

        }
    }

    /**
     * Day-month-year text of the operation date. Only ParseException is caught, so other
     * exceptions from parse are not handled here.
     */
    public String getStringDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;

        try {
            date = sdf.parse(getDate());
            System.out.println(date);

        }catch (ParseException e){

            return "";
        }

        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        return simpleDateFormat.format(date);
    }

    /**
     * Hour and minute of the operation date, with the same parsing rules as getStringDate.
     */
    public String getHourDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;

        try {
            date = sdf.parse(getDate());
            System.out.println(date);

        }catch (ParseException e){

            return "";
        }

        String pattern = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        return simpleDateFormat.format(date);
    }

    /**
     * Raw operation date string that all the date helpers parse.
     */
    public String getDate(){

        return this.mOperationDate;

    }

    /**
     * Serializes the activity using the same keys as the SerializedName annotations, so Gson can
     * map the result back. Android's JSONObject removes a key when its value is null, so null
     * fields are left out rather than written as null. The loan goes through Gson into a
     * JSONObject, and only the first operation info entry is included. A JSONException returns an
     * empty string.
     */
    public String toJSON(){
        JSONObject object = new JSONObject();
        try{
            object.put("amount", mAmount);
            object.put("bankDescription", mBankDescription);
            object.put("cardIssuerName", mCardIssuerName);
            object.put("cardType", mCardType);
            object.put("imageUrl", mImageUrl);
            object.put("installments", mInstallments);
            object.put("merchantName", mMerchantName);
            object.put("operationDate", mOperationDate);
            object.put("paymentRefId", mPaymenetRefId);
            object.put("paymentId", mPaymentId);
            object.put("caption", mCaption);
            object.put("type", getType());
            object.put("category", mCategory);
            object.put("status", mStatus);
            object.put("bankName", mBankName);
            object.put("promotionTitle", mPromotionTitle);
            object.put("createdAt", mCreatedAt);
            object.put("cashbackType", mCashbackType);
            object.put("lastDigits", mLastDigits);
            object.put("bankPaymentId", bankPaymentId);

            if (loan != null)
                object.put("loan", new JSONObject(new Gson().toJson(loan)));
            if (note != null)
                object.put("note", note);
            object.put("accountType", accountType);
            object.put("lastDigitAccount", lastDigitAccount);
            if(fromAccount != null)
                object.put("fromAccount", fromAccount.getJsonObject());
            if(toAccount != null)
                object.put("toAccount", toAccount.getJsonObject());

            object.put("toUser", toUser);
            object.put("fromUser", fromUser);

            if( operationInfoLists != null && !operationInfoLists.isEmpty() ) {
                object.put("operationInfoList", getoperationInfoListJsonArray());
            }
        }catch(JSONException e){
            e.printStackTrace();
            return "";
        }
        return object.toString();
    }

    /**
     * Wraps only the first operation info entry in a JSON array. If the list is null or empty, the
     * exception is logged and an empty array is returned.
     */
    public JSONArray getoperationInfoListJsonArray(){
        JSONArray array = new JSONArray();
        try {
            array.put(operationInfoLists.get(0).getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;

    }

    public Loan getLoan() {
        return loan;
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
    }
}
