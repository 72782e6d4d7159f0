/*
 * Receives the popup-menu actions that CallServicesReport registers; it keeps no reference to the
 * report, and actionPerformed only tests the event's source and command without changing any
 * state.
 */
package com.app.coordinator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class CallServicesListener implements ActionListener{


	CallServicesListener(CallServicesReport callServicesReport) {
	}

	@Override
	public final void actionPerformed(ActionEvent e) {           
		if(e.getSource() instanceof JMenuItem && e.getActionCommand() != null){
			if(e.getActionCommand().trim().equalsIgnoreCase("")) {
			}        
		} 


	}
}
