package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.ItemRate;
import com.as.common.messages.AccountTranslation;
import com.as.common.messages.BankDetail;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.TaxDetail;
import com.as.common.utils.StringUtils;
import com.as.interfaces.AccountCreationListener;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ContactListener;
import com.as.interfaces.LedgerListener;
import com.as.services.AddressDialog;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Receives server replies and broadcasts for ledger accounts and applies them to the client
 * caches, the open dialogs and the registered listeners. Each reply is routed first by its command
 * string and then by its numeric status.
 */
public final class AppContext implements ResponseListener
{
	/** The factory with which dialogs are managed. */
	private DialogFactory	windowManager;

	/**
	 * Description: handleLedgerMessage Method to handle specific LedgerAccount
	 * type messages
	 *
	 * @param message
	 *            LedgerAccount object.
	 */
	private void handleLedgerMessage(final LedgerAccount message)
	{
		// An auto-update command opens the address dialog for the cached ledger. Nothing happens
		// when the ledger is not cached.
		if (message.getCommand() != null && message.getCommand().equals("AUTO_UPDATE_LEDGER"))
		{
			final LedgerAccount ledger = this.getLedger(message.getId());
			if (ledger != null)
			{
				final AddressDialog addressDialog = this.getHandler().getServiceClient(true);
				addressDialog.setLedger(ledger);
				addressDialog.setVisible(true);
				addressDialog.setTitle("Address Dialog: www.ledgerhub.example");
				addressDialog.setLocation(WindowPlacement.getCenteredLocation(addressDialog.getSize()));
				addressDialog.setAddress(ledger.getAddress());
				addressDialog.setResizable(false);
			}
		}
		else if (message.getCommand() != null && message.getCommand().equals("ATTACH_UIS_LED"))
		{
			// Dialogs are shown only on the client that sent the request. Cached state is updated
			// on every client.
			if (message.getStatus() == 35)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), "Ledger updation Success");
				}
				final LedgerAccount ledger = this.getLedger(message.getId());
				ledger.setAttachedUis(message.getAttachedUis());
				return;
			}
			else if (message.getStatus() == 42)
			{
				if (message.isOriginalClient())
				{
					String st = "Ledger Updation Failed";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showInfo(this.getMainFrame(), st);
					return;
				}
			}
		}
		else if (message.getCommand() != null && message.getCommand().equals("BANK_DETAIL"))
		{
			if (message.getStatus() == 916)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), "Bank detail update successfully");
					// The bank details are copied into a new Vector before they are stored per
					// ledger id.
					final Vector bankDetails = new Vector();
					bankDetails.addAll(message.getBankDetails());
					this.getBankDetailsMap().put(message.getId(), bankDetails);
				}
			}
			else
			{
				if (message.isOriginalClient())
				{
					String st = "Bank detail update failed";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showWarning(this.getMainFrame(), st);
				}
				// Both the success and the failure of a bank-detail update end handling here, so
				// the status switch below is not reached.
				return;
			}
			return;
		}
		else if (message.getCommand() != null && message.getCommand().equals("UPDATE_PMARKA"))
		{
			if (message.getStatus() == 35)
			{
				if (message.isOriginalClient())
				{
					MessageDialogs.showInfo(this.getMainFrame(), " P Marka updation Success");
				}
				final LedgerAccount ledger = this.getLedger(message.getId());
				ledger.setPMarka(message.getPMarka());
				return;
			}
			else if (message.getStatus() == 42)
			{
				if (message.isOriginalClient())
				{
					String st = " P Marka Updation Failed \n";
					st += (message.getFailMessage() != null) ? message.getFailMessage() : "";
					MessageDialogs.showInfo(this.getMainFrame(), st);
					return;
				}
			}
		}
		// Messages handled by a command above and not returned fall through to the status switch.
		// Statuses of zero or less are ignored.
		if (message.getStatus() > 0)
		{
			switch (message.getStatus())
			{
				case 7:
				{
					// When back-dated entries are not allowed, a new ledger whose financial-year
					// start date is in a locked period is ignored.
					if (!this.getSettings().isBackDatedEntryAllowed() && this.isPeriodLocked(message.getFy_from_date()))
					{
						return;
					}
					// On other clients, a non-broadcast creation is applied only when its balance
					// compares above null in the main explorer's comparison.
					if (!message.isOriginalClient() && !message.isBroadcast()
							&& this.getMainExplorer().compare(message.getBalance(), null) <= 0)
					{
						return;
					}
					this.getClientContext().getLedgersById().put(message.getId(), message);
					this.getClientContext().getLedgersByReference().put(message.getId(), message);
					this.getClientContext().getLedgers().addElement(message);
					// Ledgers of type "C" and "I" are indexed by description in the name map. All
					// other types are indexed by name, so a lookup by name must use the same key
					// that was stored.
					if (message.getType().equals("C") || message.getType().equals("I"))
					{
						this.getClientContext().getLedgersByName().put(message.getDescription(), message);
					}
					else
					{
						this.getClientContext().getLedgersByName().put(message.getName(), message);
					}
					// A group id above zero means the ledger belongs to a group. Its opening
					// amount is added to the group's opening balance when its financial-year start
					// date is before the current year's start. It is added to the group's closing
					// balance when that date is before the current year's end.
					if (message.getGroupId() > 0)
					{
						final ItemBalance balance = (ItemBalance)this.getClientContext().getGroupBalances()
								.get(message.getGroupId());
						if (this.getClientContext().getFinancialYear().getStartDate()
								.compareTo(message.getFy_from_date()) > 0)
						{
							balance.setOpeningBalance(this.getMainExplorer().toBigDecimal(balance.getOpeningBalance())
									.add(this.getMainExplorer().toBigDecimal(message.getOpeningAmount())));
						}
						if (this.getClientContext().getFinancialYear().getEndDate()
								.compareTo(message.getFy_from_date()) > 0)
						{
							balance.setClosingBalance(this.getMainExplorer().toBigDecimal(balance.getClosingBalance())
									.add(this.getMainExplorer().toBigDecimal(message.getOpeningAmount())));
						}
					}
					// Creating an agent empties the account-related caches so that they are
					// rebuilt with the new agent. The agent listeners are then notified.
					if (message.getType().equals("A"))
					{
						this.getClientContext().clearCache("account");
						this.getClientContext().clearCache("agent");
						this.getClientContext().clearCache("Journal");
						this.getClientContext().clearCache("CashBank");
						this.getClientContext().clearCache("Cash");
						this.getClientContext().clearCache("Bank");
						this.getClientContext().clearCache("DebtorCreditor");
						final Enumeration e = this.getClientContext().getAgentCreateListeners().elements();
						while (e.hasMoreElements())
						{
							final AgentListener agentListener = (AgentListener)e.nextElement();
							agentListener.agentCreatedSuccessfully(message);
						}
					}
					else if (message.getType().equals("T") || message.getType().equals("E")
							|| message.getType().equals("C") || message.getType().equals("I"))
					{
						final Enumeration e = this.getClientContext().getLedgerListeners()
								.elements();
						while (e.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e.nextElement();
							ledgerListener.updateLedgerList(message);
						}
						final AsuiReportPanelTopComponent reportComponent = (AsuiReportPanelTopComponent)(Object)this
								.getClientContext().getTopComponent("AccList");
						if (reportComponent != null)
						{
							reportComponent.setReportType("AccList");
						}
						final Enumeration e2 = this.getClientContext().getAccountCreationListeners().elements();
						while (e2.hasMoreElements())
						{
							final AccountCreationListener creationListener = (AccountCreationListener)e2.nextElement();
							creationListener.accountCreated(message);
						}
					}
					else
					{
						if (message.getType().equals("L") || message.getType().equals("J"))
						{
							this.getClientContext().clearCache("account");
							this.getClientContext().clearCache("agent");
							this.getClientContext().clearCache("Journal");
							this.getClientContext().clearCache("CashBank");
							this.getClientContext().clearCache("Cash");
							this.getClientContext().clearCache("Bank");
							this.getClientContext().clearCache("DebtorCreditor");
							if (message.isOriginalClient())
							{
								String heading = null;
								if (message.getType().equals("J"))
								{
									heading = "Branch Account ";
								}
								else
								{
									heading = "Ledger Account ";
								}
								// A confirm result of 0 closes the ledger form. Any other answer
								// clears the form and enables its fields for the next entry.
								final int confirmDialog = MessageDialogs.showConfirm(this.getMainFrame(),
										(Object)(heading + " created successfully.\n" + "Do you want to close this Form."),
										"Success");
								final LedgerAccountDialog ledgerDialog = this.windowManager
										.getLedgerWindow(false);
								if (ledgerDialog != null)
								{
									if (confirmDialog == 0)
									{
										ledgerDialog.dispose();
									}
									else
									{
										ledgerDialog.clearForm();
										ledgerDialog.setFieldsEnabled(true);
									}
								}
							}
						}
						else if (message.getType().equals("R"))
						{
							// A room ledger always replaces its rate list with a single rate that
							// is built from the message rate and the tariff's base rate.
							final ItemRate itemRate = new ItemRate();
							itemRate.setRate(message.getRate());
							itemRate.setBaseRate(message.getTariff().getBaseRate());
							itemRate.setLedgerId(message.getId());
							final Vector rates = new Vector();
							rates.add(itemRate);
							this.getLedger(message.getId()).setRates(rates);
							// In hotel and restaurant modes, the earlier name is kept in the
							// shared account translations. An existing translation is updated, and
							// a new one is created only when none exists yet.
							if (this.getSettings().isHotelMode() || this.getSettings().isRestaurantMode())
							{
								final LedgerAccount ledger = this.getLedger(message.getId());
								AccountTranslation translation = (AccountTranslation)AppCache2.getInstance()
										.getAccountTranslations().get(ledger.getId());
								if (translation != null)
								{
									translation.setOldName(message.getOldName());
								}
								else
								{
									translation = new AccountTranslation();
									translation.setOldName(message.getOldName());
									AppCache2.getInstance().getAccountTranslations()
											.put(ledger.getId(), translation);
								}
							}
							// After a room is created, a refresh is requested so that the room
							// lists on other panels are reloaded.
							this.getClientContext().requestRefresh(0L, 7, 5006);
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Room created successfully.");
							}
						}
						else if (message.getType().equals("G"))
						{
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Table created successfully.");
							}
						}
						else if (message.getType().equals("O") || message.getType().equals("P"))
						{
							this.getClientContext().clearCache("Purchase");
							this.getClientContext().clearCache("JobPurchase");
							this.getClientContext().clearCache("Journal");
							if (message.isOriginalClient())
							{
								final SalesBookDialog bookDialog = this.windowManager
										.getAccountWindow(false);
								// An answer of 0 saves the dialog's state and then closes it. Any
								// other answer clears the form for the next book.
								final int answer = MessageDialogs.showConfirm((Component)this.getMainFrame(),
										(Object)"Purchase book created Successfully \n Do you want to Close. ", "Success..");
								if (answer == 0)
								{
									bookDialog.saveState();
									bookDialog.dispose();
								}
								else
								{
									bookDialog.clearForm();
								}
							}
						}
						else if (message.getType().equals("F") || message.getType().equals("S"))
						{
							this.getClientContext().clearCache("Sale");
							this.getClientContext().clearCache("JobSale");
							this.getClientContext().clearCache("Journal");
							if (message.isOriginalClient())
							{
								final SalesBookDialog bookDialog = this.windowManager
										.getAccountWindow(false);
								final int answer = MessageDialogs.showConfirm((Component)this.getMainFrame(),
										(Object)"Sale book created Successfully \n Do you want to Close. ", "Success..");
								if (answer == 0)
								{
									bookDialog.saveState();
									bookDialog.dispose();
								}
								else
								{
									bookDialog.clearForm();
								}
							}
						}
						// Every other created type also notifies the ledger listeners once its
						// type-specific work is done.
						final Enumeration e = this.getClientContext().getLedgerListeners().elements();
						while (e.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e.nextElement();
							ledgerListener.updateLedgerList(message);
						}
					}
					final Vector bankDetails = message.getBankDetails();
					if (bankDetails != null && !bankDetails.isEmpty())
					{
						// When a ledger has only one bank detail, that detail becomes the default.
						if (bankDetails != null && bankDetails.size() == 1)
						{
							((BankDetail)bankDetails.get(0)).setDefault(true);
						}
						this.getBankDetailsMap().put(message.getId(), bankDetails);
					}
					if (message.getDetail() != null)
					{
						this.getClientContext().getDetails().add(message.getDetail());
						this.getClientContext().getDetailsByKey().put(message.getDetail().getKey(),
								message.getDetail());
					}
					break;
				}
				// Duplicate-name failures: agents notify their listeners, and the other types show
				// a message for their type. Any remaining type re-enables the book dialog's
				// fields.
				case 13:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentCreateListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentCreatedFailed(message);
							}
							return;
						}
						if (message.getType().trim().equals("R"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Room name already exist");
							return;
						}
						if (message.getType().equals("T"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Appartment name already exist");
							return;
						}
						if (message.getType().trim().equals("L"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Ledger name already exist");
							return;
						}
						if (message.getType().trim().equals("R"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Room name already exist");
							return;
						}
						else if (message.getType().trim().equals("G"))
						{
							MessageDialogs.showError(this.getMainFrame(), "Table name already exist");
							return;
						}
						else
						{
							MessageDialogs.showError(this.getMainFrame(), "Ledger Heading already exists \n Please enter another Heading.");
							final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
							bookDialog.setFieldsEnabled(true);
						}
					}
					break;
				// Creation failures: the agent and apartment listeners are told of the failure.
				// The default case re-enables the ledger form so that the user can retry.
				case 8:
					if (message.isOriginalClient())
					{
						switch (message.getType().trim())
						{
							case "A":
							{
								final Enumeration e = this.getClientContext().getAgentCreateListeners().elements();
								while (e.hasMoreElements())
								{
									final AgentListener agentListener = (AgentListener)e.nextElement();
									agentListener.agentCreatedFailed(message);
								}
								break;
							}
							case "T":
							{
								final Enumeration e2 = this.getClientContext().getAccountCreationListeners().elements();
								while (e2.hasMoreElements())
								{
									final AccountCreationListener creationListener = (AccountCreationListener)e2.nextElement();
									creationListener.accountCreationFailed(message);
								}
								break;
							}
							case "R":
								// Room creation failed.
								MessageDialogs.showError(this.getMainFrame(),
										"Room cannot be created.");
								break;
							default:
							{
								MessageDialogs.showError(this.getMainFrame(),
										"Ledger account cannot be created.");
								final LedgerAccountDialog ledgerDialog = this.windowManager
										.getLedgerWindow(true);
								ledgerDialog.setFieldsEnabled(true);
							}
						}
					}
					break;
				// Modification failure: the ledger dialog is closed after the error is shown.
				case 34:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentModifyListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentModifyFailed(message);
							}
							return;
						}
						final LedgerAccountDialog ledgerDialog = this.windowManager
								.getLedgerWindow(false);
						MessageDialogs.showError(ledgerDialog,
								"Ledger account cannot be updated \n Please try after some time");
						if (ledgerDialog != null)
						{
							ledgerDialog.dispose();
						}
						return;
					}
					break;
				case 35:
				{
					if (message.getType().equals("L") || message.getType().equals("J"))
					{
						// Updates dated inside a locked period are ignored.
						if (this.isPeriodLocked(message.getEntryDate()))
						{
							return;
						}
						// On other clients, a non-broadcast update is applied only when the ledger
						// is already cached or its balance is above zero. Otherwise it is dropped.
						if (!message.isOriginalClient() && !message.isBroadcast() && message.getBalance()
								.compareTo(BigDecimal.ZERO) <= 0 && !this.getClientContext()
										.getLedgersById().containsKey(message.getId()))
						{
							return;
						}
						this.getClientContext().clearCache("account");
						this.getClientContext().clearCache("agent");
						this.getClientContext().clearCache("Journal");
						this.getClientContext().clearCache("CashBank");
						this.getClientContext().clearCache("Cash");
						this.getClientContext().clearCache("Bank");
						this.getClientContext().clearCache("DebtorCreditor");
						final LedgerAccount existing = this.getLedger(message.getId());
						if (existing == null)
						{
							this.getClientContext().getLedgers().add(message);
						}
						else
						{
							if (existing.getId() == message.getId())
							{
								existing.getBalance().subtract(new BigDecimal(String.valueOf(message.getBalance())));
								// When the ledger stays in the same group, only the difference is
								// applied. The new opening amount is added and the old opening
								// amount is subtracted, each rounded to the amount scale first.
								// For example, going from 100 to 150 adds 50 to the group.
								if (existing.getAccountGroupId() == message.getAccountGroupId())
								{
									final ItemBalance balance = (ItemBalance)this.getClientContext().getGroupBalances().get(message.getGroupId());
									// The opening balance of a group changes only when the
									// ledger's financial-year start date falls before the current
									// financial year starts. The closing balance changes when that
									// date falls before the current financial year ends.
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										balance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), balance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount()))
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										balance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), balance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount()))
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getBalance())));
									}
								}
								else
								{
									// the ledger moved to another group: take its amounts off the old group and add them to the new one
									final ItemBalance oldBalance = (ItemBalance)this.getClientContext().getGroupBalances().get(existing.getAccountGroupId());
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										oldBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getOpeningBalance())
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
										oldBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getOpeningBalance()).subtract(
												this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										oldBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getClosingBalance())
												.subtract(this.getMainExplorer().round(this.getClientContext().getAmountScale(), existing.getOpeningAmount())));
										oldBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), oldBalance.getClosingBalance()).subtract(
												this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									// The new group id must be set on the existing ledger before
									// the new group's balance is adjusted. Otherwise a later
									// update would treat the ledger as still belonging to the old
									// group.
									existing.setGroupId(message.getGroupId());
									final ItemBalance newBalance = (ItemBalance)this.getClientContext().getGroupBalances().get(message.getGroupId());
									if (this.getClientContext().getFinancialYear().getStartDate().compareTo(message.getFy_from_date()) > 0)
									{
										newBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount())));
										newBalance.setOpeningBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getOpeningBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
									if (this.getClientContext().getFinancialYear().getEndDate().compareTo(message.getFy_from_date()) > 0)
									{
										newBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getOpeningAmount())));
										newBalance.setClosingBalance(this.getMainExplorer().round(this.getClientContext().getAmountScale(), newBalance.getClosingBalance())
												.add(this.getMainExplorer().round(this.getClientContext().getAmountScale(), message.getPreviousOpeningAmount())));
									}
								}
							}
							this.getClientContext().getLedgers().removeElement(existing);
							this.getClientContext().getLedgers().add(message);
						}
						// Whenever the ledger list changes, the three lookup maps are emptied and
						// rebuilt from the whole list. Putting only the changed entry back would
						// leave the entry for the old name or reference in place.
						this.getClientContext().getLedgersById().clear();
						this.getClientContext().getLedgersByName().clear();
						this.getClientContext().getLedgersByReference().clear();
						if (this.getClientContext().getLedgers() != null)
						{
							for (int i = 0; i < this.getClientContext().getLedgers().size(); ++i)
							{
								final LedgerAccount item = (LedgerAccount)this.getClientContext().getLedgers().elementAt(i);
								this.getClientContext().getLedgersById().put(item.getId(), item);
								this.getClientContext().getLedgersByName().put(item.getName(), item);
								this.getClientContext().getLedgersByReference().put(item.getReferenceId(), item);
							}
						}
						final Enumeration e4 = this.getClientContext().getLedgerListeners().elements();
						while (e4.hasMoreElements())
						{
							final LedgerListener ledgerListener = (LedgerListener)e4.nextElement();
							ledgerListener.updateLedgerList(message);
						}
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Ledger account updated successfully.");
							final LedgerAccountDialog ledgerDialog = this.getHandler().getLedgerWindow(false);
							if (ledgerDialog != null)
							{
								ledgerDialog.dispose();
							}
						}
					}
					// After any ledger or branch changes above, the message type selects the
					// type-specific update of the item list.
					switch (message.getType())
					{
						case "A":
						{
							this.getClientContext().clearCache("agent");
							this.getClientContext().clearCache("account");
							// Agent fields are copied onto the matching item, after which all
							// three maps are rebuilt from the item list.
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setGroupId(message.getGroupId());
									account.setAlias(message.getAlias());
									account.setId(message.getId());
									account.setDescription(message.getDescription());
									account.getContactInfo().setPhone(message.getPhone());
									account.setAmount(message.getAmount());
									account.setMobile(message.getMobile());
									account.getContactInfo().setCity(message.getCity());
									account.getContactInfo().setState(message.getState());
									account.setRate(message.getDefaultRate());
									account.setDescription(message.getRemarks());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setEmail(message.getEmail());
									account.setComment(message.getComment());
									account.getTariff().setBaseRate(message.getTariff().getExtraRate());
									account.setAddress(message.getAddress());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							final Enumeration e5 = this.getClientContext().getAgentModifyListeners().elements();
							while (e5.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e5.nextElement();
								agentListener.agentModifySuccessfully(message);
							}
							break;
						}
						case "T":
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setGroupId(message.getAccountGroupId());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.getContactInfo().setPhone(message.getPhone());
									account.setMobile(message.getMobile());
									account.getContactInfo().setCity(message.getTown());
									account.getContactInfo().setPinCode(message.getPinCode());
									account.setAmount(this.getMainExplorer().toAmount(message.getBalance()));
									account.setOpeningValue(this.getMainExplorer().toAmount(message.getOpeningAmount()));
									account.getContactInfo().setArea(message.getArea());
									// Apartment updates put the message itself into the id map and
									// the name map, in place of the edited item.
									this.getLedgerMap().put(new Long(message.getId()), message);
									this.getLedgerNameMap().put(message.getName(), message);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(),
										"Appartment Modified Successfully.");
							}
							break;
						case "R":
						{
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.setTransport(message.getTransport());
									account.setRate(message.getRate());
									final ItemRate itemRate = new ItemRate();
									itemRate.setRate(message.getRate());
									itemRate.setBaseRate(message.getTariff().getBaseRate());
									itemRate.setLedgerId(message.getId());
									final Vector rates = new Vector();
									rates.add(itemRate);
									account.setRates(rates);
								}
							}
							// Room updates add entries to the maps without clearing them first.
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (this.getSettings().isHotelMode() || this.getSettings().isRestaurantMode())
							{
								final LedgerAccount ledger = this.getLedger(message.getId());
								final AccountTranslation translation = (AccountTranslation)AppCache2.getInstance()
										.getAccountTranslations().get(ledger.getId());
								if (translation != null)
								{
									translation.setOldName(message.getOldName());
								}
								else
								{
									final AccountTranslation newTranslation = new AccountTranslation();
									newTranslation.setOldName(message.getOldName());
									AppCache2.getInstance().getAccountTranslations()
											.put(ledger.getId(), newTranslation);
								}
							}
							final Enumeration e7 = this.getClientContext().getLedgerListeners().elements();
							while (e7.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e7.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Room Updated Successfully");
							}
							break;
						}
						case "G":
						{
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Table updated successfully.");
							}
							final Enumeration e8 = this.getClientContext().getLedgerListeners().elements();
							while (e8.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e8.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							break;
						}
						case "F":
						case "S":
						{
							this.getClientContext().clearCache("Sale");
							this.getClientContext().clearCache("JobSale");
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									account.setSeriesStart(message.getSeriesStart());
									account.setPrintFormat(message.getPrintFormat());
									account.setGroupId(message.getAccountGroupId());
									account.setBookCategory(message.getBookCategory());
									account.getTaxDetail().setTaxCode(message.getTaxDetail().getTaxCode());
									// The branch id is copied only in branch mode.
									if (this.getSettings().isBranchMode())
									{
										account.setBranchId(message.getBranchId());
									}
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Sale book updated successfully.");
								final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(false);
								if (bookDialog != null)
								{
									bookDialog.dispose();
								}
							}
							final Enumeration e9 = this.getClientContext().getLedgerListeners().elements();
							while (e9.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e9.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							break;
						}
						case "P":
						case "O":
						{
							this.getClientContext().clearCache("Purchase");
							this.getClientContext().clearCache("JobPurchase");
							for (final LedgerAccount account : this.getItemList())
							{
								if (account.getId() == message.getId())
								{
									account.setName(message.getName());
									account.setPrefix(message.getPrefix());
									account.setGroupId(message.getAccountGroupId());
									account.setDescription(message.getDescription());
									account.getTariff().setBaseRate(message.getTariff().getBaseRate());
									account.setType(message.getType());
									final TaxDetail taxDetail = account.getTaxDetail();
									taxDetail.setTaxCode(message.getTaxDetail().getTaxCode());
									taxDetail.setTaxMode(message.getTaxDetail().getTaxMode());
								}
							}
							this.getLedgerMap().clear();
							this.getLedgerNameMap().clear();
							this.getLedgerReferenceMap().clear();
							if (this.getItemList() != null)
							{
								for (int i = 0; i < this.getItemList().size(); ++i)
								{
									final LedgerAccount item = (LedgerAccount)this
											.getItemList().elementAt(i);
									this.getLedgerMap().put(new Long(item.getId()), item);
									this.getLedgerNameMap().put(item.getName(), item);
									this.getLedgerReferenceMap().put(item.getReferenceId(), item);
								}
							}
							final Enumeration e10 = this.getClientContext().getLedgerListeners().elements();
							while (e10.hasMoreElements())
							{
								final LedgerListener ledgerListener = (LedgerListener)e10.nextElement();
								ledgerListener.updateLedgerList(message);
							}
							if (message.isOriginalClient())
							{
								MessageDialogs.showInfo(this.getMainFrame(), "Purchase book updated successfully.");
								final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(false);
								if (bookDialog != null)
								{
									bookDialog.dispose();
								}
							}
							break;
						}
						default:
							break;
					}
					break;
				}
				case 33:
					if (message.isOriginalClient())
					{
						if (message.getType().trim().equals("A"))
						{
							final Enumeration e3 = this.getClientContext().getAgentModifyListeners().elements();
							while (e3.hasMoreElements())
							{
								final AgentListener agentListener = (AgentListener)e3.nextElement();
								agentListener.agentModifyFailed(message);
							}
							return;
						}
						MessageDialogs.showError(this.getMainFrame(),
								"Ledger Heading already exists \n Please enter another Heading.");
					}
					break;
				case 73:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Book cannot be created \n Prefix already exists.");
						final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
						bookDialog.setFieldsEnabled(true);
					}
					break;
				case 74:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Book cannot be modified \n Prefix already exists.");
						final SalesBookDialog bookDialog = this.windowManager.getAccountWindow(true);
						bookDialog.setFieldsEnabled(true);
					}
					break;
				case 887:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Ledger name already exist.");
						return;
					}
					break;
				case 562:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Contact Person Entry Failed \n"
								+ ((message.getFailMessage() != null) ? message.getFailMessage() : ""));
						return;
					}
					break;
				case 563:
				{
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Contact Person Entry Successfull");
					}
					// The ledger's contacts are merged only while the contact dialog is open. The
					// contact index below is updated in every case.
					final ContactPersonDialog contactDialog = this.windowManager.getDepositWindow(false);
					if (contactDialog != null)
					{
						final Vector contacts = this.getLedger(message.getId()).getContacts();
						if (contacts != null && !contacts.isEmpty())
						{
							if (message.getCommand() != null && message.getCommand()
									.equals("mod_contact"))
							{
								for (int i = 0; i < contacts.size(); ++i)
								{
									final ContactPerson contact = (ContactPerson)contacts
											.elementAt(i);
									for (int j = 0; j < message
											.getContacts().size(); ++j)
									{
										final ContactPerson changed = (ContactPerson)message
												.getContacts().elementAt(j);
										if (contact.getId() == changed
												.getId())
										{
											contacts.remove(i);
											contacts.add(changed);
											AppCache2.getInstance().getContactIndex().remove(contact.getId());
											AppCache2.getInstance().getContactIndex().update(contact.getId(),
													contact.getAdmissionNumber(), contact);
										}
									}
								}
							}
							else
							{
								// For a new contact, the contacts in the message are added to the
								// ledger's existing contacts. When the ledger has no contacts yet,
								// the message's list becomes its list.
								contacts.addAll(message.getContacts());
							}
						}
						else
						{
							this.getLedger(message.getId()).setContacts(message.getContacts());
						}
						contactDialog.dispose();
					}
					for (int i = 0; i < message.getContacts().size(); ++i)
					{
						final ContactPerson contact = (ContactPerson)message.getContacts()
								.elementAt(i);
						// A contact without an admission number gets "#" followed by its id. For
						// example, a contact with id 42 gets "#42", so every contact has a code
						// for the index.
						if (contact.getAdmissionNumber() == null)
						{
							contact.setAdmissionNumber("#" + contact.getId());
						}
						// A contact that the server has confirmed is removed from the pending
						// list, matched by id.
						final Iterator iterator = AppCache2.getInstance().getPendingContacts()
								.iterator();
						while (iterator.hasNext())
						{
							final ContactPerson pending = (ContactPerson)iterator.next();
							if (pending.getId() == contact.getId())
							{
								iterator.remove();
							}
						}
						AppCache2.getInstance().getContactsByKey().put(contact.getKey(),
								contact);
						// An admission number that is already in the index is only logged. The
						// first contact with that number stays in the index.
						if (AppCache2.getInstance().getContactIndex().containsCode(contact.getAdmissionNumber()))
						{
							System.out.println("Duplicate Admission Number : " + contact.getAdmissionNumber());
						}
						else
						{
							AppCache2.getInstance().getContactIndex().add(contact.getId(),
									contact.getAdmissionNumber(), contact);
						}
					}
					final Enumeration e11 = this.getClientContext().getContactListeners().elements();
					while (e11.hasMoreElements())
					{
						final ContactListener contactListener = (ContactListener)e11.nextElement();
						contactListener.ContactCreatedSuccessfully(message);
					}
					break;
				}
				case 771:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Contact Deletion Failed");
						return;
					}
					break;
				case 772:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Contact Deleted Successfully");
					}
					if (this.getLedger(message.getId()) != null)
					{
						final Vector contacts = this.getLedger(message.getId()).getContacts();
						if (contacts != null)
						{
							final Iterator iterator = contacts.iterator();
							while (iterator.hasNext())
							{
								final ContactPerson contact = (ContactPerson)iterator.next();
								// The contact to delete is identified by the message's reference
								// id, not by its id. The message id names the owning ledger.
								if (contact.getId() == message.getReferenceId())
								{
									iterator.remove();
								}
							}
						}
						AppCache2.getInstance().getContactIndex()
								.remove(message.getReferenceId());
					}
					break;
				case 888:
					if (message.isOriginalClient())
					{
						// The rename message is shown only outside branch mode, and only when the
						// command is present and is not a branch rename.
						if (!this.getSettings().isBranchMode() && message.getCommand() != null
								&& !message.getCommand().equals("RENAME_BRANCH"))
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Account Rename Successed.");
						}
						// The renamed object is taken from the ledger map before the old entry is
						// removed. Its name is then changed in place and it is put back under the
						// new name, so lookups by id and by name both resolve to the same object.
						final LedgerAccount renamed = (LedgerAccount)this.getLedgerMap().get(message.getId());
						for (int i = 0; i < this.getAccountList().size(); ++i)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(i);
							if (account.getId() == message.getId())
							{
								this.getAccountList().removeElement(account);
								this.getLedgerMap().remove(account.getId());
								this.getLedgerNameMap().remove(account.getName());
								renamed.setId(message.getId());
								renamed.setName(message.getName());
								this.getAccountList().addElement(renamed);
								this.getLedgerMap().put(message.getId(), renamed);
								this.getLedgerNameMap().put(message.getName(), renamed);
								// Ids are unique in the account list, so the loop stops at the
								// first match. Stopping also keeps it from walking a list it has
								// just changed.
								break;
							}
						}
						this.getClientContext().clearCache("Journal");
						// The party linked to the ledger carries its own copy of the ledger name.
						// Each party index, and the party list, is refreshed so that a search by
						// name finds the new name.
						final PartyAccount party = (PartyAccount)this.getClientContext().getPartiesByLedgerId().get(message.getId());
						if (party != null)
						{
							party.setLedgerName(message.getName());
							this.getClientContext().getPartiesById().put(party.getId(), party);
							this.getClientContext().getPartiesByName().put(party.getLedgerName().trim(), party);
							this.getClientContext().getPartiesByLedgerId().put(party.getLedgerId(), party);
							final Iterator iterator = this.getClientContext().getParties().iterator();
							while (iterator.hasNext())
							{
								final PartyAccount listed = (PartyAccount)iterator.next();
								if (listed.getId() == party.getId())
								{
									iterator.remove();
									// At most one listed party has this id. Breaking right after
									// the remove keeps the iterator from advancing past the
									// change.
									break;
								}
							}
							this.getClientContext().getParties().add(party);
							ClientDataCache.getInstance().refreshList("AllWorlers");
						}
						// Only accounts of type "E" or "W" have a matching worker. The worker is
						// found by its ledger id and then re-indexed under its own worker id and
						// code, so the worker index shows the new name.
						if (StringUtils.equalsAny(renamed.getType(), new String[]
						{ "E", "W" }))
						{
							final PartyAccount worker = (PartyAccount)this.getClientContext()
									.getWorkerIndex().getValues().stream().filter((PartyAccount pt) -> {
										if (pt.getLedgerId() == renamed.getId()) { return true; }
										return false;
									}).findFirst().orElse(null);
							if (worker != null)
							{
								worker.setName(renamed.getName());
								this.getClientContext().getWorkerIndex()
										.update(worker.getWorkerId(), worker.getCode(), worker);
							}
						}
						break;
					}
					break;
				case 894:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Description has updated Successfully");
					}
					// Each selected ledger is updated in three places: the cached ledger, the
					// entry found by name through the ledger map, and the matching entry in the
					// account list.
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setDescription(message.getDescription());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setDescription(message.getDescription());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setDescription(message.getDescription());
								break;
							}
						}
					}
					break;
				case 895:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Description has not be updated");
						return;
					}
					break;
				case 897:
					if (message.isOriginalClient())
					{
						String description = " ";
						description = (message.getName() != null
								&& message.getName().equals("Appart")) ? "Appartment" : "Agent";
						MessageDialogs.showError(this.getMainFrame(), description + " has not be updated ");
					}
					break;
				case 896:
					if (message.isOriginalClient())
					{
						String description = " ";
						description = (message.getName() != null
								&& message.getName().equals("Appart")) ? "Appartment" : "Agent";
						MessageDialogs.showInfo(this.getMainFrame(), description + " has updated Successfully");
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setRate(message.getRate());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setRate(message.getRate());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setRate(message.getRate());
								break;
							}
						}
					}
					break;
				case 898:
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Transport has updated Successfully");
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						final Long ledgerId = (Long)message.getSelectedIds().elementAt(i);
						this.getLedger(ledgerId).setTransport(message.getTransport());
						LedgerAccount named = (LedgerAccount)this.getLedgerMap().get(ledgerId);
						named = this.getMessageByName(named.getName());
						named.setTransport(message.getTransport());
						for (int j = 0; j < this.getAccountList().size(); ++j)
						{
							final LedgerAccount account = (LedgerAccount)this
									.getAccountList().elementAt(j);
							if (account.getId() == ledgerId.longValue())
							{
								account.setTransport(message.getTransport());
								break;
							}
						}
					}
					break;
				case 899:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Transport has not be updated ");
					}
					break;
				case 901:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Taxes has updated Failed");
					}
					break;
				case 900:
				{
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Taxes has updated Successfully");
					}
					final LedgerAccount ledger = this.getLedger(message.getId());
					ledger.setTaxDetail(message.getTaxDetail());
					break;
				}
				case 881:
					if (message.getCommand() != null && message.getCommand()
							.equals("ChangeLedgerLocation"))
					{
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Location has not updated ");
						}
						return;
					}
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Comment has not updated");
						return;
					}
					break;
				case 880:
				{
					if (message.getCommand() != null && message.getCommand()
							.equals("ChangeLedgerLocation"))
					{
						if (message.isOriginalClient())
						{
							MessageDialogs.showInfo(this.getMainFrame(), "Location has updated Successfully");
						}
						// Every selected id updates both the cached ledger and the matching entry
						// in the account list, so the two views show the same location. This
						// branch returns before the comment handling below.
						final Vector<Long> selectedIds = message.getSelectedIds();
						final Vector<LedgerAccount> accounts = this.getAccountList();
						selectedIds.stream().forEach((id) -> {
							this.getLedger(id).setLocation(message.getLocation());
							this.getLedger(id).setSubLocation(message.getSubLocation());
							accounts.stream().forEach((account) -> {
								// The comparison is between a boxed Long from the selected ids and
								// the primitive id of the account. Java unboxes the Long here, so
								// the test compares values.
								if (id == account.getId())
								{
									account.setLocation(message.getLocation());
									account.setSubLocation(message.getSubLocation());
								}
							});
						});
						return;
					}
					if (message.isOriginalClient())
					{
						MessageDialogs.showInfo(this.getMainFrame(), "Comment has updated Successfully");
					}
					// When no ids are selected, there is nothing to update after the success
					// dialog.
					if (message.getSelectedIds() == null || message.getSelectedIds().isEmpty())
					{
						break;
					}
					for (int i = 0; i < message.getSelectedIds().size(); ++i)
					{
						// A comment is applied only to ledgers that are also in the account list.
						final LedgerAccount ledger = this.getLedger(((Long)message.getSelectedIds().elementAt(i)).longValue());
						if (this.getAccountList().contains(ledger))
						{
							ledger.setComment(message.getComment());
						}
					}
					break;
				}
				case 926:
					if (message.isOriginalClient())
					{
						final String title = message._getMessageName() + "\n";
						final String ms = title + ((message.getFailMessage() != null) ? message.getFailMessage() : "");
						MessageDialogs.showWarning(this.getMainFrame(), ms);
						return;
					}
					break;
				case 925:
					if (message.isOriginalClient())
					{
						MessageDialogs.showError(this.getMainFrame(), "Account Failed . This is not the first financial Year.");
					}
					if (message.getType().equals("A"))
					{
						// Both branches re-enable saving so that the user can correct the entry
						// and try again.
						final AgentDialog agentDialog = this.windowManager.getPortfolioWindow(false);
						agentDialog.setSaveEnabled(true);
					}
					else
					{
						final LedgerAccountDialog ledgerDialog = this.windowManager.getLedgerWindow(false);
						if (ledgerDialog != null)
						{
							ledgerDialog.setSaveEnabled(true);
						}
					}
					return;
				// A status with no handler shows a warning with the message name and any failure
				// text.
				default:
					final String title2 = message._getMessageName() + "\n method not handled \n";
					final String ms2 = title2 + ((message.getFailMessage() != null) ? message.getFailMessage() : "");
					MessageDialogs.showWarning(this.getMainFrame(), ms2);
					break;
			}
		}
	}
}
