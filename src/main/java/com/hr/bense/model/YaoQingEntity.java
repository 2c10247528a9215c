package com.hr.bense.model;

/**
 * Reply of user/user/my_qrcode_url: the invitation URL that the QR code carries.
 * JSON: {status, error_msg, request_id, response_data: url}
 */
public class YaoQingEntity extends BaseEntity {

    private String response_data;

    public String getResponse_data() {
        return response_data;
    }

    public void setResponse_data(String response_data) {
        this.response_data = response_data;
    }
}
