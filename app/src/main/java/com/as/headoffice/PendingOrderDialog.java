/*
 * Collects filters for the pending-order and VOR-order reports and sends them as an
 * AnalysisMessage. getInstance creates and shows the window once. For PENDING_ORDER or
 * PENDING_ORDER_VOR, open fills the branch, state and item-group selectors; the item-group
 * selector holds the distinct states of the branch companies. submit validates all three
 * selectors, turns the chosen state and item group into lists of ids and codes, sends the report
 * and closes the window. clearInstance lets the next getInstance build a new window.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.utils.AccountUtils;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.ProcessOrderWindow;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.interfaces.OrderDialogHandler;

import java.util.ArrayList;
import java.util.Vector;

@SuppressWarnings("unchecked")
public final class PendingOrderDialog implements OrderDialogHandler {
  /**
   * Shared instance. Only clearInstance resets it; onClose leaves it in place.
   */
  private static PendingOrderDialog instance;
  private String reportType;
  private ProcessOrderWindow dialog;
  private MainApp app;

  public static PendingOrderDialog getInstance() {
    if (instance == null) {
      instance = new PendingOrderDialog(MainApp.getInstance());
    }
    return instance;
  }

  private PendingOrderDialog(MainApp app) {
    new FieldValidator();
    this.app = app;
    ClientDataCache.getInstance().getMenuState();
    this.dialog = app.getHelper().getPendingListWindow(this);
    this.dialog.setLocation(ClientUtils.getCenteredLocation(this.dialog.getSize()));
    this.dialog.setVisible(true);
  }

  public void open(String type) {
    this.reportType = type;
    this.dialog.requestFocus();
    this.dialog.getHeaderLabel().setVisible(true);
    this.dialog.getPeriodLabel().setText("Select Period for <");
    this.dialog.getFromDateField().textField.requestFocus();
    // The first test reads the field and the second reads the parameter; both hold the same value
    // here. Any other type skips the selector setup and only resizes and packs the window.
    if (this.reportType.trim().equals("PENDING_ORDER") || type.trim().equals("PENDING_ORDER_VOR")) {
      if (this.reportType.trim().equals("PENDING_ORDER")) {
        this.dialog.getBorderPanel().setBorder(MainApp.createTitledBorder("Process Order"));
        this.dialog.setTitle("Process Order:www.product.example");
      } else if (type.trim().equals("PENDING_ORDER_VOR")) {
        this.dialog.getBorderPanel().setBorder(MainApp.createTitledBorder("VOR Order"));
        this.dialog.setTitle("VOR Order:www.product.example");
      }
      this.dialog.getFromDateField().setVisible(false);
      this.dialog.getHeaderLabel().setVisible(false);
      this.dialog.getToDateField().setVisible(false);
      this.dialog.getFromLabel().setVisible(false);
      this.dialog.getToLabel().setVisible(false);
      this.dialog.getOptionsPanel().setVisible(false);
      this.dialog.getExtraPanel().setVisible(false);
      this.dialog.getBranchLabel().setText("Branch Code");
      this.dialog.getStateLabel().setText("State");
      this.dialog.getItemGroupLabel().setText("Item Group");
      // The branch selector is preset to All.
      this.dialog.getBranchSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
      this.dialog.getBranchSelector().setSelectedValue("All");
      this.dialog.getStateSelector().setItems(true, CompletionUiManager.getInstance().getItemList(0L, true));
      // This selector gets state names taken from the branch accounts, with All added at the end.
      LookupField selector = this.dialog.getItemGroupSelector();
      ClientDataCache.getInstance();
      ArrayList states = new ArrayList();
      Vector companies = MainApp.getBranchList(MainApp.getDefaultGroup(70L).getId());
      ClientDataCache.getInstance();

      // Distinct states of the companies, leaving out excluded branches
      for(int i = 0; i < companies.size(); ++i) {
        LedgerAccount companyInfo = (LedgerAccount)companies.elementAt(i);
        // A state is skipped when it is null or empty, when its branch id is among
        // ClientDataCache's descendant ids for 80L, or when that state is already in the list.
        if (companyInfo.getState() != null && !companyInfo.getState().isEmpty() && !ClientDataCache.getInstance().getDescendantIds(80L).contains(companyInfo.getBranchId()) && !states.contains(companyInfo.getState())) {
          states.add(companyInfo.getState().trim());
        }
      }

      // All is added last, after the states in branch-list order.
      states.add("All");
      selector.setItems(states);
    }

    this.dialog.setSize(this.dialog.getBorderPanel().getSize());
    this.dialog.pack();
  }

  /**
   * The three selectors are validated in turn, and the first one that fails stops the submit.
   */
  public void submit() {
    new FieldValidator();
    if (!FieldValidator.validateField(this.dialog.getBranchSelector(), "Branch Code")) {
      return;
    } else if (!FieldValidator.validateField(this.dialog.getStateSelector(), "State")) {
      return;
    } else if (!FieldValidator.validateField(this.dialog.getItemGroupSelector(), "Item Group")) {
      return;
    } else {
      if (this.reportType != null && (this.reportType.trim().equals("PENDING_ORDER") || this.reportType.trim().equals("PENDING_ORDER_VOR"))) {
        AnalysisMessage report = new AnalysisMessage();

        // For state All, the ids come from getDealerIds for the chosen branch. Otherwise the ids
        // of every branch whose dealer id equals the chosen state's company id are joined.
        if (this.dialog.getStateSelector().getValue().equalsIgnoreCase("All")) {
          report.setToDate(this.app.getDealerIds(this.dialog.getBranchSelector().getValue()));
        } else {
          long stateId = MainApp.getInstance().getDealerByName(this.dialog.getStateSelector().getValue()).getCompanyId();
          Vector branchList = MainApp.getBranchList(MainApp.getDefaultGroup(70L).getId());
          StringBuffer sb = new StringBuffer();

          // Comma separated ids of the branches in the selected state
          for (Object branch : branchList) {
            LedgerAccount account = (LedgerAccount)branch;
            if (account.getDealerId() == stateId) {
              // A comma goes only between ids, so ids 5 and 9 give "5,9".
              sb.append((sb.length() > 0 ? "," : "") + account.getAccountId());
            }
          }

          // If no branch matches the state, an empty string is sent.
          report.setToDate(sb.toString());
        }

        // All sends an empty filter. Any other value is matched against branch states; with no
        // match the report is not sent and the window stays open.
        if (this.dialog.getItemGroupSelector().getValue().equalsIgnoreCase("All")) {
          report.setFromDate("");
        } else {
          String branchCodes = getBranchCodesForState(this.dialog.getItemGroupSelector().getValue());
          if (branchCodes == null) {
            MessageDialogs.showWarning(this.dialog, "No branch is in the selected Item Group.");
            return;
          }
          report.setFromDate(branchCodes);
        }

        // The message carries the dialog's own type, so both report kinds share this path.
        report.setReportType(this.reportType);
        this.app.sendAnalysis(report);
        this.dialog.close();
      }

    }
  }

  public void onCancel() {
  }

  public void onClose() {
  }

  public void clearInstance() {
    instance = null;
  }

  /**
   * Matches the trimmed state exactly. The trailing comma is cut off, so codes B1 and B2
   * give "B1,B2". With no matching company it returns null.
   */
  private static String getBranchCodesForState(String stateName) {
    Vector companies = MainApp.getBranchList(MainApp.getDefaultGroup(70L).getId());
    StringBuilder stateBranches = new StringBuilder();

    for(int i = 0; i < companies.size(); ++i) {
      LedgerAccount company = (LedgerAccount)companies.elementAt(i);
      if (company.getState() != null && !company.getState().isEmpty() && company.getState().trim().equals(stateName)) {
        stateBranches.append(company.getBranchCode()).append(",");
      }
    }

    // An empty builder means no company matched. Returning here avoids substring(0, -1), which
    // would throw StringIndexOutOfBoundsException.
    if (stateBranches.length() == 0) {
      return null;
    }
    return stateBranches.toString().substring(0, stateBranches.length() - 1);
  }
}
