package com.privodex.giraffe_patient.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils2 {

    /**
     * ".png" is appended to name. Returns the written path, or null when storage isn't mounted,
     * the bitmap is null, compression fails or an I/O error occurs.
     */
    public static String saveBitmap(Bitmap bitmap, String path, String name) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File dirs = new File(path);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            File file = new File(path, name + ".png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                    return file.getPath();
                }
            } catch (FileNotFoundException e) {
                // Removes the partly written file.
                file.delete();
                e.printStackTrace();
            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } finally {
                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return null;
    }

    /**
     * Reads the whole file into memory in 50 KB chunks. Returns null if it cannot be opened or
     * read.
     */
    public static byte[] readFileBytes(String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] readBuffer = new byte[50 * 1024];
        InputStream in;
        try {
            in = new FileInputStream(name);
            int read = 0;
            while ((read = in.read(readBuffer)) != -1) {
                baos.write(readBuffer, 0, read);
            }
            in.close();
            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * "1" or "1.0" yields "男" and any other value yields "女". s must not be null.
     */
    public static String parseGender(String s) {
        return s.equals("1.0") || s.equals("1") ? "男" : "女";
    }
}
