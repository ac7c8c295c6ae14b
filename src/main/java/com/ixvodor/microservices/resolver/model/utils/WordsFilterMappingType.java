package com.ixvodor.microservices.resolver.model.utils;

/**
 * Remapea los tipos caracteres del request de buúsqueda, por tipo de dato ES en el backend, pues
 * son distintos.
 */
public class WordsFilterMappingType {

  // i18n NO
  // Los tipo de WORDS FILTER son so.
  public static final String TEXT_TYPE = "TEXTO";
  /**
   * The filter builder's switch matches these values exactly and case-sensitively. Any other tipo
   * is skipped.
   */
  public static final String AUTORES_TYPE = "AUTORES";
  public static final String HASHTAGS_TYPE = "HASHTAGS";
  public static final String EVENTOS_TYPE = "EVENTOS";
  public static final String MENCIONES_TYPE = "MENCIONES";

}
