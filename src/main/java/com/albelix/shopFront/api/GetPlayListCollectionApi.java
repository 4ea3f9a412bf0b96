/*
 * Fetches one playlist collection by GET on its id and parses the JSON object reply into a single
 * PlayListSection.
 */
package com.albelix.shopFront.api;

import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListSection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One playlist collection by id; answers a PlayListSection.
 */
public class GetPlayListCollectionApi extends SLApiClient {

    public GetPlayListCollectionApi(String collectionId, ResultListener listener) {
        super("GET", "playlists/" + collectionId, listener);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // This throws only when the reply is not a JSON object, because PlayListSection tolerates
        // missing keys.
        return new PlayListSection(new JSONObject(response));
    }
}
