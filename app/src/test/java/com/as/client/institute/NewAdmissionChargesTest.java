/*
 * Builds the client state an administrator session leaves behind, files one fee element with the
 * institute handler, then opens the admission dialog through the handler's navigator and hands the
 * handler a charges reply while that dialog is open. The charge names fee element 1, so the
 * element must be handled first. All dialog work, including reading the amount field, runs inside
 * one invokeAndWait on the event thread, and results leave through the seen array. The fee element
 * list in InstituteCache is cleared at the end so the element does not stay behind for later
 * tests.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.InstituteCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChargesMessage;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.FeeParameterMessage;

import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute > New Admission > Charges (needs a display): the server's charges for the student
 * (ChargesMessage GetChargesForPerson) reach the admission dialog the toolbar opened, through the
 * handler's navigator, and are listed with their total as the amount to receive.
 */
public class NewAdmissionChargesTest {

    @Test(timeout = 60000)
    public void chargesReplyIsListedInTheOpenAdmission() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getMenuState().initDateFormat();
        // the signed-in administrator, as the login reply leaves him
        PrintTestSupport.set(cache, "mode", "A");
        FeeElementMessage element = new FeeElementMessage();
        element.setId(1L);
        element.setName("Tuition Fee");
        PrintTestSupport.set(element, "chargeCode", "TF");
        PrintTestSupport.set(element, "groupType", 1L);
        element.setResponse_id(749);
        element.setModuleName("INS");
        InstituteHandler handler = InstituteHandler.getInstance();
        // Handled before the reply is built and sent, so element 1 is already filed when the
        // charge below refers to fee element id 1.
        EventQueue.invokeAndWait(() -> handler.handleMessage(element));

        FeeParameterMessage charge = new FeeParameterMessage();
        charge.setFeeElementId(1L);
        charge.setType("Class");
        charge.setClassMonthly(new BigDecimal("500"));
        charge.setClassYearly(new BigDecimal("1000"));
        ChargesMessage reply = new ChargesMessage();
        // requestType has no setter used here and is written by reflection; GetChargesForPerson is
        // the request this reply answers.
        PrintTestSupport.set(reply, "requestType", "GetChargesForPerson");
        reply.setModuleName("INS");
        Vector<Object> charges = new Vector<Object>();
        charges.add(charge);
        reply.setCharges(charges);

        Object[] seen = new Object[2];
        EventQueue.invokeAndWait(() -> {
            NewAdmissionDialog dialog = handler.getNavigator().getLedgerDialog(true);
            // The action is set before the reply arrives, putting the dialog in the New Admission
            // mode the toolbar opens it in.
            dialog.setAction("New_Admission");
            // The reply goes to the handler, not to the dialog; it reaches the dialog only through
            // the navigator that getLedgerDialog(true) has just filled.
            handler.handleMessage(reply);
            seen[0] = dialog.charges.size();
            try {
                // The field shows a grouped number such as 1,500, so commas are stripped before
                // BigDecimal parses it; reflection errors are rethrown unchecked because the
                // lambda cannot throw checked exceptions.
                seen[1] = new BigDecimal(((javax.swing.JTextField) PrintTestSupport.get(dialog, "amountField")).getText().replace(",", ""));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            dialog.dispose();
        });
        assertEquals(1, seen[0]);
        // one month of 500 and the yearly 1000
        assertEquals(0, new BigDecimal("1500").compareTo((BigDecimal) seen[1]));
        // Clearing the cached fee elements stops element 1 from leaking into other tests that
        // share the InstituteCache singleton.
        InstituteCache.getInstance().getFeeElementList().clear();
    }
}
