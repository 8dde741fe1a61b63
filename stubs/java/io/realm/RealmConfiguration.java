// Stand-in for Realm Java's io.realm.RealmConfiguration (the real library needs Android native code):
// names the in-memory store; getPath is the file the store's last write is marked on.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File mDirectory;
    private final String mName;

    private RealmConfiguration(File directory, String name) {
        mDirectory = directory;
        mName = name;
    }

    public String getRealmFileName() {
        return mName;
    }

    public File getRealmDirectory() {
        return mDirectory;
    }

    /**
     * This gives the absolute path, whereas Realm gives the canonical one.
     */
    public String getPath() {
        return new File(mDirectory, mName).getAbsolutePath();
    }

    public static class Builder {
        private String mName = DEFAULT_REALM_NAME;
        private final File mDirectory;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            mDirectory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            mName = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(mDirectory, mName);
        }
    }
}
