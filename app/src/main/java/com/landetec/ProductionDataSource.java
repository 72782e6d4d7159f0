/*
 * Maps issue lines to the fields of a production report, one IssueLine per row. Most fields read
 * the current line directly; amount and job rate are delegated to the ProductionReportContext.
 * Type and style names and item data come from the context's client cache, and the process name
 * depends on the context's slip code. Some lookups go instead to the process-wide singletons
 * ClientDataCache, AppCache2 and ServiceLocator.
 */
package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.common.IssueLine;
import com.as.common.ItemCategory;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ProductionDataSource implements JRDataSource {

    private final Iterator rows;
    private IssueLine row;
    private ProductionReportContext context;

    @Override
    public final Object getFieldValue(final JRField field) {
        final String name = field.getName();
        switch (name) {
            case "itm_id":
                return this.row.getItemId();

            case "i_name":
                return this.row.getItemName();

            case "amount":
                return this.context.computeValue(this.row);

            case "qty":
                return this.row.getQuantity();

            case "rate":
                return this.row.getRate();

            case "i_rate":
                return this.row.getItemRate();

            case "job_rate":
                return this.context.formatRate(this.row);

            case "j_rate":
                return this.row.getJobRate();

            case "p_qty":
                return this.row.getPendingQty();

            case "lot_no":
                return this.row.getLotNo();

            case "art_no":
                return this.row.getArtNo();

            case "job_name":
                return this.row.getJobName();

            case "lot_name":
                return this.row.getLotName();

            case "batch_num":
                return this.row.getBatchNum();

            case "packs":
                // Packs are reported only for a positive roll number, as a BigDecimal, and
                // otherwise as null. By contrast, roll_num below returns the raw number.
                if (this.row.getRollNum() > 0) {
                    return BigDecimal.valueOf(this.row.getRollNum());
                }
                return null;

            case "remarks":
                return this.row.getRemarks();

            case "ch_no":
                return this.row.getUserName();

            case "dType":
                // A missing dType prints as empty text; otherwise surrounding whitespace is
                // trimmed.
                if (this.row.getDType() == null) {
                    return "";
                } else {
                    return this.row.getDType().trim();
                }

            case "roll_num":
                return this.row.getRollNum();

            case "symbol":
                return this.row.getSymbol();

            case "type_img":
                final ItemCategory type;
                // The image path joins the settings' image folder and the type's image name with a
                // backslash. A type id with no cached entry breaks out of the switch and yields
                // null.
                if ((type = (ClientDataCache.getInstance().getLinesById()).get(this.row.getTypeId())) != null) {
                    return ClientDataCache.getInstance().getSettings().getImageFolder() + "\\" + type.getImageName();
                }
                break;

            case "type_id":
                // static name lookup, reached through the context's formatter
                return this.context.context.getMenuState().typeName(this.row.getTypeId(), true);

            case "style_id":
                return this.context.context.getMenuState().styleName(this.row.getStyleId(), true);

            case "quotes":
                if (this.row.getArtNo() != null) {
                    return this.row.getArtNo();
                } else {
                    return "";
                }

            case "process":
                // Only a Multi_batch slip takes each line's process from its own id through the
                // service locator, with an empty name for ids of zero or below. Any other slip
                // code, or none, uses the single process name held by the context.
                if (this.context.slipCode != null && this.context.slipCode.equals("Multi_batch")) {
                    if (this.row.getSis_id() > 0) {
                        return ServiceLocator.getInstance().getProcessName(this.row.getSis_id());
                    } else {
                        return "";
                    }
                } else {
                    return this.context.processName;
                }

        case "comment":
        if (this.row.getOldName() != null) {
            return this.row.getOldName();
        } else {
            return "";
        }

        case "hsn_code":
        if (this.row.getItemId() > 0) {
            // The HSN code needs both a positive item id and a positive HSN id on the cached item;
            // when either is not positive the field is an empty string.
            if (this.context.context.getItemsById().get(this.row.getItemId()).getHsnId() > 0) {
                return (AppCache2.getInstance()).findHsnCodeById(this.context.context.getItemsById().get(this.row.getItemId()).getHsnId()).getCode();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
        return null;
    }
    	@Override
	public final boolean next() {
            if (this.rows.hasNext()) {
                this.row = (IssueLine) this.rows.next();
            }
            else {
                return false;
            }
            return true;
        }
    
    	public ProductionDataSource(final ProductionReportContext context, final Vector paramsVector) {
		this.context = context;
		this.rows = paramsVector.listIterator();
	}
}
