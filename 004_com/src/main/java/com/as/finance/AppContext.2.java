package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.OperatorInfoDialog;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.OtherIntegrationResponse;
import com.as.common.admin.AdminResponse;
import com.as.common.messages.AdjRateResponse;
import com.as.common.messages.BarcodePrintResponse;
import com.as.common.messages.ChequeBookResponse;
import com.as.common.messages.ChequeCancelResponse;
import com.as.common.CollectPaymentResponse;
import com.as.common.messages.DetailModifyResponse;
import com.as.common.messages.FreshOrderResponse;
import com.as.common.messages.ImageUploadResponse;
import com.as.common.messages.InterestPolicyResponse;
import com.as.common.messages.OperatorInfoResponse;
import com.as.common.messages.ParcelDetailResponse;
import com.as.common.messages.ReturnCauseResponse;
import com.as.common.messages.TourChartResponse;
import com.as.common.messages.UnitResponse;
import com.as.common.messages.VoucherConfigResponse;
import com.as.interfaces.BarcodeListener;
import com.as.interfaces.ReturnCauseListener;
import com.app.lib.collections.Table;
import com.as.services.PayCustomerService;
import java.util.Enumeration;

public final class AppContext implements ResponseListener {

	// Handle Collect Payment Response
	private void handleCollectPaymentResponse(final CollectPaymentResponse collectPaymentResponse) {
		// The key is trimmed before comparing, so padded keys still match. A null key, or any
		// other key, is ignored.
		if (collectPaymentResponse.getMsg_key() != null && collectPaymentResponse.getMsg_key().trim().equals("COLLECT_PAYMENT")) {
			// Only the client that sent the payment reacts. Other clients that receive the same
			// response do nothing.
			if (collectPaymentResponse.isOriginalClient()) {
				final PayCustomerService pcs = PayCustomerService.getInstance();
				// 1290 closes the payment form. 1291 leaves it open. Any other id is ignored.
				if (collectPaymentResponse.getResponse_id() == 1290) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Payment Enter Successfully.");
					if (pcs != null) {
						pcs.dispose();
					}
				} else if (collectPaymentResponse.getResponse_id() == 1291){
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							"Payment Enter Failed. \n "+(collectPaymentResponse.getFailMessage() != null ? collectPaymentResponse.getFailMessage() : ""));
					if (pcs != null) {
						// Input is enabled again so the operator can correct the entry and send it
						// again.
						pcs.setInputEnabled(true);
					}
				}
			}
		 }
	}

	// Handle Parcel Detail Response
	private void handleParcelDetailResponse(final ParcelDetailResponse parcelDetailResponse) {
		if (parcelDetailResponse.getMsg_key() != null && parcelDetailResponse.getMsg_key().equals("UPDATE_PARCEL_DETAIL")) {
			// The dialog is fetched before the response id is checked, so both branches see the
			// same instance.
			final ParcelDetailDialog parcelDialog = ParcelDetailDialog.getInstance(this);
			if (parcelDetailResponse.getResponse_id() == 362) {
				// Only the sender sees the message. The dialog below is refreshed and closed on
				// every client.
				if (parcelDetailResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Parcel detail Update Successfully");
				}
				if (parcelDialog != null) {
					parcelDialog.refresh();
					parcelDialog.dispose();
					// The static instance is cleared after dispose, so the next getInstance call
					// does not return the closed dialog.
					ParcelDetailDialog.instance = null;
				}
			} else if (parcelDetailResponse.getResponse_id() == 363) {
				if (parcelDetailResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Parcel detail Update Failed", parcelDetailResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Voucher Config Response
	private void handleVoucherConfigResponse(final VoucherConfigResponse voucherConfigResponse) {
		if (voucherConfigResponse.getMsg_key() != null && voucherConfigResponse.getMsg_key().equals("SET_VOU_PRINT_CONFIG")) {
			// The dialog is fetched before the response id is checked and may be null when no
			// dialog is open.
			final VoucherConfigDialog voucherConfigDialog = VoucherConfigDialog.getInstance(this);
			if (voucherConfigResponse.getResponse_id() == 1284) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Voucher Printing Configuration Added Successfully");
				}
				// The registry is updated on every client, not only the sender, so all cached
				// print configs stay the same. Entries are keyed by transaction code, then
				// transaction value.
				ClientDataCache.getInstance().getVoucherPrintConfigs().putEntry(Integer.valueOf((voucherConfigResponse.getTransactionCode())),
						voucherConfigResponse.getTransactionValue(), voucherConfigResponse);
				if (voucherConfigDialog != null) {
					voucherConfigDialog.setInputEnabled(true);
					// The form is cleared before the list is reloaded for the same transaction
					// code, so the new entry shows in a blank form.
					voucherConfigDialog.resetForm();
					voucherConfigDialog.loadConfigs(voucherConfigResponse.getTransactionCode());
				}
			} else if (voucherConfigResponse.getResponse_id() == 1285) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Voucher Printing Configuration Added Failed", voucherConfigResponse.getFailMessage()));
				}
				if (voucherConfigDialog != null) {
					// On failure the form keeps its contents and is only made editable again.
					voucherConfigDialog.setInputEnabled(true);
				}
			}
		} else if (voucherConfigResponse.getMsg_key() != null && voucherConfigResponse.getMsg_key().equals("DELETE_VOU_PRINT_CONFIG")) {
			final VoucherConfigDialog voucherConfigDialog = VoucherConfigDialog
					.getInstance(this);
			if (voucherConfigResponse.getResponse_id() == 1284) {
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Voucher Printing Configuration Delete Successfully");
				}
				final Table getVOUCHER_PRINT_CONFIG_LIST = ClientDataCache.getInstance()
						.getVoucherPrintConfigs();
				final Integer transCode = voucherConfigResponse.getTransactionCode();
				final Integer transVal = voucherConfigResponse.getTransactionValue();
				// There may be no entries for this transaction code, for example when none were
				// loaded. The guard avoids calling remove on null.
				if (getVOUCHER_PRINT_CONFIG_LIST.row(transCode) != null) {
					getVOUCHER_PRINT_CONFIG_LIST.row(transCode).remove(transVal);
				}
				if (voucherConfigDialog != null) {
					voucherConfigDialog.setInputEnabled(true);
					voucherConfigDialog.resetForm();
					voucherConfigDialog
							.loadConfigs(voucherConfigResponse.getTransactionCode());
				}
			} else if (voucherConfigResponse.getResponse_id() == 1285) {
				// On a failed delete the dialog's input state is left as it is.
				if (voucherConfigResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Voucher Printing Configuration Delete Failed", voucherConfigResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Operator Information Response
	private void handleOperatorInfoResponse(final OperatorInfoResponse operatorInfoResponse) {
		if (operatorInfoResponse.getMsg_key() != null && operatorInfoResponse.getMsg_key().equals("SET_OPR_INFO")) {
			// 1282 means success and 1283 means failure. Other ids are ignored.
			if (operatorInfoResponse.getResponse_id() == 1282) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Operator Information Added Successfully");
				} else {
					final OperatorInfoDialog operatorInfoDialog = OperatorInfoDialog.getInstance(ClientDataCache.getInstance());
					if (operatorInfoDialog != null) {
						operatorInfoDialog.dispose();
					}
				}
			} else if (operatorInfoResponse.getResponse_id() == 1283) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Operator Information Addition Failed \n", operatorInfoResponse.getFailMessage()));
				}
			}

		} else if (operatorInfoResponse.getMsg_key() != null && operatorInfoResponse.getMsg_key().equals("UPDATE_OPR_INFO")) {
			if (operatorInfoResponse.getResponse_id() == 1282) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Operator Information Updated Successfully");
				} else {
					final OperatorInfoDialog operatorInfoDialog = OperatorInfoDialog.getInstance(ClientDataCache.getInstance());
					if (operatorInfoDialog != null) {
						operatorInfoDialog.dispose();
					}
				}
			} else if (operatorInfoResponse.getResponse_id() == 1283) {
				if (operatorInfoResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Operator Information Updation Failed \n", operatorInfoResponse.getFailMessage()));
				}
			}
		}
	}

	// Handle Adjustment Rate Response
	private void handleAdjRateResponse(final AdjRateResponse adjRateResponse) {

		// The key is trimmed before comparing. Only ids 596 and 597 are handled.
		if (adjRateResponse.getMsg_key() != null && adjRateResponse.getMsg_key().trim().equals("MODIFY_ADJ_RATE")) {
			if (adjRateResponse.getResponse_id() == 596) {
				if (adjRateResponse.isOriginalClient()) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Rate Modified Successfully");
				}
			} else if (adjRateResponse.getResponse_id() == 597) {
				if (adjRateResponse.isOriginalClient()) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
							WindowPlacement.getInstance().composeMessage("Rate Modification Failed \n", adjRateResponse.getFailMessage()));
				}
			}
		}
	}

	private void handleCompLocationUpdate(AdminResponse response) {
		// Only id 5 is handled. Any other id, including a failure, produces no message.
		if (response.getMsg_key() != null && response.getMsg_key().equals("MODIFY_COMP_LOCATION") && response.getResponse_id() == 5) {
			if (response.isOriginalClient()) {
				// A null parent is passed here, unlike the other handlers, which pass the main
				// frame.
				MessageDialogs.showInfo(null, "Location Updated.");
			}
			// Locations and mappings are replaced on every client so all of them show the same
			// layout.
			ClientDataCache.getInstance().getLocationSettings().setCompanyLocations(response.getCompanyLocations());
			ClientDataCache.getInstance().getLocationSettings().setLocationMappings(response.getLocationMappings());
		}
	
	}

	private void handleImageUploadResponse(ImageUploadResponse imageUploadResponse) {
		if(imageUploadResponse.getMsg_key()!=null && imageUploadResponse.getMsg_key().equals("UPLOAD_PUR_IMAGE")){
			if(imageUploadResponse.isOriginalClient())
			{
				// Any id other than 20 is reported as a failure.
				if(imageUploadResponse.getResponse_id()==20){
					MessageDialogs.showInfo(null, "Image Upload Successfully");
				}else {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), WindowPlacement.getInstance().composeMessage("Image Upload Failed", imageUploadResponse.getFailMessage()));
				}
			}
		}

	}

	private void handleDetailModifyResponse(DetailModifyResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		// Only the sender is notified. No shared data is changed for this response.
		if (response.isOriginalClient()) {
			if (response.getResponse_id() == 55) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Details modify successful.\nPlease Refresh table.");
			} else if (response.getResponse_id() == 56) {
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Details modify failed");
			}
		}
	}

	private void handleBarcodePrintResponse(final BarcodePrintResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("SAVE_BARCODE_PRINT")) {
			// 1135 is the only success id for all three barcode keys. Any other id is a failure.
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Added Successfully");
				}
				// The registry is written before the listeners are notified, so they read the new
				// settings when called.
				ClientDataCache.getInstance().getBarcodePrintSettings().putEntry(response.getId(), response.getSubKey(), response);
				Enumeration items = FinanceMessageHandler.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				// The fail message is appended directly after the text with no separator. Null
				// adds nothing.
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Added failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_BARCODE_PRINT")) {
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Delete Successfully");
				}
				// Removing by id drops every sub-key stored under it.
				ClientDataCache.getInstance().getBarcodePrintSettings().removeKey(response.getId());
				Enumeration items = FinanceMessageHandler.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Delete failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_BARCODE_PRINT")) {
			if (response.getResponse_id() == 1135) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Update Successfully");
				}
				// An update replaces the entry at the same id and sub-key, unlike the add key,
				// which uses putEntry.
				ClientDataCache.getInstance().getBarcodePrintSettings().updateEntry(response.getId(), response.getSubKey(), response);
				Enumeration items = FinanceMessageHandler.getUiContext().getBarcodeListeners().elements();
				while(items.hasMoreElements()){
					BarcodeListener barcodeListener = (BarcodeListener) items.nextElement();
					barcodeListener.barcodeSettingsChanged();
				}
			}  else if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Custom Barcode Setting Update failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
			}
		}
	}

	private void handleUnitResponse(UnitResponse response) {
		// Unit responses are passed unchanged to the tax policy handler.
		FinanceMessageHandler.getInstance(this).handleTaxPolicyMessage(response);
	}

	private void handleInterestPolicyResponse(InterestPolicyResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_INTE_POLICY")) {
			if (response.isOriginalClient()) {
				// The whole add flow runs only on the sender. Other clients do not update their
				// cached policies.
				final  InterestPolicyDialog ipd = InterestPolicyDialog.getInstance();
				if (response.getResponse_id() == 1307) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Interest Policy Added Successfully");
					if (ipd != null) {
						// Input is enabled again before dispose, so the dialog is not left
						// disabled if it is reused.
						ipd.setInputEnabled(true);
						ipd.dispose();
					}
					// The cache is written after the dialog closes. Entries are keyed by id, then
					// sub-key.
					AppCache2.getInstance().getInterestPolicies().putEntry(response.getId(), response.getSubKey(), response);
				}  else {
					if (ipd != null) {
						ipd.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Interest Policy Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_INTE_POLICY")) {
			if (response.isOriginalClient()) {
				final InterestPolicyDialog ipd = InterestPolicyDialog.getInstance();
				if (response.getResponse_id() == 1307) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Interest Policy Modify Successfully");
					if (ipd != null) {
						ipd.setInputEnabled(true);
						ipd.dispose();
					}
					// An update replaces the cached policy at the same id and sub-key.
					AppCache2.getInstance().getInterestPolicies().updateEntry(response.getId(), response.getSubKey(), response);
				}  else {
					if (ipd != null) {
						ipd.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Interest Policy Modify Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleChequeCancelResponse(ChequeCancelResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("SET_CHEQUE_CANCEL")) {
			if (response.isOriginalClient()) {
				// 788 means success and 789 means failure. Other ids show nothing.
				if (response.getResponse_id() == 788) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cheque Cancel Successfully");
				} else if (response.getResponse_id() == 789) {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Cheque Cancel Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleOtherIntegrationResponse(OtherIntegrationResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("OTHER_INTE")) {
			if (response.isOriginalClient()) {
				final PayCustomerService pcs = PayCustomerService.getInstance();
				// Any id other than 174 is treated as a failure. The payment form stays open with
				// input enabled.
				if (response.getResponse_id() == 174) {
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Other Integration Added Successfully");
					if (pcs != null) {
						pcs.setInputEnabled(true);
						pcs.dispose();
					}
				}  else {
					if (pcs != null) {
						pcs.setInputEnabled(true);
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Other Integration Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		}
	}

	private void handleFreshOrderResponse(FreshOrderResponse response) {
		// getInstance is called first so the handler exists before the static method runs.
		FinanceMessageHandler.getInstance(this);
		// Fresh orders are handled entirely by FinanceMessageHandler.
		FinanceMessageHandler.handleFreshOrders(response);
	}

	private void handleChequeBookResponse(ChequeBookResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		// Cheque book responses are passed on unchanged.
		messageHandler.handleChequeBookMessage(response);
	}

	private void handleReturnCauseResponse(ReturnCauseResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_RETURN_CAUSE")) {
			// 456 means success and 455 means failure. Any other id is ignored.
			if (response.getResponse_id() == 456) {
				// The cause is added on every client, before the listeners run, so they see it in
				// the list.
				AppCache2.getInstance().getReturnCauses().add(response);
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Return Cause Added Successfully");
				}
				Enumeration items = FinanceMessageHandler.getUiContext().getReturnCauseListeners().elements();
				while(items.hasMoreElements()){
					ReturnCauseListener returnCauseListener = (ReturnCauseListener) items.nextElement();
					// Listeners receive null and must read the current causes themselves.
					returnCauseListener.returnCausesChanged(null);
				}
			}  else if (response.getResponse_id() == 455) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Return Cause Added Failed" +(response.getFailMessage() != null ? "\n "+response.getFailMessage() : ""));
				}
			}
		} 
	}

	private void handleTourChartResponse(TourChartResponse response) {
		final FinanceMessageHandler messageHandler = FinanceMessageHandler.getInstance(this);
		if (response.getMsg_key() != null && response.getMsg_key().equals("ADD_TOUR_CHART")) {
			// 1261 means success and 1262 means failure for all three tour chart keys.
			if (response.getResponse_id() == 1261) {
				// An add is stored with updateEntry, keyed by id and sub-key. This happens before
				// the sender's message.
				ClientDataCache.getInstance().getTourCharts().updateEntry(response.getId(), response.getSubKey(), response);
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Tour Chart added Success");
				}
			}  else if (response.getResponse_id() == 1262){
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart addition failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("UPDATE_TOUR_CHART")) {
			if (response.getResponse_id() == 1261) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Tour Chart Modify Success");
				// Here the cache is updated only inside the sender's branch, so other clients keep
				// their entry.
				ClientDataCache.getInstance().getTourCharts().updateEntry(response.getId(), response.getSubKey(), response);
				}
			}  else if (response.getResponse_id() == 1262) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart Modify failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		} else if (response.getMsg_key() != null && response.getMsg_key().equals("DELETE_TOUR_CHART")) {
			if (response.getResponse_id() == 1261) {
				if (response.isOriginalClient()) {
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),"Tour Chart Deleted Successfully");
				} else {
					// Removal happens only in the non-sender branch. The sender shows the message
					// and leaves its cache as it is.
					ClientDataCache.getInstance().getTourCharts().removeKey(response.getId());
				}
			}  else if (response.getResponse_id() == 1262) {
				if (response.isOriginalClient()) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),"Tour Chart deletion failed"+(response.getFailMessage() != null ? response.getFailMessage() : ""));
				}
			}
		}
	}

}
