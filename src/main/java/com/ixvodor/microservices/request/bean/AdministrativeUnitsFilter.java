/*
 * Request bean holding an array of AdministrativeUnitsFilterBean entries behind plain accessors.
 */
package com.ixvodor.microservices.request.bean;

public class AdministrativeUnitsFilter {

	private AdministrativeUnitsFilterBean[] administrativeUnitsFilterBeans;

	public AdministrativeUnitsFilterBean[] getAdministrativeUnitsFilterBeans() {
		return administrativeUnitsFilterBeans;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later edits to that array show
	 * through the getter.
	 */
	public void setAdministrativeUnitsFilterBeans(AdministrativeUnitsFilterBean[] administrativeUnitsFilterBean) {
		this.administrativeUnitsFilterBeans = administrativeUnitsFilterBean;
	}

}
