/*
 * Pages through social events in Elasticsearch with a scan-and-scroll search. A request without a
 * scroll id opens a scan search filtered by the common report filters and keeps only its scroll
 * id. Every request then fetches the next page with that id. The response carries the hits' source
 * JSON and the id to send next, or a null id once a page comes back empty.
 */
package com.ixvodor.microservices.resolver.services;

import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.resolver.model.ElasticSearchDbManager;
import com.ixvodor.microservices.resolver.model.TransportService;
import com.ixvodor.microservices.resolver.model.filters.CommonsFilters;
import com.ixvodor.microservices.response.EventsPaginatedResponse;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.search.SearchType;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.index.query.BoolFilterBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;

public class EventsPaginatedService extends TransportService<RealTimeReportBean, EventsPaginatedResponse> {

	private Logger logger = LogManager.getLogger(EventsPaginatedService.class);

	private TransportClient transportClient;

	public EventsPaginatedService(TransportClient transportClient) {
		this.transportClient = transportClient;
	}

	@Override
	public EventsPaginatedResponse buildResponse(RealTimeReportBean requestBean) throws Throwable {
		SearchResponse scrollResp = null;
		// A null scroll id marks the first request; any other id continues the scroll from the
		// previous page.
		String scroll = requestBean.getScrollId();
		if (scroll == null) {
			BoolFilterBuilder commFilters = CommonsFilters.getReportCommonsFilter(requestBean);
			scrollResp = transportClient.prepareSearch(ElasticSearchDbManager.SOCIAL_EVENT_INDEX)
					.setSearchType(SearchType.SCAN)
					.setScroll(new TimeValue(requestBean.getScrollExpirationDuration() * 1000))
					.setQuery(QueryBuilders.filteredQuery(QueryBuilders.matchAllQuery(), commFilters.cache(true)))
					.setSize(requestBean.getMaxResults()).execute().actionGet();
			scroll = scrollResp.getScrollId();
			// a scan search returns no hits on its first call, only the scroll id
			if (scrollResp.getHits().getHits().length != 0) {
				throw new Exception("Invalid scroll state.");
			}
		}
		// Each scroll call renews the expiry window, so the id stays valid while pages keep coming
		// within it.
		scrollResp = transportClient.prepareSearchScroll(scroll)
			.setScroll(new TimeValue(requestBean.getScrollExpirationDuration() * 1000))
			.execute().actionGet();
		List<String> events = new LinkedList<>();
		EventsPaginatedResponse response = new EventsPaginatedResponse();
		response.setEvents(events);
		if (scrollResp.getHits().getHits().length != 0) {
			for (SearchHit hit : scrollResp.getHits().getHits()) {
				// A hit whose source cannot be read is logged and skipped, so the rest of the page
				// is still returned.
				try {
					events.add(hit.getSourceAsString());
				} catch (Exception ex) {
					logger.error(ex.getMessage(), ex);
				}
			}
			response.setScrollId(scrollResp.getScrollId());
		}
		else {
			// A null id tells the caller the scroll is exhausted.
			response.setScrollId(null);
		}
		return response;
	}

}
