/*
 * Handles the client side of the CART module. It takes server replies about payment gateways and
 * item set rates and updates the shared ClientDataCache to match. It refreshes any open dialog and
 * shows a result dialog only when the message reports isOriginalClient. Outgoing requests go
 * through sendMessage, which sets a missing module name and submits the message through the same
 * cache. After a successful gateway add or update, it also renders the gateway's QR data to a JPEG
 * file and opens it. The lookup helpers read items, groups, ledgers and gateway records from the
 * cache.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.DataResponse;
import com.as.common.messages.GatewayRecord;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.cart.ItemSetRateMessage;
import com.as.common.messages.cart.PaymentGatewayMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.app.lib.utility.ReflectHelper;
import com.qr.src.QrCodeImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

import org.openide.util.Exceptions;

public final class CartMessageHandler implements ModuleHandler {
    /**
     * Single shared handler, created lazily by getInstance and passed to the dialogs it opens and
     * refreshes.
     */
    private static CartMessageHandler instance = null;
    
    /**
     * Creates the handler on the first call, and every later call returns that same object.
     */
    public static CartMessageHandler getInstance() {
        if (instance == null) {
            instance = new CartMessageHandler();
        }
        return instance;
    }
    
    /**
     * Dispatches first by message type, then by message key and response id. Returns false for
     * modules other than CART and for types it does not know. Returns true for any of the three
     * handled types, even when the key or response id matches no branch.
     */
    public boolean handleMessage(Message message) {
        if (!message.getModuleName().equals("CART")) {
            return false;
        }
        if (message instanceof PaymentGatewayMessage) {
            PaymentGatewayMessage msg = (PaymentGatewayMessage) message;
            // Add reply: response 1288 caches the gateway under its id, refreshes the dialog and
            // saves its QR image. Response 1289 only re-enables the dialog's controls and reports
            // the failure text to the sender.
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("SET_PAYMENT_GATEWAY")) {
                final PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(this);
                if (msg.getResponse_id() == 1288) {
                    ClientDataCache.getInstance().getPaymentGateways().put(msg.getGatewayId(), msg);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    // Runs after the cache and dialog are updated. Any error while saving is
                    // caught inside saveQrCode, so the success message below still appears.
                    saveQrCode(msg);
                    if (msg.isOriginalClient()) {                        
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Payment Gateway Added Successfully");
                    }
                } else if (msg.getResponse_id() == 1289) {
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                    }
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Payment Gateway Added Failed", msg.getFailMessage()));
                    }
                }
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DELETE_PAYMENT_GATEWAY")) {
                final PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(this);
                if (msg.getResponse_id() == 1288) {
                    // Scans the values instead of removing by key, and drops every cached gateway
                    // whose id matches. iterator.remove keeps the map walk from failing with a
                    // ConcurrentModificationException.
                    Iterator<PaymentGatewayMessage> iterator = ClientDataCache.getInstance().getPaymentGateways().values().iterator();
                    while(iterator.hasNext()) {
                        PaymentGatewayMessage m = iterator.next();
                        if (m.getGatewayId() == msg.getGatewayId()) {
                            iterator.remove();
                        }
                    }
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Payment Gateway Delete Successfully");
                    }
                } else if (msg.getResponse_id() == 1289) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Payment Gateway Delete Failed", msg.getFailMessage()));
                    }
                }
            } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("UPDATE_PAYMENT_GATEWAY")) {
                final PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(this);
                if (msg.getResponse_id() == 1288) {
                    // Map.put replaces the cached entry for this id with the updated message.
                    ClientDataCache.getInstance().getPaymentGateways().put(msg.getGatewayId(), msg);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    // Writes the QR image again, overwriting the earlier gateway_<id>.jpg for this
                    // gateway.
                    saveQrCode(msg);
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Payment Gateway Update Successfully");
                    }
                } else if (msg.getResponse_id() == 1289) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Payment Gateway Update Failed", msg.getFailMessage()));
                    }
                }
            } else if (msg.getMsg_key() != null && ( 
                msg.getMsg_key().equals("SET_ACTIVE_GATEWAY") || 
                msg.getMsg_key().equals("SET_INACTIVE_GATEWAY"))) {
                final PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(this);
                if (msg.getResponse_id() == 1288) {
                    // Sets the active flag on the cached object in place: true for
                    // SET_ACTIVE_GATEWAY, false for SET_INACTIVE_GATEWAY. Nothing is added when
                    // the id is not cached.
                    for (Map.Entry<Long, PaymentGatewayMessage> entry: ClientDataCache.getInstance().getPaymentGateways().entrySet()) {
                        if (entry.getKey() == msg.getGatewayId()) {
                            entry.getValue().setActive(msg.getMsg_key().equals("SET_ACTIVE_GATEWAY"));
                        }
                    }
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    if (msg.isOriginalClient()) {
                        String text;
                        if (msg.getMsg_key().equals("SET_ACTIVE_GATEWAY")) {
                            text = "Payment Gateway Active Successfully";
                        } else {
                            text = "Payment Gateway Deactive Successfully";
                        }
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), text);
                    }
                } else if (msg.getResponse_id() == 1289) {
                    if (msg.isOriginalClient()) {
                        String text;
                        if (msg.getMsg_key().equals("SET_ACTIVE_GATEWAY")) {
                            text = "Payment Gateway Active Failed";
                        } else {
                            text = "Payment Gateway Deactive Failed";
                        }
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage(text, msg.getFailMessage()));
                    }
                }
            }
            return true;
        }
        // Bulk load replies. GET_PAYMENT_GATEWAY merges gateways into the cache by id without
        // clearing it first, so cached gateways missing from the reply stay. GET_ITEM_SET_RATE is
        // handed to the cache's own loader, and any other request key is ignored.
        if ((Object) message instanceof DataResponse) {
            DataResponse msg      = (DataResponse) (Object) message;
            if (msg.getRequestKey() != null && msg.getRequestKey().equals("GET_PAYMENT_GATEWAY")) {            
                ReflectHelper.filterInstances(msg.getData(), PaymentGatewayMessage.class).forEach((gateway) -> {
                    // the built text is not used
                    new StringBuilder().append(gateway.getName()).append(gateway.getDetails());
                    ClientDataCache.getInstance().getPaymentGateways().put(gateway.getGatewayId(), gateway);
                });
            } else if (msg.getRequestKey() != null && msg.getRequestKey().equals("GET_ITEM_SET_RATE")) {
                ClientDataCache.getInstance().loadItemSetRates(msg.getData());
            }
            return true;
        }
        if (message instanceof ItemSetRateMessage) {
            ItemSetRateMessage msg = (ItemSetRateMessage) message;
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("SET_ITEM_SET_RATE")) {
                final ItemSetRateDialog dialog = ItemSetRateDialog.getInstance(this);
                // Add reply: response 1292 adds the new rate to the cached collection, and 1293
                // only reports the failure to the sender.
                if (msg.getResponse_id() == 1292) {
                    ClientDataCache.getInstance().getItemSetRates().add(msg);
                    if (dialog != null) {
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    if (msg.isOriginalClient()) {                        
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cart Set Rate Added Successfully");
                    }
                } else if (msg.getResponse_id() == 1293) {
                    if (msg.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Cart Set Rate Added Failed", msg.getFailMessage()));
                    }
                }
            } else if ( 
            msg.getMsg_key() != null && (msg.getMsg_key().equals("UPDATE_ITEM_SET_RATE") || 
            msg.getMsg_key().equals("DELETE_ITEM_SET_RATE"))) {
                final ItemSetRateDialog dialog = ItemSetRateDialog.getInstance(this);
                if (msg.getResponse_id() == 1292) {
                    // Removes every cached rate with this set rate id before an update adds the
                    // new one. Adding first would let this loop remove the new message as well,
                    // since it carries the same id.
                    Iterator<ItemSetRateMessage> iterator = ClientDataCache.getInstance().getItemSetRates().iterator();
                    while(iterator.hasNext()) {
                        ItemSetRateMessage m = iterator.next();
                        if (m.getSetRateId() == msg.getSetRateId()) {
                            iterator.remove();
                        }
                    }
                    // An update puts the replacement back, while a delete ends with the removal
                    // alone.
                    if (msg.getMsg_key().equals("UPDATE_ITEM_SET_RATE")) {
                        ClientDataCache.getInstance().getItemSetRates().add(msg);
                    }
                    if (dialog != null) {
                        dialog.refreshTable();
                        dialog.clearForm();
                    }
                    if (msg.getMsg_key().equals("UPDATE_ITEM_SET_RATE")) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cart Set Rate Modify Successfully");
                        }
                    } else {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cart Set Rate Delete Successfully");
                        }
                    }
                } else if (msg.getResponse_id() == 1293) {
                    if (msg.getMsg_key().equals("UPDATE_ITEM_SET_RATE")) {
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Cart Set Rate Modify Failed", msg.getFailMessage()));
                        }
                    } else {
                        // As in the other branches, a delete failure alerts only the original
                        // sender.
                        if (msg.isOriginalClient()) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), ClientUtils.joinMessage("Cart Set Rate Delete Failed", msg.getFailMessage()));
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Both invoke methods return null for every argument.
     */
    @Override
    public Object invokeByName(String string, int i) {
        return null;
    }

    @Override
    public Object invokeById(Long modeKey, int modeId) {
        return null;
    }
    
    /**
     * Casts whatever the cache holds under id in its gateway record map to GatewayRecord.
     */
    public GatewayRecord getGatewayById(long id) {
        return (GatewayRecord) ClientDataCache.getInstance().getGatewayRecords().get(id);
    }
    
    public Item getItemById(long id) {
        return ClientDataCache.getInstance().getItemsById().get(id);
    }
    
    /**
     * Reads the cache's groups-by-id map, so the result is an ItemGroup.
     */
    public ItemGroup getSetRateById(long id) {
        return ClientDataCache.getInstance().getGroupsById().get(id);
    }

    /** The ledger account of a gateway's account id, from the session's ledgers; null when unknown. */
    public LedgerAccount findAccount(long id) {
        return ClientDataCache.getInstance().getLedgerAccountsById().get(id);
    }
    
    /**
     * Returns null, so this module supplies no report table.
     */
    public ReportTableModel createReport(String string, AsuiReportPanelTopComponent lookup) {
        return null;
    }

    /**
     * Fills in CART only when no module name is set, so a name already on the message is kept. The
     * message is then submitted through the shared cache.
     */
    public void sendMessage(Message message) {
        if (message.getModuleName() == null) {
            message.setModuleName("CART");
        }
        ClientDataCache.getInstance().submitRequest(message);
    }
    
    /**
     * Creates the two folders one level at a time, parent first, because File.mkdir does not make
     * missing parents. Folders that already exist are left as they are.
     */
    private static String getQrCodeDirectory() {
        File dir = new File("C:/FileADC");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File dir_ = new File("C:/FileADC/QrCode");
        if (!dir_.exists()) {
            dir_.mkdir();
        }
        return dir_.getAbsolutePath();
    }
    
    /**
     * Renders the gateway's QR data to an image, encodes it as JPEG in memory, copies the bytes to
     * gateway_<id>.jpg in the QR folder and opens the file. For gateway id 42 the file is
     * gateway_42.jpg. Every exception is caught and printed here, so a failed save never reaches
     * handleMessage.
     */
    private void saveQrCode(PaymentGatewayMessage msg) {
        try {
            BufferedImage img = QrCodeImage.createQrImage(msg.getQrCodeData());
            File qr_dir = new File(getQrCodeDirectory() + "\\gateway_"+msg.getGatewayId()+".jpg");
                InputStream bin = null;
                FileOutputStream fos = null;                
                ByteArrayOutputStream baos = null;
                try{
                    baos = new ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(img, "jpg",  baos);
                    bin = new ByteArrayInputStream(baos.toByteArray());
                    fos = new FileOutputStream(qr_dir);
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream. A
                    // 2500-byte JPEG takes writes of 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int read = 0;
                    while ((read = bin.read(buffer)) > 0) {
                        fos.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    throw e;
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (bin != null) {
                        bin.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                }
            qr_dir = new File(getQrCodeDirectory() + "\\gateway_"+msg.getGatewayId()+".jpg");
            ClientUtils.openFile(qr_dir.getAbsolutePath(), false);
        } catch (Exception e) {
            Exceptions.printStackTrace(e);
        }
    }
}
