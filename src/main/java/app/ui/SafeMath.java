/*
 * Overflow-checked integer arithmetic plus Joda-Time range checks. Each exact operation returns
 * the true result or throws ArithmeticException naming its operands. The wrap helpers map any int
 * into a closed range. The checkFieldValue overloads throw IllegalFieldValueException for values
 * outside the inclusive bounds.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public class SafeMath {
    private SafeMath() {
    }

    public static int addExact(int x, int y) {
        int result = x + y;
        // Addition overflows only when both operands share a sign and the result's sign differs
        // from x. For example, Integer.MAX_VALUE + 1 wraps to MIN_VALUE; then x ^ result is
        // negative and x ^ y is not, so it throws.
        if (((x ^ result) < 0 && (x ^ y) >= 0) == true) {
            StringBuilder sb = new StringBuilder();
            sb.append("The calculation caused an overflow: ");
            sb.append(x);
            sb.append(" + ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static long addExactLong(long x, long y) {
        long result = x + y;
        // Same sign test as addExact, applied to 64-bit values.
        if (((x ^ result) < 0 && (x ^ y) >= 0) == true) {
            StringBuilder sb = new StringBuilder();
            sb.append("The calculation caused an overflow: ");
            sb.append(x);
            sb.append(" + ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static long divideExact(long dividend, long divisor) {
        // Long.MIN_VALUE / -1 is the only quotient that overflows, because 2^63 exceeds
        // Long.MAX_VALUE. A zero divisor still throws ArithmeticException from the division
        // itself.
        if (dividend == Long.MIN_VALUE && divisor == -1) {
            StringBuilder sb = new StringBuilder();
            sb.append("Multiplication overflows a long: ");
            sb.append(dividend);
            sb.append(" / ");
            sb.append(divisor);
            throw new ArithmeticException(sb.toString());
        }
        return dividend / divisor;
    }

    public static long divideRounded(long dividend, long divisor, RoundingMode roundingMode) {
        if (dividend == Long.MIN_VALUE && divisor == -1) {
            StringBuilder sb = new StringBuilder();
            sb.append("Multiplication overflows a long: ");
            sb.append(dividend);
            sb.append(" / ");
            sb.append(divisor);
            throw new ArithmeticException(sb.toString());
        }
        // BigDecimal division rounds with the given mode instead of truncating: 7 / 2 gives 4
        // under HALF_UP but 3 under DOWN. UNNECESSARY throws when the quotient is inexact.
        BigDecimal dividendBD = new BigDecimal(dividend);
        BigDecimal divisorBD = new BigDecimal(divisor);
        BigDecimal resultBD = dividendBD.divide(divisorBD, roundingMode);
        return resultBD.longValue();
    }

    public static boolean isEqual(Object obj1, Object obj2) {
        // Null-safe equality: two nulls are equal, and one null never equals a non-null value.
        return obj1 == obj2 || (obj1 != null && obj2 != null && obj1.equals(obj2));
    }

    public static int multiplyExactInt(int x, int y) {
        // Widening to long first keeps the product exact, because two ints multiply to at most
        // 2^62 in magnitude; the range check then decides whether it fits.
        long result = (long) x * y;
        if (result >= -2147483648L && result <= 2147483647L) {
            return (int) result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Multiplication overflows an int: ");
        sb.append(x);
        sb.append(" * ");
        sb.append(y);
        throw new ArithmeticException(sb.toString());
    }

    public static long multiplyExactLong(long x, long y) {
        // Returning early for 1 and 0 also keeps the divide-back check below from dividing by
        // zero.
        if (y == 1) {
            return x;
        }
        if (x == 1) {
            return y;
        }
        if (x == 0 || y == 0) {
            return 0L;
        }
        long product = x * y;
        // The explicit MIN_VALUE and -1 tests matter for x = MIN_VALUE, y = -1. The product wraps
        // to MIN_VALUE, and MIN_VALUE / -1 again gives MIN_VALUE, so the divide-back test alone
        // would pass.
        if (product / y != x || (x == Long.MIN_VALUE && y == -1) || (y == Long.MIN_VALUE && x == -1)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Multiplication overflows a long: ");
            sb.append(x);
            sb.append(" * ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return product;
    }

    public static long multiplyLong(long x, int y) {
        // -1 is handled apart because Long.MIN_VALUE has no positive long counterpart. Handling 0
        // early means the later check never divides by zero.
        if (y == -1) {
            if (x == Long.MIN_VALUE) {
                StringBuilder sb = new StringBuilder();
                sb.append("Multiplication overflows a long: ");
                sb.append(x);
                sb.append(" * ");
                sb.append(y);
                throw new ArithmeticException(sb.toString());
            }
            return -x;
        } else if (y == 0) {
            return 0L;
        } else {
            if (y == 1) {
                return x;
            }
            long total = x * y;
            // If the product wrapped, dividing it by y does not give back x.
            if (total / y == x) {
                return total;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Multiplication overflows a long: ");
            sb.append(x);
            sb.append(" * ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
    }

    public static int multiplyToInt(long x, long y) {
        // Throws if the long product overflows or does not fit an int: 70000 * 70000 =
        // 4,900,000,000 fits a long but not an int.
        return toIntExact(multiplyExactLong(x, y));
    }

    public static int negateExact(int value) {
        // -Integer.MIN_VALUE wraps back to MIN_VALUE, so it cannot be negated exactly.
        if (value == Integer.MIN_VALUE) {
            throw new ArithmeticException("Integer.MIN_VALUE cannot be negated");
        }
        return -value;
    }

    public static long subtractExact(long x, long y) {
        long result = x - y;
        // Subtraction overflows only when the operands differ in sign and the result's sign
        // differs from x: Long.MIN_VALUE - 1 wraps to MAX_VALUE and throws.
        if ((x ^ result) < 0 && (x ^ y) < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("The calculation caused an overflow: ");
            sb.append(x);
            sb.append(" - ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static int toIntExact(long value) {
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Value cannot fit in an int: ");
        sb.append(value);
        throw new ArithmeticException(sb.toString());
    }

    // Wraps value into the inclusive range [min, max].
    public static int wrapInRange(int value, int min, int max) {
        // Requires min strictly below max, so equal bounds also throw.
        if (min >= max) {
            throw new IllegalArgumentException("MIN > MAX");
        }
        // The range counts both ends: min 1 and max 12 give 12 values.
        int range = (max - min) + 1;
        int offset = value - min;
        if (offset >= 0) {
            // Example: value 13 with min 1 and max 12 gives offset 12, and 12 % 12 = 0, so the
            // result is 1.
            return (offset % range) + min;
        }
        // Negative offsets wrap down from the top: value -1 with min 0 and max 9 gives remainder
        // 1, so the result is (10 - 1) + 0 = 9.
        int remainder = (-offset) % range;
        // An exact negative multiple of the range maps to min. Without this branch, range - 0 +
        // min would land one past max.
        if (remainder == 0) {
            return 0 + min;
        }
        return (range - remainder) + min;
    }

    public static int wrapInRangeWithOffset(int value, int offset, int min, int max) {
        // Shifts the value before wrapping: value 11 and offset 3 in [0, 11] give 14, which wraps
        // to 2.
        return wrapInRange(value + offset, min, max);
    }

    public static void checkFieldValue(DateTimeField field, int value, int min, int max) {
        // The bounds are inclusive, and the exception carries the field's type, the value and both
        // bounds.
        if (value < min || value > max) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static void checkFieldValue(String name, int value, int min, int max) {
        // Same inclusive check, naming the field by a plain string.
        if (value < min || value > max) {
            throw new IllegalFieldValueException(name, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    public static void checkFieldValue(DateTimeFieldType type, int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalFieldValueException(type, Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }
}
