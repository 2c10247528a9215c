package com.hr.bense.model;

/**
 * Reply of login/wxlogin and login/qqlogin.
 * JSON: {status, error_msg, request_id}
 */
public class WxLoginEntity extends BaseEntity {
}
