package com.as.client.institute;

import com.as.client.asui.common.InstituteCache;

import java.util.Vector;

/** The institute's master items (occupations, relation types) held by key. */
public final class MasterEntryDialog extends InstituteTableDialog {

    public MasterEntryDialog(InstituteHandler handler) {
        super(handler, "Master Entry", new String[] { "S.No", "Occupation", "Relation" }, new String[] { "occupationName", "relationName" });
        saveButton.setVisible(false);
    }

    /** Lists the master items held now. */
    public final void prepare() {
        setRows(new Vector(InstituteCache.getInstance().getMastersByKey().values()));
    }
}
