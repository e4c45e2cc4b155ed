/*
 * Carries one of five action codes and, optionally, the VideoInformationBean it concerns. The
 * single-argument constructor leaves the bean null. Both the code and the bean can be changed
 * afterwards through setters.
 */
package com.tellalin.filament.bus;

import com.tellalin.filament.video.entity.VideoInformationBean;

public class VideoBus {

    public static final int VIDEO_SHARE = 1;
    public static final int VIDEO_COLLECT = 2;
    public static final int VIDEO_PHONE = 3;
    public static final int VIDEO_REMOVE = 4;
    public static final int VIDEO_UPDATE = 5;


    private int type;

    /**
     * This field is package-private, so code in the same package can read or replace it without
     * going through the accessors.
     */
    VideoInformationBean videoInformationBean;

    public VideoInformationBean getVideoInformationBean() {
        return videoInformationBean;
    }

    public void setVideoInformationBean(VideoInformationBean videoInformationBean) {
        this.videoInformationBean = videoInformationBean;
    }
    /**
     * The bean stays null here, so receivers must check for null before using it.
     */
    public VideoBus(int  type) {
        this.type = type;
    }

    public VideoBus(VideoInformationBean videoInformationBean, int type) {
        this.videoInformationBean = videoInformationBean;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
