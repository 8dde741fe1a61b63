package br.com.bb.android.codereader;

/**
 * This Enum keeps a selected barcode type.
 */
public enum ECodeType {
    /**
     * Represents a barcode ITF type.
     */
    BARCODE_ITF, 
    
    /**
     * Represents a barcode QR_Code type.
     */
    QRCODE; 
}
