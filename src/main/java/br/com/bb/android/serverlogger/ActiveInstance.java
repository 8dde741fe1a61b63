/*
 * Plain holder for one server-instance record (date, time, version, server id, locale), mapped to
 * JSON by Jackson under the annotated property names; the root name applies only when the mapper
 * wraps root values. ServerLoggerDAO writes these values into the ACTIVE_INSTANCE table and reads
 * the latest row back into a new instance.
 */
package br.com.bb.android.serverlogger;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("versaoCentralizador")
public class ActiveInstance {

	/**
	 * data
	 */
	@JsonProperty("data")
	private String mDate;

	/**
	 * hora
	 */
	@JsonProperty("hora")
	private String mTime;

	/**
	 * versao
	 */
	@JsonProperty("versao")
	private String mVersion;

	/**
	 * id servidor
	 */
	@JsonProperty("idServidor")
	private String mServerId;

	/**
	 * Locale em que o servidor está executando
	 */
	@JsonProperty("locale")
	private String mLocale;

	/**
	 * ServerLoggerDAO stores and reads this value in the VERSAO_SERVER column, not VERSAO_APP.
	 */
	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String version) {
		this.mVersion = version;
	}

	public String getDate() {
		return mDate;
	}

	public void setDate(String date) {
		this.mDate = date;
	}

	public String getTime() {
		return mTime;
	}

	public void setTime(String time) {
		this.mTime = time;
	}

	public String getServerId() {
		return mServerId;
	}

	public void setServerId(String serverId) {
		this.mServerId = serverId;
	}

	public void setLocale(String locale) {
		mLocale = locale;
	}

	public String getLocale() {
		return mLocale;
	}

}
