/*
 * Groups nested enums; RenaperResponse maps each constant to a display string returned by
 * getValue, such as VALID_USER to "Vigente".
 */
package ar.com.evsania.android.Utils;

public class Enum
{
    public enum RenaperResponse
    {
        INVALID_USER  ("No vigente"),
        VALID_USER ("Vigente");

        private final String value;

        private RenaperResponse( String value )
        {
            this.value = value;
        }
        public String getValue()
        {
            return this.value;
        }
    }
}
