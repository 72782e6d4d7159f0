/*
 * Gives one shared loader, created on first call and reused, that opens the barcode template from
 * the classpath.
 */
package com.as.report;

import java.io.InputStream;

public final class BarcodeTemplateLoader {
    private static BarcodeTemplateLoader instance = null;

    public static BarcodeTemplateLoader getInstance() {
        if (instance == null) {
            instance = new BarcodeTemplateLoader();
        }
        return instance;
    }

    public final InputStream getBarcodeTemplate() {
        InputStream inputStream = null;
        try {
            // A new stream is opened on each call and the caller must close it; a missing resource
            // gives null.
            inputStream = getClass().getResourceAsStream("/com/as/report/objects/barcode_Custom.srep");
        } catch (Exception e) {
        }
        return inputStream;
    }
}
