/*
 * Parsed reply on biometric status. The estado key becomes a BiometricsState and intentos becomes
 * a count, and the two helpers each compare the status with a single enum value.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class GetBiometricsResponseEntity {

    @SerializedName("estado")
    private BiometricsState status;
    /**
     * As a primitive int, this is 0 rather than null when intentos is missing.
     */
    @SerializedName("intentos")
    private int attempts;

    public GetBiometricsResponseEntity(BiometricsState status, int attempts) {
        this.status = status;
        this.attempts = attempts;
    }

    public BiometricsState getStatus() {
        return status;
    }

    public void setStatus(BiometricsState status) {
        this.status = status;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /**
     * True only for BQ; a null status, as when estado is missing, gives false both here and in
     * isOnBoardingCompleted.
     */
    public Boolean isBlocked(){
        return status == BiometricsState.BQ;
    }

    public boolean isOnBoardingCompleted() {
        return status == BiometricsState.CT;
    }

    public enum BiometricsState {
        BQ, CT, LG, PL,
    }
}
