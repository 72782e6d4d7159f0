package com.as.interfaces;

/**
 * A combo's data source: the row source of a lookup list (004 EntryDialog hands one to
 * LookupField.setItems, which takes an AdjustmentListModel).
 */
public interface ComboDataSource extends AdjustmentListModel {
}
