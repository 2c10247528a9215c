package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of user/user/mobile_login.
 * JSON: {status, error_msg, request_id, response_data: {access_token}}
 */
public class LoginEntity implements Serializable {

    private int status;
    private String error_msg;
    private DataBean response_data;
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

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public static class DataBean implements Serializable {

        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
