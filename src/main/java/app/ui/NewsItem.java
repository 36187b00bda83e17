/*
 * Gson model for one news entry with an id, title, text, image URL and detail URL, each read from
 * the JSON key of the same name and exposed through getters and setters.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

public class NewsItem {

    /**
     * All fields are public Strings and stay null when their key is missing from the JSON, so
     * callers must be ready for null from any getter.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("detailUrl")
    public String detailUrl;

    public String getTitle() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
