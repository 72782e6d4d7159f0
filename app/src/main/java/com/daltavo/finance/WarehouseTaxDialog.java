package com.daltavo.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.RateRelation;

/**
 * The warehouse group tax window (ActionDialog's "grouptax1_WH"/"grouptax2_WH", the warehouse twin
 * of GroupTaxRelationDialog's "grouptax1"/"grouptax2"). Its form is not in the program: ActionDialog
 * only takes the open window (getInstance) and hands it the chosen rate tax relation with its kind
 * ("RATE_TAX"), and no file shows its fields; so this is a plain window holding only that (one
 * open instance, cleared once the window closes).
 */
public final class WarehouseTaxDialog extends JDialog {

    private static WarehouseTaxDialog instance = null;

    private RateRelation relation;
    private String relationType;
    private final JLabel relationLabel = new JLabel("", SwingConstants.CENTER);

    /** The open window, made when none is open. */
    public static WarehouseTaxDialog getInstance() {
        if (instance == null) {
            instance = new WarehouseTaxDialog();
        }
        return instance;
    }

    private WarehouseTaxDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Warehouse Group Tax", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(relationLabel);
        setSize(360, 120);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                WarehouseTaxDialog.instance = null;
            }
        });
    }

    /** Keeps the chosen relation and its kind and names the relation. */
    public final void applyRelation(RateRelation relation, String relationType) {
        this.relation = relation;
        this.relationType = relationType;
        relationLabel.setText(relation == null ? "" : relation.getName());
    }
}
