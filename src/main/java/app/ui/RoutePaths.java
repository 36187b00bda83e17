package app.ui;

/** Paths of the pages that {@link app.client.main.util.NavigationRouter} opens. */
public final class RoutePaths {
    public static final String QUIZ = "/quiz/quiz";
    public static final String TEST_LIST = "/quiz/test_list";
    public static final String DETAIL = "/calendar/detail";

    private RoutePaths() {
    }
}
