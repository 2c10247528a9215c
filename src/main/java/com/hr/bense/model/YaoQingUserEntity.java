package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of user/user/invitation_info: the name of the user who owns the invitation code.
 * JSON: {status, error_msg, request_id, response_data: name}
 */
public class YaoQingUserEntity implements Serializable {

    private int status;
    private String error_msg;
    private String response_data;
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

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
