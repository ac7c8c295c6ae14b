/*
 * Pairs two strings, tipo and palabra, with plain accessors that do no validation and accept null.
 */
package com.ixvodor.microservices.request.bean;

public class WordsListFilterBean {

	private String tipo;

	private String palabra;

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public void setPalabra(String palabra) {
		this.palabra = palabra;
	}

	public String getTipo() {
		return tipo;
	}

	public String getPalabra() {
		return palabra;
	}

}
