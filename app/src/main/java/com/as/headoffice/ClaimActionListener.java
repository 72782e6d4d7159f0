/*
 * Routes popup menu commands from the claims table to ClaimsReport. The command text, compared
 * ignoring case, selects register, sanction or disburse, and a null or unknown command is ignored.
 */
package com.as.headoffice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClaimActionListener
  implements ActionListener
{
  private ClaimsReport panel;
  
  ClaimActionListener(ClaimsReport panel)
  {
    this.panel = panel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    if (event.getActionCommand() != null)
    {
      if (event.getActionCommand().equalsIgnoreCase("Register Claim")) {
        this.panel.registerClaim();
      } else if (event.getActionCommand().equalsIgnoreCase("Sanction Claim")) {
        this.panel.sanctionClaim();
      } else if (event.getActionCommand().equalsIgnoreCase("Disburse Claim"))
        this.panel.disburseClaim();
    }
  }
}
