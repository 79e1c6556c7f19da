/*
 * Response for calls whose reply carries no payload; getData always returns null.
 */
package com.lorrizo.app.data.model.remote;

public class NoDataResponse extends BaseApiResponse {

    @Override
    public Object getData() {
        return null;
    }
}
