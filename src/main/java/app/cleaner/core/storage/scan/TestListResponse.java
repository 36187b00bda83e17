package app.cleaner.core.storage.scan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The quiz server's list of tests; ListDTO is one test, also as saved on this device. */
public class TestListResponse {
    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {
        @SerializedName("aid")
        private String aid;
        @SerializedName("title")
        private String title;
        @SerializedName("img_url")
        private String imgUrl;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
