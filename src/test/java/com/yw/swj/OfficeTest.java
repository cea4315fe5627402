/*
 * Checks that the office list is stored on first load and is shown from the database while the
 * server is stopped. It then checks that the office detail replaces its loading image with the one
 * fetched from the server.
 */
package com.yw.swj;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import server.Server;

public class OfficeTest extends AppTest {

    @Test
    public void officesAreStoredThenRefreshedAndTheDetailShowsTheServersImage() {
        openMain();
        device.tap("办税");
        device.tap("市局机关");
        assertTrue(device.screen().contains("上海市税务局\n上海市黄浦区汉口路1号\n上海市税务局第一稽查局\n"));
        device.back();

        server.stop();
        device.tap("市局机关");
        assertTrue(device.screen().contains("上海市税务局\n上海市黄浦区汉口路1号\n上海市税务局第一稽查局\n"));
        // The server is started again and kept in the server field, so the detail image can be
        // fetched.
        server = Server.start();

        device.tap("上海市税务局");
        ImageView image = (ImageView) device.top().findViewById(R.id.imageView4);
        // The loading image is told apart by its bitmap width. The wait ends once the URL is in
        // the disk cache and the shown bitmap has a different width.
        int loading = ((BitmapDrawable) device.app.getResources().getDrawable(R.mipmap.download)).getBitmap().getWidth();
        String url = "http://12366app.tax.sh.gov.cn/phone/img/org2101.png";
        assertTrue(device.waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url) != null
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != loading));
    }
}
