package com.as.client.asui.common;
import com.as.client.asui.commonUI.BuddyStockTransferReport;
import com.as.common.AdjustmentItem;
import com.as.common.BatchBuffer;
import com.as.common.messages.LedgerAccount;
import com.as.conn.ConnectionListener;
import com.as.conn.ConnectionListener2;
import com.as.interfaces.SaleUiHandler;
import com.as.interfaces.UiFiles.ReportView;
import com.as.lib.collections.DualKeyMap;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.JDialog;
import org.openide.windows.TopComponent;

/**
 * Central client state: cached lookup tables keyed by id and by name, open windows and dialogs,
 * and many listener registries, each held in its own lazily created Hashtable.
 */
public class AppContext implements ConnectionListener, ConnectionListener2 {

    /**
     * Single shared context for the client.
     */
    private static AppContext instance;

    private com.as.conn.Connection connection;
    private ValueFormatter amountFormatter;
    private byte[] keyBytes = null;
    private int retryCount = 0;
    /**
     * Starts true, so the context is treated as active from construction.
     */
    private boolean active = true;

    private ScheduledExecutorService scheduler;
    /**
     * Created eagerly, so it is never null.
     */
    private Vector pendingItems = new Vector();
    private ArrayList<String> cachedNames = null;
    private ArrayList<String> cachedGroupNames = null;
    private ArrayList<String> cachedOtherNames = null;
    private ArrayList<String> branchNames = null;
    private ArrayList<String> names = null;
    private ArrayList<String> keyNames = null;
    private Hashtable<Long, com.as.common.messages.AccountGroup> accountGroupsById = null;
    private Hashtable<Long, com.as.common.messages.StockGroup> stockGroupsById = null;
    private Hashtable<String, com.as.common.messages.AccountGroup> accountGroupsByName = null;
    private Hashtable<String, com.as.common.messages.StockGroup> stockGroupsByName = null;
    private Hashtable<String, com.as.common.Unit> unitsByName = null;
    private Hashtable<Long, com.as.common.Unit> unitsById = null;
    private Hashtable<Long, Long> idMapping = null;
    private Vector extraItems = null;
    private Hashtable<Long, com.as.common.messages.Godown> godownsById = null;
    private Hashtable<Long, com.as.common.messages.Godown> godownsByAltId = null;
    private Hashtable<String, com.as.common.messages.Godown> godownsByName = null;
    private Hashtable<Long, com.as.common.Item> itemsById = null;
    private Hashtable<String, com.as.common.Item> itemsByName = null;
    private Hashtable<String, com.as.common.Category> categoriesByName = null;
    private Hashtable<Long, com.as.common.CostCenter> costCentersById = null;
    private Hashtable<String, com.as.common.messages.TaxRate> taxRatesByName = null;
    private Hashtable<Long, com.as.common.messages.PriceList> priceListsById = null;
    private Hashtable<Long, com.as.common.messages.VoucherType> voucherTypesById = null;
    /**
     * Created eagerly, unlike the other lookup tables, which stay null until loaded.
     */
    private Vector<com.as.common.Item> itemList = new Vector<>();
    private Vector<com.as.common.Category> categoryList;
    private Vector historyEntries;
    private Vector queuedEntries;
    private Vector<com.as.common.messages.ReminderRecord> reminders;
    private DualKeyMap<Long, String, com.as.common.messages.Contact> customerContacts;
    private DualKeyMap<Long, String, com.as.common.messages.Contact> supplierContacts;
    private DualKeyMap<Long, String, com.as.common.messages.Contact> otherContacts;
    private Hashtable<Long, com.as.common.messages.Contact> contactsById;
    private Hashtable<String, com.as.common.messages.Contact> contactsByName;
    private Hashtable<String, com.as.common.messages.Salesman> salesmenByName;
    private Hashtable<Long, com.as.common.messages.Salesman> salesmenById;
    private Hashtable<String, com.as.common.messages.Bank> banksByName;
    private Hashtable<Long, com.as.common.messages.Bank> banksById;
    private Hashtable<Long, Vector> entriesById;
    private Hashtable<Long, com.as.common.messages.Location> locationsById;
    private Hashtable<String, TopComponent> openWindows;
    private Hashtable<String, JDialog> openDialogs;
    private DualKeyMap<Long, String, com.as.common.messages.Discount> discounts;


    private Hashtable<Integer, CustomBarcodeTool> cqById;
    private Hashtable<Integer, com.as.interfaces.Panel> panels;

    private Hashtable taxCodes;
    private Hashtable bankCodes;
    private Hashtable customerCodes;
    private Hashtable vendorCodes;
    private Hashtable accountCodes;
    private Hashtable itemCodes;
    private Hashtable groupCodes;
    private Hashtable unitCodes;
    private Hashtable godownCodes;
    private Hashtable priceCodes;

    private Hashtable cmListenersAlt;

    private Frame frame;
    private WindowRegistry dialogFactory;

    private com.as.common.messages.BranchInfo session;
    private com.as.common.AaRecord aaRecord;
    private com.as.common.messages.CompanyInfo companyInfo;
    private com.as.common.messages.Preferences detailInfo;
    private com.as.common.messages.PendingRequest pendingRequest;
    /**
     * Created eagerly together with the context.
     */
    private BatchBuffer batchBuffer = new BatchBuffer();
    private String mode;
    /**
     * Starts false, before any data has been loaded.
     */
    private boolean loaded = false;
    private boolean ready;
    private boolean editing;


    private Hashtable<Long, Vector<com.as.common.messages.JkRecord>> jkByGroup;

    private Date startDate;

    private Date dateB;
    private Vector<com.as.common.messages.TransferRecord> transferRecords;

    /**
     * All register methods use put, so registering a second listener under an existing id replaces
     * the first. Hashtable rejects null, so a null id or listener throws NullPointerException.
     */
    public final void registerCmListener(Object id, com.as.interfaces.CmListener listener) {
        getCmListeners().put(id, listener);
    }

    public final void unregisterCmListener(Object key) {
        getCmListeners().remove(key);
    }
    private Hashtable registryCM;

    /**
     * Every listener table in this class is created lazily on first get or register, so callers
     * never receive null; the check-then-create step is not synchronized.
     */
    public final Hashtable getCmListeners() {
        if (registryCM == null) {
            registryCM = new Hashtable();
        }
        return registryCM;
    }

    public final void registerEvListener(Object id, com.as.interfaces.EvListener listener) {
        getEvListeners().put(id, listener);
    }
    private Hashtable evListeners;

    public final Hashtable getEvListeners() {
        if (evListeners == null) {
            evListeners = new Hashtable();
        }
        return evListeners;
    }

    public final void registerEqListener(Object id, com.as.interfaces.EqListener listener) {
        getEqListeners().put(id, listener);
    }
    private Hashtable eqListeners;

    public final Hashtable getEqListeners() {
        if (eqListeners == null) {
            eqListeners = new Hashtable();
        }
        return eqListeners;
    }

    public final void registerDkListener(Object id, com.as.interfaces.DkListener listener) {
        getDkListeners().put(id, listener);
    }

    public final void unregisterDkListener(Object key) {
        getDkListeners().remove(key);
    }
    private Hashtable registryCP;

    public final Hashtable getDkListeners() {
        if (registryCP == null) {
            registryCP = new Hashtable();
        }
        return registryCP;
    }

    public final void registerMListener(Object id, com.as.interfaces.MListener listener) {
        getMListeners().put(id, listener);
    }

    public final void unregisterMListener(Object key) {
        getMListeners().remove(key);
    }
    private Hashtable registryCQ;

    public final Hashtable getMListeners() {
        if (registryCQ == null) {
            registryCQ = new Hashtable();
        }
        return registryCQ;
    }

    public final void registerDyListener(Object id, com.as.interfaces.DyListener listener) {
        getDyListeners().put(id, listener);
    }

    public final void unregisterDyListener(Object key) {
        getDyListeners().remove(key);
    }
    private Hashtable registryCN;
    public final Hashtable getDyListeners() {
        if (registryCN == null) {
            registryCN = new Hashtable();
        }
        return registryCN;
    }

    public final void registerCbListener(Object id, com.as.interfaces.CbListener listener) {
        getCbListeners().put(id, listener);
    }

    public final void unregisterCbListener(Object key) {
        getCbListeners().remove(key);
    }
    private Hashtable cbListeners;

    public final Hashtable getCbListeners() {
        if (cbListeners == null) {
            cbListeners = new Hashtable();
        }
        return cbListeners;
    }

    /**
     * N, Av and Ac tables are keyed by String, while the others accept any Object id.
     */
    public final void registerNListener(String key, com.as.interfaces.NListener listener) {
        getNListeners().put(key, listener);
    }

    public final void unregisterNListener(String key) {
        getNListeners().remove(key);
    }
    private Hashtable nListeners;

    public final Hashtable getNListeners() {
        if (nListeners == null) {
            nListeners = new Hashtable();
        }
        return nListeners;
    }

    public final void registerAvListener(String key, com.as.interfaces.AvListener listener) {
        getAvListeners().put(key, listener);
    }

    public final void unregisterAvListener(String key) {
        getAvListeners().remove(key);
    }
    private Hashtable avListeners;
    public final Hashtable getAvListeners() {
        if (avListeners == null) {
            avListeners = new Hashtable();
        }
        return avListeners;
    }

    public final void registerAcListener(String key, com.as.interfaces.AcListener listener) {
        getAcListeners().put(key, listener);
    }
    private Hashtable acListeners;

    public final void unregisterAcListener(String key) {
        getAcListeners().remove(key);
    }

    public final Hashtable getAcListeners() {
        if (acListeners == null) {
            acListeners = new Hashtable();
        }
        return acListeners;
    }

    public final void registerDoListener(Object id, com.as.interfaces.DoListener listener) {
        getDoListeners().put(id, listener);
    }

    public final void unregisterDoListener(Object key) {
        getDoListeners().remove(key);
    }
    private Hashtable doListeners;

    public final Hashtable getDoListeners() {
        if (doListeners == null) {
            doListeners = new Hashtable();
        }
        return doListeners;
    }

    public final void registerExListener(Object id, com.as.interfaces.ExListener listener) {
        getExListeners().put(id, listener);
    }

    public final void unregisterExListener(Object key) {
        getExListeners().remove(key);
    }

    private Hashtable exListeners;
    
    public final Hashtable getExListeners() {
        if (exListeners == null) {
            exListeners = new Hashtable();
        }
        return exListeners;
    }

    public final void registerEyListener(Object id, com.as.interfaces.EyListener listener) {
        getEyListeners().put(id, listener);
    }

    public final void unregisterEyListener(Object key) {
        getEyListeners().remove(key);
    }
    private Hashtable eyListeners;

    public final Hashtable getEyListeners() {
        if (eyListeners == null) {
            eyListeners = new Hashtable();
        }
        return eyListeners;
    }

    public final void registerEhListener(Object id, com.as.interfaces.EhListener listener) {
        getEhListeners().put(id, listener);
    }

    public final void unregisterEhListener(Object key) {
        getEhListeners().remove(key);
    }
    private Hashtable ehListeners;

    public final Hashtable getEhListeners() {
        if (ehListeners == null) {
            ehListeners = new Hashtable();
        }
        return ehListeners;
    }

    public final void registerAhListener(Object id, com.as.interfaces.AhListener listener) {
        getAhListeners().put(id, listener);
    }

    public final void unregisterAhListener(Object key) {
        getAhListeners().remove(key);
    }
    private Hashtable ahListeners;

    public final Hashtable getAhListeners() {
        if (ahListeners == null) {
            ahListeners = new Hashtable();
        }
        return ahListeners;
    }

    public final void registerCdListener(Object id, com.as.interfaces.CdListener listener) {
        getCdListeners().put(id, listener);
    }

    public final void unregisterCdListener(Object key) {
        getCdListeners().remove(key);
    }
    private Hashtable cdListeners;
    public final Hashtable getCdListeners() {
        if (cdListeners == null) {
            cdListeners = new Hashtable();
        }
        return cdListeners;
    }

    /**
     * The alternate Cm table has no unregister method, so listeners added here stay registered.
     */
    public final void registerCmAltListener(Object id, com.as.interfaces.CmAltListener listener) {
        getCmListenersAlt().put(id, listener);
    }

    public final Hashtable getCmListenersAlt() {
        if (cmListenersAlt == null) {
            cmListenersAlt = new Hashtable();
        }
        return cmListenersAlt;
    }

    public final void registerBzListener(Object id, com.as.interfaces.BzListener listener) {
        getBzListeners().put(id, listener);
    }

    public final void unregisterBzListener(Object key) {
        getBzListeners().remove(key);
    }
    private Hashtable bzListeners;

    public final Hashtable getBzListeners() {
        if (bzListeners == null) {
            bzListeners = new Hashtable();
        }
        return bzListeners;
    }

    public final void registerCaListener(Object id, com.as.interfaces.CaListener listener) {
        getCaListeners().put(id, listener);
    }

    public final void unregisterCaListener(Object key) {
        getCaListeners().remove(key);
    }
    private Hashtable caListeners;

    public final Hashtable getCaListeners() {
        if (caListeners == null) {
            caListeners = new Hashtable();
        }
        return caListeners;
    }

    public final void registerBtListener(Object id, com.as.interfaces.BtListener listener) {
        getBtListeners().put(id, listener);
    }

    public final void unregisterBtListener(Object key) {
        getBtListeners().remove(key);
    }
    private Hashtable btListeners;

    public final Hashtable getBtListeners() {
        if (btListeners == null) {
            btListeners = new Hashtable();
        }
        return btListeners;
    }

    public final void registerBxListener(Object id, com.as.interfaces.BxListener listener) {
        getBxListeners().put(id, listener);
    }

    public final void unregisterBxListener(Object key) {
        getBxListeners().remove(key);
    }
    private Hashtable bxListeners;

    public final Hashtable getBxListeners() {
        if (bxListeners == null) {
            bxListeners = new Hashtable();
        }
        return bxListeners;
    }

    public final void registerCcListener(Object id, com.as.interfaces.CcListener listener) {
        getCcListeners().put(id, listener);
    }

    public final void unregisterCcListener(Object key) {
        getCcListeners().remove(key);
    }

    private Hashtable ccListeners;

    public final Hashtable getCcListeners() {
        if (ccListeners == null) {
            ccListeners = new Hashtable();
        }
        return ccListeners;
    }


    public final void registerBwListener(Object id, com.as.interfaces.BwListener listener) {
        getBwListeners().put(id, listener);
    }

    public final void unregisterBwListener(Object key) {
        getBwListeners().remove(key);
    }
    private Hashtable bwListeners;

    /**
     * This getter is private, so outside code can only add or remove Bw listeners by id.
     */
    private Hashtable getBwListeners() {
        if (bwListeners == null) {
            bwListeners = new Hashtable();
        }
        return bwListeners;
    }

    public final void registerBuListener(Object id, com.as.interfaces.BuListener listener) {
        getBuListeners().put(id, listener);
    }

    public final void unregisterBuListener(Object key) {
        getBuListeners().remove(key);
    }
    private Hashtable buListeners;

    public final Hashtable getBuListeners() {
        if (buListeners == null) {
            buListeners = new Hashtable();
        }
        return buListeners;
    }

    public final void registerChListener(Object id, com.as.interfaces.ChListener listener) {
        getChListeners().put(id, listener);
    }

    public final void unregisterChListener(Object key) {
        getChListeners().remove(key);
    }

    private Hashtable settings;

    /**
     * Private as well; Ch listeners are reachable from outside only through register and
     * unregister.
     */
    private Hashtable getChListeners() {
        if (settings == null) {
            settings = new Hashtable();
        }
        return settings;
    }

    public final void registerErListener(Object id, SaleUiHandler listener) {
        getErListeners().put(id, listener);
    }

    public final void unregisterErListener(Object key) {
        getErListeners().remove(key);
    }
    private Hashtable erListeners;

    public final Hashtable getErListeners() {
        if (erListeners == null) {
            erListeners = new Hashtable();
        }
        return erListeners;
    }

    public final void registerBvListener(Object id, com.as.interfaces.BvListener listener) {
        getBvListeners().put(id, listener);
    }

    public final void unregisterBvListener(Object key) {
        getBvListeners().remove(key);
    }
    private Hashtable bvListeners;

    public final Hashtable getBvListeners() {
        if (bvListeners == null) {
            bvListeners = new Hashtable();
        }
        return bvListeners;
    }

    public final void registerAbListener(Object id, com.as.interfaces.AbListener listener) {
        getAbListeners().put(id, listener);
    }
    private Hashtable abListeners;

    public final Hashtable getAbListeners() {
        if (abListeners == null) {
            abListeners = new Hashtable();
        }
        return abListeners;
    }

    public final void registerCgListener(Object id, com.as.interfaces.CgListener listener) {
        getCgListeners().put(id, listener);
    }
    private Hashtable cgListeners;

    public final Hashtable getCgListeners() {
        if (cgListeners == null) {
            cgListeners = new Hashtable();
        }
        return cgListeners;
    }

    /**
     * Writes to the same table as registerErListener, so this and the primary register share ids
     * and unregisterErListener removes entries added here.
     */
    public final void registerErSecondaryListener(Object id, SaleUiHandler listener) {
        if (erListeners == null) {
            erListeners = new Hashtable();
        }
        erListeners.put(id, listener);
    }

    public final void registerCjListener(Object id, com.as.interfaces.CjListener listener) {
        getCjListeners().put(id, listener);
    }

    public final void unregisterCjListener(Object key) {
        getCjListeners().remove(key);
    }
    private Hashtable cjListeners;
    public final Hashtable getCjListeners() {
        if (cjListeners == null) {
            cjListeners = new Hashtable();
        }
        return cjListeners;
    }

    public final void registerCkListener(Object id, com.as.interfaces.CkListener listener) {
        getCkListeners().put(id, listener);
    }

    public final void unregisterCkListener(Object key) {
        getCkListeners().remove(key);
    }
    private Hashtable ckListeners;

    public final Hashtable getCkListeners() {
        if (ckListeners == null) {
            ckListeners = new Hashtable();
        }
        return ckListeners;
    }

    public final void registerCeListener(Object id, com.as.interfaces.CeListener listener) {
        getCeListeners().put(id, listener);
    }

    public final void unregisterCeListener(Object key) {
        getCeListeners().remove(key);
    }
    private Hashtable ceListeners;

    public final Hashtable getCeListeners() {
        if (ceListeners == null) {
            ceListeners = new Hashtable();
        }
        return ceListeners;
    }

    public final void registerZListener(Object id, com.as.interfaces.ZListener listener) {
        getZListeners().put(id, listener);
    }

    public final void unregisterZListener(Object key) {
        getZListeners().remove(key);
    }
    private Hashtable zListeners;

    public final Hashtable getZListeners() {
        if (zListeners == null) {
            zListeners = new Hashtable();
        }
        return zListeners;
    }

    /**
     * The secondary Z table is separate from the primary one, so the same id may be registered in
     * both without conflict.
     */
    public final void registerZSecondaryListener(Object id, com.as.interfaces.ZListener listener) {
        getZListenersAlt().put(id, listener);
    }

    public final void unregisterZSecondaryListener(Object key) {
        getZListenersAlt().remove(key);
    }
    private Hashtable zListenersAlt;

    public final Hashtable getZListenersAlt() {
        if (zListenersAlt == null) {
            zListenersAlt = new Hashtable();
        }
        return zListenersAlt;
    }

    public final void registerAeListener(Object id, com.as.interfaces.AeListener listener) {
        getAeListeners().put(id, listener);
    }

    private Hashtable aeListenersAlt;

    /**
     * Unlike the Aa pair, the secondary Ae table is its own Hashtable, kept apart from the primary
     * one.
     */
    public final void registerAeSecondaryListener(Object id, com.as.interfaces.AeListener listener) {
        getAeListenersAlt().put(id, listener);
    }

    public final void unregisterAeListener(Object key) {
        getAeListeners().remove(key);
    }
    private Hashtable aeListeners;

    public final Hashtable getAeListeners() {
        if (aeListeners == null) {
            aeListeners = new Hashtable();
        }
        return aeListeners;
    }


    public final Hashtable getAeListenersAlt() {
        if (aeListenersAlt == null) {
            aeListenersAlt = new Hashtable();
        }
        return aeListenersAlt;
    }

    public final void registerAoListener(Object id, com.as.interfaces.AoListener listener) {
        getAoListeners().put(id, listener);
    }

    public final void unregisterAoListener(Object key) {
        getAoListeners().remove(key);
    }
    private Hashtable aoListeners;

    public final Hashtable getAoListeners() {
        if (aoListeners == null) {
            aoListeners = new Hashtable();
        }
        return aoListeners;
    }

    /**
     * There is no getter or unregister for this table; entries added here stay until the context
     * is discarded.
     */
    public final void registerApListener(Object id, com.as.interfaces.ApListener listener) {
        if (apListeners == null) {
            apListeners = new Hashtable();
        }
        apListeners.put(id, listener);
    }
    private Hashtable apListeners;

    public final void registerDjListener(Object id, com.as.interfaces.DjListener listener) {
        getDjListeners().put(id, listener);
    }

    public final void unregisterDjListener(Object key) {
        getDjListeners().remove(key);
    }
    private Hashtable djListeners;

    /**
     * Private; Dj listeners can be changed only through the register and unregister methods.
     */
    private Hashtable getDjListeners() {
        if (djListeners == null) {
            djListeners = new Hashtable();
        }
        return djListeners;
    }

    /**
     * No register method fills this table, so it stays empty unless a caller adds to the returned
     * Hashtable directly.
     */
    public final Hashtable getEmptyListeners() {
        if (emptyListeners == null) {
            emptyListeners = new Hashtable();
        }
        return emptyListeners;
    }
    private Hashtable emptyListeners;

    public final void registerAqListener(Object id, com.as.interfaces.AqListener listener) {
        getAqListeners().put(id, listener);
    }

    public final void unregisterAqListener(Object key) {
        getAqListeners().remove(key);
    }
    private Hashtable aqListeners;
    public final Hashtable getAqListeners() {
        if (aqListeners == null) {
            aqListeners = new Hashtable();
        }
        return aqListeners;
    }

    public final void registerCnListener(Object id, com.as.interfaces.CnListener listener) {
        getCnListeners().put(id, listener);
    }

    public final void unregisterCnListener(Object key) {
        getCnListeners().remove(key);
    }
    private Hashtable cnListeners;
    public final Hashtable getCnListeners() {
        if (cnListeners == null) {
            cnListeners = new Hashtable();
        }
        return cnListeners;
    }

    public final void registerArListener(Object id, com.as.interfaces.ArListener listener) {
        getArListeners().put(id, listener);
    }

    public final void unregisterArListener(Object key) {
        getArListeners().remove(key);
    }
    private Hashtable arListeners;
    public final Hashtable getArListeners() {
        if (arListeners == null) {
            arListeners = new Hashtable();
        }
        return arListeners;
    }

    public final void registerEfListener(Object id, com.as.interfaces.EfListener listener) {
        getEfListeners().put(id, listener);
    }

    public final Hashtable getEfListeners() {
        if (efListeners == null) {
            efListeners = new Hashtable();
        }
        return efListeners;
    }
    private Hashtable efListeners;
    public final void unregisterEfListener(Object key) {
        getEfListeners().remove(key);
    }

    public final void registerDwListener(Object id, com.as.interfaces.DwListener listener) {
        getDwListeners().put(id, listener);
    }

    public final void unregisterDwListener(Object key) {
        getDwListeners().remove(key);
    }
    private Hashtable dwListeners;
    public final Hashtable getDwListeners() {
        if (dwListeners == null) {
            dwListeners = new Hashtable();
        }
        return dwListeners;
    }

    public final void registerAaListener(Object id, com.as.interfaces.AaListener listener) {
        getAaListeners().put(id, listener);
    }

    public final void unregisterAaListener(Object key) {
        getAaListeners().remove(key);
    }
    private Hashtable aaListeners;

    public final Hashtable getAaListeners() {
        if (aaListeners == null) {
            aaListeners = new Hashtable();
        }
        return aaListeners;
    }

    public final void registerAaSecondaryListener(Object id, com.as.interfaces.AaListener listener) {
        getAaListenersAlt().put(id, listener);
    }

    public final void unregisterAaSecondaryListener(Object key) {
        getAaListenersAlt().remove(key);
    }

    // Shares its table with getAaListeners()
    private Hashtable getAaListenersAlt() {
        if (aaListeners == null) {
            aaListeners = new Hashtable();
        }
        return aaListeners;
    }
    
    // "All" maps to -1, an unknown or empty name to 0
    public final long getAccountId(String name) {
        // A null or empty name is treated like an unknown account and returns 0 rather than
        // throwing.
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // The "All" check also trims, so padded input still yields -1 rather than a lookup.
        if (name.trim().equals("All")) {
            return -1;
        }
        // Lookup uses the trimmed name, so " Cash " and "Cash" resolve to the same account; a name
        // that is only spaces is not empty, gets past the first check, and returns 0 here.
        LedgerAccount account = (LedgerAccount) getSectionsByCode().get(name.trim());
        if (account == null) {
            return 0;
        }
        return account.getId();
    }

    /**
     * The tool is chosen by the Integer id, not by number; with no tool registered under that id
     * the result is null, and nothing is invoked.
     */
    public final Object invokeById(Long number, int invokeType, Integer id) {
        // cqById is read without a null check, so a tool table must already exist before any
        // invoke call.
        CustomBarcodeTool tool = cqById.get(id);
        if (tool != null) {
            return tool.invokeById(number, invokeType);
        } else {
            return null;
        }
    }

    /**
     * andLogic is used only as the tool key, the same role id plays in invokeById.
     */
    public final Object invokeByName(String name, int invokeType, Integer andLogic) {
        // -3 is resolved directly instead of through a registered tool
        if (invokeType == -3) {
            return com.as.src.Resolver.resolve(name);
        }
        // Reached for every invokeType except -3; an id with no registered tool yields null.
        CustomBarcodeTool tool = cqById.get(andLogic);
        if (tool != null) {
            return tool.invokeByName(name, invokeType);
        } else {
            return null;
        }
    }

    /**
     * Built-in names are matched first and take priority over any registered tool with the same
     * name. The first four names are compared without trimming, the later three after trimming, so
     * padding only works for the later ones.
     */
    public final ReportView createReport(String reportName, ReportPane pane) {
        ReportView report = null;
        if (reportName.equals("Reorder Report")) {
            report = new ReorderReport(this, pane);
        } else if (reportName.equals("Buddy Stock Transfer Report")) {
            report = new BuddyStockTransferReport(this, pane);
        } else if (reportName.equals("Fast Account") || reportName.equals("Slow Account")) {
            report = new AccountMovementReport(this, pane);
        } else if (reportName.equals("Fast Item") || reportName.equals("Slow Item")) {
            report = new ItemMovementReport(this, pane);
        } else if (reportName.trim().equals("Reminder Report")) {
            // The component is renamed only when the pane is already placed in a parent; otherwise
            // the report is still built with the component left as it was.
            if (pane.getParent() != null) {
                pane.getReportComponent().setName("Reminder Report");
                pane.getReportComponent().setToolTipText("This is a Reminder Report");
            }
            report = new ReminderReport(this, pane);
        } else if (reportName.trim().equals("Alternate Part")) {
            // With no dialog the title is left unchanged and the view is still created.
            if (pane.getDialog() != null) {
                pane.getDialog().setTitle("Alternate Part Dialog : www.ledgerapp.example");
            }
            report = new AlternatePartView(this, pane);
        } else if (reportName.trim().equals("Auto Purchase")) {
            // With a dialog, the dialog gets the title and name; without one, the report component
            // is named and given a tooltip instead, so exactly one of the two is labelled.
            if (pane.getDialog() != null) {
                pane.getDialog().setTitle("Auto Purchase Dialog : www.ledgerapp.example");
                pane.getDialog().setName("Auto Purchase");
            } else {
                pane.getReportComponent().setName("Pending Auto Purchase report");
                pane.getReportComponent().setToolTipText("This is Pending Auto Purchase  Report");
            }
            report = new AutoPurchaseView(this, pane);
        } else {
            // Let the registered tools try to build any other report
            Enumeration tools = cqById.elements();

            while (tools.hasMoreElements()) {
                CustomBarcodeTool tool = (CustomBarcodeTool) tools.nextElement();

                // Hashtable never stores null values, so this check does not end the search under
                // normal use.
                if (tool == null) {
                    return null;
                }
                if ((report = tool.createReport(reportName, pane)) != null) {
                    return report;
                }
            }
        }
        // Null here means no built-in name matched and no tool produced a report.
        return report;
    }

    /**
     * Each element is cast to AdjustmentItem, so any other element type raises ClassCastException
     * partway through, leaving the earlier items already added.
     */
    public final void addAllK(Vector shipPackets) {
        for (int i = 0; i < shipPackets.size(); i++) {
            AdjustmentItem kmgtemp = (AdjustmentItem) shipPackets.elementAt(i);
            getPendingK().add(kmgtemp);
        }
    }

    /**
     * Created on first access, so callers always get a non-null Vector that later calls keep
     * appending to.
     */
    public final Vector<AdjustmentItem> getPendingK() {
        if (listeners == null) {
            listeners = new Vector<AdjustmentItem>();
        }
        return listeners;
    }
}
