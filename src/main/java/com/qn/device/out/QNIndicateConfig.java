package com.qn.device.out;

/**
 * Which indicators the scale shows; none is set in this app.
 */
public class QNIndicateConfig {
}
