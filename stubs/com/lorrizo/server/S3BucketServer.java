/*
 * A stand-in for Amazon S3 (and for the Cognito identity calls that hand the app its credentials),
 * used in place of the real service on this machine. It keeps objects in memory and speaks the
 * part of the S3 REST protocol that the AWS Android SDK uses for the app's bucket: put (also with
 * streaming-signed, chunked bodies), copy (x-amz-copy-source), get, head, delete and multi-object
 * delete. The bucket is taken from a virtual-hosted name "<bucket>.localhost" or else from the
 * first path segment. Cognito's GetId and GetCredentialsForIdentity JSON calls (X-Amz-Target) are
 * answered on the same port with fresh identities and short-lived random credentials. Signatures
 * are not checked.
 */
package com.lorrizo.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Requests run on a pool of daemon threads and all pass through handle. An X-Amz-Target header
 * with the Cognito prefix goes to handleCognito, and anything else goes to handleS3, which takes
 * the bucket and key from the host and path and acts on the HTTP method. Any exception becomes a
 * 500 XML error, and the exchange is closed in every case. Objects sit in nested concurrent maps
 * that these threads share with hasObject, getObjectBytes and getKeys, which read the stored state
 * directly. start must run before getPort, which reads the live server.
 */
public class S3BucketServer {

    private static final String VIRTUAL_HOST_SUFFIX = ".localhost";
    private static final String COGNITO_TARGET_PREFIX = "AWSCognitoIdentityService.";
    private static final long CREDENTIALS_LIFETIME_SECONDS = 3600;

    private static final class StoredObject {
        final byte[] data;
        final String contentType;
        final String eTag;
        final Instant lastModified;
        final Map<String, String> userMetadata;

        StoredObject(byte[] data, String contentType, Map<String, String> userMetadata) {
            this.data = data;
            this.contentType = contentType == null ? "binary/octet-stream" : contentType;
            this.eTag = md5Hex(data);
            this.lastModified = Instant.now();
            this.userMetadata = userMetadata;
        }
    }

    /** bucket name → (object key → object) */
    private final Map<String, Map<String, StoredObject>> buckets = new ConcurrentHashMap<>();
    /** Cognito identity ids handed out by GetId */
    private final Set<String> identityIds = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    public S3BucketServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "s3-bucket-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Whether the bucket holds an object under this key. */
    public boolean hasObject(String bucket, String key) {
        return bucket(bucket).containsKey(key);
    }

    /** The bytes stored under this key, or null when there is no such object. */
    public byte[] getObjectBytes(String bucket, String key) {
        StoredObject object = bucket(bucket).get(key);
        return object == null ? null : object.data.clone();
    }

    /** The keys the bucket holds now. */
    public Set<String> getKeys(String bucket) {
        return Set.copyOf(bucket(bucket).keySet());
    }

    public static void main(String[] args) throws IOException {
        S3BucketServer server = new S3BucketServer(args.length > 0 ? Integer.parseInt(args[0]) : 8481);
        server.start();
        System.out.println("S3 bucket stand-in listening on http://localhost:" + server.getPort()
                + "/ (buckets as <bucket>.localhost)");
    }

    /**
     * A bucket is created the first time any request or accessor names it, so every bucket name
     * answers here, whereas S3 returns NoSuchBucket for a bucket that does not exist.
     */
    private Map<String, StoredObject> bucket(String name) {
        return buckets.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
            if (target != null && target.startsWith(COGNITO_TARGET_PREFIX)) {
                handleCognito(exchange, target.substring(COGNITO_TARGET_PREFIX.length()));
            } else {
                handleS3(exchange);
            }
        } catch (Exception e) {
            sendError(exchange, 500, "InternalError", String.valueOf(e.getMessage()), null);
        } finally {
            exchange.close();
        }
    }

    // S3 ---------------------------------------------------------------------------------------

    private void handleS3(HttpExchange exchange) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String hostName = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        String bucketName;
        String key;
        if (hostName.endsWith(VIRTUAL_HOST_SUFFIX) && hostName.length() > VIRTUAL_HOST_SUFFIX.length()) {
            bucketName = hostName.substring(0, hostName.length() - VIRTUAL_HOST_SUFFIX.length());
            key = path;
        } else {
            int slash = path.indexOf('/');
            bucketName = slash < 0 ? path : path.substring(0, slash);
            key = slash < 0 ? "" : path.substring(slash + 1);
        }
        if (bucketName.isEmpty()) {
            sendError(exchange, 400, "InvalidBucketName", "No bucket in the request.", null);
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String method = exchange.getRequestMethod();
        Map<String, StoredObject> bucket = bucket(bucketName);

        if (key.isEmpty()) {
            if ("POST".equals(method) && hasQueryParameter(query, "delete")) {
                deleteObjects(exchange, bucket);
            } else {
                // Listing a bucket's objects and creating or deleting a bucket all get 501 here,
                // whereas S3 carries them out.
                sendError(exchange, 501, "NotImplemented", "Bucket operation not supported here.", null);
            }
            return;
        }
        if (query != null && (hasQueryParameter(query, "uploads") || hasQueryParameter(query, "uploadId"))) {
            sendError(exchange, 501, "NotImplemented", "Multipart uploads are not supported here.", key);
            return;
        }
        switch (method) {
            case "PUT":
                String copySource = exchange.getRequestHeaders().getFirst("x-amz-copy-source");
                if (copySource != null) {
                    copyObject(exchange, bucket, key, copySource);
                } else {
                    putObject(exchange, bucket, key);
                }
                break;
            case "GET":
            case "HEAD":
                // Range and conditional headers are ignored, so a found object always comes back
                // whole with 200, whereas S3 answers a Range with 206 and only those bytes, and a
                // matching If-None-Match with 304.
                getObject(exchange, bucket.get(key), key, "HEAD".equals(method));
                break;
            case "DELETE":
                bucket.remove(key);
                exchange.sendResponseHeaders(204, -1);
                break;
            default:
                sendError(exchange, 405, "MethodNotAllowed", "Method not allowed.", key);
        }
    }

    private void putObject(HttpExchange exchange, Map<String, StoredObject> bucket, String key) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        // A Content-MD5 header is not compared with the body, whereas S3 rejects a mismatch with
        // BadDigest.
        byte[] body = readAll(exchange.getRequestBody());
        String contentSha256 = headers.getFirst("x-amz-content-sha256");
        if (contentSha256 != null && contentSha256.startsWith("STREAMING-")) {
            body = decodeAwsChunked(body);
        }
        Map<String, String> userMetadata = new ConcurrentHashMap<>();
        for (Map.Entry<String, java.util.List<String>> header : headers.entrySet()) {
            if (header.getKey().toLowerCase().startsWith("x-amz-meta-")) {
                userMetadata.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
        }
        StoredObject object = new StoredObject(body, headers.getFirst("Content-Type"), userMetadata);
        bucket.put(key, object);
        exchange.getResponseHeaders().set("ETag", quoted(object.eTag));
        exchange.sendResponseHeaders(200, -1);
    }

    private void copyObject(HttpExchange exchange, Map<String, StoredObject> bucket, String key, String copySource)
            throws IOException {
        String source = URLDecoder.decode(copySource.replace("+", "%2B"), StandardCharsets.UTF_8);
        int versionAt = source.indexOf("?versionId=");
        if (versionAt >= 0) {
            source = source.substring(0, versionAt);
        }
        if (source.startsWith("/")) {
            source = source.substring(1);
        }
        int slash = source.indexOf('/');
        StoredObject original = slash < 0 ? null : bucket(source.substring(0, slash)).get(source.substring(slash + 1));
        if (original == null) {
            sendError(exchange, 404, "NoSuchKey", "The specified key does not exist.", source);
            return;
        }
        // Content type and user metadata always come from the source, even when
        // x-amz-metadata-directive is REPLACE, whereas S3 then takes them from the copy request's
        // headers.
        StoredObject copy = new StoredObject(original.data, original.contentType, original.userMetadata);
        bucket.put(key, copy);
        sendXml(exchange, 200, "<CopyObjectResult><LastModified>" + iso8601(copy.lastModified) + "</LastModified>"
                + "<ETag>" + escapeXml(quoted(copy.eTag)) + "</ETag></CopyObjectResult>");
    }

    private void getObject(HttpExchange exchange, StoredObject object, String key, boolean headOnly) throws IOException {
        if (object == null) {
            if (headOnly) {
                exchange.getResponseHeaders().set("x-amz-request-id", newRequestId());
                exchange.sendResponseHeaders(404, -1);
            } else {
                sendError(exchange, 404, "NoSuchKey", "The specified key does not exist.", key);
            }
            return;
        }
        Headers response = exchange.getResponseHeaders();
        response.set("Content-Type", object.contentType);
        response.set("ETag", quoted(object.eTag));
        response.set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(object.lastModified.atZone(ZoneOffset.UTC)));
        response.set("x-amz-request-id", newRequestId());
        object.userMetadata.forEach(response::set);
        if (headOnly) {
            response.set("Content-Length", String.valueOf(object.data.length));
            exchange.sendResponseHeaders(200, -1);
        } else {
            exchange.sendResponseHeaders(200, object.data.length == 0 ? -1 : object.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(object.data);
            }
        }
    }

    private void deleteObjects(HttpExchange exchange, Map<String, StoredObject> bucket) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(exchange.getRequestBody())));
        NodeList quietNodes = document.getElementsByTagName("Quiet");
        boolean quiet = quietNodes.getLength() > 0 && "true".equalsIgnoreCase(quietNodes.item(0).getTextContent().trim());
        StringBuilder result = new StringBuilder("<DeleteResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">");
        NodeList objects = document.getElementsByTagName("Object");
        for (int i = 0; i < objects.getLength(); i++) {
            NodeList keys = ((Element) objects.item(i)).getElementsByTagName("Key");
            if (keys.getLength() == 0) {
                continue;
            }
            String key = keys.item(0).getTextContent();
            bucket.remove(key);
            if (!quiet) {
                result.append("<Deleted><Key>").append(escapeXml(key)).append("</Key></Deleted>");
            }
        }
        sendXml(exchange, 200, result.append("</DeleteResult>").toString());
    }

    /** Body of a streaming-signed upload: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with size 0. */
    private static byte[] decodeAwsChunked(byte[] body) {
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        int position = 0;
        while (position < body.length) {
            int lineEnd = position;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, position, lineEnd - position, StandardCharsets.US_ASCII);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt((semicolon < 0 ? header : header.substring(0, semicolon)).trim(), 16);
            if (size == 0) {
                break;
            }
            int dataStart = lineEnd + 2;
            decoded.write(body, dataStart, size);
            position = dataStart + size + 2;
        }
        return decoded.toByteArray();
    }

    // Cognito identity -------------------------------------------------------------------------

    private void handleCognito(HttpExchange exchange, String operation) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        switch (operation) {
            case "GetId": {
                String poolId = jsonString(body, "IdentityPoolId");
                if (poolId == null || !poolId.contains(":")) {
                    sendCognitoError(exchange, "InvalidParameterException", "IdentityPoolId is missing or malformed.");
                    return;
                }
                // Every GetId call makes a new identity and ignores any Logins in the body,
                // whereas Cognito gives back the identity already linked to the same logins.
                String identityId = poolId.substring(0, poolId.indexOf(':')) + ":" + UUID.randomUUID();
                identityIds.add(identityId);
                sendJson(exchange, 200, "{\"IdentityId\":\"" + identityId + "\"}");
                break;
            }
            case "GetCredentialsForIdentity": {
                String identityId = jsonString(body, "IdentityId");
                if (identityId == null || !identityIds.contains(identityId)) {
                    sendCognitoError(exchange, "ResourceNotFoundException", "Identity '" + identityId + "' not found.");
                    return;
                }
                long expiration = Instant.now().getEpochSecond() + CREDENTIALS_LIFETIME_SECONDS;
                sendJson(exchange, 200, "{\"IdentityId\":\"" + identityId + "\",\"Credentials\":{"
                        + "\"AccessKeyId\":\"ASIA" + randomToken(8).toUpperCase() + "\","
                        + "\"SecretKey\":\"" + randomToken(20) + "\","
                        + "\"SessionToken\":\"" + randomToken(32) + "\","
                        + "\"Expiration\":" + expiration + "}}");
                break;
            }
            default:
                sendCognitoError(exchange, "UnknownOperationException", "Operation " + operation + " is not supported here.");
        }
    }

    private static String jsonString(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private void sendCognitoError(HttpExchange exchange, String type, String message) throws IOException {
        sendJson(exchange, 400, "{\"__type\":\"" + type + "\",\"message\":\"" + message.replace("\"", "'") + "\"}");
    }

    // Helpers ----------------------------------------------------------------------------------

    private static boolean hasQueryParameter(String query, String name) {
        if (query == null) {
            return false;
        }
        for (String parameter : query.split("&")) {
            if (parameter.equals(name) || parameter.startsWith(name + "=")) {
                return true;
            }
        }
        return false;
    }

    private void sendError(HttpExchange exchange, int status, String code, String message, String key) throws IOException {
        String requestId = newRequestId();
        sendXml(exchange, status, "<Error><Code>" + code + "</Code><Message>" + escapeXml(message) + "</Message>"
                + (key == null ? "" : "<Key>" + escapeXml(key) + "</Key>")
                + "<RequestId>" + requestId + "</RequestId></Error>");
    }

    private void sendXml(HttpExchange exchange, int status, String xml) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.getResponseHeaders().set("x-amz-request-id", newRequestId());
        send(exchange, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private String newRequestId() {
        return randomToken(8).toUpperCase();
    }

    private String randomToken(int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String md5Hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String quoted(String value) {
        return "\"" + value + "\"";
    }

    private static String iso8601(Instant instant) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(instant);
    }

    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
