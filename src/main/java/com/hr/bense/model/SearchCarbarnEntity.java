/*
 * Models the carbarns found for a city: data is a list of Data rows, each with two int state
 * fields and its coordinates as strings.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of carbarn/getbycity. latitude and longitude are decimal strings.
 * JSON: {data: [{workState, isNearest, latitude, longitude}]}
 */
public class SearchCarbarnEntity implements Serializable {

    /**
     * Null when the reply has no data key, so check it before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Primitive, so a missing key reads as 0.
         */
        private int workState;
        private int isNearest;
        /**
         * Parse with Double.parseDouble before use, e.g. "31.2304" becomes 31.2304; a null or
         * non-numeric value throws.
         */
        private String latitude;
        private String longitude;

        public int getWorkState() {
            return workState;
        }

        public void setWorkState(int workState) {
            this.workState = workState;
        }

        public int getIsNearest() {
            return isNearest;
        }

        public void setIsNearest(int isNearest) {
            this.isNearest = isNearest;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
