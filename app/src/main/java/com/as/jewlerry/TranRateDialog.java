/*
 * Drives one shared input dialog that changes the transaction rate of a list of items. getInstance
 * creates the instance on first use through the message handler's window factory, showing the
 * dialog at once. Callers hand over the items with setItems and configure the dialog with
 * showRenameDialog; submit then parses the entered rate and sends one StockTransaction per item in
 * a FIN request. clearInstance drops the shared instance, so the next getInstance builds a new
 * dialog.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.commonUI.InputDialog;
import com.as.common.StockTransaction;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.RequestMessage;
import com.as.interfaces.InputDialogListener;

import java.math.BigDecimal;
import java.util.Vector;

public final class TranRateDialog extends Object implements InputDialogListener
{
    private InputDialog dialog;
    private JewelMessageHandler context;
    private String target;   
    /**
     * Null until the first getInstance call and again after clearInstance.
     */
    private static TranRateDialog instance       = null;
    /**
     * Set through setItems; submit iterates it, so it must be set before the user submits.
     */
    private Vector items;
    public static TranRateDialog getInstance()
    {    
        if(instance == null)
            instance = new TranRateDialog(JewelMessageHandler.getInstance());
       
        return instance;
    }   
    
    private TranRateDialog(JewelMessageHandler context)
    {
        this.context = context;
        // This object is the dialog's listener, so the dialog's submit and close actions call back
        // into it.
        dialog =  context.getWindowFactory().createDialog(this);
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
        dialog.setVisible(true);        
    }  
    
    public final void showRenameDialog(String target)
    {
        this.target = target;
        dialog.getComboBox().setVisible(true);
        dialog.getComboLabel().setVisible(true);
        dialog.getTextField().setVisible(true);
        dialog.getFieldLabel().setVisible(true);  
        dialog.getFieldLabel().setText("Rename :");
        dialog.getTextField().setText("");
        dialog.getComboBox().setText("");
        dialog.getContentPanel().setBorder(JewelMessageHandler.createTitledBorder("Rename Dialog"));
        dialog.getTextField().requestFocus();
        // Only the ITranChange target prefills "+0.00", hides the combo box and retitles the
        // dialog; any other target keeps the generic rename layout.
        if(target.trim().equals("ITranChange"))
        {    
            dialog.getTextField().setText("+0.00");
            dialog.getComboLabel().setVisible(false);
            dialog.getComboBox().setVisible(false);
            dialog.setTitle("Change Tran Rate");
            dialog.getContentPanel().setBorder(JewelMessageHandler.createTitledBorder("Change Tran Rate"));
            dialog.setSize(dialog.getContentPanel().getSize());
            dialog.setVisible(true);
            dialog.pack();
        }    
    }    
    
    @Override
    public final void close() { }
    
    @Override
    public final void submit()
    {
        if(target != null)
        {
            if(target.trim().equals("ITranChange"))
            {
                try
                {
                    Vector outgoing                 = new Vector();
                    RequestMessage msg              = new RequestMessage();
                    // The first character is the operator (=, + or -) and the rest the amount,
                    // taken as its absolute value; for example "+2.50" gives 2.50. Text that does
                    // not parse throws and lands in the catch below.
                    BigDecimal chrgpu = new BigDecimal(dialog.getTextField().getText().substring(1)).abs();

                    ItemRecord irec = null;
                    StockTransaction stranact = null;
                    for(int icnt=0;icnt<items.size();icnt++)
                    {
                        irec = (ItemRecord)items.elementAt(icnt);
                        stranact = new StockTransaction();
                        stranact.setItemId(irec.getItemId());
                        // A result of -1 marks a negative balance, and only such items get an
                        // amount set below.
                        if(ValueFormatter.compare(irec.getBalance(),null) == -1)
                        {
                            stranact.setNegative(true);
                        }
                        // "=" sets the rate, "+" and "-" adjust the current rate
                        if(dialog.getTextField().getText().startsWith("="))
                        {
                           stranact.setTranRate(chrgpu);
                           if(stranact.isNegative() == true)
                           {
                              // With "=12", a current rate of 10 and quantity 5, the amount is (12
                              // - 10) x 5 = 10.
                              stranact.setAmount(chrgpu.subtract(irec.getTranRate()).multiply(irec.getQuantity()));
                           }   
                        }
                        else if(dialog.getTextField().getText().startsWith("+"))
                        {
                           stranact.setTranRate(chrgpu.add(irec.getTranRate()));
                           if(stranact.isNegative() == true)
                           {
                              // With "+2" and quantity 5 the rate rises by 2 and the amount is 2 x
                              // 5 = 10.
                              stranact.setAmount(chrgpu.multiply(irec.getQuantity()));
                           }                    
                        }
                        else if(dialog.getTextField().getText().startsWith("-"))
                        {
                           stranact.setTranRate(irec.getTranRate().subtract(chrgpu));
                           if(stranact.isNegative() == true)
                           {
                               // With "-2" and quantity 5 the rate falls by 2 and the amount is
                               // -10.
                               stranact.setAmount((chrgpu.multiply(irec.getQuantity())).negate());
                           }                   
                        }

                        // Set again for each item, so the message carries the last item's
                        // financial-year start date.
                        msg.setFy_from_date(irec.getFyFromDate());
                        outgoing.add(stranact);
                    }
                    
                    msg.setData(outgoing);
                    msg.setCommand(target);
                    msg.setTypeId(748L);
                    msg.setModuleName("FIN");
                   
                    context.sendMessage(msg);
                    // Closed only after a successful send; after an exception the dialog stays
                    // open and the error message is shown.
                    dialog.closeDialog();
                    
                    
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                    MessageDialogs.showError(dialog, "Tran rate could not be changed. Check the rate and try again.", "Change Tran Rate");
                }
            }

        }    
    }    
            
    public final String getTarget()
    {
        return target;
    }            

    public final void clearInstance()
    {
       // Only the static reference is cleared; the existing dialog is left as it is.
       instance = null;
    }   
    
    /**
     * The given Vector is stored as is and read later by submit.
     */
    public final void setItems(Vector items) { this.items = items; }
}
