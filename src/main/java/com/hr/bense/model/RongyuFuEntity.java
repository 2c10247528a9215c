/*
 * Models the honour reply: response_data holds the user's honour_amount, one golden item, one sign
 * item and a bag_lists array. Golden and BagListsBean both extend Sign, so all three item kinds
 * share its id, name, price and num fields and add only their own extras.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of user/honour/my_honour. Prices are whole honour points; rebate is in 1/100 percent.
 * JSON: {status, error_msg, request_id, response_data: {honour_amount,
 * golden: {id, name, price, num, rebate, rebate_day}, sign: {id, name, price, num},
 * bag_lists: [{id, name, price, num, thumb}]}}
 */
public class RongyuFuEntity extends BaseEntity {

    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public static class DataBean implements Serializable {

        /**
         * An int; a missing key reads as 0.
         */
        private int honour_amount;
        private Golden golden;
        private Sign sign;
        private List<BagListsBean> bag_lists;

        public int getHonour_amount() {
            return honour_amount;
        }

        public void setHonour_amount(int honour_amount) {
            this.honour_amount = honour_amount;
        }

        public Golden getGolden() {
            return golden;
        }

        public void setGolden(Golden golden) {
            this.golden = golden;
        }

        public Sign getSign() {
            return sign;
        }

        public void setSign(Sign sign) {
            this.sign = sign;
        }

        public List<BagListsBean> getBag_lists() {
            return bag_lists;
        }

        public void setBag_lists(List<BagListsBean> bag_lists) {
            this.bag_lists = bag_lists;
        }
    }

    /**
     * Adds the rebate fields to the id, name, price and num it takes from Sign, all of which the
     * golden object carries.
     */
    public static class Golden extends Sign {

        /**
         * Example: rebate 150 stands for 1.5 percent; divide by 100 for the percent figure.
         */
        private int rebate;
        private int rebate_day;

        public int getRebate() {
            return rebate;
        }

        public void setRebate(int rebate) {
            this.rebate = rebate;
        }

        public int getRebate_day() {
            return rebate_day;
        }

        public void setRebate_day(int rebate_day) {
            this.rebate_day = rebate_day;
        }
    }

    /**
     * Base of Golden and BagListsBean, so a change to these four fields changes all three item
     * kinds.
     */
    public static class Sign implements Serializable {

        private int id;
        private String name;
        /**
         * Example: price 500 means 500 honour points, with no scaling, unlike the 1/10000 amounts
         * of other replies.
         */
        private int price;
        private int num;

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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * One bag in the honour shop; id is sent back as product_id.
     */
    public static class BagListsBean extends Sign {

        private String thumb;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
