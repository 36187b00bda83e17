package app.quiz.main.config;

/** Constants of the quiz server's requests. */
public final class ApiConstants {
    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";

    private ApiConstants() {
    }
}
