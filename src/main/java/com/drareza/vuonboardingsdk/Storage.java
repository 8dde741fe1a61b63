/*
 * Holds the data of one onboarding run in a single process-wide instance, so screens can share
 * captured images, selfie lists and the parsed document without passing them through intents.
 * getInstance creates the instance lazily under a class lock, but the getters and setters are not
 * synchronized. Both selfie lists start empty, while every other field stays null until its setter
 * is called.
 */
package com.drareza.vuonboardingsdk;

import com.drareza.vuonboardingsdk.document.model.Document;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;

import java.util.ArrayList;
import java.util.List;

public class Storage {
    private String frontFaceImageBase64, backDocumentImageBase64, frontDocumentImageBase64, barcodeDocumentImageBase64;
    private List<String> frontExtraImages, backExtraImages;
    private List<SelfieBody> selfies;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Storage instance;

    private Document document;

    private List<SelfieBody> analysisSelfies;

    private Storage() {
        clearSelfies();
    }

    public static synchronized Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    /**
     * Replaces both lists with new empty ones instead of emptying them, so any list a caller
     * obtained earlier keeps its old contents.
     */
    public void clearSelfies() {
        analysisSelfies = null;
        analysisSelfies = new ArrayList<>();

        selfies = null;
        selfies = new ArrayList<>();
    }

    /**
     * Appends to whichever list clearSelfies created most recently.
     */
    public void addAnalysisSelfies(SelfieBody sb) {
        analysisSelfies.add(sb);
    }

    public List<SelfieBody> getAnalysisSelfies() {
        return analysisSelfies;
    }

    public List<SelfieBody> getSelfies() {
        return selfies;
    }

    /**
     * Stores the given reference as is, so a null argument makes getSelfies return null until
     * clearSelfies runs again.
     */
    public void setSelfies(List<SelfieBody> selfies) {
        this.selfies = selfies;
    }

    public String getFrontFaceImageBase64() {
        return frontFaceImageBase64;
    }

    public void setFrontFaceImageBase64(String frontFaceImageBase64) {
        this.frontFaceImageBase64 = frontFaceImageBase64;
    }

    public String getBackDocumentImageBase64() {
        return backDocumentImageBase64;
    }

    public void setBackDocumentImageBase64(String backDocumentImageBase64) {
        this.backDocumentImageBase64 = backDocumentImageBase64;
    }

    public String getFrontDocumentImageBase64() {
        return frontDocumentImageBase64;
    }

    public void setFrontDocumentImageBase64(String frontDocumentImageBase64) {
        this.frontDocumentImageBase64 = frontDocumentImageBase64;
    }

    public String getBarcodeDocumentImageBase64() {
        return barcodeDocumentImageBase64;
    }

    public void setBarcodeDocumentImageBase64(String barcodeDocumentImageBase64) {
        this.barcodeDocumentImageBase64 = barcodeDocumentImageBase64;
    }

    public List<String> getFrontExtraImages() {
        return frontExtraImages;
    }

    public void setFrontExtraImages(List<String> frontExtraImages) {
        this.frontExtraImages = frontExtraImages;
    }

    public List<String> getBackExtraImages() {
        return backExtraImages;
    }

    public void setBackExtraImages(List<String> backExtraImages) {
        this.backExtraImages = backExtraImages;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}
