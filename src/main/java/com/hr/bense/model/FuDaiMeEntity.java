/*
 * Models the reply that lists the user's own bags: response_data wraps one lists array, and each
 * ListsBean row carries the bag's name, its amount and its work counters.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/bag/my_bags. amount is in units of 1/10000.
 * JSON: {status, error_msg, request_id, response_data: {lists: [{bag_name, work_time, amount,
 * work_cycle, work_day}]}}
 */
public class FuDaiMeEntity extends BaseEntity {

    /**
     * Null when the reply has no response_data, so check it before reading lists.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }
    }

    /**
     * One bag the user holds.
     */
    public static class ListsBean implements Serializable {

        private String bag_name;
        private int work_time;
        /**
         * Example: 30000.0 stands for 3; divide by 10000 before display.
         */
        private double amount;
        private int work_cycle;
        /**
         * work_day, work_time and work_cycle are passed through unscaled; a missing key reads as
         * 0.
         */
        private int work_day;

        public String getBag_name() {
            return bag_name;
        }

        public void setBag_name(String bag_name) {
            this.bag_name = bag_name;
        }

        public int getWork_time() {
            return work_time;
        }

        public void setWork_time(int work_time) {
            this.work_time = work_time;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getWork_cycle() {
            return work_cycle;
        }

        public void setWork_cycle(int work_cycle) {
            this.work_cycle = work_cycle;
        }

        public int getWork_day() {
            return work_day;
        }

        public void setWork_day(int work_day) {
            this.work_day = work_day;
        }
    }
}
