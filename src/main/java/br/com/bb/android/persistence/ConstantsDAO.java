/*
 * Names the version database, its schema version, and the tables and columns that VersionDbHelper
 * creates. The Screen and Service tables share the json and version_id columns, and version_id
 * refers to id in the Version table.
 */
package br.com.bb.android.persistence;

public interface ConstantsDAO {
    static final String DATABASE_NAME = "version_manager";
    static final int DATABASE_VERSION = 1;

    static final String VERSION_TABLE = "Version";

    public static final String SERVICE_PATH = "servico";
    public static final String SERVICE_TABLE = "Service";

    public static final String SCREEN_PATH = "tela";
    public static final String SCREEN_TABLE = "Screen";

    public static final String ID = "id";
    public static final String RELATIVE_PATH = "relativePath";
    public static final String VERSION_HASH = "versionHash";
    public static final String CLIENT_ID = "client_id";
    public static final String JSON = "json";
    public static final String VERSION_ID = "version_id";

}
