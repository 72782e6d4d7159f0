/*
 * Hosts a ServiceInvoicePanel in a scrolling NetBeans window and routes server notices, data and
 * voucher responses to it. findInstance looks the window up by its preferred ID and falls back to
 * a lazily built singleton, which componentClosed clears. While the window is open it is
 * registered with ClientDataCache under the key "JInvoice", and closing it resets the panel and
 * drops those registrations. A voucher-creation response either reports a failure or offers
 * printing, stores the invoice as the last one and may send a follow-up entries message. A modify
 * response asks whether to close the form.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.Message;
import com.as.common.InvoiceLine;
import com.as.common.InvoiceLine2;
import com.as.common.SaleItem;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.ClientDataListener;
import com.as.interfaces.ClientNoticeListener;
import com.as.interfaces.ClientUpdateListener;
import com.as.interfaces.ExportRateListener;
import com.as.interfaces.ResponseListener;

/**
 * A class used for Service Invoice as a Top Component
 *
 */
public class JournalInvoiceTopComponent extends TopComponent implements ClientUpdateListener, ClientNoticeListener, ClientDataListener, ResponseListener, ExportRateListener {

    /**
     * Lazily created fallback returned by getInstance when the window system cannot supply this
     * component; componentClosed sets it back to null so the next lookup builds a fresh window.
     */
    private static JournalInvoiceTopComponent instance;
    /**
     * The component that does all the work.
     */
    private ServiceInvoicePanel invoicePanel;

    /**
     * The only public constructor, which sets all the window properties and
     *  creates a new ServiceInvoicePanel, passing it some other objects this needs
     */
    public JournalInvoiceTopComponent() {
        scrollPane = new JScrollPane();

        // One parallel group per axis makes the scroll pane fill the whole component, starting at
        // 400 by 300 and stretching up to Short.MAX_VALUE in both directions.
        GroupLayout layout = new GroupLayout( this );
        setLayout( layout );
        layout.setHorizontalGroup(
                layout.createParallelGroup( GroupLayout.Alignment.LEADING ).
                addComponent( scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE ) );
        layout.setVerticalGroup(
                layout.createParallelGroup( GroupLayout.Alignment.LEADING ).
                addComponent( scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE ) );


        // The panel gets the shared ClientDataCache and this component, and becomes the scroll
        // pane's view so a large form can scroll.
        invoicePanel = new ServiceInvoicePanel( ClientDataCache.getInstance(), this );
        invoicePanel.setName( "Service Invoice" );
        scrollPane.setViewportView( invoicePanel );
        setName( "Service Invoice" );
        setToolTipText( "This is a Service Invoice window" );
    }
    /**
     * Holds the invoice panel as its viewport view; it is assigned first in the constructor
     * because the layout refers to it.
     */
    private JScrollPane scrollPane;

    /**
     * Used only as findInstance's fallback; it is synchronized so concurrent callers get the same
     * instance.
     */
    static synchronized JournalInvoiceTopComponent getInstance() {
        if ( instance == null ) {
            instance = new JournalInvoiceTopComponent();
        }
        return instance;
    }
    /**
     * Obtain the JournalInvoice instance. Never call {@link #JournalInvoiceTopComponent
     * } directly!
     */
    public static synchronized JournalInvoiceTopComponent findInstance() {

        // The lookup ID must match preferredID(). If nothing is found, or the found component is
        // another type, a warning is logged and the lazy singleton is returned instead.
        TopComponent win = WindowManager.getDefault().findTopComponent( "JournalInvoiceTopComponent" );
        if ( win == null ) {
            ErrorManager.getDefault().
                    log( ErrorManager.WARNING, "Cannot find JournalInvoice component. It will not be located properly in the window system." );
            return getInstance();
        }
        if ( win instanceof JournalInvoiceTopComponent ) {
            return ( JournalInvoiceTopComponent ) win;
        }
        ErrorManager.getDefault().log( ErrorManager.WARNING,
                "There seem to be multiple components with the 'JournalInvoiceTopComponent' ID. That is a potential source of errors and unexpected behavior." );
        return getInstance();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER keeps the window system from saving this window, so it is not restored
        // on the next start.
        return TopComponent.PERSISTENCE_NEVER;
    }

    public void setInvoiceInfo( InvoiceInfo ii ) {
        invoicePanel.loadLedgerEntries( ii );
    }

    @Override
    public void componentOpened() {
        // Refreshes accounts, puts focus in the date field and clears the export currency with a
        // null code and a zero rate. It then registers under "JInvoice", the same key that
        // componentClosed unregisters.
        invoicePanel.reloadAccounts();
        invoicePanel.focusDateField();
        invoicePanel.setCurrency( null, BigDecimal.ZERO );
        ClientDataCache.getInstance().registerNoticeListener( "JInvoice", this );
        ClientDataCache.getInstance().registerUpdateListener( "JInvoice", this );
        ClientDataCache.getInstance().registerDataListener( "JInvoice", this );
    }

    @Override
    public void componentClosed() {
        // Clears the panel before dropping the registrations. It also removes the listener and
        // observer entries under "JInvoice", which componentOpened does not add itself.
        invoicePanel.reset();
        invoicePanel.clearSearchFields();
        instance = null;
        ClientDataCache.getInstance().unregisterNoticeListener( "JInvoice" );
        ClientDataCache.getInstance().unregisterUpdateListener( "JInvoice" );
        ClientDataCache.getInstance().unregisterListener( "JInvoice" );
        ClientDataCache.getInstance().unregisterObserver( "JInvoice" );
        ClientDataCache.getInstance().unregisterDataListener( "JInvoice" );
    }

    /** replaces this in object stream */
    @Override
    public Object writeReplace() {
        // Serialization writes an InvoiceSerialProxy in place of this window.
        return new InvoiceSerialProxy();
    }

    @Override
    protected String preferredID() {
        return "JournalInvoiceTopComponent";
    }

    public void updateLedgerList( LedgerAccount ledger ) {
        // Any ledger account change reloads the whole account list; the account passed in is not
        // used.
        invoicePanel.reloadAccounts();
    }

    public void clienttaxmastercreatedreceived( Notice2 notice ) {
        invoicePanel.enableTaxSelectors();
    }

    @Override
    public void componentActivated() {
        invoicePanel.focusDateField();
    }

    public void clientvouchercreatedrecieved( VoucherResponse response ) {
        // The "JInvoice" listener registration is dropped before the outcome is checked. Responses
        // 442 and 444 show a failure and re-enable submit so the user can retry, 443 offers
        // printing and finishes the invoice, and any other id does nothing further.
        ClientDataCache.getInstance().unregisterListener( "JInvoice" );
        if ( response.getResponse_id() == 442 ) {
            String title = "Voucher creation failed.";
            MessageDialogs.showFailure( this, title );
            invoicePanel.setSubmitEnabled( true );
            return;
        }
        if ( response.getResponse_id() == 444 ) {
            String title = "Due to duplicate Invoice number voucher creation failed.";
            MessageDialogs.showFailure( this, title );
            invoicePanel.setSubmitEnabled( true );
            return;
        }
        if ( response.getResponse_id() == 443 ) {
            String title = "Voucher no : " + response.getVoucherNumber() + " entered successfully";
            String header = "PRINT";
            // confirmPrint's result selects the print mode: 1 dispatches a direct print, 0 a
            // non-direct print, and any other value dispatches nothing but still stores the invoice
            // and resets.
            int type = MessageDialogs.confirmPrint( this, title + " \n Define Action ", header );
            try {
                // The saved invoice is marked as a print request for module "FIN" and becomes the
                // only element of the report cache's "SERVICE_INVOICE_LAST_INVOICE" vector,
                // replacing the previous invoice.
                InvoiceMessage obj = invoicePanel.getSavedInvoice();
                obj.setPrintRequest( true );
                obj.setModuleName( "FIN" );


                Vector msg = ReportCache.getInstance().getVectorByKey( "SERVICE_INVOICE_LAST_INVOICE" );
                msg.clear();
                msg.add( obj );
                invoicePanel.getMainPanel().setBorder( ClientDataCache.getInstance().createTitledBorder( BillCalculator.getInstance().serviceInvoiceTitle() ) );
                if ( type == 1 ) {
                    obj.setDirectPrintRequest(true);
                    ClientDataCache.getInstance().dispatchMessage( obj );
                } else if ( type == 0 ) {
                    obj.setDirectPrintRequest(false);
                    ClientDataCache.getInstance().dispatchMessage( obj );
                }
                // Runs whatever print choice was made, and before the panel is reset and the
                // accounts are reloaded. An exception anywhere in this block is printed and skips
                // the remaining steps.
                reverseChargeEntery(response);
                invoicePanel.reset();
                invoicePanel.reloadAccounts();
            } catch ( Exception ex ) {
                ex.printStackTrace();
            }
        }
    }

    public void reverseChargeEntery(VoucherResponse response) {
        // Sends a follow-up entry only when the response key is "PUR" and the saved invoice's
        // ledger account exists with group type 8; otherwise nothing is dispatched.
        if ( response.getMsg_key() != null && response.getMsg_key().equals( "PUR" ) ) {
            InvoiceMessage obj1 = invoicePanel.getSavedInvoice();
            LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsById().get(obj1.getLedgerId());
            if (  account != null && account.getAccountGroup().getGroupType() == 8 ) {
                // The response's sequence number is copied onto the saved invoice. One
                // InvoiceLine2 carrying the invoice number, net amount, ledger id and tax amount,
                // with entry type "P" and voucher type 13, is then wrapped in an EntriesMessage
                // with action "CREATE_REV_CHAR_SERVICE_INVOICE".
                obj1.setSequenceNumber( response.getSequenceNumber() );
                Vector arr = new Vector();
                InvoiceMessage obj = obj1;
                InvoiceLine2 line = new InvoiceLine2();
                line.setValue( obj.getVoucherDate() );
                line.setInvoiceNumber( obj.getInvoiceNumber() );
                line.setValue( obj.getNetAmount() );
                line.setLedgerId( obj.getLedgerId() );
                line.setTaxAmount( obj.getTaxAmount() );
                line.setEntryType( "P" );
                line.setVoucherTypeId( 13L );
                arr.add( line );
                EntriesMessage msgobj = new EntriesMessage();
                msgobj.setEntries( arr );
                msgobj.setAction( "CREATE_REV_CHAR_SERVICE_INVOICE" );
                msgobj.setModuleName( "FIN" );
                ClientDataCache.getInstance().dispatchMessage( msgobj );
            }
        }
    }

    public void clientvoucherupdaterecieved( VoucherResponse response ) {
        // Acts only for the client that made the change. It drops the observer registration,
        // clears the panel and queues a ReloadInvoiceTask with invokeLater, so the task runs after
        // the current event has finished.
        if ( response.isOriginalClient() ) {
            ClientDataCache.getInstance().unregisterObserver( "JInvoice" );
            invoicePanel.reset();
            try {
                Runnable initAction = new ReloadInvoiceTask( this );
                SwingUtilities.invokeLater( initAction );
            } catch ( Exception ex ) {
            }
        }
    }

    public void setKey( String key ) {
        invoicePanel.setKey( key );
    }

    public void clientdeleteupdatereceived( Notice2 notice ) {
        invoicePanel.reloadAccounts();
    }

    public void setAttchedData( Vector response ) {
        invoicePanel.setAttachments( response );
    }

    public void setResponse( VoucherResponse response ) {
        // Only responses for this client are handled. 542 shows a failure with the server's error
        // message appended when there is one. 543 asks whether to close, and any answer other than
        // 0 keeps the form open, reset and submittable. Any other id shows its code.
        if ( response.isOriginalClient() ) {
            if ( response.getResponse_id() == 542 ) {
                String title = "Journal modify failed \n";
                if ( response.getErrorMessage() != null ) {
                    title = title + response.getErrorMessage();
                } else {
                    title = title + "";
                }
                MessageDialogs.showFailure( ClientDataCache.getInstance().getFrame(), title );
            } else if ( response.getResponse_id() == 543 ) {
                String title = "Journal invoice modify Sucess \n Do you want to close this Form ";
                int type = MessageDialogs.confirmWithStyle( this, title, "Success" );
                if ( type != 0 ) {
                    invoicePanel.reset();
                    invoicePanel.setSubmitEnabled( true );
                    return;
                }
                // close() normally triggers componentClosed, which resets the panel and
                // unregisters, so the two calls after it repeat work on the same panel.
                close();
                invoicePanel.reset();
                invoicePanel.clearSearchFields();
            } else {
                MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "error code :"+response.getResponse_id());
            }
        }
    }

    public void setResponse( Message response ) {
        // Dispatches on the runtime type, and the first matching check wins; any other Message
        // type is ignored.
        if ( response instanceof VoucherResponse ) {
            setResponse( ( VoucherResponse ) response );
        } else if ( response instanceof InvoiceMessage ) {
            setResponse( ( InvoiceMessage ) response );
        } else if ( response instanceof InvoiceLine ) {
            setResponse( ( InvoiceLine ) response );
        } else if ( response instanceof SaleItem ) {
            setResponse( ( SaleItem ) response );
        }
    }

    public void setResponse( InvoiceLine line ) {
        invoicePanel.loadTransaction( line );
    }

    public void setResponse( InvoiceMessage msg ) {
        invoicePanel.loadInvoiceData( msg );
    }

    public void setResponse( SaleItem item ) {
        // A SaleItem is handed to the panel's setChangeListener.
        invoicePanel.setChangeListener( item );
    }

    public void setProviderId( long providerID ) {
        invoicePanel.setProviderId( providerID );
    }

    public void setLedgerId( long ledgerAccountID ) {
        invoicePanel.setAccountId( ledgerAccountID );
    }

    public void setSchemeData( Vector msg ) {
        invoicePanel.setSchemes( msg );
    }

    public void setExportCurrencyRate( String code, BigDecimal value ) {
        // Callback for export rates that passes the code and rate through to the panel;
        // componentOpened makes the same call with null and zero to clear them.
        invoicePanel.setCurrency( code, value );
    }
}
