/*
 * Builds the default precision config, giving every level a Bounds with min 2 and a max that grows
 * from continent toward neighborhood.
 */
package com.ixvodor.microservices.resolver.model.utils;

import com.ixvodor.microservices.resolver.model.utils.EsAdministrativeUnitsFiltersBuilderUtilsConfig.Bounds;

public class EsAdministrativeUnitsFiltersBuilderUtilsConfigFactory {

  public static EsAdministrativeUnitsFiltersBuilderUtilsConfig constructDefaultConfig() {
    EsAdministrativeUnitsFiltersBuilderUtilsConfig result =
        new EsAdministrativeUnitsFiltersBuilderUtilsConfig();
    // Because max is exclusive, continent and country accept only precision 2, the adm levels 2 to
    // 3, city 2 to 5 and neighborhood 2 to 6.
    result.setContinentBounds(new Bounds(2, 3));
    result.setCountryBounds(new Bounds(2, 3));
    result.setAdm1Bounds(new Bounds(2, 4));
    result.setAdm2Bounds(new Bounds(2, 4));
    result.setAdm3Bounds(new Bounds(2, 4));
    result.setAdm4Bounds(new Bounds(2, 4));
    result.setCityBounds(new Bounds(2, 6));
    result.setNeighborhoodBounds(new Bounds(2, 7));
    return result;
  }

}
