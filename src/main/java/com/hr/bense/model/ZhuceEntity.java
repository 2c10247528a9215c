package com.hr.bense.model;

/**
 * Reply of user/user/register.
 * JSON: {status, error_msg, request_id}
 */
public class ZhuceEntity extends BaseEntity {
}
