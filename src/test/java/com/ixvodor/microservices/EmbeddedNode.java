package com.ixvodor.microservices;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.elasticsearch.action.bulk.BulkRequestBuilder;
import org.elasticsearch.client.Client;
import org.elasticsearch.common.io.FileSystemUtils;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.index.query.FilterBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;
import org.elasticsearch.search.SearchHit;

/**
 * One embedded Elasticsearch 1.7.6 node for the whole test run, on 127.0.0.1:9300 with its data
 * under target/, holding index qnow_sna created from the shipped mapping.
 */
public final class EmbeddedNode {

  private static Node node;

  /**
   * Recreates qnow_sna from src/main/resources/qnow_sna.json and indexes the given events, written
   * as JSON with single quotes; each event's "id" is also its document id.
   */
  public static synchronized Client reset(String... events) throws Exception {
    if (node == null) {
      // a fresh data folder, so that no index of an earlier run is recovered
      FileSystemUtils.deleteRecursively(new File("target/es"));
      node = NodeBuilder.nodeBuilder().settings(ImmutableSettings.settingsBuilder()
          .put("cluster.name", "elasticsearch_devuser")
          .put("network.host", "127.0.0.1")
          .put("transport.tcp.port", 9300)
          .put("discovery.zen.ping.multicast.enabled", false)
          .put("http.enabled", false)
          .put("path.home", "target/es")
          .put("index.number_of_replicas", 0)).node();
    }
    Client client = node.client();
    if (client.admin().indices().prepareExists("qnow_sna").get().isExists()) {
      client.admin().indices().prepareDelete("qnow_sna").get();
    }
    try (InputStream mapping = EmbeddedNode.class.getResourceAsStream("/qnow_sna.json")) {
      String source = new Scanner(mapping, "UTF-8").useDelimiter("\\A").next();
      client.admin().indices().prepareCreate("qnow_sna").setSource(source).get();
    }
    client.admin().cluster().prepareHealth("qnow_sna").setWaitForGreenStatus().get();
    BulkRequestBuilder bulk = client.prepareBulk().setRefresh(true);
    for (String event : events) {
      String json = event.replace('\'', '"');
      String id = json.replaceAll(".*\"id\":\"([^\"]*)\".*", "$1");
      bulk.add(client.prepareIndex("qnow_sna", "social_network_events", id).setSource(json));
    }
    if (events.length > 0 && bulk.get().hasFailures()) {
      throw new IllegalStateException("events not indexed");
    }
    return client;
  }

  /** The sorted ids of the events that the filter, run as a query on qnow_sna, matches. */
  public static List<String> ids(FilterBuilder filter) {
    List<String> ids = new ArrayList<>();
    for (SearchHit hit : node.client().prepareSearch("qnow_sna")
        .setQuery(QueryBuilders.filteredQuery(QueryBuilders.matchAllQuery(), filter))
        .setSize(100).get().getHits().getHits()) {
      ids.add(hit.getId());
    }
    Collections.sort(ids);
    return ids;
  }

}
