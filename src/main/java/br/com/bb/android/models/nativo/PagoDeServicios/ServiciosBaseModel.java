/*
 * Adds reflection-based default methods that copy an implementing object's own fields into a
 * HashMap or an Android Bundle, keyed by field name. With no arguments, every eligible non-null
 * field is copied. With names given, only those fields are looked up. Only fields declared on the
 * runtime class are read, not inherited ones, and the two methods differ in type checks, null
 * handling and exception handling.
 */
package br.com.bb.android.models.nativo.PagoDeServicios;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

public interface ServiciosBaseModel extends Serializable {

    default HashMap<String, String> getObjectMap(String... params) {
        HashMap<String, String> result = new HashMap<>();
        try {

            if (params.length == 0) {
                // getDeclaredFields also returns private and static fields, so a declared static
                // such as a serialVersionUID long is copied too. The iteration order is
                // unspecified.
                for (Field field : this.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    boolean isNullField = field.get(this) == null;
                    // isAssignableFrom is also true when the field's type is a supertype such as
                    // Object or Number, so those fields pass as well as the boxed types, String
                    // and primitives.
                    boolean isBigDecimal = field.getType().isAssignableFrom(Integer.class) || field.getType().isAssignableFrom(Long.class) || field.getType().isAssignableFrom(Boolean.class) || field.getType().isAssignableFrom(Double.class) || field.getType().isAssignableFrom(Float.class) || field.getType().isAssignableFrom(String.class) || field.getType().isPrimitive();
                    if (!isNullField) {
                        if (isBigDecimal) {
                            // Converts with String.valueOf, so an int 5 gives "5" and Boolean.TRUE
                            // gives "true".
                            result.put(field.getName(), String.valueOf(field.get(this)));
                        }
                    }
                }

            } else {
                for (String param : params) {
                    // An unknown name throws NoSuchFieldException, which is rethrown below as a
                    // RuntimeException.
                    Field field = this.getClass().getDeclaredField(param);
                    field.setAccessible(true);
                    if (field.get(this) == null) {
                        continue;
                    }
                    // Named fields must hold Strings. Any other type throws ClassCastException,
                    // which the catch does not handle.
                    result.put(field.getName(), (String) field.get(this));
                }
            }

            return result;
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new RuntimeException(e);
        }

    }

    default Bundle getObjectBundle(String... params) {
        Bundle result = new Bundle();
        try {

            if (params.length == 0) {
                for (Field field : this.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    boolean isNullField = field.get(this) == null;
                    if (!isNullField) {
                        // Every non-null declared field must be a String, or ClassCastException
                        // escapes because only the reflective exceptions are caught.
                        result.putString(field.getName(), (String) field.get(this));
                    }
                }

            } else {
                for (String param : params) {
                    Field field = this.getClass().getDeclaredField(param);
                    field.setAccessible(true);
                    // Unlike the no-argument path, null values are stored too.
                    result.putString(field.getName(), (String) field.get(this));
                }
            }

            return result;
        } catch (IllegalAccessException | NoSuchFieldException e) {
        }
        return result;
    }

    /**
     * Gives an empty string unless the implementing class overrides it.
     */
    default String toTelaParams() {
        return "";
    }
}
