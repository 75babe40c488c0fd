// Stand-in for the face service (face detection, liveness and one-to-one comparison), which cannot be
// had; the giraffe.server setting points the app at it on the clinic server's stand-in. Each request
// carries its pictures as JSON: hex of the base64 of the image file. It answers in its own shape,
// {"errorcode": "0" on success, "errormsg"}.
package com.privodex.giraffe_patient.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.privodex.giraffe_patient.server.ClinicServer.*;

final class FaceRoutes {
    private FaceRoutes() { }

    /** The picture sent under key, or null when there is none or it is not a readable image. */
    static BufferedImage picture(ClinicServer s, Req r, String key) {
        try {
            String hex = s(obj(obj(s.gson.fromJson(r.json, Map.class)).get(key)), "data");
            byte[] text = new byte[hex.length() / 2];
            for (int i = 0; i < text.length; i++) text[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(text)));
        } catch (RuntimeException | IOException e) {
            return null;
        }
    }

    static boolean samePicture(BufferedImage a, BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
        }
        return true;
    }

    static Reply answer(boolean ok) {
        Reply rep = new Reply();
        rep.raw = ok ? m("errorcode", "0", "errormsg", "成功") : m("errorcode", "-1", "errormsg", "人脸验证未通过");
        return rep;
    }

    static void install(final ClinicServer s) {
        s.on("bioauth/api01/face/detect", r -> answer(picture(s, r, "image") != null));
        s.on("bioauth/api11/biodetect", r -> answer(picture(s, r, "image") != null));
        s.on("bioauth/api01/face/compare", r -> {
            BufferedImage a = picture(s, r, "image1"), b = picture(s, r, "image2");
            return answer(a != null && b != null && samePicture(a, b));
        });
    }
}
