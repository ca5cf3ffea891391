/*
 * Exposes map helpers as static methods on one class. Each method is a single call forwarded to
 * MapsKt__MapsJVMKt, MapsKt__MapsKt or MapsKt___MapsKt, the last of which it extends. The class
 * holds no state, and its private constructor stops it from being instantiated.
 */
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class MapsKt extends MapsKt___MapsKt {
   private MapsKt() {
   }

   /**
    * mapCapacity, createMapBuilder and build forward to the JVM-specific class; the remaining
    * methods forward to the common classes.
    */
   @PublishedApi
   public static int mapCapacity(int expectedSize) {
      return MapsKt__MapsJVMKt.mapCapacity(expectedSize);
   }

   @NotNull
   @PublishedApi
   @SinceKotlin(version = "1.3")
   public static <K, V> Map<K, V> createMapBuilder(int capacity) {
      return MapsKt__MapsJVMKt.createMapBuilder(capacity);
   }

   @NotNull
   @PublishedApi
   @SinceKotlin(version = "1.3")
   public static <K, V> Map<K, V> build(@NotNull Map<K, V> builder) {
      return MapsKt__MapsJVMKt.build(builder);
   }

   @NotNull
   public static <K, V> Map<K, V> emptyMap() {
      return MapsKt__MapsKt.emptyMap();
   }

   @NotNull
   public static <K, V> Sequence<Map.Entry<K, V>> asSequence(@NotNull Map<? extends K, ? extends V> receiver) {
      return MapsKt___MapsKt.asSequence(receiver);
   }

   @NotNull
   @SinceKotlin(version = "1.1")
   public static <K, V> Map<K, V> toMap(@NotNull Map<? extends K, ? extends V> receiver) {
      return MapsKt__MapsKt.toMap(receiver);
   }

   /**
    * This overload takes an Iterable of pairs rather than a map; both toMap variants forward to
    * MapsKt__MapsKt.
    */
   @NotNull
   public static <K, V> Map<K, V> toMap(@NotNull Iterable<? extends Pair<? extends K, ? extends V>> receiver) {
      return MapsKt__MapsKt.toMap(receiver);
   }
}
