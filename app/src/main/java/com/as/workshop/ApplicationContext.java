package com.as.workshop;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.WindowRegistry;
import com.as.common.Message;
import com.as.common.messages.WarehouseGroupMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.WarehouseEventListener;

import java.util.Hashtable;

/**
 * The workshop module's context: the known work floors and warehouse groups by name, the open
 * module windows by name, and the WORKSHOP replies handed to those windows.
 */
public final class ApplicationContext implements ModuleHandler {

    private static ApplicationContext instance;

    private final Hashtable<String, WarehouseGroupMessage> workFloors = new Hashtable<String, WarehouseGroupMessage>();
    private final Hashtable<String, WarehouseGroupMessage> warehouseGroups = new Hashtable<String, WarehouseGroupMessage>();
    private final Hashtable<String, WarehouseEventListener> modules = new Hashtable<String, WarehouseEventListener>();

    public static synchronized ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }

    /** The module's client-side state (work floors, open modules). */
    public static ApplicationContext getClient() {
        return getInstance();
    }

    /** The client's dialog factory, which builds the work floor view. */
    public WindowRegistry getViewFactory() {
        return ClientDataCache.getInstance().getMainHandler();
    }

    /** Opens the module window under its name so the replies reach it. */
    public void loadModule(String name, WarehouseEventListener window) {
        modules.put(name, window);
    }

    public void closeModule(String name) {
        if (name != null) {
            modules.remove(name);
        }
    }

    public Hashtable<String, WarehouseGroupMessage> getWorkFloors() {
        return workFloors;
    }

    public Hashtable<String, WarehouseGroupMessage> getWarehouseGroups() {
        return warehouseGroups;
    }

    /** Sends the new work floor to the server. */
    public void createWorkFloor(WarehouseGroupMessage msg) {
        ClientDataCache.getInstance().submitRequest(msg);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (!"WORKSHOP".equals(message.getModuleName())) {
            return false;
        }
        if (message instanceof WarehouseGroupMessage) {
            WarehouseGroupMessage msg = (WarehouseGroupMessage) message;
            boolean failed = msg.getFailMessage() != null || msg.getErrorCode() != 0L;
            if (!failed && msg.getGroupName() != null) {
                workFloors.put(msg.getGroupName(), msg);
            }
            for (WarehouseEventListener window : modules.values()) {
                if (failed) {
                    window.createWHGroupFailed(msg);
                } else {
                    window.createWHGroupSucessfull(msg);
                }
            }
        }
        return true;
    }

    @Override
    public Object invokeByName(String name, int type) {
        return workFloors.get(name);
    }

    @Override
    public Object invokeById(Long id, int type) {
        return null;
    }

    @Override
    public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
        return null;
    }
}
