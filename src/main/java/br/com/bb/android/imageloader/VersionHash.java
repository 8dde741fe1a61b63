/*
 * Second builder step: it sets the version hash and leads to the context step.
 */
package br.com.bb.android.imageloader;

public interface VersionHash {

	ImageLoaderContext withVersionHash(String pImageVersionHash);

}
