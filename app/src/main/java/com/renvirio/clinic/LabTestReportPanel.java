/*
 * Acts as the table model and popup menu handler for the lab test service register grid. Rows
 * arrive only through onMessage: each AppointmentQuery is stored, and loadRows rebuilds the row
 * vector from its data, computing amounts and filling in missing doctor ids. getValueAt turns the
 * ids held by each LabTestItem into display text through AddressFormatter and PatientCache. The
 * popup menu, registered in the constructor, either sends a delete request through the session or
 * opens LabTestDialog for editing. refreshTable only replays the last stored query.
 */
package com.renvirio.clinic;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.LabTestItem;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.Patient;
import com.as.common.Message;
import com.as.common.utils.AppHelper;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

public final class LabTestReportPanel implements ReportTableModel {

  private final ClientSession controller;
  /**
   * A single vector instance is reused: loadRows creates it once, then clears it and hands the
   * same object to the grid each time.
   */
  private Vector<LabTestItem> rows;
  private AsuiReportPanelTopComponent table = null;
  /**
   * Last AppointmentQuery received, which refreshTable rebuilds from; null until the first
   * message.
   */
  private AppointmentQuery event = null;
  /**
   * Inside this lambda, event is the ActionEvent parameter, which hides the field of the same
   * name. Only JMenuItem sources with a non-null command are handled, with the command matched
   * after trimming and ignoring case.
   */
  private final ActionListener menuListener = event -> {
    if (event.getSource() instanceof JMenuItem && event.getActionCommand() != null) {
      if (event.getActionCommand().trim().equalsIgnoreCase("Delete")) {
        // A negative selected row means nothing is selected, and a warning is shown instead.
        if (table.getGrid().getSelectedRow() >= 0) {
          int confirmResult;
          // The request is sent only when confirm returns 0; any other answer does nothing.
          if ((confirmResult = MessageDialogs.confirm(null,
              "Do you want to delete ? ", "confirm")) == 0) {
            AppointmentQuery query;
            (query = new AppointmentQuery()).setData(new Vector(
                ((Vector<LabTestItem>) (Vector) table.getGrid().getSelectedItems()).stream().map(
                    item -> item.getId()).collect(
                    Collectors.toList())));
            query.setCommand("DELETE_LAB_TEST");
            LabTestReportPanel.this.controller.sendMessage(query);
          }
        } else {
          MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
              "Please select at least One row");
        }
      } else if (event.getActionCommand().trim().equalsIgnoreCase("Modify")) {
        if (table.getGrid().getSelectedRow() < 0) {
          MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
              "Please select at least One row");
        } else {
          // Only the first selected item is edited, even when several rows are selected.
          LabTestItem item = (LabTestItem) table.getGrid().getSelectedItems()
              .elementAt(0);
          LabTestDialog dialog;
          // The null check skips the edit when no dialog instance is returned.
          if ((dialog = LabTestDialog.getInstance(null)) != null) {
            dialog.showResultForEdit(item, "modify_LAB_TEST");
          }
        }
      }
    }
  };

  public LabTestReportPanel(ClientSession controller, AsuiReportPanelTopComponent table) {
    this.controller = controller;
    this.table = table;
    this.table.getGrid().setModelHandler(this);
    // Registers the popup menu with the listener above, so Delete and Modify work as soon as the
    // panel is built.
    ToolbarRegistry.getInstance().register(703, table.getGrid().getPopupMenu(),
        menuListener);
  }

  public final void openReport(int i) {
    // Only index 0, the position of the single entry in getFilterModel, prints anything, and it
    // prints only the selected rows.
    if (i == 0) {
      com.as.clinic.ClinicRep.ServiceRegisterReport report;
      (report = new com.as.clinic.ClinicRep.ServiceRegisterReport()).printServiceRegister(
          table.getGrid().getSelectedItems(), true,
          new Date().toString(), true);
    }
  }

  private void loadRows() {
    if (rows == null) rows = new Vector<>();
    else rows.clear();
    if (event != null && event.getData() != null) {
      // Each incoming item is changed in place and then added as the row itself.
      for (LabTestItem item : (Vector<LabTestItem>) (Vector) event.getData()) {
        LabTestItem row;
        (row = item)
            .setAmount(AdcNumberFormatter.getDefault().setAmount(
                ClientDataCache.getInstance().getMenuState().toDecimal(row.getQuantity())
                    .multiply(ValueFormatter.toDecimal(row.getRate()))));
        // fill in a missing doctor id from the doctor's name
        if (row.getDoctorId() == 0 && row.getDoctorName() != null
            && !row.getDoctorName().isEmpty()) {
          // This happens only when the id is 0 and a non-empty name is present. The Doctor and
          // Department columns look up by id, so they depend on it.
          row.setDoctorId(PatientCache.getInstance().getDoctorId(row.getDoctorName()));
        }
        rows.add(row);
      }
    }
    // Runs even with no stored query or data, in which case the grid gets an empty vector.
    table.getGrid().setRows(rows);
  }

  public final void onStatusChanged(Boolean b) {
  }

  public final void onActivate() {
  }

  public final ComboBoxModel getFilterModel() {
    return new DefaultComboBoxModel(new String[]{"Service Register"});
  }

  public final void onMessage(Message bm) {
    if (bm instanceof AppointmentQuery) {
      // Other message types are ignored and leave both the stored query and the rows as they were.
      event = (AppointmentQuery) bm;
      loadRows();
    }
  }

  public final boolean showTotalForColumn(int i) {
    // Only the serial-number column is flagged for a total.
    return i == 0;
  }

  public final String[] getColumnNames() {
    String[] ss;
    // Sixteen names, one more than the count getVisibleColumnCount returns.
    return ss = new String[]{"Sr No.", "Date", "Invoice No.", "Services",
        "Item Group", "Patient", "UID", "Doctor", "Department", "Qty", "Rate",
        "Amount", "Age", "Gender", "Token No", "Address"};
  }

  public final boolean isCellEditable(int i, int i1) {
    return false;
  }

  public final int getVisibleColumnCount() {
    return 15;
  }

  public final Class getcolumnClass(int i) {
    Class[] cs;
    // Indexed by model column, matching the sixteen names and the cases in getValueAt.
    return (cs = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class,
        String.class, String.class, String.class, Long.class, String.class,
        String.class, BigDecimal.class, BigDecimal.class,
        BigDecimal.class, Integer.class, String.class, Long.class, String.class})[i];
  }

  public final Object getValueAt(int i, int i1) {
    LabTestItem item;
    item = rows.elementAt(i);
    switch (i1) {
      case 0:
        // One-based serial number: row index 0 shows 1.
        return i + 1;
      case 1:
        return item.getDate();
      case 2:
        return item.getInvoiceNo();
      case 3:
        // Service and item group are both resolved from the service id, and doctor and department
        // below are both resolved from the doctor id.
        return AddressFormatter.getInstance().getServiceName(item.getServiceId(), null);
      case 4:
        return AddressFormatter.getInstance().getItemGroupName(item.getServiceId(), null);
      case 5:
        return AddressFormatter.getInstance().getPatientName(item.getPatientId(), null);
      case 6:
        return AddressFormatter.getInstance().getPatientUid(item.getPatientId(), null);
      case 7:
        return AddressFormatter.getInstance().getDoctorName(item.getDoctorId(), null);
      case 8:
        return AddressFormatter.getInstance().getDepartmentName(item.getDoctorId(), null);
      case 9:
        // The service id is passed along because quantity formatting depends on the service.
        return ClientDataCache.getInstance().getMenuState().formatQuantity(item.getServiceId(),
            item.getQuantity());
      case 10:
        ClientDataCache.getInstance().getMenuState();
        // Rate and amount are formatted with AdcNumberFormatter, and the amount was already
        // computed in loadRows.
        return AdcNumberFormatter.getDefault().setAmount(item.getRate());
      case 11:
        ClientDataCache.getInstance().getMenuState();
        return AdcNumberFormatter.getDefault().setAmount(item.getAmount());
      case 12:
        // Age in whole years from date of birth to now, returned as a String; rows without a
        // positive patient id return the Integer 0 instead.
        if (item.getPatientId() > 0) {
          return AppHelper.yearsBetween(new Date(),
              ((Patient) PatientCache.getInstance().getPatients().lookup(item.getPatientId()))
                  .getDateOfBirth()) + "";
        } else {
          return 0;
        }
      case 13:
        // Any patient that PatientCache does not report as male shows F.
        if (PatientCache.getInstance().isMale(item.getPatientId())) {
          return "M";
        } else {
          return "F";
        }
      case 14:
        return item.getTokenNo();
      case 15:
        // Address is read from the patient record looked up by the patient id.
        return ((Patient) PatientCache.getInstance()
            .getPatients().lookup(item.getPatientId())).getAddress();
    }
    return null;
  }

  public final void tableMouseClickedAction(MouseEvent mouseEvent) {
  }

  public final void setTableAttributes() {
  }

  public final void refreshTable() {
    // Rebuilds from the last stored query without sending a new request.
    loadRows();
  }

  public final String getReportTitle() {
    return null;
  }

  public final void setValueAt(Object o, int i, int i1) {
  }

  public final String getParentName() {
    return getClass().getName();
  }

  public final void getAddBtnAction() {
    LabTestDialog.getInstance(null);
  }

}
