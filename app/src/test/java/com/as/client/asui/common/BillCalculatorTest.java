package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.TaxRate2;
import java.math.BigDecimal;
import org.junit.Test;

/** The bill tax rule as the purchase order and sale windows call it (Tax-1, then Tax-2 on amount and Tax-1). */
public class BillCalculatorTest {

    private static TaxRate2 tax(String name, String rate, String basis, long type) {
        TaxRate2 tax = new TaxRate2();
        tax.setName(name);
        tax.setRate(new BigDecimal(rate));
        tax.setCalculationBasis(basis);
        tax.setTaxType(type);
        ClientDataCache.getInstance().getDetailsByName().put(name, tax);
        return tax;
    }

    @Test
    public void taxOnAmountQuantityAndCompound() {
        tax("GST 18%", "18", "A", 2L);
        tax("Cess 1%", "1", "A", 2L);
        tax("Duty/Unit", "2", "Q", 3L);
        tax("TDS 5%", "5", "A", 5L);
        // 1000.00 at 18% exclusive is 180.00; inclusive 1180 holds 180.00
        assertEquals(0, new BigDecimal("180").compareTo(
                BillCalculator.computeTax(new BigDecimal("1000"), BigDecimal.ONE, "GST 18%", false, null)));
        assertEquals(0, new BigDecimal("180").compareTo(
                BillCalculator.computeTax(new BigDecimal("1180"), BigDecimal.ONE, "GST 18%", true, null)));
        // per unit of quantity: 12 units at 2 is 24
        assertEquals(0, new BigDecimal("24").compareTo(
                BillCalculator.computeTax(new BigDecimal("500"), new BigDecimal("12"), "Duty/Unit", false, null)));
        // Tax-2 is charged on amount and Tax-1: 1% of 1180 is 11.80
        assertEquals(0, new BigDecimal("11.80").compareTo(BillCalculator.computeSecondTax(new BigDecimal("1000"),
                new BigDecimal("180"), BigDecimal.ONE, "Cess 1%", "27")));
        // type 5 taxes are deductions
        assertEquals(0, new BigDecimal("-50").compareTo(
                BillCalculator.computeTax(new BigDecimal("1000"), BigDecimal.ONE, "TDS 5%", false, null)));
        // a tax name that is not a tax rate gives no tax
        assertEquals(0, BigDecimal.ZERO.compareTo(
                BillCalculator.computeTax(new BigDecimal("1000"), BigDecimal.ONE, "none", false, null)));
    }
}
