package app.cleaner.core.storage.scan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The quiz server's test sets (categories); a set's tests are paged by its id. */
public class CategoryResponse {
    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
