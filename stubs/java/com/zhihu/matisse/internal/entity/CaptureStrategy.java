package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse 0.5's CaptureStrategy, written from UserActivity's call: where a captured
 * photo would go (public storage or not, and the FileProvider authority). The stand-in picker
 * captures nothing, so the values are not used.
 */
public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
