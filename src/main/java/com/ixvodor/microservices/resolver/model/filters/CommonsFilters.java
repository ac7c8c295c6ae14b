/*
 * Builds Elasticsearch bool filters, using the FilterBuilders API, that restrict common documents
 * by token, series, subseries, time range, categories, conjuntos, languages, connotations, mediums
 * and medium type. The three parameter-based builders share one pattern: checks on required ids
 * and the range throw before anything is returned, clauses are collected into must, should and
 * must-not lists, and each non-empty list is attached to a fresh BoolFilterBuilder. Helper
 * converters turn UI values such as "spanish" or "pos" into stored values, and unknown inputs are
 * dropped. The two report entry points read a RealTimeReportBean, convert its times, delegate to
 * getCategorizedCommonsFilter and then add word, administrative-unit and follower filters as
 * further must clauses. The regex helpers turn sets of category or conjunto ids into alternation
 * patterns, and the class holds no mutable state.
 */
package com.ixvodor.microservices.resolver.model.filters;

import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.resolver.model.utils.Constants;
import com.ixvodor.microservices.resolver.model.utils.EsAdministrativeUnitsFiltersBuilderUtils;
import com.ixvodor.microservices.resolver.model.utils.EsWordFiltersBuilderUtils;
import com.ixvodor.microservices.resolver.model.utils.GeoSocialEventLocationMethod;
import com.ixvodor.microservices.resolver.model.utils.TimeZoneConversionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.elasticsearch.index.query.BoolFilterBuilder;
import org.elasticsearch.index.query.FilterBuilder;
import org.elasticsearch.index.query.FilterBuilders;

/**
 * Contains all Elastic filters for Common documents.
 *
 */
public class CommonsFilters {

	/**
	 * Label written between the separator and the category id in the category regex.
	 */
	private static final String CATEGORY_SUFFIX = "Category:";
	/**
	 * Label written between the separator and the conjunto id in the conjunto regex.
	 */
	private static final String CONJUNTO_SUFFIX = "Conjunto:";
	/**
	 * The pipe separator. The regex builders put a backslash before it so that it matches a
	 * literal pipe rather than acting as alternation.
	 */
	private static final String FIELD_SEPARETOR = "|";
	
	/**
	 * Builds the common filter for categorized documents, optionally
	 * including or excluding user-located documents depending on geoLocationType
	 * (2 excludes them, 3 keeps only them).
	 * 
	 * @throws Exception if token id, serie id, the range or the subseries are missing
	 */
	public static BoolFilterBuilder getGeoCategorizedCommonsFilter(Long tokenId, Long serieId, Long subSerieId, Long[] subSeriesDefined,
																   Long from, Long to, Integer geoLocationType,
																   Long[]categorias,
			 													   Long[] conjuntos, String[] languages, String[] connotations,
			 													   Integer [] mediums, Integer mediumType) throws Exception{
		BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
		List<FilterBuilder> mustfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> shouldfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> mustNotfilters = new LinkedList<FilterBuilder>();
		// Checks are nested in a fixed order: token, then series, then subseries, then range. The
		// first missing value sets the exception message, and no filter is returned.
		if (tokenId != null) {
			mustfilters.add(FilterBuilders.termFilter("tokenId", tokenId));
			if (serieId != null) {
				mustfilters.add(FilterBuilders.termFilter("seriesId", serieId));
				if (subSerieId != null) {
					mustfilters.add(FilterBuilders.termFilter("subSeriesId", subSerieId));
				}else if(subSeriesDefined != null && subSeriesDefined.length > 0) {
					shouldfilters.add(FilterBuilders.missingFilter("subSeriesId").nullValue(true));
					shouldfilters.add(FilterBuilders.termsFilter("subSeriesId", Arrays.asList(subSeriesDefined)));
				}else if(subSeriesDefined == null) {
					throw new Exception("SubSerieId and SubSeriesDefined is null");
				}
				if(conjuntos != null && conjuntos.length > 0) {
					mustfilters.add(FilterBuilders.termsFilter("conjuntos", Arrays.asList(conjuntos)));
				}
				if (categorias != null && categorias.length > 0) {
					mustfilters.add(FilterBuilders.termsFilter("categorias",
							Arrays.asList(categorias)));
				}
					// The range is checked only after the category and conjunto clauses are built,
					// and every later clause sits inside this branch. A missing from or to
					// therefore throws even when all other inputs are valid.
					if (from != null && to != null) {
					mustfilters.add(FilterBuilders.rangeFilter("timestamp")
							.from(from).to(to));
					if (languages != null && languages.length > 0) {
						// Unknown language names are dropped during conversion. If none are
						// recognised, the empty array is skipped here, so no language clause is
						// added.
						String[] modelLangs =  toModelLenguages(languages);
						if(modelLangs != null && modelLangs.length > 0)
						mustfilters.add(FilterBuilders.termsFilter("language", modelLangs));
					}
					if(connotations != null && connotations.length > 0){
						Iterable<Short> iterable = toModelConnotaciones(connotations);
						// The hasNext check keeps out an empty terms filter when none of the
						// connotation strings are "pos", "neg" or "neu".
						if(iterable.iterator().hasNext())
							mustfilters.add(FilterBuilders.termsFilter("connotacion", iterable));
					}
					if(mediums != null && mediums.length > 0){
						Iterable<Integer> iterable = toIntsArrays(mediums);
						if(iterable.iterator().hasNext())	
							mustfilters.add(FilterBuilders.termsFilter("medioId", iterable));
					}
					if(mediumType != null){
						String medT = toStringMediumType(mediumType);
						// An empty string stands for a medium type other than 1 or 2, and it adds
						// no clause.
						if (!medT.isEmpty())
						mustfilters.add(FilterBuilders.termFilter("tipoDeMedio",
								medT));
					}
					
					if(geoLocationType != null){
						// The null check above is needed because the switch unboxes the Integer.
						// Values other than 2 and 3 leave the location method unrestricted.
						switch (geoLocationType) {
						case 2:
							mustNotfilters.add(FilterBuilders.termFilter("locationMethod", GeoSocialEventLocationMethod.USER_LOCATION.getLocationMethod()));
							break;
						case 3:
							mustfilters.add(FilterBuilders.termFilter("locationMethod", GeoSocialEventLocationMethod.USER_LOCATION.getLocationMethod()));
							break;
						default:
							break;
						}
					}
					
					// Lists are attached only when they are non-empty, so the builder never gets
					// an empty must, should or mustNot array.
					if(mustfilters.size() > 0)
						boolFilter.must(mustfilters.toArray(new FilterBuilder[0]));
					
					if(shouldfilters.size() > 0)
						boolFilter.should(shouldfilters.toArray(new FilterBuilder[0]));
					
					if(mustNotfilters.size() > 0){
						boolFilter.mustNot(mustNotfilters.toArray(new FilterBuilder[0]));
					}
					
					return boolFilter;
				} else {
					throw new Exception("Invalid range filter");
				}
			} else {
				throw new Exception("Serie id is null");
			}
		} else {
			throw new Exception("Token id is null");
		}
	}
	
	
	/**
	 * Copies the request's category ids into a set that buildRegexFromCategories can read later.
	 * Duplicate ids collapse into one, and the array must be non-null.
	 */
	public static void categories4RegexFromRequest(Long[] categorias, HashSet<Long>categories4Regex){
		categories4Regex.addAll(Arrays.asList(categorias));
	}
	
	/**
	 * Same as categories4RegexFromRequest, but it collects conjunto ids for
	 * buildRegexFromConjuntos.
	 */
	public static void conjuntos4RegexFromRequest(Long[] conjuntos, HashSet<Long> conjuntos4Regex){
		conjuntos4Regex.addAll(Arrays.asList(conjuntos));
	}
	
	/*
	 * Builds an alternation regex matching values ending in "|Category:<id>"
	 * for any of the given categories, or null when there are none.
	 */
	public static String buildRegexFromCategories(HashSet<Long> categories4Regex){
		
		// The empty-set check returns null before this string is used, so callers get null rather
		// than "" when there is nothing to match.
		String includeRegex = "";
		int ite = 0;
		if(categories4Regex.isEmpty())
			return null;
		for (Long categoria : categories4Regex) {
			// The ite counter is compared with size minus one so that a "|" goes between
			// alternatives but not after the last one. For {5, 7} the result is
			// (.*\|Category:5)|(.*\|Category:7), in the set's iteration order.
			if(ite != categories4Regex.size() - 1){
				includeRegex += "(.*\\" + FIELD_SEPARETOR + CATEGORY_SUFFIX + categoria + ")";
				includeRegex += "|";
			}else
				includeRegex +=  "(.*\\" + FIELD_SEPARETOR + CATEGORY_SUFFIX + categoria + ")";
			ite ++;
		}
		return includeRegex;
	}
	
	/**
	 * Builds an alternation regex over conjunto ids, or returns null for an empty set. Unlike the
	 * category pattern, each alternative needs another separator after the id, so Conjunto:3 must
	 * be followed by a pipe. For {3} the result is (.*\|Conjunto:3\|.*).
	 */
	public static String buildRegexFromConjuntos(HashSet<Long> conjuntos4Regex){
		
		String includeRegex = "";
		int ite = 0;
		if(conjuntos4Regex.isEmpty())
			return null;
		for (Long conjunto : conjuntos4Regex) {
			// As in the category builder, only non-final alternatives get a trailing "|".
			if(ite != conjuntos4Regex.size() - 1){
				includeRegex += "(.*\\" +FIELD_SEPARETOR + CONJUNTO_SUFFIX + conjunto + "\\" +FIELD_SEPARETOR+ ".*)";
				includeRegex += "|";
			}else
				includeRegex +=  "(.*\\" + FIELD_SEPARETOR + CONJUNTO_SUFFIX + conjunto + "\\" +FIELD_SEPARETOR+ ".*)";
			ite ++;
		}
		return includeRegex;
	}

	/**
	 * Extract CommonsFilter for Reports from RealTimeReportBean
	 * 
	 * @param request
	 * @return BoolFilterBuilder
	 * @throws Exception
	 * 
	 */
	public static BoolFilterBuilder getReportCommonsFilter(RealTimeReportBean request) throws Exception {
		BoolFilterBuilder boolFilter = null;
		// The times are converted from the request's timezone only when both are present. If
		// either one is missing, the delegate below throws "Invalid range filter".
		Long timeFrom = request.getTimeFrom();
		Long timeTo = request.getTimeTo();
		if (timeFrom != null && timeTo != null) {
			timeFrom = TimeZoneConversionUtils.fromUiScreenUtc(
					request.getTimezone(), timeFrom);
			timeTo = TimeZoneConversionUtils.fromUiScreenUtc(
					request.getTimezone(), timeTo);
		}
		
		// Mediums taken from the cloudsurfer events win over the request's own medium list. The
		// request list is used only when the extraction returns null.
		Integer[] mediosId = EsWordFiltersBuilderUtils
				.extractMedioFromEvents(request.getCloudsurfer());
		if (mediosId == null)
			mediosId = request.getMediums();
		
		// Conjuntos are passed as null, so this report filter never restricts by conjunto.
		// Categories come from the request.
		boolFilter = getCategorizedCommonsFilter(request.getTokenId(),
				request.getSerieId(), request.getSubSerieId(),request.getSubSeriesDefined(),
				timeFrom, timeTo, request.getCategorias(), null, request.getLanguages(),
				request.getConnotations(), mediosId, request.getMediumType());
		
		// Each optional filter below is added as one more must clause on the returned builder, so
		// every non-null one further narrows the result.
		BoolFilterBuilder wordsFilter = EsWordFiltersBuilderUtils
				.buildWordsFilter(request.getCloudsurfer());
		if (wordsFilter != null)
			boolFilter.must(wordsFilter);
		BoolFilterBuilder administrativeUnitsFilter = EsAdministrativeUnitsFiltersBuilderUtils
				.buildAdministrativeUnitsFilter(request.getAdministrativeUnitsFilter());
		if (administrativeUnitsFilter != null) {
			boolFilter.must(administrativeUnitsFilter);
		}
		BoolFilterBuilder followersFilter = EsWordFiltersBuilderUtils
				.buildFollowersCountFilter(request.getRange());
		if(followersFilter != null)
			boolFilter.must(followersFilter);
		return boolFilter;
	}

	/**
	 * Extract CommonsFilter for Reports from RealTimeReportBean, ignoring the categories
	 * 
	 * @param request
	 * @return BoolFilterBuilder
	 * @throws Exception
	 * 
	 */
	public static BoolFilterBuilder getUnCategorizedCommonsFilter(
			RealTimeReportBean request) throws Exception {
		// Follows the same steps as getReportCommonsFilter, except that categories are also passed
		// as null.
		BoolFilterBuilder boolFilter = null;
		Long timeFrom = request.getTimeFrom();
		Long timeTo = request.getTimeTo();
		if (timeFrom != null && timeTo != null) {
			timeFrom = TimeZoneConversionUtils.fromUiScreenUtc(
					request.getTimezone(), timeFrom);
			timeTo = TimeZoneConversionUtils.fromUiScreenUtc(
					request.getTimezone(), timeTo);
		}
		Integer[] mediosId = EsWordFiltersBuilderUtils
				.extractMedioFromEvents(request.getCloudsurfer());
		if (mediosId == null)
			mediosId = request.getMediums();
		boolFilter = getCategorizedCommonsFilter(request.getTokenId(),
				request.getSerieId(), request.getSubSerieId(),request.getSubSeriesDefined(),
				timeFrom, timeTo, null, null, request.getLanguages(),
				request.getConnotations(), mediosId, request.getMediumType());
		BoolFilterBuilder wordsFilter = EsWordFiltersBuilderUtils
				.buildWordsFilter(request.getCloudsurfer());
		if (wordsFilter != null)
			boolFilter.must(wordsFilter);
		BoolFilterBuilder administrativeUnitsFilter = EsAdministrativeUnitsFiltersBuilderUtils
				.buildAdministrativeUnitsFilter(request.getAdministrativeUnitsFilter());
		if (administrativeUnitsFilter != null) {
			boolFilter.must(administrativeUnitsFilter);
		}
		BoolFilterBuilder followersFilter = EsWordFiltersBuilderUtils
				.buildFollowersCountFilter(request.getRange());
		if(followersFilter != null)
			boolFilter.must(followersFilter);
		return boolFilter;
	}

	/**
	 * Works like getGeoCategorizedCommonsFilter with no location-method handling, so
	 * mustNotfilters stays empty and no mustNot clause is added.
	 */
	public static BoolFilterBuilder getCategorizedCommonsFilter(Long tokenId, Long serieId, Long subSerieId, Long[] subSeriesDefined,
			Long from, Long to, Long[]categorias,
			Long [] conjuntos, String[] languages, String[] connotations,
			Integer [] mediums, Integer mediumType) throws Exception{
		
		BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
		List<FilterBuilder> mustfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> shouldfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> mustNotfilters = new LinkedList<FilterBuilder>();
		if (tokenId != null) {
			mustfilters.add(FilterBuilders.termFilter("tokenId", tokenId));
			if (serieId != null) {
				mustfilters.add(FilterBuilders.termFilter("seriesId", serieId));
				// A non-null but empty subSeriesDefined passes without a subseries clause. Only a
				// null array together with a null subSerieId throws.
				if (subSerieId != null) {
					mustfilters.add(FilterBuilders.termFilter("subSeriesId", subSerieId));
				}else if(subSeriesDefined != null && subSeriesDefined.length > 0) {
					shouldfilters.add(FilterBuilders.missingFilter("subSeriesId").nullValue(true));
					shouldfilters.add(FilterBuilders.termsFilter("subSeriesId", Arrays.asList(subSeriesDefined)));
				}else if(subSeriesDefined == null) {
					throw new Exception("SubSerieId and SubSeriesDefined is null");
				}
				if(conjuntos != null && conjuntos.length > 0) {
					mustfilters.add(FilterBuilders.termsFilter("conjuntos", Arrays.asList(conjuntos)));
				}
				if (categorias != null && categorias.length > 0) {
					mustfilters.add(FilterBuilders.termsFilter("categorias",
							Arrays.asList(categorias)));
				}
					// Language, connotation, medium and medium-type clauses are built only after
					// the range check passes. Without a range, the method throws instead.
					if (from != null && to != null) {
					mustfilters.add(FilterBuilders.rangeFilter("timestamp")
							.from(from).to(to));
					if (languages != null && languages.length > 0) {
						String[] modelLangs =  toModelLenguages(languages);
						if(modelLangs != null && modelLangs.length > 0)
						mustfilters.add(FilterBuilders.termsFilter("language", modelLangs));
					}
					if(connotations != null && connotations.length > 0){
						Iterable<Short> iterable = toModelConnotaciones(connotations);
						if(iterable.iterator().hasNext())
							mustfilters.add(FilterBuilders.termsFilter("connotacion", iterable));
					}
					if(mediums != null && mediums.length > 0){
						Iterable<Integer> iterable = toIntsArrays(mediums);
						if(iterable.iterator().hasNext())	
							mustfilters.add(FilterBuilders.termsFilter("medioId", iterable));
					}
					if(mediumType != null){
						String medT = toStringMediumType(mediumType);
						if (!medT.isEmpty())
						mustfilters.add(FilterBuilders.termFilter("tipoDeMedio",
								medT));
					}
					
					if(mustfilters.size() > 0)
						boolFilter.must(mustfilters.toArray(new FilterBuilder[0]));
					
					if(shouldfilters.size() > 0)
						boolFilter.should(shouldfilters.toArray(new FilterBuilder[0]));
					
					if(mustNotfilters.size() > 0){
						boolFilter.mustNot(mustNotfilters.toArray(new FilterBuilder[0]));
					}
					
					return boolFilter;
				} else {
					throw new Exception("Invalid range filter");
				}
			} else {
				throw new Exception("Serie id is null");
			}
		} else {
			throw new Exception("Token id is null");
		}
	}

	/**
	 * Version of getCategorizedCommonsFilter accepting several series and subseries
	 * 
	 * @throws Exception if token id or the range are missing, or if neither
	 *                   ids nor defined values are given for series or subseries
	 */
	public static BoolFilterBuilder getSeriesCategorizedCommonsFilter(
			Long tokenId, Long[] serieIds, Long[] seriesDefined, Long[] subSerieIds, Long[] subSeriesDefined, Long from,
			Long to, Long[] categorias, Long[] conjuntos, String[] languages, String[] connotations,
			Integer[] mediums, Integer mediumType) throws Exception {
		BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();
		List<FilterBuilder> mustfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> shouldfilters = new LinkedList<FilterBuilder>();
        List<FilterBuilder> mustNotfilters = new LinkedList<FilterBuilder>();
		if (tokenId != null) {
			mustfilters.add(FilterBuilders.termFilter("tokenId", tokenId));
			// Unlike the single-series builders, series ids are optional. If serieIds is empty or
			// null and seriesDefined is a non-null empty array, no series clause is added and no
			// exception is thrown.
			if (serieIds != null && serieIds.length > 0) {
				mustfilters.add(FilterBuilders.termsFilter("seriesId", toLongsArrays(serieIds)));
			}else if (seriesDefined != null && seriesDefined.length > 0) {
				// Series given only as defined values are required too, so the should list holds
				// only the subseries alternatives below.
				mustfilters.add(FilterBuilders.termsFilter("seriesId", Arrays.asList(seriesDefined)));
			}else if(seriesDefined == null) {
				throw new Exception("SeriesIds and SeriesDefined is null");
			}
			// The subseries follow the same three-way choice: explicit ids as a must clause,
			// defined ids as should alternatives beside "missing", or an exception when both are
			// absent.
			if (subSerieIds != null && subSerieIds.length > 0) {
				mustfilters.add(FilterBuilders.termsFilter("subSeriesId", toLongsArrays(subSerieIds)));
			}else if(subSeriesDefined != null && subSeriesDefined.length > 0) {
				shouldfilters.add(FilterBuilders.missingFilter("subSeriesId").nullValue(true));
				shouldfilters.add(FilterBuilders.termsFilter("subSeriesId", Arrays.asList(subSeriesDefined)));
			}else if(subSeriesDefined == null) {
				throw new Exception("SubSerieId and SubSeriesDefined is null");
			}
			if(conjuntos != null && conjuntos.length > 0) {
				mustfilters.add(FilterBuilders.termsFilter("conjuntos",
						Arrays.asList(conjuntos)));
			}
			if (categorias != null && categorias.length > 0) {
				mustfilters.add(FilterBuilders.termsFilter("categorias",
						Arrays.asList(categorias)));
			}
			// This builder has no nested series check, so the range is the last required input.
			if (from != null && to != null) {
				mustfilters.add(FilterBuilders
						.rangeFilter("timestamp").from(from).to(to));
				if (languages != null && languages.length > 0) {
					String[] modelLangs = toModelLenguages(languages);
					if(modelLangs != null && modelLangs.length > 0)
					mustfilters.add(FilterBuilders.termsFilter("language",
							modelLangs));
				}
				if (connotations != null && connotations.length > 0) {
					Iterable<Short> iterable = toModelConnotaciones(connotations);
					if(iterable.iterator().hasNext())
					mustfilters.add(FilterBuilders.termsFilter(
							"connotacion", iterable));
				}
				if (mediums != null && mediums.length > 0) {
					Iterable<Integer> iterable = toIntsArrays(mediums);
					if(iterable.iterator().hasNext())
					mustfilters.add(FilterBuilders.termsFilter("medioId",
							iterable));
				}
				if (mediumType != null){
					String medT = toStringMediumType(mediumType);
					if (!medT.isEmpty())
					mustfilters.add(FilterBuilders.termFilter("tipoDeMedio",
							medT));
				}
				if(mustfilters.size() > 0)
					boolFilter.must(mustfilters.toArray(new FilterBuilder[0]));
				
				if(shouldfilters.size() > 0)
					boolFilter.should(shouldfilters.toArray(new FilterBuilder[0]));
				
				if(mustNotfilters.size() > 0){
					boolFilter.mustNot(mustNotfilters.toArray(new FilterBuilder[0]));
				}
				return boolFilter;
			} else {
				throw new Exception("Invalid range filter");
			}
		} else {
			throw new Exception("Token id is null");
		}
	}

	/**
	 * Maps UI language names to codes, for example {"spanish", "french", "english"} becomes {"es",
	 * "en"}, and unknown names are skipped. Each element must be non-null because equals is called
	 * on it.
	 */
	public static String[] toModelLenguages(String... args) {
		List<String> modelLang = new ArrayList<String>();
		for (String langView : args) {
			if (langView.equals("spanish"))
				modelLang.add("es");
			else if (langView.equals("portugues"))
				modelLang.add("pt");
			else if (langView.equals("english"))
				modelLang.add("en");
		}
		return modelLang.toArray(new String[0]);
	}

	/**
	 * Attaches the given lists in the same way as the builders above, and also marks the filter as
	 * cached. All three lists must be non-null because size() is called on each.
	 */
	public static BoolFilterBuilder generateBoolFilter(List<FilterBuilder> mustFilters, List<FilterBuilder> shouldFilters, List<FilterBuilder> mustNotFilters)
    {
        BoolFilterBuilder boolFilter = FilterBuilders.boolFilter();

        if(mustFilters.size() > 0)
            boolFilter.must(mustFilters.toArray(new FilterBuilder[0]));

        if(shouldFilters.size() > 0)
            boolFilter.should(shouldFilters.toArray(new FilterBuilder[0]));

        if(mustNotFilters.size() > 0){
            boolFilter.mustNot(mustNotFilters.toArray(new FilterBuilder[0]));
        }
        boolFilter.cache(true);
        return boolFilter;
    }
	
	/**
	 * Wraps the varargs array as a fixed-size list view so it can be passed to termsFilter.
	 */
	public static Iterable<Integer> toIntsArrays(Integer... integers) {
		return Arrays.asList(integers);
	}

	/**
	 * Wraps the varargs array as a list view, used for the multi-series and multi-subseries terms
	 * filters.
	 */
	public static Iterable<Long> toLongsArrays(Long... longs) {
		return Arrays.asList(longs);
	}

	/**
	 * Maps "pos", "neg" and "neu" to the connotation constants, and skips other strings. For
	 * example {"pos", "x"} yields a single-element list, and {"x"} yields an empty list, which
	 * callers detect with hasNext.
	 */
	public static Iterable<Short> toModelConnotaciones(String... args) {
		List<Short> modelConno = new ArrayList<Short>();
		for (String connotacion : args) {
			if (connotacion.equals("pos"))
				modelConno.add(Constants.CONN_POSITIVA);
			else if (connotacion.equals("neg"))
				modelConno.add(Constants.CONN_NEGATIVA);
			else if (connotacion.equals("neu"))
				modelConno.add(Constants.CONN_NEUTRAL);
		}
		return modelConno;
	}

	public static String toStringMediumType(Integer mediumType) {
	if(mediumType != null) {
        // 1 maps to the mass-media constant and 2 to the social-network constant. Any other value,
        // or null, falls through to the empty string, which callers treat as no medium-type
        // filter.
        switch (mediumType) {
            case 1:
                return Constants.MEDIO_MASIVOS.toString();
            case 2:
                return Constants.MEDIO_REDES_SOCIALES.toString();
            default:
                break;
        }
    }
		return "";
	}

}
