/*
 * Caches remote photos in StoragePaths.photoDir. Each public method picks a file name, creates the
 * directory when absent and downloads only when that file does not exist yet. downloadBitmap
 * fetches the whole body with HTTP GET, decodes it to a Bitmap and writes it back as a JPEG under
 * that name. The public methods return a Bitmap only after a fresh, decodable download and null
 * both when the file already exists and when the download fails, so callers must load cached files
 * themselves.
 */
package com.garberia.temperature.service.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garberia.util.storage.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PhotoDownloader {
    /**
     * The file argument is used only in a log line; the photo is saved in photoDir under name.
     */
    private static Bitmap downloadBitmap(File file, String url, String name) {
        Bitmap bitmap = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Only connecting is limited to 5 seconds; no read timeout is set.
            connection.setConnectTimeout(5000);
            connection.connect();
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The body is buffered whole in memory, 1024 bytes at a time, before decoding.
            byte[] buf = new byte[1024];

            while (true) {
                int read = input.read(buf);
                if (read == -1) {
                    byte[] data = output.toByteArray();
                    output.close();
                    input.close();
                    // Bodies over 300 bytes decode at half width and height: a 2000x1000 image
                    // yields a 1000x500 bitmap.
                    if (data.length > 300) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = 2;
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Undecodable data leaves bitmap null: nothing is saved and null is
                        // returned, so a later call fetches the photo again.
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                    if (bitmap == null) {
                        break;
                    }
                    Log.d("downloadPhoto", "saveBitmap::file::" + file.getPath());
                    File photoFile = new File(StoragePaths.photoDir, name);

                    // A failed save is only printed and the bitmap is still returned, so with no
                    // file on disk the next call downloads again.
                    try {
                        photoFile.createNewFile();
                        FileOutputStream outputStream = new FileOutputStream(photoFile);
                        // The file holds the bitmap re-encoded at quality 100, not the downloaded
                        // bytes, so a down-sampled image stays down-sampled on disk.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    break;
                }

                output.write(buf, 0, read);
            }
        } catch (Exception e) {
            Log.d("downloadPhoto", "下载异常");
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    public static Bitmap downloadPhotoIfMissing(String url) {
        Bitmap bitmap = null;
        // The cache name is the text after the last "/": "x/y/b.jpg" gives "b.jpg", and since
        // split drops trailing empty parts, "x/y/" gives "y".
        String[] parts = url.split("/");
        String name = parts[parts.length - 1];
        File file = StoragePaths.photoDir;
        // mkdir creates only the last directory level, so its parent must already exist.
        if (!file.exists()) {
            file.mkdir();
        }
        File photoFile = new File(file + "/" + name);
        if (!photoFile.exists()) {
            try {
                Log.d("test", "不存在图片，开始下载");
                // Only the download URL is escaped; the cache name still comes from the raw URL.
                String encodedUrl = CjkTextEncoder.encodeCjk(url);
                bitmap = downloadBitmap(file, encodedUrl, name);
            } catch (Exception e) {
                Log.d("downloadPhoto", "下载异常");
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * Same cache check as the other entry points, but the caller chooses the file name and the URL
     * is used unescaped.
     */
    public static Bitmap downloadPhotoAs(String url, String name) {
        File file = StoragePaths.photoDir;
        if (!file.exists()) {
            file.mkdir();
        }
        File photoFile = new File(file + "/" + name);
        Bitmap bitmap;
        if (photoFile.exists()) {
            bitmap = null;
        } else {
            Log.d("test", "不存在图片，开始下载");
            bitmap = downloadBitmap(file, url, name);
        }

        return bitmap;
    }

    /**
     * Like downloadPhotoIfMissing but the URL is not passed through CjkTextEncoder and the name is
     * logged.
     */
    public static Bitmap downloadPhotoByUrl(String url) {
        Bitmap bitmap = null;
        String[] parts = url.split("/");
        String name = parts[parts.length - 1];
        Log.v("test", "test" + name);

        File file = StoragePaths.photoDir;
        if (!file.exists()) {
            file.mkdir();
        }

        File photoFile = new File(file + "/" + name);
        if (!photoFile.exists()) {
            Log.d("test", "不存在图片，开始下载");
            bitmap = downloadBitmap(file, url, name);
        }

        return bitmap;
    }
}
