/*
 * Returns its argument unchanged, or throws NullPointerException when it is null.
 */
package app.common;

import java.util.Objects;

public final class Validator {
   public static <T> T checkNotNull(T value) {
      return Objects.requireNonNull(value);
   }
}
