/*
 * Derives a 32-byte fingerprint by hashing four parts joined in a fixed order: the ANDROID_ID
 * digest, the install time, the signer digest and the persisted seed. Each call reads every part
 * again, and nothing is cached. The result stays the same only while all four inputs stay
 * unchanged.
 */
package app.fingerprint

import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.mivavan.app.App
import java.io.File
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * 组合以下特征计算 SHA-256 指纹：
 * 1. ANDROID_ID 的 SHA-256
 * 2. 包首次安装时间戳
 * 3. APK 签名证书字节（排序后）的 SHA-256
 * 4. 随机种子，首次生成后保存在 noBackupFilesDir
 */
class DeviceFingerprint(val app: App) {

    fun computeFingerprint(): ByteArray {
        val androidIdHash = sha256(androidId().toByteArray())
        val installTs     = installTimestamp()
        val sigHash       = signatureHash()
        val seed          = loadOrCreateSeed()

        // With a fresh 32-byte seed the buffer is 32+8+32+32 = 104 bytes; a stored seed of another
        // length changes the total.
        val combined = ByteArray(androidIdHash.size + installTs.size + sigHash.size + seed.size)
        System.arraycopy(androidIdHash, 0, combined, 0, androidIdHash.size)
        var pos = androidIdHash.size
        System.arraycopy(installTs,     0, combined, pos, installTs.size);     pos += installTs.size
        System.arraycopy(sigHash,       0, combined, pos, sigHash.size);        pos += sigHash.size
        System.arraycopy(seed,          0, combined, pos, seed.size)

        return sha256(combined)
    }

    // ── 各特征采集 ─────────────────────────────────────────────────────────

    private fun androidId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    private fun installTimestamp(): ByteArray {
        val pm = app.packageManager
        val t = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(app.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION") pm.getPackageInfo(app.packageName, 0)
        }.firstInstallTime
        // ByteBuffer is big-endian by default, so the timestamp's most significant byte comes
        // first.
        return ByteBuffer.allocate(8).putLong(t).array()
    }

    private fun signatureHash(): ByteArray {
        val pkgName = app.packageName
        val sigs: Array<android.content.pm.Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val flags = PackageManager.GET_SIGNING_CERTIFICATES
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                app.packageManager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            else
                @Suppress("DEPRECATION") app.packageManager.getPackageInfo(pkgName, flags)
            // A null signingInfo or signer list ends up as an empty list below, whose digest is
            // the hash of no input.
            pi.signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            app.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures
        }

        // Sorting by each cert hash's first four bytes, read as a signed int, fixes the order
        // however the platform lists the certs; ties keep their original order.
        val sorted = sigs?.map { it.toByteArray() }?.sortedWith { a, b ->
            val ah = sha256(a); val bh = sha256(b)
            ByteBuffer.wrap(ah).int.compareTo(ByteBuffer.wrap(bh).int)
        } ?: emptyList()

        val md = MessageDigest.getInstance("SHA-256")
        // Each cert is prefixed with its 4-byte length, so the boundaries between certs become
        // part of the digest.
        sorted.forEach { md.update(ByteBuffer.allocate(4).putInt(it.size).array()); md.update(it) }
        return md.digest()
    }

    private fun loadOrCreateSeed(): ByteArray {
        val seedFile = File(app.noBackupFilesDir, "install_fingerprint_seed.bin")
        if (seedFile.exists()) {
            // An unreadable or empty seed file counts as missing, so a new seed is made and the
            // fingerprint changes.
            val bytes = runCatching { seedFile.readBytes() }.getOrNull()
            if (bytes != null && bytes.isNotEmpty()) return bytes
        }
        val seed = ByteArray(32).also { SecureRandom().nextBytes(it) }
        // Write failures are swallowed: this call still returns the new seed, but the next call
        // generates another.
        runCatching {
            if (!app.noBackupFilesDir.exists()) app.noBackupFilesDir.mkdirs()
            // Writing a temporary file and then renaming it keeps seedFile from being left
            // half-written; the rename result is not checked.
            val tmp = File(app.noBackupFilesDir, "install_fingerprint_seed.bin.tmp")
            tmp.writeBytes(seed)
            if (seedFile.exists()) seedFile.delete()
            tmp.renameTo(seedFile)
        }
        return seed
    }

    private fun sha256(data: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(data)
}
