/*
 * Abstract callback that receives either a data string on success or a message on failure.
 */
package app.ui;

public abstract class StringListener {
    public abstract void onSuccess(String data);

    public abstract void onFailure(String message);
}
