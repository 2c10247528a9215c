package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of user/user/register.
 * JSON: {status, error_msg, request_id}
 */
public class ZhuceEntity implements Serializable {

    private int status;
    private String error_msg;
    private String request_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
