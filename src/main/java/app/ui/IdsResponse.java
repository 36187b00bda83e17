package app.ui;

/** A content-server answer to one of {@link ApiFacade}'s requests; its data is the raw JSON. */
public class IdsResponse extends BaseResponse {
}
