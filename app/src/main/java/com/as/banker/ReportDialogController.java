/*
 * Drives a reused report-parameter dialog for the banker module. getInstance lazily builds one
 * controller, whose constructor gets the dialog from BankerHandler's window factory, centers it
 * and shows it. open(reportType) first makes every control visible and sets today's from-date. It
 * then hides or relabels controls for CHEQUE, PRINCIPAL, INTEREST, COLLECTION or RECOVERY.
 * submitRequest reads the same reportType, validates the account choices, puts dates and account
 * ids into a ReportParamMessage tagged BANKER, sends it through the handler and closes the dialog.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.ReportParamMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.ReportDialogHandler;

import java.util.Date;

public final class ReportDialogController implements ReportDialogHandler {
	
	private ReportDialog panel;
	private BankerHandler app;
	/**
	 * Shared by getInstance and resetInstance; while it is set, every getInstance call returns the
	 * same controller and dialog.
	 */
	private static ReportDialogController instance = null;
	/**
	 * Set by open and read by submitRequest to pick a branch; null or an unlisted value makes
	 * submitRequest send nothing.
	 */
	private String reportType;
	
	private ReportDialogController(BankerHandler app) {
		this.app = app;
		ClientDataCache.getInstance();
		this.panel = this.app.getWindows().getParamDialog(this);
		panel.setLocation(ClientUtils.centerLocation(panel.getSize()));
		panel.setVisible(true);
	}
	
	public static ReportDialogController getInstance() {
		if(instance == null) {
			instance = new ReportDialogController(BankerHandler.getInstance());
		}
		return instance;
	}

	public final void onCancel() {
		
	}
	
	public final void onClose() {
		
	}
	
	public final void open(String reportType) {
		this.reportType = reportType;
		// The same dialog is reused across report types, so every control is made visible again
		// first; without this, fields hidden by an earlier RECOVERY open would stay hidden.
		panel.requestFocus();
		panel.getDueDateCheckBox().setVisible(true);
		panel.getSupplierField().setVisible(true);
		panel.getCustomerField().setVisible(true);
		panel.getFromDateField().setVisible(true);
		panel.getToDateField().setVisible(true);
		panel.getSupplierLabel().setVisible(true);
		panel.getCustomerLabel().setVisible(true);
		panel.getFromDateLabel().setVisible(true);
		panel.getToDateLabel().setVisible(true);
		panel.getExtraOption().setVisible(true);
		panel.getFromDateField().setPastDatesAllowed(true);
		panel.getToDateField().setPastDatesAllowed(true);
		// Only the from-date is prefilled with today's date; the to-date keeps whatever value the
		// field already holds.
		panel.getFromDateField().setValue(AppHelper.formatDate(new Date()));
		// CHEQUE keeps both account fields and the due-date checkbox but hides the extra option;
		// each account list is refilled and set to All.
		if(reportType != null && reportType.equals("CHEQUE")) {
			panel.getMainPanel().setBorder(BankerHandler.createTitledBorder("Cheque Collection Report"));
			panel.setTitle("Cheque Collection Report");
			panel.getExtraOption().setVisible(false);
			panel.getDueDateCheckBox().setVisible(true);
			panel.getDueDateCheckBox().setText("On Due Date");
			panel.getCustomerLabel().setText(com.as.client.asui.common.Translator.getInstance().getText("Customer"));
			panel.getSupplierField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getCustomerField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getSupplierField().setSelectedText("All");
			panel.getCustomerField().setSelectedText("All");
			// Sizing to the main panel and then packing lets the dialog fit the controls left
			// visible for this type.
			panel.setSize(panel.getMainPanel().getSize());
			panel.setVisible(true);
			panel.pack();
		} 
		else if(reportType != null && (reportType.equals("PRINCIPAL") || reportType.equals("INTEREST"))) {
			// PRINCIPAL and INTEREST share one layout and differ only in border and title text.
			if(reportType.equals("PRINCIPAL")) {
				panel.getMainPanel().setBorder(BankerHandler.createTitledBorder("Transaction Report"));
				panel.setTitle("Transaction Report");
			} else if(reportType.equals("INTEREST")) {
				panel.getMainPanel().setBorder(BankerHandler.createTitledBorder("Interest Report"));
				panel.setTitle("Interest Report");
			}
			panel.getExtraOption().setVisible(false);
			// The checkbox is hidden here and shown again below, so for these types it ends
			// visible with the On Due Date label.
			panel.getDueDateCheckBox().setVisible(false);
			panel.getSupplierLabel().setText(com.as.client.asui.common.Translator.getInstance().getText("Supplier"));
			panel.getCustomerLabel().setText(com.as.client.asui.common.Translator.getInstance().getText("Customer"));
			panel.getDueDateCheckBox().setVisible(true);
			panel.getDueDateCheckBox().setText("On Due Date");
			panel.getSupplierField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getCustomerField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getSupplierField().setSelectedText("All");
			panel.getCustomerField().setSelectedText("All");
			panel.setSize(panel.getMainPanel().getSize());
			panel.setVisible(true);
			panel.pack();		
		}
		else if(reportType != null && reportType.equals("COLLECTION")) {
			panel.getMainPanel().setBorder(BankerHandler.createTitledBorder("Drop Box Report"));
			panel.setTitle("Drop Box Report");
			panel.getExtraOption().setVisible(false);
			panel.getDueDateCheckBox().setVisible(true);
			panel.getDueDateCheckBox().setText("On Due Date");
			panel.getCustomerLabel().setText(com.as.client.asui.common.Translator.getInstance().getText("Customer"));
			panel.getSupplierField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getCustomerField().setItems(AccountListProvider.getInstance().getAccountNames(true));
			panel.getSupplierField().setSelectedText("All");
			panel.getCustomerField().setSelectedText("All");
			panel.setSize(panel.getMainPanel().getSize());
			panel.setVisible(true);
			panel.pack();		
		}
		else if(reportType != null && reportType.equals("RECOVERY")) {
			// RECOVERY hides both account fields, their labels and the checkbox, leaving only the
			// two date fields.
			panel.getExtraOption().setVisible(false);
			panel.getDueDateCheckBox().setVisible(false);
			panel.getSupplierLabel().setVisible(false);
			panel.getCustomerLabel().setVisible(false);
			panel.getDueDateCheckBox().setVisible(false);
			panel.getDueDateCheckBox().setText("On Due Date");
			panel.getSupplierField().setVisible(false);
			panel.getCustomerField().setVisible(false);
			panel.setSize(panel.getMainPanel().getSize());
			panel.setVisible(true);
			panel.pack();		
		}
	}
	
	public final void submitRequest() {
		// Each branch mirrors the matching branch of open; an unknown type matches no branch, so
		// nothing is sent and the dialog stays open.
		if(reportType != null && reportType.equals("CHEQUE")) {
			FieldValidator validator = new FieldValidator();
			// A failed selection check returns before anything is sent, leaving the dialog open
			// for correction.
			if(!validator.validateSelection(panel.getSupplierField(),"Supplier")){
				return;
			}
			if(!validator.validateSelection(panel.getCustomerField(),"Customer")){
				return;
			}
			ReportParamMessage requestRep = new ReportParamMessage();
			requestRep.setFromDate(AppHelper.toSqlDate(panel.getFromDateField().getDate()));
			requestRep.setToDate(AppHelper.toSqlDate(panel.getToDateField().getDate()));
			requestRep.setReportType("CHEQUE");
			// The same-account check applies only when neither side is All; for example, supplier
			// A with customer A is rejected, but All with A passes.
			if(!panel.getSupplierField().getSelectedText().equals("All") && !panel.getCustomerField().getSelectedText().equals("All")) {
				if(panel.getSupplierField().getSelectedText().equals(panel.getCustomerField().getSelectedText())){
					MessageDialogs.showWarning(panel,"Supplier and Customer cannot be same.");
					return;
				}
			}
			// All maps to id 0 and any other name is resolved through app.findByName; for example,
			// supplier All with customer X gives supplierId 0 and customerId equal to X's id.
			if(panel.getSupplierField().getSelectedText().equals("All")) {
				requestRep.setSupplierId(0L);
			} else {
				requestRep.setSupplierId(app.findByName(panel.getSupplierField().getSelectedText()).getId());
			}
			if(panel.getCustomerField().getSelectedText().equals("All")) {
				requestRep.setCustomerId(0L);
			} else {
				requestRep.setCustomerId(app.findByName(panel.getCustomerField().getSelectedText()).getId());
			}
			requestRep.setOnDueDate(panel.getDueDateCheckBox().isSelected());
			requestRep.setModuleName("BANKER");
			app.send(requestRep);
			// The dialog closes only after send; every early return above leaves it open.
			panel.closeDialog();
		} 
		else if(reportType != null && (reportType.equals("PRINCIPAL") || reportType.equals("INTEREST"))) {
			FieldValidator validator = new FieldValidator();
			if(!validator.validateSelection(panel.getSupplierField(),"Supplier")){
				return;
			}
			if(!validator.validateSelection(panel.getCustomerField(),"Customer")){
				return;
			}
			if(!panel.getSupplierField().getSelectedText().equals("All") && !panel.getCustomerField().getSelectedText().equals("All")) {
				if(panel.getSupplierField().getSelectedText().equals(panel.getCustomerField().getSelectedText())){
					MessageDialogs.showWarning(panel,"Supplier and Customer cannot be same.");
					return;
				}
			}
			ReportParamMessage requestRep = new ReportParamMessage();
			requestRep.setFromDate(AppHelper.toSqlDate(panel.getFromDateField().getDate()));
			requestRep.setToDate(AppHelper.toSqlDate(panel.getToDateField().getDate()));
			// Passes the stored type through, so the message carries PRINCIPAL or INTEREST as
			// chosen in open.
			requestRep.setReportType(reportType);
			if(panel.getSupplierField().getSelectedText().equals("All")) {
				requestRep.setSupplierId(0L);
			} else {
				requestRep.setSupplierId(app.findByName(panel.getSupplierField().getSelectedText()).getId());
			}
			if(panel.getCustomerField().getSelectedText().equals("All")) {
				requestRep.setCustomerId(0L);
			} else {
				requestRep.setCustomerId(app.findByName(panel.getCustomerField().getSelectedText()).getId());
			}
			requestRep.setOnDueDate(panel.getDueDateCheckBox().isSelected());
			requestRep.setModuleName("BANKER");
			app.send(requestRep);
			panel.closeDialog();
		}
		else if(reportType != null && reportType.equals("COLLECTION")) {
			FieldValidator validator = new FieldValidator();
			if(!validator.validateSelection(panel.getSupplierField(),"Supplier")){
				return;
			}
			if(!validator.validateSelection(panel.getCustomerField(),"Customer")){
				return;
			}
			ReportParamMessage requestRep = new ReportParamMessage();
			requestRep.setFromDate(AppHelper.toSqlDate(panel.getFromDateField().getDate()));
			requestRep.setToDate(AppHelper.toSqlDate(panel.getToDateField().getDate()));
			requestRep.setReportType("COLLECTION");
			if(!panel.getSupplierField().getSelectedText().equals("All") && !panel.getCustomerField().getSelectedText().equals("All")) {
				if(panel.getSupplierField().getSelectedText().equals(panel.getCustomerField().getSelectedText())){
					MessageDialogs.showWarning(panel,"Supplier and Customer cannot be same.");
					return;
				}
			}
			if(panel.getSupplierField().getSelectedText().equals("All")) {
				requestRep.setSupplierId(0L);
			} else {
				requestRep.setSupplierId(app.findByName(panel.getSupplierField().getSelectedText()).getId());
			}
			if(panel.getCustomerField().getSelectedText().equals("All")) {
				requestRep.setCustomerId(0L);
			} else {
				requestRep.setCustomerId(app.findByName(panel.getCustomerField().getSelectedText()).getId());
			}
			requestRep.setOnDueDate(panel.getDueDateCheckBox().isSelected());
			requestRep.setModuleName("BANKER");
			app.send(requestRep);
			panel.closeDialog();
		}
		else if(reportType != null && reportType.equals("RECOVERY")) {
			// RECOVERY skips account validation and sends only the date range, report type and
			// module name.
			ReportParamMessage requestRep = new ReportParamMessage();
			requestRep.setFromDate(AppHelper.toSqlDate(panel.getFromDateField().getDate()));
			requestRep.setToDate(AppHelper.toSqlDate(panel.getToDateField().getDate()));
			requestRep.setReportType("RECOVERY");
			requestRep.setModuleName("BANKER");
			app.send(requestRep);
			panel.closeDialog();
		}
	
	}
	
	
	/**
	 * Clears only the static reference; the current dialog is not closed here.
	 */
	public final void resetInstance() {
		instance = null;
	}
	
}
