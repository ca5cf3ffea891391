/*
 * Gathers set helpers on one class that cannot be instantiated, forwarding each call unchanged to
 * SetsKt__SetsJVMKt, SetsKt__SetsKt or SetsKt___SetsKt, the last of which it extends.
 */
package kotlin.collections;

import java.util.Set;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class SetsKt extends SetsKt___SetsKt {
   private SetsKt() {
   }

   @NotNull
   @PublishedApi
   @SinceKotlin(version = "1.3")
   public static <T> Set<T> createSetBuilder(int capacity) {
      return SetsKt__SetsJVMKt.createSetBuilder(capacity);
   }

   @NotNull
   @PublishedApi
   @SinceKotlin(version = "1.3")
   public static <T> Set<T> build(@NotNull Set<T> builder) {
      return SetsKt__SetsJVMKt.build(builder);
   }

   /**
    * The single-element setOf forwards to the JVM class, while the vararg overload forwards to the
    * common one; a call with exactly one argument resolves to this overload.
    */
   public static final <T> Set<T> setOf(T element) {
      return SetsKt__SetsJVMKt.setOf(element);
   }

   @NotNull
   public static <T> Set<T> setOf(@NotNull T... elements) {
      return SetsKt__SetsKt.setOf(elements);
   }

   @NotNull
   public static <T> Set<T> emptySet() {
      return SetsKt__SetsKt.emptySet();
   }

   /**
    * minus and plus take the source set as receiver and return the set built by SetsKt___SetsKt;
    * minus is overloaded for one element or an Iterable of elements.
    */
   @NotNull
   public static <T> Set<T> minus(@NotNull Set<? extends T> receiver, @NotNull Iterable<? extends T> elements) {
      return SetsKt___SetsKt.minus(receiver, elements);
   }

   @NotNull
   public static <T> Set<T> minus(@NotNull Set<? extends T> receiver, T element) {
      return SetsKt___SetsKt.minus(receiver, element);
   }

   @NotNull
   public static <T> Set<T> plus(@NotNull Set<? extends T> receiver, T element) {
      return SetsKt___SetsKt.plus(receiver, element);
   }

   @NotNull
   public static <T> Set<T> optimizeReadOnlySet(@NotNull Set<? extends T> receiver) {
      return SetsKt__SetsKt.optimizeReadOnlySet(receiver);
   }
}
