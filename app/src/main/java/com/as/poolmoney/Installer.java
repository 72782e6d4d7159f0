package com.as.poolmoney;


import com.as.client.asui.common.ClientDataCache;
import org.openide.modules.ModuleInstall;

/**
 * Registers the Pool Money module's manager ({@link PoolMoneyManager}) and
 * tree factory ({@link PoolMoneyTreeFactory}) with the client.
 */
public class Installer extends ModuleInstall
{

    /**
     * Called when the module is restored.
     * <p>
     * Logs start-up progress to the console, then registers the module
     * manager and the tree factory under the module id 5028.
     */
    public void restored()
    {
        // Both registrations below use the same id 5028, which must match the module id the tree
        // factory stamps on its root node.
        System.out.println("Loading Pool Money......");

        // 1. Register the module manager with the client.
        ClientDataCache.getInstance().putWindow(5028, PoolMoneyManager.getInstance());

        // 2. Register the tree factory that builds this module's sub-tree.
        ClientDataCache.getInstance().putPanel(Integer.valueOf(5028), PoolMoneyTreeFactory.getInstance());
    }
}
