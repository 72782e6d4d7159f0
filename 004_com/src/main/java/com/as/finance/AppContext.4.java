package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import java.util.Iterator;
import java.util.Vector;

import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.common.messages.MasterDataMessage;
import com.as.common.messages.StockAuditMessage;

// Handlers that process responses for tax, item attribute relation, relation name and
// foreign currency messages, plus the stock audit response handler.
public final class AppContext implements ResponseListener {

  /**
   * Dispatches on message key, then on response id. A success id updates the client cache and a
   * failure id changes nothing in it; either shows a dialog only on the client that sent the
   * request. An unknown key or id falls through with no effect.
   */
  private void handleRelationResponse(MasterDataMessage vo) {
    FinanceApp finApp = FinanceApp.getInstance(this);
    if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_TAX")) {
      if (vo.getResponse_id() == 1242) {
        Vector tax = ClientDataCache.getInstance().getRelationList();
        MasterDataMessage hasAttr = null;
        // Every relation with the same id gets the new linked id; the loop does not stop at the
        // first match.
        for (int i = 0; i < tax.size(); i++) {
          hasAttr = (MasterDataMessage) tax.elementAt(i);
          if (hasAttr.getId() == vo.getId()) {
            hasAttr.setLinkedId(vo.getLinkedId());
          }
        }
        // Other clients get the same broadcast and update their cache silently; only the sender
        // sees the dialog.
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Tax Updated Successfully");
        }
        return;
      } else if (vo.getResponse_id() == 1243) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Tax Updated failed " + "\n" +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_ITEM_ATTRIB_REL")) {

      if (vo.getResponse_id() == 1255) {
        //delete
        MasterDataMessage iatrel;
        Vector ia = ClientDataCache.getInstance().getItemAttributeRelationList();
        // Only the first entry with this id is removed from the flat list.
        for (Iterator iter0 = ia.iterator(); iter0.hasNext(); ) {
          iatrel = (MasterDataMessage) iter0.next();
          if (iatrel.getId() == vo.getId()) {
            iter0.remove();
            break;
          }
        }
        // remove the relation from the lookup map and from its relation's list
        MasterDataMessage iaobj = (MasterDataMessage) ClientDataCache.getInstance().getItemAttributeRelationMap().remove(new Long(vo.getId()));
        ia = (Vector) ClientDataCache.getInstance().getItemAttributeRelationsByRelation().get(iaobj.
            getRelationId());
        for (Iterator iter = ia.iterator(); iter.hasNext(); ) {
          iatrel = (MasterDataMessage) iter.next();
          if (iatrel.getId() == vo.getId()) {
            iter.remove();
            break;
          }
        }
        // An emptied per-relation list is dropped from the map rather than kept, so a relation
        // with no attribute relations has no entry at all.
        if (ia.isEmpty()) {
          ClientDataCache.getInstance().getItemAttributeRelationsByRelation().remove(new Long(iaobj.
              getRelationId()));
        }
        else {
          // Putting the list back under the same key keeps the mapping current when the list is
          // shared.
          ClientDataCache.getInstance().getItemAttributeRelationsByRelation().put(new Long(iaobj.
              getRelationId()), ia);
        }

        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Item Attribute Relation Deleted Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1256) {

        String errmsg = "Item Attribute Relation Deletion Failed \n" +
            (vo.getFailMessage() != null ? vo.getFailMessage() : "");

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    errmsg);
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_ITEM_ATTRIB_REL")) {

      if (vo.getResponse_id() == 1255) {
        //update
        Vector ia = ClientDataCache.getInstance().getItemAttributeRelationList();
        MasterDataMessage iatrel = null;
        // Only linked id and name are copied into the flat list entry; the attribute value is set
        // only in the per-relation list below.
        for (Iterator iter0 = ia.iterator(); iter0.hasNext(); ) {
          iatrel = (MasterDataMessage) iter0.
              next();
          if (iatrel.getId() == vo.getId()) {
            iatrel.setLinkedId(vo.getLinkedId());
            iatrel.setName(vo.getName());
            break;
          }
        }
        // The map now holds the response object itself, while the list entries are patched field
        // by field, so the two can differ in fields the response does not carry.
        ClientDataCache.getInstance().getItemAttributeRelationMap().put(new Long(vo.getId()), vo);
        // Assumes the relation already has a list; if get returns null, the loop below throws.
        ia = (Vector) ClientDataCache.getInstance().getItemAttributeRelationsByRelation().get(vo.getRelationId());
        for (Iterator iter = ia.iterator(); iter.hasNext(); ) {
          iatrel = (MasterDataMessage) iter.
              next();
          if (iatrel.getId() == vo.getId()) {
            iatrel.setLinkedId(vo.getLinkedId());
            iatrel.setAttributeValue(vo.getAttributeValue());
            iatrel.setName(vo.getName());
            break;
          }
        }
        ClientDataCache.getInstance().getItemAttributeRelationsByRelation().put(new Long(vo.
            getRelationId()), ia);

        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Item Attribute Relation updated Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1256) {

        String errmsg = "Item Attribute Relation updation Failed \n" +
            (vo.getFailMessage() != null ? vo.getFailMessage() : "");

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    errmsg);
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_REL_NAME")) {
      if (vo.getResponse_id() == 1242) {
        Vector rels = ClientDataCache.getInstance().getRelationList();
        MasterDataMessage hasAttr = null;
        // All relations sharing this relation id are renamed, not just one.
        for (int i = 0; i < rels.size(); i++) {
          hasAttr = (MasterDataMessage) rels.elementAt(i);
          if (hasAttr.getRelationId() == vo.
              getRelationId()) {
            hasAttr.setName(vo.getName());
          }
        }
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Relation Name Updated Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1243) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Relation Name Updated failed " + "\n" +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_REL")) {
      if (vo.getResponse_id() == 1242) {
        Vector rel = ClientDataCache.getInstance().getRelationList();
        for (int i = 0; i < rel.size(); i++) {
          MasterDataMessage r = (MasterDataMessage) rel.elementAt(i);
          if (r.getRelationId() == vo.
              getRelationId()) {
            rel.remove(i);
            // Stepping the index back after remove(i) keeps the element that shifted into slot i
            // from being skipped; several entries can share one relation id, and all of them are
            // removed.
            i--;
          }
        }
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Relation Delete Successfully");

        }
        return;
      }
      else if (vo.getResponse_id() == 1243) {

        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Relation Delete failed " + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("ADD_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        MasterDataMessage foreigncurr = vo;
        ClientDataCache.getInstance().
            getForeignCurrencyMap().put(foreigncurr.getId(), foreigncurr);
        // This pass matches on linked id, so at most one entry for this currency is dropped before
        // the new one is put under the same linked id.
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          MasterDataMessage hasAttr = (MasterDataMessage) itr.next();
          if (foreigncurr.getLinkedId() ==
              hasAttr.getLinkedId()) {
            itr.remove();
            break;
          }
        }
        // The put comes after the old entry is removed, so repeating the same add leaves one entry
        // per linked id, not two.
        ClientDataCache.getInstance().getForeignCurrenciesByCurrency().put( (foreigncurr.getLinkedId()), foreigncurr);

        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Added Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        MasterDataMessage foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Addition Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("DELETE_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        MasterDataMessage foreigncurr = vo;
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          MasterDataMessage hasAttr = (MasterDataMessage) itr.next();
          if (foreigncurr.getLinkedId() ==
              hasAttr.getLinkedId()) {
            itr.remove();
            break;
          }
        }
        // Delete clears the per-currency entry first and then the id map.
        ClientDataCache.getInstance().getForeignCurrencyMap().
            remove(new Long(foreigncurr.getId()));
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Deleted Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        MasterDataMessage foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Deletion Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }
    else if (vo.getMsg_key() != null && vo.getMsg_key().equals("UPDATE_FOREIGN_CURR")) {
      if (vo.getResponse_id() == 1259) {
        MasterDataMessage foreigncurr = vo;
        ClientDataCache.getInstance().
            getForeignCurrencyMap().put(foreigncurr.getId(), foreigncurr);
        Iterator itr = ClientDataCache.getInstance().getForeignCurrenciesByCurrency().iterator( (foreigncurr.getLinkedId()));
        for (; itr.hasNext(); ) {
          MasterDataMessage hasAttr = (MasterDataMessage) itr.next();
          // Unlike the add and delete cases, update matches on id, so only the entry for this
          // exact foreign currency is replaced and others sharing the linked id stay.
          if (foreigncurr.getId() ==
              hasAttr.getId()) {
            itr.remove();
            break;
          }
        }
        ClientDataCache.getInstance().getForeignCurrenciesByCurrency().put( (foreigncurr.getLinkedId()), foreigncurr);
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Foreign Currency Updated Successfully");
        }
        return;
      }
      else if (vo.getResponse_id() == 1260) {

        MasterDataMessage foreigncurr = vo;
        if (foreigncurr.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Foreign Currency Updation Failed" + "\n " +
                    (vo.getFailMessage() != null ? vo.getFailMessage() : ""));
        }
        return;
      }
    }

  }

  /**
   * Stock audit responses change no cache state; they only tell the sending client whether the
   * save worked. Other keys or ids are ignored.
   */
  private void handleStockAuditResponse(StockAuditMessage vo) {
    if (vo.getMsg_key() != null && vo.getMsg_key().equals("SET_STOCK_AUDIT_DETAIL")) {
      if (vo.getResponse_id() == 1185) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Barcode Stock Audit Report Saved Successfully");
        }
      }
      else if (vo.getResponse_id() == 1186) {
        if (vo.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                    "Barcode Stock Audit Report Saved Failed");
        }
      }

    }
  }

}
