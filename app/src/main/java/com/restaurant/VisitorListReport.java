/*
 * Supplies the table model behind a visitor report panel, filled from AppCache2's visitor store.
 * The constructor registers itself with the panel's report table, attaches the popup-menu listener
 * and loads the rows. reloadData copies the store into cachedVisitors, which getValueAt reads by
 * row index, and onDataChanged and refreshTable both reload. Popup commands either open the edit
 * dialog or the discount dialog, send a delete request through the owner, or hand the selected ids
 * to ReportDialogController. Mouse clicks set a tooltip, open the edit dialog or open an
 * attachment, depending on the button, click count and column.
 */
package com.restaurant;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PersonTooltipProvider;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.commonUI.DiscountDialog;
import com.as.common.Message;
import com.as.common.messages.PersonDiscount;
import com.as.common.messages.Qualification;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.VisitorDetails;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class VisitorListReport implements ReportTableModel
{
    /**
     * Used to send requests and as the parent frame for prompts.
     */
    private RestaurantMessageHandler owner;
    private AsuiReportPanelTopComponent panel;
    /**
     * The same Vector object backs the table across reloads, because reloadData refills it in
     * place.
     */
    private Vector cachedVisitors;
    private String title;

    /**
     * Dispatches on the menu item's action command. Sources that are not JMenuItems, and commands
     * other than the four handled here, do nothing.
     */
    private ActionListener menuListener = e ->
    {
        if (e.getSource() instanceof JMenuItem)
        {
            if (e.getActionCommand() != null && e.getActionCommand().equals("Edit Details"))
            {
                // Edit works on one row only, and a negative selected index means no row is
                // selected.
                if (panel.getReportTable().getSelectedIndex() < 0)
                {
                    MessageDialogs.showMessage(panel, "Please select a row");

                    return;
                }
                // Opens the edit dialog in MODIFY mode keyed by the visitor id string, not by
                // getId.
                VisitorDetails visitor = (VisitorDetails) panel.getReportTable().getAllRows().elementAt(panel
                        .getReportTable().getSelectedIndex());
                PersonalInfoDialog persoPersonalInfoDialog = PersonalInfoDialog.getInstance();

                persoPersonalInfoDialog.configure("MODIFY", visitor.getVisitorId());
            }

            else if (e.getActionCommand() != null && e.getActionCommand()
                    .equals("Specify Discount"))
            {
                VisitorListReport cont = this ;
                // Builds one PersonDiscount for each selected visitor, holding only its person id,
                // so three selected rows give three discounts.
                Vector visitors = panel.getReportTable().getSelectedRecords();
                Vector discounts = new Vector();

                for (int i = 0; i < visitors.size(); i++)
                {
                    VisitorDetails visitor = (VisitorDetails) visitors.elementAt(i);
                    PersonDiscount discount = new PersonDiscount();

                    discount.setPersonId(visitor.getId());
                    discounts.add(discount);
                }

                // No selected rows means no discounts, so the dialog is not opened.
                if (discounts.size() <= 0)
                {
                    MessageDialogs.showMessage(cont.panel,"Please select a row");

                    return;
                }

                DiscountDialog discDialog = new DiscountDialog();
                discDialog.setLocation(ClientUtils.centerInScreen(discDialog.getSize()));
                // The dialog receives the "PersonGroupDisc" type and the "HOTEL" label together
                // with the discount list.
                discDialog.setDiscountType("PersonGroupDisc");

                if (discounts.size() > 0)
                {
                    discDialog.setDiscounts(discounts,"HOTEL");
                }

                discDialog.setVisible(true);
            }

            else if (e.getActionCommand() != null && e.getActionCommand()
                    .equals("Delete"))
            {
                deleteSelected();
            }

            else if (e.getActionCommand() != null && e.getActionCommand()
                    .equals("Set Qualification"))
            {
                setQualification();
            }
        }
    };

    public VisitorListReport(RestaurantMessageHandler owner, AsuiReportPanelTopComponent panel)
    {
        this.panel = panel;
        this.owner = owner;
        this.title = "Visitor List Report";

        // The report is registered with the table before the records are loaded, so the table
        // already has its report when reloadData calls setRows.
        panel.getReportTable().setReport(this);
        // Hooks the popup menu actions of the table to this report
        ToolbarRegistry.getInstance().register(506, this.panel.getReportTable().getPopupMenu(), menuListener);
        reloadData();
    }

    /**
     * Needs a selected row, then gathers the getId values of every selected record. It configures
     * the shared ReportDialogController for "SET_QUALIFICATION" before passing it those ids.
     */
    private void setQualification()
    {
        if (panel.getReportTable().getSelectedIndex() < 0)
        {
            MessageDialogs.showMessage(owner.getParentFrame(),"Please select a row first.");

            return;
        }

        Vector ids = new Vector();
        Vector visitors = panel.getReportTable().getSelectedRecords();

        for (int i = 0; i < visitors.size(); i++)
        {
            ids.add(((VisitorDetails) visitors.elementAt(i)).getId());
        }

        ReportDialogController dialogController = ReportDialogController.getInstance();

        dialogController.configure("SET_QUALIFICATION");
        dialogController.setSelectedItems(ids);
    }

    /**
     * Asks for confirmation and sends one DELETE_PERSON request holding all selected ids. Only a
     * confirm result of 0 goes ahead. The local rows stay in place until the next reload.
     */
    private void deleteSelected()
    {
        int index = 0;

        if (panel.getReportTable().getTable().getSelectedRowCount() <= 0)
        {
            MessageDialogs.showMessage(panel, "Please select Atleast one row");

            return;
        }

        Vector ids = new Vector();

        if ((index = MessageDialogs.showConfirm(panel, "Do you want to Delete Visitor's Data.",
                                    "Confirm")) == 0)
        {
            Vector visitors = panel.getReportTable().getSelectedRecords();

            for (int i = 0; i < visitors.size(); i++)
            {
                ids.add(((VisitorDetails) panel.getReportTable().getSelectedRecords().elementAt(i)).getId());
            }

            ServiceAllocMessage message = new ServiceAllocMessage();

            message.setIds(ids);
            message.setAction("DELETE_PERSON");
            message.setModuleName("REST");
            owner.sendRequest(message);
        }
    }

    /**
     * Clears the list and refills it instead of replacing it, so each call passes the same
     * instance to setRows. The list is created only on the first call.
     */
    private void reloadData()
    {
        if (cachedVisitors != null)
            cachedVisitors.clear();
        else
           cachedVisitors = new Vector();

        AppCache2 ref = AppCache2.getInstance();

        // Copies the store's current visitors into the list instead of keeping the store's own
        // collection.
        cachedVisitors.addAll(ref.getVisitorStore().getVisitors());
        panel.getReportTable().setRows(cachedVisitors);
    }

    /**
     * Part of the report interface, with no behaviour in this report, like the next two callbacks.
     */
    public final void onRowSelected(int row)
    {
    }

    public final void onEnabledChanged(Boolean enabled)
    {
    }

    public final void onActivated()
    {
    }

    /**
     * A null model means this report offers no filter choices.
     */
    public final ComboBoxModel getFilterModel()
    {
        return null;
    }

    /**
     * Reloads on every notification, whatever it contains.
     */
    public final void onDataChanged(Message notification)
    {
        reloadData();
    }

    /**
     * Only the serial-number column gets a total.
     */
    public final boolean showTotalForColumn(int columnIndex)
    {
        if (columnIndex == 0)
            return true;

        return false;
    }

    /**
     * Nineteen names, in the same order as the getValueAt cases 0 to 18 and the getcolumnClass
     * entries.
     */
    public final String[] getColumnNames()
    {
        String[] colName = {"S.No", "I-1", "I-2", "Visitor Id", "Visitor Name",
                            "Father Name", "Address", "City", "Nationality",
                            "Visiting Date", "Sex", "Contact No.",
                            "Mobile No.", "E-Mail", "D.O.B.", "Anvy",
                            "Qualification", "C Address", "P Address"};

        return colName;
    }

    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    public final int getVisibleColumnCount()
    {
        return 19;
    }

    /**
     * Column 0 reports the serial-number renderer class, and the date columns are 9, 14 and 15.
     * Indexes outside 0 to 18 fall outside the array.
     */
    public final Class getcolumnClass(int columnIndex)
    {
        Class[] className = {SerialNumberCellRenderer.class, String.class, String.class, String.class,
                             String.class, String.class, String.class, String.class,
                             String.class, java.util.Date.class, String.class,
                             String.class, String.class, String.class, java.util.Date.class,
                             java.util.Date.class, String.class, String.class, String.class};

        return className[columnIndex];
    }

    /**
     * The row index maps straight to cachedVisitors, so row 4 reads element 4 and shows serial
     * number 5 in column 0.
     */
    public final Object getValueAt(int rowIndex, int columnIndex)
    {
        if (rowIndex < 0 && rowIndex < cachedVisitors.size())
            return "";

        VisitorDetails tmpDetails = (VisitorDetails) cachedVisitors.elementAt(rowIndex);

        switch (columnIndex)
        {
        case 0: //Sr. No.
            return rowIndex + 1;

        case 1: //I-1
            // An attachment value of "N.A." is shown as a blank cell, and the same applies to
            // column 2.
            if (ValueFormatter.isEqual(tmpDetails.getFirstAttachment(),
                                                                                   "N.A."))
            {
                return "";
            }

            return tmpDetails.getFirstAttachment();

        case 2: //I-2
            if (ValueFormatter.isEqual(tmpDetails.getSecondAttachment(),
                                                                                   "N.A."))
            {
                return "";
            }

            return tmpDetails.getSecondAttachment();

        case 3: //Visitor Id
            return tmpDetails.getVisitorId();

        case 4: //Visitor Name
            return tmpDetails.getName();

        case 5: //Father Name
            return tmpDetails.getFatherName();

        case 6: //Address
            return tmpDetails.getAddress();

        case 7: //City
            // The city name is resolved from the current address's city id, with the stored city
            // passed as the second argument.
            return AddressFormatter.getCityName(tmpDetails.getCurrentAddress().getCityId(),
                                                                                           tmpDetails.getCity());

        case 8: //Nationality
            return tmpDetails.getNationality();

        case 9: //Date of Visit
            return tmpDetails.getVisitingDate();

        case 10: //Gender
            return AppCache.genderName(tmpDetails.getSex());

        case 11: //Contact No.
            return tmpDetails.getContactNo();

        case 12: //Mobile No.
            return tmpDetails.getMobileNo();

        case 13: //E-Mail
            return tmpDetails.getEmail();

        case 14: //DOB
            return tmpDetails.getDateOfBirth();

        case 15: //Anvy
            return tmpDetails.getAnniversary();

        case 16: //Qualification

            // A qualification id above zero is looked up in the cached qualification store, and
            // zero or less shows "N.A.".
            if (tmpDetails.getQualificationId() > 0)
            {
                Qualification qualification = AppCache2.getInstance()
                        .getQualificationStore().get(tmpDetails.getQualificationId());

                return qualification.getName();
            }

            return "N.A.";

        case 17: //C-Address
            return com.as.client.asui.common.DocumentPrintHelper.formatAddress(tmpDetails.getCurrentAddress());

        case 18: //P-Address
            return com.as.client.asui.common.DocumentPrintHelper.formatAddress(tmpDetails.getPermanentAddress());

        default:
            return "";
        }
    }

    /**
     * The branches are tested in order. A single left click sets a tooltip for the first selected
     * visitor. Otherwise, any click on a model column above 2 opens the edit dialog, so a
     * double-click on "Visitor Name" opens it. Columns 1 and 2 are reached only after the
     * right-click test fails, so a double-click on "I-1" opens the first attachment.
     */
    public final void tableMouseClickedAction(MouseEvent evt)
    {
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1)
        {
            if (panel.getReportTable().getTable().getSelectedRow() >= 0)
            {
                // Only the first selected record is used, even when several rows are selected.
                VisitorDetails visitor = (VisitorDetails) panel.getReportTable().getSelectedRecords().elementAt(0);

              panel.getReportTable().getTable().setToolTipText((PersonTooltipProvider.getInstance()
                                                                                      .getTooltip(visitor.getId())));
            }
        }

        else if (panel.getReportTable().getTable().getSelectedColumn() > 0 && (panel
                    .getReportTable().getTable().convertColumnIndexToModel(panel.getReportTable().getTable().getSelectedColumn()) > 2))
        {
            VisitorDetails visitor = (VisitorDetails) panel.getReportTable().getSelectedRecords().elementAt(0);
            PersonalInfoDialog persoPersonalInfoDialog = PersonalInfoDialog.getInstance();

            persoPersonalInfoDialog.configure("MODIFY", visitor.getVisitorId());
        }
        else if (evt.getButton() == 3 && evt.getClickCount() == 1)
        {
            panel.getReportTable().getPopupMenu();
        }

        else if (panel.getReportTable().getTable().getSelectedColumn() > 0 && panel
                     .getReportTable().getTable().convertColumnIndexToModel(panel.getReportTable().getTable().getSelectedColumn()) == 1)
        {
            VisitorDetails visitor = (VisitorDetails) panel.getReportTable().getSelectedRecords().elementAt(0);

            ClientUtils.openFile(visitor.getFirstAttachment(), false);
        }

        else if (panel.getReportTable().getTable().getSelectedColumn() > 0 && panel
                     .getReportTable().getTable().convertColumnIndexToModel(panel.getReportTable().getTable().getSelectedColumn()) == 2)
        {
            VisitorDetails visitor = (VisitorDetails) panel.getReportTable().getSelectedRecords().elementAt(0);

            ClientUtils.openFile(visitor.getSecondAttachment(), false);
        }
    }

    /**
     * Link renderers go on the two attachment columns and the City column.
     */
    public final void setTableAttributes()
    {
        panel.getReportTable().setColumnRenderer(1, new AddressLinkRenderer());
        panel.getReportTable().setColumnRenderer(2, new AddressLinkRenderer());
        panel.getReportTable().setColumnRenderer(7, new AddressLinkRenderer());
    }

    public final void refreshTable()
    {
        reloadData();
    }

    public final String getReportTitle()
    {
        return title;
    }

    public final void setValueAt(Object value, int rowIndex, int columnIndex)
    {
    }

    /**
     * Returns the fully qualified class name.
     */
    public final String getParentName()
    {
        return this.getClass().getName();
    }

    /**
     * Opens the personal-info dialog in PERSONAL_INFO mode with an empty id, to add a new visitor.
     */
    public final void getAddBtnAction()
    {
        PersonalInfoDialog persoPersonalInfoDialog = PersonalInfoDialog.getInstance();
        persoPersonalInfoDialog.configure("PERSONAL_INFO", "");
    }
}
