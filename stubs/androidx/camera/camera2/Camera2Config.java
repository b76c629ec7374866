/*
 * Stand-in for CameraX's Camera2Config (androidx.camera.camera2), which the registry does not serve:
 * the default configuration that backs CameraX with the device's Camera2 API.
 */
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        // Holds a name only, not CameraX's Camera2 factories.
        return new CameraXConfig("camera2");
    }
}
