/*
 * Serializable container that keeps TestResult entries in the order they were added. The getter
 * returns the internal list itself, so callers who change it change this result.
 */
package com.drareza.vuonboardingsdk.selfie.results;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaptureSelfieResult implements Serializable {

    private List<TestResult> testResults;


    public CaptureSelfieResult() {
        this.testResults = new ArrayList<TestResult>();
    }

    public void addTestResult(TestResult result){
        testResults.add(result);
    }

    public List<TestResult> getTestResults(){
        return this.testResults;
    }
}
