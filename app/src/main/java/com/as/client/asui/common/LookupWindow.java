package com.as.client.asui.common;

import javax.swing.JDialog;

/**
 * The lookup window WindowRegistry.getLookup returns; the registry only hands out the one that
 * is stored, it never builds one.
 */
public final class LookupWindow extends JDialog {
}
