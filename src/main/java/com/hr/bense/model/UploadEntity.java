package com.hr.bense.model;

import java.util.List;

/**
 * Reply of file/file/upload and user/uploadAvatar: the URLs of the stored files.
 * JSON: {status, error_msg, request_id, response_data: [url]}
 */
public class UploadEntity extends BaseEntity {

    private List<String> response_data;

    public List<String> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<String> response_data) {
        this.response_data = response_data;
    }
}
