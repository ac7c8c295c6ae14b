/*
 * Indexes four events placed at different administrative levels, and checks the unit filter and
 * the precision filter by the sorted ids each matches. p3 is the only event with a locationMethod
 * other than USER_LOCATION.
 */
package com.ixvodor.microservices.resolver.model.utils;

import static com.ixvodor.microservices.EmbeddedNode.ids;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvodor.microservices.EmbeddedNode;
import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilter;
import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilterBean;

import org.junit.BeforeClass;
import org.junit.Test;

public class EsAdministrativeUnitsFiltersBuilderUtilsTest {

  @BeforeClass
  public static void indexEvents() throws Exception {
    EmbeddedNode.reset(
        "{'id':'p1','locationMethod':'USER_LOCATION','country':'AR','adm1':'Cordoba','city':'Cordoba'}",
        "{'id':'p2','locationMethod':'USER_LOCATION','country':'AR','adm1':'Buenos Aires'}",
        "{'id':'p3','locationMethod':'PLACE','country':'UY','city':'Montevideo'}",
        "{'id':'p4','locationMethod':'USER_LOCATION','country':'CL','neighborhood':'Centro'}");
  }

  @Test
  public void unitsAreOredAndTheFieldsOfOneUnitAnded() {
    AdministrativeUnitsFilterBean cordoba = new AdministrativeUnitsFilterBean();
    cordoba.setCountry("AR");
    cordoba.setAdm1("Cordoba");
    AdministrativeUnitsFilterBean montevideo = new AdministrativeUnitsFilterBean();
    montevideo.setCity("Montevideo");
    AdministrativeUnitsFilter filter = new AdministrativeUnitsFilter();
    filter.setAdministrativeUnitsFilterBeans(new AdministrativeUnitsFilterBean[]{cordoba, montevideo});
    // cordoba needs both AR and adm1 Cordoba, so p2 (AR, Buenos Aires) fails it. montevideo needs
    // only the city, which matches p3. Either unit is enough.
    assertEquals(asList("p1", "p3"), ids(EsAdministrativeUnitsFiltersBuilderUtils.buildAdministrativeUnitsFilter(filter)));
    filter.setAdministrativeUnitsFilterBeans(new AdministrativeUnitsFilterBean[0]);
    // No units give null, not a filter that matches everything.
    assertNull(EsAdministrativeUnitsFiltersBuilderUtils.buildAdministrativeUnitsFilter(filter));
  }

  @Test
  public void precisionKeepsUserLocatedEventsOnlyAtTheLevelsItAccepts() {
    EsAdministrativeUnitsFiltersBuilderUtilsConfig config =
        EsAdministrativeUnitsFiltersBuilderUtilsConfigFactory.constructDefaultConfig();
    // With the default config, precision 5 keeps p1 (placed to city) and p4 (to neighborhood) but
    // drops p2, which is placed only to adm1. Precision 1 keeps no user-located event, leaving
    // only p3.
    assertEquals(asList("p1", "p3", "p4"), ids(EsAdministrativeUnitsFiltersBuilderUtils.buildPrecisionFilter(5, config)));
    assertEquals(asList("p3"), ids(EsAdministrativeUnitsFiltersBuilderUtils.buildPrecisionFilter(1, config)));
  }

}
