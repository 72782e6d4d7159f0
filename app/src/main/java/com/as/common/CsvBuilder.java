package com.as.common;

import java.util.List;

/**
 * Builds the text of a CSV file (the GSTR-1/GSTR-2 return files): a header line as given, then one
 * line per row with the row's values joined by commas (null as an empty value).
 */
public class CsvBuilder {

    private final StringBuilder text = new StringBuilder();

    /** The header line, already comma separated. */
    public void addHeader(String header) {
        text.append(header).append("\r\n");
    }

    public void addRow(List<?> row) {
        for (int i = 0; i < row.size(); i++) {
            if (i > 0) {
                text.append(',');
            }
            Object value = row.get(i);
            text.append(value == null ? "" : quote(value.toString()));
        }
        text.append("\r\n");
    }

    private static String quote(String s) {
        if (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0) {
            return s;
        }
        return "\"" + s.replace("\"", "\"\"") + "\"";
    }

    public String build() {
        return text.toString();
    }
}
