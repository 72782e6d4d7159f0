package com.as.services.utilities;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted user file (the signature image of the company settings: MasterSettingsPanel2 warns
 * "File not encrypted. Use Encrypted File ( Utility > Encrypt File)"; the finance context checks it
 * with verify and hands the print a plain copy through decrypt, keyed by the company).
 * Layout: the header "ADCENC1" and a 0 byte, a 16-byte salt, a 12-byte IV, then the AES/GCM cipher
 * text of the file's bytes; the AES key is derived from the key text (PBKDF2, HMAC-SHA256).
 */
public final class FileEncryption {

    private static final byte[] HEADER = "ADCENC1\0".getBytes(StandardCharsets.US_ASCII);
    private static final int SALT_LENGTH = 16;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final int KEY_BITS = 128;
    private static final int ITERATIONS = 65536;

    private FileEncryption() {
    }

    /**
     * Checks that the file is an encrypted file of this layout: FileNotFoundException when it is
     * missing, GeneralSecurityException when it does not start with the header (the finance context
     * tells an IOException as "File not found.", any other failure as not encrypted).
     */
    public static void verify(File file) throws IOException, GeneralSecurityException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "no file" : file.getPath());
        }
        byte[] head = new byte[HEADER.length + SALT_LENGTH + IV_LENGTH];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(head);
        } catch (java.io.EOFException ex) {
            throw new GeneralSecurityException("File not encrypted: " + file.getPath());
        }
        if (!Arrays.equals(Arrays.copyOf(head, HEADER.length), HEADER)) {
            throw new GeneralSecurityException("File not encrypted: " + file.getPath());
        }
    }

    /**
     * The plain bytes of the encrypted file at the path, written to a temporary file (same
     * extension as the file's name without ".enc", removed when the program ends), which is returned.
     */
    public static File decrypt(String path, String key) throws IOException, GeneralSecurityException {
        File file = new File(path);
        verify(file);
        byte[] data = readAll(file);
        int offset = HEADER.length;
        byte[] salt = Arrays.copyOfRange(data, offset, offset + SALT_LENGTH);
        offset += SALT_LENGTH;
        byte[] iv = Arrays.copyOfRange(data, offset, offset + IV_LENGTH);
        offset += IV_LENGTH;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, deriveKey(key, salt), new GCMParameterSpec(TAG_BITS, iv));
        byte[] plain = cipher.doFinal(data, offset, data.length - offset);
        File out = File.createTempFile("adc", plainSuffix(file.getName()));
        out.deleteOnExit();
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(plain);
        }
        return out;
    }

    /** Writes the encrypted copy of the source file to the target file (Utility > Encrypt File). */
    public static void encrypt(File source, File target, String key) throws IOException, GeneralSecurityException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException(source == null ? "no file" : source.getPath());
        }
        byte[] plain = readAll(source);
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[SALT_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(salt);
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key, salt), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plain);
        try (OutputStream os = new FileOutputStream(target)) {
            os.write(HEADER);
            os.write(salt);
            os.write(iv);
            os.write(sealed);
        }
    }

    private static SecretKeySpec deriveKey(String key, byte[] salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec((key == null ? "" : key).toCharArray(), salt, ITERATIONS, KEY_BITS);
        try {
            byte[] encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return new SecretKeySpec(encoded, "AES");
        } finally {
            spec.clearPassword();
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    /** The extension of the plain file: that of the name without a trailing ".enc" (".tmp" when none). */
    private static String plainSuffix(String name) {
        String plainName = name.toLowerCase().endsWith(".enc") ? name.substring(0, name.length() - 4) : name;
        int dot = plainName.lastIndexOf('.');
        return dot > 0 ? plainName.substring(dot) : ".tmp";
    }
}
