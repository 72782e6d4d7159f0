/*
 * Forwards focus-gained events to the owning dialog's budgetFieldFocusGained; FocusAdapter leaves
 * focus-lost events unhandled.
 */
package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ProjectInfoFocusListener extends FocusAdapter {

  // <editor-fold defaultstate="collapsed" desc="supporting variables">
  private ProjectSchemesDialog owner;
  // </editor-fold>

  ProjectInfoFocusListener(ProjectSchemesDialog owner) {
    this.owner = owner;
  }

  @Override
  public void focusGained(FocusEvent e) {
    this.owner.budgetFieldFocusGained(e);
  }
}
