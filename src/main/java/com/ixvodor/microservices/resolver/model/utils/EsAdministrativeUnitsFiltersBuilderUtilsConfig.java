/*
 * Holds one optional Bounds per location level, from continent down to neighborhood, which
 * buildPrecisionFilter checks against a precision value. A null Bounds makes that level never
 * eligible.
 */
package com.ixvodor.microservices.resolver.model.utils;

public class EsAdministrativeUnitsFiltersBuilderUtilsConfig {

  private Bounds continentBounds;

  private Bounds countryBounds;

  private Bounds adm1Bounds;

  private Bounds adm2Bounds;

  private Bounds adm3Bounds;

  private Bounds adm4Bounds;

  private Bounds cityBounds;

  private Bounds neighborhoodBounds;

  /**
   * A half-open integer range: min is inclusive, max is exclusive, and a null end is unbounded.
   */
  public static class Bounds {

    private Integer min;

    private Integer max;

    public Bounds(Integer min, Integer max) {
      setMin(min);
      setMax(max);
    }

    public Integer getMin() {
      return min;
    }

    public void setMin(Integer min) {
      this.min = min;
    }

    public Integer getMax() {
      return max;
    }

    public void setMax(Integer max) {
      this.max = max;
    }

    /**
     * Returns TRUE when value lies in [min, max). For Bounds(2, 4), 1 and 4 are rejected while 2
     * and 3 pass. With both ends null every value passes, and a null value with a non-null end
     * throws NullPointerException on unboxing.
     */
    public Boolean isValid(Integer value) {
      if (min != null && value < min) {
        return Boolean.FALSE;
      }
      if (max != null && value >= max) {
        return Boolean.FALSE;
      }
      return Boolean.TRUE;
    }

  }

  public Bounds getContinentBounds() {
    return continentBounds;
  }

  public void setContinentBounds(Bounds continentBounds) {
    this.continentBounds = continentBounds;
  }

  public Bounds getCountryBounds() {
    return countryBounds;
  }

  public void setCountryBounds(Bounds countryBounds) {
    this.countryBounds = countryBounds;
  }

  public Bounds getAdm1Bounds() {
    return adm1Bounds;
  }

  public void setAdm1Bounds(Bounds adm1Bounds) {
    this.adm1Bounds = adm1Bounds;
  }

  public Bounds getAdm2Bounds() {
    return adm2Bounds;
  }

  public void setAdm2Bounds(Bounds adm2Bounds) {
    this.adm2Bounds = adm2Bounds;
  }

  public Bounds getAdm3Bounds() {
    return adm3Bounds;
  }

  public void setAdm3Bounds(Bounds adm3Bounds) {
    this.adm3Bounds = adm3Bounds;
  }

  public Bounds getAdm4Bounds() {
    return adm4Bounds;
  }

  public void setAdm4Bounds(Bounds adm4Bounds) {
    this.adm4Bounds = adm4Bounds;
  }

  public Bounds getCityBounds() {
    return cityBounds;
  }

  public void setCityBounds(Bounds cityBounds) {
    this.cityBounds = cityBounds;
  }

  public Bounds getNeighborhoodBounds() {
    return neighborhoodBounds;
  }

  public void setNeighborhoodBounds(Bounds neighborhoodBounds) {
    this.neighborhoodBounds = neighborhoodBounds;
  }

}
