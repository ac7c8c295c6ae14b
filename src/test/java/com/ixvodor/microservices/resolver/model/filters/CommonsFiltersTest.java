/*
 * Checks the filters that CommonsFilters builds by running them against an embedded index of
 * fifteen events. Each event is a copy of one matching event that changes, drops or adds a single
 * field. The expected id lists therefore show which request values a filter enforces. The events
 * are indexed once per class, and each test compares the sorted ids a filter matches. The tests
 * also cover the helpers that map request values to stored ones and that build category and
 * conjunto patterns.
 */
package com.ixvodor.microservices.resolver.model.filters;

import static com.ixvodor.microservices.EmbeddedNode.ids;
import static com.ixvodor.microservices.resolver.model.utils.EsWordFiltersBuilderUtilsTest.followers;
import static com.ixvodor.microservices.resolver.model.utils.EsWordFiltersBuilderUtilsTest.words;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.ixvodor.microservices.EmbeddedNode;
import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilter;
import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilterBean;
import com.ixvodor.microservices.resolver.model.utils.EsWordFiltersBuilderUtils;
import com.ixvodor.microservices.resolver.model.utils.TimeZoneConversionUtils;

import java.util.HashSet;
import java.util.List;

import org.elasticsearch.index.query.FilterBuilder;
import org.elasticsearch.index.query.FilterBuilders;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class CommonsFiltersTest {

  /**
   * Its values are in stored form: 'es' is what "spanish" maps to, connotacion 1 is "pos", and
   * tipoDeMedio 'R' is medium type 2, so requests in request form can match it.
   */
  private static final String HIT = "{'id':'hit','tokenId':1,'seriesId':1,'subSeriesId':1,'timestamp':100,"
      + "'categorias':[10],'conjuntos':[5],'language':'es','connotacion':1,'medioId':7,'tipoDeMedio':'R',"
      + "'followersCount':500,'country':'AR','usuarioCreacion':'Ana'}";

  /** The hit event under another id, with one part of it replaced. */
  private static String like(String id, String part, String replacement) {
    // String.replace swaps every literal occurrence, so each part must appear only in the field
    // meant to change. For example, "500" occurs only in followersCount and "'AR'" only in
    // country.
    return HIT.replace("'id':'hit'", "'id':'" + id + "'").replace(part, replacement);
  }

  @BeforeClass
  public static void indexEvents() throws Exception {
    // nosub deletes the subseries field together with its trailing comma so the JSON stays valid.
    // user adds locationMethod USER_LOCATION next to country, which gives the geo filters a
    // user-located event.
    EmbeddedNode.reset(HIT,
        like("token", "'tokenId':1", "'tokenId':2"),
        like("series", "'seriesId':1", "'seriesId':2"),
        like("sub", "'subSeriesId':1", "'subSeriesId':3"),
        like("nosub", "'subSeriesId':1,", ""),
        like("time", "'timestamp':100", "'timestamp':500"),
        like("cat", "[10]", "[11]"),
        like("lang", "'es'", "'en'"),
        like("conn", "'connotacion':1", "'connotacion':2"),
        like("medio", "'medioId':7", "'medioId':8"),
        like("tipo", "'R'", "'M'"),
        like("followers", "500", "50"),
        like("place", "'AR'", "'UY'"),
        like("author", "'Ana'", "'Juan'"),
        like("user", "'AR'", "'AR','locationMethod':'USER_LOCATION'"));
  }

  /** A request for every value of the hit event, with the defined subseries 1. */
  private static RealTimeReportBean hitRequest() {
    RealTimeReportBean request = new RealTimeReportBean();
    request.setTokenId(1L);
    request.setSerieId(1L);
    request.setSubSeriesDefined(new Long[]{1L});
    request.setTimeFrom(0L);
    request.setTimeTo(200L);
    request.setCategorias(new Long[]{10L});
    // Languages, connotations and medium type are given in request form and must be mapped to
    // 'es', 1 and 'R' before they can match.
    request.setLanguages(new String[]{"spanish"});
    request.setConnotations(new String[]{"pos"});
    request.setMediums(new Integer[]{7});
    request.setMediumType(2);
    request.setCloudsurfer(words("AUTORES", "Ana"));
    AdministrativeUnitsFilterBean country = new AdministrativeUnitsFilterBean();
    country.setCountry("AR");
    AdministrativeUnitsFilter places = new AdministrativeUnitsFilter();
    places.setAdministrativeUnitsFilterBeans(new AdministrativeUnitsFilterBean[]{country});
    request.setAdministrativeUnitsFilter(places);
    // Only gte 100 is set, so the followers copy (50) falls out and the hit event (500) stays.
    request.setRange(followers(null, 100L, null, null));
    return request;
  }

  @Test
  public void reportFilterMatchesEveryValueOfTheRequest() throws Exception {
    // nosub passes because the defined subseries also admit events with no subseries. user passes
    // because this filter leaves user-located events in. Every other single-field variant is
    // dropped.
    assertEquals(asList("hit", "nosub", "user"), ids(CommonsFilters.getReportCommonsFilter(hitRequest())));
  }

  @Test
  public void uncategorizedReportFilterIgnoresCategories() throws Exception {
    // Only cat (category 11) joins the result; every other field is still enforced.
    assertEquals(asList("cat", "hit", "nosub", "user"),
        ids(CommonsFilters.getUnCategorizedCommonsFilter(hitRequest())));
  }

  @Test
  public void mediumsOfEventWordsOverrideTheRequestMediums() throws Exception {
    RealTimeReportBean request = hitRequest();
    // Medium 8 alone would drop hit, which has medium 7. Yet hit is still found, because the
    // MedioId 7 in the EVENTOS word takes the place of the request mediums, and only hit has that
    // id.
    request.setMediums(new Integer[]{8});
    request.setCloudsurfer(words("EVENTOS", "Id:hit|MedioId:7"));
    assertEquals(asList("hit"), ids(CommonsFilters.getReportCommonsFilter(request)));
  }

  @Test
  public void categorizedFilterWithOneSubseriesAndItsRequiredValues() throws Exception {
    // Only tipo matches, as the one event with type M, which the last argument 1 selects. nosub is
    // not admitted, because a single subseries is given instead of a defined list.
    assertEquals(asList("tipo"), ids(categorized(1L, 1L, 1L, null, 0L)));
    assertEquals("Token id is null", message(() -> categorized(null, 1L, 1L, null, 0L)));
    assertEquals("Serie id is null", message(() -> categorized(1L, null, 1L, null, 0L)));
    assertEquals("SubSerieId and SubSeriesDefined is null", message(() -> categorized(1L, 1L, null, null, 0L)));
    // When subseries come only as a defined list, a null start time is refused as an invalid
    // range.
    assertEquals("Invalid range filter", message(() -> categorized(1L, 1L, null, new Long[]{1L}, null)));
  }

  /**
   * Fixes the end time 200 and all later arguments, so each case varies only the required ids and
   * the start time.
   */
  private static FilterBuilder categorized(Long token, Long serie, Long subSerie, Long[] subSeriesDefined,
      Long from) throws Exception {
    return CommonsFilters.getCategorizedCommonsFilter(token, serie, subSerie, subSeriesDefined, from, 200L,
        null, new Long[]{5L}, null, null, null, 1);
  }

  /**
   * Returns the message of whatever exception the call throws, and fails the test if it throws
   * none.
   */
  private static String message(ThrowingRunnable call) {
    return assertThrows(Exception.class, call).getMessage();
  }

  @Test
  public void geoFilterDropsOrKeepsUserLocatedEvents() throws Exception {
    // With type 2 the user-located event is dropped, and with 3 only that event is kept. author,
    // followers and place pass because this call sets no words, places or follower range.
    assertEquals(asList("author", "followers", "hit", "nosub", "place"), ids(geo(2)));
    assertEquals(asList("user"), ids(geo(3)));
  }

  private static FilterBuilder geo(int geoLocationType) throws Exception {
    return CommonsFilters.getGeoCategorizedCommonsFilter(1L, 1L, null, new Long[]{1L}, 0L, 200L, geoLocationType,
        new Long[]{10L}, null, new String[]{"spanish"}, new String[]{"pos"}, new Integer[]{7}, 2);
  }

  @Test
  public void seriesFilterOverSeveralSeriesAndSubseries() throws Exception {
    // Series 1 and 2 and subseries 1 and 3 are given as plain id lists, so series and sub join.
    // nosub, which has no subseries, is left out.
    assertEquals(asList("author", "followers", "hit", "place", "series", "sub", "user"),
        ids(CommonsFilters.getSeriesCategorizedCommonsFilter(1L, new Long[]{1L, 2L}, null, new Long[]{1L, 3L}, null,
            0L, 200L, new Long[]{10L}, null, new String[]{"spanish"}, new String[]{"pos"}, new Integer[]{7}, 2)));
    // Series 1 and subseries 1 are given as defined lists instead. series and sub drop, and, as
    // with hitRequest, nosub is admitted.
    assertEquals(asList("author", "followers", "hit", "nosub", "place", "user"),
        ids(CommonsFilters.getSeriesCategorizedCommonsFilter(1L, null, new Long[]{1L}, null, new Long[]{1L},
            0L, 200L, new Long[]{10L}, null, new String[]{"spanish"}, new String[]{"pos"}, new Integer[]{7}, 2)));
    // Both series arguments are null, so the call is refused before any other check.
    assertEquals("SeriesIds and SeriesDefined is null", message(() -> CommonsFilters.getSeriesCategorizedCommonsFilter(
        1L, null, null, new Long[]{1L}, null, 0L, 200L, null, null, null, null, null, null)));
  }

  @Test
  public void generatedBoolFilterJoinsItsThreeLists() {
    // Worked case: must keeps token 1 (dropping token), should needs connotacion 2, medio 8 or
    // series 2, and mustNot removes series 2. That leaves conn and medio.
    List<FilterBuilder> must = asList(FilterBuilders.termFilter("tokenId", 1));
    List<FilterBuilder> should = asList(FilterBuilders.termFilter("connotacion", 2),
        FilterBuilders.termFilter("medioId", 8), FilterBuilders.termFilter("seriesId", 2));
    List<FilterBuilder> mustNot = asList(FilterBuilders.termFilter("seriesId", 2));
    assertEquals(asList("conn", "medio"), ids(CommonsFilters.generateBoolFilter(must, should, mustNot)));
  }

  @Test
  public void categoryAndConjuntoPatterns() {
    HashSet<Long> categories = new HashSet<>();
    // Duplicates collapse in the set, and the expected pattern lists categories in ascending
    // order, one alternative each, ending at |Category:n. Conjunto alternatives also require a bar
    // after the number. An empty set yields null rather than an empty pattern.
    CommonsFilters.categories4RegexFromRequest(new Long[]{7L, 5L, 7L}, categories);
    assertEquals("(.*\\|Category:5)|(.*\\|Category:7)", CommonsFilters.buildRegexFromCategories(categories));
    HashSet<Long> conjuntos = new HashSet<>();
    CommonsFilters.conjuntos4RegexFromRequest(new Long[]{3L, 4L}, conjuntos);
    assertEquals("(.*\\|Conjunto:3\\|.*)|(.*\\|Conjunto:4\\|.*)", CommonsFilters.buildRegexFromConjuntos(conjuntos));
    assertNull(CommonsFilters.buildRegexFromCategories(new HashSet<Long>()));
  }

  @Test
  public void valueMappings() {
    // Four names give only three codes, because "Spanish" adds no fourth entry. Likewise "x" adds
    // no connotation, and medium type 3 gives an empty string.
    assertArrayEquals(new String[]{"es", "pt", "en"},
        CommonsFilters.toModelLenguages("spanish", "portugues", "english", "Spanish"));
    assertEquals(asList((short) 1, (short) 2, (short) 3), CommonsFilters.toModelConnotaciones("pos", "neg", "neu", "x"));
    assertEquals("M", CommonsFilters.toStringMediumType(1));
    assertEquals("R", CommonsFilters.toStringMediumType(2));
    assertEquals("", CommonsFilters.toStringMediumType(3));
    // Folding lowercases and strips accents such as ó, ú and ü, but keeps ñ.
    assertArrayEquals(new String[]{"cancion", "ñandu", "pingüino"},
        EsWordFiltersBuilderUtils.convertLowerCaseAsciiFolding(new String[]{"Canción", "Ñandú", "PINGÜINO"}));
    assertEquals(asList(1, 2), CommonsFilters.toIntsArrays(1, 2));
    assertEquals(asList(3L), CommonsFilters.toLongsArrays(3L));
  }

  @Test
  public void timeZoneConversionsKeepTheValue() {
    // Both conversions are expected to hand back the given value unchanged for these zones.
    assertEquals(Long.valueOf(123L), TimeZoneConversionUtils.fromUiScreenUtc("America/Buenos_Aires", 123L));
    assertEquals(Long.valueOf(456L), TimeZoneConversionUtils.fromServerUtcToScreen("UTC", 456L));
  }

}
