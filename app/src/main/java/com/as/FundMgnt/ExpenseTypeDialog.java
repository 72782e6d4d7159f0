/*
 * Shows one shared dialog for creating, modifying and deleting expense types. A table lists the
 * cached expense types, and the type and remarks fields feed save. A popup-menu listener,
 * registered with ToolbarRegistry under menu id 590, handles Modify and Delete on the selected
 * row. The mode and editingRow fields carry state from a Modify command to the next save: in
 * modify mode save sends an UPDATE message built from editingRow, otherwise a CREATE message. All
 * changes go out through FundMessageHandler.sendMessage, and the table is rebuilt from AppCache
 * only by loadRows, which refreshTable calls.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AppCache;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.UiTextField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.client.asui.common.FieldValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public final class ExpenseTypeDialog extends JDialog implements ReportTableModel
{
	/**
	 * Handler that every create, update and delete message is sent through.
	 */
	private FundMessageHandler service;
 	private Vector rows;
 	/**
 	 * Set by getInstance; cleared by confirmClose and by DialogClosedListener once the window has
 	 * closed.
 	 */
 	public static ExpenseTypeDialog instance;
 	/**
 	 * Either null (create mode) or "Modify_Expense"; the Modify command sets it, and only
 	 * clearForm sets it back to null.
 	 */
 	private String mode ;
 	/**
 	 * Row picked by the last Modify command; save reads it only while mode is "Modify_Expense",
 	 * and clearForm leaves it as it is.
 	 */
 	private ExpenseTypeMessage editingRow;

	/**
	 * Creates the dialog lazily; while an instance exists, the service passed on later calls is
	 * ignored and the existing dialog is returned.
	 */
	public static ExpenseTypeDialog getInstance(FundMessageHandler service)
	{
	  if(instance == null)
	  {
	  	instance = new ExpenseTypeDialog(service);
	  }
	  return(instance);
	}
	
    private ExpenseTypeDialog( FundMessageHandler service )
    {
    	// The application frame from ClientDataCache becomes the owner of the dialog.
    	super( ClientDataCache.getInstance().getFrame() );
    	this.service = null;
    	rows    = null;
    	mode    = null;
    	
        this.service = service;		
        panel        		= new JPanel();
        typeLabel    		= new JLabel();
        typeField    		= new UiTextField();
        addButton    		= new JButton();
        cancelButton 		= new JButton();
        remarksLabel 		= new JLabel();
        table        		= new DataTablePanel();
        // The remarks field offers completions from the cached remarks list.
        remarksField 		= new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());

        // With DO_NOTHING_ON_CLOSE the window only closes when DialogClosingListener calls
        // clearForm and dispose.
        setDefaultCloseOperation( javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE );
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setResizable(false);
        addWindowListener(
		        new DialogClosingListener(this));

        panel.setBorder( javax.swing.BorderFactory.createTitledBorder(null, "Expense Type Master", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
        typeLabel.setText("Expense Type");

        typeField.addFocusListener(
        		new TypeFieldFocusListener(this));

        addButton.setText("Add");
        // Tabbing forward from the Add button goes back to the type field.
        addButton.setNextFocusableComponent(typeField);
        addButton.addActionListener(
        		new AddButtonListener2(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(
        		new CancelButtonListener2(this));

        remarksLabel.setText("Remarks");
        remarksField.addActionListener(
        		new RemarksFieldListener(this));

        remarksField.addFocusListener(
        		new RemarksFieldFocusListener(this));

        // The labels sit on the left and the fields stretch beside them, with Add aligned right;
        // the table is 546 by 274, and Cancel sits at the bottom right.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
            	.addGap(10, 10, 10)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarksLabel)
                    .addComponent(typeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(typeField, GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                    .addComponent(remarksField)))
			.addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
			.addGroup(panelLayout.createSequentialGroup()
                .addComponent(table, GroupLayout.PREFERRED_SIZE, 546, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 9, Short.MAX_VALUE))
			.addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
					.addContainerGap(-1, Short.MAX_VALUE)
					.addComponent(cancelButton)
					.addContainerGap()));
        panelLayout.setVerticalGroup(
        		panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        		.addGroup(panelLayout.createSequentialGroup()
                    .addContainerGap(17, Short.MAX_VALUE)
                    .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(typeLabel)
                        .addComponent(typeField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
					.addGap(11, 11, 11)
                    .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(remarksLabel)
                        .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(addButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(table, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)		
					.addComponent(cancelButton)));
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE));

        // Sizes the dialog to the layout's preferred sizes; FundModule reads this size to center
        // the dialog.
        pack();
        // Ctrl+W anywhere in the window does the same as Cancel.
        this.cancelButton.registerKeyboardAction(
            (ActionEvent e) -> {
                        confirmClose();
            },
            javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+S anywhere in the window does the same as Add.
        this.addButton.registerKeyboardAction(
            (ActionEvent e) -> {
                            save();
            },
            javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The table pulls its column names, classes and cell values from this dialog through the
        // ReportTableModel methods.
        table.setDataProvider( this );
        setTitle( "Expense Type Master" );
        
        rows = new Vector();
        // Fills rows from AppCache before the table first shows them.
        loadRows();
        table.setRows( rows );
        // 590 is the menu id of the expense type form
        ToolbarRegistry.getInstance().register(590, table.getPopupMenu(),actionListener);
        // Registered last, so closing through dispose resets the shared instance.
        addWindowListener(new DialogClosedListener(this));
    }

    /**
     * Used by the cancel button and its keyboard shortcut.
     * Asks for confirmation and closes the form.
     * 
     */
     final void confirmClose()
     {
     	// A result of 0 clears the form and disposes the dialog; any other answer leaves it open
     	// with its fields unchanged.
     	int res ;
     	if (( res = MessageDialogs.showConfirm(this,"Do you want to close this form","Cancel")) == 0)
     	{
            clearForm();
            instance = null;
            dispose();
        }
     }
     
  	/**
 	 * Used as an action listener. Will handle the addition of an expense type
 	 * and the modification of the selected expense type. This method 
 	 * also sends a message to the server that will handle the changes made to
 	 * the database. 
	 */
    final void save()
    {
        // When the type field fails validateNotEmpty, save returns and nothing is sent.
        FieldValidator res = FieldValidator.getInstance().validateNotEmpty(typeField.getText(),"Expense Type Cannot be left Empty", typeField );
    	if (!res.isValid())
    	{
            return;
        }
    	// The null check is needed because mode is null in create mode and after clearForm.
    	if ( mode != null && mode.equals( "Modify_Expense" ) )
    	{
    		// The row chosen by the Modify action is edited. The changes go onto the object returned by
    		// MessageCloner.cloneMessage, and the row object itself is not changed here.
    		ExpenseTypeMessage fixed = editingRow;
    		ExpenseTypeMessage  msg = (ExpenseTypeMessage)ClientUtils.cloneEntry(fixed);
    		msg.setExpenseType(typeField.getText());
                msg.setRemarks(remarksField.getText());
    		msg.setMsg_key( "UPDATE_EXPENSE_TYPE" );
    		msg.setModuleName( "FUND" );
    		service.sendMessage( msg );
    		// Disables Add after sending, so a second click cannot send the same update; mode
    		// stays "Modify_Expense" until clearForm runs.
    		setAddEnabled( false );
    	}
    	else
    	{
    		// Create mode builds a fresh message from the two fields only.
    		ExpenseTypeMessage msg = new ExpenseTypeMessage();
    		msg.setExpenseType(typeField.getText());
                msg.setRemarks(remarksField.getText());
    		msg.setMsg_key( "CREATE_EXPENSE_TYPE" );
    		msg.setModuleName( "FUND" );
    		service.sendMessage( msg );
    		setAddEnabled( false );
    	}    	
    }
    
   
   
    public final void setAddEnabled( boolean enabled )
	{
        addButton.setEnabled( enabled );
        // The label is reset to "Add" whether the button is enabled or disabled, so a "Modify"
        // label ends once save runs.
        addButton.setText( "Add" );
    }
    
    
    
    /**
     *  This method will reload the table rows from the cached expense type
     *  messages.
     *  
     */
    private void loadRows()
    {
    	// getAll may return null; in that case rows ends up empty rather than null.
    	Collection rws = AppCache.getInstance().getExpenseTypes().getAll();
    	// The same Vector is cleared and refilled, so the table keeps the object it already holds.
    	if(rows==null)
    	{
    		rows = new Vector();
    	}
    	else
    	{
    		rows.clear();
    	}
    	if (rws == null)
        {
            rows.addAll( new Vector() );
        }
    	else
    	{
        	rows.addAll( rws );
    	}
    	// Hands the refilled rows to the table so it shows the new contents.
    	table.setRows(rows);    	
    }
    
	/**
     *  This method will clear the form fields when the form is required to 
	 *  be reused or when the window is closed.
	 *  
	 */
    public final void clearForm()
    {
    	// After the reset, mode is null, so the next save creates a new type instead of updating
    	// editingRow.
    	typeField.setText("");
        remarksField.setText("");
    	addButton.setText( "Add" );
    	setAddEnabled( true );
    	mode = null;
    }
    
    /**
     * No column of this table shows a total.
     */
    public final boolean showTotalForColumn(int c)
	{
		return false;
	}
   
    public final String[] getColumnNames()
    {
        // The three names must match getVisibleColumnCount and the three entries in
        // getcolumnClass.
        return new String[]{ "Sr No.", "Type", "Remarks" };
    }
    
    public final boolean isCellEditable(int r,int c)
    {
    	return false;
    }
   
    public final int getVisibleColumnCount()
    {
        return 3;
    }
    
    public final Class getcolumnClass(int columnIndex)
    {
        // A columnIndex outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        Class[] classes = {SerialNumberCellRenderer.class, String.class, String.class };
        return classes[ columnIndex ];
    }
    
    public final Object getValueAt(int rowIndex,int columnIndex)
	{
		// A row index outside 0 to rows.size()-1, or a column beyond 2, yields an empty string.
		if ( rowIndex >= 0 && rowIndex < rows.size() )
    	{
        	ExpenseTypeMessage msg = (ExpenseTypeMessage)rows.elementAt( rowIndex );
        	switch ( columnIndex )
        	{
	        	// Serial numbers start at 1, so row 0 shows 1 and row 4 shows 5.
	        	case 0 : return rowIndex + 1;
	        	case 1 : return msg.getExpenseType();
                        case 2 : return msg.getRemarks();
        	}
    	}
    	return "";
    }
    
  
   
    
    /**
     * Clicking a table row does nothing; rows are picked for Modify and Delete through the popup
     * menu.
     */
    public final void tableMouseClickedAction(MouseEvent evt)
    {
    }
    
    public final void setTableAttributes()
    {
        // Sets both width values of column 0, the serial-number column, to 45.
        table.setColumnWidth( 0, 45, 45);
        
    }

    /**
     * Rebuilds the table from the current AppCache contents.
     */
    public final void refreshTable()
    {
        loadRows();
    }

    /**
     * No-op: isCellEditable returns false for every cell, so the table never writes back.
     */
    public final void setValueAt(Object aValue,int rowIndex,int columnIndex)
    {
    }

    public final String getReportTitle()
    {
        return "";
    }
 
    public final String getParentName()
    {
    	// Reports this dialog's fully qualified class name as the parent name.
    	return getClass().getName();
    }

    public final void getAddBtnAction()
    {
    }
    
    /**
     * These components are created in the constructor, which runs before any listener can reach
     * them.
     */
    private JPanel panel ;
    private JLabel typeLabel ;
    private JTextField typeField ;
    private JButton addButton ;
    private JButton cancelButton ;
    private JLabel remarksLabel ;
    private DataTablePanel table ;
    private JTextField remarksField ;
    /*
     *  This ActionListener handles the Modify and Delete commands
     *  for the selected row of the table.
     */
    private ActionListener actionListener = ( ActionEvent ae ) ->
    {
    	// Field initializers run before the constructor body, so this listener exists when the
    	// constructor registers it; a null command or any other command is ignored.
    	if ( ae.getActionCommand() !=null )
        	if ( ae.getActionCommand().equalsIgnoreCase( "Modify" ) )
        	{
        		// Only the first selected row is used, even when several rows are selected.
        		if ( table.getSelectedRows().size() > 0 )
        		{
        			com.as.common.messages.fund.ExpenseTypeMessage msg = (com.as.common.messages.fund.ExpenseTypeMessage)table.getSelectedRows().elementAt( 0 );
                	// Puts the dialog in modify mode and loads the row into the fields; the next
                	// save then sends UPDATE_EXPENSE_TYPE.
                	mode = "Modify_Expense";
                	editingRow = msg;
                	addButton.setText( "Modify" );
                	remarksField.setText(msg.getRemarks());
        		    typeField.setText(msg.getExpenseType());
                	return;
        		}
        		// Reached only when Modify is chosen with no row selected.
        		MessageDialogs.showMessage( null, "Please select Atleast one row" );
        	}
        	else if ( ae.getActionCommand().equalsIgnoreCase( "Delete" ) )
        	{
        		// With no row selected, the user gets a message and nothing is sent.
        		if ( table.getSelectedRows().size() <= 0 )
        		{
        			MessageDialogs.showMessage( null, "Please select Atleast one row" );
        			return;
        		}
        		ExpenseTypeMessage msg = (ExpenseTypeMessage)table.getSelectedRows().elementAt( 0 );
                // Unlike Modify, the table row itself is given the delete key and sent; rows are
                // not removed here and stay until loadRows runs.
                msg.setMsg_key("DELETE_EXPENSE_TYPE");
                msg.setModuleName("FUND");
                service.sendMessage(msg);
        	}
    };

    /** Same as setAddEnabled (FundMessageHandler re-enables the form's submit button). */
    public final void setSubmitEnabled(boolean enabled) {
        // Passes straight to setAddEnabled, so re-enabling also resets the label to "Add".
        setAddEnabled(enabled);
    }
}
