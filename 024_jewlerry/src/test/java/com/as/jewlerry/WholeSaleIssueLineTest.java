package com.as.jewlerry;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.SaleItem;
import com.as.common.messages.ProductInfo;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * Jewellery > Data Input > Whole Sale Issue: a product of the login data (ProductInfo, filed by id and
 * name as FinanceMessageHandler2 files it) picked in the Item Entry dialog becomes a line of that
 * product, shown by its name (runs under a display).
 */
public class WholeSaleIssueLineTest {

    @Test(timeout = 60000)
    public void entryDialogAddsALineOfTheLoginProduct() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        ProductInfo chain = new ProductInfo();
        chain.setId(301L);
        chain.setName("Gold Chain 22K");
        chain.setCode("GC22");
        cache.getProductsById().put(chain.getId(), chain);
        cache.getProductsByName().put(chain.getName(), chain);
        new Installer().restored();

        EventQueue.invokeAndWait(() -> {
            try {
                WholesaleFormPanel form = (WholesaleFormPanel) PrintTestSupport.get(WholeSaleTopComponent.getDefault(), "slipPanel");
                WholeSaleEntryDialog dialog = new WholeSaleEntryDialog(JewelMessageHandler.getInstance(), form);
                dialog.selectItem("Gold Chain 22K");
                dialog.quantityField.setText("1");
                dialog.purityField.setText("91.6");
                dialog.grossWeightField.setText("10");
                ((javax.swing.JButton) PrintTestSupport.get(dialog, "addButton")).doClick();
                assertEquals(1, form.items.size());
                assertEquals(301L, ((SaleItem) form.items.get(0)).getItemId());
                assertEquals("Gold Chain 22K", form.getValueAt(0, 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
