/*
 * Holds the carbarn/isidle reply; it does not extend BaseEntity, so success is read from result
 * rather than from status.
 */
package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of carbarn/isidle. result is "ok" on success; isIdle 1 means idle.
 * JSON: {result, errmsg, data: {isIdle, msg}}
 */
public class CarBarnCodeEntity implements Serializable {

    /**
     * Compare with "ok" using equals, not ==, because the value is a parsed string.
     */
    private String result;
    private String errmsg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A missing key leaves 0, which reads as not idle.
         */
        private int isIdle;
        private String msg;

        public int getIsIdle() {
            return isIdle;
        }

        public void setIsIdle(int isIdle) {
            this.isIdle = isIdle;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
