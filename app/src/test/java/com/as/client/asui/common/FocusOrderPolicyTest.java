package com.as.client.asui.common;

import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Tab order of an entry form whose line fields cycle (the order ends in a repeat of the first line
 * field, then the shared fields): with every field of the line disabled, Tab from Add finds no
 * field of the line and ends.
 */
public class FocusOrderPolicyTest {

    @Test(timeout = 10000)
    public void tabFromAddWithTheLineDisabledEnds() {
        System.setProperty("java.awt.headless", "true");
        JTextField date = new JTextField();
        JTextField item = new JTextField();
        JTextField qty = new JTextField();
        JButton add = new JButton("Add");
        JButton submit = new JButton("Submit");
        Vector<Component> order = new Vector<>();
        order.add(date);
        order.add(item);
        order.add(qty);
        order.add(add);
        order.add(item);
        order.add(submit);
        item.setEnabled(false);
        qty.setEnabled(false);
        add.setEnabled(false);

        assertNull(new FocusOrderPolicy(order).getComponentAfter(null, add));
    }
}
