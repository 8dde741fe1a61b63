package co.rallafen.pm.textchat;

// A callback function that receives a boolean argument that indicates whether the call transfer is in process or not.
public interface OnEnd {
    /**
     * transfer is true only when the end reason string equals Transfered.
     */
    void run(boolean transfer);
}
