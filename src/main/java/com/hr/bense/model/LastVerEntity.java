/*
 * Holds the latest-version reply, which has no status envelope: data carries the description and
 * the download link of the newest version.
 */
package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of application/getlastver.
 * JSON: {data: {description, downloadUrl}}
 */
public class LastVerEntity implements Serializable {

    /**
     * Null when the reply has no data key; check it before reading the fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String description;
        private String downloadUrl;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
