package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Focus order of a voucher entry form (004 PaymentPanel) over its components registered by name:
 * date, paying account, party account, invoice, cheque no, amount, narration, Add, then Submit.
 * Names the form did not register are skipped. initialize() builds the order from the map; the walk
 * itself is FocusOrderPolicy's.
 */
public final class FocusPolicy extends FocusTraversalPolicy {

    private static final String[] ORDER = {"txtDate", "byAccountNameCompletionUI", "toAccountNameCompletionUI",
        "comboInvoiceNo", "txtToChequeNo", "txtToAmount", "txtToNarration", "btnToAdd", "btnSubmit"};

    private final Hashtable<String, Component> componentsByName;

    private FocusOrderPolicy order;

    public FocusPolicy(Hashtable<String, Component> componentsByName) {
        this.componentsByName = componentsByName;
    }

    public void initialize() {
        Vector<Component> components = new Vector<>();
        for (String name : ORDER) {
            Component c = componentsByName.get(name);
            if (c != null) {
                components.add(c);
            }
        }
        order = new FocusOrderPolicy(components);
    }

    private FocusOrderPolicy order() {
        if (order == null) {
            initialize();
        }
        return order;
    }

    @Override
    public Component getComponentAfter(Container container, Component component) {
        return order().getComponentAfter(container, component);
    }

    @Override
    public Component getComponentBefore(Container container, Component component) {
        return order().getComponentBefore(container, component);
    }

    @Override
    public Component getFirstComponent(Container container) {
        return order().getFirstComponent(container);
    }

    @Override
    public Component getLastComponent(Container container) {
        return order().getLastComponent(container);
    }

    @Override
    public Component getDefaultComponent(Container container) {
        return order().getDefaultComponent(container);
    }
}
