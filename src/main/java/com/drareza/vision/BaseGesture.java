package com.drareza.vision;

/**
 * What the SDK's log and results read of any gesture: its name, its instruction code ("SN" for the
 * neutral baseline), the frames counted for and against it and the reason it failed ("n/a" when it
 * did not).
 */
public interface BaseGesture {
    String getName();

    String getInstruction();

    String getReason();

    int getCorrectFrames();

    int getIncorrectFrames();
}
