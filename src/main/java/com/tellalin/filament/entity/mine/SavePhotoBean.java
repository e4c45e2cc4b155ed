/*
 * Wraps an int code and a UrlBean that holds the list of returned URLs under https.
 */
package com.tellalin.filament.entity.mine;

import java.util.List;

/**
 * Answer of an upload: code 1 and the files' URLs in upload order.
 */
public class SavePhotoBean {

    /**
     * An int rather than a String, unlike the other replies. It starts at 0, so an unset code
     * never equals 1.
     */
    private int code;
    private UrlBean url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        private List<String> https;

        public List<String> getHttps() {
            return https;
        }

        public void setHttps(List<String> https) {
            this.https = https;
        }
    }
}
