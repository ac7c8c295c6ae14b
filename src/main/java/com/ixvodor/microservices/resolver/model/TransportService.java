/*
 * Abstract contract mapping one Request to one Response; buildResponse may throw any Throwable.
 */
package com.ixvodor.microservices.resolver.model;

public abstract class TransportService<Request, Response> {

	public abstract Response buildResponse(Request request)
			throws Throwable;

}
