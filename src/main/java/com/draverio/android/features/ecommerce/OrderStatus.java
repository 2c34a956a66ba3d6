/*
 * Names the states an order can be in, from Pending through Delivered, or Cancelled.
 */
package com.draverio.android.features.ecommerce;

public enum OrderStatus {
        Pending, Confirmed, Processing, Dispatched, Delivered, Cancelled
}
