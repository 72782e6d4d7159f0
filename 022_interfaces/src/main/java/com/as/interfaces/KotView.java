package com.as.interfaces;

import com.as.common.messages.CommandEvent;
import java.awt.Component;
import com.as.common.messages.StockItem;

/**
 * Callbacks of the kot view.
 */
public interface KotView {

    Component getComponent();

    void clear();

    void onActivated();

    void setDataList();

    void onJobWorkerCreated();

    void onClientGroupUpdate();

    void onClientGroupRename();

    void updateItem(StockItem value);

    void setCombData(long value);

    void setButton();

    void setSaleDetailsForItemId(long arg0, long arg1, long arg2);

    void onClientDelete(CommandEvent value);
}
