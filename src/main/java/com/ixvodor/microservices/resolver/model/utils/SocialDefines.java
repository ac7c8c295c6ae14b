package com.ixvodor.microservices.resolver.model.utils;

/**
 * Constantes sobre SocialData
 *
 */
public class SocialDefines {

  // Id del medio Twitter
  public static final Integer MEDIO_TWITTER = 1087;

}
