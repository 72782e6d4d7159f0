/*
 * When the watched window closes, removes the handler's listener registered under "PrrjectInfo"
 * and clears ProjectSchemesDialog's static instance, so that reference stops pointing at a closed
 * dialog.
 */
package com.as.FundMgnt;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProjectInfoWindowListener extends WindowAdapter {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private FundMessageHandler controller;
  // </editor-fold>

  ProjectInfoWindowListener(ProjectSchemesDialog owner, FundMessageHandler controller) {
    this.controller = controller;
  }

  @Override
  public void windowClosed(WindowEvent e) {
    this.controller.removeListener("PrrjectInfo");
    ProjectSchemesDialog.instance = null;
  }
}
