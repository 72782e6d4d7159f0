/*
 * Supplies the DMS branch of the module menu tree and reacts when one of its leaves is chosen.
 * createNode builds a root node with up to three groups of leaf names, which it hands to
 * ReportMenuBuilder.addListNodes. onNodeAction maps the chosen node's code either to a dialog
 * obtained through DmsManager's getViewFactory(), which is then centred on screen and shown, or to
 * a DocumentPresenter.prepare call with a report key. One shared instance is created lazily by
 * getInstance.
 */
package com.as.dms;

import com.as.interfaces.ModuleMenuProvider;

import com.as.interfaces.cellRenderer.MenuNode;

import com.as.client.asui.common.ReportMenuBuilder;
import com.as.client.asui.common.ClientUtils;

import javax.swing.tree.DefaultTreeModel;

public final class DmsModule implements ModuleMenuProvider {
   private DmsManager dialogCache = DmsManager.getInstance();
   private static DmsModule instance;

   /**
    * Creates the instance on the first call; every later call returns that same object.
    */
   public static DmsModule getInstance() {
      if (instance == null) {
         instance = new DmsModule();
      }

      return instance;
   }

   public final MenuNode createNode(String name, DefaultTreeModel model, int section) {
      MenuNode root;
      (root = new MenuNode("DMS")).setNodeType(5023L);
      root.setParentCode(5023);
      // section selects the groups: 0 builds all three, while 1, 2 or 3 builds only Controls, Data
      // Input or Reports; any other value returns the DMS root with no children.
      if (section == 0 || section == 1) {
         // True only when this group is built on its own. For example, section 1 gives
         // controlsOnly true, while section 0 gives false; the flag is passed on to addListNodes.
         boolean controlsOnly = section == 1;
         MenuNode controlsNode;
         (controlsNode = new MenuNode("Controls")).setNodeType(85L);
         String[] controlItems;
         (controlItems = new String[4])[0] = "Document Type";
         controlItems[1] = "Document Owner";
         controlItems[2] = "Folder Security";
         controlItems[3] = "User Security";
         // The code given to setParentCode on the root is passed again here, and in the same way
         // for every group.
         ReportMenuBuilder.getInstance().addListNodes(controlsNode, controlItems, controlsOnly, 5023);
         root.add(controlsNode);
      }

      if (section == 0 || section == 2) {
         boolean inputOnly = section == 2;
         MenuNode inputNode;
         (inputNode = new MenuNode("Data Input")).setNodeType(85L);
         String[] inputItems;
         (inputItems = new String[1])[0] = "New Document";
         ReportMenuBuilder.getInstance().addListNodes(inputNode, inputItems, inputOnly, 5023);
         root.add(inputNode);
      }

      if (section == 0 || section == 3) {
         boolean reportsOnly = section == 3;
         MenuNode reportsNode;
         (reportsNode = new MenuNode("Reports")).setNodeType(85L);
         String[] reportItems;
         (reportItems = new String[2])[0] = "Document Report";
         reportItems[1] = "Expiry Document";
         ReportMenuBuilder.getInstance().addListNodes(reportsNode, reportItems, reportsOnly, 5023);
         root.add(reportsNode);
      }

      return root;
   }

   public final void onNodeAction(MenuNode node) {
      // A code matching none of these branches falls through all of them and leaves the UI
      // unchanged.
      if (node.getNodeCode() == 422) {
         DmsPanel documentTypeDialog;
         (documentTypeDialog = this.dialogCache.getViewFactory().getDocumentTypeDialog(true)).setLocation(ClientUtils.centerInScreen(documentTypeDialog.getSize()));
         documentTypeDialog.setTitle("Document Type :www.bookkeeper.example");
         // The title is set on every open, overwriting any title the dialog already had.
         documentTypeDialog.setVisible(true);
      } else if (node.getNodeCode() == 423) {
         DmsTypeDialog documentOwnerDialog;
         (documentOwnerDialog = this.dialogCache.getViewFactory().getDocumentOwnerDialog(true)).setLocation(ClientUtils.centerInScreen(documentOwnerDialog.getSize()));
         documentOwnerDialog.setTitle("Document Owner :www.bookkeeper.example");
         documentOwnerDialog.setVisible(true);
      } else if (node.getNodeCode() == 425) {
         UserSecurityDialog userSecurityDialog;
         (userSecurityDialog = this.dialogCache.getViewFactory().getUserSecurityDialog(true)).setLocation(ClientUtils.centerInScreen(userSecurityDialog.getSize()));
         userSecurityDialog.setVisible(true);
      } else if (node.getNodeCode() == 424) {
         FolderSecurityDialog folderSecurityDialog;
         (folderSecurityDialog = this.dialogCache.getViewFactory().getExpiryDocumentDialog(true)).setLocation(ClientUtils.centerInScreen(folderSecurityDialog.getSize()));
         folderSecurityDialog.setVisible(true);
      } else if (node.getNodeCode() == 429) {
         NewDocumentDialog newDocumentDialog;
         (newDocumentDialog = this.dialogCache.getViewFactory().getFolderDialog(true)).setLocation(ClientUtils.centerInScreen(newDocumentDialog.getSize()));
         newDocumentDialog.setVisible(true);
      } else if (node.getNodeCode() == 432) {
         // Codes 432 and 427 use the same DocumentPresenter instance and differ only in the key
         // passed to prepare.
         DocumentPresenter documentPresenter;
         (documentPresenter = DocumentPresenter.getInstance()).prepare("DOCUMENTS");
      } else if (node.getNodeCode() == 427) {
         DocumentPresenter expiryPresenter;
         (expiryPresenter = DocumentPresenter.getInstance()).prepare("EXPIRY_DOCUMENT");
      }
   }

   public final void onEvent(int code, String first, String second) {
   }

   /**
    * Answers true for every code passed in.
    */
   public final boolean hasReport(int code) {
      return true;
   }
}
