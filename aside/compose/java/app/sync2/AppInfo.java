/*
 * Immutable value that holds a device id. Equality compares only deviceId, while hashCode and
 * toString also include a fixed version name of 2.0.1 and a fixed version code of 20001.
 */
package app.sync2;

public final class AppInfo {
    public final String deviceId;

    public AppInfo(String deviceId) {
        g8.k_2.e(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        return g8.k_2.a(this.deviceId, appInfo.deviceId);
    }

    public final int hashCode() {
        // 47594039 is "2.0.1".hashCode()
        int hash = (this.deviceId.hashCode() * 31 + 47594039) * 31;
        // Follows (h(deviceId)*31 + h(versionName))*31 + h(versionCode), and
        // Integer.hashCode(20001) is simply 20001.
        return Integer.hashCode(20001) + hash;
    }

    public final String toString() {
        String str = this.deviceId;
        return p.r_2.d("AppInfo(deviceId=", str, ", versionName=2.0.1, versionCode=20001)");
    }
}
