package com.as.client.asui.common;

import java.awt.BorderLayout;

import javax.swing.JDialog;

import org.openide.windows.TopComponent;

import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * Window that hosts one report. Callers look it up by report name (ClientDataCache.getComponent),
 * else create it, set the report type, open it and hand it the server's response. The view that
 * fills the window is built once per window by ClientDataCache.createReport for the report type;
 * every response is handed to it and its table is refreshed.
 */
public final class AsuiReportPanelTopComponent extends TopComponent {

    private static final String PREFERRED_ID = "AsuiReportPanelTopComponent";

    private String reportType;

    private Object response;

    private ReportTableModel view;

    private final DataTablePanel table = new DataTablePanel();

    /** The report's button row under the table; views that need no buttons hide it. */
    private final ButtonRow buttonPanel = new ButtonRow();

    /** The report's option box in the button row, hidden until a view shows it; a change goes to the view's onToggle. */
    private final javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();

    public AsuiReportPanelTopComponent() {
        setLayout(new BorderLayout());
        add(table, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        checkBox.setVisible(false);
        checkBox.addActionListener(e -> {
            if (view != null) {
                view.onToggle(checkBox.isSelected());
            }
        });
        buttonPanel.add(checkBox);
    }

    public javax.swing.JCheckBox getCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (018: the service call report's "Remove Verified" filter). */
    public javax.swing.JCheckBox getFilterCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (004's item type/style stock report: "Remove Zero Qty"). */
    public javax.swing.JCheckBox getRemoveZeroBox() {
        return checkBox;
    }

    /** = getCheckBox (041's lab result report: "Print Dates"). */
    public javax.swing.JCheckBox getOptionCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (018's live and missed call reports). */
    public javax.swing.JCheckBox getActionButton() {
        return checkBox;
    }

    public javax.swing.JPanel getButtonPanel() {
        return buttonPanel;
    }

    /** = getButtonPanel (006's attendance report hides it). */
    public javax.swing.JPanel getHeaderPanel() {
        return getButtonPanel();
    }

    /** The table's "Add" button (008's user list hides it). */
    public javax.swing.JButton getAddButton() {
        return table.getAddButton();
    }

    /** = getButtonPanel (008's tax calendar report hides it). */
    public javax.swing.JPanel getTopPanel() {
        return getButtonPanel();
    }

    /** = getButtonPanel (028's report hides it; 004's finance context turns its Refresh back on). */
    public ButtonRow getPanel() {
        return buttonPanel;
    }

    /** The report's model, which its replies go to (004 FinanceMessageHandler2.handleRegisterReply: the registers' answers). */
    public ReportTableModel getReportModel() {
        return view;
    }

    /** The report's table; the report view sets itself as its data source and fills its rows. */
    public DataTablePanel getTable() {
        return table;
    }

    /** Redraws the table's rows and totals (= getTable().refresh(); 004 Gstr2ValidationPanel). */
    public void refresh() {
        table.refresh();
    }

    public DataTablePanel getTablePanel() {
        return table;
    }

    public DataTablePanel getReportTable() {
        return table;
    }

    public DataTablePanel getTableView() {
        return table;
    }

    public DataTablePanel getGrid() {
        return table;
    }

    /** The title of the shown report (the window keeps its report type as name). */
    public void setReportTitle(String title) {
        setDisplayName(title);
        setToolTipText(title);
    }

    public void setTitle(String title) {
        setReportTitle(title);
    }

    /** = setReportTitle (008 coordinator report views' heading). */
    public void setHeading(String title) {
        setReportTitle(title);
    }

    public void setTableTitle(String title) {
        setReportTitle(title);
    }

    /** The period the shown report covers, shown as its title (report type: from - to). */
    public void setPeriod(com.as.common.DateRange period) {
        if (period != null) {
            setReportTitle(reportType + " : " + ClientUtils.toDateText(period.getFromDate())
                    + " - " + ClientUtils.toDateText(period.getToDate()));
        }
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
        setName(reportType);
        setDisplayName(reportType);
        // opened before its type was set (005's slip registers): registered under the type now
        if (isOpened()) {
            ClientDataCache.getInstance().putComponent(reportType, this);
        }
    }

    public String getReportType() {
        return reportType;
    }

    public void setResponse(Object response) {
        this.response = response;
        if (view == null) {
            view = ClientDataCache.getInstance().createReport(reportType, this);
            addPrintChoice();
        }
        // a new window handed its first reply is found under its report type by the model that opens it
        // (018 MissedCallTableModel.onMessage looks itself up by name, then opens)
        if (reportType != null && ClientDataCache.getInstance().getComponent(reportType) == null) {
            ClientDataCache.getInstance().putComponent(reportType, this);
        }
        if (view != null) {
            // a reply fills the report; no reply asks the model for its data (its refresh sends the request)
            if (response instanceof Message) {
                view.onMessage((Message) response);
            } else {
                view.refreshTable();
            }
        }
    }

    /** The view's print kinds (getPrintOptionsModel) in a combo with a "Print" button that hands the chosen index to its runMenuAction. */
    private void addPrintChoice() {
        javax.swing.ComboBoxModel kinds = view == null ? null : view.getPrintOptionsModel();
        if (kinds != null) {
            final javax.swing.JComboBox box = new javax.swing.JComboBox(kinds);
            printChoice = box;
            javax.swing.JButton print = new javax.swing.JButton(view.getPrintButtonText());
            print.addActionListener(e -> view.runMenuAction(box.getSelectedIndex()));
            buttonPanel.add(box);
            buttonPanel.add(print);
        }
    }

    public Object getResponse() {
        return response;
    }

    /** The window itself is the report component of this host. */
    public TopComponent getReportComponent() {
        return this;
    }

    public TopComponent getTabComponent() {
        return this;
    }

    public TopComponent getComponent() {
        return this;
    }

    public TopComponent getHeaderComponent() {
        return this;
    }

    // other names of the window itself (042 getReportPanel, 003 getTopComponent)
    public TopComponent getReportPanel() {
        return this;
    }

    public TopComponent getTopComponent() {
        return this;
    }

    /** Other names of the window itself (005 production reports name it, tip it and title it). */
    public AsuiReportPanelTopComponent getTitleComponent() {
        return this;
    }

    public AsuiReportPanelTopComponent getWindow() {
        return this;
    }

    private javax.swing.JLabel titleLabel;

    private javax.swing.JButton submitButton;

    /** A title line above the table, added on first use (021 upcoming expiry dialog sets its icon). */
    public javax.swing.JLabel getTitleLabel() {
        if (titleLabel == null) {
            titleLabel = new javax.swing.JLabel(getDisplayName());
            add(titleLabel, BorderLayout.NORTH);
        }
        return titleLabel;
    }

    /** A button in the button row, added on first use; the report view names it and listens to it. */
    public javax.swing.JButton getSubmitButton() {
        if (submitButton == null) {
            submitButton = new javax.swing.JButton();
            buttonPanel.add(submitButton);
        }
        return submitButton;
    }

    /** = getSubmitButton (the institute reports' Proceed / print button). */
    public javax.swing.JButton getProceedButton() {
        return getSubmitButton();
    }

    /** = getSubmitButton (the purchase register's print button, disabled once its print request is sent). */
    public javax.swing.JButton getPrintButton() {
        return getSubmitButton();
    }

    private javax.swing.JButton voucherButton;

    /** A second button in the button row, added on first use (the institute fee display's Generate Voucher). */
    public javax.swing.JButton getVoucherButton() {
        if (voucherButton == null) {
            voucherButton = new javax.swing.JButton();
            buttonPanel.add(voucherButton);
        }
        return voucherButton;
    }

    /** The dialog this host is shown in (AsuiDialog); null for a window host, report views check for null. */
    public JDialog getDialog() {
        return dialog;
    }

    private JDialog dialog;

    public void setDialog(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void componentOpened() {
        if (reportType == null) {
            return; // opened before its type is set: setReportType registers it, setResponse builds it
        }
        ClientDataCache.getInstance().putComponent(reportType, this);
        // opened without a reply (from the explorer): the report is built and asks for its data, unless its
        // opener hands it the reply right after open (PoolMoneyManager's meeting list: open, then setResponse)
        if (view == null) {
            view = ClientDataCache.getInstance().createReport(reportType, this);
            addPrintChoice();
            java.awt.EventQueue.invokeLater(() -> {
                if (response == null && view != null) {
                    view.refreshTable();
                }
            });
        }
    }

    @Override
    protected void componentClosed() {
        ClientDataCache.getInstance().removeComponent(reportType);
        if (view != null) {
            view.onWindowClosed();
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /** = getCheckBox (004's cash book: "Consolidate"). */
    public javax.swing.JCheckBox getConsolidateCheckBox() {
        return checkBox;
    }

    /** = getButtonPanel (004's transaction report hides it). */
    public javax.swing.JPanel getActionPanel() {
        return buttonPanel;
    }

    /** Empties the table before the report asks again (004's transaction report). */
    public void resetTable() {
        table.clearTable();
    }

    /** = getSubmitButton (the production reports' Process button). */
    public javax.swing.JButton getProcessButton() {
        return getSubmitButton();
    }

    /** = getActionButton (the production reports' Consolidate check box). */
    public javax.swing.JCheckBox getConsolidateToggle() {
        return getActionButton();
    }

    /** = getButtonPanel (004's depreciation chart hides it). */
    public javax.swing.JPanel getFilterPanel() {
        return buttonPanel;
    }

    /** = getCheckBox (004's day book: "Unmatched Entries"). */
    public javax.swing.JCheckBox getUnmatchedCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (004's purchase register: "Show Not Accepted"). */
    public javax.swing.JCheckBox getAcceptFilterCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (004's order report: the balance filter). */
    public javax.swing.JCheckBox getBalanceCheckBox() {
        return checkBox;
    }

    /** = getCheckBox (004's goods received list: "Show Unattached"). */
    public javax.swing.JCheckBox getFilterButton() {
        return checkBox;
    }

    /** The report's button row; its Refresh is the table's (004 AppContext: getPanel().getRefreshButton()). */
    public final class ButtonRow extends javax.swing.JPanel {

        public javax.swing.JButton getRefreshButton() {
            return table.getRefreshButton();
        }

        /** = getSubmitButton: the button that asks for the report (004 AppContext turns it back on when the summary reply is in). */
        public javax.swing.JButton getShowButton() {
            return getSubmitButton();
        }
    }

    /** = getReportPanel: the window the report stands in (004 Gstr1ReportModel names it). */
    public TopComponent getFrame() {
        return getReportPanel();
    }

    /** The report's menu entry: the window itself, named by its report type (004 account list reads its name). */
    public TopComponent getMenuItem() {
        return this;
    }

    private javax.swing.JLabel statusLabel;

    private javax.swing.JLabel noteLabel;

    /** The print kinds' combo addPrintChoice made, null where the view has none. */
    private javax.swing.JComboBox printChoice;

    /** The print combo (AccountStatement's statement print layouts, getPrintOptionsModel). */
    public javax.swing.JComboBox getPrintChoice() {
        return printChoice;
    }

    /** AccountStatement's status line in the button row (uncleared cheques and the "C-Bal"), added on first use. */
    public javax.swing.JLabel getStatusLabel() {
        if (statusLabel == null) {
            statusLabel = new javax.swing.JLabel();
            buttonPanel.add(statusLabel);
        }
        return statusLabel;
    }

    /** AccountStatement's second label in the button row (the "Return %"), added on first use. */
    public javax.swing.JLabel getNoteLabel() {
        if (noteLabel == null) {
            noteLabel = new javax.swing.JLabel();
            buttonPanel.add(noteLabel);
        }
        return noteLabel;
    }
}
