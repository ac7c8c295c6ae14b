/*
 * Holds shared constants: two single-character codes, three distinct short codes valued 1, 2 and
 * 3, and three Long document-count limits, all public static final.
 */
package com.ixvodor.microservices.resolver.model.utils;

public class Constants {

  public static final Character MEDIO_MASIVOS = 'M';

  public static final Character MEDIO_REDES_SOCIALES = 'R';

  public static final short CONN_POSITIVA = 1;

  public static final short CONN_NEGATIVA = 2;

  public static final short CONN_NEUTRAL = 3;

  public static final Long MAX_DOCUMENTS_BEFORE_HISTOGRAM = 1000000L;

  public static final Long MAX_DOCUMENTS_FOR_WORD_CLOUD_BEFORE_HISTOGRAM = 150000L;

  public static final Long MAX_DOCUMENTS_ON_PLATFORM = 20000000L;

}
