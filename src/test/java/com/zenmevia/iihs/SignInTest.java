package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void firstSignInDownloadsTheMastersAndOpensSynchronization() {
        Device d = new Device().start(null);
        d.signIn("user1@ulb.example", "pass123");
        assertEquals(Synchronization.class, d.activity().getClass());
        assertEquals(d.app.getString(R.string.Datadownloadsuccessfully), d.toast());
        Global g = (Global) d.app;
        assertEquals(1, g.getiGlobalULBID());
    }
}
