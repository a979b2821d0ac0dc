/*
 * Stand-in for the minified UPI intent payment helper's error kinds (package h7; real name not
 * known), written for this app.
 */
package h7;

public enum a_2 {
    NO_UPI_APP_FOUND,
    TRANSACTION_CANCELLED,
    TRANSACTION_FAILED
}
