/*
 * Builds a GET for a shop front's playlist sections and parses the JSON array reply into one
 * PlayListSection per element, in order.
 */
package com.albelix.shopFront.api;

import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A shop front's playlist sections; answers an ArrayList of PlayListSection.
 */
public class GetPlayListApi extends SLApiClient {

    public GetPlayListApi(String shopFrontId, ResultListener listener) {
        super("GET", "shopfronts/" + shopFrontId + "/playlists", listener);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // One element that is not a JSON object makes getJSONObject throw, which fails the whole
        // parse. An empty array gives an empty list.
        JSONArray sections = new JSONArray(response);
        ArrayList<PlayListSection> result = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            result.add(new PlayListSection(sections.getJSONObject(i)));
        }
        return result;
    }
}
