package com.renvirio.clinic;

import com.as.common.messages.Appointment;
import com.as.common.messages.Doctor;

/**
 * Run on the event thread after the server confirmed a token or amount update of an appointment
 * (whose row the register has already changed): the register redraws its rows.
 */
final class AppointmentUpdateTask implements Runnable {

	private final AppointmentRegisterController register;

	AppointmentUpdateTask(AppointmentRegisterController register, Appointment appointment, Doctor doctor) {
		this.register = register;
	}

	@Override
	public void run() {
		register.refreshReport(Boolean.FALSE);
	}
}
