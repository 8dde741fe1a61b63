package com.drareza.vision;

//region PathValidator

/**
 * Evaluates paths to prevent accessing non-allowed areas
 */
public class PathValidator {

    //region Utils

    /**
     * Checks if there's a possibility of escaping the execution path and traversing to other areas
     * @param path to evaluate
     * @return flag indicating whether it's safe to use (true for considered safe)
     */
    public static boolean isSafePath(String path) {
        // Rejects any string containing "..", "/" or "\\", so "a.txt" passes and "dir/a.txt"
        // fails; a null path throws NullPointerException.
        if(path.contains(".."))
            return false;
        else if(path.contains("..."))
            return false;
        else if(path.contains("/"))
            return false;
        else
            return !path.contains("\\");
    }
    //endregion
}
//endregion
