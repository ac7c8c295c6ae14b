/*
 * Wraps an array of CategoryFilterBean exposed as categoryFilters; the array is stored and
 * returned as the same reference.
 */
package com.ixvodor.microservices.request.bean;

public class CategoryFilterRequestBean {

	private CategoryFilterBean[] filters;

	public void setCategoryFilters(
			CategoryFilterBean[] categoryFilters) {
		this.filters = categoryFilters;
	}

	public CategoryFilterBean[] getCategoryFilters(){
		return this.filters;
	}


}
