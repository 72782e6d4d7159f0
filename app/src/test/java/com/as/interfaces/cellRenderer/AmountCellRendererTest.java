/*
 * Renders -1500 through a fresh AmountCellRenderer under company settings placed in AppContext.
 * With Dr/Cr option 1 it shows Cr and the amount; CR_DISPLAY 2 gives parentheses and 1 gives a
 * minus sign. The After hook clears the settings set through the static call, so they do not reach
 * other tests.
 */
package com.as.interfaces.cellRenderer;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.CompanyInfo;
import com.as.common.utils.AppContext;

import java.math.BigDecimal;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class AmountCellRendererTest {

	/**
	 * The table argument is null; only the text of the returned label is read.
	 */
	private static String render(Object value) {
		return ((JLabel) new AmountCellRenderer().getTableCellRendererComponent(null, value, false, false, 0, 0)).getText();
	}

	@After
	public void clearSettings() {
		AppContext.setSettings(null, 0L);
	}

	@Test
	public void amountsFollowTheCompanyDebitCreditSettings() {
		CompanyInfo settings = new CompanyInfo();
		settings.setDrCrOption(1);
		AppContext.setSettings(settings, 7L);
		assertEquals("Cr 1,500.00", render(new BigDecimal("-1500")));

		// The Dr/Cr option stays 1 while only the CR_DISPLAY extra changes between renders.
		settings.getExtra(true).put("CR_DISPLAY", "2");
		assertEquals("(1,500.00)", render(new BigDecimal("-1500")));
		settings.getExtra(true).put("CR_DISPLAY", "1");
		assertEquals("-1,500.00", render(new BigDecimal("-1500")));
	}
}
