/*
 * Exposes a single compile-time integer constant, shimmer_color, on a final class.
 */
package app.theme;

public final class ShimmerColors {
  public static final int shimmer_color = 2131100417;
}
