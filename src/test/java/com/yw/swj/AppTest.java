/*
 * Sets up every UI test: before each test a Server is started and reset to its data files and a
 * new Device is made online with storage mounted, and after each test every activity still on the
 * Device is closed. openMain prepares the stored AppInfo first and then launches, so it must run
 * after setUpDevice has made the Device.
 */
package com.yw.swj;

import android.app.Activity;

import com.yw.core.LiPackageUtil;
import com.yw.swj.business.AppInfoStore;
import com.yw.swj.model.AppInfo;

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
        // Each test starts the server and resets it, so data changed by an earlier test does not
        // leak into the next one.
        server = Server.start();
        server.reset();
        device = new Device();
    }

    /** Opens the app as a user who has been through its guide before: the loading screen, then the main screen. */
    protected Activity openMain() {
        AppInfo info = new AppInfo();
        // The stored version equals the installed version name, which is what lets the launch go
        // straight past the guide.
        info.setVersion(LiPackageUtil.getVersionName(device.app));
        AppInfoStore.saveAppInfo(device.app, info);
        return device.launch();
    }

    @After
    public void closeDevice() {
        device.close();
    }
}
