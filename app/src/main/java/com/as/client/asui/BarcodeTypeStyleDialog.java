/*
 * Turns a scanned or queued barcode into a line on a sale or sale order screen. processBarcode
 * passes the barcode, a lookup flag and an image mode to ItemLookupHelper with the item, group,
 * price, quantity, days and image controls; loadItem fills those controls from an EntriesMessage
 * and records selectedItem and selectedId, which each lookup clears first. Proceed reads the
 * controls, sends an OrderItem to SaleOrderTopComponent or a SaleItem to SalesTopComponent, then
 * takes the next barcode from the pendingItems queue loaded by setItems. Focus-lost handlers chain
 * focus from the item field to Proceed and back to the barcode field.
 */
package com.as.client.asui;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.EntityConverter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.InvoiceLine;
import com.as.common.ItemStyle;
import com.as.common.SaleItem;
import com.as.common.ItemCategory;
import com.as.common.OrderItem;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Item;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.IconFactory;

import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.Exceptions;

public class BarcodeTypeStyleDialog extends javax.swing.JDialog {

    /**
     * Shared client cache that supplies the owner frame, the name lists for the combos, and the
     * name and id maps used to resolve items, lines and styles.
     */
    ClientDataCache appContext = null;
    /**
     * Taken from appContext.getMenuState(); both proceed paths use it to convert the quantity text
     * into a quantity for a given item code.
     */
    ValueFormatter calculator;
    /**
     * Queue of barcodes still to process. showNextItem reads element 0 through String.valueOf and
     * removes it afterwards, so any element type works as long as its string form is the barcode.
     */
    Vector pendingItems = new Vector();
    /**
     * Set only by loadItem and cleared by processBarcode. Together with selectedId it decides
     * whether a Sale proceed builds the SaleItem here or hands the raw barcode field to
     * SalesTopComponent.
     */
    InvoiceLine selectedItem = null;
    /**
     * Entry id from the last EntriesMessage given to loadItem; it is cleared along with
     * selectedItem at the start of every lookup.
     */
    String selectedId = null;

    public BarcodeTypeStyleDialog() {
        // The shared application frame becomes the owner of this dialog.
        super(ClientDataCache.getInstance().getFrame());
        appContext = ClientDataCache.getInstance();
        calculator = appContext.getMenuState();
        initComponents();
        registerShortcuts();

        setTitle("ItemTypeStyle Barcode");
        // loadItem later writes a style name into priceCombo and a line name into groupCombo. The
        // Sale Order path resolves them back with lookupStyleIdByName and lookupIdByName
        // respectively.
        priceCombo.setItems(appContext.getCachedGroupNames());
        groupCombo.setItems(appContext.getCachedNames());

        // These two strings are compared literally in proceedButtonActionPerformed and
        // processBarcode. A renamed entry must be renamed there too, or no branch will match it.
        ArrayList actionTypes = new ArrayList();
        actionTypes.add("Sale");
        actionTypes.add("Sale Order");
        actionCombo.setItems(actionTypes);

        // With these defaults and verify unchecked, a fresh dialog looks barcodes up with the
        // BARCODE flag.
        priceCombo.setSelectedText("General");
        groupCombo.setSelectedText("General");
        actionCombo.setSelectedText("Sale");

        setResizable(false);
        setTitle("ItemTypeStyle Barcode");
        // The stored SkipBarcode setting, defaulting to false, replaces the checked state the form
        // designer set. The box therefore shows the last value skipCheckBoxActionPerformed saved.
        skipCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("SkipBarcode", false));

        // Emptying the forward traversal keys stops Tab from moving focus out of the barcode
        // field. The Tab key event then reaches BarcodeKeyListener instead of being taken by the
        // focus manager.
        barcodeField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        barcodeField.addKeyListener(new BarcodeKeyListener(this));

        // The quantity field gets the same treatment, so QtyKeyListener sees Tab as well.
        qtyField.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        qtyField.addKeyListener(new QtyKeyListener(this));

        // The dialog is shown first and then packed. Its final size is therefore the layout's
        // preferred size, not the 671 by 321 bounds from initComponents, while the centred
        // top-left corner set there is kept.
        setVisible(true);
        pack();
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        barcodeLabel = new javax.swing.JLabel();
        daysLabel = new javax.swing.JLabel();
        qtyLabel = new javax.swing.JLabel();
        priceLabel = new javax.swing.JLabel();
        barcodeField = new javax.swing.JTextField();
        daysField = new javax.swing.JTextField();
        qtyField = new javax.swing.JTextField();
        proceedButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        itemField = new javax.swing.JTextField();
        priceCombo = new com.as.client.asui.common.LookupField();
        groupCombo = new com.as.client.asui.common.LookupField();
        barcodeWidget = new com.as.client.asui.common.DateField();
        imageLabel = new javax.swing.JLabel();
        stockLabel = new javax.swing.JLabel();
        typeLabel = new javax.swing.JLabel();
        styleLabel = new javax.swing.JLabel();
        actionCombo = new com.as.client.asui.common.LookupField();
        styleCheckBox = new javax.swing.JCheckBox();
        typeCheckBox = new javax.swing.JCheckBox();
        itemCheckBox = new javax.swing.JCheckBox();
        verifyCheckBox = new javax.swing.JCheckBox();
        skipCheckBox = new javax.swing.JCheckBox();

        // Closing the window disposes it without the confirmation that Cancel asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 51, 255))); // NOI18N
        contentPanel.setForeground(new java.awt.Color(0, 51, 51));

        qtyLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel3.text")); // NOI18N

        barcodeField.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.txtBarcode.text")); // NOI18N
        // Enter in the barcode field runs processBarcode through barcodeFieldActionPerformed.
        barcodeField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barcodeFieldActionPerformed(evt);
            }
        });
        barcodeField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                barcodeFieldFocusLost(evt);
            }
        });

        qtyField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        qtyField.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.txtqty.text")); // NOI18N
        qtyField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                qtyFieldActionPerformed(evt);
            }
        });
        qtyField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                qtyFieldFocusLost(evt);
            }
        });

        proceedButton.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.btnproced.text")); // NOI18N
        proceedButton.setFocusTraversalPolicyProvider(true);
        proceedButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proceedButtonActionPerformed(evt);
            }
        });
        proceedButton.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                proceedButtonFocusLost(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.btncancel.text")); // NOI18N
        cancelButton.setFocusTraversalPolicyProvider(true);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        priceCombo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                priceComboActionPerformed(evt);
            }
        });
        priceCombo.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                priceComboFocusLost(evt);
            }
        });

        groupCombo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                groupComboActionPerformed(evt);
            }
        });
        groupCombo.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                groupComboFocusLost(evt);
            }
        });

        barcodeLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel1.text")); // NOI18N

        daysLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel2.text")); // NOI18N

        daysField.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.txtdays.text")); // NOI18N
        daysField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                daysFieldFocusLost(evt);
            }
        });

        priceLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel4.text")); // NOI18N

        imageLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.lblimage.text")); // NOI18N
        imageLabel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        imageLabel.setName(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.lblimage.name")); // NOI18N

        stockLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel5.text")); // NOI18N

        typeLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel6.text")); // NOI18N

        styleLabel.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.jLabel7.text")); // NOI18N

        itemField.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.txtitem.text")); // NOI18N
        itemField.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemFieldActionPerformed(evt);
            }
        });
        itemField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                itemFieldFocusLost(evt);
            }
        });

        actionCombo.setName(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.CombActionType.name")); // NOI18N
        actionCombo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actionComboActionPerformed(evt);
            }
        });

        styleCheckBox.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.chkstyle.text")); // NOI18N
        styleCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                styleCheckBoxActionPerformed(evt);
            }
        });

        typeCheckBox.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.chktype.text")); // NOI18N
        typeCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typeCheckBoxActionPerformed(evt);
            }
        });

        itemCheckBox.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.chkItem.text")); // NOI18N
        itemCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemCheckBoxActionPerformed(evt);
            }
        });

        // Verify starts checked. By default a lookup therefore uses the VERIFY_BARCODE flag, and
        // the typed barcode is put back after the lookup.
        verifyCheckBox.setSelected(true);
        verifyCheckBox.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.chkVerifyHere.text")); // NOI18N
        verifyCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                verifyCheckBoxActionPerformed(evt);
            }
        });

        // The constructor overwrites this designer default with the stored SkipBarcode value.
        skipCheckBox.setSelected(true);
        skipCheckBox.setText(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeTypeStyleDialog.chkSkipThis.text")); // NOI18N
        skipCheckBox.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                skipCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, the left block holds the image label beside the three image-source boxes,
        // the barcode label with barcodeWidget, a column of labels, and actionCombo below. The
        // right column holds the text fields and combos, the verify and skip boxes, and the two
        // buttons.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(styleCheckBox)
                                    .addComponent(typeCheckBox)
                                    .addComponent(itemCheckBox)))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(barcodeLabel)
                                .addGap(18, 18, 18)
                                .addComponent(barcodeWidget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(priceLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                            .addComponent(daysLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(qtyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(stockLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(styleLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(actionCombo, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(qtyField, GroupLayout.Alignment.LEADING)
                            .addComponent(priceCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(groupCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemField, GroupLayout.Alignment.LEADING)
                            .addComponent(barcodeField, GroupLayout.Alignment.LEADING)
                            .addComponent(daysField, GroupLayout.Alignment.LEADING))
                        .addGap(20, 20, 20))
                    .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(verifyCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(skipCheckBox))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGap(25, 25, 25)
                                .addComponent(proceedButton, GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)))
                        .addGap(22, 22, 22))))
        );
        // Vertically, the barcode row comes first. The item, group, price, quantity and days rows
        // run beside the image, verify and skip follow, and the buttons share the bottom row with
        // actionCombo.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(barcodeWidget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(barcodeLabel)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(barcodeField)
                            .addComponent(priceLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(itemField)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(groupCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(styleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(itemCheckBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(typeCheckBox)
                                    .addComponent(stockLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addComponent(styleCheckBox)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addGroup(contentPanelLayout.createSequentialGroup()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(priceCombo, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(qtyField)
                            .addComponent(qtyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(daysField)
                            .addComponent(daysLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(verifyCheckBox)
                            .addComponent(skipCheckBox))
                        .addGap(4, 4, 4))
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addComponent(imageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(proceedButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(actionCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );

        // The dialog content is the single titled panel, at its preferred width and stretched
        // vertically.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        contentPanel.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(BarcodeTypeStyleDialog.class, "BarcodeDialog.jPanel1.AccessibleContext.accessibleName")); // NOI18N

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 671 by 321 window with integer division. On a 1920 by 1080 screen, x is (1920
        // - 671) / 2 = 624 and y is (1080 - 321) / 2 = 379.
        setBounds((screenSize.width - 671) / 2, (screenSize.height - 321) / 2, 671, 321);
    }// </editor-fold>//GEN-END:initComponents

    // Ctrl+S proceeds and Ctrl+W cancels from anywhere in the dialog.
    private void registerShortcuts() {
        // Both shortcuts call the same handlers as the buttons, so Ctrl+W still asks for
        // confirmation. WHEN_IN_FOCUSED_WINDOW makes them fire whichever control in the dialog has
        // focus.
        KeyStroke proceedKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        proceedButton.registerKeyboardAction(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                proceedButtonActionPerformed(evt);
            }
        }, proceedKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke cancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        }, cancelKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * One link of the chain item field, group combo, price combo, quantity, days, Proceed, barcode
     * field. Each link requests focus for the next control whenever the current one loses focus,
     * whatever caused the loss.
     */
    private void qtyFieldFocusLost(java.awt.event.FocusEvent evt) {
        daysField.requestFocus();
    }

    // The image source check boxes act as a single choice.
    private void itemCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // Checking a box clears the other two, but unchecking it clears nothing, so all three can
        // end up off. processBarcode then uses mode 0, and loadItem reports that no image display
        // is defined.
        if (itemCheckBox.isSelected()) {
            itemCheckBox.setEnabled(true);
            styleCheckBox.setSelected(false);
            typeCheckBox.setSelected(false);
        }
    }

    /**
     * processBarcode maps the style box to mode 2 only when the type box is not also set; clearing
     * the type box here keeps that from happening.
     */
    private void styleCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (styleCheckBox.isSelected()) {
            styleCheckBox.setEnabled(true);
            typeCheckBox.setSelected(false);
            itemCheckBox.setSelected(false);
        }
    }

    private void qtyFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void verifyCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The group combo passes focus to the price combo.
     */
    private void groupComboFocusLost(java.awt.event.FocusEvent evt) {
        priceCombo.requestFocus();
    }

    private void itemFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The item field starts the focus chain by passing focus to the group combo.
     */
    private void itemFieldFocusLost(java.awt.event.FocusEvent evt) {
        groupCombo.requestFocus();
    }

    private void actionComboActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Every click saves the box state under SkipBarcode in the bundle returned by loadTableBundle.
     * The constructor of the next dialog reads it back.
     */
    private void skipCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), skipCheckBox.isSelected(), "SkipBarcode");
    }

    /**
     * processBarcode maps the type box to mode 1 and tests it before the style box; this handler
     * keeps only one of the three boxes set.
     */
    private void typeCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (typeCheckBox.isSelected()) {
            typeCheckBox.setEnabled(true);
            styleCheckBox.setSelected(false);
            itemCheckBox.setSelected(false);
        }
    }

    private void barcodeFieldFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void groupComboActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The price combo passes focus to the quantity field.
     */
    private void priceComboFocusLost(java.awt.event.FocusEvent evt) {
        qtyField.requestFocus();
    }

    private void priceComboActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Only an answer of 0 from the confirmation disposes the dialog. Any other answer leaves it
     * open with its queue unchanged.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int answer = MessageDialogs.confirmWithStyle(this, (Object) "Do You want to close this Form ", "cancel");
        if (answer == 0) {
            dispose();
        }
    }

    /**
     * Leaving Proceed sends focus back to the barcode field, closing the focus loop for the next
     * scan.
     */
    private void proceedButtonFocusLost(java.awt.event.FocusEvent evt) {
        barcodeField.requestFocus();
    }

    private void proceedButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The item is resolved by the exact text in itemField. The line and style ids are resolved
        // from the names shown in the group and price combos.
        if (actionCombo.getSelectedText().equals("Sale Order")) {
            SaleOrderTopComponent component = SaleOrderTopComponent.getDefault();
            Item item = appContext.getItemsByName().get(itemField.getText());
            if (item != null) {
                OrderItem orderItem = EntityConverter.buildStockLine(item.getId(), appContext.lookupIdByName(groupCombo.getSelectedText()), appContext.lookupStyleIdByName(priceCombo.getSelectedText()), true);
                // The typed quantity replaces the one from buildStockLine only when it parses to
                // more than zero. Zero or a negative value keeps whatever quantity buildStockLine
                // set.
                if (ValueFormatter.parseDecimal(qtyField.getText()).doubleValue() > 0.0) {
                    orderItem.setQuantity(calculator.toQuantity(orderItem.getItemCode(), qtyField.getText()));
                }
                // The rate comes from BillCalculator for this item, line and group. The amount is
                // quantity times rate, so 3 at 12.50 gives 37.50, which
                // AdcNumberFormatter.setAmount then turns into the stored amount.
                orderItem.setRate(BillCalculator.getInstance().calculatePrice(orderItem.getItemCode(), orderItem.getLine(), orderItem.getGroup()));
                BigDecimal decimal = orderItem.getQuantity().multiply(orderItem.getRate());
                orderItem.setAmount(AdcNumberFormatter.getDefault().setAmount(decimal));
                component.setSalePurchaseOrderData(orderItem);
            } else {
                MessageDialogs.showError(this, "Item Not Valid");
            }
            // continue with the next queued barcode
            if (pendingItems != null && pendingItems.size() > 0) {
                // This runs even after an invalid item, so a bad barcode is skipped rather than
                // retried. When the queue is empty, the dialog stays open for manual entry.
                showNextItem();
            }
            return;
        }
        if (actionCombo.getSelectedText().equals("Sale")) {
            SalesTopComponent component = SalesTopComponent.findInstance();
            // Both values are set only after loadItem has received an InvoiceLine. The quantity
            // typed in the dialog then overrides the one EntityConverter put on the SaleItem.
            if (selectedItem != null && selectedId != null) {
                SaleItem saleItem = EntityConverter.toSaleItem(selectedItem, selectedId, false);
                saleItem.setQuantity(calculator.toQuantity(saleItem.getItemCode(), qtyField.getText()));
                component.setSaleDetails(saleItem);
            } else {
                // Without a loaded line, the barcode field itself is handed to
                // SalesTopComponent.getBarCodeAction, with the other four arguments null.
                component.getBarCodeAction(barcodeField, null, null, null, null);
            }
            if (pendingItems != null && pendingItems.size() > 0) {
                showNextItem();
            }
            return;
        }
        // Reached only when the action combo holds neither of the two action strings.
        MessageDialogs.showError(this, "Select an Action");
    }

    private void barcodeFieldActionPerformed(java.awt.event.ActionEvent evt) {
        processBarcode();
    }

    /**
     * The days field passes focus on to Proceed.
     */
    private void daysFieldFocusLost(java.awt.event.FocusEvent evt) {
        proceedButton.requestFocus();
    }

    /**
     * The guard tests the current field, which starts as an empty Vector, so the given vector
     * normally replaces it and is held by reference. A null argument leaves the queue null, and an
     * empty one is also handled by showNextItem disposing the dialog at once.
     */
    public final void setItems(Vector pendings) {
        if (pendingItems != null) {
            this.pendingItems = pendings;
        }
        showNextItem();
    }

    /**
     * Loads the head of the queue into the barcode field and looks it up, removing it only after
     * processBarcode returns. For example, queue [A, B] shows A and leaves [B]; the next call
     * shows B and leaves []. An empty or null queue disposes the dialog, but proceed calls here
     * only while items remain, so after the last item the dialog stays open.
     */
    final void showNextItem() {
        if (pendingItems != null && pendingItems.size() > 0) {
            barcodeField.setText(String.valueOf(pendingItems.elementAt(0)));
            processBarcode();
            pendingItems.removeElementAt(0);
        } else {
            dispose();
        }
    }

    final void processBarcode() {
        // Both selections are cleared first, so a line kept from an earlier loadItem cannot be
        // sent by the next Sale proceed.
        selectedItem = null;
        selectedId = null;
        try {
            String IndexFlag = "BARCODE";
            // With verify checked the flag is VERIFY_BARCODE whatever the action. Otherwise Sale
            // gives BARCODE and any other action gives BARCODE_SO, so the initial value is always
            // replaced.
            if (verifyCheckBox.isSelected()) {
                IndexFlag = "VERIFY_BARCODE";
            } else {
                IndexFlag = actionCombo.getSelectedText().equals("Sale") ? "BARCODE" : "BARCODE_SO";
            }

            int Mode = 0;

            // The image mode is 1 for type, 2 for style and 0 otherwise, which covers the item box
            // and no box at all. Type is tested first.
            if (typeCheckBox.isSelected()) {
                Mode = 1;
            } else if (styleCheckBox.isSelected()) {
                Mode = 2;
            }

            // The typed barcode is saved before the lookup, which is handed the field itself, so
            // verify mode can restore the text afterwards.
            String barcodeVal = barcodeField.getText();
            ItemLookupHelper.getInstance().showItemPreview(barcodeField, itemField, groupCombo, priceCombo, qtyField, daysField, imageLabel,Mode, IndexFlag);
            if (verifyCheckBox.isSelected()) {
                barcodeField.setText(barcodeVal);
            }
        } catch (Exception exception) {
            // Any exception during the lookup is logged and reported as a request for numeric
            // input. The barcode is then cleared, so that scan starts over.
            Exceptions.printStackTrace(exception);
            MessageDialogs.showError(this, "Enter numeric values Please.");           
            barcodeField.setText("");
        }
    }

    /**
     * Fills the controls from the first entry of the message when that entry is an InvoiceLine.
     * selectedId is set even when the entry has some other type, and an empty entries vector makes
     * elementAt(0) throw.
     */
    public final void loadItem(EntriesMessage lsqlMessage) {
        selectedId = lsqlMessage.getEntryId();
        Message adjustmentBase = (Message) lsqlMessage.getEntries().elementAt(0);
        if (adjustmentBase instanceof InvoiceLine) {
            selectedItem = (InvoiceLine) adjustmentBase;
            // The item is found by the line's item code. When no item matches, no control changes
            // and only the barcode field is cleared at the end.
            Item messageobj = (Item) appContext.getItemsById().get(selectedItem.getItemCode());
            if (messageobj != null) {
                itemField.setText(messageobj.getName());
                groupCombo.setSelectedText(appContext.getLinesById().get(Long.valueOf(selectedItem.getLineId())).getName());
                priceCombo.setSelectedText(appContext.getStylesById().get(Long.valueOf(selectedItem.getGroupId())).getName());
                // The quantity comes from the item record, not from the line, and days is reset to
                // 1.
                qtyField.setText(messageobj.getQuantity().toString());
                daysField.setText("1");

                // The image source follows the checked box, in the order item, type, style. A path
                // is prefixed with the company image folder and a backslash unless it already
                // contains that folder or starts with http: folder pics and path shirt.png give
                // pics\shirt.png. Each icon is scaled to 150 by 150.
                if (itemCheckBox.isSelected()) {
                    if (messageobj.getImagePath() != null) {
                        String imgUri = messageobj.getImagePath();
                        if (!imgUri.contains(ClientDataCache.getInstance().getCompanyData().getImagePath()) && !imgUri.startsWith("http")) {
                            imgUri = ClientDataCache.getInstance().getCompanyData().getImagePath() + "\\" + imgUri;
                        }
                        ImageIcon icon = new ImageIcon(imgUri);
                        imageLabel.setIcon(IconFactory.scaleIcon(icon, 150, 150));
                    } else {
                        // The text is set and any earlier icon is cleared.
                        imageLabel.setIcon(null);
                        imageLabel.setText("No Image Available.");
                    }
                } else if (typeCheckBox.isSelected()) {
                    // The line record is cast to ItemCategory to read its image path.
                    String imgUri = ((ItemCategory) appContext.getLinesById().get(selectedItem.getLineId())).getImagePath();
                    if (imgUri != null) {
                        if (!imgUri.contains(ClientDataCache.getInstance().getCompanyData().getImagePath()) && !imgUri.startsWith("http")) {
                            imgUri = ClientDataCache.getInstance().getCompanyData().getImagePath() + "\\" + imgUri;
                        }
                        ImageIcon icon = new ImageIcon(imgUri);
                        imageLabel.setIcon(IconFactory.scaleIcon(icon, 150, 150));
                    } else {
                        imageLabel.setIcon(null);
                        imageLabel.setText("No Image Available.");
                    }
                } else if (styleCheckBox.isSelected()) {
                    // The style record is looked up by the line's group id to get its image path.
                    String imgUri = appContext.getStylesById().get(selectedItem.getGroupId()).getImagePath();
                    if (imgUri != null) {
                        if (!imgUri.contains(ClientDataCache.getInstance().getCompanyData().getImagePath()) && !imgUri.startsWith("http")) {
                            imgUri = ClientDataCache.getInstance().getCompanyData().getImagePath() + "\\" + imgUri;
                        }
                        ImageIcon icon = new ImageIcon(imgUri);
                        imageLabel.setIcon(IconFactory.scaleIcon(icon, 150, 150));
                    } else {
                        imageLabel.setIcon(null);
                        imageLabel.setText("No Image Available.");
                    }
                } else {
                    // Reached when none of the three image boxes is checked; the error is anchored
                    // on the quantity field.
                    MessageDialogs.showError(qtyField, "Image Display not defined");
                }
            }
        }

        // Runs on every call, whether or not the message held a usable line, and leaves the field
        // empty for the next scan.
        barcodeField.setText("");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    com.as.client.asui.common.LookupField actionCombo;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel barcodeLabel;
    javax.swing.JTextField barcodeField;
    private com.as.client.asui.common.DateField barcodeWidget;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel daysLabel;
    javax.swing.JTextField daysField;
    com.as.client.asui.common.LookupField groupCombo;
    private javax.swing.JLabel imageLabel;
    javax.swing.JCheckBox itemCheckBox;
    javax.swing.JTextField itemField;
    private javax.swing.JLabel priceLabel;
    com.as.client.asui.common.LookupField priceCombo;
    javax.swing.JButton proceedButton;
    private javax.swing.JLabel qtyLabel;
    javax.swing.JTextField qtyField;
    javax.swing.JCheckBox skipCheckBox;
    private javax.swing.JLabel stockLabel;
    javax.swing.JCheckBox styleCheckBox;
    private javax.swing.JLabel styleLabel;
    javax.swing.JCheckBox typeCheckBox;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JCheckBox verifyCheckBox;
    // End of variables declaration//GEN-END:variables
}
