/*
 * Turns request beans and precision settings into Elasticsearch bool filters over location fields.
 * buildAdministrativeUnitsFilter ORs one clause per requested unit, and each clause ANDs that
 * unit's non-null fields. buildPrecisionFilter reads per-field Bounds from an
 * EsAdministrativeUnitsFiltersBuilderUtilsConfig to decide which fields a user-located document
 * must have. Both methods are static and keep no state, and both can return null, so callers must
 * treat null as no filter.
 */
package com.ixvodor.microservices.resolver.model.utils;

import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilter;
import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilterBean;

import org.elasticsearch.index.query.BoolFilterBuilder;
import org.elasticsearch.index.query.FilterBuilders;

public class EsAdministrativeUnitsFiltersBuilderUtils {

  private static final String USER_LOCATION_VALUE = "USER_LOCATION";

  /**
   * Returns null for a null request or a null bean list, and also for an empty list, because then
   * no should clause is ever added.
   */
  public static BoolFilterBuilder buildAdministrativeUnitsFilter(
      AdministrativeUnitsFilter requestBean) {
    if (requestBean == null || requestBean.getAdministrativeUnitsFilterBeans() == null) {
      return null;
    }

    BoolFilterBuilder result = FilterBuilders.boolFilter();

    for (AdministrativeUnitsFilterBean filter : requestBean.getAdministrativeUnitsFilterBeans()) {
      // Each bean gets its own bool filter so that its fields combine with must (AND) and never
      // mix with another bean's fields; for example, continent and country both set gives
      // continent AND country.
      BoolFilterBuilder administrativeUnitFilter = FilterBuilders.boolFilter();
      if (filter.getContinent() != null) {
        administrativeUnitFilter
            .must(FilterBuilders.termFilter("continent", filter.getContinent()));
      }
      if (filter.getCountry() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("country", filter.getCountry()));
      }
      if (filter.getAdm1() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("adm1", filter.getAdm1()));
      }
      if (filter.getAdm2() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("adm2", filter.getAdm2()));
      }
      if (filter.getAdm3() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("adm3", filter.getAdm3()));
      }
      if (filter.getAdm4() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("adm4", filter.getAdm4()));
      }
      if (filter.getCity() != null) {
        administrativeUnitFilter.must(FilterBuilders.termFilter("city", filter.getCity()));
      }
      if (filter.getNeighborhood() != null) {
        administrativeUnitFilter
            .must(FilterBuilders.termFilter("neighborhood", filter.getNeighborhood()));
      }

      // Adding each bean as a should clause makes the beans alternatives, so a document matches if
      // it satisfies any one bean. A bean with every field null still adds an empty clause here.
      result.should(administrativeUnitFilter);
    }

    if (result.hasClauses()) {
      return result;
    }

    return null;
  }

  /**
   * Returns null if either argument is null; otherwise it always returns a filter, because the
   * location-method clause is added unconditionally.
   */
  public static BoolFilterBuilder buildPrecisionFilter(Integer precision,
      EsAdministrativeUnitsFiltersBuilderUtilsConfig config) {
    if (precision == null || config == null) {
      return null;
    }
    BoolFilterBuilder adminFilter = FilterBuilders.boolFilter();
    // A field is eligible when its Bounds accept the precision. With the default factory config,
    // precision 3 fails continent and country (3 is not below max 3) but passes adm1 through
    // neighborhood.
    if (config.getContinentBounds() != null && config.getContinentBounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("continent"));
    }
    if (config.getCountryBounds() != null && config.getCountryBounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("country"));
    }
    if (config.getAdm1Bounds() != null && config.getAdm1Bounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("adm1"));
    }
    if (config.getAdm2Bounds() != null && config.getAdm2Bounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("adm2"));
    }
    if (config.getAdm3Bounds() != null && config.getAdm3Bounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("adm3"));
    }
    if (config.getAdm4Bounds() != null && config.getAdm4Bounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("adm4"));
    }
    if (config.getCityBounds() != null && config.getCityBounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("city"));
    }
    if (config.getNeighborhoodBounds() != null && config.getNeighborhoodBounds().isValid(precision)) {
      adminFilter.should(FilterBuilders.existsFilter("neighborhood"));
    }
    // Documents not located from the user's location always match
    BoolFilterBuilder methodLocationFilter = FilterBuilders.boolFilter();
    methodLocationFilter
        .mustNot(FilterBuilders.termFilter("locationMethod", USER_LOCATION_VALUE));

    BoolFilterBuilder result = FilterBuilders.boolFilter();
    result.should(methodLocationFilter);
    // An empty adminFilter is left out, so when no field is eligible only documents whose
    // locationMethod is not USER_LOCATION match.
    if (adminFilter.hasClauses()) {
      result.should(adminFilter);
    }
    return result;
  }

}
