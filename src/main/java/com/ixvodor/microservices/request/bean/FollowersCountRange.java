/*
 * Holds four optional bounds for followersCount. gt and lt are strict, and gte and lte are
 * inclusive. For example, gt 10 with lte 1000 keeps counts 100 and 1000 but not 10.
 */
package com.ixvodor.microservices.request.bean;

/**
 * Bounds on an author's followersCount; a null bound is left open.
 */
public class FollowersCountRange {

	private Long gt;

	private Long gte;

	private Long lt;

	private Long lte;

	public Long getGt() {
		return gt;
	}

	public void setGt(Long gt) {
		this.gt = gt;
	}

	public Long getGte() {
		return gte;
	}

	public void setGte(Long gte) {
		this.gte = gte;
	}

	public Long getLt() {
		return lt;
	}

	public void setLt(Long lt) {
		this.lt = lt;
	}

	public Long getLte() {
		return lte;
	}

	public void setLte(Long lte) {
		this.lte = lte;
	}

}
