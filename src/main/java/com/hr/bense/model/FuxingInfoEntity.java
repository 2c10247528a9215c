/*
 * Models the reply about the user's stars: response_data has a total star value, a star_time
 * timestamp and a star_lists array of StarListsBean rows, each with its own star amount, type and
 * unfrozen_time.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of user/star/my_star. Stars are in units of 1/10000; times are in epoch seconds.
 * JSON: {status, error_msg, request_id, response_data: {star, star_time,
 * star_lists: [{star, type, unfrozen_time}]}}
 */
public class FuxingInfoEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * star is a BigDecimal here, while StarListsBean.star is a primitive.
     */
    public static class DataBean implements Serializable {

        /**
         * As a BigDecimal, star is null when absent and scales exactly: 123456 divided by 10000
         * gives 12.3456.
         */
        private BigDecimal star;
        private long star_time;
        private List<StarListsBean> star_lists;

        public BigDecimal getStar() {
            return star;
        }

        public void setStar(BigDecimal star) {
            this.star = star;
        }

        public long getStar_time() {
            return star_time;
        }

        public void setStar_time(long star_time) {
            this.star_time = star_time;
        }

        public List<StarListsBean> getStar_lists() {
            return star_lists;
        }

        public void setStar_lists(List<StarListsBean> star_lists) {
            this.star_lists = star_lists;
        }
    }

    public static class StarListsBean implements Serializable {

        /**
         * Primitive, so a missing key reads as 0 rather than null.
         */
        private long star;
        private int type;
        /**
         * Epoch seconds; multiply by 1000 for a millisecond timestamp.
         */
        private long unfrozen_time;

        public long getStar() {
            return star;
        }

        public void setStar(long star) {
            this.star = star;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUnfrozen_time() {
            return unfrozen_time;
        }

        public void setUnfrozen_time(long unfrozen_time) {
            this.unfrozen_time = unfrozen_time;
        }
    }
}
