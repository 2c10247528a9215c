package com.hr.bense.model;

/**
 * Reply of user/user/invitation_info: the name of the user who owns the invitation code.
 * JSON: {status, error_msg, request_id, response_data: name}
 */
public class YaoQingUserEntity extends BaseEntity {

    private String response_data;

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }
}
