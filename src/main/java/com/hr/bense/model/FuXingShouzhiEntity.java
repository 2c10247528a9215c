/*
 * Models the income list reply: response_data holds a total amount plus a lists array of ListsBean
 * records, one per entry with its remark, time, amount and state.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/star/income_lists. Amounts are in units of 1/10000; ctime is in epoch seconds;
 * state 1 is income.
 * JSON: {status, error_msg, request_id, response_data: {amount, lists: [{remark, ctime, amount,
 * state}]}}
 */
public class FuXingShouzhiEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * A long holds the 1/10000 total; an int would top out at 214748.3647 units.
         */
        private long amount;
        private List<ListsBean> lists;

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }
    }

    public static class ListsBean implements Serializable {

        private String remark;
        /**
         * Multiply by 1000 before passing to java.util.Date, which takes milliseconds.
         */
        private long ctime;
        private long amount;
        /**
         * Any value other than 1 is not income.
         */
        private int state;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
