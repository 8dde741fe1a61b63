/*
 * One store operation linked to an activity, as mapped by Gson, with helpers that format its
 * amount and createdAt for display and rebuild it as JSON. The amount always goes into the
 * negative template, using the same US-locale format and separator swap as Activity. Dates are
 * parsed from createdAt with Activity's shared pattern. getAsJsonObject writes the fields under
 * their serialized names so that Activity.toJSON can embed the entry.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import android.content.Context;

import br.com.bb.android.app.R;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import org.json.JSONObject;

public class OperationInfoList {

     @SerializedName("id")
    private String id;
     @SerializedName("storeImgUrl")
    private String storeImgUrl;
     @SerializedName("storeName")
    private String storeName;
     @SerializedName("currencyCode")
    private String currencyCode;
     @SerializedName("amount")
    private Double amount;
     @SerializedName("createdAt")
    private String createdAt;
     @SerializedName("bankId")
    private String bankId;

    /**
     * 89.9 is formatted as "89.90", the separator swap makes it "89,90", and that text is placed
     * in the negative template.
     */
    public String getAmmountFormatted(Context context){

        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.US);
        String format = "%(,.2f";
        formatter.format(format, amount);
        String final_string = builder.toString().replace(",", "!").replace(".", ",").replace("!", ".");
        return context.getString(R.string.ammount_formatted_negativo, final_string);
    }


    public String getStoreImgUrl() {
        return storeImgUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns null when createdAt does not match the pattern. Only ParseException is caught.
     */
    public Date getDateCreatedAt(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;
        try {

            date = sdf.parse(createdAt);
            System.out.println(date);
            return date;

        }catch (ParseException e){
            return null;
        }

    }

    /**
     * Day-month-year of createdAt in the default time zone, or an empty string when it does not
     * parse.
     */
    public String getStringDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;

        try {
            date = sdf.parse(createdAt);
            System.out.println(date);

        }catch (ParseException e){

            return "";
        }

        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);


        return simpleDateFormat.format(date);
    }

    /**
     * Hour and minute of createdAt, with the same parsing rules as getStringDate.
     */
    public String getHourDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss.SS");
        Date date;

        try {
            date = sdf.parse(createdAt);
            System.out.println(date);

        }catch (ParseException e){

            return "";
        }

        String pattern = "HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        return simpleDateFormat.format(date);
    }

    /**
     * Android's JSONObject removes a key whose value is null, so null fields are left out. Any
     * exception is logged and the partly filled object is returned.
     */
    public JSONObject getAsJsonObject(){
        JSONObject object = new JSONObject();
        try{
            object.put("id", id);
            object.put("storeImgUrl", storeImgUrl);
            object.put("storeName", storeName);
            object.put("currencyCode", currencyCode);
            object.put("amount", amount);
            object.put("createdAt", createdAt);
            object.put("bankId", bankId);

        }catch(Exception e){
            e.printStackTrace();
        }

        return object;

    }
}
