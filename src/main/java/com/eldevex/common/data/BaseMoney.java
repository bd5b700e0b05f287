/*
 * Gives money values two-decimal amounts with equality, ordering, hashing and addition built from
 * amount and currency. Subclasses supply getValue, getCurrency and the withAmount factory. add and
 * isGreaterThan call checkCurrency first and throw MismatchedCurrencyException on any null or
 * differing currency. The static helpers do null-tolerant comparison, summing and rounding to two
 * decimals. The shared static moneySeparatorType sets the decimal separator that toString uses for
 * every instance.
 */
package com.eldevex.common.data;

import com.eldevex.common.exception.MismatchedCurrencyException;
import com.eldevex.common.utils.NumberFormatUtils;
import com.eldevex.common.utils.Transformer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collection;

public abstract class BaseMoney<T extends BaseMoney<T>> implements Serializable, Comparable<T> {

    /**
     * Static and mutable, so changing it alters toString output of all money objects at once.
     */
    public static MoneySeparatorType moneySeparatorType = MoneySeparatorType.DOT;

    /**
     * Two nulls count as equal; one null against a value does not.
     */
    public static boolean isEqual(BaseMoney a, BaseMoney b) {
        if (a == null && b == null) return true;
        return a != null && b != null && a.equals(b);
    }

    /**
     * When one side is null the other is returned. On a tie, money is returned because
     * isGreaterThan is strict. Differing currencies throw MismatchedCurrencyException.
     */
    public static BaseMoney max(BaseMoney old, BaseMoney money) {
        if (old == null) return money;
        if (money == null) return old;

        return old.isGreaterThan(money) ? old : money;
    }

    /**
     * Applies a double rounding when the third to fifth decimals read "499". Example: 1.00499 has
     * its dot at index 1, so it is rounded to 4 significant digits, giving 1.005, and then to 2
     * decimals, giving 1.01. Any other value is rounded once, so 1.00399 becomes 1.00.
     */
    public static BigDecimal roundToMoneyValue(BigDecimal value) {
        String source = value.toString().replace(",", ".");
        int indexOfDot = source.indexOf(".");

        if (indexOfDot != -1 && source.length() >= indexOfDot + 6 && source.substring(indexOfDot + 3, indexOfDot + 6).equals("499")) {
            return value.round(new MathContext(indexOfDot + 3, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
        } else {
            return value.setScale(2, RoundingMode.HALF_UP);
        }
    }

    /**
     * An empty collection returns initialValue unchanged. A null element or a currency mismatch
     * throws from add.
     */
    public static <X extends BaseMoney<X>> X sum(Collection<X> money, X initialValue) {
        X total = initialValue;
        for (X m : money) total = total.add(m);
        return total;
    }

    /**
     * The precision is the count of characters before the dot plus two, which for a positive value
     * is two decimals. Example: 1.125 rounds to 3 significant digits, giving 1.13. NaN or infinity
     * make BigDecimal.valueOf throw NumberFormatException.
     */
    public static BigDecimal roundToMoneyValue(Double source) {
        String str = BigDecimal.valueOf(source).toPlainString();

        int indexOfDot = str.indexOf(".");
        if (indexOfDot == -1) {
            return new BigDecimal(source).setScale(2, RoundingMode.HALF_UP);
        }

        MathContext mc = new MathContext(indexOfDot + 3, RoundingMode.HALF_UP);
        return new BigDecimal(source).round(mc).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * When the argument or its currency is null, the message is just "null ".
     */
    protected void checkCurrency(BaseMoney money) {
        if (this.getCurrency() == null || money == null ||
                money.getCurrency() == null || !this.getCurrency().equals(money.getCurrency())) {
            String info = (money == null || money.getCurrency() == null) ? "null " : money.getCurrency() + " doesn't match the expected currency : " + this.getCurrency();
            throw new MismatchedCurrencyException(info);
        }
    }

    /**
     * Orders by rounded amount, then by currency code. Unlike isGreaterThan, it does not check
     * currency.
     */
    @Override
    public int compareTo(T other) {
        if (this == other) return 0;

        int compare = getAmount().compareTo(other.getAmount());
        if (compare != 0) return compare;

        return getCurrency().compareTo(other.getCurrency());
    }

    /**
     * Compares the rounded amounts, which always have scale 2, so BigDecimal scale differences
     * cannot break equality. Two different subclasses can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseMoney)) return false;

        BaseMoney that = (BaseMoney) o;

        if (!getAmount().equals(that.getAmount())) return false;
        return getCurrency().equals(that.getCurrency());
    }

    @Override
    public int hashCode() {
        return 31 * getAmount().hashCode() + getCurrency().hashCode();
    }

    /**
     * add calls this to build its result as the concrete subtype.
     */
    protected abstract T withAmount(BigDecimal value, String currency);

    public abstract String getCurrency();

    public abstract Double getValue();

    /**
     * new BigDecimal(double) keeps the exact binary value, so the double nearest 1.005 lies just
     * below the half and rounds to 1.00.
     */
    public BigDecimal getAmount() {
        return new BigDecimal(getValue().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public boolean isGreaterThan(T money) {
        this.checkCurrency(money);
        return this.compareTo(money) > 0;
    }

    /**
     * Adds the already-rounded amounts, so 0.004 plus 0.004 gives 0.00.
     */
    public T add(BaseMoney money) {
        checkCurrency(money);
        return withAmount(getAmount().add(money.getAmount()), this.getCurrency());
    }

    @Override
    public String toString() {
        // The separator replacement runs over the whole string, currency code included.
        return moneySeparatorType.format(NumberFormatUtils.formatNDigitsWithFulfillment(getValue(), 2) + " " + getCurrency());
    }

    /**
     * DOT turns commas into dots, and COMA turns dots into commas.
     */
    public enum MoneySeparatorType {
        DOT(MoneySeparatorType::toDotSeparator),
        COMA(MoneySeparatorType::toCommaSeparator);

        private Transformer<String, String> formatter;

        MoneySeparatorType(Transformer<String, String> formatter) {
            this.formatter = formatter;
        }

        private static String toDotSeparator(String amount) {
            return amount.replace(",", ".");
        }

        private static String toCommaSeparator(String amount) {
            return amount.replace(".", ",");
        }

        public String format(String amount) {
            return formatter.apply(amount);
        }
    }
}
