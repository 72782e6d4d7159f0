/*
 * Hosts a ServiceInvoicePanel titled "Service Sale" in a scrolling NetBeans window, with the same
 * lookup, registration and response flow as the service invoice window. findInstance resolves the
 * window by its preferred ID and falls back to the lazy getDefault singleton, which
 * componentClosed clears. While open, the window listens on ClientDataCache under the key
 * "JInvoice". Voucher-creation results report a failure or offer printing and keep the invoice
 * under the sale key. No follow-up entries message is sent, and SaleItem responses are not routed.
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
 * A class used for Service Sale as a Top Component
 *
 */
public class JournalSaleInvoiceTopComponent extends TopComponent implements ClientUpdateListener, ClientNoticeListener, ClientDataListener, ResponseListener, ExportRateListener {

    /**
     * Lazily created fallback used when the window system cannot supply this component; it is
     * reset to null on close, so the next getDefault builds a new window.
     */
    private static JournalSaleInvoiceTopComponent instance;
    /**
     * The component that does all the work.
     */
    private ServiceInvoicePanel salePanel;

    /**
     * The only public constructor, which sets all the window properties and
     *  creates a new ServiceInvoicePanel, passing it some other objects this needs
     */
    public JournalSaleInvoiceTopComponent() {
        scrollPane = new JScrollPane();
        // The scroll pane fills the component in both directions, starting at 400 by 300 and
        // growing without a practical limit.
        GroupLayout layout = new GroupLayout( this );
        setLayout( layout );
        layout.setHorizontalGroup(
                layout.createParallelGroup( GroupLayout.Alignment.LEADING ).
                addComponent( scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE ) );
        layout.setVerticalGroup(
                layout.createParallelGroup( GroupLayout.Alignment.LEADING ).
                addComponent( scrollPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE ) );

        // The panel is built with the shared cache and this component, then placed in the scroll
        // pane's viewport.
        salePanel = new ServiceInvoicePanel( ClientDataCache.getInstance(), this );
        salePanel.setName( "Service Sale" );
        scrollPane.setViewportView( salePanel );
        setName( "Service Sale" );
        setToolTipText( "This is a Service Sale window" );
    }
    private JScrollPane scrollPane;

    /**
     * Public lazy accessor, synchronized so concurrent callers share a single instance;
     * findInstance falls back to it.
     */
    public static synchronized JournalSaleInvoiceTopComponent getDefault() {
        if ( instance == null ) {
            instance = new JournalSaleInvoiceTopComponent();
        }
        return instance;
    }

    /**
     * Obtain the JournalSaleInvoice instance. Never call {@link #JournalSaleInvoiceTopComponent
     * } directly!
     */
    public static synchronized JournalSaleInvoiceTopComponent findInstance() {
        // The ID must equal preferredID(). A missing window, or one of another type, logs a
        // warning and returns the getDefault singleton.
        TopComponent win = WindowManager.getDefault().findTopComponent( "JournalSaleInvoiceTopComponent" );
        if ( win == null ) {
            ErrorManager.getDefault().
                    log( ErrorManager.WARNING, "Cannot find JournalInvoice component. It will not be located properly in the window system." );
            return getDefault();
        }
        if ( win instanceof JournalSaleInvoiceTopComponent ) {
            return ( JournalSaleInvoiceTopComponent ) win;
        }
        ErrorManager.getDefault().log( ErrorManager.WARNING,
                "There seem to be multiple components with the 'JournalSaleInvoiceTopComponent' ID. That is a potential source of errors and unexpected behavior." );
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is never saved by the window system between sessions.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentOpened() {
        // Reloads accounts, focuses the date field and clears the export currency, then registers
        // under "JInvoice", the key componentClosed later unregisters.
        salePanel.reloadAccounts();
        salePanel.focusDateField();
        salePanel.setCurrency( null, BigDecimal.ZERO );
        ClientDataCache.getInstance().registerNoticeListener( "JInvoice", this );
        ClientDataCache.getInstance().registerUpdateListener( "JInvoice", this );
        ClientDataCache.getInstance().registerDataListener( "JInvoice", this );
    }

    @Override
    public void componentClosed() {
        // Resets the panel before removing every registration under "JInvoice", including listener
        // and observer entries that componentOpened does not create itself.
        salePanel.reset();
        salePanel.clearSearchFields();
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
        // Serialization writes a SaleSerialProxy instead of this window.
        return new SaleSerialProxy();
    }

    @Override
    protected String preferredID() {
        return "JournalSaleInvoiceTopComponent";
    }

    public void updateLedgerList( LedgerAccount ledger ) {
        salePanel.reloadAccounts();
    }

    public void clienttaxmastercreatedreceived( Notice2 notice ) {
        salePanel.enableTaxSelectors();
    }

    @Override
    public void componentActivated() {
        salePanel.focusDateField();
    }

    public void clientvouchercreatedrecieved( VoucherResponse response ) {
        // The listener registration is dropped first. The sequence number is then pushed to the
        // panel before the result id is checked, so failed responses set it too.
        ClientDataCache.getInstance().unregisterListener( "JInvoice" );
        salePanel.setSequenceNumber( response.getSequenceNumber() );

        // 442 and 444 show a failure and re-enable submit for a retry, 443 continues to printing,
        // and other ids do nothing more.
        if ( response.getResponse_id() == 442 ) {
            String title = "Voucher creation failed.";
            MessageDialogs.showFailure( this, title );
            salePanel.setSubmitEnabled( true );
            return;
        }
        if ( response.getResponse_id() == 444 ) {
            String title = "Due to duplicate Invoice number voucher creation failed.";
            MessageDialogs.showFailure( this, title );
            salePanel.setSubmitEnabled( true );
            return;
        }
        if ( response.getResponse_id() == 443 ) {
            String title = "Voucher no : " + response.getVoucherNumber() + " entered successfully";
            String header = "PRINT";
            // 1 dispatches a direct print and 0 a non-direct print; any other answer dispatches
            // nothing but the panel is still reset.
            int type = MessageDialogs.confirmPrint( this, title + " \n Define Action ", header );
            try {
                InvoiceMessage obj = salePanel.getSavedInvoice();
                obj.setPrintRequest( true );
                obj.setModuleName( "FIN" );
                // The saved invoice, marked as a print request for "FIN", replaces whatever the
                // report cache held under "SERVICE_SALE_LAST_INVOICE".
                Vector msg = ReportCache.getInstance().getVectorByKey( "SERVICE_SALE_LAST_INVOICE" );
                msg.clear();
                msg.add( obj );
                salePanel.getMainPanel().setBorder( ClientDataCache.getInstance().createTitledBorder( BillCalculator.getInstance().serviceSaleTitle() ) );
                if ( type == 1 ) {
                    obj.setDirectPrintRequest(true);
                    ClientDataCache.getInstance().dispatchMessage( obj );
                } else if ( type == 0 ) {
                    obj.setDirectPrintRequest(false);
                    ClientDataCache.getInstance().dispatchMessage( obj );
                }
                // An exception in this block skips the reset and reload without showing any
                // message.
                salePanel.reset();
                salePanel.reloadAccounts();
            } catch ( Exception ex ) {
            }
        }
    }

    public void clientvoucherupdaterecieved( VoucherResponse response ) {
        // Only the client that made the change acts on it. It drops its observer registration,
        // clears the panel and queues a ReloadSaleTask on the event thread to run after the
        // current event.
        if ( response.isOriginalClient() ) {
            ClientDataCache.getInstance().unregisterObserver( "JInvoice" );
            salePanel.reset();
            try {
                Runnable initAction = new ReloadSaleTask( this );
                SwingUtilities.invokeLater( initAction );
            } catch ( Exception ex ) {
            }
        }
    }

    public void setKey( String key ) {
        salePanel.setKey( key );
    }

    public void clientdeleteupdatereceived( Notice2 notice ) {
        salePanel.reloadAccounts();
    }

    public void setAttchedData( Vector response ) {
        salePanel.setAttachments( response );
    }

    public void setInvoiceInfo( InvoiceInfo ii ) {
        salePanel.loadLedgerEntries( ii );
    }

    public void setResponse( VoucherResponse response ) {
        // Handles responses for this client only. 542 shows a fixed failure text with no server
        // detail. 543 offers to close, and any answer other than 0 keeps the form open, reset and
        // submittable. Any other id shows its code.
        if ( response.isOriginalClient() ) {
            if ( response.getResponse_id() == 542 ) {
                String title = "Journal modify failed";
                MessageDialogs.showFailure( ClientDataCache.getInstance().getFrame(), title );
            } else if ( response.getResponse_id() == 543 ) {
                String title = "Journal invoice modify Sucess \n Do you want to close this Form ";
                int type = MessageDialogs.confirmWithStyle( this, title, "Success" );
                if ( type != 0 ) {
                    salePanel.reset();
                    salePanel.setSubmitEnabled( true );
                    return;
                }
                // close() normally runs componentClosed, so the reset and field clearing that
                // follow repeat work on the same panel.
                close();
                salePanel.reset();
                salePanel.clearSearchFields();
            }else {
                     MessageDialogs.showFailure(ClientDataCache.getInstance().getFrame(), "error code :"+response.getResponse_id());
            }
        }
    }

    public void setResponse( Message response ) {
        // Routes by runtime type, and the first matching check wins; unlike the service invoice
        // window, SaleItem and other types are ignored here.
        if ( response instanceof VoucherResponse ) {
            setResponse( ( VoucherResponse ) response );
        } else if ( response instanceof InvoiceMessage ) {
            setResponse( ( InvoiceMessage ) response );
        } else if ( response instanceof InvoiceLine ) {
            setResponse( ( InvoiceLine ) response );
        }
    }

    public void setResponse( InvoiceLine line ) {
        salePanel.loadTransaction( line );
    }

    public void setResponse( InvoiceMessage msg ) {
        salePanel.loadInvoiceData( msg );
    }

    public void setSchemeData( Vector msg ) {
        salePanel.setSchemes( msg );
    }

    public void setExportCurrencyRate( String code, BigDecimal value ) {
        // Passes the export currency code and rate to the panel; a null code with zero, as in
        // componentOpened, clears it.
        salePanel.setCurrency( code, value );
    }
}
