/*
 * Builds Elasticsearch bool filters from request beans (category sets, a follower-count range,
 * typed comma-separated word lists) and pulls category, conjunto and medio ids back out of the
 * same requests. Word lists go from the request type through convertWordListRequestMapping to an
 * index field, then get lowercased, accent-folded, parsed into id filters or turned into regexp
 * prefix queries, depending on that field. The request-driven builders return null when they add
 * no clause, so callers can leave the filter out. The public author and content helpers return a
 * possibly empty filter instead. All methods are static and share only the constants.
 */
package com.ixvodor.microservices.resolver.model.utils;

import com.ixvodor.microservices.request.bean.CategoryFilterBean;
import com.ixvodor.microservices.request.bean.CategoryFilterRequestBean;
import com.ixvodor.microservices.request.bean.RangeRequest;
import com.ixvodor.microservices.request.bean.WordsFilterRequestBean;
import com.ixvodor.microservices.request.bean.WordsListFilterBean;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolFilterBuilder;
import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeFilterBuilder;

/**
 * Defines ElasticSearch Request Filter Builder Utilities.
 *
 */
public class EsWordFiltersBuilderUtils {

  /**
   * NFD splits an accented letter into its base letter plus a combining mark, which removerAcentos
   * can then strip.
   */
  private static final Normalizer.Form decomposed = Normalizer.Form.NFD;
  /**
   * Appended after the escaped author, so the regexp matches only field values made of the author,
   * a space, then text beginning with "http".
   */
  private static final String HTTP_PREFIX = "http.+";
  /**
   * Characters prefixed with a backslash before a name is embedded in a slash-delimited
   * query_string regexp; includes the slash itself.
   */
  private static final String REGEXP_RESERVED_CHARS = ".?+*|{}[]()\"\\#@&<>~/";

  /**
   * Build category filter and collects the conjunto ids used.
   * <p>
   * Temas NO i18n
   */
  public static BoolFilterBuilder buildCategoryFilter(CategoryFilterRequestBean request,
                                                      HashSet<Long> conjuntosForRegex) {

    // A null request, or one with no category filters, gives null rather than an empty filter.
    if ((request == null) || (request.getCategoryFilters() == null) || request.getCategoryFilters().length <= 0) {
      return null;
    }

    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();

    for (CategoryFilterBean filterBean : request.getCategoryFilters()) {

      // Null or empty beans are skipped, so they neither narrow the result nor add conjunto ids.
      if ((filterBean == null) || (filterBean.getConjuntoCategoriaItem() == null) ||
          filterBean.getConjuntoCategoriaItem().isEmpty()) {
        continue;
      }
      // Por cada ConjuntoCategoria (aplicacion con usuario)
      Map<Long, List<Long>> conjuntoCategorias = filterBean.getConjuntoCategoriaItem();
      // Each bean adds one must clause that ORs its map entries. For example, {5:[10,11], 7:[3]}
      // becomes should(conjunto 5 with categorias 10/11, conjunto 7 with categoria 3).
      BoolFilterBuilder orBoolFilter = FilterBuilders.boolFilter();
      for (Map.Entry<Long, List<Long>> categoriasEntry : conjuntoCategorias.entrySet()) {
        BoolFilterBuilder innerBoolFilter = FilterBuilders.boolFilter();
        List<Long> categorias = categoriasEntry.getValue();
        Long conjuntoId = categoriasEntry.getKey();
        innerBoolFilter.must(FilterBuilders.termFilter("conjuntos", conjuntoId));
        innerBoolFilter.should(FilterBuilders.termsFilter("categorias", categorias));
        // Mutates the caller's set, which must be non-null; ids from every bean accumulate, and a
        // duplicate is stored once.
        conjuntosForRegex.add(conjuntoId);
        orBoolFilter.should(innerBoolFilter);
      }
      boolFilter.must(orBoolFilter);
    }
    // False only when every bean was skipped.
    if (boolFilter.hasClauses()) {
      return boolFilter;
    }
    return null;
  }

  /**
   * Users Followers Filter
   * <p>
   * Esto usa un filtro RANGE !!!
   */
  public static BoolFilterBuilder buildFollowersCountFilter(RangeRequest request) {
    // Created before the null check and dropped on the early return.
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    if ((request == null) || (request.getFollowersCount() == null)) {
      return null;
    }

    // Each bound is added only when set, and bounds combine; gte 100 with lt 1000 means 100 <=
    // followersCount < 1000.
    RangeFilterBuilder rangeFilter = FilterBuilders.rangeFilter("followersCount");
    if (request.getFollowersCount().getGt() != null) {
      rangeFilter.gt(request.getFollowersCount().getGt());
    }
    if (request.getFollowersCount().getGte() != null) {
      rangeFilter.gte(request.getFollowersCount().getGte());
    }
    if (request.getFollowersCount().getLte() != null) {
      rangeFilter.lte(request.getFollowersCount().getLte());
    }
    if (request.getFollowersCount().getLt() != null) {
      rangeFilter.lt(request.getFollowersCount().getLt());
    }
    boolFilter.must(rangeFilter);

    // The range filter is always added above, so only the early return yields null.
    if (boolFilter.hasClauses()) {
      return boolFilter;
    }
    return null;
  }

  /**
   * Build category filter.
   * <p>
   * Temas NO i18n
   */
  public static BoolFilterBuilder buildCategoryFilter(CategoryFilterRequestBean request) {

    if ((request == null) || (request.getCategoryFilters() == null) || request.getCategoryFilters().length <= 0) {
      return null;
    }
    // Same clause structure as the two-argument overload, but records no conjunto ids.
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();

    for (CategoryFilterBean filterBean : request.getCategoryFilters()) {

      if ((filterBean == null) || (filterBean.getConjuntoCategoriaItem() == null) ||
          filterBean.getConjuntoCategoriaItem().isEmpty()) {
        continue;
      }
      // Por cada ConjuntoCategoria (aplicacion con usuario)
      Map<Long, List<Long>> conjuntoCategorias = filterBean.getConjuntoCategoriaItem();
      BoolFilterBuilder orBoolFilter = FilterBuilders.boolFilter();
      for (Map.Entry<Long, List<Long>> categoriasEntry : conjuntoCategorias.entrySet()) {
        BoolFilterBuilder innerBoolFilter = FilterBuilders.boolFilter();
        List<Long> categorias = categoriasEntry.getValue();
        Long conjuntoId = categoriasEntry.getKey();
        innerBoolFilter.must(FilterBuilders.termFilter("conjuntos", conjuntoId));
        innerBoolFilter.should(FilterBuilders.termsFilter("categorias", categorias));
        orBoolFilter.should(innerBoolFilter);
      }
      boolFilter.must(orBoolFilter);
    }
    if (boolFilter.hasClauses()) {
      return boolFilter;
    }
    return null;
  }

  /**
   * Build words filter.
   * <p>
   * Temas NO i18n
   */
  public static BoolFilterBuilder buildWordsFilter(WordsFilterRequestBean request) {

    if ((request == null) || (request.getWordList() == null) || request.getWordList().length <= 0) {
      return null;
    }

    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();

    for (WordsListFilterBean filterBean : request.getWordList()) {

      // A tipo that maps to no field gives null, and that bean is skipped. A null bean throws
      // here.
      String mappingType = convertWordListRequestMapping(filterBean.getTipo());

      if ((mappingType == null) || (filterBean.getPalabra() == null) || filterBean.getPalabra().isEmpty()) {
        continue;
      }

      // Split on commas without trimming, so "a, b" gives "a" and " b".
      String wordList[] = filterBean.getPalabra().split(StringTokenConstants.COMMA_SEPARETOR);
      BoolFilterBuilder innerBoolFilter = FilterBuilders.boolFilter();
      // An author matches on exact usuarioCreacion terms, on a per-author regexp prefix, or on
      // exact usuarioReproduccion terms.
      if (mappingType.equals("usuarioCreacion")) {
        BoolFilterBuilder prefixBooleanFilter = null;
        // Busqueda por autor.
        innerBoolFilter.should(FilterBuilders.termsFilter("usuarioCreacion", wordList));
        //// Buscar por autor , que hay mas de una palabra
        prefixBooleanFilter = buildBooleanFilterForPrefixSearch(wordList);

        // An empty word array leaves the prefix filter without clauses; adding it anyway would
        // insert an empty bool.
        if (prefixBooleanFilter.hasClauses()) {

          innerBoolFilter.should(prefixBooleanFilter);
        }
        //// USUARIO DE REPRODUCCION
        innerBoolFilter.should(FilterBuilders.termsFilter("usuarioReproduccion", wordList));

      } else if (mappingType.equals("hashTags")) {
        // Hashtags and mentions are lowercased before the exact terms match.
        wordList = convert2LowerCase(wordList);
        innerBoolFilter.should(FilterBuilders.termsFilter(mappingType, wordList));
      } else if (mappingType.equals("actores")) {

        wordList = convert2LowerCase(wordList);
        innerBoolFilter.should(FilterBuilders.termsFilter(mappingType, wordList));

      } else if (mappingType.equals("texto.cloud")) {
        // Text words are accent-folded and lowercased; "Canción" becomes "cancion", while "Niño"
        // stays "niño".
        wordList = convertLowerCaseAsciiFolding(wordList);
        innerBoolFilter.should(FilterBuilders.termsFilter(mappingType, wordList));
      } else if (mappingType.equals("id")) {
        // Each event word becomes its own id filter, and any one of them may match.
        for (String word : wordList) {
          innerBoolFilter.should(buildBooleanFilterForIdEvent(word));
        }
      } else {
        innerBoolFilter.should(FilterBuilders.termsFilter(mappingType, wordList));

      }

      // Beans are ANDed: a document must satisfy every bean, and any word within a bean.
      boolFilter.must(innerBoolFilter);
    }
    if (boolFilter.hasClauses()) {
      return boolFilter;
    }
    return null;
  }

  /**
   * Extracts the medio ids contained in the words of the request.
   * <p>
   * Temas NO i18n
   */
  public static Integer[] extractMedioFromEvents(WordsFilterRequestBean request) {

    // The set merges medio ids repeated across words and beans.
    HashSet<Integer> mediosHashSet = new HashSet<Integer>();

    // Empty branch; falls through to the null return below.
    if ((request == null) || (request.getWordList() == null) || request.getWordList().length <= 0) {
    } else {

      for (WordsListFilterBean filterBean : request.getWordList()) {

        // Only the mapping's null check is applied. A word of any recognised type that contains a
        // pipe is parsed for a medio id, so a non-numeric second part throws
        // NumberFormatException.
        String mappingType = convertWordListRequestMapping(filterBean.getTipo());

        if ((mappingType == null) || (filterBean.getPalabra() == null) || filterBean.getPalabra().isEmpty()) {
          continue;
        }

        String wordList[] = filterBean.getPalabra().split(StringTokenConstants.COMMA_SEPARETOR);
        for (String word : wordList) {
          Integer medioId = extractMedioIdFromFilter(word);
          if (medioId != null) {
            mediosHashSet.add(medioId);
          }
        }
      }
    }
    if (!mediosHashSet.isEmpty()) {
      // Order follows HashSet iteration and is unspecified.
      return mediosHashSet.toArray(new Integer[0]);
    }

    return null;
  }

  /**
   * Collects all category ids of the request.
   *
   * @param request
   * @return the category ids, or null when there are none
   */
  public static Long[] extractCategoriesFromEvents(CategoryFilterRequestBean request) {
    HashSet<Long> categoriesHashSet = new HashSet<Long>();

    if ((request == null) || (request.getCategoryFilters() == null) || request.getCategoryFilters().length <= 0) {
    } else {

      for (CategoryFilterBean filterBean : request.getCategoryFilters()) {

        // Unlike the builders, a null bean is not skipped here and throws NullPointerException.
        if ((filterBean.getConjuntoCategoriaItem() != null) && (filterBean.getConjuntoCategoriaItem().size() > 0)) {
          for (Map.Entry<Long, List<Long>> entry : filterBean.getConjuntoCategoriaItem().entrySet()) {
            // Category lists from every conjunto and bean merge, so duplicates collapse.
            categoriesHashSet.addAll(entry.getValue());
          }
        }
      }
    }
    if (!categoriesHashSet.isEmpty()) {
      return categoriesHashSet.toArray(new Long[0]);
    }
    return null;
  }

  /**
   * Collects all conjunto ids of the request.
   *
   * @param request
   * @return the conjunto ids, or null when there are none
   */
  public static Long[] extractConjuntoFromEvents(CategoryFilterRequestBean request) {
    HashSet<Long> conjuntosHashSet = new HashSet<Long>();

    if ((request == null) || (request.getCategoryFilters() == null) || request.getCategoryFilters().length <= 0) {

    } else {

      for (CategoryFilterBean filterBean : request.getCategoryFilters()) {

        if ((filterBean.getConjuntoCategoriaItem() != null) && (filterBean.getConjuntoCategoriaItem().size() > 0)) {
          for (Map.Entry<Long, List<Long>> entry : filterBean.getConjuntoCategoriaItem().entrySet()) {
            // Only map keys are taken; beans whose map is empty add nothing.
            conjuntosHashSet.add(entry.getKey());
          }
        }
      }
    }
    if (!conjuntosHashSet.isEmpty()) {
      return conjuntosHashSet.toArray(new Long[0]);
    }
    return null;
  }

  /**
   * Contructs A BooleanFilter with id and, IdPadre son id. tambien se veridca el medio id
   *
   * @param idEvent
   * @return
   */

  private static BoolFilterBuilder buildBooleanFilterForIdEvent(String idEvent) {

    // The word "Id:123|MedioId:1087" splits into "Id:123" and "MedioId:1087". The result is
    // should(id=123, idPadre=123) plus must(medioId=1087). With no pipe, only the id clauses are
    // built.
    String pipeSplitEvent[] = idEvent.split(StringTokenConstants.FIELD_SEPARETOR_REGEX);
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    String id = pipeSplitEvent[StringTokenConstants.FIELD_ID_POS];
    String medioId = null;
    if (pipeSplitEvent.length > 1) {
      medioId = pipeSplitEvent[StringTokenConstants.FIELD_MEDIO_ID_POS];
    }

    // Strips the label and the spaces around the pipe, so "Id: 123 " becomes "123".
    id = id.replaceAll("Id:", StringTokenConstants.EMPTY_SEPARETOR);
    id = id.trim();
    if (medioId != null) {
      medioId = medioId.replaceAll("MedioId:", StringTokenConstants.EMPTY_SEPARETOR);
      medioId = medioId.trim();
    }

    boolFilter.should(FilterBuilders.termFilter("id", id));
    boolFilter.should(FilterBuilders.termFilter("idPadre", id));

    if (medioId != null) {
      // A non-numeric medio part throws NumberFormatException.
      boolFilter.must(FilterBuilders.termFilter("medioId", Integer.parseInt(medioId)));
    }
    return boolFilter;
  }

  /**
   * Extrae el medio id
   *
   * @param idEvent
   * @return
   */
  public static Integer extractMedioIdFromFilter(String idEvent) {

    // Uses the same pipe layout as buildBooleanFilterForIdEvent, but reads only the medio part. A
    // word without a pipe gives null.
    String pipeSplitEvent[] = idEvent.split(StringTokenConstants.FIELD_SEPARETOR_REGEX);
    String medioId = null;
    if (pipeSplitEvent.length > 1) {
      medioId = pipeSplitEvent[StringTokenConstants.FIELD_MEDIO_ID_POS];
      if (medioId != null) {
        medioId = medioId.replaceAll("MedioId:", StringTokenConstants.EMPTY_SEPARETOR);
        medioId = medioId.trim();
        // "MedioId: 1087" gives 1087; a non-numeric remainder throws NumberFormatException.
        return Integer.valueOf(medioId);
      }
    }

    return null;
  }

  /**
   * Removes accents (keeping ñ and ü) and converts every word to lower case.
   */
  public static String[] convertLowerCaseAsciiFolding(String toFold[]) {

    // Returns a new array of the same length and order.
    ArrayList<String> foldedArray = new ArrayList<String>();
    for (String fold : toFold) {
      fold = removerAcentos(fold);
      fold = fold.toLowerCase();
      foldedArray.add(fold);
    }

    return foldedArray.toArray(new String[0]);
  }

  /**
   * Convierte acentos a ASCII
   *
   * @param s
   * @return
   */
  private static String removerAcentos(String s) {
    // ENIE mayuscula y minuscula.
    String res = Normalizer.normalize(s, decomposed);
    // After NFD, ñ is n plus a combining tilde; recomposing it, and ü, before the strip keeps
    // those letters. "Pingüino Acción" becomes "Pingüino Accion".
    res = res.replaceAll("n\u0303", "ñ");
    res = res.replaceAll("N\u0303", "Ñ");
    // DIERESIS mayuscula y minuscula.
    res = res.replaceAll("u\u0308", "ü");
    res = res.replaceAll("U\u0308", "Ü");
    // Multiples acentos.
    res = res.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    return res;
  }

  private static String convert2PrefixSearch(String prefix) {
    // Se agrega un slash, para indicar que es una expresion regular
    prefix = escapeRegexp(prefix.trim());
    prefix = StringTokenConstants.SLASH_SEPARETOR + prefix;
    String palabraPrefix =
        prefix.concat(StringTokenConstants.SPACE_SEPARETOR).concat(HTTP_PREFIX).concat(StringTokenConstants.SLASH_SEPARETOR);
    return palabraPrefix;
  }

  private static String escapeRegexp(String value) {
    StringBuilder escaped = new StringBuilder(value.length());
    for (char c : value.toCharArray()) {
      // "a+b" becomes "a\+b". Characters outside the list, including spaces, pass through
      // unchanged.
      if (REGEXP_RESERVED_CHARS.indexOf(c) >= 0) {
        escaped.append('\\');
      }
      escaped.append(c);
    }
    return escaped.toString();
  }

  private static BoolFilterBuilder buildBooleanFilterForPrefixSearch(String authorList[]) {
    // Adds one regexp clause per author; with an empty array, hasClauses is false.
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    for (String author : authorList) {
      boolFilter.should(FilterBuilders.queryFilter(QueryBuilders
          .queryStringQuery(convert2PrefixSearch(author))
          .field("usuarioCreacion")
          .lowercaseExpandedTerms(false)));
    }
    return boolFilter;
  }

  public static BoolFilterBuilder buildAuthorBooleanFilterForPrefixSearch(String author) {
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    // A null or empty author gives an empty filter, not null, so callers must check hasClauses.
    if ((author != null) && author.length() > 0) {
      boolFilter.should(FilterBuilders.queryFilter(QueryBuilders
          .queryStringQuery(convert2PrefixSearch(author))
          .field("usuarioCreacion")
          .lowercaseExpandedTerms(false)));
      // Adds an exact usuarioCreacion match alongside the regexp, so a bare author name also
      // matches.
      boolFilter.should(FilterBuilders.termsFilter("usuarioCreacion", author));
    }

    return boolFilter;
  }

  public static BoolFilterBuilder buildAuthorBooleanFilterForPrefixSearch(String authorList[]) {
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    for (String author : authorList) {
      boolFilter.should(FilterBuilders.queryFilter(QueryBuilders
          .queryStringQuery(convert2PrefixSearch(author))
          .field("usuarioCreacion")
          .lowercaseExpandedTerms(false)));
    }

    // The exact-terms clause is added only for a non-empty array; a null array throws in the loop
    // above.
    if (authorList.length > 0) {
      boolFilter.should(FilterBuilders.termsFilter("usuarioCreacion", authorList));
    }
    return boolFilter;
  }

  public static BoolFilterBuilder buildContentBooleanFilterById(String[] contentIdList) {
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();

    // An empty array gives a filter without clauses.
    if (contentIdList.length > 0) {
      boolFilter.must(FilterBuilders.termsFilter("id", contentIdList));
    }

    return boolFilter;

  }

  public static BoolFilterBuilder buildIdAuthorCreacionBooleanFilter(String authorList[]) {
    BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
    // Matches creator ids rather than names; an empty array gives a filter without clauses.
    if (authorList.length > 0) {
      boolFilter.must(FilterBuilders.termsFilter("idUsuarioCreacion", authorList));
    }
    return boolFilter;
  }

  /**
   * Converts every word to lower case.
   */
  private static String[] convert2LowerCase(String toFold[]) {

    ArrayList<String> foldedArray = new ArrayList<String>();
    for (String fold : toFold) {
      // Uses the JVM default locale.
      fold = fold.toLowerCase();
      foldedArray.add(fold);
    }

    return foldedArray.toArray(new String[0]);
  }

  /**
   * @param mappingType
   * @return mappingType name
   */
  private static String convertWordListRequestMapping(String mappingType) {
    String modelType = null;
    // The match is exact and case-sensitive, so "texto" maps to nothing. Unmatched types give
    // null, and a null tipo throws NullPointerException from the switch.
    switch (mappingType) {
      case WordsFilterMappingType.AUTORES_TYPE:
        modelType = "usuarioCreacion";
        break;
      case WordsFilterMappingType.HASHTAGS_TYPE:
        modelType = "hashTags";
        break;
      case WordsFilterMappingType.TEXT_TYPE:
        modelType = "texto.cloud";
        break;
      case WordsFilterMappingType.MENCIONES_TYPE:
        modelType = "actores";
        break;
      case WordsFilterMappingType.EVENTOS_TYPE:
        modelType = "id";
        break;
      default:
        break;
    }
    return modelType;
  }
}
