/*
 * Builds a GET for a shop front's tag groups and parses the reply into TagGroupSection objects.
 * The reply must be a JSON array, and the objects keep the array's order.
 */
package com.albelix.shopFront.api;

import com.albelix.aws.SLApiClient;
import com.albelix.shopFront.modal.TagGroupSection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A shop front's tag groups, with their tags; answers an ArrayList of TagGroupSection.
 */
public class GetFilterListApi extends SLApiClient {

    public GetFilterListApi(String shopFrontId, ResultListener listener) {
        super("GET", "shopfronts/" + shopFrontId + "/tag-groups", listener);
    }

    @Override
    protected Object parseResponse(String response) throws JSONException {
        // A body that is not a JSON array, or an element that is not an object, throws
        // JSONException out of this method, so no partial list comes back.
        JSONArray groups = new JSONArray(response);
        ArrayList<TagGroupSection> result = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            result.add(new TagGroupSection(groups.getJSONObject(i), true, false));
        }
        return result;
    }
}
