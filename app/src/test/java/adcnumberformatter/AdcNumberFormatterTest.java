package adcnumberformatter;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import org.junit.After;
import org.junit.Test;

public class AdcNumberFormatterTest {

    private final AdcNumberFormatter formatter = AdcNumberFormatter.getDefault();

    @After
    public void restore() {
        AdcNumberFormatter.setNoOfDecPlaces(2);
        AdcNumberFormatter.setDisplayFigureInReport(4);
    }

    @Test
    public void roundsToCompanyDecimalsAndGroupsIndianOrInternational() {
        // With two decimals, .885 is expected to become .89. That rules out half-even rounding,
        // which would give .88.
        assertEquals(new BigDecimal("1234567.89"), formatter.setAmount(new BigDecimal("1234567.885")));
        // A null amount is expected to come back as zero at the configured scale rather than null.
        assertEquals(new BigDecimal("0.00"), formatter.setAmount(null));
        // The ##,##,##0.00 pattern groups in twos above the thousands, and the minus sign stays in
        // front.
        assertEquals("-12,34,567.89", formatter.format(new BigDecimal("-1234567.885"), "##,##,##0.00"));
        assertEquals("1,234,567.89", formatter.setAmountToString(new BigDecimal("1234567.885"), "#,##0.00"));
        // The setting is static, so format pads 999.5 to three places from this point on. restore
        // undoes it.
        AdcNumberFormatter.setNoOfDecPlaces(3);
        assertEquals("999.500", formatter.format(new BigDecimal("999.5"), "##,##,##0.000"));
    }

    @Test
    public void marksDebitCreditAndNegatives() {
        // The last argument picks the marker's place: 0 puts it after the number, 1 before. A
        // negative amount is shown as Cr without its minus.
        assertEquals("1,500.00 Dr", formatter.getDrCrAmount(new BigDecimal("1500"), "#,##0.00", 0));
        assertEquals("Cr 1,500.00", formatter.getDrCrAmount(new BigDecimal("-1500"), "#,##0.00", 1));
        // A negative amount is put in brackets with no minus sign, still using the pattern's
        // grouping.
        assertEquals("(2,50,000.00)", formatter.formatWithNegateSymbol(new BigDecimal("-250000"), "##,##,##0.00"));
    }

    @Test
    public void reportFiguresInLacs() {
        AdcNumberFormatter.setDisplayFigureInReport(2);
        // With figure setting 2, 1234567 is expected to be divided by 100000 and rounded to two
        // places: 12.34567 becomes 12.35.
        assertEquals(new BigDecimal("12.35"), formatter.setAmountForReportClass(new BigDecimal("1234567")));
        assertEquals("\u20B9", formatter.getCurrSymbolUnicode("INR"));
    }
}
