package security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Two uses:
 * <ul>
 * <li>Stored tokens: {@link #encrypt(String, String)} encrypts a value with AES/GCM under a key
 * held in a key store under the given alias (the preference key) and returns
 * {@code "alias:<alias>:<iv>:<cipher text>"}; {@link #decrypt(String)} reads such a value back.
 * The key store is the Android key store unless another one is given; on a host without one (such as
 * Robolectric) it is one software key store in memory, kept for the process as the device keeps its own.</li>
 * <li>A new password: after {@link #setPassword} and {@link #prepare}, {@link #getKey} (derived
 * from the password) and {@link #getToken} (the IV) are what {@link PasswordEncryptor} takes, and
 * {@link #encrypt(String)} encrypts with them.</li>
 * </ul>
 * Failures give null.
 */
public class TokenCipher {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String MARKER = "alias";
    private static final String SEPARATOR = ":";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int TAG_BITS = 128;
    private static final char[] NO_PASSWORD = new char[0];

    private static KeyStore softwareKeyStore;

    private final KeyStore keyStore;

    private String password;
    private String key;
    private String token;

    public TokenCipher() {
        this(null);
    }

    /**
     * @param keyStore a loaded key store for the token keys; null means the Android key store.
     */
    public TokenCipher(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    public String encrypt(String alias, String value) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(alias));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return MARKER + SEPARATOR + alias + SEPARATOR + encode(cipher.getIV()) + SEPARATOR + encode(encrypted);
        } catch (GeneralSecurityException | IOException e) {
            return null;
        }
    }

    public String decrypt(String value) {
        String[] parts = value.split(SEPARATOR);
        if (parts.length != 4 || !MARKER.equals(parts[0])) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(parts[1]), new GCMParameterSpec(TAG_BITS, decode(parts[2])));
            return new String(cipher.doFinal(decode(parts[3])), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Picks a random IV (the token) and derives the AES key from the password with it.
     */
    public void prepare() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] derived = factory.generateSecret(new PBEKeySpec(password.toCharArray(), iv, 10000, 128)).getEncoded();
            key = encode(derived);
            token = encode(iv);
        } catch (GeneralSecurityException e) {
            key = null;
            token = null;
        }
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(decode(key), "AES"), new IvParameterSpec(decode(token)));
            return encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private SecretKey secretKey(String alias) throws GeneralSecurityException, IOException {
        KeyStore store = keyStore;
        if (store == null) {
            store = deviceKeyStore();
        }
        if (!store.containsAlias(alias)) {
            if (ANDROID_KEY_STORE.equals(store.getType())) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
                generator.init(new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                return generator.generateKey();
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            store.setEntry(alias, new KeyStore.SecretKeyEntry(generator.generateKey()),
                    new KeyStore.PasswordProtection(NO_PASSWORD));
        }
        return (SecretKey) store.getKey(alias, NO_PASSWORD);
    }

    private static synchronized KeyStore deviceKeyStore() throws GeneralSecurityException, IOException {
        try {
            KeyStore store = KeyStore.getInstance(ANDROID_KEY_STORE);
            store.load(null);
            return store;
        } catch (KeyStoreException missing) {
            if (softwareKeyStore == null) {
                softwareKeyStore = KeyStore.getInstance("PKCS12");
                softwareKeyStore.load(null, null);
            }
            return softwareKeyStore;
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
