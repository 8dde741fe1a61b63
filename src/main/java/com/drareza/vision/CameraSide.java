package com.drareza.vision;

/** The side of the document that a capture screen takes. */
public enum CameraSide {
    Front,
    Back
}
