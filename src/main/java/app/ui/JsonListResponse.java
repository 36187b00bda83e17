/*
 * Response whose data is read as a LocationInfo list, with an optional raw JSONArray kept beside
 * it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * {@link BaseResponse} 封装
 * {@link #getItems()} 会返回非空列表
 */
public class JsonListResponse extends BaseResponse {

    private JSONArray array;

    @Override
    public Object getData() {
        return getItems();
    }

    public List<LocationInfo> getItems() {
        // Reads super.getData() because getData here calls getItems and would recurse; the empty
        // list substituted for null is new on each call and never stored.
        List<LocationInfo> items = (List<LocationInfo>) super.getData();
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public List<LocationInfo> getList() {
        return getItems();
    }

    public String getReqId() {
        return getRequestId();
    }

    public void setArray(JSONArray array) {
        this.array = array;
    }


    public JSONArray getArray() {
        return array;
    }
}
