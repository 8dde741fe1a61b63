// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.common;


import lombok.Data;

@Data
public class TarjetaDebito {
    private long numeroTarjeta;
}
