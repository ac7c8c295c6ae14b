/*
 * Returns an EventsPaginatedService backed by an Elasticsearch TransportClient that is created
 * once per product id and then reused from a static cache. The first call for an id registers two
 * significance heuristic streams, builds settings with a fixed cluster name and a 30-second ping
 * timeout, and connects to the given host on port 9300. Later calls for that id reuse the cached
 * client, and every call wraps the client in a new service.
 */
package com.ixvodor.microservices.resolver;

import com.ixvodor.microservices.resolver.services.EventsPaginatedService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.lang3.Validate;
import org.elasticsearch.common.settings.ImmutableSettings;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.search.aggregations.bucket.significant.heuristics.JLHScore;
import org.elasticsearch.search.aggregations.bucket.significant.heuristics.MutualInformation;
import org.elasticsearch.search.aggregations.bucket.significant.heuristics.SignificanceHeuristicStreams;

public class MicroServiceBuilder {

	private static final String CLUSTER_NAME = "elasticsearch_devuser";

	/**
	 * Keyed by product id; nothing in this class removes entries, so each client stays cached as
	 * long as the class is loaded.
	 */
	private static Map<Long, TransportClient> transportClients = Collections.synchronizedMap(new HashMap<Long, TransportClient>());

	public MicroServiceBuilder() {
	}

	/**
	 * Both arguments must be non-null or Validate throws; synchronized so the containsKey check
	 * and the put run as one step, and two callers cannot create two clients for one id.
	 */
	public static synchronized EventsPaginatedService buildPagedService(Long productId, String serviceEndPoint) {

		TransportClient clientNode = null;

		Validate.notNull(productId);
		Validate.notNull(serviceEndPoint);
		/**
		 * Se crea el puntero hacia el elasticsearch
		 */
		if (transportClients.containsKey(productId)) {

			// serviceEndPoint is not read on this path, so passing a different host for an already
			// cached id has no effect.
			clientNode = transportClients.get(productId);

		} else {

			SignificanceHeuristicStreams.registerStream(MutualInformation.STREAM, MutualInformation.STREAM.getName());

			SignificanceHeuristicStreams.registerStream(JLHScore.STREAM, JLHScore.STREAM.getName());

			Settings settings = ImmutableSettings.settingsBuilder()
					.put("cluster.name", CLUSTER_NAME)
					.put("client.transport.ping_timeout", "30s").
					build();

			clientNode = new TransportClient(settings);

			clientNode.addTransportAddress(new InetSocketTransportAddress(serviceEndPoint, 9300));

			transportClients.put(productId, clientNode);
		}
		return new EventsPaginatedService(clientNode);
	}

}
