/*
 * Locale configuration fixed to Simplified Chinese for China. Both getters return static values,
 * so the arguments passed to the constructor do not change what getLocale or getCountryCode
 * report.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Locale;

public final class ChineseLocale extends LangConfig {

  public static final ChineseLocale SIMPLIFIED_CHINA = new ChineseLocale("zh", "CN");

  /**
   * Carries the variant "r" in addition to language "zh" and country "CN".
   */
  public static final Locale locale = new Locale("zh", "CN", "r");

  public static final String countryCode = "CN";

  @Override
  public Locale getLocale() {
    return locale;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  public ChineseLocale(String languageCode, String countryCode) {
    super(languageCode, countryCode);
  }
}
