package com.albelix.shopFront.api;

import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.PlayListSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The items that match the selection in the body, as GetFilterResultsCountApi counts them; answers
 * an ArrayList of PlayListSection.Item.
 */
public class GetFilterResultsApi extends SLApiClient {

    public GetFilterResultsApi(ResultListener listener) {
        super("POST", "search/results", listener);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // The response must be a JSON array. An object or malformed text throws JSONException. The
        // items keep the response's order, one per entry.
        JSONArray items = new JSONArray(response);
        ArrayList<PlayListSection.Item> result = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            result.add(new PlayListSection.Item(items.getJSONObject(i)));
        }
        return result;
    }
}
