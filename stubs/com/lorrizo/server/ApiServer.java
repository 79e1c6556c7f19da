/*
 * Stand-in for the LorriZo API server, for runs and tests on this machine. It keeps users,
 * sessions (user_id + hash), albums, pictures, reactions, comments, friends, news, requests,
 * invitation codes, reports, app info and push tokens in memory, and answers every call of
 * com.lorrizo.app.data.remote.LorriZoApiService (POST /api/<method>) from what was sent and what
 * is stored. Replies use the envelope {"result":"ok"|"error","message":...,"data":"<JSON text>"}.
 * Album covers sent to addAlbum are served back at GET /covers/<album id>.jpg. Push messages are
 * not delivered anywhere: they are kept in an outbox that state() shows.
 */
package com.lorrizo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ApiServer {

    private static final int ALBUM_PAGE_SIZE = 20;
    private static final int NEWS_PAGE_SIZE = 20;
    // Member status in an album: "1" member, "0" invited, "2" declined.
    private static final String MEMBER = "1";
    private static final String INVITED = "0";
    private static final String DECLINED = "2";
    // News type codes as the app reads them (GetNewsNotificationsResponse.getNotificationType).
    private static final String NEWS_LIKE = "2";
    private static final String NEWS_DISLIKE = "3";
    private static final String NEWS_COMMENT = "6";
    private static final String NEWS_JOIN = "7";
    private static final String NEWS_UPLOAD = "8";
    private static final String NEWS_REPLY = "9";

    static class User {
        String id, email, password, firstName, lastName, avatarUrl, created, lastActivity;
        String phonePrefix, phoneLocal, phoneInt, phoneCountry, phoneValidationCode, phoneValidated = "0";
        String dateSeenNotifs, dateSeenRequests, pushToken, pushType, lang, invitedAlbumId;
        String appVersion, osVersion, platform, passwordResetCode;
        int points;
    }

    static class Album {
        String id, title, coverUrl, privacy, creator, created, updated, lastActivity, commentNotifMode = "0";
        int activityRank;
        final Map<String, String> members = new LinkedHashMap<>();
    }

    static class Reaction {
        String userId, type, created, fromName, fromPictureUrl;
    }

    static class Picture {
        String id, albumId, uploader, url, created, creationDate, lastActivity;
        int activityRank;
        boolean hidden;
        final Map<String, Reaction> reactions = new LinkedHashMap<>();
    }

    static class Comment {
        String id, pictureId, authorId, parentId, content, created;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static class News {
        String id, userId, albumId, pictureId, fromId, fromName, fromPictureUrl, created, type, text, customValue;
        String status = "0";
    }

    static class Request {
        String id, albumId, fromId, toId, created, status = INVITED;
    }

    static class Friendship {
        String id, userId1, userId2, created;
    }

    /** A report, a "says hi" or a push message kept in the outbox. */
    static class Record {
        String userId, targetId, albumId, pictureId, token, text, created;
    }

    /** Everything the server keeps; state() shows it as JSON. */
    static class State {
        final Map<String, User> users = new LinkedHashMap<>();
        final Map<String, String> sessions = new LinkedHashMap<>();
        final Map<String, Album> albums = new LinkedHashMap<>();
        final Map<String, Picture> pictures = new LinkedHashMap<>();
        final Map<String, Comment> comments = new LinkedHashMap<>();
        final List<News> news = new ArrayList<>();
        final Map<String, Request> requests = new LinkedHashMap<>();
        final List<Friendship> friendships = new ArrayList<>();
        final Map<String, String> invitationCodes = new LinkedHashMap<>();
        final Map<String, String> phoneValidations = new LinkedHashMap<>();
        final List<Record> reports = new ArrayList<>();
        final List<Record> saysHi = new ArrayList<>();
        final List<Record> pushes = new ArrayList<>();
        String publishedAppVersion;
        boolean forceUpdate;
        int lastId;
        transient final Map<String, byte[]> covers = new HashMap<>();
    }

    private static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private final State mState = new State();
    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final int mRequestedPort;
    private HttpServer mServer;
    private ExecutorService mExecutor;

    public ApiServer(int port) {
        mRequestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("lorrizo.api.port", 8480);
        ApiServer server = new ApiServer(port);
        server.start();
        System.out.println("API stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    public void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mRequestedPort), 0);
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    // ---------------------------------------------------------------- seeding and reading for tests

    /** Registers a user as sign-up does and returns its id. */
    public synchronized String createUser(String email, String password, String firstName, String lastName) {
        if (findUserByEmail(email) != null) {
            throw new IllegalArgumentException("Email already registered: " + email);
        }
        User user = new User();
        user.id = nextId();
        user.email = email;
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        user.created = now();
        mState.users.put(user.id, user);
        return user.id;
    }

    /** Opens a session for the user, as login does, and returns its hash. */
    public synchronized String openSession(String userId) {
        String hash = randomHex(16);
        mState.sessions.put(hash, userId);
        return hash;
    }

    /** Makes checkUpdateAppVersion offer this version to clients that reported an older one. */
    public synchronized void publishAppVersion(String version, boolean forceUpdate) {
        mState.publishedAppVersion = version;
        mState.forceUpdate = forceUpdate;
    }

    /** Everything stored (users, albums, pictures, comments, news, requests, ...) as JSON. */
    public synchronized JsonObject state() {
        return new GsonBuilder().serializeNulls().create().toJsonTree(mState).getAsJsonObject();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/covers/")) {
                byte[] cover;
                synchronized (this) {
                    cover = mState.covers.get(path.substring("/covers/".length()).replace(".jpg", ""));
                }
                send(exchange, cover == null ? 404 : 200, "image/jpeg", cover == null ? new byte[0] : cover);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/api/")) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String method = path.substring("/api/".length());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request = new JsonObject();
            byte[] cover = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                for (Map.Entry<String, byte[]> part : parseMultipart(body, contentType).entrySet()) {
                    if (part.getKey().equals("cover_image")) {
                        cover = part.getValue();
                    } else {
                        request.addProperty(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
                    }
                }
            } else if (body.length > 0) {
                request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (method.equals("downloadAvatar") || method.equals("downloadPicture")) {
                byte[] image = download(method, request);
                send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                JsonElement data;
                synchronized (this) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    data = call(method, request, cover, "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/");
                }
                envelope.addProperty("result", "ok");
                envelope.addProperty("message", "");
                if (data != null) {
                    envelope.addProperty("data", mGson.toJson(data));
                }
            } catch (ApiError e) {
                envelope.addProperty("result", "error");
                envelope.addProperty("message", e.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", mGson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedOperationException e) {
            send(exchange, 404, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** Splits a multipart/form-data body into its parts, by field name. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String contentType) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length())
                .split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("\\bname=\"([^\"]*)\"");
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int contentStart = indexOf(body, headerEnd, start);
            if (next < 0 || contentStart < 0) {
                break;
            }
            Matcher matcher = namePattern.matcher(new String(body, start, contentStart - start, StandardCharsets.UTF_8));
            if (matcher.find()) {
                parts.put(matcher.group(1), Arrays.copyOfRange(body, contentStart + headerEnd.length, next - 2));
            }
            position = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The image bytes for downloadAvatar (a user id or URL) or downloadPicture (a picture id or URL). */
    private byte[] download(String method, JsonObject request) {
        String url;
        synchronized (this) {
            auth(request);
            String key = str(request, "pic_url");
            url = key;
            if (method.equals("downloadAvatar") && key != null && mState.users.containsKey(key)) {
                url = mState.users.get(key).avatarUrl;
            } else if (method.equals("downloadPicture") && key != null && mState.pictures.containsKey(key)) {
                url = mState.pictures.get(key).url;
            }
            for (Album album : mState.albums.values()) {
                if (url != null && url.equals(album.coverUrl) && mState.covers.containsKey(album.id)) {
                    return mState.covers.get(album.id);
                }
            }
        }
        if (url == null || !url.startsWith("http")) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private JsonElement call(String method, JsonObject b, byte[] cover, String baseUrl) {
        switch (method) {
            case "login": return login(b);
            case "resetPassword": return resetPassword(b);
            case "signUpNew": return signUpNew(b);
            case "sendAppInfo": return sendAppInfo(b);
            case "checkUpdateAppVersion": return checkUpdateAppVersion(b);
            case "getUserProfile": return getUserProfile(b);
            case "sendFcmToken": return sendFcmToken(b);
            case "validatePhoneNumberNew": return validatePhoneNumberNew(b);
            case "updateProfile": return updateProfile(b);
            case "updateAvatar": return updateAvatar(b);
            case "getAlbums": return getAlbums(b);
            case "getAlbumPaginated": return getAlbum(b, true);
            case "getAlbum": return getAlbum(b, false);
            case "addAlbum": return addAlbum(b, cover, baseUrl);
            case "addPicture": return addPicture(b);
            case "inviteToAlbum": return inviteToAlbum(b);
            case "changeNotificationSetting": return changeNotificationSetting(b);
            case "hidePicture": return setHidden(b, true);
            case "showHiddenPicture": return setHidden(b, false);
            case "generateInvitationCode": return generateInvitationCode(b);
            case "checkCodeValidation": return checkCodeValidation(b);
            case "makePictureAlbumCover": return makePictureAlbumCover(b);
            case "removePictureFromAlbum": return removePictures(b, List.of(req(b, "picture_id")));
            case "removeBulkPicturesFromAlbum": return removeBulkPicturesFromAlbum(b);
            case "reportAlbum": return reportAlbum(b);
            case "getAlbumUsers": return albumUsers(memberAlbum(auth(b), req(b, "album_id")));
            case "leaveAlbum": return leaveAlbum(b);
            case "deleteAlbum": return deleteAlbum(b);
            case "updateAlbum": return updateAlbum(b);
            case "getFriends": return getFriends(b);
            case "checkFriends": return checkFriends(b);
            case "sayHiToFriend": return sayHiToFriend(b);
            case "getNewsNotifications": return getNewsNotifications(b);
            case "getNewsRequests": return getNewsRequests(b);
            case "acceptRequest": return acceptRequest(b);
            case "getComments": return getComments(b);
            case "addComment": return addComment(b);
            case "deleteComment": return deleteComment(b);
            case "editComment": return editComment(b);
            case "likeComment": return likeComment(b);
            case "getWhoLikedComment": return getWhoLikedComment(b);
            case "getPictureReactions": return getPictureReactions(b);
            case "likePicture": return react(b, NEWS_LIKE);
            case "dislikePicture": return react(b, NEWS_DISLIKE);
            case "reportPicture": return reportPicture(b);
            default: throw new UnsupportedOperationException("Unknown API method " + method);
        }
    }

    // ---------------------------------------------------------------- session and profile

    private JsonElement login(JsonObject b) {
        User user = findUserByEmail(str(b, "email"));
        if (user == null || !user.password.equals(str(b, "password"))) {
            throw new ApiError("Wrong email or password");
        }
        user.lastActivity = now();
        JsonObject data = userJson(user);
        data.addProperty("hash", openSession(user.id));
        data.addProperty("last_activity", user.lastActivity);
        data.addProperty("points", String.valueOf(user.points));
        data.addProperty("invited_album_id", user.invitedAlbumId);
        return data;
    }

    private JsonElement resetPassword(JsonObject b) {
        User user = findUserByEmail(req(b, "email"));
        if (user == null) {
            throw new ApiError("No account uses this email");
        }
        user.passwordResetCode = randomHex(8);
        return null;
    }

    private JsonElement signUpNew(JsonObject b) {
        String email = req(b, "email");
        if (findUserByEmail(email) != null) {
            throw new ApiError("This email is already registered");
        }
        User user = mState.users.get(createUser(email, req(b, "password"), req(b, "first_name"), req(b, "last_name")));
        user.avatarUrl = str(b, "avatar_url");
        user.invitedAlbumId = str(b, "invited_album_id");
        user.phonePrefix = str(b, "phone_prefix");
        user.phoneLocal = str(b, "phone_local");
        user.phoneInt = str(b, "phone_int");
        user.phoneCountry = str(b, "phone_country");
        if (user.phoneInt != null && mState.phoneValidations.containsKey(user.phoneInt)) {
            user.phoneValidationCode = mState.phoneValidations.remove(user.phoneInt);
            user.phoneValidated = "1";
        }
        user.lastActivity = now();
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Integer.parseInt(user.id));
        data.addProperty("hash", openSession(user.id));
        data.addProperty("points", user.points);
        return data;
    }

    private JsonElement sendAppInfo(JsonObject b) {
        User user = auth(b);
        user.appVersion = req(b, "app_version");
        user.osVersion = str(b, "os_version");
        user.platform = str(b, "platform");
        return null;
    }

    private JsonElement checkUpdateAppVersion(JsonObject b) {
        User user = auth(b);
        user.lang = str(b, "lang");
        String latest = mState.publishedAppVersion;
        boolean older = latest != null && user.appVersion != null && compareVersions(user.appVersion, latest) < 0;
        JsonObject data = new JsonObject();
        data.addProperty("message", !older ? ""
                : "fr".equals(user.lang) ? "Une nouvelle version (" + latest + ") est disponible."
                : "A new version (" + latest + ") is available.");
        data.addProperty("forceUpdate", String.valueOf(older && mState.forceUpdate));
        data.addProperty("should_show_popup", String.valueOf(older));
        return data;
    }

    private JsonElement getUserProfile(JsonObject b) {
        User user = auth(b);
        JsonObject data = new JsonObject();
        data.addProperty("avatar_url", orEmpty(user.avatarUrl));
        data.addProperty("firstname", user.firstName);
        data.addProperty("lastname", user.lastName);
        data.addProperty("id", user.id);
        data.addProperty("email", user.email);
        data.addProperty("created", user.created);
        return data;
    }

    private JsonElement sendFcmToken(JsonObject b) {
        User user = auth(b);
        user.pushToken = req(b, "push_token");
        user.pushType = "fcm";
        return null;
    }

    private JsonElement validatePhoneNumberNew(JsonObject b) {
        String phone = req(b, "phone_int");
        for (User user : mState.users.values()) {
            if (phone.equals(user.phoneInt)) {
                throw new ApiError("This phone number is already used");
            }
        }
        mState.phoneValidations.put(phone, String.format(Locale.ENGLISH, "%04d", mRandom.nextInt(10000)));
        return null;
    }

    private JsonElement updateProfile(JsonObject b) {
        User user = auth(b);
        user.firstName = req(b, "first_name");
        user.lastName = req(b, "last_name");
        user.avatarUrl = str(b, "avatar_url");
        return null;
    }

    private JsonElement updateAvatar(JsonObject b) {
        auth(b).avatarUrl = str(b, "avatar_url");
        return null;
    }

    // ---------------------------------------------------------------- albums

    private JsonElement getAlbums(JsonObject b) {
        User user = auth(b);
        JsonArray array = new JsonArray();
        mState.albums.values().stream()
                .filter(album -> MEMBER.equals(album.members.get(user.id)))
                .sorted(Comparator.comparingInt((Album album) -> album.activityRank).reversed())
                .forEach(album -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", album.id);
                    item.addProperty("album_id", album.id);
                    item.addProperty("title", album.title);
                    item.addProperty("pic_url", orEmpty(album.coverUrl));
                    item.addProperty("created", album.created);
                    item.addProperty("nb_pics", String.valueOf(picturesOf(album).size()));
                    item.addProperty("privacy", album.privacy);
                    item.addProperty("creator", album.creator);
                    item.addProperty("nb_people", String.valueOf(membersOf(album).size()));
                    item.addProperty("last_activity", album.lastActivity);
                    item.addProperty("user_id", user.id);
                    item.addProperty("status", MEMBER);
                    item.addProperty("author_id", album.creator);
                    item.addProperty("updated", album.updated);
                    item.addProperty("users_ids", String.join(",", membersOf(album)));
                    item.addProperty("comment_notif_mode", album.commentNotifMode);
                    array.add(item);
                });
        return arrayData(array);
    }

    private JsonElement getAlbum(JsonObject b, boolean paginated) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        String sorting = paginated ? String.valueOf(str(b, "sorting")) : "date";
        List<Picture> pictures = picturesOf(album).stream()
                .filter(picture -> !sorting.startsWith("my_") || picture.uploader.equals(user.id))
                .sorted(sorting.endsWith("activity")
                        ? Comparator.comparingInt((Picture picture) -> picture.activityRank).reversed()
                        : Comparator.comparing((Picture picture) -> picture.creationDate)
                                .thenComparing(picture -> Integer.parseInt(picture.id)).reversed())
                .collect(Collectors.toList());
        int pageSize = paginated ? ALBUM_PAGE_SIZE : Math.max(1, pictures.size());
        int pagesCount = Math.max(1, (pictures.size() + pageSize - 1) / pageSize);
        int page = paginated ? parsePage(str(b, "page")) : 1;
        User author = mState.users.get(album.creator);
        JsonObject data = new JsonObject();
        data.addProperty("author_avatar_url", author == null ? "" : orEmpty(author.avatarUrl));
        data.addProperty("author_firstname", author == null ? "" : author.firstName);
        data.addProperty("author_lastname", author == null ? "" : author.lastName);
        data.addProperty("comment_notif_mode", album.commentNotifMode);
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("pages_count", String.valueOf(pagesCount));
        data.addProperty("total_pics", String.valueOf(pictures.size()));
        JsonArray items = new JsonArray();
        JsonArray reactions = new JsonArray();
        for (Picture picture : pictures.subList(Math.min(pictures.size(), (page - 1) * pageSize),
                Math.min(pictures.size(), page * pageSize))) {
            items.add(pictureJson(picture, album));
            Reaction reaction = picture.reactions.get(user.id);
            if (reaction != null) {
                JsonObject item = new JsonObject();
                item.addProperty("picture_id", picture.id);
                item.addProperty("type", reaction.type);
                reactions.add(item);
            }
        }
        data.add("pictures", items);
        data.add("reactions", reactions);
        return data;
    }

    private JsonElement addAlbum(JsonObject b, byte[] cover, String baseUrl) {
        User user = auth(b);
        Album album = new Album();
        album.id = nextId();
        album.title = req(b, "title");
        album.privacy = str(b, "privacy") == null ? "0" : str(b, "privacy");
        album.creator = user.id;
        album.created = album.updated = album.lastActivity = now();
        album.activityRank = Integer.parseInt(album.id);
        album.members.put(user.id, MEMBER);
        if (cover != null && cover.length > 0) {
            mState.covers.put(album.id, cover);
            album.coverUrl = baseUrl + "covers/" + album.id + ".jpg";
        }
        mState.albums.put(album.id, album);
        JsonObject data = new JsonObject();
        data.addProperty("insert_id", Integer.parseInt(album.id));
        data.addProperty("album_cover_url", orEmpty(album.coverUrl));
        return data;
    }

    private JsonElement addPicture(JsonObject b) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        Picture picture = new Picture();
        picture.id = nextId();
        picture.albumId = album.id;
        picture.uploader = user.id;
        picture.url = req(b, "pic_url");
        picture.created = picture.lastActivity = now();
        picture.creationDate = str(b, "creation_date") == null ? picture.created : str(b, "creation_date");
        picture.activityRank = Integer.parseInt(picture.id);
        mState.pictures.put(picture.id, picture);
        if (flag(b, "is_main_pic")) {
            album.coverUrl = picture.url;
        }
        album.updated = album.lastActivity = picture.created;
        album.activityRank = picture.activityRank;
        if (flag(b, "is_last_pic")) {
            String count = str(b, "nb_pics_uploaded") == null ? "1" : str(b, "nb_pics_uploaded");
            for (String memberId : membersOf(album)) {
                if (!memberId.equals(user.id)) {
                    addNews(memberId, user, NEWS_UPLOAD, album, null, count,
                            fullName(user) + " added " + count + " pictures to the album " + album.title);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("insert_id", Integer.parseInt(picture.id));
        return data;
    }

    private JsonElement inviteToAlbum(JsonObject b) {
        User inviter = auth(b);
        Album album = memberAlbum(inviter, req(b, "album_id"));
        JsonElement invited = b.get("invited_users");
        if (invited == null || !invited.isJsonArray()) {
            throw new ApiError("Missing invited_users");
        }
        for (JsonElement element : invited.getAsJsonArray()) {
            User user = element.isJsonObject() ? findInvitedUser(element.getAsJsonObject()) : null;
            if (user == null || user == inviter || MEMBER.equals(album.members.get(user.id))) {
                continue;
            }
            album.members.put(user.id, INVITED);
            boolean pending = mState.requests.values().stream().anyMatch(request -> request.albumId.equals(album.id)
                    && request.toId.equals(user.id) && INVITED.equals(request.status));
            if (!pending) {
                Request request = new Request();
                request.id = nextId();
                request.albumId = album.id;
                request.fromId = inviter.id;
                request.toId = user.id;
                request.created = now();
                mState.requests.put(request.id, request);
                push(user, fullName(inviter) + " invited you to the album " + album.title);
            }
        }
        return null;
    }

    /** The invited user (a com.lorrizo.app.data.model.User: id, email, phone_int), by id, email or phone. */
    private User findInvitedUser(JsonObject invited) {
        User user = mState.users.get(str(invited, "id"));
        for (User other : mState.users.values()) {
            if (user == null && (other.email.equalsIgnoreCase(str(invited, "email"))
                    || (other.phoneInt != null && other.phoneInt.equals(str(invited, "phone_int"))))) {
                user = other;
            }
        }
        return user;
    }

    private JsonElement changeNotificationSetting(JsonObject b) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        if (!album.creator.equals(user.id)) {
            throw new ApiError("Only the album creator can change this setting");
        }
        album.commentNotifMode = req(b, "value");
        return null;
    }

    private JsonElement setHidden(JsonObject b, boolean hidden) {
        User user = auth(b);
        Picture picture = picture(req(b, "pic_id"));
        memberAlbum(user, picture.albumId);
        picture.hidden = hidden;
        return null;
    }

    private JsonElement generateInvitationCode(JsonObject b) {
        Album album = memberAlbum(auth(b), req(b, "album_id"));
        String code = mState.invitationCodes.entrySet().stream().filter(entry -> entry.getValue().equals(album.id))
                .map(Map.Entry::getKey).findFirst().orElse(null);
        while (code == null) {
            String candidate = randomHex(4).toUpperCase(Locale.ROOT);
            if (!mState.invitationCodes.containsKey(candidate)) {
                mState.invitationCodes.put(candidate, album.id);
                code = candidate;
            }
        }
        return new JsonPrimitive(code);
    }

    private JsonElement checkCodeValidation(JsonObject b) {
        User user = auth(b);
        String albumId = mState.invitationCodes.get(req(b, "code"));
        if (albumId == null || !mState.albums.containsKey(albumId)) {
            throw new ApiError("This invitation code is not valid");
        }
        join(user, mState.albums.get(albumId));
        JsonObject data = new JsonObject();
        data.addProperty("album_id", albumId);
        return data;
    }

    private JsonElement makePictureAlbumCover(JsonObject b) {
        Album album = memberAlbum(auth(b), req(b, "album_id"));
        Picture picture = picture(req(b, "pic_id"));
        if (!picture.albumId.equals(album.id)) {
            throw new ApiError("This picture is not in the album");
        }
        album.coverUrl = picture.url;
        album.updated = now();
        return null;
    }

    private JsonElement removeBulkPicturesFromAlbum(JsonObject b) {
        List<String> ids = new ArrayList<>();
        JsonElement array = b.get("picture_ids");
        if (array == null || !array.isJsonArray()) {
            throw new ApiError("Missing picture_ids");
        }
        array.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        return removePictures(b, ids);
    }

    private JsonElement removePictures(JsonObject b, List<String> pictureIds) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        for (String id : pictureIds) {
            Picture picture = picture(id);
            if (!picture.albumId.equals(album.id)) {
                throw new ApiError("This picture is not in the album");
            }
            if (!picture.uploader.equals(user.id) && !album.creator.equals(user.id)) {
                throw new ApiError("Only the uploader or the album creator can remove this picture");
            }
        }
        pictureIds.forEach(this::deletePicture);
        album.updated = now();
        return null;
    }

    private JsonElement reportAlbum(JsonObject b) {
        User user = auth(b);
        Album album = album(req(b, "album_id"));
        addRecord(mState.reports, user.id, str(b, "album_name")).albumId = album.id;
        return null;
    }

    private JsonElement albumUsers(Album album) {
        JsonArray array = new JsonArray();
        List<String> ids = new ArrayList<>(album.members.keySet());
        ids.remove(album.creator);
        ids.add(0, album.creator);
        for (String id : ids) {
            User user = mState.users.get(id);
            if (user == null || !album.members.containsKey(id)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", user.id);
            item.addProperty("user_id", user.id);
            item.addProperty("firstname", user.firstName);
            item.addProperty("lastname", user.lastName);
            item.addProperty("avatar_url", orEmpty(user.avatarUrl));
            item.addProperty("status", album.members.get(id));
            array.add(item);
        }
        return arrayData(array);
    }

    private JsonElement leaveAlbum(JsonObject b) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        if (album.creator.equals(user.id)) {
            throw new ApiError("The album creator can't leave the album");
        }
        album.members.remove(user.id);
        album.updated = now();
        return albumUsers(album);
    }

    private JsonElement deleteAlbum(JsonObject b) {
        User user = auth(b);
        Album album = memberAlbum(user, req(b, "album_id"));
        if (!album.creator.equals(user.id)) {
            throw new ApiError("Only the album creator can delete the album");
        }
        picturesOf(album).forEach(picture -> deletePicture(picture.id));
        mState.news.removeIf(news -> album.id.equals(news.albumId));
        mState.requests.values().removeIf(request -> request.albumId.equals(album.id));
        mState.invitationCodes.values().removeIf(album.id::equals);
        mState.covers.remove(album.id);
        mState.albums.remove(album.id);
        return null;
    }

    private JsonElement updateAlbum(JsonObject b) {
        Album album = memberAlbum(auth(b), req(b, "album_id"));
        album.title = req(b, "title");
        if (str(b, "pic_url") != null) {
            album.coverUrl = str(b, "pic_url");
        }
        if (str(b, "privacy") != null) {
            album.privacy = str(b, "privacy");
        }
        album.updated = now();
        return null;
    }

    // ---------------------------------------------------------------- friends and news

    private JsonElement getFriends(JsonObject b) {
        User user = auth(b);
        JsonArray array = new JsonArray();
        for (Friendship friendship : mState.friendships) {
            String friendId = friendOf(friendship, user.id);
            if (friendId != null && mState.users.containsKey(friendId)) {
                JsonObject item = userJson(mState.users.get(friendId));
                item.addProperty("user_id", friendId);
                item.addProperty("user_id_1", friendship.userId1);
                item.addProperty("user_id_2", friendship.userId2);
                array.add(item);
            }
        }
        return arrayData(array);
    }

    private JsonElement checkFriends(JsonObject b) {
        User user = auth(b);
        JsonArray array = new JsonArray();
        JsonElement contacts = b.get("contacts");
        Set<User> found = new LinkedHashSet<>();
        if (contacts != null && contacts.isJsonArray()) {
            for (JsonElement contact : contacts.getAsJsonArray()) {
                String value = contact.getAsString();
                String digits = value.replaceAll("[^0-9]", "");
                for (User other : mState.users.values()) {
                    boolean samePhone = !digits.isEmpty() && (digits.equals(digitsOf(other.phoneInt)) || digits.equals(digitsOf(other.phoneLocal)));
                    if (other != user && (value.equalsIgnoreCase(other.email) || samePhone)) {
                        found.add(other);
                    }
                }
            }
        }
        for (User other : found) {
            Friendship friendship = friendship(user.id, other.id);
            JsonObject item = new JsonObject();
            item.addProperty("firstname", other.firstName);
            item.addProperty("lastname", other.lastName);
            item.addProperty("id", other.id);
            item.addProperty("avatar_url", orEmpty(other.avatarUrl));
            item.addProperty("r_id", friendship == null ? 0 : Integer.parseInt(friendship.id));
            array.add(item);
        }
        return arrayData(array);
    }

    private JsonElement sayHiToFriend(JsonObject b) {
        User user = auth(b);
        User friend = mState.users.get(req(b, "id"));
        if (friend == null || friendship(user.id, friend.id) == null) {
            throw new ApiError("This user is not your friend");
        }
        String message = user.firstName + " says hi!";
        addRecord(mState.saysHi, user.id, message).targetId = friend.id;
        push(friend, message);
        return null;
    }

    private JsonElement getNewsNotifications(JsonObject b) {
        User user = auth(b);
        List<News> all = new ArrayList<>();
        for (int i = mState.news.size() - 1; i >= 0; i--) {
            if (mState.news.get(i).userId.equals(user.id)) {
                all.add(mState.news.get(i));
            }
        }
        int page = parsePage(str(b, "page"));
        JsonArray items = new JsonArray();
        for (News news : all.subList(Math.min(all.size(), (page - 1) * NEWS_PAGE_SIZE), Math.min(all.size(), page * NEWS_PAGE_SIZE))) {
            items.add(newsJson(news, true));
            news.status = "1";
        }
        user.dateSeenNotifs = now();
        JsonObject data = new JsonObject();
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("pages_count", String.valueOf(Math.max(1, (all.size() + NEWS_PAGE_SIZE - 1) / NEWS_PAGE_SIZE)));
        data.addProperty("total_items", String.valueOf(all.size()));
        data.add("items", items);
        return data;
    }

    private JsonElement getNewsRequests(JsonObject b) {
        User user = auth(b);
        List<Request> pending = mState.requests.values().stream()
                .filter(request -> request.toId.equals(user.id) && INVITED.equals(request.status)
                        && mState.albums.containsKey(request.albumId))
                .collect(Collectors.toList());
        JsonArray array = new JsonArray();
        for (int i = pending.size() - 1; i >= 0; i--) {
            Request request = pending.get(i);
            User from = mState.users.get(request.fromId);
            JsonObject item = new JsonObject();
            item.addProperty("firstname", from.firstName);
            item.addProperty("lastname", from.lastName);
            item.addProperty("title", mState.albums.get(request.albumId).title);
            item.addProperty("created", request.created);
            item.addProperty("id", request.id);
            item.addProperty("avatar_url", orEmpty(from.avatarUrl));
            item.addProperty("album_id", request.albumId);
            array.add(item);
        }
        user.dateSeenRequests = now();
        return arrayData(array);
    }

    private JsonElement acceptRequest(JsonObject b) {
        User user = auth(b);
        Request request = mState.requests.get(req(b, "request_id"));
        if (request == null || !request.toId.equals(user.id) || !INVITED.equals(request.status)) {
            throw new ApiError("This request doesn't exist");
        }
        Album album = album(request.albumId);
        String value = req(b, "value");
        if (value.equals("1")) {
            join(user, album);
        } else if (value.equals("2")) {
            request.status = DECLINED;
            album.members.put(user.id, DECLINED);
        } else {
            throw new ApiError("Unknown answer " + value);
        }
        return null;
    }

    // ---------------------------------------------------------------- pictures and comments

    private JsonElement getComments(JsonObject b) {
        User user = auth(b);
        Picture picture = picture(req(b, "picture_id"));
        memberAlbum(user, picture.albumId);
        JsonArray array = new JsonArray();
        for (Comment comment : mState.comments.values()) {
            if (comment.pictureId.equals(picture.id) && comment.parentId == null) {
                JsonObject item = commentJson(comment, user);
                for (Comment reply : mState.comments.values()) {
                    if (comment.id.equals(reply.parentId)) {
                        item.getAsJsonArray("replies").add(commentJson(reply, user));
                    }
                }
                array.add(item);
            }
        }
        return arrayData(array);
    }

    private JsonElement addComment(JsonObject b) {
        User user = auth(b);
        Picture picture = picture(req(b, "picture_id"));
        Album album = memberAlbum(user, picture.albumId);
        Comment comment = new Comment();
        comment.id = nextId();
        comment.pictureId = picture.id;
        comment.authorId = user.id;
        comment.content = req(b, "content");
        comment.created = now();
        Comment parent = null;
        if (!orEmpty(str(b, "parent_id")).isEmpty()) {
            parent = mState.comments.get(str(b, "parent_id"));
            if (parent == null || !parent.pictureId.equals(picture.id)) {
                throw new ApiError("The comment to answer doesn't exist");
            }
            comment.parentId = parent.parentId != null ? parent.parentId : parent.id;
        }
        mState.comments.put(comment.id, comment);
        touch(picture, album);
        if ("0".equals(album.commentNotifMode)) {
            if (!picture.uploader.equals(user.id)) {
                addNews(picture.uploader, user, NEWS_COMMENT, album, picture, null, fullName(user) + " commented on your picture");
            }
            if (parent != null && !parent.authorId.equals(user.id) && !parent.authorId.equals(picture.uploader)) {
                addNews(parent.authorId, user, NEWS_REPLY, album, picture, null, fullName(user) + " answered your comment");
            }
        }
        return null;
    }

    private JsonElement deleteComment(JsonObject b) {
        User user = auth(b);
        Comment comment = comment(req(b, "comment_id"));
        Picture picture = picture(comment.pictureId);
        if (!comment.authorId.equals(user.id) && !album(picture.albumId).creator.equals(user.id)) {
            throw new ApiError("Only the author or the album creator can delete this comment");
        }
        mState.comments.values().removeIf(other -> other == comment || comment.id.equals(other.parentId));
        return null;
    }

    private JsonElement editComment(JsonObject b) {
        User user = auth(b);
        Comment comment = comment(req(b, "comment_id"));
        if (!comment.authorId.equals(user.id)) {
            throw new ApiError("Only the author can edit this comment");
        }
        comment.content = req(b, "text");
        return null;
    }

    private JsonElement likeComment(JsonObject b) {
        User user = auth(b);
        Comment comment = comment(req(b, "comment_id"));
        memberAlbum(user, picture(comment.pictureId).albumId);
        if (!comment.likes.remove(user.id)) {
            comment.likes.add(user.id);
        }
        return null;
    }

    private JsonElement getWhoLikedComment(JsonObject b) {
        User user = auth(b);
        Comment comment = comment(req(b, "comment_id"));
        memberAlbum(user, picture(comment.pictureId).albumId);
        JsonArray likes = new JsonArray();
        for (String id : comment.likes) {
            User liker = mState.users.get(id);
            if (liker != null) {
                JsonObject item = new JsonObject();
                item.addProperty("firstname", liker.firstName);
                item.addProperty("lastname", liker.lastName);
                item.addProperty("avatar_url", orEmpty(liker.avatarUrl));
                likes.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("likes", likes);
        return data;
    }

    private JsonElement getPictureReactions(JsonObject b) {
        User user = auth(b);
        Picture picture = picture(req(b, "picture_id"));
        Album album = memberAlbum(user, picture.albumId);
        JsonArray array = new JsonArray();
        for (Reaction reaction : picture.reactions.values()) {
            News news = new News();
            news.id = picture.id + "_" + reaction.userId;
            news.userId = picture.uploader;
            news.albumId = album.id;
            news.pictureId = picture.id;
            news.fromId = reaction.userId;
            news.fromName = reaction.fromName;
            news.fromPictureUrl = reaction.fromPictureUrl;
            news.created = reaction.created;
            news.status = "1";
            news.type = reaction.type;
            news.text = reactionText(reaction.fromName, reaction.type);
            array.add(newsJson(news, false));
        }
        return arrayData(array);
    }

    private JsonElement react(JsonObject b, String type) {
        User user = auth(b);
        Picture picture = picture(req(b, "picture_id"));
        Album album = memberAlbum(user, picture.albumId);
        Reaction current = picture.reactions.get(user.id);
        if (flag(b, "cancel")) {
            if (current != null && current.type.equals(type)) {
                picture.reactions.remove(user.id);
            }
            return null;
        }
        Reaction reaction = new Reaction();
        reaction.userId = user.id;
        reaction.type = type;
        reaction.created = now();
        reaction.fromName = str(b, "from_name") != null ? str(b, "from_name") : fullName(user);
        reaction.fromPictureUrl = str(b, "from_picture_url") != null ? str(b, "from_picture_url") : user.avatarUrl;
        picture.reactions.put(user.id, reaction);
        touch(picture, album);
        if (!picture.uploader.equals(user.id) && (current == null || !current.type.equals(type))) {
            News news = addNews(picture.uploader, user, type, album, picture, null, reactionText(reaction.fromName, type));
            news.fromName = reaction.fromName;
            news.fromPictureUrl = reaction.fromPictureUrl;
        }
        return null;
    }

    private JsonElement reportPicture(JsonObject b) {
        User user = auth(b);
        String key = req(b, "picture_url");
        Picture picture = mState.pictures.get(key);
        for (Picture candidate : mState.pictures.values()) {
            if (picture == null && key.equals(candidate.url)) {
                picture = candidate;
            }
        }
        if (picture == null) {
            throw new ApiError("Picture not found");
        }
        Record report = addRecord(mState.reports, user.id, picture.url);
        report.albumId = picture.albumId;
        report.pictureId = picture.id;
        return null;
    }

    // ---------------------------------------------------------------- shared steps

    private User auth(JsonObject b) {
        String userId = str(b, "user_id");
        String hash = str(b, "hash");
        if (userId == null || hash == null || !userId.equals(mState.sessions.get(hash)) || !mState.users.containsKey(userId)) {
            throw new ApiError("Invalid session, please log in again");
        }
        return mState.users.get(userId);
    }

    private Album album(String id) {
        Album album = id == null ? null : mState.albums.get(id);
        if (album == null) {
            throw new ApiError("Album not found");
        }
        return album;
    }

    private Album memberAlbum(User user, String albumId) {
        Album album = album(albumId);
        if (!MEMBER.equals(album.members.get(user.id))) {
            throw new ApiError("You are not a member of this album");
        }
        return album;
    }

    private Picture picture(String id) {
        Picture picture = id == null ? null : mState.pictures.get(id);
        if (picture == null) {
            throw new ApiError("Picture not found");
        }
        return picture;
    }

    private Comment comment(String id) {
        Comment comment = id == null ? null : mState.comments.get(id);
        if (comment == null) {
            throw new ApiError("Comment not found");
        }
        return comment;
    }

    /** Makes the user a member, answers its pending invitations and befriends the other members. */
    private void join(User user, Album album) {
        if (MEMBER.equals(album.members.get(user.id))) {
            return;
        }
        album.members.put(user.id, MEMBER);
        album.lastActivity = album.updated = now();
        album.activityRank = Integer.parseInt(nextId());
        for (Request request : mState.requests.values()) {
            if (request.albumId.equals(album.id) && request.toId.equals(user.id) && INVITED.equals(request.status)) {
                request.status = MEMBER;
            }
        }
        for (String memberId : membersOf(album)) {
            if (!memberId.equals(user.id)) {
                if (friendship(user.id, memberId) == null) {
                    Friendship friendship = new Friendship();
                    friendship.id = nextId();
                    friendship.userId1 = memberId;
                    friendship.userId2 = user.id;
                    friendship.created = now();
                    mState.friendships.add(friendship);
                }
                addNews(memberId, user, NEWS_JOIN, album, null, null, fullName(user) + " joined the album " + album.title);
            }
        }
    }

    private void deletePicture(String pictureId) {
        mState.pictures.remove(pictureId);
        mState.comments.values().removeIf(comment -> comment.pictureId.equals(pictureId));
        mState.news.removeIf(news -> pictureId.equals(news.pictureId));
    }

    private void touch(Picture picture, Album album) {
        picture.lastActivity = album.lastActivity = now();
        picture.activityRank = album.activityRank = Integer.parseInt(nextId());
    }

    private News addNews(String userId, User from, String type, Album album, Picture picture, String customValue, String text) {
        News news = new News();
        news.id = nextId();
        news.userId = userId;
        news.albumId = album.id;
        news.pictureId = picture == null ? null : picture.id;
        news.fromId = from.id;
        news.fromName = fullName(from);
        news.fromPictureUrl = from.avatarUrl;
        news.created = now();
        news.type = type;
        news.text = text;
        news.customValue = customValue;
        mState.news.add(news);
        push(mState.users.get(userId), text);
        return news;
    }

    private void push(User user, String message) {
        if (user != null && user.pushToken != null) {
            addRecord(mState.pushes, user.id, message).token = user.pushToken;
        }
    }

    private Record addRecord(List<Record> records, String userId, String text) {
        Record record = new Record();
        record.userId = userId;
        record.text = text;
        record.created = now();
        records.add(record);
        return record;
    }

    private Friendship friendship(String userId, String otherId) {
        for (Friendship friendship : mState.friendships) {
            if (otherId.equals(friendOf(friendship, userId))) {
                return friendship;
            }
        }
        return null;
    }

    private static String friendOf(Friendship friendship, String userId) {
        return friendship.userId1.equals(userId) ? friendship.userId2
                : friendship.userId2.equals(userId) ? friendship.userId1 : null;
    }

    private List<Picture> picturesOf(Album album) {
        return mState.pictures.values().stream().filter(picture -> picture.albumId.equals(album.id)).collect(Collectors.toList());
    }

    private List<String> membersOf(Album album) {
        return album.members.entrySet().stream().filter(entry -> MEMBER.equals(entry.getValue()))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private User findUserByEmail(String email) {
        for (User user : mState.users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON of stored things

    /** A user with the keys friends and login share. */
    private JsonObject userJson(User user) {
        long unseen = mState.news.stream().filter(news -> news.userId.equals(user.id) && "0".equals(news.status)).count();
        JsonObject item = new JsonObject();
        item.addProperty("id", user.id);
        item.addProperty("email", user.email);
        item.addProperty("firstname", user.firstName);
        item.addProperty("lastname", user.lastName);
        item.addProperty("avatar_url", orEmpty(user.avatarUrl));
        item.addProperty("phone_local", user.phoneLocal);
        item.addProperty("phone_int", user.phoneInt);
        item.addProperty("phone_prefix", user.phonePrefix);
        item.addProperty("phone_country", user.phoneCountry);
        item.addProperty("phone_validation_code", user.phoneValidationCode);
        item.addProperty("phone_validated", user.phoneValidated);
        item.addProperty("date_seen_notifs", user.dateSeenNotifs);
        item.addProperty("date_seen_requests", user.dateSeenRequests);
        item.addProperty("push_token", user.pushToken);
        item.addProperty("push_type", user.pushType);
        item.addProperty("badge_count", String.valueOf(unseen));
        item.addProperty("lang", user.lang);
        return item;
    }

    private JsonObject pictureJson(Picture picture, Album album) {
        User uploader = mState.users.get(picture.uploader);
        long likes = picture.reactions.values().stream().filter(reaction -> reaction.type.equals(NEWS_LIKE)).count();
        JsonObject item = new JsonObject();
        item.addProperty("pic_url", orEmpty(album.coverUrl));
        item.addProperty("nb_pics", String.valueOf(picturesOf(album).size()));
        item.addProperty("privacy", album.privacy);
        item.addProperty("nb_people", String.valueOf(membersOf(album).size()));
        item.addProperty("title", album.title);
        item.addProperty("last_activity", picture.lastActivity);
        item.addProperty("created", picture.created);
        item.addProperty("creation_picture_date", picture.creationDate);
        item.addProperty("url", picture.url);
        item.addProperty("thumb_url", picture.url);
        item.addProperty("avatar_url", uploader == null ? "" : orEmpty(uploader.avatarUrl));
        item.addProperty("uploader", picture.uploader);
        item.addProperty("id", picture.id);
        item.addProperty("firstname", uploader == null ? "" : uploader.firstName);
        item.addProperty("lastname", uploader == null ? "" : uploader.lastName);
        item.addProperty("nb_comments", String.valueOf(mState.comments.values().stream()
                .filter(comment -> comment.pictureId.equals(picture.id)).count()));
        item.addProperty("nb_like", String.valueOf(likes));
        item.addProperty("nb_dislike", String.valueOf(picture.reactions.size() - likes));
        item.addProperty("is_hidden", picture.hidden ? "1" : "0");
        return item;
    }

    private JsonObject commentJson(Comment comment, User viewer) {
        User author = mState.users.get(comment.authorId);
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.id);
        item.addProperty("content", comment.content);
        item.addProperty("firstname", author == null ? "" : author.firstName);
        item.addProperty("lastname", author == null ? "" : author.lastName);
        item.addProperty("created", comment.created);
        item.addProperty("author_id", comment.authorId);
        item.addProperty("avatar_url", author == null ? "" : orEmpty(author.avatarUrl));
        item.addProperty("is_liked", comment.likes.contains(viewer.id) ? "1" : "0");
        item.addProperty("is_reply", comment.parentId == null ? "0" : "1");
        item.addProperty("likes", String.valueOf(comment.likes.size()));
        item.add("replies", new JsonArray());
        return item;
    }

    private JsonObject newsJson(News news, boolean withCounts) {
        User from = mState.users.get(news.fromId);
        Album album = news.albumId == null ? null : mState.albums.get(news.albumId);
        Picture picture = news.pictureId == null ? null : mState.pictures.get(news.pictureId);
        JsonObject item = new JsonObject();
        item.addProperty("id", news.id);
        item.addProperty("user_id", news.userId);
        item.addProperty("album_id", news.albumId);
        item.addProperty("picture_id", news.pictureId);
        item.addProperty("from_id", news.fromId);
        item.addProperty("created", news.created);
        item.addProperty("status", news.status);
        item.addProperty("type", news.type);
        item.addProperty("text", news.text);
        item.addProperty("picture_url", picture == null ? "" : picture.url);
        item.addProperty("from_name", news.fromName);
        item.addProperty("from_firstname", from == null ? "" : from.firstName);
        item.addProperty("from_lastname", from == null ? "" : from.lastName);
        item.addProperty("album_name", album == null ? "" : album.title);
        item.addProperty("from_picture_url", orEmpty(news.fromPictureUrl));
        item.addProperty("bitmoji_url", "");
        item.addProperty("custom_value", orEmpty(news.customValue));
        item.addProperty("custom_action", "");
        if (withCounts) {
            item.addProperty("nb_friends", String.valueOf(mState.friendships.stream()
                    .filter(friendship -> friendOf(friendship, news.fromId) != null).count()));
            item.addProperty("points", from == null ? "0" : String.valueOf(from.points));
        }
        return item;
    }

    private static JsonObject arrayData(JsonArray array) {
        JsonObject data = new JsonObject();
        data.add("array", array);
        return data;
    }

    private static String reactionText(String fromName, String type) {
        return fromName + (type.equals(NEWS_LIKE) ? " likes your picture" : " dislikes your picture");
    }

    // ---------------------------------------------------------------- small helpers

    /** A request value as text; null when it is absent or JSON null. */
    private static String str(JsonObject b, String key) {
        JsonElement value = b.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A required, non-empty request value. */
    private static String req(JsonObject b, String key) {
        String value = str(b, key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError("Missing " + key);
        }
        return value;
    }

    private static boolean flag(JsonObject b, String key) {
        String value = str(b, key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    private static int parsePage(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = Integer.compare(versionPart(left, i), versionPart(right, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index].replaceAll("[^0-9]", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String digitsOf(String value) {
        return value == null ? null : value.replaceAll("[^0-9]", "");
    }

    private static String fullName(User user) {
        return user.firstName + " " + user.lastName;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private String nextId() {
        return String.valueOf(++mState.lastId);
    }

    private String randomHex(int bytes) {
        byte[] random = new byte[bytes];
        mRandom.nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte value : random) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
