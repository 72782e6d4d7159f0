package com.as.interfaces.cellRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * Renders values through IconCellRenderer of several types and checks the icon's description and
 * the tooltip. Type 4 turns the letter O into statusO.png with the letter as tooltip, and type 2
 * shows type2.png whatever the value. An empty string gives no icon, and a non-string value gives
 * no tooltip.
 */
public class IconCellRendererTest {

	/**
	 * A new renderer is built on each call, with a null table and row and column 0.
	 */
	private static JLabel render(int type, Object value) {
		return (JLabel) new IconCellRenderer(type).getTableCellRendererComponent(null, value, false, false, 0, 0);
	}

	@Test
	public void statusColumnMapsLettersToTheirIcons() {
		JLabel label = render(4, "O");
		assertTrue(((ImageIcon) label.getIcon()).getDescription().endsWith("statusO.png"));
		assertEquals("O", label.getToolTipText());
		assertTrue(((ImageIcon) render(2, "anything").getIcon()).getDescription().endsWith("type2.png"));
	}

	@Test
	public void emptyOrNonTextValuesGiveABlankLabel() {
		assertNull(render(4, "").getIcon());
		assertNull(render(1, Integer.valueOf(3)).getToolTipText());
	}
}
