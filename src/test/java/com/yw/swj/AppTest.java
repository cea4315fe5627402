package com.yw.swj;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * Base of the tests: the server stand-in up and back to its data files, a device with nothing open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Server server;
    protected Device device;

    @Before
    public void setUpDevice() {
        server = Server.start();
        server.reset();
        device = new Device();
    }

    @After
    public void closeDevice() {
        device.close();
    }
}
