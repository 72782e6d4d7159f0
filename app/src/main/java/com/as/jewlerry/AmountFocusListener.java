/*
 * When the amount field gains focus, its whole text is selected, so typing replaces the 0.00
 * default instead of appending to it.
 */
package com.as.jewlerry;

import java.awt.event.FocusEvent;

final class AmountFocusListener extends java.awt.event.FocusAdapter {
        private ReceiptDialog dialog;

        AmountFocusListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void focusGained(FocusEvent fe) 
                {
                    dialog.amountField.selectAll();
            	}
        }
