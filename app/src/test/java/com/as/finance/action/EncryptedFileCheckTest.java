package com.as.finance.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.finance.FinanceLogin;
import com.as.report.PrintTestSupport;
import com.as.services.utilities.FileEncryption;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * The master settings' signature file check (ClientDataCache.getSettingFlag, the finance context's file check):
 * a file written by Utility > Encrypt File passes; a plain file fails without a "File not found." message,
 * so the settings warn that it is not encrypted (needs a display).
 */
public class EncryptedFileCheckTest {

    @Test(timeout = 60000)
    public void theEncryptedFilePassesAndThePlainOneIsNotEncrypted() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        File plain = Files.createTempFile("sign", ".txt").toFile();
        Files.write(plain.toPath(), "signature".getBytes());
        File encrypted = new File(plain.getPath() + ".enc");
        FileEncryption.encrypt(plain, encrypted, "ADC1ADC");

        assertTrue(cache.getSettingFlag(encrypted.getPath()));
        new Thread(() -> cache.getSettingFlag(plain.getPath())).start();
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNull(shown);
        assertFalse(cache.getSettingFlag(plain.getPath()));
    }
}
