/*
 * Empty interface extending KeyHolder, so it inherits KeyBase's members unchanged.
 */
package util.keys;

public interface KeyProvider extends KeyHolder {

}
