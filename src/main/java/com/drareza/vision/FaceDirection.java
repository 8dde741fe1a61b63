/*
 * Which side a move-face gesture asks the user to turn toward.
 */
package com.drareza.vision;

public enum FaceDirection {
    Right, Left
}
