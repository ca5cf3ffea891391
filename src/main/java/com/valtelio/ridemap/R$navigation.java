/*
 * Holds the nav_graph navigation identifier, distinct from R$id.nav_graph's value.
 */
package com.valtelio.ridemap;

public final class R$navigation {
  private R$navigation() {}

  public static final int nav_graph = 2131623936;
}
