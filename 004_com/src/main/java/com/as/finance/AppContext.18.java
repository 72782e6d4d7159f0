package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.BackgroundLoader;
import com.as.client.asui.common.BusyIndicator;
import com.as.client.asui.common.CompanyDialog;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PasswordConfirmDialog;
import com.as.client.asui.common.PasswordResetDialog;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.SessionInfoDialog;
import com.as.client.asui.common.UsageTracker;
import com.as.client.asui.common.UserEditDialog;
import com.as.client.asui.common.UserListDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.AppSession;
import com.as.common.Narration;
import com.as.common.TaxRate;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BookConfig;
import com.as.common.GroupInfo;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.ReconnectRequest;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetail;
import com.as.common.messages.TaxMasterInfo;
import com.as.common.utils.Amounts;
import com.as.common.utils.DateUtils;
import com.as.common.utils.TimeUtils;
import com.as.interfaces.ChallanListener;
import com.as.interfaces.DeleteListener;
import com.as.interfaces.GeneralResponseListener;
import com.as.interfaces.GroupListener;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.NarrationListener;
import com.as.interfaces.TaxInfoListener;
import com.as.interfaces.TaxMasterListener;
import com.as.interfaces.UserListener;
import java.awt.Window;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.SwingUtilities;

import org.openide.LifecycleManager;

public final class AppContext implements ResponseListener {

	private  Date lastPingTime= null;
	private  DialogFactory windowManager;

	private void handleMessage(final ResponseMessage2 response) {

		// Code 982 returns here, so an invalid-token response is never also handled by the switch
		// below.
		if (response.getMessageCode() == 982) {
			MessageDialogs.showMessage(getMainFrame(), "Enter Valid Token Id.");
			handleInvalidToken(response);
			return;
		}

		// This block does not return. Code 2004 then reaches the switch, where it matches no case
		// and ends at the default.
		if (response.getMessageCode() == 2004) {
			// reconnect while the last ping is recent enough, otherwise log out
			if (lastPingTime != null
					&& TimeUtils.getInstance()
							.compare(lastPingTime, TimeUtils
									.shift(new Date(), -15, "TM")) >= 0
					&& getContext() != null) {
				submitRequest(new ReconnectRequest(
						getContext().getLoginName(),
						getContext().getCompanyCode(), null, getContext().getBranchCode(),
						getClientContext().getSessionToken()));
			} else {
				getClientContext().logout();
			}
		}

		// This check uses the response id, not the message code, so it can run alongside any
		// message-code branch, including the switch below.
		if (response.getResponse_id() == 621) {
			if(response.getDataList()!=null) {
				getClientContext().loadMasterData(response.getDataList());
			}

			// Pending data is loaded only on a head office or when a head-office id is set.
			if(getRequestBuilder().isHeadOffice() || getRequestBuilder().getHo_id() > 0) {
				BackgroundLoader.getInstance().loadPending();
				BackgroundLoader.getInstance().load(false, "Pending_Invoice");
			}
			if(getRequestBuilder().isOrderEnabled()) {
				BackgroundLoader.getInstance().loadOrders();
			}

			if(getRequestBuilder().isReminderEnabled()) {
				BackgroundLoader.getInstance().loadStock();
				BackgroundLoader.getInstance().loadReminders();
			}
			MainExplorerTopComponent topComponent=MainExplorerTopComponent.findInstance();
			topComponent.clientupdateRecieved(new com.as.common.messages.ClientUpdateResponse());
			System.out.println("Loading Screen Off  >>>") ;
			System.out.println("totalMemory  >>>"+ Runtime.getRuntime().totalMemory()) ;
			System.out.println("freeMemory  >>>"+Runtime.getRuntime().freeMemory()) ;
			System.out.println("usedMemory  >>>"+ ( Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory()) ) ;
			if(getCompanyName().equals("A")) {
				getPanelList().elementAt(0);
			}
		}

		// Code 315 has no return, so after this it goes through the switch and leaves at the
		// default.
		if (response.getMessageCode() == 315) {
			ChallanTopComponent topComponent=ChallanTopComponent.findInstance();
			if(topComponent.isOpened()) {
				topComponent.setRate(response.getRate());
			}
			topComponent.requestActive();
		}

		// Every case returns, except 24 and one path of 105, which break out to the code after the
		// switch.
		switch (response.getMessageCode()) {

		case 1:
			MessageDialogs.showMessage(getMainFrame(),response.getMessage());
			return;
		// Submit is re-enabled so the user can retry after the message.
		case 2: {
			MessageDialogs.showMessage(getMainFrame(), response.getMessage());
			CompanyDialog companyDialog = getClientContext()
					.getDialogs().getCompanyDialog(false);
			if (companyDialog != null) {
				companyDialog.setSubmitEnabled(true);
			}
			return;
		}

		case 3:
			MessageDialogs.showSuccess(getMainFrame(),response.getMessage());
			// Only the client that sent the request closes its company dialog. Other clients just
			// see the message.
			if(response
					.isOriginalClient()) {
				CompanyDialog companyDialog = getClientContext().getDialogs()
						.getCompanyDialog(false);
				if (companyDialog != null) {
					companyDialog.setSubmitEnabled(true);
					companyDialog.dispose();
				}
			}
			return;

		case 4: {
			MessageDialogs.showError(getMainFrame(),
					"Company cannot be created \n Company Name already exists.");
			CompanyDialog companyDialog = getClientContext()
					.getDialogs().getCompanyDialog(false);
			if (companyDialog != null) {
				companyDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 5: {
			UserListDialog userListDialog = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog != null) {
				// A null mode marks a create response, and "M" marks a modify response. Any other
				// mode returns without action.
				if (response.getMode() == null) {
					userListDialog.dispose();
					// The success message is shown only when the request builder reports created
					// users. Otherwise a sales summary is posted.
					if(getRequestBuilder().getCreatedUserCount() > 0) {
						MessageDialogs.showSuccess( getMainFrame(), "User Created Successfully");
					}else {
						postSalesSummary(false);
					}
					return;
				} else if (response.getMode().equals("M")) {
					if (response.getDetail().equals("msgUserRegRes")) {
						MessageDialogs.showSuccess(
								getMainFrame(),
								"Profile Updated effectively.");
						userListDialog.setResponse(response);
						userListDialog.setModifyMode(false);
						userListDialog.setSubmitEnabled(true);
						userListDialog.dispose();
						return;
					}
				}

			}
			return;
		}
		case 6: {
			MessageDialogs.showError(getMainFrame(),
					response.getMessage());
			UserListDialog userListDialog2 = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog2 != null) {
				userListDialog2.setSubmitEnabled(true);
				return;
			}
			return;
		}
		case 9: {
			// With mode "M", the cached sessions of the edited user are updated in place. With no
			// mode, a new session is built and added.
			if (response.getMode() != null) {
				if (response.getMode().equals("M")) {
					MessageDialogs.showSuccess(getMainFrame(),
							response.getMessage());
					UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
					if (userEditDialog != null) {
						// Every cached session with a matching user id is updated, not just the
						// first one.
						for (int k = 0; k < getClientContext().getUsers().size(); k++) {
							AppSession appSession = (AppSession) getClientContext()
									.getUsers().elementAt(k);
							if (appSession.getUserId() == userEditDialog.getUserId()) {
								appSession.setUserName(userEditDialog.getUserName());
								appSession.setEmail(userEditDialog.getEmail());
								appSession.setLoginId(userEditDialog.getLoginId());
								appSession.setPhone(userEditDialog.getPhone());
								appSession.setMobile(userEditDialog.getMobile());
								appSession.setFullName(userEditDialog.getFullName());
								appSession.setLoginId(userEditDialog.getLoginId());
								// Role, department, branch and company are left alone when users
								// edit their own details. Long.parseLong throws
								// NumberFormatException if any of these fields holds non-numeric
								// text.
								if (!userEditDialog.getEditMode().equals(
										"UserTryToChangeOwnInfo")) {
									appSession.setRoleId(Long.parseLong(userEditDialog
											.getRoleText()));
									appSession.setDepartmentId(Long.parseLong(userEditDialog
											.getDepartmentText()));
									appSession.setBranchId(Long.parseLong(userEditDialog
											.getBranchText()));
									appSession.setCompanyId(Long.parseLong(userEditDialog
											.getCompanyText()));
								}

							}
						}

						userEditDialog.setModifyMode(false);
						userEditDialog.setSubmitEnabled(true);
						userEditDialog.dispose();
					}
				}
				return;
			}
			MessageDialogs.showMessage(getMainFrame(),
					response.getMessage());
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				// The id comes from the response because the server assigns it. The other fields
				// come from the dialog.
				AppSession userSession = new AppSession();
				userSession.setUserName(userEditDialog.getUserName());
				userSession.setUserId(response.getId());
				userSession.setEmail(userEditDialog.getEmail());
				userSession.setDesignation(userEditDialog.getDesignation());
				userSession.setFullName(userEditDialog.getFullName());
				userSession.setPhone(userEditDialog.getPhone());
				userSession.setMobile(userEditDialog.getMobile());
				userSession.setLoginId(userEditDialog.getLoginId());
				userSession.setRoleId(Long.parseLong(userEditDialog
						.getRoleText()));
				userSession.setDepartmentId(Long.parseLong(userEditDialog
						.getDepartmentText()));
				userSession.setBranchId(Long.parseLong(userEditDialog
						.getBranchText()));
				userSession.setCompanyId(Long.parseLong(userEditDialog
						.getCompanyText()));
				// The new session is added to the list and to both maps, so lookups by id and by
				// name find it.
				getClientContext().getUsers().add(userSession);
				getClientContext().getUsersById().put(userSession.getUserId(), userSession);
				getClientContext().getUsersByName().put(userSession.getUserName(), userSession);
				userEditDialog.setSubmitEnabled(true);
				userEditDialog.dispose();
			}
			return;
		}
		case 10: {
			MessageDialogs.showMessage(getMainFrame(),
					response.getMessage());
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 14: {
			MessageDialogs
					.showError( getMainFrame(), "User cannot be created \n User already exists.");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 15: {
			Window resetChangeDialog = getClientContext().getDialogs()
					.getChangePasswordDialog(false);
			// The main frame is used as the owner when no change-password dialog is open.
			if (resetChangeDialog == null) {
				resetChangeDialog = getMainFrame();
			}
			MessageDialogs.showWarning(resetChangeDialog,
					response.getMessage() + "\n"
							+ ((response.getFailMessage() != null) ? response
									.getFailMessage() : ""));
			resetChangeDialog.requestFocus();

			return;
		}
		case 16: {
			MessageDialogs.showSuccess(getMainFrame(),
					"Your password has been effectively changed.");
			Window resetChangeDialog = getClientContext().getDialogs()
					.getChangePasswordDialog(false);
			if (resetChangeDialog != null) {
				resetChangeDialog.dispose();
			}
			return;
		}
		case 17:
			MessageDialogs.showError( getMainFrame(),
					"Your password has not been changed.");
			return;
		case 18: {
			Window resetChangeDialog = getClientContext().getDialogs()
					.getForgotPasswordDialog(false);
			if (resetChangeDialog != null) {
				MessageDialogs.showSuccess(resetChangeDialog,
						"Your password has been effectively changed.");
				resetChangeDialog.setVisible(false);
				resetChangeDialog.dispose();
			} else {
				MessageDialogs.showError( resetChangeDialog,
						"SORRY \n Your password has not been changed.");

			}
			return;
		}
		case 24:
			break;
		// Responses for groups this client does not hold, or groups outside the current financial
		// year, are ignored.
		case 40: {
			if (!getClientContext().getGroupsById().containsKey(
					response.getId())) {
				return;
			}
			if (isOutsideFinancialYear(((ItemBalance) getClientContext().getGroupsById()
					.get(Long.valueOf(response.getId()))).getFyFromDate())) {
				return;
			}
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(response.getId());
			balByKey.getName();
			// The group is removed from all four collections before refreshGroups and the delete
			// listeners run, so they see the group as already gone.
			getClientContext().getGroups().removeElement(balByKey);
			getClientContext().getActiveGroups().remove(balByKey);
			getClientContext().getGroupsById().remove(Long.valueOf(balByKey.getId()));
			getClientContext().getGroupsByName().remove(balByKey.getName());
			getClientContext().refreshGroups();

			Enumeration<DeleteListener> leaves3 = getClientContext().getDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getMainFrame(), "Group has been deleted effectively");
			}
			return;
		}
		case 41:
			if (response.isOriginalClient()) {
				MessageDialogs.showError( getMainFrame(),
						"Unable to delete the group");
			}
			return;
		// This is ignored when outside the current financial year or when the item is not cached.
		case 46: {
			if(isOutsideFinancialYear(response.getFy_from_date())){
				return;
			}
			if (!getClientContext().getItemsById().containsKey(
					response.getId())) {
				return;
			}

			// These caches are cleared so later lookups rebuild without the deleted item.
			getClientContext().clearCache("financialItemsList");
			getClientContext().clearCache("itemsList");
			getClientContext().clearCache("CollectionWorker");
			StockItem si = (StockItem) getClientContext().getItemsById().get(
					response.getId());
			si.getName();
			// The item's opening value is taken back out of the balances of its group.
			long k = Amounts.resolveGroupId(si.getGroupId(), getClientContext()
					.getGroups());
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(k);
			// The debit balance is reduced only when the period starts after the item's opening
			// date. For example, debit 500 with opening value 200 gives 300.
			if (getClientContext().getFinancialPeriod().getFromDate()
					.compareTo(si.getOpeningDate()) > 0) {
				balByKey.setDebitBalance(getMainExplorer().toDecimal(
						getClientContext().getAmountFormat(), balByKey.getDebitBalance())
						.subtract(
								getMainExplorer().toDecimal(
										getClientContext().getAmountFormat(), si.getOpeningValue())));

			}
			// The credit balance is reduced when the period ends after the opening date. Both this
			// and the debit adjustment can apply to the same item.
			if (getClientContext().getFinancialPeriod().getToDate()
					.compareTo(si.getOpeningDate()) > 0) {
				balByKey.setCreditBalance(getMainExplorer().toDecimal(
						getClientContext().getAmountFormat(), balByKey.getCreditBalance())
						.subtract(
								getMainExplorer().toDecimal(
										getClientContext().getAmountFormat(), si.getOpeningValue())));

			}

			getClientContext().getItems().removeElement(si);

			getClientContext().getItemsById().remove(
					Long.valueOf(si.getId()));
			getClientContext().getItemsByName().remove(si.getName());

			Enumeration<DeleteListener> leaves3 = getClientContext().getDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {
				// A message key means the delete was part of a wider operation, so no dialog is
				// shown.
				if(response.getMsg_key()==null) {
					MessageDialogs.showSuccess( getMainFrame(),
							"Item has been deleted successfully.");
				}
			}
			return;
		}
		case 47:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError(getMainFrame(),
								(response.getFailMessage() == null) ? "Item cannot be deleted."
										: response.getFailMessage());
			}
			return;
		case 48:

			if (response.isOriginalClient()) {

				MessageDialogs.showWarning(getMainFrame(),
						"Rename Item failed.");

			}

			return;
		// Same guards as item deletion. Every cache that can list the account is cleared.
		case 50: {
			if(isOutsideFinancialYear(response.getFy_from_date())){
				return;
			}
			if (!getClientContext().getAccountsById().containsKey(
					response.getId())) {
				return;
			}

			getClientContext().clearCache("agent");
			getClientContext().clearCache("account");
			getClientContext().clearCache("Journal");
			getClientContext().clearCache("Purchase");
			getClientContext().clearCache("JobPurchase");
			getClientContext().clearCache("CashBank");
			getClientContext().clearCache("Cash");
			getClientContext().clearCache("Bank");
			getClientContext().clearCache("DebtorCreditor");
			getClientContext().clearCache("Sale");
			getClientContext().clearCache("JobSale");
			getClientContext().clearCache("CollectionWorker");
			LedgerAccount messageById = getMessageById(response.getId());
			long k = Amounts.resolveGroupId(messageById.getGroupId(), getClientContext()
					.getGroups());
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(k);
			// Balances are adjusted only for accounts with an opening date. Debit opening reduces
			// the debit balance and credit opening reduces the credit balance, each under its own
			// date test.
			if (messageById.getOpeningDate() != null) {

				if (getClientContext().getFinancialPeriod().getFromDate()
						.compareTo(messageById.getOpeningDate()) > 0) {
					balByKey.setDebitBalance(getMainExplorer().toDecimal(
							getClientContext().getAmountFormat(), balByKey.getDebitBalance())
							.subtract(getMainExplorer().toDecimal(
									getClientContext().getAmountFormat(),
									messageById.getDebitOpening())));

				}
			}
			if (messageById.getOpeningDate() != null) {
				if (getClientContext().getFinancialPeriod().getToDate()
						.compareTo(messageById.getOpeningDate()) > 0) {
					balByKey.setCreditBalance(getMainExplorer().toDecimal(
							getClientContext().getAmountFormat(), balByKey.getCreditBalance())
							.subtract(getMainExplorer().toDecimal(
									getClientContext().getAmountFormat(),
									messageById.getCreditOpening())));

				}
			}
			// The party is looked up by party code before the account is removed.
			PartyAccount partyAccount = (PartyAccount) getClientContext()
					.getPartiesByCode().get(messageById.getPartyCode());

			getClientContext().getAccounts().removeElement(
					messageById);
			getClientContext().getAccountsById().remove(Long.valueOf(messageById.getId()));

			getClientContext().getAccountsByName().remove(messageById.getName());
			getClientContext().getParties().removeElement(
					partyAccount);

			getClientContext().getActiveAccounts()
					.removeElement(messageById);

			// Listeners with ids 7 and 5006 are notified only when party reports are enabled or
			// the pharmacy mode is on.
			if(getRequestBuilder().isPartyReportEnabled() || getRequestBuilder().isPharmacy()) {
				getClientContext().notifyListeners(0L, 7, 5006);
			}

			Enumeration<DeleteListener> leaves3 = getClientContext().getDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3
						.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			// The message text depends on the account type: "S", "P", "A", "R", or any other type.
			if (response.isOriginalClient()) {

				if (messageById.getAccountType().equals( "S")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Sale Book Deleted Successfully.");
				} else if (messageById.getAccountType().trim()
						.equals("P")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Purchase Book Deletion Successful.");
				} else if (messageById.getAccountType().trim()
						.equals("A")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Agent Deletion Successful.");
				} else if (messageById.getAccountType().trim()
						.equals("R")) {
					MessageDialogs
							.showSuccess(getMainFrame(),
									"Room Deletion Successful.");
				} else {
					// Quiet mode suppresses only the generic account message.
					if(!getRequestBuilder().isQuietMode()) {
						MessageDialogs
								.showSuccess(getMainFrame(),
										"Account has been deleted.");
					}
				}
				AsuiReportPanelTopComponent partyReport = ( AsuiReportPanelTopComponent) getClientContext().findComponent("AccList");
				if (partyReport != null) {
					partyReport.setResponse(response);
				}
			}
			return;
		}

		case 51: {
			LedgerAccount messageById = getMessageById(response
					.getId());
			String acctrype = messageById.getAccountType();
			if (response.isOriginalClient()) {

				if ("S".equals(acctrype)) {
					MessageDialogs
							.showWarning(getMainFrame(), "Sale-book cannot be deleted. \n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else if ("P".equals(acctrype)) {
					MessageDialogs.showWarning(getMainFrame(),
							"Purchase-book deletion failed. \n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else if ("A".equals(acctrype)) {
					MessageDialogs.showWarning(getMainFrame(),
							"Agent deletion failed.\n"
									+ ((response.getFailMessage() != null) ? response
											.getFailMessage() : ""));
				} else {
					MessageDialogs.showWarning(getMainFrame(),
							(response.getFailMessage() != null) ? response
									.getFailMessage() : "Account cannot be deleted.");
				}
			}
			return;
		}

		// Unlike code 40, this skips the existence, financial-year and active-group steps. A
		// missing id makes balByKey null.
		case 52: {
			ItemBalance balByKey = (ItemBalance) getClientContext().getGroupsById()
					.get(response.getId());
			balByKey.getName();
			getClientContext().getGroups().removeElement(balByKey);
			getClientContext().getGroupsById().remove(new Long(balByKey.getId()));
			getClientContext().getGroupsByName().remove(balByKey.getName());

			Enumeration<DeleteListener> leaves3 = getClientContext().getDeleteListeners().elements();
			while (leaves3.hasMoreElements()) {
				DeleteListener clientDeleteRequestListener = (DeleteListener) leaves3.nextElement();
				clientDeleteRequestListener.clientdeleteupdatereceived(response);
			}

			if (response.isOriginalClient()) {

				MessageDialogs.showSuccess( getMainFrame(), "Group has been deleted effectively.");

			}
			return;
		}
		case 53:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError( getMainFrame(), "Unable to delete this Group.");

			}
			return;
		case 68: {

			Enumeration<ChallanListener> chllanElements2 = getChallanListeners().elements();
			while (chllanElements2.hasMoreElements()) {
				ChallanListener clientChallanCreateRequestListener = (ChallanListener) chllanElements2
						.nextElement();
				clientChallanCreateRequestListener.challanenteredsucessfullreceived(response);

			}
			return;
		}
		case 69:
			if (response.isOriginalClient()) {
				if (response.getMessage() != null) {
					MessageDialogs.showError(
							getMainFrame(), response.getMessage());
				} else {
					MessageDialogs.showError(
							getMainFrame(), "Challan cannot be entered.");
				}
				ChallanTopComponent challan = ChallanTopComponent.findInstance();
				challan.setSubmitButton(true);
			}
			return;
		case 81: {
			// Only a TaxMasterInfo payload adds a tax. The listeners below are notified whatever
			// the payload is.
			if (response.getPayload() instanceof TaxMasterInfo) {
				TaxMasterInfo taxMaster = (TaxMasterInfo) response.getPayload();
				TaxRate tax = new TaxRate();
				// Account id 0 or less marks a rate adjustment, which has no account to name.
				if (taxMaster.getAccountId() > 0L) {
					tax.setAccountName(findAccount(Long.valueOf(taxMaster.getAccountId())).getName());
				} else {
					tax.setAccountName("Rate Adjustment");
				}
				tax.setName(taxMaster.getName());
				tax.setRate(taxMaster.getRate());
				tax.setTaxType(taxMaster.getTaxType());
				tax.setTaxCode(taxMaster.getTaxCode());
				tax.setAccountId(taxMaster.getAccountId());
				tax.setId(response.getId());
				tax.setApplyOn(taxMaster.getApplyOn());
				tax.setRemarks(taxMaster.getRemarks());
				getClientContext().getTaxes().addElement(tax);
				getClientContext().getTaxesById().put(new Long(tax.getId()), tax);
				getClientContext().getTaxesByName().put(tax.getName(), tax);
				// rate adjustments carry their detail lines along
				if (taxMaster.getAccountId() == 0L && taxMaster.getDetails() != null && !taxMaster.getDetails().isEmpty()) {
					Vector details = taxMaster.getDetails();
					// Each detail line is stamped with the server-assigned tax id before the list
					// is stored under that id.
					for (int i = 0; i < details.size(); i++) {
						TaxDetail detail = (TaxDetail) details.elementAt(i);
						detail.setTaxId(response.getId());
					}
					getTaxDetails().put(response.getId(), details);
				}
			}
			Enumeration<TaxMasterListener> taxListeners = getTaxMasterListeners().elements();
			while (taxListeners.hasMoreElements()) {
				TaxMasterListener taxMasterListener = (TaxMasterListener) taxListeners.nextElement();
				taxMasterListener.clienttaxmastercreatedreceived(response);
			}
			Enumeration<TaxInfoListener> list6 = getClientContext().getTaxListeners().elements();
			while (list6.hasMoreElements()) {
				TaxInfoListener ihClientListener = (TaxInfoListener) list6.nextElement();
				ihClientListener.setTaxesInfo();
			}
			return;
		}
		case 82:
			if (response.isOriginalClient()) {
				MessageDialogs.showError(
						getMainFrame(), "Tax master cannot be  created.");
				TaxMasterTopComponent tax = TaxMasterTopComponent.findInstance();
				tax.setSubmitButton(true);
			}
			return;
		case 87:
			// The version update runs later on the Swing event thread.
			SwingUtilities.invokeLater(new VersionUpdateTask(this, response) );
			return;
		case 93: {
			MessageDialogs.showError( getMainFrame(), "User cannot be created \n User of this role already exists.");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 97: {
			ItemBalance balByKey;

			// The group is re-keyed under the response id and moved from its old name key to the
			// new name. The old name must be removed before setName changes it.
			if ((balByKey = (ItemBalance)getClientContext().getGroupsById().get(response.getId()))!=null) {
				getClientContext().clearCache("FinancialItemsGroupList");
				balByKey.getName();
				getClientContext().getGroupsById().remove(
						Long.valueOf(balByKey.getId()));
				balByKey.setId(response.getId());
				getClientContext().getGroupsById().put(balByKey.getId(), balByKey);
				getClientContext().getGroupsByName().remove(balByKey.getName());

				balByKey.setName(response.getDetail());
				getClientContext().getGroupsByName().put(balByKey.getName(), balByKey);

			}

			// The rename listeners are notified even when the group is not cached.
			Enumeration<GroupListener> list1 = getClientContext().getGroupRenameListeners().elements();
			while (list1.hasMoreElements()) {
				GroupListener groupListener = (GroupListener) list1.nextElement();
				groupListener.clientgrouprenamereceived(response);

			}

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getClientContext().getMainWindow(),
						"Group renamed successfully.");

			}
			return;
		}

		case 98:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Group renamed failed.");

			}
			return;

		case 99:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Group name already exist.");

			}
			return;

		case 102:
			if (response.isOriginalClient()) {

		    	 MessageDialogs.showMessage(getMainFrame(), "Books intial Invoice nubmers not changed.");

		        // A failure while closing the invoice dialog only ends handling.
		        try {
		        	  InvoiceNumberDialog invoiceDialog = getHandler().getInvoiceNumberDialog(false);
		        	  if(invoiceDialog != null) {
		        		  invoiceDialog.dispose();
		        	  }
		        	  return;
			            }catch(Exception exception) {
			            	return;
			              }
			   }

		   return;

		case 104:
			MessageDialogs.showSuccess( getMainFrame(),"New Finacial year created effectively.");

			try {

			 // The financial-year dialog closes only for the "msgCompResNewOld" detail. The
			 // invoice-number dialog opens only when a data list comes with it.
			 if(response.getDetail() != null &&	response.getDetail().equals("msgCompResNewOld")) {

								FinancialYearDialog financialDialog = windowManager.getFinancialYearDialog(false);
								   if(financialDialog != null) {
									   financialDialog.dispose();
								   }
				 if(response.getDataList() != null) {
					 try {
					    InvoiceNumberDialog invoiceDlg = getHandler().getInvoiceNumberDialog(true);
					        invoiceDlg.setLocation(WindowPlacement.center(invoiceDlg.getSize()));
						      invoiceDlg.setTitle("Next Finacial Period : ledgerly.example");
						      invoiceDlg.setVisible(true);
						      return;
					 }catch(Exception exception) {
						 // the dialog is optional here
					 }
				 }
			 }
			 return;
				   }catch(Exception exception) {
					     return;
				   }

		case 105: {
		    	 MessageDialogs.showError(getMainFrame(), "Financial year for this period already created.");

			   FinancialYearDialog financialDialog = windowManager.getFinancialYearDialog(false);
			   // When no financial-year dialog is open, control breaks to the narration-creation
			   // code after the switch.
			   if(financialDialog == null) {
				   break;
			   }
			   return;
		}

		case 107:

			if (response.isOriginalClient()) {
				MessageDialogs.showError( getMainFrame(),
						"Narration cannot be created.");
				NarrationDialog narrationDialog = NarrationDialog.getInstance();
				narrationDialog.setCreateEnabled(true);
			}

			return;
		case 108: {
			if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
				// Symptoms are removed by id. Narrations are removed from the entry vector and
				// then re-sorted.
				ClientDataCache.getInstance().getSymptoms().removeIf(symptom ->{
					if(symptom.getId() == response.getId()) return true;
					return false;
				});
			}else{
				for (int i = 0; i < getEntryVector().size(); i++) {
					Narration narration2 = (Narration) getEntryVector().elementAt(i);
					if (response.getId() == narration2.getId()) {
						getEntryVector().removeElement(narration2);
					}
				}
				DateUtils.sort(getEntryVector()) ;
			}
			Enumeration<NarrationListener> list = getNarrationListeners().elements();
			while (list.hasMoreElements()) {

				NarrationListener listener = (NarrationListener) list.nextElement();
				listener.refreshNarrations(true);
			}
			if (response.isOriginalClient()) {
				if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
					MessageDialogs.showSuccess(getMainFrame(),
							"Symptoms deleted successfully.");
				}else{
					MessageDialogs.showSuccess(getMainFrame(),
							"Narration deleted effectively.");
				}
			}

			return;
		}
		case 109:

			if (response.isOriginalClient()) {
				if(response.getDetail() != null && response.getDetail().equals("deleteSymptoms")){
					MessageDialogs.showError(getMainFrame(),
							"Symptoms cannot be deleted.");
					Enumeration<NarrationListener> list=getNarrationListeners().elements();
					while (list.hasMoreElements()) {
						NarrationListener listener = (NarrationListener)list.nextElement();
						listener.refreshNarrations(true);

					}
				}else{
					MessageDialogs.showError(getMainFrame(),
							"Narration cannot be deleted.");
					NarrationDialog narrationDialog = NarrationDialog.getInstance();
					narrationDialog.setDeleteEnabled(true);
				}
			}

			return;
		case 111: {
			Enumeration<GeneralResponseListener> generalListeners = getGeneralListeners().elements();
			while (generalListeners.hasMoreElements()) {
				GeneralResponseListener generalListener = (GeneralResponseListener) generalListeners.nextElement();
				generalListener.onResponse(response);
			}
			return;
		}

		case 113: {
			MessageDialogs
					.showTitledMessage(getMainFrame(), "Denied password confirmation.",
							"Information");
			try {
				UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
				if (userEditDialog != null) {
					userEditDialog.dispose();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			try {
				UserListDialog userList = getClientContext().getDialogs().getUserListDialog(false);
				if (userList != null) {
					userList.dispose();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// After a denied confirmation, the user dialogs close and a fresh confirmation dialog
			// opens for the current user.
			PasswordConfirmDialog confirmDlg = getClientContext()
					.getDialogs().getPasswordConfirmDialog(true, false);
			confirmDlg.setTitle("Password Confirmation: ledgerly.example");
			confirmDlg.setUserId(getLoginInfo().getCurrentUser().getUserId());
			confirmDlg.setLocation(WindowPlacement
					.center(confirmDlg.getSize()));
			confirmDlg.setVisible(true);
			return;
		}

		case 114: {
			MessageDialogs
					.showSuccess(getMainFrame(), "Password reset successfull.");
			PasswordResetDialog resetDialog = getClientContext()
					.getDialogs().getPasswordResetDialog(false);
			if (resetDialog != null) {
				resetDialog.setSubmitEnabled(true);
				resetDialog.dispose();
			}
			return;
		}

		case 115: {
			MessageDialogs
					.showTitledMessage(getMainFrame(), "Denied reset password.",
							"Information");
			PasswordResetDialog resetDialog = getClientContext().getDialogs().getPasswordResetDialog(false);
			if (resetDialog != null) {
				resetDialog.setSubmitEnabled(true);
			}
			return;
		}

		case 116: {
			AsuiReportPanelTopComponent transReport = (AsuiReportPanelTopComponent) getClientContext()
					.findComponent("Challan Detail Report");
			if (transReport == null) {
				transReport = new AsuiReportPanelTopComponent();
				transReport.setReportType("Challan Detail Report");
			}
			// The response is pushed only into a report that is already open. A report just built
			// here is only activated.
			if (transReport.isOpened()) {
				transReport.open();
				transReport.setResponse(response);
			}
			transReport.requestActive();
			transReport.setVisible(true);
			// The use is recorded under the old name from the response, with the values 4 and "D".
			UsageTracker.getInstance().record(response.getOldName(),4, "D");
			return;
		}

		case 117:
			if (response.isOriginalClient()) {
				MessageDialogs
						.showError(getMainFrame(), "Challan cannot be deleted.");
			}
			return;
		case 124:
			 MessageDialogs.showTitledMessage( getMainFrame(), "Your Session has been terminated due to same login from another location.", "SESSION  TERMINATED");
			 getClientContext().logout();
			 return;
		case 125:
			if (response.getSessions() != null) {
				// The session dialog opens only when there is more than one session. A single
				// session is reported as not existing.
				if(response.getSessions().size()>1) {
					SessionInfoDialog sessionInfoDialog = getClientContext().getDialogs().getSessionInfoDialog(true);
					sessionInfoDialog.setSessions(response.getSessions());
					sessionInfoDialog.setLocation( WindowPlacement.center(sessionInfoDialog.getSize()));
					sessionInfoDialog.setTitle("Current User's Session Information : www.ledgerly.example");
					sessionInfoDialog.setVisible(true);
				}else {

					MessageDialogs
							.showTitledMessage(getMainFrame(), "User's session not exists.",
									"Information");

				}
			} else {
				MessageDialogs
						.showTitledMessage(getMainFrame(), "User's session not exists.",
								"Information");
			}

			return;
		case 126:
			MessageDialogs
					.showTitledMessage(getMainFrame(),
							"Your session has been terminated by Administrator.",
							"SESSION  TERMINATED");
			getClientContext().logout();
			return;
		case 127: {
			Enumeration<UserListener> userListeners = getUserListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.refresh();
			}
			return;
		}
		case 128: {
			MessageDialogs.showError( getMainFrame(), "User cannot be created \n Maximum creation limit is over. ");
			UserEditDialog userEditDialog = getClientContext().getDialogs().getUserEditDialog(false);
			if (userEditDialog != null) {
				userEditDialog.setSubmitEnabled(true);
			}
			return;
		}
		case 131: {
			Enumeration<UserListener> userListeners = getUserUpdateListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.applyUpdate(response);
			}
			return;
		}
		case 132: {
			Enumeration<UserListener> userListeners = getUserListeners().elements();
			while (userListeners.hasMoreElements()) {
				UserListener userListener = (UserListener) userListeners.nextElement();
				userListener.applyRemoval(response);
			}
			return;
		}
		case 249:
			if (response.isOriginalClient()) {

				PurchaseTopComponent purchase = PurchaseTopComponent.findInstance();
				purchase.setRate_Tax(response.getTaxInfo()
						,response.getTaxRate(),response.getRate());

			}
			return;
		case 250:
			if (response.isOriginalClient()) {

				SalesTopComponent sales= SalesTopComponent.findInstance();
				sales.setRate_Tax(response);

			}
			return;

		case 263: {

			if (response.isOriginalClient()) {
				MessageDialogs.showSuccess( getMainFrame(), "Rename Item success.");
			}

			// The item is removed and re-added so that it moves to the end of the list under its
			// new name.
			StockItem saved2=(StockItem)getClientContext().getItemsById().get(response.getId());

			getClientContext().getItems().remove(saved2);
			 saved2.setName(response.getDetail());


			getClientContext().getItems().add(saved2);

			getClientContext().clearCache("itemsList");
			getClientContext().clearCache("financialItemsList");

			getClientContext().getItemsById().put(saved2.getId(), saved2);
			getClientContext().getItemsByName().put(saved2.getName(), saved2);


			AsuiReportPanelTopComponent support= (AsuiReportPanelTopComponent)ClientDataCache.getInstance().findComponent("Item List Report") ;

			if(support != null) {
				support.setResponse(response);
			}

			return;
		}

		case 268:
			MessageDialogs.showTitledMessage( getMainFrame(), "Same user logged in from different location.", "SESSION  TERMINATED");
			getClientContext().logout();
			return;
		case 374: {
			MessageDialogs.showError(getMainFrame(),
					response.getMessage());
			UserListDialog userListDialog2 = getClientContext()
					.getDialogs().getUserListDialog(false);
			if (userListDialog2 != null) {
				userListDialog2.setSubmitEnabled(true);
			}
			return;
		}
		case 703: {
			// The tax is removed and re-added to the tax list. The maps are updated under the
			// response id and the new name.
			TaxRate tax=(TaxRate)getClientContext().getTaxesById().get(response.getId());

			getTaxList().removeElement(tax);
			tax.setName(response.getDetail());

			getTaxesById().put(response.getId(),tax);
			getTaxesByName().put(response.getDetail(),tax);

			getTaxList().add(tax);

			if(response.isOriginalClient()) {

				MessageDialogs.showSuccess(getMainFrame(),"Tax Renamed Successfully.");

			}
			Enumeration<TaxInfoListener> list6 = getClientContext().getTaxListeners().elements() ;
			while(list6.hasMoreElements()) {
				TaxInfoListener ihClientListener = (TaxInfoListener)list6.nextElement();
				ihClientListener.setTaxesInfo();
			}
			return;
		}
		case 704: {
			String str = "Tax Rename Failed \n".concat((response.getFailMessage() != null) ? response.getFailMessage() : "");

			MessageDialogs.showError(getMainFrame(), str);
			return;
		}
		case 769:
			MessageDialogs.showSuccess(getMainFrame(),response.getMessage());
			return;
		case 770:
			MessageDialogs.showSuccess(getMainFrame(), "Modification Failed.");
			return;

		case 817: {

			 Vector<StockItem> centralItems = new Vector<StockItem>();
			 StockItem si = null ;
			 // Only items of type 28 are collected. The first one outside the current financial
			 // year ends the whole handler, so none of the items are added.
			 for(int i =0 ;i<response.getDataList().size();i++) {
			     si = (StockItem)response.getDataList().elementAt(i);
			    if(si.getItemType() == 28) {

			    	if(getRequestBuilder().isPharmacy()) {
			    		// In pharmacy mode every type-28 item is registered, including items
			    		// checked before an out-of-year return.
			    		MedicineService.getInstance().register(si.getSis_id(), si.getId());
			    	}

			      if(isOutsideFinancialYear(si.getFy_from_date())){
			        return;
		        }
		        centralItems.add(si);
			    }

			}

			if(!centralItems.isEmpty()) {
				getClientContext().clearCache("financialItemsList");
				getClientContext().clearCache("itemsList");
				getClientContext().clearCache("FinancialItemsGroupList");

			  getClientContext().addItems(centralItems);

        Enumeration<ItemListListener> iter3 = getClientContext().getItemListeners().elements() ;
		    while(iter3.hasMoreElements()) {
			      ItemListListener itemListener = (ItemListListener)iter3.nextElement();
				      // Each listener receives si, the last element scanned, whatever its type. It
				      // is not each added item.
				      itemListener.itemUpdateList(si);
			  }

			  // The production tree is rebuilt only when more than one item was added.
			  if (centralItems.size() > 1) {

					MainExplorerTopComponent findInstance = MainExplorerTopComponent.findInstance();

					findInstance.createTreeForProduction(null);

				}

			}

			// A count of 0 or more reports a batch. The figure shown is count × 2000, so a count
			// of 3 shows 6000. A negative count also stops the busy indicator.
			if(response.getCount() > -1) {
				if(getRequestBuilder().isPharmacy()) {
					MessageDialogs.showSuccess( getMainFrame(), " Items Created successfully");
				}else {
					MessageDialogs.showSuccess( getMainFrame(), (response.getCount() * 2000L) +  "Items Created successfully ");
				}
			}else {
				MessageDialogs.showSuccess( getMainFrame(), "Items Created successfully.");
				BusyIndicator busyindicator = getClientContext().getDialogs().getBusyIndicator(false) ;
				if(busyindicator != null) {
					busyindicator.stop();
				}
			}

		  // For alternate parts, the collected items go to the sales window only if it is open.
		  if(response.getType() != null && response.getType().equalsIgnoreCase("Alternate_Part")) {

			SalesTopComponent parent = SalesTopComponent.findInstance();
		    if(parent.isOpened()) {
			 BatchInfo batch = new BatchInfo();
				batch.setItems(centralItems);
				batch.setType("Alternate_Part");
				parent.setBatchInfo(batch);
			 }
		    }

        return;
		}

		case 818: {
			MessageDialogs.showSuccess(getMainFrame(), "Groups Created sucessfully \n Now Press Submit to continue.");
			for(int i =0 ;i<response.getDataList().size();i++) {
			   GroupInfo group = (GroupInfo) response.getDataList().elementAt(i);
			   // Only groups of type 11 or 30 are cached. Listeners are notified only for those
			   // groups.
			   if ((group.getGroupType() == 11) || (group.getGroupType() == 30)) {
			       ItemBalance itemBalance = new ItemBalance();

			       itemBalance.setId(group.getId());
					     itemBalance.setName(group.getName());
					     itemBalance.setAlias(group.getName());
					     itemBalance.setDebitBalance(group.getDebitBalance());
					     itemBalance.setOpeningBalance(group.getOpeningBalance());
					     itemBalance.setCreditBalance(group.getCreditBalance());
					     itemBalance.setParentName(group.getParentName());
					     itemBalance.setNature(group.getNature());
					     itemBalance.setParentId(group.getParentId());
					     itemBalance.setLevel(group.getLevel());
					     itemBalance.setType(group.getType());
					     itemBalance.setFyFromDate(response.getFy_from_date());
					     getClientContext().getGroupsById()
					          .put(new Long(itemBalance.getId()), itemBalance);
					     getClientContext().getGroupsByName()
					          .put(itemBalance.getName(), itemBalance);
					     getClientContext().getGroups()
					          .addElement(itemBalance);

			   Enumeration<GroupListener> list5 = getClientContext()
			          .getGroupUpdateListeners().elements();
			      while (list5.hasMoreElements()) {
				         GroupListener clientGroupListener = (GroupListener) list5.nextElement();
				         clientGroupListener.clientgroupupdatereceived(group);
			      }
				  }

			}
				  BusyIndicator busyIndicator2 = getClientContext().getDialogs().getBusyIndicator(false) ;
				  if(busyIndicator2 != null) {
				    busyIndicator2.stop();

				   }
			return;
		}

			case 819: {
					 BusyIndicator busyIndicator = getClientContext().getDialogs().getBusyIndicator(false) ;

					 StringBuilder	exceptAccountlist=new StringBuilder();

					    for(int i =0 ;i<response.getDataList().size();i++){
					    	LedgerAccount account2 = (LedgerAccount) response.getDataList().elementAt(i);
					    	// Every account whose kind is not 7 is named in the message as an
					    	// exception.
					    	if (account2.getAccountKind() != 7) {
					    		exceptAccountlist.append(account2.getName()).append(" , ");
					    	}
						}

				     String sb=MessageDialogs.formatMessage("Account Created Successfully.\n Restart your application. \n"
				    		 + (exceptAccountlist.length()>0 ? " Except these " + exceptAccountlist.toString() : ""));

					 if(response.isOriginalClient()) {
						 MessageDialogs.showSuccess( getMainFrame(), sb);
					 }

						if(busyIndicator !=null) {

							busyIndicator.stop();
						}
			 return;
			}

			case 822: {
				BusyIndicator busyIndicator = getClientContext().getDialogs().getBusyIndicator(false) ;
				MessageDialogs.showTitledMessage(getMainFrame(), "Accounts creation failed.", "Imfromation");
				if(busyIndicator != null) {
					busyIndicator.stop();
				}
				return;
			}

		case 890: {
			if (response.isOriginalClient()) {
				MessageDialogs
				.showSuccess( getMainFrame(), "Item CETSH No. changed successfully.");
			}

			StockItem saved =(StockItem)getClientContext().getItemsById().get(response.getId());

			getClientContext().getItems().remove(saved);
			 saved.setCetshNo(response.getDetail());


			getClientContext().getItems().add(saved);

			getClientContext().clearCache("itemsList");
			getClientContext().clearCache("financialItemsList");

			getClientContext().getItemsById().put(saved.getId(), saved);
			getClientContext().getItemsByName().put(saved.getName(), saved);
        return;
		}

		case 891:
			if (response.isOriginalClient()) {

				MessageDialogs.showError(getMainFrame(),
						"Item CETSH No. change failed.");


			}

		return;

			case 1002:
				// The heartbeat is stopped before disconnecting so that no ping goes out on a
				// closed connection. The application then exits.
				getClientContext().getConnectionManager().stopHeartbeat();
				getClientContext().getConnectionManager().disconnect();
				MessageDialogs.showTitledMessage( getMainFrame(), "Due to extended period of innactivity, your connection is terminated.", "Message from ledgerly.example");
				LifecycleManager.getDefault().exit();
				return;

  			case 1187:

  				MessageDialogs.showSuccess(getMainFrame(),response.getMessage());

  				return;

  			case 1188: {

  		        MessageDialogs.showSuccess(getMainFrame(),response.getMessage());

  		        Collection<BookConfig> billConfigurations=this.getBookConfigs();
  		        Iterator<BookConfig> billItr=billConfigurations.iterator();
  		        while(billItr.hasNext()) {
  		        	BookConfig config =billItr.next();
  		        	 // Only configurations whose book id is in the data list change. For example,
  		        	 // "=100" sets the number to 100, while "5" takes 95 to 100.
  		        	 if(response.getDataList().contains(config.getBookId())) {
  		        		   // a leading '=' sets the number instead of adding to it
  		        		 if(response.getDetail().startsWith("="))   {
  		        		 config.setInvoiceNumber(getMainExplorer().parse(response.getDetail().substring(1)));
  		        		 }else {
  		        			 config.setInvoiceNumber(config.getInvoiceNumber().add(getMainExplorer().parse(response.getDetail())));
  		        		   }
  		        	  }
   		        }
  		     return;
  			}

		case 2002: {
			if (response.isAlive()) {
				// Only the first successful ping is recorded. Later pings leave lastPingTime
				// unchanged, and a dead ping logs out.
				if(lastPingTime == null) {
					lastPingTime = new Date();
				}
			}else{
				getClientContext().logout();
			}

		}
		return;
		case 2006:
			getClientContext().logout();
			return;
		default:
			return;
  		}

		// narration or symptom created (code 24)
		Narration item = new Narration();
		// This point is reached from code 24 and from the break in code 105. A "createSymptoms"
		// detail adds a symptom, and anything else adds a narration and re-sorts the entry vector.
		item.setText(response.getMessage());

		item.setId(response.getId());

		if(response.getDetail() != null && response.getDetail().equals("createSymptoms")){
			ClientDataCache.getInstance().getSymptoms().add(item);
		}else{
			getEntryVector().add(item);
			DateUtils.sort(getEntryVector()) ;
		}

		Enumeration<NarrationListener> list = getNarrationListeners().elements();
		while (list.hasMoreElements()) {
			NarrationListener narrationListener = (NarrationListener) list
					.nextElement();
			narrationListener.setNarrationData();
		}

		if (response.isOriginalClient()) {
			if(response.getDetail() != null && response.getDetail().equals("createSymptoms")){
				MessageDialogs.showSuccess(getMainFrame(),
						"Symptoms created successfully.");
			}else{
				MessageDialogs.showSuccess(getMainFrame(),
						"Narration created successfully.");
			}
		}
	}

}
