package com.lorrizo.app.data;

import com.amazonaws.regions.Regions;

/**
 * The app's settings for the services it talks to. The addresses default to this machine
 * (loopback) and can be changed with the JVM system properties named below.
 */
public class DataConstants {

    /**
     * Base URL of the LorriZo API (Retrofit needs the trailing slash).
     */
    public static final String API_BASE_URL = System.getProperty("lorrizo.api.url", "http://127.0.0.1:8480/");

    /**
     * The S3 bucket holding avatars (profile/) and album pictures (album_pics/).
     */
    public static final String BUCKET_NAME = "lorrizo-pictures";
    public static final Regions BUCKET_REGION = Regions.EU_WEST_1;

    /**
     * S3 endpoint the client sends its requests to. With a host name (not an IP address) the
     * client keeps virtual-hosted URLs, "<bucket>.<host>/<key>", which is the form
     * AmazonS3BucketUtil reads keys back from.
     */
    public static final String S3_ENDPOINT = System.getProperty("lorrizo.s3.endpoint", "http://localhost:8481");

    /**
     * Cognito identity pool ("<region>:<id>") whose unauthenticated identities get the bucket
     * credentials.
     */
    public static final String COGNITO_IDENTITY_POOL_ID = "eu-west-1:lorrizo-pictures-identity-pool";
    public static final Regions COGNITO_IDENTITY_REGION = Regions.EU_WEST_1;

    /**
     * Cognito identity endpoint the credentials provider asks for its identity and credentials.
     */
    public static final String COGNITO_IDENTITY_ENDPOINT = System.getProperty("lorrizo.cognito.endpoint", "http://127.0.0.1:8481");
}
