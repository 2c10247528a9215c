package com.hr.bense.model;

import java.io.Serializable;

/**
 * Row type of the mall, order and message lists; the rows carry no data yet, so no reply
 * has this shape.
 * JSON: none
 */
public class WashRecordEntity implements Serializable {

    public static class DataBean implements Serializable {
    }
}
