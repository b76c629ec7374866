/*
 * Stand-in for CameraX's CameraXConfig (androidx.camera.core), which the registry does not serve.
 * The app only hands CameraX its configuration at start (MyApp); nothing else of CameraX is used.
 */
package androidx.camera.core;

public final class CameraXConfig {

    private final String implementation;

    /**
     * CameraX's own is built by a Builder, not this.
     */
    public CameraXConfig(String implementation) {
        this.implementation = implementation;
    }

    public String getImplementation() {
        return implementation;
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
