/*
 * Response model for the my_fans team query declared in ApiStores: a top-level envelope carrying
 * an error message, request id and status, whose DataBean payload holds team-wide counts plus a
 * list of ListsBean rows, one per member. The three classes only store values through plain
 * getters and setters, with no checks or derived fields, so whatever the converter or caller
 * writes is exactly what later reads return. All three are Serializable, so a whole response can
 * be passed between components as one object graph.
 */
package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID, Java derives one from the class structure, so adding,
 * removing or retyping fields here or in the nested classes stops older serialized copies from
 * loading.
 */
public class MyTeamEntity implements Serializable{

    /**
     * These envelope fields default to null for the strings and 0 for status until set, so a
     * response missing status is indistinguishable from one with status 0.
     */
    private String error_msg;
    private DataBean response_data;
    private String request_id;
    private int status;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so instances exist without an outer MyTeamEntity; a DataBean is attached to
     * the envelope only through setResponse_data.
     */
    public static class DataBean implements Serializable {

        /**
         * Each counter is a plain int with Java's 0 default, so an absent value reads as zero
         * rather than as unknown.
         */
        private int count;
        private int all_fans_num;
        private int next_fans_num;
        private int auth_fans_num;
        private int all_active_amount;
        private int max_active_amount;
        private int min_active_amount;
        /**
         * Stays null until setLists is called, so callers must check it before iterating; an empty
         * list and a missing list are different states.
         */
        private List<ListsBean> lists;

        /**
         * Returns the stored reference itself, so adding or removing items through the result
         * changes this DataBean.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAll_fans_num() {
            return all_fans_num;
        }

        public void setAll_fans_num(int all_fans_num) {
            this.all_fans_num = all_fans_num;
        }

        public int getNext_fans_num() {
            return next_fans_num;
        }

        public void setNext_fans_num(int next_fans_num) {
            this.next_fans_num = next_fans_num;
        }

        public int getAuth_fans_num() {
            return auth_fans_num;
        }

        public void setAuth_fans_num(int auth_fans_num) {
            this.auth_fans_num = auth_fans_num;
        }

        public int getAll_active_amount() {
            return all_active_amount;
        }

        public void setAll_active_amount(int all_active_amount) {
            this.all_active_amount = all_active_amount;
        }

        public int getMax_active_amount() {
            return max_active_amount;
        }

        public void setMax_active_amount(int max_active_amount) {
            this.max_active_amount = max_active_amount;
        }

        public int getMin_active_amount() {
            return min_active_amount;
        }

        public void setMin_active_amount(int min_active_amount) {
            this.min_active_amount = min_active_amount;
        }

    }


    /**
     * One team member row; its identifiers mix types, with id as an int but province_id, city_id
     * and tree_id as strings.
     */
    public static class ListsBean implements Serializable  {

        private int id;
        private String avatar;
        private String province_id;
        private String city_id;
        private String nickname;
        private int star_level;
        private String invitation_code;
        private String tree_id;
        private int level;
        /**
         * Stored as the raw string, unparsed; any date handling is left to whoever reads it.
         */
        private String ctime;
        private int auth_status;
        private String province_name;
        private String city_name;

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getTree_id() {
            return tree_id;
        }

        public void setTree_id(String tree_id) {
            this.tree_id = tree_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        /**
         * These accessors use fields declared at the end of the class, which Java allows because
         * instance fields are visible throughout the class body regardless of order.
         */
        public int getAll_active_amount() {
            return all_active_amount;
        }

        public void setAll_active_amount(int all_active_amount) {
            this.all_active_amount = all_active_amount;
        }

        /**
         * Member-level counts use the _sum suffix while DataBean's totals use _num, so the two
         * sets of accessors do not share names.
         */
        public int getAll_fans_sum() {
            return all_fans_sum;
        }

        public void setAll_fans_sum(int all_fans_sum) {
            this.all_fans_sum = all_fans_sum;
        }

        public int getNext_fans_sum() {
            return next_fans_sum;
        }

        public void setNext_fans_sum(int next_fans_sum) {
            this.next_fans_sum = next_fans_sum;
        }

        public int getAuth_fans_sum() {
            return auth_fans_sum;
        }

        public void setAuth_fans_sum(int auth_fans_sum) {
            this.auth_fans_sum = auth_fans_sum;
        }

        public int getActive_type() {
            return active_type;
        }

        public void setActive_type(int active_type) {
            this.active_type = active_type;
        }

        /**
         * Declared after the accessors that use them; like the other ints, each reads 0 until set.
         */
        private int all_active_amount;
        private int all_fans_sum;
        private int next_fans_sum;
        private int auth_fans_sum;
        private int active_type;

    }
}
