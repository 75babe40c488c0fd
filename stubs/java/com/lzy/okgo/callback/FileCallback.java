// Stands in for OkGo 3's com.lzy.okgo.callback.FileCallback: saves the reply body to a file.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class FileCallback implements Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory() + File.separator + "download";
        String name = destFileName;
        if (name == null) {
            java.util.List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        // Written beside the target and moved into place when complete, so that a reader of the
        // file never sees it half written by a second download of the same name.
        File part = File.createTempFile("download", ".part", folder);
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
        if (!part.renameTo(file)) {
            part.delete();
            throw new java.io.IOException("cannot move the download to " + file);
        }
        return file;
    }

    @Override
    public void onError(Response<File> response) {
    }
}
