// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.response;


import lombok.Data;

@Data
public class AltaMandatoResponse {
    private int idMandato;
}
