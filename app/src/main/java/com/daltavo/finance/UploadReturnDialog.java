/*
 * Builds a tax return from invoice records and uploads it from a Swing dialog. getInstance creates
 * one dialog and shows it at once. loadInvoices then groups the caller's records by key into
 * ReturnEntry objects in returnEntries and fills the count, company GST number and summed value
 * fields. submitReturn turns the chosen month and year into a period and sends it through
 * GstApiClient. It does this either directly on the calling thread when directSubmit is set, or on
 * a worker thread whose calls depend on the provider, with finishUpload reporting back on the
 * event thread. The expected order is getInstance, then setDirectSubmit if needed, then
 * loadInvoices, then submit.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.InvoiceKeyBuilder;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.GstConfigDialog;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.common.GstApiClient;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.OtherIntegrationResponse;
import com.as.common.TaxRate;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.Response;
import com.as.common.messages.ReturnEntry;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.StringUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class UploadReturnDialog extends javax.swing.JDialog
{

    /**
     * The one dialog that getInstance hands out, or null. It is null until the first call and
     * again after a close. Every dispose path (success in finishUpload, confirmCancel, and the
     * direct submit) ends in windowClosed, which clears it.
     */
    static UploadReturnDialog instance;
    /**
     * Used only while building entries in loadInvoices, for the getItem, j() and m() lookups.
     */
    final AppContext context;
    /**
     * Holds the vector passed to the last loadInvoices call by reference, not a copy.
     */
    private Vector invoices = null;
    private ValueFormatter config = null;
    /**
     * Maps the same key that InvoiceKeyBuilder.buildKey gives an invoice record to that invoice's
     * item-level records. When it is null, loadInvoices sets no item list on the entries.
     */
    private Hashtable<String, Vector> detailsByKey = null;
    /**
     * Rebuilt by each loadInvoices call and read by submitReturn. It starts empty, so a submit
     * before any load sends an empty list.
     */
    Vector returnEntries = new Vector();

    /**
     * Chooses between the synchronous upload in submitReturn and the provider-specific worker
     * thread.
     */
    private boolean directSubmit = false;

    private UploadReturnDialog(AppContext context)
    {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
        this.config = ClientDataCache.getInstance().getMenuState();
        // Must run first, because every component field is null until initComponents creates it.
        // It also packs the dialog, which gives the size that is centred a few lines below.
        initComponents();
        Date date = new Date();
        // The progress bar and its label stay hidden until submitReturn starts an upload.
        uploadingBar.setVisible(false);
        lblUploading.setVisible(false);
        // The year list covers 2017 to the current year. The current year is selected from that list by its
        // text.
        yearSelector.setItems(this.buildYearList());
        // getYear counts from 1900, and the addition happens before the string concatenation, so
        // 123 + 1900 gives 2023 and then "2023". That text matches the last item in the year list.
        yearSelector.setSelectedText(date.getYear() + 1900 + "");
        // The GSTIN and count fields are filled by loadInvoices and are read-only. Gross turnover
        // stays editable and is parsed again at submit time.
        txtGSTIN.setEnabled(false);
        txtNumInvoices.setEnabled(false);
        txtGrossTurnOver.setEnabled(true);
        // The setting holds the zero-based month index written by cBoxMonthActionPerformed, so "2"
        // selects "Mar". The value must be a whole number from 0 to 11 for the selection to
        // succeed.
        if(SettingsStore.getInstance().getStringSetting("return_month") != null && !SettingsStore.getInstance().getStringSetting("return_month").isEmpty())
        {
            // Selecting here also fires the combo box's action listener, so the chosen index is
            // written back to the setting straight away.
            cBoxMonth.setSelectedIndex(Integer.parseInt(SettingsStore.getInstance().getStringSetting("return_month")));
        }
        else
        {
            // getMonth is zero-based like the combo box, so a date in March gives 2, which is
            // "Mar".
            cBoxMonth.setSelectedIndex(date.getMonth());
        }
        // The dialog is shown while it is still being built. getInstance therefore displays it,
        // and loadInvoices fills the fields after it is already on screen.
        setVisible(true);
        setLocation(ClientUtils.centerInScreen(getSize()));
        setResizable(false);
        setTitle("Upload Return Dialog :www.bookkeeper.example");
        // Ctrl+S submits, Ctrl+W closes
        KeyStroke s2 = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);

        // Moves focus to the submit button first and then runs the same submitReturn that a click
        // does.
        ActionListener a_L_S = ((ActionEvent arg0) ->
        {
            btnSubmit.requestFocusInWindow();
            submitReturn();
        });
        // WHEN_IN_FOCUSED_WINDOW makes the shortcut work whichever component in the dialog has
        // focus.
        btnSubmit.registerKeyboardAction(a_L_S, s2, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke s1 = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);

        // Ctrl+W goes through the same confirmation as the cancel button, so the dialog closes
        // only if the user confirms.
        ActionListener a_L_W = ((ActionEvent arg0) ->
        {
            btnCancel.requestFocusInWindow();
            confirmCancel();
        });
        btnCancel.registerKeyboardAction(a_L_W, s1, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The instance is cleared when the window is closed or disposed, so that
        // getInstance builds a new dialog afterwards.
        this.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosed(WindowEvent e)
            {
                instance = null;
            }
        });
    }

    /**
     * Returns the existing dialog when there is one. A context passed on a later call is then
     * ignored, and the dialog keeps the context it was built with.
     */
    public static UploadReturnDialog getInstance(AppContext context)
    {
        if (instance == null)
        {
            instance = new UploadReturnDialog(context);
        }
        return instance;
    }

    /**
     * Produces year strings from 2017 through the current year inclusive. For example, in 2020 it
     * gives "2017", "2018", "2019" and "2020". The upper bound is read again on each pass through
     * the loop.
     */
    private static Vector buildYearList()
    {
        Vector list = new Vector();
        for (int i = 2017; i <= new Date().getYear() + 1900; i++)
        {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Turns invoice records into one ReturnEntry per distinct key and attaches item details from
     * detailsByKey. It then totals the item amounts and fills the display fields and the
     * return-type list. Each call replaces the previous returnEntries completely.
     */
    public final void loadInvoices(Vector invoices, Hashtable<String, Vector> detailsByKey)
    {
        if (this.invoices != null)
        {
            this.invoices.clear();
        } else
        {
            this.invoices = new Vector();
        }
        this.invoices = invoices;
        BigDecimal sumTotalInvoiceValue = BigDecimal.ZERO;
        this.detailsByKey = detailsByKey;

        // Keyed by buildKey, so records that share a key are folded into a single return entry.
        Hashtable returnEntryHt = new Hashtable();
        for (int i = 0; i < this.invoices.size(); i++)
        {
            Gstr2InvoiceRecord i_Invoice = (Gstr2InvoiceRecord) this.invoices.elementAt(i);
            String K = InvoiceKeyBuilder.buildKey(i_Invoice);
            // Skips records with a positive upload id, and skips any key already present. As a
            // result, only the first qualifying record for a key produces an entry, and a later
            // record with that key adds nothing, not even its items.
            if (returnEntryHt.get(K) == null && i_Invoice.getUploadId() <= 0)
            {
                // Always null here because of the guard above, so a fresh entry is built every
                // time this branch is entered.
                ReturnEntry aReturnEntry = (ReturnEntry) returnEntryHt.get(K);
                if (aReturnEntry == null)
                {
                    aReturnEntry = new ReturnEntry();
                    // The raw invoice number is the default name. Only records that pass the
                    // online test below have it replaced by the number from InvoiceMatchChecker.
                    String productName = i_Invoice.getInvoiceNumber();
                    // A record counts as online when getTotalAmount() parses to more than zero. An unparseable
                    // value falls back to zero, so such a record is treated as not online.
                    boolean is_online = ValueFormatter.compareAmounts(i_Invoice.getTotalAmount(), BigDecimal.ZERO) > 0;
                    if (is_online)
                    {
                        productName = InvoiceMatchChecker.getInstance().getInvoiceNumber(i_Invoice);
                    }
                    // Spaces are stripped, so "INV 001" becomes "INV001", and a null name becomes
                    // the empty string.
                    aReturnEntry.c(productName != null ? productName.replace(" ", "") : "");
                    // r() gets one of three values. A record with an original invoice number gets
                    // the checker's value with spaces removed. A record of voucher type "J" gets
                    // its own invoice number. Every other record gets "".
                    if (i_Invoice.getOriginalInvoiceNo() != null)
                    {
                        aReturnEntry.r(InvoiceMatchChecker.c().c(i_Invoice).replace(" ", ""));
                    } else if (StringUtils.equalsAny(i_Invoice.getVoucherType(), new String[]
                            {
                                "J"
                            }))
                    {
                        // For records whose v() matches "J", r() takes the raw getInvoiceNumber() value, and a()
                        // is given getInvoiceDate() on the invoice record itself, which changes the input
                        // record.
                        aReturnEntry.r(i_Invoice.getInvoiceNumber());
                        i_Invoice.a(i_Invoice.getInvoiceDate());
                    } else
                    {
                        // Neither an original invoice number nor voucher type "J", so r() is the
                        // empty string.
                        aReturnEntry.r("");
                    }
                    // w() is formatted as a date only when it is positive. Zero or a negative
                    // value leaves e() as the empty string.
                    aReturnEntry.aZ().b(i_Invoice.e());
                    aReturnEntry.aZ().e(i_Invoice.w() > 0 ? com.as.client.asui.common.DateUtils.a().a(i_Invoice.w()) : "");
                    aReturnEntry.b(i_Invoice.getInvoiceDate());
                    aReturnEntry.c(i_Invoice.w());
                    aReturnEntry.a(InvoiceMatchChecker.c().d(this.context.j(i_Invoice.i()).ai()));
                    // The same converted total amount is stored through both e() and b().
                    aReturnEntry.e(InvoiceMatchChecker.c(i_Invoice.getTotalAmount()));
                    aReturnEntry.b(InvoiceMatchChecker.c(i_Invoice.getTotalAmount()));
                    aReturnEntry.j(i_Invoice.i());
                    aReturnEntry.n(InvoiceMatchChecker.c().e(i_Invoice));
                    aReturnEntry.setOldName(i_Invoice.getOldName());
                    aReturnEntry.u(ClientDataCache.getInstance().p().l());
                    aReturnEntry.l(i_Invoice.getVoucherId());
                    aReturnEntry.q(i_Invoice.getVoucherType());
                }
                // Item details are looked up under the same key K that grouped the invoice record.
                if (this.detailsByKey != null)
                {
                    Vector R_Entries = this.detailsByKey.get(K);
                    Vector aDetailModifyResponseList = aReturnEntry.getItems();
                    if (aDetailModifyResponseList == null)
                    {
                        aDetailModifyResponseList = new Vector();
                    }
                    // Each item-level record becomes one OtherIntegrationResponse in the entry's
                    // item list.
                    for (int j = 0; j < R_Entries.size(); j++)
                    {
                        Gstr2InvoiceRecord hisFlag = (Gstr2InvoiceRecord) R_Entries.elementAt(j);
                        OtherIntegrationResponse detail = new OtherIntegrationResponse();
                        // When the record has an item, the item's HSN id is used. Otherwise the id
                        // starts at 0 and is set from getFlag_id in the branch below.
                        detail.setHo_id(hisFlag.getItemId() > 0 ? this.context.getItem(hisFlag.getItemId()).getHsnId() : 0);
                        detail.e(InvoiceMatchChecker.c(hisFlag.getQuantity()));
                        detail.g(InvoiceMatchChecker.c(hisFlag.getTaxableValue()));
                        // c() holds zero when isExemptInvoice is true, and the record's tax amount
                        // otherwise.
                        detail.c(InvoiceMatchChecker.c(isExemptInvoice(hisFlag) ? BigDecimal.ZERO : hisFlag.getTaxAmount()));
                        // An exempt record has its getTaxAmount() amount split into two equal halves, each
                        // rounded HALF_UP to two places. For example, 100.01 gives 50.005, which
                        // becomes 50.01 for each half, so the halves add up to 100.02. A
                        // non-exempt record keeps getTaxAmount() in c() and gets zero for both halves.
                        detail.i(InvoiceMatchChecker.c(isExemptInvoice(hisFlag) ? AdcNumberFormatter.getDefault().setAmount(hisFlag.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));
                        detail.m(InvoiceMatchChecker.c(isExemptInvoice(hisFlag) ? AdcNumberFormatter.getDefault().setAmount(hisFlag.getTaxAmount()).divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));
                        // The rate comes from the cache map N(), looked up by the record's c()
                        // value, and its i() is what gets stored.
                        detail.f(InvoiceMatchChecker.c(((TaxRate) ClientDataCache.getInstance().N().get(hisFlag.c())).i()));
                        // Records with an item take i() from the ledger returned by m(l()). They
                        // also set o() and g() only when that item has a positive HSN id.
                        if (hisFlag.getItemId() > 0)
                        {
                            detail.i(InvoiceMatchChecker.c().b(this.context.m(hisFlag.l()).c(), false));
                            if (this.context.getItem(hisFlag.getItemId()).getHsnId() > 0)
                            {
                                detail.o(InvoiceMatchChecker.c().a(hisFlag));
                                detail.g(AppCache2.getInstance().a(this.context.m(hisFlag.l()).U()).d());
                            }
                        } else
                        {
                            detail.i(InvoiceMatchChecker.c().b(0, false));
                            detail.o(InvoiceMatchChecker.c().a(hisFlag));
                            detail.g(AppCache2.getInstance().a(hisFlag.getFlag_id()).d());
                            detail.setHo_id(hisFlag.getFlag_id());
                        }

                        aDetailModifyResponseList.add(detail);
                    }
                    // The items are stored back on the entry, so a list created here becomes the
                    // entry's own list.
                    aReturnEntry.setItems(aDetailModifyResponseList);
                }
                returnEntryHt.put(K, aReturnEntry);
            }
        }
        // Emptied before refilling, so entries from an earlier load never remain.
        returnEntries.clear();
        // Hashtable iteration order is unspecified, so returnEntries need not follow the order of
        // the input invoices.
        Iterator it = returnEntryHt.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry pair = (Map.Entry) it.next();
            ReturnEntry entry = (ReturnEntry) pair.getValue();
            for (OtherIntegrationResponse dto : (Vector<OtherIntegrationResponse>) entry.getItems())
            {
                // Each item adds its x(), m(), C() and Q() values to the running sum. For example,
                // two items whose four values total 10 and 5 give 15.
                sumTotalInvoiceValue = sumTotalInvoiceValue.add(dto.x().add(dto.m()).add(dto.C()).add(dto.Q()));
            }
            // returnEntries is cleared above, so it holds only the entries built by this call,
            // and the count shown below includes only them.
            returnEntries.add(entry);
        }
        // The count is the number of distinct keys that passed the filter, not the number of input
        // records.
        txtNumInvoices.setText(String.valueOf(returnEntries.size()));
        txtGSTIN.setText(ClientDataCache.getInstance().getCompanyInfo().getCompanyProfile().getGstNo());
        // Gross turnover is reset to 0.00 on each load. The user may type a value, which
        // submitReturn then parses.
        txtGrossTurnOver.setText("0.00");
        // The sum of item amounts computed above becomes the current turnover that submitReturn
        // sends.
        txtCurrentGrossTurnOver.setText(AdcNumberFormatter.getDefault().setAmount(sumTotalInvoiceValue).toString());
        // submitReturn compares the selected text with "GSTR1 HSN" exactly, so these strings must
        // stay in step with that check.
        ArrayList<String> returnTypes = new ArrayList<>();
        returnTypes.add("GSTR1 Full");
        returnTypes.add("GSTR1 HSN");
        cBoxReturnType.setItems(returnTypes);
        // The first type is selected by default, so the non-HSN upload is used unless the user
        // changes it.
        cBoxReturnType.selectIndex(0);
        // The panel title is built from V(), the same FlagRequest that submitReturn uses.
        jPanel1.setBorder(ClientDataCache.getInstance().g(AppCache2.getInstance().V().a() + " : Upload Return"));
    }

    /**
     * Returns true when the tax info for the record's ledger, person and state is not inter-state.
     * loadInvoices asks this three times for each item record.
     */
    private static boolean isExemptInvoice(Gstr2InvoiceRecord hisFlag)
    {
        return !InvoiceMatchChecker.getInstance().getTaxInfo(hisFlag.getLedgerId(), false, hisFlag.getPersonId(), hisFlag.getStateId()).isInterState();
    }

    /**
     * Checks that a year and a month are chosen, builds the period, and locks the submit button
     * before any upload starts.
     */
    final void submitReturn()
    {
        // An empty or missing year text stops the submission and moves focus to the year field.
        if (yearSelector.getSelectedText() == null || yearSelector.getSelectedText().isEmpty())
        {
            MessageDialogs.showError(this, "Please Specify Year First");
            yearSelector.requestFocus();
            return;
        }
        if (cBoxMonth.getSelectedItem() == null || cBoxMonth.getSelectedItem().toString().isEmpty())
        {
            MessageDialogs.showError(this, "Please Specify Month First");
            cBoxMonth.requestFocus();
            return;
        }
        // The month is 1-based and padded to two digits, with the year appended. For example,
        // index 2 and year "2023" give "032023", while index 10 gives "112023".
        int month = cBoxMonth.getSelectedIndex() + 1;
        String monthName = month < 10 ? new StringBuilder().append("0").append(String.valueOf(month)).toString() : String.valueOf(month);
        String period = monthName + yearSelector.getSelectedText();
        // The button is disabled so that a second submission cannot start while one is running.
        // Only the failure paths enable it again, because success disposes the dialog.
        btnSubmit.setEnabled(false);
        lblUploading.setVisible(true);
        uploadingBar.setVisible(true);
        FlagRequest flag = AppCache2.getInstance().V();
        // This path runs on the calling thread and ignores the call's result. It disposes the
        // dialog whatever happens and skips the f() configuration check below.
        if (directSubmit)
        {
            // An exact text match chooses the overload that takes the period first and the entries
            // last. Any other selection uses the overload that takes the entries first.
            if (cBoxReturnType.getSelectedText().equals("GSTR1 HSN"))
            {
                GstApiClient.a(flag)
                        .a(period, txtGSTIN.getText(),
                                InvoiceMatchChecker.c(ValueFormatter.c(txtGrossTurnOver.getText())),
                                InvoiceMatchChecker.c(ValueFormatter.c(txtCurrentGrossTurnOver.getText())), returnEntries, false);
            } else
            {
                GstApiClient.a(flag).a(returnEntries, period, txtGSTIN.getText(),
                        InvoiceMatchChecker.c(ValueFormatter.c(txtGrossTurnOver.getText())),
                        InvoiceMatchChecker.c(ValueFormatter.c(txtCurrentGrossTurnOver.getText())), false);
            }
            dispose();
            return;
        }
        // Without f(), the upload controls are restored and the configuration dialog is opened
        // instead.
        if (flag.f() == null)
        {
            MessageDialogs.showError(this, "Please Specify GST Configurations First");
            btnSubmit.setEnabled(true);
            lblUploading.setVisible(false);
            uploadingBar.setVisible(false);
            GstConfigDialog.a(ClientDataCache.getInstance());
            return;
        }
        // The network calls run on a separate thread, and their results are shown on the event
        // thread, so the window stays responsive while they run.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // For M50, the call using H() is tried first. If it fails, or H() is null, the
                // call with the period alone is tried. Any getStatus() greater than zero counts as
                // success.
                if (flag.getGspProvider() == GstApiClient.GSP_Provider.M50)
                {
                    if (flag.H() != null)
                    {
                        // These provider calls pass only H() and the period, not returnEntries or
                        // the text field values.
                        com.as.common.messages.Response resp = GstApiClient.a(flag).a(flag.H(), period);
                        if (resp != null && resp.getStatus() > 0)
                        {
                            finishUpload(resp.getMessage(), true);
                        } else
                        {
                            // This retry passes only the period. A null or non-positive status
                            // here ends in failure.
                            resp = GstApiClient.a(flag).a(period);
                            if (resp != null && resp.getStatus() > 0)
                            {
                                finishUpload(resp.getMessage(), true);
                            } else
                            {
                                finishUpload("GST Response : Response Failed", false);
                            }
                        }
                    } else
                    {
                        // When H() is null, only the period call is made, and its failure is
                        // reported as a login failure.
                        Response resp = GstApiClient.a(flag).a(period);
                        if (resp != null && resp.getStatus() > 0)
                        {
                            finishUpload(resp.getMessage(), true);
                        } else
                        {
                            finishUpload("M50 Login Failed", false);
                        }
                    }

                } else if (flag.getGspProvider() == GstApiClient.GSP_Provider.GoFrugal)
                {
                    // For GoFrugal, and for the branches below, only getStatus() equal to 1 counts as
                    // success, which is stricter than the M50 test.
                    Response aResponse = GstApiClient.a(flag).b(period);
                    if (aResponse != null && aResponse.getStatus() == 1)
                    {
                        finishUpload(aResponse.getMessage(), true);
                    } else
                    {
                        finishUpload("GST Response : Response Failed", false);
                    }
                } else if (flag.getGspProvider() != GstApiClient.GSP_Provider.SumantSystems && flag.getGspProvider() != GstApiClient.GSP_Provider.ZohoGST)
                {
                    // Every provider other than the three tested elsewhere uploads returnEntries
                    // together with the GSTIN and both turnover values, parsed from their text
                    // fields.
                    Response aResponse = GstApiClient.a(flag)
                            .a(returnEntries, period,
                                    txtGSTIN.getText(),
                                    InvoiceMatchChecker.c().c(ValueFormatter.c(txtGrossTurnOver.getText())),
                                    InvoiceMatchChecker.c().c(ValueFormatter.c(txtCurrentGrossTurnOver.getText())), false);
                    if (aResponse != null && aResponse.getStatus() == 1)
                    {
                        finishUpload(aResponse.getMessage(), true);
                    } else
                    {
                        finishUpload("GST Response : Response Failed", false);
                    }
                } else if (flag.K() != null && !flag.K().isEmpty())
                {
                    // Only the two providers excluded above reach here, and only with a non-empty
                    // K(). A token is requested first, and the upload runs only when resp.a()
                    // exists and its r() equals 1.
                    AccessTokenList resp = GstApiClient.a(flag).a(flag.X(), flag.K(), flag.A(), flag.B());
                    if (resp != null && resp.a() != null && resp.a().r() == 1)
                    {
                        Response aResponse = GstApiClient.a(flag)
                                .a(returnEntries, period,
                                        txtGSTIN.getText(),
                                        InvoiceMatchChecker.c().c(ValueFormatter.c(txtGrossTurnOver.getText())),
                                        InvoiceMatchChecker.c().c(ValueFormatter.c(txtCurrentGrossTurnOver.getText())), false);
                        if (aResponse != null && aResponse.getStatus() == 1)
                        {
                            finishUpload(aResponse.getMessage(), true);
                        } else
                        {
                            finishUpload("GST Response : Response Failed", false);
                        }
                    } else
                    {
                        // The token request failed or gave no usable result, so nothing is
                        // uploaded.
                        finishUpload("Failed to get AuthToken by RefreshToken.", false);
                    }
                } else
                {
                    // K() is null or empty, so no token request is made at all.
                    finishUpload("Failed to get AuthToken.", false);
                }
            }
        }).start();

    }

    /**
     * Called from the worker thread, it hands all Swing work to the event thread through
     * invokeLater. The message is shown in both outcomes. Success disposes the dialog, which
     * clears instance; failure restores the controls for another try.
     */
    private void finishUpload(final String message, final boolean success)
    {
        SwingUtilities.invokeLater(() ->
        {
            MessageDialogs.showError(UploadReturnDialog.this, message);
            if (success)
            {
                dispose();
            } else
            {
                // These reverse the three changes submitReturn made before starting the upload.
                btnSubmit.setEnabled(true);
                lblUploading.setVisible(false);
                uploadingBar.setVisible(false);
            }
        });
    }

    /**
     * The confirmation is parented on the main frame. Only a return value of 0 disposes the
     * dialog; any other value leaves it open.
     */
    final void confirmCancel()
    {
        int yesno = MessageDialogs.confirmWithStyle((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to close this form.", "Cancel");
        if (yesno == 0)
        {
            dispose();
        }
    }

    /**
     * Called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumInvoices = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtGSTIN = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtGrossTurnOver = new javax.swing.JTextField();
        btnSubmit = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        yearSelector = new LookupField();
        cBoxMonth = new javax.swing.JComboBox<>();
        lblUploading = new javax.swing.JLabel();
        uploadingBar = new javax.swing.JProgressBar();
        jLabel4 = new javax.swing.JLabel();
        txtCurrentGrossTurnOver = new javax.swing.JTextField();
        cBoxReturnType = new LookupField();

        // Closing from the title bar disposes the dialog, which fires windowClosed and so resets
        // the shared instance.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        jLabel1.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.jLabel1.text")); // NOI18N

        txtNumInvoices.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.txtNumInvoices.text")); // NOI18N

        jLabel5.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.jLabel5.text")); // NOI18N

        txtGSTIN.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.txtGSTIN.text")); // NOI18N

        jLabel6.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.jLabel6.text")); // NOI18N

        txtGrossTurnOver.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtGrossTurnOver.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.txtGrossTurnOver.text")); // NOI18N

        btnSubmit.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnSubmitActionPerformed(evt);
            }
        });

        btnCancel.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.btnCancel.text")); // NOI18N
        btnCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                btnCancelActionPerformed(evt);
            }
        });

        // The handler supplies no lookup table, accepts any typed text and ignores selections. The
        // year list therefore comes only from setItems in the constructor.
        yearSelector.a(new AccountHandler()
        {
            @Override
            public Hashtable a()
            {
                return null;
            }

            @Override
            public void a(AccountSelection selection)
            {
            }

            @Override
            public boolean a(String arg0)
            {
                return true;
            }
        });

        cBoxMonth.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]
        {
            "Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"
        }));
        cBoxMonth.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                cBoxMonthActionPerformed(evt);
            }
        });

        lblUploading.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblUploading.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.lblUploading.text")); // NOI18N

        uploadingBar.setToolTipText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.uploadingBar.toolTipText")); // NOI18N
        // The bar never receives progress values and only animates. It is shown while an upload is
        // running.
        uploadingBar.setIndeterminate(true);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.jLabel4.text")); // NOI18N

        txtCurrentGrossTurnOver.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCurrentGrossTurnOver.setText(org.openide.util.NbBundle.getMessage(UploadReturnDialog.class, "UploadReturnDialog.txtCurrGrossTurn.text")); // NOI18N

        // Like the year field, this accepts any text and has no lookup table. Its items are set in
        // loadInvoices.
        cBoxReturnType.a(new AccountHandler()
        {
            public boolean a(String typedText)
            {
                return true;
            }

            public Hashtable a()
            {
                return null;
            }

            public void a(AccountSelection sel)
            {

            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cBoxReturnType, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtGSTIN))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel6)
                            .addComponent(jLabel4, javax.swing.GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtCurrentGrossTurnOver, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(txtGrossTurnOver)
                            .addComponent(txtNumInvoices)))
                    .addComponent(uploadingBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(btnSubmit)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnCancel))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addComponent(yearSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cBoxMonth, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(lblUploading, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(txtGSTIN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cBoxReturnType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(yearSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cBoxMonth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtNumInvoices, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txtGrossTurnOver, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txtCurrentGrossTurnOver, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSubmit)
                    .addComponent(btnCancel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblUploading)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(uploadingBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(167, 167, 167))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 275, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Packing here gives the dialog its size before the constructor centres it using getSize.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnCancelActionPerformed
    {//GEN-HEADEREND:event_btnCancelActionPerformed
        // Same path as Ctrl+W, including the confirmation.
        confirmCancel();
    }//GEN-LAST:event_btnCancelActionPerformed

    private void btnSubmitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_btnSubmitActionPerformed
    {//GEN-HEADEREND:event_btnSubmitActionPerformed
        // Same path as Ctrl+S, without the focus change.
        submitReturn();
    }//GEN-LAST:event_btnSubmitActionPerformed

    private void cBoxMonthActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cBoxMonthActionPerformed
    {//GEN-HEADEREND:event_cBoxMonthActionPerformed
        // remember the chosen month for the next time the dialog opens
        SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), String.valueOf(cBoxMonth.getSelectedIndex()), "return_month");
    }//GEN-LAST:event_cBoxMonthActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnSubmit;
    LookupField cBoxReturnType;
    JComboBox<String> cBoxMonth;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblUploading;
    JTextField txtCurrentGrossTurnOver;
    JTextField txtGSTIN;
    JTextField txtGrossTurnOver;
    private javax.swing.JTextField txtNumInvoices;
    private javax.swing.JProgressBar uploadingBar;
    private LookupField yearSelector;
    // End of variables declaration//GEN-END:variables

    public final void setDirectSubmit(boolean directSubmit)
    {
        // Read only inside submitReturn at the moment it runs, so it has to be set before the user
        // submits.
        this.directSubmit = directSubmit;
    }

}
