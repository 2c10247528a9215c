/*
 * Models the user info reply: response_data holds the profile fields and a nested Wallet with the
 * balances. Numeric fields are primitives, so a key missing from the reply reads as 0 rather than
 * null, while strings and nested objects read as null.
 */
package com.hr.bense.model;

import java.io.Serializable;

/**
 * Reply of user/user/user_info; MyApplication keeps the current one. response_data is null on
 * a new instance. star and ticket are in units of 1/10000.
 * JSON: {status, error_msg, request_id, response_data: {avatar, nickname, type, star_level,
 * mobile, is_pay_password, sex, invitation_code, wallet: {star, ticket, devote_amount,
 * honour_amount, basic_active_amount}}}
 */
public class UserEntity extends BaseEntity {

    /**
     * Since it starts null, code that reads the kept user must check it before calling its
     * getters.
     */
    private DataBean response_data;

    public DataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(DataBean response_data) {
        this.response_data = response_data;
    }

    /**
     * type 1..8 is the VIP grade; sex 1 = male, 2 = female; is_pay_password 1 = not set, 2 = set.
     */
    public static class DataBean implements Serializable {

        private String avatar;
        private String nickname;
        /**
         * A missing key leaves 0, which is outside the 1..8 range.
         */
        private int type;
        private int star_level;
        private String mobile;
        /**
         * A missing key leaves 0, which matches neither documented value.
         */
        private int is_pay_password;
        private int sex;
        private String invitation_code;
        /**
         * Null when the reply has no wallet object, so check it before reading balances.
         */
        private Wallet wallet;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_pay_password() {
            return is_pay_password;
        }

        public void setIs_pay_password(int is_pay_password) {
            this.is_pay_password = is_pay_password;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public Wallet getWallet() {
            return wallet;
        }

        public void setWallet(Wallet wallet) {
            this.wallet = wallet;
        }
    }

    public static class Wallet implements Serializable {

        /**
         * Example: star 1230000 stands for 123; divide by 10000 for display.
         */
        private long star;
        /**
         * Same 1/10000 scale as star, held in a long so values can pass the int range.
         */
        private long ticket;
        /**
         * devote_amount, honour_amount and basic_active_amount are plain ints with no scaling
         * stated, unlike star and ticket.
         */
        private int devote_amount;
        private int honour_amount;
        private int basic_active_amount;

        public long getStar() {
            return star;
        }

        public void setStar(long star) {
            this.star = star;
        }

        public long getTicket() {
            return ticket;
        }

        public void setTicket(long ticket) {
            this.ticket = ticket;
        }

        public int getDevote_amount() {
            return devote_amount;
        }

        public void setDevote_amount(int devote_amount) {
            this.devote_amount = devote_amount;
        }

        public int getHonour_amount() {
            return honour_amount;
        }

        public void setHonour_amount(int honour_amount) {
            this.honour_amount = honour_amount;
        }

        public int getBasic_active_amount() {
            return basic_active_amount;
        }

        public void setBasic_active_amount(int basic_active_amount) {
            this.basic_active_amount = basic_active_amount;
        }
    }
}
