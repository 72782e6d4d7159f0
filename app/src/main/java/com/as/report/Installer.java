/*
 * Platform module hook that prints a loading message to standard output when restored.
 */
package com.as.report;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        super.restored();
        System.out.println("Loading Resports.......");
    }
}
