package com.hr.bense.model;

/**
 * Reply of user/user/update.
 * JSON: {status, error_msg, request_id}
 */
public class UpdateUserEntity extends BaseEntity {
}
