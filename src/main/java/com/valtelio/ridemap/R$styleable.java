/*
 * Groups the maxHeight attribute identifier into an array, with index 0 naming its slot.
 */
package com.valtelio.ridemap;

public final class R$styleable {
  private R$styleable() {}

  public static final int[] MaxHeightRecycler = { 2130904087 };

  public static final int MaxHeightRecycler_maxHeight = 0;
}
