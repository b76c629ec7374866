package com.taldetor.carej.ui.base.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.MyApp;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void splashWithoutSavedLoginOpensLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> MyApp.imageBaseUrl.startsWith(backend.baseUrl()) && welcome.isFinishing());
        Activity next = next(welcome);
        assertTrue(next instanceof LoginActivity);
    }
}
