/*
 * Builds a dialog for entering one wholesale line against an item chosen by name, recomputes its
 * weights and charges whenever certain input fields lose focus or an item is picked, and hands the
 * finished line to a SaleCallback. The constructor creates and lays out every label and field,
 * loads item names into the lookup combo and fills starting values. calculate drives the work: it
 * calls buildSaleItem, which reads the fields into one reused SaleItem and derives stone amount,
 * other amount, net weight, fine weight, labour amount and total, then writes every value back
 * into the fields in formatted form. The add button runs the same build, requires a net weight
 * above zero, passes a one-element list to the callback and disposes the dialog, while cancel asks
 * for confirmation first. Every item lookup goes through the JewelMessageHandler, which also
 * supplies the owner window and the number parser used for most fields.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ItemRecord;
import com.as.common.SaleItem;
import com.as.interfaces.SaleCallback;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

/**
 * Extends JDialog and builds all of its own contents in the constructor, so an instance is
 * complete when construction returns. Nothing in this class calls setVisible, so showing the
 * dialog is up to whoever creates it.
 */
public class WholeSaleEntryDialog extends JDialog{

    /**
     * List handed to the callback. It starts null and becomes an empty Vector near the end of the
     * constructor. The add button puts at most one entry in it before the dialog is disposed.
     */
    Vector items = null;
    /**
     * The single SaleItem that buildSaleItem creates on first use and refills on every later call.
     * calculate and the add button both read it right after building, so it always reflects the
     * latest build rather than a saved snapshot.
     */
    SaleItem saleItem = null;
    /**
     * Source of the owner window, the number parser and the name-to-item lookups. Both calculate
     * and the add button query it with the combo's trimmed text, and that result decides whether
     * anything is refreshed or added.
     */
    private JewelMessageHandler handler;
    /**
     * Taken from the handler once in the constructor. It parses most numeric fields and formats
     * the weight fields. Gross weight and other weight are the exceptions: they are parsed with
     * the static ValueFormatter.parseDecimal instead.
     */
    private ValueFormatter amountParser; 
    /**
     * Receives the finished list. Only the add button calls it, and only after the item lookup and
     * the net weight check have both passed.
     */
    SaleCallback callback = null;
    private JButton addButton;
    private JButton cancelButton;
    /**
     * Lookup field holding the item name. Its trimmed text is the key for every getProductByName
     * call, and a selection in it triggers a recalculation through its selection listener.
     */
    LookupField itemCombo;
    private JLabel stoneCaratLabel;
    private JLabel percentLabel;
    private JLabel labourRateLabel;
    private JLabel labourAmountLabel;
    private JLabel extraChargesLabel;
    private JLabel totalLabel;
    private JLabel itemLabel;
    private JLabel otherChargesLabel;
    private JLabel quantityLabel;
    private JLabel stoneWeightLabel;
    private JLabel lessWeightLabel;
    private JLabel stoneMultiplyLabel;
    private JLabel remarksLabel;
    private JLabel fineWeightLabel;
    private JLabel stoneAmountLabel;
    private JLabel otherWeightLabel;
    private JLabel otherMultiplyLabel;
    private JLabel otherAmountLabel;
    private JLabel grossWeightLabel;
    private JLabel purityLabel;
    private JLabel netWeightLabel;
    private JPanel detailsPanel;
    private JSeparator separatorTop;
    private JSeparator separatorBottom;
    private JLabel itemDetailsLabel;
    /**
     * These fields are package-private, unlike the labels and fineWeightField. Total, other
     * amount, stone amount, net weight, labour amount, stone weight and less weight are never read
     * by buildSaleItem. calculate overwrites all of them from the sale item, so text typed into
     * them never reaches the result.
     */
    JTextField totalField;
    JTextField otherAmountField;
    JTextField stoneAmountField;
    JTextField stoneRateField;
    JTextField otherChargesField;
    /**
     * Output only. It has no focus listener, buildSaleItem never reads it, and calculate fills it
     * from the sale item's fine weight.
     */
    private JTextField fineWeightField;
    JTextField extraChargesField;
    JTextField labourAmountField;
    JTextField stoneWeightField;
    JTextField netWeightField;
    /**
     * The only free-text input. buildSaleItem copies its text into the sale item as it stands, and
     * calculate writes that same text back.
     */
    JTextField remarksField;
    /**
     * Quantity is parsed, stored on the sale item and shown again, but no weight or amount
     * computed in this class depends on it.
     */
    JTextField quantityField;
    JTextField otherRateField;
    JTextField otherWeightField;
    JTextField stoneCaratField;
    /**
     * Gross weight is where every weight calculation starts. Net weight is gross minus stone and
     * other weight, and fine weight and labour amount follow from net weight.
     */
    JTextField grossWeightField;
    /**
     * Labour rate multiplies net weight. Changing carats or other weight therefore also changes
     * the labour amount at the next recalculation, even when this field is untouched.
     */
    JTextField labourRateField;
    JTextField lessWeightField;
    /**
     * Read as a percentage and used only for fine weight. Fine weight feeds no amount, so changing
     * purity leaves the total unchanged.
     */
    JTextField purityField;

    /**
     * The handler must be non-null, because its frame is fetched before any other work is done.
     * The callback is stored without a check and is used only when an item is added.
     */
    public WholeSaleEntryDialog(JewelMessageHandler handler, SaleCallback callback) {
        // An owner-only JDialog constructor gives a modeless dialog, and setModal is never called
        // here, so other windows of the application stay usable while this one is open.
        super(handler.getFrame());
        this.handler = handler;
        this.callback = callback;
        // Stored as a field, so the dialog keeps using this formatter object even if the handler
        // later returns a different one.
        amountParser = handler.getFormatter();

        // All components are created before any is configured, because the listener setup and the
        // layout groups below refer to them through their fields. A field still null when the
        // layout adds it would break the layout.
        detailsPanel = new JPanel();
        addButton = new JButton();
        cancelButton = new JButton();
        stoneCaratLabel = new JLabel();
        stoneCaratField = new JTextField();
        stoneRateField = new JTextField();
        stoneMultiplyLabel = new JLabel();
        stoneAmountLabel = new JLabel();
        stoneAmountField = new JTextField();
        otherWeightLabel = new JLabel();
        otherWeightField = new JTextField();
        otherMultiplyLabel = new JLabel();
        otherRateField = new JTextField();
        otherAmountLabel = new JLabel();
        otherAmountField = new JTextField();
        grossWeightLabel = new JLabel();
        grossWeightField = new JTextField();
        purityLabel = new JLabel();
        purityField = new JTextField();
        netWeightLabel = new JLabel();
        netWeightField = new JTextField();
        labourRateField = new JTextField();
        labourRateLabel = new JLabel();
        labourAmountLabel = new JLabel();
        labourAmountField = new JTextField();
        extraChargesLabel = new JLabel();
        extraChargesField = new JTextField();
        totalField = new JTextField();
        totalLabel = new JLabel();
        itemCombo = new LookupField();
        itemLabel = new JLabel();
        otherChargesLabel = new JLabel();
        otherChargesField = new JTextField();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        separatorTop = new JSeparator();
        stoneWeightLabel = new JLabel();
        stoneWeightField = new JTextField();
        lessWeightLabel = new JLabel();
        lessWeightField = new JTextField();
        separatorBottom = new JSeparator();
        percentLabel = new JLabel();
        remarksField = new JTextField();
        remarksLabel = new JLabel();
        itemDetailsLabel = new JLabel();
        fineWeightLabel = new JLabel();
        fineWeightField = new JTextField();

        // Closing the window disposes it without asking. Only the cancel button asks for
        // confirmation.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The panel title comes from the bundle and is drawn in Arial 14 with style 1, which is
        // Font.BOLD, in blue.
        detailsPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jPanel1.border.title"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", 1, 14), new Color(0, 0, 204))); //$NON-NLS-1$

        // Button and label texts come from this class's NbBundle. A key missing from that bundle
        // makes NbBundle.getMessage throw MissingResourceException while the dialog is being
        // built, so renaming a key here needs the matching bundle entry.
        addButton.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.btnAdd.text")); //$NON-NLS-1$
        // The anonymous listeners below only forward to the private handler methods further down,
        // where the actual work is done.
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.btnCancel.text")); //$NON-NLS-1$
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        stoneCaratLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel1.text")); //$NON-NLS-1$

        stoneCaratField.setHorizontalAlignment(JTextField.RIGHT);
        // Many fields get their text from the same bundle key here. Most are replaced by the
        // defaults set after pack, but quantity, stone weight and less weight keep this text until
        // the first successful recalculation rewrites them.
        stoneCaratField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Carats recalculate on focus loss. They drive the stone amount, the stone weight shown,
        // and through the stone weight the net weight, fine weight, labour amount and total.
        stoneCaratField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                stoneCaratFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                stoneCaratFieldFocusLost(evt);
            }
        });

        stoneRateField.setHorizontalAlignment(JTextField.RIGHT);
        stoneRateField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Rate per carat. Only the stone amount depends on it, and the total through that amount.
        // Example: 3 carats at 2000 gives a stone amount of 6000.
        stoneRateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                stoneRateFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                stoneRateFieldFocusLost(evt);
            }
        });

        stoneMultiplyLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel2.text")); //$NON-NLS-1$

        stoneAmountLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel3.text")); //$NON-NLS-1$

        stoneAmountField.setHorizontalAlignment(JTextField.RIGHT);
        stoneAmountField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Stone amount has a focus-gained handler but no focus-lost one, so leaving it does not
        // recalculate. Any typed value is replaced at the next recalculation.
        stoneAmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                stoneAmountFieldFocusGained(evt);
            }
        });

        otherWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel4.text")); //$NON-NLS-1$

        otherWeightField.setHorizontalAlignment(JTextField.RIGHT);
        otherWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Other weight is subtracted from gross weight and is also priced at the other rate, so it
        // appears both in net weight and in the total. Example: 0.4 g at rate 30 adds 12 to the
        // total and takes 0.4 g off net weight.
        otherWeightField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                otherWeightFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                otherWeightFieldFocusLost(evt);
            }
        });

        otherMultiplyLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel5.text")); //$NON-NLS-1$

        otherRateField.setHorizontalAlignment(JTextField.RIGHT);
        otherRateField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Other rate has no focus-lost handler. A new rate shows up in the other amount and total
        // only at the next recalculation started from another field or the combo, although the add
        // button always rebuilds with the current text.
        otherRateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                otherRateFieldFocusGained(evt);
            }
        });

        otherAmountLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel6.text")); //$NON-NLS-1$

        otherAmountField.setHorizontalAlignment(JTextField.RIGHT);
        otherAmountField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        otherAmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                otherAmountFieldFocusGained(evt);
            }
        });

        grossWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel7.text")); //$NON-NLS-1$

        grossWeightField.setHorizontalAlignment(JTextField.RIGHT);
        grossWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Gross weight recalculates on focus loss, which refreshes every derived weight and
        // amount.
        grossWeightField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                grossWeightFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                grossWeightFieldFocusLost(evt);
            }
        });

        purityLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel8.text")); //$NON-NLS-1$

        purityField.setHorizontalAlignment(JTextField.RIGHT);
        purityField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Purity recalculates on focus loss. Its default of 100 is set after pack.
        purityField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                purityFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                purityFieldFocusLost(evt);
            }
        });

        netWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel9.text")); //$NON-NLS-1$

        // The pale yellow background marks the fields that calculate overwrites and buildSaleItem
        // never reads: net weight, total, stone weight and less weight. They stay editable, but
        // typed text does not survive a recalculation.
        netWeightField.setBackground(new Color(255, 255, 204));
        netWeightField.setHorizontalAlignment(JTextField.RIGHT);
        netWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        netWeightField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                netWeightFieldFocusGained(evt);
            }
        });

        labourRateField.setHorizontalAlignment(JTextField.RIGHT);
        labourRateField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        labourRateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                labourRateFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                labourRateFieldFocusLost(evt);
            }
        });

        labourRateLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel11.text")); //$NON-NLS-1$

        labourAmountLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel12.text")); //$NON-NLS-1$

        labourAmountField.setHorizontalAlignment(JTextField.RIGHT);
        labourAmountField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Labour amount reacts only to focus gained. It is always recomputed from net weight times
        // labour rate.
        labourAmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                labourAmountFieldFocusGained(evt);
            }
        });

        extraChargesLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel13.text")); //$NON-NLS-1$

        extraChargesField.setHorizontalAlignment(JTextField.RIGHT);
        extraChargesField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Extra charges go straight into the total. With no focus-lost handler, the total shown
        // lags until another recalculation runs, but the add button rebuilds from the current
        // text, so the line handed over includes them.
        extraChargesField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                extraChargesFieldFocusGained(evt);
            }
        });

        totalField.setBackground(new Color(255, 255, 204));
        totalField.setHorizontalAlignment(JTextField.RIGHT);
        totalField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        totalField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                totalFieldFocusGained(evt);
            }
        });

        totalLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel14.text")); //$NON-NLS-1$

        // Picking an entry recalculates through the lookup's selection listener rather than a
        // focus event, so a fresh item choice refreshes all fields at once.
        itemCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemComboActionPerformed(evt);
            }
        });

        itemLabel.setDisplayedMnemonic('F');
        itemLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel15.text")); //$NON-NLS-1$

        otherChargesLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel16.text")); //$NON-NLS-1$

        otherChargesField.setHorizontalAlignment(JTextField.RIGHT);
        otherChargesField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Works like extra charges: the value is summed into the total, and leaving the field does
        // not recalculate.
        otherChargesField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                otherChargesFieldFocusGained(evt);
            }
        });

        quantityLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel17.text")); //$NON-NLS-1$

        // Quantity gets its own pink background. Unlike the yellow fields, it is an input that
        // buildSaleItem reads.
        quantityField.setBackground(new Color(255, 204, 204));
        quantityField.setHorizontalAlignment(JTextField.RIGHT);
        quantityField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        quantityField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                quantityFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                quantityFieldFocusLost(evt);
            }
        });

        stoneWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel18.text")); //$NON-NLS-1$

        stoneWeightField.setBackground(new Color(255, 255, 204));
        stoneWeightField.setHorizontalAlignment(JTextField.RIGHT);
        stoneWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Leaving the stone weight field recalculates, but the typed value is never read. The
        // display returns to carats times 0.2, so 2.5 carats shows 0.5 again whatever was entered.
        stoneWeightField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                stoneWeightFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                stoneWeightFieldFocusLost(evt);
            }
        });

        lessWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel19.text")); //$NON-NLS-1$

        lessWeightField.setBackground(new Color(255, 255, 204));
        lessWeightField.setHorizontalAlignment(JTextField.RIGHT);
        lessWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtLabourAmt.text")); //$NON-NLS-1$
        // Likewise for less weight: buildSaleItem never reads it, and the recalculation copies the
        // other weight back into it. For example, other weight 0.4 puts 0.4 here as well.
        lessWeightField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                lessWeightFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                lessWeightFieldFocusLost(evt);
            }
        });

        // Bold Tahoma 11 for the label placed right after the purity field in the layout.
        percentLabel.setFont(new Font("Tahoma", 1, 11));
        percentLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel10.text")); //$NON-NLS-1$

        // Remarks start from their own bundle key. The defaults set after pack do not reset this
        // field.
        remarksField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtRemarks.text")); //$NON-NLS-1$
        remarksField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                remarksFieldFocusGained(evt);
            }
        });

        remarksLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel20.text")); //$NON-NLS-1$

        // The setOpaque(true) call below is what lets this background colour show, since a JLabel
        // is not opaque by default. The label shows the item record's details after each
        // successful recalculation.
        itemDetailsLabel.setBackground(new Color(255, 255, 204));
        itemDetailsLabel.setFont(new Font("Tahoma", 0, 12));
        itemDetailsLabel.setHorizontalAlignment(JLabel.CENTER);
        itemDetailsLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.lblItemDetails.text")); //$NON-NLS-1$
        itemDetailsLabel.setOpaque(true);

        fineWeightLabel.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.jLabel21.text")); //$NON-NLS-1$

        // Light cyan marks fine weight. Its text comes from a separate bundle key and is not reset
        // by the defaults after pack.
        fineWeightField.setBackground(new Color(204, 255, 255));
        fineWeightField.setHorizontalAlignment(JTextField.RIGHT);
        fineWeightField.setText(NbBundle.getMessage(WholeSaleEntryDialog.class, "WholeSaleEntryDialog.txtFineWt.text")); //$NON-NLS-1$

        // Sizes written as (PREFERRED_SIZE, n, PREFERRED_SIZE) pin a component to n pixels,
        // because its minimum and maximum are both its preferred size. A parallel group created
        // with false is not resizable, so its members keep their preferred widths. Gaps with a
        // Short.MAX_VALUE maximum are the parts that stretch.
        GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        // Horizontally, the stone row and the other row share a left edge 48 pixels in, so the
        // carat and other weight fields line up under the carat label. Stone weight, less weight
        // and net weight share a right-hand column.
        detailsPanelLayout.setHorizontalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(stoneCaratLabel)
                                    .addGroup(detailsPanelLayout.createSequentialGroup()
                                        .addGap(48, 48, 48)
                                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                                .addComponent(otherWeightField, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(otherMultiplyLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(otherRateField))
                                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                                .addComponent(stoneCaratField, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(stoneMultiplyLabel, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(stoneRateField, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(stoneAmountLabel, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stoneAmountField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addGap(28, 28, 28)
                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(stoneWeightLabel)
                                    .addComponent(lessWeightLabel)))
                            .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                                .addComponent(fineWeightLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(fineWeightField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addGap(44, 44, 44)
                                .addComponent(netWeightLabel)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stoneWeightField, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lessWeightField, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netWeightField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(separatorBottom, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                        .addComponent(quantityLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(grossWeightLabel, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(grossWeightField, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addComponent(labourRateLabel)
                            .addGap(24, 24, 24)
                            .addComponent(labourRateField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))
                        .addComponent(separatorTop, GroupLayout.PREFERRED_SIZE, 599, GroupLayout.PREFERRED_SIZE)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(otherChargesLabel, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                .addComponent(remarksLabel, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(labourAmountField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(cancelButton))
                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(labourAmountLabel)
                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                            .addComponent(otherChargesField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                            .addGap(28, 28, 28)
                                            .addComponent(extraChargesLabel)))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(extraChargesField, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(totalField, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addComponent(otherWeightLabel)
                            .addGap(214, 214, 214)
                            .addComponent(otherAmountLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(otherAmountField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                        .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(purityLabel)))
                        .addGap(18, 18, 18)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addComponent(purityField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentLabel)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(itemDetailsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // From top to bottom, the rows are: item name with the details label; quantity, purity and
        // gross weight; a separator; carats × rate, stone amount and stone weight; other weight ×
        // rate, other amount and less weight; fine and net weight; a separator; labour rate and
        // amount; other charges, extra charges and total; and remarks with the two buttons.
        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemLabel)
                    .addComponent(itemDetailsLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(grossWeightLabel)
                        .addComponent(grossWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(quantityLabel)
                        .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(purityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(percentLabel)
                        .addComponent(purityLabel)))
                .addGap(18, 18, 18)
                .addComponent(separatorTop, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(stoneCaratLabel)
                    .addComponent(stoneCaratField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stoneMultiplyLabel)
                    .addComponent(stoneRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stoneAmountLabel)
                    .addComponent(stoneAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stoneWeightLabel)
                    .addComponent(stoneWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(otherWeightLabel)
                            .addComponent(otherWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherMultiplyLabel)
                            .addComponent(otherRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherAmountLabel)
                            .addComponent(otherAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lessWeightLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(fineWeightLabel)
                                .addComponent(fineWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(netWeightLabel)
                                .addComponent(netWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(lessWeightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(separatorBottom, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labourRateLabel)
                    .addComponent(labourRateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labourAmountLabel)
                    .addComponent(labourAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(otherChargesLabel)
                    .addComponent(otherChargesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel)
                    .addComponent(totalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(extraChargesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(extraChargesLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton)
                    .addComponent(cancelButton)
                    .addComponent(remarksLabel)))
        );

        // The content pane holds only the details panel at its preferred size, pushed to the
        // trailing edge by a leading gap that can grow.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically, the panel is likewise held at its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the window from the preferred sizes set above, and setResizable(false) below
        // then keeps that size.
        pack();

        // The item list is loaded after pack(), so the combo's preferred size was fixed before the
        // items were known.
        itemCombo.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        // Each dialog gets its own new Vector, so the callback receives a list holding only this
        // dialog's line.
        items = new Vector<>();
        // The title is a fixed English string, unlike the label texts, which come from the bundle.
        setTitle("Whole Sale Entry Dialog");
        setResizable(false);

        // These defaults replace the bundle texts set above. Amounts start at 0.00 and weights and
        // rates start blank.
        totalField.setText("0.00");
        otherAmountField.setText("0.00");
        stoneAmountField.setText("0.00");
        stoneRateField.setText("0");
        labourAmountField.setText("0.00");
        extraChargesField.setText("0.00");
        // With purity 100, fine weight equals net weight until the user changes it.
        purityField.setText("100");
        otherWeightField.setText("");
        otherRateField.setText("");
        stoneCaratField.setText("");
        grossWeightField.setText("");
        labourRateField.setText("");
        netWeightField.setText("");
        otherChargesField.setText("");
    }

    /**
     * Sets the combo by display name. Nothing is recalculated until a selection or focus event
     * fires.
     */
    public final void selectItem(String name) {
        // Only the text is set. The lookup by this name happens at the next calculate or add,
        // where the text is trimmed first, so surrounding spaces in the name do not stop a match.
        itemCombo.setSelectedText(name);
    }

    /**
     * Recomputes the sale item from the entered values and shows the results in the fields.
     */
    final void calculate() {
        // Recalculation runs on every focus loss of an input field and on every combo selection.
        // Each run rewrites all fields from the sale item, so values the user typed are replaced
        // by their formatted or derived form.
        buildSaleItem();
        // The name is looked up a second time after building. When it is unknown, buildSaleItem
        // has already shown its message and returned early, so each focus loss that recalculates
        // while an unknown name is in the combo shows that message again and leaves every field as
        // typed.
        ItemRecord rec;
        // Fields are refreshed only when the selected name resolves to a known item. Otherwise
        // the dialog keeps whatever text is showing.
        if ((rec = handler.getProductByName(itemCombo.getSelectedText().trim())) != null) {
            // The combo text is replaced with the record's own name, so the trimmed form used for
            // the lookup is what remains on screen.
            itemCombo.setSelectedText(rec.getName());
            // Until the first successful recalculation, the details label keeps its bundle text.
            itemDetailsLabel.setText(rec.getDetails());
            // Weights are shown with 3 decimals. Rates and amounts below go through the default
            // number formatter instead.
            grossWeightField.setText(amountParser.format(3, saleItem.getGrossWeight()).toString());
            // Carats are shown with the same three-decimal weight formatting as the gross, net and
            // other weights.
            stoneCaratField.setText(amountParser.format(3, saleItem.getStoneCarat()).toString());
            netWeightField.setText(amountParser.format(3, saleItem.getNetWeight()).toString());
            otherWeightField.setText(amountParser.format(3, saleItem.getOtherWeight()).toString());
            // The stone weight shown is derived from carats, not read from its own field. Edits to
            // the stone weight field are overwritten here.
            stoneWeightField.setText(amountParser.format(3, saleItem.getStoneCarat().multiply(new BigDecimal("0.2"))).toString());
            // Worked through: gross 12, 10 carats (2 g), other 0.4 gives net 9.6, and purity 75
            // gives fine 9.6 * 75 / 100 = 7.2, before whatever setAmount does to the stored value.
            fineWeightField.setText(amountParser.format(3, saleItem.getFineWeight()).toString());
            // The less weight field mirrors other weight. Both fields show the same value after
            // each recalculation.
            lessWeightField.setText(amountParser.format(3, saleItem.getOtherWeight()).toString());
            // Purity and quantity are shown through the default AdcNumberFormatter like the rates
            // and amounts, not with the three-decimal weight formatting.
            purityField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getPurity()).toString());
            quantityField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getQuantity()).toString());
            stoneRateField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getStoneRate()).toString());
            stoneAmountField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getStoneAmount()).toString());
            otherRateField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherRate()).toString());
            otherAmountField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherAmount()).toString());
            labourRateField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getLabourRate()).toString());
            labourAmountField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getLabourAmount()).toString());
            otherChargesField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharges()).toString());
            extraChargesField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getExtraCharges()).toString());
            totalField.setText(AdcNumberFormatter.getDefault().setAmount(saleItem.getTotal()).toString());
            // Remarks make a plain round trip from field to sale item and back.
            remarksField.setText(saleItem.getRemarks());
        }
    }

    /**
     * Reads every input field into the sale item and derives the dependent values: stone and other
     * amounts, net weight, fine weight, labour amount and total. The order matters. Net weight
     * must be set before fine weight and labour amount are computed from it, and all amounts must
     * be set before the total.
     */
    final SaleItem buildSaleItem() {
        // One SaleItem is reused across calls. Each call overwrites its fields in place, so the
        // object passed to the callback is the same one this dialog keeps editing.
        if (this.saleItem == null) {
            // Creation is lazy and happens once. After this point the field is never set back to
            // null, and every later build reuses the same object.
            this.saleItem = new SaleItem();
        }
        ItemRecord rec;
        // The item is looked up by the trimmed name shown in the combo. If it is not found, the
        // user is told and focus returns to the combo. The current sale item is returned without
        // reading any field, so it keeps its earlier values, or stays empty on first use.
        if ((rec = handler.getProductByName(itemCombo.getSelectedText().trim())) == null) {
            MessageDialogs.showMessage(null, "Please Select Item First");
            itemCombo.requestFocus();
            return this.saleItem;
        }
        // Code and id come from the record found for the current name, so they always match the
        // name shown at build time, even when an earlier build used another item.
        this.saleItem.setItemCode(rec.getCode());
        this.saleItem.setItemId(rec.getId());
        // Gross weight uses the static parseDecimal, not the handler's parser used for the fields
        // that follow.
        this.saleItem.setGrossWeight(ValueFormatter.parseDecimal(grossWeightField.getText()));
        // Purity, quantity, carats and stone rate go through the handler's parser. Their handling
        // of blank or malformed text depends on that parser.
        this.saleItem.setPurity(amountParser.parse(purityField.getText()));
        this.saleItem.setQuantity(amountParser.parse(quantityField.getText()));
        this.saleItem.setStoneCarat(amountParser.parse(stoneCaratField.getText()));
        // Stone amount is computed on the next line by parsing the carat and rate texts again, not
        // from the values just stored. Both readings come from the same text, so they agree.
        this.saleItem.setStoneRate(amountParser.parse(stoneRateField.getText()));
        // The stone amount is always recomputed as carat * rate. Anything typed into the stone
        // amount field is ignored and overwritten on the next calculate.
        this.saleItem.setStoneAmount(amountParser.parse(stoneCaratField.getText()).multiply(amountParser.parse(stoneRateField.getText())));
        // Other weight, like gross weight, uses parseDecimal. Its value feeds the other amount,
        // net weight and, through net weight, fine weight and labour.
        this.saleItem.setOtherWeight(ValueFormatter.parseDecimal(otherWeightField.getText()));
        // Example for the next line: 0.4 g at rate 30 gives 12.
        this.saleItem.setOtherRate(amountParser.parse(otherRateField.getText()));
        // Like the stone amount, the other amount is derived as weight * rate, so the other amount
        // field is output only.
        this.saleItem.setOtherAmount(this.saleItem.getOtherWeight().multiply(this.saleItem.getOtherRate()));
        // stone weight in grams: carats * 0.2
        BigDecimal stoneWeight = this.saleItem.getStoneCarat().multiply(new BigDecimal("0.2"));
        // Net weight is gross minus stone weight minus other weight. Example: gross 10 g, 5 carats
        // (1 g), other 0.5 g gives 10 - (1 + 0.5) = 8.5 g. The result can be zero or negative, and
        // nothing here stops that. The add button rejects it.
        this.saleItem.setNetWeight(AdcNumberFormatter.getDefault().setAmount(
                this.saleItem.getGrossWeight().subtract(stoneWeight.add(this.saleItem.getOtherWeight()))));
        // Fine weight is net weight scaled by purity as a percentage. Continuing the example with
        // purity 91.6: 8.5 * 91.6 / 100 = 7.786. Dividing by 100 always gives a terminating
        // decimal, so the unscaled BigDecimal divide does not throw here.
        BigDecimal fineWeight = this.saleItem.getNetWeight().multiply(this.saleItem.getPurity()).divide(new BigDecimal(100));
        // Net weight, fine weight, labour amount and total are stored through setAmount, while
        // stone amount and other amount are stored as raw products. Fine weight and labour read
        // the stored net weight, so whatever setAmount does to net weight carries into both.
        this.saleItem.setFineWeight(AdcNumberFormatter.getDefault().setAmount(fineWeight));
        // Other charges and extra charges are read as entered and only added to the total. Nothing
        // multiplies them.
        this.saleItem.setOtherCharges(amountParser.parse(otherChargesField.getText()));
        this.saleItem.setExtraCharges(amountParser.parse(extraChargesField.getText()));
        // The labour rate must be read here, after net weight is set, because the next step
        // multiplies the two. Example: net 9.6 at rate 50 gives 480.
        this.saleItem.setLabourRate(amountParser.parse(labourRateField.getText()));
        // Labour is charged per unit of net weight, not gross weight. Example: 8.5 g at rate 100
        // gives 850.
        BigDecimal labourAmount = this.saleItem.getNetWeight().multiply(this.saleItem.getLabourRate());
        // Labour amount is stored through setAmount, like net weight, and that stored value is
        // what the total adds.
        this.saleItem.setLabourAmount(AdcNumberFormatter.getDefault().setAmount(labourAmount));
        // The total adds stone, other, labour, other-charges and extra-charges amounts. Example:
        // stone 5 * 2000 = 10000, other 0.5 * 40 = 20, labour 850, other charges 0, extra 0 gives
        // 10870.
        BigDecimal total = this.saleItem.getStoneAmount().add(this.saleItem.getOtherAmount())
                .add(this.saleItem.getLabourAmount()).add(this.saleItem.getOtherCharges()).add(this.saleItem.getExtraCharges());
        // Full example: stone 10 * 1500 = 15000, other 0.4 * 30 = 12, labour 480, other charges 0
        // and extra 0 give a total of 15492.
        this.saleItem.setTotal(AdcNumberFormatter.getDefault().setAmount(total));
        // Remarks are read last. They take no part in any calculation.
        this.saleItem.setRemarks(remarksField.getText());
        // Returns the saleItem field itself, so callers and this dialog share one object that the
        // next build will overwrite.
        return this.saleItem;
    }

    /**
     * Three checks run in turn: an empty name, a name the handler does not know (reported inside
     * buildSaleItem, after which the second lookup fails and the dialog stays open), and a net
     * weight that is not above zero.
     */
    private void addButtonActionPerformed(ActionEvent evt) {
        // This empty-name check runs before building. A non-empty name that matches no item is
        // handled inside buildSaleItem instead.
        if (itemCombo.getSelectedText().trim().isEmpty()) {
            MessageDialogs.showMessage(null, "Please Select Item First");
            itemCombo.requestFocus();
            return;
        }
        // buildSaleItem rereads every field, so values typed into fields without a focus-lost
        // handler, such as extra charges or other rate, are included even if the total on screen
        // has not caught up.
        saleItem = buildSaleItem();
        // For an unknown name the message has already been shown by the build, and this lookup
        // failing simply ends the method with nothing added.
        if (handler.getProductByName(itemCombo.getSelectedText().trim()) != null) {
            // Only a strictly positive net weight is accepted. Zero or negative values, for
            // example when stones and other weight exceed gross weight, keep the dialog open.
            if (ValueFormatter.compare(saleItem.getNetWeight(), BigDecimal.ZERO) != 1) {
                MessageDialogs.showMessage(null, "Please Check Net weight");
                return;
            }
            // The list holds just this one entry when it is handed to the callback with an empty
            // second argument. The dialog is then disposed, so each dialog adds at most one item.
            items.add(saleItem);
            // The dialog's own Vector is passed, holding the shared sale item. The call happens
            // before dispose, so dispose runs only if the callback returns normally.
            callback.addItems(items, "");
            dispose();
        }
    }

    /**
     * This path confirms before closing. A rejected answer keeps every field as it was, with no
     * recalculation.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        int option;
        // The dialog closes only when the confirm result is 0. Any other answer leaves it open
        // with its entries intact.
        if ((option = MessageDialogs.showConfirm(null, "Do you want to close this Form ", "cancel")) == 0) {
            dispose();
            return;
        }
    }

    /**
     * Selecting all on focus lets a typed value replace the formatted one instead of appending to
     * it. The other focus-gained handlers below do the same for their fields.
     */
    private void stoneCaratFieldFocusGained(FocusEvent evt) {
        stoneCaratField.selectAll();
    }

    /**
     * Leaving this field recalculates. The same applies to the other handlers below that call
     * calculate.
     */
    private void stoneCaratFieldFocusLost(FocusEvent evt) {
        calculate();
    }

    /**
     * Selects the whole rate so a new value replaces the formatted one.
     */
    private void stoneRateFieldFocusGained(FocusEvent evt) {
        stoneRateField.selectAll();
    }

    private void stoneRateFieldFocusLost(FocusEvent evt) {
        // Leaving the stone rate recalculates, refreshing the stone amount and total. Example: 3
        // carats at 2500 shows 7500.
        calculate();
    }

    private void stoneAmountFieldFocusGained(FocusEvent evt) {
        // Stone amount selects on focus but is output only. Leaving it triggers nothing.
        stoneAmountField.selectAll();
    }

    private void otherWeightFieldFocusGained(FocusEvent evt) {
        // Selects all so the whole other weight can be retyped.
        otherWeightField.selectAll();
    }

    private void otherWeightFieldFocusLost(FocusEvent evt) {
        // Leaving other weight recalculates. It changes net weight, and with it fine weight,
        // labour, the other amount and the total.
        calculate();
    }

    private void otherRateFieldFocusGained(FocusEvent evt) {
        // Only selection on focus. The other rate is picked up at the next recalculation or on
        // add.
        otherRateField.selectAll();
    }

    private void otherAmountFieldFocusGained(FocusEvent evt) {
        // Output only. The other amount is always weight times rate.
        otherAmountField.selectAll();
    }

    private void grossWeightFieldFocusGained(FocusEvent evt) {
        // Selects the gross weight text for replacement.
        grossWeightField.selectAll();
    }

    private void grossWeightFieldFocusLost(FocusEvent evt) {
        // Leaving gross weight recalculates every derived weight and amount. Example: raising
        // gross from 12 to 13 with the other inputs unchanged makes net 10.6.
        calculate();
    }

    private void purityFieldFocusGained(FocusEvent evt) {
        // Selects purity for replacement.
        purityField.selectAll();
    }

    private void purityFieldFocusLost(FocusEvent evt) {
        // Leaving purity recalculates. Only fine weight changes: net 8.5 at 75 gives 6.375.
        calculate();
    }

    private void netWeightFieldFocusGained(FocusEvent evt) {
        // Net weight only selects on focus. It is never read back, because the next recalculation
        // derives it again.
        netWeightField.selectAll();
    }

    private void labourRateFieldFocusGained(FocusEvent evt) {
        // Selects the labour rate for replacement.
        labourRateField.selectAll();
    }

    private void labourRateFieldFocusLost(FocusEvent evt) {
        // Leaving the labour rate recalculates. Net 8.5 at rate 120 gives a labour amount of 1020,
        // and the total moves with it.
        calculate();
    }

    private void labourAmountFieldFocusGained(FocusEvent evt) {
        // Output only. The labour amount is always net weight times labour rate.
        labourAmountField.selectAll();
    }

    private void extraChargesFieldFocusGained(FocusEvent evt) {
        // Selection only. Extra charges reach the total at the next recalculation or on add.
        extraChargesField.selectAll();
    }

    private void totalFieldFocusGained(FocusEvent evt) {
        // Output only. The total is rebuilt from its five parts on every build.
        totalField.selectAll();
    }

    /**
     * Choosing an item recalculates at once. If fields are still blank, the parser decides what
     * they count as.
     */
    private void itemComboActionPerformed(ActionEvent evt) {
        calculate();
    }

    private void otherChargesFieldFocusGained(FocusEvent evt) {
        // Selection only. Other charges reach the total at the next recalculation or on add.
        otherChargesField.selectAll();
    }

    private void quantityFieldFocusGained(FocusEvent evt) {
        // Selects the quantity for replacement.
        quantityField.selectAll();
    }

    private void quantityFieldFocusLost(FocusEvent evt) {
        // Leaving quantity recalculates even though no derived value uses it. The formatted
        // quantity is written back.
        calculate();
    }

    private void stoneWeightFieldFocusGained(FocusEvent evt) {
        // Selects the stone weight text, although it is derived from carats.
        stoneWeightField.selectAll();
    }

    private void stoneWeightFieldFocusLost(FocusEvent evt) {
        // Recalculates, but the displayed stone weight returns to carats times 0.2 whatever was
        // typed.
        calculate();
    }

    private void lessWeightFieldFocusGained(FocusEvent evt) {
        // Selects the less weight text, although it mirrors other weight.
        lessWeightField.selectAll();
    }

    private void lessWeightFieldFocusLost(FocusEvent evt) {
        // Recalculates, and the field again shows the other weight.
        calculate();
    }

    private void remarksFieldFocusGained(FocusEvent evt) {
        // Selects the remarks so they can be replaced. Remarks take no part in any recalculation.
        remarksField.selectAll();
    }
}
