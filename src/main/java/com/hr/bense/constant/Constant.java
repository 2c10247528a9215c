/*
 * Shared compile-time values: a debug flag, preference file names and keys, Intent extra names and
 * payment settings.
 */
package com.hr.bense.constant;

public class Constant {

    /**
     * A static final false lets the compiler drop code inside if (DBG) blocks.
     */
    public static final boolean DBG = false;
    public static final String SP_SYS_KEY_KEFUPHONE = "kfPhone";

    public static final String SP_NAME_WASH_JOB = "washJob";
    public static final String SP_NAME_SYS = "syssetting";

    public static final String SP_WASH_JOB_KEY_JOB_ID = "jobId";
    public static final String SP_WASH_JOB_KEY_ORDER_SN = "orderSn";
    public static final String SP_WASH_JOB_KEY_ADDRESS = "address";
    public static final String SP_WASH_JOB_KEY_PRICE = "price";
    public static final String SP_WASH_JOB_KEY_TIME = "time";

    /**
     * Some extra names share string values with preference keys, such as "jobId" and "orderSn", so
     * the same key works in both places.
     */
    public static final String EXTRA_NAME_JOB_ID = "jobId";
    public static final String EXTRA_NAME_WASH_STEP = "washStep";
    public static final String EXTRA_NAME_ORDER_SN = "orderSn";
    public static final String EXTRA_NAME_CARBARN_CODE = "carbarnCode";
    public static final String EXTRA_NAME_PRICE = "price";

    /**
     * Compiled into the app, so changing these requires a rebuild.
     */
    public static final String WX_PAY_KEY ="YOUR_WX_PAY_KEY" ;
    public static final String PARTNER_ID ="YOUR_PARTNER_ID" ;
    public static final String APP_ID ="YOUR_WX_APP_ID" ;
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
}
