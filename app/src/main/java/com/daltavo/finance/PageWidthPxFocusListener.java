/*
 * Focus listener holding a BarcodePrintConfigPanel; its focusLost override takes no action.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PageWidthPxFocusListener extends FocusAdapter {
    private BarcodePrintConfigPanel form;

    PageWidthPxFocusListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
