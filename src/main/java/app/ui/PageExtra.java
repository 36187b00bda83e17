package app.ui;

/** Extra data of a result page. */
public class PageExtra {
}
