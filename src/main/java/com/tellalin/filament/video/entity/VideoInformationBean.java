/*
 * Holds one video's id string, with a getter and setter and nothing else.
 */
package com.tellalin.filament.video.entity;

/**
 * A video.
 */
public class VideoInformationBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
