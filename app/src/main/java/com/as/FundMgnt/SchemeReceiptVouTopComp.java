/*
 * Hosts a SchemeVoucherPanel set to receipt vouchers inside a scrollable window-system component
 * and passes lifecycle events and server callbacks to it. Opening clears the form and registers
 * with the fund message handler under its own key, distinct from the payment component's. For
 * access levels other than "A", opening also prefills the account name from the user's project;
 * closing unregisters the component and clears the form. The created and updated voucher listeners
 * are added to the client data cache only when requested, and each removes itself after one
 * message from the originating client.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ContactMessage;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.VoucherMessage;

import com.as.interfaces.ContactListener;
import com.as.interfaces.VoucherCreatedListener;
import com.as.interfaces.VoucherUpdatedListener;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public final class SchemeReceiptVouTopComp extends TopComponent implements VoucherCreatedListener, VoucherUpdatedListener, ContactListener {
  // <editor-fold defaultstate="collapsed" desc="supporting variables">

  private FundMessageHandler controller = null;
  /**
   * Holds every field of the form; most methods below simply delegate to it.
   */
  private SchemeVoucherPanel voucherPanel;
  // </editor-fold>

  private SchemeReceiptVouTopComp() {
    initComponents();
    setName("Scheme Receipt Voucher");
    setToolTipText("This is a Scheme Receipt Voucher");
    controller = FundMessageHandler.getInstance();
    voucherPanel = new SchemeVoucherPanel(FundMessageHandler.getInstance(), this);
    // "Receipt" is set only here; componentClosed sets the type to null, and setKey is the way to
    // set it again.
    voucherPanel.setVoucherType("Receipt");

    JScrollPane jScrollPane1 = new JScrollPane();
    jScrollPane1.setViewportView(voucherPanel);
    add(jScrollPane1, BorderLayout.CENTER);
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  private void initComponents() {

    setLayout(new java.awt.BorderLayout());

  }

  /**
   * Finds the component by its preferred ID. A missing or wrongly typed match logs a warning and
   * yields a brand-new, unregistered instance, so callers cannot rely on getting the same object.
   */
  public static synchronized SchemeReceiptVouTopComp findInstance() {
    TopComponent win = WindowManager.getDefault().findTopComponent("SchemeReceiptVouTopComp");
    if (win == null) {
      ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Scheme Receipt Voucher component. It will not be located properly in the window system.");
      return new SchemeReceiptVouTopComp();
    }
    if (win instanceof SchemeReceiptVouTopComp) {
      return (SchemeReceiptVouTopComp) win;
    }
    ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'SchemeReceiptVouTopComp' ID. That is a potential source of errors and unexpected behavior.");
    return new SchemeReceiptVouTopComp();
  }

  @Override
  public int getPersistenceType() {
    // The window system never persists this component, which fits writeReplace returning null.
    return TopComponent.PERSISTENCE_NEVER;
  }

  @Override
  protected void componentActivated() {
  }

  @Override
  protected void componentDeactivated() {
  }

  @Override
  public void componentOpened() {
    // Clears first so each opening starts with an empty form.
    this.voucherPanel.clearForm();
    this.controller.addListener("ShemeReceiptTopComponent", this);
    // Access level "A" skips the prefill, and a null project lookup leaves the account name
    // untouched.
    if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
      ContactMessage msg = this.controller.findProjectById(ClientDataCache.getInstance().getUser().getProjectId());
      if (msg != null) {
        this.voucherPanel.setAccountName(msg.getAccountName());
      }
    }
  }

  @Override
  public void componentClosed() {
    controller.removeListener("ShemeReceiptTopComponent");
    this.voucherPanel.setVoucherType(null);
    this.voucherPanel.clearForm();
  }

  /**
   * Both registration methods do nothing when given false; when given true, they register under
   * "SchemeReceipt".
   */
  public void setAddCreateVoucher(boolean isOriginal) {
    if (isOriginal) {
      ClientDataCache.getInstance().addVoucherCreatedListener("SchemeReceipt", (VoucherCreatedListener) this);
    }
  }

  public void setAddVoucherUpdate(boolean isOriginal) {
    if (isOriginal) {
      ClientDataCache.getInstance().addVoucherUpdatedListener("SchemeReceipt", (VoucherUpdatedListener) this);
    }
  }

  @Override
  public Object writeReplace() {
    return null;
  }

  @Override
  protected String preferredID() {
    return "SchemeReceiptVouTopComp";
  }

  @Override
  public void ContactCreatedSuccessfully(ContactMessage message) {
    this.voucherPanel.reloadSchemes();
  }

  public void setExpenseTypeList(SchemeRequest expenseTypeReq) {
    this.voucherPanel.setExpenseList(expenseTypeReq.getExpenseTypes());
  }

  @Override
  public void clientvouchercreatedrecieved(VoucherMessage msg) {
    if (msg.isOriginalClient()) {
      // After this client creates a receipt, the user decides whether to close the panel. The form
      // is cleared in both cases, then submit is re-enabled and the created-listener removed.
      int status = MessageDialogs.showConfirmDialog(ClientDataCache.getInstance().getFrame(), "Scheme Receipt Voucher Enter Successfully\n Do You want to Close this Panel ? ", "Confirmation");
      if (status == JOptionPane.YES_OPTION) {
        this.voucherPanel.clearForm();
        // The close runs after pending events and relies on findInstance, which may return a new
        // object if the lookup fails.
        SwingUtilities.invokeLater(() -> {
          SchemeReceiptVouTopComp.findInstance().close();
        });
      } else {
        this.voucherPanel.clearForm();
      }
      this.voucherPanel.setSubmitEnabled(true);
      // Once removed, no further creations reach this component until setAddCreateVoucher(true) is
      // called again.
      ClientDataCache.getInstance().removeVoucherCreatedListener("SchemeReceipt");
    }
  }

  public void setSubmitButton(boolean flag) {
    this.voucherPanel.setSubmitEnabled(flag);
  }

  void setEditMode(VoucherMessage voucher) {
    // Fills the form before applying the voucher's own editable flag.
    this.voucherPanel.loadVoucher(voucher);
    this.voucherPanel.setEditMode(voucher.isEditable());
  }

  @Override
  public void clientvoucherupdaterecieved(VoucherMessage msg) {
    if (msg.isOriginalClient()) {
      // The listener removes itself before clearing the form, so one registration handles a single
      // update. The closer is queued on the event thread, and exceptions from queuing it are
      // ignored.
      ClientDataCache.getInstance().removeVoucherUpdatedListener("SchemeReceipt");
      this.voucherPanel.clearForm();
      try {
        SwingUtilities.invokeLater(new SchemeReceiptCloser(this));
      } catch (Exception e) {
        // Unrequired
      }
    }
  }

  void setEditMode(boolean flag) {
    this.voucherPanel.setEditMode(flag);
  }

  void sendRequest(boolean parentProcess, String confirm) {
    // Same effect as submitRequest: both hand their arguments to the panel's saveVoucher.
    this.voucherPanel.saveVoucher(parentProcess, confirm);
  }

  /**
   * Sets the panel's voucher type, the value the constructor initialised to "Receipt".
   */
  public void setKey(String paymentVou) {
    this.voucherPanel.setVoucherType(paymentVou);
  }

  public void setVoucherNo(long voucherId) {
    this.voucherPanel.setVoucherId(voucherId);
  }

  /** Loads a voucher into the panel for editing (FundMessageHandler, voucher fetched). */
  public void loadVoucher(VoucherMessage voucher) {
    this.voucherPanel.loadVoucher(voucher);
  }

  /** Loads the voucher of a fetch result (FundMessageHandler, voucher found). */
  public void loadVoucher(com.as.common.messages.VoucherResultMessage result) {
    this.voucherPanel.loadVoucher(result.getVoucher());
  }

  /** Second step of a new voucher after the server asked to confirm (= the panel's saveVoucher). */
  public void submitRequest(boolean confirmed, String voucherNumber) {
    this.voucherPanel.saveVoucher(confirmed, voucherNumber);
  }
}
