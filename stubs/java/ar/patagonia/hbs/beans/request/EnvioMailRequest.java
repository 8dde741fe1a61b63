// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.beans.request;


import lombok.Data;

@Data
public class EnvioMailRequest {
    private String to;
    private String fromName;
    private String messageSubject;
    private String messageBody;
}
