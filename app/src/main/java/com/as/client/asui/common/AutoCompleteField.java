package com.as.client.asui.common;

import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

/**
 * The lookup field under the name the institute screens use (a LookupField): a text field with a
 * drop-down of the names it is given, optionally led by "All"; each field knows the code of the
 * master list it draws from.
 */
public class AutoCompleteField extends LookupField {

    private int fieldCode;

    public AutoCompleteField() {
        super();
    }

    /** The code of the master list the field draws from (22 class, 23 section, 27 student, 28 year). */
    public final void setFieldCode(int fieldCode) {
        this.fieldCode = fieldCode;
    }

    public final int getFieldCode() {
        return fieldCode;
    }

    /** = setFieldCode (AllocateRollNoDialog). */
    public final void setTabIndex(int fieldCode) {
        setFieldCode(fieldCode);
    }

    /** = setFieldCode (NewAdmissionDialog). */
    public final void setWidth(int fieldCode) {
        setFieldCode(fieldCode);
    }

    public final void setFieldEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** The text typed in the field. */
    public final String getEnteredText() {
        return getText();
    }

    public final void setElements(List elements) {
        setItems(elements);
    }

    public final void setSelectionListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    /** Adds one name to the list. */
    public final void addItem(Object item) {
        Vector list = new Vector(currentItems());
        list.add(item);
        setItems(list);
    }

    /** The index of the chosen name in the list, or -1. */
    public final int getSelectionIndex() {
        return currentItems().indexOf(getSelectedItem());
    }

    /** The list, led by "All" when withAll is set. */
    public final void setListItems(boolean withAll, Object items) {
        Vector list = new Vector();
        if (withAll) {
            list.add("All");
        }
        if (items instanceof List) {
            list.addAll((List) items);
        }
        setItems(list);
    }

    /** = setListItems; the names are sorted when sorted is set. */
    public final void loadElements(boolean withAll, Object items, boolean sorted) {
        Vector list = new Vector();
        if (items instanceof List) {
            list.addAll((List) items);
        }
        if (sorted) {
            list.sort((a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
        }
        setListItems(withAll, list);
    }

    /**
     * Lists the students the client holds (StudentRegistry), led by "All" when withAll is set; the
     * user id is the session's, whose students the registry already holds.
     */
    public final void reload(boolean withAll, Object userId, boolean sorted) {
        loadElements(withAll, new Vector(StudentRegistry.getInstance().getStudentIndex().getStudents()), sorted);
    }

    /** = loadElements (the students' ledgers). */
    public final void setLedgerItems(boolean withAll, Object items, boolean sorted) {
        loadElements(withAll, items, sorted);
    }

    private List currentItems = new Vector();

    private List currentItems() {
        return currentItems;
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        currentItems = items != null ? items : new Vector();
    }
}
