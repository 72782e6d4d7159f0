/*
 * Feeds ledger entries to a JasperReports report. next() walks the Vector given to the
 * constructor, and getFieldValue maps each field of the current entry to text, a date or an
 * amount. The invDetail field is an HTML fragment built from the entry's invoice lines. It is
 * either merged per item and ledger pair (buildItemDetail) or listed line by line with rates
 * (buildRateDetail), as chosen by the filter's detail type. Party names, settings, ledgers and
 * units all come from the shared ReportModel's context.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class VoucherDataSource7 implements JRDataSource {

    /**
     * Raw iterator; each element must be a LedgerEntry2, because next() casts it.
     */
    private Iterator entryIterator;
    /**
     * The entry all fields read from; null until next() first returns true.
     */
    private LedgerEntry2 entry;
    private ReportModel model;

    @Override
    public final Object getFieldValue(final JRField field) {
        // The narration is built in this order: the linked party name in brackets (when the
        // setting allows), the narration text, the cheque number in parentheses, and the reference
        // in brackets (when its setting allows). The result is trimmed.
        if (field.getName().equals("narration")) {
            final StringBuilder sb = new StringBuilder();

            if (entry.getLinkedPartyId() > 0) {
                sb.append(model.context.session.getSettings().isPartyInNarration() ? "[ " + model.context.getParty(entry.getLinkedPartyId()).getName() + " ] " : "");
            }

            // The narration text is dropped when it is null or when the voucher type is I, S, O or
            // F. For example, type "P" with narration "Rent" and cheque "4411" gives "Rent( Chq.
            // 4411 )", with no space inserted between the parts.
            sb.append(entry.getNarration() == null ? "" : entry.getVoucherType() != null
                    && (entry.getVoucherType().equals("I") || entry.getVoucherType().equals("S") || entry.getVoucherType().equals("O") || entry.getVoucherType().equals("F"))
                    ? ""
                    : entry.getNarration());
            sb.append(entry.getChequeNo() == null ? "" : "( Chq. " + entry.getChequeNo() + " )");

            sb.append(entry.getReference() != null && model.context.session.getSettings().isReferenceInNarration()
                    ? "[ "
                    + entry.getReference() + " ]"
                    : "");
            return sb.toString().trim();
        } else if (field.getName().equals("debit")) {
            // A null debit or credit becomes zero, so these two fields never return null.
            return entry.getDebit() == null ? BigDecimal.ZERO : entry.getDebit();
        } else if (field.getName().equals("v_date")) {
            return AppHelper.formatDate(entry.getDate());
        } else if (field.getName().equals("credit")) {
            return entry.getCredit() == null ? BigDecimal.ZERO : entry.getCredit();
        } else if (field.getName().equals("name")) {
            // A party id of 0 or less gives "" without any lookup.
            return entry.getPartyId() > 0 ? model.context.getParty(entry.getPartyId()).getName() : "";
        } else if (field.getName().equals("address")) {
            // Unlike name, this looks up the party id with no check for a positive value.
            return model.context.getNameById(entry.getPartyId(), false);
        } else if (field.getName().equals("invDetail")) {
            // Any detail type other than "Item" selects the rate detail. A null detail type throws
            // on equals.
            return model.filter.getDetailType().equals("Item") ? this.buildItemDetail(entry) : this.buildRateDetail(entry);
        }
        return null;
    }

    @Override
    public final boolean next() {
        // Like the invoice data source, this can be read through once only, because the iterator
        // is never reset.
        if (entryIterator.hasNext()) {
            entry = (LedgerEntry2) entryIterator.next();
            return true;
        }
        return false;
    }

    public VoucherDataSource7(final ReportModel model, final Vector entries) {
        this.model = model;
        entryIterator = entries.listIterator();
    }

    /**
     * Merges the entry's lines by item id, ledger id and extra ledger id, summing quantities, then
     * renders one HTML row per merged line. Returns null when the entry's lines are null or empty.
     */
    private String buildItemDetail(final LedgerEntry2 entry) {
        String html = null;
        Vector list = new Vector();
        if (entry.getLines() != null) {
            if (entry.getLines().size() > 0) {
                for (int i = 0; i < entry.getLines().size(); i++) {
                    final InvoiceLine line = (InvoiceLine) entry.getLines().elementAt(i);
                    // Each key is added to list only once, so at most one merged line matches. For
                    // example, two lines for item 7 and ledger 3 with quantities 2 and 5 become
                    // one row with quantity 7.
                    boolean flag = false;
                    for (int j = 0; j < list.size(); j++) {
                        final InvoiceLine supLine = (InvoiceLine) list.elementAt(j);
                        if ((line.getItemId() == supLine.getItemId())
                                && (line.getLedgerId() == supLine.getLedgerId()) && (line.getExtraLedgerId() == supLine.getExtraLedgerId())) {
                            supLine.setQuantity(((ValueFormatter.toDecimal(supLine.getQuantity()).add(ValueFormatter.toDecimal(line.getQuantity())))));
                            flag = true;
                        }
                    }
                    if (!flag) {
                        // The copy keeps only item id, quantity, ledger id and extra ledger id.
                        // Merging sums into these copies, not into the entry's own lines, and the
                        // variant and batch ids read below come from a fresh InvoiceLine.
                        final InvoiceLine newLine = new InvoiceLine();
                        newLine.setItemId(line.getItemId());
                        newLine.setQuantity(line.getQuantity());
                        newLine.setLedgerId(line.getLedgerId());
                        newLine.setExtraLedgerId(line.getExtraLedgerId());
                        list.add(newLine);
                    }
                }
                html = "<HTML>";
                for (int i = 0; i < list.size(); i++) {
                    final InvoiceLine line2 = (InvoiceLine) list.elementAt(i);
                    // Each row holds the bold item name, spacing, and the bold quantity formatted
                    // for the item's unit. Every row after the first starts with <br>.
                    html += (i == 0 ? "" : "<br>")
                            + "<b>" + model.amountHelper.getItemName(line2.getItemId(), line2.getVariantId(), line2.getBatchId())
                            + "</b> &nbsp &nbsp &nbsp <b>"
                            + model.amountHelper.formatQuantity(model.context.getUnit(line2.getItemId()), line2.getQuantity()) + "</b>";
                    // The ledger adjustment is shown in parentheses. Rate type "A" shows the
                    // ledger's percent followed by "%"; any other type shows its fixed amount. For
                    // group id 5 the value is negated, so a percent of 10 prints as (-10%).
                    if (line2.getLedgerId() > 0) {
                        if (model.context.getLedger(line2.getLedgerId()).getGroupId() == 5) {
                            if (model.context.getLedger(line2.getLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp ("
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getLedgerId()).getRatePercent().negate()) + "%)</b>";
                            } else {
                                html += "<b>&nbsp &nbsp ("
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(
                                                        line2.getLedgerId()).getRateAmount().negate()) + ")</b>";
                            }
                        } else {
                            if (model.context.getLedger(line2.getLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp ("
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getLedgerId()).getRatePercent()) + "%)</b>";
                            } else {
                                html += "<b>&nbsp &nbsp ("
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getLedgerId()).getRateAmount()) + ")</b>";
                            }
                        }
                    }
                    // The extra ledger follows the same rules in braces, so one row can carry both
                    // adjustments, e.g. "(5%) {-2}".
                    if (line2.getExtraLedgerId() > 0) {
                        if (model.context.getLedger(line2.getExtraLedgerId()).getGroupId() == 5) {
                            if (model.context.getLedger(line2.getExtraLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp {"
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getExtraLedgerId()).getRatePercent().negate()) + "%}</b>";
                            } else {
                                html += "<b>&nbsp &nbsp {"
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getExtraLedgerId()).getRateAmount().negate()) + "}</b>";
                            }
                        } else {
                            if (model.context.getLedger(line2.getExtraLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp {"
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getExtraLedgerId()).getRatePercent()) + "%}</b>";
                            } else {
                                html += "<b>&nbsp &nbsp {"
                                        + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line2.getExtraLedgerId()).getRateAmount()) + "}</b>";
                            }
                        }
                    }
                }
                // Reached only when at least one line existed, so html is never null here.
                html = html + "</HTML>";
            }
        }
        // Null whenever the entry has no lines; the report then receives null for invDetail.
        return html;
    }

    /**
     * Renders every line as it is, without merging, and returns null when there are no lines.
     * Ledger and extra ledger adjustments use the same negation and bracket rules as
     * buildItemDetail.
     */
    private String buildRateDetail(final LedgerEntry2 entry) {
        String html = null;
        if (entry.getLines() != null) {
            if (entry.getLines().size() > 0) {
                html = "<HTML>";
                for (int i = 0; i < entry.getLines().size(); i++) {
                    final InvoiceLine line = (InvoiceLine) entry.getLines().elementAt(i);
                    // Each row adds "@" and the formatted rate after the quantity. The item name
                    // uses the line's own variant and batch ids, e.g. "Bolt 3 @ 12.50 (5%)".
                    html += (i == 0 ? "" : "<br>")
                            + "<b>" + model.amountHelper.getItemName(line.getItemId(), line.getVariantId(), line.getBatchId()) + "</b> &nbsp &nbsp &nbsp <b>"
                            + model.amountHelper.formatQuantity(model.context.getUnit(line.getItemId()), line.getQuantity())
                            + "</b><b> &nbsp @ &nbsp "
                            + AdcNumberFormatter.getDefault().setAmount(line.getRate())
                            + "</b>";
                    // The ledger is fetched again for each attribute, so each row may run several
                    // context lookups.
                    if (line.getLedgerId() > 0) {
                        if (model.context.getLedger(line.getLedgerId()).getGroupId() == 5) {
                            if (model.context.getLedger(line.getLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getLedgerId()).getRatePercent().negate()) + "%)</b>";
                            } else {
                                html += "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(
                                        model.context.getLedger(line.getLedgerId()).getRateAmount().negate()) + ")</b>";
                            }
                        } else {
                            if (model.context.getLedger(line.getLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getLedgerId()).getRatePercent()) + "%)</b>";
                            } else {
                                html += "<b>&nbsp &nbsp (" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getLedgerId()).getRateAmount()) + ")</b>";
                            }
                        }
                    }
                    if (line.getExtraLedgerId() > 0) {
                        if (model.context.getLedger(line.getExtraLedgerId()).getGroupId() == 5) {
                            if (model.context.getLedger(line.getExtraLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp {" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getExtraLedgerId()).getRatePercent().negate()) + "%}</b>";
                            } else {
                                html += "<b>&nbsp &nbsp {" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getExtraLedgerId()).getRateAmount().negate()) + "}</b>";
                            }
                        } else {
                            if (model.context.getLedger(line.getExtraLedgerId()).getRateType().equals("A")) {
                                html += "<b>&nbsp &nbsp {" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getExtraLedgerId()).getRatePercent()) + "%}</b>";
                            } else {
                                html += "<b>&nbsp &nbsp {" + AdcNumberFormatter.getDefault().setAmount(model.context.getLedger(line.getExtraLedgerId()).getRateAmount()) + "}</b>";
                            }
                        }
                    }
                }
                // Closes the fragment opened before the loop; rows are joined only by the <br>
                // tags added above.
                html = html + "</HTML>";
            }
        }
        return html;
    }
}
