/*
 * Maps a Tipo value to the matching question view, so callers choose the answer widget by kind
 * rather than by class.
 */
package ar.com.evsania.android.accesoyadhesion.components;

import android.content.Context;

public class PreguntaComponentFactory {

    public enum Tipo {
        STRING, FECHA
    }

    public static PreguntaComponent build(Context context, Tipo tipo) {

        switch (tipo){
            case STRING:
                return new TextoPreguntaComponent(context);
            case FECHA:
                return new FechaPreguntaComponent(context);
            default:
                // This is reached only by a Tipo constant that has no case above.
                throw new IllegalArgumentException("Se debe especificar el tipo de componente");
        }
    }
}
