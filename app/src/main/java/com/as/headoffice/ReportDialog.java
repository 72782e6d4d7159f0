/*
 * Drives one shared window that collects parameters for several head-office reports. The type
 * string passed to open picks the report: A (stockist account statement), SMS, SO_TMS, TER,
 * DEALER_DATA_TMS or PARTWISE_TRACKING. open first shows the common widgets and sets the company's
 * current date; each branch then hides what its report does not use and fills the selector. submit
 * reads the widgets for the stored type, builds a StockistStatementRequest, AnalysisMessage or
 * DealerDataRequest, sends it through MainApp and closes the window. updateSummary puts the
 * selected stockist's details into the selector tooltip, and clearInstance lets getInstance build
 * a new window.
 */
package com.as.headoffice;

import com.as.common.utils.AccountUtils;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.commonUI.ReportDialogWindow;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.DealerDataRequest;
import com.as.common.messages.StockistStatementRequest;
import com.as.common.messages.AnalysisMessage;
import com.as.common.utils.AppHelper;

import java.util.ArrayList;
import java.util.Date;

public final class ReportDialog implements com.as.interfaces.ReportHandler {
  private static ReportDialog instance;
  private String reportType;
  private ReportDialogWindow dialog;
  private MainApp app;
  /**
   * Created along with the dialog; the submit code calls the static validateField instead.
   */
  private FieldValidator validator = new FieldValidator();

  public static ReportDialog getInstance() {
    if (instance == null) {
      instance = new ReportDialog(MainApp.getInstance());
    }
    return instance;
  }

  /**
   * The window is built with this object as its handler, centred and shown at once. open must then
   * be called to set it up for a report.
   */
  private ReportDialog(MainApp app) {
    this.app = app;
    this.dialog = app.getHelper().getApprovalWindow(this);
    this.dialog.setLocation(ClientUtils.getCenteredLocation(this.dialog.getSize()));
    this.dialog.setVisible(true);
  }

  @SuppressWarnings("unchecked")
  public void open(String type) {
    this.reportType = type;
    this.dialog.requestFocus();
    // The common widgets are reset first because the same window is reused across types. Each
    // branch below then hides what its report does not need.
    this.dialog.getFromDateField().textField.requestFocus();
    this.dialog.getAuxLabel().setVisible(true);
    this.dialog.getToDateField().setVisible(true);
    this.dialog.getSelector().setVisible(true);
    this.dialog.getPeriodLabel().setVisible(true);
    this.dialog.getFilterField().setVisible(true);
    this.dialog.getFilterLabel().setVisible(true);
    this.dialog.getSelectionLabel().setText("Selection");
    this.dialog.getPeriodLabel().setText("Select Period for <");
    // Every report starts with the company's current date in the from field; SMS, SO_TMS, TER and
    // DEALER_DATA_TMS then overwrite it.
    this.dialog.getFromDateField().setDate(MainApp.getClient().getCompanyInfo().getSettings().getToday());
    // Types A and PARTWISE_TRACKING are matched exactly and the others after trimming. An
    // unmatched type keeps the common layout and is not packed.
    if (type.equals("A")) {
      this.dialog.getSelector().comboBox.requestFocus();
      this.dialog.setTitle("Stockist Account Statement");
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getPeriodLabel().setText(this.dialog.getPeriodLabel().getText() + "Account Statement>");
      this.dialog.getSelector().setItems(CompletionUiManager.getInstance().getBranchList(false));
      this.dialog.setSize(this.dialog.getPanel().getSize());
      this.dialog.getFromDateField().textField.requestFocus();
      this.dialog.pack();
    } else if (type.trim().equals("SMS")) {
      this.dialog.setTitle("SMS Report:www.product.example");
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getPeriodLabel().setVisible(false);
      LookupField selector = this.dialog.getSelector();
      ClientDataCache.getInstance();
      ArrayList list = new ArrayList();
      list.add("Monthly");
      list.add("Yearly");
      selector.setItems(list);
      this.dialog.getSelectionLabel().setText("Period");
      this.dialog.getSelector().setSelectedValue("Monthly");
      // SMS defaults to a range from today's date with the time removed up to the current moment.
      this.dialog.getToDateField().setDateValue(new Date());
      DateField fromDateField = this.dialog.getFromDateField();
      MainApp.getClient().getMenuState();
      fromDateField.setDateValue(ClientUtils.toDateOnly(new Date()));
      this.dialog.setSize(this.dialog.getPanel().getSize());
      this.dialog.pack();
    } else if (type.trim().equals("SO_TMS")) {
      this.dialog.setTitle("TMS Report:www.product.example");
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getPeriodLabel().setVisible(false);
      this.dialog.getFilterField().setVisible(false);
      this.dialog.getToDateField().setVisible(false);
      // SO_TMS uses a single from date and a branch choice preset to All.
      this.dialog.getSelector().setItems(true, CompletionUiManager.getInstance().getBranchList(true));
      this.dialog.getSelectionLabel().setText("Branch");
      this.dialog.getSelector().setSelectedValue("All");
      this.dialog.getFromDateField().setDateValue(new Date());
      this.dialog.pack();
    } else if (type.trim().equals("TER")) {
      this.dialog.setTitle("Transport Efficency Report:www.product.example");
      this.dialog.getPeriodLabel().setVisible(false);
      this.dialog.getSelectionLabel().setVisible(false);
      this.dialog.getSelector().setVisible(false);
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getFromDateField().setVisible(true);
      this.dialog.getToDateField().setVisible(true);
      this.dialog.getFilterField().setVisible(true);
      DateField fromDateField = this.dialog.getFromDateField();
      AppHelper.getInstance();
      // TER and DEALER_DATA_TMS start at the first day of the current month. DEALER_DATA_TMS hides
      // the to field but still sets it.
      fromDateField.setDateValue(AppHelper.getMonthStart(new Date()));
      this.dialog.getToDateField().setDateValue(new Date());
      this.dialog.pack();
    } else if (type.trim().equals("DEALER_DATA_TMS")) {
      this.dialog.setTitle("Dealer Data TMS Report :www.product.example");
      this.dialog.getPeriodLabel().setVisible(false);
      this.dialog.getSelectionLabel().setVisible(false);
      this.dialog.getSelector().setVisible(false);
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getFromDateField().setVisible(true);
      this.dialog.getToDateField().setVisible(false);
      this.dialog.getFilterField().setVisible(false);
      DateField fromDateField = this.dialog.getFromDateField();
      AppHelper.getInstance();
      fromDateField.setDateValue(AppHelper.getMonthStart(new Date()));
      this.dialog.getToDateField().setDateValue(new Date());
      this.dialog.pack();
    } else if (type.equals("PARTWISE_TRACKING")) {
      this.dialog.getSelector().comboBox.requestFocus();
      this.dialog.setTitle("PartWise Tracking");
      this.dialog.getAuxLabel().setVisible(false);
      this.dialog.getPeriodLabel().setText(this.dialog.getPeriodLabel().getText() + "Account Statement>");
      this.dialog.getSelector().setItems(CompletionUiManager.getInstance().getBranchList(false));
      this.dialog.setSize(this.dialog.getPanel().getSize());
      this.dialog.getFromDateField().textField.requestFocus();
      this.dialog.pack();
    }

  }

  public void submit() {
    LedgerAccount account;
    // Only the branch that matches the stored type runs. A null or unknown type sends nothing and
    // leaves the window open.
    if (this.reportType != null && this.reportType.equals("A")) {
      if (!FieldValidator.validateField(this.dialog.getSelector(), "Selection")) {
        return;
      }

      StockistStatementRequest report = new StockistStatementRequest();
      // All selects every stockist with id 0. A name that matches no dealer leaves the id unset.
      if (this.dialog.getSelector().getSelectedValue().equals("All")) {
        report.setStockistId(0L);
      } else if ((account = this.app.getDealerByName(this.dialog.getSelector().getValue())) != null) {
        report.setStockistId(account.getNumericId());
        report.setFromDate(this.dialog.getSelector().getSelectedValue());
        report.setToDate(account.getAddress());
      }

      // The dates from the two fields are set last, so they are what the request carries.
      report.setFromDate(ValueFormatter.formatDate(this.dialog.getFromDateField().getDate()));
      report.setToDate(ValueFormatter.formatDate(this.dialog.getToDateField().getDate()));
      report.setReportType(this.reportType);
      report.setModuleName("FIN");
      this.app.sendStockistRequest(report);
      this.dialog.close();
    } else if (this.reportType != null && this.reportType.trim().equals("SMS")) {
      new FieldValidator();
      if (!FieldValidator.validateField(this.dialog.getSelector(), "Period")) {
        return;
      }

      AnalysisMessage report = new AnalysisMessage();
      // Only Daily and Weekly are range-checked, to at most 31 and 365 days between the two dates;
      // other periods are not checked.
      if (this.dialog.getSelector().getValue().trim().equals("Daily")) {
        MainApp.getClient().getMenuState();
        if (ValueFormatter.daysBetween(this.dialog.getFromDateField().getDate(), this.dialog.getToDateField().getDate()) > 31L) {
          MessageDialogs.showWarning(this.dialog, "Please set days diffrence of maximum 1 day \n In case of Period value Daily.");
          return;
        }
      } else if (this.dialog.getSelector().getValue().trim().equals("Weekly")) {
        MainApp.getClient().getMenuState();
        if (ValueFormatter.daysBetween(this.dialog.getFromDateField().getDate(), this.dialog.getToDateField().getDate()) > 365L) {
          MessageDialogs.showWarning(this.dialog, "Please set days diffrence of maximum 1 day \n In case of Period value Weekly.");
          return;
        }
      }

      report.setFromDate(ValueFormatter.formatDate(this.dialog.getFromDateField().getDate()));
      report.setToDate(ValueFormatter.formatDate(this.dialog.getToDateField().getDate()));
      report.setReportType(this.reportType);
      // Period type codes: Daily 1, Weekly 2, Monthly 3, and anything else, such as Yearly, 4.
      if (this.dialog.getSelector().getValue().trim().equals("Daily")) {
        report.setPeriodType(1L);
      } else if (this.dialog.getSelector().getValue().trim().equals("Weekly")) {
        report.setPeriodType(2L);
      } else if (this.dialog.getSelector().getValue().trim().equals("Monthly")) {
        report.setPeriodType(3L);
      } else {
        report.setPeriodType(4L);
      }

      // The to-date slot is then replaced by the dealer ids for All, after the formatted date set
      // above.
      report.setToDate(this.app.getDealerIds("All"));
      report.setModuleName("HEADOFFICE");
      this.app.sendAnalysis(report);
      this.dialog.close();
    } else if (this.reportType != null && this.reportType.trim().equals("SO_TMS")) {
      new FieldValidator();
      if (!FieldValidator.validateField(this.dialog.getSelector(), "Branch")) {
        return;
      }

      AnalysisMessage report = new AnalysisMessage();
      Date fromDate = this.dialog.getFromDateField().getDate();
      report.setFromDate(ValueFormatter.formatDate(fromDate));
      // The to-date slot carries the dealer ids of the chosen branch, not a date.
      report.setToDate(this.app.getDealerIds(this.dialog.getSelector().getValue()));
      report.setReportType(this.reportType);
      report.setModuleName("HEADOFFICE");
      this.app.sendAnalysis(report);
      this.dialog.close();
    } else if (this.reportType != null && this.reportType.trim().equals("TER")) {
      // TER needs no validation and sends only the two dates.
      AnalysisMessage rpt = new AnalysisMessage();
      rpt.setFromDate(ValueFormatter.formatDate(this.dialog.getFromDateField().getDate()));
      rpt.setToDate(ValueFormatter.formatDate(this.dialog.getToDateField().getDate()));
      rpt.setReportType("TER");
      rpt.setModuleName("HEADOFFICE");
      this.app.sendAnalysis(rpt);
      this.dialog.close();
    } else if (this.reportType != null && this.reportType.trim().equals("DEALER_DATA_TMS")) {
      // DEALER_DATA_TMS goes out as a DealerDataRequest with only the from date.
      DealerDataRequest report = new DealerDataRequest();
      report.setRequestType("DEALER_DATA_TMS");
      report.setFromDate(ValueFormatter.formatDate(this.dialog.getFromDateField().getDate()));
      report.setModuleName("HEADOFFICE");
      this.app.sendDealerRequest(report);
      this.dialog.close();
    } else if (this.reportType != null && this.reportType.equals("PARTWISE_TRACKING")) {
      if (!FieldValidator.validateField(this.dialog.getSelector(), "Selection")) {
        return;
      }

      AnalysisMessage report = new AnalysisMessage();
      // If the chosen name matches no dealer, nothing is sent and the window stays open. The
      // dealer's numeric id is carried in the period-type field.
      if ((account = this.app.getDealerByName(this.dialog.getSelector().getValue())) != null) {
        report.setAccountId(account.getAccountId());
        report.setPeriodType(account.getNumericId());
        report.setFromDate(ValueFormatter.formatDate(this.dialog.getFromDateField().getDate()));
        report.setToDate(ValueFormatter.formatDate(this.dialog.getToDateField().getDate()));
        report.setReportType(this.reportType);
        report.setModuleName("HEADOFFICE");
        this.app.sendAnalysis(report);
        this.dialog.close();
      }
    }

  }

  /**
   * Only type A sets a tooltip. The HTML shows the account's group name plus any non-null
   * description, address and city; an unknown name sets an empty tooltip.
   */
  public void updateSummary() {
    String summary = "";
    if (this.reportType.equals("A")) {
      LookupField selector = this.dialog.getSelector();
      String stockistName = this.dialog.getSelector().getValue();
      LedgerAccount account;
      if ((account = this.app.getDealerByName(stockistName)) != null) {
        // The group is looked up in the client's map by the account's group id.
        ItemGroup group = MainApp.getClient().getGroupsById().get(account.getGroupId());
        summary = "<html> " + "<b> Group </b> " + group.getGroupName() + (account.getDescription() == null ? "" : "<br><b> Desc </b> " + account.getDescription()) + (account.getAddress() == null ? "" : "<br><b> Address </b>" + account.getAddress()) + (account.getCity() == null ? "" : "<br><b> City </b>" + account.getCity());
        summary = summary + "</html>";
      }

      selector.setToolTipText(summary);
    }

  }

  public void clearInstance() {
    instance = null;
  }
}
