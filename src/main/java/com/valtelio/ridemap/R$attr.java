/*
 * Holds the maxHeight attribute identifier, which R$styleable.MaxHeightRecycler repeats at index
 * 0.
 */
package com.valtelio.ridemap;

public final class R$attr {
  private R$attr() {}

  public static final int maxHeight = 2130904087;
}
