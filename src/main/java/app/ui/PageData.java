package app.ui;

import java.util.List;

/** One page of a paged list: its items and the page to ask for next. */
public class PageData<T> {
    private final List<T> list;
    private final Integer currentPage;

    public PageData(List<T> list, Integer currentPage) {
        this.list = list;
        this.currentPage = currentPage;
    }

    public List<T> getList() {
        return list;
    }

    /** The cursor of the next request. */
    public Integer getCurrentPage() {
        return currentPage;
    }
}
