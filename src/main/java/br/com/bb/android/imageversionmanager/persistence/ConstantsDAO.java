/*
 * Names of the SQLite database, its schema version, and the columns of its Version and
 * ImageVersion tables, shared with the helper that builds them.
 */
package br.com.bb.android.imageversionmanager.persistence;

public interface ConstantsDAO {
	public static final String DATABASE_NAME = "image_version_manager";
	public static final int DATABASE_VERSION = 1;
	
	public static final String VERSION = "Version";
	public static final String VERSION_ID = "id";
	public static final String VERSION_RELATIVEPATH = "relativePath";
	public static final String VERSION_HASH = "versionHash";
	
	public static final String IMAGEVERSION = "ImageVersion";
	public static final String IMAGEVERSION_ID = "id";
	public static final String IMAGEVERSION_IMAGEPATH = "imagePath";
	/**
	 * Holds the id of a Version row; the helper declares it as a foreign key to Version.id.
	 */
	public static final String IMAGEVERSION_VERSIONID_FK = "version_id";

}
