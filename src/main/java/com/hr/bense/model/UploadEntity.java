package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of file/file/upload and user/uploadAvatar: the URLs of the stored files.
 * JSON: {status, error_msg, request_id, response_data: [url]}
 */
public class UploadEntity implements Serializable {

    private int status;
    private String error_msg;
    private List<String> response_data;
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

    public List<String> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<String> response_data) {
        this.response_data = response_data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
