/*
 * Indexes eight events carrying authors, hashtags, mentions, texts, medium ids, parent ids,
 * conjuntos, categories and follower counts. It then checks each filter EsWordFiltersBuilderUtils
 * builds by the sorted ids the filter matches. The words and followers helpers also build the
 * requests used in CommonsFiltersTest.
 */
package com.ixvodor.microservices.resolver.model.utils;

import static com.ixvodor.microservices.EmbeddedNode.ids;
import static com.ixvodor.microservices.resolver.model.utils.EsWordFiltersBuilderUtils.buildWordsFilter;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvodor.microservices.EmbeddedNode;
import com.ixvodor.microservices.request.bean.CategoryFilterBean;
import com.ixvodor.microservices.request.bean.CategoryFilterRequestBean;
import com.ixvodor.microservices.request.bean.FollowersCountRange;
import com.ixvodor.microservices.request.bean.RangeRequest;
import com.ixvodor.microservices.request.bean.WordsFilterRequestBean;
import com.ixvodor.microservices.request.bean.WordsListFilterBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class EsWordFiltersBuilderUtilsTest {

  @BeforeClass
  public static void indexEvents() throws Exception {
    EmbeddedNode.reset(
        "{'id':'w1','usuarioCreacion':'Ana Perez','idUsuarioCreacion':'u1','hashTags':['futbol'],"
            + "'actores':['@juan'],'texto':'Canción de cuna','followersCount':10,'conjuntos':[5,6],'categorias':[10,20]}",
        "{'id':'w2','usuarioCreacion':'Ana Perez http://t.co/x','followersCount':100,'conjuntos':[5],'categorias':[10]}",
        "{'id':'w3','usuarioCreacion':'Juan','usuarioReproduccion':'Ana Perez','followersCount':1000,"
            + "'conjuntos':[6],'categorias':[21]}",
        "{'id':'w4','usuarioCreacion':'Ana Perez y otros','conjuntos':[5,6],'categorias':[11,21]}",
        "{'id':'w5','medioId':7,'conjuntos':[5,6],'categorias':[10,21]}",
        "{'id':'w6','idPadre':'w5','medioId':7}",
        "{'id':'w7','idPadre':'w5','medioId':8}",
        "{'id':'w8','texto':'Un ñandú corre'}");
  }

  /** A words request with one list per pair of type and comma-separated words. */
  public static WordsFilterRequestBean words(String... typesAndWords) {
    // Arguments come in pairs of type then words; an odd trailing argument is dropped by the
    // integer division.
    WordsListFilterBean[] lists = new WordsListFilterBean[typesAndWords.length / 2];
    for (int i = 0; i < lists.length; i++) {
      lists[i] = new WordsListFilterBean();
      lists[i].setTipo(typesAndWords[2 * i]);
      lists[i].setPalabra(typesAndWords[2 * i + 1]);
    }
    WordsFilterRequestBean request = new WordsFilterRequestBean();
    request.setWordList(lists);
    return request;
  }

  @Test
  public void eachWordTypeMatchesItsFields() {
    // w1 and w2 are created by Ana Perez, and w3 is only reproduced by Ana Perez, so both fields
    // count. w4, whose author text continues with more words, does not match.
    assertEquals(asList("w1", "w2", "w3"), ids(buildWordsFilter(words("AUTORES", "Ana Perez"))));
    // Hashtags and mentions match regardless of case: FUTBOL finds futbol, and @Juan finds @juan.
    assertEquals(asList("w1"), ids(buildWordsFilter(words("HASHTAGS", "FUTBOL"))));
    assertEquals(asList("w1"), ids(buildWordsFilter(words("MENCIONES", "@Juan"))));
    // TEXTO takes comma-separated words, and either one suffices. Accented words match their
    // folded stored forms.
    assertEquals(asList("w1", "w8"), ids(buildWordsFilter(words("TEXTO", "Canción,Ñandú"))));
    // EVENTOS matches the event with that id and its children with the given medium. So w6 (medium
    // 7) matches, but w7 (medium 8) does not.
    assertEquals(asList("w5", "w6"), ids(buildWordsFilter(words("EVENTOS", "Id:w5|MedioId:7"))));
  }

  @Test
  public void wordListsMustAllMatchAndUnknownTypesAreSkipped() {
    // Lists must all match, and an unknown type adds nothing. A request holding only unknown types
    // gives null.
    assertEquals(asList("w1"),
        ids(buildWordsFilter(words("OTRO", "x", "AUTORES", "Ana Perez", "HASHTAGS", "futbol"))));
    assertNull(buildWordsFilter(words("OTRO", "x")));
  }

  @Test
  public void extractsMediumIdsFromEventWords() {
    // Medium ids come from every EVENTOS word, and lists of other types are ignored. The result
    // order is not fixed, hence the sort.
    Integer[] medios = EsWordFiltersBuilderUtils.extractMedioFromEvents(
        words("EVENTOS", "Id:a|MedioId:8,Id:b|MedioId:7", "AUTORES", "Ana"));
    Arrays.sort(medios);
    assertArrayEquals(new Integer[]{7, 8}, medios);
    assertNull(EsWordFiltersBuilderUtils.extractMedioFromEvents(words("AUTORES", "Ana")));
    // Spaces around the bar and the colon are tolerated, and a word without MedioId gives null.
    assertEquals(Integer.valueOf(9), EsWordFiltersBuilderUtils.extractMedioIdFromFilter("Id:a | MedioId: 9"));
    assertNull(EsWordFiltersBuilderUtils.extractMedioIdFromFilter("Id:a"));
  }

  @Test
  public void categoryItemsAreAndedAndConjuntosCollected() {
    // Worked case: w1 and w5 hold category 10 and one of 20 or 21, so both items hold. w2 lacks 20
    // and 21, while w3 and w4 lack 10.
    CategoryFilterRequestBean request = categories(
        Collections.singletonMap(5L, asList(10L)), Collections.singletonMap(6L, asList(20L, 21L)));
    assertEquals(asList("w1", "w5"), ids(EsWordFiltersBuilderUtils.buildCategoryFilter(request)));
    HashSet<Long> conjuntos = new HashSet<>();
    // The two-argument form also adds each item's conjunto key to the given set.
    assertEquals(asList("w1", "w5"), ids(EsWordFiltersBuilderUtils.buildCategoryFilter(request, conjuntos)));
    assertEquals(new HashSet<>(asList(5L, 6L)), conjuntos);
    // Extraction returns every category and every conjunto of all items in no fixed order, so the
    // results are compared as sets.
    assertEquals(new HashSet<>(asList(10L, 20L, 21L)),
        new HashSet<>(asList(EsWordFiltersBuilderUtils.extractCategoriesFromEvents(request))));
    assertEquals(new HashSet<>(asList(5L, 6L)),
        new HashSet<>(asList(EsWordFiltersBuilderUtils.extractConjuntoFromEvents(request))));
    // A request with no items gives null.
    assertNull(EsWordFiltersBuilderUtils.buildCategoryFilter(categories()));
  }

  @SafeVarargs
  private static CategoryFilterRequestBean categories(Map<Long, java.util.List<Long>>... items) {
    CategoryFilterBean[] beans = new CategoryFilterBean[items.length];
    for (int i = 0; i < items.length; i++) {
      beans[i] = new CategoryFilterBean();
      beans[i].setConjuntoCategoriaItem(items[i]);
    }
    CategoryFilterRequestBean request = new CategoryFilterRequestBean();
    request.setCategoryFilters(beans);
    return request;
  }

  @Test
  public void authorAndContentFilters() {
    // The single name matches w1 and w2 as creators, but not w3, where Ana Perez only reproduces.
    // The array form adds Juan, which brings in w3.
    assertEquals(asList("w1", "w2"),
        ids(EsWordFiltersBuilderUtils.buildAuthorBooleanFilterForPrefixSearch("Ana Perez")));
    assertEquals(asList("w1", "w2", "w3"),
        ids(EsWordFiltersBuilderUtils.buildAuthorBooleanFilterForPrefixSearch(new String[]{"Ana Perez", "Juan"})));
    assertEquals(asList("w5", "w6"),
        ids(EsWordFiltersBuilderUtils.buildContentBooleanFilterById(new String[]{"w5", "w6"})));
    // Matches on the creator's user id, not on the name.
    assertEquals(asList("w1"),
        ids(EsWordFiltersBuilderUtils.buildIdAuthorCreacionBooleanFilter(new String[]{"u1"})));
  }

  @Test
  public void followersBounds() {
    assertEquals(asList("w2", "w3"), ids(EsWordFiltersBuilderUtils.buildFollowersCountFilter(followers(10L, null, null, 1000L))));
    assertEquals(asList("w1", "w2"), ids(EsWordFiltersBuilderUtils.buildFollowersCountFilter(followers(null, 10L, 1000L, null))));
    // A RangeRequest with no follower bounds gives null.
    assertNull(EsWordFiltersBuilderUtils.buildFollowersCountFilter(new RangeRequest()));
  }

  /**
   * Wraps the four bounds in a RangeRequest; a null leaves that side open.
   */
  public static RangeRequest followers(Long gt, Long gte, Long lt, Long lte) {
    FollowersCountRange range = new FollowersCountRange();
    range.setGt(gt);
    range.setGte(gte);
    range.setLt(lt);
    range.setLte(lte);
    RangeRequest request = new RangeRequest();
    request.setFollowersCount(range);
    return request;
  }

}
