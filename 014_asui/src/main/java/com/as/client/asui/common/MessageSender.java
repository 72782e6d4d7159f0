package com.as.client.asui.common;

import java.util.Vector;

import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.Patient;

/**
 * Party messages of saved documents. PurchaseTopComponent calls send(invoice, party contact, 5) after a
 * purchase is saved: the "invoice received" notice of NotificationMessages. The clinic sends its
 * patients' appointment and diagnose SMS through it (to the patient's mobile).
 */
public final class MessageSender {

    private static final MessageSender INSTANCE = new MessageSender();

    private MessageSender() {
    }

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    /** The appointment SMS text (NotificationMessages'): patient, contact, date and time, clinic, doctor. */
    public static String buildAppointmentMessage(String name, String contact, String date, String clinic, String doctor) {
        return NotificationMessages.buildAppointmentMessage(name, contact, date, clinic, doctor);
    }

    /** Same as buildAppointmentMessage. */
    public static String composeMessage(String name, String contact, String date, String clinic, String doctor) {
        return buildAppointmentMessage(name, contact, date, clinic, doctor);
    }

    /** Same as buildAppointmentMessage. */
    public static String formatAppointmentMessage(String name, String contact, String date, String clinic, String doctor) {
        return buildAppointmentMessage(name, contact, date, clinic, doctor);
    }

    /** The SMS after a diagnose: patient, address, date, clinic and the doctor's specialty. */
    public static String formatPatientMessage(String name, String address, String date, String clinic, String doctor) {
        return "Dear " + name + (address == null || address.isEmpty() ? "" : " (" + address + ")") + ", thank you for visiting "
                + clinic + " on " + date + (doctor == null || doctor.isEmpty() ? "" : " (" + doctor + ")") + ".";
    }

    /** Sends the message to the mobile of the clinic's patient with this id; nothing for an unknown patient or no mobile. */
    public static void send(long patientId, String message) {
        Patient patient = PatientCache.getInstance().getPatients().find(Long.valueOf(patientId));
        if (patient != null && patient.getMobile() != null && !patient.getMobile().trim().isEmpty()) {
            Vector numbers = new Vector();
            numbers.add(patient.getMobile().trim());
            ClientDataCache.getInstance().sendSms(message, numbers, 1L);
        }
    }

    /** Same as send(patientId, message). */
    public static void sendMessage(long patientId, String message) {
        send(patientId, message);
    }

    /** Same as send(patientId, message). */
    public static void sendSms(long patientId, String message) {
        send(patientId, message);
    }

    public static void send(InvoiceDocument invoice, Object contact, int type) {
        NotificationMessages.getInstance().sendInvoiceReceivedMessage(invoice, "", type);
    }
}
