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

    /**
     * The party message of a sale invoice in a save mode (004 AppContext: the invoice reply of
     * "DELIEVERY_MODE_WITHOUT_AMT" with its invoice number, mode 82): NotificationMessages'
     * sendOrderInvoiceMessage, whose modes 3 and 82 give a message; the number follows the book code.
     */
    /**
     * The SMS of a sale order (004 OrderReport's "Send SMS" of a sale order asks the server with
     * key "FOR_SEND_SMS"; AppContext hands the order of the reply here): NotificationMessages'
     * order registered message, as SaleOrderTopComponent sends it for a saved order.
     */
    public static void send(com.as.common.messages.Invoice order) {
        NotificationMessages.getInstance().sendOrderRegisteredMessage(order);
    }

    public static void send(com.as.common.messages.Invoice invoice, Object number, int saveMode) {
        long no = 0L;
        if (number instanceof Number) {
            no = ((Number) number).longValue();
        } else if (number != null && number.toString().trim().matches("\\d+")) {
            no = Long.parseLong(number.toString().trim());
        }
        NotificationMessages.getInstance().sendOrderInvoiceMessage(invoice, no, saveMode);
    }
}
