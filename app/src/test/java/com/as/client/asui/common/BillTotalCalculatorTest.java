/*
 * Feeds single sale lines through BillTotalCalculator.computeBillItems and reads back the totals
 * it writes into the passed text fields. Each line's contact has a category with a group discount
 * registered in the cache's selected groups. The item must be cached by id so its group can be
 * found, and the setup must match both that group and the contact's category. The cache is shared
 * by both tests, so each uses its own item, group and category ids.
 */
package com.as.client.asui.common;

import com.as.common.Adjustment;
import com.as.common.SaleItem;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Item;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Bill totals: a line whose item has no discount of its own gets the discount set for the item's
 * group under the contact's category (the selected group setups).
 */
public class BillTotalCalculatorTest {

    private static ClientDataCache cache;

    @BeforeClass
    public static void started() throws Exception {
        // Headless mode and a temp user directory are set before the cache singleton is first
        // created.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
    }

    @Test
    public void groupDiscountOfTheContactCategoryIsApplied() {
        Item item = new Item();
        item.setId(71L);
        item.setGroupId(10L);
        item.setName("Shirt");
        cache.getItemsById().put(71L, item);

        // The same category id goes on both the setup and the contact, which ties the 10% group
        // discount to this buyer.
        Long category = 5L;
        Adjustment setup = new Adjustment();
        setup.setItemGroupId(10L);
        setup.setCategoryId(category);
        setup.setDiscountPercent(new BigDecimal("10"));
        cache.getSelectedGroups().add(setup);

        ContactPerson contact = new ContactPerson();
        contact.setMobile("9800000000");
        contact.setCategoryId(category);

        SaleItem line = new SaleItem();
        line.setItemId(71L);
        line.setQuantity(new BigDecimal("3"));
        line.setRate(new BigDecimal("200"));
        line.setAmount(new BigDecimal("600"));
        Vector lines = new Vector();
        lines.add(line);

        // computeBillItems writes its totals into these fields, and the last two start out holding
        // 0.
        JTextField tax = new JTextField(), service = new JTextField(), amount = new JTextField(), other = new JTextField(),
                discount = new JTextField(), net = new JTextField(), extra1 = new JTextField("0"), extra2 = new JTextField("0");
        // Worked through: 3 at 200 is 600, the 10% group discount lowers the rate to 180, which
        // gives a discount of 60 and an amount of 540.
        Vector shown = BillTotalCalculator.getInstance().computeBillItems(lines, 0L, 0, 0L, contact,
                tax, service, amount, other, discount, net, extra1, extra2);

        assertEquals(1, shown.size());
        assertEquals(0, new BigDecimal("180").compareTo(((SaleItem) shown.get(0)).getRate()));
        assertEquals(0, new BigDecimal("60").compareTo(ValueFormatter.parseDecimal(discount.getText())));
        assertEquals(0, new BigDecimal("540").compareTo(ValueFormatter.parseDecimal(amount.getText())));
    }

    @Test
    public void otherChargesOfADiscountedLineAreTotalled() {
        Item item = new Item();
        item.setId(72L);
        item.setGroupId(11L);
        item.setName("Trouser");
        cache.getItemsById().put(72L, item);
        Adjustment setup = new Adjustment();
        setup.setItemGroupId(11L);
        setup.setCategoryId(6L);
        setup.setDiscountPercent(new BigDecimal("10"));
        cache.getSelectedGroups().add(setup);
        ContactPerson contact = new ContactPerson();
        contact.setMobile("9800000001");
        contact.setCategoryId(6L);

        // The line's amount is left unset; with 1 at 100 under the 10% discount, the asserted
        // other-charges total and the net total both equal the line's 50.
        SaleItem line = new SaleItem();
        line.setItemId(72L);
        line.setQuantity(BigDecimal.ONE);
        line.setRate(new BigDecimal("100"));
        line.setOtherCharges(new BigDecimal("50"));
        Vector lines = new Vector();
        lines.add(line);

        JTextField other = new JTextField(), net = new JTextField();
        BillTotalCalculator.getInstance().computeBillItems(lines, 0L, 0, 0L, contact, new JTextField(), new JTextField(),
                new JTextField(), other, new JTextField(), net, new JTextField("0"), new JTextField("0"));

        // Both totals are parsed from the field text and compared with compareTo, so formatting
        // scale does not matter.
        assertEquals(0, new BigDecimal("50").compareTo(ValueFormatter.parseDecimal(other.getText())));
        assertEquals(0, new BigDecimal("50").compareTo(ValueFormatter.parseDecimal(net.getText())));
    }
}
