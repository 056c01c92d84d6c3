package com.free.vpn.proxy.hotspot;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Runnable that delivers a diagnostic code and payload to the callback. Kind 0 delivers
 * it as a result; any other value as a diagnostic.
 */
public final class ProfileInstallTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    final public Object payload;
    final public int kind;

    @Override
    final public void run() {
        switch (this.kind) {
            case 0:
                this.callback.onResultReceived(this.code, this.payload);
                break;
            default:
                this.callback.onDiagnosticReceived(this.code, this.payload);
                break;
        }
    }

    public ProfileInstallTask(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int kind) {
        this.kind = kind;
        this.callback = diagnosticsCallback;
        this.code = i;
        this.payload = obj;
    }
}
