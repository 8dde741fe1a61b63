/*
 * Marks a method with the name of an asset file whose JSON MockInterceptor returns instead of a
 * network response. The annotation is kept at runtime so that it can be read by reflection.
 */
package br.com.bb.android.nativoUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mock {
    String fileName() default "";
}
