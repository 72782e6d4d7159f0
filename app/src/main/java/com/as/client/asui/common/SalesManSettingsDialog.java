/*
 * Edits a user's sales-man settings through check boxes, a rep days field and ';'-separated
 * auto-complete fields for tour charts and cash accounts. After setMode("COMP_PRINT") the same
 * dialog instead becomes a small set of options for printing company details. The usual order is
 * construct, then loadSettings, then submit. loadSettings keeps the record and user id and turns
 * the stored id lists into names. saveSettings turns the names back into ids and sends a new
 * PendingRequest through the data cache. Submit and cancel work both on click and through Ctrl+S
 * and Ctrl+W. In print mode two boxes keep their state in SettingsStore, and submit prints instead
 * of sending.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.common.AccountRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.TourChart;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.AutoCompleteField;

public class SalesManSettingsDialog extends JDialog implements SpecialUserDialog {

    /**
     * Supplies the parent frame, the current user, the record and ledger lookups, number parsing
     * and request submission.
     */
    private final ClientDataCache app;
    /**
     * Copied from the loaded record. It stays 0 until loadSettings gets a non-null record, and
     * saveSettings sends only when it is above zero.
     */
    private long userId;
    /**
     * Holds the record passed to loadSettings. It is null until then, and saveSettings will not
     * build a request without it.
     */
    private PendingRequest settings;
    /**
     * Null unless setMode is called; the value COMP_PRINT turns the dialog into company print
     * options.
     */
    String mode;
    private JButton cancelButton;
    private JButton submitButton;
    private JCheckBox fixedRateCheckBox;
    private JCheckBox orderRateCheckBox;
    private JCheckBox receiptCheckBox;
    private JCheckBox saleRateCheckBox;
    JCheckBox showAccountBalanceCheckBox;
    private JCheckBox showBalanceCheckBox;
    JCheckBox restrictMaxVoucherCheckBox;
    private JLabel cashAccountLabel;
    private JLabel repDayLabel;
    private JPanel contentPanel;
    private JTextField cashAccountField;
    private JTextField tourChartField;
    private JTextField repDayField;

    public SalesManSettingsDialog(ClientDataCache app) {
        super(app.getFrame());
        this.app = app;
        this.contentPanel = new JPanel();
        this.submitButton = new JButton();
        this.cancelButton = new JButton();
        this.saleRateCheckBox = new JCheckBox();
        this.showAccountBalanceCheckBox = new JCheckBox();
        this.restrictMaxVoucherCheckBox = new JCheckBox();
        this.fixedRateCheckBox = new JCheckBox();
        this.orderRateCheckBox = new JCheckBox();
        // Suggests the tour chart names known to the cache when the dialog is built. The names are
        // copied into a new Vector, so later additions to the returned collection are not offered.
        this.tourChartField = new AutoCompleteField(new Vector(AppCache.getInstance().getTourChartStore().getNames()));
        this.repDayLabel = new JLabel();
        this.repDayField = new JTextField();
        this.showBalanceCheckBox = new JCheckBox();

        Vector vector;
        Vector accounts;
        // Users who are neither admin nor manager get the cash and bank accounts. Admins and
        // managers get the cash ledgers instead.
        if (!app.getCurrentUser().isAdmin() && !app.getCurrentUser().isManager()) {
            accounts = AppCache2.getInstance().getCashBankAccounts();
        } else {
            accounts = AppCache2.getInstance().getCashLedgers();
        }

        vector = accounts;
        // Only account names become suggestions; saveSettings maps the chosen names back to ids
        // through getLedgerAccountsByName.
        this.cashAccountField = new AutoCompleteField(new Vector((Collection)
                vector.stream().map(account -> ((LedgerAccount)account).getName()).collect(Collectors.toList())));
        this.cashAccountLabel = new JLabel();
        this.receiptCheckBox = new JCheckBox();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        contentPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 51, 204)));

        org.openide.awt.Mnemonics.setLocalizedText(submitButton, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.btnSubmit.text")); // NOI18N
        this.submitButton.addActionListener(new SalesManSubmitListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(cancelButton, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.btnCancel.text")); // NOI18N
        this.cancelButton.addActionListener(new SalesManCancelListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(saleRateCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkSaleRate.text")); // NOI18N
        saleRateCheckBox.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        saleRateCheckBox.setMargin(new Insets(0, 0, 0, 0));
        saleRateCheckBox.setPreferredSize(new Dimension(100, 15));

        org.openide.awt.Mnemonics.setLocalizedText(showAccountBalanceCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkShowAcBal.text")); // NOI18N
        showAccountBalanceCheckBox.setMargin(new Insets(0, 0, 0, 0));
        showAccountBalanceCheckBox.setPreferredSize(new Dimension(100, 15));
        this.showAccountBalanceCheckBox.addActionListener(new SalesManShowAccountBalanceListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(restrictMaxVoucherCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkrestrictMaxVou.text"));
        restrictMaxVoucherCheckBox.addActionListener(new SalesManRestrictMaxVoucherListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(fixedRateCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkFixedRate.text")); // NOI18N
        fixedRateCheckBox.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        fixedRateCheckBox.setOpaque(false);
        fixedRateCheckBox.setPreferredSize(new Dimension(100, 15));
        this.fixedRateCheckBox.addActionListener(new SalesManFixedRateListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(orderRateCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkOrderRate.text")); // NOI18N
        this.orderRateCheckBox.addActionListener(new SalesManOrderRateListener(this));

        // This bundle text is replaced by chart names once loadSettings runs with a record whose
        // tour charts are not null.
        this.tourChartField.setText(NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.txtTourChart.text")); // NOI18N
        tourChartField.addActionListener(new SalesManTourChartListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(repDayLabel, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.jLrepday.text")); // NOI18N

        this.repDayField.setText(NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.txtrepday.text")); // NOI18N
        this.repDayField.addActionListener(new SalesManRepDayListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(showBalanceCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkShowBal.text")); // NOI18N
        showBalanceCheckBox.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        showBalanceCheckBox.setMargin(new Insets(0, 0, 0, 0));
        showBalanceCheckBox.setPreferredSize(new Dimension(100, 15));
        this.showBalanceCheckBox.addActionListener(new SalesManShowBalanceListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(cashAccountLabel, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.jLabel10.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(receiptCheckBox, NbBundle.getMessage(SalesManSettingsDialog.class, "UserSettingSalesManDialog.chkReceipt.text")); // NOI18N

        receiptCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.receiptCheckBox.addActionListener(new SalesManReceiptListener(this));
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        this.contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                        .addGap(81, 81, 81)
                                        .addComponent(submitButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton))
                                .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(saleRateCheckBox, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                                .addGap(1, 1, 1)
                                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                        .addComponent(receiptCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(showBalanceCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                                                .addComponent(showAccountBalanceCheckBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)

                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(restrictMaxVoucherCheckBox, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(fixedRateCheckBox, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(orderRateCheckBox)



                                        )

                                        .addContainerGap(59, Short.MAX_VALUE))

                                .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()

                                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addGroup(contentPanelLayout.createSequentialGroup()
                                                        .addComponent(repDayLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(repDayField))
                                                .addComponent(tourChartField))

                                        .addGap(2, 2, 2))

                                .addGroup(contentPanelLayout.createSequentialGroup()
                                        .addComponent(cashAccountLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cashAccountField))





                        ))
        );

        // These six check boxes share one width, so the two columns of boxes line up.
        contentPanelLayout.linkSize(SwingConstants.HORIZONTAL,
                new Component[]{this.fixedRateCheckBox, this.orderRateCheckBox, this.saleRateCheckBox, showAccountBalanceCheckBox, this.showBalanceCheckBox, restrictMaxVoucherCheckBox});

        contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                        .addContainerGap()


                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(restrictMaxVoucherCheckBox, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                                .addComponent(showAccountBalanceCheckBox, GroupLayout.DEFAULT_SIZE, 21, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(saleRateCheckBox, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addComponent(fixedRateCheckBox, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(orderRateCheckBox, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                .addComponent(showBalanceCheckBox, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                        .addComponent(receiptCheckBox, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(repDayLabel)
                                .addComponent(repDayField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))

                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tourChartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(cashAccountLabel)
                                .addComponent(cashAccountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))

                        .addGap(18, 18, 18)
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(cancelButton)
                                .addComponent(submitButton))
                        .addGap(5, 5, 5))

        );


        GroupLayout windowLayout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(windowLayout);
        windowLayout.setHorizontalGroup(windowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        windowLayout.setVerticalGroup(windowLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Packing first gives the dialog its real size, which centerInScreen then uses for the
        // location below.
        this.pack();

        // Ctrl+S works anywhere in the window. It moves focus to the submit button and then saves,
        // as a click would.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitListner = e -> {
            this.submitButton.requestFocus();
            this.saveSettings();
        };
        this.submitButton.registerKeyboardAction(submitListner, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through the same confirmation as the cancel button before closing.
        KeyStroke cancelKeystroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelListner = e -> this.confirmClose();
        this.cancelButton.registerKeyboardAction(cancelListner, cancelKeystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        this.setLocation(ClientUtils.centerInScreen(this.getSize()));
        this.setTitle("Sales Man Dialog");

        AutoCompleteField auto = (AutoCompleteField)this.tourChartField;
        // The ';' separator matches the split in saveSettings and the joins in loadSettings, so a
        // list typed or loaded here passes through both.
        auto.setSeparator(";");
        auto.setListTitle("Tour Charts");

        AutoCompleteField dialogAutoox_cash = (AutoCompleteField)this.cashAccountField;
        dialogAutoox_cash.setSeparator(";");
        dialogAutoox_cash.setListTitle("Cash Account");
    }

    final void confirmClose() {
        int isConfirm;
        // Only a YES answer disposes the dialog; any other choice leaves it open with its edits
        // intact.
        if ((isConfirm = MessageDialogs.confirmWithStyle(this.app.getFrame(), "Do you want to close this Dialog ", "Cancel")) == JOptionPane.YES_OPTION) {
            this.dispose();
        }

    }

    final void saveSettings() {
        // Print mode skips the request entirely. It prints using the Print Logo box's state and
        // closes, whether or not settings were ever loaded.
        if (this.mode!=null && this.mode.equals("COMP_PRINT")) {
            CompanyDetailPrinter addDialog = new CompanyDetailPrinter();
            boolean printLogo = showAccountBalanceCheckBox.isSelected();
            boolean printDetail = restrictMaxVoucherCheckBox.isSelected();
            addDialog.print(printLogo);
            dispose();
            return;
        }

        // Without a record from loadSettings there is no account record id to build on, so the
        // user is told and nothing is sent.
        if(settings==null){
            MessageDialogs.showInfo(this,"Error in send Request to Server");
            return;
        }

        AccountRecord accountRecord = this.app.getProductById(settings.getAccountRecordId());
        PendingRequest req = new PendingRequest();
        req.setAccountKey(accountRecord.getKey());
        req.setUserId(this.userId);
        req.setSaleRate(this.saleRateCheckBox.isSelected());
        req.setOrderRate(this.orderRateCheckBox.isSelected());
        req.setShowBalance(this.showAccountBalanceCheckBox.isSelected());
        req.setRestrictMaxVoucher(this.restrictMaxVoucherCheckBox.isSelected());
        req.setFixedRate(this.fixedRateCheckBox.isSelected());
        // The amount limit, request type, modify flag and lower and upper limits are fixed values,
        // not read from any control.
        req.setAmountLimit(this.app.getMenuState().parseDecimal("100"));
        req.setRepDays(this.app.getMenuState().parseDecimal(this.repDayField.getText()));
        req.setRequestType(10);
        req.setModifyRequest(true);
        req.setLowerLimit(5L);
        req.setUpperLimit(15L);
        // This second call replaces the value set from showAccountBalanceCheckBox above, so the
        // request carries this box's state.
        req.setShowBalance(this.showBalanceCheckBox.isSelected());
        req.setReceipt(this.receiptCheckBox.isSelected());
        Vector<String> ids = new Vector<>();
        String tourCharts = "";
        String insertString;
        String splitNames;
        String splits;
        String newString1;
        int name;
        // An empty field adds a single empty entry, which the bracket stripping below turns into
        // an empty tour chart string ("[]" becomes "").
        if (!this.tourChartField.getText().isEmpty()) {
            String[] parts;
            int count = (parts = this.tourChartField.getText().split(";")).length;

            // Each name is trimmed and looked up in the tour chart store. A name that is not found
            // or fails the lookup is skipped without notice, and a repeated id is added only once.
            for(name = 0; name < count; ++name) {
                String splitString = parts[name];

                try {
                    long id = ((TourChart)AppCache.getInstance().getTourChartStore().find(splitString.trim())).getId();
                    if (!ids.contains(id + ";")) {
                        ids.add("" + id + ";");
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            ids.add("");
        }

        // Vector.toString, then removing brackets and commas, gives the stored form. For example,
        // entries "12;" and "15;" print as "[12;, 15;]" and become "12; 15;".
        insertString = (tourCharts = ids.toString()).replace("[", "");
        splits = insertString.replace("]", "");
        newString1 = splits.replace(",", "");

        // With an empty cash account field, setCashAccounts is never called on the new request.
        if (!this.cashAccountField.getText().isEmpty()) {
            ArrayList<String> list = new ArrayList<>();

            String[] accountNames;
            name = (accountNames = this.cashAccountField.getText().split(";")).length;

            for (int index = 0; index < name; ++index) {
                String username = accountNames[index];
                try {
                    // Names are trimmed and matched against getLedgerAccountsByName. An unknown
                    // name throws inside the try and is dropped, and a duplicate id is kept once.
                    long tester = this.app.getLedgerAccountsByName().get(username.trim()).getId();
                    if (!list.contains(tester + ";")) {
                        list.add("" + tester + ";");
                    }
                } catch (Exception ignored) {
                }
            }

            splitNames = list.toString();
            insertString = splitNames.replace("[", "");
            splits = insertString.replace("]", "");
            // This uses the same stripping as for tour charts, so ids 4 and 9 become "4; 9;".
            req.setCashAccounts(splits.replace(",", ""));
        }

        req.setTourCharts(newString1);

        // With no positive user id, nothing is sent and no message is shown. After a send, the
        // submit button is disabled so clicking it cannot resend.
        if (this.userId > 0L) {
            req.setOldName("Sales_Man");
            this.app.submitRequest(req);
            int bal = 0;
            this.submitButton.setEnabled(false);
        }

    }

    public final void loadSettings(PendingRequest set) {
        // A null record leaves every control and the stored settings as they were, so saveSettings
        // will still refuse.
        if (set != null) {
            this.userId = set.getUserId();
            this.settings = set;
            this.saleRateCheckBox.setSelected(set.isSaleRate());
            this.fixedRateCheckBox.setSelected(set.isFixedRate());
            // Both balance boxes are filled from the same isShowBalance value.
            this.showAccountBalanceCheckBox.setSelected(set.isShowBalance());
            this.restrictMaxVoucherCheckBox.setSelected(set.isRestrictMaxVoucher());
            this.orderRateCheckBox.setSelected(set.isOrderRate());
            // Rep days are shown as the plain string form of the stored value.
            this.repDayField.setText("" + set.getRepDays());
            this.showBalanceCheckBox.setSelected(set.isShowBalance());
            this.receiptCheckBox.setSelected(set.isReceipt());
            long id;
            String[] parts;
            int i;
            String id1;
            if (set.getTourCharts() != null) {
                StringBuilder sb = new StringBuilder();


                // Parts look like "1", " 2" after splitting "1; 2;". Commas are stripped and the
                // part is trimmed before Long.valueOf, which throws on a non-numeric part; empty
                // parts are skipped.
                i = (parts = set.getTourCharts().split(";")).length;

                for (int index = 0; index < i; ++index) {
                    id1 = parts[index];
                    if (id1 != null && id1.contains(",")) {
                        id1 = id1.replace(",", "");
                    }

                    if (id1.trim().isEmpty()) {
                        continue;
                    }

                    id = Long.valueOf(id1.trim());
                    String vtname = "";
                    // An id of zero or below gets no lookup, and its empty name adds nothing to
                    // the text.
                    if (id > 0L) {
                        vtname = ((TourChart)AppCache.getInstance().getTourChartStore().find(id)).getName();
                    }

                    if (vtname != null && !vtname.trim().isEmpty()) {
                        sb.append(vtname);
                        sb.append(";");
                    }
                }

                // The text ends in ';'. For example, stored ids "3; 7;" become the two chart
                // names, each followed by ';', which is the form saveSettings splits again.
                this.tourChartField.setText(sb.toString());
            }

            if (set.getCashAccounts() != null) {
                StringBuilder sb = new StringBuilder();


                // These are parsed like the tour chart ids above. An id missing from
                // getLedgerAccountsById, or one whose name is blank, adds nothing.
                i = (parts = set.getCashAccounts().split(";")).length;
                for (int index = 0; index < i; ++index) {
                    id1 = parts[index];
                    if (id1 != null && id1.contains(",")) {
                        id1 = id1.replace(",", "");
                    }

                    if (id1.trim().isEmpty()) {
                        continue;
                    }

                    id = Long.valueOf(id1.trim());
                    LedgerAccount ls = this.app.getLedgerAccountsById().get(id);
                    if (ls != null && !ls.getName().trim().isEmpty()) {
                        sb.append(ls.getName());
                        sb.append(";");
                    }
                }

                this.cashAccountField.setText(sb.toString());
            }

        }
    }


    public final void setMode(String Mode) {
        this.mode = Mode;
        // Mode must not be null here. Any value other than COMP_PRINT only records the mode and
        // changes nothing on screen.
        if (this.mode.equals("COMP_PRINT")) {
            // These two boxes become Print Detail and Print Logo. Their last saved states come
            // from SettingsStore, or false when nothing was stored.
            this.restrictMaxVoucherCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkrestrictMaxVou", false));
            this.showAccountBalanceCheckBox.setSelected(SettingsStore.getInstance().isEnabledOrDefault("chkShowAcBal", false));
            this.setTitle("Print Company Detail");
            this.contentPanel.setBorder(ClientDataCache.createTitledBorder("Print Company Detail"));
            this.showAccountBalanceCheckBox.setText("Print Logo");
            this.restrictMaxVoucherCheckBox.setText("Print Detail");
            this.submitButton.setText("Print");
            // The rate boxes and the tour chart field are hidden, and the dialog is repacked to
            // fit. The remaining controls stay visible.
            this.saleRateCheckBox.setVisible(false);
            this.fixedRateCheckBox.setVisible(false);
            this.orderRateCheckBox.setVisible(false);
            this.tourChartField.setVisible(false);
            this.pack();
        }
    }

    /** Same as setMode (CompanyDetailsDialog's print button passes "COMP_PRINT"). */
    public final void setReportCode(String reportCode) {
        setMode(reportCode);
    }

    /**
     * This is the same save that Ctrl+S triggers, but without moving focus to the submit button
     * first.
     */
    void submitButtonActionPerformed(ActionEvent event) {
        saveSettings();
    }

    void cancelButtonActionPerformed(ActionEvent event) {
        confirmClose();
    }

    // In company print mode the check box state is remembered in the settings store.
    void showAccountBalanceCheckBoxActionPerformed(ActionEvent event) {
        // The state is saved under the key chkShowAcBal, which setMode reads when print mode is
        // next set. Outside print mode a click only changes the box.
        if (this.mode != null && this.mode.equals("COMP_PRINT")) {
            SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), this.showAccountBalanceCheckBox.isSelected(), "chkShowAcBal");
        }
    }

    // In company print mode the check box state is remembered in the settings store.
    void restrictMaxVoucherCheckBoxActionPerformed(ActionEvent event) {
        // The state is saved under chkrestrictMaxVou, the key setMode reads back for the Print
        // Detail box. Outside print mode nothing is stored.
        if (this.mode != null && this.mode.equals("COMP_PRINT")) {
            SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), this.restrictMaxVoucherCheckBox.isSelected(), "chkrestrictMaxVou");
        }
    }

    /** The special user chosen in 004 ActionDialog (USER_SETTINGS): its settings record (= loadSettings). */
    @Override
    public void loadUser(com.as.common.messages.UserRecord user) {
        loadSettings(user);
    }
}
