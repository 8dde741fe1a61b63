/*
 * Wraps one TokenMailSms under the key token. @JsonRootName names the root element Jackson uses
 * when root wrapping applies.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import br.com.bb.android.models.TokenMailSms;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.google.gson.annotations.SerializedName;

@JsonRootName("ar.com.bp.token.modelo.ProcesarTokenMailSmsRs")
public class ProcesarTokenMailSmsRs {

    @SerializedName("token")
    public TokenMailSms token;

}
