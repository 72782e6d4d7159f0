/*
 * Acts as the table model for the body part report grid, and the constructor registers the panel
 * as the grid's model handler. Rows come either from the body parts held in PatientCache or from
 * the data of an incoming AppointmentQuery. Both paths go through showRows, which sorts by name
 * before giving the rows to the grid, so getValueAt indexes into the sorted order. The mode passed
 * to loadBodyParts decides whether the cache is read directly or whether refreshTable asks the
 * server instead. It also decides whether the trailing "#" column is visible.
 */
package com.renvirio.clinic;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BodyPart;
import com.as.common.messages.ServiceItem;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class BodyPartReportPanel implements ReportTableModel {

  /**
   * Session that refreshTable uses to send the new body part report request.
   */
  ClientSession controller;
  /**
   * Package-private so BodyPartComparator can read it; every sort by name goes through its
   * compareNames.
   */
  ValueFormatter pricing;
  AsuiReportPanelTopComponent table = null;
  private Vector rows;
  private String title;
  /**
   * Null until loadBodyParts runs; while null, getVisibleColumnCount gives four columns and
   * refreshTable reloads from the cache.
   */
  private String mode = null;
  /**
   * Given to ToolbarRegistry for the grid's popup menu by loadBodyParts, only when the user has
   * approval rights.
   */
  private ActionListener actionListener = new BodyPartActionListener(this);

  public BodyPartReportPanel(ClientSession clientSession, AsuiReportPanelTopComponent table) {
    this.controller = clientSession;
    this.pricing = ClientDataCache.getInstance().getMenuState();
    this.table = table;
    this.table.getGrid().setModelHandler(this);
    this.title = "Body Part Report";
  }

  public final void openReport(int i) {
  }

  public final void loadBodyParts(String mode) {
    this.mode = mode;
    // Without approval rights and outside New_BodyPart mode (matched ignoring case), rows come
    // straight from the cache. In every other case no rows are loaded here, the default popup is
    // turned off, and the popup menu is registered only for users with approval rights.
    if (!PatientCache.getInstance().hasApprovalRights()
        && !mode.equalsIgnoreCase("New_BodyPart")) {
      Vector vector = new Vector();
      for (Iterator<BodyPart> it = PatientCache.getInstance().getBodyParts()
          .values().iterator(); it.hasNext(); )
        vector.add(it.next());
      showRows(vector);
    } else {
      table.getGrid().setDefaultPopupEnabled(false);
      if (PatientCache.getInstance().hasApprovalRights()) {
        ToolbarRegistry.getInstance().register(490, table.getGrid().getPopupMenu(),
            actionListener);
      }
    }
  }

  public final void onStatusChanged(Boolean b) {
  }

  public final void onActivate() {
  }

  public final ComboBoxModel getFilterModel() {
    return null;
  }

  private void showRows(Vector vector) {
    // The vector passed in is sorted in place by name before it is handed to ClientUtils.copy.
    Collections.sort(vector,
        new BodyPartComparator(this));
    rows = ClientUtils.copy(vector);
    table.getGrid().setRows(rows);
  }

  public final void onMessage(Message bm) {
    AppointmentQuery query;
    // Messages of another type, or a query without data, leave the rows unchanged, but the title
    // is still set below.
    if (bm instanceof AppointmentQuery
        && (query = (AppointmentQuery) bm).getData() != null) {
      showRows(query.getData());
    }
    table.setTitle(title);
  }

  public final boolean showTotalForColumn(int i) {
    // Only the serial-number column is flagged for a total.
    return i == 0;
  }

  public final String[] getColumnNames() {
    String[] ss;
    // Five names; getVisibleColumnCount returns 4 outside New_BodyPart mode, leaving out the last
    // one, "#".
    return ss = new String[]{"S/No.", "Body Part", "Body Group", "desc",
        "#"};
  }

  public final boolean isCellEditable(int i, int i1) {
    return false;
  }

  public final int getVisibleColumnCount() {
    if (mode != null && mode.equalsIgnoreCase("New_BodyPart")) {
      return 5;
    } else {
      return 4;
    }
  }

  public final Class getcolumnClass(int i) {
    Class[] cs;
    return (cs = new Class[]{SerialNumberCellRenderer.class, String.class,
        String.class, String.class, String.class})[i];
  }

  public final Object getValueAt(int i, int i1) {
    BodyPart bodyPart;
    bodyPart = (BodyPart) rows.elementAt(i);
    switch (i1) {
      case 0:
        // Serial number is one-based: row index 0 shows 1.
        return i + 1;
      case 1:
        return bodyPart.getName();
      case 2:
        // A group id of zero or less means no group, shown as an empty cell without a cache
        // lookup.
        if (bodyPart.getBodyGroupId() > 0) {
          return PatientCache.getInstance().getBodyGroup(bodyPart.getBodyGroupId())
              .getName();
        } else {
          return "";
        }
      case 3:
        return bodyPart.getDescription();
      case 4:
        return bodyPart.getNumber();
    }
    return null;
  }

  public final void tableMouseClickedAction(MouseEvent mouseEvent) {
    BodyPart bodyPart;
    ServiceItem serviceItem;
    if (mouseEvent.getClickCount() == 1
        && mouseEvent.getButton() == 1) {
      // Any exception thrown here, such as from an empty selection, is discarded and the click
      // then does nothing.
      try {
        // show the body group's description when its column is clicked
        if (table.getGrid().getTable().getSelectedColumn() > 0
            && table.getGrid().getTable()
            .convertColumnIndexToModel(
                table.getGrid().getTable()
                    .getSelectedColumn()) == 2) {
          serviceItem = PatientCache
              .getInstance()
              .getBodyGroup(
                  ((BodyPart) table.getGrid().getSelectedItems()
                      .elementAt(0)).getBodyGroupId());
          table.getGrid().getTable()
              .setToolTipText(serviceItem.getDescription());
        }
      } catch (Exception ignoreAgainPlease) {
      }
    } else if (mouseEvent.getClickCount() == 2
        && mouseEvent.getButton() == 1
        && !table.getGrid().getSelectedItems().isEmpty()
        && (bodyPart = (BodyPart) table.getGrid().getSelectedItems()
        .elementAt(0)) != null) {
      // Reached only on a left double-click with a non-empty selection whose first item is not
      // null; shows that body part's old name.
      MessageDialogs.showMessage(table, bodyPart.getOldName());
    }
  }

  public final void setTableAttributes() {
  }

  public final void refreshTable() {
    // This test is case-sensitive, while loadBodyParts ignores case. In this mode a request-all
    // query with the NEW_BODYPART_REP command is sent and this table is closed rather than
    // redrawn.
    if (mode != null && mode.equals("New_BodyPart")) {
      AppointmentQuery query;
      (query = new AppointmentQuery()).setRequestAll(true);
      query.setCommand("NEW_BODYPART_REP");
      controller.sendMessage(query);
      table.close();
    } else {
      // Otherwise rows are rebuilt from the cached body parts, the same source loadBodyParts
      // reads.
      Vector vector = new Vector();
      for (Iterator<BodyPart> it = PatientCache.getInstance()
          .getBodyParts().values().iterator(); it.hasNext(); ) {
        vector.add(it.next());
      }
      showRows(vector);
    }
  }

  public final String getReportTitle() {
    return title;
  }

  public final void setValueAt(Object o, int i, int i1) {
  }

  public final String getParentName() {
    return getClass().getName();
  }

  public final void getAddBtnAction() {
    BodyPartEntryDialog.getInstance();
  }

}
