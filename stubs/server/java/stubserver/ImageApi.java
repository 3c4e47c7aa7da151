/*
 * Backend stand-in for tests and local runs (not part of the app): the seed's pictures that its answers name
 * (alerts, offers, schemes, products, the company logo, complaints), plain placeholder files in the folder
 * images/ beside the SQL folder.
 */
package stubserver;

import java.nio.file.Files;

final class ImageApi {

    private ImageApi() {
    }

    static void register(Routes r) {
        r.add("/images/", ImageApi::image);
        r.add("/uploads/complaint/", ImageApi::image);
    }

    /** The file of the images folder with the path's last name. */
    static Object image(Req r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        return Files.readAllBytes(Db.sqlDir().resolveSibling("images").resolve(name));
    }
}
