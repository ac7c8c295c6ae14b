/*
 * Holds one map from Long keys to lists of Long values; the setter stores it and the getter
 * returns that same map, not a copy.
 */
package com.ixvodor.microservices.request.bean;

import java.util.List;
import java.util.Map;

public class CategoryFilterBean {

	private Map<Long, List<Long>> conjuntoCategoriasItem;

	public void setConjuntoCategoriaItem(Map<Long, List<Long>> conjuntoCategoriaMap){
		this.conjuntoCategoriasItem = conjuntoCategoriaMap;
	}

	public Map<Long, List<Long>> getConjuntoCategoriaItem(){
		return conjuntoCategoriasItem;
	}

}
