/*
 * Carries one report request as a mutable bean: the match criteria (token, series, subseries, time
 * window, categories, languages, connotations, mediums, words, places and follower range) and the
 * paging state. Callers fill it with setters and hand it to CommonsFilters or to the paged
 * service. A paging caller copies each response's scroll id back into it, then calls again, until
 * that id comes back null.
 */
package com.ixvodor.microservices.request;

import com.ixvodor.microservices.request.bean.AdministrativeUnitsFilter;
import com.ixvodor.microservices.request.bean.RangeRequest;
import com.ixvodor.microservices.request.bean.WordsFilterRequestBean;

/**
 * A report request: what to match and how to page through it. A null scrollId starts a new
 * scan; scrollExpirationDuration is in seconds and maxResults is the page size.
 */
public class RealTimeReportBean {

	/**
	 * The example and the service test set this from each response before the next buildResponse
	 * call, and both stop looping once it is null.
	 */
	private String scrollId;

	private Integer scrollExpirationDuration;

	/**
	 * The service test sets 1 and expects seven matching events to arrive over more than one page.
	 */
	private Integer maxResults;

	/**
	 * The tests use the window 0 to 200, which keeps the event at timestamp 100 and drops the copy
	 * at 500.
	 */
	private Long timeFrom;

	private Long timeTo;

	private String timezone;

	private Long tokenId;

	private Long serieId;

	/**
	 * For the categorized filter, a null here together with a null subSeriesDefined is refused
	 * with the message "SubSerieId and SubSeriesDefined is null".
	 */
	private Long subSerieId;

	/**
	 * The tests expect {1} to match events of subseries 1 and events with no subseries field, but
	 * not those of subseries 3.
	 */
	private Long[] subSeriesDefined;

	private Long[] categorias;

	/**
	 * Given as names such as "spanish", which toModelLenguages turns into stored codes such as
	 * "es".
	 */
	private String[] languages;

	/**
	 * Given as "pos", "neg" or "neu", which become connotacion values 1, 2 and 3.
	 */
	private String[] connotations;

	/**
	 * A MedioId in an EVENTOS word of cloudsurfer replaces these ids, as CommonsFiltersTest shows.
	 */
	private Integer[] mediums;

	/**
	 * 1 selects stored type "M" and 2 selects "R"; any other value maps to an empty string.
	 */
	private Integer mediumType;

	private WordsFilterRequestBean cloudsurfer;

	private AdministrativeUnitsFilter administrativeUnitsFilter;

	private RangeRequest range;

	public String getScrollId() {
		return scrollId;
	}

	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

	public Integer getScrollExpirationDuration() {
		return scrollExpirationDuration;
	}

	public void setScrollExpirationDuration(Integer scrollExpirationDuration) {
		this.scrollExpirationDuration = scrollExpirationDuration;
	}

	public Integer getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(Integer maxResults) {
		this.maxResults = maxResults;
	}

	public Long getTimeFrom() {
		return timeFrom;
	}

	public void setTimeFrom(Long timeFrom) {
		this.timeFrom = timeFrom;
	}

	public Long getTimeTo() {
		return timeTo;
	}

	public void setTimeTo(Long timeTo) {
		this.timeTo = timeTo;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public Long getTokenId() {
		return tokenId;
	}

	public void setTokenId(Long tokenId) {
		this.tokenId = tokenId;
	}

	public Long getSerieId() {
		return serieId;
	}

	public void setSerieId(Long serieId) {
		this.serieId = serieId;
	}

	public Long getSubSerieId() {
		return subSerieId;
	}

	public void setSubSerieId(Long subSerieId) {
		this.subSerieId = subSerieId;
	}

	public Long[] getSubSeriesDefined() {
		return subSeriesDefined;
	}

	public void setSubSeriesDefined(Long[] subSeriesDefined) {
		this.subSeriesDefined = subSeriesDefined;
	}

	public Long[] getCategorias() {
		return categorias;
	}

	public void setCategorias(Long[] categorias) {
		this.categorias = categorias;
	}

	public String[] getLanguages() {
		return languages;
	}

	public void setLanguages(String[] languages) {
		this.languages = languages;
	}

	public String[] getConnotations() {
		return connotations;
	}

	public void setConnotations(String[] connotations) {
		this.connotations = connotations;
	}

	public Integer[] getMediums() {
		return mediums;
	}

	public void setMediums(Integer[] mediums) {
		this.mediums = mediums;
	}

	public Integer getMediumType() {
		return mediumType;
	}

	public void setMediumType(Integer mediumType) {
		this.mediumType = mediumType;
	}

	public WordsFilterRequestBean getCloudsurfer() {
		return cloudsurfer;
	}

	public void setCloudsurfer(WordsFilterRequestBean cloudsurfer) {
		this.cloudsurfer = cloudsurfer;
	}

	public AdministrativeUnitsFilter getAdministrativeUnitsFilter() {
		return administrativeUnitsFilter;
	}

	public void setAdministrativeUnitsFilter(AdministrativeUnitsFilter administrativeUnitsFilter) {
		this.administrativeUnitsFilter = administrativeUnitsFilter;
	}

	public RangeRequest getRange() {
		return range;
	}

	public void setRange(RangeRequest range) {
		this.range = range;
	}

}
