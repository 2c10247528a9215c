/*
 * Models the bag type list reply: response_data wraps a single lists array of ListsBean rows, each
 * describing one bag type that can be exchanged, with its price, amount and work counters.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/bag/type_list. price and amount are in units of 1/10000.
 * JSON: {status, error_msg, request_id, response_data: {lists: [{id, name, price, amount,
 * award_active_amount, work_time, work_cycle}]}}
 */
public class FuDaiDuihuanEntity extends BaseEntity {

    /**
     * Null when the reply has no response_data, so check it before calling getLists.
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
     * One bag type that can be exchanged; id is sent back as bag_id.
     */
    public static class ListsBean implements Serializable {

        private int id;
        private String name;
        /**
         * Example: price 25000 stands for 2.5; divide by 10000 for display.
         */
        private long price;
        /**
         * A double in the same 1/10000 scale as price, so 15000.0 stands for 1.5.
         */
        private double amount;
        private int award_active_amount;
        private int work_time;
        /**
         * work_time, work_cycle and award_active_amount are plain ints with no scaling; a missing
         * key reads as 0.
         */
        private int work_cycle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getAward_active_amount() {
            return award_active_amount;
        }

        public void setAward_active_amount(int award_active_amount) {
            this.award_active_amount = award_active_amount;
        }

        public int getWork_time() {
            return work_time;
        }

        public void setWork_time(int work_time) {
            this.work_time = work_time;
        }

        public int getWork_cycle() {
            return work_cycle;
        }

        public void setWork_cycle(int work_cycle) {
            this.work_cycle = work_cycle;
        }
    }
}
