/*
 * Declares a marker for fields, kept at runtime so reflection can read it, carrying two boolean
 * flags that both default to true.
 */
package util.common.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArrayField {
    boolean newArray() default true;

    boolean checked() default true;
}
