package com.daltavo.finance;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AdjustmentScheme;

/**
 * The rate adjustment scheme window. Its form is not in the program: ActionDialog's "Modify_Scheme"
 * only takes it from the dialog factory (getSchemeDialog), hands it the scheme chosen (loadScheme:
 * the AdjustmentScheme request whose tax id is the chosen "Rate Adjustment" tax), centres and shows
 * it, and no file shows its fields; so this is a plain window holding only that.
 */
public final class AdjustmentSchemeDialog extends JDialog {

    private AdjustmentScheme scheme;
    private final JLabel schemeLabel = new JLabel("", SwingConstants.CENTER);

    public AdjustmentSchemeDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Adjustment Scheme", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(schemeLabel);
        setSize(360, 120);
    }

    /** Keeps the scheme to modify and names its adjustment tax. */
    public final void loadScheme(AdjustmentScheme scheme) {
        this.scheme = scheme;
        com.as.common.TaxRate2 tax = scheme == null ? null
                : ClientDataCache.getInstance().getTaxRatesById().get(Long.valueOf(scheme.getTaxId()));
        schemeLabel.setText(tax == null ? "" : tax.getName());
    }
}
