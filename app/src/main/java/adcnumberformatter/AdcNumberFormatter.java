package adcnumberformatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

/**
 * Company-wide amount rounding and display. The company's decimal places and its "figure in"
 * units (1 Crores, 2 Lacs, 3 Thousands, 4 Units, 5 Hundreds, 6 Tens, 9 Half, as in
 * DropdownOptions.getAmountUnitCode) are set once after login. An amount pattern is a
 * DecimalFormat-style pattern; "##,##,##0.00" groups the Indian way (last three digits, then
 * pairs), "#,##0.00" in threes. Style 0 of the debit/credit display puts " Dr"/" Cr" after the
 * amount, any other style puts "Dr "/"Cr " before it.
 */
public class AdcNumberFormatter {

    private static final AdcNumberFormatter DEFAULT = new AdcNumberFormatter();
    private static int noOfDecPlaces = 2;
    private static int displayFigureInVoucher = 4;
    private static int displayFigureInReport = 4;
    private static int printFigureIn = 4;

    public static AdcNumberFormatter getDefault() {
        return DEFAULT;
    }

    public static void setNoOfDecPlaces(int places) {
        noOfDecPlaces = places;
    }

    public static void setDisplayFigureInVoucher(int unit) {
        displayFigureInVoucher = unit;
    }

    public static void setDisplayFigureInReport(int unit) {
        displayFigureInReport = unit;
    }

    public static void setPrintFigureIn(int unit) {
        printFigureIn = unit;
    }

    /** Rounds to the company's decimal places (half up); null reads as zero. */
    public BigDecimal setAmount(BigDecimal amount) {
        return (amount == null ? BigDecimal.ZERO : amount).setScale(noOfDecPlaces, RoundingMode.HALF_UP);
    }

    /** The amount in the voucher's ("IV") or else the print's "figure in" unit, rounded. */
    public BigDecimal setAmount(BigDecimal amount, String figureFor) {
        return inUnit(amount, "IV".equals(figureFor) ? displayFigureInVoucher : printFigureIn);
    }

    /** The amount in the report's "figure in" unit, rounded to the decimal places. */
    public BigDecimal setAmountForReportClass(BigDecimal amount) {
        return inUnit(amount, displayFigureInReport);
    }

    private BigDecimal inUnit(BigDecimal amount, int unit) {
        BigDecimal value = amount == null ? BigDecimal.ZERO : amount;
        switch (unit) {
            case 1: value = value.movePointLeft(7); break;
            case 2: value = value.movePointLeft(5); break;
            case 3: value = value.movePointLeft(3); break;
            case 5: value = value.movePointLeft(2); break;
            case 6: value = value.movePointLeft(1); break;
            case 9: value = value.multiply(BigDecimal.valueOf(2)).setScale(0, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(2)); break;
            default: break;
        }
        return setAmount(value);
    }

    public String setAmountToString(BigDecimal amount, String pattern) {
        return format(amount, pattern);
    }

    /** Signed amount in the pattern, e.g. -12,34,567.50. */
    public String format(BigDecimal amount, String pattern) {
        BigDecimal value = setAmount(amount);
        return (value.signum() < 0 ? "-" : "") + group(value.abs(), pattern);
    }

    public String format(BigDecimal amount, String pattern, int style) {
        return format(amount, pattern);
    }

    public String format(BigDecimal amount, String pattern, int style, int numberFormatOption) {
        return format(amount, pattern);
    }

    /** Negative amounts in brackets: (1,234.00). */
    public String formatWithNegateSymbol(BigDecimal amount, String pattern) {
        BigDecimal value = setAmount(amount);
        String text = group(value.abs(), pattern);
        return value.signum() < 0 ? "(" + text + ")" : text;
    }

    /** Debit (positive) or credit (negative) amount without its sign, marked Dr or Cr. */
    public String getDrCrAmount(BigDecimal amount, String pattern, int style) {
        BigDecimal value = setAmount(amount);
        String mark = value.signum() < 0 ? "Cr" : "Dr";
        String text = group(value.abs(), pattern);
        return style == 0 ? text + " " + mark : mark + " " + text;
    }

    /** Currency symbol of an ISO code (INR gives the rupee sign); any other text is returned as given. */
    public String getCurrSymbolUnicode(String currency) {
        if (currency == null) {
            return "";
        }
        try {
            return Currency.getInstance(currency.trim().toUpperCase(Locale.ROOT)).getSymbol(Locale.US);
        } catch (IllegalArgumentException ex) {
            return currency;
        }
    }

    private String group(BigDecimal value, String pattern) {
        String plain = value.toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot);
        boolean indian = pattern != null && pattern.contains("##,##,");
        boolean grouped = pattern == null || pattern.indexOf(',') >= 0;
        if (!grouped) {
            return plain;
        }
        StringBuilder out = new StringBuilder();
        int size = 3;
        for (int end = whole.length(); end > 0; end -= size, size = indian ? 2 : 3) {
            int start = Math.max(0, end - size);
            out.insert(0, whole.substring(start, end));
            if (start > 0) {
                out.insert(0, ',');
            }
        }
        return out + fraction;
    }
}
