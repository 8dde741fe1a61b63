package util.http;

/** Receives the outcome of a card request: its result, or the failure that ended it. */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(RequestException error);
}
