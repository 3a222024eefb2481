package auto.atm.combo;

/**
 * Holds an array of {@code ak} values together with the binomial
 * coefficients {@code C(count, k)}, computed with {@link MathUtil}.
 */
public final class CoefficientTable {

   /** Coefficient row {@code C(count, k)} for k = 0..count. */
   public float[] coefficients;
   public float rate;
   public float offset;

   public com.badlogic.gdx.math.Vector2[] cards;
   /** Degree of the coefficient row. */
   public int count;
   public com.badlogic.gdx.math.Vector2 stats = new com.badlogic.gdx.math.Vector2();
   public com.badlogic.gdx.math.Vector2 limits = new com.badlogic.gdx.math.Vector2();

   public CoefficientTable(com.badlogic.gdx.math.Vector2[] cards) {
      // Stores the caller's array itself, so later changes to its elements show here.
      this.cards = cards;
      // count is one less than the array length, so a single card gives degree 0 and row {1}. An
      // empty array gives -1 and an empty row. A null array throws.
      this.count = cards.length - 1;
      this.coefficients = binomialRow(this.count);
   }

   private static float[] binomialRow(int n) {
      float[] row = new float[n + 1];
      for (int k = 0; k <= n; k++) {
         // Builds C(n, k) from float factorials. For example, n = 3 gives 3!/(1!*2!) = 3 at k = 1,
         // and the whole row is {1, 3, 3, 1}.
         row[k] = MathUtil.factorial(n)
                  / (MathUtil.factorial(k) * MathUtil.factorial(n - k));
      }
      return row;
   }

   /** Replaces the array and recomputes the coefficient row for degree 1. */
   public void setCards(com.badlogic.gdx.math.Vector2[] newCards) {
      this.cards = newCards;
      // The degree is fixed at 1 whatever the length of newCards, so the row is always {1, 1}.
      this.count = 1;
      this.coefficients = binomialRow(this.count);
   }
}
