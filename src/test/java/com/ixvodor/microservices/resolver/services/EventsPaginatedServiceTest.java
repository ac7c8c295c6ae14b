/*
 * Indexes seven matching events and one of another token, then pages through them with the paged
 * service until the scroll id comes back null. The tests check that each matching event arrives
 * exactly once, that a later build for the same product reuses the first client, and that nulls
 * are refused.
 */
package com.ixvodor.microservices.resolver.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvodor.microservices.EmbeddedNode;
import com.ixvodor.microservices.request.RealTimeReportBean;
import com.ixvodor.microservices.resolver.MicroServiceBuilder;
import com.ixvodor.microservices.response.EventsPaginatedResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class EventsPaginatedServiceTest {

  @BeforeClass
  public static void indexEvents() throws Exception {
    // Seven events of token 1 and series 2 at timestamps 100 to 106. The token 9 event has to be
    // kept out by the token filter.
    List<String> events = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      events.add("{'id':'e" + i + "','tokenId':1,'seriesId':2,'timestamp':" + (100 + i) + "}");
    }
    events.add("{'id':'other','tokenId':9,'seriesId':2,'timestamp':100}");
    EmbeddedNode.reset(events.toArray(new String[0]));
  }

  private static RealTimeReportBean request() {
    RealTimeReportBean request = new RealTimeReportBean();
    request.setTokenId(1L);
    request.setSerieId(2L);
    // The list is empty rather than null. The events carry no subseries, and all seven are still
    // expected.
    request.setSubSeriesDefined(new Long[0]);
    request.setTimeFrom(0L);
    request.setTimeTo(1000L);
    // A page size of 1 forces several pages for the seven events.
    request.setMaxResults(1);
    request.setScrollExpirationDuration(60);
    return request;
  }

  /** The ids of all events paged through, and the number of pages. */
  private static List<String> pageThrough(EventsPaginatedService service, RealTimeReportBean request,
      int[] pages) throws Throwable {
    List<String> seen = new ArrayList<>();
    EventsPaginatedResponse page;
    do {
      page = service.buildResponse(request);
      for (String event : page.getEvents()) {
        // Pulls the id out of each event's JSON source.
        seen.add(event.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1"));
      }
      // Feeding the scroll id back continues the same scan. The loop ends at the first null id,
      // and that last page must hold no events.
      request.setScrollId(page.getScrollId());
      pages[0]++;
    } while (page.getScrollId() != null);
    assertTrue(page.getEvents().isEmpty());
    Collections.sort(seen);
    return seen;
  }

  @Test
  public void pagesThroughEveryMatchingEventOnce() throws Throwable {
    int[] pages = {0};
    List<String> seen = pageThrough(MicroServiceBuilder.buildPagedService(1L, "127.0.0.1"), request(), pages);
    assertEquals(Arrays.asList("e0", "e1", "e2", "e3", "e4", "e5", "e6"), seen);
    // The count includes the final empty page, so more than two means the events arrived over at
    // least two pages.
    assertTrue("a second page of events before the exhausted one", pages[0] > 2);
  }

  @Test
  public void clientIsBuiltOncePerProductAndReused() throws Throwable {
    // The first call builds the client for product 2 on 127.0.0.1. The second call names an
    // unresolvable host yet still pages through all seven events, so the stored client is reused.
    MicroServiceBuilder.buildPagedService(2L, "127.0.0.1");
    // the endpoint of a later call for the same product is not used
    EventsPaginatedService service = MicroServiceBuilder.buildPagedService(2L, "unused.invalid");
    assertEquals(7, pageThrough(service, request(), new int[1]).size());
  }

  @Test
  public void refusesNullsAndRequestsWithoutToken() {
    // A null product id or host fails at build time. A missing token fails only when buildResponse
    // runs, with the same message the filter builders use.
    assertThrows(NullPointerException.class, () -> MicroServiceBuilder.buildPagedService(null, "127.0.0.1"));
    assertThrows(NullPointerException.class, () -> MicroServiceBuilder.buildPagedService(3L, null));
    RealTimeReportBean request = request();
    request.setTokenId(null);
    Exception refused = assertThrows(Exception.class,
        () -> MicroServiceBuilder.buildPagedService(1L, "127.0.0.1").buildResponse(request));
    assertEquals("Token id is null", refused.getMessage());
  }

}
