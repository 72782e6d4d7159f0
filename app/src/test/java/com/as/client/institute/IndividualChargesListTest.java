/*
 * Three checks on ChargesDialog2. A fee element (id 8, "Bus Fee") is handed to the handler as a
 * 749 reply and a student 12 is registered, then loading a charge for element 8 must list it under
 * column 1 by name. Amounts typed beside a charge name that no fee element has are left as typed
 * when the focus-lost handlers run. Finally, after Tuition and Library lines are added and Tuition
 * is deleted, a rate-based "Late Fine" calculated on Library must come out as 20.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.InstituteCache;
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
        // The 749 reply is how the handler learns element 8, so the charge's elementId can later
        // be shown as "Bus Fee".
        element.setResponse_id(749);
        handler.handleMessage(element);
        Admission student = new Admission();
        student.setId(12L);
        student.setName("Riya Shah");
        // Student 12 is registered so the reply, whose id is set to 12 below, matches a known
        // student.
        StudentRegistry.getInstance().getStudentsById().put(12L, student);
        FeeParameterMessage charge = new FeeParameterMessage();
        charge.setElementId(8);
        charge.setMonthlyCharge(new BigDecimal("300"));
        charge.setYearlyCharge(BigDecimal.ZERO);
        ChargesMessage reply = new ChargesMessage();
        // PrintTestSupport.set writes the reply's private id field reflectively.
        PrintTestSupport.set(reply, "id", 12L);

        ChargesDialog2 dialog = handler.getNavigator().getChargesDialog(true);
        try {
            // Switched to student mode before loading, since the charges belong to a single
            // student.
            dialog.setStudentMode(true);
            // loadCharges takes a Vector, so the singleton list is copied into a new one.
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
            // The focus-lost handlers are called directly with a null event, so they must not read
            // the event; "Bus" matches no fee element, so both amounts must stay unchanged.
            dialog.monthlyAmountFieldFocusLost(null);
            dialog.yearlyAmountFieldFocusLost(null);
            assertEquals("300", dialog.monthlyAmountField.getText());
            assertEquals("1200", dialog.yearlyAmountField.getText());
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void aDeletedChargeIsNoLongerOfferedToCalculateOn() throws Exception {
        monthlyElement(21, "Tuition", new BigDecimal("1000"), null);
        monthlyElement(22, "Library", new BigDecimal("200"), null);
        monthlyElement(23, "Late Fine", null, new BigDecimal("10"));
        // Built directly from the handler rather than taken from the navigator.
        ChargesDialog2 dialog = new ChargesDialog2(InstituteHandler.getInstance());
        try {
            // Each pair gives a charge name and its monthly amount, added through the Add action
            // in order, so Tuition becomes row 0 and Library row 1.
            for (String[] entry : new String[][] { { "Tuition", "1000" }, { "Library", "200" } }) {
                dialog.chargeField.setText(entry[0]);
                dialog.monthlyAmountField.setText(entry[1]);
                dialog.addButtonActionPerformed(null);
            }
            // Selects row 0, the Tuition line, for the delete that follows.
            dialog.table.getTable().setRowSelectionInterval(0, 0);
            dialog.deleteButtonActionPerformed(null);
            dialog.calculateOnBox.setSelectedItem("Library");
            dialog.chargeField.setText("Late Fine");
            dialog.chargeFieldActionPerformed(null);
            // Late Fine carries a rate of 10 and no amount; taken as a percentage of Library's 200
            // it gives 200 × 10 / 100 = 20. compareTo is used so that a value such as "20.00"
            // still counts as 20.
            assertEquals(0, new BigDecimal("20").compareTo(new BigDecimal(dialog.monthlyAmountField.getText())));
        } finally {
            dialog.dispose();
        }
    }

    /**
     * Stores a chargeable fee element under its name in InstituteCache with frequency 1; a fixed
     * element passes an amount and a null rate, and a rate-based one does the reverse. The private
     * rate, frequency and charge fields are written reflectively.
     */
    private static void monthlyElement(long id, String name, BigDecimal amount, BigDecimal rate) throws Exception {
        FeeElementMessage element = new FeeElementMessage();
        element.setId(id);
        element.setName(name);
        element.setAmount(amount);
        PrintTestSupport.set(element, "rate", rate);
        PrintTestSupport.set(element, "frequency", 1);
        PrintTestSupport.set(element, "charge", true);
        InstituteCache.getInstance().getFeeElementsByName().put(name, element);
    }
}
