/*
 * Passes every action event it receives unchanged to the owning ApartmentMasterDialog's
 * submitButtonActionPerformed.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener{

    private ApartmentMasterDialog owner;
	
	
	ForwardingActionListener(final ApartmentMasterDialog owner){
		this.owner= owner;
	}


	@Override
    public final void actionPerformed(final ActionEvent ae) {
	    owner.submitButtonActionPerformed(ae);
    }
}
