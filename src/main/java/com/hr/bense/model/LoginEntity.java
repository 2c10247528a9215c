/*
 * Wraps the mobile login reply, whose response_data carries only the access_token.
 */
package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of user/user/mobile_login.
 * JSON: {status, error_msg, request_id, response_data: {access_token}}
 */
public class LoginEntity extends BaseEntity {

    /**
     * Null when the reply omits response_data; check it before calling getAccess_token.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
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
