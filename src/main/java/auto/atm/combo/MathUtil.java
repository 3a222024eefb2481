package auto.atm.combo;

/**
 * Recursive factorial helper used by {@code CoefficientTable} to
 * compute binomial coefficients.
 */
public final class MathUtil {
   public static float factorial(int n) {
      // Any n of 1 or less, including negatives, yields 1. For example, factorial(4) = 4*3*2*1 =
      // 24.
      return n <= 1 ? 1.0F : factorial(n - 1) * n;
   }
}
