/*
 * Edits the print flags of one BarCodeConfigMessage in a modal dialog with 21 checkboxes. Each
 * addOption call pairs a checkbox with a loader, which copies a flag into the tick, and a saver,
 * which copies the tick back; every one of these closures reads the shared message field at the
 * moment it runs. setMessage stores the message and runs the loaders. OK runs the savers and hides
 * the dialog, while Cancel only hides it. Because closing hides the dialog instead of disposing
 * it, the same instance can be reused, and setMessage should come before each showing so the ticks
 * match the current message.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BarCodeConfigMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The advanced part of a barcode configuration: which texts the label prints (the flags
 * BarcodePrinter reads). Opened from BarCodeConfigDialog on the message that dialog edits; OK
 * writes the ticks back into that same message.
 */
public class BarCodeAdvanceDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * Every loader and saver reads this field when it runs, not when it is built, so the closures
     * made in the constructor, while it is still null, work on whatever setMessage stores later.
     */
    private BarCodeConfigMessage message;
    /**
     * Zero rows lets the grid grow as needed with three columns, so the 21 options fill seven
     * rows, left to right and then down.
     */
    private final JPanel optionsPanel = new JPanel(new GridLayout(0, 3, 8, 4));
    /**
     * Both lists are filled in addOption call order, so index i of each belongs to the same
     * checkbox.
     */
    private final java.util.List<Runnable> loaders = new java.util.ArrayList<>();
    private final java.util.List<Runnable> savers = new java.util.ArrayList<>();

    public BarCodeAdvanceDialog() {
        // The last argument makes the dialog modal: showing it blocks the caller until OK, Cancel
        // or the close button hides it.
        super(ClientDataCache.getInstance().getFrame(), "Barcode Advance Settings", true);
        // The order of these calls sets the order of the checkboxes in the grid.
        addOption("Item", BarCodeConfigMessage::isShowItem, BarCodeConfigMessage::setShowItem);
        addOption("Item Description", BarCodeConfigMessage::isShowItemDesc, BarCodeConfigMessage::setShowItemDesc);
        addOption("Item Line", BarCodeConfigMessage::isShowItemLine, BarCodeConfigMessage::setShowItemLine);
        addOption("Item Type", BarCodeConfigMessage::isShowItemType, BarCodeConfigMessage::setShowItemType);
        addOption("Item Style", BarCodeConfigMessage::isShowItemStyle, BarCodeConfigMessage::setShowItemStyle);
        addOption("Type", BarCodeConfigMessage::isShowType, BarCodeConfigMessage::setShowType);
        addOption("Style", BarCodeConfigMessage::isShowStyle, BarCodeConfigMessage::setShowStyle);
        addOption("Unit", BarCodeConfigMessage::isShowUnit, BarCodeConfigMessage::setShowUnit);
        addOption("MRP", BarCodeConfigMessage::isShowMrp, BarCodeConfigMessage::setShowMrp);
        addOption("Date", BarCodeConfigMessage::isShowDate, BarCodeConfigMessage::setShowDate);
        addOption("Short Date", BarCodeConfigMessage::isShowSimpleDate, BarCodeConfigMessage::setShowSimpleDate);
        addOption("Batch Qty", BarCodeConfigMessage::isShowBatchQty, BarCodeConfigMessage::setShowBatchQty);
        addOption("Supplier", BarCodeConfigMessage::isShowSupplier, BarCodeConfigMessage::setShowSupplier);
        addOption("Invoice", BarCodeConfigMessage::isShowInvoice, BarCodeConfigMessage::setShowInvoice);
        addOption("Remarks", BarCodeConfigMessage::isShowRemarks, BarCodeConfigMessage::setShowRemarks);
        addOption("Company", BarCodeConfigMessage::isShowCompany, BarCodeConfigMessage::setShowCompany);
        addOption("Customer Care", BarCodeConfigMessage::isShowCcare, BarCodeConfigMessage::setShowCcare);
        addOption("Print Barcode", BarCodeConfigMessage::isPrintBarcode, BarCodeConfigMessage::setPrintBarcode);
        addOption("Print Value", BarCodeConfigMessage::isPrintValue, BarCodeConfigMessage::setPrintValue);
        addOption("Append Value", BarCodeConfigMessage::isAppendValue, BarCodeConfigMessage::setAppendValue);
        addOption("Border", BarCodeConfigMessage::isPrintBorder, BarCodeConfigMessage::setPrintBorder);

        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            // Without a message the savers would hand null to every setter, so OK with no message
            // hides the dialog and saves nothing.
            if (message != null) {
                savers.forEach(Runnable::run);
            }
            setVisible(false);
        });
        JButton cancelButton = new JButton("Cancel");
        // The message keeps its old flags, but the ticks stay as the user left them until the next
        // setMessage reloads them.
        cancelButton.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(optionsPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Hiding keeps the checkboxes and closure lists for reuse, and the close button acts like
        // Cancel.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
    }

    private void addOption(String label, Predicate<BarCodeConfigMessage> getter, BiConsumer<BarCodeConfigMessage, Boolean> setter) {
        JCheckBox check = new JCheckBox(label);
        optionsPanel.add(check);
        // The Predicate serves as a plain boolean getter on the message.
        loaders.add(() -> check.setSelected(getter.test(message)));
        savers.add(() -> setter.accept(message, check.isSelected()));
    }

    /** Shows the flags of the given configuration; OK writes the ticks back into it. */
    public final void setMessage(BarCodeConfigMessage message) {
        this.message = message;
        // On null the field is cleared but the checkboxes keep their previous ticks, and OK then
        // saves nothing.
        if (message != null) {
            loaders.forEach(Runnable::run);
        }
    }
}
