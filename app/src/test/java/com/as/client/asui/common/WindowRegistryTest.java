package com.as.client.asui.common;

import java.awt.GraphicsEnvironment;

import com.as.client.asui.commonUI.SearchDialog;
import org.junit.Assume;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The registry hands out one dialog per slot until that dialog is disposed; its close listener
 * then frees the slot so the next request builds a new dialog. Needs a display (Xvfb).
 */
public class WindowRegistryTest {

    @Test
    public void dialogIsReusedUntilDisposed() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        WindowRegistry registry = new WindowRegistry(ClientDataCache.getInstance());

        TypeStyleMasterDialog first = registry.getTypeStyleMasterDialog(true);
        assertSame(first, registry.getTypeStylePanel(true));
        first.setMode("StyleMaster");
        assertEquals("Style Master", first.getTitle());

        SearchDialog search = registry.getSearchPanel(null);
        assertSame(search, registry.createSearchDialog());

        first.dispose();
        java.awt.EventQueue.invokeAndWait(() -> { });
        assertNotSame(first, registry.getTypeStylePanel(true));
        assertNull(registry.getFolderPanel(false));
    }
}
