package com.albelix.shopFront.api;

import com.albelix.aws.SLApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How many items match the selection in the body (tag group id to selected tag ids, and
 * "accountId"); answers an Integer.
 */
public class GetFilterResultsCountApi extends SLApiClient {

    public GetFilterResultsCountApi(ResultListener listener) {
        super("POST", "search/count", listener);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // A missing "count", or one that is not a number, throws JSONException rather than
        // answering zero.
        return new JSONObject(response).getInt("count");
    }
}
