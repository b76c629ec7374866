/*
 * Listens for the update manager's cancel event and responds by finishing every activity that
 * AppManager tracks.
 */
package com.taldetor.carej.ui.base.act;

import com.fenmevia.qcodelib.utils.AppManager;
import com.taldetor.carej.common.UpdateManager;

class ExitOnCancel implements UpdateManager.UpdateCancelListener {
    ExitOnCancel(WelcomeActivity activity) {
    }

    @Override
    public void cancel() {
        AppManager.getAppManager().finishAllActivity();
    }
}
