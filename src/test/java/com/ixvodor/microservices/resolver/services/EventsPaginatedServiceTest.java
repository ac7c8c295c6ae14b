package com.ixvodor.microservices.resolver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvodor.microservices.EmbeddedNode;
import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.resolver.MicroServiceBuilder;
import com.ixvodor.microservices.response.EventsPaginatedResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EventsPaginatedServiceTest {

  @Test
  public void pagesThroughEveryMatchingEventOnce() throws Throwable {
    List<String> events = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      events.add("{'id':'e" + i + "','tokenId':1,'seriesId':2,'timestamp':" + (100 + i) + "}");
    }
    events.add("{'id':'other','tokenId':9,'seriesId':2,'timestamp':100}");
    EmbeddedNode.reset(events.toArray(new String[0]));

    EventsPaginatedService service = MicroServiceBuilder.buildPagedService(1L, "127.0.0.1");
    RealTimeReportBean request = new RealTimeReportBean();
    request.setTokenId(1L);
    request.setSerieId(2L);
    request.setSubSeriesDefined(new Long[0]);
    request.setTimeFrom(0L);
    request.setTimeTo(1000L);
    request.setMaxResults(1);
    request.setScrollExpirationDuration(60);

    List<String> seen = new ArrayList<>();
    int pages = 0;
    EventsPaginatedResponse page;
    do {
      page = service.buildResponse(request);
      for (String event : page.getEvents()) {
        seen.add(event.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1"));
      }
      request.setScrollId(page.getScrollId());
      pages++;
    } while (page.getScrollId() != null);

    Collections.sort(seen);
    assertEquals(Arrays.asList("e0", "e1", "e2", "e3", "e4", "e5", "e6"), seen);
    assertTrue("more than one page of events", pages > 2);
    assertTrue(page.getEvents().isEmpty());
    assertNull(page.getScrollId());
  }

}
