package com.app.production;

import com.as.common.EntryLine;
import com.as.common.EntryRecord;

/**
 * One row of JobItemRelationPanel: an input line with the output entry it belongs to. The panel
 * builds it with new JobItemRow(panel, (byte) 0).
 */
final class JobItemRow {

    private final JobItemRelationPanel panel;
    private EntryLine line;
    private EntryRecord entry;

    JobItemRow(JobItemRelationPanel panel, byte kind) {
        this.panel = panel;
    }

    EntryLine getLine() { return line; }

    void setLine(EntryLine line) { this.line = line; }

    EntryRecord getEntry() { return entry; }

    void setEntry(EntryRecord entry) { this.entry = entry; }
}
