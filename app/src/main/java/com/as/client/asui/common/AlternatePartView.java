package com.as.client.asui.common;

import com.as.common.messages.AlternatePart;

/**
 * Alternate part view: the part numbers and their alternate part numbers the context holds
 * (ClientDataCache.getAlternateParts, kept up to date from the server's alternate part replies).
 */
public final class AlternatePartView extends ResponseRowsReport {

    public AlternatePartView(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Alternate Part", "Part No", "Alternate Part No");
        rows = context.getAlternateParts();
    }

    @Override
    protected Object cell(Object row, int col) {
        if (!(row instanceof AlternatePart)) {
            return super.cell(row, col);
        }
        AlternatePart part = (AlternatePart) row;
        return col == 1 ? part.getPartNo() : part.getAlternatePartNo();
    }
}
