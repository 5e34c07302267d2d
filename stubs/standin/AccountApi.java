// Stand-in for the app's account and album endpoints on StandInServer: the user's info on the
// server, log out, the new-message check, the help centre's address and the album's file list,
// answered from what they were sent and what they keep.
package standin;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account and album endpoints. The app signs in to the cloud, not to this server, and the
 * user info call names no user: the server knows no user for it (code -1, as a failed request);
 * it keeps no messages, and keeps the album's file list under the token that sent it.
 */
public final class AccountApi {
    private final StandInServer server;
    private final Map<String, List<Object>> albums = new HashMap<>();

    private AccountApi(StandInServer server) {
        this.server = server;
    }

    static void install(StandInServer server) {
        AccountApi api = new AccountApi(server);
        server.route("/server/fourG/comfyer/getInfo", api::unknownUser);
        server.route("/server/fourG/comfyer/logOut", r -> answer(200, "success", null));
        server.route("/server/fourG/comfyer/requestMessageNew", api::messageNew);
        server.route("/server/fourG/comfyer/openHelpCenter", r -> answer(200, "success", server.url()));
        server.route("/server/fourG/comfyer/resFileList", api::fileList);
    }

    /** A ResponseBean: status, code (200 answered, -1 failed), message, data. */
    private static Response answer(int status, String message, Object data) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", status);
        bean.put("code", status == 200 ? 200 : -1);
        bean.put("message", message);
        bean.put("data", data);
        return Response.json(bean);
    }

    private Response unknownUser(Request request) {
        return answer(401, "Not signed in to this server", null);
    }

    private Response messageNew(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasNewMessage", false);
        return answer(200, "success", data);
    }

    /** Keeps the files sent under their token; answers the files kept (each item's "file"). */
    @SuppressWarnings("unchecked")
    private synchronized Response fileList(Request request) {
        Map<String, Object> body = request.json(Map.class);
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("resultMap", result);
        Object files = body == null ? null : body.get("fileList");
        if (!(files instanceof List)) {
            result.put("success", false);
            result.put("msg", "fileList is required");
            return Response.json(answer);
        }
        List<Object> kept = new ArrayList<>();
        for (Object item : (List<Object>) files) {
            kept.add(((Map<String, Object>) item).get("file"));
        }
        albums.put(String.valueOf(body.get("token")), kept);
        result.put("success", true);
        result.put("msg", "");
        answer.put("data", kept);
        return Response.json(answer);
    }
}
