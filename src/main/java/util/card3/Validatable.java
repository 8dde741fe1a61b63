/*
 * Contract for objects that report whether their data is usable.
 */
package util.card3;

public interface Validatable
{

	boolean isValid();
}
