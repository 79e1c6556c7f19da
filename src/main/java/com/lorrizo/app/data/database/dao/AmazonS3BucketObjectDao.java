/*
 * Declares the storage operations for bucket object rows: inserting one or a list, deleting one, a
 * list or all, and reading every row.
 */
package com.lorrizo.app.data.database.dao;

import com.lorrizo.app.data.model.database.AmazonS3BucketObject;

import java.util.List;

public interface AmazonS3BucketObjectDao {
    void insert(AmazonS3BucketObject amazonS3BucketObject);

    void insertList(List<AmazonS3BucketObject> amazonS3BucketObjectList);

    void delete(AmazonS3BucketObject amazonS3BucketObject);

    void deleteList(List<AmazonS3BucketObject> amazonS3BucketObjectList);

    void deleteAll();

    List<AmazonS3BucketObject> getAll();
}
