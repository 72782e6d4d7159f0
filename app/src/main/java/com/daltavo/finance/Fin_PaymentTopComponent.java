/*
 * Hosts the payment voucher entry panel in a window and relays finance-context events to it.
 * Opening the window refreshes account lookups and registers it with AppContext under the key
 * "Payment" as ledger, ledger update, narration and agent listener. Closing it clears the panel
 * and removes those listeners along with the voucher created and update listeners. The created and
 * update listeners are added only when setAddCreateVoucher or setAddVoucherUpdate is called with
 * true, and the response handlers remove them again. Most callbacks forward straight to the
 * PaymentPanel built in the constructor.
 */
package com.daltavo.finance;
import com.as.finance.PaymentPanel;
import com.as.finance.AppContext;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.VoucherRegistry;
import com.as.common.Message;
import com.as.common.messages.InvoiceInfoMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerEntryEvent;
import com.as.common.messages.ResponseMessage2;
import com.as.common.VoucherEntry;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.AgentListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.LedgerUpdateListener;
import com.as.interfaces.NarrationListener;
import com.as.interfaces.VoucherCreatedListener;
import com.as.interfaces.VoucherUpdateListener;

/**
 * findInstance looks up this preferred id, and PERSISTENCE_NEVER keeps the window out of the saved
 * window state.
 */
@TopComponent.Description(
        preferredID = "Finance_PaymentTopComponent",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
public final class Fin_PaymentTopComponent extends TopComponent implements 
		LedgerUpdateListener, 
		LedgerListener,
		NarrationListener,
		VoucherCreatedListener,
		VoucherUpdateListener,
		AgentListener{

	/**
	 * Created in the constructor and never replaced, so every lifecycle and listener method below
	 * relies on it being non-null.
	 */
	private PaymentPanel voucherPanel;

	protected void componentDeactivated() {
		voucherPanel.deactivate();
	}

	/**
	 * Returns the window manager's component with this id. When none exists, or when the component
	 * is of another class, a warning is logged and a new instance is returned instead.
	 */
	public static synchronized Fin_PaymentTopComponent findInstance() {
		TopComponent win = WindowManager.getDefault().findTopComponent("Finance_PaymentTopComponent");
		if (win == null) {
			ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Payment component. It will not be located properly in the window system.");
			return new Fin_PaymentTopComponent();
		}
		if (win instanceof Fin_PaymentTopComponent) {
			return (Fin_PaymentTopComponent) win;
		}
		ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'PaymentTopComponent' ID. That is a potential source of errors and unexpected behavior.");
		return new Fin_PaymentTopComponent();
	}

	@Override
	protected void componentActivated() {
		voucherPanel.focusDateField();
	}


	/**
	 * Sets up a BorderLayout holding the payment panel inside a scroll pane; the panel receives
	 * the shared AppContext and this component.
	 */
	public Fin_PaymentTopComponent() {

		/* COMPONENT INITILIZATION */        
		setLayout(new java.awt.BorderLayout());
		setName("Payment Voucher");
		setToolTipText("This is a Payment Voucher");

		/* VOUCHER PANEL IS CREATED */
		voucherPanel = new PaymentPanel(AppContext.getInstance(), this);
		JScrollPane scroller = new JScrollPane();
		scroller.setViewportView(voucherPanel);
		add(scroller, BorderLayout.CENTER);

	}

	@Override
	public void componentOpened() {
		/* AFTER COMPONENT IS OPENED */
		/* ACCOUNTS ARE REFRESHED AND COMPONENT IS FOCUSED */
		voucherPanel.refreshAccountLookups();
		voucherPanel.focusDateField();
		
		/* CLIENT ADDS THE ENIYT TO BE BROADCASTED */
		AppContext.getInstance().addLedgerListener("Payment",(LedgerListener)this);
		AppContext.getInstance().addLedgerUpdateListener("Payment",(LedgerUpdateListener)this);
		AppContext.getInstance().addNarrationListener("Payment",(NarrationListener)this);
		AppContext.getInstance().addAgentListener("Payment",(AgentListener)this);		
	}

	@Override
	public void componentClosed() {
		voucherPanel.deactivate();
		voucherPanel.resetForm();

		/* REMOVING THE EVENT TYPES OF CLIENT */
		AppContext.getInstance().removeLedgerListener("Payment");
		AppContext.getInstance().removeLedgerUpdateListener("Payment");
		// The voucher created and update listeners are removed here too; componentOpened does not
		// add them, because they come from setAddCreateVoucher and setAddVoucherUpdate.
		AppContext.getInstance().removeVoucherCreatedListener("Payment");
		AppContext.getInstance().removeVoucherUpdateListener("Payment");
		AppContext.getInstance().removeNarrationListener("Payment");
		AppContext.getInstance().removeAgentListener("Payment");
	}

	public void updateLedgerList(LedgerAccount ledgerAccount) { 
		voucherPanel.refreshAccountLookups();              
	}    

	/*//////////////////////////////////////////////////////////
	 /* IMPLEMENTING LedgerListeners
	/*//////////////////////////////////////////////////////////
        
	@Override
	public void setVoucherDate(java.util.Date date) {
		voucherPanel.setDate(date);
	}

	@Override
	public void setVoucherDetail(VoucherMessage voucherMessage) {
	
		/* SET LAST ENTRY DATA */
		voucherPanel.loadVoucher(voucherMessage);

		/* UPDATE VOUCHER NUMBER */
		voucherPanel.setVoucherNo(voucherMessage.getVoucherNo());
	}

	@Override
	public void setVoucherModify(boolean status) {		
		voucherPanel.setModifyMode(status);
	}

	@Override
	public void setVoucherNo(long no) {
		voucherPanel.setVoucherNo(no);
	}

	@Override
	public void clientvouchercreatedrecieved(LedgerEntryEvent ledgerEntryEvent) {
		/* THIS EVENT ENSURES THAT THIS IS ORIGINAL CLIENT */
		
		AppContext ac = AppContext.getInstance();
		// Only a response to a request sent from this client updates and prints the voucher;
		// events from other clients skip straight to the pending-request check.
		if(ledgerEntryEvent.isOriginalClient()) {      
			
			// found a create request that came from here...so update my lv
			// if this is create response update my version else it was
			// modify request so no new ver
			
			VoucherMessage voucherMessage = voucherPanel.getVoucher();
			// The panel's voucher takes its version from the event.
			voucherMessage.setVersion(ledgerEntryEvent.getVersion());

			VoucherEntry voucherEntry = null;
			if (ac.getPrintSettings() != null) {
				if (ac.getPrintSettings().size() > 0) {
					// Scans all print settings and keeps the last one whose type code is "P"; if
					// there is none, nothing is printed.
					for (int i = 0; i < ac.getPrintSettings().size(); i++) {
						VoucherEntry mesg = (VoucherEntry) ac.getPrintSettings().elementAt(i);
						if (mesg.getTypeCode().equals("P")) {
							voucherEntry = mesg;
						}
					}
				}
			}
			
			if(voucherEntry == null) {
				// no print setting of type P; nothing is printed
			} else if(voucherEntry.getPrintOption() == 0) {
				String msg = "Voucher no : " + ledgerEntryEvent.getVoucherNo() + " entered successfully.";
				msg += "\nDo you want to have print of this Form.";
				int result = MessageDialogs.showConfirm(this, msg, "Success");
				if (result == JOptionPane.YES_OPTION) {
					try {
						voucherPanel.printVoucher(false, 0);
					} catch (Exception e) {
						MessageDialogs.showError(this, "Voucher could not be printed.\n" + e.getMessage());
					}
				}
			} else if(voucherEntry.getPrintOption() == 3) {
				try {
					voucherPanel.printVoucher(false, 0);
				} catch (Exception e) {
					MessageDialogs.showError(this, "Voucher could not be printed.\n" + e.getMessage());
				}
				
			} else if(voucherEntry.getPrintOption() == 1) {
				// this option prints nothing
			} else if(voucherEntry.getPrintOption() == 2) {
					try {
						voucherPanel.printVoucher(true, 0);
					} catch (Exception e) {
						MessageDialogs.showError(this, "Voucher could not be printed.\n" + e.getMessage());
					}

			} 

			// update the common registry with new message
			VoucherRegistry.getInstance().updateVoucher(voucherMessage, 97);
			VoucherRegistry registry = VoucherRegistry.getInstance();
			ledgerEntryEvent.getEntryType();
			registry.addVoucher(voucherMessage);

			// if this was the last create then send the detail to popup window
			voucherPanel.saveEntries(ledgerEntryEvent, voucherMessage);
			voucherPanel.resetForm();            
		}
	
		// if this was the last transaction
		if(!ac.getRequestTracker().hasPendingRequests() )
		{
			//check for unrefreshed modules by me
			//clear that module events;
			ac.removeVoucherCreatedListener("Payment");
		}
	}

	@Override
	public void clientvoucherupdaterecieved(LedgerEntryEvent ledgerEntryEvent) {        
		
		// For an update from this client the listener is removed at once, so one
		// setAddVoucherUpdate(true) covers one update response.
		if(ledgerEntryEvent.isOriginalClient()) {        
			// found a create request that came from here...so update my lv
			// if this is create response update but else it was
			// modify request so no new ver
			
			AppContext.getInstance().removeVoucherUpdateListener("Payment");
			voucherPanel.resetForm();
			try {            
				// The refresh task is queued to run later on the Swing event thread; any exception
				// raised here is swallowed.
				SwingUtilities.invokeLater(new PaymentRefreshTask(this));
			}
			catch (Exception e) {
			}            
		}
		
	}

	@Override
	public void setAddCreateVoucher(boolean status) {
		// Passing false leaves the registration unchanged and removes nothing.
		if(status) {
			AppContext.getInstance().addVoucherCreatedListener("Payment",
							(VoucherCreatedListener) this);
		}
	}

	@Override
	public void setAddVoucherUpdate(boolean status) {
		if(status) {
			AppContext.getInstance().addVoucherUpdateListener("Payment",
							(VoucherUpdateListener) this);
		}
	}

	@Override
	public void clientdeleteupdatereceived(ResponseMessage2 rsp) {    
		voucherPanel.reloadEntries();
	}

	@Override
	public void setKey(java.lang.String key) {
	}

	@Override
	public void setSubmitButton(boolean status) {
		voucherPanel.setSubmitEnabled(status);
	}

	@Override
	public void setNarrationData() {
	}

	@Override
	public void setInvoicesInfo(InvoiceInfoMessage invoiceInfo) {
		// The cast throws ClassCastException unless the message is an AllocationRequest.
		voucherPanel.loadAllocations((com.as.common.messages.AllocationRequest) invoiceInfo);
	}

	@Override
	public void setResponse(Vector response) {
		voucherPanel.addEntryRows(response);
	}
        @Override
	public void setResponse(Vector response,boolean updateTds) {
            
            // updateTds is not used, and the vector always goes to the allocation rows, whereas
            // the one-argument overload adds entry rows.
            voucherPanel.addAllocationRows(response);
        }


	@Override
	public void setTableInfo(Message msg) {
		voucherPanel.handleProcessPayment(msg);
	}
       

    @Override
    public void agentCreatedSuccessfully(LedgerAccount ledgerAccount) {

        voucherPanel.refreshLookups();
    
    }

    @Override
    public void agentCreatedFailed(LedgerAccount ledgerAccount) {
       
    }

    @Override
    public void agentModifySuccessfully(LedgerAccount ledgerAccount) {
    
    }

    @Override
    public void agentModifyFailed(LedgerAccount ledgerAccount) {
      
    }

	@Override
	public void setResponse(Message msg) {
		voucherPanel.loadFromMessage(msg);		
	}
        
        	@Override
	public void sendRequest(boolean b, String key) {
		// The key is not used; b is passed to printVoucher, with 0 as the second argument.
		voucherPanel.printVoucher(b, 0);		
	}
        

    public void updateLastEntry() {
        voucherPanel.reloadEntries();
    }

    public void handleLastDataEntries(LedgerEntryEvent ledgerEntryEvent) {
        // Entries are saved without a voucher message, unlike the created-event path, which passes
        // the panel's voucher.
        voucherPanel.saveEntries(ledgerEntryEvent, null);
    }

    /** The finance context's save answer of this voucher: as its LedgerEntryEvent. */
    public void handleLastDataEntries(com.as.common.messages.ServerResponse response) {
        handleLastDataEntries(LedgerEntryEvent.of(response));
    }

    @Override
    public void setDetailsInfo(Vector detailsList) {
        voucherPanel.appendRows(detailsList);
    }

}
