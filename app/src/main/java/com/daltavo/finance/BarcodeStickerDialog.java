/*
 * Shows a singleton Swing dialog for printing barcode stickers from a vector of rows and sends the
 * print job down one of several paths. Callers pass rows through setItems or its aliases, then
 * optionally setStickerType, which may rewrite the rows in place. The user then picks a print
 * type, a sheet type and a copy count, and presses Print or Ctrl+S. printStickers either hands the
 * rows to an A4 printer or dialog, or builds an AttribRelRequest that goes to
 * StickerPrintController or to owner.submitAttribRequest. Checkbox choices are saved on every
 * click, while print type, sheet and copies are saved only after a print, which also disposes the
 * dialog and clears the static instance.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.A4StickerDialog;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.SheetTypeProvider;
import com.as.client.asui.common.StickerPrintController;
import com.as.common.IndicatorItem;
import com.as.common.PrintItem;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.TransportGrRequest;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.StringUtils;
import com.lanriza.InvoiceIndicatorPrinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

public class BarcodeStickerDialog extends JDialog implements StickerPrintDialog {

    /**
     * Context that receives MRP sticker requests and resolves GR message ids. It is fixed by
     * whichever caller first creates the singleton.
     */
    private AppContext owner = null;

    /**
     * The single live dialog. It is cleared by confirmClose, by saveSettings and by the
     * windowClosed listener, so the next getInstance builds a fresh dialog.
     */
    public static BarcodeStickerDialog instance;
    /**
     * Parses the copy count and serial numbers as integers. It is taken from the client cache's
     * menu state.
     */
    private final ValueFormatter numberParser;
    /**
     * Selects the printing branch. "INDICATOR" and "GR_STICKER" have special handling, and any
     * other value, including null, takes the generic PrintItem path.
     */
    private String stickerType;
    /**
     * Rows to print. They are IndicatorItem for INDICATOR, TransportGrRequest before
     * setStickerType("GR_STICKER") converts them, and PrintItem otherwise.
     */
    private Vector items;
    /**
     * Sheet choice, used only for non-A4 print types. Its text is mapped to a sheet id by
     * BarcodeGenerator.
     */
    LookupField sheetCombo;
    /**
     * Print type, limited to the four sticker names listed in the constructor. The A4 entry locks
     * the sheet and copies fields.
     */
    LookupField printTypeCombo;
    private JButton btnCancel;
    private JButton btnPrint;
    JCheckBox chkAccount;
    JCheckBox chkAmount;
    JCheckBox chkBarcode;
    JCheckBox chkBarcodeValue;
    JCheckBox chkDate;
    JCheckBox chkInvoice;
    JCheckBox chkMrpAmount;
    JCheckBox chkQuantity;
    private JLabel lblPrintType;
    private JLabel lblSheetType;
    private JLabel lblNoOfCopies;
    private JPanel pnlOptions;
    /**
     * Copy count as free text. It is parsed only when printing, so non-numeric input fails inside
     * the parser rather than here.
     */
    JTextField txtCopies;

    /**
     * Creates new form BarcodeStickerDialog
     */
    private BarcodeStickerDialog(AppContext owner) {
        // The dialog is parented to the application's main frame from the client cache, not to
        // owner.
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
        numberParser = ClientDataCache.getInstance().getMenuState();
        // Builds the widgets first, because every later statement reads or writes these fields.
        initComponents();
        // Ctrl+W asks to close the dialog
        KeyStroke stroke =  KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK );
        AbstractAction escapeAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                confirmClose();
            }
        };

        // Bound with WHEN_IN_FOCUSED_WINDOW, so the shortcut works wherever focus sits in the
        // dialog.
        btnCancel.registerKeyboardAction(escapeAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        KeyStroke stroke2 =  KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK );
        AbstractAction saveAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printStickers();
            }
        };
        // Ctrl+S prints with the same validation as the Print button.
        btnPrint.registerKeyboardAction(saveAction, stroke2, JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // These exact strings are compared in printStickers and printTypeComboItemStateChanged.
        // Renaming one here breaks the A4 check or the printer type mapping.
        ArrayList<String> stickerTypes = new ArrayList<>();
        stickerTypes.add("A4 Sticker");
        stickerTypes.add("25*50*2 Sticker");
        stickerTypes.add("100*50 Sticker");
        stickerTypes.add("38*38 Sticker");
        printTypeCombo.setItems(stickerTypes);
        sheetCombo.setItems(SheetTypeProvider.getInstance().getSheetTypes());
        setTitle("Barcode Sticker");
        // Default copy count. It is set after initComponents so it replaces the bundle text, and
        // before loading settings so a saved value wins.
        txtCopies.setText("1");

        // Each checkbox is restored from its own stored key, with false when the key is absent.
        // The same keys are written by the matching click handlers.
        chkMrpAmount.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkMrpAmt", false));
        chkInvoice.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkInv", false));
        chkAccount.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkAccnt", false));
        chkDate.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkDate", false));
        chkQuantity.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkQty", false));
        chkAmount.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkAmt", false));
        chkBarcode.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkBarcode", false));
        chkBarcodeValue.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkBarcodeValue", false));
        // Saved print type is a one-element vector written by saveSettings. Only element 0 is
        // read.
        Vector vecSettings = SettingsStore.getInstance().loadVectorFrom("Print_type");
        if (vecSettings != null) {
            // setSelectedText on the combo runs before the A4 check below, because the lock is
            // applied here as well as in printTypeComboItemStateChanged.
            printTypeCombo.setSelectedText(vecSettings.elementAt(0).toString());
            if (vecSettings.elementAt(0).toString() != null
                    && vecSettings.elementAt(0).toString().equals("A4 Sticker")) {
                // A restored A4 choice disables sheet selection and copy editing, as a live A4
                // selection would.
                sheetCombo.setSelectable(false);
                txtCopies.setEditable(false);
            }
        }
        // Sheet type and copy count are restored the same way, each from element 0 of its own
        // saved vector.
        vecSettings = SettingsStore.getInstance().loadVectorFrom("sheetType");
        if (vecSettings != null) {
            sheetCombo.setSelectedText(vecSettings.elementAt(0).toString());
        }

        // A saved copy count overrides the default "1" set above.
        vecSettings = SettingsStore.getInstance().loadVectorFrom("noofcopies");
        if (vecSettings != null) {
            txtCopies.setText(vecSettings.elementAt(0).toString());
        }
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                // Covers closing from the title bar, which with DISPOSE_ON_CLOSE skips
                // confirmClose.
                instance = null;
            }

        });
    }

    /**
     * Returns the existing dialog if there is one. In that case owner is ignored, and the items
     * and sticker type from the previous caller stay until replaced.
     */
    public static BarcodeStickerDialog getInstance(AppContext owner) {
        if (instance == null) {
            instance = new BarcodeStickerDialog(owner);
        }
        return instance;
    }

    /**
     * Asks the user to confirm before closing the form.
     */
    final void confirmClose() {
        // The dialog closes only when the first option, index 0, is chosen. Any other answer,
        // including dismissing the prompt, keeps it open.
        int choice = MessageDialogs.confirm(this, "Do you want to close this form", "Cancel");

        if (choice == 0) {
            instance = null;
            dispose();
        }
    }

    /**
     * Validates the form, then prints by print type. A4 with INDICATOR goes to
     * InvoiceIndicatorPrinter. A4 with any other type goes to A4StickerDialog. Non-A4 types build
     * one AttribRelRequest from the rows and the checkboxes. Each path that does not return early
     * ends in saveSettings, which disposes the dialog. A failed check shows a message, focuses the
     * bad field and returns, leaving the dialog open and settings unsaved.
     */
    @SuppressWarnings("unchecked")
    final void printStickers() {
        PrintItem printItem;
        InvoiceIndicatorPrinter printer;
        // A null or empty print type skips all printing and goes to the warning in the else
        // branch.
        if (printTypeCombo.getSelectedText() != null && !printTypeCombo.getSelectedText().isEmpty()) {
            if (printTypeCombo.getSelectedText().equals("A4 Sticker")) {
                // equalsAny tolerates a null stickerType here, and null simply takes the
                // A4StickerDialog branch.
                if (StringUtils.equalsAny(stickerType, (new String[]{"INDICATOR"}))) {
                    printer = new InvoiceIndicatorPrinter();
                    // The copies text is passed unparsed, and chkBarcodeValue carries the "Print
                    // Bundle" option that setStickerType labels for INDICATOR.
                    printer.printInvoiceIndicator(items, chkAccount.isSelected(), chkBarcodeValue.isSelected(), null, txtCopies.getText());
                    dispose();
                } else {
                    // The raw rows go to the A4 dialog with no sheet or copies check, since both
                    // fields are locked for A4.
                    A4StickerDialog StickersDialog = new A4StickerDialog();
                    StickersDialog.setItems(items);
                    StickersDialog.showDialog();
                }
            } else {
                // if sheet type is not avliable that time show warning message
                if (sheetCombo.getSelectedText() == null || sheetCombo.getSelectedText().isEmpty()) {
                    // Checks run in this order: sheet present, copies present, sheet supported.
                    // The first failure returns before any row is read.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select valid sheet type");
                    sheetCombo.editor.requestFocus();
                    sheetCombo.editor.selectAll();
                    return;
                }
                // if no of copies is empty that time show warning message
                if (txtCopies.getText() == null || txtCopies.getText().isEmpty()) {
                    // Only emptiness is checked here. The text is parsed further down.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please enter Valid No of Copies");
                    txtCopies.requestFocus();
                    txtCopies.selectAll();
                    return;
                }
                //if  Barcode Sheet type not support that time show warning message
                if (sheetCombo.getSelectedText().equals("25 X 33 3Pcs")) {
                    // The three-piece 25 X 33 sheet is refused for every non-A4 print type, even
                    // though selecting it presets copies to 3.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Barcode Sheet type not support \n Please change Sheet type");
                    sheetCombo.editor.requestFocus();
                    sheetCombo.editor.selectAll();
                    return;
                }
                // Gathers the rows that go into the request. Each indicator row is expanded to one
                // entry per copy, and each other row is passed through once.
                Vector printItemVect = new Vector();
                // Indicator rows are turned into new PrintItems. The rows in items are left
                // unchanged.
                if (StringUtils.equalsAny(stickerType, (new String[]{"INDICATOR"}))) {
                    IndicatorItem item;
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        item = (IndicatorItem) it.next();
                        printItem = new PrintItem();
                        printItem.setItemCode(item.getItemCode());
                        printItem.setItemName(item.getItemName());
                        printItem.setSerialNumber(item.getSerialNumber());
                        printItem.setLabel(item.getLabel());
                        printItem.setDescription(item.getDescription());
                        printItem.setOldName(item.getOldName());
                        printItem.setCategory(item.getCategory());
                        printItem.setQuantity(item.getQuantity());
                        // Overwrites the serial number set a few lines up with
                        // ValueFormatter.formatNumber of the start number and the integer-parsed
                        // serial. A serial that cannot be parsed fails here.
                        printItem.setSerialNumber(ValueFormatter.formatNumber(item.getStartNumber(), numberParser.parseInt(item.getSerialNumber())));

                        // one sticker per copy, each labelled "n / total"
                        int cp = numberParser.parseInt(txtCopies.getText());
                        // Worked example: with copies "3" and two indicator rows, this adds six
                        // entries labelled "1 / 3", "2 / 3", "3 / 3" for each row, each with
                        // quantity 1. Copies of 0 or less add nothing for that row.
                        for (int i = 0; i < cp; i++) {
                            printItem.setLabel((i + 1) + " / " + cp);
                            printItem.setQuantity(BigDecimal.ONE);
                            // printItem is reused across iterations, so adding it directly would
                            // make every entry the same object carrying the last label.
                            printItemVect.add(printItem.clone());
                        }

                    }
                } else {
                    // For other sticker types each row must already be a PrintItem. After
                    // setStickerType("GR_STICKER") that holds for GR rows too.
                    PrintItem printItemRef;
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        printItemRef = (PrintItem) it.next();
                        // Mutates the caller's row objects in place, setting each quantity to the
                        // copy count as a decimal. For example, copies "2" gives quantity 2 on
                        // every row.
                        printItemRef.setQuantity(ClientDataCache.getInstance().getMenuState().toDecimal(txtCopies.getText()));
                        printItemVect.add(printItemRef);
                    }
                }
                AttribRelRequest aRelReq = new AttribRelRequest();
                // The sheet text is resolved to an id by BarcodeGenerator. Only the A4 type skips
                // this lookup.
                aRelReq.setSheetType(BarcodeGenerator.getInstance().getSheetId(sheetCombo.getSelectedText()));
                aRelReq.setItems(printItemVect);
                // Maps the print type to a printer type code: 25*50*2 gives 1, 100*50 gives 2,
                // 38*38 gives 3. Any other text leaves the request's default.
                if (printTypeCombo.getSelectedText().equals("25*50*2 Sticker")) {
                    aRelReq.setPrinterType(1L);
                } else if (printTypeCombo.getSelectedText().equals("100*50 Sticker")) {
                    aRelReq.setPrinterType(2L);
                } else if (printTypeCombo.getSelectedText().equals("38*38 Sticker")) {
                    aRelReq.setPrinterType(3L);
                }
                // Each checkbox state is copied onto a request flag one to one. The pairing is
                // chkQuantity to print request, chkAmount to deletion request, chkBarcode to
                // modify request and chkMrpAmount to duplicate request.
                aRelReq.setPrintAccount(chkAccount.isSelected());
                aRelReq.setPrintDate(chkDate.isSelected());
                aRelReq.setPrintInvoice(chkInvoice.isSelected());
                aRelReq.setPrintRequest(chkQuantity.isSelected());
                aRelReq.setDeletionRequest(chkAmount.isSelected());

                aRelReq.setPrintBarcodeValue(chkBarcodeValue.isSelected());
                aRelReq.setModifyRequest(chkBarcode.isSelected());

                aRelReq.setDuplicateRequest(chkMrpAmount.isSelected());
                // Without the MRP box, the request is printed locally by StickerPrintController.
                if (!chkMrpAmount.isSelected()) {
                    StickerPrintController aCtrl = new StickerPrintController();
                    aCtrl.print(aRelReq);
                } else {
                    // Reached only with the MRP box ticked. stickerType must be non-null here,
                    // since equals is called on it directly.
                    if (!stickerType.equals("GR_STICKER")) {
                        aRelReq.setStickerType("MRP_PRINTSTICKER");
                        // Non-GR MRP requests are tagged "MRP_PRINTSTICKER" and handed to the
                        // owner instead of the local controller.
                        owner.submitAttribRequest(aRelReq);
                    } else {
                        // GR stickers with MRP ticked stay on the local controller. The duplicate
                        // flag is already true from the line above, because chkMrpAmount is
                        // selected on this path.
                        aRelReq.setDuplicateRequest(true);
                        StickerPrintController aCtrl = new StickerPrintController();
                        aCtrl.print(aRelReq);
                    }
                }
            }
            // Runs for every print that passed validation, including both A4 paths. It persists
            // the combo and copies choices and disposes the dialog.
            saveSettings();
        } else {
            // Missing print type: nothing is printed or saved, and focus returns to the print type
            // editor.
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select valid sticker");
            printTypeCombo.editor.requestFocus();
            printTypeCombo.editor.selectAll();
        }
    }

    /**
     * Applies type-specific setup, so it must run after the rows are set. For INDICATOR it reads
     * the first row, and for GR_STICKER it rewrites the rows. Other values only store the type.
     */
    public final void setStickerType(String stickerType) {
        this.stickerType = stickerType;
        // INDICATOR reuses chkBarcodeValue as the bundle option that is passed to
        // InvoiceIndicatorPrinter.
        if (StringUtils.equalsAny(stickerType, (new String[]{"INDICATOR"}))) {
            chkBarcodeValue.setText("Print Bundle");
            if (items != null) {
                // items must be non-empty here. firstElement on an empty Vector throws
                // NoSuchElementException.
                IndicatorItem item = (IndicatorItem) items.firstElement();
                long copies = item.getCopies();
                // Copies come from the first row only. For example, copies 4 gives "4", while 0 or
                // a negative value falls back to "1".
                txtCopies.setText("" + (copies > 0 ? copies : 1));
            }
        } else if (StringUtils.equalsAny(stickerType, new String[]{"GR_STICKER"})) {
            // GR records are converted into print items
            Vector grItems = new Vector();
            // Each row must be a TransportGrRequest. Calling this a second time on the same vector
            // would find PrintItems and fail the cast.
            if (items != null) {
                TransportGrRequest gr;
                PrintItem printItem;
                for (int index = 0; index < items.size(); index++) {
                    gr = (TransportGrRequest) items.elementAt(index);
                    printItem = new PrintItem();
                    // The rate is formatted by the default AdcNumberFormatter and stored as text
                    // in the old-name field. The amount below is stored as the formatter result
                    // itself.
                    printItem.setOldName(AdcNumberFormatter.getDefault().setAmount(gr.getRate()).toString());
                    // A message id above zero is resolved through owner to its label. Zero or
                    // negative ids give an empty flag message.
                    printItem.setFlagMessage(gr.getMessageId() > 0 ? owner.getMessageById(gr.getMessageId()).getLabel() : "");
                    printItem.setAmount(AdcNumberFormatter.getDefault().setAmount(gr.getAmount()));
                    printItem.setReference(gr.getReference());
                    printItem.setItemCode(gr.getItemCode());
                    printItem.setItemId(gr.getItemId());
                    printItem.setDescription(gr.getDescription());
                    printItem.setDetail(gr.getDetail());
                    grItems.add(printItem);
                }
                // Replaces the contents of the caller's vector rather than assigning a new one, so
                // the caller sees the converted PrintItems too.
                items.clear();
                items.addAll(grItems);
            }
        }
    }

    /**
     * Stores the caller's vector by reference. setStickerType and printStickers may later change
     * its contents or the objects in it.
     */
    public final void setItems(Vector items) {
        this.items = items;
    }

    /** = setItems (004 purchase register "Print Sticker": the selected purchase rows). */
    public final void setRows(Vector items) {
        setItems(items);
    }

    /** = getInstance (004 sale register "Print Bill Indicator"). */
    public static BarcodeStickerDialog create(AppContext owner) {
        return getInstance(owner);
    }

    /** = setItems (004 sale register: the selected sales). */
    public final void setVouchers(Vector items) {
        setItems(items);
    }

    /** = setItems + setStickerType (StickerPrintDialog: the sale register's "Print Bill Sticker", type "STICKER"). */
    public final void setVouchers(Vector items, String stickerType) {
        setItems(items);
        // Rows are set before the type, as setStickerType requires for INDICATOR and GR_STICKER.
        setStickerType(stickerType);
    }

    /** = setStickerType (004 sale register: "INDICATOR"), after setVouchers. */
    public final void setAction(String stickerType) {
        // Assumes rows were already supplied through setVouchers or setItems.
        setStickerType(stickerType);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings({"unchecked", "Convert2Diamond"})
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every widget before any property or listener is set, because the listeners refer
        // to one another's fields.
        pnlOptions = new JPanel();
        lblPrintType = new JLabel();
        printTypeCombo = new LookupField();
        btnPrint = new JButton();
        btnCancel = new JButton();
        lblSheetType = new JLabel();
        sheetCombo = new LookupField();
        chkAccount = new JCheckBox();
        chkDate = new JCheckBox();
        chkInvoice = new JCheckBox();
        chkQuantity = new JCheckBox();
        chkAmount = new JCheckBox();
        lblNoOfCopies = new JLabel();
        txtCopies = new JTextField();
        chkBarcode = new JCheckBox();
        chkBarcodeValue = new JCheckBox();
        chkMrpAmount = new JCheckBox();

        // Closing from the title bar disposes without confirmation, and the windowClosed listener
        // then clears instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Panel title comes from the resource bundle and is drawn in bold 12 pt Tahoma in blue.
        pnlOptions.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(0, 51, 255))); // NOI18N

        // Label and button texts, with their mnemonics, come from bundle keys whose names do not
        // follow the field names.
        org.openide.awt.Mnemonics.setLocalizedText(lblPrintType, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.jLabel5.text")); // NOI18N

        // Each selection change re-applies the A4 lock on the sheet and copies fields.
        printTypeCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printTypeComboItemStateChanged(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(btnPrint, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.btnPrint.text")); // NOI18N
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(btnCancel, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.btnCancel.text")); // NOI18N
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(lblSheetType, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.jLabel6.text")); // NOI18N

        sheetCombo.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sheetComboItemStateChanged(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkAccount, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkAc.text")); // NOI18N
        // Each checkbox listener saves that box's state at once under the key the constructor
        // reads.
        chkAccount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkAccountActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkDate, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkDate.text")); // NOI18N
        chkDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkDateActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkInvoice, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkInv.text")); // NOI18N
        chkInvoice.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkInvoiceActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkQuantity, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkQty.text")); // NOI18N
        chkQuantity.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkQuantityActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkAmount, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkAmt.text")); // NOI18N
        chkAmount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkAmountActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(lblNoOfCopies, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.jLabel7.text")); // NOI18N

        // This bundle text is replaced by "1" in the constructor, and then by any saved count.
        txtCopies.setText(org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.txtnoofCopies.text")); // NOI18N
        // Only focus gain is handled, and it selects the text so typing replaces the count.
        txtCopies.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent evt) {
                txtCopiesFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkBarcode, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkBarcode.text")); // NOI18N
        chkBarcode.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkBarcodeActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkBarcodeValue, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkBarcodeValue.text")); // NOI18N
        chkBarcodeValue.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkBarcodeValueActionPerformed(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(chkMrpAmount, org.openide.util.NbBundle.getMessage(BarcodeStickerDialog.class, "PrintBarcodeStickerDialog.chkMrpAmt.text")); // NOI18N
        chkMrpAmount.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chkMrpAmountActionPerformed(evt);
            }
        });

        // Options panel layout: print type and sheet rows, then copies with the checkbox grid,
        // then the MRP and barcode-value row, then Print and Cancel on the right.
        GroupLayout pnlOptionsLayout = new GroupLayout(pnlOptions);
        pnlOptions.setLayout(pnlOptionsLayout);
        pnlOptionsLayout.setHorizontalGroup(
            pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlOptionsLayout.createSequentialGroup()
                        .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(pnlOptionsLayout.createSequentialGroup()
                                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lblSheetType)
                                    .addComponent(lblPrintType, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(sheetCombo, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
                                    .addComponent(printTypeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addGroup(pnlOptionsLayout.createSequentialGroup()
                                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lblNoOfCopies)
                                    .addComponent(chkAccount))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(txtCopies, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(pnlOptionsLayout.createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(chkDate)
                                            .addComponent(chkAmount))
                                        .addGap(18, 18, 18)
                                        .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(chkBarcode)
                                            .addComponent(chkInvoice)))))
                            .addComponent(chkQuantity))
                        .addContainerGap(16, Short.MAX_VALUE))
                    .addGroup(pnlOptionsLayout.createSequentialGroup()
                        .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(pnlOptionsLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(btnPrint)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnCancel))
                            .addGroup(GroupLayout.Alignment.TRAILING, pnlOptionsLayout.createSequentialGroup()
                                .addComponent(chkMrpAmount, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(chkBarcodeValue)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(24, 24, 24))))
        );

        // Vertically, the rows stack in the same order, and a stretchable gap keeps the buttons at
        // the bottom.
        pnlOptionsLayout.setVerticalGroup(
            pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnlOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblPrintType)
                    .addComponent(printTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sheetCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblSheetType))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblNoOfCopies)
                    .addComponent(txtCopies, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(chkAccount)
                    .addComponent(chkDate)
                    .addComponent(chkInvoice))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(chkQuantity)
                    .addComponent(chkAmount)
                    .addComponent(chkBarcode))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(chkBarcodeValue)
                    .addComponent(chkMrpAmount))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(pnlOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnPrint)
                    .addComponent(btnCancel))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pnlOptions, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        // The options panel is held at a fixed 238 px height inside the content pane.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(pnlOptions, GroupLayout.PREFERRED_SIZE, 238, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout. The constructor changes contents afterwards
        // without packing again.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnPrintActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnPrintActionPerformed
        // Same path as Ctrl+S.
        printStickers();
    }//GEN-LAST:event_btnPrintActionPerformed

    private void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // Same confirmation as Ctrl+W.
        confirmClose();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void printTypeComboItemStateChanged(ActionEvent evt) {//GEN-FIRST:event_printTypeComboItemStateChanged
        // A4 disables sheet selection and locks copies, and any other type unlocks both. A null
        // selection would fail on equals here.
        if (printTypeCombo.getSelectedText().equals("A4 Sticker")) {
            sheetCombo.setSelectable(false);
            txtCopies.setEditable(false);
        } else {
            sheetCombo.setSelectable(true);
            txtCopies.setEditable(true);
        }
    }//GEN-LAST:event_printTypeComboItemStateChanged

    private void chkQuantityActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkQuantityActionPerformed
        // Persists the box immediately, so the choice survives even if the dialog is cancelled.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkQuantity.isSelected(), "chkQty");
    }//GEN-LAST:event_chkQuantityActionPerformed

    private void chkInvoiceActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkInvoiceActionPerformed
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkInvoice.isSelected(), "chkInv");
    }//GEN-LAST:event_chkInvoiceActionPerformed

    private void chkAccountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkAccountActionPerformed
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkAccount.isSelected(), "chkAccnt");
    }//GEN-LAST:event_chkAccountActionPerformed

    private void chkDateActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkDateActionPerformed
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkDate.isSelected(), "chkDate");
    }//GEN-LAST:event_chkDateActionPerformed

    private void  sheetComboItemStateChanged(ActionEvent evt) {//GEN-FIRST:event_sheetComboItemStateChanged
        // The three-piece sheet forces copies to 3 and locks the field. Any other sheet unlocks it
        // but keeps the current count.
        if (sheetCombo.getSelectedText().equals("25 X 33 3Pcs")) {
            txtCopies.setText("3");
            txtCopies.setEditable(false);
        } else {
            txtCopies.setEditable(true);
        }
    }//GEN-LAST:event_sheetComboItemStateChanged

    private void txtCopiesFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCopiesFocusGained
        // Selecting on focus lets a typed number replace the old count.
        txtCopies.selectAll();
    }//GEN-LAST:event_txtCopiesFocusGained

    private void chkAmountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkAmountActionPerformed
        // Saved under "chkAmt", which the constructor reads back.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkAmount.isSelected(), "chkAmt");
    }//GEN-LAST:event_chkAmountActionPerformed

    private void chkBarcodeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkBarcodeActionPerformed
        // Saved under "chkBarcode", which the constructor reads back.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkBarcode.isSelected(), "chkBarcode");
    }//GEN-LAST:event_chkBarcodeActionPerformed

    private void chkBarcodeValueActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkBarcodeValueActionPerformed
        // Saved under "chkBarcodeValue", the same box that is labelled "Print Bundle" for
        // INDICATOR.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkBarcodeValue.isSelected(), "chkBarcodeValue");
    }//GEN-LAST:event_chkBarcodeValueActionPerformed

    private void chkMrpAmountActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkMrpAmountActionPerformed
        // Saved under "chkMrpAmt". This box also decides between the local and owner print paths.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), chkMrpAmount.isSelected(), "chkMrpAmt");
    }//GEN-LAST:event_chkMrpAmountActionPerformed

    private void saveSettings() {
        // Each choice is saved as its own one-element vector, matching the element-0 reads in the
        // constructor. A null combo text is stored as is.
        Vector vecSettings = new Vector();
        vecSettings.add(printTypeCombo.getSelectedText());
        SettingsStore.getInstance().saveVectorTo(vecSettings, "Print_type");
        vecSettings = new Vector();
        vecSettings.add(sheetCombo.getSelectedText());
        SettingsStore.getInstance().saveVectorTo(vecSettings, "sheetType");
        vecSettings = new Vector();
        vecSettings.add(txtCopies.getText());
        SettingsStore.getInstance().saveVectorTo(vecSettings, "noofcopies");
        // Disposes and clears the singleton after saving, so the next getInstance starts with a
        // new dialog that reloads these values.
        dispose();
        instance = null;
    }

}
