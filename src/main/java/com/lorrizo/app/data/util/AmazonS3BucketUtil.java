package com.lorrizo.app.data.util;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.retry.RetryPolicy;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.lorrizo.app.data.DataConstants;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.toolchain.NetworkUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps one bucket; the client and the TransferUtility are created once and reused for every call.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AmazonS3BucketUtil {
	private static final String TAG = AmazonS3BucketUtil.class.getSimpleName();

	// Bucket objects
	private final TransferUtility mTransferUtility;
	private final AmazonS3Client mAmazonS3Client;

	// Dynamic bucket data
	private final String mBucketName;

	public AmazonS3BucketUtil(String bucketName, Regions bucketRegion, String cognitoPoolId, Regions cognitoRegion) {
		mBucketName = bucketName;
		mAmazonS3Client = createAmazonS3Client(bucketRegion, cognitoPoolId, cognitoRegion);
		// Must follow the client creation, since the TransferUtility is built from
		// mAmazonS3Client.
		mTransferUtility = createTransferUtility(mBucketName, mAmazonS3Client);
	}

	/**
	 * Upload file to bucket into specified object key asynchronously.
	 *
	 * @param localFile       Local file to upload.
	 * @param bucketObjectKey Key in bucket to upload this file to.
	 * @return This single will emit uploaded file url when upload is done or error if failed.
	 */
	@SuppressWarnings("ConstantConditions")
	public Single<String> upload(File localFile, String bucketObjectKey) {
		// The checks and the start of the transfer run on the subscribing thread; results are
		// delivered on Schedulers.io(). The 60-second timeout covers the whole transfer. Only
		// COMPLETED emits, so a canceled or paused transfer ends only through onError or that
		// timeout.
		return Single
				.<String>create(e -> {
					// Both checks fail with IllegalArgumentException. Like any error here,
					// including the timeout, they trigger cancelAllUploads on
					// AmazonPicturesRepository, which takes no transfer id.
					if (!NetworkUtil.isNetworkAvailable()) {
						e.onError(new IllegalArgumentException("No internet connection."));
						return;
					}
					if (!localFile.exists() || !localFile.isFile()) {
						// We can't upload invalid files
						e.onError(new IllegalArgumentException("Attempt to upload invalid file."));
						return;
					}
					// The listener goes in with the upload, so a transfer that ends at once still
					// reports COMPLETED to it.
					mTransferUtility
							.upload(bucketObjectKey, localFile, new ObjectMetadata(), CannedAccessControlList.Private, new TransferListener() {
								@Override
								public void onStateChanged(int id, TransferState state) {
									if (state.equals(TransferState.COMPLETED)) {
										// The object is stored with a Private ACL; the emitted URL
										// is unsigned.
										e.onSuccess(getUrl(bucketObjectKey).toString());
									}
								}

								@Override
								public void onProgressChanged(int id, long current, long total) {
								}

								@Override
								public void onError(int id, Exception ex) {
									e.onError(ex);
								}
							});
				})
				.observeOn(Schedulers.io())
				.timeout(60, TimeUnit.SECONDS)
				.doOnError(throwable -> AmazonPicturesRepository
						.getInstance()
						.cancelAllUploads());
	}

	/**
	 * Copy object from source object key to destination object key in the same bucket.
	 *
	 * @param sourceObjectUrl     Source object url
	 * @param destinationObjectKey Destination object key
	 * @return This single will emit in case of copy success with url of copied object, or error otherwise
	 */
	public Single<String> copy(String sourceObjectUrl, String destinationObjectKey) {
		return Single
				.fromCallable(() -> {
					// Source and destination are both in this bucket. The ACL is set on the copy
					// explicitly, since S3 does not carry ACLs over on copy. A malformed source
					// url fails the Single with MalformedURLException.
					CopyObjectRequest request = new CopyObjectRequest(mBucketName, getBucketObjectKeyFromUrl(sourceObjectUrl), mBucketName, destinationObjectKey)
							.withCannedAccessControlList(CannedAccessControlList.Private);
					mAmazonS3Client.copyObject(request);
					return getUrl(destinationObjectKey).toString();
				});
	}

	/**
	 * Delete file from amazon bucket by its object key.
	 *
	 * @param objectKey Key of the file to delete.
	 */
	public Completable deleteByKey(String objectKey) {
		// Like the other Single and Completable wrappers here, the S3 call runs on the subscribing
		// thread, so subscribe off the main thread.
		return Completable.fromAction(() -> mAmazonS3Client.deleteObject(mBucketName, objectKey));
	}

	/**
	 * Delete file from amazon bucket by its url.
	 *
	 * @param url Url of the file to delete.
	 */
	public Completable deleteByUrl(String url) {
		return Completable.fromAction(() -> mAmazonS3Client.deleteObject(mBucketName, getBucketObjectKeyFromUrl(url)));
	}

	/**
	 * Delete list of files from bucket by their object keys.
	 *
	 * @param objectKeys Object keys of files to delete.
	 */
	public Completable deleteByKeys(List<String> objectKeys) {
		return Completable.fromAction(() -> deleteByKeysSync(objectKeys));
	}

	/**
	 * Delete list of files from bucket by their urls.
	 *
	 * @param urls Urls of files to delete.
	 */
	public Completable deleteByUrls(List<String> urls) {
		return Completable.fromAction(() -> deleteByUrlsSync(urls));
	}

	/**
	 * Delete list of files from bucket by their object keys synchronously.
	 *
	 * @param objectKeys Object keys of objects to delete.
	 */
	public void deleteByKeysSync(List<String> objectKeys) {
		// Returns without a request when the list is empty. One request carries every key, and S3
		// caps a multi-object delete at 1000 keys.
		if (objectKeys.isEmpty()) {
			return;
		}
		DeleteObjectsRequest multiObjectDeleteRequest = new DeleteObjectsRequest(mBucketName)
				.withKeys(objectKeys.toArray(new String[0]));

		mAmazonS3Client.deleteObjects(multiObjectDeleteRequest);
	}

	/**
	 * Delete list of files from bucket by their urls synchronously.
	 *
	 * @param urls Urls of objects to delete.
	 */
	public void deleteByUrlsSync(List<String> urls) throws MalformedURLException {
		List<String> objectKeys = new ArrayList<>();
		// Every url is converted before any deletion, so one malformed url aborts the whole batch
		// with nothing deleted.
		for (String url : urls) {
			objectKeys.add(getBucketObjectKeyFromUrl(url));
		}
		deleteByKeysSync(objectKeys);
	}

	/**
	 * Check if an object exists in the bucket by its object key.
	 *
	 * @param objectKey Object key to check for existence.
	 */
	public Single<Boolean> doesObjectExistsByKey(String objectKey) {
		return Single.fromCallable(() -> mAmazonS3Client.doesObjectExist(mBucketName, objectKey));
	}

	/**
	 * Check if an object exists in the bucket by its object url.
	 *
	 * @param url Object url to check for existence.
	 */
	public Single<Boolean> doesObjectExistsByUrl(String url) {
		return Single.fromCallable(() -> mAmazonS3Client.doesObjectExist(mBucketName, getBucketObjectKeyFromUrl(url)));
	}

	/**
	 * Cancel all running uploads.
	 */
	public void cancelAllUploads() {
		mTransferUtility.cancelAllWithType(TransferType.UPLOAD);
	}

	/**
	 * Get url of an object in the bucket by its object key.
	 *
	 * @param objectKey Object key of the object to get its url.
	 * @return Url of specified object.
	 */
	final URL getUrl(String objectKey) {
		return mAmazonS3Client.getUrl(mBucketName, objectKey);
	}

	/**
	 * Create amazon s3 client with provided config.
	 *
	 * @return Amazon s3 client.
	 */
	private AmazonS3Client createAmazonS3Client(Regions bucketRegion, String cognitoPoolId, Regions cognitoRegion) {
		final ClientConfiguration clientConfiguration = new ClientConfiguration();
		// 60000 ms is 60 s, the same span as the upload timeout.
		clientConfiguration.setSocketTimeout(60000);
		// No retry condition and zero retries: a failed request errors at once instead of being
		// repeated.
		clientConfiguration.setRetryPolicy(new RetryPolicy(RetryPolicy.RetryCondition.NO_RETRY_CONDITION, RetryPolicy.BackoffStrategy.NO_DELAY, 0, true));
		clientConfiguration.setMaxErrorRetry(0);

		// Credentials come from the Cognito identity pool, whose region may differ from the bucket
		// region.
		AmazonCognitoIdentityClient cognitoIdentityClient = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(), new ClientConfiguration());
		cognitoIdentityClient.setRegion(Region.getRegion(cognitoRegion));
		cognitoIdentityClient.setEndpoint(DataConstants.COGNITO_IDENTITY_ENDPOINT);
		CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(App.getAppContext(), null, cognitoPoolId, null, null, cognitoIdentityClient, null);

		AmazonS3Client amazonS3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(bucketRegion), clientConfiguration);
		amazonS3Client.setEndpoint(DataConstants.S3_ENDPOINT);
		return amazonS3Client;
	}

	/**
	 * Create TransferUtility instance to handle files transfer from and to Amazon S3 buckets.
	 *
	 * @return TransferUtility instance.
	 */
	private TransferUtility createTransferUtility(String bucketName, AmazonS3Client amazonS3Client) {
		final TransferUtilityOptions transferUtilityOptions = new TransferUtilityOptions();

		// The default bucket lets upload pass only a key.
		return TransferUtility.builder()
				.s3Client(amazonS3Client)
				.defaultBucket(bucketName)
				.transferUtilityOptions(transferUtilityOptions)
				.context(App.getAppContext())
				.build();
	}

	/**
	 * Get object key of the bucket object from its url.
	 *
	 * @param url Url of the bucket object to determine its object key.
	 * @return Object key of the object specified by the given url.
	 */
	@SuppressWarnings("ConstantConditions")
	private String getBucketObjectKeyFromUrl(String url) throws MalformedURLException {
		String path = new URL(url).getPath();

		// Object key should not contain starting slash "/"
		if (path.startsWith("/")) {
			path = path.substring(1);
		}

		// The url path is percent-encoded; the object key is not. A literal "+" stays a "+".
		try {
			path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			throw new IllegalStateException(ex);
		}

		return path;
	}
}
