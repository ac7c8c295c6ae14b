/*
 * Describes one place to match as eight optional text levels, from continent down to neighborhood,
 * each set through its own setter.
 */
package com.ixvodor.microservices.request.bean;

/**
 * One administrative unit; every non-null field must match the event's field of the same name.
 */
public class AdministrativeUnitsFilterBean {

	private String continent;

	private String country;

	/**
	 * In the tests, a unit with country AR and adm1 Cordoba matches the event that has both
	 * values. It does not match an AR event whose adm1 is Buenos Aires. A unit that sets only city
	 * Montevideo matches on that field alone.
	 */
	private String adm1;

	private String adm2;

	private String adm3;

	private String adm4;

	private String city;

	private String neighborhood;

	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getAdm1() {
		return adm1;
	}

	public void setAdm1(String adm1) {
		this.adm1 = adm1;
	}

	public String getAdm2() {
		return adm2;
	}

	public void setAdm2(String adm2) {
		this.adm2 = adm2;
	}

	public String getAdm3() {
		return adm3;
	}

	public void setAdm3(String adm3) {
		this.adm3 = adm3;
	}

	public String getAdm4() {
		return adm4;
	}

	public void setAdm4(String adm4) {
		this.adm4 = adm4;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public void setNeighborhood(String neighborhood) {
		this.neighborhood = neighborhood;
	}

}
