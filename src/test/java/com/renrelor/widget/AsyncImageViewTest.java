/*
 * Checks that AsyncImageView ends up showing a BitmapDrawable for a Resource, first from a local
 * file URI, then from an HTTP URI served by an in-process server. Each test waits for the bitmap,
 * then checks its width against the size of the PNG it wrote.
 */
package com.renrelor.widget;

import com.zenvono.cailaia.BackendTestBase;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.renrelor.resource.Resource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageViewTest {

    @Test
    public void showsTheImageResourceManagerLoadsFromAFileUri() throws Exception {
        // The image is written to a temporary PNG file of 3 by 2 pixels, so a width of 3 shows
        // that this file, and nothing else, was decoded.
        File file = File.createTempFile("image", ".png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AsyncImageView view = new AsyncImageView(activity);
        activity.setContentView(view);

        view.setResource(new Resource(Uri.fromFile(file)));
        // BackendTestBase.until idles the main looper every 10 ms until the view holds a
        // BitmapDrawable, and fails with "timed out" after ten seconds.
        BackendTestBase.until(() -> view.getDrawable() instanceof BitmapDrawable);

        assertEquals(3, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // Once the file image is shown, loadState must read 1.
        assertEquals(1, view.loadState);
    }

    @Test
    public void downloadsARemoteImageThenShowsIt() throws Exception {
        // The 5 by 4 PNG is encoded in memory, so the server can send it with an exact
        // Content-Length.
        byte[] png;
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ImageIO.write(new BufferedImage(5, 4, BufferedImage.TYPE_INT_RGB), "png", out);
            png = out.toByteArray();
        }
        // Port 0 lets the system pick a free port on the loopback address, and backlog 0 keeps the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AsyncImageView view = new AsyncImageView(activity);
            activity.setContentView(view);
            // The URI is built from the port the server actually bound.
            view.setResource(new Resource(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png")));
            BackendTestBase.until(() -> view.getDrawable() instanceof BitmapDrawable);
            assertEquals(5, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        } finally {
            // The server is stopped with no delay in the finally block, so it also goes when an
            // assertion or the wait fails.
            server.stop(0);
        }
    }
}
