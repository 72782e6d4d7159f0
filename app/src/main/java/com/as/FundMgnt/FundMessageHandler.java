/*
 * Routes fund-module replies from the server into client caches and Swing dialogs, and opens the
 * module's dialogs and report models on request. handleMessage rejects messages tagged for another
 * module, then dispatches by message type. Sync messages fill AppCache and AppCache2 stores.
 * Create, update and delete replies for projects, expense types, agencies, schemes, budget
 * allocations and departments change a store, then reset the form and call the registered
 * ContactListeners. Scheme requests and voucher replies are passed to report, purchase, sales,
 * journal and voucher screens, and every cache written here is a shared singleton read by the rest
 * of the client.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.common.messages.ReportContext;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.common.DepartmentRecord;
import com.as.common.Message;
import com.as.common.messages.ContactMessage;
import com.as.common.messages.DepartmentMessage;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.VoucherResultMessage;
import com.as.common.messages.fund.AgencyMessage;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.FundSyncMessage;
import com.as.common.messages.fund.ProjectInfo;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.ContactListener;
import com.as.interfaces.VoucherCreatedListener;
import com.as.interfaces.VoucherUpdatedListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.app.lib.utility.ReflectHelper;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Module handler for FUND. One shared instance is reached through getInstance, and it owns a
 * FormWindowManager built around itself and a keyed table of ContactListeners that are called with
 * null after most successful changes.
 */
public final class FundMessageHandler implements ModuleHandler {

	/**
	 * Set on the first getInstance call; every later call returns this same object.
	 */
	private static FundMessageHandler instance = null;
	/**
	 * Built in the constructor with this handler as its argument, so getHelper returns a non-null
	 * manager for any instance.
	 */
	private FormWindowManager helper = null;

	/**
	 * Stays null until first use; always read it through getListeners, which creates it on demand.
	 */
	private Hashtable listeners = null;

	public FundMessageHandler() {
		this.helper = new FormWindowManager(this);
	}

	/**
	 * Returns the shared handler, creating it on the first call.
	 */
	public static FundMessageHandler getInstance() {
		if (instance == null)
			instance = new FundMessageHandler();
		return instance;
	}

	public final FormWindowManager getHelper() {
		return this.helper;
	}

	/**
	 * Looks the id up in ClientDataCache's contacts-by-id map, with the long boxed as the key, and
	 * casts the value to ContactMessage. The batch allocation error listing relies on a null
	 * result to fall back to printing the raw id.
	 */
	public final ContactMessage findProjectById(long id) {
		return (ContactMessage) ClientDataCache.getInstance().getContactsById().get(id);
	}

	/**
	 * The name must match the stored key exactly; no trimming or case folding is done here.
	 */
	public final ContactMessage findProjectByName(String name) {
		return (ContactMessage) ClientDataCache.getInstance().getContactsByName().get(name);
	}

	/**
	 * Stamps FUND only when the message has no module name, so a message already tagged for
	 * another module keeps that tag. The message is then handed to ClientDataCache for submission,
	 * and replies come back through handleMessage.
	 */
	public final void sendMessage(Message message) {
		if (message.getModuleName() == null) {
			message.setModuleName("FUND");
		}
		ClientDataCache.getInstance().submitRequest(message);
	}

	/**
	 * Heading border for this module's panels: no inner border is passed, so Swing uses the
	 * look-and-feel default, with default title placement and bold (style 1) 14-point Tahoma text
	 * in dark blue, RGB 0,0,102. Each call builds a new border.
	 */
	public static Border createTitledBorder(String header) {

		Border border = null;
		border = BorderFactory.createTitledBorder(null, header,
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new Font("Tahoma", 1, 14), new Color(0, 0,
						102));
		return border;

	}

	/**
	 * Returns false for a message tagged with another module or of a type not handled here, so the
	 * caller can offer it elsewhere, and true otherwise, even when no key or response id branch
	 * matched. The first matching instanceof test decides the branch.
	 */
	@Override
	public final boolean handleMessage(Message message) {
		// A null module name is accepted as this module's; only a name other than FUND is
		// rejected.
		if (message.getModuleName() != null && !message.getModuleName().equals("FUND")) {
			return false;
		}

		// Bulk load. Each part of the sync message is applied only when present, so a partial sync
		// leaves the other stores as they were.
		if (message instanceof FundSyncMessage) {
			FundSyncMessage m = (FundSyncMessage) message;

			if (m.getExpenseTypes() != null) {
			    // Each expense type is added under both its id and its name, with the DTO itself
			    // as the stored value.
			    m.getExpenseTypes().forEach(dto ->
			    	AppCache.getInstance().getExpenseTypes().addEntry(dto.getExpenseTypeId(), dto.getExpenseTypeName(), dto));
			}
			if (m.getProjects() != null) {

			   // Projects go into the fund entries store, keyed by project id and name.
			   m.getProjects().forEach(dto ->
			        AppCache.getInstance().getFundEntries().addEntry(dto.getProjectId(), dto.getProjectName(), dto));
			}

			if (m.getAgencies() != null) {
			    // Agencies are kept in the store returned by getFundTypes, keyed by agency id and
			    // name.
			    m.getAgencies().forEach(dto ->
			        AppCache.getInstance().getFundTypes().addEntry(dto.getAgencyId(), dto.getAgencyName(), dto));
			}

			// Schemes keep their available amount inside the DTO, and the budget branches below
			// change it in place.
			if (m.getSchemes() != null) {
				m.getSchemes().forEach(dto ->
				    AppCache.getInstance().getFundSchemes().addEntry(dto.getSchemeId(), dto.getSchemeName(), dto));
			}

			if (m.getMasterRecords() != null) {
				// Master records replace the whole set in ClientDataCache rather than being merged
				// entry by entry.
				ClientDataCache.getInstance().setMasterRecords(m.getMasterRecords());
			}

			if (m.getConfigRecords() != null) {
				// Config records are also replaced as a whole set.
				ClientDataCache.getInstance().setConfigRecords(m.getConfigRecords());
			}
			if (m.getPersonalInfos() != null) {
				// Every personal info goes into the store through updateEntry. Only those with a
				// non-empty name are also put into the map keyed by info key, so a record with a
				// null or empty name can be found in the store but not through that map.
				m.getPersonalInfos().stream().forEach(dto ->{
				    if(dto.getInfoName() != null && !dto.getInfoName().isEmpty()){
				        AppCache2.getInstance().getPersonalInfoStore().updateEntry(dto.getInfoId(),dto.getInfoName(),dto);
				        AppCache2.getInstance().getPersonalInfoMap().put(dto.getInfoKey(), dto);
				    }else{
				    AppCache2.getInstance().getPersonalInfoStore().updateEntry(dto.getInfoId(),dto.getInfoName(),dto);
				    }	
				});
			}

			return true;
		} else if (message instanceof ProjectInfo) {
			// Project replies carry a message key naming the operation and a response id that
			// picks the outcome. A key or id not listed here has no effect, and the method still
			// returns true.
			ProjectInfo m = (ProjectInfo) message;

			if (m == null) {
				return true;
			} else {
				if (m.getMsg_key() != null
						&& m.getMsg_key().equals("CREATE_PROJECT")) {

					// The dialog instance is fetched before the response id is checked, so it is
					// fetched even when neither id branch matches.
					ProjectDialog project_form = ProjectDialog.getInstance(this);

					// On 1270 the fund entries store is updated on every client that receives the
					// reply. The message box, listener calls and form handling are limited to the
					// client whose request produced it.
					if (m.getResponse_id() == 1270) {

						AppCache.getInstance().getFundEntries()
							.addEntry(m.getProjectId() , m.getProjectName(), m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null,
									"Project Created Successfully");
							// Unlike the expense type, agency and scheme branches, project
							// listeners run only on the originating client, so other clients get
							// the cache change without a listener refresh.
							Enumeration enum1 = this.getListeners().elements();
							while (enum1.hasMoreElements()) {
								ContactListener listener = (ContactListener) enum1
										.nextElement();
								listener.ContactCreatedSuccessfully(null);
							}
							// The form is cleared, its submit button re-enabled and then closed,
							// so the next time it is shown it starts empty and can be submitted
							// again.
							if (project_form != null) {
								project_form.clearForm();
								project_form.setSubmitEnabled(true); // enable
														// submit
														// button
								project_form.close(); // close form
							}

						}
					} else if (m.getResponse_id() == 1269) {
						if (m.isOriginalClient()) {

							String msg1 = "Project Created failed. \n";

							// When the server gives a reason, it follows the fixed prefix on a new
							// line; without one the error shows the prefix alone.
							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							// On failure the form stays open with its input intact, and only the
							// submit button is re-enabled for a retry.
							if (project_form != null) {
								project_form.setSubmitEnabled(true); // enable
														// submit
														// button

							}
						}
					}

				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("UPDATE_PROJECT")) {
					ProjectDialog project_form = ProjectDialog.getInstance(this);
					if (m.getResponse_id() == 1270) {

						// updateEntry replaces the cached project for this id and name with the
						// reply object.
						AppCache.getInstance().getFundEntries()
							.updateEntry(m.getProjectId(), m.getProjectName(),m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null,
									"Project Modify Successfully");
							Enumeration enum1 = this.getListeners().elements();
							while (enum1.hasMoreElements()) {
								ContactListener listener = (ContactListener) enum1
										.nextElement();
								listener.ContactCreatedSuccessfully(null);
							}

							if (project_form != null) {
								project_form.clearForm();
								project_form.setSubmitEnabled(true); // enable
														// submit
														// button
								project_form.close(); // close form
							}
						}
					} else if (m.getResponse_id() == 1269) {
						if (m.isOriginalClient()) {

							String msg1 = "Project Modify failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (project_form != null) {
								project_form.setSubmitEnabled(true); // enable
														// submit
														// button

							}
						}
					}
				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("DELETE_PROJECT")) {
					if (m.getResponse_id() == 1270) {
					
						// Projects are removed by id. Agencies and schemes below are removed by
						// their name key instead.
						AppCache.getInstance().getFundEntries().removeEntry(m.getProjectId());

						if (m.isOriginalClient()) {
							// Delete does not touch any dialog and does not call the project
							// listeners.
							MessageDialogs.showInfo(null,
									"Project Delete Successfully");
						}
					} else if (m.getResponse_id() == 1269) {
						if (m.isOriginalClient()) {

							String msg1 = "Project Delete failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						}
					}
				}
			}
		} else if (message instanceof ExpenseTypeMessage) {
			// Expense type replies use 1268 for the success path and 1267 for the failure path,
			// with the same message key pattern as projects.
			ExpenseTypeMessage m = (ExpenseTypeMessage) message;

			if (m == null) {
				return true;
			} else {
				if (m.getMsg_key() != null
						&& m.getMsg_key().equals("CREATE_EXPENSE_TYPE")) {

					// The expense type form is cleared and re-enabled on success but, unlike the
					// project, agency, scheme and department forms, it is not closed, so the user
					// can enter the next type straight away.
					ExpenseTypeDialog form = ExpenseTypeDialog.getInstance(this);
					if (m.getResponse_id() == 1268) {
					
						AppCache.getInstance().getExpenseTypes()
								.addEntry(m.getExpenseTypeId() , m.getExpenseTypeName() , m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null,
									"Expense Type Created Successfully");
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button
							}

						}
						// These listeners run on every client that receives a 1268 reply, not only
						// on the originator, so other open screens refresh too.
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1267) {
						if (m.isOriginalClient()) {

							String msg1 = "Expense Type Created failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}

				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("UPDATE_EXPENSE_TYPE")) {
					ExpenseTypeDialog form = ExpenseTypeDialog.getInstance(this);
					if (m.getResponse_id() == 1268) {

						// Replaces the cached expense type for this id and name.
						AppCache.getInstance().getExpenseTypes()
								.updateEntry(m.getExpenseTypeId() , m.getExpenseTypeName() ,m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null,
									"Expense Type Modify Successfully");
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button
							}
						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1267) {
						if (m.isOriginalClient()) {

							String msg1 = "Expense Type Modify failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}
				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("DELETE_EXPENSE_TYPE")) {
					if (m.getResponse_id() == 1268) {
					
						// Expense types are removed by id, and listeners are then called on every
						// client.
						AppCache.getInstance().getExpenseTypes().removeEntry(m.getExpenseTypeId());

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null,
									"Expense Type Delete Successfully");
						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1267) {
						if (m.isOriginalClient()) {

							String msg1 = "Expense Type Delete failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						}
					}
				}
			}

		} else if (message instanceof AgencyMessage) {
			// Agency replies use 1272 for the success path and 1271 for the failure path.
			AgencyMessage m = (AgencyMessage) message;

			if (m == null) {
				return true;
			} else {
				if (m.getMsg_key() != null
						&& m.getMsg_key().equals("CREATE_AGENCY")) {

					// AgencyDialog.getInstance takes no handler argument, unlike the other dialogs
					// used here.
					AgencyDialog form = AgencyDialog.getInstance();
					if (m.getResponse_id() == 1272) {
					
						// Stored under the agency id and name; the delete branch depends on the
						// name used here.
						AppCache.getInstance().getFundTypes()
							.addEntry(m.getAgencyId() , m.getAgencyName(), m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null, "Agency Created Successfully");
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button
								form.close(); // close form
							}

						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1271) {
						if (m.isOriginalClient()) {

							String msg1 = "Agency Created failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}

				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("UPDATE_AGENCY")) {
					AgencyDialog form = AgencyDialog.getInstance();
					if (m.getResponse_id() == 1272) {

						// updateEntry receives the id and name from the reply; a renamed agency
						// arrives with its new name.
						AppCache.getInstance().getFundTypes()
								.updateEntry(m.getAgencyId() , m.getAgencyName() ,m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null, "Agency Modify Successfully");
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button
								form.close(); // close form
							}
						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1271) {
						if (m.isOriginalClient()) {

							String msg1 = "Agency Update failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}
				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("DELETE_AGENCY")) {
					if (m.getResponse_id() == 1272) {
					
						// The agency is removed by the name in the reply, not by id, so the reply
						// must carry the same name the entry was stored under.
						AppCache.getInstance().getFundTypes().removeEntryByKey(m.getAgencyName());

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null, "Agency Delete Successfully");
						}

						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1271) {
						if (m.isOriginalClient()) {

							String msg1 = "Agency Delete failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						}
					}
				}
			}

		} else if (message instanceof SchemeMessage) {
			// Scheme replies use 1274 for the success path and 1273 for the failure path.
			SchemeMessage m = (SchemeMessage) message;

			if (m == null) {
				return true;
			} else {
				if (m.getMsg_key() != null
						&& m.getMsg_key().equals("CREATE_SCHEME")) {
					ProjectSchemesDialog form = ProjectSchemesDialog
							.getInstance(this);
					if (m.getResponse_id() == 1274) {
					
						// The stored SchemeMessage carries the available amount that the budget
						// branches adjust later.
						AppCache.getInstance().getFundSchemes()
							.addEntry(m.getSchemeId() , m.getSchemeName(), m);

						if (m.isOriginalClient()) {

							MessageDialogs.showInfo(null, "Scheme Created Successfully");
							if (form != null) {
								// The scheme dialog is cleared with reset rather than clearForm,
								// then re-enabled and closed.
								form.reset();
								form.setSubmitEnabled(true); // enable submit button
								form.close(); // close form
							}

						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1273) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Created failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}

				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("UPDATE_SCHEME")) {
					ProjectSchemesDialog form = ProjectSchemesDialog
							.getInstance(this);
					if (m.getResponse_id() == 1274) {

						AppCache.getInstance().getFundSchemes()
								.updateEntry(m.getSchemeId()  , m.getSchemeName() , m);

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null, "Scheme Modify Successfully");
							if (form != null) {
								form.reset();
								form.setSubmitEnabled(true); // enable submit button
								form.close(); // close form
							}
						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1273) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Modify failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}
				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("DELETE_SCHEME")) {
					if (m.getResponse_id() == 1274) {
					
						// Removal is by scheme name, as for agencies.
						AppCache.getInstance().getFundSchemes().removeEntryByKey(m.getSchemeName());

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null, "Scheme Delete Successfully");
						}
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1273) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Delete failed. \n";

							String msg2 = m.getFailMessage() != null ? m
									.getFailMessage() : "";
							msg2 = msg1.concat(msg2);

							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						}
					}
				}
			}

		} else if (message instanceof SchemeBudgetMessage) {
			// Budget allocation replies use 1276 for the success path and 1275 for the failure
			// path. No store entry of their own is kept; success only adjusts the matching cached
			// scheme.
			SchemeBudgetMessage m = (SchemeBudgetMessage) message;

			if (m == null) {
				return true;
			} else {
				
				if (m.getMsg_key() != null
						&& m.getMsg_key().equals("CREATE_SCHEME_BUDGET")) {
					// Fetched before the id check, and on success this form is cleared and
					// re-enabled but left open.
					SchemeBudgetAllocationDialog2 form = SchemeBudgetAllocationDialog2.getInstance(this);
					if (m.getResponse_id() == 1276) {

						if (m.isOriginalClient()) {				
							MessageDialogs.showInfo(null,
									"Scheme Budget Allocation Created Successfully");
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button								

							}
						}
						
						// reduce the scheme's available amount by the allocated amount
						Vector<SchemeMessage> vct;
						// Every cached scheme whose id equals the reply's scheme id has the
						// allocation subtracted. For example, 10000 available and an allocation of
						// 2500 leave 7500. Both amounts go through the client's amount parser so
						// the subtraction is done in BigDecimal. With no matching scheme, nothing
						// changes.
						vct = AppCache.getInstance().getFundSchemes().getEntries();
						
						vct.forEach(o ->{
						    
						    SchemeMessage scmsg = (SchemeMessage)o; 
						    
						    if(scmsg.getSchemeId() == m.getSchemeId()){
						        
								BigDecimal usamt = ClientDataCache.getInstance().getAmountParser().toDecimal(scmsg.getAvailableAmount());
								BigDecimal totamt = ClientDataCache.getInstance().getAmountParser().toDecimal(m.getAmount());

								BigDecimal avl = usamt.subtract(totamt);

								// The cached object is changed in place, so any screen holding the
								// same SchemeMessage sees the new figure. This runs on every
								// receiving client, not only on the originator.
								scmsg.setAvailableAmount(avl);
						    }
						});
						
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1275) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Budget Allocation  Created Failed \n";

							// ClientUtils.joinMessage combines the prefix and the server reason
							// here, in place of the concat used in the earlier branches.
							String msg2 = ClientUtils.joinMessage(msg1, m.getFailMessage());

							MessageDialogs.showError(null, msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit
												// button

							}
						}
					}

				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("UPDATE_SCHEME_BUDGET")) {
					
					SchemeBudgetAllocationDialog2 form = SchemeBudgetAllocationDialog2.getInstance(this);
					
					if (m.getResponse_id() == 1276) {

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null,
									"Scheme Budget Allocation Modify Successfully");
							// After a successful update the dialog is cleared, disposed and the
							// class's static instance field is set to null, so that field no
							// longer refers to the disposed window.
							if (form != null) {
								form.clearForm();
								form.setSubmitEnabled(true); // enable submit button
								
								SchemeBudgetAllocationDialog2 oldinstance = form;
								oldinstance.dispose();
								
								SchemeBudgetAllocationDialog2.instance=null;
								
							}
						}

						// adjust the scheme's available amount by the change in allocation
						Vector<SchemeMessage> vct;
						vct = AppCache.getInstance().getFundSchemes().getEntries();
						
						// Only the change is charged: the new amount minus the old amount is taken
						// from what is available. With 7500 available, an old 2500 and a new 4000,
						// 7500 − 1500 = 6000. Lowering the allocation to 1000 gives 7500 − (−1500)
						// = 9000.
						vct.forEach(o ->{
						    
						    SchemeMessage scmsg = (SchemeMessage)o; 
						    
						    if(scmsg.getSchemeId() == m.getSchemeId()){
						        BigDecimal usamt = ClientDataCache.getInstance().getAmountParser().toDecimal(scmsg.getAvailableAmount());
								BigDecimal totamt = ClientDataCache.getInstance().getAmountParser().toDecimal(m.getAmount());
								BigDecimal oldamt = ClientDataCache.getInstance().getAmountParser().toDecimal(m.getOldAmount());

								// getOldAmount must hold the allocation before the edit; otherwise
								// the available amount drifts by the difference.
								BigDecimal avl = usamt.subtract((totamt.subtract(oldamt)));

								scmsg.setAvailableAmount(avl);
						    }
						});
						
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}

					} else if (m.getResponse_id() == 1275) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Budget Allocation  Created Failed \n";

							String msg2 = ClientUtils.joinMessage(msg1, m.getFailMessage());
							MessageDialogs.showError(null, msg2);

							if (form != null) {
								form.setSubmitEnabled(true); // enable submit button
						
							}
						}
					}
				} else if (m.getMsg_key() != null
						&& m.getMsg_key().equals("DELETE_SCHEME_BUDGET")) {
					if (m.getResponse_id() == 1276) {
					

						if (m.isOriginalClient()) {
							MessageDialogs.showInfo(null,
									"Scheme Budget Allocation Delete Successfully");
						}
						
						// give the deleted allocation back to the scheme's available amount
						Vector<SchemeMessage> vct;
						vct = AppCache.getInstance().getFundSchemes().getEntries();
						
						// Deleting returns the whole allocated amount. For example, 6000 available
						// plus a deleted 4000 gives 10000.
						vct.forEach(o ->{
						    
						    SchemeMessage scmsg = (SchemeMessage)o; 
						    
						    if(scmsg.getSchemeId() == m.getSchemeId()){
						        BigDecimal usamt = ClientDataCache.getInstance().getAmountParser().toDecimal(scmsg.getAvailableAmount());
								BigDecimal totamt = ClientDataCache.getInstance().getAmountParser().toDecimal(m.getAmount());

								BigDecimal avl = (usamt.add(totamt));

								scmsg.setAvailableAmount(avl);
						    }
						});
						
						Enumeration enum1 = this.getListeners().elements();
						while (enum1.hasMoreElements()) {
							ContactListener listener = (ContactListener) enum1
									.nextElement();
							listener.ContactCreatedSuccessfully(null);
						}
					} else if (m.getResponse_id() == 1275) {
						if (m.isOriginalClient()) {

							String msg1 = "Scheme Budget Allocation  Delete Failed \n";

							String msg2 = ClientUtils.joinMessage(msg1, m.getFailMessage());
							MessageDialogs.showError(null, msg2);
						}
					}

				}

			}
		} else if (message instanceof SchemeRequest) {
			// Scheme requests are chosen by request key rather than message key, and each key
			// feeds one report or entry screen.
			SchemeRequest m = (SchemeRequest) message;
			if (m == null) {
				return true;
			} else {
				if (m.getRequestKey() != null && m.getRequestKey().equals("GET_ALL_SCHEME")) {
					String title = "Scheme Budget Allocation Report";

					// Reuses an already registered report component found by its title, or creates
					// one and sets the same string as its report type. The cast through Object
					// lets getComponent's result be cast to this component type.
					AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) (Object) ClientDataCache
							.getInstance().getComponent(title);
					if (comp == null) {
						comp = new AsuiReportPanelTopComponent();
						comp.setReportType("Scheme Budget Allocation Report");
					}
					// This branch opens the component before setting the response; the usage
					// report branch below sets the response first.
					comp.open();
					comp.setResponse(m);
					comp.requestActive();
					comp.setVisible(true);

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals("GET_SCHEME_DETAIL")) {
					// Only a voucher mode of exactly Payment goes to the payment screen. Any other
					// mode, null included, goes to the receipt screen. Neither screen is opened
					// here, so the list is dropped when findInstance returns null.
					if (m.getVoucherMode() != null && m.getVoucherMode().equals("Payment")) {
						SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
								.findInstance();
						if (comp != null) {
							comp.setExpenseTypeList(m);
						}
					} else {
						SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
								.findInstance();
						if (comp != null) {
							comp.setExpenseTypeList(m);
						}
					}

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals(
								"GET_SCHEME_DETAIL_PUR")) {
					// Passes the raw results to the purchase screen with the tag SCHEME_LIST.
					PurchaseTopComponent comp = PurchaseTopComponent
							.findInstance();
					comp.setDetailsInfo(m.getResults(),
							"SCHEME_LIST");

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals(
								"GET_SCHEME_DETAIL_SALE")) {
					// The sales screen takes the results, a null second argument and the same
					// SCHEME_LIST tag.
					SalesTopComponent comp = SalesTopComponent.findInstance();
					comp.setInfo(m.getResults(), null, "SCHEME_LIST");

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals("CREATE_SCHEME_BUDGET")) {
					// Reply to a batch of allocations. Nothing happens when the results vector is
					// empty. The outer response id picks the path, and each element is a
					// SchemeBudgetMessage with its own response id.
					if (m.getResults().size() > 0) {

						StringBuilder errors = new StringBuilder();

						// set Used to refesh latest data
						if (m.getResponse_id() == 1276) {

							// With an outer 1276, only rows whose own id is 1276 adjust their
							// scheme. For example, two rows of 1000 and 500 on a scheme with 5000
							// available leave 3500. Each row rescans the whole scheme store.
							for (int i = 0; i < m.getResults().size(); i++) {
								SchemeBudgetMessage bm = (SchemeBudgetMessage) m.getResults().elementAt(i);

								if (bm.getResponse_id() ==  1276) {
						
									
									Vector<SchemeMessage> vct;
									vct = AppCache.getInstance().getFundSchemes().getEntries();
									
									vct.forEach(o ->{
									    
									    SchemeMessage scmsg = (SchemeMessage)o; 
									    
									    if(scmsg.getSchemeId() == bm.getSchemeId()){
									        BigDecimal usamt = ClientDataCache.getInstance().getAmountParser().toDecimal(scmsg.getAvailableAmount());
											BigDecimal totamt = ClientDataCache.getInstance().getAmountParser().toDecimal(bm.getAmount());

											BigDecimal avl = usamt.subtract(totamt);

											scmsg.setAvailableAmount(avl);
										}
									});
								}
							}
						}
						
						
						// The originating client shows the message and clears both the form and
						// its rows for the next batch. Other clients call the listeners instead,
						// so in this path one client never does both.
						if (m.getResponse_id() == 1276) {

							SchemeBudgetAllocationDialog2 form = SchemeBudgetAllocationDialog2.getInstance(this);

							if (m.isOriginalClient()) {

								MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
										"Scheme Budget Allocation Created Successfully");
								if (form != null) {
									form.clearForm();
									form.clearRows();
									form.setSubmitEnabled(true); // enable submit button

								}

							} else {
								Enumeration enum1 = this.getListeners().elements();
								while (enum1.hasMoreElements()) {
									ContactListener listener = (ContactListener) enum1.nextElement();
									listener.ContactCreatedSuccessfully(null);
								}
							}
						} else if (m.getResponse_id() == 1275) {

							// Builds one line per failed row: project name (or the id when the
							// project is not cached), expense type name, department name (or the
							// id), then the server reason. For example: name (type)  (dept)
							// reason. With an outer 1275, no scheme amounts are adjusted, even for
							// rows that carry 1276.
							ReflectHelper.filterInstances(m.getResults(), SchemeBudgetMessage.class)
							.filter(c -> c.getResponse_id()
							        == 1275 ? true:false)
							.forEach(q ->{
							    
								ContactMessage project = this.findProjectById(q.getProjectId());
								errors.append(project != null ? project.getName() : String.valueOf(q.getProjectId())).append(" (");
								errors.append(AppCache.getInstance().getExpenseTypes().getEntry(q.getExpenseTypeId()).getExpenseTypeName()).append(") ");
								errors.append(" (");
								DepartmentRecord department = this.findDepartmentById(q.getDepartmentId());
								errors.append(department != null ? department.getDepartmentName() : String.valueOf(q.getDepartmentId())).append(") ");
								errors.append(q.getFailMessage());
								errors.append("\n");

							});
							
							SchemeBudgetAllocationDialog2 form = SchemeBudgetAllocationDialog2.getInstance(this);

							if (m.isOriginalClient()) {

								String msg1 = "Scheme Budget Allocation Creation Failed \n";

								String msg2 = errors.toString();
								msg2 = msg1.concat(msg2);

								// Shown as a warning with the collected lines under the prefix.
								// The form keeps its rows and the submit button is re-enabled so
								// the user can correct them and resend.
								MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg2);

								if (form != null) {
									form.setSubmitEnabled(true); // enable submit
													// button

								}
							}
						}

					}
				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals(
								"GET_SCHEME_BUDGET_USED_REP")) {

					String msg1 = "There is no data to show.";

					// Null or empty results show a plain message instead of opening the report.
					if (m.getResults() != null && m.getResults().size() > 0) {
						AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) (Object) ClientDataCache
								.getInstance().getComponent("Invoice Transaction Detail");
						if (comp == null) {
							comp = new AsuiReportPanelTopComponent();
							comp.setReportType("Invoice Transaction Detail");
						}
						// Here the response is set before the component is opened and activated.
						comp.setResponse(m);
						comp.open();
						comp.requestActive();
						comp.setVisible(true);
					} else {
						MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), msg1);
					}

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals(
								"GET_SCHEME_DETAIL_JRS")) {

					// Scheme results go to the journal sale invoice screen.
					JournalSaleInvoiceTopComponent comp = JournalSaleInvoiceTopComponent
							.findInstance();
					comp.setSchemeData(m.getResults());

				} else if (m.getRequestKey() != null
						&& m.getRequestKey().equals(
								"GET_SCHEME_DETAIL_JRP")) {

					// Scheme results go to the journal invoice screen through the same
					// setSchemeData call.
					JournalInvoiceTopComponent comp = JournalInvoiceTopComponent
							.findInstance();
					comp.setSchemeData(m.getResults());

				}

			}

		} else if (message instanceof DepartmentMessage) {
			DepartmentMessage m = (DepartmentMessage) message;
			// Department replies are handled in handleDepartmentResponse; this branch still
			// returns true.
			handleDepartmentResponse(m);
		} else if (message instanceof VoucherMessage) {
			VoucherMessage m = (VoucherMessage) message;
			// Voucher replies go to handleVoucherResponse, which acts on the response id.
			handleVoucherResponse(m);

		} else if (message instanceof VoucherResultMessage) {
			VoucherResultMessage m = (VoucherResultMessage) message;

			// A reply without a voucher type is reported as not found, with the server reason
			// joined after the fixed text.
			if (m.getVoucherType() == null) {
				String s = "Voucher Not Found \n ";
				MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
						ClientUtils.joinMessage(s, m.getFailMessage()));

			} else if (m.getVoucherType().startsWith("P")) {

				// Matched by first letter: a type starting with P loads the payment screen and one
				// starting with R loads the receipt screen. Any other type leaves both screens
				// untouched.
				SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
						.findInstance();
				// The screen is opened only when needed, so an already open one is reused. The
				// key, voucher data and number are then set before focus is requested.
				if (!comp.isOpened()) {
					comp.open();
				}
				comp.setKey("Payment");
				comp.loadVoucher(m);
				comp.setVoucherNo(m.getVoucherNo());
				// A duplicate request loads the voucher read-only, and an ordinary load opens it
				// for editing.
				if (!m.isDuplicateRequest()) {
					comp.setEditMode(true);
				} else {
					comp.setEditMode(false);
				}

				comp.requestActive();

			} else if (m.getVoucherType().startsWith("R")) {
				SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
						.findInstance();
				if (!comp.isOpened()) {
					comp.open();
				}
				comp.setKey("Receipt");
				comp.loadVoucher(m);
				comp.setVoucherNo(m.getVoucherNo());
				if (!m.isDuplicateRequest()) {
					comp.setEditMode(true);
				} else {
					comp.setEditMode(false);
				}

				comp.requestActive();
			}
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Acts on the voucher reply's response id, and ids other than the listed cases are ignored.
	 * Most cases re-enable the submit button on the payment or receipt screen, chosen by the
	 * trimmed type being exactly P or R, then report the outcome.
	 */
	private void handleVoucherResponse(VoucherMessage m) {
		if (m != null) {

			// Starts empty, so in the -128 case the question begins with a blank line before the
			// server's text.
			String msg1 = "";
			String msg = "";
			String failmsg = null;

			switch (m.getResponse_id()) {

			case -128: // server asks whether to continue despite the message

				// Only the originating client with a known type is asked. With a missing or empty
				// server reason, the submit button is re-enabled but nothing is asked or resent.
				if (m.isOriginalClient() && m.getVoucherType() != null) {
					if (m.getVoucherType().trim().equals("P")) {

						SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

						if (m.getFailMessage() != null
								&& !m.getFailMessage().isEmpty()) {
							msg = msg1 + "\n" + m.getFailMessage()
									+ "\n Do you want to continue.";

							int i = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(),
									msg, "Failed");
							// A result of 0 resends with the flag true and the server message. Any
							// other result resends with false, so either way a second request goes
							// out.
							if (i == 0) {

								comp.sendRequest(true, m.getFailMessage());

							} else {

								comp.sendRequest(false, m.getFailMessage());

							}
						}

					} else if (m.getVoucherType().trim().equals("R")) {
						// Receipt
						SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

						if (m.getFailMessage() != null
								&& !m.getFailMessage().isEmpty()) {
							msg = msg1 + "\n" + m.getFailMessage()
									+ "\n Do you want to continue.";

							int i = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(),
									msg, "Failed");
							if (i == 0) {

								// The receipt screen's method is submitRequest and the payment
								// screen's is sendRequest; both take the same flag and message.
								comp.submitRequest(true, m.getFailMessage());

							} else {

								comp.submitRequest(false, m.getFailMessage());

							}
						}
					}
				}

				break;

			case -99: // voucher configuration error
				if (m.getVoucherType().trim().equals("P")) {
					SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
							.findInstance();
					comp.setSubmitButton(true);

				} else if (m.getVoucherType().trim().equals("R")) {
					SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
							.findInstance();
					comp.setSubmitButton(true);

				}
				// This error is shown on every client receiving the reply, not just the
				// originator, and it gives no server reason.
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
						"Sorry! Voucher cannot be created. \n Please verify voucher configuration ");
				break;

			case 22: // voucher created

				// The reply is retagged for the FIN module and forwarded before any listener runs.
				// The change is made on this same object, so listeners receive a message whose
				// module name is FIN.
				m.setModuleName("FIN");
				m.setMsg_key("FUND_UPDATE");
				ClientDataCache.getInstance().forwardMessage(m);

				if (m.getVoucherType().trim().equals("P")) {

					// Create listeners run on every client for P and R vouchers, and the two
					// branches run the same loop. Any other type calls no listener.
					Enumeration enumClient = ClientDataCache.getInstance().getVoucherCreateListeners()
							.elements();
					while (enumClient.hasMoreElements()) {
						VoucherCreatedListener listener = (VoucherCreatedListener) enumClient
								.nextElement();
						listener.clientvouchercreatedrecieved(m);
					}
				} else if (m.getVoucherType().trim().equals("R")) {

					Enumeration enumClient = ClientDataCache.getInstance().getVoucherCreateListeners()
							.elements();
					while (enumClient.hasMoreElements()) {
						VoucherCreatedListener listener = (VoucherCreatedListener) enumClient
								.nextElement();
						listener.clientvouchercreatedrecieved(m);
					}
				}

				break;
			case 23: // voucher could not be created

				// Only the originator re-enables its submit button and sees the error; this case
				// checks the type for null.
				if (m.isOriginalClient()) {
					if (m.getVoucherType() != null && m.getVoucherType().trim().equals("P")) {
						SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

					} else if (m.getVoucherType() != null && m.getVoucherType().trim().equals("R")) {
						SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

					}
					// A non-empty server reason goes on its own line under the fixed text.
					msg1 = "Voucher cannot be created.";
					if (m.getFailMessage() != null
							&& !m.getFailMessage().isEmpty()) {
						failmsg = m.getFailMessage();
						msg1 = msg1 + "\n" + failmsg;
					}

					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg1);

				}
				break;

			case 20: // voucher is
						// updated
						// successfully

				m.setModuleName("FIN");
				// Same retagging and forwarding as case 22, done on every client before the
				// originator's message.
				m.setMsg_key("FUND_UPDATE");
				ClientDataCache.getInstance().forwardMessage(m); 

				// Unlike creation, update listeners run only on the originating client.
				if (m.isOriginalClient()) {
					msg1 = "Voucher " + m.getVoucherNo() + " updated successfully.";
					MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), msg1);
					Enumeration enumClient = ClientDataCache.getInstance().getVoucherUpdateListeners()
							.elements();
					while (enumClient.hasMoreElements()) {
						VoucherUpdatedListener listener = (VoucherUpdatedListener) enumClient
								.nextElement();
						listener.clientvoucherupdaterecieved(m);
					}
				}
				break;
			case 21: // voucher could not be updated

				if (m.isOriginalClient()) {
					if (m.getVoucherType() != null) {
						if (m.getVoucherType().trim().equals("P")) {
							SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
									.findInstance();
							comp.setSubmitButton(true);

						} else if (m.getVoucherType().trim().equals("R")) {
							SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
									.findInstance();
							comp.setSubmitButton(true);

						}
					}
					// Built the same way as the creation failure text: fixed line, then the reason
					// if it is non-empty.
					msg1 = "Voucher cannot be updated.";
					if (m.getFailMessage() != null
							&& !m.getFailMessage().isEmpty()) {
						failmsg = m.getFailMessage();
						msg1 = msg1 + "\n" + failmsg;
					}

					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg1);

				}
				break;

			case 101: // invoice number not found

				if (m.isOriginalClient()) {
					if (m.getVoucherType().trim().equals("P")) {
						SchemePayemntVouTopComp comp = SchemePayemntVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

					} else if (m.getVoucherType().trim().equals("R")) {
						SchemeReceiptVouTopComp comp = SchemeReceiptVouTopComp
								.findInstance();
						comp.setSubmitButton(true);

					}
					// The same pattern again, with its own fixed line for this case.
					msg1 = "Invoice number not found.";
					if (m.getFailMessage() != null
							&& !m.getFailMessage().isEmpty()) {
						failmsg = m.getFailMessage();
						msg1 = msg1 + "\n" + failmsg;
					}
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg1);

				}
				break;

			}

		}
	}

	/**
	 * Keeps ClientDataCache's department list and its by-id and by-name maps in step with create,
	 * update and delete replies. Each success path changes all three, and failure paths change
	 * none.
	 */
	private void handleDepartmentResponse(DepartmentMessage m) {
		if (m != null) {
			if (m.getMsg_key() != null
					&& m.getMsg_key().equals("CREATE_DEPARTMENT")) {

				DepartmentMasterDialog form = DepartmentMasterDialog.getInstance(this);

				// Any result code other than 137 is handled as failure and returns before the
				// cache is touched.
				if (m.getResultCode() != 137) {

					// creation failed, show the server message
					if (m.isOriginalClient()) {

						String msg1 = "Department Created failed. \n";

						String msg2 = m.getFailMessage() != null ? m
								.getFailMessage() : "";
						msg2 = msg1.concat(msg2);

						MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						if (form != null) {
							
							form.setSubmitEnabled(true); // enable submit
															// button

						}
					}
					return;

				} else {

					// A new DepartmentRecord is copied field by field from the reply; the parent
					// id is unwrapped with longValue.
					DepartmentRecord tmp = new DepartmentRecord();
					tmp.setDepartmentId(m.getDepartmentId());
					tmp.setDepartmentName(m.getDepartmentName());
					tmp.setShortName(m.getShortName());
					tmp.setDepartmentCode(m.getDepartmentCode());
					tmp.setDescription(m.getDescription());
					tmp.setStatus(m.getStatus());
					tmp.setCreatedDate(m.getCreatedDate());
					tmp.setCreatedBy(m.getCreatedBy());
					tmp.setModifiedBy(m.getModifiedBy());
					tmp.setRemarks(m.getRemarks());
					tmp.setParentId(m.getParentId().longValue());
					tmp.setModifiedDate(m.getModifiedDate());
					tmp.setHeadName(m.getHeadName());

					// Added to the list and both maps so that id lookups, name lookups and list
					// iteration agree.
					ClientDataCache.getInstance().getDepartmentList().addElement(tmp);

					ClientDataCache.getInstance().getDepartmentsById()
							.put(tmp.getDepartmentId(), tmp);

					ClientDataCache.getInstance().getDepartmentsByName()
							.put(tmp.getDepartmentName(), tmp);

					if (m.isOriginalClient()) {

						MessageDialogs.showInfo(null,
								"Department Created Successfully");
						if (form != null) {
							form.resetForm();
							form.setSubmitEnabled(true); // enable submit button
							form.close(); // close form
						}

					}
					
					// Listeners run on every client, after the originator's form has been reset
					// and closed.
					Enumeration<ContactListener> enum1 = this.getListeners().elements();
					while (enum1.hasMoreElements()) {
						ContactListener listener = (ContactListener) enum1
								.nextElement();
						listener.ContactCreatedSuccessfully(null);
					}

				}
			} else if (m.getMsg_key() != null
					&& m.getMsg_key().equals("UPDATE_DEPARTMENT")) {
				DepartmentMasterDialog form = DepartmentMasterDialog.getInstance(this);
				// Only 273 counts as a successful update; any other code takes the failure branch.
				if (m.getResultCode() == 273) {

					for (int i = 0; i < ClientDataCache.getInstance()
							.getDepartmentList().size(); i++) {
						DepartmentRecord tmp = (DepartmentRecord) ClientDataCache
								.getInstance()
								.getDepartmentList().elementAt(i);
						if (tmp.getDepartmentId() == m.getDepartmentId()) {

							// The old map keys are removed before the fields are overwritten,
							// because afterwards the old name is gone and its entry would stay
							// under the stale key.
							ClientDataCache.getInstance().getDepartmentsById()
									.remove(tmp.getDepartmentId());
							ClientDataCache.getInstance().getDepartmentsByName()
									.remove(tmp.getDepartmentName().trim());

							// The record is removed and then appended, so an updated department
							// moves to the end of the list. The same object is reused and written
							// into both maps under the reply's id and name.
							ClientDataCache.getInstance()
									.getDepartmentList().remove(i);

							tmp.setDepartmentId(m.getDepartmentId());
							tmp.setDepartmentName(m.getDepartmentName());
							tmp.setShortName(m.getShortName());
							tmp.setDepartmentCode(m.getDepartmentCode());
							tmp.setDescription(m.getDescription());
							tmp.setStatus(m.getStatus());
							tmp.setCreatedDate(m.getCreatedDate());
							tmp.setCreatedBy(m.getCreatedBy());
							tmp.setModifiedBy(m.getModifiedBy());
							tmp.setRemarks(m.getRemarks());
							tmp.setParentId(m.getParentId().longValue());
							tmp.setModifiedDate(m.getModifiedDate());
							tmp.setHeadName(m.getHeadName());

							ClientDataCache.getInstance().getDepartmentList()
									.addElement(tmp);

							ClientDataCache.getInstance().getDepartmentsById()
									.put(m.getDepartmentId(), tmp);

							ClientDataCache.getInstance().getDepartmentsByName()
									.put(m.getDepartmentName(), tmp);

						}

					}

					if (m.isOriginalClient()) {

						MessageDialogs.showInfo(null,
								"Department Modify Successfully");
						if (form != null) {
							form.resetForm();
							form.setSubmitEnabled(true); // enable submit button
							form.close(); // close form
						}

					}
					Enumeration enum1 = this.getListeners().elements();
					while (enum1.hasMoreElements()) {
						ContactListener listener = (ContactListener) enum1
								.nextElement();
						listener.ContactCreatedSuccessfully(null);
					}

				} else {

					if (m.isOriginalClient()) {

						String msg1 = "Department Modify failed. \n";

						String msg2 = m.getFailMessage() != null ? m
								.getFailMessage() : "";
						msg2 = msg1.concat(msg2);

						MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

						if (form != null) {
							form.setSubmitEnabled(true); // enable submit
															// button

						}
					}
				}
			} else if (m.getMsg_key() != null
					&& m.getMsg_key().equals("DELETE_DEPARTMENT")) {
				// Only 144 counts as a successful delete. The break stops the scan right after the
				// first matching record is removed from the list and both maps.
				if (m.getResultCode() == 144) {

					DepartmentRecord temp_dept = null;
					for (int i = 0; i < ClientDataCache.getInstance()
							.getDepartmentList().size(); i++) {
						temp_dept = (DepartmentRecord) ClientDataCache.getInstance()
								.getDepartmentList().elementAt(i);
						if (temp_dept != null) {
							if (temp_dept.getDepartmentId() == m.getDepartmentId()) {

								ClientDataCache.getInstance()
										.getDepartmentList().removeElementAt(i);

								ClientDataCache.getInstance().getDepartmentsById()
										.remove(temp_dept.getDepartmentId());
								ClientDataCache.getInstance().getDepartmentsByName()
										.remove(temp_dept.getDepartmentName().trim());

								break;
							}
						}

					}

					if (m.isOriginalClient()) {
						MessageDialogs.showInfo(null,
								"Department Delete Successfully");
					}
					Enumeration enum1 = this.getListeners().elements();
					while (enum1.hasMoreElements()) {
						ContactListener listener = (ContactListener) enum1
								.nextElement();
						listener.ContactCreatedSuccessfully(null);
					}
				} else {
					if (m.isOriginalClient()) {

						String msg1 = "Department Delete failed. \n";

						String msg2 = m.getFailMessage() != null ? m
								.getFailMessage() : "";
						msg2 = msg1.concat(msg2);

						MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg2);

					}
				}
			}
		}
	}

	/**
	 * Opens one of the module's dialogs chosen by the numeric code in key2. Unknown codes do
	 * nothing, and the return value is always null.
	 */
	public final Object invokeByName(String key1, int key2) {

		switch (key2) {
		case 56:
			PersonalInfoFundDialog personal = PersonalInfoFundDialog
					.getInstance();

			// The personal info dialog is shown through its own open call with FUND_INFO and an
			// empty second argument, rather than being positioned here.
			personal.open("FUND_INFO", "");
			break;

		case 52:
			DepartmentMasterDialog department_form1 = DepartmentMasterDialog.getInstance(this);
			// Centered using the dialog's current size, then shown. The same instance as the reply
			// branches is used, so their clearForm and close calls act on this window.
			department_form1.setLocation(ClientUtils.centerLocation(department_form1.getSize()));
			department_form1.setVisible(true);
			break;
		case 55:
			ProjectDialog project_form = ProjectDialog.getInstance(this);
			project_form.setLocation(ClientUtils.centerLocation(project_form.getSize()));
			project_form.setVisible(true);
			break;
		case 54:
			ExpenseTypeDialog expense_form = ExpenseTypeDialog.getInstance(this);
			expense_form
					.setLocation(ClientUtils.centerLocation(expense_form.getSize()));
			expense_form.setVisible(true);
			break;
		case 57:
			// The agency dialog is opened in create mode through its own open method.
			AgencyDialog agency_form = AgencyDialog.getInstance();
			agency_form.open("CREATE_AGENCY");
			break;
		case 53:
			ProjectSchemesDialog scheme_form = ProjectSchemesDialog
					.getInstance(this);
			scheme_form
					.setLocation(ClientUtils.centerLocation(scheme_form.getSize()));
			scheme_form.setVisible(true);
			break;
		}

		return null;
	}

	public final Object invokeById(Long key1, int key2) {
		// No id-based action is handled, so every call returns null.
		return null;
	}

	/**
	 * Chooses a report model by the trimmed title in key1, labels the report panel header with a
	 * name and a tooltip, and returns a model built from this handler and the panel. An
	 * unrecognized title returns null, and the header is left unchanged.
	 */
	public final ReportTableModel createReport(String key1,
			AsuiReportPanelTopComponent reportContext) {

		if (key1.trim().equals("Projects Report")) {
			reportContext.getHeaderComponent().setName("Projects Report");
			reportContext.getHeaderComponent().setToolTipText(
					"This is Projects Report");
			return new ProjectsReport(this, reportContext);
		} else if (key1.trim().equals("Agency Report")) {

			reportContext.getHeaderComponent().setName("Agency Report");
			reportContext.getHeaderComponent().setToolTipText(
					"This is Agency Report");
			return new AgencyReport(this, reportContext);
		} else if (key1.trim().equals("Project Scheme Report")) {
			reportContext.getHeaderComponent().setName(
					"Project Scheme Report");
			reportContext.getHeaderComponent().setToolTipText(
					"This is Project Scheme Report");
			return new ProjectSchemeReport(this, reportContext);
		} else if (key1.trim().equals(
				"Scheme Budget Allocation Report")) {
			reportContext.getHeaderComponent().setName(
					"Scheme Budget Allocation Report");
			reportContext
					.getHeaderComponent()
					.setToolTipText(
							"This is Scheme Budget Allocation Report");
			return new SchemeBudgetAllocationReport(this, reportContext);

		} else if (key1.trim().equals("Departments Report")) {
			reportContext.getHeaderComponent().setName("Departments Report");
			reportContext.getHeaderComponent().setToolTipText(
					"This is Departments Report");
			return new DepartmentsReport(this, reportContext);
		} else if (key1.trim().equals("Personal Report")) {
			// The lookup key is Personal Report, but the header is named Personal Info Report.
			reportContext.getHeaderComponent().setName("Personal Info Report");
			reportContext.getHeaderComponent().setToolTipText(
					"This is Personal Info Report");
			return new PersonalInfoReport(this, reportContext);
		}

		return null;
	}
	
	
	/**
	 * Creates the table on first use. Hashtable enumeration order is unspecified, so listeners are
	 * not called in the order they were registered.
	 */
	private Hashtable getListeners() {
		if (this.listeners == null) {
			this.listeners = new Hashtable();
		}

		return this.listeners;
	}

	/**
	 * Registering under an existing key replaces the earlier listener. Hashtable rejects a null
	 * key or a null listener with a NullPointerException.
	 */
	public final void addListener(Object key, ContactListener listener) {
		this.getListeners().put(key, listener);
	}

	/**
	 * Removing a key that is not registered has no effect.
	 */
	public final void removeListener(Object key) {
		this.getListeners().remove(key);
	}
	
	/**
	 * Looks the id up in ClientDataCache's departments-by-id map, the same map the department
	 * reply branches keep current.
	 */
	public final DepartmentRecord findDepartmentById(long id) {
		return (DepartmentRecord) ClientDataCache.getInstance().getDepartmentsById().get(id);
	}

	/**
	 * Uses the name as stored by the reply branches: creation and update store names untrimmed, so
	 * the argument must match exactly.
	 */
	public final DepartmentRecord findDepartmentByName(String name) {
		return (DepartmentRecord) ClientDataCache.getInstance().getDepartmentsByName().get(name);
	}
}
