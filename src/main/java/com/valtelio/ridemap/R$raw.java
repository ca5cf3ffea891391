/*
 * Holds the loading_animation raw resource identifier, read by value.
 */
package com.valtelio.ridemap;

public final class R$raw {
  private R$raw() {}

  public static final int loading_animation = 2131755008;
}
