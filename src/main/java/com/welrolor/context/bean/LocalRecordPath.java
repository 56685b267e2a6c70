package com.welrolor.context.bean;

/**
 * A folder where the phone's recorder may keep call recordings; the highest weight wins.
 */
public class LocalRecordPath {
    private String path;
    private int weight;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
