package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply that carries only the envelope: send_sms, forget_password, bag/exchange,
 * honour/exchange, set_password and update_mobile.
 * JSON: {status, error_msg, request_id}
 */
public class BaseEntity implements Serializable {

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
