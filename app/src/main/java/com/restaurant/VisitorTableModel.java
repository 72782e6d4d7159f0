package com.restaurant;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.ListMessage;
import com.as.common.messages.Visitor;

import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Lists visitors whose anniversary or birthday, moved to its coming occurrence, falls within the
 * coming day window from the latest ListMessage.
 */
public final class VisitorTableModel implements com.as.interfaces.UiFiles.ReportTableModel
{
    private RestaurantMessageHandler app = null;

    private Vector rows;

    private int days;

    private AsuiReportPanelTopComponent table = null;

    /**
     * creates an instance of VisitorTableModel
     *  
     */
    public VisitorTableModel( final RestaurantMessageHandler app , final AsuiReportPanelTopComponent table )
    {
        this.app = app;
        this.table = table;
        this.rows = new Vector();

        this.table.getTable().setTableModel( this );
        this.table.getButtonPanel().setVisible( false );
    }

    /**
     * returns comboboxmodel for the respective data.
     *  
     */
    public final ComboBoxModel getComboModel()
    {
        return null;
    }

    /**
     * returns boolean whether to calculate total for grouping of columns
     * @param columnIndex
     */

    public final boolean showTotalForColumn( final int columnIndex )
    {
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
     * returns String[] of names of columns
     *  
     */
    public final String[] getColumnNames()
    {
        // Fourteen columns; the count must match getVisibleColumnCount and the order must match
        // getcolumnClass.
        final String[] colNames = {
                "S.No" , "Visitor Id" , "Visitor Name" , "Father Name" ,
                "Address" , "City" , "Nationality" , "Visiting Date" , "Sex" ,
                "Contact No." , "Mobile No." , "E-Mail" , "D.O.B." , "Anvy"
        };

        return ( colNames );
    }

    /**
     * returns boolean whether the cell at respective row and column is editable
     * @param r
     * @param c
     */
    public final boolean isCellEditable( final int r , final int c )
    {
        return ( false );
    }

    /**
     * returns no.of visible columns.
     *  
     */
    public final int getVisibleColumnCount()
    {
        return ( 14 );
    }

    /**
     * returns class of columns at index columnIndex
     * @param columnIndex
     */

    public final Class getcolumnClass( final int columnIndex )
    {
        // Order must line up with getColumnNames.
        final Class[] cls = {
                com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class , String.class , String.class ,
                String.class , String.class , String.class , String.class , Date.class ,
                String.class , String.class , String.class , String.class , Date.class ,
                Date.class
        };

        return cls[columnIndex];
    }

    /**
     * returns the value at the specified row and column.
     * @param row
     * @param column
     */

    public final Object getValueAt( int row , final int column )
    {
        if( !( row >= 0 ) && ( row < this.rows.size() ) )
        {
            return "";
        }

        final Visitor vo = ( Visitor ) this.rows.elementAt( row );
        switch( column )
        {

            case 0:
                // Serial numbers are 1-based: row 0 shows 1.
                return new Integer( row + 1 );

            case 1:
                return vo.getVisitorId();

            case 2:
                return vo.getName();

            case 3:
                return vo.getFatherName();
            case 4:
                return vo.getAddress();

            case 5:
                return vo.getCity();

            case 6:
                return vo.getNationality();

            case 7:
                return vo.getJoiningDate();

            case 8:
                // The stored sex code is shown as text from the settings provider.
                return AppCache.genderName( vo.getSex() );

            case 9:
                return vo.getContactNo();

            case 10:
                return vo.getMobileNo();

            case 11:
                return vo.getEmail();

            case 12:
                return vo.getDateOfBirth();

            case 13:
                return vo.getAnniversary();

        }
        return "";
    }

    /**
     * method for MouseClicked Event on table
     * @param e
     */

    public final void tableMouseClickedAction( final MouseEvent e )
    {

    }

    /**
     * sets model/renderers attributes for the table
     *  
     */
    public final void setTableAttributes()
    {
    }

    /**
     * refreshes table.
     *  
     */
    public final void refreshTable()
    {
        refreshFilteredRows();
    }

    /**
     * returns title for the report
     *  
     */
    public final String getReportTitle()
    {
        return "";
    }

    /**
     * sets value to the respective cell
     * @param value
     * @param row
     * @param col
     */
    public final void setValueAt( final Object value , final int row , final int col )
    {

    }

    /**
     * returns String for the name of calling object.
     *  
     */
    public final String getParentName()
    {
        return this.getClass().getName();
    }

    public final void getAddBtnAction()
    {
    }

    /**
     * function setDaysWindow.
     * 
     * @param daysWindow
     * 
     */

    public final void setDaysWindow( final int daysWindow )
    {
    }

    /**
     * function setEnabledFlag.
     * 
     * @param value
     * 
     */

    public final void setEnabledFlag( final Boolean value )
    {
    }

    /**
     * function onDataChanged.
     * 
     */

    public final void onDataChanged()
    {
    }

    /**
     * function onMessage.
     * 
     * @param notification
     * 
     */

    public final void onMessage( final Message notification )
    {
        if( notification instanceof ListMessage )
        {
            // The window length in days; until the first message it is 0.
            this.days = ( int ) ( ( ( ListMessage ) notification ).getDays() );
            this.refreshFilteredRows();
        }
    }

    /**
     * function refreshFilteredRows.
     * 
     */

    private void refreshFilteredRows()
    {
        // The same Vector is cleared and refilled, so the table keeps its data reference.
        if( this.rows != null )
        {
            this.rows.clear();
        }
        else
        {
            this.rows = new Vector();
        }

        if( AppCache2.getInstance().getVisitorStore().getVisitors() != null && AppCache2.getInstance().getVisitorStore().getVisitors().size() > 0 )
        {
            for( int i = 0; i < AppCache2.getInstance().getVisitorStore().getVisitors().size(); i++ )
            {
                final Visitor row = ( Visitor ) AppCache2.getInstance().getVisitorStore().getVisitors().elementAt( i );

                // Both bounds are strict because Date.compareTo returns exactly -1, 0 or 1. A date
                // qualifies if, moved to its coming occurrence, it lies after now minus one day and before
                // now plus days; with days 7 that is the next week, counted from this moment's
                // time of day.
                if( ( row.getAnniversary() != null )
                        && ( VisitorTableModel.truncateToYear( row.getAnniversary() ).compareTo( com.as.common.utils.AppHelper.addToDate( new Date() , -1 , "D" ) ) == 1 )
                        && ( VisitorTableModel.truncateToYear( row.getAnniversary() ).compareTo( com.as.common.utils.AppHelper.addToDate( new Date() , this.days , "D" ) ) == -1 ) )
                {
                    this.rows.add( row );
                }
                else if( ( row.getDateOfBirth() != null )
                        && ( VisitorTableModel.truncateToYear( row.getDateOfBirth() ).compareTo( com.as.common.utils.AppHelper.addToDate( new Date() , -1 , "D" ) ) == 1 )
                        && ( VisitorTableModel.truncateToYear( row.getDateOfBirth() ).compareTo( com.as.common.utils.AppHelper.addToDate( new Date() , this.days , "D" ) ) == -1 ) )
                {
                    this.rows.add( row );
                }
            }
        }
        // The table always gets the data, even when no visitor matches.
        this.table.getTable().setData( this.rows );
    }

    /**
     * Returns a copy of the date moved into the current year, or into the next year if it would
     * otherwise lie more than one day in the past.
     */
    private static Date truncateToYear( final Date dateToTruncate )
    {
        // Works on a clone, so the visitor's own Date is left unchanged.
        final Date result = ( ( Date ) ( dateToTruncate.clone() ) );

       final GregorianCalendar gc = new GregorianCalendar();

        gc.setTime( result );

        final GregorianCalendar gc1 = new GregorianCalendar();

        gc1.setTime( new Date() );

        gc.set( Calendar.YEAR , gc1.get( Calendar.YEAR ) );

        gc1.add( Calendar.DATE , -1 );

        if( gc.before( gc1 ) )
        {
            gc.add( Calendar.YEAR , 1 );
        }

        return gc.getTime();
    }

}
