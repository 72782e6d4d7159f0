/*
 * Keeps at most one live instance of each dialog or window the jewel module opens. Each one is
 * built on first request, and its slot is cleared when the window is closed, so the next request
 * builds a fresh one. Every window shares the JewelMessageHandler given to the constructor. The
 * callback passed to a getter is used only when the window is built, so later calls return the
 * existing window still bound to the first callback. The create flag is honoured only by the item
 * type and repair slip getters, which return null when nothing exists and create is false.
 */
package com.as.jewlerry;

import com.as.client.asui.commonUI.ReportForm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowRegistry { private JewelMessageHandler context;  public WindowRegistry(JewelMessageHandler context) { this.context = context;
 }

 /**
  * windowClosed fires only after dispose, so a window that is merely hidden stays cached and is
  * returned again.
  */
 ReceiptDialog entryWindow;  MaterialReceiptDialog materialReceiptDialog;  AllocationDialog2 allocationDialog2 = null;  AllocationDialog allocationDialog = null;  JewelItemTypeDialog jewelItemTypeDialog = null;  ReportForm reportForm = null;  com.as.client.asui.commonUI.PeriodSelectionDialog reportDialog = null;  com.as.client.asui.commonUI.InputDialog inputDialog = null;  BarCodeEstimateDialog barCodeDialog = null;  com.as.client.asui.commonUI.TableListDialog listWindow = null;  com.as.client.asui.commonUI.SearchDialog searchWindow = null;  RepairSlipDialog repairSlipDialog;  com.as.client.asui.commonUI.LedgerWindow commonWindow = null;  public final com.as.client.asui.commonUI.LedgerWindow getCommonWindow(com.as.interfaces.ReportActions wdwForm) { if (commonWindow == null) { commonWindow = new com.as.client.asui.commonUI.LedgerWindow( wdwForm );                 commonWindow.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { commonWindow = null; }


 });
 } 
  return commonWindow;
 }

 public final com.as.client.asui.commonUI.SearchDialog getSearchWindow(com.as.interfaces.SearchCallback wdwForm) { if (searchWindow == null) { searchWindow = new com.as.client.asui.commonUI.SearchDialog( wdwForm );                 searchWindow.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { searchWindow = null; }


 });
 } 
  return searchWindow;
 }

 public final com.as.client.asui.commonUI.TableListDialog getListWindow(com.as.interfaces.UiFiles.ListDialogModel wdwForm) { if (listWindow == null) { listWindow = new com.as.client.asui.commonUI.TableListDialog( wdwForm );                 listWindow.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { listWindow = null; }


 });
 } 
  return listWindow;
 }

 /**
  * The create flag is ignored. Since the barcode dialog disposes itself after sending a request,
  * the next call builds a new, empty one.
  */
 public final BarCodeEstimateDialog getBarCodeDialog(boolean create) { if (barCodeDialog == null) { barCodeDialog = new BarCodeEstimateDialog( context );                 barCodeDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { barCodeDialog = null; }


 });
 } 
  return barCodeDialog;
 }

 /**
  * The period selection dialog of JewelReportController, built on first request and forgotten
  * again when it is closed.
  */
 public final com.as.client.asui.commonUI.PeriodSelectionDialog createReportDialog(com.as.interfaces.SelectionController wdwForm) { if (reportDialog == null) { reportDialog = new com.as.client.asui.commonUI.PeriodSelectionDialog( wdwForm );                 reportDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { reportDialog = null; }


 });
 } 
  return reportDialog;
 }

 /**
  * The input dialog of TranRateDialog, built on first request and forgotten again when it is
  * closed.
  */
 public final com.as.client.asui.commonUI.InputDialog createDialog(com.as.interfaces.InputDialogListener wdwForm) { if (inputDialog == null) { inputDialog = new com.as.client.asui.commonUI.InputDialog( wdwForm );                 inputDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { inputDialog = null; }


 });
 } 
  return inputDialog;
 }

 public final com.as.client.asui.commonUI.ReportForm getReportForm(com.as.interfaces.ReportPresenter wdwForm) { if (reportForm == null) { reportForm = new com.as.client.asui.commonUI.ReportForm( wdwForm );                 reportForm.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { reportForm = null; }


 });
 } 
  return reportForm;
 }

 /**
  * create is ignored here too; a ReceiptDialog is built whenever none is cached.
  */
 public final ReceiptDialog getEntryWindow(boolean create) { if (entryWindow == null) { entryWindow = new ReceiptDialog( this.context );                 entryWindow.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { entryWindow = null; }


 });
 } 
  return entryWindow;
 }

 public final MaterialReceiptDialog getMaterialReceiptDialog(boolean create) { if (materialReceiptDialog == null) { materialReceiptDialog = new MaterialReceiptDialog( this.context ); materialReceiptDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { materialReceiptDialog = null; }


 });
 } 
  return materialReceiptDialog;
 }

 /**
  * AllocationDialog2 and AllocationDialog have separate slots, so both can be open at once.
  */
 public final AllocationDialog2 getAllocationDialog2(boolean create) { if (allocationDialog2 == null) { allocationDialog2 = new AllocationDialog2( context ); allocationDialog2.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { allocationDialog2 = null; }


 });
 } return allocationDialog2;
 }

 /**
  * Sets the item type dialog slot; WindowCloseHandler passes null when the dialog is closed.
  */
 final void clearWindow(JewelItemTypeDialog dialog) { jewelItemTypeDialog = dialog;
 }

 /**
  * A missing dialog is built only when create is true; otherwise null comes back. Its closing goes
  * through WindowCloseHandler and clearWindow rather than an anonymous listener.
  */
 public final JewelItemTypeDialog getJewelItemTypeDialog(boolean create) { if (jewelItemTypeDialog == null && create) { jewelItemTypeDialog = new JewelItemTypeDialog( context ); jewelItemTypeDialog.addWindowListener(new WindowCloseHandler(this));
 } 
  return jewelItemTypeDialog;
 }

 public final AllocationDialog getAllocationDialog(boolean create) { if (allocationDialog == null) { allocationDialog = new AllocationDialog( context ); allocationDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { allocationDialog = null; }


 });
 } return allocationDialog;
 }

 /**
  * Builds only when create is true, so a call without create returns null once the slip dialog has
  * been closed.
  */
 public final RepairSlipDialog getRepairSlipDialog(boolean create) { if (repairSlipDialog == null && create) { repairSlipDialog = new RepairSlipDialog( context ); repairSlipDialog.addWindowListener(new WindowAdapter() { public final void windowClosed(WindowEvent evt) { repairSlipDialog = null; }


 });
 } return repairSlipDialog;
 }

}
