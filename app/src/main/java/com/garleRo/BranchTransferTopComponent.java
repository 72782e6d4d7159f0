/*
 * Hosts the branch transfer slip window in the NetBeans window system, with one
 * BranchTransferPanel in a scroll pane. getDefault lazily builds the shared instance. findInstance
 * looks the window up by its preferred ID and falls back to getDefault, and serialization swaps in
 * BranchTransferSerialProxy, whose readResolve returns the shared instance. Opening registers the
 * window with ClientDataCache under "BranchTransfer" as an item, tax-master and type/style
 * listener; closing removes those entries and resets the panel. Item updates reload the panel's
 * items, a tax-master creation locks its item fields, and type and style callbacks do nothing.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Item;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.Notice2;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.TypeDeletedMessage;
import com.as.interfaces.TaxMasterListener;
import com.as.interfaces.ItemUpdateListener;
import com.as.interfaces.TypeStyleListener;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component which display Branch Transfer Slip instance.
 */
public final class BranchTransferTopComponent extends TopComponent implements ItemUpdateListener, TypeStyleListener, TaxMasterListener {

  private static BranchTransferTopComponent instance;
  private BranchTransferPanel branchPanel = null;
  private JScrollPane scrollPane;

  private BranchTransferTopComponent() {
    // Makes sure the branch message handler exists before the panel is built.
    BranchMessageHandler.getInstance();
    branchPanel = new BranchTransferPanel(this);
    scrollPane = new JScrollPane();
    // The scroll pane fills the window in both directions, with a preferred size of 400 by 300 and
    // no upper limit.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
    );
    scrollPane.setViewportView(branchPanel);
    setName("Branch Transfer Slip");
    setToolTipText("Branch Transfer slip window.");
  }

  /**
   * Gets default instance. Do not use directly: reserved for *.settings files only, i.e. deserialization routines; otherwise you could get
   * a non-deserialized instance. To obtain the singleton instance, use {@link #findInstance}.
   */
  public static synchronized BranchTransferTopComponent getDefault() {
    if (instance == null) {
      instance = new BranchTransferTopComponent();
    }
    return instance;
  }

  @Override
  protected void componentDeactivated() {

  }

  /**
   * Obtain the BranchTransferTopComponent instance. Never call {@link #getDefault} directly!
   */
  public static synchronized BranchTransferTopComponent findInstance() {
    // The lookup ID must match preferredID, or the window system's copy will not be found.
    TopComponent win = WindowManager.getDefault().findTopComponent("BranchTransferTopComponent");
    if (win == null) {
      ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find BranchTransferTop component. It will not be located properly in the window system.");
      return getDefault();
    }
    if (win instanceof BranchTransferTopComponent) {
      return (BranchTransferTopComponent) win;
    }
    // A different component registered under this ID also ends in a warning and the shared default
    // instance.
    ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'BranchTransferTopComponent' ID. That is a potential source of errors and unexpected behavior.");
    return getDefault();
  }

  @Override
  public int getPersistenceType() {
    // The window is never stored by the window system between sessions.
    return TopComponent.PERSISTENCE_NEVER;
  }

  /**
   * Registers this component's listeners when it is opened.
   */
  @Override
  public void componentOpened() {
    ClientDataCache.getInstance().registerItemUpdateListener("BranchTransfer", (ItemUpdateListener) this);
    ClientDataCache.getInstance().putComponent("BranchTransfer", this);
    ClientDataCache.getInstance().registerTaxMasterListener("BranchTransfer", (TaxMasterListener) this);
    ClientDataCache.getInstance().addTypeStyleListener("BranchTransfer", (TypeStyleListener) this);
  }

  /**
   * Unregisters this component's listeners and resets the panel when it is closed.
   */
  @Override
  public void componentClosed() {
    ClientDataCache.getInstance().unregisterItemUpdateListener("BranchTransfer");
    ClientDataCache.getInstance().removeComponent("BranchTransfer");
    ClientDataCache.getInstance().unregisterTaxMasterListener("BranchTransfer");
    ClientDataCache.getInstance().unregisterTypeStyleListener("BranchTransfer");
    branchPanel.resetFields(false);
  }

  /**
   * <p>
   * Replaces this object in the stream by a serialization proxy.</p>
   */
  @Override
  public Object writeReplace() {
    return new BranchTransferSerialProxy();
  }

  @Override
  protected String preferredID() {
    return "BranchTransferTopComponent";
  }

  @Override
  public void itemUpdateList(Item iul) {
    // Any item update reloads the panel's item list, whatever item is passed in.
    branchPanel.reloadItems();
  }

  @Override
  public void TypeCreatedSuccessfully(ChequeFieldMessage tCreatedSuccessfully) {

  }

  @Override
  public void TypeCreatedFailed(ChequeFieldMessage tCreatedFailed) {

  }

  @Override
  public void TypeDeletedSuccessfully(TypeDeletedMessage tDeletedSuccessfully) {

  }

  @Override
  public void TypeDeletedfailed(TypeDeletedMessage tDeletedfailed) {

  }

  @Override
  public void StyleCreatedSuccessfully(StyleCreatedMessage tCreatedSuccessfully) {

  }

  @Override
  public void StyleCreatedFailed(StyleCreatedMessage sCreatedFailed) {

  }

  @Override
  public void StyleDeletedSuccessfully(StyleDeletedMessage sDeletedSuccessfully) {

  }

  @Override
  public void StyleDeletedfailed(StyleDeletedMessage sDeletedfailed) {

  }

  @Override
  public void clienttaxmastercreatedreceived(Notice2 aThis) {
    branchPanel.lockItemFields();
  }
}
