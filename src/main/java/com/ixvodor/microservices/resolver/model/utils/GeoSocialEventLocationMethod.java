package com.ixvodor.microservices.resolver.model.utils;

/**
 * How an event was located; the value is the one stored in the locationMethod field.
 */
public enum GeoSocialEventLocationMethod {

  USER_LOCATION;

  public String getLocationMethod() {
    return name();
  }

}
