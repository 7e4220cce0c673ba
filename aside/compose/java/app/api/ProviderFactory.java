/*
 * Implements a Kotlin no-argument function whose invoke() runs one of 30 branches, chosen by the
 * id fixed at construction. Ids 0–7 wrap an element serializer in an ArrayListSerializer. Other
 * ids force class initialisation, register XForms support, start a retry-backed runner, fetch or
 * create an AES-GCM keystore key, or pass an initial value to v0.b_2.s. Every throwable leaves
 * invoke() exactly as it was thrown, through sneakyThrow.
 */
package app.api;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.form.FileReferenceFactory;
import app.sync2.RetryPolicy;
import app.ui2.FormCaptureKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.elrovex.core.reference.ReferenceManager;
import org.elrovex.model.xform.XFormsModule;
import org.lordalix.mobile_app.api.Checkup$$serializer;
import org.lordalix.mobile_app.api.Member$$serializer;
import org.lordalix.mobile_app.api.Organization$$serializer;
import org.lordalix.mobile_app.api.Problem$$serializer;
import org.lordalix.mobile_app.api.Reason$$serializer;
import org.lordalix.mobile_app.api.RecordEvent$$serializer;

// Supplies one of several lazily created values, chosen by id.
public final class ProviderFactory implements Function0<Object> {

    /**
     * Ids 0–28 each have their own case, and any other value, negatives included, reaches the
     * default branch.
     */
    public final int id;

    public ProviderFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.id) {
                case 0:
                    return new ArrayListSerializer(RecordEvent$$serializer.INSTANCE);
                case 1:
                    return new ArrayListSerializer(Checkup$$serializer.INSTANCE);
                case 2:
                    return new ArrayListSerializer(Problem$$serializer.INSTANCE);
                case 3:
                    return new ArrayListSerializer(Problem$$serializer.INSTANCE);
                case 4:
                    return new ArrayListSerializer(Reason$$serializer.INSTANCE);
                case 5:
                    return new ArrayListSerializer(Member$$serializer.INSTANCE);
                case 6:
                    return new ArrayListSerializer(e9.a1_2.a);
                case 7:
                    return new ArrayListSerializer(Organization$$serializer.INSTANCE);
                case 8: {
                    // Reading the field runs its holder's static initialisation.
                    v0.b0_2 ignored = k0.g_2.a;
                    return null;
                }
                case 9:
                    // The XForms module is registered before the file reference factory is added
                    // to the shared ReferenceManager instance, and TRUE is returned only when both
                    // calls finish without throwing.
                    new XFormsModule().registerModule();
                    ReferenceManager.instance().addReferenceFactory(FileReferenceFactory.INSTANCE);
                    return Boolean.TRUE;
                case 10: {
                    // The runner is built with a RetryPolicy made from 3, and d() is called on it
                    // before it is returned, so callers only receive it after that call.
                    f1.y_2 runner = new f1.y_2(new RetryPolicy(3));
                    runner.d();
                    return runner;
                }
                case 11: {
                    // AES-GCM key kept in the Android keystore, created on first use.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before getEntry, and the AndroidKeyStore provider
                    // takes null as its load parameter.
                    keyStore.load(null);
                    KeyStore.SecretKeyEntry entry = null;
                    KeyStore.Entry storedEntry = keyStore.getEntry("lordalix-session", null);
                    // getEntry gives null when no entry has the alias, and instanceof is false
                    // both for null and for entries of another kind, so both cases fall through to
                    // generating a key.
                    if (storedEntry instanceof KeyStore.SecretKeyEntry) {
                        entry = (KeyStore.SecretKeyEntry) storedEntry;
                    }
                    if (entry != null) {
                        SecretKey existingKey = entry.getSecretKey();
                        if (existingKey != null) {
                            return existingKey;
                        }
                    }
                    // Generating through the AndroidKeyStore provider stores the new key under the
                    // alias named in the spec, so the next call with id 11 finds it above instead
                    // of creating another.
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    // The key is limited to encrypt and decrypt in GCM mode without padding, so a
                    // cipher with another mode or padding fails when it is initialised with this
                    // key.
                    keyGenerator.init(new KeyGenParameterSpec.Builder("lordalix-session",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM")
                            .setEncryptionPaddings("NoPadding").build());
                    return keyGenerator.generateKey();
                }
                case 12: {
                    y8.e_2 ignored = r8.g0_2.a;
                    return y8.d_2.d;
                }
                case 13: {
                    v0.b0_2 ignored = o0.h0_2.a;
                    return null;
                }
                case 14:
                    return o0.b1_2.b;
                // The cases from here on pass an initial value to v0.b_2.s: an empty string,
                // FALSE, null, or s7.u_2.a in the default. Case 27 instead returns a static field,
                // as case 14 does.
                case 15:
                    return v0.b_2.s("");
                case 16:
                    return v0.b_2.s("");
                case 17:
                    return v0.b_2.s("");
                case 18:
                    return v0.b_2.s("");
                case 19:
                    return v0.b_2.s(Boolean.FALSE);
                case 20:
                    return v0.b_2.s(Boolean.FALSE);
                case 21:
                    return v0.b_2.s("");
                case 22:
                    return v0.b_2.s("");
                case 23: {
                    v0.n2_2 ignored = FormCaptureKt.LocalAppImages;
                    return null;
                }
                case 24:
                    return v0.b_2.s("");
                case 25:
                    return v0.b_2.s(Boolean.FALSE);
                case 26:
                    return v0.b_2.s(null);
                case 27:
                    return r7.y_2.a;
                case 28:
                    return v0.b_2.s("");
                default:
                    return v0.b_2.s(s7.u_2.a);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws its argument and never returns. The throw keyword here
            // only lets the compiler accept the catch block, and callers see the original
            // throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, as invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
