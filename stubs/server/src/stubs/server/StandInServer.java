/*
 * Stand-in for the app's REST server and for the Parse server of its push subscriptions, which
 * cannot be had here: a small working replacement of this project's own (JDK http server + Gson,
 * data in memory). It stores what the app sends and answers from it: accounts, login, persons,
 * talents, photos (kept and served back at the URL it returns), search by category, contact
 * messages, password changes, the Twitter lookup (from stubs/server/twitter.json) and the Parse
 * installations. Refusals are answered with status 400 and a JSON string naming the reason.
 *
 * Alone: mvn -B test-compile exec:java [-Dexec.args=PORT]   (port 8765 by default)
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static final int DEFAULT_PORT = 8765;

    /** The talents: their name in the paths, their list in a person, their search category. */
    private static final String[][] TALENTS = {
            {"artist", "artists", "1"}, {"model", "modelings", "2"}, {"musician", "musicians", "3"},
            {"performance", "performances", "4"}, {"youtuber", "youtubers", "5"}};
    private static final String[] CHANNELS = {"youtuber", "twitch", "azubu", "hitbox", "veetle", "vine"};

    private final HttpServer server;
    private final JsonObject twitter;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<Integer, byte[]> photoFiles = new HashMap<>();
    public final List<JsonObject> contacts = new ArrayList<>();
    public final Map<String, JsonObject> installations = new LinkedHashMap<>();
    private int nextId = 1;

    public StandInServer(int port) throws IOException {
        try (Reader reader = new FileReader("stubs/server/twitter.json")) {
            twitter = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer(port).start();
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("/photos/")) {
                answer = photoFiles.get(Integer.parseInt(path.substring(8)));
                type = "image/jpeg";
                if (answer == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            } else if (path.startsWith("/parse/")) {
                answer = parse(exchange.getRequestMethod(), path.substring(7), body).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
                Map<String, Object> fields = contentType.startsWith("multipart/form-data")
                        ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9))
                        : form(new String(body, StandardCharsets.UTF_8));
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                answer = api(path.replaceFirst("^/api/1/", ""), fields, base).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refusal refusal) {
            answer = new JsonPrimitive(refusal.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
            status = 400;
        } catch (RuntimeException e) {
            answer = new JsonPrimitive("bad request: " + e).toString().getBytes(StandardCharsets.UTF_8);
            status = 400;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonElement api(String path, Map<String, Object> f, String base) {
        String[] p = path.split("/");
        switch (p[0]) {
            case "user":
                if (p[1].equals("create")) return createUser(f);
                if (p[1].equals("login")) return login(f);
                if (p[1].equals("update")) {
                    JsonObject user = user(f);
                    passwords.put(id(user), text(f, "password"));
                    return user;
                }
                if (p[1].equals("category")) return search(p[2]);
                return user(Integer.parseInt(p[1]));
            case "contact":
                JsonObject contact = new JsonObject();
                contact.addProperty("id", contacts.size() + 1);
                contact.addProperty("person", id(user(f)));
                for (String key : new String[]{"name", "email", "message"}) contact.addProperty(key, text(f, key));
                contacts.add(contact);
                return contact;
            case "person":
                if (p[1].equals("create")) return createPerson(f);
                if (p[1].equals("photo")) return photo(f, base, p.length > 2);
                if (p[1].equals("update") && p.length > 2) {
                    JsonObject person = person(f);
                    person.addProperty("twitter_user", text(f, "user"));
                    return person;
                }
                JsonObject user = user(f);
                user.addProperty("first_name", text(f, "firstName"));
                user.addProperty("last_name", text(f, "lastName"));
                fillPerson(person(f), f);
                return user;
            case "twitter":
                JsonObject account = twitter.getAsJsonObject(p[1]);
                if (account == null) throw new Refusal("unknown twitter account");
                return account;
            default:
                return talent(p[0], p[1], f);
        }
    }

    /** The user signed up with this email, or null. */
    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) if (user.get("email").getAsString().equals(email.toLowerCase())) return user;
        return null;
    }

    private JsonObject createUser(Map<String, Object> f) {
        String email = text(f, "email").toLowerCase();
        if (userByEmail(email) != null) throw new Refusal("email already signed up");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("email", email);
        user.addProperty("first_name", text(f, "firstName"));
        user.addProperty("last_name", text(f, "lastName"));
        user.add("person", new JsonArray());
        users.put(id(user), user);
        passwords.put(id(user), text(f, "password"));
        return user;
    }

    private JsonObject login(Map<String, Object> f) {
        String email = text(f, "email").toLowerCase();
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equals(email)
                    && passwords.get(id(user)).equals(text(f, "password"))) return user;
        }
        throw new Refusal("unknown email or wrong password");
    }

    private JsonArray search(String category) {
        JsonArray found = new JsonArray();
        for (String[] talent : TALENTS) {
            if (!talent[2].equals(category)) continue;
            for (JsonObject user : users.values()) {
                JsonArray person = user.getAsJsonArray("person");
                if (person.size() > 0 && person.get(0).getAsJsonObject().getAsJsonArray(talent[1]).size() > 0) found.add(user);
            }
        }
        return found;
    }

    private JsonObject createPerson(Map<String, Object> f) {
        JsonObject user = user(f);
        JsonObject person = new JsonObject();
        person.addProperty("id", id(user));
        for (String list : new String[]{"photos", "modelings", "artists", "musicians", "performances", "youtubers", "categories"}) {
            person.add(list, new JsonArray());
        }
        person.addProperty("address_show", "1");
        person.add("twitter_user", null);
        fillPerson(person, f);
        JsonArray persons = new JsonArray();
        persons.add(person);
        user.add("person", persons);
        return person;
    }

    private void fillPerson(JsonObject person, Map<String, Object> f) {
        person.addProperty("id_country", Integer.parseInt(text(f, "country")));
        person.addProperty("id_country_show", text(f, "countryShow"));
        person.addProperty("address", text(f, "address"));
        person.addProperty("bird_date", text(f, "birdDate"));
        person.addProperty("bird_date_show", text(f, "birdDateShow"));
        person.addProperty("description", text(f, "description"));
        person.addProperty("sex", text(f, "sex"));
        person.addProperty("phone", text(f, "phone"));
        JsonArray languages = new JsonArray();
        for (String language : text(f, "languages").split("-")) {
            if (language.isEmpty()) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("id_lenguage", Integer.parseInt(language));
            entry.addProperty("description", "");
            languages.add(entry);
        }
        person.add("languages", languages);
    }

    private JsonObject photo(Map<String, Object> f, String base, boolean replace) {
        JsonArray photos = person(f).getAsJsonArray("photos");
        Object file = f.get("file");
        if (!(file instanceof byte[])) throw new Refusal("missing field: file");
        int id = nextId++;
        photoFiles.put(id, (byte[]) file);
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        photo.addProperty("name", base + "/photos/" + id);
        photo.addProperty("type", text(f, "type").equals("2") ? "P" : "G");
        int old = replace ? Integer.parseInt(text(f, "idOld")) : -1;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).getAsJsonObject().get("id").getAsInt() == old) {
                photos.set(i, photo);
                photoFiles.remove(old);
                return photo;
            }
        }
        photos.add(photo);
        return photo;
    }

    private JsonObject talent(String name, String action, Map<String, Object> f) {
        JsonObject user = user(f);
        String list = null;
        for (String[] talent : TALENTS) if (talent[0].equals(name)) list = talent[1];
        if (list == null) throw new Refusal("unknown call");
        JsonArray talents = person(f).getAsJsonArray(list);
        if (action.equals("create") != (talents.size() == 0)) {
            throw new Refusal(action.equals("create") ? "talent already there" : "no such talent");
        }
        JsonObject talent = new JsonObject();
        talent.add("subcategories", pairs(text(f, "subCategories"), "id_subcategory", null));
        talent.add("alternatives", pairs(f.containsKey("alternatives") ? text(f, "alternatives") : "", "id_alternative", "id_question"));
        if (f.containsKey("ethnicityId")) {
            JsonObject ethnicity = new JsonObject();
            ethnicity.addProperty("id", Integer.parseInt(text(f, "ethnicityId")));
            talent.add("ethnicity", ethnicity);
            talent.addProperty("height", text(f, "height"));
        }
        if (name.equals("model")) {
            String[][] fields = {{"hairColor", "hair_color"}, {"eyeColor", "eye_color"}, {"breast", "breast"}, {"waist", "waist"},
                    {"hips", "hips"}, {"dressSize", "dress_size"}, {"coatSize", "coat_size"}, {"neckSize", "neck_size"},
                    {"shoesSize", "shoes_size"}, {"pantsSize", "pants_size"}};
            for (String[] field : fields) talent.addProperty(field[1], text(f, field[0]));
        }
        if (name.equals("youtuber")) {
            JsonArray channels = new JsonArray();
            for (int i = 0; i < CHANNELS.length; i++) {
                String url = text(f, CHANNELS[i]);
                if (url.isEmpty()) continue;
                JsonObject channel = new JsonObject();
                channel.addProperty("id_page", i + 1);
                channel.addProperty("url_chanel", url);
                channels.add(channel);
            }
            talent.add("channels", channels);
        }
        if (talents.size() == 0) talents.add(talent);
        else talents.set(0, talent);
        return user;
    }

    /** "1-3" as [{key: 1}, {key: 3}]; "2/1-5/3" as [{key: 2, second: 1}, {key: 5, second: 3}]. */
    private static JsonArray pairs(String value, String key, String second) {
        JsonArray array = new JsonArray();
        for (String item : value.split("-")) {
            if (item.isEmpty()) continue;
            String[] parts = item.split("/");
            JsonObject entry = new JsonObject();
            entry.addProperty(key, Integer.parseInt(parts[0]));
            if (second != null) entry.addProperty(second, Integer.parseInt(parts[1]));
            array.add(entry);
        }
        return array;
    }

    private JsonObject parse(String method, String path, byte[] body) {
        JsonObject sent = body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (sent.has("_method")) method = sent.remove("_method").getAsString();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
        JsonObject answer = new JsonObject();
        // Any Parse path other than classes/_Installation gets an empty JSON object and nothing is
        // stored, unlike Parse, which serves every class. No request header is checked either,
        // whereas Parse refuses a request without its application id header.
        if (!path.startsWith("classes/_Installation")) return answer;
        JsonObject installation;
        if (method.equals("POST")) {
            installation = new JsonObject();
            // Object ids here are "inst" plus a running count (inst1, inst2, …), unlike Parse,
            // which gives each object a random alphanumeric id.
            String objectId = "inst" + (installations.size() + 1);
            installations.put(objectId, installation);
            answer.addProperty("objectId", objectId);
            answer.addProperty("createdAt", now);
        } else {
            // Every method other than POST (after any _method override) is treated as an update
            // here, so a GET or DELETE changes nothing and answers only updatedAt. Parse instead
            // returns the object on GET and deletes it on DELETE.
            installation = installations.get(path.substring(path.lastIndexOf('/') + 1));
            // An unknown objectId is answered with status 400 and a bare JSON string. Parse
            // answers with an error object that carries a numeric code.
            if (installation == null) throw new Refusal("unknown installation");
        }
        // On a POST the answer carries updatedAt as well as objectId and createdAt. A Parse create
        // answer carries only objectId and createdAt.
        answer.addProperty("updatedAt", now);
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            JsonElement value = entry.getValue();
            // Only Add and Remove are recognised by name. Every other __op acts like AddUnique on
            // an array, so Parse operations such as Delete or Increment are not carried out as
            // Parse does them: Delete leaves an empty array instead of removing the field.
            if (value.isJsonObject() && value.getAsJsonObject().has("__op")) {
                JsonObject op = value.getAsJsonObject();
                JsonArray list = installation.has(entry.getKey()) ? installation.getAsJsonArray(entry.getKey()) : new JsonArray();
                JsonArray next = new JsonArray();
                String kind = op.get("__op").getAsString();
                for (JsonElement item : list) if (!(kind.equals("Remove") && contains(op.getAsJsonArray("objects"), item))) next.add(item);
                if (op.has("objects") && !kind.equals("Remove")) {
                    for (JsonElement item : op.getAsJsonArray("objects")) if (kind.equals("Add") || !contains(next, item)) next.add(item);
                }
                installation.add(entry.getKey(), next);
            } else {
                installation.add(entry.getKey(), value);
            }
        }
        return answer;
    }

    private static boolean contains(JsonArray array, JsonElement element) {
        for (JsonElement item : array) if (item.equals(element)) return true;
        return false;
    }

    private JsonObject user(Map<String, Object> f) {
        return user(Integer.parseInt(text(f, "id")));
    }

    private JsonObject user(int id) {
        JsonObject user = users.get(id);
        if (user == null) throw new Refusal("unknown id");
        return user;
    }

    private JsonObject person(Map<String, Object> f) {
        JsonArray person = user(f).getAsJsonArray("person");
        if (person.size() == 0) throw new Refusal("no person for this user");
        return person.get(0).getAsJsonObject();
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String text(Map<String, Object> f, String key) {
        Object value = f.get(key);
        if (value == null) throw new Refusal("missing field: " + key);
        return value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : (String) value;
    }

    private static Map<String, Object> form(String body) {
        Map<String, Object> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            try {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    /** Each part by its name: the bytes of the file part, the text (a Gson value such as 5) of the others. */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> fields = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            fields.put(name, name.equals("file") ? content : new Gson().fromJson(new String(content, StandardCharsets.UTF_8), String.class));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static class Refusal extends RuntimeException {
        Refusal(String reason) {
            super(reason);
        }
    }
}
