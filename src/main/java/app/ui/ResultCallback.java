/*
 * Single-method callback that receives a PostReaderSheet.
 */
package app.ui;

public interface ResultCallback {

    void onResult(PostReaderSheet postReaderSheet);
}
