/*
 * Holds the label prefixes that tag values inside mapped field strings, such as "Id:" and
 * "MedioId:", and numeric limits for aggregations over authors and followers.
 */
package com.ixvodor.microservices.resolver.model.utils;

public class FieldMappingAdapterConstants {

  /**
   * MAPPING Utils
   */
  public static final String DOC_COUNT_MAPPING = "Contador:";
  public static final String ID_MAPPING = "Id:";
  public static final String ID_PADRE_MAPPING = "IdPadre:";
  /**
   * The word-filter parsing strips this same label as a literal from the second pipe-separated
   * part of event words, so the two must stay in step.
   */
  public static final String MEDIO_ID_MAPPING = "MedioId:";
  public static final String USUARIO_CREACION_ID_MAPPING = "UsuarioCreacionId:";
  public static final String USUARIO_REPRODUCCION_ID_MAPPING = "UsuarioReproduccionId:";
  public static final String CONNOTACION_MAPPING = "Connotacion:";
  public static final String LANGUAGE_MAPPING = "Language:";

  // Máximo para la cantidad de usuarios únicos cuando realizamos el
  // agrupamiento para contar autores únicos
  // Cardinality Aggregation
  public static final Integer AVERAGE_CARDINALITY_MAX = 10000;

  public static final Integer AVERAGE_FOLLOWERS_MAX = 50000;
  public static final Integer AVERAGE_FOLLOWERS_FACTOR_100 = 100;
  public static final Integer AVERAGE_FOLLOWERS_FACTOR_10 = 10;
}
