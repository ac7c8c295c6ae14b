package com.ixvodor.microservices.response;

import java.util.List;

/**
 * One page of events (their JSON sources) and the scroll id that fetches the next page, or null
 * once the scan is exhausted.
 */
public class EventsPaginatedResponse {

	private List<String> events;

	private String scrollId;

	public List<String> getEvents() {
		return events;
	}

	public void setEvents(List<String> events) {
		this.events = events;
	}

	public String getScrollId() {
		return scrollId;
	}

	public void setScrollId(String scrollId) {
		this.scrollId = scrollId;
	}

}
