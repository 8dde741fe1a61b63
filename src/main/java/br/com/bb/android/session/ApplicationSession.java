/*
 * Holds one process-wide login session in a static field: the createASession methods make or reuse
 * it, getInstance returns it, and close or killSession clear it. Each new session is a
 * ClosableApplicationSession, whose getters throw IllegalStateException whenever no session is
 * held. So references kept after logout fail when used instead of returning old data. A session
 * started from a User gets a placeholder account in place of a real one.
 */
package br.com.bb.android.session;

import br.com.bb.android.models.nativo.Login.User;

import java.io.Serializable;

public class ApplicationSession implements Serializable {

    private static final long serialVersionUID = 1L;

    protected User mLoggedClient;

    protected SessionClientAccount mLoggedClientAccount;

    /**
     * The single shared session; null means no session has been created or the last one was
     * cleared.
     */
    private static ApplicationSession sLoginSession;

    /**
     * A private constructor limits creation to this class and its nested subclass.
     */
    private ApplicationSession() {

    }

    /**
     * Keeps the current session when its account equals the given one, and otherwise replaces it.
     * mLoggedClient is left null on a session built here.
     */
    public static ApplicationSession createASession(SessionClientAccount loggedClientAccount) {

        if (loggedClientAccount == null) {
            throw new IllegalArgumentException("loggedClientAccount can not be null");
        }

        // Compares with the account's equals; the placeholder account of a User-based session does
        // not override equals, so it is equal only to itself.
        if(sLoginSession == null || !sLoginSession.getLoggedClientAccount().equals(loggedClientAccount)) {
            sLoginSession = new ClosableApplicationSession();
            sLoginSession.mLoggedClientAccount = loggedClientAccount;
        }

        return sLoginSession;
    }

    /**
     * Reuses the session only when loggedClient equals the stored user. Otherwise the previous
     * session, with any account it held, is dropped.
     */
    public static ApplicationSession createASession(User loggedClient) {

        if (loggedClient == null) {
            throw new IllegalArgumentException("loggedClientAccount can not be null");
        }

        if(sLoginSession == null || !loggedClient.equals(sLoginSession.getLoggedClient())) {
            sLoginSession = new ClosableApplicationSession();
            sLoginSession.mLoggedClient = loggedClient;
            // Placeholder account: every setter ignores its argument and every getter returns
            // null.
            sLoginSession.mLoggedClientAccount = new SessionClientAccount() {

                @Override
                public void setTipoDocumento(String tipoDocumento) {}

                @Override
                public void setDocumento(String documento) {}

                @Override
                public void setClientName(String clientName) {}

                @Override
                public void setClientImage(String clientImage) {}

                @Override
                public void setClave(String clave) {}

                @Override
                public String getTipoDocumento() {
                    return null;
                }

                @Override
                public String getStringId() {
                    return null;
                }

                @Override
                public String getStringHolder() {
                    return null;
                }

                @Override
                public String getDocumento() {
                    return null;
                }

                @Override
                public String getClientName() {
                    return null;
                }

                @Override
                public String getClientImage() {
                    return null;
                }

                @Override
                public String getClientBranch() {
                    return null;
                }

                @Override
                public String getClave() {
                    return null;
                }

                @Override
                public String getAccountNumber() {
                    return null;
                }
            };
            sLoginSession.mLoggedClientAccount.setDocumento(loggedClient.getBanelcoDocumentNumber());
            sLoginSession.mLoggedClientAccount.setTipoDocumento(loggedClient.getBanelcoDocumentType());
            sLoginSession.mLoggedClientAccount.setClientName(loggedClient.getFullName());
        }

        return sLoginSession;
    }

    /**
     * Throws IllegalStateException instead of returning null when no session exists; callers can
     * test with isValid first.
     */
    public static ApplicationSession getInstance() {

        if (sLoginSession == null) {
            throw new IllegalStateException("An ApplicationSession must exist. None was created. Was login really made?");
        }

        return sLoginSession;
    }

    /**
     * An instance method, but it clears the static field, so it ends the current session whichever
     * instance it is called on.
     */
    public void close() {
        sLoginSession = null;
    }

    public static Boolean isValid() {
        // Checks only that some session exists, not that it is the instance the caller holds.
        return (sLoginSession != null);
    }

    public static void killSession(){
        sLoginSession = null;
    }

    public SessionClientAccount getLoggedClientAccount() {
        return mLoggedClientAccount;
    }

    public User getLoggedClient() {
        return mLoggedClient;
    }

    /**
     * Guards both getters so that a session reference kept after close or killSession throws
     * instead of returning its old client data.
     */
    private static class ClosableApplicationSession extends ApplicationSession {

        private static final long serialVersionUID = -3959590142886108924L;

        @Override
        public SessionClientAccount getLoggedClientAccount() {
            if (!isValid())
                throw new IllegalStateException("This ApplicationSession is not at a legal state anymore. Log in with new user to have a new one.");

            return super.getLoggedClientAccount();
        }

        @Override
        public User getLoggedClient() {
            if (!isValid())
                throw new IllegalStateException("This ApplicationSession is not at a legal state anymore. Log in with new user to have a new one.");

            return super.getLoggedClient();
        }
    }

}
