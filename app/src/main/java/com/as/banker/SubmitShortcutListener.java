/*
 * Runs the submit steps of the cash entry dialog for the Ctrl+S binding. It checks the same
 * fields, in the same order, as SubmitButtonListener, and stops at the first failure with the
 * offending field focused and selected. It then sends the built customer and supplier vouchers as
 * a VOUCHER batch through the dialog's controller.
 */
package com.as.banker;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.common.messages.Voucher;
import com.as.common.messages.VoucherBatch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

final class SubmitShortcutListener implements ActionListener{
    private CashEntryDialog dialog;
    SubmitShortcutListener(CashEntryDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed( ActionEvent e ){
        // Moving the focus to the submit button first takes it away from whichever field was being
        // edited, as a mouse click on the button would.
        dialog.submitButton.requestFocus();
        CashEntryDialog composer=dialog;
        if(!composer.numbers.isValidDate(composer.dateField.getDate())){
            return;
        }
        //The date entered is not in Valid Format
        new FieldValidator();
        if (!FieldValidator.validateField(composer.accountSelector,"Cash")){
            return ;
        }
        //No account selected
        if((composer.supplierRateField.getText().length()==0)||(ValueFormatter.compare(ValueFormatter.parseAmount(composer.supplierRateField.getText()),BigDecimal.ZERO)<=0)){
            MessageDialogs.showError(composer,"Enter Valid Supplier Rate");
            composer.supplierRateField.requestFocus();
            composer.supplierRateField.selectAll();
            return;
        }
        //Supplier Rate is not valid
        if((composer.customerRateField.getText().length()==0)||(ValueFormatter.compare(ValueFormatter.parseAmount(composer.customerRateField.getText()),BigDecimal.ZERO)<=0)){
            MessageDialogs.showError(composer,"Enter Valid Customer Rate");
            composer.customerRateField.requestFocus();
            composer.customerRateField.selectAll();
            return;
        }
        //Customer Rate is not valid
        if((composer.supplierAmountField.getText().length()==0)||(ValueFormatter.compare(ValueFormatter.parseAmount(composer.supplierAmountField.getText()),BigDecimal.ZERO)<=0)){
            MessageDialogs.showError(composer,"Enter Valid Supplier Amount");
            composer.supplierAmountField.requestFocus();
            composer.supplierAmountField.selectAll();
            return;
        }
        //supplier Amount is not valid
        if((composer.customerAmountField.getText().length()==0)||(ValueFormatter.compare(ValueFormatter.parseAmount(composer.customerAmountField.getText()),BigDecimal.ZERO)<=0)){
            MessageDialogs.showError(composer,"Enter Valid Customer Amount");
            composer.customerAmountField.requestFocus();
            composer.customerAmountField.selectAll();
            return;
        }
        //Customer Amount is not valid
        if(composer.chequeNoField.getText().length()==0){
            MessageDialogs.showError(composer,"Enter Cheque No.");
            composer.chequeNoField.requestFocus();
            composer.chequeNoField.selectAll();
            return;
        }
        //Cheque No. is not valid
        //All Fields filled and Valid
        VoucherBatch transactionMessage =new VoucherBatch();
        Vector voucherMessages=new Vector();
        // Both builders run. A builder that fails for a bad date or any exception returns null,
        // and its voucher is simply left out of the batch.
        Voucher svchr=composer.buildSupplierVoucher();
        //Supplier Voucher Created
        Voucher cvchr=composer.buildCustomerVoucher();
        //Customer Voucher Created
        if(cvchr!=null){
            voucherMessages.add(cvchr);
        }
        if(svchr!=null){
            voucherMessages.add(svchr);
        }
        // The batch is sent only when at least one voucher exists. Otherwise an error is shown and
        // the controller is not called.
        if(voucherMessages.size()>0 && !voucherMessages.isEmpty()){
            transactionMessage.setVouchers(voucherMessages);
            transactionMessage.setMessageType("VOUCHER");
            composer.controller.send(transactionMessage);
        }else{
            MessageDialogs.showError(composer,"Amount not specified in Data");
        }
    }


}
