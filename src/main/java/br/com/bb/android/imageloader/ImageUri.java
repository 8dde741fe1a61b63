/*
 * First builder step: it sets the requested image URI and leads to the hash step.
 */
package br.com.bb.android.imageloader;

public interface ImageUri {

	VersionHash requestingImageOn(String pImageUri);
}
