package com.ixvodor.microservices.resolver.model.utils;

/**
 * Constantes que indican el tipo de separador definido en los Field de ES
 *
 */
public class StringTokenConstants {
  /**
   * Separadores (se usan para morphing de request y para respuesta)
   * <p>
   * Se define la distincion del string que definen un tipo de valor.
   */
  public static final String SPACE_SEPARETOR = " ";
  public static final String SLASH_SEPARETOR = "/";
  public static final String COMMA_SEPARETOR = ",";
  public static final String FIELD_SEPARETOR = "|";
  /**
   * Split takes a regex, so the pipe is escaped. A bare "|" matches the empty string and would
   * split between every character.
   */
  public static final String FIELD_SEPARETOR_REGEX = "\\|";
  public static final String EMPTY_SEPARETOR = "";

  public static final String HTTP = "http";

  public static final String FIELD_ID = "Id:";
  /**
   * Index after splitting on FIELD_SEPARETOR_REGEX. "Id:abc|MedioId:7" gives "Id:abc" at 0 and
   * "MedioId:7" at 1.
   */
  public static final Integer FIELD_ID_POS = 0;

  public static final String FIELD_MEDIO_ID = "MedioId:";
  public static final Integer FIELD_MEDIO_ID_POS = 1;

}
