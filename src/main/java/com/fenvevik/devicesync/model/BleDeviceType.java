/*
 * Describes one kind of BLE meter for scanning: its device type, the service UUIDs to look for and
 * the name filters. Because the constructor is private, instances come only from the nested
 * Builder. The lists are kept by reference, and any Builder setter left uncalled leaves its field
 * null in the built object.
 */
package com.fenvevik.devicesync.model;

import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;

import java.util.List;
import java.util.UUID;

public class BleDeviceType {
  private OneTouchDeviceType mOneTouchDeviceType;
  private List<UUID> services;
  private List<String> nameFilter;

  private BleDeviceType(OneTouchDeviceType type, List<UUID> services, List<String> nameFilter) {
    this.mOneTouchDeviceType = type;
    this.services = services;
    this.nameFilter = nameFilter;
  }

  /**
   * Each setter returns the same Builder so calls can be chained before build(); build() may be
   * called more than once, and each call makes a new object from the current fields.
   */
  public static final class Builder {
    private OneTouchDeviceType mOneTouchDeviceType;
    private List<UUID> services;
    private List<String> nameFilter;

    public BleDeviceType build() {
      return new BleDeviceType(mOneTouchDeviceType, services, nameFilter);
    }

    public Builder setNameFilter(List<String> nameFilter) {
      this.nameFilter = nameFilter;

      return this;
    }

    public Builder setOneTouchDeviceType(OneTouchDeviceType oneTouchDeviceType) {
      this.mOneTouchDeviceType = oneTouchDeviceType;

      return this;
    }

    public Builder setServices(List<UUID> services) {
      this.services = services;

      return this;
    }
  }

  public List<String> getNameFilter() {
    return nameFilter;
  }

  public OneTouchDeviceType getOneTouchDeviceType() {
    return mOneTouchDeviceType;
  }

  public List<UUID> getServices() {
    return services;
  }
}
