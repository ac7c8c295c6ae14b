/*
 * Carries a single FollowersCountRange value, stored and returned unchanged through the
 * followersCount accessors.
 */
package com.ixvodor.microservices.request.bean;

public class RangeRequest {

	private FollowersCountRange followersCount;

	public void setFollowersCount(FollowersCountRange followersCount) {
		this.followersCount = followersCount;
	}

	public FollowersCountRange getFollowersCount() {
		return followersCount;
	}

}
