// Stands in for the app's API server (the /api/*.php endpoints that app.api.ApiService declares),
// which can't be had: a small in-memory replacement, seeded from stubs/apiserver/data.json, that the
// app reaches through ApiClient's api.base.url / api.sms.url settings.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Serves every endpoint the app calls from state kept in memory: accounts and catalogues from the
 * seed file, and what earlier calls did (balances, histories, OTPs). Replies read as JSON are shaped
 * like the app's model classes; the others are plain text saying what happened or why it was
 * refused.
 */
public class ApiServer {

    /** Endpoints whose caller reads the body as JSON; a refusal there is a non-2xx status. */
    private static final List<String> JSON = Arrays.asList("login", "billhistory", "showbank", "showCountry",
            "pending", "notice", "app_notice", "paymenthistory", "allhistory", "GlobalOperator", "recivepayment",
            "smshistory", "bankhistory", "cardoperator", "showcardamount", "showbill", "cardhistory", "offer",
            "showreseller", "permission", "balance", "myrate", "packages");

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Random random = new Random();
    private JsonObject seed;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final List<Rec> records = new ArrayList<>();
    private final Map<String, String> forgotOtps = new HashMap<>();
    private int nextId;

    /** One history row of one account; kind says which endpoint lists it. */
    private static class Rec {
        final String owner, kind;
        final JsonObject row;

        Rec(String owner, String kind, JsonObject row) {
            this.owner = owner;
            this.kind = kind;
            this.row = row;
        }
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(Integer.getInteger("api.port", 8089));
        System.out.println("API stand-in running at http://127.0.0.1:" + server.port()
                + "/ (point the app at it with -Dapi.base.url and -Dapi.sms.url)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed file (system property api.data) and forgets everything done since. */
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(System.getProperty("api.data",
                    "stubs/apiserver/data.json"))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
                if (in == null) throw new UncheckedIOException(e);
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e2) {
                throw new UncheckedIOException(e2);
            }
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        accounts.clear();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(str(a, "username"), a);
        }
        records.clear();
        forgotOtps.clear();
        nextId = 1000;
    }

    /** The OTP that forgot.php last sent to this user (the SMS the user would get), or null. */
    public synchronized String forgotOtp(String username) {
        return forgotOtps.get(username);
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/api/", "").replaceFirst("\\.php$", "");
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        int code = 200;
        String out;
        synchronized (this) {
            try {
                Object reply = call(name, p);
                out = reply instanceof String ? (String) reply : GSON.toJson((JsonElement) reply);
            } catch (Refused r) {
                out = r.getMessage();
                if (r.code != 200) code = r.code;
                else if (JSON.contains(name)) code = name.equals("login") ? 401 : 403;
            }
        }
        byte[] body = out.getBytes(StandardCharsets.UTF_8);
        boolean json = code == 200 && JSON.contains(name);
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Object call(String name, Map<String, String> p) {
        JsonObject a;
        switch (name) {
            case "login":
                a = accounts.get(p.get("username"));
                if (a == null || !str(a, "password").equals(p.get("password")))
                    throw new Refused(401, "Wrong username or password");
                active(a);
                if ("2".equals(str(a, "enbale_otp"))) {
                    a.addProperty("otp", digits(6));
                    sms(a, "Your login OTP is " + str(a, "otp"));
                }
                a.addProperty("last_login", now());
                return a;
            case "notice":
                return seed.get("app_notice");
            case "app_notice":
                return seed.get("notices");
            case "showbank":
                return seed.get("banks");
            case "showCountry":
                return seed.get("countries");
            case "cardoperator":
                return seed.get("card_operators");
            case "showbill":
                return seed.get("bills");
            case "GlobalOperator":
                return listIn("global_operators", p.get("code"));
            case "showcardamount":
                return listIn("card_amounts", p.get("opcode"));
            case "packages":
                return listIn("packages", p.get("opname"));
            case "offer":
                user(p, "user");
                return listIn("offers", upper(p.get("operator")));
            case "permission":
                user(p, "user");
                return seed.get("permissions");
            case "myrate":
                user(p, "user");
                return seed.get("rates");
            case "balance":
                return new JsonPrimitive(str(user(p, "user"), "balance"));
            case "allhistory":
                return list(user(p, "user"), "all");
            case "pending":
                return list(user(p, "user"), "pending");
            case "billhistory":
                return list(user(p, "user"), "bill");
            case "bankhistory":
                return list(user(p, "user"), "bank");
            case "cardhistory":
                return list(user(p, "user"), "card");
            case "smshistory":
                return list(user(p, "user"), "sms");
            case "paymenthistory":
                return list(user(p, "user"), "paid");
            case "recivepayment":
                return list(user(p, "user"), "received");
            case "flexiload":
                a = user(p, "user");
                return "Success: " + recharge(a, p, "Flexiload", operator(p.get("opcode")));
            case "mbanking":
                a = user(p, "user");
                pin(a, p.get("pincode"));
                return "Success: " + recharge(a, p, operator(p.get("opcode")), operator(p.get("opcode")));
            case "global":
                a = user(p, "user");
                return "Success: " + recharge(a, p, "Global Recharge", globalOperator(p.get("opcode")));
            case "offerrecharge":
                a = user(p, "useremail");
                return "SUCCESS: " + recharge(a, p, "Offer Recharge", operator(p.get("operator")));
            case "package_recharge":
                a = user(p, "user");
                return "Success: " + recharge(a, p, "Package Recharge", operator(p.get("opcode")));
            case "check":
                user(p, "useremail");
                return checkGp(p.get("number"));
            case "billpay":
                return billPay(p);
            case "banking":
                return banking(p);
            case "prepaidcard":
                return prepaidCard(p);
            case "payment":
            case "paymentreturn":
                return payment(p, name.equals("paymentreturn"));
            case "showreseller":
                return resellers(user(p, "user"));
            case "addreseller":
                return addReseller(p);
            case "active":
                return switchStatus(p);
            case "change_password":
                a = user(p, "user");
                if (!str(a, "password").equals(p.get("xpassword"))) throw refuse("Old password is wrong");
                a.addProperty("password", newSecret(p.get("npassword"), p.get("cpassword"), "password"));
                return "Password Changed Successfully";
            case "change_pin":
                a = user(p, "user");
                pin(a, p.get("oldpin"));
                a.addProperty("de_pin", newSecret(p.get("pin1"), p.get("pin2"), "PIN"));
                return "PIN Changed Successfully";
            case "myprofile":
                a = user(p, "user");
                for (String k : new String[]{"name", "email", "mobile"})
                    if (!empty(p.get(k))) a.addProperty(k, p.get(k));
                return "Profile Updated Successfully";
            case "forgot":
                a = accounts.get(p.get("user"));
                if (a == null || !phone(str(a, "mobile")).equals(phone(p.get("number"))))
                    throw refuse("No account with this username and number");
                forgotOtps.put(str(a, "username"), digits(6));
                sms(a, "Your password reset OTP is " + forgotOtps.get(str(a, "username")));
                return "Success: OTP sent to " + str(a, "mobile");
            case "forgot_otp":
                a = accounts.get(p.get("user"));
                if (a == null || forgotOtps.get(str(a, "username")) == null
                        || !forgotOtps.get(str(a, "username")).equals(p.get("otp")))
                    throw refuse("Wrong OTP");
                if (empty(p.get("password"))) throw refuse("Enter a new password");
                a.addProperty("password", p.get("password"));
                forgotOtps.remove(str(a, "username"));
                return "Success: password changed, log in with the new password";
            default:
                throw new Refused(404, "No such endpoint: " + name);
        }
    }

    // ---- accounts and money ----

    private JsonObject find(String who) {
        if (who == null) return null;
        if (accounts.containsKey(who)) return accounts.get(who);
        for (JsonObject a : accounts.values())
            if (who.equals(str(a, "id"))) return a;
        return null;
    }

    /** The account named (by username or id) in field, checked against the key sent. */
    private JsonObject user(Map<String, String> p, String field) {
        JsonObject a = find(p.get(field));
        if (a == null || !str(a, "password").equals(p.get("key"))) throw refuse("Invalid user or key");
        return active(a);
    }

    private JsonObject active(JsonObject a) {
        if (!"Active".equals(str(a, "status"))) throw refuse("Account " + str(a, "username") + " is not active");
        return a;
    }

    private void pin(JsonObject a, String pin) {
        if (!str(a, "de_pin").equals(pin)) throw refuse("Wrong PIN");
    }

    private static BigDecimal positive(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            if (v.signum() > 0) return v;
        } catch (RuntimeException ignored) {
        }
        throw refuse("Amount must be a positive number");
    }

    private static BigDecimal bal(JsonObject a) {
        return new BigDecimal(str(a, "balance"));
    }

    private static void debit(JsonObject a, BigDecimal amount) {
        if (amount.compareTo(bal(a)) > 0) throw refuse("Insufficient balance: " + str(a, "balance") + " TK");
        a.addProperty("balance", money(bal(a).subtract(amount)));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Records a recharge-like request in allhistory and pending, after taking it from the balance. */
    private String recharge(JsonObject a, Map<String, String> p, String service, String operator) {
        String number = p.get("number"), type = p.getOrDefault("type", "");
        if (empty(number)) throw refuse("Enter a number");
        BigDecimal amount = positive(p.get("amount"));
        String pre = str(a, "balance"), id = id(), date = now();
        debit(a, amount);
        add(a, "all", "id", id, "transid", "TX" + id, "sender", str(a, "username"), "number", number,
                "amount", money(amount), "cost", money(amount), "balance", str(a, "balance"), "service", service,
                "type", type, "status", "Pending", "cancellReson", "", "update_time", date);
        add(a, "pending", "id", id, "sender", str(a, "username"), "phone", number, "balance", money(amount),
                "cost", money(amount), "prebalance", pre, "service", service, "operator", operator, "type", type,
                "status", "Pending", "submitted_date", date);
        return service + " of " + money(amount) + " TK to " + number + " (" + operator + ") received (TX" + id
                + "), balance " + str(a, "balance") + " TK";
    }

    private String billPay(Map<String, String> p) {
        JsonObject a = find(p.get("userId"));
        if (a == null) throw refuse("Invalid user");
        active(a);
        pin(a, p.get("pincode"));
        JsonObject bill = byField(seed.getAsJsonArray("bills"), "billcode", p.get("pcode"));
        if (bill == null) throw refuse("Choose a bill provider");
        BigDecimal amount = positive(p.get("amount"));
        debit(a, amount);
        String id = id();
        add(a, "bill", "id", id, "trxid", "BP" + id, "op", str(bill, "name"), "ac", p.get("receiver"),
                "ac_name", p.get("ac_title"), "area", p.get("ac_area"), "bill_no", p.get("bill_no"),
                "phone", p.get("phone"), "month", p.get("month"), "year", p.get("year"), "amount", money(amount),
                "cost", money(amount), "last_bal", str(a, "balance"), "description", p.get("note"), "msg", "",
                "status", "0", "idate", now(), "lastupdate", now());
        return "Bill Pay Successfully Complete: " + str(bill, "name") + " bill " + p.get("bill_no") + ", "
                + money(amount) + " TK, balance " + str(a, "balance") + " TK";
    }

    private String banking(Map<String, String> p) {
        JsonObject a = user(p, "userId");
        pin(a, p.get("pincode"));
        JsonObject bank = byField(seed.getAsJsonArray("banks"), "bcode", p.get("bank_name"));
        if (bank == null) throw refuse("Choose a bank");
        if (empty(p.get("number")) || empty(p.get("holdername"))) throw refuse("Enter the account number and holder");
        BigDecimal amount = positive(p.get("amount"));
        BigDecimal cost = empty(p.get("cost")) ? BigDecimal.ZERO : positive(p.get("cost"));
        String pre = str(a, "balance");
        debit(a, amount.add(cost));
        add(a, "bank", "id", id(), "bank_name", str(bank, "name"), "branch", p.get("branch"),
                "holdername", p.get("holdername"), "account", p.get("number"), "balance", money(amount),
                "cost", money(cost), "prebal", pre, "type", p.get("type"), "remark", p.get("note"),
                "status", "0", "date", now(), "s_date", now());
        return "Bank Transfer Successfully submitted: " + money(amount) + " TK to " + p.get("number") + " ("
                + str(bank, "name") + "), balance " + str(a, "balance") + " TK";
    }

    private String prepaidCard(Map<String, String> p) {
        JsonObject a = user(p, "user");
        JsonObject op = byField(seed.getAsJsonArray("card_operators"), "id", p.get("operator"));
        if (op == null) throw refuse("Choose a card operator");
        BigDecimal amount = positive(p.get("amount"));
        boolean offered = false;
        for (JsonElement e : listIn("card_amounts", str(op, "id")))
            offered |= amount.compareTo(new BigDecimal(str(e.getAsJsonObject(), "amount"))) == 0;
        if (!offered) throw refuse(str(op, "name") + " has no " + money(amount) + " TK card");
        debit(a, amount);
        String pin = digits(16), serial = "SN" + digits(10);
        add(a, "card", "id", id(), "op", str(op, "name"), "type", p.get("type"), "amount", money(amount),
                "cost", money(amount), "last_balance", str(a, "balance"), "PIN", pin, "serial", serial,
                "status", "1", "date", now());
        return "Request Success!!! " + str(op, "name") + " " + money(amount) + " TK card PIN " + pin + " serial "
                + serial;
    }

    /** Moves balance from the caller to one of its sub-resellers, or back when returning. */
    private String payment(Map<String, String> p, boolean back) {
        JsonObject a = user(p, "user");
        pin(a, p.get("pincode"));
        JsonObject sub = subReseller(a, p.get("resId"));
        BigDecimal amount = positive(p.get("amount"));
        debit(back ? sub : a, amount);
        JsonObject to = back ? a : sub;
        to.addProperty("balance", money(bal(to).add(amount)));
        String type = back ? "Return" : "Payment", date = now(), credit = back ? money(amount) : "0.00";
        String debit = back ? "0.00" : money(amount);
        add(a, "paid", "id", id(), "type", type, "account", str(sub, "username"), "credit", credit, "debit", debit,
                "remark", type + (back ? " from " : " to ") + str(sub, "username"), "descr", "Balance " + str(a, "balance"),
                "date", date);
        add(sub, "received", "id", id(), "type", type, "account", str(a, "username"), "credit", debit,
                "debit", credit, "remark", type + (back ? " to " : " from ") + str(a, "username"),
                "descr", "Balance " + str(sub, "balance"), "date", date);
        return (back ? "Balance Returned Successfully: " : "Payment Successfully sent: ") + money(amount) + " TK "
                + (back ? "from " : "to ") + str(sub, "username");
    }

    private JsonObject subReseller(JsonObject a, String who) {
        JsonObject sub = find(who);
        if (sub == null || !str(a, "username").equals(str(sub, "parent"))) throw refuse("Not one of your resellers");
        return sub;
    }

    private JsonArray resellers(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject s : accounts.values())
            if (str(a, "username").equals(str(s, "parent")))
                out.add(obj("userid", str(s, "id"), "username", str(s, "username"), "balance", str(s, "balance"),
                        "status", str(s, "status"), "last_login", str(s, "last_login"), "parent", str(s, "parent")));
        return out;
    }

    private String addReseller(Map<String, String> p) {
        JsonObject a = user(p, "user");
        pin(a, p.get("pincode"));
        String username = p.get("username");
        if (empty(username) || empty(p.get("password")) || empty(p.get("pin")))
            throw refuse("Username, password and PIN are needed");
        if (accounts.containsKey(username)) throw refuse("Username " + username + " is taken");
        if (tier(p.get("typee")) >= tier(str(a, "custype"))) throw refuse("The new reseller must be of a lower type");
        JsonObject n = obj("id", id(), "username", username, "password", p.get("password"), "de_pin", p.get("pin"),
                "name", p.get("name"), "mobile", p.get("mobile"), "email", p.get("email"), "note", p.get("note"),
                "enbale_otp", p.get("otptype"), "custype", p.get("typee"), "balance", "0.00", "bank_balance", "0.00",
                "api", p.get("api"), "oversale", p.get("oversale"), "browser_allow", p.get("browser_allow"),
                "permissions", p.get("per"), "parent", str(a, "username"),
                "status", "1".equals(p.get("active")) ? "Active" : "Inactive");
        accounts.put(username, n);
        return "Reseller " + username + " Successfully Created";
    }

    private String switchStatus(Map<String, String> p) {
        JsonObject sub = subReseller(user(p, "user"), p.get("resId"));
        if (!str(sub, "status").equals(p.get("action"))) throw refuse("Status has changed, reload the list");
        sub.addProperty("status", "Active".equals(str(sub, "status")) ? "Inactive" : "Active");
        return "Reseller " + str(sub, "username") + " is now " + str(sub, "status");
    }

    /** Same order as UserAccount.getRealType. */
    private static int tier(String custype) {
        if ("subadmin".equals(custype)) return 6;
        return custype != null && custype.matches("reseller[2-5]") ? custype.charAt(8) - '0' : 1;
    }

    private String checkGp(String number) {
        String n = phone(number);
        if (!n.matches("01[37]\\d{8}")) return number + " is not a GrameenPhone number";
        StringBuilder sb = new StringBuilder(number + " is a GrameenPhone number. Offers:");
        for (JsonElement e : listIn("offers", "GP"))
            sb.append(" ").append(str(e.getAsJsonObject(), "offerAmount")).append(" TK ")
                    .append(str(e.getAsJsonObject(), "offerDetails")).append(";");
        return sb.toString();
    }

    private String operator(String code) {
        JsonObject names = seed.getAsJsonObject("operators");
        if (code == null || !names.has(code.toLowerCase())) throw refuse("Unknown operator " + code);
        return names.get(code.toLowerCase()).getAsString();
    }

    private String globalOperator(String code) {
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("global_operators").entrySet()) {
            JsonObject op = byField(c.getValue().getAsJsonArray(), "code", code);
            if (op != null) return str(op, "op_name");
        }
        throw refuse("Unknown operator " + code);
    }

    private static String newSecret(String value, String again, String what) {
        if (empty(value)) throw refuse("Enter a new " + what);
        if (!value.equals(again)) throw refuse("The new " + what + "s do not match");
        return value;
    }

    // ---- records and small helpers ----

    private void sms(JsonObject a, String text) {
        add(a, "sms", "id", id(), "sender", "System", "reseller", str(a, "username"), "number", str(a, "mobile"),
                "smstext", text, "count", String.valueOf(text.length() / 160 + 1), "status", "Sent", "date", now());
    }

    private void add(JsonObject owner, String kind, String... kv) {
        records.add(new Rec(str(owner, "username"), kind, obj(kv)));
    }

    /** The account's rows of one kind, newest first. */
    private JsonArray list(JsonObject a, String kind) {
        JsonArray out = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--)
            if (records.get(i).kind.equals(kind) && records.get(i).owner.equals(str(a, "username")))
                out.add(records.get(i).row);
        return out;
    }

    private JsonArray listIn(String catalogue, String key) {
        JsonObject c = seed.getAsJsonObject(catalogue);
        return key != null && c.has(key) ? c.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement e : list)
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String upper(String s) {
        return s == null ? null : s.toUpperCase();
    }

    /** Local form of a Bangladeshi number: digits only, without the 88 country code. */
    private static String phone(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.startsWith("88") && d.length() == 13 ? d.substring(2) : d;
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Refused refuse(String why) {
        return new Refused(200, why);
    }
}
