/*
 * Holds the list of Pregunta objects found under the key preguntas.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import br.com.bb.android.models.Pregunta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObtenerPreguntasRs {
    /**
     * Starts with an empty list, so preguntas is non-null unless something later replaces it.
     */
    public ObtenerPreguntasRs() {
        preguntas = new ArrayList<>();
    }

    @SerializedName("preguntas")
    public List<Pregunta> preguntas;
}
