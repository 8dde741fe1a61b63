/*
 * Screen is a serializable model of one screen, filled by Jackson from JSON with Portuguese keys
 * through the annotated setters. setSessions hands this screen to each Session, and each Session
 * passes it on to its cells, so children can reach their parent screen. Some state exists only on
 * the client and is marked @JsonIgnore: the screen identifier, a transient ScreenTree, and a
 * reload flag paired with the protocol to use on the next load. getBBProtocolReturnActionURI turns
 * the return-action protocol into a URI string with a query. equals and hashCode compare the same
 * fixed subset of fields.
 */
package br.com.bb.android.parser;

import android.net.Uri;

import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.utils.StringUtil;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Screen implements Serializable {
    /**
     * Fixed serial id, so instances serialized earlier still deserialize only while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1981436909800972402L;

    @JsonProperty("idRandomico")
    private long mRandomicId;
    @JsonProperty("titulo")
    private String mTitle;
    @JsonProperty("nome")
    private String mName;
    @JsonProperty("botaoVoltar")
    private boolean mBackButton;
    @JsonProperty("opcoesDeContexto")
    private List<ContextItem> mContextOption;
    @JsonProperty("parametrosDeSessao")
    private Map<String, String> mSessionParameters;
    @JsonProperty("sessoes")
    private List<Session> mSessions;
    @JsonProperty("offline")
    private boolean mOffline;
    @JsonProperty("atalho")
    private boolean mShortcut;
    @JsonProperty("executaAposRenderizacao")
    private String mExecuteAfterRendering;
    @JsonProperty("executaPreRenderizacao")
    private String mExecutePreRendering;
    @JsonProperty("protocoloAcaoRetorno")
    private BBProtocol mBBProtocolReturnAction;
    @JsonProperty("conjuntoDeAbas")
    private Component mTabsSet;
    /**
     * Boxed Boolean, so an absent "sessaoVencida" key stays null and can be told apart from an
     * explicit false.
     */
    @JsonProperty("sessaoVencida")
    private Boolean mSessionExpired;

    @JsonIgnore
    private String mScreenIdentifier;
    /**
     * Transient, so Java serialization skips it and it comes back null; call setScreenTree again
     * after restoring a Screen.
     */
    @JsonIgnore
    private transient ScreenTree mScreenTree;

    @JsonIgnore
    private boolean mReloadOnNextLoad = false;
    /**
     * Holds a value only while mReloadOnNextLoad is true; setReloadOnNextLoad sets it to null
     * whenever the flag is cleared.
     */
    private BBProtocol mReloadProtocol;

    @JsonProperty("tagsFB")
    private List<String> mTagsFB;

    // Google tag
    @JsonProperty("tagsGoogle")
    private List<String> mTagsGoogle;
    @JsonProperty("tagInAppReview")
    private String mTagsInAppReview;
    @JsonProperty("tagRecargaConsolidada")
    private String mTagRecargaConsolidada;
    // Dynatrace tag
    @JsonProperty("tagsDynatrace")
    private List<String> mTagsDynatrace;

    public long getRandomicId() {
        return mRandomicId;
    }

    @JsonSetter("idRandomico")
    public void setRandomicId(long randomicId) {
        mRandomicId = randomicId;
    }

    public String getTitle() {
        return mTitle;
    }

    @JsonSetter("titulo")
    public void setTitle(String title) {
        mTitle = title;
    }

    public List<Session> getSessions() {
        return mSessions;
    }

    @JsonSetter("sessoes")
    public void setSessions(List<Session> sessions) {
        mSessions = sessions;
        // Jackson builds the whole list, with each Session's cells, before it calls this setter,
        // so the parent link reaches the cells too; sessions added to the list later get no
        // parent.
        defineSelfReferentToSessions();
    }

    /**
     * A null or empty session list leaves nothing to link and is skipped.
     */
    private void defineSelfReferentToSessions() {
        if (mSessions != null && !mSessions.isEmpty()) {
            for (Session session : mSessions) {
                session.setParentScreen(this);
            }
        }
    }

    public String getName() {
        return mName;
    }

    @JsonSetter("nome")
    public void setName(String name) {
        mName = name;
    }

    /**
     * Plain Map overload for code callers; Jackson binds "parametrosDeSessao" through the
     * annotated List overload below.
     */
    public void setSessionParameters(Map<String, String> parameters) {
        mSessionParameters = parameters;
    }

    public void setContextOptions(List<ContextItem> contextOption) {
        mContextOption = contextOption;
    }

    public boolean hasContextOption() {
        return (mContextOption != null) && (mContextOption.size() > 0);
    }

    public List<ContextItem> getContextOption() {
        return mContextOption;
    }

    /**
     * The JSON sends pairs as arrays, so [["a","1"],["b","2"]] becomes {a=1, b=2}. Each inner list
     * needs at least two elements and extra ones are ignored. A repeated key keeps its last value,
     * and null input sets the map to null.
     */
    @JsonSetter("parametrosDeSessao")
    public void setSessionParameters(List<List<String>> parameters) {
        if (parameters != null) {
            mSessionParameters = new HashMap<String, String>();
            for (List<String> parameter : parameters) {
                mSessionParameters.put(parameter.get(0), parameter.get(1));
            }
        } else {
            mSessionParameters = null;
        }
    }

    public Map<String, String> getSessionParameters() {
        return mSessionParameters;
    }

    @JsonSetter("botaoVoltar")
    public void setBackButton(boolean backButton) {
        mBackButton = backButton;
    }

    public boolean isBackButton() {
        return mBackButton;
    }

    @JsonSetter("offline")
    public void setOffline(boolean offline) {
        mOffline = offline;
    }

    public boolean isOffline() {
        return mOffline;
    }

    @JsonSetter("atalho")
    public void setShortcut(boolean shortcut) {
        mShortcut = shortcut;
    }

    public boolean isShortcut() {
        return mShortcut;
    }

    public String getExecuteAfterRendering() {
        return mExecuteAfterRendering;
    }

    @JsonSetter("executaAposRenderizacao")
    public void setExecuteAfterRendering(String executeAfterRendering) {
        mExecuteAfterRendering = executeAfterRendering;
    }

    public String getExecutePreRendering() {
        return mExecutePreRendering;
    }

    @JsonSetter("executaPreRenderizacao")
    public void setExecutePreRendering(String executePreRendering) {
        mExecutePreRendering = executePreRendering;
    }

    /**
     * Returns a boxed Boolean, but it is never null because it is a plain null check on the
     * protocol.
     */
    public Boolean hasReturnAction() {
        return getBBProtocolReturnAction() != null;
    }

    /**
     * Emptiness is decided by StringUtil.isEmptyString; the pre-rendering check below works the
     * same way.
     */
    public boolean hasExecuteAfterRendering() {
        return !StringUtil.isEmptyString(mExecuteAfterRendering);
    }

    public boolean hasExecutePreRendering() {
        return !StringUtil.isEmptyString(mExecutePreRendering);
    }

    public String getScreenIdentifier() {
        return mScreenIdentifier;
    }

    @JsonIgnore
    public void setScreenIdentifier(String screenIdentifier) {
        this.mScreenIdentifier = screenIdentifier;
    }

    public Component getTabsSet() {
        return mTabsSet;
    }

    @JsonSetter("conjuntoDeAbas")
    public void setTabsSet(Component mTabsSet) {
        this.mTabsSet = mTabsSet;
    }

    public BBProtocol getBBProtocolReturnAction() {
        return mBBProtocolReturnAction;
    }

    @JsonSetter("protocoloAcaoRetorno")
    public void setBBProtocolReturnAction(BBProtocol bbProtocolReturnAction) {
        mBBProtocolReturnAction = bbProtocolReturnAction;
    }

    public List<String> getTagsFB () {
        return mTagsFB;
    }

    public List<String> getTagsGoogle () {
        return mTagsGoogle;
    }

    public String getTagsInAppReview(){return mTagsInAppReview;}

    public List<String> getmTagsDynatrace() {
        return mTagsDynatrace;
    }

    public boolean hasTagsFB () {
        return mTagsFB != null && mTagsFB.size() > 0;
    }

    public boolean hasTagsGoogle () {
        return mTagsGoogle != null && mTagsGoogle.size() > 0;
    }

    public boolean hasTagsDynatrace() {
        return mTagsDynatrace != null && mTagsDynatrace.size() > 0;
    }

    /**
     * Only checks for null, so an empty string counts as present, unlike hasTagRecargaConsolidada,
     * which uses StringUtil's emptiness check.
     */
    public boolean hasTagsInAppReview(){ return mTagsInAppReview != null;}

    public Boolean hasTagRecargaConsolidada() {
        return !StringUtil.isEmptyString(mTagRecargaConsolidada);
    }

    public String getMTagRecargaConsolidada() {

        return mTagRecargaConsolidada;
    }

    /**
     * Returns null without a protocol, and the bare action when there are no parameters. Otherwise
     * Uri.Builder encodes the parameters in the map's iteration order, so action "x" with {a=1,
     * b="c d"} yields "x?a=1&b=c%20d".
     */
    public String getBBProtocolReturnActionURI() {
        String uri = null;
        if (mBBProtocolReturnAction != null) {
            uri = mBBProtocolReturnAction.getAction();
            if (mBBProtocolReturnAction.getParameters() != null &&
                    mBBProtocolReturnAction.getParameters().size() > 0) {
                Uri.Builder builder = new Uri.Builder();
                for (Map.Entry<String, String> entry :
                        mBBProtocolReturnAction.getParameters().entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                uri += "?" + builder.build().getEncodedQuery();
            }
        }
        return uri;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (mBackButton ? 1231 : 1237);
        result = prime
                * result
                + ((mExecuteAfterRendering == null) ? 0 : mExecuteAfterRendering.hashCode());
        result = prime * result + ((mName == null) ? 0 : mName.hashCode());
        result = prime * result + (mOffline ? 1231 : 1237);
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does.
        result = prime * result + (int) (mRandomicId ^ (mRandomicId >>> 32));
        result = prime * result + ((mBBProtocolReturnAction == null) ? 0 : mBBProtocolReturnAction.hashCode());
        result = prime * result + ((mScreenIdentifier == null) ? 0 : mScreenIdentifier.hashCode());
        result = prime * result + ((mSessionParameters == null) ? 0 : mSessionParameters.hashCode());
        result = prime * result + ((mSessions == null) ? 0 : mSessions.hashCode());
        result = prime * result + (mShortcut ? 1231 : 1237);
        result = prime * result + ((mTitle == null) ? 0 : mTitle.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means an instance of a subclass is never equal to a plain
        // Screen.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Screen other = (Screen) obj;
        if (mBackButton != other.mBackButton) {
            return false;
        }
        if (mExecuteAfterRendering == null) {
            if (other.mExecuteAfterRendering != null) {
                return false;
            }
        } else if (!mExecuteAfterRendering.equals(other.mExecuteAfterRendering)) {
            return false;
        }
        if (mName == null) {
            if (other.mName != null) {
                return false;
            }
        } else if (!mName.equals(other.mName)) {
            return false;
        }
        if (mOffline != other.mOffline) {
            return false;
        }
        if (mRandomicId != other.mRandomicId) {
            return false;
        }
        if (mBBProtocolReturnAction == null) {
            if (other.mBBProtocolReturnAction != null) {
                return false;
            }
        } else if (!mBBProtocolReturnAction.equals(other.mBBProtocolReturnAction)) {
            return false;
        }
        if (mScreenIdentifier == null) {
            if (other.mScreenIdentifier != null) {
                return false;
            }
        } else if (!mScreenIdentifier.equals(other.mScreenIdentifier)) {
            return false;
        }
        if (mSessionParameters == null) {
            if (other.mSessionParameters != null) {
                return false;
            }
        } else if (!mSessionParameters.equals(other.mSessionParameters)) {
            return false;
        }
        if (mSessions == null) {
            if (other.mSessions != null) {
                return false;
            }
        } else if (!mSessions.equals(other.mSessions)) {
            return false;
        }
        if (mShortcut != other.mShortcut) {
            return false;
        }
        if (mTitle == null) {
            if (other.mTitle != null) {
                return false;
            }
        } else if (!mTitle.equals(other.mTitle)) {
            return false;
        }
        return true;
    }

    @JsonIgnore
    public void setScreenTree(ScreenTree screenTree) {
        mScreenTree = screenTree;
    }

    @JsonIgnore
    public ScreenTree getScreenTree() {
        return mScreenTree;
    }

    /**
     * With reload false, the nextLoadProtocol argument is ignored and any stored protocol is
     * dropped.
     */
    @JsonIgnore
    public void setReloadOnNextLoad(boolean reload, BBProtocol nextLoadProtocol) {
        mReloadOnNextLoad = reload;
        if (mReloadOnNextLoad) {
            mReloadProtocol =  nextLoadProtocol;
        } else {
            mReloadProtocol = null;
        }
    }

    public boolean getReloadOnNextLoad() {
        return mReloadOnNextLoad;
    }

    public BBProtocol getReloadOnNextLoadProtocol() {
        return mReloadProtocol;
    }

    public Boolean getSessionExpired() {
        return mSessionExpired;
    }

    public void setSessionExpired(Boolean sessionExpired) {
        this.mSessionExpired = sessionExpired;
    }
}
