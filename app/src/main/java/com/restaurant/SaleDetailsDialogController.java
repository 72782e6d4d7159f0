/*
 * Runs a period dialog that collects a book type, book, account and date range, then sends a
 * ReportRequest to the app. setup must run first: it stores the type that submit and onTypeChanged
 * check, and only type "BD" is set up, filled and handled. onTypeChanged refills the book list to
 * match the chosen book type. submit validates the boxes, turns the chosen names into ids and
 * picks the report type, then sends the request and closes the dialog. One instance is kept, its
 * dialog already visible.
 */
package com.restaurant;

import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.commonUI.BookPeriodDialog;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ServiceRecord;
import com.as.interfaces.PeriodDialogListener;

import java.util.ArrayList;
import java.util.Vector;

public final class SaleDetailsDialogController implements PeriodDialogListener
{
    /**
     * Created lazily by getInstance and set back to null by clearInstance.
     */
    private static SaleDetailsDialogController instance;

    /**
     * Set by setup; submit and onTypeChanged call trim on it, so calling either before setup
     * throws NullPointerException.
     */
    private String type;

    private BookPeriodDialog view;

    private RestaurantMessageHandler app;

    private FieldValidator validator = new FieldValidator();

    /**
     * Method getInstance
     * @return Instance
     */

    public static SaleDetailsDialogController getInstance()
    {
        // Creating the controller also creates and shows the dialog, so the first call makes it
        // appear.
        if( instance == null )
        {
            instance = new SaleDetailsDialogController( RestaurantMessageHandler.getInstance() );
        }

        return ( instance );
    }

    /**
     * Creates an instance of the Sale Details dialog controller
     * @param app
     */
    private SaleDetailsDialogController( final RestaurantMessageHandler app )
    {
        this.app = app;
        this.view = app.getDialogFactory().createPeriodDialog( this );

        this.view.setLocation( ClientUtils.centerInScreen( this.view.getSize() ) ); // Centering
        // it
        // on
        // screen
        this.view.setVisible( true );

    }

    /**
     * function setup.
     *
     * @param type
     */

    public final void setup( final String type )
    {
        this.type = type;
        this.view.requestFocus();

        this.view.getPeriodPanel().setVisible( true );
        // The title label starts as "Select Period for <", and the "BD" branch adds "Sale
        // Details>" to it.
        this.view.getTitleLabel().setText( "Select Period for <" );

        this.view.getFromDateBox().dateField.requestFocus();

        if( type.trim().equals( "BD" ) )
        {
            this.view.setTitle( "Sale Details Dialog" );
            this.view.getTitleLabel().setText( this.view.getTitleLabel().getText() + "Sale Details>" );

            final ArrayList al = new ArrayList();
            al.add( "On Sales".trim() );
            al.add( "On Purchase".trim() );
            al.add( "On Challan".trim() );
            this.view.getTypeBox().setItems( al );
            this.view.getAccountBox().fillItems( true , com.as.client.asui.common.AccountListProvider.getInstance().getAccountNames( true ) );
            this.view.getTypeLabel().setText( "Book Type" );
            this.view.getBookLabel().setText( "Books" );
            this.view.getAccountLabel().setText( "Account" );
            // On Sales is preselected, which matches the book list filled below from sale accounts
            // and cash ledgers.
            this.view.getTypeBox().setSelectedItem( "On Sales" );

            // With no selected ids in AppCache2, the book list is filled with true and "All" is
            // selected; otherwise it is filled with false and left on an empty selection.
            if( AppCache2.getInstance().getSelectedIds().isEmpty() )
            {
                this.view.getBookBox().fillItems( true , AccountListProvider.getInstance().toNames( getAllBooks() ) );
                this.view.getBookBox().setSelectedItem( "All" );
            }
            else
            {
                this.view.getBookBox().fillItems( false , AccountListProvider.getInstance().toNames( getAllBooks() ) );
                this.view.getBookBox().setSelectedItem( "" );
            }
            this.view.getAccountBox().setSelectedItem( "All" );

            // The options and extra options panels are hidden, and pack runs last so the dialog
            // fits the panels still shown.
            this.view.setSize( this.view.getMainPanel().getSize() );
            this.view.getOptionsPanel().setVisible( false );
            this.view.getExtraOptionsPanel().setVisible( false );
            this.view.pack();

        }
    }

    /**
     * Function Submit
     */
    public final void submit()
    {
        // Only type "BD" builds a request; for any other type, submit does nothing and the dialog
        // stays open.
        if( this.type.trim().equals( "BD" ) )
        {
        	final ReportRequest request = new ReportRequest();

        	// Any failed validateField returns before anything is sent; type and account are
        	// checked for every book type, and the book box only once the branch is known.
        	if( !FieldValidator.validateField( this.view.getTypeBox() , "Book Type" ) )
            {
                return;
            }

        	if( !FieldValidator.validateField( this.view.getAccountBox() , "Account" ) )
            {
                return;
            }

            // On Challan the book box holds service names, so a choice other than "All" is turned
            // into a user id through getServiceByName; an unknown name leaves the user id unset.
            if( this.view.getTypeBox().getSelectedItem().equals( "On Challan" ) )
            {
            	if( !FieldValidator.validateField( this.view.getBookBox() , "Boy" ) )
                {
                    return;
                }

                if( !this.view.getBookBox().getSelectedItem().trim().equals( "All" ) )
                {

                	final ServiceRecord user = this.app.getServiceByName( this.view.getBookBox().getSelectedItem() );

                    if( user != null )
                    {
                        request.setUserId( user.getUserId() );
                    }
                }
                else
                {
                    request.setUserId( 0L ); // Setting userId as 0, for all boys
                }

                if( !this.view.getAccountBox().getSelectedItem().trim().equals( "All" ) )
                {

                	final LedgerUpdate book = this.app.getBookingByName( this.view.getAccountBox().getSelectedItem() );

                    if( book != null )
                    {
                        request.setBookId( book.getId() );
                    }
                }
                else
                {
                    request.setBookId( 0L ); // Setting bookId as 0, for all Products
                }
                // Challan requests use report type CD whatever the login.
                request.setReportType( "CD" );

            }

            else
            {
            	// For sales and purchase the book box holds booking names, and the chosen
            	// booking's id is sent as the user id.
            	if( !FieldValidator.validateField( this.view.getBookBox() , "Book" ) )
                {
                    return;
                }

                if( !this.view.getBookBox().getSelectedItem().trim().equals( "All" ) )
                {
                    request.setUserId( this.app.getBookingByName( this.view.getBookBox().getSelectedItem() ).getId() );
                }
                else
                {
                    request.setUserId( 0L ); // Setting bookId as 0, for all books
                }

                if( !this.view.getAccountBox().getSelectedItem().trim().equals( "All" ) )
                {

                	final LedgerUpdate book = this.app.getBookingByName( this.view.getAccountBox().getSelectedItem() );
                    request.setBookId( book.getId() );
                }
                else
                {
                    request.setBookId( 0L ); // Setting bookId as 0, for all Products
                }
                if( this.view.getTypeBox().getSelectedItem().equals( "On Sales" ) )
                {

                    // Under login name "O", a sales request becomes SDACCEPT with status 200; any
                    // other login gets SD.
                    if( this.app.getLoginName().equals( "O" ) )
                    {
                        request.setReportType( "SDACCEPT" );
                        request.setStatus( 200 );
                    }
                    else
                    {
                        request.setReportType( "SD" );
                    }
                }
                else if( this.view.getTypeBox().getSelectedItem().equals( "On Purchase" ) )
                {
                    request.setReportType( "PD" );
                }
            }

            // The dates come from the from and to boxes as SQL dates, and the module is always
            // FIN.
            request.setFromDate( ClientUtils.asSqlDate( this.view.getFromDateBox().getValue() ) );
            request.setToDate( ClientUtils.asSqlDate( this.view.getToDateBox().getValue() ) );
            request.setModuleName( "FIN" );

            // The dialog closes only after the request is sent; a failed validation above leaves
            // it open.
            this.app.sendRequest( request );
            this.view.closeDialog();
        }
    }

    /**
     * Clears instance
     */

    public final void clearInstance()
    {
        // Only the static reference is dropped; the next getInstance call builds a new controller
        // and a new dialog.
        SaleDetailsDialogController.instance = null;
    }

    /**
     * function onTypeChanged.
     *
     */
    public final void onTypeChanged()
    {
        if( this.type.trim().equals( "BD" ) )
        {
            this.view.getBookLabel().setText( "Books" );

            // The book list is refilled for the new book type: sale and cash books for On Sales,
            // purchase accounts for On Purchase, and the app's item list plus "All" for On
            // Challan, where the label becomes Boy. "All" is selected afterwards in each case.
            if( this.view.getTypeBox().getSelectedItem().equals( "On Sales" ) )
            {
                this.view.getBookBox().fillItems( true , AccountListProvider.getInstance().toNames( getAllBooks() ) );
            }
            else if( this.view.getTypeBox().getSelectedItem().equals( "On Purchase" ) )
            {
                this.view.getBookBox().fillItems( true , AccountListProvider.getInstance().toNames( AppCache2.getInstance().getPurchaseAccounts() ) );
            }
            else if( this.view.getTypeBox().getSelectedItem().equals( "On Challan" ) )
            {
                final ArrayList list = this.app.getItemList();
                list.add( "All" );
                this.view.getBookBox().setItems( list );
                this.view.getBookLabel().setText( "Boy" );
            }
            this.view.getBookBox().setSelectedItem( "All" );
        }
    }

    public final void onClose()
    {
        // not required
    }

    /**
     * Gives one Vector of AppCache2's sale accounts followed by its cash ledgers.
     */
    private static Vector getAllBooks()
    {
    	final Vector vect = AppCache2.getInstance().getSaleAccounts();
        vect.addAll( AppCache2.getInstance().getCashLedgers() );

        return ( vect );
    }

}
