package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A member's photos: upload, the list, the main photo, rotation and deletion. zz_pg_user_image_reg.php is the
 * registration's form of zz_pg_user_image.php; it answers the list with the texts of the photo step. The member's
 * u_img_name is the main photo's address.
 */
final class Photos {
    private final WebService service;
    /** The last photo id given; a deleted photo's id (and so its address) is not given again. */
    private int lastId;

    Photos(WebService service) {
        this.service = service;
        service.on("zz_pg_user_image.php", r -> handle(r, false));
        service.on("zz_pg_user_image_reg.php", r -> handle(r, true));
        service.on("zz_pg_user_image_flag.php", r -> opened(r.uid()));
    }

    private JsonElement handle(Request r, boolean registration) {
        String userId = r.uid();
        if (!service.members.containsKey(userId)) {
            return WebService.unknownMember();
        }
        String action = r.q("user_action");
        JsonObject photo = photo(userId, r.q("u_img_id"));
        JsonObject reply = new JsonObject();
        if (r.parts.containsKey("user_photo")) {
            return upload(userId, r.parts.get("user_photo"));
        } else if (action.isEmpty() && r.q("get_photo_list").equals("true")) {
            return registration ? imageList(userId) : rows(userId);
        } else if (photo == null) {
            reply.addProperty("error_msg", "This photo was not found.");
        } else if (action.equals("delete")) {
            service.photos.remove(photo);
            service.files.remove(WebService.text(photo, "file"));
            if (WebService.text(photo, "u_img_main").equals("1")) {
                List<JsonObject> left = of(userId);
                setMain(userId, left.isEmpty() ? null : left.get(0));
            }
            reply.addProperty("success_msg", "Your photo has been deleted.");
        } else if (action.equals("init_photo_rotation")) {
            reply.addProperty("user_photo_thumbnail_url", WebService.text(photo, "u_img_big_path"));
        } else if (action.equals("apply_photo_rotation")) {
            rotate(photo, (int) Math.round(Double.parseDouble(r.q("nRotationAngle").isEmpty() ? "0" : r.q("nRotationAngle"))));
            reply.addProperty("success_msg", "Your photo has been rotated.");
        } else if (action.equals("update") && r.q("u_img_main").equals("1")) {
            setMain(userId, photo);
            reply = registration ? imageList(userId) : reply;
            reply.addProperty("success_msg", "Your main photo has been changed.");
        } else {
            reply.addProperty("error_msg", "Unknown photo action.");
        }
        return reply;
    }

    /** The photo page opened from the reminder of a member without photos: acknowledged with the member's count. */
    private JsonObject opened(String userId) {
        if (!service.members.containsKey(userId)) {
            return WebService.unknownMember();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success_msg", "You have " + of(userId).size() + " of " + WebService.PHOTO_LIMIT + " photos.");
        return reply;
    }

    private JsonObject upload(String userId, byte[] bytes) {
        JsonObject reply = new JsonObject();
        if (of(userId).size() >= WebService.PHOTO_LIMIT) {
            reply.addProperty("error_msg", "You can add up to " + WebService.PHOTO_LIMIT + " photos.");
            return reply;
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("u_img_id", String.valueOf(++lastId));
        photo.addProperty("u_img_userid", userId);
        photo.addProperty("u_img_date", LocalDate.now().toString());
        photo.addProperty("u_img_profile", "1");
        photo.addProperty("u_img_status", "1");
        photo.addProperty("u_img_main", "0");
        photo.addProperty("u_img_rotation", "0");
        service.photos.add(photo);
        store(photo, bytes);
        if (of(userId).size() == 1) {
            setMain(userId, photo);
        }
        reply.addProperty("success_msg", "Your photo has been uploaded.");
        return reply;
    }

    /** Stores the photo's bytes under a new file name (a changed photo gets a new address). */
    private void store(JsonObject photo, byte[] bytes) {
        service.files.remove(WebService.text(photo, "file"));
        String file = "photo" + WebService.text(photo, "u_img_id") + "_" + WebService.text(photo, "u_img_rotation") + ".jpg";
        service.files.put(file, bytes);
        photo.addProperty("file", file);
        for (String key : new String[]{"u_img_name", "u_img_big_path", "u_img_small_path"}) {
            photo.addProperty(key, service.fileUrl(file));
        }
        if (WebService.text(photo, "u_img_main").equals("1")) {
            service.members.get(WebService.text(photo, "u_img_userid")).addProperty("u_img_name", service.fileUrl(file));
        }
    }

    /** Turns the stored image by the angle (whole quarter turns); an image that can't be decoded keeps its bytes. */
    private void rotate(JsonObject photo, int angle) {
        int quarterTurns = Math.floorMod(angle / 90, 4);
        byte[] bytes = service.files.get(WebService.text(photo, "file"));
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null && quarterTurns != 0) {
                int w = image.getWidth();
                int h = image.getHeight();
                BufferedImage turned = new BufferedImage(quarterTurns == 2 ? w : h, quarterTurns == 2 ? h : w, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < w; x++) {
                    for (int y = 0; y < h; y++) {
                        int rgb = image.getRGB(x, y);
                        if (quarterTurns == 1) {
                            turned.setRGB(h - 1 - y, x, rgb);
                        } else if (quarterTurns == 2) {
                            turned.setRGB(w - 1 - x, h - 1 - y, rgb);
                        } else {
                            turned.setRGB(y, w - 1 - x, rgb);
                        }
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(turned, "jpg", out);
                bytes = out.toByteArray();
            }
        } catch (IOException e) {
            // not an image this service can decode: the angle is still recorded
        }
        photo.addProperty("u_img_rotation", String.valueOf(Math.floorMod(Integer.parseInt(WebService.text(photo, "u_img_rotation")) + quarterTurns * 90, 360)));
        store(photo, bytes);
    }

    /** Makes the photo the main one (first in the list) and the member's picture; null clears it. */
    private void setMain(String userId, JsonObject main) {
        for (JsonObject p : of(userId)) {
            p.addProperty("u_img_main", p == main ? "1" : "0");
        }
        if (main != null) {
            service.photos.remove(main);
            service.photos.add(0, main);
        }
        service.members.get(userId).addProperty("u_img_name", main == null ? "" : WebService.text(main, "u_img_big_path"));
    }

    private List<JsonObject> of(String userId) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject p : service.photos) {
            if (WebService.text(p, "u_img_userid").equals(userId)) {
                photos.add(p);
            }
        }
        return photos;
    }

    private JsonObject photo(String userId, String photoId) {
        for (JsonObject p : of(userId)) {
            if (WebService.text(p, "u_img_id").equals(photoId)) {
                return p;
            }
        }
        return null;
    }

    private JsonArray rows(String userId) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : of(userId)) {
            JsonObject row = p.deepCopy();
            row.remove("file");
            rows.add(row);
        }
        return rows;
    }

    /** The photo step's list: the photos with the step's texts and how many photos the registration needs. */
    private JsonObject imageList(String userId) {
        JsonArray rows = rows(userId);
        JsonObject reply = new JsonObject();
        reply.add("imagelist", rows);
        reply.addProperty("user_image_counter", String.valueOf(rows.size()));
        reply.addProperty("image_topic", "Add your photos");
        reply.addProperty("image_top_text", "Members with photos get many more replies. Tap an empty box to add a photo.");
        reply.addProperty("image_bottom_text", "Drag a photo to the first box to make it your main photo. Tap a photo to turn it.");
        reply.addProperty("image_mandatory_limit", Registration.PHOTOS_NEEDED);
        return reply;
    }
}
