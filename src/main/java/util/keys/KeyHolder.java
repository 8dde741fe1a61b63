/*
 * Empty interface that extends KeyBase without adding any members.
 */
package util.keys;

public interface KeyHolder extends KeyBase {

}
