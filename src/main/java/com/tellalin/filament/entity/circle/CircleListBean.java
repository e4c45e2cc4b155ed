/*
 * Wraps a string code and a DataBean page holding a list of CircleBean posts and a last flag.
 * Unlike the posts they carry, neither class is Serializable, so writing a whole page out with
 * Java serialization throws NotSerializableException.
 */
package com.tellalin.filament.entity.circle;

import java.util.List;

/**
 * A page of circle posts.
 */
public class CircleListBean {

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

        private List<CircleBean> content;
        private boolean last;

        public List<CircleBean> getContent() {
            return content;
        }

        public void setContent(List<CircleBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
