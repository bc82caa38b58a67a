// Stand-in for the app's HTTP server, used in-process by the tests and by the start class.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory server answering {@code POST /<endpoint>/users/users_post/} with JSON objects
 * of the form {@code {"response": true|false, "message": "...", ...}}.
 */
public class AppServer {

    private static final Pattern PATH = Pattern.compile("^/([A-Za-z_]+)/users/users_post/$");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String INVALID_SESSION = "Invalid session, please sign in again";
    private static final String INSTALL_TAG = "8";
    private static final long REFERRAL_THRESHOLD = 500;

    /** One user account, all state kept in memory. */
    private static final class Account {
        String firstName;
        String lastName;
        String mailId;
        String uniqueId;
        String token;
        String invitationCode;
        String parent;
        boolean referralBonusPaid;
        long net;
        long totalEarned;
        long totalRedeemed;
        final List<JSONObject> history = new ArrayList<>();
        final Map<LocalDate, Map<String, Integer>> dailyCounts = new HashMap<>();
        final Set<String> creditedPackages = new HashSet<>();
        final List<JSONObject> redeemRequests = new ArrayList<>();
        final List<JSONObject> tickets = new ArrayList<>();

        int todayCount(String tagId) {
            Map<String, Integer> counts = dailyCounts.get(LocalDate.now());
            return counts == null ? 0 : counts.getOrDefault(tagId, 0);
        }

        void countToday(String tagId) {
            dailyCounts.computeIfAbsent(LocalDate.now(), d -> new HashMap<>()).merge(tagId, 1, Integer::sum);
        }
    }

    private final int port;
    private final Object lock = new Object();
    private final Random random = new Random();

    private final Map<String, JSONObject> tags = new LinkedHashMap<>();
    private final JSONArray giftcards;
    private final JSONArray moreapps;
    private final JSONObject settings;

    private final Map<String, Account> byUniqueId = new HashMap<>();
    private final Map<String, Account> byMail = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Account> byCode = new HashMap<>();
    private int nextHistoryId = 1;
    private int nextRedeemId = 1;
    private int nextSupportId = 1;

    public AppServer(int port) {
        this.port = port;
        JSONObject catalogue = loadCatalogue();
        try {
            JSONArray tagList = catalogue.getJSONArray("tags");
            for (int i = 0; i < tagList.length(); i++) {
                JSONObject tag = tagList.getJSONObject(i);
                tags.put(tag.getString("id"), tag);
            }
            giftcards = catalogue.getJSONArray("giftcards");
            moreapps = catalogue.getJSONArray("moreapps");
            settings = catalogue.getJSONObject("settings");
        } catch (JSONException e) {
            throw new IllegalStateException("Bad catalogue.json", e);
        }
    }

    private static JSONObject loadCatalogue() {
        try (InputStream in = AppServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("catalogue.json not found next to AppServer");
            }
            return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read catalogue.json", e);
        }
    }

    public void start() {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] raw = readAll(exchange.getRequestBody());
            Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
            String endpoint = m.matches() ? m.group(1) : "";
            if (!endpoint.equals("moreapp") && !isEndpoint(endpoint)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            JSONObject answer;
            if (endpoint.equals("moreapp")) {
                answer = ok("More apps").put("data", moreapps);
            } else {
                JSONObject body = parse(raw);
                if (body == null) {
                    answer = fail("Request body is not valid JSON");
                } else {
                    synchronized (lock) {
                        answer = dispatch(endpoint, body);
                    }
                }
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static boolean isEndpoint(String endpoint) {
        switch (endpoint) {
            case "userauthentication": case "tagpoint": case "parentpoint": case "package":
            case "tagpoint_history": case "myfriend": case "giftcard": case "redeem":
            case "redeemhistory": case "support": case "support_history":
                return true;
            default:
                return false;
        }
    }

    private static JSONObject parse(byte[] raw) {
        try {
            return new JSONObject(new String(raw, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Answers a known endpoint other than moreapp. Called with the lock held. */
    private JSONObject dispatch(String endpoint, JSONObject body) throws JSONException {
        if (endpoint.equals("userauthentication")) {
            return authenticate(body);
        }
        if (endpoint.equals("giftcard")) {
            Account owner = byToken.get(body.optString("token"));
            return owner == null ? fail(INVALID_SESSION) : ok("Gift cards").put("giftcard", giftcards);
        }
        Account acc = byUniqueId.get(body.optString("uniqueId"));
        if (acc == null || !acc.token.equals(body.optString("token"))) {
            JSONObject answer = fail(INVALID_SESSION);
            return endpoint.equals("redeem") ? answer.put("data", new JSONObject()) : answer;
        }
        switch (endpoint) {
            case "tagpoint": return tagPoint(acc, body);
            case "parentpoint": return parentPoint(acc, body);
            case "package": return installPackage(acc, body);
            case "tagpoint_history": return ok("History").put("data", new JSONArray(acc.history));
            case "myfriend": return myFriends(acc);
            case "redeem": return redeem(acc, body);
            case "redeemhistory": return ok("Redeem history").put("data", new JSONArray(acc.redeemRequests));
            case "support": return support(acc, body);
            case "support_history": return ok("Support history").put("data", new JSONArray(acc.tickets));
            default: throw new IllegalArgumentException(endpoint);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JSONObject authenticate(JSONObject body) throws JSONException {
        String mail = body.optString("mailId").trim();
        if (mail.isEmpty()) {
            return fail("Email is required");
        }
        Account acc = byMail.get(mail);
        String message;
        if (acc == null) {
            acc = new Account();
            acc.firstName = body.optString("firstName");
            acc.lastName = body.optString("lastName");
            acc.mailId = mail;
            acc.uniqueId = newUniqueId();
            acc.invitationCode = newInvitationCode();
            byMail.put(mail, acc);
            byUniqueId.put(acc.uniqueId, acc);
            byCode.put(acc.invitationCode, acc);
            message = "Registration successful";
        } else {
            byToken.remove(acc.token);
            message = "Login successful";
        }
        acc.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(acc.token, acc);
        JSONObject data = new JSONObject()
                .put("token", acc.token)
                .put("uniqueId", acc.uniqueId)
                .put("userInvitationCode", acc.invitationCode)
                .put("balance", balance(acc))
                .put("flag", flag(acc))
                .put("setting", settings);
        return ok(message).put("data", data);
    }

    private JSONObject tagPoint(Account acc, JSONObject body) throws JSONException {
        String tagId = body.optString("tagId");
        JSONObject tag = tags.get(tagId);
        if (tag == null) {
            return withBalanceAndFlag(fail("Unknown task"), acc);
        }
        if (acc.todayCount(tagId) >= tag.optInt("limit")) {
            return withBalanceAndFlag(fail("You have already completed this task today"), acc);
        }
        long credits = creditTag(acc, tagId);
        return withBalanceAndFlag(ok(credits + " Credits added"), acc);
    }

    private JSONObject parentPoint(Account acc, JSONObject body) throws JSONException {
        Account parent = byCode.get(body.optString("parentCode").trim().toUpperCase());
        String message;
        boolean success = false;
        if (parent == null) {
            message = "Invalid invitation code";
        } else if (parent == acc) {
            message = "You cannot use your own code";
        } else if (acc.parent != null) {
            message = "You have already used a friend code";
        } else {
            acc.parent = parent.uniqueId;
            applyReferralRule(acc);
            message = "Friend code applied";
            success = true;
        }
        return withBalanceAndFlag(success ? ok(message) : fail(message), acc);
    }

    private JSONObject installPackage(Account acc, JSONObject body) throws JSONException {
        String packageId = body.optString("PackageId");
        if (acc.creditedPackages.contains(packageId)) {
            return withBalanceAndFlag(fail("This application was already credited"), acc);
        }
        if (acc.todayCount(INSTALL_TAG) >= installLimit()) {
            return withBalanceAndFlag(fail("Today's install limit is reached"), acc);
        }
        long credits = creditTag(acc, INSTALL_TAG);
        acc.creditedPackages.add(packageId);
        return withBalanceAndFlag(ok(credits + " Credits added for " + body.optString("AppName")), acc);
    }

    private JSONObject myFriends(Account acc) throws JSONException {
        JSONArray friends = new JSONArray();
        for (Account other : byUniqueId.values()) {
            if (acc.uniqueId.equals(other.parent)) {
                friends.put(new JSONObject()
                        .put("mailId", other.mailId)
                        .put("firstName", other.firstName)
                        .put("lastName", other.lastName));
            }
        }
        return ok("Friends").put("data", friends);
    }

    private JSONObject redeem(Account acc, JSONObject body) throws JSONException {
        String cardId = body.optString("giftCardId");
        JSONObject card = null;
        for (int i = 0; i < giftcards.length(); i++) {
            if (giftcards.getJSONObject(i).optString("tag_id").equals(cardId)) {
                card = giftcards.getJSONObject(i);
                break;
            }
        }
        JSONObject answer;
        if (card == null) {
            answer = fail("Unknown gift card");
        } else if (card.optLong("point") > acc.net) {
            answer = fail("You have not enough balance");
        } else {
            String cardType = card.optString("card_type");
            String paypal = body.optString("paypal").trim();
            String paytm = body.optString("paytm").trim();
            if (("1".equals(cardType) ? paypal : paytm).isEmpty()) {
                answer = fail("Payment account is required");
            } else {
                long point = card.optLong("point");
                acc.net -= point;
                acc.totalRedeemed += point;
                acc.redeemRequests.add(new JSONObject()
                        .put("id", nextRedeemId++)
                        .put("card_type", cardType)
                        .put("price", card.opt("price"))
                        .put("paypal", paypal)
                        .put("paytm", paytm)
                        .put("status", "0")
                        .put("brand_image", card.optString("image"))
                        .put("date", now())
                        .put("point", point)
                        .put("reason", "Your request is being processed"));
                Account parent = acc.parent == null ? null : byUniqueId.get(acc.parent);
                long bonus = point * 5 / 100;
                if (parent != null && bonus > 0) {
                    credit(parent, "0", "Friend redeem bonus", bonus);
                }
                answer = ok("Redeem request sent");
            }
        }
        return answer.put("data", balance(acc));
    }

    private JSONObject support(Account acc, JSONObject body) throws JSONException {
        String subject = body.optString("subject").trim();
        String description = body.optString("description").trim();
        if (subject.isEmpty() || description.isEmpty()) {
            return fail("Subject and description are required");
        }
        acc.tickets.add(new JSONObject()
                .put("support_id", nextSupportId++)
                .put("description", description)
                .put("email_id", body.optString("email"))
                .put("subject", subject)
                .put("unique_id", acc.uniqueId)
                .put("answer", "")
                .put("status", "0"));
        return ok("Your ticket has been sent");
    }

    // ---------------------------------------------------------------- credits and blocks

    /** Credits a catalogue tag to the account, counting it for today; returns the credits. */
    private long creditTag(Account acc, String tagId) {
        JSONObject tag = tags.get(tagId);
        long credits = tag.optLong("credits");
        acc.countToday(tagId);
        credit(acc, tagId, tag.optString("name"), credits);
        return credits;
    }

    /** Adds credits with a history entry, then applies the referral rule to the account. */
    private void credit(Account acc, String tagId, String tagName, long credits) {
        acc.net += credits;
        acc.totalEarned += credits;
        try {
            acc.history.add(new JSONObject()
                    .put("id", nextHistoryId++)
                    .put("uniqueId", acc.uniqueId)
                    .put("tagId", tagId)
                    .put("tagName", tagName)
                    .put("tagCredit", credits)
                    .put("date", now()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        applyReferralRule(acc);
    }

    /** Pays the parent once the account with a parent has earned enough in total. */
    private void applyReferralRule(Account acc) {
        if (acc.parent == null || acc.referralBonusPaid || acc.totalEarned < REFERRAL_THRESHOLD) {
            return;
        }
        Account parent = byUniqueId.get(acc.parent);
        if (parent == null) {
            return;
        }
        acc.referralBonusPaid = true;
        credit(parent, "0", "Referral bonus", settingNumber("parentCodePointValue"));
    }

    private JSONObject withBalanceAndFlag(JSONObject answer, Account acc) throws JSONException {
        return answer.put("data", new JSONObject().put("balance", balance(acc)).put("flag", flag(acc)));
    }

    private static JSONObject balance(Account acc) throws JSONException {
        return new JSONObject()
                .put("net_balance", String.valueOf(acc.net))
                .put("totalbalance", String.valueOf(acc.totalEarned))
                .put("redeem_balance", String.valueOf(acc.totalRedeemed));
    }

    private JSONObject flag(Account acc) throws JSONException {
        int installsToday = acc.todayCount(INSTALL_TAG);
        return new JSONObject()
                .put("spin", "0")
                .put("video_show", String.valueOf(acc.todayCount("12")))
                .put("quiz", String.valueOf(acc.todayCount("6")))
                .put("vocuballary", "0")
                .put("click_ad", "0")
                .put("daily_check_in", String.valueOf(acc.todayCount("1")))
                .put("rating_done", String.valueOf(acc.todayCount("2")))
                .put("fb_share", String.valueOf(acc.todayCount("3")))
                .put("whats_app_share", String.valueOf(acc.todayCount("4")))
                .put("parent_code_verify", acc.parent != null ? "1" : "0")
                .put("app_install_verify", String.valueOf(installsToday))
                .put("todays_task", installsToday >= installLimit() ? "1" : "0")
                .put("you_tube_subscriber", String.valueOf(acc.todayCount("5")));
    }

    // ---------------------------------------------------------------- helpers

    private long installLimit() {
        return settingNumber("install_application_limit");
    }

    private long settingNumber(String key) {
        return Long.parseLong(settings.optString(key, "0").trim());
    }

    private String newUniqueId() {
        String id;
        do {
            id = "U" + (100000 + random.nextInt(900000));
        } while (byUniqueId.containsKey(id));
        return id;
    }

    private String newInvitationCode() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            code = sb.toString();
        } while (byCode.containsKey(code));
        return code;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("response", true).put("message", message);
    }

    private static JSONObject fail(String message) throws JSONException {
        return new JSONObject().put("response", false).put("message", message);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
