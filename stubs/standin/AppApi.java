// Stand-in for the app's HTTP API endpoints on StandInServer: answers computed from what they
// were sent and what they keep (tickets, uploads, logs, avatars), from the version the server is
// set to hold and from the data files beside this class.
package standin;

import com.calverex.smart.home.sdk.StandInCloud;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's endpoints on the stand-in server, answered in the shapes of the app's Retrofit
 * interfaces (a ResponseBean: status, message, data) from what they were sent and what they keep:
 * the region's service address (this server), object-storage keys and the files put with them,
 * feedback tickets per user, the app version that the server is set to hold, log files, avatars,
 * milk-powder products and guide videos from the data files beside this class, milk feedback.
 */
public final class AppApi {
    private final StandInServer server;
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, List<Map<String, Object>>> tickets = new HashMap<>();
    private final Map<String, String> issuedKeys = new HashMap<>();
    private final Map<String, String> avatars = new HashMap<>();
    private final List<Map<String, String>> milkFeedback = new ArrayList<>();
    private String version;
    private long build;

    private AppApi(StandInServer server) {
        this.server = server;
    }

    private static final Map<StandInServer, AppApi> APIS = new HashMap<>();

    static synchronized void install(StandInServer server) {
        AppApi api = new AppApi(server);
        APIS.put(server, api);
        server.route("/server/fourG/interfaceAddress/getPowerAppInterfaceAddressList", api::serviceAddress);
        server.route("/server/fourG/oss/getComfyerSignatureOssUpload", api::uploadSignature);
        server.route("/files", api::files);
        server.route("/files/", api::files);
        server.route("/server/fourG/comfyer/representation", api::submitTicket);
        server.route("/server/fourG/comfyer/getRepresentationRecord", api::ticketPage);
        server.route("/app/update", api::appVersion);
        server.route("/server/fourG/log/uploadLogFile", api::uploadLog);
        server.route("/server/fourG/comfyer/uploadUserAvatar", api::uploadAvatar);
        server.route("/server/fourG/comfyer/getUserAvatarByUserId", api::avatar);
        server.route("/avatars/", api::files);
        server.route("/api/v1/milk/search/", api::findProducts);
        server.route("/server/fourG/comfyer/findVideoList", api::findVideos);
        server.route("/server/fourG/comfyer/insertFeedback", api::insertMilkFeedback);
    }

    /** The endpoints of [server]. */
    public static synchronized AppApi of(StandInServer server) {
        return APIS.get(server);
    }

    /** The version that the version check answers with; none is held until this is called. */
    public synchronized void holdVersion(String name, long buildNumber) {
        version = name;
        build = buildNumber;
    }

    /** The tickets that [userId] sent, oldest first. */
    public synchronized List<Map<String, Object>> tickets(String userId) {
        return new ArrayList<>(tickets.getOrDefault(userId, List.of()));
    }

    /** The milk-maker feedback sent, oldest first. */
    public synchronized List<Map<String, String>> milkFeedback() {
        return new ArrayList<>(milkFeedback);
    }

    private static Response ok(Object data) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", 200);
        bean.put("message", "success");
        bean.put("data", data);
        return Response.json(bean);
    }

    private static Response refused(int status, String message) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("message", message);
        return Response.json(bean);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Response serviceAddress(Request request) {
        String country = request.param("countryAbbr");
        if (blank(country)) return refused(400, "countryAbbr is required");
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("moduleTag", "comfyer");
        entry.put("interfaceAddress", server.address());
        entry.put("explain", country);
        entry.put("country_code", country);
        return ok(List.of(entry));
    }

    private synchronized Response uploadSignature(Request request) throws IOException {
        String keyId = UUID.randomUUID().toString().replace("-", "");
        String secret = UUID.randomUUID().toString().replace("-", "");
        issuedKeys.put(keyId, secret);
        String policy = Base64.getEncoder().encodeToString(("{\"bucket\":\"files\",\"dir\":\"feedback/\",\"key\":\""
                + keyId + "\"}").getBytes(StandardCharsets.UTF_8));
        Map<String, String> info = new LinkedHashMap<>();
        info.put("ossAccessKeyId", keyId);
        info.put("accessKeySecret", secret);
        info.put("policy", policy);
        info.put("signature", hmac(secret, policy));
        info.put("dir", "feedback/");
        info.put("host", server.url() + "/files");
        info.put("bucket", "files");
        info.put("region", "local");
        info.put("endpoint", server.url());
        return ok(info);
    }

    private static String hmac(String secret, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Object storage: a PUT of /files/KEY (signed with an issued key) or a form POST to /files
     * (policy of an issued key, key field, file part) keeps the file; a GET hands it back.
     */
    private synchronized Response files(Request request) throws IOException {
        String key;
        byte[] content;
        if (request.method.equals("GET")) {
            File file = new File(server.dir, request.path);
            return file.isFile() ? new Response(200, "application/octet-stream", Files.readAllBytes(file.toPath()))
                    : Response.status(404);
        } else if (request.method.equals("PUT")) {
            String auth = request.headers.getOrDefault("authorization", "");
            // Only the access key id before the colon of the "OSS KEYID:SIGNATURE" authorization
            // header is checked here; the signature after the colon is never verified, whereas a
            // signing object store rejects a PUT whose signature does not match the request.
            String keyId = auth.startsWith("OSS ") ? auth.substring(4, auth.indexOf(':')) : "";
            if (!issuedKeys.containsKey(keyId)) return Response.status(403);
            key = request.path.substring("/files/".length());
            content = request.body;
        } else {
            // A form upload is accepted on an issued access key id alone; the policy and signature
            // fields of the form are not checked here, whereas a signing object store verifies the
            // signature against the policy and enforces the policy's conditions.
            if (!issuedKeys.containsKey(request.fields.get("OSSAccessKeyId"))) return Response.status(403);
            Map.Entry<String, byte[]> file = request.files.get("file");
            key = request.fields.get("key");
            if (file == null || blank(key)) return Response.status(400);
            content = file.getValue();
        }
        store(new File(server.dir, "files/" + key), content);
        return Response.status(200);
    }

    private synchronized Response submitTicket(Request request) {
        @SuppressWarnings("unchecked")
        Map<String, Object> sent = request.json(Map.class);
        String user = (String) sent.get("tuyaUserId");
        if (blank(user)) return refused(401, "tuyaUserId is required");
        if (blank((String) sent.get("problemEncountered"))) return refused(400, "problemEncountered is empty");
        int id = ids.incrementAndGet();
        String now = String.format(Locale.US, "%tF %<tT", System.currentTimeMillis());
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("id", id);
        for (String field : new String[]{"questionType", "problemEncountered", "contactWay", "problemTime", "tuyaUserId"}) {
            ticket.put(field, sent.get(field));
        }
        List<Map<String, Object>> files = new ArrayList<>();
        Object urls = sent.get("fileUrls");
        if (urls instanceof List) {
            for (Object url : (List<?>) urls) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", ids.incrementAndGet());
                file.put("fileUrl", url);
                file.put("createTime", now);
                file.put("comfyerUserFeedbackId", String.valueOf(id));
                files.add(file);
            }
        }
        ticket.put("feedbackFiles", files);
        tickets.computeIfAbsent(user, u -> new ArrayList<>()).add(ticket);
        return ok(null);
    }

    private synchronized Response ticketPage(Request request) {
        List<Map<String, Object>> all = new ArrayList<>(tickets.getOrDefault(request.param("tuyaUserId"), List.of()));
        java.util.Collections.reverse(all);
        int size = Math.max(1, Integer.parseInt(request.query.getOrDefault("pageSize", "10")));
        int from = Math.max(0, (Integer.parseInt(request.query.getOrDefault("pageNum", "1")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("totalNum", all.size());
        page.put("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return ok(page);
    }

    private synchronized Response appVersion(Request request) {
        if (version == null || blank(request.param("package"))) return Response.status(404);
        String xml = "<app><android>" + version + "</android><android_build_number>" + build
                + "</android_build_number><version>" + version + "</version><version_name>" + version
                + "</version_name></app>";
        return new Response(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes [target] whole: it appears only once all its bytes are written. */
    private static void store(File target, byte[] content) throws IOException {
        target.getParentFile().mkdirs();
        File part = new File(target.getPath() + ".part");
        Files.write(part.toPath(), content);
        Files.move(part.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    /** Keeps a multipart file part under [folder]/USER/NAME; the URL that serves it, or null. */
    private String keep(Request request, String folder, String part) throws IOException {
        String user = request.fields.get("userId");
        Map.Entry<String, byte[]> file = request.files.get(part);
        if (blank(user) || file == null) return null;
        String name = folder + "/" + user + "/" + new File(file.getKey()).getName();
        store(new File(server.dir, name), file.getValue());
        return server.url() + "/" + name;
    }

    private Response uploadLog(Request request) throws IOException {
        String url = keep(request, "logs", "file");
        return url == null ? refused(400, "userId and file are required") : ok(Map.of("fileUrl", url));
    }

    private synchronized Response uploadAvatar(Request request) throws IOException {
        String url = keep(request, "avatars", "avatar");
        if (url == null) return refused(400, "userId and avatar are required");
        avatars.put(request.fields.get("userId"), url);
        return ok(null);
    }

    /** A user's avatar, asked for by user id or by the account (e-mail) a home lists the user under. */
    private synchronized Response avatar(Request request) {
        String user = request.param("userId");
        if (!avatars.containsKey(user) && StandInCloud.uidOfAccount(user) != null) user = StandInCloud.uidOfAccount(user);
        String url = avatars.get(user);
        if (url == null) return ok(null);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", Math.abs(user.hashCode()));
        info.put("userId", user);
        info.put("avatarUrl", url);
        info.put("phoneNumber", StandInCloud.accountOfUid(user));
        return ok(info);
    }

    /** Rows of a data file beside this class (first line: the column names). */
    private static List<Map<String, String>> rows(String name) throws IOException {
        File file = new File(System.getProperty("standin.data", "stubs/standin"), name);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] values = line.split(",", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) row.put(columns[i], values[i]);
            rows.add(row);
        }
        return rows;
    }

    /** Products whose barcode is the search key, or whose brand or series holds it. */
    private Response findProducts(Request request) throws IOException {
        @SuppressWarnings("unchecked")
        Map<String, Object> sent = request.json(Map.class);
        String key = sent == null ? null : (String) sent.get("search_key");
        List<Map<String, Object>> found = new ArrayList<>();
        if (!blank(key)) {
            String k = key.trim().toLowerCase(Locale.ROOT);
            for (Map<String, String> row : rows("milk-products.csv")) {
                if (row.get("sku").equals(key.trim()) || row.get("brand").toLowerCase(Locale.ROOT).contains(k)
                        || row.get("series").toLowerCase(Locale.ROOT).contains(k)) {
                    Map<String, Object> product = new LinkedHashMap<>(row);
                    product.put("id", Integer.parseInt(row.get("id")));
                    product.put("temperature", Float.parseFloat(row.get("temperature")));
                    product.put("concentration", Float.parseFloat(row.get("concentration")));
                    found.add(product);
                }
            }
        }
        // The product-search host answers with a code field, which the app reads.
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", 200);
        bean.put("data", found);
        return Response.json(bean);
    }

    private Response findVideos(Request request) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, String> row : rows("guide-videos.csv")) {
            String language = request.param("language");
            if (blank(language) || row.get("language").equalsIgnoreCase(language)) {
                Map<String, Object> video = new LinkedHashMap<>(row);
                video.remove("language");
                video.put("id", Integer.parseInt(row.get("id")));
                video.put("videoLand", Integer.parseInt(row.get("videoLand")));
                found.add(video);
            }
        }
        return ok(found);
    }

    private synchronized Response insertMilkFeedback(Request request) {
        if (request.fields.isEmpty()) return refused(400, "no feedback");
        milkFeedback.add(new LinkedHashMap<>(request.fields));
        return ok(null);
    }
}
