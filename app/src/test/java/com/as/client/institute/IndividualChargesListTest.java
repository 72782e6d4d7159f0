package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.ChargesMessage;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.FeeParameterMessage;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** Batch List > Specify Individual Charges: the student's charges the reply carries are listed by their charge name. */
public class IndividualChargesListTest {

    @Test
    public void studentChargesAreListedByName() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        FeeElementMessage element = new FeeElementMessage();
        element.setId(8);
        element.setName("Bus Fee");
        element.setModuleName("INS");
        element.setResponse_id(749);
        handler.handleMessage(element);
        Admission student = new Admission();
        student.setId(12L);
        student.setName("Riya Shah");
        StudentRegistry.getInstance().getStudentsById().put(12L, student);
        FeeParameterMessage charge = new FeeParameterMessage();
        charge.setElementId(8);
        charge.setMonthlyCharge(new BigDecimal("300"));
        charge.setYearlyCharge(BigDecimal.ZERO);
        ChargesMessage reply = new ChargesMessage();
        PrintTestSupport.set(reply, "id", 12L);

        ChargesDialog2 dialog = handler.getNavigator().getChargesDialog(true);
        try {
            dialog.setStudentMode(true);
            dialog.loadCharges(new Vector<>(java.util.Collections.singletonList(charge)), reply);
            assertEquals("Bus Fee", dialog.getValueAt(0, 1));
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void amountLeftWithAnUnknownChargeNameStaysAsTyped() {
        ChargesDialog2 dialog = InstituteHandler.getInstance().getNavigator().getChargesDialog(true);
        try {
            dialog.chargeField.setText("Bus");
            dialog.monthlyAmountField.setText("300");
            dialog.yearlyAmountField.setText("1200");
            dialog.monthlyAmountFieldFocusLost(null);
            dialog.yearlyAmountFieldFocusLost(null);
            assertEquals("300", dialog.monthlyAmountField.getText());
            assertEquals("1200", dialog.yearlyAmountField.getText());
        } finally {
            dialog.dispose();
        }
    }
}
