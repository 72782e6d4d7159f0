/*
 * Shows one dialog table that lists either occupied tables or unoccupied grouped bookings, chosen
 * by the list type in the latest ListMessage. onMessage stores the message and its list type,
 * rebuilds the rows Vector through loadRows, and sets the buttons, border and title to match. The
 * table then reads columns, classes and cell values back through the ListDialogModel methods,
 * which return nothing until a known list type arrives. Cells look up names and statuses by
 * booking id through RestaurantMessageHandler. One instance is kept, its dialog already visible,
 * and two actions pass the selected row's booking id to the KOT component or to the status dialog.
 */
package com.restaurant;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.Translator;
import com.as.client.asui.commonUI.TableListDialog;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ListMessage;
import com.as.common.messages.TableGroup;
import com.as.common.messages.TableOccupancy;
import com.as.common.Message;
import com.as.interfaces.MessageListener;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

public final class OccupiedTableListController implements com.as.interfaces.UiFiles.ListDialogModel, MessageListener
{
   private TableListDialog view;

   /**
    * Created lazily by getInstance and set back to null by clearInstance.
    */
   private static OccupiedTableListController instance = null;

   private RestaurantMessageHandler app;

   /**
    * Only "EMPTY_LIST" or "OCCUPIED_LIST", compared after trim, selects a layout; any other value,
    * or null, makes the column methods return null or 0.
    */
   private String listType;

   /**
    * Stays null until onMessage handles a known list type; loadRows adds to it, so it must exist
    * before loadRows runs.
    */
   private Vector rows = null;

   /**
    * The last ListMessage received; loadRows reads its items and refreshTable sends it again.
    */
   private ListMessage message;

   /**
    * The first call builds the controller, which also creates and shows its dialog; later calls
    * return the same object until clearInstance runs.
    */
   public static OccupiedTableListController getInstance()
   {
       if( instance == null )
       {
           instance = new OccupiedTableListController( RestaurantMessageHandler.getInstance() );
       }
       return ( instance );
   }

   /**
    * creates an instance of OccupiedTableListController
    */
   private OccupiedTableListController( final RestaurantMessageHandler app )
   {
       this.app = app;
       // The dialog takes this controller as its model and the table takes it as data source, so
       // the table calls back into getColumnNames and getValueAt; before any ListMessage those
       // give null and 0 columns.
       this.view = app.getDialogFactory().createTableListDialog( this );
       this.view.getTable().setDataSource( this );

       // The dialog is centered from its current size before it is made visible.
       this.view.setLocation( ClientUtils.centerInScreen( this.view.getSize() ) );
       this.view.setVisible( true );

   }

   /**
    * function loadRows.
    *
    */
   private void loadRows()
   {
	   // Unoccupied case: first the names of the bookings occupied in the message are gathered,
	   // then each booking of group type "G" whose name is not among them becomes a new
	   // "UnOccupied" row. Matching is by name: with message items for bookings named T1 and T2
	   // and group bookings T1, T2 and T3, only T3 gets a row. The message must be set and rows
	   // created beforehand, as onMessage does.
	   if( listType!=null && listType.trim().equals("EMPTY_LIST") ) {
		   	
		  ArrayList occupiedBookAL = new ArrayList();
		  for(int i=0; i<message.getItems().size(); i++){
			  final TableOccupancy vo = (TableOccupancy)message.getItems().elementAt(i);
			  LedgerUpdate bookVo = app.getBookingById( vo.getBookingId() );
			  occupiedBookAL.add(bookVo.getName());
		  }
		  
		  for(int i=0; i<app.getBookingList().size(); i++ ){
				final LedgerUpdate bookObj = app.getBookingList().elementAt(i);
				if( bookObj.getGroupType()!=null && bookObj.getGroupType().equals("G") ) {
					if(!occupiedBookAL.contains(bookObj.getName())){
						
						TableOccupancy vo = new TableOccupancy();
						vo.setOccupancy("UnOccupied");
						vo.setBookingId( bookObj.getId() );
				        vo.setStrict( bookObj.getTableInfo().getStrict() );
				        // Capacity goes through ValueFormatter.toDecimal and then the client
				        // settings' scale with 0, the same as in the occupied branch.
				        vo.setCapacity( app.getClientSettings().scale( 0 , ValueFormatter.toDecimal( bookObj.getTableInfo().getCapacity() ) ) );
				        
						rows.add( vo );
					}
				}
			}
		  
		} else if( listType!=null && listType.trim().equals("OCCUPIED_LIST") ) {
			
			// Occupied case: each TableOccupancy from the message is changed in place, getting
			// occupancy, strict and capacity from its booking's table info, and is then added as a
			// row, so the rows and the message items are the same objects.
			for(int i=0; i<message.getItems().size(); i++){
				final TableOccupancy vo = (TableOccupancy)message.getItems().elementAt(i);
				vo.setOccupancy("Occupied");
				LedgerUpdate bookVo = app.getBookingById( vo.getBookingId() );
				vo.setStrict( bookVo.getTableInfo().getStrict() );
				vo.setCapacity( app.getClientSettings().scale( 0 , ValueFormatter.toDecimal( bookVo.getTableInfo().getCapacity() ) ) );
				rows.add(vo);
			}
			
			// Only this branch passes rows to the table here; onMessage passes the same Vector
			// again after loadRows returns, for both list types.
			this.view.getTable().setRows( this.rows );
		}
   }

   /**
    * function onMessage.
    *
    * @param notification
    */
   public final void onMessage( final Message notification )
   {
       if( notification instanceof ListMessage )
       {
           // The message and its list type are stored before loadRows or any column method runs,
           // because all of them branch on listType.
           this.message = ( ( ListMessage ) notification );

           if( this.rows != null )
           {
               this.rows.clear();
           }
           this.listType = message.getListType();
           // Every button is shown first, and the list-type branches below hide the ones they do
           // not use. Any other list type leaves every button visible, with rows cleared and the
           // table not updated.
           this.view.getAddButton().setVisible( true );
           this.view.getEditButton().setVisible( true );
           this.view.getPrintButton().setVisible( true );
           this.view.getExportButton().setVisible( true );
           this.view.getKotButton().setVisible( true );
           this.view.getFindButton().setVisible( true );
           this.view.getRefreshButton().setVisible( true );

           this.view.getPrintButton().setVisible( true );
           this.view.getExportButton().setVisible( true );
           this.view.getAddButton().setVisible( true );
           this.view.getEditButton().setVisible( true );
           this.view.getDeleteButton().setVisible( true );

           this.view.requestFocus();

           if( this.listType!=null && this.listType.trim().equals("EMPTY_LIST") ) {
               
        	   // rows is created on first use and cleared otherwise, so loadRows always adds to an
        	   // empty Vector.
        	   if( this.rows == null )
               {
                   this.rows = new Vector();
               }
               else
               {
                   this.rows.clear();
               }
             
        	   if( this.message != null )
               {
                   this.loadRows();
               }

               this.view.getTable().setRows( this.rows );
               
               // The unoccupied list keeps only the KOT and status buttons; find, refresh, print,
               // export, add, edit and delete are hidden.
               this.view.getKotButton().setText(Translator.getInstance().translate("KOT"));
               this.view.getStatusButton().setText("Set Current Status");
            
               this.view.getKotButton().setVisible( true );
               this.view.getStatusButton().setVisible( true );
               
               this.view.getTablePanel().setBorder( RestaurantMessageHandler.createHeaderBorder( "UnOccupied Table List" ) );
               this.view.getFindButton().setVisible( false );
               this.view.getRefreshButton().setVisible( false );
               this.view.getPrintButton().setVisible( false );
               this.view.getExportButton().setVisible( false );
               this.view.getAddButton().setVisible( false );
               this.view.getEditButton().setVisible( false );
               this.view.getDeleteButton().setVisible( false );

               this.view.setTitle( "UnOccupied Table List:www.tableserve.example" );
               this.view.pack();
           
           } else if( this.listType!=null && this.listType.trim().equals("OCCUPIED_LIST") ) {
        	   
        	   if( this.rows == null )
               {
                   this.rows = new Vector();
               }
               else
               {
                   this.rows.clear();
               }
             
        	   if( this.message != null )
               {
                   this.loadRows();
               }

               this.view.getTable().setRows( this.rows );
               
               // The occupied list hides every action button, KOT and status included.
               this.view.getKotButton().setVisible( false );
               this.view.getStatusButton().setVisible( false );
               
               this.view.getTablePanel().setBorder( RestaurantMessageHandler.createHeaderBorder( "Occupied Table List" ) );
               this.view.getFindButton().setVisible( false );
               this.view.getRefreshButton().setVisible( false );
               this.view.getPrintButton().setVisible( false );
               this.view.getExportButton().setVisible( false );
               this.view.getAddButton().setVisible( false );
               this.view.getEditButton().setVisible( false );
               this.view.getDeleteButton().setVisible( false );

               this.view.setTitle( "Occupied Table List:www.tableserve.example" );
               this.view.pack();
           
           }
       }
   }

   /**
    * Clears the instance
    */
   public final void clearInstance()
   {
       // Only the static reference is dropped; the next getInstance call builds a new controller
       // and a new dialog.
       OccupiedTableListController.instance = null;
   }

   public final void onClose()
   {
   }

   public final boolean showTotalForColumn( final int columnIndex )
   {

       // Only column 0, the serial number, is marked for a total.
       if( columnIndex == 0 )
       {
           return ( true );
       }
       else
       {
           return ( false );
       }

   }

   /**
    * function getColumnNames.
    *
    * @return String[]
    */
   public final String[] getColumnNames()
   {
       // Until a ListMessage has set listType, no columns are returned.
       if( listType != null && ( listType.trim().equals("EMPTY_LIST") || listType.trim().equals("OCCUPIED_LIST") ) )
      {
           // Seven columns, in the same order as the cases of getValueAt and the entries of
           // getcolumnClass; getVisibleColumnCount returns the same count.
           final String[] colNames = {
        		   	"S.No",
        		   	Translator.getInstance().translate("Table"),
        		   	"Occupancy",
        		   	"Amount",
        		   	"Status",
					"Capacity",
					"Strict"
         };

           return ( colNames );
       }
       else {
    	   
    	   return( null );
       }
   }

   /**
    * return the columns editability
    *
    * @param r row to check
    * @param c column to check
    * @return boolean whether editable or not
    */
   public final boolean isCellEditable( final int r, final int c )
   {
       return ( false );
   }

   /**
    * function getVisibleColumnCount.
    *
    * @return int
    */
   public final int getVisibleColumnCount()
   {
       if( listType != null && ( listType.trim().equals("EMPTY_LIST") || listType.trim().equals("OCCUPIED_LIST") ) ) {
    	   
    	   return ( 7 );
       }
       else {
    	   
    	   return( 0 );
       }
   }

   /**
    * function getColumnClass.
    *
    * @param columnIndex
    * @return Class
    */
   public final Class getcolumnClass( final int columnIndex )
   {
       if( listType != null && ( listType.trim().equals("EMPTY_LIST") || listType.trim().equals("OCCUPIED_LIST") ) )
       {
           // Column 0 maps to the serial-number renderer class rather than to a value type; an
           // index above 6 throws ArrayIndexOutOfBoundsException.
           final Class[] cls = {
        		   	com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class,
        		   	String.class,
        		   	String.class,
        		   	BigDecimal.class,
        		   	String.class,
					BigDecimal.class,
					Boolean.class
         };

           return cls[columnIndex];
       }
       else {
    	   return( null );
       }
   }

   /**
    * function getValueAt.
    *
    * @param row
    * @param column
    * @return Object
    */
   public final Object getValueAt( int row, final int column )
   {
       if( !( row >= 0 ) && ( row < this.rows.size() ) )
       {
           return ( "" );
       }

       final TableOccupancy vo = ( TableOccupancy )this.rows.elementAt( row );
       switch( column )
       {
       case 0:
           // Serial numbers start at one, so row 0 shows 1.
           return ( new Integer( row + 1 ) );
       	case 1:
         	   // The table name is not kept in the row; it is looked up by booking id on every
         	   // call.
         	   LedgerUpdate bookVo = app.getBookingById( vo.getBookingId() );
         	   return( bookVo.getName() );
       	case 2:
       	   return( vo.getOccupancy() );	
       	case 3:
       	   final BigDecimal amt = vo.getAmount();
       	   // The amount is returned through setAmount on the default AdcNumberFormatter.
       	   return( AdcNumberFormatter.getDefault().setAmount(amt) );
       	case 4:
       	   // Status comes from the combo map only when the booking's combId is above 0; a combId
       	   // of 0 or less shows an empty string.
       	   if( app.getBookingById( vo.getBookingId() ).getCombId()>0 ) {
       		   com.as.common.messages.Combo groubVo = app.getCombMapById().get( app.getBookingById( vo.getBookingId() ).getCombId() );
       		   return( groubVo.getStatus() );
       	   }
        return ("");
    	case 5:
          	return( vo.getCapacity() );	
       	case 6:
       		return( vo.getStrict() );
       	default:
           return ( null );
       }
   }

   /**
    * function tableMouseClickedAction.
    *
    * @param e
    */
   public final void tableMouseClickedAction( final MouseEvent e )
   {
   }

   /**
    * function setTableAttributes.
    *
    */
   public final void setTableAttributes()
   {
       // Column 0, the serial number, gets 45 for both width arguments.
       this.view.getTable().setColumnWidth( 0 , 45 , 45 );
   }

   /**
    * function refreshTable.
    *
    */
   public final void refreshTable()
   {
	   // Sends the stored ListMessage again instead of building a new request.
	   app.sendRequest( message );
   }

   /**
    * function getReportTitle.
    *
    * @return String
    */
   public final String getReportTitle()
   {
       return ( "" );
   }

   public final void setValueAt( final Object value, final int r, final int c )
   {
   }

   public final String getParentName()
   {
       return ( this.getClass().getName() );
   }

   public final void getAddBtnAction()
   {
   }
   
   
	public final void onRefresh(){
	}
	
	public final void openKotForSelected() {
		// Warns and stops when no row is selected; otherwise only the first selected row is used.
		if( this.view.getTable().getSelectedRow()<0 ) {
        	   
               MessageDialogs.showWarning( app.getParentFrame(), "Please select a row first" );
               return;
           }
           final TableOccupancy vo = ( TableOccupancy )this.view.getTable().getSelectedRows().elementAt( 0 );
           
           // The KOT component is opened only if it is not already open; it is then refilled with
           // setDataList, given the row's booking id and made active.
           KOTTopComponent kotTC = KOTTopComponent.findInstance();
           if (!kotTC.isOpened())
           	kotTC.open();
           kotTC.setDataList();
           kotTC.setCombData( vo.getBookingId() );
           kotTC.requestActive();
	}

	public final void dispatchSelected() {
		if( this.view.getTable().getSelectedRow()<0 ) {
    	   
            MessageDialogs.showWarning( app.getParentFrame(), "Please select a row first" );
            return;
        }
        final TableOccupancy vo = ( TableOccupancy )this.view.getTable().getSelectedRows().elementAt( 0 );
        
        StatusDialog statusDialog = StatusDialog.getInstance();
        Vector list = new Vector();
        // The booking id is boxed as a Long inside a new Vector, which is the form setSelectedRows
        // receives here.
        list.add( new Long(vo.getBookingId()) );
        statusDialog.setSelectedRows( list );
	}

}
