// Stand-in for the device's camera (android.hardware.Camera) in the Robolectric host: Robolectric's camera, whose shot is the picture named by the system property giraffe.pictures (its first file), as the gallery stand-in hands back the files listed there; with none named, an empty shot as Robolectric's. Registered for every run in robolectric.properties (shadows=).
package com.privodex.giraffe_patient.host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        String path = System.getProperty("giraffe.pictures", "").split(File.pathSeparator)[0];
        byte[] picture;
        try {
            picture = path.isEmpty() ? new byte[0] : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (shutter != null) shutter.onShutter();
        if (raw != null) raw.onPictureTaken(new byte[0], camera);
        if (jpeg != null) jpeg.onPictureTaken(picture, camera);
    }
}
