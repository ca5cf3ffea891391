/*
 * Holds identifiers for three XML resources, consecutive values 2132017152 to 2132017154.
 */
package com.valtelio.ridemap;

public final class R$xml {
  private R$xml() {}

  public static final int backup_rules = 2132017152;

  public static final int data_extraction_rules = 2132017153;

  public static final int network_security_config = 2132017154;
}
