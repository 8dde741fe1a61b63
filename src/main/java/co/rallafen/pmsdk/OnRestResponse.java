/*
 * Callback for a REST result whose run receives an exception or response body and does nothing by
 * default.
 */
package co.rallafen.pmsdk;

class OnRestResponse {
    public void run (Exception e, String responseBody) {
    }
}
