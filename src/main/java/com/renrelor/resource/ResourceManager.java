package com.renrelor.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Observable;

/**
 * Loads the drawables of resources: from memory, from the uri itself when it is local, or from
 * the disk copy of a remote one. requestResource downloads a remote resource to disk and then
 * tells the observers (the views) that it is there.
 */
public class ResourceManager extends Observable {
    private static ResourceManager instance;
    private final Context context;
    private final File cacheDir;
    private final LruCache<String, BitmapDrawable> memory = new LruCache<>(32);

    private ResourceManager(Context context) {
        this.context = context.getApplicationContext();
        this.cacheDir = new File(this.context.getCacheDir(), "resource");
    }

    public static synchronized ResourceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceManager(context);
        }
        return instance;
    }

    private static boolean isRemote(Resource resource) {
        String scheme = resource.getUri().getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    private File cacheFile(Resource resource) {
        return new File(cacheDir, Integer.toHexString(resource.getUri().toString().hashCode()));
    }

    /**
     * The drawable, or null while a remote resource is not on disk yet or the data is no image.
     */
    public BitmapDrawable getDrawable(Resource resource) {
        String key = resource.getUri().toString();
        BitmapDrawable drawable = memory.get(key);
        if (drawable != null) {
            return drawable;
        }
        try (InputStream in = isRemote(resource) ? new FileInputStream(cacheFile(resource))
                : context.getContentResolver().openInputStream(resource.getUri())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            memory.put(key, drawable);
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Downloads a remote resource to disk, then notifies the observers with the resource.
     */
    public void requestResource(Resource resource) throws URISyntaxException {
        URI uri = new URI(resource.getUri().toString());
        File file = cacheFile(resource);
        File part = new File(cacheDir, file.getName() + ".part");
        cacheDir.mkdirs();
        try (InputStream in = uri.toURL().openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w("ResourceManager", "download " + uri, e);
            return;
        }
        if (part.renameTo(file)) {
            setChanged();
            notifyObservers(resource);
        }
    }
}
