/*
 * Dialog where the user picks grouping columns and value columns for a tree table report built
 * from a table's model. Column names are offered through two AutoCompleteFields: text and date
 * columns for grouping, and integer, long, double and BigDecimal columns for values. A ";"
 * separates several picks in one field. Choices saved under the report's parent name are restored
 * when the dialog is built and saved again on submit. submit hands the dialog itself to a report
 * panel inside an EntriesMessage, sets that message off the event thread, and opens the panel back
 * on the event thread once that succeeds.
 */
package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import com.as.common.messages.EntriesMessage;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * Create instances through create. The constructor is private and builds the whole UI, so the
 * table and model must be ready before the call.
 */
public class TreeTableReportDialog extends JDialog {

    private ClientDataCache dataCache = null;
    private JTable table = null;
    private final Vector rows;
    /**
     * Parent name from the model, appended to "Tree Table Report" to key the saved settings so
     * each parent report keeps its own choices.
     */
    private final String parentName;

    private JButton cancelButton;
    private JButton submitButton;
    private JLabel groupByLabel;
    private JLabel valueLabel;
    private JPanel optionsPanel;
    private JTextField groupByField;
    private JTextField valueField;

    /**
     * Trimmed copies of the two fields, filled only as submit passes each check. They are
     * package-visible, so the dialog carries them inside the message it sends.
     */
    String groupByColumn = "";
    String valueColumn = "";

    private TreeTableReportDialog(Vector rows, JTable table, ReportTableModel model, boolean doAll) {
        super(ClientDataCache.getInstance().getFrame());
        this.dataCache = ClientDataCache.getInstance();

        this.rows = rows;
        this.table = table;
        model.getReportTitle();
        parentName = model.getParentName();
        setTitle("Tree Table Report");
        // initComponents must run after these assignments: it reads table to fill the column lists
        // and parentName to load saved settings.
        initComponents();
    }

    public static TreeTableReportDialog create(Vector rows, JTable table, ReportTableModel model, boolean doAll) {
        return new TreeTableReportDialog(rows, table, model, doAll);
    }

    final void submit() {
        // Checks run in order, group-by first. An empty field shows an error, takes focus and
        // stops submit before anything is saved.
        if (groupByField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please Select Group By Column First");
            groupByField.requestFocus();
            return;
        }
        groupByColumn = groupByField.getText().trim();
        if (valueField.getText().isEmpty()) {
            MessageDialogs.showError(this, "Please Select Column Name");
            valueField.requestFocus();
            return;
        }
        valueColumn = valueField.getText().trim();

        // The raw field text, not the trimmed columns, is saved as a single Hashtable in a
        // one-element Vector, the shape initComponents reads back.
        Hashtable h = new Hashtable();
        h.put("txtGrpColumns", groupByField.getText());
        h.put("txtValColumns", valueField.getText());

        Vector vect = new Vector();
        vect.add(h);
        SettingsStore.getInstance().saveVectorTo(vect, "Tree Table Report" + parentName);

        // The dialog is the message's only entry, so whatever receives the message reaches the
        // source table and chosen columns through this dialog.
        final Vector owners = new Vector();
        owners.add(this);
        final EntriesMessage message = new EntriesMessage();
        message.setEntries(owners);

        // Reuses the report panel registered under "Tree Table Report" in the cache. Otherwise a
        // fresh panel is made and given that report type.
        AsuiReportPanelTopComponent rpc = (AsuiReportPanelTopComponent) dataCache.getComponent("Tree Table Report");
        if (rpc == null) {
            rpc = new AsuiReportPanelTopComponent();
            rpc.setReportType("Tree Table Report");
        }
        final AsuiReportPanelTopComponent openPanel = rpc;
        final AsuiReportPanelTopComponent rpcr = rpc;

        // setResponse runs on the common ForkJoinPool, away from the event thread. An exception is
        // printed and turned into false.
        CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(() -> {
            try {
                rpcr.setResponse(message);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        });

        // On success the panel is opened, activated and shown through invokeLater, since Swing
        // components must be touched on the event thread. On failure only a console line is
        // printed.
        future.thenAccept(success -> {
            if (success) {
                SwingUtilities.invokeLater(() -> {
                    openPanel.open();
                    openPanel.requestActive();
                    openPanel.setVisible(true);
                });
            } else {
                System.out.println("Failed to set response.");
            }
        });
        // Disposal happens at once, without waiting for the async step, and the dialog object
        // stays reachable through the message.
        this.dispose();
    }

    final void confirmClose() {

        // Only a result of 0 disposes the dialog; any other answer leaves it open.
        int dialogResult = MessageDialogs.confirmWithStyle((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to Close this form. ", "Cancel");
        if (dialogResult == 0) {
            this.dispose();
        }
    }

    /**
     * Returns the table given to create, whose model supplied the column names.
     */
    public final JTable getTable() {
        return table;
    }

    private void initComponents() {
        this.optionsPanel = new JPanel();
        this.groupByLabel = new JLabel();
        this.groupByField = new AutoCompleteField(new Vector());
        this.valueLabel = new JLabel();
        this.valueField = new AutoCompleteField(new Vector());
        submitButton = new JButton();
        cancelButton = new JButton();

        // 2 is DISPOSE_ON_CLOSE, so the window's close box frees the dialog without confirmation.
        this.setDefaultCloseOperation(2);

        // The titled border uses bold 14-point Tahoma in dark blue. The title and label texts come
        // from the class's resource bundle.
        this.optionsPanel.setBorder(BorderFactory.createTitledBorder((Border) null, NbBundle.getMessage((Class) TreeTableReportDialog.class, (String) "AdcTreeTableDialog.jPanel1.border.title"), 0, 0, (Font) new Font("Tahoma", 1, 14), (Color) new Color(0, 0, 153)));
        Mnemonics.setLocalizedText((JLabel) this.groupByLabel, (String) NbBundle.getMessage(TreeTableReportDialog.class, (String) "AdcTreeTableDialog.jLabel1.text"));
        this.groupByField.addActionListener(new ReportDialogActionListener(this));
        Mnemonics.setLocalizedText((JLabel) this.valueLabel, (String) NbBundle.getMessage(TreeTableReportDialog.class, (String) "AdcTreeTableDialog.jLabel3.text"));
        this.valueField.addActionListener(new IdleActionListener(this));
        Mnemonics.setLocalizedText((AbstractButton) this.submitButton, (String) NbBundle.getMessage(TreeTableReportDialog.class, (String) "AdcTreeTableDialog.btnSubmit.text"));
        this.submitButton.addActionListener(new ToolbarActionListener(this));
        Mnemonics.setLocalizedText((AbstractButton) this.cancelButton, (String) NbBundle.getMessage(TreeTableReportDialog.class, (String) "AdcTreeTableDialog.btnCancel.text"));
        this.cancelButton.addActionListener(new ToolbarResetListener(this));

        // Both fields prefer 282 pixels and can grow without limit. The buttons sit right-aligned,
        // 18 pixels from the edge.
        GroupLayout jPanel1Layout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(groupByLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(groupByField, GroupLayout.DEFAULT_SIZE, 282, Short.MAX_VALUE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(valueLabel)
                                                .addGap(25, 25, 25)
                                                .addComponent(valueField, GroupLayout.DEFAULT_SIZE, 282, Short.MAX_VALUE)))
                                .addContainerGap())
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(submitButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton)
                                .addGap(18, 18, 18))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(groupByLabel)
                                        .addComponent(groupByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(valueLabel)
                                        .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(submitButton))
                                .addContainerGap())
        );
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        this.pack();

        // Works anywhere in the window: focus moves to the submit button first, then submit runs
        // its checks.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(83, 2); // Ctrl+S
        ActionListener actionListener = e -> {
            submitButton.requestFocus();
            submit();
        };
        submitButton.registerKeyboardAction(actionListener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Unlike the window's close box, this shortcut goes through confirmClose.
        KeyStroke keyStroke2 = KeyStroke.getKeyStroke(87, 2); // Ctrl+W
        ActionListener actionListener2 = e -> confirmClose();
        cancelButton.registerKeyboardAction(actionListener2, keyStroke2, JComponent.WHEN_IN_FOCUSED_WINDOW);

        ((AutoCompleteField) this.groupByField).setSeparator(";");
        ((AutoCompleteField) this.groupByField).setListTitle("Group By");

        ((AutoCompleteField) this.valueField).setSeparator(";");
        ((AutoCompleteField) this.valueField).setListTitle("Value of");
        // Fills the pick lists from the table's column classes before any saved text is restored.
        populateColumns();

        // Nothing saved yet gives null and the fields stay empty. Otherwise the first element is
        // the Hashtable written by submit.
        Vector v = SettingsStore.getInstance().loadVectorFrom("Tree Table Report" + parentName);
        if (v != null) {
            Hashtable r = (Hashtable) v.elementAt(0);
            if (r != null) {
                String s = (String) r.get("txtGrpColumns");
                this.groupByField.setText(s);
                s = (String) r.get("txtValColumns");
                this.valueField.setText(s);
            }
        }
    }

    /**
     * Each model column goes to at most one list. Text, Date and SQL Date columns become group-by
     * candidates, integer, BigDecimal, double and long columns become value candidates, and any
     * other class is left out. For columns Name (String), Day (Date) and Amount (BigDecimal),
     * group-by offers Name and Day, and value offers Amount.
     */
    private void populateColumns() {
        Vector sl = new Vector();
        Vector dl = new Vector();

        for (int i = 0; i < table.getModel().getColumnCount(); i++) {
            if (table.getModel().getColumnClass(i).equals(String.class) || table.getModel().getColumnClass(i) == Date.class || table.getModel().getColumnClass(i) == java.sql.Date.class) {
                sl.add(table.getModel().getColumnName(i));
            } else if (table.getModel().getColumnClass(i).equals(Integer.class) || table.getModel().getColumnClass(i) == BigDecimal.class || table.getModel().getColumnClass(i) == Double.class || table.getModel().getColumnClass(i) == Long.class) {
                dl.add(table.getModel().getColumnName(i));
            }
        }

        ((AutoCompleteField) groupByField).setItems(sl);
        ((AutoCompleteField) valueField).setItems(dl);
    }

    /**
     * Exposes the value-columns field, whose text holds the ";"-separated value column names as
     * typed.
     */
    public final JTextField getValueField() {
        return this.valueField;
    }
}
