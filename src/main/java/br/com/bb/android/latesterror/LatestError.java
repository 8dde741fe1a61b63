/*
 * Plain data holder for one stored error record: a long id and eleven string fields, each with its
 * own getter and setter. No field is validated, so nulls and empty strings are kept as given.
 * LatestErrorDAO fills every field from a table row when reading, and writes every field except
 * the id when inserting or updating.
 */
package br.com.bb.android.latesterror;

public class LatestError {

    /**
     * Row key, set from the ID column when read; the value held here picks which row update
     * targets.
     */
    private long mId;
    private String mData;
    private String mHora;
    private String mVersaoApp;
    private String mVersaoServer;
    private String mServerId;
    private String mErrorTime;
    private String mMensagem;
    private String mOrigin;
    private String mLocale;
    private String mServer;
    private String mContext;

    /**
     * Leaves every field at its default, id 0 and all strings null, as LatestErrorDAO does before
     * filling from a cursor.
     */
    public LatestError(){
    }

    /**
     * Assigns each argument through its setter; origin is set last but lands in its own field, so
     * the order of these calls has no effect.
     */
    public LatestError(long id, String data, String hora, String versaoApp, String versaoServer, String serverId, String errorTime, String mensagem, String origin, String locale, String server, String context) {
        this.setId(id);
        this.setData(data);
        this.setHora(hora);
        this.setVersaoApp(versaoApp);
        this.setVersaoServer(versaoServer);
        this.setServerId(serverId);
        this.setErrorTime(errorTime);
        this.setMensagem(mensagem);
        this.setLocale(locale);
        this.setServer(server);
        this.setContext(context);
        this.setOrigin(origin);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public String getHora() {
        return mHora;
    }

    public void setHora(String hora) {
        mHora = hora;
    }

    public String getVersaoApp() {
        return mVersaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        mVersaoApp = versaoApp;
    }

    public String getVersaoServer() {
        return mVersaoServer;
    }

    public void setVersaoServer(String versaoServer) {
        mVersaoServer = versaoServer;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String serverId) {
        mServerId = serverId;
    }

    public String getErrorTime() {
        return mErrorTime;
    }

    public void setErrorTime(String errorTime) {
        mErrorTime = errorTime;
    }

    public String getMensagem() {
        return mMensagem;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setMensagem(String mensagem) {
        mMensagem = mensagem;
    }

    public void setOrigin(String origin) {
        this.mOrigin = origin;
    }

    public void setLocale(String mLocale) {
        this.mLocale = mLocale;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setServer(String mServer) {
        this.mServer = mServer;
    }

    public String getServer() {
        return mServer;
    }

    public void setContext(String mContext) {
        this.mContext = mContext;
    }

    public String getContext() {
        return mContext;
    }
}
