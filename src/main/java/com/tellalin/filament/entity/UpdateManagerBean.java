/*
 * Nested holders for the version-check answer: an outer code and a data part with the flag and
 * description. The version part holds the version code, the forced flag and the download address.
 * The parser fills every field through setters, and any object part the answer leaves out stays
 * null.
 */
package com.tellalin.filament.entity;

/**
 * Answer of /config/getNewVersion: flag "0" when the client is current, else the newer version.
 */
public class UpdateManagerBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String flag;
        private String discribe;
        private VersionBean version;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getDiscribe() {
            return discribe;
        }

        public void setDiscribe(String discribe) {
            this.discribe = discribe;
        }

        public VersionBean getVersion() {
            return version;
        }

        public void setVersion(VersionBean version) {
            this.version = version;
        }

        public static class VersionBean {

            /**
             * A number, unlike the string codes of the outer answers; it reads 0 when absent.
             */
            private int code;
            /**
             * A primitive, so it reads false when the answer omits it.
             */
            private boolean must;
            private String downAddress;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public boolean isMust() {
                return must;
            }

            public void setMust(boolean must) {
                this.must = must;
            }

            public String getDownAddress() {
                return downAddress;
            }

            public void setDownAddress(String downAddress) {
                this.downAddress = downAddress;
            }
        }
    }
}
