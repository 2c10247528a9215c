package com.hr.bense.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the area list of cities of one province.
 * JSON: {status, error_msg, request_id, response_data: [{id, name}]}
 */
public class AddressShiBean extends BaseEntity {

    private List<DataBean> response_data;

    public List<DataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<DataBean> response_data) {
        this.response_data = response_data;
    }

    /**
     * flag is the client-side selection state and is not in the reply.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private boolean flag;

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

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
