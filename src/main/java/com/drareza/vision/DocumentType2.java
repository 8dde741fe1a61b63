package com.drareza.vision;

/** The documents that the detector's labels name; Unknown for any other label. */
public enum DocumentType2 {
    ArgentinaFront,
    ArgentinaBack,
    ArgentinaOldFront,
    ArgentinaOldBack,
    ColombiaFront,
    ColombiaBack,
    Unknown
}
