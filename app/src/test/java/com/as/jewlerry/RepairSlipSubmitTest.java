package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.RepairSlip;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Repair Slip: a customer's item with its qty and charges, submitted, is
 * sent as the repair slip of that customer and item (runs under a display).
 */
public class RepairSlipSubmitTest {

    @Test(timeout = 60000)
    public void submittedSlipCarriesTheCustomerAndItem() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        // a sundry debtor (group 11) and an item in its unit, as the login hands them on
        JewelTestCompany.addCustomer(cache);
        Currency nos = new Currency();
        PrintTestSupport.set(nos, "id", 21L);
        PrintTestSupport.set(nos, "name", "Nos");
        StockItem chain = new StockItem();
        chain.setId(52L);
        chain.setName("Silver Chain");
        PrintTestSupport.set(chain, "code", "SC");
        PrintTestSupport.set(chain, "currencyId", 21L);
        Vector data = new Vector();
        data.add(nos);
        data.add(chain);
        cache.loadMasterData(data);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Repair Slip");
        leaf.setNodeCode(397);
        leaf.setParentCode(5007);
        EventQueue.invokeAndWait(() -> {
            JewelleryMenuProvider.getInstance().onNodeAction(leaf);
            RepairSlipDialog slip = JewelMessageHandler.getInstance().getWindowFactory().getRepairSlipDialog(false);
            slip.dateField.setDate(new Date());
            slip.customerField.setSelectedText("Sharma Stores");
            slip.itemField.selectItem(slip.itemField.getModel().getRows(false).get(0)); // picked from the list by its shown text
            slip.qtyField.setText("2");
            slip.chargesField.setText("150");
            slip.submitButton.doClick();
            slip.dispose();
        });
        RepairSlip sent = PrintTestSupport.sent(out, RepairSlip.class);
        assertNotNull(sent);
        assertEquals(103L, sent.getCustomerId());
        assertEquals(52L, sent.getItemId());
    }
}
