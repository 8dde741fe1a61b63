// Stand-in for the HBS SDK (net.solsalio.hbs), which no registry serves: only the members the channel library calls.
package net.solsalio.hbs.commands;

/** What a command leaves after it ran: the response bean. */
public class ResponseMessage {
    private final Object responseData;

    public ResponseMessage(Object responseData) {
        this.responseData = responseData;
    }

    public Object getResponseData() {
        return responseData;
    }
}
