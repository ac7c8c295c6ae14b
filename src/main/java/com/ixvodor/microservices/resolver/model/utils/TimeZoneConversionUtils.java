package com.ixvodor.microservices.resolver.model.utils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * Defines Time Zone Application utilities.
 * <p>
 * DateTime de ES front o back deben matchear.
 *
 */
public class TimeZoneConversionUtils {

  // BASE RECOMENDADA ES UTC (ZULU).
  private static String UTC_TIMEZONE = "UTC";
  // ARGENTINA TIMEZONE "America/Buenos_Aires" "ART"
  private static String UI_SCREEN_TIMEZONE = "America/Buenos_Aires";

  // Offset en segundos de la zona horaria de la UI al momento de cargar la clase
  private static final Integer TOTAL_UI_SECONDS;

  static {
    // Fixed once when the class loads, using the zone offset in effect at that moment.
    ZoneId zoneTimeView = ZoneId.of(UI_SCREEN_TIMEZONE);
    LocalDateTime dt = LocalDateTime.now(zoneTimeView);
    ZonedDateTime zdt = dt.atZone(zoneTimeView);
    ZoneOffset offset = zdt.getOffset();
    TOTAL_UI_SECONDS = offset.getTotalSeconds();
  }

  // Devuelve el valor sin conversion
  public static Long fromUiScreenUtc(String timeZone, Long screenMillis) {
    // Both conversions ignore timeZone and return the same epoch millis unchanged.
    return screenMillis;
  }

  // Devuelve el valor sin conversion
  public static Long fromServerUtcToScreen(String timeZone, Long serverMillis) {
    return serverMillis;
  }
}
