/*
 * Describes a secure log's setup and can only be made through Builder, because the constructor is
 * private. build() copies the builder's current values into final fields and derives the folder at
 * that moment as "securelog" under the app's files directory. Defaults apply to anything not set:
 * an empty fileID, level WARN, one rolling file of up to 1024 KB, and no key until publicKey is
 * called. A builder can be reused, since each build reads its state afresh.
 */
package com.galtador.gemalto.securelog;

import android.content.Context;

import java.io.File;

/** Where and how a secure log writes: its folder, file name, level, key and rolling limits. */
public final class SecureLogConfig {

    private final File directory;
    private final String fileID;
    private final SecureLogLevel level;
    /**
     * The key arrays are stored as given, without a copy, and the getters return those same
     * arrays. A change to the bytes by any holder is therefore seen by every holder.
     */
    private final byte[] modulus;
    private final byte[] exponent;
    private final int rollingFileMaxCount;
    private final int rollingFileMaxSizeInKB;

    private SecureLogConfig(Builder builder) {
        // This calls getFilesDir on the builder's context, so a null context throws here at build
        // time. The folder is only named here; nothing creates it.
        this.directory = new File(builder.context.getFilesDir(), "securelog");
        this.fileID = builder.fileID;
        this.level = builder.level;
        this.modulus = builder.modulus;
        this.exponent = builder.exponent;
        this.rollingFileMaxCount = builder.rollingFileMaxCount;
        this.rollingFileMaxSizeInKB = builder.rollingFileMaxSizeInKB;
    }

    public File getDirectory() {
        return directory;
    }

    public String getFileID() {
        return fileID;
    }

    public SecureLogLevel getLevel() {
        return level;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public int getRollingFileMaxCount() {
        return rollingFileMaxCount;
    }

    public int getRollingFileMaxSizeInKB() {
        return rollingFileMaxSizeInKB;
    }

    public static final class Builder {
        private final Context context;
        private String fileID = "";
        private SecureLogLevel level = SecureLogLevel.WARN;
        private byte[] modulus;
        private byte[] exponent;
        /**
         * Setters store values without checks, so a count of 0 reaches the config unchanged. new
         * Builder(ctx).build() yields WARN, fileID "", one file and 1024 KB.
         */
        private int rollingFileMaxCount = 1;
        private int rollingFileMaxSizeInKB = 1024;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder publicKey(byte[] modulus, byte[] exponent) {
            this.modulus = modulus;
            this.exponent = exponent;
            return this;
        }

        public Builder level(SecureLogLevel level) {
            this.level = level;
            return this;
        }

        public Builder fileID(String fileID) {
            this.fileID = fileID;
            return this;
        }

        public Builder rollingFileMaxCount(int count) {
            this.rollingFileMaxCount = count;
            return this;
        }

        public Builder rollingFileMaxSizeInKB(int sizeInKB) {
            this.rollingFileMaxSizeInKB = sizeInKB;
            return this;
        }

        /**
         * Each call makes a new config from the builder's state at that moment. Configs built
         * earlier keep their values, except for the shared key arrays.
         */
        public SecureLogConfig build() {
            return new SecureLogConfig(this);
        }
    }
}
