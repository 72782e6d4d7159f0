/*
 * Keeps at most one instance of each of nine DMS dialogs per cache and hands it out on request,
 * building it lazily whenever the field is null. Each get method pairs a newly built dialog with a
 * WindowAdapter that sets the matching field back to null on windowClosed, so after a dialog
 * closes the next request builds a new one. The five flag-taking getters build their dialog from
 * the DmsManager given at construction, while the four callback-taking getters pass the caller's
 * callback to the new dialog. The two create methods cache nothing and return a new dialog on
 * every call.
 */
package com.as.dms;

import com.as.client.asui.commonUI.AccessGroupDialog;
import com.as.client.asui.common.ReportDialog;
import com.as.client.asui.commonUI.ProductGroupDialog;
import com.as.client.asui.commonUI.ApprovalDialog;
import com.as.client.asui.commonUI.ApprovalDateDialog;
import com.as.client.asui.commonUI.RenameDialog;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.ApprovalDateContract;
import com.as.interfaces.RenameDialogContract;
import com.as.interfaces.AccessGroupCallback;
import com.as.interfaces.ReportCallback;
import com.as.interfaces.ProductGroupCallback;
import com.as.interfaces.ApprovalCallback;

public final class DialogCache {
   /**
    * Owner handed to each of the five flag-taking dialog constructors; the cache only stores it.
    */
   private DmsManager parent;
   /**
    * These fields are package-private so the close listeners in this package can null them; each
    * stays null until its getter is first called and becomes null again after its dialog closes.
    */
   DmsPanel documentTypeDialog;
   DmsTypeDialog documentOwnerDialog;
   UserSecurityDialog userSecurityDialog;
   FolderSecurityDialog expiryDocumentDialog;
   NewDocumentDialog folderDialog;
   ProductGroupDialog productGroupDialog;
   ReportDialog reportDialog;
   AccessGroupDialog accessGroupDialog;
   ApprovalDialog approvalDialog;

   public DialogCache(DmsManager parent) {
      this.parent = parent;
   }

   public final DmsPanel getDocumentTypeDialog(boolean flag) {
      if (this.documentTypeDialog == null) {
         this.documentTypeDialog = new DmsPanel(this.parent);
         // The listener is attached only when the dialog is built, so a reused dialog never
         // collects a second close listener.
         this.documentTypeDialog.addWindowListener(new DocumentTypeCloseListener(this));
      }

      return this.documentTypeDialog;
   }

   public final DmsTypeDialog getDocumentOwnerDialog(boolean flag) {
      if (this.documentOwnerDialog == null) {
         this.documentOwnerDialog = new DmsTypeDialog(this.parent);
         this.documentOwnerDialog.addWindowListener(new DocumentOwnerCloseListener(this));
      }

      return this.documentOwnerDialog;
   }

   public final UserSecurityDialog getUserSecurityDialog(boolean flag) {
      if (this.userSecurityDialog == null) {
         this.userSecurityDialog = new UserSecurityDialog(this.parent);
         this.userSecurityDialog.addWindowListener(new UserSecurityCloseListener(this));
      }

      return this.userSecurityDialog;
   }

   public final FolderSecurityDialog getExpiryDocumentDialog(boolean flag) {
      if (this.expiryDocumentDialog == null) {
         this.expiryDocumentDialog = new FolderSecurityDialog(this.parent);
         this.expiryDocumentDialog.addWindowListener(new ExpiryDocumentCloseListener(this));
      }

      return this.expiryDocumentDialog;
   }

   public final NewDocumentDialog getFolderDialog(boolean flag) {
      if (this.folderDialog == null) {
         this.folderDialog = new NewDocumentDialog(this.parent);
         this.folderDialog.addWindowListener(new FolderDialogCloseListener(this));
      }

      return this.folderDialog;
   }

   /**
    * The callback only matters when nothing is cached: a second call while the first dialog is
    * still open returns that dialog, still bound to the first call's callback.
    */
   public final ProductGroupDialog getProductGroupDialog(ProductGroupCallback callback) {
      if (this.productGroupDialog == null) {
         this.productGroupDialog = new ProductGroupDialog(callback);
         this.productGroupDialog.addWindowListener(new ProductGroupCloseListener(this));
      }

      return this.productGroupDialog;
   }

   public final ReportDialog getReportDialog(ReportCallback callback) {
      if (this.reportDialog == null) {
         this.reportDialog = new ReportDialog(callback);
         this.reportDialog.addWindowListener(new ReportDialogCloseListener(this));
      }

      return this.reportDialog;
   }

   public final AccessGroupDialog getAccessGroupDialog(AccessGroupCallback callback) {
      if (this.accessGroupDialog == null) {
         this.accessGroupDialog = new AccessGroupDialog(callback);
         this.accessGroupDialog.addWindowListener(new AccessGroupCloseListener(this));
      }

      return this.accessGroupDialog;
   }

   public final ApprovalDialog getApprovalDialog(ApprovalCallback callback) {
      if (this.approvalDialog == null) {
         this.approvalDialog = new ApprovalDialog(callback);
         this.approvalDialog.addWindowListener(new ApprovalDialogCloseListener(this));
      }

      return this.approvalDialog;
   }

   /**
    * A new rename form for the presenter; the presenter keeps it and builds another after it
    * closes.
    */
   public final RenameDialog createRenameDialog(RenameDialogContract presenter) {
      // Parented to the frame from ClientDataCache; no close listener is added because the cache
      // keeps no reference to the result.
      return new RenameDialog(ClientDataCache.getInstance().getFrame(), presenter);
   }

   /**
    * A new approval date form for the presenter; the presenter keeps it and builds another after it
    * closes.
    */
   public final ApprovalDateDialog createApprovalDialog(ApprovalDateContract presenter) {
      // Each call yields a separate ApprovalDateDialog, even while an earlier one is still open.
      return new ApprovalDateDialog(ClientDataCache.getInstance().getFrame(), presenter);
   }
}
